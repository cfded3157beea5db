/*
 * Activity that turns a fixed set of stored code strings into infrared transmissions, one per
 * button in its layout. onCreate reads the vibration setting, adds and loads a banner ad, then
 * runs each button's string through parseSignal and attaches an IrButtonListener holding the
 * resulting IrSignal. A tap vibrates when enabled, then sends that frequency and pattern through
 * ConsumerIrManager, or shows RemoteButtonsFragment when the device reports no emitter. The
 * options menu opens other activities, feedback, sharing and store pages, and toggles vibrateOn,
 * which the listeners read on every tap. onPause hands this class and a preferences editor to
 * Helpers.putClassName, and onDestroy releases the ad.
 */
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

import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.menu.MenuBuilder;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import app.remote.ads.RemoteButtonsFragment;
import app.common.util.support.Helpers;
import app.text.EncodedStringTable;

import java.util.ArrayList;

/**
 * The click listeners and menu handlers read this activity's public fields, so onCreate must
 * assign those fields before any user input can reach them.
 */
public class remfrag13 extends AppCompatActivity {
    /**
     * Created in onCreate and destroyed in onDestroy, so it is null before onCreate has reached
     * the banner setup.
     */
    public AdView adView;

    /**
     * Set to this activity in onCreate; both menu dialogs are built with it, so they rely on
     * onCreate having run first.
     */
    public Context context;

    /**
     * Looked up in onCreate before any listener is attached; each tap asks it whether an emitter
     * exists before transmitting.
     */
    public ConsumerIrManager irManager;

    public Vibrator vibrator;
    /**
     * Loaded from shared preferences in onCreate with a default of true, flipped by the vibrate
     * menu item, and read by every IrButtonListener at click time, so a change takes effect on the
     * next tap without rebuilding the listeners.
     */
    public boolean vibrateOn;

    // Resolves the string entries 653 to 703 when the class is loaded.
    static {
        EncodedStringTable.decodeString(653);
        EncodedStringTable.decodeString(654);
        EncodedStringTable.decodeString(655);
        EncodedStringTable.decodeString(656);
        EncodedStringTable.decodeString(657);
        EncodedStringTable.decodeString(658);
        EncodedStringTable.decodeString(659);
        EncodedStringTable.decodeString(660);
        EncodedStringTable.decodeString(661);
        EncodedStringTable.decodeString(662);
        EncodedStringTable.decodeString(663);
        EncodedStringTable.decodeString(664);
        EncodedStringTable.decodeString(665);
        EncodedStringTable.decodeString(666);
        EncodedStringTable.decodeString(667);
        EncodedStringTable.decodeString(668);
        EncodedStringTable.decodeString(669);
        EncodedStringTable.decodeString(670);
        EncodedStringTable.decodeString(671);
        EncodedStringTable.decodeString(672);
        EncodedStringTable.decodeString(673);
        EncodedStringTable.decodeString(674);
        EncodedStringTable.decodeString(675);
        EncodedStringTable.decodeString(676);
        EncodedStringTable.decodeString(677);
        EncodedStringTable.decodeString(678);
        EncodedStringTable.decodeString(679);
        EncodedStringTable.decodeString(680);
        EncodedStringTable.decodeString(681);
        EncodedStringTable.decodeString(682);
        EncodedStringTable.decodeString(683);
        EncodedStringTable.decodeString(684);
        EncodedStringTable.decodeString(685);
        EncodedStringTable.decodeString(686);
        EncodedStringTable.decodeString(687);
        EncodedStringTable.decodeString(688);
        EncodedStringTable.decodeString(689);
        EncodedStringTable.decodeString(690);
        EncodedStringTable.decodeString(691);
        EncodedStringTable.decodeString(692);
        EncodedStringTable.decodeString(693);
        EncodedStringTable.decodeString(694);
        EncodedStringTable.decodeString(695);
        EncodedStringTable.decodeString(696);
        EncodedStringTable.decodeString(697);
        EncodedStringTable.decodeString(698);
        EncodedStringTable.decodeString(699);
        EncodedStringTable.decodeString(700);
        EncodedStringTable.decodeString(701);
        EncodedStringTable.decodeString(702);
        EncodedStringTable.decodeString(703);
    }

