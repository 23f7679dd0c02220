/*
 * Builds FlashUnitsViewModel instances from a hub service and a setup service, pulling each from
 * its provider only when create runs.
 */
package com.evriren.lighting.flash_units;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.evriren.lighting.services.HubService;
import com.evriren.lighting.services.SetupService;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FlashUnitsViewModel_AssistedFactory implements ViewModelAssistedFactory<FlashUnitsViewModel> {
  private final Provider<HubService> hubService;

  private final Provider<SetupService> setupService;

  @Inject
  FlashUnitsViewModel_AssistedFactory(Provider<HubService> hubService,
      Provider<SetupService> setupService) {
    this.hubService = hubService;
    this.setupService = setupService;
  }

  @Override
  public FlashUnitsViewModel create(SavedStateHandle savedStateHandle) {
    return new FlashUnitsViewModel(hubService.get(), setupService.get());
  }
}
