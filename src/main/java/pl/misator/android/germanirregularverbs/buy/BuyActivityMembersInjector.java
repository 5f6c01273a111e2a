/*
 * Sets BuyActivity.presenter from a provider. injectMembers rejects a null activity with
 * NullPointerException and otherwise takes a presenter from the provider on each call.
 */
package pl.misator.android.germanirregularverbs.buy;

/**
 * Source Generation for Dagger 2
 */

@SuppressWarnings("ALL")
public final class BuyActivityMembersInjector implements dagger.MembersInjector<BuyActivity> {

  private final javax.inject.Provider<BuyPresenter> presenterProvider;

  public BuyActivityMembersInjector(
      javax.inject.Provider<BuyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static dagger.MembersInjector<BuyActivity> create(javax.inject.Provider<BuyPresenter> presenterProvider) {

    return new BuyActivityMembersInjector(
        presenterProvider);
  }

  @Override
  public void injectMembers(BuyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The activity gets whatever instance the provider returns at this moment.
    instance.presenter = presenterProvider.get();
  }
}
