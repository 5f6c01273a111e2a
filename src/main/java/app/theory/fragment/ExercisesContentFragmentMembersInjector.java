/*
 * Assigns ExercisesContentFragment's package-private manager field from the provider on each
 * injectMembers call, and a null fragment causes a NullPointerException. The provider is held and
 * asked anew at every injection, not at construction.
 */
package app.theory.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExercisesContentFragmentMembersInjector implements MembersInjector<ExercisesContentFragment>
{
	private final Provider<ExerciseManager> managerProvider;

	public ExercisesContentFragmentMembersInjector(Provider<ExerciseManager> managerProvider)
	{
		this.managerProvider = managerProvider;
	}

	public static MembersInjector<ExercisesContentFragment> create(Provider<ExerciseManager> managerProvider)
	{
		return new ExercisesContentFragmentMembersInjector(managerProvider);
	}

	@Override
	public void injectMembers(ExercisesContentFragment instance)
	{
		if (instance == null)
		{
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.manager = managerProvider.get();
	}
}
