// Stand-in for the ad service's request: no ad service is rebuilt here.
package com.google.android.gms.ads;

/** What InterstitialAd.loadAd asks for; the stand-in needs nothing from it. */
public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
