package in.daltanor.www.bplremote;

import android.support.v7.app.AppCompatActivity;

public class Remfrag14Test extends RemoteScreenTest {

    @Override
    Class<? extends AppCompatActivity> screen() {
        return remfrag14.class;
    }

    @Override
    int address() {
        return 14;
    }

    @Override
    int[][] presses() {
        return new int[][] {{R.id.power, 0}, {R.id.pow, 49}};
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
        return new int[] {R.id.action_vibrateon, R.id.del, R.id.action_buyremote, R.id.action_buymovies, R.id.action_contactus, R.id.action_buycoffee, R.id.action_home, R.id.action_exit, R.id.noads, R.id.action_email, R.id.action_share};
    }
}
