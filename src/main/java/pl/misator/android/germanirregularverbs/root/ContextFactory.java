/*
 * Supplies AppModule's Context on each get call and throws NullPointerException with a message if
 * the module returns null. The static create method is the entry point DaggerAppComponent uses.
 */
package pl.misator.android.germanirregularverbs.root;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
    private final AppModule module;

    public ContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(AppModule module) {
        return new ContextFactory(module);
    }
}
