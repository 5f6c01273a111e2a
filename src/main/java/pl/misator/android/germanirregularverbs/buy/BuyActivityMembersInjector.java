package pl.misator.android.germanirregularverbs.buy;

/**
 * Source Generation for Dagger 2
 */

@SuppressWarnings("ALL")
public final class BuyActivityMembersInjector implements d.a_2<BuyActivity> {

  private final e.a.a_2<BuyPresenter> presenterProvider;

  public BuyActivityMembersInjector(
      e.a.a_2<BuyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static d.a_2<BuyActivity> create(e.a.a_2<BuyPresenter> presenterProvider) {

    return new BuyActivityMembersInjector(
        presenterProvider);
  }

  /**
   * A null instance throws at once. Otherwise presenter is assigned from the provider, which
   * onCreate does before presenter is first used.
   */
  @Override
  public void a(BuyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
