/*
 * Supplies SetupsViewModel_AssistedFactory objects to the dependency graph. An instance holds the
 * two providers, and each get builds a new factory around them. The static create and newInstance
 * methods do the same work without an existing instance.
 */
package com.evriren.lighting.setups;

import com.evriren.lighting.model.SetupRepository;
import com.evriren.lighting.services.SharedPreferencesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetupsViewModel_AssistedFactory_Factory implements Factory<SetupsViewModel_AssistedFactory> {
  private final Provider<SetupRepository> setupRepositoryProvider;

  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  public SetupsViewModel_AssistedFactory_Factory(
      Provider<SetupRepository> setupRepositoryProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    this.setupRepositoryProvider = setupRepositoryProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  @Override
  public SetupsViewModel_AssistedFactory get() {
    // Passes the providers themselves, not their values, so repository and preferences lookups
    // wait until the factory creates a view model.
    return newInstance(setupRepositoryProvider, sharedPreferencesServiceProvider);
  }

  public static SetupsViewModel_AssistedFactory_Factory create(
      Provider<SetupRepository> setupRepositoryProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    return new SetupsViewModel_AssistedFactory_Factory(setupRepositoryProvider, sharedPreferencesServiceProvider);
  }

  /**
   * The factory's constructor is package-private, so this public static method is how code outside
   * the package builds one.
   */
  public static SetupsViewModel_AssistedFactory newInstance(
      Provider<SetupRepository> setupRepository,
      Provider<SharedPreferencesService> sharedPreferencesService) {
    return new SetupsViewModel_AssistedFactory(setupRepository, sharedPreferencesService);
  }
}
