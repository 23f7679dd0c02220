/*
 * Sets the analyticsService field on a BaseDialogFragment from a held provider. injectMembers
 * resolves the provider and calls the static injectAnalyticsService. The injectors for the
 * subclass dialogs call that same static method, so the shared base field is filled the same way
 * for each of them.
 */
package com.evriren.lighting.dialog;

import com.evriren.lighting.services.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  public BaseDialogFragment_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<BaseDialogFragment> create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new BaseDialogFragment_MembersInjector(analyticsServiceProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static void injectAnalyticsService(BaseDialogFragment instance,
      AnalyticsService analyticsService) {
    // Plain field write: the field must stay non-private and visible from this package for this
    // assignment to compile.
    instance.analyticsService = analyticsService;
  }
}
