/*
 * Drives a TV remote screen. onCreate turns each button's encoded code into an IrSignal through
 * parseSignal and attaches an IrClickListener to the button. On a press, that listener vibrates
 * and sends the pattern through ConsumerIrManager, or shows a RemoteButtonsFragment when the
 * device has no IR emitter. The vibrateEnabled flag is state shared across the class: onCreate
 * loads it from preferences, onCreateOptionsMenu mirrors it into a checkable item, the nav_sound
 * action flips and saves it, and every click reads it. A banner ad is attached on creation and
 * destroyed with the activity. The options menu opens mail, share, rating, other activities and
 * purchase dialogs, and can hide the action bar, which a long press on the power button shows
 * again.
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
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.menu.MenuBuilder;

import app.text.EncodedStringTable;

import app.common.util.support.Helpers;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import app.remote.ads.RemoteButtonsFragment;

import java.util.ArrayList;

/**
 * The public fields are filled in onCreate, or for vibrateItem in onCreateOptionsMenu, and stay
 * null until then, so listeners and menu code depend on onCreate having run first.
 */
public class remfrag12 extends AppCompatActivity {

    /**
     * Obtained in onCreate. Each click asks it for hasIrEmitter before it transmits anything.
     */
    public ConsumerIrManager irManager;
    /**
     * Created and loaded in onCreate and released in onDestroy. The null check there covers a
     * destroy that happens before this field was set.
     */
    public AdView bannerAd;
    public Vibrator vibrator;
    /**
     * Set when the menu is built. onOptionsItemSelected works on the item it is passed, not on
     * this field.
     */
    public MenuItem vibrateItem;
    /**
     * Starts as the stored preference, defaulting to true, and is flipped by the nav_sound menu
     * action. Listeners read it on every press.
     */
    public boolean vibrateEnabled;
    /**
     * Always the activity itself, set in onCreate. The menu handlers use it as the Dialog context.
     */
    public Context context;

    // Decodes string table entries 523 to 568
    static {
        // Runs once, when the class is initialized, before any instance or onCreate exists.
        EncodedStringTable.decodeString(523);
        EncodedStringTable.decodeString(524);
        EncodedStringTable.decodeString(525);
        EncodedStringTable.decodeString(526);
        EncodedStringTable.decodeString(527);
        EncodedStringTable.decodeString(528);
        EncodedStringTable.decodeString(529);
        EncodedStringTable.decodeString(530);
        EncodedStringTable.decodeString(531);
        EncodedStringTable.decodeString(532);
        EncodedStringTable.decodeString(533);
        EncodedStringTable.decodeString(534);
        EncodedStringTable.decodeString(535);
        EncodedStringTable.decodeString(536);
        EncodedStringTable.decodeString(537);
        EncodedStringTable.decodeString(538);
        EncodedStringTable.decodeString(539);
        EncodedStringTable.decodeString(540);
        EncodedStringTable.decodeString(541);
        EncodedStringTable.decodeString(542);
        EncodedStringTable.decodeString(543);
        EncodedStringTable.decodeString(544);
        EncodedStringTable.decodeString(545);
        EncodedStringTable.decodeString(546);
        EncodedStringTable.decodeString(547);
        EncodedStringTable.decodeString(548);
        EncodedStringTable.decodeString(549);
        EncodedStringTable.decodeString(550);
        EncodedStringTable.decodeString(551);
        EncodedStringTable.decodeString(552);
        EncodedStringTable.decodeString(553);
        EncodedStringTable.decodeString(554);
        EncodedStringTable.decodeString(555);
        EncodedStringTable.decodeString(556);
        EncodedStringTable.decodeString(557);
        EncodedStringTable.decodeString(558);
        EncodedStringTable.decodeString(559);
        EncodedStringTable.decodeString(560);
        EncodedStringTable.decodeString(561);
        EncodedStringTable.decodeString(562);
        EncodedStringTable.decodeString(563);
        EncodedStringTable.decodeString(564);
        EncodedStringTable.decodeString(565);
        EncodedStringTable.decodeString(566);
        EncodedStringTable.decodeString(567);
        EncodedStringTable.decodeString(568);
    }

