/*
 * Supplies a RenameSetupDialogFragment with analytics, a SetupRepository and a SetupService.
 * injectMembers resolves the three providers in that order. The analytics value goes through
 * BaseDialogFragment_MembersInjector, and the other two go through this class's static setters,
 * which write the fields directly.
 */
package com.evriren.lighting.dialog;

import com.evriren.lighting.model.SetupRepository;
import com.evriren.lighting.services.AnalyticsService;
import com.evriren.lighting.services.SetupService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RenameSetupDialogFragment_MembersInjector implements MembersInjector<RenameSetupDialogFragment> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * The providers are kept unresolved; nothing is fetched until injectMembers runs.
   */
  private final Provider<SetupRepository> setupRepositoryProvider;

  private final Provider<SetupService> setupServiceProvider;

  public RenameSetupDialogFragment_MembersInjector(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SetupRepository> setupRepositoryProvider,
      Provider<SetupService> setupServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.setupRepositoryProvider = setupRepositoryProvider;
    this.setupServiceProvider = setupServiceProvider;
  }

  public static MembersInjector<RenameSetupDialogFragment> create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SetupRepository> setupRepositoryProvider,
      Provider<SetupService> setupServiceProvider) {
    return new RenameSetupDialogFragment_MembersInjector(analyticsServiceProvider, setupRepositoryProvider, setupServiceProvider);
  }

  @Override
  public void injectMembers(RenameSetupDialogFragment instance) {
    // Each get() runs during this call, so a provider that throws stops injection here and the
    // later fields stay unset.
    BaseDialogFragment_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectSetupRepository(instance, setupRepositoryProvider.get());
    injectSetupService(instance, setupServiceProvider.get());
  }

  public static void injectSetupRepository(RenameSetupDialogFragment instance,
      SetupRepository setupRepository) {
    // Requires setupRepository to be non-private in RenameSetupDialogFragment, since this class in
    // the same package assigns it.
    instance.setupRepository = setupRepository;
  }

  public static void injectSetupService(RenameSetupDialogFragment instance,
      SetupService setupService) {
    instance.setupService = setupService;
  }
}
