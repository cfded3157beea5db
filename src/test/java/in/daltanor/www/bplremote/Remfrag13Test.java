package in.daltanor.www.bplremote;

import android.support.v7.app.AppCompatActivity;

public class Remfrag13Test extends RemoteScreenTest {

    @Override
    Class<? extends AppCompatActivity> screen() {
        return remfrag13.class;
    }

    @Override
    int address() {
        return 13;
    }

    @Override
    int[][] presses() {
        return new int[][] {{R.id.button1, 0}, {R.id.button27, 48}};
    }

    @Override
    int powerButton() {
        return R.id.button1;
    }

    @Override
    int adContainer() {
        return R.id.banner_container;
    }

    @Override
    int[] menuIds() {
        return new int[] {R.id.vibrate, R.id.rate, R.id.action_buy, R.id.buyOptions, R.id.recovery, R.id.buycoffee, R.id.colorAccent, R.id.exit, R.id.app, R.id.feedback, R.id.share};
    }
}
