package pl.misator.android.germanirregularverbs.buy;

import android.content.Context;

import app.verbs2.VerbDatabase;

/**
 * Source Generation for Dagger 2
 */

@SuppressWarnings("ALL")
public final class BuyPresenterFactory implements d.b.b_2<BuyPresenter> {

  private final BuyModule module;
  private final e.a.a_2<Context> contextProvider;
  /**
   * billingProvider supplies the VerbDatabase that is passed to the module.
   */
  private final e.a.a_2<VerbDatabase> billingProvider;

  public BuyPresenterFactory(BuyModule module,
      e.a.a_2<Context> contextProvider, e.a.a_2<VerbDatabase> billingProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.billingProvider = billingProvider;
  }

  public static d.b.b_2<BuyPresenter> create(BuyModule module,
      e.a.a_2<Context> contextProvider, e.a.a_2<VerbDatabase> billingProvider) {
    return new BuyPresenterFactory(module, contextProvider, billingProvider);
  }

  /**
   * Each call reads both providers at that moment and delegates to the module, so caching depends
   * only on the providers and the module.
   */
  @Override public BuyPresenter get() {
    BuyPresenter provided =
        module.providePresenter(contextProvider.get(), billingProvider.get());
    d.b.c_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
