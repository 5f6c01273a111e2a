/*
 * Shows third-form exercises, one verb per request, chosen by a level spinner and a part spinner.
 * Each spinner saves its position to preferences, and onResume restores both positions. Any
 * selection change or next-button click calls showNextExercise, which passes both spinners'
 * current item text to the injected presenter; the presenter replies through showExercise. There
 * is no queue or score on this screen: each request asks the presenter for a new random verb.
 */
package pl.misator.android.germanirregularverbs.practice.thirdForm;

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

public class PracticeThirdFormExerciseFragment extends PracticeFragment implements ThirdFormPresenter.ThirdFormView {
    @BindView(R.id.practicePartSpinner)
    protected CustomSpinner mPracticePartSpinner;
    @BindView(R.id.practiceFrameLayout)
    protected FrameLayout mContent;
    @BindView(R.id.practiceLevelSpinner)
    protected CustomSpinner mPracticeLevelSpinner;
    @BindView(R.id.nextPracticePageButton)
    protected Button nextPracticeButton;
    /**
     * Injected in onAttach; onCreateView and onResume both dereference it.
     */
    protected ThirdFormPresenter presenter;

    public static PracticeThirdFormExerciseFragment newInstance() {
        return new PracticeThirdFormExerciseFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.setView(this);
        // Level is restored before part, and each restore may fire its listener. Because
        // showNextExercise reads both spinners, an exercise can be loaded while the part spinner
        // still holds its earlier selection.
        mPracticeLevelSpinner.setSelection(AppPreferences.getInstance(getActivity()).getPreferences().getInt("practice_third_form", 0));
        mPracticePartSpinner.setSelection(AppPreferences.getInstance(getActivity()).getPreferences().getInt("practice_third_form_parts", 0));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_practice_third_form_exercise, container, false);
        ButterKnife.bind(this, view);
        // The view is set here as well as in onResume, so spinner callbacks during the first
        // layout already have a target.
        presenter.setView(this);
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(getActivity(), R.layout.spinner_item_selected, getResources().getTextArray(R.array.levels));
        adapter.setDropDownViewResource(R.layout.spinner_item);
        mPracticeLevelSpinner.setAdapter(adapter);
        mPracticeLevelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AppPreferences.getInstance(getActivity()).getEditor().putInt("practice_third_form", position).apply();
                // showNextExercise reads both spinners' selected items, so it depends on both
                // adapters being set, which they are by the time onCreateView returns.
                showNextExercise();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ArrayAdapter<CharSequence> adapter2 = new ArrayAdapter<CharSequence>(getActivity(), R.layout.spinner_item_selected, getResources().getTextArray(R.array.parts));
        adapter2.setDropDownViewResource(R.layout.spinner_item);
        mPracticePartSpinner.setAdapter(adapter2);
        mPracticePartSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stored under its own key, separate from the level's "practice_third_form", so
                // the two positions are restored independently.
                AppPreferences.getInstance(getActivity()).getEditor().putInt("practice_third_form_parts", position).apply();
                showNextExercise();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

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
    }

    @Override
    public void showExercise(View exercise) {
        mContent.removeAllViews();
        // Null means the presenter found no verb for the chosen level, so a no-more-verbs message
        // is shown instead.
        if (exercise == null) {
            exercise = new TextView(getActivity());
            ((TextView) exercise).setText(R.string.no_more_verbs);
        }
        mContent.addView(exercise);
    }

    @Override
    protected boolean isRoot() {
        return false;
    }

    @Override
    protected int getFragmentId() {
        // Fixed id 2 returned to PracticeFragment.
        return 2;
    }

    @OnClick(R.id.nextPracticePageButton)
    public void nextPractice(View v) {
        showNextExercise();
    }

    /**
     * Passes the spinners' displayed text, not their positions, so the level and part names must
     * match what the presenter and database expect.
     */
    protected void showNextExercise() {
        presenter.loadExercise(mPracticeLevelSpinner.getSelectedItem().toString(), mPracticePartSpinner.getSelectedItem().toString());
    }
}
