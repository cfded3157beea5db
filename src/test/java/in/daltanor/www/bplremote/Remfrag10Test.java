package in.daltanor.www.bplremote;

import android.support.v7.app.AppCompatActivity;

public class Remfrag10Test extends RemoteScreenTest {

    @Override
    Class<? extends AppCompatActivity> screen() {
        return remfrag10.class;
    }

    @Override
    int address() {
        return 10;
    }

    @Override
    int[][] presses() {
        return new int[][] {{R.id.btn1, 0}, {R.id.btn44, 43}};
    }

    @Override
    int powerButton() {
        return R.id.btn1;
    }

    @Override
    int adContainer() {
        return R.id.remoteads;
    }

    @Override
    int[] menuIds() {
        return new int[] {R.id.enablevibrate, R.id.restartremoteapp, R.id.remotestore, R.id.moviestore, R.id.adduser, R.id.buypro, R.id.normalversion, R.id.backtoallremoes, R.id.rate_us, R.id.shareapp, R.id.shareapp10};
    }
}
