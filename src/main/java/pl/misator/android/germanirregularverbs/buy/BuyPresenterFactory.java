/*
 * Produces a BuyPresenter on each get call by taking a context and a verb database from their
 * providers and passing them to BuyModule.providePresenter. The result is checked for null, so a
 * module returning null fails here with the given message.
 */
package pl.misator.android.germanirregularverbs.buy;

import android.content.Context;

import app.verbs2.VerbDatabase;

/**
 * Source Generation for Dagger 2
 */

@SuppressWarnings("ALL")
public final class BuyPresenterFactory implements dagger.internal.Factory<BuyPresenter> {

  /**
   * The module whose providePresenter builds each instance.
   */
  private final BuyModule module;
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<VerbDatabase> databaseProvider;

  public BuyPresenterFactory(BuyModule module,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<VerbDatabase> databaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static dagger.internal.Factory<BuyPresenter> create(BuyModule module,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<VerbDatabase> databaseProvider) {
    return new BuyPresenterFactory(module, contextProvider, databaseProvider);
  }

  @Override public BuyPresenter get() {
    BuyPresenter provided =
        module.providePresenter(contextProvider.get(), databaseProvider.get());
    // Throws NullPointerException with this message when the module returned null.
    dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
