/*
 * Builds an ExerciseManager on each get by taking a Context and a VerbDatabase from the providers
 * and passing them to ExerciseModule.provideManager.
 */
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
	private final Provider<VerbDatabase> databaseProvider;

	public ExerciseManagerFactory(ExerciseModule module, Provider<Context> contextProvider, Provider<VerbDatabase> databaseProvider)
	{
		this.module = module;
		this.contextProvider = contextProvider;
		this.databaseProvider = databaseProvider;
	}

	public static Factory<ExerciseManager> create(ExerciseModule module, Provider<Context> contextProvider, Provider<VerbDatabase> databaseProvider)
	{
		return new ExerciseManagerFactory(module, contextProvider, databaseProvider);
	}

	@Override
	public ExerciseManager get()
	{
		// Providers are read on every get, not at construction. A null result from the module
		// becomes a NullPointerException carrying this message.
		return Preconditions.checkNotNull(
				module.provideManager(contextProvider.get(), databaseProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
