/*
 * Presenter for the buy screen; setLevel, which the activity calls, comes from VerbManager.
 * setView takes the view but keeps no reference to it, and BuyView declares no methods.
 */
package pl.misator.android.germanirregularverbs.buy;

import android.content.Context;

import app.verbs2.VerbDatabase;

import pl.misator.android.germanirregularverbs.utils.VerbManager;

public class BuyPresenter extends VerbManager{

	public BuyPresenter(Context context, VerbDatabase vd) {
		super(context, vd);
	}

	public void setView(final BuyView view){

	}

	interface BuyView {

	}
}
