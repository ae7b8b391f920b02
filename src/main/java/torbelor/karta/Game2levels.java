/*
 * Runs one level of a card memory game. The stored level sets how many cards are shown, four per
 * level, and the activity reveals them one every two seconds in an order it picks. The player must
 * then tap the same cards in the same order. Pressing start hides the intro views, locks the 52
 * card buttons and posts the reveal runnable on the handler. That runnable appends each chosen
 * card index to imageIndexes, shows the matching button and reposts itself until the last card,
 * then posts the step that shows the ready button. Pressing ready unlocks the buttons, and onClick
 * checks each tap against imageIndexes at position x, saving x as "score"; a wrong tap ends the
 * game, while a full match saves the next level and restarts this activity, or at 52 cards shows
 * the final panel.
 */
package torbelor.karta;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

/**Ova je klasa namijenjena određivanju sadržaja stranice activity_game2levels.xml.*/
public class Game2levels extends ActionBarActivity implements View.OnClickListener {
	/**Ova varijabla označava broj karata u levelu.*/
    int brojkarata;
    /**Ova varijabla služi za brojanje postignutih bodova.*/
    int x = 0;
    /**Ova varijabla označava razlikovanje levela.*/
    int level = 0;
    /**
     * Order in which cards were shown: slot k holds the index, 0 to 51, of the k-th card revealed.
     * The reveal runnable fills it, and onClick reads it at slot x. Its length is brojkarata, so
     * level 3 gives 12 slots, numbered 0 to 11.
     */
    int[] imageIndexes;
    /**Ova varijabla služi za brojanje prikazanih karata.*/
    int index2 = 0;
    /**Ova varijabla označava indeks posljednje karte koja se prikazuje.*/
    int broj;
    /**
     * Index chosen by the latest run of the reveal runnable. It is copied into imageIndexes at
     * slot index2 and picks which button becomes visible.
     */
    int currentIndex;
    /**Ova varijabla služi za pokretanje daljnjeg izvođenje koda ukoliko je gotov program u Runnable metodi*/
    private boolean started = false;


    /**Ova varijabla sadrži element iz activity_game2levels.xml.*/
    ImageButton start;
    /**Ova varijabla sadrži element iz activity_game2levels.xml.*/
    ImageButton ready;
    /**Ova varijabla sadrži element iz activity_game2levels.xml.*/
    ImageButton menu;
    /**Ova varijabla sadrži element iz activity_game2levels.xml.*/
    LinearLayout gameover;
    /**Ova varijabla sadrži element iz activity_game2levels.xml.*/
    LinearLayout gamemaster;
    /**Ova varijabla sadrži element iz activity_game2levels.xml.*/
    ImageView over;

    /**Ova varijabla sadrži element iz activity_game2levels.xml.*/
    ImageButton c1;
    /**
     * c1 to ck stand for card indices 0 to 12 and use layout ids imageButton1 to imageButton13.
     * The same index is chosen in the reveal runnable and checked in onClick, so the two switches
     * must agree on which button belongs to which index.
     */
    ImageButton c2;
    ImageButton c3;
    ImageButton c4;
    ImageButton c5;
    ImageButton c6;
    ImageButton c7;
    ImageButton c8;
    ImageButton c9;
    ImageButton c10;
    ImageButton cj;
    ImageButton cq;
    ImageButton ck;
    /**Ova varijabla sadrži element iz activity_game2levels.xml.*/
    ImageButton d1;
    /**
     * d1 to dk stand for indices 13 to 25 and use layout ids imageButton14 to imageButton26. As
     * with every group, the index is the id number minus one.
     */
    ImageButton d2;
    ImageButton d3;
    ImageButton d4;
    ImageButton d5;
    ImageButton d6;
    ImageButton d7;
    ImageButton d8;
    ImageButton d9;
    ImageButton d10;
    ImageButton dj;
    ImageButton dq;
    ImageButton dk;
    /**Ova varijabla sadrži element iz activity_game2levels.xml.*/
    ImageButton s1;
    /**
     * s1 to sk stand for indices 26 to 38 and use layout ids imageButton27 to imageButton39. s8
     * (index 33) is therefore the first card of every level.
     */
    ImageButton s2;
    ImageButton s3;
    ImageButton s4;
    ImageButton s5;
    ImageButton s6;
    ImageButton s7;
    ImageButton s8;
    ImageButton s9;
    ImageButton s10;
    ImageButton sj;
    ImageButton sq;
    ImageButton sk;
    /**Ova varijabla sadrži element iz activity_game2levels.xml.*/
    ImageButton h1;
    /**
     * h1 to hk stand for indices 39 to 51 and use layout ids imageButton40 to imageButton52. h2
     * (index 40) is therefore always the second card shown.
     */
    ImageButton h2;
    ImageButton h3;
    ImageButton h4;
    ImageButton h5;
    ImageButton h6;
    ImageButton h7;
    ImageButton h8;
    ImageButton h9;
    ImageButton h10;
    ImageButton hj;
    ImageButton hq;
    ImageButton hk;
    /**
     * Looked up only when the final panel appears after a 52-card level, and then given the gover
     * animation.
     */
    ImageView bravo;
    /**
     * Name of the private preferences file that holds the "level" and "score" keys read and
     * written here. Any other code that reads these keys needs the same name to see the same
     * values.
     */
    public static final String PREFS_NAME = "MyPrefsFile";

