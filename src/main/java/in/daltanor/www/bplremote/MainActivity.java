/*
 * Shows the start screen, where each button opens one remote activity. On a launcher start it can
 * also reopen the remote whose class name was stored in shared preferences. Rotation, other start
 * actions, or no stored name leave the user on this screen.
 */
package in.daltanor.www.bplremote;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import static app.text.EncodedStringTable.decodeString;

/**
 * The app's start: one button per remote. A launcher start reopens the remote that paused last,
 * whose class name each remote saves in onPause.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * REMOTES and BUTTONS are parallel arrays: BUTTONS[i] opens REMOTES[i], so both must keep the
     * same length and order.
     */
    private static final Class<?>[] REMOTES = {remfrag1.class, remfrag10.class, remfrag11.class,
            remfrag12.class, remfrag13.class, remfrag14.class, remfrag15.class};
    private static final int[] BUTTONS = {R.id.remfrag1, R.id.remfrag10, R.id.remfrag11,
            R.id.remfrag12, R.id.remfrag13, R.id.remfrag14, R.id.remfrag15};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int i = 0; i < REMOTES.length; i++) {
            // Copied into a final local so each anonymous listener captures its own iteration's
            // class.
            final Class<?> remote = REMOTES[i];
            findViewById(BUTTONS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(MainActivity.this, remote));
                }
            });
        }
        String last = getSharedPreferences(decodeString(156), MODE_PRIVATE).getString(decodeString(157), null);
        // A null savedInstanceState skips recreation after rotation, and a null or other intent
        // action fails the equals check, so only a fresh ACTION_MAIN start reopens a remote.
        if (savedInstanceState == null && Intent.ACTION_MAIN.equals(getIntent().getAction()) && last != null) {
            startActivity(new Intent().setClassName(this, last));
        }
    }
}
