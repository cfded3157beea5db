/*
 * Runs a screen of infrared remote buttons. onCreate loads the vibration setting, mounts a banner
 * ad and gets the ConsumerIrManager, then gives each button an IrClickListener that holds an
 * IrSignal built by parseSignal from a string-table entry. A click vibrates or cancels vibration
 * according to vibrateEnabled, then either transmits the signal's frequency and pattern or, when
 * no IR emitter is reported, shows a RemoteButtonsFragment. The options menu opens purchase
 * dialogs and email, store and share intents, and toggles vibration, saving the choice to
 * SharedPreferences. It can also hide the action bar, which a long press on the power button shows
 * again, while onPause passes this class to Helpers and onDestroy releases the ad view.
 */
package in.daltanor.www.bplremote;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.menu.MenuBuilder;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import app.common.util.support.Helpers;
import app.remote.ads.RemoteButtonsFragment;
import app.text.EncodedStringTable;

import java.util.ArrayList;

/**
 * Extends AppCompatActivity because the code relies on getSupportActionBar for hiding and showing
 * the bar and on getSupportFragmentManager for the no-emitter dialog.
 */
public class remfrag15 extends AppCompatActivity {
    /**
     * Obtained in onCreate from getSystemService and cast. Each IrClickListener either vibrates it
     * for 50 ms or cancels any running vibration, and it reads the field without a null check.
     */
    public Vibrator vibrator;
    /**
     * Set in onCreateOptionsMenu to the vibrate menu entry, and its checked state starts from
     * vibrateEnabled.
     */
    public MenuItem vibrateItem;
    /**
     * Shared between the menu toggle, which writes and saves it, and every IrClickListener, which
     * reads it on each click. onCreate loads it with a default of true, so vibration is on when
     * nothing has been stored.
     */
    public boolean vibrateEnabled;
    /**
     * Holds this activity, assigned in onCreate, and both purchase dialogs use it as their
     * context.
     */
    public Context context;
    /**
     * Created and loaded in onCreate. onDestroy checks it for null before destroying it, so a
     * destroy that comes before the assignment does not throw.
     */
    public AdView adView;

    // Decodes string table entries 921-967 when the class is loaded.
    static {
        EncodedStringTable.decodeString(921);
        EncodedStringTable.decodeString(922);
        EncodedStringTable.decodeString(923);
        EncodedStringTable.decodeString(924);
        EncodedStringTable.decodeString(925);
        EncodedStringTable.decodeString(926);
        EncodedStringTable.decodeString(927);
        EncodedStringTable.decodeString(928);
        EncodedStringTable.decodeString(929);
        EncodedStringTable.decodeString(930);
        EncodedStringTable.decodeString(931);
        EncodedStringTable.decodeString(932);
        EncodedStringTable.decodeString(933);
        EncodedStringTable.decodeString(934);
        EncodedStringTable.decodeString(935);
        EncodedStringTable.decodeString(936);
        EncodedStringTable.decodeString(937);
        EncodedStringTable.decodeString(938);
        EncodedStringTable.decodeString(939);
        EncodedStringTable.decodeString(940);
        EncodedStringTable.decodeString(941);
        EncodedStringTable.decodeString(942);
        EncodedStringTable.decodeString(943);
        EncodedStringTable.decodeString(944);
        EncodedStringTable.decodeString(945);
        EncodedStringTable.decodeString(946);
        EncodedStringTable.decodeString(947);
        EncodedStringTable.decodeString(948);
        EncodedStringTable.decodeString(949);
        EncodedStringTable.decodeString(950);
        EncodedStringTable.decodeString(951);
        EncodedStringTable.decodeString(952);
        EncodedStringTable.decodeString(953);
        EncodedStringTable.decodeString(954);
        EncodedStringTable.decodeString(955);
        EncodedStringTable.decodeString(956);
        EncodedStringTable.decodeString(957);
        EncodedStringTable.decodeString(958);
        EncodedStringTable.decodeString(959);
        EncodedStringTable.decodeString(960);
        EncodedStringTable.decodeString(961);
        EncodedStringTable.decodeString(962);
        EncodedStringTable.decodeString(963);
        EncodedStringTable.decodeString(964);
        EncodedStringTable.decodeString(965);
        EncodedStringTable.decodeString(966);
        EncodedStringTable.decodeString(967);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // setOptionalIconsVisible is a restricted support-library method, hence the SuppressLint.
        // The instanceof check skips the call for menus of any other type, which then show without
        // icons.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        // findItem returns null if main_menu has no action_vibrate entry, and the next line would
        // then throw.
        vibrateItem = menu.findItem(R.id.action_vibrate);
        vibrateItem.setChecked(vibrateEnabled);
        return true;
    }

