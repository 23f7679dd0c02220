/*
 * Fills a NavigatorActivity's injected fields from two providers: injectMembers asks each provider
 * for a value, assigns the analytics service through the base-activity injector, then assigns the
 * shared-preferences service through the local static setter.
 */
package com.evriren.lighting.navigator;

import com.evriren.lighting.BaseActivity_MembersInjector;
import com.evriren.lighting.services.AnalyticsService;
import com.evriren.lighting.services.SharedPreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigatorActivity_MembersInjector implements MembersInjector<NavigatorActivity> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  public NavigatorActivity_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider, Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  public static MembersInjector<NavigatorActivity> create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    return new NavigatorActivity_MembersInjector(analyticsServiceProvider, sharedPreferencesServiceProvider);
  }

  @Override
  public void injectMembers(NavigatorActivity instance) {
    // The analytics field belongs to the base activity, so that class's own injector setter is
    // reused here.
    BaseActivity_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible within this package; no null check is
   * made on the value.
   */
  public static void injectSharedPreferencesService(NavigatorActivity instance,
      SharedPreferencesService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }
}
