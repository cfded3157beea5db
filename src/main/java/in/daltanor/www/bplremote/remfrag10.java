/*
 * Runs one infrared remote screen: on creation it parses a hex-coded pulse pattern for each of 44
 * buttons into an IrPattern and binds it to that button through an IrClickListener. On a tap, the
 * listener vibrates if the user has enabled it, then sends the pattern through ConsumerIrManager,
 * or shows a RemoteButtonsFragment when there is no emitter. The action bar menu opens other
 * activities, share and rating intents, and store dialogs, and toggles vibration, storing the
 * choice in SharedPreferences. The vibrateEnabled flag is shared between onCreate, the menu and
 * every click listener. A banner ad is loaded in onCreate and destroyed in onDestroy, and onPause
 * records this class's name in preferences.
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

import java.util.ArrayList;
import java.util.Arrays;

import static app.text.EncodedStringTable.decodeString;

public class remfrag10 extends AppCompatActivity {
    /**
     * Set to this activity in onCreate and used as the Dialog context for the two store menu
     * items.
     */
    public Context context;

    public Vibrator vibrator;
    /**
     * Read in onCreate with a default of true, flipped by the enablevibrate menu item, and read by
     * every IrClickListener on each tap.
     */
    public boolean vibrateEnabled;

    public AdView adView;

    public MenuItem vibrateItem;

    /**
     * Looked up in onCreate before any listener is attached; IrClickListener uses it both to check
     * for an emitter and to transmit.
     */
    public ConsumerIrManager irManager;

    // Touches string table entries 273 to 318 when the class loads.
    static {
        decodeString(273);
        decodeString(274);
        decodeString(275);
        decodeString(276);
        decodeString(277);
        decodeString(278);
        decodeString(279);
        decodeString(280);
        decodeString(281);
        decodeString(282);
        decodeString(283);
        decodeString(284);
        decodeString(285);
        decodeString(286);
        decodeString(287);
        decodeString(288);
        decodeString(289);
        decodeString(290);
        decodeString(291);
        decodeString(292);
        decodeString(293);
        decodeString(294);
        decodeString(295);
        decodeString(296);
        decodeString(297);
        decodeString(298);
        decodeString(299);
        decodeString(300);
        decodeString(301);
        decodeString(302);
        decodeString(303);
        decodeString(304);
        decodeString(305);
        decodeString(306);
        decodeString(307);
        decodeString(308);
        decodeString(309);
        decodeString(310);
        decodeString(311);
        decodeString(312);
        decodeString(313);
        decodeString(314);
        decodeString(315);
        decodeString(316);
        decodeString(317);
        decodeString(318);
    }

    /**
     * Turns a hex-word pattern string into a carrier frequency in hertz and on/off durations in
     * microseconds. After the split, the first token is dropped and the second is the carrier
     * period in hex, counted in units of 0.241246 microseconds. The third and fourth tokens are
     * dropped, and every remaining token becomes a pulse length counted in carrier cycles. Fewer
     * than four tokens make remove throw IndexOutOfBoundsException, and a non-hex token throws
     * NumberFormatException.
     */
    public final IrPattern parsePattern(String pattern) {
        // The list is copied into an ArrayList because the list from Arrays.asList is fixed-size
        // and would throw on remove.
        ArrayList<String> split = new ArrayList<String>(Arrays.asList(pattern.split(decodeString(270))));
        split.remove(0);
        String sFrequency = split.remove(0);
        int frequency = Integer.parseInt(sFrequency, 16);
        // The two tokens after the frequency are discarded, so the pulse count comes only from how
        // many tokens remain, not from their values.
        split.remove(0);
        split.remove(0);
        // Example: a frequency word of 006D is 109; 109 * 0.241246 = 26.2958, and 1000000 /
        // 26.2958 truncates to 38028 Hz.
        frequency = (int) (1000000 / (frequency * 0.241246));

        // Integer division truncates the period: 1000000 / 38028 gives 26 rather than 26.3, and
        // every pulse below is scaled by that truncated value.
        int microsecondsPerToggle = 1000000 / frequency;
        int[] pulses = new int[split.size()];
        for (int i = 0; i < split.size(); i++) {
            // With 26 microseconds per cycle, a token of 0022 (34 cycles) becomes 884
            // microseconds.
            pulses[i] = Integer.parseInt(split.get(i), 16) * microsecondsPerToggle;
        }
        return new IrPattern(frequency, pulses);
    }

    @Override
    @SuppressLint("WrongViewCast")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's contents out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.frag10);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The service lookup is cast to Vibrator; IrClickListener calls it on every tap, so it is
        // set before any listener exists.
        vibrator = (Vibrator) getSystemService(decodeString(195));
        context = this;
        SharedPreferences settings = getSharedPreferences(decodeString(196), MODE_PRIVATE);
        // Vibration counts as on when no value has been saved yet.
        vibrateEnabled = settings.getBoolean(decodeString(197), true);

        findViewById(R.id.btn1).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                // Returning true consumes the long press, so releasing btn1 does not also run its
                // click listener below and send btn1's code.
                getSupportActionBar().show();
                return true;
            }
        });
        // The ad view is added to the remoteads container before loadAd is called; onDestroy
        // releases it.
        adView = new AdView(this, decodeString(198), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.remoteads);
        adContainer.addView(adView);
        adView.loadAd();
        irManager = (ConsumerIrManager) getSystemService(decodeString(199));
        // Each button's pattern is parsed once here and captured by its own listener, so a
        // malformed string throws during onCreate rather than on a tap. btn1 also keeps the
        // long-press listener set above.
        findViewById(R.id.btn1).setOnClickListener(new IrClickListener(parsePattern(decodeString(200))));
        findViewById(R.id.btn2).setOnClickListener(new IrClickListener(parsePattern(decodeString(201))));
        findViewById(R.id.btn3).setOnClickListener(new IrClickListener(parsePattern(decodeString(202))));
        findViewById(R.id.btn4).setOnClickListener(new IrClickListener(parsePattern(decodeString(203))));
        findViewById(R.id.btn5).setOnClickListener(new IrClickListener(parsePattern(decodeString(204))));
        findViewById(R.id.btn6).setOnClickListener(new IrClickListener(parsePattern(decodeString(205))));
        findViewById(R.id.btn7).setOnClickListener(new IrClickListener(parsePattern(decodeString(206))));
        findViewById(R.id.btn8).setOnClickListener(new IrClickListener(parsePattern(decodeString(207))));
        findViewById(R.id.btn9).setOnClickListener(new IrClickListener(parsePattern(decodeString(208))));
        findViewById(R.id.btn10).setOnClickListener(new IrClickListener(parsePattern(decodeString(209))));
        findViewById(R.id.btn11).setOnClickListener(new IrClickListener(parsePattern(decodeString(210))));
        findViewById(R.id.btn12).setOnClickListener(new IrClickListener(parsePattern(decodeString(211))));
        findViewById(R.id.btn13).setOnClickListener(new IrClickListener(parsePattern(decodeString(212))));
        findViewById(R.id.btn14).setOnClickListener(new IrClickListener(parsePattern(decodeString(213))));
        findViewById(R.id.btn15).setOnClickListener(new IrClickListener(parsePattern(decodeString(214))));
        findViewById(R.id.btn16).setOnClickListener(new IrClickListener(parsePattern(decodeString(215))));
        findViewById(R.id.btn17).setOnClickListener(new IrClickListener(parsePattern(decodeString(216))));
        findViewById(R.id.btn18).setOnClickListener(new IrClickListener(parsePattern(decodeString(217))));
        findViewById(R.id.btn19).setOnClickListener(new IrClickListener(parsePattern(decodeString(218))));
        findViewById(R.id.btn20).setOnClickListener(new IrClickListener(parsePattern(decodeString(219))));
        findViewById(R.id.btn21).setOnClickListener(new IrClickListener(parsePattern(decodeString(220))));
        findViewById(R.id.btn22).setOnClickListener(new IrClickListener(parsePattern(decodeString(221))));
        findViewById(R.id.btn23).setOnClickListener(new IrClickListener(parsePattern(decodeString(222))));
        findViewById(R.id.btn24).setOnClickListener(new IrClickListener(parsePattern(decodeString(223))));
        findViewById(R.id.btn25).setOnClickListener(new IrClickListener(parsePattern(decodeString(224))));
        findViewById(R.id.btn26).setOnClickListener(new IrClickListener(parsePattern(decodeString(225))));
        findViewById(R.id.btn27).setOnClickListener(new IrClickListener(parsePattern(decodeString(226))));
        findViewById(R.id.btn28).setOnClickListener(new IrClickListener(parsePattern(decodeString(227))));
        findViewById(R.id.btn29).setOnClickListener(new IrClickListener(parsePattern(decodeString(228))));
        findViewById(R.id.btn30).setOnClickListener(new IrClickListener(parsePattern(decodeString(229))));
        findViewById(R.id.btn31).setOnClickListener(new IrClickListener(parsePattern(decodeString(230))));
        findViewById(R.id.btn32).setOnClickListener(new IrClickListener(parsePattern(decodeString(231))));
        findViewById(R.id.btn33).setOnClickListener(new IrClickListener(parsePattern(decodeString(232))));
        findViewById(R.id.btn34).setOnClickListener(new IrClickListener(parsePattern(decodeString(233))));
        findViewById(R.id.btn35).setOnClickListener(new IrClickListener(parsePattern(decodeString(234))));
        findViewById(R.id.btn36).setOnClickListener(new IrClickListener(parsePattern(decodeString(235))));
        findViewById(R.id.btn37).setOnClickListener(new IrClickListener(parsePattern(decodeString(236))));
        findViewById(R.id.btn38).setOnClickListener(new IrClickListener(parsePattern(decodeString(237))));
        findViewById(R.id.btn39).setOnClickListener(new IrClickListener(parsePattern(decodeString(238))));
        findViewById(R.id.btn40).setOnClickListener(new IrClickListener(parsePattern(decodeString(239))));
        findViewById(R.id.btn41).setOnClickListener(new IrClickListener(parsePattern(decodeString(240))));
        findViewById(R.id.btn42).setOnClickListener(new IrClickListener(parsePattern(decodeString(241))));
        findViewById(R.id.btn43).setOnClickListener(new IrClickListener(parsePattern(decodeString(242))));
        findViewById(R.id.btn44).setOnClickListener(new IrClickListener(parsePattern(decodeString(243))));
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menuall, menu);
        // setOptionalIconsVisible exists only on the support MenuBuilder, so the cast is guarded
        // by instanceof; it lets icons show in the overflow menu, and RestrictedApi is suppressed
        // because MenuBuilder is internal to the library.
        if(menu instanceof MenuBuilder){
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        vibrateItem = menu.findItem(R.id.enablevibrate);
        // The checkmark mirrors vibrateEnabled, which onCreate has already read from preferences.
        vibrateItem.setChecked(vibrateEnabled);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        Dialog customDialog;
        // Each handled item returns true to mark the selection as consumed; any other item falls
        // to the default branch.
        switch (item.getItemId()) {
            case R.id.adduser:
                intent = new Intent(this, AddUser.class);
                startActivity(intent);
                return true;
            case R.id.normalversion:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                return true;
            case R.id.backtoallremoes:
                finish();
                return true;
            case R.id.buypro:
                intent = new Intent(this, buycoffee.class);
                startActivity(intent);
                return true;
            case R.id.shareapp:
                // Builds a send intent whose action, MIME type, a one-element string array extra
                // and a text extra all come from the string table, then wraps it in a chooser so
                // the user picks the target app.
                intent = new Intent(decodeString(252));
                intent.setType(decodeString(253));
                String[] to = { decodeString(254) };
                intent.putExtra(decodeString(255), to);
                intent.putExtra(decodeString(256),decodeString(257));
                // The decoded text is not used.
                decodeString(258);
                intent = Intent.createChooser(intent, decodeString(259));
                startActivity(intent);
                return true;
            case R.id.shareapp10:
                intent = new Intent(decodeString(260));
                // The shared message is a decoded prefix followed by this app's package name,
                // taken from the application context.
                String googleLink = getApplicationContext().getPackageName();
                // The decoded text is not used.
                decodeString(261);
                try {
                    googleLink = decodeString(262)+googleLink;
                }
                catch(ActivityNotFoundException anfe) {
                    googleLink=decodeString(263)+googleLink;
                }
                intent.setType(decodeString(264));
                String message = decodeString(265)+googleLink;
                intent.putExtra(decodeString(266),decodeString(267));
                intent.putExtra(decodeString(268),message);
                intent = Intent.createChooser(intent, decodeString(269));
                startActivity(intent);
                return true;
            case R.id.enablevibrate:
                SharedPreferences settings = getSharedPreferences(decodeString(244), MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                // isChecked gives the state before this tap, so each branch flips it and keeps the
                // field, the checkmark and the stored value in step; apply writes the change in
                // the background.
                if (item.isChecked()) {
                    item.setChecked(false);
                    vibrateEnabled = false;
                    editor.putBoolean(decodeString(245), false);
                } else {
                    item.setChecked(true);
                    vibrateEnabled = true;
                    editor.putBoolean(decodeString(246), true);
                }
                editor.apply();
                return true;
            case R.id.rate_us:
                // If no activity handles the first intent, startActivity throws
                // ActivityNotFoundException, and a second intent built from other decoded strings
                // and the same package name is tried instead; a failure there is not caught.
                try {
                    intent = new Intent(decodeString(247), Uri.parse(decodeString(248) + getPackageName()));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    intent = new Intent(decodeString(249), Uri.parse(decodeString(250) + getPackageName()));
                    startActivity(intent);
                }
                return true;
            case R.id.restartremoteapp:
                Toast.makeText(this, decodeString(251), Toast.LENGTH_LONG).show();
                // Hiding the action bar also hides this menu; the long-press listener on btn1 in
                // onCreate is what shows it again.
                getSupportActionBar().hide();
                return true;
            case R.id.remotestore:
                // Uses the saved activity context, since a Dialog needs a context with a window;
                // each of its three buttons starts a separate purchase activity.
                customDialog = new Dialog(context);
                customDialog.setContentView(R.layout.selectbuyoptions);
                Button remote = customDialog.findViewById(R.id.buyremote);
                remote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // startActivity here is the enclosing activity's method, so no new-task
                        // flag is needed even though the intent is built with the application
                        // context.
                        Intent intent2 = new Intent(getApplicationContext(), buyremote.class);
                        startActivity(intent2);

                    }
                });
                Button ftabox = customDialog.findViewById(R.id.requestacustomremote);
                ftabox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent2 = new Intent(getApplicationContext(), buyftabox.class);
                        startActivity(intent2);
                    }
                });
                Button shop = customDialog.findViewById(R.id.buyusershop);
                shop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent2 = new Intent(getApplicationContext(), buyshop.class);
                        startActivity(intent2);
                    }
                });


                customDialog.show();
                return true;
            case R.id.moviestore:
                // Follows the same pattern as the remote store dialog, with three buttons that
                // open the movie, TV show and TV guide purchase screens.
                customDialog = new Dialog(context);
                customDialog.setContentView(R.layout.selectmoviebuyoptions);
                Button movies = customDialog.findViewById(R.id.buyfiles);
                movies.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent2 = new Intent(getApplicationContext(), buymovies.class);
                        startActivity(intent2);

                    }
                });
                Button tvshows = customDialog.findViewById(R.id.dldirectory);
                tvshows.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent2 = new Intent(getApplicationContext(), buytvshows.class);
                        startActivity(intent2);
                    }
                });
                Button tvguide = customDialog.findViewById(R.id.buytvguide);
                tvguide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent2 = new Intent(getApplicationContext(), buytvguide.class);
                        startActivity(intent2);
                    }
                });


                customDialog.show();
                return true;

            default:
                // Unhandled items, including the up arrow enabled in onCreate, are passed to the
                // superclass.
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Each pause writes this class's fully qualified name under a fixed key, overwriting any
        // earlier value stored there.
        SharedPreferences lastRemote = getSharedPreferences(decodeString(271), MODE_PRIVATE);
        SharedPreferences.Editor editor = lastRemote.edit();
        editor.putString(decodeString(272), remfrag10.class.getName());
        editor.apply();
    }

    @Override
    public void onDestroy() {
        // adView is still null if onCreate threw before creating it, so the check avoids a
        // NullPointerException; the ad is released before the superclass tears the activity down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    /**
     * Pairs a carrier frequency in hertz with alternating on and off durations in microseconds,
     * the two arguments that ConsumerIrManager.transmit takes. The constructor stores the array
     * reference as given, without copying it.
     */
    public class IrPattern {
        public final int frequency;
        public final int[] pulses;

        public IrPattern(int frequency, int[] pulses) {
            this.frequency = frequency;
            this.pulses = pulses;
        }
    }

    /**
     * Each instance is bound to one button's pattern; as an inner class it reads the activity's
     * vibrateEnabled, vibrator and irManager at tap time, so the vibration toggle takes effect
     * without rebinding any listener.
     */
    public class IrClickListener implements View.OnClickListener {
        public final IrPattern pattern;

        public IrClickListener(IrPattern pattern) {
            this.pattern = pattern;
        }

        @Override
        public void onClick(View view) {
            // When vibration is enabled, a 50 ms buzz confirms the tap; otherwise any vibration in
            // progress is cancelled.
            if (vibrateEnabled) {
                vibrator.vibrate(50);
            } else {
                vibrator.cancel();
            }
            // The pattern is transmitted only when the device reports an emitter.
            if (irManager.hasIrEmitter()) {
                irManager.transmit(pattern.frequency, pattern.pulses);
            }
            if (!irManager.hasIrEmitter()) {
                // Without an emitter, every tap creates and shows a new RemoteButtonsFragment
                // under a decoded tag.
                new RemoteButtonsFragment().show(getSupportFragmentManager(), decodeString(194));
            }
        }
    }

}
