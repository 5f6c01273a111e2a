package app.theory.fragment;

import android.content.Context;

import app.verbs2.VerbDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExerciseManagerFactory implements Factory<ExerciseManager>
{
	private final ExerciseModule module;
	private final Provider<Context> contextProvider;
	private final Provider<VerbDatabase> configProvider;

	public ExerciseManagerFactory(ExerciseModule module, Provider<Context> contextProvider, Provider<VerbDatabase> configProvider)
	{
		this.module = module;
		this.contextProvider = contextProvider;
		this.configProvider = configProvider;
	}

	public static Factory<ExerciseManager> create(ExerciseModule module, Provider<Context> contextProvider, Provider<VerbDatabase> configProvider)
	{
		return new ExerciseManagerFactory(module, contextProvider, configProvider);
	}

	/**
	 * Asks both providers again on every call and builds through the module. A null result throws
	 * with the message below instead of being returned.
	 */
	@Override
	public ExerciseManager get()
	{
		return Preconditions.checkNotNull(
				module.provideManager(contextProvider.get(), configProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
