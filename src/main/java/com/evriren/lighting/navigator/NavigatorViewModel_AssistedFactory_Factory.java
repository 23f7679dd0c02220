/*
 * Supplies NavigatorViewModel_AssistedFactory instances to Dagger: create wraps a HubService
 * provider, and each get builds a new assisted factory through newInstance.
 */
package com.evriren.lighting.navigator;

import com.evriren.lighting.services.HubService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigatorViewModel_AssistedFactory_Factory implements Factory<NavigatorViewModel_AssistedFactory> {
  private final Provider<HubService> hubServiceProvider;

  public NavigatorViewModel_AssistedFactory_Factory(Provider<HubService> hubServiceProvider) {
    this.hubServiceProvider = hubServiceProvider;
  }

  @Override
  public NavigatorViewModel_AssistedFactory get() {
    // The provider itself, not a HubService, is passed on, so the hub service is only resolved
    // when the assisted factory creates a view model.
    return newInstance(hubServiceProvider);
  }

  public static NavigatorViewModel_AssistedFactory_Factory create(
      Provider<HubService> hubServiceProvider) {
    return new NavigatorViewModel_AssistedFactory_Factory(hubServiceProvider);
  }

  public static NavigatorViewModel_AssistedFactory newInstance(Provider<HubService> hubService) {
    return new NavigatorViewModel_AssistedFactory(hubService);
  }
}
