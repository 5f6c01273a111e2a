/*
 * Presenter for the lesson screen; getVerb, used by the activity, comes from VerbManager. setView
 * takes the view but keeps no reference to it, and ContentView declares no methods.
 */
package pl.misator.android.germanirregularverbs.content;

import android.content.Context;

import app.verbs2.VerbDatabase;

import pl.misator.android.germanirregularverbs.utils.VerbManager;

public class ContentPresenter extends VerbManager{

	public ContentPresenter(Context context, VerbDatabase vd) {
		super(context, vd);
	}

	public void setView(final ContentView view){

	}

	interface ContentView {

	}
}
