/*
 * Presenter for the verb list; all of its behavior, including getAllVerbs, comes from VerbManager,
 * which receives the context and database. setListener ignores its argument, and the callback
 * interface declares no methods.
 */
package pl.misator.android.germanirregularverbs.main;

import android.content.Context;

import app.verbs2.VerbDatabase;
import pl.misator.android.germanirregularverbs.utils.VerbManager;

public class VerbsPresenter extends VerbManager {

    public VerbsPresenter(Context context, VerbDatabase database) {
        super(context, database);
    }

    public void setListener(PresenterCallback mainActivity) {
    }

    interface PresenterCallback {

    }
}
