/*
 * Robolectric checks of the start screen. Each of the seven buttons must start its own remote, in
 * the same order MainActivity lists them. A stored last remote must stay closed unless the start
 * is a launcher one.
 */
package in.daltanor.www.bplremote;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The intent a home-screen launcher sends; MainActivity checks only its action, ACTION_MAIN,
     * not the category.
     */
    static final Intent LAUNCHER = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

    @Test
    public void listsTheSevenRemotesAndATapStartsTheRightOne() {
        // Same order as MainActivity's arrays, so button i must start remote i.
        int[] buttons = {R.id.remfrag1, R.id.remfrag10, R.id.remfrag11, R.id.remfrag12, R.id.remfrag13,
                R.id.remfrag14, R.id.remfrag15};
        Class<?>[] remotes = {remfrag1.class, remfrag10.class, remfrag11.class, remfrag12.class,
                remfrag13.class, remfrag14.class, remfrag15.class};
        // setup runs the whole start-up, including the reopen check, before any click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, LAUNCHER).setup().get();
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the recorded start it returns, so each click is
            // matched with exactly its own intent.
            assertEquals(remotes[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // After seven removals the queue must be empty: neither the clicks nor the launcher start
        // began anything extra.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void onlyALauncherStartReopensTheLastRemote() {
        MainActivity fresh = Robolectric.buildActivity(MainActivity.class, LAUNCHER).setup().get();
        // With nothing stored yet, a launcher start starts no remote.
        assertNull(shadowOf(fresh).getNextStartedActivity());

        // commit writes at once, so the activity built next reads the stored name.
        RuntimeEnvironment.getApplication().getSharedPreferences("lastremote", Context.MODE_PRIVATE).edit()
                .putString("activity", remfrag12.class.getName()).commit();
        // Built with no intent, so the action is not ACTION_MAIN and the stored remote must stay
        // closed.
        MainActivity fromMenu = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(fromMenu).getNextStartedActivity());
    }
}
