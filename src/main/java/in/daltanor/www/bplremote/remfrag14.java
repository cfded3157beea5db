/*
 * Runs an infrared remote screen. For each button, onCreate decodes one table string, turns it
 * into an IrSignal with parseSignal and attaches an IrClickListener. Each tap vibrates when
 * enabled, then sends that carrier frequency and pulse pattern through ConsumerIrManager, or shows
 * RemoteButtonsFragment if the device has no emitter. The vibrateEnabled flag is shared state:
 * onCreate loads it from SharedPreferences, a checkable menu item mirrors it,
 * onOptionsItemSelected toggles and saves it, and every tap reads it. The options menu also hides
 * the action bar (a long press on power shows it again) and opens other screens, dialogs and
 * choosers; a banner ad lives from onCreate to onDestroy.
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

import app.remote.ads.RemoteButtonsFragment;
import app.text.EncodedStringTable;

import app.common.util.support.Helpers;

import java.util.ArrayList;

public class remfrag14 extends AppCompatActivity {
    /**
     * Set to this activity in onCreate; the menu handlers use it as the context for their Dialogs.
     */
    public Context context;
    /**
     * Stays null until onCreate assigns it, and every listener reads it on each click, so it must
     * be set before any button can be tapped.
     */
    public ConsumerIrManager irManager;
    public Vibrator vibrator;
    /**
     * Written by onCreate and by the vibrate menu toggle, and read by every IrClickListener at
     * click time.
     */
    public boolean vibrateEnabled;
    /**
     * Assigned only in onCreateOptionsMenu, so it is null until the menu has been built.
     */
    public MenuItem vibrateMenuItem;

    /**
     * Created in onCreate and released in onDestroy.
     */
    public AdView adView;

    // Touch the class's encoded strings once when the class is loaded.
    static {
        // The bounds are inclusive, so 52 indexes are decoded, and each returned string is
        // discarded.
        for (int index = 789; index <= 840; index++) {
            EncodedStringTable.decodeString(index);
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.remoteoptions, menu);
        // setOptionalIconsVisible is a restricted support-library API, which is why the method
        // suppresses RestrictedApi; it makes icons show on overflow menu items.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        // The check mark is seeded from vibrateEnabled, which onCreate has already loaded, so the
        // menu opens in step with the saved setting.
        vibrateMenuItem = menu.findItem(R.id.action_vibrateon);
        vibrateMenuItem.setChecked(vibrateEnabled);
        return true;
    }

    /**
     * Holds the two arguments ConsumerIrManager.transmit takes: the carrier frequency in hertz and
     * alternating on/off durations in microseconds. The array is stored as given, not copied.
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
     * Being an inner class, it reads the outer vibrateEnabled, vibrator and irManager on each
     * click, so toggling vibration takes effect without rebuilding any listener.
     */
    public class IrClickListener implements View.OnClickListener {
        public final IrSignal signal;

        public IrClickListener(IrSignal signal) {
            this.signal = signal;
        }

        @Override
        public void onClick(View v) {
            // A 50 ms pulse is the tap feedback; when feedback is off, cancel stops any vibration
            // still running.
            if (vibrateEnabled) {
                vibrator.vibrate(50L);
            } else {
                vibrator.cancel();
            }
            // The two emitter checks are opposite, so each tap either transmits or shows the
            // dialog, never both.
            if (irManager.hasIrEmitter()) {
                irManager.transmit(signal.frequency, signal.pattern);
            }
            if (!irManager.hasIrEmitter()) {
                // The dialog's fragment tag comes from table index 704.
                new RemoteButtonsFragment().show(getSupportFragmentManager(), EncodedStringTable.decodeString(704));
            }

        }
    }

    // Turns a hex code string into a carrier frequency and a pulse pattern scaled by the carrier period.
    public final IrSignal parseSignal(String raw) {
        // The helper's list is copied into an ArrayList so tokens can be removed from its front.
        ArrayList<String> tokens = new ArrayList<String>(
                Helpers.toList(786, raw));
        // The first token is dropped unused; raw needs at least two tokens, or one of these
        // removes throws IndexOutOfBoundsException.
        tokens.remove(0);

        // The second token is removed and passed to parseValue with radix 16. After the two
        // removals the list holds only the pattern tokens.
        double freq = Helpers.parseValue(tokens.remove(0), 16, tokens, 0,
                0);
        // The cast to int truncates whatever fraction scaleValue returns.
        int frequency = (int) Helpers.scaleValue(freq, freq, 0.241246, 1E06);
        // Integer microseconds per carrier cycle, e.g. 38000 Hz gives 1000000 / 38000 = 26
        // (truncated from 26.3). A frequency of 0 throws ArithmeticException, and any frequency
        // above 1,000,000 makes the period 0.
        int period = 1000000 / frequency;
        int[] pattern = new int[tokens.size()];

        for (int i = 0; i < tokens.size(); i++) {
            // Each token is a hex count of carrier cycles converted to microseconds, e.g. "0016"
            // is 22 cycles × 26 = 572 µs. A token that is not hex throws NumberFormatException.
            pattern[i] = Integer.parseInt(tokens.get(i), 16) * period;
        }
        return new IrSignal(frequency, pattern);
    }


    @Override
    @SuppressLint("WrongViewCast")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.lgremote);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        vibrator = (Vibrator) getSystemService(EncodedStringTable.decodeString(705));
        context = this;
        SharedPreferences vibratePrefs = getSharedPreferences(EncodedStringTable.decodeString(706), MODE_PRIVATE);
        // With no stored value, vibration defaults to on.
        vibrateEnabled = vibratePrefs.getBoolean(EncodedStringTable.decodeString(707), true);
        findViewById(R.id.power).setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // This is the only way back once the action bar has been hidden from the menu.
                getSupportActionBar().show();
                // Returning true consumes the long press, so releasing it does not also run the
                // power button's click listener.
                return true;
            }
        });

        adView = new AdView(this, EncodedStringTable.decodeString(708), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        // The ad loads asynchronously; layout and button setup continue without waiting for it.
        adView.loadAd();
        // irManager is assigned before the click listeners are registered below.
        irManager = (ConsumerIrManager) getSystemService(EncodedStringTable.decodeString(709));
        // Each signal is parsed once, here, so a malformed table string makes the activity fail at
        // start rather than on the tap. power and pow are separate views with separate signals.
        findViewById(R.id.power).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(710))));
        findViewById(R.id.one).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(711))));
        findViewById(R.id.two).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(712))));
        findViewById(R.id.three).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(713))));
        findViewById(R.id.four).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(714))));
        findViewById(R.id.five).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(715))));
        findViewById(R.id.six).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(716))));
        findViewById(R.id.seven).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(717))));
        findViewById(R.id.eight).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(718))));
        findViewById(R.id.nine).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(719))));
        findViewById(R.id.zero).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(720))));
        findViewById(R.id.dash).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(721))));
        findViewById(R.id.ratio).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(722))));
        findViewById(R.id.subttl).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(723))));
        findViewById(R.id.sleep).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(724))));
        findViewById(R.id.mute).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(725))));
        findViewById(R.id.tv_rad).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(726))));
        findViewById(R.id.volup).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(727))));
        findViewById(R.id.pip).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(728))));
        findViewById(R.id.voldwn).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(729))));
        findViewById(R.id.btwn).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(730))));
        findViewById(R.id.input).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(731))));
        findViewById(R.id.option).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(732))));
        findViewById(R.id.tab).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(733))));
        findViewById(R.id.free).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(734))));
        findViewById(R.id.ok).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(735))));
        findViewById(R.id.smrt).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(736))));
        findViewById(R.id.back).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(737))));
        findViewById(R.id.gide).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(738))));
        findViewById(R.id.prevch).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(739))));
        findViewById(R.id.msg).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(740))));
        findViewById(R.id.mnu).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(741))));
        findViewById(R.id.chup).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(742))));
        findViewById(R.id.exit).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(743))));
        findViewById(R.id.contents).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(744))));
        findViewById(R.id.chdwn).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(745))));
        findViewById(R.id.lastch).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(746))));
        findViewById(R.id.up).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(747))));
        findViewById(R.id.dwn).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(748))));
        findViewById(R.id.lft).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(749))));
        findViewById(R.id.rht).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(750))));
        findViewById(R.id.vold).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(751))));
        findViewById(R.id.volu).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(752))));
        findViewById(R.id.home).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(753))));
        findViewById(R.id.retn).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(754))));
        findViewById(R.id.mde).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(755))));
        findViewById(R.id.eye).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(756))));
        findViewById(R.id.red).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(757))));
        findViewById(R.id.smkt).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(758))));
        findViewById(R.id.pow).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(759))));

    }

    @Override
    public void onDestroy() {
        // The ad is released before super.onDestroy, while the activity is still valid.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.action_exit:
                // finish closes only this screen; the activity that started it is still on the
                // back stack.
                finish();
                return true;
            case R.id.action_home:
                // MainActivity is started on top without finishing this one, so Back returns here.
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                return true;
            case R.id.del:
                // The toast is shown before the bar is hidden; the power button's long press
                // restores it.
                Toast.makeText(this, EncodedStringTable.decodeString(767), Toast.LENGTH_LONG).show();
                getSupportActionBar().hide();

                return true;
            case R.id.noads:
                try {
                    // Tries the first intent (action and URI prefix from the table, plus this
                    // package name) and, only if no app can handle it, falls back to a second pair
                    // built the same way.
                    intent = new Intent(EncodedStringTable.decodeString(763), Uri.parse(EncodedStringTable.decodeString(764) + getPackageName()));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    intent = new Intent(EncodedStringTable.decodeString(765), Uri.parse(EncodedStringTable.decodeString(766) + getPackageName()));
                    startActivity(intent);
                }
                return true;
            case R.id.action_vibrateon:
                // The toggle goes by the item's checked state rather than the field; the two agree
                // because onCreateOptionsMenu seeds the check from vibrateEnabled.
                SharedPreferences vibratePrefs = getSharedPreferences(EncodedStringTable.decodeString(760), MODE_PRIVATE);
                SharedPreferences.Editor vibrateEditor = vibratePrefs.edit();
                if (item.isChecked()) {
                    item.setChecked(false);
                    vibrateEnabled = false;
                    vibrateEditor.putBoolean(EncodedStringTable.decodeString(761), vibrateEnabled);
                } else {
                    item.setChecked(true);
                    vibrateEnabled = true;
                    vibrateEditor.putBoolean(EncodedStringTable.decodeString(762), vibrateEnabled);
                }
                // apply writes in the background, but the field is already updated, so the next
                // tap uses the new setting at once.
                vibrateEditor.apply();
                return true;
            case R.id.action_contactus:
                intent = new Intent(this, AddUser.class);
                startActivity(intent);
                return true;
            case R.id.action_buycoffee:
                intent = new Intent(this, buycoffee.class);
                startActivity(intent);
                return true;
            case R.id.action_email:
                // Helpers adjusts the intent using table entries, a one-element recipient array is
                // added as an extra, and createChooser wraps it so the user picks the app.
                intent = new Intent(EncodedStringTable.decodeString(768));
                Helpers.applyToIntent(769, intent);
                {
                    String[] recipients = {EncodedStringTable.decodeString(770) };
                    intent.putExtra(EncodedStringTable.decodeString(771), recipients);
                }
                Helpers.putIntentExtra(773, intent, EncodedStringTable.decodeString(772), 774);
                intent = Intent.createChooser(intent, EncodedStringTable.decodeString(775));
                startActivity(intent);
                return true;
            case R.id.action_share:
                intent = new Intent(EncodedStringTable.decodeString(776));
                // The shared text is the table prefix plus this app's package name, combined by
                // Helpers with text started from the intent.
                String packagename = getApplicationContext().getPackageName();
                EncodedStringTable.decodeString(777);
                try {
                    packagename = EncodedStringTable.decodeString(778) + packagename;
                } catch (ActivityNotFoundException e) {
                    packagename = Helpers.appendToBuilder(779, new StringBuilder(), packagename);
                }

                String shareText = Helpers.appendToBuilder(781,
                        Helpers.startText(780, intent),
                        packagename);
                Helpers.putIntentExtras(783, intent, EncodedStringTable.decodeString(782), 784, shareText);
                intent = Intent.createChooser(intent, EncodedStringTable.decodeString(785));
                startActivity(intent);
                return true;
            case R.id.action_buymovies:
                // context is this activity, which a Dialog needs as its window context.
                final Dialog moviesDialog = new Dialog(context);
                moviesDialog.setContentView(R.layout.customdialog);
                Button movies = moviesDialog.findViewById(R.id.movies);
                movies.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Inside the anonymous listener this is the listener, so the Intent is
                        // built with the application context; startActivity still resolves to the
                        // enclosing activity's method.
                        Intent intent = new Intent(getApplicationContext(), buymovies.class);
                        startActivity(intent);
                    }
                });
                Button tvshows = moviesDialog.findViewById(R.id.tvshows);
                tvshows.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), buytvshows.class);
                        startActivity(intent);
                    }
                });
                Button tvguide = moviesDialog.findViewById(R.id.tvguide);
                tvguide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), buytvguide.class);
                        startActivity(intent);
                    }
                });
                moviesDialog.show();
                return true;
            case R.id.action_buyremote:
                // Built the same way as the movies dialog, using a second layout whose three
                // buttons each start one screen.
                final Dialog remoteDialog = new Dialog(context);
                remoteDialog.setContentView(R.layout.customdialog1);
                Button remote = remoteDialog.findViewById(R.id.button2);
                remote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), buyremote.class);
                        startActivity(intent);
                    }
                });
                Button ftabox = remoteDialog.findViewById(R.id.button1);
                ftabox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), buyftabox.class);
                        startActivity(intent);
                    }
                });
                Button shop = remoteDialog.findViewById(R.id.button3);
                shop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), buyshop.class);
                        startActivity(intent);
                    }
                });
                remoteDialog.show();
                return true;

            default:
                // Every other id, including the up arrow enabled in onCreate, goes to the
                // superclass.
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onPause() {
        // super.onPause runs first, then this activity's class is handed to Helpers.putClassName
        // with an editor on a private preferences file and a key, both from the table, on every
        // pause.
        super.onPause();
        SharedPreferences.Editor editor = getSharedPreferences(EncodedStringTable.decodeString(787), MODE_PRIVATE).edit();
        Helpers.putClassName(remfrag14.class, editor, EncodedStringTable.decodeString(788));

    }

}
