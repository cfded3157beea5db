/*
 * Runs the shared remote-screen tests on remfrag14 at NEC address 14: power sends command 0, pow
 * command 49; menu ids follow the base class order.
 */
package in.daltanor.www.bplremote;

public class Remfrag14Test extends RemoteScreenTest {

    public Remfrag14Test() {
        super(remfrag14.class, 14, new int[][] {{R.id.power, 0}, {R.id.pow, 49}}, R.id.power, R.id.banner_container,
                R.id.action_vibrateon, R.id.del, R.id.action_buyremote, R.id.action_buymovies,
                R.id.action_contactus, R.id.action_buycoffee, R.id.action_home, R.id.action_exit, R.id.noads,
                R.id.action_email, R.id.action_share);
    }
}
