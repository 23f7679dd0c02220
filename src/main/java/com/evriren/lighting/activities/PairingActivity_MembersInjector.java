/*
 * Fills a PairingActivity's two dependency fields. injectMembers calls get() on the analytics
 * provider and sets that value through BaseActivity_MembersInjector, because the field lives on
 * the base activity. It then sets hubService through this class's static setter.
 */
package com.evriren.lighting.activities;

import com.evriren.lighting.BaseActivity_MembersInjector;
import com.evriren.lighting.services.AnalyticsService;
import com.evriren.lighting.services.HubService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PairingActivity_MembersInjector implements MembersInjector<PairingActivity> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<HubService> hubServiceProvider;

  public PairingActivity_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider,
      Provider<HubService> hubServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.hubServiceProvider = hubServiceProvider;
  }

  public static MembersInjector<PairingActivity> create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<HubService> hubServiceProvider) {
    return new PairingActivity_MembersInjector(analyticsServiceProvider, hubServiceProvider);
  }

  // Each call fetches from both providers again and overwrites both fields, because the
  // constructor only stores the providers.
  @Override
  public void injectMembers(PairingActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectHubService(instance, hubServiceProvider.get());
  }

  // Assigns the field directly with no check, so PairingActivity's hubService must stay reachable
  // from this package.
  public static void injectHubService(PairingActivity instance, HubService hubService) {
    instance.hubService = hubService;
  }
}
