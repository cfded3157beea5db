/*
 * Runs the shared remote-screen tests on remfrag1 at NEC address 1: f_33 sends command 0, f_5
 * command 33, and f_1 takes the long press.
 */
package in.daltanor.www.bplremote;

public class Remfrag1Test extends RemoteScreenTest {

    public Remfrag1Test() {
        super(remfrag1.class, 1, new int[][] {{R.id.f_33, 0}, {R.id.f_5, 33}}, R.id.f_1, R.id.native_ad_container1,
                R.id.toggle_vibrate, R.id.feedback, R.id.buy_offers, R.id.what_new, R.id.add_user,
                R.id.buy_coffee, R.id.onetap, R.id.back, R.id.rate_us, R.id.email_us, R.id.share_apps);
    }
}
