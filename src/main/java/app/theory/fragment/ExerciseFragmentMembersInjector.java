/*
 * Assigns ExerciseFragment's package-private manager field from the provider on each injectMembers
 * call, and throws NullPointerException for a null fragment. create is a static shortcut for the
 * constructor.
 */
package app.theory.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExerciseFragmentMembersInjector implements MembersInjector<ExerciseFragment>
{
	private final Provider<ExerciseManager> managerProvider;

	public ExerciseFragmentMembersInjector(Provider<ExerciseManager> managerProvider)
	{
		this.managerProvider = managerProvider;
	}

	public static MembersInjector<ExerciseFragment> create(Provider<ExerciseManager> managerProvider)
	{
		return new ExerciseFragmentMembersInjector(managerProvider);
	}

	@Override
	public void injectMembers(ExerciseFragment instance)
	{
		if (instance == null)
		{
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The provider is asked at every injection, not at construction.
		instance.manager = managerProvider.get();
	}
}
