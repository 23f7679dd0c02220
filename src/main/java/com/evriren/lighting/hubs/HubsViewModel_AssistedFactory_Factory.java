/*
 * Supplies HubsViewModel_AssistedFactory objects through Dagger's Factory interface. It keeps the
 * two providers and passes the providers themselves, not their values, to each new assisted
 * factory, so get() does not touch any repository or service. create wraps the providers in this
 * factory, and newInstance builds the assisted factory directly from the providers it receives.
 */
package com.evriren.lighting.hubs;

import com.evriren.lighting.model.HubRepository;
import com.evriren.lighting.services.HubService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HubsViewModel_AssistedFactory_Factory implements Factory<HubsViewModel_AssistedFactory> {
  private final Provider<HubRepository> hubsRepositoryProvider;

  private final Provider<HubService> hubServiceProvider;

  public HubsViewModel_AssistedFactory_Factory(Provider<HubRepository> hubsRepositoryProvider,
      Provider<HubService> hubServiceProvider) {
    this.hubsRepositoryProvider = hubsRepositoryProvider;
    this.hubServiceProvider = hubServiceProvider;
  }

  @Override
  public HubsViewModel_AssistedFactory get() {
    // Every call returns a new HubsViewModel_AssistedFactory, because nothing is cached here.
    return newInstance(hubsRepositoryProvider, hubServiceProvider);
  }

  public static HubsViewModel_AssistedFactory_Factory create(
      Provider<HubRepository> hubsRepositoryProvider, Provider<HubService> hubServiceProvider) {
    return new HubsViewModel_AssistedFactory_Factory(hubsRepositoryProvider, hubServiceProvider);
  }

  public static HubsViewModel_AssistedFactory newInstance(
      Provider<HubRepository> hubsRepositoryProvider, Provider<HubService> hubServiceProvider) {
    return new HubsViewModel_AssistedFactory(hubsRepositoryProvider, hubServiceProvider);
  }
}
