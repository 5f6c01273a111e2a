/*
 * Supplies a VerbsPresenter by passing a Context and a VerbDatabase from their providers to
 * MainModule.providePresenter. Each call to get asks the module again, and the module creates a
 * new presenter each time.
 */
package pl.misator.android.germanirregularverbs.main;

import android.content.Context;

import app.verbs2.VerbDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VerbsPresenterFactory implements Factory<VerbsPresenter> {
  private final MainModule module;

  private final Provider<Context> contextProvider;

  private final Provider<VerbDatabase> databaseProvider;

  public VerbsPresenterFactory(MainModule module, Provider<Context> contextProvider, Provider<VerbDatabase> databaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  public static Factory<VerbsPresenter> create(MainModule module, Provider<Context> contextProvider, Provider<VerbDatabase> databaseProvider) {
    return new VerbsPresenterFactory(module, contextProvider, databaseProvider);
  }

  @Override
  public VerbsPresenter get() {
    // Both providers are read on every call, so whichever database provider is wired in decides
    // whether the database is shared.
    VerbsPresenter provided = module.providePresenter(contextProvider.get(), databaseProvider.get());
    // A null presenter from the module stops here with a NullPointerException carrying this
    // message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

}
