/*
 * Supplies a HubRepository by taking an AppDatabase from the held provider on each get() and
 * passing it to AppModule.INSTANCE.provideHubRepository.
 */
package com.evriren.lighting.di;

import com.evriren.lighting.data.AppDatabase;
import com.evriren.lighting.model.HubRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHubRepositoryFactory implements Factory<HubRepository> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public AppModule_ProvideHubRepositoryFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public HubRepository get() {
    return provideHubRepository(appDatabaseProvider.get());
  }

  public static AppModule_ProvideHubRepositoryFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppModule_ProvideHubRepositoryFactory(appDatabaseProvider);
  }

  /**
   * Static entry point for callers that already hold an AppDatabase; it skips the provider but
   * applies the same null check.
   */
  public static HubRepository provideHubRepository(AppDatabase appDatabase) {
    // A null repository from the module fails here with a NullPointerException.
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideHubRepository(appDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
