/*
 * Checks under Robolectric that the app's launcher entry opens First and that its two buttons
 * start Game2levels and Highscore. It also checks that pressing them writes nothing to
 * "MyPrefsFile" and that each started intent can build its screen.
 */
package torbelor.karta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirstTest {

    /** Job 1: the launcher opens the menu, whose two buttons open the game and the high score. */
    @Test
    public void launcherMenuOpensGameAndHighscore() throws Exception {
        // The launcher activity is found from the package's launch intent rather than named
        // directly, so the test fails if another activity becomes the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("torbelor.karta");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity first = Robolectric.buildActivity(launcher, launch).setup().get();
        assertTrue(first instanceof First);

        first.findViewById(R.id.play).performClick();
        // Each intent is taken right after its click, because getNextStartedActivity removes
        // intents from the queue in the order they were started.
        Intent game = shadowOf(first).getNextStartedActivity();
        first.findViewById(R.id.highscore).performClick();
        Intent score = shadowOf(first).getNextStartedActivity();
        assertTrue(first.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getAll()
                .isEmpty());

        assertEquals(Game2levels.class.getName(), game.getComponent().getClassName());
        assertEquals(Highscore.class.getName(), score.getComponent().getClassName());
        // Both screens open from those intents.
        Robolectric.buildActivity(Game2levels.class, game).setup();
        Robolectric.buildActivity(Highscore.class, score).setup();
    }
}
