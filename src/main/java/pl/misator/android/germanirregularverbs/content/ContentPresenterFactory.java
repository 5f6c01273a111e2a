/*
 * Produces a ContentPresenter on each get call by taking a context and a verb database from their
 * providers and passing them to ContentModule.providePresenter. The result is checked for null, so
 * a module returning null fails here with the given message.
 */
package pl.misator.android.germanirregularverbs.content;

import android.content.Context;

import app.verbs2.VerbDatabase;

/**
 * Source Generation for Dagger 2
 */

@SuppressWarnings("ALL")
public final class ContentPresenterFactory implements dagger.internal.Factory<ContentPresenter> {

  /**
   * The module whose providePresenter builds each instance.
   */
  private final ContentModule module;
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<VerbDatabase> databaseProvider;

  public ContentPresenterFactory(ContentModule module,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<VerbDatabase> databaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static dagger.internal.Factory<ContentPresenter> create(ContentModule module,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<VerbDatabase> databaseProvider) {
    return new ContentPresenterFactory(module, contextProvider, databaseProvider);
  }

  @Override public ContentPresenter get() {
    ContentPresenter provided =
        module.providePresenter(contextProvider.get(), databaseProvider.get());
    // Throws NullPointerException with this message when the module returned null.
    dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