    /**
     * MenuBuilder is internal to the support library, hence the RestrictedApi suppression. The
     * instanceof check skips the icon call for any other Menu implementation.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        if(menu instanceof MenuBuilder) ((MenuBuilder) menu).setOptionalIconsVisible(true);

        // The menu is built after onCreate, so vibrateEnabled already holds the stored value and
        // the checkbox starts in step with it. The inflated menu must contain nav_sound, or
        // findItem yields null and setChecked throws.
        vibrateItem = menu.findItem(R.id.nav_sound);
        vibrateItem.setChecked(vibrateEnabled);

        // Returning true lets the menu be displayed.
        return true;
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays. It
        // is set before the content view is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // The layout must be in place before any findViewById below, which would otherwise return
        // null.
        setContentView(R.layout.activity_remote);
        // The theme must supply an action bar, since this call and the later show and hide calls
        // use it without a null check.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The service name comes from the string table, and the result is cast to Vibrator. Every
        // click uses this object to vibrate or cancel.
        vibrator = (Vibrator) getSystemService(EncodedStringTable.decodeString(445));
        context = this;
        //Read vibrate preference
        SharedPreferences vibratePref = getSharedPreferences(EncodedStringTable.decodeString(446), MODE_PRIVATE);
        // A missing key gives true, so vibration is on the first time the activity is opened.
        vibrateEnabled = vibratePref.getBoolean(EncodedStringTable.decodeString(447), true);
        // The power button gets this long-click listener here and its transmitting click listener
        // further down. Both stay attached.
        findViewById(R.id.power).setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so on release the power button's
                // click listener does not also fire and transmit.
                getSupportActionBar().show();
                return true;
            }
        });

        // The placement id comes from the string table. The banner is 50 dp high.
        bannerAd = new AdView(this, EncodedStringTable.decodeString(448), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        // The ad loads only after its view has been added to the container.
        bannerAd.loadAd();
        // The cast assumes the named service is a ConsumerIrManager. Each IrClickListener reads
        // this field when it is clicked.
        irManager = (ConsumerIrManager) getSystemService(EncodedStringTable.decodeString(449));

        // Each code string is parsed once, here, so a malformed entry fails while the activity is
        // created rather than on a press. Each button gets its own listener holding a fixed
        // IrSignal, and the same pair of steps repeats for every id below.
        findViewById(R.id.power).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(450))));
        findViewById(R.id.input).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(451))));
        findViewById(R.id.p_in).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(452))));
        findViewById(R.id.vol_up_m).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(453))));
        findViewById(R.id.vol_down_m).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(454))));
        findViewById(R.id.pcl).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(455))));
        findViewById(R.id.pch).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(456))));
        findViewById(R.id.mcr).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(457))));
        findViewById(R.id.mcl).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(458))));
        findViewById(R.id.mm).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(459))));
        findViewById(R.id.fr).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(460))));
        findViewById(R.id.play_pause).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(461))));
        findViewById(R.id.ff).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(462))));
        findViewById(R.id.rew).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(463))));
        findViewById(R.id.stop).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(464))));
        findViewById(R.id.hdmi2).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(465))));
        findViewById(R.id.hdmi1).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(466))));
        findViewById(R.id.mark).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(467))));
        findViewById(R.id.audio_video).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(468))));
        findViewById(R.id.play).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(469))));
        findViewById(R.id.home).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(470))));
        findViewById(R.id.back).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(471))));
        findViewById(R.id.setting).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(472))));
        findViewById(R.id.ok).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(473))));
        findViewById(R.id.up).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(474))));
        findViewById(R.id.down).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(475))));
        findViewById(R.id.left).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(476))));
        findViewById(R.id.right).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(477))));
        findViewById(R.id.red).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(478))));
        findViewById(R.id.green).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(479))));
        findViewById(R.id.yellow).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(480))));
        findViewById(R.id.blue).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(481))));
        findViewById(R.id.one).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(482))));
        findViewById(R.id.two).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(483))));
        findViewById(R.id.three).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(484))));
        findViewById(R.id.four).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(485))));
        findViewById(R.id.five).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(486))));
        findViewById(R.id.six).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(487))));
        findViewById(R.id.seven).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(488))));
        findViewById(R.id.eight).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(489))));
        findViewById(R.id.nine).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(490))));
        findViewById(R.id.zero).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(491))));
        findViewById(R.id.audio_p).setOnClickListener(new IrClickListener(parseSignal(EncodedStringTable.decodeString(492))));

    }

    // Turns an encoded hex IR code into a carrier frequency and a pulse pattern
    public final IrSignal parseSignal(String spec)
    {
        // Helpers.toList splits the spec into string tokens. Copying them into an ArrayList allows
        // the remove calls that follow.
        ArrayList<String> tokens = new ArrayList<>(Helpers.toList(520, spec));
        // The first token is dropped and the next one removed is the carrier value, so only
        // pattern tokens remain after both removals. The spec therefore needs at least two tokens.
        tokens.remove(0);
        // Both arguments to scaleValue get this same parsed value.
        double carrier = Helpers.parseValue(tokens.remove(0), 16, tokens, 0, 0);
        // The result is passed to transmit, which takes the carrier in hertz. The int cast
        // truncates any fraction.
        int frequency = (int) Helpers.scaleValue(carrier, carrier, 0.241246, 1e6);
        // Gives the microseconds per carrier cycle by integer division. At 38000 Hz, 1000000 /
        // 38000 = 26, truncated from 26.3. A frequency of 0 throws ArithmeticException, and any
        // frequency above 1000000 gives a period of 0.
        int period = 1000000 / frequency;
        // One entry per remaining token. transmit reads the entries as alternating on and off
        // durations in microseconds, starting with on.
        int[] pattern = new int[tokens.size()];
        for (int i = 0; i < tokens.size(); ++i)
        {
            // Each hex token is a count of carrier cycles. At 38000 Hz, token 0010 is 16 cycles,
            // and 16 * 26 = 416 microseconds. A token that is not hex makes Integer.parseInt throw
            // NumberFormatException.
            pattern[i] = Integer.parseInt(tokens.get(i), 16) * period;
        }

        return new IrSignal(frequency, pattern);
    }



    /**
     * The ad view is released before super.onDestroy, so it does not outlive the activity.
     */
    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Runs on every pause, so the stored value is written again each time the user leaves this
        // screen. Helpers.putClassName receives this class, an editor on a private preferences
        // file and a key from the string table.
        super.onPause();
        Helpers.putClassName(remfrag12.class, getSharedPreferences(EncodedStringTable.decodeString(521), MODE_PRIVATE).edit(), EncodedStringTable.decodeString(522));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Shared by the cases that build a single intent. The dialog cases create their own
        // intents inside their button listeners.
        Intent intent;
        // Each handled id returns true to mark the selection as consumed. Ids not listed here fall
        // through to the superclass.
        switch (item.getItemId()){
            case R.id.email_us:
                // The mail intent gets its action, recipient array and extra from the string table
                // and is shown through a chooser, so the user picks the handling app.
                intent = new Intent(EncodedStringTable.decodeString(502));
                Helpers.applyToIntent(503, intent);
                String[] to = {EncodedStringTable.decodeString(504)};
                intent.putExtra(EncodedStringTable.decodeString(505), to);
                Helpers.putIntentExtra(507, intent, EncodedStringTable.decodeString(506), 508);
                startActivity(Intent.createChooser(intent, EncodedStringTable.decodeString(509)));
                return true;
            case R.id.share:
                // The share text is built from the package name, so the link always names the
                // installed app.
                intent = new Intent(EncodedStringTable.decodeString(510));

                String link;
                String appId = getApplicationContext().getPackageName();
                EncodedStringTable.decodeString(511);
                try {
                    link = EncodedStringTable.decodeString(512) + appId;
                } catch (android.content.ActivityNotFoundException anfe) {
                    link = Helpers.appendToBuilder(513, new StringBuilder(), appId);
                }
                // startText sets the intent's type and starts an empty text, which gets entry 515
                // and the store link built above.
                String combined = Helpers.appendToBuilder(515, Helpers.startText(514, intent), link);
                // The combined text is put on the intent before the chooser is started.
                Helpers.putIntentExtras(517, intent, EncodedStringTable.decodeString(516), 518, combined);
                startActivity(Intent.createChooser(intent, EncodedStringTable.decodeString(519)));
                return true;
            case R.id.rate:
                // The first intent is tried. If no activity handles it, ActivityNotFoundException
                // switches to a second intent with another base string, and the package name is
                // appended in both cases.
                try
                {
                    startActivity(new Intent(EncodedStringTable.decodeString(497),
                            Uri.parse(EncodedStringTable.decodeString(498) + getPackageName())));

                } catch (android.content.ActivityNotFoundException anfe)
                {
                startActivity(new Intent(EncodedStringTable.decodeString(499), Uri.parse(EncodedStringTable.decodeString(500) +

                        getPackageName())));
                }
                return true;

            case R.id.onetap:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                return true;

            case R.id.nav_sound:
                // The item's current checked state decides the new value, so each selection flips
                // it.
                SharedPreferences.Editor edit =
                        getSharedPreferences(EncodedStringTable.decodeString(494), Context.MODE_PRIVATE).edit();
                // The menu item, the field and the stored value are changed together. Clicks read
                // vibrateEnabled each time, so the change takes effect at once.
                if(item.isChecked()) {
                    item.setChecked(false);
                    vibrateEnabled = false;
                    edit.putBoolean(EncodedStringTable.decodeString(495), false);
                } else {
                    item.setChecked(true);
                    vibrateEnabled = true;
                    edit.putBoolean(EncodedStringTable.decodeString(496), true);
                }
                // apply writes in the background, so the handler returns without waiting for
                // storage.
                edit.apply();
                return true;

            case R.id.reset:
                // The toast is shown before the action bar is hidden. A long press on the power
                // button is the path shown here that brings the bar back.
                Toast.makeText(this,
                        EncodedStringTable.decodeString(501),
                        Toast.LENGTH_LONG).show();
                getSupportActionBar().hide();
                return true;

            case R.id.adduser:
                // Starts a new activity on top of this one, and this screen stays in the back
                // stack.
                intent = new Intent(this, AddUser.class);
                startActivity(intent);
                return true;

            case R.id.exit:
                // Ends only this activity. onPause and onDestroy still run, so the class name is
                // stored and the ad is released.
                finish();
                return true;

            case R.id.movies:
                // Uses the context field set in onCreate. Each of the three buttons starts its own
                // activity through the application context.
                final Dialog moviesDialog = new Dialog(context);
                moviesDialog.setContentView(R.layout.movies);
                Button movies = moviesDialog.findViewById(R.id.movies);
                movies.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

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


            case R.id.buyremote:
                // Built like the movies dialog, with one activity per button. The button ids must
                // exist in the buy layout, or findViewById returns null and setting the listener
                // throws.
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.buy);
                Button remote = dialog.findViewById(R.id.button2);
                remote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(getApplicationContext(), buyremote.class);
                        startActivity(intent);
                    }
                });

                Button ftabox = dialog.findViewById(R.id.button1);

                ftabox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(getApplicationContext(), buyftabox.class);
                        startActivity(intent);
                    }
                });

                Button shop = dialog.findViewById(R.id.button3);
                shop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(getApplicationContext(), buyshop.class);
                        startActivity(intent);
                    }
                });

                dialog.show();
                return true;

            case R.id.buycoffee:
                // Opens the purchase activity directly, with no dialog in between.
                Intent coffee = new Intent(this, buycoffee.class);
                startActivity(coffee);
                return true;

        }
        // Reached only for ids that no case above handles.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Value holder built by parseSignal. The same pattern array is handed to transmit on every
     * click of its button.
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
     * This is an inner, non-static class. Each click reads the activity's current vibrateEnabled,
     * vibrator and irManager fields, not values captured when the listener was created.
     */
    public class IrClickListener implements View.OnClickListener {
        /**
         * Fixed when the listener is created in onCreate. Presses send only this signal.
         */
        public final IrSignal signal;

        public IrClickListener(IrSignal signal) {
            this.signal = signal;
        }

        @Override
        public void onClick(View v) {

            // When vibration is off, any running vibration is cancelled instead of started.
            if(vibrateEnabled) vibrator.vibrate(50);
            else vibrator.cancel();

            // Vibration comes first, so a press gives feedback even on a device without an
            // emitter. transmit is called only when hasIrEmitter reports an emitter.
            if (irManager.hasIrEmitter()) {
                irManager.transmit(signal.frequency, signal.pattern);
            }
            // Without an emitter nothing is sent. Instead, a new RemoteButtonsFragment is shown on
            // every press, tagged with entry 444 of the string table.
            if (!irManager.hasIrEmitter()) {

                new RemoteButtonsFragment().show(getSupportFragmentManager(), EncodedStringTable.decodeString(444));
            }
        }

    }
}
