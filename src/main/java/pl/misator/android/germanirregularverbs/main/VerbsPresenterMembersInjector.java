/*
 * Fills MainActivity's presenter field from a provider.
 */
package pl.misator.android.germanirregularverbs.main;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VerbsPresenterMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<VerbsPresenter> presenterProvider;

  public VerbsPresenterMembersInjector(Provider<VerbsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<VerbsPresenter> presenterProvider) {
    return new VerbsPresenterMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity is rejected before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The activity reads this field right after injection, so this assignment must come before
    // setListener is called.
    instance.presenter = presenterProvider.get();
  }

}
