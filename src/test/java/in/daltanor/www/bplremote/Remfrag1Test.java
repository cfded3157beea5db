package in.daltanor.www.bplremote;

import android.support.v7.app.AppCompatActivity;

public class Remfrag1Test extends RemoteScreenTest {

    @Override
    Class<? extends AppCompatActivity> screen() {
        return remfrag1.class;
    }

    @Override
    int address() {
        return 1;
    }

    @Override
    int[][] presses() {
        return new int[][] {{R.id.f_33, 0}, {R.id.f_5, 33}};
    }

    @Override
    int powerButton() {
        return R.id.f_1;
    }

    @Override
    int adContainer() {
        return R.id.native_ad_container1;
    }

    @Override
    int[] menuIds() {
        return new int[] {R.id.toggle_vibrate, R.id.feedback, R.id.buy_offers, R.id.what_new, R.id.add_user, R.id.buy_coffee, R.id.onetap, R.id.back, R.id.rate_us, R.id.email_us, R.id.share_apps};
    }
}
