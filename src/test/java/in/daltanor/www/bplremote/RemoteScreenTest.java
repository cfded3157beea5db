/*
 * Abstract Robolectric suite run once for each remote screen. Each subclass passes its activity
 * class, NEC address, two sample buttons with their commands, the long-press button, the banner
 * container and eleven menu ids in a fixed order. Before each test, an emitter is bound as the
 * consumer_ir service and the screen is opened with its options menu built by hand. Tests press
 * buttons and select menu items by their position in menuIds. They then read the emitter's last
 * transmission, the vibrator shadow, started intents, dialogs and preferences. necPattern rebuilds
 * the expected NEC timings, and parse reaches the screen's Pronto parser by reflection.
 */
package in.daltanor.www.bplremote;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.hardware.IConsumerIrService;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.menu.MenuBuilder;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.remote.ads.RemoteButtonsFragment;
import ir.StandInIrEmitter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The remote jobs, run on each screen through its subclass.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RemoteScreenTest {

    /**
     * Package plus web prefix is the store page URL the rate fallback and share text must use.
     */
    static final String PACKAGE = "in.daltanor.www.bplremote";
    static final String STORE_WEB = "https://play.google.com/store/apps/details?id=";

    final Class<? extends AppCompatActivity> screen;
    /** The NEC address of this remote's codes. */
    final int address;
    /** Two buttons, each with its position in onCreate (the NEC command it sends). */
    final int[][] presses;
    /** The button whose long press shows the action bar. */
    final int powerButton;
    /**
     * Id of the view that must hold exactly one banner; it is cast to LinearLayout, so any other
     * view type fails the layout test.
     */
    final int adContainer;
    /** Menu ids: vibrate, hide, store, movies, add user, coffee, home, exit, rate, email, share. */
    final int[] menuIds;

    /**
     * menuIds is read at positions 0 to 10, so a subclass must pass all eleven ids in the order
     * listed above.
     */
    RemoteScreenTest(Class<? extends AppCompatActivity> screen, int address, int[][] presses, int powerButton,
            int adContainer, int... menuIds) {
        this.screen = screen;
        this.address = address;
        this.presses = presses;
        this.powerButton = powerButton;
        this.adContainer = adContainer;
        this.menuIds = menuIds;
    }

    /**
     * Replaced before every test, so no transmission or menu state carries over between tests.
     */
    StandInIrEmitter emitter;
    AppCompatActivity activity;
    MenuBuilder menu;

    @Before
    public void registerEmitterAndOpen() {
        emitter = new StandInIrEmitter();
        // Registered before open so the activity's ConsumerIrManager reaches this emitter from the
        // moment the screen is created.
        ShadowServiceManager.addBinderService("consumer_ir", IConsumerIrService.class, emitter);
        open();
    }

    void open() {
        // setupActivity runs the screen through resume; each call makes a new instance that shares
        // the application's preferences.
        activity = Robolectric.setupActivity(screen);
        // The menu is built here and filled by calling onCreateOptionsMenu directly, so item
        // lookups need no action bar rendering.
        menu = new MenuBuilder(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
    }

    MenuItem item(int index) {
        // findItem gives null when the screen's menu lacks the id at that position.
        return menu.findItem(menuIds[index]);
    }

    boolean select(int index) {
        // Returns the screen's own handler result; tests assert true, meaning the item was
        // handled.
        return activity.onOptionsItemSelected(item(index));
    }

    Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    void press(int button) {
        // performClick runs the click listener synchronously, so its effects can be checked right
        // after.
        activity.findViewById(button).performClick();
    }

    Vibrator vibrator() {
        return (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /** The NEC frame in microseconds at 38028 Hz, whose period truncates to 26 µs. */
    static int[] necPattern(int address, int command) {
        // Leader words: a 0x156 mark (342 × 26 = 8892 µs) and a 0xAB space (171 × 26 = 4446 µs).
        List<Integer> words = new ArrayList<>(Arrays.asList(0x156, 0xAB));
        // Address, its bitwise inverse, command, and its inverse; for address 10 the octets start
        // 0x0A, 0xF5.
        for (int octet : new int[] {address, address ^ 0xFF, command, command ^ 0xFF}) {
            // Least significant bit first: a 0x15 mark (546 µs), then a 0x40 space (1664 µs) for
            // one or a 0x15 space for zero.
            for (int bit = 0; bit < 8; bit++) {
                words.add(0x15);
                words.add((octet >> bit & 1) == 1 ? 0x40 : 0x15);
            }
        }
        // Closing mark and trailing gap, 0x605 × 26 = 40066 µs; the frame has 2 + 64 + 2 = 68
        // entries.
        words.add(0x15);
        words.add(0x605);
        int[] pattern = new int[words.size()];
        for (int i = 0; i < pattern.length; i++) {
            // Words count carrier periods; the test expects the screen to use the same truncated
            // 26 µs period.
            pattern[i] = words.get(i) * 26;
        }
        return pattern;
    }

    @Test
    public void opensWithLayoutBannerAndUpArrow() {
        ViewGroup container = (LinearLayout) activity.findViewById(adContainer);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
        ActionBar bar = activity.getSupportActionBar();
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    @Test
    public void pressVibratesAndTransmitsThatButtonsCode() {
        // The emitter keeps only the last transmission, so each press is checked before the next
        // one overwrites it.
        for (int[] press : presses) {
            press(press[0]);
            assertEquals(50, shadowOf(vibrator()).getMilliseconds());
            assertTrue(shadowOf(vibrator()).isVibrating());
            // The same carrier the parser test below derives from Pronto word 0x6D.
            assertEquals(38028, emitter.lastFrequency);
            assertArrayEquals(necPattern(address, press[1]), emitter.lastPattern);
        }
    }

    @Test
    public void pressWithoutEmitterShowsDialogAndSendsNothing() {
        // hasIrEmitter now answers false for the rest of this test.
        emitter.present = false;
        press(presses[0][0]);
        // Showing a DialogFragment commits its transaction later on the main looper, so the looper
        // is run before the tag lookup.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment shown = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("no_ir_emitter");
        assertTrue(shown instanceof RemoteButtonsFragment);
        assertTrue(shown.getDialog().isShowing());
        // No transmit call may reach an emitter that reports itself absent.
        assertNull(emitter.lastPattern);
    }

    @Test
    public void vibrateItemTogglesCheckSettingAndFeedback() {
        MenuItem vibrate = item(0);
        // With nothing stored, the item starts checkable and checked.
        assertTrue(vibrate.isCheckable());
        assertTrue(vibrate.isChecked());
        assertTrue(select(0));
        assertFalse(vibrate.isChecked());
        // Read with default true, so this passes only if false was actually written.
        assertFalse(activity.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("vibrate", true));
        press(presses[0][0]);
        // With vibration off, a press cancels the vibrator instead of starting it.
        assertTrue(shadowOf(vibrator()).isCancelled());
        assertFalse(shadowOf(vibrator()).isVibrating());

        // A new activity reads the stored setting back, so the item opens unchecked and presses
        // stay silent.
        open();
        assertFalse(item(0).isChecked());
        press(presses[0][0]);
        assertFalse(shadowOf(vibrator()).isVibrating());

        // Selecting again must restore the check, store true (read with default false this time)
        // and bring back vibration.
        assertTrue(select(0));
        assertTrue(item(0).isChecked());
        assertTrue(activity.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("vibrate", false));
        press(presses[0][0]);
        assertTrue(shadowOf(vibrator()).isVibrating());
    }

    @Test
    public void hideItemHidesActionBarAndLongPressOnPowerShowsIt() {
        // Position 1 is the hide item: it must toast how to get the menu back and hide the action
        // bar.
        assertTrue(select(1));
        assertEquals("Long press the power button to show the menu again", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.getSupportActionBar().isShowing());
        // A finger held on power past the long-press timeout, then lifted: the menu comes back
        // and no power code goes to the TV.
        View power = activity.findViewById(powerButton);
        // Both events share one down time, so the view treats them as a single gesture.
        long down = SystemClock.uptimeMillis();
        power.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Advancing the looper's clock two seconds lets the view's pending long-press callback
        // fire while the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        power.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        // Runs whatever the up event posted before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportActionBar().isShowing());
        assertNull(emitter.lastPattern);
    }

    /**
     * Selects the item, then expects the dialog's content root to hold one view group whose
     * children are buttons matching screens in number and order; each click must start the
     * matching activity.
     */
    private void checkDialog(int index, Class<?>... screens) {
        assertTrue(select(index));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(screens.length, buttons.getChildCount());
        for (int i = 0; i < screens.length; i++) {
            buttons.getChildAt(i).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void storeDialogButtonsStartTheirStores() {
        // Position 2 is the store item; its dialog buttons open buyremote, buyftabox and buyshop,
        // in that order.
        checkDialog(2, buyremote.class, buyftabox.class, buyshop.class);
    }

    @Test
    public void moviesDialogButtonsStartTheirStores() {
        // Position 3 is the movies item; its buttons open buymovies, buytvshows and buytvguide, in
        // that order.
        checkDialog(3, buymovies.class, buytvshows.class, buytvguide.class);
    }

    @Test
    public void menuItemsStartTheirScreensAndExitFinishes() {
        // Positions 4, 5 and 6 start these classes in order; position 7 is exit.
        Class<?>[] screens = {AddUser.class, buycoffee.class, MainActivity.class};
        for (int i = 0; i < screens.length; i++) {
            assertTrue(select(4 + i));
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        // Checked first, so the finish is shown to come from exit alone and not from the earlier
        // items.
        assertFalse(activity.isFinishing());
        assertTrue(select(7));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensTheStoreOrElseTheWebPage() {
        // Robolectric records started intents without resolving them by default, so the market
        // link goes through as is.
        assertTrue(select(8));
        Intent market = nextStarted();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=" + PACKAGE), market.getData());

        // From here startActivity fails for any intent nothing resolves; the market link has no
        // resolver, so the screen must fall back to the web page.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_WEB + PACKAGE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Browser";
        // Only the web intent gets a resolver, a made-up browser activity.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        assertTrue(select(8));
        Intent started = nextStarted();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(web.getData(), started.getData());
        // Exactly one start must be queued: the web one.
        assertNull(nextStarted());
    }

    /**
     * Selects the item and unwraps the chooser it starts; a chooser carries the intent it offers
     * under EXTRA_INTENT, which here must be ACTION_SEND.
     */
    private Intent chosen(int index) {
        assertTrue(select(index));
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    @Test
    public void emailAndShareStartChoosersAroundTheirSendIntents() {
        Intent email = chosen(9);
        // The MIME type of an e-mail message.
        assertEquals("message/rfc822", email.getType());
        assertArrayEquals(new String[] {"feedback@example.com"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Remote control feedback", email.getStringExtra(Intent.EXTRA_SUBJECT));

        Intent share = chosen(10);
        assertEquals("text/plain", share.getType());
        assertEquals("Remote control app", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the end of the text is fixed: it must finish with the store page URL.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE_WEB + PACKAGE));
    }

    @Test
    public void launcherStartOfMainActivityReopensThisRemoteAfterItPaused() {
        // pause runs onPause, where the remote stores its class name for MainActivity.
        ActivityController<? extends AppCompatActivity> remote = Robolectric.buildActivity(screen).setup();
        remote.pause();
        // Built in the same application, so it reads the preferences the remote just wrote.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The screen's Pronto parser, as {frequency, timings...}. */
    int[] parse(String code) throws Throwable {
        // Takes the first declared method that is final and has one String parameter;
        // getDeclaredMethods has no fixed order, so the test relies on the screen having just one.
        for (Method method : screen.getDeclaredMethods()) {
            if (Modifier.isFinal(method.getModifiers()) && Arrays.equals(method.getParameterTypes(), new Class<?>[] {String.class})) {
                Object signal;
                try {
                    // Invoked on the live activity, so this works whether the parser is an
                    // instance or a static method.
                    signal = method.invoke(activity, code);
                } catch (InvocationTargetException e) {
                    // Rethrows the parser's own exception, so the malformed-code test sees its
                    // real type.
                    throw e.getCause();
                }
                int frequency = 0;
                int[] timings = null;
                // Public fields are read by type: the int field is the frequency and the int[]
                // field the timings; with several of one type, the last iterated wins.
                for (Field field : signal.getClass().getFields()) {
                    if (field.getType() == int.class) {
                        frequency = field.getInt(signal);
                    } else if (field.getType() == int[].class) {
                        timings = (int[]) field.get(signal);
                    }
                }
                // A result with no int[] field leaves timings null and fails here.
                int[] result = new int[timings.length + 1];
                result[0] = frequency;
                System.arraycopy(timings, 0, result, 1, timings.length);
                return result;
            }
        }
        // Reached when the screen declares no final method taking one String.
        throw new AssertionError("no parser");
    }

    @Test
    public void prontoParsingDropsHeaderAndTruncatesThePeriod() throws Throwable {
        // 0x73 = 115: 1000000 / (115 * 0.241246) = 36044.8 Hz, cut to 36044; period 27.7 µs, cut to 27.
        assertArrayEquals(new int[] {36044, 16 * 27, 32 * 27}, parse("0000 0073 0005 0007 0010 0020"));
        // Zero burst pairs give no timings; word 0x6D = 109 gives 1000000 / (109 × 0.241246) ≈
        // 38028.9, cut to 38028.
        assertArrayEquals(new int[] {38028}, parse("0000 006D 0000 0000"));
    }

    @Test
    public void malformedCodesFailAsTheCodeSays() throws Throwable {
        try {
            // Ends inside the four-word header, so the parser must run off the end of its word
            // list.
            parse("0000 006D 0022");
            fail();
        } catch (IndexOutOfBoundsException expected) {
        }
        try {
            // XB is not hex, so parsing that timing word in radix 16 must throw.
            parse("0000 006D 0022 0000 0156 00XB");
            fail();
        } catch (NumberFormatException expected) {
        }
        try {
            // A non-hex frequency word must fail the same way.
            parse("0000 zz6D 0022 0000 0156 00AB");
            fail();
        } catch (NumberFormatException expected) {
        }
    }
}
