/*
 * Shows the practice menu: seven buttons, one per exercise type, all using this fragment as their
 * click listener. onClick maps the clicked button's id to a new exercise fragment and asks the
 * hosting PracticeActivity to show it in place of the menu. The fragment reports itself as root
 * with id 0. That is how PracticeActivity decides that back leaves the activity and how it
 * rebuilds the menu after recreation.
 */
package pl.misator.android.germanirregularverbs.practice;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.misator.android.germanirregularverbs.free.R;
import pl.misator.android.germanirregularverbs.practice.auxiliaryVerb.PracticeInsertCorrectAuxiliaryVerbExerciseFragment;
import pl.misator.android.germanirregularverbs.practice.buttonExercise.PracticeButtonExerciseFragment;
import pl.misator.android.germanirregularverbs.practice.putTheCorrectVerbForms.PracticePutTheCorrectVerbFormsButtonExerciseFragment;
import pl.misator.android.germanirregularverbs.practice.scatteredSentences.PracticeScatteredSentenceExerciseFragment;
import pl.misator.android.germanirregularverbs.practice.thirdForm.PracticeThirdFormExerciseFragment;
import pl.misator.android.germanirregularverbs.practice.translateToGerman.PracticeTranslateToGermanExerciseFragment;
import pl.misator.android.germanirregularverbs.practice.translateToMyLangauge.PracticeTranslateToMyLanguageExerciseFragment;

public class PracticeMenuFragment extends PracticeFragment implements View.OnClickListener {

    /**
     * These fields are filled in by ButterKnife.bind in onCreateView and are null before that
     * call.
     */
    @BindView(R.id.selectCorrectAnswerButton)
    protected Button selectCorrectAnswerButton;

    @BindView(R.id.inputCorrectThirdFormButton)
    protected Button inputCorrectThirdFormButton;

    @BindView(R.id.translateToGermanButton)
    protected Button translateToGermanButton;

    @BindView(R.id.translateToMyLanguageButton)
    protected Button translateToMyLanguageButton;

    @BindView(R.id.insertCorrectAuxiliaryVerbButton)
    protected Button insertCorrectAuxiliaryVerbButton;

    @BindView(R.id.putTheCorrectVerbFormsButton)
    protected Button putTheCorrectVerbFormsButton;

    @BindView(R.id.scatteredSentencesButton)
    protected Button scatteredSentencesButton;

    /**
     * Each call returns a new instance without arguments.
     */
    public static PracticeMenuFragment newInstance() {
        return new PracticeMenuFragment();
    }

    @Override
    protected boolean isRoot() {
        // Returning true makes PracticeActivity.onBackPressed run the default back behaviour while
        // the menu is shown.
        return true;
    }

    /**
     * The id 0 is restored by PracticeActivity through its fallback branch, so it must not collide
     * with the exercise ids 1 to 7.
     */
    @Override
    protected int getFragmentId() {
        return 0;
    }

    /**
     * onAttach and onCreate only call through to the superclass.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_practice_menu, container, false);

        // Binding has to precede the setOnClickListener calls, which would otherwise dereference
        // null fields.
        ButterKnife.bind(this, rootView);

        // All seven buttons share this listener; onClick tells them apart by view id.
        selectCorrectAnswerButton.setOnClickListener(this);
        inputCorrectThirdFormButton.setOnClickListener(this);
        translateToGermanButton.setOnClickListener(this);
        translateToMyLanguageButton.setOnClickListener(this);
        insertCorrectAuxiliaryVerbButton.setOnClickListener(this);
        putTheCorrectVerbFormsButton.setOnClickListener(this);
        scatteredSentencesButton.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onClick(View v) {

        PracticeActivity parent;
        PracticeFragment fragment;

        // Example: tapping translateToGermanButton picks a new
        // PracticeTranslateToGermanExerciseFragment, and the showFragment call below puts it in
        // the menu's place and records it as the activity's current fragment.
        switch (v.getId()) {
            case R.id.selectCorrectAnswerButton:
                // The object returned by getActivity() must be a PracticeActivity, or this cast throws
                // ClassCastException.
                parent = (PracticeActivity) getActivity();
                fragment = PracticeButtonExerciseFragment.newInstance();
                break;
            case R.id.inputCorrectThirdFormButton:
                parent = (PracticeActivity) getActivity();
                fragment = PracticeThirdFormExerciseFragment.newInstance();
                break;
            case R.id.translateToGermanButton:
                parent = (PracticeActivity) getActivity();
                fragment = PracticeTranslateToGermanExerciseFragment.newInstance();
                break;
            case R.id.translateToMyLanguageButton:
                parent = (PracticeActivity) getActivity();
                fragment = PracticeTranslateToMyLanguageExerciseFragment.newInstance();
                break;
            case R.id.insertCorrectAuxiliaryVerbButton:
                parent = (PracticeActivity) getActivity();
                fragment = PracticeInsertCorrectAuxiliaryVerbExerciseFragment.newInstance();
                break;
            case R.id.putTheCorrectVerbFormsButton:
                parent = (PracticeActivity) getActivity();
                fragment = PracticePutTheCorrectVerbFormsButtonExerciseFragment.newInstance();
                break;
            case R.id.scatteredSentencesButton:
                parent = (PracticeActivity) getActivity();
                fragment = PracticeScatteredSentenceExerciseFragment.newInstance();
                break;
            default:
                // Ids matching none of the buttons return here before parent is read, so
                // showFragment is reached only with both variables assigned.
                return;
        }
        // showFragment commits a replace on the activity's container, which takes this menu
        // fragment out of it.
        parent.showFragment(fragment);
    }

}
