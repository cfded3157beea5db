package in.daltanor.www.bplremote;

import android.support.v7.app.AppCompatActivity;

public class Remfrag11Test extends RemoteScreenTest {

    @Override
    Class<? extends AppCompatActivity> screen() {
        return remfrag11.class;
    }

    @Override
    int address() {
        return 11;
    }

    @Override
    int[][] presses() {
        return new int[][] {{R.id.power, 0}, {R.id.previous, 43}};
    }

    @Override
    int powerButton() {
        return R.id.power;
    }

    @Override
    int adContainer() {
        return R.id.bannerad;
    }

    @Override
    int[] menuIds() {
        return new int[] {R.id.vibrate, R.id.reset, R.id.buy_offers, R.id.what_new, R.id.add_user, R.id.buycoffee, R.id.onetap, R.id.exit, R.id.rate, R.id.email_us, R.id.share};
    }
}