    /**
     * The lint suppression covers MenuBuilder.setOptionalIconsVisible, a restricted
     * support-library call.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflator = getMenuInflater();
        inflator.inflate(R.menu.main, menu);

        // Only the support library's MenuBuilder exposes setOptionalIconsVisible, so the call is
        // guarded by the type check and skipped for any other Menu; it makes icons show beside
        // items in the overflow list.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        // R.menu.main must contain R.id.vibrate, because findItem returns null otherwise and the
        // next line would throw. The check mark can mirror vibrateOn here because the options menu
        // is created after onCreate has loaded it.
        menuItem = menu.findItem(R.id.vibrate);
        menuItem.setChecked(vibrateOn);
        // Returning true lets the menu be displayed.
        return true;
    }

    /**
     * Refers to the vibrate item once the menu has been created; it stays null until then.
     */
    public MenuItem menuItem;
    /**
     * Bound to one precomputed IrSignal, so the string parsing happens once in onCreate instead of
     * on every tap.
     */
    public class IrButtonListener implements View.OnClickListener {
        public final IrSignal signal;

        public IrButtonListener(IrSignal signal) {
            this.signal = signal;
        }

        @Override
        public void onClick(View v) {

            // A 50 ms pulse gives haptic feedback; with vibration off, cancel() stops any
            // vibration still running.
            if (vibrateOn) {vibrator.vibrate(50);}
            else {vibrator.cancel();}

            // ConsumerIrManager.transmit takes the carrier frequency in hertz and alternating on
            // and off durations in microseconds, which is the form parseSignal produces.
            if (irManager.hasIrEmitter()) {
                irManager.transmit(signal.frequency, signal.pattern);
            }

            // With no emitter nothing is sent; RemoteButtonsFragment is shown as a dialog under
            // the tag from string entry 569 instead.
            if (!irManager.hasIrEmitter()) {

                RemoteButtonsFragment dialogFragment = new RemoteButtonsFragment();
                dialogFragment.show(getSupportFragmentManager(), EncodedStringTable.decodeString(569));
            }

        }
    }

