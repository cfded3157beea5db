package in.daltanor.www.bplremote;

import android.support.v7.app.AppCompatActivity;

public class Remfrag12Test extends RemoteScreenTest {

    @Override
    Class<? extends AppCompatActivity> screen() {
        return remfrag12.class;
    }

    @Override
    int address() {
        return 12;
    }

    @Override
    int[][] presses() {
        return new int[][] {{R.id.power, 0}, {R.id.audio_p, 42}};
    }

    @Override
    int powerButton() {
        return R.id.power;
    }

    @Override
    int adContainer() {
        return R.id.banner_container;
    }

    @Override
    int[] menuIds() {
        return new int[] {R.id.nav_sound, R.id.reset, R.id.buyremote, R.id.movies, R.id.adduser, R.id.buycoffee, R.id.onetap, R.id.exit, R.id.rate, R.id.email_us, R.id.share};
    }
}
