/*
 * Supplies FirmwareUpdateViewModel_AssistedFactory objects built from the two providers it holds,
 * without resolving them.
 */
package com.evriren.lighting.firmware_update;

import com.evriren.lighting.services.AnalyticsService;
import com.evriren.lighting.services.HubService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirmwareUpdateViewModel_AssistedFactory_Factory implements Factory<FirmwareUpdateViewModel_AssistedFactory> {
  private final Provider<HubService> hubServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public FirmwareUpdateViewModel_AssistedFactory_Factory(Provider<HubService> hubServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.hubServiceProvider = hubServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public FirmwareUpdateViewModel_AssistedFactory get() {
    return newInstance(hubServiceProvider, analyticsServiceProvider);
  }

  // Wraps the given providers in a new factory; each get on that factory returns a newly
  // constructed assisted factory.
  public static FirmwareUpdateViewModel_AssistedFactory_Factory create(
      Provider<HubService> hubServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new FirmwareUpdateViewModel_AssistedFactory_Factory(hubServiceProvider, analyticsServiceProvider);
  }

  // Builds the assisted factory directly, for callers that hold the providers but no factory
  // instance.
  public static FirmwareUpdateViewModel_AssistedFactory newInstance(
      Provider<HubService> hubService,
      Provider<AnalyticsService> analyticsService) {
    return new FirmwareUpdateViewModel_AssistedFactory(hubService, analyticsService);
  }
}
