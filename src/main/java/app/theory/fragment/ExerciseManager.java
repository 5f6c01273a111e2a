/*
 * Passes the context and verb database straight to VerbManager and adds no behavior of its own.
 */
package app.theory.fragment;

import android.content.Context;

import app.verbs2.VerbDatabase;
import pl.misator.android.germanirregularverbs.utils.VerbManager;

public class ExerciseManager extends VerbManager {
    public ExerciseManager(Context context, VerbDatabase verbDatabase) {
        super(context, verbDatabase);
    }
}
