/*
 * Writes an AnalyticsService into BaseFragment's analyticsService field: injectMembers takes one
 * from the provider on each call and passes it to injectAnalyticsService, and until that runs
 * getAnalyticsService returns null.
 */
package com.evriren.lighting;

import com.evriren.lighting.services.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the analyticsService field declared on BaseFragment.
 */
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  public BaseFragment_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new BaseFragment_MembersInjector(analyticsServiceProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static void injectAnalyticsService(BaseFragment instance,
      AnalyticsService analyticsService) {
    // This direct assignment compiles only because this class shares BaseFragment's package and
    // the field has package-private access.
    instance.analyticsService = analyticsService;
  }
}
