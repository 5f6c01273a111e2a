/*
 * Shows one page of theory for a verb inside a parent fragment that pages through such pages, and
 * turns vertical swipes into page changes. The lifecycle order matters: onAttach injects the
 * manager, onCreate reads the verb index and exercise key from the arguments and loads the lesson,
 * and onCreateView appends one view per lesson item. A failure in loading or building the page
 * prints the stack trace and finishes the activity. A global layout listener on the scroll view
 * picks the touch listener: content that fits pages on any swipe, while scrolling content pages
 * only from its top or bottom edge.
 */
package app.theory.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import java.util.List;

import javax.inject.Inject;

import app.theory.view.TheoryItemView;
import app.verbs2.VerbLesson;
import pl.misator.android.germanirregularverbs.free.R;
import pl.misator.android.germanirregularverbs.root.App;
import pl.misator.android.germanirregularverbs.utils.SwipeGestureListener;

public class TheoryFragment extends Fragment {
    protected Context context;
    protected VerbLesson theoryData;
    protected int verbIndex;
    protected String exerciseIndex;
    protected TheoriesContentFragment listener;
    private LinearLayout theoryLayout;
    @Inject
    ExerciseManager manager;
    boolean reachedStart;
    boolean reachedEnd;

    /**
     * The argument keys written here must match the ones onCreate reads back. Otherwise it would
     * fall back to index 0 and a null exercise key.
     */
    public static TheoryFragment newInstance(int verbIndex, String exerciseIndex) {
        TheoryFragment fragment = new TheoryFragment();
        Bundle args = new Bundle();
        args.putInt("com.example.germanirregularverbs.verb_index", verbIndex);
        args.putString("com.example.germanirregularverbs.exercise_index", exerciseIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_theory, container,
                false);
        setupScrollView(v);
        theoryLayout = v.findViewById(R.id.theory_layout);
        try {
            // Each item builds its own view tree through getView, which is added in list order. If
            // onCreate failed to load theoryData, the null dereference here lands in the same
            // catch.
            List<TheoryItemView> theoryItems = theoryData.getSentenceItems(exerciseIndex);
            for (TheoryItemView theoryItem : theoryItems) {
                theoryLayout.addView(theoryItem.getView());
            }
        } catch (Exception e) {
            e.printStackTrace();
            getActivity().finish();
        }
        return v;
    }

    @Override
    public void onAttach(Context activity) {
        ((App) getActivity().getApplication()).getComponent().inject(this);
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // The parent fragment must be a TheoriesContentFragment, or this cast throws
        // ClassCastException. The touch listeners below call previousPage and nextPage on it.
        listener = (TheoriesContentFragment) getParentFragment();
        Bundle args = getArguments();
        // With no arguments, verbIndex stays 0 and exerciseIndex stays null.
        if (args != null) {
            verbIndex = args.getInt("com.example.germanirregularverbs.verb_index");
            exerciseIndex = args.getString("com.example.germanirregularverbs.exercise_index");
        }
        try {
            theoryData = manager.getVerb(verbIndex);
        } catch (Exception e) {
            e.printStackTrace();
            getActivity().finish();
        }
    }

    protected void setupScrollView(View v) {
        ScrollView scrollView = v.findViewById(R.id.scrollView);
        ViewTreeObserver observer = scrollView.getViewTreeObserver();
        // The listener stays registered, so it runs again on every layout pass, not just the
        // first.
        observer.addOnGlobalLayoutListener(new ScrollLayoutListener(this, scrollView));
    }

    /**
     * Registered only while the content is taller than the scroll view. On each scroll it picks
     * the touch listener from the current position.
     */
    class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
        final ScrollLayoutListener layoutListener;

        ScrollChangedListener(ScrollLayoutListener layoutListener) {
            this.layoutListener = layoutListener;
        }

        @Override
        public void onScrollChanged() {
            layoutListener.fragment.reachedStart = false;
            layoutListener.fragment.reachedEnd = false;
            // In the middle of the content the base SwipeGestureListener is installed, with none
            // of the paging overrides below.
            layoutListener.scrollView.setOnTouchListener(new SwipeGestureListener(layoutListener.fragment.getActivity()));
            // at the bottom edge only a swipe up changes the page, at the top edge only a swipe down
            if (!layoutListener.scrollView.canScrollVertically(1))
                layoutListener.scrollView.setOnTouchListener(new ScrollEndTouchListener(this, layoutListener.fragment.getActivity()));
            // This check runs last, so if neither direction can scroll, the start listener is the
            // one left in place.
            if (!layoutListener.scrollView.canScrollVertically(-1))
                layoutListener.scrollView.setOnTouchListener(new ScrollStartTouchListener(this, layoutListener.fragment.getActivity()));
        }
    }

    /**
     * Used when all content fits. A swipe down goes to the previous page and a swipe up to the
     * next.
     */
    class ScrollableTouchListener extends SwipeGestureListener {
        final ScrollLayoutListener layoutListener;

        ScrollableTouchListener(ScrollLayoutListener layoutListener, Context context) {
            super(context);
            this.layoutListener = layoutListener;
        }

        @Override
        public void onSwipeDown() {
            layoutListener.fragment.listener.previousPage();
        }

        @Override
        public void onSwipeUp() {
            layoutListener.fragment.listener.nextPage();
        }
    }

    /**
     * Installed at the top edge. Only a swipe down pages, back to the previous page.
     */
    class ScrollStartTouchListener extends SwipeGestureListener {
        final ScrollChangedListener scrollListener;

        ScrollStartTouchListener(ScrollChangedListener scrollListener, Context context) {
            super(context);
            this.scrollListener = scrollListener;
        }

        @Override
        public void onSwipeDown() {
            scrollListener.layoutListener.fragment.listener.previousPage();
        }
    }

    /**
     * Installed at the bottom edge. Only a swipe up pages, forward to the next page.
     */
    class ScrollEndTouchListener extends SwipeGestureListener {
        final ScrollChangedListener scrollListener;

        ScrollEndTouchListener(ScrollChangedListener scrollListener, Context context) {
            super(context);
            this.scrollListener = scrollListener;
        }

        @Override
        public void onSwipeUp() {
            scrollListener.layoutListener.fragment.listener.nextPage();
        }
    }

    class ScrollLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        final TheoryFragment fragment;
        final ScrollView scrollView;
        /**
         * A single instance per layout listener, so the remove-then-add below always refers to the
         * same object.
         */
        final ScrollChangedListener scrollChangedListener = new ScrollChangedListener(this);

        ScrollLayoutListener(TheoryFragment fragment, ScrollView scrollView) {
            this.fragment = fragment;
            this.scrollView = scrollView;
        }

        /**
         * A result of zero or more means everything is visible. For example, 800 against 800 of
         * content gives 0, and paging then happens on any swipe without scrolling.
         */
        @Override
        public void onGlobalLayout() {
            // negative when the content is taller than the visible area
            int height = scrollView.getMeasuredHeight()
                    - scrollView.getChildAt(0).getHeight();
            // The ScrollView's only child is its content. For example, a measured height of 800
            // and content of 1200 gives -400, so the page scrolls.
            // Layout passes repeat, so the one scroll listener is removed before it is added again.
            if (height < 0) {
                scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
                scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
            } else
                scrollView.setOnTouchListener(new ScrollableTouchListener(this, fragment.getActivity()));
        }
    }
}
