/*
 * Populates a NewSetupDialogFragment with three services. injectMembers sets analyticsService
 * through the base injector, then setupService, then sharedPreferencesService, fetching each from
 * its provider during that call. The static setters can also be used on their own to assign one
 * field without touching the others.
 */
package com.evriren.lighting.dialog;

import com.evriren.lighting.services.AnalyticsService;
import com.evriren.lighting.services.SetupService;
import com.evriren.lighting.services.SharedPreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewSetupDialogFragment_MembersInjector implements MembersInjector<NewSetupDialogFragment> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Stored unresolved: a SetupService is fetched on each injectMembers call, and whether that
   * instance is fresh or shared depends on the binding behind this provider.
   */
  private final Provider<SetupService> setupServiceProvider;

  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  public NewSetupDialogFragment_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SetupService> setupServiceProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.setupServiceProvider = setupServiceProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  public static MembersInjector<NewSetupDialogFragment> create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SetupService> setupServiceProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    return new NewSetupDialogFragment_MembersInjector(analyticsServiceProvider, setupServiceProvider, sharedPreferencesServiceProvider);
  }

  @Override
  public void injectMembers(NewSetupDialogFragment instance) {
    // Reuses the base class setter, so analyticsService is assigned the same way as in the other
    // dialog injectors that call it.
    BaseDialogFragment_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectSetupService(instance, setupServiceProvider.get());
    injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
  }

  public static void injectSetupService(NewSetupDialogFragment instance,
      SetupService setupService) {
    // Direct field assignment with no null check; a null SetupService is stored unchanged.
    instance.setupService = setupService;
  }

  public static void injectSharedPreferencesService(NewSetupDialogFragment instance,
      SharedPreferencesService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }
}
