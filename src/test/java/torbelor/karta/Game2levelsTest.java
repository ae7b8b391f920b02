/*
 * Drives the Game2levels screen under Robolectric, with "MyPrefsFile" as the only state carried
 * between screens. Tests seed "level" or "score" there, build the activity, and read "level" and
 * "score" back after play. The main looper is paced by hand, so timed steps run only when step()
 * or idle() moves the clock on. deal() records the order in which cards appear, so taps can replay
 * or break that order. Started screens are read from the shadow's queue of started intents.
 */
package torbelor.karta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Game2levelsTest {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
    }

    /**
     * commit() writes at once, so the level is already stored when the activity is built and sets
     * up its number image.
     */
    private static Game2levels launch(int level) {
        prefs().edit().putInt("level", level).commit();
        return Robolectric.buildActivity(Game2levels.class).setup().get();
    }

    /** The card button of index 0..51, imageButton(index+1). */
    private static View card(Game2levels game, int index) {
        // Card ids are looked up by name: index 0 maps to imageButton1 and index 51 to
        // imageButton52.
        return game.findViewById(game.getResources()
                .getIdentifier("imageButton" + (index + 1), "id", "torbelor.karta"));
    }

    /**
     * One step is the 2000 ms gap between dealt cards. idleFor moves the paused main looper's
     * clock forward and runs every task due by then.
     */
    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
    }

    /** Presses start and steps through the deal, returning the card indexes in shown order. */
    private static List<Integer> deal(Game2levels game, int cards) {
        game.findViewById(R.id.start).performClick();
        List<Integer> shown = new ArrayList<>();
        // Each step must reveal exactly one new card, which the size assertion checks. A card is
        // added only the first time it is seen visible, so earlier cards that stay visible are not
        // counted twice. For 4 cards, the list holds one index after step one and four after step
        // four.
        for (int k = 0; k < cards; k++) {
            step();
            for (int i = 0; i < 52; i++) {
                if (card(game, i).getVisibility() == View.VISIBLE && !shown.contains(i)) {
                    shown.add(i);
                }
            }
            assertEquals(k + 1, shown.size());
        }
        // One more step after the last card brings up the ready button. Ready must be clicked
        // before any card becomes clickable.
        step();
        game.findViewById(R.id.ready).performClick();
        return shown;
    }

    private static void tapAll(Game2levels game, List<Integer> shown) {
        for (int i : shown) {
            card(game, i).performClick();
        }
    }

    /** Asserts that the screen started the given activity, and returns the intent. */
    private static Intent assertStarted(Class<?> expected, Activity from) {
        // getNextStartedActivity returns the next intent in the queue and removes it, so each call
        // sees the following start.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Asserts that the screen started First, clearing the screens above the one below. */
    private static void assertClearsToFirst(Activity from) {
        // The intent may carry other flags too, so the check masks for FLAG_ACTIVITY_CLEAR_TOP
        // instead of comparing the whole flag value.
        assertTrue((assertStarted(First.class, from).getFlags()
                & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    /**
     * Reads which drawable resource the ImageView was given, so a number image can be compared
     * with an R.drawable id.
     */
    private static int imageOf(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /** Job 2: the stored level sets the number image and the number of cards dealt. */
    @Test
    public void enterLevelShowsItsNumberAndDealsFourCardsALevel() {
        // Level 3 deals 3 * 4 = 12 cards and shows R.drawable.tri.
        Game2levels game = launch(3);
        assertEquals(R.drawable.tri, imageOf(game.findViewById(R.id.imageView3)));
        assertEquals(12, deal(game, 12).size());
    }

    /** Job 3: start hides itself, then one unclickable card every 2 s, then ready. */
    @Test
    public void watchCardsOneEveryTwoSecondsThenReady() {
        Game2levels game = Robolectric.buildActivity(Game2levels.class).setup().get();
        View start = game.findViewById(R.id.start);
        View ready = game.findViewById(R.id.ready);
        start.performClick();
        assertEquals(View.GONE, start.getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.imageView2).getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.imageView3).getVisibility());

        // At 1900 ms card 33 is still hidden, and the next 100 ms shows it. So the first card
        // appears exactly at the two-second mark, and card 40 follows one step later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(View.INVISIBLE, card(game, 33).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, card(game, 33).getVisibility());
        assertEquals(View.INVISIBLE, card(game, 40).getVisibility());
        step();
        assertEquals(View.VISIBLE, card(game, 40).getVisibility());
        step();
        step();
        // With no level stored, four steps show four cards, and none is clickable during the deal.
        // Ready stays gone until the fifth step.
        int visible = 0;
        for (int i = 0; i < 52; i++) {
            assertFalse(card(game, i).isClickable());
            visible += card(game, i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(4, visible);
        assertEquals(View.GONE, ready.getVisibility());
        step();
        assertEquals(View.VISIBLE, ready.getVisibility());
    }

    /** Job 4: ready makes the cards clickable; each card in order hides and stores the score. */
    @Test
    public void tapCardsBackInOrder() {
        Game2levels game = Robolectric.buildActivity(Game2levels.class).setup().get();
        List<Integer> shown = deal(game, 4);
        assertEquals(View.GONE, game.findViewById(R.id.ready).getVisibility());
        assertTrue(card(game, shown.get(0)).isClickable());

        card(game, shown.get(0)).performClick();
        card(game, shown.get(1)).performClick();
        assertEquals(View.INVISIBLE, card(game, shown.get(1)).getVisibility());
        assertFalse(card(game, shown.get(1)).isClickable());
        // Two correct taps leave "score" at 2, the number of cards matched so far.
        assertEquals(2, prefs().getInt("score", -1));
        assertEquals(View.GONE, game.findViewById(R.id.gameover).getVisibility());
    }

    /** Job 5: a card out of order ends the game, shows an ad once loaded, and menu leads home. */
    @Test
    public void wrongCardIsGameOver() {
        // A score of 7 is seeded to show that a miss with no match overwrites it with 0.
        prefs().edit().putInt("score", 7).commit();
        Game2levels game = Robolectric.buildActivity(Game2levels.class).setup().get();
        List<Integer> shown = deal(game, 4);

        card(game, shown.get(1)).performClick();
        assertEquals(View.VISIBLE, game.findViewById(R.id.gameover).getVisibility());
        assertFalse(card(game, shown.get(0)).isClickable());
        assertNotNull(game.findViewById(R.id.over).getAnimation());
        assertEquals(0, prefs().getInt("score", -1));
        // The ad's load posts its completion to the main looper, so no toast exists before idle().
        // Once that task runs, the game shows the ad, whose show() puts up the "Ad" toast.
        assertNull(ShadowToast.getLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ad", ShadowToast.getTextOfLatestToast());

        game.findViewById(R.id.menu).performClick();
        assertClearsToFirst(game);
    }

    /** A miss after a match keeps the matches already stored. */
    @Test
    public void wrongCardAfterAMatchKeepsTheScore() {
        Game2levels game = Robolectric.buildActivity(Game2levels.class).setup().get();
        List<Integer> shown = deal(game, 4);
        card(game, shown.get(0)).performClick();
        // Tapping the first card and then the third instead of the second ends the game with one
        // match stored.
        card(game, shown.get(2)).performClick();
        assertEquals(View.VISIBLE, game.findViewById(R.id.gameover).getVisibility());
        assertEquals(1, prefs().getInt("score", -1));
    }

    /** Job 6: clearing a level below 13 stores the next level and starts it. */
    @Test
    public void clearingALevelStartsTheNext() {
        // Level 2 deals 2 * 4 = 8 cards. Tapping all of them in order stores level 3 and score 8,
        // starts a new Game2levels and finishes this one. The new screen reads level 3 and shows
        // tri.
        Game2levels game = launch(2);
        tapAll(game, deal(game, 8));
        assertEquals(3, prefs().getInt("level", -1));
        assertEquals(8, prefs().getInt("score", -1));
        Intent next = assertStarted(Game2levels.class, game);
        assertTrue(game.isFinishing());
        assertEquals(R.drawable.tri, imageOf(Robolectric.buildActivity(Game2levels.class, next)
                .setup().get().findViewById(R.id.imageView3)));
    }

    /** Job 7: clearing all 52 cards of level 13 shows the well-done panel; fir leads home. */
    @Test
    public void clearingLevelThirteenCompletesTheGame() {
        // Level 13 deals all 52 cards. Clearing them keeps level at 13 and starts no activity,
        // leaving the well-done panel whose fir button leads home.
        Game2levels game = launch(13);
        tapAll(game, deal(game, 52));
        assertEquals(View.VISIBLE, game.findViewById(R.id.gamemaster).getVisibility());
        assertNotNull(game.findViewById(R.id.bravo).getAnimation());
        assertEquals(13, prefs().getInt("level", -1));
        assertNull(shadowOf(game).getNextStartedActivity());

        game.findViewById(R.id.fir).performClick();
        assertClearsToFirst(game);
    }

    /** Job 8: the back key on the game and on the high score goes back to First. */
    @Test
    public void backKeyStartsFirst() {
        Game2levels game = Robolectric.buildActivity(Game2levels.class).setup().get();
        Highscore highscore = Robolectric.buildActivity(Highscore.class).setup().get();
        for (Activity screen : new Activity[] {game, highscore}) {
            // The back key is sent as a full press, down then up, as a real key arrives. After it,
            // each screen must have started First with CLEAR_TOP.
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertClearsToFirst(screen);
        }
    }
}
