/*
 * Runs scattered-sentence exercises by driving the injected presenter and showing what it sends
 * back through the ScatteredSentenceView callbacks. Choosing a level rebuilds the presenter's
 * sentence queue and resets both score counters. The next button pulls the next sentence from that
 * queue. The chosen level position is saved in preferences under "practice_scattered_sentences"
 * and restored in onResume. The presenter must be injected in onAttach, before onCreateView
 * dereferences it.
 */
package pl.misator.android.germanirregularverbs.practice.scatteredSentences;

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

public class PracticeScatteredSentenceExerciseFragment extends PracticeFragment implements ScatteredSentencePresenter.ScatteredSentenceView {
    @BindView(R.id.practiceFrameLayout)
    protected FrameLayout mContent;
    @BindView(R.id.practiceLevelSpinner)
    protected CustomSpinner mPracticeLevelSpinner;
    @BindView(R.id.nextPracticePageButton)
    protected Button nextPracticeButton;
    @BindView(R.id.correctAnswersCounterTextView)
    protected TextView correctAnswersCounterTextView;
    @BindView(R.id.wrongAnswersCounterTextView)
    protected TextView wrongAnswersCounterTextView;
    /**
     * Set by the members injector in onAttach; it is null until then.
     */
    protected ScatteredSentencePresenter presenter;

    public static PracticeScatteredSentenceExerciseFragment newInstance() {
        return new PracticeScatteredSentenceExerciseFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.setView(this);
        // Restoring the saved position can trigger onItemSelected, which reloads verbs and resets
        // the counters. With nothing saved, the default 0 selects the first level.
        mPracticeLevelSpinner.setSelection(AppPreferences.getInstance(getActivity()).getPreferences().getInt("practice_scattered_sentences", 0));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_practice_button_exercise, container, false);
        // Views must be bound before the spinner setup below dereferences mPracticeLevelSpinner.
        ButterKnife.bind(this, view);
        presenter.setView(this);
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(getActivity(), R.layout.spinner_item_selected, getResources().getTextArray(R.array.levels));
        adapter.setDropDownViewResource(R.layout.spinner_item);
        mPracticeLevelSpinner.setAdapter(adapter);
        mPracticeLevelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is saved first. The presenter then rebuilds its sentence list from
                // the selected level's display text, so the showNextExercise call that follows
                // draws from that level.
                AppPreferences.getInstance(getActivity()).getEditor().putInt("practice_scattered_sentences", position).apply();
                presenter.loadVerbs(mPracticeLevelSpinner.getSelectedItem().toString());
                correctAnswersCounterTextView.setText("0"); // reset counters
                wrongAnswersCounterTextView.setText("0"); // reset counters
                showNextExercise();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return view;
    }

    /**
     * Injection runs before super.onAttach, so presenter is set before onCreateView or onResume
     * use it.
     */
    @Override
    public void onAttach(Context context) {
        ((App) getActivity().getApplication()).getComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showSentence(View sentence) {
        // Clearing first keeps exactly one exercise in the frame at a time.
        mContent.removeAllViews();
        // A null sentence means the presenter's queue is empty, so a TextView with the
        // no-more-verbs message is shown instead.
        if (sentence == null) {
            sentence = new TextView(getActivity());
            ((TextView) sentence).setText(R.string.no_more_verbs);
        }
        mContent.addView(sentence);
    }

    @Override
    public void onCorrectAnswer() {
        // The TextView text is the only store of the score: it is parsed, incremented and written
        // back, so "3" becomes "4". Parsing relies on the text always being an integer, which
        // holds because the level listener resets it to "0".
        int currentValue = Integer.parseInt(correctAnswersCounterTextView.getText().toString());
        correctAnswersCounterTextView.setText(String.valueOf(++currentValue));
    }

    @Override
    public void onWrongAnswer() {
        int currentValue = Integer.parseInt(wrongAnswersCounterTextView.getText().toString());
        wrongAnswersCounterTextView.setText(String.valueOf(++currentValue));
    }

    @Override
    protected boolean isRoot() {
        return false;
    }

    @Override
    protected int getFragmentId() {
        // Fixed id 7 returned to PracticeFragment; the third-form fragment returns 2.
        return 7;
    }

    @OnClick(R.id.nextPracticePageButton)
    public void nextPractice(View v) {
        showNextExercise();
    }

    /**
     * Shared by the next button and the level listener. It only advances the presenter's queue,
     * and the presenter answers by calling showSentence.
     */
    protected void showNextExercise() {
        presenter.showNextSentence();
    }
}
