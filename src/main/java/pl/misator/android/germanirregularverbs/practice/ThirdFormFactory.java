/*
 * Supplies ThirdFormPresenter instances to the Dagger graph by passing a Context and a
 * VerbDatabase from its two providers into PracticeModule.provideThirdFormPresenter on each get
 * call.
 */
package pl.misator.android.germanirregularverbs.practice;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.verbs2.VerbDatabase;

import pl.misator.android.germanirregularverbs.practice.thirdForm.ThirdFormPresenter;

public final class ThirdFormFactory implements Factory<ThirdFormPresenter> {
    private final PracticeModule module;
    private final Provider<Context> contextProvider;
    private final Provider<VerbDatabase> repositoryProvider;

    public ThirdFormFactory(PracticeModule module, Provider<Context> contextProvider, Provider<VerbDatabase> repositoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Static entry point that just wraps the three dependencies; no presenter is built until get
     * is called.
     */
    public static Factory<ThirdFormPresenter> create(PracticeModule module, Provider<Context> contextProvider, Provider<VerbDatabase> repositoryProvider) {
        return new ThirdFormFactory(module, contextProvider, repositoryProvider);
    }

    @Override
    public ThirdFormPresenter get() {
        // Both providers are queried on every call, so whether the presenter is new or shared is
        // decided by the module, not here.
        ThirdFormPresenter result = this.module.provideThirdFormPresenter(contextProvider.get(), repositoryProvider.get());
        // A null from the module is rejected here instead of reaching the injection site.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return result;
        }
    }
}
