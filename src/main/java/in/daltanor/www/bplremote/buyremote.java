package in.daltanor.www.bplremote;

import android.support.v7.app.AppCompatActivity;

/**
 * Opened from the remotes' menus and store dialogs: the remote store, shown with its manifest label.
 */
public class buyremote extends AppCompatActivity {
}
