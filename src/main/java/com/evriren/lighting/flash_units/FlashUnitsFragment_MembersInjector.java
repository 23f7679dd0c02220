/*
 * Fills a FlashUnitsFragment's seven dependency fields: an analytics service, the hub, setup and
 * shared-preferences services, and the hub, hub flash-unit and setup flash-unit repositories. The
 * providers are kept from construction, and injectMembers draws one value from each on every call.
 * The analytics service goes through the base-fragment injector because that field belongs to the
 * parent class. The other six are written by this class's static setters, which can also be used
 * one at a time.
 */
package com.evriren.lighting.flash_units;

import com.evriren.lighting.BaseFragment_MembersInjector;
import com.evriren.lighting.model.HubFlashUnitRepository;
import com.evriren.lighting.model.HubRepository;
import com.evriren.lighting.model.SetupFlashUnitRepository;
import com.evriren.lighting.services.AnalyticsService;
import com.evriren.lighting.services.HubService;
import com.evriren.lighting.services.SetupService;
import com.evriren.lighting.services.SharedPreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlashUnitsFragment_MembersInjector implements MembersInjector<FlashUnitsFragment> {
  // Each field holds a provider rather than a value, so resolution happens at injection time, not
  // when this injector is built.
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<HubService> hubServiceProvider;

  private final Provider<SetupService> setupServiceProvider;

  private final Provider<HubRepository> hubRepositoryProvider;

  private final Provider<HubFlashUnitRepository> hubFlashUnitRepositoryProvider;

  private final Provider<SetupFlashUnitRepository> setupFlashUnitRepositoryProvider;

  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  // Takes the seven providers in the same order as create and stores them as given.
  public FlashUnitsFragment_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider,
      Provider<HubService> hubServiceProvider, Provider<SetupService> setupServiceProvider,
      Provider<HubRepository> hubRepositoryProvider,
      Provider<HubFlashUnitRepository> hubFlashUnitRepositoryProvider,
      Provider<SetupFlashUnitRepository> setupFlashUnitRepositoryProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.hubServiceProvider = hubServiceProvider;
    this.setupServiceProvider = setupServiceProvider;
    this.hubRepositoryProvider = hubRepositoryProvider;
    this.hubFlashUnitRepositoryProvider = hubFlashUnitRepositoryProvider;
    this.setupFlashUnitRepositoryProvider = setupFlashUnitRepositoryProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  // Matches the constructor argument for argument; since every parameter has a distinct provider
  // type, passing them in the wrong order fails to compile.
  public static MembersInjector<FlashUnitsFragment> create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<HubService> hubServiceProvider, Provider<SetupService> setupServiceProvider,
      Provider<HubRepository> hubRepositoryProvider,
      Provider<HubFlashUnitRepository> hubFlashUnitRepositoryProvider,
      Provider<SetupFlashUnitRepository> setupFlashUnitRepositoryProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    return new FlashUnitsFragment_MembersInjector(analyticsServiceProvider, hubServiceProvider, setupServiceProvider, hubRepositoryProvider, hubFlashUnitRepositoryProvider, setupFlashUnitRepositoryProvider, sharedPreferencesServiceProvider);
  }

  @Override
  public void injectMembers(FlashUnitsFragment instance) {
    // The parent class's field is set before any field declared on FlashUnitsFragment; the
    // remaining six follow in the constructor's parameter order.
    BaseFragment_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectHubService(instance, hubServiceProvider.get());
    injectSetupService(instance, setupServiceProvider.get());
    injectHubRepository(instance, hubRepositoryProvider.get());
    injectHubFlashUnitRepository(instance, hubFlashUnitRepositoryProvider.get());
    injectSetupFlashUnitRepository(instance, setupFlashUnitRepositoryProvider.get());
    injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
  }

  // Each static setter assigns the field directly, so the matching FlashUnitsFragment field must
  // be non-private and visible in this package.
  public static void injectHubService(FlashUnitsFragment instance, HubService hubService) {
    instance.hubService = hubService;
  }

  public static void injectSetupService(FlashUnitsFragment instance, SetupService setupService) {
    instance.setupService = setupService;
  }

  // Sets only the hub repository; other fields keep whatever they held before.
  public static void injectHubRepository(FlashUnitsFragment instance,
      HubRepository hubRepository) {
    instance.hubRepository = hubRepository;
  }

  public static void injectHubFlashUnitRepository(FlashUnitsFragment instance,
      HubFlashUnitRepository hubFlashUnitRepository) {
    instance.hubFlashUnitRepository = hubFlashUnitRepository;
  }

  public static void injectSetupFlashUnitRepository(FlashUnitsFragment instance,
      SetupFlashUnitRepository setupFlashUnitRepository) {
    instance.setupFlashUnitRepository = setupFlashUnitRepository;
  }

  // Last of the six direct setters; injectMembers calls it after all three repositories are set.
  public static void injectSharedPreferencesService(FlashUnitsFragment instance,
      SharedPreferencesService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }
}
