/*
 * Fills a LaunchActivity's two dependency fields. injectMembers calls get() on the analytics
 * provider and sets that value through BaseActivity_MembersInjector, because the field is on the
 * base activity. It then sets hubRepository through this class's own static setter.
 */
package com.evriren.lighting.activities;

import com.evriren.lighting.BaseActivity_MembersInjector;
import com.evriren.lighting.model.HubRepository;
import com.evriren.lighting.services.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<HubRepository> hubRepositoryProvider;

  public LaunchActivity_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider,
      Provider<HubRepository> hubRepositoryProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.hubRepositoryProvider = hubRepositoryProvider;
  }

  public static MembersInjector<LaunchActivity> create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<HubRepository> hubRepositoryProvider) {
    return new LaunchActivity_MembersInjector(analyticsServiceProvider, hubRepositoryProvider);
  }

  // Providers are read only here and not in the constructor, so each call fetches values from
  // get() again and overwrites both fields.
  @Override
  public void injectMembers(LaunchActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectHubRepository(instance, hubRepositoryProvider.get());
  }

  // Assigns the field directly, so LaunchActivity's hubRepository must stay reachable from this
  // package.
  public static void injectHubRepository(LaunchActivity instance, HubRepository hubRepository) {
    instance.hubRepository = hubRepository;
  }
}
