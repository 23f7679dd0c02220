/*
 * Sets the shared-preferences field on an existing FirmwareService; injectMembers fetches a value
 * from the stored provider and hands it to the static setter, which the firmware factory also
 * calls directly.
 */
package com.evriren.lighting.services;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirmwareService_MembersInjector implements MembersInjector<FirmwareService> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  public FirmwareService_MembersInjector(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  public static MembersInjector<FirmwareService> create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    return new FirmwareService_MembersInjector(sharedPreferencesServiceProvider);
  }

  @Override
  public void injectMembers(FirmwareService instance) {
    // Each call asks the provider again, so whether the same instance is reused depends on how the
    // provider is scoped.
    injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
  }

  public static void injectSharedPreferencesService(FirmwareService instance,
      SharedPreferencesService sharedPreferencesService) {
    // Direct field write, so the field must be visible within this package.
    instance.sharedPreferencesService = sharedPreferencesService;
  }
}
