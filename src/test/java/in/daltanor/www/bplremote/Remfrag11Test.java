/*
 * Runs the shared remote-screen tests on remfrag11 at NEC address 11: power sends command 0,
 * previous command 43.
 */
package in.daltanor.www.bplremote;

public class Remfrag11Test extends RemoteScreenTest {

    public Remfrag11Test() {
        super(remfrag11.class, 11, new int[][] {{R.id.power, 0}, {R.id.previous, 43}}, R.id.power, R.id.bannerad,
                R.id.vibrate, R.id.reset, R.id.buy_offers, R.id.what_new, R.id.add_user, R.id.buycoffee,
                R.id.onetap, R.id.exit, R.id.rate, R.id.email_us, R.id.share);
    }
}
