/*
 * Fills the dependency fields of a PairingSetFrequencyFragment from three providers stored at
 * construction. Each injectMembers call requests one value from every provider in a fixed order.
 * The analytics service goes to BaseFragment_MembersInjector, and the static helpers then assign
 * hubService and hubRepository. Those helpers can also be called on their own with ready-made
 * values.
 */
package com.evriren.lighting.fragments;

import com.evriren.lighting.BaseFragment_MembersInjector;
import com.evriren.lighting.model.HubRepository;
import com.evriren.lighting.services.AnalyticsService;
import com.evriren.lighting.services.HubService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PairingSetFrequencyFragment_MembersInjector implements MembersInjector<PairingSetFrequencyFragment> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<HubService> hubServiceProvider;

  private final Provider<HubRepository> hubRepositoryProvider;

  public PairingSetFrequencyFragment_MembersInjector(
      Provider<AnalyticsService> analyticsServiceProvider, Provider<HubService> hubServiceProvider,
      Provider<HubRepository> hubRepositoryProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.hubServiceProvider = hubServiceProvider;
    this.hubRepositoryProvider = hubRepositoryProvider;
  }

  public static MembersInjector<PairingSetFrequencyFragment> create(
      Provider<AnalyticsService> analyticsServiceProvider, Provider<HubService> hubServiceProvider,
      Provider<HubRepository> hubRepositoryProvider) {
    return new PairingSetFrequencyFragment_MembersInjector(analyticsServiceProvider, hubServiceProvider, hubRepositoryProvider);
  }

  @Override
  public void injectMembers(PairingSetFrequencyFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectHubService(instance, hubServiceProvider.get());
    injectHubRepository(instance, hubRepositoryProvider.get());
  }

  public static void injectHubService(PairingSetFrequencyFragment instance, HubService hubService) {
    instance.hubService = hubService;
  }

  /**
   * This is a plain field assignment, so a null repository is stored as given.
   */
  public static void injectHubRepository(PairingSetFrequencyFragment instance,
      HubRepository hubRepository) {
    instance.hubRepository = hubRepository;
  }
}
