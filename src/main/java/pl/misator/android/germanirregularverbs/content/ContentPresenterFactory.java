package pl.misator.android.germanirregularverbs.content;

import android.content.Context;

import app.verbs2.VerbDatabase;

/**
 * Source Generation for Dagger 2
 */

@SuppressWarnings("ALL")
public final class ContentPresenterFactory implements d.b.b_2<ContentPresenter> {

  private final ContentModule module;
  private final e.a.a_2<Context> contextProvider;
  /**
   * billingProvider supplies the VerbDatabase that is handed to the module.
   */
  private final e.a.a_2<VerbDatabase> billingProvider;

  public ContentPresenterFactory(ContentModule module,
      e.a.a_2<Context> contextProvider, e.a.a_2<VerbDatabase> billingProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.billingProvider = billingProvider;
  }

  public static d.b.b_2<ContentPresenter> create(ContentModule module,
      e.a.a_2<Context> contextProvider, e.a.a_2<VerbDatabase> billingProvider) {
    return new ContentPresenterFactory(module, contextProvider, billingProvider);
  }

  /**
   * Each call reads the context and database providers at that moment and delegates to the module,
   * so the factory adds no caching of its own.
   */
  @Override public ContentPresenter get() {
    ContentPresenter provided =
        module.providePresenter(contextProvider.get(), billingProvider.get());
    d.b.c_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
