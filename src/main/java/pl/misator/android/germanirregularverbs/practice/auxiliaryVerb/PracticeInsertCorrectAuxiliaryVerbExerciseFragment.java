/*
 * Hosts the insert-the-auxiliary-verb practice screen. The presenter is injected in onAttach;
 * onCreateView binds views, registers this fragment as the presenter's listener and fills the
 * level spinner. Picking a level stores it, zeroes the counters, loads a new set and shows its
 * first exercise; the next button goes through presenter.nextExercise, which calls back
 * showExercise, while the quiz buttons lead to onCorrectAnswer or onWrongAnswer. The chosen level
 * position is kept in AppPreferences and restored in onResume.
 */
package pl.misator.android.germanirregularverbs.practice.auxiliaryVerb;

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

public class PracticeInsertCorrectAuxiliaryVerbExerciseFragment extends PracticeFragment implements AuxiliaryVerbPresenter.Listener {

    @BindView(R.id.practiceFrameLayout) protected FrameLayout mContent;
    @BindView(R.id.practiceLevelSpinner) protected CustomSpinner mPracticeLevelSpinner;
    @BindView(R.id.nextPracticePageButton) protected Button nextPracticeButton;
    @BindView(R.id.correctAnswersCounterTextView) protected TextView correctAnswersCounterTextView;
    @BindView(R.id.wrongAnswersCounterTextView) protected TextView wrongAnswersCounterTextView;

    /**
     * Set by FragmentMembersInjector during onAttach; onCreateView, onResume and the click path
     * rely on it being set.
     */
    protected AuxiliaryVerbPresenter presenter;

    public static PracticeInsertCorrectAuxiliaryVerbExerciseFragment newInstance() {
        return new PracticeInsertCorrectAuxiliaryVerbExerciseFragment();
    }

    @Override
    protected boolean isRoot() {
        return false;
    }

    @Override
    protected int getFragmentId() {
        return 5;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_practice_button_exercise, container, false);
        ButterKnife.bind(this, view);
        // The presenter must know this fragment before any exercise is shown, since showExercise
        // is its only way to display anything.
        presenter.setListener(this);

        // Spinner entries come from R.array.levels, and the selected entry's text is what
        // loadExercises receives as the level.
        ArrayAdapter<CharSequence> spinnerAdapter = new ArrayAdapter<CharSequence>(getActivity(), R.layout.spinner_item_selected, getResources().getTextArray(R.array.levels));
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
        mPracticeLevelSpinner.setAdapter(spinnerAdapter);
        mPracticeLevelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Order matters here. The level is saved first so onResume() can restore it. The counters
                // go back to "0" before the new set is loaded. The first exercise is shown only
                // after loadExercises has filled the presenter.
                AppPreferences.getInstance(getActivity()).getEditor().putInt("practice_insert_auxiliary_verb", position).apply();
                correctAnswersCounterTextView.setText("0");
                wrongAnswersCounterTextView.setText("0");
                presenter.loadExercises(mPracticeLevelSpinner.getSelectedItem().toString());
                showNextExercise();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        return view;
    }

    // Re-attaches the listener and restores the saved practice level
    @Override
    public void onResume() {
        super.onResume();
        presenter.setListener(this);
        mPracticeLevelSpinner.setSelection(AppPreferences.getInstance(getActivity()).getPreferences().getInt("practice_insert_auxiliary_verb", 0));
    }

    @Override
    public void onAttach(Context context) {
        ((App) getActivity().getApplication()).getComponent().inject(this);
        // super.onAttach runs only after the injection above, so presenter is already set when
        // onCreateView later uses it.
        super.onAttach(context);
    }

    @OnClick(R.id.nextPracticePageButton)
    public void nextPractice(View view) {
        showNextExercise();
    }

    protected void showNextExercise() {
        presenter.nextExercise();
    }

    @Override
    public void showExercise(View exercise) {
        // Clearing first keeps exactly one exercise view in the frame at a time.
        mContent.removeAllViews();
        // Null from the presenter means the level's set is used up, so a no_more_verbs message
        // replaces the quiz.
        if (exercise == null) {
            TextView emptyTextView = new TextView(getActivity());
            emptyTextView.setText(R.string.no_more_verbs);
            exercise = emptyTextView;
        }
        mContent.addView(exercise);
    }

    @Override
    public void onCorrectAnswer() {
        // The counter is kept only as the TextView's text; for example "3" is parsed to 3 and
        // rewritten as "4".
        int value = Integer.parseInt(correctAnswersCounterTextView.getText().toString());
        correctAnswersCounterTextView.setText(String.valueOf(value + 1));
    }

    @Override
    public void onWrongAnswer() {
        // Same text-based counting as onCorrectAnswer, applied to the wrong-answer counter, which
        // the spinner listener resets to "0" on each level change.
        int value = Integer.parseInt(wrongAnswersCounterTextView.getText().toString());
        wrongAnswersCounterTextView.setText(String.valueOf(value + 1));
    }
}
