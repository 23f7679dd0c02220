/*
 * Fills the dependency fields of a PairingSelectHubsFragment from two providers, which the
 * constructor or create stores without calling them. Each injectMembers call asks each provider
 * once. It passes the analytics service to BaseFragment_MembersInjector and assigns the hub
 * service directly.
 */
package com.evriren.lighting.fragments;

import com.evriren.lighting.BaseFragment_MembersInjector;
import com.evriren.lighting.services.AnalyticsService;
import com.evriren.lighting.services.HubService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PairingSelectHubsFragment_MembersInjector implements MembersInjector<PairingSelectHubsFragment> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<HubService> hubServiceProvider;

  public PairingSelectHubsFragment_MembersInjector(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<HubService> hubServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.hubServiceProvider = hubServiceProvider;
  }

  public static MembersInjector<PairingSelectHubsFragment> create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<HubService> hubServiceProvider) {
    return new PairingSelectHubsFragment_MembersInjector(analyticsServiceProvider, hubServiceProvider);
  }

  @Override
  public void injectMembers(PairingSelectHubsFragment instance) {
    // The base-class member is handed over before the fragment's own hubService field is set.
    BaseFragment_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectHubService(instance, hubServiceProvider.get());
  }

  /**
   * This method is static, so callers can set hubService from a ready value without a providers
   * instance. The hubService field has to be visible within this package for the assignment to
   * compile.
   */
  public static void injectHubService(PairingSelectHubsFragment instance, HubService hubService) {
    instance.hubService = hubService;
  }
}
