/*
 * Registers FlashUnitsViewModel_AssistedFactory in the string-keyed map of view-model assisted
 * factories.
 */
package com.evriren.lighting.flash_units;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface FlashUnitsViewModel_HiltModule {
  /**
   * The map key is the view model's fully qualified class name.
   */
  @Binds
  @IntoMap
  @StringKey("com.evriren.lighting.flash_units.FlashUnitsViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      FlashUnitsViewModel_AssistedFactory factory);
}
