package in.daltanor.www.bplremote;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import b.b.k.n;
import b.b.o.i.g_2;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import app.remote.ads.RemoteButtonsFragment;
import helpers.app.shared.common.AppHelpers;
import app.text.EncodedStringTable;

import java.util.ArrayList;

public class remfrag13 extends n {
    public AdView adView;

    public Context context;

    public ConsumerIrManager irManager;

    public Vibrator vibrator;
    public boolean vibrateOn;

    // Resolves the string entries 653 to 703 when the class is loaded.
    static {
        EncodedStringTable.decode(653);
        EncodedStringTable.decode(654);
        EncodedStringTable.decode(655);
        EncodedStringTable.decode(656);
        EncodedStringTable.decode(657);
        EncodedStringTable.decode(658);
        EncodedStringTable.decode(659);
        EncodedStringTable.decode(660);
        EncodedStringTable.decode(661);
        EncodedStringTable.decode(662);
        EncodedStringTable.decode(663);
        EncodedStringTable.decode(664);
        EncodedStringTable.decode(665);
        EncodedStringTable.decode(666);
        EncodedStringTable.decode(667);
        EncodedStringTable.decode(668);
        EncodedStringTable.decode(669);
        EncodedStringTable.decode(670);
        EncodedStringTable.decode(671);
        EncodedStringTable.decode(672);
        EncodedStringTable.decode(673);
        EncodedStringTable.decode(674);
        EncodedStringTable.decode(675);
        EncodedStringTable.decode(676);
        EncodedStringTable.decode(677);
        EncodedStringTable.decode(678);
        EncodedStringTable.decode(679);
        EncodedStringTable.decode(680);
        EncodedStringTable.decode(681);
        EncodedStringTable.decode(682);
        EncodedStringTable.decode(683);
        EncodedStringTable.decode(684);
        EncodedStringTable.decode(685);
        EncodedStringTable.decode(686);
        EncodedStringTable.decode(687);
        EncodedStringTable.decode(688);
        EncodedStringTable.decode(689);
        EncodedStringTable.decode(690);
        EncodedStringTable.decode(691);
        EncodedStringTable.decode(692);
        EncodedStringTable.decode(693);
        EncodedStringTable.decode(694);
        EncodedStringTable.decode(695);
        EncodedStringTable.decode(696);
        EncodedStringTable.decode(697);
        EncodedStringTable.decode(698);
        EncodedStringTable.decode(699);
        EncodedStringTable.decode(700);
        EncodedStringTable.decode(701);
        EncodedStringTable.decode(702);
        EncodedStringTable.decode(703);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflator = getMenuInflater();
        inflator.inflate(R.menu.main, menu);

        if (menu instanceof g_2) {
            ((g_2) menu).t_2 = true;
        }
        // Kept in a field so the checkbox state follows vibrateOn as read from preferences in
        // onCreate.
        menuItem = menu.findItem(R.id.vibrate);
        menuItem.setChecked(vibrateOn);
        return true;
    }

    public MenuItem menuItem;
    /**
     * Sends one prebuilt IR code when its button is tapped. The code is parsed once in onCreate,
     * not on each tap.
     */
    public class IrButtonListener implements View.OnClickListener {
        public final IrSignal signal;

        public IrButtonListener(IrSignal signal) {
            this.signal = signal;
        }

        @Override
        public void onClick(View v) {

            // Gives a 50 ms buzz per tap when vibration is enabled. Otherwise it stops any
            // vibration still running.
            if (vibrateOn) {vibrator.vibrate(50);}
            else {vibrator.cancel();}

            // Without an IR emitter nothing is sent. A dialog is shown instead, so every tap still
            // gives visible feedback.
            if (irManager.hasIrEmitter()) {
                irManager.transmit(signal.frequency, signal.pattern);
            }

            if (!irManager.hasIrEmitter()) {

                RemoteButtonsFragment dialogFragment = new RemoteButtonsFragment();
                dialogFragment.show(h(), EncodedStringTable.decode(569));
            }

        }
    }