    /**
     * Each handled item returns true to mark the selection consumed. The dialogs built here use
     * the context field, so onCreate must already have run.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Dialog dialog;

        switch (item.getItemId()) {
            case R.id.actionmenu10:
                // A new dialog is built on each selection. Each of its three buttons starts a
                // different activity through an explicit intent on the application context.
                dialog = new Dialog(context);
                dialog.setContentView(R.layout.buy_options_menu);

                Button buy_media_other = dialog.findViewById(R.id.buy_media_other);
                buy_media_other.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent in_shop = new Intent(getApplicationContext(), buyftabox.class);
                        startActivity(in_shop);

                    }
                });
                Button buy_media_new = dialog.findViewById(R.id.buy_media_new);
                buy_media_new.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent in_shop = new Intent(getApplicationContext(), buyremote.class);
                        startActivity(in_shop);

                    }
                });

                Button buy_other_items = dialog.findViewById(R.id.buy_other_items);
                buy_other_items.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent in_shop = new Intent(getApplicationContext(), buyshop.class);
                        startActivity(in_shop);

                    }
                });
                dialog.show();
                return true;

            case R.id.actionmenu11:
                // Same pattern as the first purchase dialog, with its own layout and three other
                // target activities.
                dialog = new Dialog(context);
                dialog.setContentView(R.layout.buy_options_menu1);

                Button buy_media_1 = dialog.findViewById(R.id.buy_media_1);
                buy_media_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent in_shop = new Intent(getApplicationContext(), buymovies.class);
                        startActivity(in_shop);

                    }
                });
                Button buy_media_2 = dialog.findViewById(R.id.buy_media_2);
                buy_media_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent in_shop = new Intent(getApplicationContext(), buytvshows.class);
                        startActivity(in_shop);

                    }
                });

                Button buy_media_3 = dialog.findViewById(R.id.buy_media_3);
                buy_media_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent in_shop = new Intent(getApplicationContext(), buytvguide.class);
                        startActivity(in_shop);

                    }
                });
                dialog.show();
                return true;

            case R.id.actionmenu20:
                // The toast is shown before getSupportActionBar().hide() runs.
                Toast.makeText(this, EncodedStringTable.decodeString(899), Toast.LENGTH_LONG).show();
                // Hides the bar that holds this menu, so the menu cannot be reached again until
                // the power button's long-press handler calls show().
                getSupportActionBar().hide();
                return true;

            case R.id.actionmenu30:
                // The action, a one-element String array extra and further extras added through
                // Helpers all come from string-table entries. createChooser makes the user pick
                // the handling app each time.
                Intent emailIntent = new Intent(EncodedStringTable.decodeString(900));
                Helpers.applyToIntent(901, emailIntent);
                String[] values = {EncodedStringTable.decodeString(902)};
                emailIntent.putExtra(EncodedStringTable.decodeString(903), values);
                Helpers.putIntentExtra(905, emailIntent, EncodedStringTable.decodeString(904), 906);
                startActivity(Intent.createChooser(emailIntent, EncodedStringTable.decodeString(907)));
                return true;

            case R.id.action_vibrate:
                // item.isChecked() is the state before this tap, so each selection flips it. The
                // menu check, the field and the stored boolean change together, and apply() writes
                // the preference in the background without blocking.
                SharedPreferences prefs = getSharedPreferences(EncodedStringTable.decodeString(892), MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                if (item.isChecked()) {
                    item.setChecked(false);
                    vibrateEnabled = false;
                    editor.putBoolean(EncodedStringTable.decodeString(893), false);
                } else {
                    item.setChecked(true);
                    vibrateEnabled = true;
                    editor.putBoolean(EncodedStringTable.decodeString(894), true);
                }
                editor.apply();
                return true;
            case R.id.actionmenu90:
                // The first intent is tried, and if no activity handles it,
                // ActivityNotFoundException switches to a second intent whose URI also ends with
                // the package name. The fallback startActivity sits outside the try, so if it too
                // has no handler the exception propagates.
                try {
                    Uri uri1 = Uri.parse(EncodedStringTable.decodeString(896) + getPackageName());
                    Intent goToMarket1 = new Intent(EncodedStringTable.decodeString(895), uri1);
                    startActivity(goToMarket1);
                } catch (ActivityNotFoundException e) {
                    Uri uri2 = Uri.parse(EncodedStringTable.decodeString(898) + getPackageName());
                    Intent goToMarket2 = new Intent(EncodedStringTable.decodeString(897), uri2);
                    startActivity(goToMarket2);
                }
                return true;
            case R.id.actionmenu100:
                // appLink starts as the package name and gets a string-table prefix. Helpers then
                // builds the share text from it, puts it in the intent as an extra, and the intent
                // is sent through a chooser.
                Intent shareIntent = new Intent(EncodedStringTable.decodeString(908));
                String appLink = getApplicationContext().getPackageName();
                EncodedStringTable.decodeString(909);
                try {
                    appLink = EncodedStringTable.decodeString(910) + appLink;
                } catch (ActivityNotFoundException e) {
                    appLink = Helpers.appendToBuilder(911, new StringBuilder(), appLink);
                }
                String shareText = Helpers.appendToBuilder(913, Helpers.startText(912, shareIntent), appLink);
                Helpers.putIntentExtras(915, shareIntent, EncodedStringTable.decodeString(914), 916, shareText);
                startActivity(Intent.createChooser(shareIntent, EncodedStringTable.decodeString(917)));
                return true;
            case R.id.actionmenu111:

                // Started with an explicit intent, so this activity stays on the back stack
                // beneath the new screen.
                Intent addUserIntent = new Intent(this, AddUser.class);
                startActivity(addUserIntent);
                return true;

            case R.id.actionmenu121:

                Intent coffeeIntent = new Intent(this, buycoffee.class);
                startActivity(coffeeIntent);
                return true;
            case R.id.actionmenu5:
                // Closes this activity and returns to whatever is below it on the back stack.
                finish();
                return true;
            case R.id.actionmenu60:
                // Starts MainActivity with no intent flags, so this activity remains on the back
                // stack beneath it.
                Intent homeIntent = new Intent(this, MainActivity.class);
                startActivity(homeIntent);
                return true;


            default:
                // Ids not listed here, including the up arrow enabled in onCreate, go to the
                // superclass.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Pairs a carrier frequency in hertz with alternating on and off durations in microseconds,
     * the two arguments ConsumerIrManager.transmit takes. The array is stored as given, and as an
     * inner class each instance keeps a reference to its activity.
     */
    public class IrSignal {
        public final int frequency;
        public final int[] pattern;

