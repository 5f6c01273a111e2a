/*
 * Sets ContentActivity.presenter from a provider. injectMembers rejects a null activity with
 * NullPointerException and otherwise takes a presenter from the provider on each call.
 */
package pl.misator.android.germanirregularverbs.content;

/**
 * Source Generation for Dagger 2
 */

@SuppressWarnings("ALL")
public final class ContentActivityMembersInjector implements dagger.MembersInjector<ContentActivity> {

  private final javax.inject.Provider<ContentPresenter> presenterProvider;

  public ContentActivityMembersInjector(
      javax.inject.Provider<ContentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static dagger.MembersInjector<ContentActivity> create(javax.inject.Provider<ContentPresenter> presenterProvider) {

    return new ContentActivityMembersInjector(
        presenterProvider);
  }

  @Override
  public void injectMembers(ContentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The activity gets whatever instance the provider returns now.
    instance.presenter = presenterProvider.get();
  }
}
