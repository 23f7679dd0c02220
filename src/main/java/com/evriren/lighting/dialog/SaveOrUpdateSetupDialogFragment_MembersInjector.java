/*
 * Injects a SaveOrUpdateSetupDialogFragment in two steps: analyticsService via the base injector's
 * static setter, then setupService via this class's own setter. Each value comes from its provider
 * at injection time, not when the injector is built.
 */
package com.evriren.lighting.dialog;

import com.evriren.lighting.services.AnalyticsService;
import com.evriren.lighting.services.SetupService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveOrUpdateSetupDialogFragment_MembersInjector implements MembersInjector<SaveOrUpdateSetupDialogFragment> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<SetupService> setupServiceProvider;

  public SaveOrUpdateSetupDialogFragment_MembersInjector(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SetupService> setupServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.setupServiceProvider = setupServiceProvider;
  }

  public static MembersInjector<SaveOrUpdateSetupDialogFragment> create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SetupService> setupServiceProvider) {
    return new SaveOrUpdateSetupDialogFragment_MembersInjector(analyticsServiceProvider, setupServiceProvider);
  }

  @Override
  public void injectMembers(SaveOrUpdateSetupDialogFragment instance) {
    // Calling the base setter first keeps the base-then-subclass order used by the other dialog
    // injectors.
    BaseDialogFragment_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectSetupService(instance, setupServiceProvider.get());
  }

  public static void injectSetupService(SaveOrUpdateSetupDialogFragment instance,
      SetupService setupService) {
    // Overwrites any existing setupService value on each injection, including with null if the
    // provider returns one.
    instance.setupService = setupService;
  }
}
