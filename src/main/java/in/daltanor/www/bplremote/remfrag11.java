/*
 * Runs an infrared remote control screen. onCreate reads the vibration preference, loads a banner
 * ad and gives each button a listener that holds an IrSignal, which buildSignal parses from a hex
 * code string. At click time SignalClickListener reads the shared vibrateOn flag and the irManager
 * field, buzzes or cancels vibration, and then either transmits the stored frequency and pulse
 * pattern or shows RemoteButtonsFragment when the device has no emitter. The options menu toggles
 * and stores vibrateOn, hides the action bar (the power button's long press shows it again) and
 * launches the share, rate, email, store and other screens. onPause records this class in
 * preferences.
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

public class remfrag11 extends AppCompatActivity
{

    /**
     * Set to this activity in onCreate. The two menu dialogs use it as their owner context.
     */
    public Context context;
    /**
     * Created and loaded in onCreate and null before that, which is why onDestroy checks it before
     * destroying it.
     */
    public AdView adView;
    /**
     * Obtained in onCreate and used on every button click, either to buzz or to cancel a
     * vibration.
     */
    public Vibrator vibrator;
    /**
     * Assigned in onCreate before any listener exists. Each click asks it about the emitter at
     * click time rather than caching the answer.
     */
    public ConsumerIrManager irManager;
    /**
     * Shared between the menu and the button listeners. It is loaded from preferences in onCreate
     * with a default of true, flipped by the vibrate menu item and read on every click, so a
     * toggle takes effect on the next press.
     */
    public boolean vibrateOn;
    /**
     * Holds the vibrate checkbox item once the menu is inflated, and is null until
     * onCreateOptionsMenu has run.
     */
    public MenuItem menuItem;

    /**
     * Runs once when the class is initialised, before any instance exists. It decodes table
     * entries 398 through 443 in order, 46 calls in all, and discards every return value.
     */
    static
    {
        EncodedStringTable.decodeString(398);
        EncodedStringTable.decodeString(399);
        EncodedStringTable.decodeString(400);
        EncodedStringTable.decodeString(401);
        EncodedStringTable.decodeString(402);
        EncodedStringTable.decodeString(403);
        EncodedStringTable.decodeString(404);
        EncodedStringTable.decodeString(405);
        EncodedStringTable.decodeString(406);
        EncodedStringTable.decodeString(407);
        EncodedStringTable.decodeString(408);
        EncodedStringTable.decodeString(409);
        EncodedStringTable.decodeString(410);
        EncodedStringTable.decodeString(411);
        EncodedStringTable.decodeString(412);
        EncodedStringTable.decodeString(413);
        EncodedStringTable.decodeString(414);
        EncodedStringTable.decodeString(415);
        EncodedStringTable.decodeString(416);
        EncodedStringTable.decodeString(417);
        EncodedStringTable.decodeString(418);
        EncodedStringTable.decodeString(419);
        EncodedStringTable.decodeString(420);
        EncodedStringTable.decodeString(421);
        EncodedStringTable.decodeString(422);
        EncodedStringTable.decodeString(423);
        EncodedStringTable.decodeString(424);
        EncodedStringTable.decodeString(425);
        EncodedStringTable.decodeString(426);
        EncodedStringTable.decodeString(427);
        EncodedStringTable.decodeString(428);
        EncodedStringTable.decodeString(429);
        EncodedStringTable.decodeString(430);
        EncodedStringTable.decodeString(431);
        EncodedStringTable.decodeString(432);
        EncodedStringTable.decodeString(433);
        EncodedStringTable.decodeString(434);
        EncodedStringTable.decodeString(435);
        EncodedStringTable.decodeString(436);
        EncodedStringTable.decodeString(437);
        EncodedStringTable.decodeString(438);
        EncodedStringTable.decodeString(439);
        EncodedStringTable.decodeString(440);
        EncodedStringTable.decodeString(441);
        EncodedStringTable.decodeString(442);
        EncodedStringTable.decodeString(443);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_remfrag11, menu);
        // setOptionalIconsVisible is a restricted MenuBuilder method, hence the lint suppression.
        // The instanceof check skips it for any other Menu implementation.
        if (menu instanceof MenuBuilder)
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        // The checkbox is set from vibrateOn, which onCreate has already loaded, so the menu shows
        // the stored setting rather than the layout default.
        this.menuItem = menu.findItem(R.id.vibrate);
        this.menuItem.setChecked(this.vibrateOn);
        return true;
    }

    @Override
    @SuppressLint("WrongViewCast")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE blocks screenshots and keeps the window content out of screen recordings and
        // non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_remfrag11);
        // The action bar is hidden by the reset menu item and shown again by long-pressing power.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // The cast means the decoded name must select a Vibrator service; an object of another
        // type would throw ClassCastException here.
        vibrator = (Vibrator) getSystemService(EncodedStringTable.decodeString(320));

        //context
        context =this;

        //get user preferences
        SharedPreferences prefs;
        prefs = getSharedPreferences(EncodedStringTable.decodeString(321), MODE_PRIVATE);
        // A missing preference defaults to true, so vibration is on for a first run.
        vibrateOn = prefs.getBoolean(EncodedStringTable.decodeString(322),true);

        // Power gets a long-press handler here and a click handler below. A View keeps one of
        // each, so neither replaces the other.
        findViewById(R.id.power).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                getSupportActionBar().show();
                // Returning true consumes the long press, so on release Android does not also
                // run the power button's click listener and send its signal.
                return true;

            }});
        // The banner is built in code, added to the bannerad container and then loaded; onDestroy
        // releases it.
        adView = new AdView(this, EncodedStringTable.decodeString(323), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.bannerad);
        adContainer.addView(adView);
        adView.loadAd();
        // Assigned before the listeners below are created. Each listener reaches it through the
        // enclosing activity when clicked.
        irManager = (ConsumerIrManager) getSystemService(EncodedStringTable.decodeString(324));
        // Each signal is parsed once here in onCreate and kept inside its listener. A pattern
        // fragment that Integer.parseInt rejects therefore makes the screen fail while it is being
        // created, not when the button is pressed.
        findViewById(R.id.power).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(325))));
        // Every remaining button follows the same pattern, with its own table entry, one entry per
        // view id from 326 to 368. Changing one button's code means changing only its entry.
        findViewById(R.id.power_on).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(326))));
        findViewById(R.id.power_off).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(327))));
        findViewById(R.id.mute).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(328))));
        findViewById(R.id.music_video).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(329))));
        findViewById(R.id.A).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(330))));
        findViewById(R.id.B).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(331))));
        findViewById(R.id.vol_up).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(332))));
        findViewById(R.id.vol_down).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(333))));
        findViewById(R.id.num_0).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(334))));
        findViewById(R.id.info).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(335))));
        findViewById(R.id.home_up).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(336))));
        findViewById(R.id.num_7).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(337))));
        findViewById(R.id.stop).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(338))));
        findViewById(R.id.menu).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(339))));
        findViewById(R.id.guide).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(340))));
        findViewById(R.id.num_1).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(341))));
        findViewById(R.id.num_4).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(342))));
        findViewById(R.id.play).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(343))));
        findViewById(R.id.pause).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(344))));
        findViewById(R.id.audio).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(345))));
        findViewById(R.id.num_9).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(346))));
        findViewById(R.id.ch_up).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(347))));
        findViewById(R.id.num_5).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(348))));
        findViewById(R.id.num_3).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(349))));
        findViewById(R.id.music).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(350))));
        findViewById(R.id.last).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(351))));
        findViewById(R.id.num_6).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(352))));
        findViewById(R.id.video).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(353))));
        findViewById(R.id.num_8).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(354))));
        findViewById(R.id.dot).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(355))));
        findViewById(R.id.num_2).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(356))));
        findViewById(R.id.ch_down).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(357))));
        findViewById(R.id.ok).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(358))));
        findViewById(R.id.display).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(359))));
        findViewById(R.id.browse).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(360))));
        findViewById(R.id.rec).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(361))));
        findViewById(R.id.next).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(362))));
        findViewById(R.id.progrs).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(363))));
        findViewById(R.id.forward).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(364))));
        findViewById(R.id.rward).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(365))));
        findViewById(R.id.num_clr).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(366))));
        findViewById(R.id.return_8).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(367))));
        findViewById(R.id.previous).setOnClickListener(new SignalClickListener(buildSignal(EncodedStringTable.decodeString(368))));
    }

    @Override
    public void onDestroy() {
        // adView is only set in onCreate, so the check covers a destroy that happens before it was
        // created.
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Only the cases that break assign intent before leaving the switch. Every other case
        // returns first, so the startActivity after the switch always has a value to launch.
        Intent intent;
        switch (item.getItemId())
        {
            default:
                return super.onOptionsItemSelected(item);
            case R.id.vibrate:

                SharedPreferences.Editor editor = getSharedPreferences(EncodedStringTable.decodeString(369), MODE_PRIVATE).edit();
                // The new state is the opposite of the checkbox's current state. The field, the
                // checkbox and the stored preference are updated together so that clicks see the
                // change at once.
                if (item.isChecked())
                {
                    item.setChecked(false);
                    this.vibrateOn = false;
                    editor.putBoolean(EncodedStringTable.decodeString(370), false);
                }
                else
                {
                    item.setChecked(true);
                    this.vibrateOn = true;
                    editor.putBoolean(EncodedStringTable.decodeString(371), true);
                }
                // apply writes the change to disk asynchronously and does not report whether it
                // failed.
                editor.apply();
                return true;

            case R.id.share:
                // Builds share text from the package name, puts it into the intent as an extra
                // through Helpers and wraps the intent in a chooser, which the startActivity after
                // the switch launches.
                intent = new Intent(EncodedStringTable.decodeString(385));
                // link starts as the bare package name and is given a prefix in the try block.
                String link = getApplicationContext().getPackageName();
                try
                {
                    EncodedStringTable.decodeString(386);
                    link = EncodedStringTable.decodeString(387) + link;
                }
                catch (ActivityNotFoundException e)
                {
                    link = Helpers.appendToBuilder(388, new StringBuilder(), link);
                }
                String shareText = Helpers.appendToBuilder(390, Helpers.startText(389, intent), link);
                Helpers.putIntentExtras(392, intent, EncodedStringTable.decodeString(391), 393, shareText);
                intent = Intent.createChooser(intent, EncodedStringTable.decodeString(394));
                // Cases that break build intent and then fall through to the single
                // startActivity after the switch. Cases that return true have already handled the
                // item themselves.
                break;
            // Tries the first intent directly and returns once it starts. Only when no activity
            // handles it does control reach the catch, which builds a second intent from the
            // package name for the startActivity after the switch.
            case R.id.rate:
                try
                {
                    intent = new Intent(EncodedStringTable.decodeString(372), Uri.parse(EncodedStringTable.decodeString(373) + getPackageName()));
                    startActivity(intent);
                    return true;
                }
                catch (ActivityNotFoundException e)
                {
                    intent = new Intent(EncodedStringTable.decodeString(374), Uri.parse(EncodedStringTable.decodeString(375) + getPackageName()));
                }
                break;
            case R.id.exit:
                // finish ends only this activity; other activities in the task remain.
                finish();
                return true;
            case R.id.reset:
                // This is the other half of the power long press: a toast is shown and the action
                // bar stays hidden until power is long-pressed again.
                Toast.makeText(this, EncodedStringTable.decodeString(376), Toast.LENGTH_LONG).show();
                getSupportActionBar().hide();
                return true;
            case R.id.buy_offers:
                // The dialog is built anew on every selection. Each of its three buttons starts a
                // different activity, and none of the listeners dismisses it.
                final Dialog storeDialog = new Dialog(this.context);
                storeDialog.setContentView(R.layout.ir_codes_dialog);
                storeDialog.findViewById(R.id.codefile).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // The application context only supplies the package for the component.
                        // startActivity is the activity's own method, called through the enclosing
                        // instance.
                        Intent intent = new Intent(getApplicationContext(), buyremote.class);
                        startActivity(intent);
                    }
                });
                storeDialog.findViewById(R.id.contents).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        Intent intent = new Intent(getApplicationContext(), buyftabox.class);
                        startActivity(intent);
                    }
                });
                storeDialog.findViewById(R.id.support).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        Intent intent = new Intent(getApplicationContext(), buyshop.class);
                        startActivity(intent);
                    }
                });
                storeDialog.show();
                return true;
            case R.id.onetap:
                // Explicit intents for in-app screens are only built here; the shared
                // startActivity after the switch launches them.
                intent = new Intent(this, MainActivity.class);
                break;
            case R.id.add_user:
                intent = new Intent(this, AddUser.class);
                break;
            case R.id.buycoffee:
                intent = new Intent(this, buycoffee.class);
                break;
            case R.id.email_us:
                // The recipients go in as a String array extra, and Helpers adds its own setup and
                // an extra before the intent is wrapped in a chooser for the shared launch below.
                Intent email = new Intent(EncodedStringTable.decodeString(377));
                Helpers.applyToIntent(378, email);
                String[] recipients = {EncodedStringTable.decodeString(379)};
                email.putExtra(EncodedStringTable.decodeString(380), recipients);
                Helpers.putIntentExtra(382, email, EncodedStringTable.decodeString(381), 383);
                intent = Intent.createChooser(email, EncodedStringTable.decodeString(384));
                break;
            case R.id.what_new:
                // Follows the same pattern as the store dialog: it is rebuilt on each selection,
                // and its three buttons each start a different activity without dismissing it.
                final Dialog moviesDialog = new Dialog(this.context);
                moviesDialog.setContentView(R.layout.tvshows_dialog);
                moviesDialog.findViewById(R.id.movies).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        Intent intent = new Intent(getApplicationContext(), buymovies.class);
                        startActivity(intent);
                    }
                });
                moviesDialog.findViewById(R.id.tvshows).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        Intent intent = new Intent(getApplicationContext(), buytvshows.class);
                        startActivity(intent);
                    }
                });
                moviesDialog.findViewById(R.id.tvguide).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        Intent intent = new Intent(getApplicationContext(), buytvguide.class);
                        startActivity(intent);
                    }
                });

                moviesDialog.show();
                return true;
        }
        // This is the shared launch point for share, the rate fallback, onetap, add_user,
        // buycoffee and email_us.
        startActivity(intent);
        return true;
    }

    @Override
    public void onPause()
    {
        // super.onPause runs first, then this class is recorded each time the screen leaves the
        // foreground.
        super.onPause();
        SharedPreferences.Editor editor = getSharedPreferences(EncodedStringTable.decodeString(396), MODE_PRIVATE).edit();
        // No apply or commit is called on the editor in this method, so what gets saved depends on
        // Helpers.putClassName.
        Helpers.putClassName(remfrag11.class, editor, EncodedStringTable.decodeString(397));
    }

    // Turns a hex code string into a carrier frequency and a pulse pattern.
    public final IrSignal buildSignal(String code) {
        // The fragments are copied into a new ArrayList so that the removals below can change the
        // list.
        ArrayList<String> fragments = new ArrayList<>(Helpers.toList(395, code));
        // The first fragment takes no part in the signal and is dropped.
        fragments.remove(0);
        // The second fragment is parsed as base 16, and the next call takes the result twice.
        double frequencyCode = Helpers.parseValue(fragments.remove(0), 16, fragments, 0, 0);
        // The int cast truncates whatever scaleValue returns toward zero, giving the carrier
        // frequency in hertz that is later passed to transmit.
        int freq = (int) Helpers.scaleValue(frequencyCode, frequencyCode, 0.241246, 1000000.0);
        // Integer division gives the carrier period in whole microseconds; for a freq of 38000,
        // 1000000 / 38000 is 26. A freq of zero throws ArithmeticException here, and any freq
        // above 1000000 gives 0, which makes every pulse length 0.
        int framePeriod = 1000000 / freq;

        int[] result = new int[fragments.size()];
        for (int index = 0; index < fragments.size(); ++index)
            result[index] = Integer.parseInt(fragments.get(index), 16) * framePeriod;
        return new IrSignal(freq, result);
    }

    /**
     * Pairs a carrier frequency in hertz with the alternating on and off durations in microseconds
     * that ConsumerIrManager.transmit takes. As an inner class, each instance also holds a
     * reference to the activity.
     */
    public class IrSignal
    {
        public final int frequency;
        public final int[] pattern;

        public IrSignal(int frequency, int[] pattern) {
            this.frequency = frequency;
            // The array is stored as passed, not copied, so its contents can still be changed
            // through the final field.
            this.pattern = pattern;
        }
    }

    /**
     * One instance is built per button in onCreate. It holds the parsed signal and reads the
     * activity's vibrateOn, vibrator and irManager only when clicked.
     */
    public class SignalClickListener implements View.OnClickListener
    {
        public final IrSignal signal;

        public SignalClickListener(IrSignal signal)
        {
            this.signal = signal;
        }

        @Override
        public void onClick(View v) {
            // A 50 ms buzz gives feedback when vibration is on. When it is off, cancel stops any
            // vibration still running.
            if (vibrateOn) {
                vibrator.vibrate(50L);
            } else {
                vibrator.cancel();
            }
            // transmit is reached only when the device reports an emitter. The check is made again
            // below instead of using else, so the manager is asked twice per click.
            if (irManager.hasIrEmitter()) {
                irManager.transmit(signal.frequency, signal.pattern);
            }
            // With no emitter, nothing is sent, and RemoteButtonsFragment is shown with string 319 as its tag.
            if (!irManager.hasIrEmitter()) {
                new RemoteButtonsFragment().show(getSupportFragmentManager(), EncodedStringTable.decodeString(319));
            }
        }
    }
}
