/*
 * Runs one screen of an infrared remote. In onCreate, buildPattern turns one hex code string per
 * button into an IrPattern holding a carrier frequency and pulse timings, and each pattern is
 * bound to a view through an IrClickListener, which vibrates and then transmits through
 * ConsumerIrManager. The vibrateEnabled flag is loaded from shared preferences in onCreate, shown
 * as the checked state of the menu toggle, flipped and saved when that item is selected, and read
 * on every click. The options menu opens dialogs, other activities and share or mail choosers, and
 * onPause stores this activity's class name in shared preferences.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class remfrag1 extends AppCompatActivity {

	/**
	 * Banner created and loaded in onCreate and released in onDestroy, which checks for null
	 * because onCreate may not have reached the point where it is set.
	 */
	public AdView adView;
	/**
	 * Obtained once in onCreate and used by every IrClickListener to buzz or cancel on each press.
	 */
	public Vibrator vibrator;
	/**
	 * Obtained in onCreate before any click can fire; the listeners query it for an emitter on
	 * each press rather than once at startup.
	 */
	public ConsumerIrManager irManager;
	/**
	 * Assigned only when the options menu is first built, so it stays null until the menu exists.
	 */
	public MenuItem toggleItem;
	/**
	 * Holds this activity so the menu dialogs, built inside the switch, have a context to attach
	 * to.
	 */
	public Context context;
	/**
	 * Set from preferences in onCreate, which runs before the options menu is built, so the toggle
	 * starts with the saved state; the menu handler changes it in memory so the next press follows
	 * it at once.
	 */
	public boolean vibrateEnabled;

	static {
		EncodedStringTable.decodeString(158);
		EncodedStringTable.decodeString(159);
		EncodedStringTable.decodeString(160);
		EncodedStringTable.decodeString(161);
		EncodedStringTable.decodeString(162);
		EncodedStringTable.decodeString(163);
		EncodedStringTable.decodeString(164);
		EncodedStringTable.decodeString(165);
		EncodedStringTable.decodeString(166);
		EncodedStringTable.decodeString(167);
		EncodedStringTable.decodeString(168);
		EncodedStringTable.decodeString(169);
		EncodedStringTable.decodeString(170);
		EncodedStringTable.decodeString(171);
		EncodedStringTable.decodeString(172);
		EncodedStringTable.decodeString(173);
		EncodedStringTable.decodeString(174);
		EncodedStringTable.decodeString(175);
		EncodedStringTable.decodeString(176);
		EncodedStringTable.decodeString(177);
		EncodedStringTable.decodeString(178);
		EncodedStringTable.decodeString(179);
		EncodedStringTable.decodeString(180);
		EncodedStringTable.decodeString(181);
		EncodedStringTable.decodeString(182);
		EncodedStringTable.decodeString(183);
		EncodedStringTable.decodeString(184);
		EncodedStringTable.decodeString(185);
		EncodedStringTable.decodeString(186);
		EncodedStringTable.decodeString(187);
		EncodedStringTable.decodeString(188);
		EncodedStringTable.decodeString(189);
		EncodedStringTable.decodeString(190);
		EncodedStringTable.decodeString(191);
		EncodedStringTable.decodeString(192);
		EncodedStringTable.decodeString(193);
	}

	/**
	 * Inflates the menu and asks the support MenuBuilder to draw icons for overflow items; that
	 * call is a restricted API, hence the lint suppression.
	 */
	@Override
	@SuppressLint("RestrictedApi")
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		if (menu instanceof MenuBuilder) {
			((MenuBuilder) menu).setOptionalIconsVisible(true);
		}
		// Retrieve the toggle item from menu
		toggleItem = menu.findItem(R.id.toggle_vibrate);
		toggleItem.setChecked(vibrateEnabled); // Checked if vibrate is enabled
		return true;
	}

	/**
	 * An IR pattern. This consists of the frequency and the timing.
	 */
	public class IrPattern {
		/**
		 * Carrier frequency in hertz as computed by buildPattern, passed unchanged to
		 * ConsumerIrManager.transmit.
		 */
		public final int carrierFrequency;
		/**
		 * Alternating on and off durations in microseconds; the array is stored as given, not
		 * copied.
		 */
		public final int[] timings;

		public IrPattern(int carrierFrequency, int[] timings) {
			this.carrierFrequency = carrierFrequency;
			this.timings = timings;
		}
	}

	/**
	 * The click listener. Here the IR is send.
	 */
	public class IrClickListener implements View.OnClickListener {
		/**
		 * Fixed at construction, so each button always sends the same code built once in onCreate.
		 */
		public final IrPattern pattern;

		public IrClickListener(IrPattern pattern) {
			this.pattern = pattern;
		}

		/**
		 * Vibration is handled before transmission, so feedback happens even when no emitter is
		 * present.
		 */
		@Override
		public void onClick(View v) {
			// Handle vibration
			if(vibrateEnabled){
				// A 50 millisecond buzz per press; when vibration is off, cancel stops any buzz
				// still running.
				vibrator.vibrate(50L);
			}else{
				vibrator.cancel();
			}
			// Send IR signal if the IR Emitter is present.
			if (irManager.hasIrEmitter()) {
				// The frequency is in hertz and the timings are in microseconds, as the platform
				// IR API expects.
				irManager.transmit(pattern.carrierFrequency, pattern.timings);
			}

			// Show a message when the IR emitter is not found.
			if (!irManager.hasIrEmitter()) {
				(new RemoteButtonsFragment()).show(getSupportFragmentManager(), EncodedStringTable.decodeString(89));
			}
		}
	}

	/**
	 * Builds the given IR pattern given as hex.
	 */
	public final IrPattern buildPattern(String pattern) {
		// Pattern is given as hex. Convert to ints...
		String delims = EncodedStringTable.decodeString(155);
		// Wrapped in a new ArrayList because the list from Arrays.asList has a fixed size and the
		// remove calls below would throw UnsupportedOperationException. The input needs at least
		// four leading values, or remove throws IndexOutOfBoundsException, and any item that is
		// not hex throws NumberFormatException.
		List<String> items = new ArrayList<String>(Arrays.asList(pattern.split(delims)));
		items.remove(0); // Skip the leading value
		String strFrequency = items.remove(0);
		// Held as a double so the scaling below is not done in integer arithmetic; for example,
		// hex 006D gives 109.
		double frequency = Integer.parseInt(strFrequency, 16);
		// Skip the two values that follow the frequency
		items.remove(0);
		items.remove(0);
		// Continuing the example, 109 times 0.241246 gives about 26.2958.
		double frequencyHertz = frequency * 0.241246;
		// The integer cast truncates: 1000000 divided by 26.2958 is about 38028.5, so the carrier
		// becomes 38028 Hz. A frequency value of zero divides by 0.0, giving infinity, which the
		// cast clamps to Integer.MAX_VALUE.
		int irFrequency = (int) (1000000 / frequencyHertz);
		// This is integer division, so the period is truncated: 1000000 / 38028 is 26, not 26.3.
		// Any carrier above 1000000 Hz gives a period of 0, which makes every timing 0.
		int irPeriod = 1000000 / irFrequency;
		int[] irTimings = new int[items.size()];
		for (int i = 0; i < items.size(); i++) {
			// Each remaining hex value counts carrier cycles, and multiplying by the period gives
			// microseconds; for example, hex 0016 is 22, and 22 × 26 gives 572.
			irTimings[i] = Integer.parseInt(items.get(i), 16) * irPeriod;
		}
		// Only the values after the four header values become timings, so the array length is the
		// item count minus four.
		return new IrPattern(irFrequency, irTimings);
	}

	/**
	 * All patterns are parsed here, so a malformed code string throws out of onCreate before the
	 * screen is shown. The vibrator and IR manager must be obtained before any listener can run.
	 */
	@Override
	@SuppressLint("WrongViewCast")
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		// FLAG_SECURE stops the window content from appearing in screenshots and on displays that
		// are not secure.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		setContentView(R.layout.remfrag1);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Preferences are read on the next lines, before the menu is built, so onCreateOptionsMenu
		// can show the saved vibrate state.
		vibrator = (Vibrator) getSystemService(EncodedStringTable.decodeString(90));
		context = this;

		// Get SharedPreferences
		SharedPreferences sharedPreferences = getSharedPreferences(EncodedStringTable.decodeString(91), MODE_PRIVATE);
		// Read the vibrate setting, enabled by default
		vibrateEnabled = sharedPreferences.getBoolean(EncodedStringTable.decodeString(92), true);

		// Returning true consumes the long press, so releasing does not also fire the click
		// listener set on this view below and send its IR code.
		findViewById(R.id.f_1).setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				getSupportActionBar().show();
				return true;
			}
		});

		// The banner is added to its container before loadAd is called, so the loaded ad has a
		// parent view to draw in.
		this.adView = new AdView(this, EncodedStringTable.decodeString(93), AdSize.BANNER_HEIGHT_50);
		((LinearLayout) findViewById(R.id.native_ad_container1)).addView(adView);
		// Request an ad
		adView.loadAd();

		irManager = (ConsumerIrManager) getSystemService(EncodedStringTable.decodeString(94));

		// Each button gets its own listener and pattern. f_1 also has a long-press listener, which
		// shows the action bar that the feedback menu item hides.
		findViewById(R.id.f_33).setOnClickListener(new IrClickListener(buildPattern(EncodedStringTable.decodeString(95))));
		findViewById(R.id.f_1).setOnClickListener(new IrClickListener(buildPattern(EncodedStringTable.decodeString(96))));
		findViewById(R.id.f_4).setOnClickListener(new IrClickListener(buildPattern(EncodedStringTable.decodeString(97))));
		findViewById(R.id.f_34).setOnClickListener(new IrClickListener(buildPattern(EncodedStringTable.decodeString(98))));
		findViewById(R.id.f_30).setOnClickListener(new IrClickListener(buildPattern(EncodedStringTable.decodeString(99))));
		findViewById(R.id.f_37).setOnClickListener(new IrClickListener(buildPattern(EncodedStringTable.decodeString(100))));
		findViewById(R.id.f_39).setOnClickListener(new IrClickListener(buildPattern(EncodedStringTable.decodeString(101))));
		findViewById(R.id.f_38).setOnClickListener(new IrClickListener(buildPattern(EncodedStringTable.decodeString(102))));
		findViewById(R.id.f_2).setOnClickListener(new IrClickListener(buildPattern(EncodedStringTable.decodeString(103))));
		findViewById(R.id.f_26).setOnClickListener(new IrClickListener(buildPattern(EncodedStringTable.decodeString(104))));
		findViewById(R.id.f_25).setOnClickListener(new IrClickListener(buildPattern(EncodedStringTable.decodeString(105))));
		findViewById(R.id.f_11).setOnClickListener(new IrClickListener(buildPattern(EncodedStringTable.decodeString(106))));
		findViewById(R.id.f_28).setOnClickListener(new IrClickListener(buildPattern(EncodedStringTable.decodeString(107))));
		findViewById(R.id.f_7).setOnClickListener(new IrClickListener(buildPattern(EncodedStringTable.decodeString(108))));
		findViewById(R.id.f_36).setOnClickListener(new IrClickListener(buildPattern(EncodedStringTable.decodeString(109))));
		findViewById(R.id.f_29).setOnClickListener(new IrClickListener(buildPattern(EncodedStringTable.decodeString(110))));
		findViewById(R.id.f_40).setOnClickListener(new IrClickListener(buildPattern(EncodedStringTable.decodeString(111))));
		findViewById(R.id.f_21).setOnClickListener(new IrClickListener(buildPattern(EncodedStringTable.decodeString(112))));
		findViewById(R.id.f_23).setOnClickListener(new IrClickListener(buildPattern(EncodedStringTable.decodeString(113))));
		findViewById(R.id.f_41).setOnClickListener(new IrClickListener(buildPattern(EncodedStringTable.decodeString(114))));
		findViewById(R.id.f_20).setOnClickListener(new IrClickListener(buildPattern(EncodedStringTable.decodeString(115))));
		findViewById(R.id.f_22).setOnClickListener(new IrClickListener(buildPattern(EncodedStringTable.decodeString(116))));
		findViewById(R.id.f_15).setOnClickListener(new IrClickListener(buildPattern(EncodedStringTable.decodeString(117))));
		findViewById(R.id.f_35).setOnClickListener(new IrClickListener(buildPattern(EncodedStringTable.decodeString(118))));
		findViewById(R.id.f_8).setOnClickListener(new IrClickListener(buildPattern(EncodedStringTable.decodeString(119))));
		findViewById(R.id.f_12).setOnClickListener(new IrClickListener(buildPattern(EncodedStringTable.decodeString(120))));
		findViewById(R.id.f_16).setOnClickListener(new IrClickListener(buildPattern(EncodedStringTable.decodeString(121))));
		findViewById(R.id.f_9).setOnClickListener(new IrClickListener(buildPattern(EncodedStringTable.decodeString(122))));
		findViewById(R.id.f_42).setOnClickListener(new IrClickListener(buildPattern(EncodedStringTable.decodeString(123))));
		findViewById(R.id.f_31).setOnClickListener(new IrClickListener(buildPattern(EncodedStringTable.decodeString(124))));
		findViewById(R.id.f_18).setOnClickListener(new IrClickListener(buildPattern(EncodedStringTable.decodeString(125))));
		findViewById(R.id.f_10).setOnClickListener(new IrClickListener(buildPattern(EncodedStringTable.decodeString(126))));
		findViewById(R.id.f_14).setOnClickListener(new IrClickListener(buildPattern(EncodedStringTable.decodeString(127))));
		findViewById(R.id.f_5).setOnClickListener(new IrClickListener(buildPattern(EncodedStringTable.decodeString(128))));

	}

	@Override
	public void onDestroy() {
		// Destroying the banner before super.onDestroy releases it while the activity is still
		// being torn down.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		SharedPreferences sharedPreferences;
		SharedPreferences.Editor editor;

		// Every handled case returns true to consume the selection; unknown ids fall through to
		// the superclass.
		switch (item.getItemId()) {
			case R.id.toggle_vibrate:
				sharedPreferences = getSharedPreferences(EncodedStringTable.decodeString(129), MODE_PRIVATE);
				editor = sharedPreferences.edit();
				// isChecked reports the state before this tap, so the branch sets the opposite
				// state: a checked item becomes unchecked and vibration is turned off.
				if (item.isChecked()) {
					item.setChecked(false);
					vibrateEnabled = false;
					editor.putBoolean(EncodedStringTable.decodeString(130), false);
				} else {
					item.setChecked(true);
					vibrateEnabled = true;
					editor.putBoolean(EncodedStringTable.decodeString(131), true);
				}

				// apply writes to disk asynchronously; the in-memory flag set above already takes
				// effect for the next press.
				editor.apply();

				return true;

			case R.id.buy_offers:
				// Each of the three buttons starts a separate activity through the application
				// context.
				Dialog dialog = new Dialog(context);
				dialog.setContentView(R.layout.buycoffeed);
				Button buyremote_b = dialog.findViewById(R.id.buyremote);
				buyremote_b.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent i = new Intent(getApplicationContext(), buyremote.class);
						startActivity(i);
					}
				});

				Button buytabox_b = dialog.findViewById(R.id.buytabox);
				buytabox_b.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent i = new Intent(getApplicationContext(), buyftabox.class);
						startActivity(i);
					}
				});

				Button buyshop_b = dialog.findViewById(R.id.buyshop);
				buyshop_b.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent i = new Intent(getApplicationContext(), buyshop.class);
						startActivity(i);
					}
				});

				dialog.show();
				return true;

			case R.id.buy_coffee:
				startActivity(new Intent(this, buycoffee.class));
				return true;


		case R.id.rate_us:
				// Tries the first view intent and, only if no activity can handle it, falls back
				// to the second with the same package name appended.
				try {
					Intent i = new Intent(EncodedStringTable.decodeString(132),
							Uri.parse(EncodedStringTable.decodeString(133) + getPackageName()));
					startActivity(i);
				} catch (ActivityNotFoundException e) {
					Intent ii = new Intent(EncodedStringTable.decodeString(134),
							Uri.parse(EncodedStringTable.decodeString(135) + getPackageName()));
					startActivity(ii);
				}
				return true;


			case R.id.feedback:
				Toast.makeText(this, EncodedStringTable.decodeString(136), Toast.LENGTH_LONG).show();
				getSupportActionBar().hide();
				return true;

			case R.id.add_user:

				Intent i = new Intent(this, AddUser.class);
				startActivity(i);
				return true;


		case R.id.onetap:
				// The variable i used here is the one declared in the add_user case; all switch
				// cases share one scope, so it is assigned here before it is used, and moving that
				// declaration would break this case.
				i = new Intent(this, MainActivity.class);
				startActivity(i);
				return true;
			case R.id.back:

				// Closes this screen, returning to whatever activity started it.
				finish();
				return true;


		case R.id.email_us:
				Intent intent = new Intent(EncodedStringTable.decodeString(137));
				intent.setType(EncodedStringTable.decodeString(138));
				String[] emails = new String[]{EncodedStringTable.decodeString(139)};
				intent.putExtra(EncodedStringTable.decodeString(140), emails);
				intent.putExtra(EncodedStringTable.decodeString(141), EncodedStringTable.decodeString(142));
				intent.putExtra(EncodedStringTable.decodeString(143), "");
				// A chooser is used so the user picks the mail app; the recipient list is passed
				// as a String array extra and the body as an empty string.
				startActivity(Intent.createChooser(intent, EncodedStringTable.decodeString(144)));
				return true;

			case R.id.share_apps:
				Intent shareIntent = new Intent(EncodedStringTable.decodeString(145));
				String packageName = getApplicationContext().getPackageName();
				EncodedStringTable.decodeString(146);
				try {
					packageName = EncodedStringTable.decodeString(147) + packageName;
				} catch (ActivityNotFoundException e) {
					packageName = EncodedStringTable.decodeString(148) + packageName;
				}
				shareIntent.setType(EncodedStringTable.decodeString(149));
				String shareBody = EncodedStringTable.decodeString(150) + packageName;
				shareIntent.putExtra(EncodedStringTable.decodeString(151), EncodedStringTable.decodeString(152));
				shareIntent.putExtra(EncodedStringTable.decodeString(153), shareBody);
				startActivity(Intent.createChooser(shareIntent, EncodedStringTable.decodeString(154)));
				return true;
			case R.id.what_new:
				// Reuses the dialog variable declared in the buy_offers case, with a different
				// layout and three buttons that each start their own activity.
				dialog = new Dialog(context);
				dialog.setContentView(R.layout.ads);
				Button movies_b = dialog.findViewById(R.id.movies_rent);
				movies_b.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent i = new Intent(getApplicationContext(), buymovies.class);
						startActivity(i);
					}
				});

				Button tvshows_b = dialog.findViewById(R.id.tvshows_rent);
				tvshows_b.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent i = new Intent(getApplicationContext(), buytvshows.class);
						startActivity(i);
					}
				});

				Button tvguide_b = dialog.findViewById(R.id.tvguide_rent);
				tvguide_b.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent i = new Intent(getApplicationContext(), buytvguide.class);
						startActivity(i);
					}
				});
				dialog.show();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Runs on every pause, so the stored name is written whenever the user leaves this screen.
		SharedPreferences sharedPreferences = getSharedPreferences(EncodedStringTable.decodeString(156), MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Remember this screen as the last one shown
		editor.putString(EncodedStringTable.decodeString(157), remfrag1.class.getName());
		// commit writes synchronously, so the value is on disk before the pause finishes.
		editor.commit();
	}
}
