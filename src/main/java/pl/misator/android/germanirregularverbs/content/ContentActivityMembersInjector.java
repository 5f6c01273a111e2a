package pl.misator.android.germanirregularverbs.content;

/**
 * Source Generation for Dagger 2
 */

@SuppressWarnings("ALL")
public final class ContentActivityMembersInjector implements d.a_2<ContentActivity> {

  private final e.a.a_2<ContentPresenter> presenterProvider;

  public ContentActivityMembersInjector(
      e.a.a_2<ContentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static d.a_2<ContentActivity> create(e.a.a_2<ContentPresenter> presenterProvider) {

    return new ContentActivityMembersInjector(
        presenterProvider);
  }

  /**
   * A null instance throws at once. Otherwise presenter is assigned from the provider; onCreate
   * runs this before calling presenter.getVerb.
   */
  @Override
  public void a(ContentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
