/*
 * Writes an AnalyticsService into BaseActivity's analyticsService field: injectMembers takes one
 * from the provider on each call and passes it to injectAnalyticsService, and until that runs
 * getAnalyticsService returns null.
 */
package com.evriren.lighting;

import com.evriren.lighting.services.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the analyticsService field declared on BaseActivity.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  public BaseActivity_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new BaseActivity_MembersInjector(analyticsServiceProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static void injectAnalyticsService(BaseActivity instance,
      AnalyticsService analyticsService) {
    // This direct assignment compiles only because this class shares BaseActivity's package and
    // the field has package-private access.
    instance.analyticsService = analyticsService;
  }
}
