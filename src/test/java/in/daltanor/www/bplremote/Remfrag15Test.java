package in.daltanor.www.bplremote;

import android.support.v7.app.AppCompatActivity;

public class Remfrag15Test extends RemoteScreenTest {

    @Override
    Class<? extends AppCompatActivity> screen() {
        return remfrag15.class;
    }

    @Override
    int address() {
        return 15;
    }

    @Override
    int[][] presses() {
        return new int[][] {{R.id.buttonpower, 0}, {R.id.buttonfast, 44}};
    }

    @Override
    int powerButton() {
        return R.id.buttonpower;
    }

    @Override
    int adContainer() {
        return R.id.banner_container;
    }

    @Override
    int[] menuIds() {
        return new int[] {R.id.action_vibrate, R.id.actionmenu20, R.id.actionmenu10, R.id.actionmenu11, R.id.actionmenu111, R.id.actionmenu121, R.id.actionmenu60, R.id.actionmenu5, R.id.actionmenu90, R.id.actionmenu30, R.id.actionmenu100};
    }
}
