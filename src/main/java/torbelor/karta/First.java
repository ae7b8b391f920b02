/*
 * Sets the menu layout, hides the action bar and makes the window full screen, then wires the play
 * and highscore buttons to start Game2levels and Highscore. Each click only starts the next
 * activity.
 */
package torbelor.karta;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.WindowManager;

/**
 * The launcher menu: one button starts the game, the other shows the high score. It stores and
 * resets nothing.
 */
public class First extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // findViewById finds these buttons only because setContentView ran above. Starting an
        // activity without finishing leaves this menu on the back stack, so going back from the
        // next screen lands here again.
        findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(First.this, Game2levels.class));
            }
        });
        findViewById(R.id.highscore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(First.this, Highscore.class));
            }
        });
    }
}
