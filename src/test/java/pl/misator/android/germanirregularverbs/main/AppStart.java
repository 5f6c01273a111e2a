/*
 * A single runnable test that builds MainActivity and prints the list's contents instead of
 * asserting on them.
 */
package pl.misator.android.germanirregularverbs.main;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.misator.android.germanirregularverbs.Screens;
import pl.misator.android.germanirregularverbs.free.R;

/**
 * Starts the app as its launcher does, under Robolectric: the Application and MainActivity from
 * the manifest go through create, start and resume, the speech engine answers its check, and the
 * toolbar title and every row of the verb list are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Answers the speech check, as MainActivityTest's start() does, before anything is read.
        Screens.answerSpeechCheck();

        System.out.println(activity.getSupportActionBar().getTitle());
        RecyclerView list = activity.mRecyclerView;
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Holders are created and bound by hand for every adapter position, so each row is
            // printed without laying out the RecyclerView.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(row, position);
            // Each line reads "verb | subVerb | translation", taken from the row's three
            // TextViews.
            System.out.println(((TextView) row.itemView.findViewById(R.id.verb)).getText() + " | "
                    + ((TextView) row.itemView.findViewById(R.id.subVerb)).getText() + " | "
                    + ((TextView) row.itemView.findViewById(R.id.translationVerbTextView)).getText());
        }
    }
}
