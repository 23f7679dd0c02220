/*
 * Fills a DisconnectedFlashUnitDialogFragment's dependencies: the base-class analyticsService
 * through BaseDialogFragment_MembersInjector, then its own hubService. Each provider is resolved
 * once per injectMembers call, in that order.
 */
package com.evriren.lighting.dialog;

import com.evriren.lighting.services.AnalyticsService;
import com.evriren.lighting.services.HubService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DisconnectedFlashUnitDialogFragment_MembersInjector implements MembersInjector<DisconnectedFlashUnitDialogFragment> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<HubService> hubServiceProvider;

  public DisconnectedFlashUnitDialogFragment_MembersInjector(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<HubService> hubServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.hubServiceProvider = hubServiceProvider;
  }

  public static MembersInjector<DisconnectedFlashUnitDialogFragment> create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<HubService> hubServiceProvider) {
    return new DisconnectedFlashUnitDialogFragment_MembersInjector(analyticsServiceProvider, hubServiceProvider);
  }

  @Override
  public void injectMembers(DisconnectedFlashUnitDialogFragment instance) {
    // The base-class field goes first and reuses the base injector's static setter, so that
    // assignment is defined in one place.
    BaseDialogFragment_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectHubService(instance, hubServiceProvider.get());
  }

  public static void injectHubService(DisconnectedFlashUnitDialogFragment instance,
      HubService hubService) {
    // Assigns the field directly; hubService must be accessible from this package, and a null
    // argument is stored as is.
    instance.hubService = hubService;
  }
}
