/*
 * Holds the Application and returns it as the Context that ContextFactory supplies to the whole
 * graph.
 */
package pl.misator.android.germanirregularverbs.root;

import android.app.Application;
import android.content.Context;

public class AppModule {
    private Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    public Context getContext() {
        return application;
    }

}
