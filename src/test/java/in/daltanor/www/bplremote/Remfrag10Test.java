/*
 * Runs the shared remote-screen tests on remfrag10 at NEC address 10, where btn1 sends command 0
 * and btn44 command 43.
 */
package in.daltanor.www.bplremote;

public class Remfrag10Test extends RemoteScreenTest {

    public Remfrag10Test() {
        super(remfrag10.class, 10, new int[][] {{R.id.btn1, 0}, {R.id.btn44, 43}}, R.id.btn1, R.id.remoteads,
                R.id.enablevibrate, R.id.restartremoteapp, R.id.remotestore, R.id.moviestore, R.id.adduser,
                R.id.buypro, R.id.normalversion, R.id.backtoallremoes, R.id.rate_us, R.id.shareapp,
                R.id.shareapp10);
    }
}