        public IrSignal(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    /**
     * One instance exists per button, each fixed to the IrSignal parsed in onCreate. It reads
     * vibrateEnabled, vibrator and irManager from the enclosing activity at click time, so a menu
     * toggle affects the very next click.
     */
    public class IrClickListener implements View.OnClickListener {
        public final IrSignal signal;

        public IrClickListener(IrSignal signal) {
            this.signal = signal;
        }

        @Override
        public void onClick(View v) {
            // With vibration off, cancel() stops any vibration still running from an earlier
            // click.
            if (vibrateEnabled) {
                vibrator.vibrate(50L);
            } else {
                vibrator.cancel();
            }
            // hasIrEmitter is queried in both conditions, so exactly one branch runs. A device
            // with an emitter transmits the signal, and any other device gets the
            // RemoteButtonsFragment dialog under a string-table tag.
            if (irManager.hasIrEmitter()) {
                irManager.transmit(signal.frequency, signal.pattern);
            }
            if (!irManager.hasIrEmitter()) {
                new RemoteButtonsFragment().show(getSupportFragmentManager(), EncodedStringTable.decodeString(841));
            }
        }
    }

    /**
     * Assigned in onCreate before any listener is built, and every click queries it.
     */
    public ConsumerIrManager irManager;

    @Override
    @SuppressLint("WrongViewCast")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing FLAG_SECURE as both value and mask sets only that flag, which blocks screenshots
        // and display on non-secure screens.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_remfrag6);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must be set before any click, since IrClickListener uses the field unguarded.
        vibrator = (Vibrator) getSystemService(EncodedStringTable.decodeString(842));
        context = this;
        SharedPreferences prefs = getSharedPreferences(EncodedStringTable.decodeString(843),
                MODE_PRIVATE);
        // Defaults to true when the key is absent, matching the initial checked state of the
        // vibrate menu item.
        vibrateEnabled = prefs.getBoolean(EncodedStringTable.decodeString(844), true);

        // The power button gets both this long-click handler and the IrClickListener set further
        // down. They are separate listener slots, so setting one does not replace the other.
        findViewById(R.id.buttonpower).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes the long press, so on release the platform does not
                // also fire the power button's click listener. A long press therefore runs
                // getSupportActionBar().show() and sends no power code.
                getSupportActionBar().show();
                return true;
            }
        });


        // The banner is added to its container before loadAd is called, and kept in the field so
        // onDestroy can release it.
        this.adView = new AdView(this, EncodedStringTable.decodeString(845), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(this.adView);
        this.adView.loadAd();
        // Assigned before the button wiring below, and the listeners read it only when clicked,
        // after onCreate has returned.
        this.irManager = (ConsumerIrManager) getSystemService(EncodedStringTable.decodeString(846));


        // Each button's signal is parsed here, once, during onCreate rather than at click time. A
        // string that parseSignal cannot handle throws and stops the activity from starting, and
        // every button below follows the same pattern with its own string-table entry.
        findViewById(R.id.buttonpower).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(847)))); // power

        findViewById(R.id.buttonmute).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(848)))); // mute

        findViewById(R.id.buttonfmto).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(849)))); //fmto


        findViewById(R.id.buttonv).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(850)))); //v

        findViewById(R.id.buttonaudio).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(851)))); //audio

        findViewById(R.id.buttoncornup).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(852)))); // CORN UP


        findViewById(R.id.buttonhdmi).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(853)))); // HDMI

        findViewById(R.id.buttonleftup).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(854)))); // LEFT UP


        findViewById(R.id.buttoninfo).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(855)))); //info

        findViewById(R.id.buttonvolup).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(856)))); // VOL UP


        findViewById(R.id.buttONrightup).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(857)))); // RIGHT UP

        findViewById(R.id.buttonmenu).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(858)))); //menu

        findViewById(R.id.buttonself).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(859)))); //SELF

        findViewById(R.id.buttonleft).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(860)))); // LEFT

        findViewById(R.id.buttonvolok).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(861)))); //VOL OK

        findViewById(R.id.buttonright).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(862)))); // RIGHT

        findViewById(R.id.buttonddl).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(863)))); //DDL

        findViewById(R.id.buttonvoldown).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(864)))); // VOLDOWN


        findViewById(R.id.buttoncorndwn).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(865)))); //CORN DOWN

        findViewById(R.id.buttonsource).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(866)))); //SOURCE

        findViewById(R.id.buttonchdown).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(867)))); // CHD


        findViewById(R.id.buttonr).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(868)))); //R

        findViewById(R.id.buttoncancel).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(869)))); // CANCEL

        findViewById(R.id.buttonshuffle).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(870)))); //SHUUF


        findViewById(R.id.buttonpause).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(871)))); //pause

        findViewById(R.id.buttonstop).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(872)))); //STOP

        findViewById(R.id.buttonzoom).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(873)))); // ZOom


        findViewById(R.id.buttonp).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(874)))); //buttonp


        findViewById(R.id.buttonbells).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(875)))); //bells

        findViewById(R.id.buttonindex).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(876)))); //buttonindex

        findViewById(R.id.buttonup).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(877)))); //UP


        findViewById(R.id.buttonh).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(878)))); //h

        findViewById(R.id.buttonslow).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(879)))); // slow

        findViewById(R.id.buttonchanl).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(880)))); //chnl


        findViewById(R.id.buttonomnicardview).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(881)))); //OMNI

        findViewById(R.id.buttondown).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(882)))); //DOWN

        findViewById(R.id.buttonback).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(883)))); // back


        findViewById(R.id.buttons).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(884)))); //s

        findViewById(R.id.buttonal).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(885)))); // AL

        findViewById(R.id.buttonc).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(886)))); //C


        findViewById(R.id.buttonsms).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(887)))); //sms

        findViewById(R.id.buttonmodes).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(888)))); //MODES

        findViewById(R.id.buttonenter).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(889)))); //ENTER


        findViewById(R.id.buttonrepeat).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(890)))); //REPEAT

        // Last button wired. Any button added to this list needs a matching id in the inflated
        // layout, because findViewById would return null and setOnClickListener would throw.
        findViewById(R.id.buttonfast).setOnClickListener(new IrClickListener(
                parseSignal(EncodedStringTable.decodeString(891)))); // buttonfast
    }

    @Override
    public void onDestroy() {
        // The ad view is released before super.onDestroy() runs.
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // super runs first, then this class, an editor on a private preferences file and a
        // string-table key are passed to Helpers.putClassName. This happens on every pause, not
        // only when the activity finishes.
        super.onPause();
        Helpers.putClassName(remfrag15.class, getSharedPreferences(EncodedStringTable.decodeString(919),
                MODE_PRIVATE).edit(), EncodedStringTable.decodeString(920));
    }

    // Turns an encoded hex code string into a carrier frequency and a pulse pattern.
    public final IrSignal parseSignal(String irString) {
        // The list from Helpers.toList is copied into an ArrayList so the removals below act on a
        // mutable list of its own.
        ArrayList<String> valueList = new ArrayList<>(Helpers.toList(918, irString));
        // The first entry is discarded and the next removal takes the frequency value. An input
        // with fewer than two entries throws IndexOutOfBoundsException here or on the next line.
        valueList.remove(0);

        // The removed entry goes to Helpers.parseValue with radix 16 along with the list itself.
        // The pattern is then built from whatever remains in valueList after that call.
        double frequencyValue = Helpers.parseValue(valueList.remove(0), 16, valueList, 0, 0);

        // The cast truncates scaleValue's double result to a whole number of hertz.
        int frequency = (int) Helpers.scaleValue(frequencyValue, frequencyValue, 0.241246, 1E06);
        // Integer microseconds per carrier cycle, truncated, so at 38000 Hz it is 1000000 / 38000
        // = 26, not 26.3. A frequency of 0 throws ArithmeticException, and one above 1000000 gives
        // 0, which makes every duration 0.
        int pulseLength = 1000000 / frequency;

        int[] pattern = new int[valueList.size()];
        for (int i = 0; i < valueList.size(); i++) {
            // Each remaining entry is a hex cycle count turned into microseconds. With pulseLength
            // 26, the entry 0060 is 96 cycles, and 96 * 26 = 2496. A non-hex entry throws
            // NumberFormatException.
            pattern[i] = Integer.parseInt(valueList.get(i), 16) * pulseLength;
        }

        return new IrSignal(frequency, pattern);
    }
}
