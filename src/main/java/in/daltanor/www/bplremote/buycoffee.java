package in.daltanor.www.bplremote;

import android.support.v7.app.AppCompatActivity;

/**
 * Opened from the remotes' menus and store dialogs: the buy-us-a-coffee screen, shown with its manifest label.
 */
public class buycoffee extends AppCompatActivity {
}
