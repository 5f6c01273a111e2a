/*
 * Runs the translate-to-my-language practice screen: a level spinner, a frame showing one quiz
 * card, a next button and counters for right and wrong answers. onAttach injects the presenter,
 * and onCreateView and onResume both register this fragment as its view. The presenter then calls
 * showCard, onCorrectAnswer and onWrongAnswer. Selecting a level saves its position, loads that
 * level, resets both counters and shows the first card. The next button requests each later card.
 */
package pl.misator.android.germanirregularverbs.practice.translateToMyLangauge;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class PracticeTranslateToMyLanguageExerciseFragment extends PracticeFragment implements TranslateToMyLanguagePresenter.TranslateToMyLanguageView {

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

    protected TranslateToMyLanguagePresenter presenter;

    public static PracticeTranslateToMyLanguageExerciseFragment newInstance() {

        return new PracticeTranslateToMyLanguageExerciseFragment();
    }

    // Re-attaches the view to the presenter and restores the saved practice level.
    @Override
    public void onResume() {
        super.onResume();

        presenter.setView(this);

        // Restores the position saved by the spinner listener, or 0 if none was saved. The
        // listener, not this method, loads the level and its first card.
        mPracticeLevelSpinner.setSelection(AppPreferences.getInstance(getActivity()).getPreferences()
                .getInt("practice_spinner_translate_to_my_language", 0));
    }

    @Override
    public void onCreate(Bundle instance) {
        super.onCreate(instance);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_practice_button_exercise, container, false);
        // Assigns the @BindView fields and the next-button click; the code below uses those
        // fields, so this must come first.
        ButterKnife.bind(this, rootView);


        // presenter is non-null here because onAttach injected it before this method runs.
        presenter.setView(this);
        CharSequence[] levels = getResources().getTextArray(R.array.levels);
        ArrayAdapter<CharSequence> levelaArrayAdapter = new ArrayAdapter<CharSequence>(getActivity(),
                R.layout.spinner_item_selected, levels);
        levelaArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
        mPracticeLevelSpinner.setAdapter(levelaArrayAdapter);
        mPracticeLevelSpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, android.view.View itemView, int position,
                                       long id) {

                // This key is the one onResume reads back, so the chosen level survives leaving
                // the screen.
                AppPreferences.getInstance(getActivity()).getEditor().putInt("practice_spinner_translate_to_my_language", position).apply();
                // Must come before loadNextVerb below, because showNextVerb takes its verb from
                // the queue that loadLevel fills.
                presenter.loadLevel(mPracticeLevelSpinner.getSelectedItem().toString());
                // Writing "0" keeps the counter text a parseable integer for onCorrectAnswer and
                // onWrongAnswer.
                correctAnswersCounterTextView.setText("0");
                wrongAnswersCounterTextView.setText("0");
                PracticeTranslateToMyLanguageExerciseFragment.this.loadNextVerb();
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {

            }
        });


        return rootView;
    }

    @Override
    public void onCorrectAnswer() {
        // The shown text is the count, so "0" becomes "1" and "5" becomes "6". Text that is not a
        // number makes parseInt throw NumberFormatException.
        int currentCorrectAnswersCount = Integer.parseInt(correctAnswersCounterTextView.getText().toString());
        correctAnswersCounterTextView.setText(String.valueOf(currentCorrectAnswersCount + 1));
    }

    @Override
    public void onAttach(Context context) {
        ((App) getActivity().getApplication()).getComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public void showCard(View view) {

        // Removes the previous card first, so the frame never holds two. A null view means no
        // verbs are left, and the no-more-verbs text is shown instead.
        mContent.removeAllViews();
        if (view == null) {

            view = new TextView(getActivity());
            ((TextView) view).setText(R.string.no_more_verbs);
        }
        mContent.addView(view);
    }

    @Override
    public void onWrongAnswer() {
        int currentWrongAnswersCount = Integer.parseInt(wrongAnswersCounterTextView.getText().toString());
        wrongAnswersCounterTextView.setText(String.valueOf(currentWrongAnswersCount + 1));
    }

    @Override
    protected boolean isRoot() {
        return false;
    }

    @Override
    protected int getFragmentId() {
        // Returns 4 to PracticeFragment, while the translate-to-German screen returns 3.
        return 4;
    }

    @OnClick
    public void nextPractice(View view) {
        loadNextVerb();
    }

    protected void loadNextVerb() {

        presenter.showNextVerb();
    }
}