    /**
     * Turns a space-separated code string into a carrier frequency in Hz and a pattern of on/off
     * durations in microseconds. The result becomes the listener's signal.
     */
    public final IrSignal parseSignal(String signal) {
        // The tokens are copied into a new list, so the removals below change only this list.
        ArrayList<String> splits = new ArrayList<>(AppHelpers.tokens(650, signal));
        // The first token is dropped unused. The string needs at least two tokens, or this removal
        // or the next one throws IndexOutOfBoundsException.
        splits.remove(0);
        double irNumber;
        // The second token, read in base 16, is the basis of the carrier frequency. Once both
        // removals are done, splits holds only the burst lengths.
        double irNumberCopy = irNumber = AppHelpers.readNumber(splits.remove(0), 16, splits, 0, 0);
        int frequency = (int) AppHelpers.computeFrequency(irNumber, irNumberCopy, 0.241246, 1E6);
        // Integer division truncates. At 38000 Hz this gives 26 µs instead of 26.3, so long
        // patterns come out slightly short. A frequency of 0 throws ArithmeticException here.
        int uSecPerIrCode=1000000/frequency;

        int[] pattern = new int[splits.size()];
        for (int i = 0; i < splits.size(); i++) {
            // Each remaining token is a hex count of carrier cycles, turned into microseconds for
            // ConsumerIrManager.transmit. At 38000 Hz, "0010" (16 cycles) becomes 16 * 26 = 416
            // µs. A token that is not hex throws NumberFormatException.
            pattern[i] = uSecPerIrCode * Integer.parseInt(splits.get(i), 16);
        }
        return new IrSignal(frequency, pattern);
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // FLAG_SECURE keeps this window out of screenshots and off non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.rem_fragment13);

        m().c(true);

        vibrator = (Vibrator) getSystemService(EncodedStringTable.decode(570));

        context=this;

        SharedPreferences sharedPreferences = getSharedPreferences(EncodedStringTable.decode(571), MODE_PRIVATE);
        // Vibration defaults to on when no value has been saved yet.
        vibrateOn=sharedPreferences.getBoolean(EncodedStringTable.decode(572), true);

        (findViewById(R.id.button1)).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                m().i();

                // Returning false leaves the long press unconsumed. When the finger lifts, the
                // normal click still runs, so button1 also transmits its code after a long press.
                return false;
            }
        });

        // The banner is added to its container before loadAd, so it has a place in the layout once
        // the ad arrives.
        adView = new AdView(this, EncodedStringTable.decode(573), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

        adContainer.addView(adView);

        adView.loadAd();

        // This must be set before any listener below can fire, since every tap reads irManager.
        irManager = (ConsumerIrManager) getSystemService(EncodedStringTable.decode(574));

            (findViewById(R.id.button1)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(575))));
            (findViewById(R.id.button2)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(576))));
            (findViewById(R.id.button3)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(577))));
            (findViewById(R.id.button24)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(578))));
            (findViewById(R.id.button25)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(579))));
            (findViewById(R.id.button23)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(580))));
            (findViewById(R.id.buttondg)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(581))));
            (findViewById(R.id.buttond_g)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(582))));
            (findViewById(R.id.buttondg_)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(583))));
            (findViewById(R.id.buttond_g_)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(584))));
            (findViewById(R.id.button10)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(585))));
            (findViewById(R.id.button11)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(586))));
            (findViewById(R.id.button9)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(587))));
            (findViewById(R.id.back)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(588))));
            (findViewById(R.id.button19)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(589))));
            (findViewById(R.id.button22)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(590))));
            (findViewById(R.id.button21)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(591))));
            (findViewById(R.id.button12)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(592))));
            (findViewById(R.id.buttonu)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(593))));
            (findViewById(R.id.buttonm)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(594))));
            (findViewById(R.id.buttonp)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(595))));
            (findViewById(R.id.button20)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(596))));
            (findViewById(R.id.buttonl)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(597))));
            (findViewById(R.id.buttond)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(598))));
            (findViewById(R.id.buttonr)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(599))));
            (findViewById(R.id.buttone)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(600))));
            (findViewById(R.id.button16)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(601))));
            (findViewById(R.id.button13)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(602))));
            (findViewById(R.id.button17)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(603))));
            (findViewById(R.id.button6)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(604))));
            (findViewById(R.id.button4)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(605))));
            (findViewById(R.id.button8)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(606))));
            (findViewById(R.id.button14)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(607))));
            (findViewById(R.id.button5)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(608))));
            (findViewById(R.id.button15)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(609))));
            (findViewById(R.id.button7)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(610))));
            (findViewById(R.id.butt)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(611))));
            (findViewById(R.id.buttone_)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(612))));
            (findViewById(R.id.butt_e)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(613))));
            (findViewById(R.id.buttoni)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(614))));
            (findViewById(R.id.a)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(615))));
            (findViewById(R.id.b)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(616))));
            (findViewById(R.id.buttonh)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(617))));
            (findViewById(R.id.buttonc)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(618))));
            (findViewById(R.id.buttono)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(619))));
            (findViewById(R.id.buttons)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(620))));
            (findViewById(R.id.button18)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(621))));
            (findViewById(R.id.button26)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(622))));
            (findViewById(2131296692)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decode(623))));

    }

    @Override
    public void onDestroy() {
        // adView stays null if onCreate failed before creating it, so the check avoids a
        // NullPointerException on teardown. The ad is released before the activity itself is torn
        // down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Holds one ready-to-send code. The frequency is in Hz. The pattern alternates on and off
     * times in microseconds, starting with on, and ConsumerIrManager.transmit expects exactly that
     * form. The array is kept as given, so it must not be changed after construction.
     */
    public class IrSignal {
        public final int frequency;
        public final int[] pattern;

        private IrSignal(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    @SuppressWarnings("DuplicateBranchesInSwitch")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {

            case R.id.recovery:
                Intent intent=new Intent(this, AddUser.class);
                startActivity(intent);
                return true;

            case R.id.buycoffee:
                intent=new Intent(this, buycoffee.class);
                startActivity(intent);
                return true;

            case R.id.feedback:
                intent=new Intent(EncodedStringTable.decode(632));
                AppHelpers.configureIntent(633, intent);
                String[] reciver={EncodedStringTable.decode(634)};
                intent.putExtra(EncodedStringTable.decode(635), reciver);
                AppHelpers.addExtras(637, intent, EncodedStringTable.decode(636), 638);
                // A chooser lets the user pick the app for the feedback message and does not
                // depend on a default handler.
                startActivity(Intent.createChooser(intent, EncodedStringTable.decode(639)));
                return true;

            case R.id.rate:
                Toast.makeText(this, EncodedStringTable.decode(631), Toast.LENGTH_LONG).show();

                m().e();

                return true;

            case R.id.action_buy:

                final Dialog dialogForTv= new Dialog(context);

                dialogForTv.setContentView(R.layout.fragment_remotetype);
                Button tv= dialogForTv.findViewById(R.id.dialog_ok2);
                Button tvbox= dialogForTv.findViewById(R.id.dialog_ok23);
                Button other= dialogForTv.findViewById(R.id.dialog_ok24);

                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(getApplicationContext(), buyremote.class);
                        startActivity(intent);
                    }
                });
                tvbox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), buyftabox.class);
                        startActivity(intent);
                    }
                });
                other.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), buyshop.class);
                        startActivity(intent);
                    }
                });

                dialogForTv.show();

                return true;

            case R.id.buyOptions:

                final Dialog dialog= new Dialog(context);

                dialog.setContentView(R.layout.buy_options_fragment);
                Button buyMovies= dialog.findViewById(R.id.dialog_ok5);
                Button buyShows= dialog.findViewById(R.id.dialog_ok6);
                Button buyGuide= dialog.findViewById(R.id.dialog_ok7);

                buyMovies.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(getApplicationContext(), buymovies.class);
                        startActivity(intent);
                    }
                });
                buyShows.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), buytvshows.class);
                        startActivity(intent);
                    }
                });
                buyGuide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), buytvguide.class);
                        startActivity(intent);
                    }
                });

                dialog.show();

                return true;

            case R.id.app:
                Intent goToMarket;
                // The first intent is tried first. If no app can handle it,
                // ActivityNotFoundException triggers the second one, which targets the same
                // package name.
                try {
                    goToMarket = new Intent(EncodedStringTable.decode(627), Uri.parse(EncodedStringTable.decode(628) + getPackageName()));
                    startActivity(goToMarket);

                } catch (android.content.ActivityNotFoundException ignored) {
                    goToMarket = new Intent(EncodedStringTable.decode(629), Uri.parse(EncodedStringTable.decode(630) + getPackageName()));
                    startActivity(goToMarket);
                }

                return true;

            case R.id.colorAccent:

                intent = new Intent(this, MainActivity.class);
                startActivity(intent);

                return true;

            case R.id.share:

                intent = new Intent(EncodedStringTable.decode(640));
                String url= getApplicationContext().getPackageName();
                String shareString;
                EncodedStringTable.decode(641);

                try {
                    shareString = EncodedStringTable.decode(642)+url;
                } catch (android.content.ActivityNotFoundException ignored) {
                    shareString= AppHelpers.buildText(643, new StringBuilder(), url);
                }

                shareString = AppHelpers.composeText(645, AppHelpers.readIntent(644, intent), shareString);

                AppHelpers.addTextExtras(647, intent, EncodedStringTable.decode(646), 648, shareString);
                startActivity(Intent.createChooser(intent, EncodedStringTable.decode(649)));

                return true;

            case R.id.vibrate:

                SharedPreferences sharedPreferences=getSharedPreferences(EncodedStringTable.decode(624), MODE_PRIVATE);
                SharedPreferences.Editor editor=sharedPreferences.edit();

                // Flips the current checked state. The menu check, the field and the stored
                // preference are all changed together, so they stay in step.
                if (item.isChecked()) {
                    item.setChecked(false);
                    vibrateOn=false;

                    editor.putBoolean(EncodedStringTable.decode(625), false);

                } else {
                    item.setChecked(true);
                    vibrateOn=true;

                    editor.putBoolean(EncodedStringTable.decode(626), true);
                }
                // apply writes in the background. The new vibrateOn value takes effect at once
                // through the field, not the preference.
                editor.apply();

                return true;

            case R.id.exit:

                // Ends only this activity. Other activities in the task stay.
                finish();

                return true;
        }

        // Any menu item not handled above goes to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {

        super.onPause();

        SharedPreferences preferences;
        preferences = getSharedPreferences(EncodedStringTable.decode(651), MODE_PRIVATE);
        SharedPreferences.Editor ed;
        ed = preferences.edit();
        // Runs each time the screen leaves the foreground, after super.onPause.
        AppHelpers.putClass(remfrag13.class, ed, EncodedStringTable.decode(652));
    }

}
