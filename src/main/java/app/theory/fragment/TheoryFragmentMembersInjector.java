/*
 * Dagger members injector for TheoryFragment. Each injectMembers call assigns a fresh
 * provider.get() result, and create only wraps the constructor.
 */
package app.theory.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills TheoryFragment.manager from the given provider.
 */
public final class TheoryFragmentMembersInjector implements MembersInjector<TheoryFragment> {
    private final Provider<ExerciseManager> managerProvider;

    public TheoryFragmentMembersInjector(Provider<ExerciseManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static MembersInjector<TheoryFragment> create(Provider<ExerciseManager> managerProvider) {
        return new TheoryFragmentMembersInjector(managerProvider);
    }

    @Override
    public void injectMembers(TheoryFragment instance) {
        // A null instance fails here, before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The direct assignment needs manager to stay non-private in this package.
        instance.manager = managerProvider.get();
    }
}
