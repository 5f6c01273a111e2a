/*
 * Runs the button exercise practice screen: a level spinner and a part spinner, a frame holding
 * the current exercise card, and text views counting correct and wrong answers. The injected
 * presenter builds cards through loadVerb and calls back into this fragment through the
 * ButtonExerciseView methods. Spinner positions are saved in AppPreferences under
 * practice_spinner_index and practice_parts_index and restored in onResume. Each selection change
 * resets both counters and loads a new card. The next button asks for another card with the
 * current selection.
 */
package pl.misator.android.germanirregularverbs.practice.buttonExercise;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.misator.android.germanirregularverbs.free.R;
import pl.misator.android.germanirregularverbs.practice.PracticeFragment;
import pl.misator.android.germanirregularverbs.root.App;
import pl.misator.android.germanirregularverbs.utils.AppPreferences;
import pl.misator.android.germanirregularverbs.utils.CustomSpinner;

public class PracticeButtonExerciseFragment extends PracticeFragment implements ButtonExercisePresenter.ButtonExerciseView {

    @Override
    public void onCorrectAnswer() {
        // The counter's text is the only store of the score: it is parsed, incremented and written
        // back, e.g. "3" becomes "4". Parsing needs the text to hold an integer, which the spinner
        // handlers restore by writing "0".
        int correctAnswers = Integer.parseInt(correctAnswersCounterTextView.getText().toString());
        correctAnswersCounterTextView.setText(String.valueOf(correctAnswers + 1));
    }

    @Override
    public void showCard(View view) {
        // The previous card is removed first, so the frame never holds more than one card.
        mContent.removeAllViews();
        // A null card means the presenter found no exercise for this level and part, so a plain
        // TextView with no_more_verbs is shown in its place.
        if (view == null) {
            TextView textView = new TextView(getActivity());
            textView.setText(R.string.no_more_verbs);
            view = textView;
        }
        mContent.addView(view);
    }

    @Override
    public void onWrongAnswer() {
        // Same parse-and-increment as the correct counter; e.g. "0" becomes "1" on the first wrong
        // answer.
        int wrongAnswers = Integer.parseInt(wrongAnswersCounterTextView.getText().toString());
        wrongAnswersCounterTextView.setText(String.valueOf(wrongAnswers + 1));
    }

    /**
     * Filled by the component injection in onAttach, so it is set before onCreateView and onResume
     * use it.
     */
    protected ButtonExercisePresenter presenter;

    /**
     * These fields are assigned by ButterKnife.bind in onCreateView and stay null until then.
     */
    @BindView(R.id.nextPracticePageButton) protected Button nextPracticeButton;
    @BindView(R.id.practiceFrameLayout) protected FrameLayout mContent;
    @BindView(R.id.practiceLevelSpinner) protected CustomSpinner mPracticeLevelSpinner;
    @BindView(R.id.practicePartSpinner) protected CustomSpinner mPracticePartSpinner;
    @BindView(R.id.correctAnswersCounterTextView) protected TextView correctAnswersCounterTextView;
    @BindView(R.id.wrongAnswersCounterTextView) protected TextView wrongAnswersCounterTextView;

    @Override
    protected boolean isRoot() {
        return false;
    }

    @Override
    protected int getFragmentId() {
        return 1;
    }

    public static PracticeButtonExerciseFragment newInstance() {
        return new PracticeButtonExerciseFragment();
    }

    /**
     * Injection runs before super.onAttach, so presenter is ready before any later lifecycle step
     * touches it.
     */
    @Override
    public void onAttach(Context context) {
        ((App)getActivity().getApplication()).getComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-registers this fragment as the presenter's view on every resume, in addition to the
        // call in onCreateView.
        presenter.setView(this);
        // Restores the saved spinner positions, with 0 when nothing is saved. A changed selection
        // reaches the listeners set in onCreateView, which reset the counters and load a card.
        mPracticeLevelSpinner.setSelection(AppPreferences.getInstance(getActivity()).getPreferences().getInt("practice_spinner_index", 0));
        mPracticePartSpinner.setSelection(AppPreferences.getInstance(getActivity()).getPreferences().getInt("practice_parts_index", 0));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_practice_button_exercise, container, false);
        // Binding must come before setView and the spinner setup, since both use the bound fields.
        ButterKnife.bind(this, rootView);

        presenter.setView(this);

        // Level labels come from R.array.levels; loadNextVerb passes the selected label text, not
        // its position, to the presenter.
        ArrayAdapter langAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_item_selected, getResources().getTextArray(R.array.levels));
        langAdapter.setDropDownViewResource(R.layout.spinner_item);
        mPracticeLevelSpinner.setAdapter(langAdapter);
        mPracticeLevelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is saved as soon as it changes, so onResume can restore the same
                // level later.
                AppPreferences.getInstance(getActivity()).getEditor().putInt("practice_spinner_index", position).apply();
                // Changing level starts a fresh tally, with both counters set to "0" before the
                // new card loads.
                correctAnswersCounterTextView.setText("0");
                wrongAnswersCounterTextView.setText("0");
                loadNextVerb();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ArrayAdapter partAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_item_selected, getResources().getTextArray(R.array.parts));
        partAdapter.setDropDownViewResource(R.layout.spinner_item);
        mPracticePartSpinner.setAdapter(partAdapter);
        mPracticePartSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The part spinner follows the same steps: save the position under its own key,
                // zero both counters and load a card for the new part.
                AppPreferences.getInstance(getActivity()).getEditor().putInt("practice_parts_index", position).apply();
                correctAnswersCounterTextView.setText("0");
                wrongAnswersCounterTextView.setText("0");
                loadNextVerb();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return rootView;
    }

    /**
     * Also reachable through the click listener the view binder attaches to the next button.
     */
    @OnClick
    public void nextPractice(View view) {
        loadNextVerb();
    }

    protected void loadNextVerb() {
        // Both spinners' current labels are read on every call, so each card matches the visible
        // level and part.
        presenter.loadVerb(mPracticeLevelSpinner.getSelectedItem().toString(), mPracticePartSpinner.getSelectedItem().toString());

    }
}
