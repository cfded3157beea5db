/*
 * Runs the shared remote-screen tests on remfrag13 at NEC address 13: button1 sends command 0,
 * button27 command 48.
 */
package in.daltanor.www.bplremote;

public class Remfrag13Test extends RemoteScreenTest {

    public Remfrag13Test() {
        super(remfrag13.class, 13, new int[][] {{R.id.button1, 0}, {R.id.button27, 48}}, R.id.button1, R.id.banner_container,
                R.id.vibrate, R.id.rate, R.id.action_buy, R.id.buyOptions, R.id.recovery, R.id.buycoffee,
                R.id.colorAccent, R.id.exit, R.id.app, R.id.feedback, R.id.share);
    }
}
