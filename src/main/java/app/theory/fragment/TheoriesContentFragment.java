/*
 * Shows the theory sections of one verb lesson in a vertical pager, one TheoryFragment per key of
 * the lesson's sentence map, and keeps it in step with the host ContentActivity's verb spinner.
 * onAttach injects manager, and onCreate loads the lesson by verb index. A spinner selection moves
 * the activity's pager to page 0 and this pager to the chosen position. A page change here sets
 * the spinner to the same position without running that listener, and nextPage and previousPage
 * move one page within the bounds.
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

import app.theory.view.TheoryItemView;
import app.verbs2.VerbLesson;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import pl.misator.android.germanirregularverbs.content.ContentActivity;
import pl.misator.android.germanirregularverbs.free.R;
import pl.misator.android.germanirregularverbs.root.App;
import pl.misator.android.germanirregularverbs.utils.CustomSpinner;
import pl.misator.android.germanirregularverbs.utils.VerticalViewPager;

public class TheoriesContentFragment extends Fragment {
    private int verbIndex;

    /**
     * Assigned by TheoriesContentFragmentMembersInjector during onAttach, before onCreate uses it.
     */
    ExerciseManager manager;

    private VerbLesson exercise;
    private VerticalViewPager pager;

    private int selectionCount = 0;

    public static TheoriesContentFragment newInstance(int verbIndex) {
        TheoriesContentFragment fragment = new TheoriesContentFragment();
        Bundle args = new Bundle();
        args.putInt("com.example.germanirregularverbs.verb_index", verbIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_theories_content, container, false);
        pager = view.findViewById(R.id.content_view_pager);
        // Loading failed in onCreate, which already closes the screen.
        if (exercise == null)
            return view;

        FragmentManager fm = getChildFragmentManager();
        final Map<String, List<TheoryItemView>> sentenceMap = exercise.getSentenceMap();
        // Page p shows key size - 1 - p, so with keys A, B, C page 0 is C and page 2 is A.
        final List<String> keys = new ArrayList<>(sentenceMap.keySet());
        // pages are shown in reverse key order
        pager.setAdapter(new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                // The page fragment gets only the verb index and key and loads its own content.
                return TheoryFragment.newInstance(verbIndex, keys.get(sentenceMap.size() - 1 - position));
            }

            @Override
            public int getCount() {
                return sentenceMap.size();
            }
        });

        // Equal to the number of sections so that every section's page stays created.
        pager.setOffscreenPageLimit(sentenceMap.size());

        // The cast requires getActivity() to return a ContentActivity.
        CustomSpinner verbSpinner = ((ContentActivity) getActivity()).getVerbSpinner();

        verbSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every selection, the first included, switches the activity's pager to page 0 and
                // this pager to the chosen position.
                selectionCount++;
                if(selectionCount > 0) {
                    ((ContentActivity) getActivity()).getViewPager().setCurrentItem(0);
                    pager.setCurrentItem(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Read back right after being set, so this is the listener above; onPageSelected restores
        // it after its setSelection.
        final AdapterView.OnItemSelectedListener verbListener = verbSpinner.getOnItemSelectedListener();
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
                if (verbSpinner != null) {
                    verbSpinner.setOnItemSelectedListener(null);
                    verbSpinner.setSelection(position);
                    verbSpinner.setOnItemSelectedListener(verbListener);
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

    /**
     * Adds nothing to the framework call.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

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

    /**
     * Does nothing on the last page; with 3 pages, position 2 gives 3 < 3, which is false.
     */
    public void nextPage() {
        int position = pager.getCurrentItem();
        if(position + 1 < pager.getAdapter().getCount()) {
            pager.setCurrentItem(position + 1);
        }
    }

    /**
     * Does nothing on the first page, where position - 1 is -1.
     */
    public void previousPage() {
        int position = pager.getCurrentItem();
        if(position - 1 >= 0) {
            pager.setCurrentItem(position - 1);
        }
    }
}
