/*
 * Application subclass that builds the app's single AppComponent in onCreate. It passes itself to
 * AppModule, so every provider in the graph receives the application Context.
 */
package pl.misator.android.germanirregularverbs.root;

import android.app.Application;

import pl.misator.android.germanirregularverbs.content.ContentModule;
import pl.misator.android.germanirregularverbs.main.MainModule;

public class App extends Application {
    private AppComponent component;

    /**
     * Returns null until onCreate has run.
     */
    public AppComponent getComponent() {
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        component = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .mainModule(new MainModule())
                .contentModule(new ContentModule())
                .build();
    }
}
