/*
 * Seeds "score", "highscore" and "level" in "MyPrefsFile", builds Highscore, and checks the images
 * for the last score, the best and the level. It also checks which best is left stored. Each score
 * appears as a tens image and a units image.
 */
package torbelor.karta;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HighscoreTest {

    /**
     * commit() writes at once, so all three values are stored before the screen is built.
     */
    private static SharedPreferences store(int score, int highscore, int level) {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        prefs.edit().putInt("score", score).putInt("highscore", highscore).putInt("level", level)
                .commit();
        return prefs;
    }

    private static int imageOf(Highscore screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Job 9: a last score that beats the best is shown and stored as the new best. */
    @Test
    public void showsLastBestAndLevelAndStoresANewBest() {
        // Last 23 beats best 10, so 23 is shown as dva then tri and stored as the new best. The
        // level floor (2 - 1) * 4 = 4 is lower and changes nothing.
        SharedPreferences prefs = store(23, 10, 2);
        Highscore screen = Robolectric.buildActivity(Highscore.class).setup().get();
        assertEquals(R.drawable.dva, imageOf(screen, R.id.lasts1));
        assertEquals(R.drawable.tri, imageOf(screen, R.id.lasts2));
        assertEquals(R.drawable.dva, imageOf(screen, R.id.highs1));
        assertEquals(R.drawable.tri, imageOf(screen, R.id.highs2));
        assertEquals(R.drawable.dva, imageOf(screen, R.id.imagelvl));
        assertEquals(23, prefs.getInt("highscore", -1));
    }

    /**
     * A best that is not beaten stays stored; the level floor (level-1)*4 raises only what is
     * shown; a tens digit of 0 is hidden.
     */
    @Test
    public void levelFloorIsShownNotStoredAndZeroTensHidden() {
        // Level 4 gives a floor of (4 - 1) * 4 = 12, which is above the stored best of 5. So 12 is
        // shown as jedan and dva while 5 stays stored. Last score 3 has a tens digit of 0, so only
        // its units image, tri, appears.
        SharedPreferences prefs = store(3, 5, 4);
        Highscore screen = Robolectric.buildActivity(Highscore.class).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.lasts1).getVisibility());
        assertEquals(R.drawable.tri, imageOf(screen, R.id.lasts2));
        assertEquals(R.drawable.jedan, imageOf(screen, R.id.highs1));
        assertEquals(R.drawable.dva, imageOf(screen, R.id.highs2));
        assertEquals(R.drawable.cetiri, imageOf(screen, R.id.imagelvl));
        assertEquals(5, prefs.getInt("highscore", -1));
    }
}
