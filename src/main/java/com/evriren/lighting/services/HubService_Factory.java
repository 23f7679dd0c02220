/*
 * Builds HubService through constructor injection from seven providers: create and the constructor
 * only store the providers, and each get call pulls one value from every provider and passes them
 * positionally to newInstance, which calls the HubService constructor. The factory keeps no built
 * service, so any caching comes from the providers handed in. FirmwareService and SetupService are
 * built by their own factories, and SetupService receives a HubService provider rather than an
 * instance, because the two services depend on each other.
 */
package com.evriren.lighting.services;

import android.content.Context;

import com.evriren.lighting.model.HubFlashUnitRepository;
import com.evriren.lighting.model.HubRepository;
import com.evriren.lighting.model.SetupFlashUnitRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HubService_Factory implements Factory<HubService> {
  /**
   * One provider per constructor parameter, kept so that each get resolves its values at call time
   * rather than at factory creation.
   */
  private final Provider<Context> contextProvider;

  private final Provider<HubRepository> hubRepositoryProvider;

  private final Provider<HubFlashUnitRepository> hubFlashUnitRepositoryProvider;

  private final Provider<SetupFlashUnitRepository> setupFlashUnitRepositoryProvider;

  private final Provider<FirmwareService> firmwareServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<SetupService> setupServiceProvider;

  public HubService_Factory(Provider<Context> contextProvider,
      Provider<HubRepository> hubRepositoryProvider,
      Provider<HubFlashUnitRepository> hubFlashUnitRepositoryProvider,
      Provider<SetupFlashUnitRepository> setupFlashUnitRepositoryProvider,
      Provider<FirmwareService> firmwareServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SetupService> setupServiceProvider) {
    this.contextProvider = contextProvider;
    this.hubRepositoryProvider = hubRepositoryProvider;
    this.hubFlashUnitRepositoryProvider = hubFlashUnitRepositoryProvider;
    this.setupFlashUnitRepositoryProvider = setupFlashUnitRepositoryProvider;
    this.firmwareServiceProvider = firmwareServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.setupServiceProvider = setupServiceProvider;
  }

  @Override
  public HubService get() {
    // Provider order must match the constructor parameter order: context, hub repository, hub
    // flash-unit repository, setup flash-unit repository, firmware, analytics, setup; swapping two
    // providers of the same type would compile but wire the wrong dependency.
    return newInstance(contextProvider.get(), hubRepositoryProvider.get(), hubFlashUnitRepositoryProvider.get(), setupFlashUnitRepositoryProvider.get(), firmwareServiceProvider.get(), analyticsServiceProvider.get(), setupServiceProvider.get());
  }

  public static HubService_Factory create(Provider<Context> contextProvider,
      Provider<HubRepository> hubRepositoryProvider,
      Provider<HubFlashUnitRepository> hubFlashUnitRepositoryProvider,
      Provider<SetupFlashUnitRepository> setupFlashUnitRepositoryProvider,
      Provider<FirmwareService> firmwareServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SetupService> setupServiceProvider) {
    return new HubService_Factory(contextProvider, hubRepositoryProvider, hubFlashUnitRepositoryProvider, setupFlashUnitRepositoryProvider, firmwareServiceProvider, analyticsServiceProvider, setupServiceProvider);
  }

  /**
   * Static entry for callers that already hold all seven dependencies; no null checks are made
   * before they reach the constructor.
   */
  public static HubService newInstance(Context context, HubRepository hubRepository,
      HubFlashUnitRepository hubFlashUnitRepository,
      SetupFlashUnitRepository setupFlashUnitRepository, FirmwareService firmwareService,
      AnalyticsService analyticsService, SetupService setupService) {
    return new HubService(context, hubRepository, hubFlashUnitRepository, setupFlashUnitRepository, firmwareService, analyticsService, setupService);
  }
}
