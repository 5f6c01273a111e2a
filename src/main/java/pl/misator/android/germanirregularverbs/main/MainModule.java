/*
 * Builds the verb database and the presenter that MainActivity uses.
 */
package pl.misator.android.germanirregularverbs.main;

import android.content.Context;

import app.verbs2.VerbDatabase;

import java.io.IOException;

public class MainModule {

    public VerbDatabase provideDatabase(Context context) {
        try {
            return new VerbDatabase(context);
        } catch (IOException e) {
            // An IOException becomes an unchecked Error, so callers need no try block and a failed
            // build stops the app.
            throw new Error("Unable to create database");
        }
    }

    VerbsPresenter providePresenter(Context context, VerbDatabase database) {
        return new VerbsPresenter(context, database);
    }

}
