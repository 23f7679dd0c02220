/*
 * Supplies FlashUnitsViewModel_AssistedFactory objects, handing them the hub and setup providers
 * unresolved.
 */
package com.evriren.lighting.flash_units;

import com.evriren.lighting.services.HubService;
import com.evriren.lighting.services.SetupService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlashUnitsViewModel_AssistedFactory_Factory implements Factory<FlashUnitsViewModel_AssistedFactory> {
  private final Provider<HubService> hubServiceProvider;

  private final Provider<SetupService> setupServiceProvider;

  public FlashUnitsViewModel_AssistedFactory_Factory(Provider<HubService> hubServiceProvider,
      Provider<SetupService> setupServiceProvider) {
    this.hubServiceProvider = hubServiceProvider;
    this.setupServiceProvider = setupServiceProvider;
  }

  @Override
  public FlashUnitsViewModel_AssistedFactory get() {
    return newInstance(hubServiceProvider, setupServiceProvider);
  }

  // Wraps the two providers in a factory without calling them.
  public static FlashUnitsViewModel_AssistedFactory_Factory create(
      Provider<HubService> hubServiceProvider, Provider<SetupService> setupServiceProvider) {
    return new FlashUnitsViewModel_AssistedFactory_Factory(hubServiceProvider, setupServiceProvider);
  }

  // Constructs the assisted factory directly from providers; get delegates here.
  public static FlashUnitsViewModel_AssistedFactory newInstance(
      Provider<HubService> hubService, Provider<SetupService> setupService) {
    return new FlashUnitsViewModel_AssistedFactory(hubService, setupService);
  }
}
