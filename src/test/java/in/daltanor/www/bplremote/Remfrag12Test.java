/*
 * Runs the shared remote-screen tests on remfrag12 at NEC address 12: power sends command 0,
 * audio_p command 42.
 */
package in.daltanor.www.bplremote;

public class Remfrag12Test extends RemoteScreenTest {

    public Remfrag12Test() {
        super(remfrag12.class, 12, new int[][] {{R.id.power, 0}, {R.id.audio_p, 42}}, R.id.power, R.id.banner_container,
                R.id.nav_sound, R.id.reset, R.id.buyremote, R.id.movies, R.id.adduser, R.id.buycoffee,
                R.id.onetap, R.id.exit, R.id.rate, R.id.email_us, R.id.share);
    }
}
