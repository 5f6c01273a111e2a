/*
 * Builds a new ContentPresenter from a context and a verb database on each providePresenter call.
 */
package pl.misator.android.germanirregularverbs.content;

import android.content.Context;

import app.verbs2.VerbDatabase;

public class ContentModule {

    ContentPresenter providePresenter(Context context, VerbDatabase vd){
        return new ContentPresenter(context, vd);
    }


}
