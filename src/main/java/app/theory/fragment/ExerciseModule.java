/*
 * Returns a new ExerciseManager for the given context and database on each call.
 */
package app.theory.fragment;

import android.content.Context;

import app.verbs2.VerbDatabase;

public class ExerciseModule {
  ExerciseManager provideManager(Context context, VerbDatabase database) {
    return new ExerciseManager(context, database);
  }
}
