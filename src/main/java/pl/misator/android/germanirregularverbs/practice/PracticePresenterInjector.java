/*
 * Sets PracticeActivity's presenter field from the given provider; PracticeActivity.onCreate needs
 * this done before it calls presenter.setView.
 */
package pl.misator.android.germanirregularverbs.practice;

public final class PracticePresenterInjector implements dagger.MembersInjector<PracticeActivity> {
  private final javax.inject.Provider<PracticePresenter> presenterProvider;

  public PracticePresenterInjector(javax.inject.Provider<PracticePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<PracticeActivity> create(
      javax.inject.Provider<PracticePresenter> presenterProvider) {
    return new PracticePresenterInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PracticeActivity instance) {
    // A null activity is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call, so repeated injection may assign a different
    // presenter.
    instance.presenter = presenterProvider.get();
  }
}
