/*
 * Registers FirmwareUpdateViewModel_AssistedFactory in a string-keyed map of view-model assisted
 * factories.
 */
package com.evriren.lighting.firmware_update;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface FirmwareUpdateViewModel_HiltModule {
  /**
   * The key is the view model's fully qualified class name, so moving or renaming that class also
   * means changing this string.
   */
  @Binds
  @IntoMap
  @StringKey("com.evriren.lighting.firmware_update.FirmwareUpdateViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      FirmwareUpdateViewModel_AssistedFactory factory);
}
