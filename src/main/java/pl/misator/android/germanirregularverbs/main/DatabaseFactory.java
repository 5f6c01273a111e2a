/*
 * Supplies a VerbDatabase by asking MainModule to build one from a Context taken from the
 * provider. Each call to get asks the module again, and the module creates a new database each
 * time.
 */
package pl.misator.android.germanirregularverbs.main;

import android.content.Context;

import app.verbs2.VerbDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseFactory implements Factory<VerbDatabase> {
  private final MainModule module;

  private final Provider<Context> contextProvider;

  public DatabaseFactory(MainModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static Factory<VerbDatabase> create(MainModule module, Provider<Context> contextProvider) {
    return new DatabaseFactory(module, contextProvider);
  }

  @Override
  public VerbDatabase get() {
    VerbDatabase provided = module.provideDatabase(contextProvider.get());
    // A null from the module stops here with a NullPointerException carrying this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

}
