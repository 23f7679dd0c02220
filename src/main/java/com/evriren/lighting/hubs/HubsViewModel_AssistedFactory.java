/*
 * Builds HubsViewModel instances through the ViewModelAssistedFactory interface. It holds
 * providers for the hub repository and hub service and resolves them again on every create call.
 */
package com.evriren.lighting.hubs;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.evriren.lighting.model.HubRepository;
import com.evriren.lighting.services.HubService;

import javax.inject.Inject;
import javax.inject.Provider;

public final class HubsViewModel_AssistedFactory implements ViewModelAssistedFactory<HubsViewModel> {
  private final Provider<HubRepository> hubsRepository;

  private final Provider<HubService> hubService;

  @Inject
  HubsViewModel_AssistedFactory(Provider<HubRepository> hubsRepository,
      Provider<HubService> hubService) {
    this.hubsRepository = hubsRepository;
    this.hubService = hubService;
  }

  @Override
  public HubsViewModel create(SavedStateHandle savedStateHandle) {
    // Each create call gets the repository and service at that moment. Two view models therefore
    // share them only if the providers return the same objects.
    return new HubsViewModel(hubsRepository.get(), hubService.get());
  }
}
