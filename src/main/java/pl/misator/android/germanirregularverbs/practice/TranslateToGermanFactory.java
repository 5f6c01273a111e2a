/*
 * Builds TranslateToGermanPresenter objects for Dagger: each get call pulls a Context and a
 * VerbDatabase from the held providers and hands them to
 * PracticeModule.provideTranslateToGermanPresenter.
 */
package pl.misator.android.germanirregularverbs.practice;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.verbs2.VerbDatabase;

import pl.misator.android.germanirregularverbs.practice.translateToGerman.TranslateToGermanPresenter;

/**
 * Holds only the module and provider references and keeps no presenter between calls.
 */
public final class TranslateToGermanFactory implements Factory<TranslateToGermanPresenter> {
    private final PracticeModule module;
    private final Provider<Context> contextProvider;
    private final Provider<VerbDatabase> repositoryProvider;

    public TranslateToGermanFactory(PracticeModule module, Provider<Context> contextProvider, Provider<VerbDatabase> repositoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Factory method used to wire this class into the graph; it does the same as the public
     * constructor.
     */
    public static Factory<TranslateToGermanPresenter> create(PracticeModule module, Provider<Context> contextProvider, Provider<VerbDatabase> repositoryProvider) {
        return new TranslateToGermanFactory(module, contextProvider, repositoryProvider);
    }

    @Override
    public TranslateToGermanPresenter get() {
        TranslateToGermanPresenter result = this.module.provideTranslateToGermanPresenter(contextProvider.get(), repositoryProvider.get());
        // The module method is treated as non-nullable, so a null result ends in
        // NullPointerException rather than an injected null.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return result;
        }
    }
}
