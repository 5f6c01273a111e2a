/*
 * Pages through one exercise group of a verb lesson, one ExerciseFragment per item, with next and
 * previous buttons. It loads the lesson like ExerciseFragment: onAttach injects manager, and
 * onCreate reads the verb index and group key and calls getVerb. onCreateView uses the group only
 * for its size, while each page fragment gets the verb index, key and position and loads its own
 * item. The buttons are hidden on the first and last page and shown again when the page moves away
 * from them.
 */
package app.theory.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import app.exercise.ExerciseView;
import app.verbs2.VerbLesson;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import pl.misator.android.germanirregularverbs.free.R;
import pl.misator.android.germanirregularverbs.root.App;
import pl.misator.android.germanirregularverbs.utils.NonSwipeableViewPager;

public class ExerciseViewPagerFragment extends Fragment {
    private int verbIndex;
    private String exerciseIndex;

    ExerciseManager manager;

    protected Context context;
    protected VerbLesson exercise;

    /**
     * Set only inside the try block of onCreateView; hasNextPage, hasPreviousPage, nextPage and
     * previousPage all read it.
     */
    private NonSwipeableViewPager pager;

    public static ExerciseViewPagerFragment newInstance(int verbIndex, String exerciseIndex) {
        ExerciseViewPagerFragment fragment = new ExerciseViewPagerFragment();
        Bundle args = new Bundle();
        args.putInt("com.example.germanirregularverbs.verb_index", verbIndex);
        args.putString("com.example.germanirregularverbs.exercise_index", exerciseIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exercise_view_pager, container, false);

        Button nextButton = view.findViewById(R.id.nextPageButton);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextPage();
            }
        });

        Button prevButton = view.findViewById(R.id.prevPageButton);
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                previousPage();
            }
        });

        try {
            // Captured by the adapter, so its size fixes the page count.
            final List<ExerciseView> exerciseGroup = exercise.getExerciseGroup(exerciseIndex);

            pager = view.findViewById(R.id.contentViewPager);
            FragmentManager fm = getChildFragmentManager();
            // getItem builds a new ExerciseFragment whenever the adapter asks for one, and the
            // position becomes its item index.
            pager.setAdapter(new FragmentPagerAdapter(fm) {
                @Override
                public int getCount() {
                    return exerciseGroup.size();
                }

                @Override
                public Fragment getItem(int position) {
                    return ExerciseFragment.newInstance(verbIndex, exerciseIndex, position);
                }
            });


            // A limit equal to the group size keeps every page alive. With 4 items the limit is 4,
            // more than the 3 neighbours any page can have.
            pager.setOffscreenPageLimit(exerciseGroup.size());

            // INVISIBLE keeps the buttons' space in the layout. These checks set the state for the
            // starting page, and onPageSelected below repeats them.
            if(!hasNextPage()) {
                nextButton.setVisibility(View.INVISIBLE);
            }

            if(!hasPreviousPage()) {
                prevButton.setVisibility(View.INVISIBLE);
            }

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
                    // Unlike the starting checks, this branch also makes a button visible again
                    // when its page is no longer an end.
                    if(!hasNextPage()) {
                        nextButton.setVisibility(View.INVISIBLE);
                    } else {
                        nextButton.setVisibility(View.VISIBLE);
                    }

                    if(!hasPreviousPage()) {
                        prevButton.setVisibility(View.INVISIBLE);
                    } else {
                        prevButton.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getActivity().finish();
        }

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
        this.context = getActivity();
        Bundle args = getArguments();
        // Without arguments verbIndex stays 0 and exerciseIndex stays null.
        if (args != null) {
            this.verbIndex = args.getInt("com.example.germanirregularverbs.verb_index");
            this.exerciseIndex = args.getString("com.example.germanirregularverbs.exercise_index");
        }

        try {
            // On failure exercise stays null, and the getExerciseGroup call in onCreateView then
            // throws into its catch, which also finishes the activity.
            this.exercise = this.manager.getVerb(this.verbIndex);
        } catch (Exception e) {
            e.printStackTrace();
            getActivity().finish();
        }
    }

    /**
     * With 3 pages, position 2 gives 3 < 3, so this is false on the last page; with 1 page it is
     * always false.
     */
    public boolean hasNextPage() {
        int position = pager.getCurrentItem();
        return position + 1 < pager.getAdapter().getCount();
    }

    /**
     * True from position 1 up.
     */
    public boolean hasPreviousPage() {
        int position = pager.getCurrentItem();
        return position > 0;
    }

    /**
     * The bound check makes a call on the last page do nothing.
     */
    public void nextPage() {
        int position = pager.getCurrentItem();
        if(position + 1 < pager.getAdapter().getCount()) {
            pager.setCurrentItem(position + 1);
        }
    }

    /**
     * On the first page position - 1 is -1, so nothing changes.
     */
    public void previousPage() {
        int position = pager.getCurrentItem();
        if(position - 1 >= 0) {
            pager.setCurrentItem(position - 1);
        }
    }
}
