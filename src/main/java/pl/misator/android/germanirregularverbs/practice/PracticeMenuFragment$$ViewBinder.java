/*
 * Binds the seven exercise buttons of the practice menu layout to PracticeMenuFragment's fields.
 * For each id, bind looks the view up as required, checks it against Button and assigns it, then
 * returns an unbinder. That unbinder keeps no reference to the fragment and its unbind does
 * nothing, so the button fields still hold their views after unbinding.
 */
package pl.misator.android.germanirregularverbs.practice;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import pl.misator.android.germanirregularverbs.free.R;

@SuppressWarnings("all")
public class PracticeMenuFragment$$ViewBinder<T extends PracticeMenuFragment> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, through the overridable createUnbinder hook.
    PracticeMenuFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each button repeats the same lookup, check and assignment; a view missing from the source
    // raises an error at that step, so buttons later in this order stay unassigned.
    view = finder.findRequiredView(source, R.id.selectCorrectAnswerButton, "field 'selectCorrectAnswerButton'");
    finder.castView(view, R.id.selectCorrectAnswerButton, "field 'selectCorrectAnswerButton'");
    // The explicit cast is what stores the view as a Button in the fragment's field; castView only
    // validates it.
    target.selectCorrectAnswerButton = (Button) view;
    view = finder.findRequiredView(source, R.id.inputCorrectThirdFormButton, "field 'inputCorrectThirdFormButton'");
    finder.castView(view, R.id.inputCorrectThirdFormButton, "field 'inputCorrectThirdFormButton'");
    target.inputCorrectThirdFormButton = (Button) view;
    view = finder.findRequiredView(source, R.id.translateToGermanButton, "field 'translateToGermanButton'");
    finder.castView(view, R.id.translateToGermanButton, "field 'translateToGermanButton'");
    target.translateToGermanButton = (Button) view;
    view = finder.findRequiredView(source, R.id.translateToMyLanguageButton, "field 'translateToMyLanguageButton'");
    finder.castView(view, R.id.translateToMyLanguageButton, "field 'translateToMyLanguageButton'");
    target.translateToMyLanguageButton = (Button) view;
    view = finder.findRequiredView(source, R.id.insertCorrectAuxiliaryVerbButton, "field 'insertCorrectAuxiliaryVerbButton'");
    finder.castView(view, R.id.insertCorrectAuxiliaryVerbButton, "field 'insertCorrectAuxiliaryVerbButton'");
    target.insertCorrectAuxiliaryVerbButton = (Button) view;
    view = finder.findRequiredView(source, R.id.putTheCorrectVerbFormsButton, "field 'putTheCorrectVerbFormsButton'");
    finder.castView(view, R.id.putTheCorrectVerbFormsButton, "field 'putTheCorrectVerbFormsButton'");
    target.putTheCorrectVerbFormsButton = (Button) view;
    view = finder.findRequiredView(source, R.id.scatteredSentencesButton, "field 'scatteredSentencesButton'");
    finder.castView(view, R.id.scatteredSentencesButton, "field 'scatteredSentencesButton'");
    target.scatteredSentencesButton = (Button) view;
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own unbinder type.
   */
  protected PracticeMenuFragmentUnbinder<T> createUnbinder(T target) {
    return new PracticeMenuFragmentUnbinder<>(target);
  }

  protected static class PracticeMenuFragmentUnbinder<T extends PracticeMenuFragment> implements Unbinder {
    /**
     * The target argument is accepted but not stored, which is why unbind has nothing to clear.
     */
    protected PracticeMenuFragmentUnbinder(T target) {
    }

    @Override
    public void unbind() {
    }
  }
}
