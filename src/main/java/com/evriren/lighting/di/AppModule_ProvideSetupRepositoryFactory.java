/*
 * Provides a SetupRepository by resolving an AppDatabase from the provider each time get() is
 * called and delegating to AppModule.INSTANCE.provideSetupRepository.
 */
package com.evriren.lighting.di;

import com.evriren.lighting.data.AppDatabase;
import com.evriren.lighting.model.SetupRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSetupRepositoryFactory implements Factory<SetupRepository> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public AppModule_ProvideSetupRepositoryFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public SetupRepository get() {
    return provideSetupRepository(appDatabaseProvider.get());
  }

  /**
   * Wraps the given provider in a new factory on each call; create keeps no cache of its own.
   */
  public static AppModule_ProvideSetupRepositoryFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppModule_ProvideSetupRepositoryFactory(appDatabaseProvider);
  }

  public static SetupRepository provideSetupRepository(AppDatabase appDatabase) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideSetupRepository(appDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
