/*
 * Builds a new BuyPresenter from a context and a verb database on each providePresenter call.
 */
package pl.misator.android.germanirregularverbs.buy;

import android.content.Context;

import app.verbs2.VerbDatabase;

public class BuyModule {

    BuyPresenter providePresenter(Context context, VerbDatabase vd){
        return new BuyPresenter(context, vd);
    }

}
