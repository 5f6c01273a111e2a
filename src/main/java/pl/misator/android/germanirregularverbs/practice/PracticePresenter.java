/*
 * Backs the practice screen's reset action by clearing answer levels through the repository
 * inherited from VerbManager; setView accepts a view but keeps none.
 */
package pl.misator.android.germanirregularverbs.practice;

import android.content.Context;

import pl.misator.android.germanirregularverbs.utils.VerbManager;

public class PracticePresenter extends VerbManager {

    interface PracticeView {

    }

    public PracticePresenter(Context context, app.verbs2.VerbDatabase database) {
        super(context, database);
    }

    public void setView(PracticeView view) {

    }

    /**
     * Resets all verbs answer level
     */
    public void reset() {
        repository.resetAnswerLevels();
    }

}