    /**
     * The string is split into tokens by Helpers.toList. The first token is discarded, the second
     * goes through Helpers.parseValue and Helpers.scaleValue to give the carrier frequency, and
     * each token after that becomes one pattern entry. Fewer than two tokens makes remove(0) throw
     * IndexOutOfBoundsException, and since onCreate calls this for each button, one such string
     * stops the activity from starting.
     */
    public final IrSignal parseSignal(String signal) {
        ArrayList<String> splits = new ArrayList<>(Helpers.toList(650, signal));
        splits.remove(0);
        double irNumber = Helpers.parseValue(splits.remove(0), 16, splits, 0, 0);
        // The cast truncates toward zero, dropping any fraction; the result must be nonzero,
        // because the next line divides by it.
        int frequency = (int) Helpers.scaleValue(irNumber, irNumber, 0.241246, 1E6);
        // Integer division gives the length of one carrier cycle in whole microseconds. Example:
        // at 38000 Hz, 1000000 / 38000 = 26, with 26.3 truncated.
        int uSecPerIrCode=1000000/frequency;

        // Sized after both remove(0) calls, so there is exactly one slot per remaining token.
        int[] pattern = new int[splits.size()];
        for (int i = 0; i < splits.size(); i++) {
            // Each token is read as hexadecimal and counts carrier cycles; multiplying by the
            // cycle length turns it into microseconds. Example: token "0016" is 22 cycles, and 22
            // * 26 = 572 microseconds. A token that is not hex throws NumberFormatException.
            pattern[i] = uSecPerIrCode * Integer.parseInt(splits.get(i), 16);
        }
        return new IrSignal(frequency, pattern);
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // FLAG_SECURE blocks screenshots and screen recording of this window and blanks it in the
        // recent-apps preview; setting it before setContentView applies it from the first frame.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.rem_fragment13);

        // Relies on the theme supplying an action bar, since getSupportActionBar returns null
        // without one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The service is cast to Vibrator; every tap uses it, either to vibrate or to cancel.
        vibrator = (Vibrator) getSystemService(EncodedStringTable.decodeString(570));

        // Assigned before the menu can open, because both menu dialogs are constructed with this
        // field.
        context=this;

        SharedPreferences sharedPreferences = getSharedPreferences(EncodedStringTable.decodeString(571), MODE_PRIVATE);
        // When no value has been stored, the default of true turns vibration on.
        vibrateOn=sharedPreferences.getBoolean(EncodedStringTable.decodeString(572), true);

        (findViewById(R.id.button1)).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // A long press on button1 brings the action bar back after the rate menu item has
                // hidden it.
                getSupportActionBar().show();

                // Returning true consumes the long press. When the finger lifts, the normal click
                // does not run, so button1 does not also transmit its code after a long press.
                return true;
            }
        });

        // The Audience Network AdView takes the placement string from entry 573 and a fixed 50 dp
        // banner height; it is added to banner_container and then loaded.
        adView = new AdView(this, EncodedStringTable.decodeString(573), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container);

        adContainer.addView(adView);

        adView.loadAd();

        // Assigned before the click listeners below are attached, so no tap can reach a listener
        // while this is still unset.
        irManager = (ConsumerIrManager) getSystemService(EncodedStringTable.decodeString(574));

            (findViewById(R.id.button1)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(575))));
            (findViewById(R.id.button2)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(576))));
            (findViewById(R.id.button3)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(577))));
            (findViewById(R.id.button24)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(578))));
            (findViewById(R.id.button25)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(579))));
            (findViewById(R.id.button23)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(580))));
            (findViewById(R.id.buttondg)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(581))));
            (findViewById(R.id.buttond_g)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(582))));
            (findViewById(R.id.buttondg_)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(583))));
            (findViewById(R.id.buttond_g_)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(584))));
            (findViewById(R.id.button10)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(585))));
            (findViewById(R.id.button11)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(586))));
            (findViewById(R.id.button9)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(587))));
            (findViewById(R.id.back)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(588))));
            (findViewById(R.id.button19)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(589))));
            (findViewById(R.id.button22)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(590))));
            (findViewById(R.id.button21)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(591))));
            (findViewById(R.id.button12)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(592))));
            (findViewById(R.id.buttonu)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(593))));
            (findViewById(R.id.buttonm)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(594))));
            (findViewById(R.id.buttonp)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(595))));
            (findViewById(R.id.button20)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(596))));
            (findViewById(R.id.buttonl)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(597))));
            (findViewById(R.id.buttond)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(598))));
            (findViewById(R.id.buttonr)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(599))));
            (findViewById(R.id.buttone)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(600))));
            (findViewById(R.id.button16)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(601))));
            (findViewById(R.id.button13)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(602))));
            (findViewById(R.id.button17)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(603))));
            (findViewById(R.id.button6)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(604))));
            (findViewById(R.id.button4)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(605))));
            (findViewById(R.id.button8)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(606))));
            (findViewById(R.id.button14)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(607))));
            (findViewById(R.id.button5)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(608))));
            (findViewById(R.id.button15)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(609))));
            (findViewById(R.id.button7)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(610))));
            (findViewById(R.id.butt)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(611))));
            (findViewById(R.id.buttone_)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(612))));
            (findViewById(R.id.butt_e)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(613))));
            (findViewById(R.id.buttoni)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(614))));
            (findViewById(R.id.a)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(615))));
            (findViewById(R.id.b)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(616))));
            (findViewById(R.id.buttonh)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(617))));
            (findViewById(R.id.buttonc)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(618))));
            (findViewById(R.id.buttono)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(619))));
            (findViewById(R.id.buttons)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(620))));
            (findViewById(R.id.button18)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(621))));
            (findViewById(R.id.button26)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(622))));
            (findViewById(R.id.button27)).setOnClickListener(new IrButtonListener(parseSignal(EncodedStringTable.decodeString(623))));

    }

    /**
     * The ad is destroyed before super.onDestroy, while the activity still exists; the null check
     * covers adView never having been assigned.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Holder for one button's carrier frequency in hertz and its on/off pattern in microseconds.
     * The constructor is private, but the enclosing activity can still call it, and parseSignal is
     * the only place that does; the fields are final, but the array's contents can still be
     * changed in place.
     */
    public class IrSignal {
        public final int frequency;
        public final int[] pattern;

        private IrSignal(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    /**
     * Handled ids return true to mark the selection consumed; any other id goes to the superclass.
     */
    @SuppressWarnings("DuplicateBranchesInSwitch")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {

            case R.id.recovery:
                // A variable declared in one case is in scope for the whole switch block, so the
                // later cases assign intent without redeclaring it, each setting it before use.
                Intent intent=new Intent(this, AddUser.class);
                startActivity(intent);
                return true;

            case R.id.buycoffee:
                intent=new Intent(this, buycoffee.class);
                startActivity(intent);
                return true;

            case R.id.feedback:
                // The intent gets action entry 632, further setup from Helpers.applyToIntent, a
                // one-element string array under extra key 635 and another extra added through
                // Helpers, then goes through a chooser titled with entry 639 so the user picks the
                // app.
                intent=new Intent(EncodedStringTable.decodeString(632));
                Helpers.applyToIntent(633, intent);
                String[] reciver={EncodedStringTable.decodeString(634)};
                intent.putExtra(EncodedStringTable.decodeString(635), reciver);
                Helpers.putIntentExtra(637, intent, EncodedStringTable.decodeString(636), 638);
                startActivity(Intent.createChooser(intent, EncodedStringTable.decodeString(639)));
                return true;

            case R.id.rate:
                // After a long toast the action bar is hidden; a long press on button1 shows it
                // again.
                Toast.makeText(this, EncodedStringTable.decodeString(631), Toast.LENGTH_LONG).show();

                getSupportActionBar().hide();

                return true;

            case R.id.action_buy:

                // Built with the context field, which onCreate has set to this activity; each of
                // its three buttons starts a different activity.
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

                // Same layout as the previous case: three buttons, each starting one activity.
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
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // first intent, and the catch then retries with the action and URI from entries
                // 629 and 630 plus this app's package name; if that also has no handler, the
                // exception propagates.
                try {
                    goToMarket = new Intent(EncodedStringTable.decodeString(627), Uri.parse(EncodedStringTable.decodeString(628) + getPackageName()));
                    startActivity(goToMarket);

                } catch (android.content.ActivityNotFoundException ignored) {
                    goToMarket = new Intent(EncodedStringTable.decodeString(629), Uri.parse(EncodedStringTable.decodeString(630) + getPackageName()));
                    startActivity(goToMarket);
                }

                return true;

            case R.id.colorAccent:

                intent = new Intent(this, MainActivity.class);
                startActivity(intent);

                return true;

            case R.id.share:

                // The shared text is built from this app's package name, string entries and
                // Helpers calls, then offered through a chooser titled with entry 649.
                intent = new Intent(EncodedStringTable.decodeString(640));
                String url= getApplicationContext().getPackageName();
                String shareString;
                EncodedStringTable.decodeString(641);

                try {
                    shareString = EncodedStringTable.decodeString(642)+url;
                } catch (android.content.ActivityNotFoundException ignored) {
                    shareString= Helpers.appendToBuilder(643, new StringBuilder(), url);
                }

                shareString = Helpers.appendToBuilder(645, Helpers.startText(644, intent), shareString);

                Helpers.putIntentExtras(647, intent, EncodedStringTable.decodeString(646), 648, shareString);
                startActivity(Intent.createChooser(intent, EncodedStringTable.decodeString(649)));

                return true;

            case R.id.vibrate:

                // The item's own checked state decides the new value; onCreateOptionsMenu seeded
                // it from vibrateOn, so the two start out equal.
                SharedPreferences sharedPreferences=getSharedPreferences(EncodedStringTable.decodeString(624), MODE_PRIVATE);
                SharedPreferences.Editor editor=sharedPreferences.edit();

                if (item.isChecked()) {
                    item.setChecked(false);
                    vibrateOn=false;

                    editor.putBoolean(EncodedStringTable.decodeString(625), false);

                } else {
                    item.setChecked(true);
                    vibrateOn=true;

                    editor.putBoolean(EncodedStringTable.decodeString(626), true);
                }
                // apply() updates the in-memory preferences at once and writes to storage in the
                // background, so the menu does not wait on disk.
                editor.apply();

                return true;

            case R.id.exit:

                // finish() closes only this activity; onPause and onDestroy then run as usual.
                finish();

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs each time the activity leaves the foreground: after super.onPause, an editor on
     * preferences file 651 is passed with this class and key 652 to Helpers.putClassName.
     */
    @Override
    public void onPause() {

        super.onPause();

        SharedPreferences preferences;
        preferences = getSharedPreferences(EncodedStringTable.decodeString(651), MODE_PRIVATE);
        SharedPreferences.Editor ed;
        ed = preferences.edit();
        Helpers.putClassName(remfrag13.class, ed, EncodedStringTable.decodeString(652));
    }

}
