/*
 * Builds a NavigatorViewModel for the Hilt view-model map, asking its HubService provider for a
 * value on each create call.
 */
package com.evriren.lighting.navigator;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.evriren.lighting.services.HubService;

import javax.inject.Inject;
import javax.inject.Provider;

public final class NavigatorViewModel_AssistedFactory implements ViewModelAssistedFactory<NavigatorViewModel> {
  private final Provider<HubService> hubService;

  @Inject
  NavigatorViewModel_AssistedFactory(Provider<HubService> hubService) {
    this.hubService = hubService;
  }

  @Override
  public NavigatorViewModel create(SavedStateHandle arg0) {
    return new NavigatorViewModel(hubService.get());
  }
}
