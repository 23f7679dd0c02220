/*
 * Fills a FirmwareUpdateActivity's service fields from four providers that are stored at
 * construction. Each call to injectMembers fetches one value from each provider. It hands the
 * analytics service to the base-activity injector and writes the firmware, setup and hub services
 * straight into the activity's fields through the static setters. Those setters can also be called
 * on their own to set a single field.
 */
package com.evriren.lighting.firmware_update;

import com.evriren.lighting.BaseActivity_MembersInjector;
import com.evriren.lighting.services.AnalyticsService;
import com.evriren.lighting.services.FirmwareService;
import com.evriren.lighting.services.HubService;
import com.evriren.lighting.services.SetupService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirmwareUpdateActivity_MembersInjector implements MembersInjector<FirmwareUpdateActivity> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<FirmwareService> firmwareServiceProvider;

  private final Provider<SetupService> setupServiceProvider;

  private final Provider<HubService> hubServiceProvider;

  // Stores the providers without calling them, so nothing is resolved until injectMembers runs.
  public FirmwareUpdateActivity_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider,
      Provider<FirmwareService> firmwareServiceProvider,
      Provider<SetupService> setupServiceProvider, Provider<HubService> hubServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.firmwareServiceProvider = firmwareServiceProvider;
    this.setupServiceProvider = setupServiceProvider;
    this.hubServiceProvider = hubServiceProvider;
  }

  public static MembersInjector<FirmwareUpdateActivity> create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<FirmwareService> firmwareServiceProvider,
      Provider<SetupService> setupServiceProvider, Provider<HubService> hubServiceProvider) {
    return new FirmwareUpdateActivity_MembersInjector(analyticsServiceProvider, firmwareServiceProvider, setupServiceProvider, hubServiceProvider);
  }

  @Override
  public void injectMembers(FirmwareUpdateActivity instance) {
    // The inherited base-activity field is set first, then the three fields declared on
    // FirmwareUpdateActivity; each provider's get runs once per call.
    BaseActivity_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectFirmwareService(instance, firmwareServiceProvider.get());
    injectSetupService(instance, setupServiceProvider.get());
    injectHubService(instance, hubServiceProvider.get());
  }

  // Assigns the field directly, which requires it to be non-private and visible within this
  // package.
  public static void injectFirmwareService(FirmwareUpdateActivity instance,
      FirmwareService firmwareService) {
    instance.firmwareService = firmwareService;
  }

  public static void injectSetupService(FirmwareUpdateActivity instance,
      SetupService setupService) {
    instance.setupService = setupService;
  }

  public static void injectHubService(FirmwareUpdateActivity instance, HubService hubService) {
    instance.hubService = hubService;
  }
}
