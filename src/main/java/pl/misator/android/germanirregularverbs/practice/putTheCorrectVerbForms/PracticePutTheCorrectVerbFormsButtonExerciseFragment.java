/*
 * Runs the put-the-correct-verb-forms practice screen: a level spinner, a frame for the current
 * conjugation card, and correct and wrong counters. Choosing a level makes the presenter load a
 * whole list of verbs for that level, and each next card takes the following verb from that list.
 * The level position is saved in AppPreferences under practice_put_the_correct_verbs and restored
 * in onResume. The presenter calls back through PutVerbFormsView to show cards and update the
 * counters.
 */
package pl.misator.android.germanirregularverbs.practice.putTheCorrectVerbForms;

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

public class PracticePutTheCorrectVerbFormsButtonExerciseFragment extends PracticeFragment implements PutVerbFormsPresenter.PutVerbFormsView {

    @Override
    public void onCorrectAnswer() {
        // The score lives only in the counter text, parsed and rewritten one higher, e.g. "2"
        // becomes "3"; the spinner handler resets it to "0".
        int correctAnswers = Integer.parseInt(correctAnswersCounterTextView.getText().toString());
        correctAnswersCounterTextView.setText(String.valueOf(correctAnswers + 1));
    }

    @Override
    public void showCard(View view) {
        // Clearing first keeps at most one card in the frame.
        mContent.removeAllViews();
        // A null card means the loaded list is used up, so no_more_verbs is shown instead.
        if (view == null) {
            TextView textView = new TextView(getActivity());
            textView.setText(R.string.no_more_verbs);
            view = textView;
        }
        mContent.addView(view);
    }

    @Override
    public void onWrongAnswer() {
        int wrongAnswers = Integer.parseInt(wrongAnswersCounterTextView.getText().toString());
        wrongAnswersCounterTextView.setText(String.valueOf(wrongAnswers + 1));
    }

    /**
     * Filled by the component injection in onAttach, before onCreateView and onResume use it.
     */
    protected PutVerbFormsPresenter presenter;

    @BindView(R.id.nextPracticePageButton)
    protected Button nextPracticeButton;
    @BindView(R.id.practiceFrameLayout)
    protected FrameLayout mContent;
    @BindView(R.id.practiceLevelSpinner)
    protected CustomSpinner mPracticeLevelSpinner;
    @BindView(R.id.correctAnswersCounterTextView) protected TextView correctAnswersCounterTextView;
    @BindView(R.id.wrongAnswersCounterTextView) protected TextView wrongAnswersCounterTextView;

    @Override
    protected boolean isRoot() {
        return false;
    }

    @Override
    protected int getFragmentId() {
        return 6;
    }

    public static PracticePutTheCorrectVerbFormsButtonExerciseFragment newInstance() {
        return new PracticePutTheCorrectVerbFormsButtonExerciseFragment();
    }

    /**
     * Injection comes before super.onAttach, so presenter is ready for the later lifecycle
     * methods.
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
        // Re-registers this fragment as the presenter's view each time it resumes.
        presenter.setView(this);
        // Restores the saved level position, defaulting to 0; a changed position reaches the
        // listener below, which reloads the list.
        mPracticeLevelSpinner.setSelection(AppPreferences.getInstance(getActivity()).getPreferences().getInt("practice_put_the_correct_verbs", 0));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same layout as the button exercise, but only the views bound by this fragment's
        // binder are used.
        View rootView = inflater.inflate(R.layout.fragment_practice_button_exercise, container, false);
        ButterKnife.bind(this, rootView);

        presenter.setView(this);

        ArrayAdapter langAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_item_selected, getResources().getTextArray(R.array.levels));
        langAdapter.setDropDownViewResource(R.layout.spinner_item);
        mPracticeLevelSpinner.setAdapter(langAdapter);
        mPracticeLevelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Saves the level position at once so onResume can restore it.
                AppPreferences.getInstance(getActivity()).getEditor().putInt("practice_put_the_correct_verbs", position).apply();
                // A new level starts a fresh tally with both counters at "0".
                correctAnswersCounterTextView.setText("0");
                wrongAnswersCounterTextView.setText("0");
                // The list must be loaded before loadNextVerb, because the presenter draws cards
                // from it. A new level replaces the list, so unshown verbs from the old level are
                // dropped.
                presenter.loadVerbs(mPracticeLevelSpinner.getSelectedItem().toString());
                loadNextVerb();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return rootView;
    }

    @OnClick
    public void nextPractice(View view) {
        loadNextVerb();
    }

    protected void loadNextVerb() {
        // Advances through the list loaded for the current level; once it is empty, the presenter
        // passes null and showCard shows no_more_verbs.
        presenter.loadNextVerb();
    }
}
