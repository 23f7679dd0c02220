/*
 * Fills the dependency fields of a HubsFragment. BaseFragment_MembersInjector takes the analytics
 * service, and the static helpers set hubService and hubRepository directly. Providers are stored
 * at construction and queried only when injectMembers runs, so building this object creates no
 * service.
 */
package com.evriren.lighting.hubs;

import com.evriren.lighting.BaseFragment_MembersInjector;
import com.evriren.lighting.model.HubRepository;
import com.evriren.lighting.services.AnalyticsService;
import com.evriren.lighting.services.HubService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HubsFragment_MembersInjector implements MembersInjector<HubsFragment> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<HubService> hubServiceProvider;

  private final Provider<HubRepository> hubRepositoryProvider;

  public HubsFragment_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider,
      Provider<HubService> hubServiceProvider, Provider<HubRepository> hubRepositoryProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.hubServiceProvider = hubServiceProvider;
    this.hubRepositoryProvider = hubRepositoryProvider;
  }

  public static MembersInjector<HubsFragment> create(
      Provider<AnalyticsService> analyticsServiceProvider, Provider<HubService> hubServiceProvider,
      Provider<HubRepository> hubRepositoryProvider) {
    return new HubsFragment_MembersInjector(analyticsServiceProvider, hubServiceProvider, hubRepositoryProvider);
  }

  @Override
  public void injectMembers(HubsFragment instance) {
    // Each provider is asked once per call, in this order. If one throws, the fields after it keep
    // their earlier values.
    BaseFragment_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectHubService(instance, hubServiceProvider.get());
    injectHubRepository(instance, hubRepositoryProvider.get());
  }

  public static void injectHubService(HubsFragment instance, HubService hubService) {
    instance.hubService = hubService;
  }

  /**
   * Can be used on its own, for example to put a specific HubRepository into a HubsFragment
   * without going through the providers.
   */
  public static void injectHubRepository(HubsFragment instance, HubRepository hubRepository) {
    instance.hubRepository = hubRepository;
  }
}
