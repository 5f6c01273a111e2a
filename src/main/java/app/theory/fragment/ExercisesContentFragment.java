/*
 * Shows the exercise groups of one verb lesson in a vertical pager, one ExerciseViewPagerFragment
 * per group key, and keeps it in step with the host ContentActivity's exercise spinner. onAttach
 * injects manager, and onCreate loads the lesson by verb index. A spinner selection moves the
 * activity's pager to page 1 and this pager to the chosen position. A page change here sets the
 * spinner to the same position without triggering that listener.
 */
package app.theory.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.exercise.ExerciseView;
import app.verbs2.VerbLesson;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import pl.misator.android.germanirregularverbs.content.ContentActivity;
import pl.misator.android.germanirregularverbs.free.R;
import pl.misator.android.germanirregularverbs.root.App;
import pl.misator.android.germanirregularverbs.utils.CustomSpinner;
import pl.misator.android.germanirregularverbs.utils.VerticalViewPager;

public class ExercisesContentFragment extends Fragment {
    private int verbIndex;

    /**
     * Assigned by ExercisesContentFragmentMembersInjector during onAttach, before onCreate reads
     * it.
     */
    ExerciseManager manager;

    private VerbLesson exercise;
    private VerticalViewPager pager;

    /**
     * Counts spinner callbacks; the first one is ignored, and later ones move the pagers.
     */
    private int selectionCount = 0;

    public static ExercisesContentFragment newInstance(int verbIndex) {
        ExercisesContentFragment fragment = new ExercisesContentFragment();
        Bundle args = new Bundle();
        args.putInt("com.example.germanirregularverbs.verb_index", verbIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exercises_content, container, false);
        pager = view.findViewById(R.id.content_view_pager);
        // Loading failed in onCreate, which already closes the screen.
        if (exercise == null)
            return view;

        FragmentManager fm = getChildFragmentManager();
        final Map<String, List<ExerciseView>> exerciseMap = exercise.getExerciseMap();
        // Key order follows the map's keySet iteration, and page p gets key size - 1 - p. With
        // keys A, B, C, page 0 shows C and page 2 shows A.
        final List<String> keys = new ArrayList<>(exerciseMap.keySet());
        // pages are shown in reverse key order
        pager.setAdapter(new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                // Only the verb index and key are passed, and the page fragment loads the lesson
                // again through its own manager.
                return ExerciseViewPagerFragment.newInstance(verbIndex, keys.get(exerciseMap.size() - 1 - position));
            }

            @Override
            public int getCount() {
                return exerciseMap.size();
            }
        });

        // Equal to the number of groups so that every group's page stays created.
        pager.setOffscreenPageLimit(exerciseMap.size());

        // The cast requires getActivity() to return a ContentActivity.
        CustomSpinner exerciseSpinner = ((ContentActivity) getActivity()).getExerciseSpinner();

        exerciseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectionCount++;
                if(selectionCount > 1) {
                    ((ContentActivity) getActivity()).getViewPager().setCurrentItem(1);
                    // The spinner position is used directly as the page index.
                    pager.setCurrentItem(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Read back right after being set, so this is the listener above; onPageSelected puts it
        // back after its own setSelection.
        final AdapterView.OnItemSelectedListener exerciseListener = exerciseSpinner.getOnItemSelectedListener();
        pager.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                return;
            }

            @Override
            public void onPageScrollStateChanged(int position) {
                return;
            }

            @Override
            public void onPageSelected(int position) {
                // the listener is detached so that syncing the spinner does not move the pager again
                if (exerciseSpinner != null) {
                    exerciseSpinner.setOnItemSelectedListener(null);
                    exerciseSpinner.setSelection(position);
                    exerciseSpinner.setOnItemSelectedListener(exerciseListener);
                }
            }
        });

        return view;
    }

    @Override
    public void onAttach(Context context) {
        ((App) getActivity().getApplication()).getComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments verbIndex stays 0.
            this.verbIndex = args.getInt("com.example.germanirregularverbs.verb_index");
        }

        try {
            this.exercise = this.manager.getVerb(this.verbIndex);
        } catch (Exception e) {
            e.printStackTrace();
            getActivity().finish();
        }
    }
}
