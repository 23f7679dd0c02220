/*
 * Fills a SetupsFragment's injected fields from two providers. The analytics service is set
 * through the base fragment's injector, then the setup service is written directly.
 */
package com.evriren.lighting.setups;

import com.evriren.lighting.BaseFragment_MembersInjector;
import com.evriren.lighting.services.AnalyticsService;
import com.evriren.lighting.services.SetupService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetupsFragment_MembersInjector implements MembersInjector<SetupsFragment> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<SetupService> setupServiceProvider;

  public SetupsFragment_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SetupService> setupServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.setupServiceProvider = setupServiceProvider;
  }

  public static MembersInjector<SetupsFragment> create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SetupService> setupServiceProvider) {
    return new SetupsFragment_MembersInjector(analyticsServiceProvider, setupServiceProvider);
  }

  @Override
  public void injectMembers(SetupsFragment instance) {
    // The inherited analytics field is handed to the base fragment's injector rather than assigned
    // here.
    BaseFragment_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectSetupService(instance, setupServiceProvider.get());
  }

  /**
   * Assigns the field directly, so setupService must be visible from this package. It can also be
   * called on its own with a ready value.
   */
  public static void injectSetupService(SetupsFragment instance, SetupService setupService) {
    instance.setupService = setupService;
  }
}
