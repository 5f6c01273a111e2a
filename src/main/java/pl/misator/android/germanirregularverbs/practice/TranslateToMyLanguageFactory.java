/*
 * Produces TranslateToMyLanguagePresenter instances for Dagger by forwarding the current Context
 * and VerbDatabase from its providers to PracticeModule.provideTranslateToMyLanguagePresenter each
 * time get runs.
 */
package pl.misator.android.germanirregularverbs.practice;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.verbs2.VerbDatabase;

import pl.misator.android.germanirregularverbs.practice.translateToMyLangauge.TranslateToMyLanguagePresenter;

public final class TranslateToMyLanguageFactory implements Factory<TranslateToMyLanguagePresenter> {
    private final PracticeModule module;
    private final Provider<Context> contextProvider;
    private final Provider<VerbDatabase> repositoryProvider;

    /**
     * Stores the module and the two providers unchanged; nothing is resolved at construction.
     */
    public TranslateToMyLanguageFactory(PracticeModule module, Provider<Context> contextProvider, Provider<VerbDatabase> repositoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static Factory<TranslateToMyLanguagePresenter> create(PracticeModule module, Provider<Context> contextProvider, Provider<VerbDatabase> repositoryProvider) {
        return new TranslateToMyLanguageFactory(module, contextProvider, repositoryProvider);
    }

    @Override
    public TranslateToMyLanguagePresenter get() {
        // Providers are resolved only here, so a dependency that fails to build surfaces when the
        // presenter is first requested.
        TranslateToMyLanguagePresenter result = this.module.provideTranslateToMyLanguagePresenter(this.contextProvider.get(), repositoryProvider.get());
        // Null from the module breaks the non-nullable contract and is turned into
        // NullPointerException at once.
        if(result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return result;
        }
    }
}
