/*
 * Runs the shared remote-screen tests on remfrag15 at NEC address 15: buttonpower sends command 0,
 * buttonfast command 44; menu ids follow the base class order.
 */
package in.daltanor.www.bplremote;

public class Remfrag15Test extends RemoteScreenTest {

    public Remfrag15Test() {
        super(remfrag15.class, 15, new int[][] {{R.id.buttonpower, 0}, {R.id.buttonfast, 44}}, R.id.buttonpower, R.id.banner_container,
                R.id.action_vibrate, R.id.actionmenu20, R.id.actionmenu10, R.id.actionmenu11,
                R.id.actionmenu111, R.id.actionmenu121, R.id.actionmenu60, R.id.actionmenu5,
                R.id.actionmenu90, R.id.actionmenu30, R.id.actionmenu100);
    }
}
