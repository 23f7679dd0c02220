/*
 * Builds FirmwareUpdateViewModel instances from a hub service and an analytics service, reading
 * both providers only when create is called rather than when this factory is built.
 */
package com.evriren.lighting.firmware_update;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.evriren.lighting.services.AnalyticsService;
import com.evriren.lighting.services.HubService;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FirmwareUpdateViewModel_AssistedFactory implements ViewModelAssistedFactory<FirmwareUpdateViewModel> {
  private final Provider<HubService> hubService;

  private final Provider<AnalyticsService> analyticsService;

  @Inject
  FirmwareUpdateViewModel_AssistedFactory(Provider<HubService> hubService,
      Provider<AnalyticsService> analyticsService) {
    this.hubService = hubService;
    this.analyticsService = analyticsService;
  }

  @Override
  public FirmwareUpdateViewModel create(SavedStateHandle savedStateHandle) {
    return new FirmwareUpdateViewModel(hubService.get(), analyticsService.get());
  }
}
