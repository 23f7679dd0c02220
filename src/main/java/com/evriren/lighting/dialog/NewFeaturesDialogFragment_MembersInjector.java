/*
 * Injects a NewFeaturesDialogFragment. injectMembers first sets the inherited analyticsService via
 * BaseDialogFragment_MembersInjector, then sets sharedPreferencesService, pulling each value from
 * its own provider at call time. The constructor and create only store providers, so nothing is
 * resolved until injection.
 */
package com.evriren.lighting.dialog;

import com.evriren.lighting.services.AnalyticsService;
import com.evriren.lighting.services.SharedPreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewFeaturesDialogFragment_MembersInjector implements MembersInjector<NewFeaturesDialogFragment> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Resolved only inside injectMembers, so each injection asks this provider for an instance.
   */
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  public NewFeaturesDialogFragment_MembersInjector(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  public static MembersInjector<NewFeaturesDialogFragment> create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    return new NewFeaturesDialogFragment_MembersInjector(analyticsServiceProvider, sharedPreferencesServiceProvider);
  }

  @Override
  public void injectMembers(NewFeaturesDialogFragment instance) {
    BaseDialogFragment_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    // Runs after the base field is set. Neither setter reads the other field, so this order only
    // follows a base-then-subclass pattern.
    injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
  }

  public static void injectSharedPreferencesService(NewFeaturesDialogFragment instance,
      SharedPreferencesService sharedPreferencesService) {
    // Writes straight to the field, so sharedPreferencesService must not be private in the
    // fragment.
    instance.sharedPreferencesService = sharedPreferencesService;
  }
}
