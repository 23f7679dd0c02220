/*
 * Builds a FirmwareService by calling its no-argument constructor and then setting its
 * shared-preferences field through the members injector's static setter.
 */
package com.evriren.lighting.services;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirmwareService_Factory implements Factory<FirmwareService> {
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  public FirmwareService_Factory(Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  @Override
  public FirmwareService get() {
    FirmwareService instance = newInstance();
    // Field injection happens after construction, so this field is still unset while the
    // FirmwareService constructor runs.
    FirmwareService_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    return instance;
  }

  public static FirmwareService_Factory create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    return new FirmwareService_Factory(sharedPreferencesServiceProvider);
  }

  public static FirmwareService newInstance() {
    return new FirmwareService();
  }
}
