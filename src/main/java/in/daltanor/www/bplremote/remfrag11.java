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

import b.b.k.n;
import b.b.o.i.g_2;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import app.remote.ads.e_2;

import c.a.b.a.a_2;

import java.util.ArrayList;

public class remfrag11 extends n
{

    public Context context;
    public AdView adView;
    public Vibrator vibrator;
    public ConsumerIrManager irManager;
    public boolean vibrateOn;
    public MenuItem menuItem;

    static
    {
        g.a.a.a_2.a(398);
        g.a.a.a_2.a(399);
        g.a.a.a_2.a(400);
        g.a.a.a_2.a(401);
        g.a.a.a_2.a(402);
        g.a.a.a_2.a(403);
        g.a.a.a_2.a(404);
        g.a.a.a_2.a(405);
        g.a.a.a_2.a(406);
        g.a.a.a_2.a(407);
        g.a.a.a_2.a(408);
        g.a.a.a_2.a(409);
        g.a.a.a_2.a(410);
        g.a.a.a_2.a(411);
        g.a.a.a_2.a(412);
        g.a.a.a_2.a(413);
        g.a.a.a_2.a(414);
        g.a.a.a_2.a(415);
        g.a.a.a_2.a(416);
        g.a.a.a_2.a(417);
        g.a.a.a_2.a(418);
        g.a.a.a_2.a(419);
        g.a.a.a_2.a(420);
        g.a.a.a_2.a(421);
        g.a.a.a_2.a(422);
        g.a.a.a_2.a(423);
        g.a.a.a_2.a(424);
        g.a.a.a_2.a(425);
        g.a.a.a_2.a(426);
        g.a.a.a_2.a(427);
        g.a.a.a_2.a(428);
        g.a.a.a_2.a(429);
        g.a.a.a_2.a(430);
        g.a.a.a_2.a(431);
        g.a.a.a_2.a(432);
        g.a.a.a_2.a(433);
        g.a.a.a_2.a(434);
        g.a.a.a_2.a(435);
        g.a.a.a_2.a(436);
        g.a.a.a_2.a(437);
        g.a.a.a_2.a(438);
        g.a.a.a_2.a(439);
        g.a.a.a_2.a(440);
        g.a.a.a_2.a(441);
        g.a.a.a_2.a(442);
        g.a.a.a_2.a(443);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean onCreateOptionsMenu(Menu paramMenu) {
        getMenuInflater().inflate(2131558402, paramMenu);
        if ((paramMenu instanceof g_2))
            ((g_2)paramMenu).t_2 = true;
        this.menuItem = paramMenu.findItem(2131296776);
        // findItem returns null if this id is absent from the inflated menu, and setChecked would
        // then throw.
        this.menuItem.setChecked(this.vibrateOn);
        return true;
    }

    @Override
    @SuppressLint("WrongViewCast")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps this window out of screenshots and the recent-apps thumbnail.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(2131492969);
        m().c(true);


        vibrator = (Vibrator) getSystemService(g.a.a.a_2.a(320));

        //context
        context =this;

        //get user preferences
        SharedPreferences prefs;
        prefs = getSharedPreferences(g.a.a.a_2.a(321), MODE_PRIVATE);
        // vibrateOn must be loaded here before onCreateOptionsMenu runs, because that method sets
        // the menu checkbox from it. It defaults to true when nothing is stored.
        vibrateOn = prefs.getBoolean(g.a.a.a_2.a(322),true);

        findViewById(R.id.power).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                m().i();
                // Returning false leaves the long press unconsumed, so on release Android can
                // still run the power button's click listener and send its signal.
                return false;

            }});
        adView = new AdView(this, g.a.a.a_2.a(323), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer =(LinearLayout)findViewById(R.id.bannerad);
        adContainer.addView(adView);
        adView.loadAd();
        irManager = (ConsumerIrManager) getSystemService(g.a.a.a_2.a(324));
        // Every signal is parsed here in onCreate, not on tap. A malformed code string fails when
        // the activity opens, before any button works.
        findViewById(R.id.power).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(325))));
        findViewById(R.id.power_on).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(326))));
        findViewById(R.id.power_off).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(327))));
        findViewById(R.id.mute).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(328))));
        findViewById(R.id.music_video).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(329))));
        findViewById(R.id.A).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(330))));
        findViewById(R.id.B).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(331))));
        findViewById(R.id.vol_up).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(332))));
        findViewById(R.id.vol_down).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(333))));
        findViewById(R.id.num_0).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(334))));
        findViewById(R.id.info).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(335))));
        findViewById(R.id.home_up).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(336))));
        findViewById(R.id.num_7).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(337))));
        findViewById(R.id.stop).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(338))));
        findViewById(R.id.menu).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(339))));
        findViewById(R.id.guide).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(340))));
        findViewById(R.id.num_1).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(341))));
        findViewById(R.id.num_4).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(342))));
        findViewById(R.id.play).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(343))));
        findViewById(R.id.pause).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(344))));
        findViewById(R.id.audio).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(345))));
        findViewById(R.id.num_9).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(346))));
        findViewById(R.id.ch_up).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(347))));
        findViewById(R.id.num_5).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(348))));
        findViewById(R.id.num_3).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(349))));
        findViewById(R.id.music).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(350))));
        findViewById(R.id.last).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(351))));
        findViewById(R.id.num_6).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(352))));
        findViewById(R.id.video).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(353))));
        findViewById(R.id.num_8).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(354))));
        findViewById(R.id.dot).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(355))));
        findViewById(R.id.num_2).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(356))));
        findViewById(R.id.ch_down).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(357))));
        findViewById(R.id.ok).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(358))));
        findViewById(R.id.display).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(359))));
        findViewById(R.id.browse).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(360))));
        findViewById(R.id.rec).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(361))));
        findViewById(R.id.next).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(362))));
        findViewById(R.id.progrs).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(363))));
        findViewById(R.id.forward).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(364))));
        findViewById(R.id.rward).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(365))));
        findViewById(R.id.num_clr).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(366))));
        findViewById(R.id.return_8).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(367))));
        findViewById(R.id.previous).setOnClickListener(new SignalClickListener(buildSignal(g.a.a.a_2.a(368))));
    }

    @Override
    public void onDestroy() {
        // adView is only set partway through onCreate, so it can still be null if onCreate stopped
        // early.
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem paramMenuItem)
    {
        Intent localIntent;
        Object localObject2;
        switch (paramMenuItem.getItemId())
        {
            default:
                return super.onOptionsItemSelected(paramMenuItem);
            case 2131296776:

                SharedPreferences.Editor localEditor = getSharedPreferences(g.a.a.a_2.a(369), 0).edit();
                // The toggle state is kept in three places: the menu check mark, the vibrateOn
                // field read by every button, and the stored preference. All three are flipped
                // together so they stay in step.
                if (paramMenuItem.isChecked())
                {
                    paramMenuItem.setChecked(false);
                    this.vibrateOn = false;
                    localEditor.putBoolean(g.a.a.a_2.a(370), false);
                }
                else
                {
                    paramMenuItem.setChecked(true);
                    this.vibrateOn = true;
                    localEditor.putBoolean(g.a.a.a_2.a(371), true);
                }
                // apply() writes asynchronously. The field has already changed, so the next tap
                // uses the new setting at once.
                localEditor.apply();
                return true;

            case 2131296552:
                localIntent = new Intent(g.a.a.a_2.a(385));
                localObject2 = getApplicationContext().getPackageName();
                try
                {
                    g.a.a.a_2.a(386);
                    localObject2 = g.a.a.a_2.a(387) + (String)localObject2;
                }
                catch (ActivityNotFoundException localActivityNotFoundException)
                {
                    localObject2 = a_2.a(388, new StringBuilder(), (String)localObject2);
                }
                String str = a_2.a(390, a_2.a(389, localIntent), (String)localObject2);
                a_2.a(392, localIntent, g.a.a.a_2.a(391), 393, str);
                localIntent = Intent.createChooser(localIntent, g.a.a.a_2.a(394));
                // Cases that break build localIntent and then fall through to the single
                // startActivity after the switch. Cases that return true have already handled the
                // item themselves.
                break;
            case 2131296502:
                try
                {
                    localIntent = new Intent(g.a.a.a_2.a(372), Uri.parse(g.a.a.a_2.a(373) + getPackageName()));
                    startActivity(localIntent);
                    return true;
                }
                catch (ActivityNotFoundException localActivityNotFoundException)
                {
                    // If no activity takes the first intent, this second intent is the one started
                    // after the switch.
                    localIntent = new Intent(g.a.a.a_2.a(374), Uri.parse(g.a.a.a_2.a(375) + getPackageName()));
                }
                break;
            case 2131296389:
                finish();
                return true;
            case 2131296403:
                // The literal 1 is Toast.LENGTH_LONG.
                Toast.makeText(this, g.a.a.a_2.a(376), 1).show();
                m().e();
                return true;
            case 2131296485:
                // Each dialog button opens a separate activity. The dialog itself is left open
                // behind it.
                final Dialog localDialog1 = new Dialog(this.context);
                localDialog1.setContentView(R.layout.ir_codes_dialog);
                ((Button)localDialog1.findViewById(R.id.codefile)).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View paramView)
                    {
                        Intent localIntent = new Intent(remfrag11.this.getApplicationContext(), buyremote.class);
                        remfrag11.this.startActivity(localIntent);
                    }
                });
                ((Button)localDialog1.findViewById(R.id.contents)).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View paramView)
                    {
                        Intent localIntent = new Intent(remfrag11.this.getApplicationContext(), buyftabox.class);
                        remfrag11.this.startActivity(localIntent);
                    }
                });
                ((Button)localDialog1.findViewById(R.id.support)).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View paramView)
                    {
                        Intent localIntent = new Intent(remfrag11.this.getApplicationContext(), buyshop.class);
                        remfrag11.this.startActivity(localIntent);
                    }
                });
                localDialog1.show();
                return true;
            case 2131296412:
                localIntent = new Intent(this, MainActivity.class);
                break;
            case 2131296323:
                localIntent = new Intent(this, AddUser.class);
                break;
            case 2131296342:
                localIntent = new Intent(this, buycoffee.class);
                break;
            case 2131296382:
                localObject2 = new Intent(g.a.a.a_2.a(377));
                // The chooser on the next lines wraps this intent, so the user picks the app that
                // receives it.
                a_2.b(378, (Intent)localObject2);
                String[] arrayOfString = new String[1];
                arrayOfString[0] = g.a.a.a_2.a(379);
                ((Intent)localObject2).putExtra(g.a.a.a_2.a(380), arrayOfString);
                a_2.a(382, (Intent)localObject2, g.a.a.a_2.a(381), 383);
                localIntent = Intent.createChooser((Intent)localObject2, g.a.a.a_2.a(384));
                break;
            case 2131296780:
                Object localObject1;
                localObject1 = new Dialog(this.context);
                ((Dialog)localObject1).setContentView(R.layout.tvshows_dialog);
                ((Button)((Dialog)localObject1).findViewById(R.id.movies)).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View paramView)
                    {
                        Intent localIntent = new Intent(remfrag11.this.getApplicationContext(), buymovies.class);
                        remfrag11.this.startActivity(localIntent);
                    }
                });
                ((Button)((Dialog)localObject1).findViewById(R.id.tvshows)).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View paramView)
                    {
                        Intent localIntent = new Intent(remfrag11.this.getApplicationContext(), buytvshows.class);
                        remfrag11.this.startActivity(localIntent);
                    }
                });
                ((Button)((Dialog)localObject1).findViewById(R.id.tvguide)).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View paramView)
                    {
                        Intent localIntent = new Intent(remfrag11.this.getApplicationContext(), buytvguide.class);
                        remfrag11.this.startActivity(localIntent);
                    }
                });

                ((Dialog)localObject1).show();
                return true;
        }
        startActivity(localIntent);
        return true;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        SharedPreferences.Editor localEditor = getSharedPreferences(g.a.a.a_2.a(396), 0).edit();
        // This runs on every pause, not just on exit, so the stored value is written even if the
        // process is later killed.
        a_2.a(remfrag11.class, localEditor, g.a.a.a_2.a(397));
    }

    // Turns a hex code string into a carrier frequency and a pulse pattern.
    public final IrSignal buildSignal(String paramString) {
        // The parsed fragments are copied into a new list because the next steps remove entries
        // from it. The first fragment is dropped, and the second is removed as the frequency code.
        // Input that splits into fewer than two fragments makes remove(0) throw.
        ArrayList arrayListOfFragments = new ArrayList<>(a_2.a(395, paramString));
        arrayListOfFragments.remove(0);
        double frequencyCode;
        // The second fragment is parsed as base 16. The same result is held in both variables
        // because the next call takes it twice.
        double frequencyCodeCopy = frequencyCode = a_2.a((String) arrayListOfFragments.remove(0), 16, arrayListOfFragments, 0, 0);
        int freq = (int) a_2.a(frequencyCode, frequencyCodeCopy, 0.241246, 1000000.0);
        // Microseconds per carrier cycle, using integer division. For example, 38000 Hz gives
        // 1000000 / 38000 = 26, with the .3 dropped. A freq of zero throws ArithmeticException,
        // and a freq above 1000000 makes the period 0, so every pulse becomes 0.
        int framePeriod = 1000000 / freq;

        // Every remaining fragment becomes one pulse length. Even indexes are on, odd indexes are
        // off, which is the layout ConsumerIrManager.transmit expects.
        int[] result = new int[arrayListOfFragments.size()];
        for (int index = 0; index < arrayListOfFragments.size(); ++index)
            result[index] = Integer.parseInt((String) arrayListOfFragments.get(index), 16) * framePeriod;
        return new IrSignal(freq, result);
    }

    /**
     * The fields are final, but the pattern array is shared with its creator, and writes to it
     * change what gets transmitted.
     */
    public class IrSignal
    {
        public final int frequency;
        public final int[] pattern;

        public IrSignal(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    /**
     * One listener is created per button, and each keeps its prebuilt signal, so a tap does no
     * parsing.
     */
    public class SignalClickListener implements View.OnClickListener
    {
        public final IrSignal signal;

        public SignalClickListener(IrSignal paramIrSignal)
        {
            this.signal = paramIrSignal;
        }

        @Override
        public void onClick(View v) {
            // vibrateOn is read at tap time, so a change in the menu affects the buttons without
            // rebuilding the listeners.
            if (vibrateOn) {
                // A 50 ms buzz is the tap feedback.
                vibrator.vibrate(50L);
            } else {
                // With feedback off, any vibration still running is stopped.
                vibrator.cancel();
            }
            // irManager is only used inside this check, so a device without an IR emitter never
            // calls transmit.
            if (irManager.hasIrEmitter()) {
                irManager.transmit(signal.frequency, signal.pattern);
            }
            // With no emitter, nothing is sent, and e_2 receives h() and string 319 instead.
            if (!irManager.hasIrEmitter()) {
                new e_2().a(h(), g.a.a.a_2.a(319));
            }
        }
    }
}
