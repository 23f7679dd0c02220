/*
 * Produces a HubFlashUnitRepository from an AppDatabase: get() fetches the database from the held
 * provider, then delegates to AppModule.INSTANCE.provideHubFlashUnitRepository.
 */
package com.evriren.lighting.di;

import com.evriren.lighting.data.AppDatabase;
import com.evriren.lighting.model.HubFlashUnitRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHubFlashUnitRepositoryFactory implements Factory<HubFlashUnitRepository> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public AppModule_ProvideHubFlashUnitRepositoryFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public HubFlashUnitRepository get() {
    // The database is requested at every get(), not at construction, so constructing this factory
    // triggers no database lookup.
    return provideHubFlashUnitRepository(appDatabaseProvider.get());
  }

  public static AppModule_ProvideHubFlashUnitRepositoryFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppModule_ProvideHubFlashUnitRepositoryFactory(appDatabaseProvider);
  }

  public static HubFlashUnitRepository provideHubFlashUnitRepository(AppDatabase appDatabase) {
    // Checks the module's result and throws NullPointerException with this message if it is null,
    // so callers of get() never receive a null repository.
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideHubFlashUnitRepository(appDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
