/*
 * Robolectric tests of BuyActivity and BuyPresenter. They drive the buy screen through its
 * container of level buttons and through results passed to billingManager.a. They then check the
 * purchase flag in AppPreferences and the level column of a verb in the database, where a locked
 * verb keeps its "level_" level and an unlocked one gets the plain level. Each test first resets
 * AppPreferences so it binds to this test's application.
 */
package pl.misator.android.germanirregularverbs.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.f_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.verbs2.VerbDatabase;
import pl.misator.android.germanirregularverbs.Screens;
import pl.misator.android.germanirregularverbs.free.R;
import pl.misator.android.germanirregularverbs.main.MainActivity;
import pl.misator.android.germanirregularverbs.utils.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class BuyActivityTest {

    private VerbDatabase database;

    @Before
    public void setUp() throws Exception {
        // This must run before any activity is built; otherwise AppPreferences would keep the
        // previous test's context.
        Screens.newProcess();
        database = Screens.database();
    }

    private static ActivityController<BuyActivity> openBuy() {
        ActivityController<BuyActivity> controller = Robolectric.buildActivity(BuyActivity.class).setup();
        // Work the activity posts while starting is finished before the test reads the buttons.
        Screens.idle();
        return controller;
    }

    /**
     * Child 0 of the container is the heading text, so only Button children are collected, in
     * order.
     */
    private static List<String> buttons(BuyActivity activity) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < activity.mContainer.getChildCount(); i++) {
            if (activity.mContainer.getChildAt(i) instanceof Button) {
                labels.add(((Button) activity.mContainer.getChildAt(i)).getText().toString());
            }
        }
        return labels;
    }

    private String level(String verb) {
        return Screens.value(database, "SELECT level FROM verb WHERE verb = ?", verb);
    }

    private static SharedPreferences preferences(Activity activity) {
        return AppPreferences.getInstance(activity).getPreferences();
    }

    @Test
    public void buyScreenSellsEachLevelAndUnlocksOnlyWhatIsPaid() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.buyMenuItem);
        Intent buy = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(BuyActivity.class.getName(), buy.getComponent().getClassName());

        ActivityController<BuyActivity> controller = openBuy();
        BuyActivity activity = controller.get();
        assertEquals("Extend the app", activity.getSupportActionBar().getTitle());
        assertEquals("You can extend this app with more levels:", ((TextView) activity.mContainer.getChildAt(0)).getText().toString());
        assertEquals(Arrays.asList("level_a2 - n/a", "level_ad_free - n/a", "level_b1 - n/a", "level_b2 - n/a",
                "level_c1 - n/a", "level_c2 - n/a"), buttons(activity));

        // the stand-in never takes a payment
        activity.mContainer.getChildAt(1).performClick();
        Screens.idle();
        assertFalse(preferences(activity).getBoolean("level_a2", false));
        assertEquals("level_a2", level("fahren"));

        // the store reports a paid purchase
        activity.billingManager.a(0, Collections.singletonList(new f_2("level_a2", "token")));
        Screens.idle();
        assertTrue(preferences(activity).getBoolean("level_a2", false));
        assertEquals("A2", level("fahren"));
        assertFalse(buttons(controller.get()).contains("level_a2 - n/a"));

        // back on the list, it restarts with the level open
        shadowOf(main).receiveResult(buy, Activity.RESULT_OK, null);
        assertTrue(main.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.answerSpeechCheck();
        ((Spinner) restarted.findViewById(R.id.levelSpinner)).setSelection(2);
        RecyclerView list = restarted.findViewById(R.id.listOfVerbsRecyclerView);
        // Position 2 leaves one row, fahren's. Its translation is shown and it takes clicks, as a
        // bought verb's row does.
        assertEquals(1, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("to drive, to ride, to go", ((TextView) row.itemView.findViewById(R.id.translationVerbTextView)).getText().toString());
        assertTrue(row.itemView.hasOnClickListeners());
    }

    @Test
    public void ownedLevelIsUnlockedAgainWhenTheBuyScreenOpens() {
        BuyActivity first = openBuy().get();
        // commit writes the flag at once, so the next openBuy reads it. Only B1 is unlocked then,
        // and gewinnen keeps "level_b2".
        preferences(first).edit().putBoolean("level_b1", true).commit();

        BuyActivity activity = openBuy().get();

        assertEquals("B1", level("helfen"));
        assertFalse(buttons(activity).contains("level_b1 - n/a"));
        assertEquals("level_b2", level("gewinnen"));
    }

    @Test
    public void onlyAPaidOrAlreadyOwnedAnswerMarksAPurchase() {
        BuyActivity activity = openBuy().get();
        List<f_2> purchase = Collections.singletonList(new f_2("level_c1", "token"));

        // Codes 1 to 6 with a purchase, and 0 with a null list, leave level_c1 unmarked.
        for (int response : new int[] {1, 2, 3, 4, 5, 6}) {
            activity.billingManager.a(response, purchase);
        }
        activity.billingManager.a(0, null);
        assertFalse(preferences(activity).getBoolean("level_c1", false));
        assertEquals("level_c1", level("fliehen"));

        // the pending purchase was already owned
        activity.mContainer.getChildAt(5).performClick();
        activity.billingManager.a(7, null);
        Screens.idle();
        assertTrue(preferences(activity).getBoolean("level_c1", false));
        assertEquals("C1", level("fliehen"));
    }

    @Test
    public void eachSkuUnlocksItsOwnLevel() {
        // The presenter is built without a view, so setLevel is checked only through the database.
        BuyPresenter presenter = new BuyPresenter(null, database);
        String[][] skus = {{"level_a2_pl", "fahren", "A2"}, {"level_b1", "helfen", "B1"}, {"level_b2_pl", "gewinnen", "B2"},
                {"level_c1", "fliehen", "C1"}, {"level_c2_pl", "verzeihen", "C2"}};

        // Neither ad_free code changes a verb's level. Codes ending in "_pl" unlock the same level
        // as the plain code, and gehen stays "A1" throughout.
        presenter.setLevel("level_ad_free");
        presenter.setLevel("level_ad_free_pl");
        assertEquals("level_a2", level("fahren"));
        for (String[] sku : skus) {
            presenter.setLevel(sku[0]);
            assertEquals(sku[0], sku[2], level(sku[1]));
        }
        assertEquals("A1", level("gehen"));
    }
}
