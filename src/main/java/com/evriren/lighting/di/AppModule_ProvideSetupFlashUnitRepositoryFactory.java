/*
 * Creates the SetupFlashUnitRepository: get() resolves an AppDatabase through the stored provider,
 * then the static provideSetupFlashUnitRepository forwards it to AppModule.INSTANCE and refuses a
 * null result.
 */
package com.evriren.lighting.di;

import com.evriren.lighting.data.AppDatabase;
import com.evriren.lighting.model.SetupFlashUnitRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSetupFlashUnitRepositoryFactory implements Factory<SetupFlashUnitRepository> {
  /**
   * Held rather than resolved in the constructor, so the database is looked up only when get()
   * runs.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public AppModule_ProvideSetupFlashUnitRepositoryFactory(
      Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public SetupFlashUnitRepository get() {
    return provideSetupFlashUnitRepository(appDatabaseProvider.get());
  }

  public static AppModule_ProvideSetupFlashUnitRepositoryFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppModule_ProvideSetupFlashUnitRepositoryFactory(appDatabaseProvider);
  }

  public static SetupFlashUnitRepository provideSetupFlashUnitRepository(AppDatabase appDatabase) {
    // Throws NullPointerException with this message when the module method returns null.
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideSetupFlashUnitRepository(appDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
