/*
 * Fills the dependency fields of a FlashDetailsActivity from seven providers kept since
 * construction. injectMembers calls get() on each provider once per call and passes the result to
 * a static setter. It starts with the analytics service, which is set through
 * BaseActivity_MembersInjector because that field belongs to the base activity. The static setters
 * assign the activity's fields directly, so those fields must stay visible within this package.
 * Each setter can also be called on its own to set a single field.
 */
package com.evriren.lighting.activities;

import com.evriren.lighting.BaseActivity_MembersInjector;
import com.evriren.lighting.model.HubFlashUnitRepository;
import com.evriren.lighting.model.HubRepository;
import com.evriren.lighting.model.SetupFlashUnitRepository;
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
public final class FlashDetailsActivity_MembersInjector implements MembersInjector<FlashDetailsActivity> {
  // Each provider is only stored here and nothing is fetched from it until injectMembers runs, so
  // building this injector creates no service or repository.
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<HubService> hubServiceProvider;

  private final Provider<SetupService> setupServiceProvider;

  private final Provider<HubFlashUnitRepository> hubFlashUnitRepositoryProvider;

  private final Provider<HubRepository> hubRepositoryProvider;

  private final Provider<FirmwareService> firmwareServiceProvider;

  private final Provider<SetupFlashUnitRepository> setupFlashUnitRepositoryProvider;

  // Stores the providers as given with no null check, so a null provider fails only later, when
  // injectMembers calls get() on it.
  public FlashDetailsActivity_MembersInjector(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<HubService> hubServiceProvider, Provider<SetupService> setupServiceProvider,
      Provider<HubFlashUnitRepository> hubFlashUnitRepositoryProvider,
      Provider<HubRepository> hubRepositoryProvider,
      Provider<FirmwareService> firmwareServiceProvider,
      Provider<SetupFlashUnitRepository> setupFlashUnitRepositoryProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.hubServiceProvider = hubServiceProvider;
    this.setupServiceProvider = setupServiceProvider;
    this.hubFlashUnitRepositoryProvider = hubFlashUnitRepositoryProvider;
    this.hubRepositoryProvider = hubRepositoryProvider;
    this.firmwareServiceProvider = firmwareServiceProvider;
    this.setupFlashUnitRepositoryProvider = setupFlashUnitRepositoryProvider;
  }

  // Returns a new injector on every call and adds nothing beyond the constructor, so both take the
  // same seven providers in the same order.
  public static MembersInjector<FlashDetailsActivity> create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<HubService> hubServiceProvider, Provider<SetupService> setupServiceProvider,
      Provider<HubFlashUnitRepository> hubFlashUnitRepositoryProvider,
      Provider<HubRepository> hubRepositoryProvider,
      Provider<FirmwareService> firmwareServiceProvider,
      Provider<SetupFlashUnitRepository> setupFlashUnitRepositoryProvider) {
    return new FlashDetailsActivity_MembersInjector(analyticsServiceProvider, hubServiceProvider, setupServiceProvider, hubFlashUnitRepositoryProvider, hubRepositoryProvider, firmwareServiceProvider, setupFlashUnitRepositoryProvider);
  }

  // Sets the base-class field first, then the six fields declared on FlashDetailsActivity, in the
  // order of the constructor parameters. Calling this twice on one activity calls get() again and
  // overwrites every field with the new values.
  @Override
  public void injectMembers(FlashDetailsActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectHubService(instance, hubServiceProvider.get());
    injectSetupService(instance, setupServiceProvider.get());
    injectHubFlashUnitRepository(instance, hubFlashUnitRepositoryProvider.get());
    injectHubRepository(instance, hubRepositoryProvider.get());
    injectFirmwareService(instance, firmwareServiceProvider.get());
    injectSetupFlashUnitRepository(instance, setupFlashUnitRepositoryProvider.get());
  }

  // A plain field assignment with no check, so passing null leaves the activity's hubService null.
  public static void injectHubService(FlashDetailsActivity instance, HubService hubService) {
    instance.hubService = hubService;
  }

  public static void injectSetupService(FlashDetailsActivity instance, SetupService setupService) {
    instance.setupService = setupService;
  }

  public static void injectHubFlashUnitRepository(FlashDetailsActivity instance,
      HubFlashUnitRepository hubFlashUnitRepository) {
    instance.hubFlashUnitRepository = hubFlashUnitRepository;
  }

  public static void injectHubRepository(FlashDetailsActivity instance,
      HubRepository hubRepository) {
    instance.hubRepository = hubRepository;
  }

  public static void injectFirmwareService(FlashDetailsActivity instance,
      FirmwareService firmwareService) {
    instance.firmwareService = firmwareService;
  }

  public static void injectSetupFlashUnitRepository(FlashDetailsActivity instance,
      SetupFlashUnitRepository setupFlashUnitRepository) {
    instance.setupFlashUnitRepository = setupFlashUnitRepository;
  }
}
