/*
 * Shows the last score, the best score and the current level as digit images. It reads "score",
 * "highscore" and "level" from the MyPrefsFile preferences. When the last score beats the stored
 * best, the new best is saved, and the shown best is then raised to at least (level-1)*4. Each
 * number is split into tens and units, and each digit is mapped through a switch to its digit
 * drawable on its own ImageView. The tens image is hidden when that digit is zero. Pressing back
 * returns to the First activity instead of simply closing this screen.
 */
package torbelor.karta;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

public class Highscore extends ActionBarActivity {

    /**
     * Name of the preferences file this screen reads score, highscore and level from, and writes
     * the new highscore back to.
     */
    public static final String PREFS_NAME = "MyPrefsFile";
    /**
     * Tens and units digits of the last score and the shown best score, set in onCreate before the
     * digit switches read them; for example a score of 37 gives score1 3 and score2 7.
     */
    int score1,score2,highscore1,highscore2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_highscore);
        // The action bar is hidden and the window set to fullscreen before the views are filled,
        // so only the layout's own images show.
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // MODE_PRIVATE keeps the file to this app; every read and the single write below go
        // through this one settings object.
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);


        ImageView prva = (ImageView)findViewById(R.id.lasts1);
        ImageView druga = (ImageView)findViewById(R.id.lasts2);
        ImageView treca = (ImageView)findViewById(R.id.highs1);
        ImageView cetvrta = (ImageView)findViewById(R.id.highs2);


        // Missing keys fall back to 0 for both scores and 1 for the level, so a first run shows a
        // score of 0, a best of 0 and level 1.
        int score = settings.getInt("score", 0);
        int highscore = settings.getInt("highscore", 0);
        int level = settings.getInt("level", 1);

        ImageView imgView=(ImageView) findViewById(R.id.imagelvl);

        // Only a strictly higher score replaces the stored best, so a tie writes nothing.
        if (score>highscore){
            highscore=score;
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("highscore", highscore);

            // commit writes synchronously, so the new best is on disk before the screen is drawn.
            editor.commit();
        }

        // Floor on the displayed best that depends on the level and runs after the commit, so it
        // changes only this screen and is never saved. For example, level 4 with a best of 7 gives
        // a floor of (4-1)*4 = 12, so 12 is shown while 7 stays stored. Level 1 gives a floor of
        // 0, which the level>1 test skips.
        if(level>1 && highscore<(level-1)*4 )
            highscore = (level-1)*4;

           // Integer division and remainder split a two-digit value into tens and units; a score
           // of 9 gives tens 0 and units 9.
           score1=score/10;
           score2=score%10;
        // The same split is done on the possibly raised best score, so the floor from the level
        // check shows up in both of its digits.
        highscore1=highscore/10;
        highscore2=highscore%10;


        // Units digit of the best score goes on the fourth image. Every value from 0 to 9 has a
        // case, so for a non-negative score this image always gets set.
        switch (highscore2) {
            case 1: final Drawable hscorer21 = getResources().getDrawable(R.drawable.jedan);
                cetvrta.setImageDrawable(hscorer21); break; //break nakon svakog case da program ne racuna ostale naredbe
            case 2: final Drawable hscorer22 = getResources().getDrawable(R.drawable.dva);
                cetvrta.setImageDrawable(hscorer22); break;
            case 3: final Drawable hscorer23 = getResources().getDrawable(R.drawable.tri);
                cetvrta.setImageDrawable(hscorer23); break;
            case 4: final Drawable hscorer24 = getResources().getDrawable(R.drawable.cetiri);
                cetvrta.setImageDrawable(hscorer24); break;
            case 5: final Drawable hscorer25 = getResources().getDrawable(R.drawable.pet);
                cetvrta.setImageDrawable(hscorer25); break;
            case 6: final Drawable hscorer26 = getResources().getDrawable(R.drawable.sest);
                cetvrta.setImageDrawable(hscorer26); break;
            case 7: final Drawable hscorer27 = getResources().getDrawable(R.drawable.sedam);
                cetvrta.setImageDrawable(hscorer27); break;
            case 8: final Drawable hscorer28 = getResources().getDrawable(R.drawable.osam);
                cetvrta.setImageDrawable(hscorer28); break;
            case 9: final Drawable hscorer29 = getResources().getDrawable(R.drawable.devet);
                cetvrta.setImageDrawable(hscorer29); break;
            case 0: final Drawable hscorer20 = getResources().getDrawable(R.drawable.nula);
                cetvrta.setImageDrawable(hscorer20); break;
            default: break;
        }


        //displaying units for last score
        switch (score2) {
            // Units digit of the last score goes on the second image, using the same
            // digit-to-drawable mapping as the highscore units.
            case 1: final Drawable scorer21 = getResources().getDrawable(R.drawable.jedan);
                druga.setImageDrawable(scorer21); break; //break nakon svakog case da program ne racuna ostale naredbe
            case 2: final Drawable scorer22 = getResources().getDrawable(R.drawable.dva);
                druga.setImageDrawable(scorer22); break;
            case 3: final Drawable scorer23 = getResources().getDrawable(R.drawable.tri);
                druga.setImageDrawable(scorer23); break;
            case 4: final Drawable scorer24 = getResources().getDrawable(R.drawable.cetiri);
                druga.setImageDrawable(scorer24); break;
            case 5: final Drawable scorer25 = getResources().getDrawable(R.drawable.pet);
                druga.setImageDrawable(scorer25); break;
            case 6: final Drawable scorer26 = getResources().getDrawable(R.drawable.sest);
                druga.setImageDrawable(scorer26); break;
            case 7: final Drawable scorer27 = getResources().getDrawable(R.drawable.sedam);
                druga.setImageDrawable(scorer27); break;
            case 8: final Drawable scorer28 = getResources().getDrawable(R.drawable.osam);
                druga.setImageDrawable(scorer28); break;
            case 9: final Drawable scorer29 = getResources().getDrawable(R.drawable.devet);
                druga.setImageDrawable(scorer29); break;
            case 0: final Drawable scorer20 = getResources().getDrawable(R.drawable.nula);
                druga.setImageDrawable(scorer20); break;
            default: break;
        }

        // A zero tens digit is hidden with GONE rather than shown as a zero, so a single-digit
        // score appears as one image. GONE also drops the view from the layout, so it takes no
        // space.
        if(score1 == 0){
            prva.setVisibility(View.GONE);
        }else {
        //displaying the first number
        switch (score1) {
            // Tens cases cover only 1 to 5; any other tens value matches no case and leaves the
            // image as the layout set it.
            case 1: final Drawable scorer1 = getResources().getDrawable(R.drawable.jedan);
                prva.setImageDrawable(scorer1); break; //break nakon svakog case da program ne racuna ostale naredbe
            case 2: final Drawable scorer2 = getResources().getDrawable(R.drawable.dva);
                prva.setImageDrawable(scorer2); break;
            case 3: final Drawable scorer3 = getResources().getDrawable(R.drawable.tri);
                prva.setImageDrawable(scorer3); break;
            case 4: final Drawable scorer4 = getResources().getDrawable(R.drawable.cetiri);
                prva.setImageDrawable(scorer4); break;
            case 5: final Drawable scorer5 = getResources().getDrawable(R.drawable.pet);
                prva.setImageDrawable(scorer5); break;
            default: break;
        }
        }
        //displaying first highscore number
        if(highscore1 == 0){
           // Same rule as for the last score: a best below 10 shows only its units image.
           treca.setVisibility(View.GONE);
        } else{
        switch (highscore1) {
            case 1: final Drawable hscorer1 = getResources().getDrawable(R.drawable.jedan);
                treca.setImageDrawable(hscorer1); break; //break nakon svakog case da program ne racuna ostale naredbe
            case 2: final Drawable hscorer2 = getResources().getDrawable(R.drawable.dva);
                treca.setImageDrawable(hscorer2); break;
            case 3: final Drawable hscorer3 = getResources().getDrawable(R.drawable.tri);
                treca.setImageDrawable(hscorer3); break;
            case 4: final Drawable hscorer4 = getResources().getDrawable(R.drawable.cetiri);
                treca.setImageDrawable(hscorer4); break;
            case 5: final Drawable hscorer5 = getResources().getDrawable(R.drawable.pet);
                treca.setImageDrawable(hscorer5); break;
            default: break;
        }
        }

        //displaying the level image
        switch (level) {
            // The level is drawn as one image, not as separate digits, so levels 10 to 13 each
            // have their own two-digit drawable.
            case 1:
                final Drawable drawable1 = getResources().getDrawable(
                        R.drawable.jedan);
                imgView.setImageDrawable(drawable1);
                break;

            case 2:
                final Drawable drawable2 = getResources().getDrawable(
                        R.drawable.dva);
                imgView.setImageDrawable(drawable2);
                break;

            case 3:
                final Drawable drawable3 = getResources().getDrawable(
                        R.drawable.tri);
                imgView.setImageDrawable(drawable3);
                break;

            case 4:
                final Drawable drawable4 = getResources().getDrawable(
                        R.drawable.cetiri);
                imgView.setImageDrawable(drawable4);
                break;

            case 5:
                final Drawable drawable5 = getResources().getDrawable(
                        R.drawable.pet);
                imgView.setImageDrawable(drawable5);
                break;

            case 6:
                final Drawable drawable6 = getResources().getDrawable(
                        R.drawable.sest);
                imgView.setImageDrawable(drawable6);
                break;

            case 7:
                final Drawable drawable7 = getResources().getDrawable(
                        R.drawable.sedam);
                imgView.setImageDrawable(drawable7);
                break;

            case 8:
                final Drawable drawable8 = getResources().getDrawable(
                        R.drawable.osam);
                imgView.setImageDrawable(drawable8);
                break;

            case 9:
                final Drawable drawable9 = getResources().getDrawable(
                        R.drawable.devet);
                imgView.setImageDrawable(drawable9);
                break;

            case 10:
                final Drawable drawable10 = getResources().getDrawable(
                        R.drawable.deset);
                imgView.setImageDrawable(drawable10);
                break;

            case 11:
                final Drawable drawable11 = getResources().getDrawable(
                        R.drawable.jedanaest);
                imgView.setImageDrawable(drawable11);
                break;

            case 12:
                final Drawable drawable12 = getResources().getDrawable(
                        R.drawable.dvanaest);
                imgView.setImageDrawable(drawable12);
                break;

            case 13:
                final Drawable drawable13 = getResources().getDrawable(
                        R.drawable.trinaest);
                imgView.setImageDrawable(drawable13);
                break;
            // Levels outside 1 to 13 match no case and leave the level image as the layout set it.
            default:
                break;


        }


    }
    /**
     * Back starts First and clears the screens above it, this one included.
     */
    @Override
    public void onBackPressed(){
        // super.onBackPressed is not called, so this screen does not close itself the default way;
        // the intent below does the navigation instead.
        Intent intent = new Intent(this,First.class);
        // CLEAR_TOP finishes every activity above an existing First in the task, this one
        // included. If no First is on the stack, a new one is started on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


}
