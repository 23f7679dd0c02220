/*
 * Builds SharedPreferencesService from a Context provider; each get resolves the context and calls
 * the constructor through newInstance, and create just wraps the provider.
 */
package com.evriren.lighting.services;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesService_Factory implements Factory<SharedPreferencesService> {
  private final Provider<Context> applicationContextProvider;

  public SharedPreferencesService_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public SharedPreferencesService get() {
    // A new service is built on every call; sharing one instance depends on how the binding is
    // scoped.
    return newInstance(applicationContextProvider.get());
  }

  public static SharedPreferencesService_Factory create(
      Provider<Context> applicationContextProvider) {
    return new SharedPreferencesService_Factory(applicationContextProvider);
  }

  public static SharedPreferencesService newInstance(Context applicationContext) {
    return new SharedPreferencesService(applicationContext);
  }
}
