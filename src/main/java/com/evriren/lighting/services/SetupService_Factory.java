/*
 * Builds SetupService from five providers, resolving four of them to values on each get call while
 * passing the HubService provider through unresolved. HubService in turn takes a SetupService, so
 * handing over a provider lets SetupService obtain the hub service later instead of needing one at
 * construction. create and the constructor only store providers, and newInstance is the single
 * place the SetupService constructor is called.
 */
package com.evriren.lighting.services;

import com.evriren.lighting.model.HubFlashUnitRepository;
import com.evriren.lighting.model.SetupFlashUnitRepository;
import com.evriren.lighting.model.SetupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetupService_Factory implements Factory<SetupService> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<SetupRepository> setupRepositoryProvider;

  private final Provider<SetupFlashUnitRepository> setupFlashUnitRepositoryProvider;

  /**
   * Kept as a provider and never resolved in this class; see get.
   */
  private final Provider<HubService> hubServiceProvider;

  private final Provider<HubFlashUnitRepository> hubFlashUnitRepositoryProvider;

  public SetupService_Factory(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<SetupRepository> setupRepositoryProvider,
      Provider<SetupFlashUnitRepository> setupFlashUnitRepositoryProvider,
      Provider<HubService> hubServiceProvider,
      Provider<HubFlashUnitRepository> hubFlashUnitRepositoryProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.setupRepositoryProvider = setupRepositoryProvider;
    this.setupFlashUnitRepositoryProvider = setupFlashUnitRepositoryProvider;
    this.hubServiceProvider = hubServiceProvider;
    this.hubFlashUnitRepositoryProvider = hubFlashUnitRepositoryProvider;
  }

  @Override
  public SetupService get() {
    // Argument order follows the SetupService constructor: preferences, setup repository, setup
    // flash-unit repository, hub service provider, hub flash-unit repository; only the fourth is
    // passed as a Provider instead of a resolved value.
    return newInstance(sharedPreferencesServiceProvider.get(), setupRepositoryProvider.get(), setupFlashUnitRepositoryProvider.get(), hubServiceProvider, hubFlashUnitRepositoryProvider.get());
  }

  public static SetupService_Factory create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<SetupRepository> setupRepositoryProvider,
      Provider<SetupFlashUnitRepository> setupFlashUnitRepositoryProvider,
      Provider<HubService> hubServiceProvider,
      Provider<HubFlashUnitRepository> hubFlashUnitRepositoryProvider) {
    return new SetupService_Factory(sharedPreferencesServiceProvider, setupRepositoryProvider, setupFlashUnitRepositoryProvider, hubServiceProvider, hubFlashUnitRepositoryProvider);
  }

  /**
   * Takes the hub service as a Provider, matching the constructor, so direct callers must also
   * supply a provider rather than an instance.
   */
  public static SetupService newInstance(SharedPreferencesService sharedPreferencesService,
      SetupRepository setupRepository, SetupFlashUnitRepository setupFlashUnitRepository,
      Provider<HubService> hubServiceProvider, HubFlashUnitRepository hubFlashUnitRepository) {
    return new SetupService(sharedPreferencesService, setupRepository, setupFlashUnitRepository, hubServiceProvider, hubFlashUnitRepository);
  }
}
