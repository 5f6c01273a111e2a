/*
 * Robolectric tests for MainActivity, the verb list with search, a level filter, locked rows and
 * speech playback. start() builds the activity and answers the speech check. row() lays out the
 * RecyclerView so that the holder at a position exists, and Row reads that holder's views. shown()
 * collects the verb text of every adapter position through row(). Screens.newProcess runs before
 * each test, and levelChoiceFiltersAndIsRestoredOnTheNextLaunch relies on a second start() within
 * one test seeing the first one's choice.
 */
package pl.misator.android.germanirregularverbs.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import pl.misator.android.germanirregularverbs.Screens;
import pl.misator.android.germanirregularverbs.content.ContentActivity;
import pl.misator.android.germanirregularverbs.free.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The full list in display order. searchFiltersAndHighlightsThenClearingRestores expects
     * "verraten" at index 7.
     */
    private static final List<String> ALL = Arrays.asList("essen", "fahren", "fliehen", "gehen", "gewinnen",
            "helfen", "verbringen", "verraten", "verzeihen");

    @Before
    public void setUp() throws Exception {
        Screens.newProcess();
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.answerSpeechCheck();
        return activity;
    }

    /** The verbs the list shows, as plain text. */
    private static List<String> shown(MainActivity activity) {
        List<String> verbs = new ArrayList<>();
        for (int i = 0; i < activity.mRecyclerView.getAdapter().getItemCount(); i++) {
            verbs.add(row(activity, i).verbText().toString());
        }
        return verbs;
    }

    private static Row row(MainActivity activity, int position) {
        RecyclerView list = activity.mRecyclerView;
        // Scrolling and then laying the list out at 480 by 4000 pixels makes the holder for the
        // position exist. measure(0, 0) passes UNSPECIFIED specs. Without layout,
        // findViewHolderForAdapterPosition would return null.
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return new Row(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Reads one laid-out row. level() reads translationVerbTextView, which the tests expect to
     * hold a level such as "A2".
     */
    private static class Row {
        final View view;

        Row(View view) {
            this.view = view;
        }

        CharSequence verbText() {
            return ((TextView) view.findViewById(R.id.verb)).getText();
        }

        CharSequence level() {
            return ((TextView) view.findViewById(R.id.translationVerbTextView)).getText();
        }

        View play() {
            return view.findViewById(R.id.playButton);
        }

        View stop() {
            return view.findViewById(R.id.stopButton);
        }
    }

    @Test
    public void startListsTheSeededVerbs() {
        MainActivity activity = start();

        assertEquals("German Irregular Verbs", activity.getSupportActionBar().getTitle());
        assertEquals(View.GONE, activity.mVerbsProgressbar.getVisibility());
        assertEquals(View.VISIBLE, activity.mRecyclerView.getVisibility());
        assertEquals(ALL, shown(activity));
    }

    @Test
    public void searchFiltersAndHighlightsThenClearingRestores() {
        MainActivity activity = start();

        // The query is set without submitting, so filtering must happen as the text changes. The
        // matched part of the infinitive is then wrapped in a font tag.
        activity.mSearchView.setQuery("verr", false);
        assertEquals(Arrays.asList("verraten"), shown(activity));
        assertEquals("<font color='#1976D2'>verr</font>aten", activity.verbs.get(0).getInfinitive());

        // "gewonnen" is not an infinitive, yet it must still find gewinnen.
        activity.mSearchView.setQuery("gewonnen", false);
        assertEquals(Arrays.asList("gewinnen"), shown(activity));

        activity.mSearchView.setQuery("xyz", false);
        assertEquals(0, activity.mRecyclerView.getAdapter().getItemCount());

        // Clearing the query restores all verbs and removes the highlight markup.
        activity.mSearchView.setQuery("", false);
        assertEquals(ALL, shown(activity));
        assertEquals("verraten", activity.verbs.get(7).getInfinitive());
    }

    @Test
    public void levelChoiceFiltersAndIsRestoredOnTheNextLaunch() {
        MainActivity activity = start();

        // Level position 1 leaves four verbs and position 3 leaves only helfen.
        activity.mLevelSpinner.setSelection(1);
        assertEquals(Arrays.asList("essen", "gehen", "verbringen", "verraten"), shown(activity));
        activity.mLevelSpinner.setSelection(3);
        assertEquals(Arrays.asList("helfen"), shown(activity));

        // A second activity built in the same test must open on position 3 with the same filtered
        // list.
        MainActivity next = start();
        assertEquals(3, next.mLevelSpinner.getSelectedItemPosition());
        assertEquals(Arrays.asList("helfen"), shown(next));
    }

    @Test
    public void lockedLevelsShowAsGreyRowsThatOpenNothing() {
        MainActivity activity = start();

        // Row 1 is fahren, an A2 verb. It is drawn in the divider colour, has no play button and
        // no click listener, so a click starts nothing.
        Row fahren = row(activity, 1);
        assertEquals("A2", fahren.level().toString());
        assertEquals(activity.getResources().getColor(R.color.divider), ((TextView) fahren.view.findViewById(R.id.verb)).getCurrentTextColor());
        assertEquals(View.GONE, fahren.play().getVisibility());
        assertFalse(fahren.view.hasOnClickListeners());
        fahren.view.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tappingAnOpenVerbOpensItsLesson() {
        MainActivity activity = start();

        row(activity, 3).view.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), started.getComponent().getClassName());
        // Row 3 shows gehen, yet the extra carries verb index 1. The default of 0 means a missing
        // extra would fail.
        assertEquals(1, started.getIntExtra("pl.misator.android.germanirregularverbs.verb_index", 0));
    }

    @Test
    public void withoutGermanSpeechRowsHaveNoPlayButton() {
        MainActivity activity = start();

        // No German language is registered in this test, so the play button stays hidden.
        assertEquals(View.GONE, row(activity, 3).play().getVisibility());

        // a speech engine that fails to start still lets the list show
        MainActivity noEngine = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ERROR is passed straight to the engine's init listener, as if the engine failed to
        // start.
        Screens.speech().getOnInitListener().onInit(TextToSpeech.ERROR);
        Screens.idle();
        assertEquals(View.VISIBLE, noEngine.mRecyclerView.getVisibility());
        assertEquals(View.GONE, row(noEngine, 3).play().getVisibility());
    }

    @Test
    public void playSpeaksTheVerbAndStopEndsIt() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.GERMAN);
        MainActivity activity = start();
        Row gehen = row(activity, 3);
        assertEquals(View.VISIBLE, gehen.play().getVisibility());

        gehen.play().performClick();
        // step through the delayed speak call and the engine starting the utterance
        Screens.runUntilVisible(gehen.stop());
        // The spoken text is the infinitive followed by the forms, exactly as shown, including no
        // space after the first comma.
        assertEquals("gehen,geht, ging, ist gegangen", Screens.speech().getLastSpokenText());
        assertEquals(View.GONE, gehen.play().getVisibility());
        assertEquals(View.VISIBLE, gehen.stop().getVisibility());

        gehen.stop().performClick();
        assertTrue(Screens.speech().isStopped());
        assertEquals(View.GONE, gehen.stop().getVisibility());
        assertEquals(View.VISIBLE, gehen.play().getVisibility());
    }
}
