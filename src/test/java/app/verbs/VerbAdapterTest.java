/*
 * Robolectric tests of VerbAdapter's level and text filtering and of its row binding. filter works
 * on the list passed to the constructor, so the assertions read that list after each call. Rows
 * are bound through a real view holder to check that each property is set in both directions.
 */
package app.verbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.verbs2.VerbLesson;
import pl.misator.android.germanirregularverbs.free.R;

@RunWith(RobolectricTestRunner.class)
public class VerbAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each verb's translation is "to " plus the infinitive, which lets the row tests tell a
     * translation apart from a level label.
     */
    private VerbLesson verb(int id, String infinitive, String forms, String level) {
        return new VerbLesson(context, id, infinitive, forms, "to " + infinitive, "haben", level);
    }

    private static List<String> infinitives(List<VerbLesson> verbs) {
        List<String> names = new ArrayList<>();
        for (VerbLesson verb : verbs) {
            names.add(verb.getInfinitive());
        }
        return names;
    }

    @Test
    public void levelFilterKeepsBoughtAndLockedVerbsOfThatLevel() {
        // A plain level such as "A2" stands for a bought verb, and the "level_" form for a locked
        // one. Filtering by "A2" must keep both.
        List<VerbLesson> verbs = new ArrayList<>(Arrays.asList(
                verb(1, "geben", "gibt", "A2"), verb(2, "laufen", "läuft", "level_a2"),
                verb(3, "helfen", "hilft", "B1"), verb(4, "leiden", "leidet", "level_c2")));
        VerbAdapter adapter = new VerbAdapter(context, null, verbs);

        adapter.filter("", "A2");
        assertEquals(Arrays.asList("geben", "laufen"), infinitives(verbs));
        adapter.filter("", "C2");
        assertEquals(Arrays.asList("leiden"), infinitives(verbs));
        // The search text is wrapped in a font tag inside the infinitive. geben has no "l", so
        // only laufen remains.
        adapter.filter("l", "A2");
        assertEquals(Arrays.asList("<font color='#1976D2'>l</font>aufen"), infinitives(verbs));
        // The adapter keeps every verb apart from the filtered list, since "All levels" brings
        // back verbs dropped by earlier filters.
        adapter.filter("", "All levels");
        assertEquals(Arrays.asList("geben", "laufen", "helfen", "leiden"), infinitives(verbs));
    }

    @Test
    public void eachSearchReplacesTheHighlightOfTheLastOne() {
        VerbLesson gehen = verb(1, "gehen", "g<b>eht</b>", "A1");
        List<VerbLesson> verbs = new ArrayList<>(Arrays.asList(gehen));
        VerbAdapter adapter = new VerbAdapter(context, null, verbs);

        // The highlight from "geh" is removed before "en" is applied; otherwise the second search
        // would run over the markup of the first.
        adapter.filter("geh", "All levels");
        adapter.filter("en", "All levels");
        assertEquals("geh<font color='#1976D2'>en</font>", gehen.getInfinitive());

        // An empty search gives back the plain infinitive, and the sub-verb's own markup is left
        // as it was.
        adapter.filter("", "All levels");
        assertEquals("gehen", gehen.getInfinitive());
        assertEquals("g<b>eht</b>", gehen.getSubVerb());
    }

    @Test
    public void recycledHolderSwitchesBetweenLevelRowAndVerbRow() {
        VerbAdapter adapter = new VerbAdapter(context, null, new ArrayList<VerbLesson>());
        // One holder is bound three times to check that binding resets every property it sets, as
        // recycling requires.
        VerbAdapter.VerbViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        TextView verbText = holder.itemView.findViewById(R.id.verb);
        View subVerb = holder.itemView.findViewById(R.id.subVerb);
        TextView level = holder.itemView.findViewById(R.id.translationVerbTextView);

        // A locked verb shows its level without the "level_" prefix ("level_b2" gives "B2"), hides
        // the sub-verb and takes no clicks.
        holder.bind(verb(2, "laufen", "läuft", "level_b2"));
        assertEquals("B2", level.getText().toString());
        assertEquals(View.GONE, subVerb.getVisibility());
        assertFalse(holder.itemView.hasOnClickListeners());

        holder.bind(verb(1, "geben", "gibt", "A2"));
        assertEquals("to geben", level.getText().toString());
        assertEquals(context.getResources().getColor(R.color.primary_text), verbText.getCurrentTextColor());
        assertEquals(View.VISIBLE, subVerb.getVisibility());
        assertTrue(holder.itemView.hasOnClickListeners());

        // Rebinding to a locked verb restores the divider color and removes the click listener
        // that the bought row set.
        holder.bind(verb(2, "laufen", "läuft", "level_b2"));
        assertEquals(context.getResources().getColor(R.color.divider), verbText.getCurrentTextColor());
        assertFalse(holder.itemView.hasOnClickListeners());
    }
}
