/*
 * Robolectric tests that open each screen of the app and check what all of them share. They check
 * the ad banner, which is hidden once the ad-free flag is stored, and the toolbar title and up
 * arrow. They also check the intro and about screens reached from the main menu. everyScreen
 * builds one intent per screen in a fixed order, and open launches each intent and calls
 * Screens.idle before anything is asserted.
 */
package pl.misator.android.germanirregularverbs.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.misator.android.germanirregularverbs.Screens;
import pl.misator.android.germanirregularverbs.buy.BuyActivity;
import pl.misator.android.germanirregularverbs.content.ContentActivity;
import pl.misator.android.germanirregularverbs.free.R;
import pl.misator.android.germanirregularverbs.info.InfoActivity;
import pl.misator.android.germanirregularverbs.intro.IntroActivity;
import pl.misator.android.germanirregularverbs.main.MainActivity;
import pl.misator.android.germanirregularverbs.practice.PracticeActivity;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.newProcess();
    }

    /**
     * The order is fixed because the title test indexes this array: 0 main list, 1 practice, 2
     * content for item 1, 3 buy, 4 info, 5 intro. Other tests also pick [0] and [4] by position.
     */
    private static Intent[] everyScreen() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        return new Intent[] {new Intent(context, MainActivity.class), PracticeActivity.newIntent(context),
                ContentActivity.createIntent(context, 1), BuyActivity.createIntent(context),
                InfoActivity.createIntent(context), IntroActivity.createIntent(context)};
    }

    private static AppCompatActivity open(Intent intent) throws Exception {
        // The class comes from the intent's component, so each intent must name an explicit class
        // that extends AppCompatActivity. If it doesn't, asSubclass throws ClassCastException.
        Class<? extends AppCompatActivity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(AppCompatActivity.class);
        // setup runs create, start and resume and makes the activity visible, so its views and
        // toolbar exist when tests read them.
        AppCompatActivity activity = Robolectric.buildActivity(screen, intent).setup().get();
        Screens.idle();
        return activity;
    }

    @Test
    public void everyScreenShowsTheAdUnlessAdFreeIsOwned() throws Exception {
        for (Intent screen : everyScreen()) {
            AppCompatActivity activity = open(screen);
            // Passing the intent's text as the message makes a failure name the screen.
            assertEquals(screen.toString(), View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.ownAd).getVisibility());
        }

        // The flag is written straight into the app preferences under level_ad_free, without any
        // billing, and then every screen is opened again. Only the banner is checked in this pass,
        // not ownAd.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getEditor().putBoolean("level_ad_free", true).commit();
        for (Intent screen : everyScreen()) {
            assertEquals(screen.toString(), View.GONE, open(screen).findViewById(R.id.adView).getVisibility());
        }
    }

    @Test
    public void everyScreenTitlesItsToolbarAndItsUpArrowGoesBack() throws Exception {
        // These follow everyScreen's order. "gehen" is the title expected for ContentActivity
        // opened with 1.
        String[] titles = {"German Irregular Verbs", "Practice", "gehen", "Extend the app", "About", "Introduction"};
        Intent[] screens = everyScreen();
        for (int i = 0; i < screens.length; i++) {
            AppCompatActivity activity = open(screens[i]);
            assertEquals(titles[i], activity.getSupportActionBar().getTitle());
            // Index 0, the main list, has no up check. Index 1 checks only its parent intent. From
            // index 2 on, pressing up must finish the screen.
            if (i == 1) {
                // the practice screen goes up to its parent from the manifest, the verb list
                assertEquals(MainActivity.class.getName(), activity.getSupportParentActivityIntent().getComponent().getClassName());
            } else if (i > 1) {
                // Clicking android.R.id.home is how the toolbar's up arrow reaches the activity.
                // isFinishing shows that the screen closed itself to go back.
                shadowOf(activity).clickMenuItem(android.R.id.home);
                assertTrue(titles[i], activity.isFinishing());
            }
        }
    }

    @Test
    public void introMenuItemShowsTheIntroText() throws Exception {
        MainActivity main = (MainActivity) open(everyScreen()[0]);
        shadowOf(main).clickMenuItem(R.id.introMenuItem);
        // Robolectric only records the intent the menu click started and does not launch it, so it
        // is opened here by hand.
        IntroActivity intro = (IntroActivity) open(shadowOf(main).getNextStartedActivity());

        LinearLayout text = intro.findViewById(R.id.layoutLinearLayout);
        // The text is expected in the textView of the layout's first child.
        assertEquals(intro.getString(R.string.lorem_ipsum), ((TextView) text.getChildAt(0).findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void aboutButtonsOpenTheirStorePages() throws Exception {
        MainActivity main = (MainActivity) open(everyScreen()[0]);
        shadowOf(main).clickMenuItem(R.id.about_usMenuItem);
        InfoActivity about = (InfoActivity) open(shadowOf(main).getNextStartedActivity());
        assertEquals(View.GONE, about.findViewById(R.id.germanPrepositionsButton).getVisibility());

        about.findViewById(R.id.redBugButton).performClick();
        // getNextStartedActivity removes the intent it returns, so the next call gets the one from
        // the following click.
        Intent store = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("com.android.vending", store.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=com.sampledev.android.redbugunderground", store.getDataString());
        // The click still fires although the button is GONE, because performClick does not look at
        // visibility.
        about.findViewById(R.id.germanPrepositionsButton).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.sampledev.flutter.prepositions",
                shadowOf(about).getNextStartedActivity().getDataString());
    }

    /**
     * The pl qualifier loads Polish resources, and under them the info screen shows the button
     * that the default locale hides.
     */
    @Test
    @Config(qualifiers = "pl")
    public void prepositionsAreOfferedInPolish() throws Exception {
        Activity about = open(everyScreen()[4]);

        assertEquals(View.VISIBLE, about.findViewById(R.id.germanPrepositionsButton).getVisibility());
    }
}