    /**Metoda namijenjena automatskom postavljanju opcija (tako popunjava ImageButton).*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the findViewById calls below, which return null while no
        // content view exists.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game2levels);
        // One out animation object is shared by the start and ready listeners, which each run it
        // just before hiding their own views.
        final Animation out = AnimationUtils.loadAnimation(this, R.anim.out);
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Defaults to 1 when nothing has been saved yet. onClick raises the stored value by one
        // each time a level below 52 cards is completed.
        level = settings.getInt("level", 1);
        // Four cards per level: level 1 shows 4 cards, level 2 shows 8, and level 13 shows 52, the
        // whole set of buttons.
        brojkarata=level*4;
        // broj is the last slot of the sequence, and the reveal runnable stops after filling it.
        // For level 2 that is slot 7, the eighth card.
        broj=brojkarata-1;
        // Sized to exactly brojkarata. The runnable writes slots 0 to broj, and onClick reads
        // slots 0 to brojkarata minus one as x advances with each correct tap.
        imageIndexes = new int[brojkarata];
        // Hiding the action bar and setting the fullscreen flag give the card grid the whole
        // screen.
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // imgView shows the picture chosen for the current level by the switch below. imgView2 is
        // only hidden together with it when play starts.
        final ImageView imgView = (ImageView) findViewById(R.id.imageView3);
        final ImageView imgView2 = (ImageView) findViewById(R.id.imageView2);
        start = (ImageButton) findViewById(R.id.start);
        // Start begins the reveal. It animates and hides the intro views, then makes start
        // unclickable before hiding it, so a quick second tap cannot post the reveal runnable a
        // second time.
        start.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                start.startAnimation(out);
                imgView.startAnimation(out);
                imgView2.startAnimation(out);
                start.setClickable(false);
                // GONE, unlike the INVISIBLE used for tapped cards, also frees the space these
                // views took in the layout.
                imgView.setVisibility(View.GONE);
                imgView2.setVisibility(View.GONE);
                start.setVisibility(View.GONE);
                // start() only posts the runnable with a 2000 ms delay. nclicka() on the next line
                // therefore runs before the first card is revealed, and no card can be tapped
                // while the sequence is being shown.
                start();
                nclicka();
            }
        });
        ready = (ImageButton) findViewById(R.id.ready);
        // The ready button is made visible by runnable2 two seconds after the last card. Tapping
        // it calls clicka(), the only place the card buttons are made clickable again, so play
        // begins only from here.
        ready.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Made unclickable before it is hidden, so a second quick tap cannot call clicka()
                // again.
                ready.setClickable(false);
                ready.startAnimation(out);
                ready.setVisibility(View.GONE);
                clicka();
            }
        });
        menu = (ImageButton) findViewById(R.id.menu);

        // The visibility of gameover doubles as the game-over flag. onClick shows it on a wrong
        // tap and tests it after its switch, and no code here hides it again.
        gameover = (LinearLayout) findViewById(R.id.gameover);
        // Panel shown only after every card of a 52-card level has been matched.
        gamemaster = (LinearLayout) findViewById(R.id.gamemaster);
        over = (ImageView) findViewById(R.id.over);

        // Picks the level picture. A level outside 1 to 13 matches no case and leaves imgView
        // unchanged; the card count was already fixed from the level above, whatever picture is
        // shown.
        switch (level) {
            case 1: {
                Drawable drawable1 = getResources().getDrawable(R.drawable.jedan);
                imgView.setImageDrawable(drawable1); //level 1
                break;
            }
            case 2: {
                Drawable drawable2 = getResources().getDrawable(R.drawable.dva);
                imgView.setImageDrawable(drawable2); //level 2
                break;
            }
            case 3: {
                Drawable drawable3 = getResources().getDrawable(R.drawable.tri);
                imgView.setImageDrawable(drawable3); //level 3
                break;
            }
            case 4: {
                Drawable drawable4 = getResources().getDrawable(R.drawable.cetiri);
                imgView.setImageDrawable(drawable4); //level 4
                break;
            }
            case 5: {
                Drawable drawable5 = getResources().getDrawable(R.drawable.pet);
                imgView.setImageDrawable(drawable5); //level 5
                break;
            }
            case 6: {
                Drawable drawable6 = getResources().getDrawable(R.drawable.sest);
                imgView.setImageDrawable(drawable6); //level 6
                break;
            }
            case 7: {
                Drawable drawable7 = getResources().getDrawable(R.drawable.sedam);
                imgView.setImageDrawable(drawable7); //level 7
                break;
            }
            case 8: {
                Drawable drawable8 = getResources().getDrawable(R.drawable.osam);
                imgView.setImageDrawable(drawable8); //level 8
                break;
            }
            case 9: {
                Drawable drawable9 = getResources().getDrawable(R.drawable.devet);
                imgView.setImageDrawable(drawable9); //level 9
                break;
            }
            case 10: {
                Drawable drawable10 = getResources().getDrawable(R.drawable.deset);
                imgView.setImageDrawable(drawable10); //level 10
                break;
            }
            case 11: {
                Drawable drawable11 = getResources().getDrawable(R.drawable.jedanaest);
                imgView.setImageDrawable(drawable11); //level 11
                break;
            }
            case 12: {
                Drawable drawable12 = getResources().getDrawable(R.drawable.dvanaest);
                imgView.setImageDrawable(drawable12); //level 12
                break;
            }
            case 13: {
                Drawable drawable13 = getResources().getDrawable(R.drawable.trinaest);
                imgView.setImageDrawable(drawable13); //level 13
                break;
            }
        }

        menu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Menu starts First and clears the screens above it, this one included.
                Intent intent = new Intent(Game2levels.this, First.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });
        // Each of the 52 card buttons uses this activity as its listener, so every tap goes to
        // onClick, which tells the cards apart by view id.
        c1 = (ImageButton) findViewById(R.id.imageButton1);
        c1.setOnClickListener(this);
        c2 = (ImageButton) findViewById(R.id.imageButton2);
        c2.setOnClickListener(this);
        c3 = (ImageButton) findViewById(R.id.imageButton3);
        c3.setOnClickListener(this);
        c4 = (ImageButton) findViewById(R.id.imageButton4);
        c4.setOnClickListener(this);
        c5 = (ImageButton) findViewById(R.id.imageButton5);
        c5.setOnClickListener(this);
        c6 = (ImageButton) findViewById(R.id.imageButton6);
        c6.setOnClickListener(this);
        c7 = (ImageButton) findViewById(R.id.imageButton7);
        c7.setOnClickListener(this);
        c8 = (ImageButton) findViewById(R.id.imageButton8);
        c8.setOnClickListener(this);
        c9 = (ImageButton) findViewById(R.id.imageButton9);
        c9.setOnClickListener(this);
        c10 = (ImageButton) findViewById(R.id.imageButton10);
        c10.setOnClickListener(this);
        cj = (ImageButton) findViewById(R.id.imageButton11);
        cj.setOnClickListener(this);
        cq = (ImageButton) findViewById(R.id.imageButton12);
        cq.setOnClickListener(this);
        ck = (ImageButton) findViewById(R.id.imageButton13);
        ck.setOnClickListener(this);
        d1 = (ImageButton) findViewById(R.id.imageButton14);
        d1.setOnClickListener(this);
        d2 = (ImageButton) findViewById(R.id.imageButton15);
        d2.setOnClickListener(this);
        d3 = (ImageButton) findViewById(R.id.imageButton16);
        d3.setOnClickListener(this);
        d4 = (ImageButton) findViewById(R.id.imageButton17);
        d4.setOnClickListener(this);
        d5 = (ImageButton) findViewById(R.id.imageButton18);
        d5.setOnClickListener(this);
        d6 = (ImageButton) findViewById(R.id.imageButton19);
        d6.setOnClickListener(this);
        d7 = (ImageButton) findViewById(R.id.imageButton20);
        d7.setOnClickListener(this);
        d8 = (ImageButton) findViewById(R.id.imageButton21);
        d8.setOnClickListener(this);
        d9 = (ImageButton) findViewById(R.id.imageButton22);
        d9.setOnClickListener(this);
        d10 = (ImageButton) findViewById(R.id.imageButton23);
        d10.setOnClickListener(this);
        dj = (ImageButton) findViewById(R.id.imageButton24);
        dj.setOnClickListener(this);
        dq = (ImageButton) findViewById(R.id.imageButton25);
        dq.setOnClickListener(this);
        dk = (ImageButton) findViewById(R.id.imageButton26);
        dk.setOnClickListener(this);
        s1 = (ImageButton) findViewById(R.id.imageButton27);
        s1.setOnClickListener(this);
        s2 = (ImageButton) findViewById(R.id.imageButton28);
        s2.setOnClickListener(this);
        s3 = (ImageButton) findViewById(R.id.imageButton29);
        s3.setOnClickListener(this);
        s4 = (ImageButton) findViewById(R.id.imageButton30);
        s4.setOnClickListener(this);
        s5 = (ImageButton) findViewById(R.id.imageButton31);
        s5.setOnClickListener(this);
        s6 = (ImageButton) findViewById(R.id.imageButton32);
        s6.setOnClickListener(this);
        s7 = (ImageButton) findViewById(R.id.imageButton33);
        s7.setOnClickListener(this);
        s8 = (ImageButton) findViewById(R.id.imageButton34);
        s8.setOnClickListener(this);
        s9 = (ImageButton) findViewById(R.id.imageButton35);
        s9.setOnClickListener(this);
        s10 = (ImageButton) findViewById(R.id.imageButton36);
        s10.setOnClickListener(this);
        sj = (ImageButton) findViewById(R.id.imageButton37);
        sj.setOnClickListener(this);
        sq = (ImageButton) findViewById(R.id.imageButton38);
        sq.setOnClickListener(this);
        sk = (ImageButton) findViewById(R.id.imageButton39);
        sk.setOnClickListener(this);
        h1 = (ImageButton) findViewById(R.id.imageButton40);
        h1.setOnClickListener(this);
        h2 = (ImageButton) findViewById(R.id.imageButton41);
        h2.setOnClickListener(this);
        h3 = (ImageButton) findViewById(R.id.imageButton42);
        h3.setOnClickListener(this);
        h4 = (ImageButton) findViewById(R.id.imageButton43);
        h4.setOnClickListener(this);
        h5 = (ImageButton) findViewById(R.id.imageButton44);
        h5.setOnClickListener(this);
        h6 = (ImageButton) findViewById(R.id.imageButton45);
        h6.setOnClickListener(this);
        h7 = (ImageButton) findViewById(R.id.imageButton46);
        h7.setOnClickListener(this);
        h8 = (ImageButton) findViewById(R.id.imageButton47);
        h8.setOnClickListener(this);
        h9 = (ImageButton) findViewById(R.id.imageButton48);
        h9.setOnClickListener(this);
        h10 = (ImageButton) findViewById(R.id.imageButton49);
        h10.setOnClickListener(this);
        hj = (ImageButton) findViewById(R.id.imageButton50);
        hj.setOnClickListener(this);
        hq = (ImageButton) findViewById(R.id.imageButton51);
        hq.setOnClickListener(this);
        hk = (ImageButton) findViewById(R.id.imageButton52);
        hk.setOnClickListener(this);
    }

    /**Metoda namijenjena određivanju reakcije na klik svakog od 52 moguća ImageButta.*/
    @Override
    public void onClick(View v) {
        // The animations are loaded again on every tap. out plays on a correctly tapped card, and
        // gover plays on the game-over or final image.
        final Animation out = AnimationUtils.loadAnimation(this, R.anim.out);
        final Animation gover = AnimationUtils.loadAnimation(this, R.anim.gover);
        // Every case follows one rule: button imageButtonN is card N minus 1, and a tap is correct
        // only when that index equals imageIndexes[x], the card shown at position x. Example: if
        // cards 33, 40 and 7 were shown, the taps must be imageButton34, then imageButton41, then
        // imageButton8.
        switch (v.getId()) {
            case R.id.imageButton1:
                // A correct tap hides the card and makes it unclickable, so the same card cannot
                // be matched twice. It then advances x and saves the new x as the score at once.
                if (imageIndexes[x] == 0) {
                    c1.startAnimation(out);
                    c1.setClickable(false);
                    c1.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    // commit() finishes writing before it returns, so the saved score is current
                    // even if the screen is left right after this tap.
                    editor.commit();
                } else {
                    // A wrong tap leaves x unchanged and only shows the game-over panel; the block
                    // after the switch reacts to it. A button whose index was never shown can
                    // never match here, because imageIndexes holds only shown indices.
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton2:
                if (imageIndexes[x] == 1) {
                    c2.startAnimation(out);
                    c2.setClickable(false);
                    c2.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton3:
                if (imageIndexes[x] == 2) {
                    c3.startAnimation(out);
                    c3.setClickable(false);
                    c3.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton4:
                if (imageIndexes[x] == 3) {
                    c4.startAnimation(out);
                    c4.setClickable(false);
                    c4.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton5:
                if (imageIndexes[x] == 4) {
                    c5.startAnimation(out);
                    c5.setClickable(false);
                    c5.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton6:
                if (imageIndexes[x] == 5) {
                    c6.startAnimation(out);
                    c6.setClickable(false);
                    c6.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton7:
                if (imageIndexes[x] == 6) {
                    c7.startAnimation(out);
                    c7.setClickable(false);
                    c7.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton8:
                if (imageIndexes[x] == 7) {
                    c8.startAnimation(out);
                    c8.setClickable(false);
                    c8.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton9:
                if (imageIndexes[x] == 8) {
                    c9.startAnimation(out);
                    c9.setClickable(false);
                    c9.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton10:
                if (imageIndexes[x] == 9) {
                    c10.startAnimation(out);
                    c10.setClickable(false);
                    c10.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton11:
                if (imageIndexes[x] == 10) {
                    cj.startAnimation(out);
                    cj.setClickable(false);
                    cj.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton12:
                if (imageIndexes[x] == 11) {
                    cq.startAnimation(out);
                    cq.setClickable(false);
                    cq.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton13:
                if (imageIndexes[x] == 12) {
                    ck.startAnimation(out);
                    ck.setClickable(false);
                    ck.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;

            // The d buttons repeat the same check for indices 13 to 25. x is one shared position
            // for all four groups, so a sequence may move between groups freely, for example 33,
            // 40, 14.
            case R.id.imageButton14:
                if (imageIndexes[x] == 13) {
                    d1.startAnimation(out);
                    d1.setClickable(false);
                    d1.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton15:
                if (imageIndexes[x] == 14) {
                    d2.startAnimation(out);
                    d2.setClickable(false);
                    d2.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton16:
                if (imageIndexes[x] == 15) {
                    d3.startAnimation(out);
                    d3.setClickable(false);
                    d3.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton17:
                if (imageIndexes[x] == 16) {
                    d4.startAnimation(out);
                    d4.setClickable(false);
                    d4.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton18:
                if (imageIndexes[x] == 17) {
                    d5.startAnimation(out);
                    d5.setClickable(false);
                    d5.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton19:
                if (imageIndexes[x] == 18) {
                    d6.startAnimation(out);
                    d6.setClickable(false);
                    d6.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton20:
                if (imageIndexes[x] == 19) {
                    d7.startAnimation(out);
                    d7.setClickable(false);
                    d7.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton21:
                if (imageIndexes[x] == 20) {
                    d8.startAnimation(out);
                    d8.setClickable(false);
                    d8.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton22:
                if (imageIndexes[x] == 21) {
                    d9.startAnimation(out);
                    d9.setClickable(false);
                    d9.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton23:
                if (imageIndexes[x] == 22) {
                    d10.startAnimation(out);
                    d10.setClickable(false);
                    d10.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton24:
                if (imageIndexes[x] == 23) {
                    dj.startAnimation(out);
                    dj.setClickable(false);
                    dj.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton25:
                if (imageIndexes[x] == 24) {
                    dq.startAnimation(out);
                    dq.setClickable(false);
                    dq.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton26:
                if (imageIndexes[x] == 25) {
                    dk.startAnimation(out);
                    dk.setClickable(false);
                    dk.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            // In this group too, the compared constant is the id number minus one: imageButton27
            // checks 26, the index for which the runnable shows s1.
            case R.id.imageButton27:
                if (imageIndexes[x] == 26) {
                    s1.startAnimation(out);
                    s1.setClickable(false);
                    s1.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton28:
                if (imageIndexes[x] == 27) {
                    s2.startAnimation(out);
                    s2.setClickable(false);
                    s2.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton29:
                if (imageIndexes[x] == 28) {
                    s3.startAnimation(out);
                    s3.setClickable(false);
                    s3.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton30:
                if (imageIndexes[x] == 29) {
                    s4.startAnimation(out);
                    s4.setClickable(false);
                    s4.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton31:
                if (imageIndexes[x] == 30) {
                    s5.startAnimation(out);
                    s5.setClickable(false);
                    s5.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton32:
                if (imageIndexes[x] == 31) {
                    s6.startAnimation(out);
                    s6.setClickable(false);
                    s6.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton33:
                if (imageIndexes[x] == 32) {
                    s7.startAnimation(out);
                    s7.setClickable(false);
                    s7.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            // Index 33 is the first card of every level, so imageButton34 is always the correct
            // first tap. With x at 0, this case compares imageIndexes[0], which holds 33.
            case R.id.imageButton34:
                if (imageIndexes[x] == 33) {
                    s8.startAnimation(out);
                    s8.setClickable(false);
                    s8.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton35:
                if (imageIndexes[x] == 34) {
                    s9.startAnimation(out);
                    s9.setClickable(false);
                    s9.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton36:
                if (imageIndexes[x] == 35) {
                    s10.startAnimation(out);
                    s10.setClickable(false);
                    s10.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton37:
                if (imageIndexes[x] == 36) {
                    sj.startAnimation(out);
                    sj.setClickable(false);
                    sj.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton38:
                if (imageIndexes[x] == 37) {
                    sq.startAnimation(out);
                    sq.setClickable(false);
                    sq.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton39:
                if (imageIndexes[x] == 38) {
                    sk.startAnimation(out);
                    sk.setClickable(false);
                    sk.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            // The h buttons cover indices 39 to 51 with the same check, advance x and save the
            // score in the same way.
            case R.id.imageButton40:
                if (imageIndexes[x] == 39) {
                    h1.startAnimation(out);
                    h1.setClickable(false);
                    h1.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            // Index 40 is always the second card shown, and every level has at least four cards.
            // So imageButton41 is always the correct second tap, made with x at 1.
            case R.id.imageButton41:
                if (imageIndexes[x] == 40) {
                    h2.startAnimation(out);
                    h2.setClickable(false);
                    h2.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton42:
                if (imageIndexes[x] == 41) {
                    h3.startAnimation(out);
                    h3.setClickable(false);
                    h3.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton43:
                if (imageIndexes[x] == 42) {
                    h4.startAnimation(out);
                    h4.setClickable(false);
                    h4.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton44:
                if (imageIndexes[x] == 43) {
                    h5.startAnimation(out);
                    h5.setClickable(false);
                    h5.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton45:
                if (imageIndexes[x] == 44) {
                    h6.startAnimation(out);
                    h6.setClickable(false);
                    h6.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton46:
                if (imageIndexes[x] == 45) {
                    h7.startAnimation(out);
                    h7.setClickable(false);
                    h7.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton47:
                if (imageIndexes[x] == 46) {
                    h8.startAnimation(out);
                    h8.setClickable(false);
                    h8.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton48:
                if (imageIndexes[x] == 47) {
                    h9.startAnimation(out);
                    h9.setClickable(false);
                    h9.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton49:
                if (imageIndexes[x] == 48) {
                    h10.startAnimation(out);
                    h10.setClickable(false);
                    h10.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton50:
                if (imageIndexes[x] == 49) {
                    hj.startAnimation(out);
                    hj.setClickable(false);
                    hj.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageButton51:
                if (imageIndexes[x] == 50) {
                    hq.startAnimation(out);
                    hq.setClickable(false);
                    hq.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
            // imageButton52 checks 51, the highest index. Every value that r.nextInt(52) can
            // return therefore has a case here and in the runnable.
            case R.id.imageButton52:
                if (imageIndexes[x] == 51) {
                    hk.startAnimation(out);
                    hk.setClickable(false);
                    hk.setVisibility(View.INVISIBLE);
                    x++;
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("score", x);
                    editor.commit();
                } else {
                    gameover.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Runs after the switch, so it also catches a game over set on this very tap. Locking all
        // buttons stops further taps from reaching onClick.
        if (gameover.getVisibility() == View.VISIBLE) {
            // The game is over, so no further card may be clicked.
            nclicka();
            // A new interstitial is created and a load is requested. The listener shows it only
            // after loading finishes, through displayInterstitial, which checks isLoaded once
            // more.
            interAd = new InterstitialAd(this);
            interAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("abc").build();
            interAd.loadAd(adRequest);
            interAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    displayInterstitial();
                }
            });
            // over plays gover as the game-over image appears.
            over.startAnimation(gover);
        }

        // A correct tap always raises x, so x is still 0 here only after a wrong first tap. Saving
        // 0 then replaces any score left from an earlier game. Each level is a new activity
        // instance, so x, and with it the saved score, restarts from 0 on every level.
        if (x == 0) {
            SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("score", x);
            editor.commit();
        }

        // All cards of the level are matched: x equals brojkarata only after the last correct tap,
        // for example the eighth on level 2.
        if (brojkarata == x) {
            // At 52 cards there is no larger sequence to build, so the final panel is shown
            // instead of a restart. The stored level is left as it is.
            if (brojkarata == 52) {
                gamemaster.setVisibility(View.VISIBLE);
                if (gamemaster.getVisibility() == View.VISIBLE) {
                    bravo = (ImageView) findViewById(R.id.bravo);
                    bravo.startAnimation(gover);
                }
                // fir is looked up and given its listener only here, so it has no listener until
                // the largest level is finished.
                ImageButton fir = (ImageButton) findViewById(R.id.fir);
                fir.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Like the menu button, it returns to First with FLAG_ACTIVITY_CLEAR_TOP
                        // and does not call finish().
                        Intent myintent2 = new Intent(Game2levels.this, First.class);
                        myintent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(myintent2);
                    }
                });
            } else {
                // For smaller levels, a fresh Game2levels is started. The local level hides the
                // field, so the value read back from storage, not the field, is the one increased.
                final Intent myintent = new Intent(this, Game2levels.class);
                SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                int level = settings.getInt("level", 1);
                SharedPreferences.Editor editor = settings.edit();
                level++;
                editor.putInt("level", level);
                // The write is committed before startActivity, so the new instance's onCreate
                // reads the higher level and sizes its sequence four cards larger. For example,
                // level 2 with 8 cards leads to level 3 with 12.
                editor.commit();
                startActivity(myintent);
                // finish() closes this instance, leaving only the new level on the stack.
                finish();
            }
        }
    }

    /**
     * Clears the flag that the reveal runnable tests after each card, so it does not post itself
     * again. It does not remove a run that is already posted on the handler.
     */
    public void stop() {
		started = false;
	}
	/**U ovoj metodi se nalaze naredbe za omogućavanje klikanja svakog od 52 mogućeg ImageButta.*/
    public void clicka() {
        // Called only from the ready listener, once every card of the sequence has been revealed.
        c1.setClickable(true);
        c2.setClickable(true);
        c3.setClickable(true);
        c4.setClickable(true);
        c5.setClickable(true);
        c6.setClickable(true);
        c7.setClickable(true);
        c8.setClickable(true);
        c9.setClickable(true);
        c10.setClickable(true);
        cj.setClickable(true);
        cq.setClickable(true);
        ck.setClickable(true);
        d1.setClickable(true);
        d2.setClickable(true);
        d3.setClickable(true);
        d4.setClickable(true);
        d5.setClickable(true);
        d6.setClickable(true);
        d7.setClickable(true);
        d8.setClickable(true);
        d9.setClickable(true);
        d10.setClickable(true);
        dj.setClickable(true);
        dq.setClickable(true);

        dk.setClickable(true);
        s1.setClickable(true);
        s2.setClickable(true);
        s3.setClickable(true);
        s4.setClickable(true);
        s5.setClickable(true);
        s6.setClickable(true);
        s7.setClickable(true);
        s8.setClickable(true);
        s9.setClickable(true);
        s10.setClickable(true);
        sj.setClickable(true);
        sq.setClickable(true);
        sk.setClickable(true);
        h1.setClickable(true);
        h2.setClickable(true);
        h3.setClickable(true);
        h4.setClickable(true);
        h5.setClickable(true);
        h6.setClickable(true);
        h7.setClickable(true);
        h8.setClickable(true);
        h9.setClickable(true);
        h10.setClickable(true);
        hj.setClickable(true);
        hq.setClickable(true);

        hk.setClickable(true);
    }

    /**
     * Makes all 52 card buttons ignore taps. It is called when start is pressed, so cards cannot
     * be tapped during the reveal, and on game over, so no tap can follow a mistake.
     */
    public void nclicka() {
        c1.setClickable(false);
        c2.setClickable(false);
        c3.setClickable(false);
        c4.setClickable(false);
        c5.setClickable(false);
        c6.setClickable(false);
        c7.setClickable(false);
        c8.setClickable(false);
        c9.setClickable(false);
        c10.setClickable(false);
        cj.setClickable(false);
        cq.setClickable(false);
        ck.setClickable(false);
        d1.setClickable(false);
        d2.setClickable(false);
        d3.setClickable(false);
        d4.setClickable(false);
        d5.setClickable(false);
        d6.setClickable(false);
        d7.setClickable(false);
        d8.setClickable(false);
        d9.setClickable(false);
        d10.setClickable(false);
        dj.setClickable(false);
        dq.setClickable(false);

        dk.setClickable(false);
        s1.setClickable(false);
        s2.setClickable(false);
        s3.setClickable(false);
        s4.setClickable(false);
        s5.setClickable(false);
        s6.setClickable(false);
        s7.setClickable(false);
        s8.setClickable(false);
        s9.setClickable(false);
        s10.setClickable(false);
        sj.setClickable(false);
        sq.setClickable(false);
        sk.setClickable(false);
        h1.setClickable(false);
        h2.setClickable(false);
        h3.setClickable(false);
        h4.setClickable(false);
        h5.setClickable(false);
        h6.setClickable(false);
        h7.setClickable(false);
        h8.setClickable(false);
        h9.setClickable(false);
        h10.setClickable(false);
        hj.setClickable(false);
        hq.setClickable(false);

        hk.setClickable(false);
    }


    /**
     * One reveal step, run on the handler every two seconds. It picks a card index not yet in
     * slots 0 to index2 minus 1, records it at index2, makes its button visible, and then either
     * ends the sequence or moves to the next slot and posts itself again.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // A new Random is made on each run, but it is only drawn from once both fixed starting
            // indices are taken, from the third card on.
            Random r = new Random();
            int y;
            // The search starts at 33, so the first card is always index 33 (button s8). The
            // second is always 40 (h2), since 33 is taken and 40 is not. From the third card on,
            // both are taken and the index comes from r.nextInt(52). Level 1 thus shows 33, 40 and
            // then two distinct random indices.
            int i = 33;
            // y is reset to 1 at the start of each pass and stays 1 only when a full pass finds i
            // in no filled slot. Any hit sets y to 0, which forces another pass over the new i.
            do {
                y = 1;
                // This loop's x is a local that hides the score field. It scans only the slots
                // filled so far, so for the first card nothing is scanned and 33 is kept.
                for (int x = 0; x < index2; x++) {
                    if (imageIndexes[x] == i) {
                        y = 0;
                        // A taken candidate is replaced by 40. The inner loop then keeps drawing
                        // while the current candidate is found among the filled slots.
                        i = 40;
                        int t;
                        do {
                            // t works like y for the inner loop: 0 means the candidate was just
                            // found among the filled slots, so the new draw must be checked again
                            // from slot 0.
                            t = 1;
                            for (int x2 = 0; x2 < index2; x2++) {
                                if (imageIndexes[x2] == i) {
                                    t = 0;
                                    // Draws from all 52 indices. The loop ends only once an index
                                    // not yet shown is drawn, so at least one of the 52 must still
                                    // be free when this runs.
                                    i = r.nextInt(52);
                                }
                            }
                        } while (t == 0);
                    }
                }
            } while (y == 0);
            // The index is stored before its button is shown. By the time ready lets the player
            // tap, every slot from 0 to broj therefore holds a revealed card.
            currentIndex = i;
            imageIndexes[index2] = currentIndex;

            // Each index makes its own button visible; as in onClick, index k belongs to layout id
            // imageButton k+1. Shown cards stay visible until they are tapped correctly, so every
            // revealed card stays on screen and the player must recall only the order.
            switch (currentIndex) {
                case 0:
                    c1.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    c2.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    c3.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    c4.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    c5.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    c6.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    c7.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    c8.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    c9.setVisibility(View.VISIBLE);
                    break;
                case 9:
                    c10.setVisibility(View.VISIBLE);
                    break;
                case 10:
                    cj.setVisibility(View.VISIBLE);
                    break;
                case 11:
                    cq.setVisibility(View.VISIBLE);
                    break;
                case 12:
                    ck.setVisibility(View.VISIBLE);
                    break;
                // dinari
                case 13:
                    d1.setVisibility(View.VISIBLE);
                    break;
                case 14:
                    d2.setVisibility(View.VISIBLE);
                    break;
                case 15:
                    d3.setVisibility(View.VISIBLE);
                    break;
                case 16:
                    d4.setVisibility(View.VISIBLE);
                    break;
                case 17:
                    d5.setVisibility(View.VISIBLE);
                    break;
                case 18:
                    d6.setVisibility(View.VISIBLE);
                    break;
                case 19:
                    d7.setVisibility(View.VISIBLE);
                    break;
                case 20:
                    d8.setVisibility(View.VISIBLE);
                    break;
                case 21:
                    d9.setVisibility(View.VISIBLE);
                    break;
                case 22:
                    d10.setVisibility(View.VISIBLE);
                    break;
                case 23:
                    dj.setVisibility(View.VISIBLE);
                    break;
                case 24:
                    dq.setVisibility(View.VISIBLE);
                    break;
                case 25:
                    dk.setVisibility(View.VISIBLE);
                    break;
                // pik
                case 26:
                    s1.setVisibility(View.VISIBLE);
                    break;
                case 27:
                    s2.setVisibility(View.VISIBLE);
                    break;
                case 28:
                    s3.setVisibility(View.VISIBLE);
                    break;
                case 29:
                    s4.setVisibility(View.VISIBLE);
                    break;
                case 30:
                    s5.setVisibility(View.VISIBLE);
                    break;
                case 31:
                    s6.setVisibility(View.VISIBLE);
                    break;
                case 32:
                    s7.setVisibility(View.VISIBLE);
                    break;
                case 33:
                    s8.setVisibility(View.VISIBLE);
                    break;
                case 34:
                    s9.setVisibility(View.VISIBLE);
                    break;
                case 35:
                    s10.setVisibility(View.VISIBLE);
                    break;
                case 36:
                    sj.setVisibility(View.VISIBLE);
                    break;
                case 37:
                    sq.setVisibility(View.VISIBLE);
                    break;
                case 38:
                    sk.setVisibility(View.VISIBLE);
                    break;
                // herc
                case 39:
                    h1.setVisibility(View.VISIBLE);
                    break;
                case 40:
                    h2.setVisibility(View.VISIBLE);
                    break;
                case 41:
                    h3.setVisibility(View.VISIBLE);
                    break;
                case 42:
                    h4.setVisibility(View.VISIBLE);
                    break;
                case 43:
                    h5.setVisibility(View.VISIBLE);
                    break;
                case 44:
                    h6.setVisibility(View.VISIBLE);
                    break;
                case 45:
                    h7.setVisibility(View.VISIBLE);
                    break;
                case 46:
                    h8.setVisibility(View.VISIBLE);
                    break;
                case 47:
                    h9.setVisibility(View.VISIBLE);
                    break;
                case 48:
                    h10.setVisibility(View.VISIBLE);
                    break;
                case 49:
                    hj.setVisibility(View.VISIBLE);
                    break;
                case 50:
                    hq.setVisibility(View.VISIBLE);
                    break;
                case 51:
                    hk.setVisibility(View.VISIBLE);
                    break;
            }

            // After the card for slot broj, the last one, started is cleared and runnable2 is
            // posted. index2 is not advanced and ends equal to broj. Level 1 example: the fourth
            // run sees index2 == 3 and stops.
            if (index2 == broj) {
                stop();
                start2();
            } else {
                // index2 advances only after its slot is filled, so the next run writes the next
                // slot and scans one more filled slot for duplicates.
                index2++;
            }

            // Posts the next reveal only while started is true. stop() has just cleared the flag
            // on the last card, so the chain ends there.
            if (started) {
                start();
            }
        }
    };
    /**
     * Sets the flag and posts the next reveal two seconds ahead. The first card therefore appears
     * 2000 ms after start is tapped, and card k (from 0) about 2000 × (k+1) ms after it; the
     * eighth card of level 2 comes at about 16 s.
     */
    public void start() {
		started = true;
        handler.postDelayed(runnable, 2000);
	}

    /**
     * Created with the no-argument constructor while the activity is being built, so it binds to
     * the main thread's looper, and both runnables run where views may be changed.
     */
    private Handler handler = new Handler();

    /**
     * Shows the ready button, whose listener is the only path that makes the card buttons
     * tappable.
     */
    private Runnable runnable2 =new Runnable() {
        @Override
        public void run(){
            ready.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Posted once, by the reveal runnable after its last card. On level 1 the ready button appears
     * about 10 s after start is tapped: four reveals two seconds apart plus two more seconds. On
     * level 13 it appears after about 106 s.
     */
    public void start2() {
        handler.postDelayed(runnable2, 2000);

    }
    /**
     * Set only in onClick after a wrong tap. displayInterstitial is called only from the listener
     * attached to that instance, so this field is set whenever that method runs.
     */
    private InterstitialAd interAd;

    /**
     * Shows the ad only if it has finished loading; otherwise this call does nothing.
     */
    public void displayInterstitial() {

        if (interAd.isLoaded()) {
            interAd.show();
        }
    }

    /**
     * Back does not call super. It starts First and clears the screens above it, this one
     * included.
     */
    @Override
    public void onBackPressed() {
        // Same intent and flag as the menu button, so Back and menu leave the game the same way.
        Intent intent = new Intent(this, First.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

}
