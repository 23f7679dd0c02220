/*
 * Fills the dependency fields of a SettingsFragment from providers of the analytics,
 * shared-preferences and hub services. The constructor and the static create method do the same
 * thing: they store the providers without calling them. Values are obtained only inside
 * injectMembers, with one get per provider per call. The analytics service is handed to
 * BaseFragment_MembersInjector, and static helpers set the two fragment-level fields, which must
 * be visible within this package.
 */
package com.evriren.lighting.fragments;

import com.evriren.lighting.BaseFragment_MembersInjector;
import com.evriren.lighting.services.AnalyticsService;
import com.evriren.lighting.services.HubService;
import com.evriren.lighting.services.SharedPreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<HubService> hubServiceProvider;

  public SettingsFragment_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<HubService> hubServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.hubServiceProvider = hubServiceProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<HubService> hubServiceProvider) {
    return new SettingsFragment_MembersInjector(analyticsServiceProvider, sharedPreferencesServiceProvider, hubServiceProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The order runs base class first, then sharedPreferencesService, then hubService. If a
    // provider throws, the sequence stops there and the later fields stay unset.
    BaseFragment_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    injectHubService(instance, hubServiceProvider.get());
  }

  public static void injectSharedPreferencesService(SettingsFragment instance,
      SharedPreferencesService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }

  public static void injectHubService(SettingsFragment instance, HubService hubService) {
    instance.hubService = hubService;
  }
}
