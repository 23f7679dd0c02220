/*
 * Binds SetupsViewModel_AssistedFactory into a string-keyed map of view-model factories, using
 * SetupsViewModel's fully qualified class name as its key.
 */
package com.evriren.lighting.setups;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SetupsViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.evriren.lighting.setups.SetupsViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(SetupsViewModel_AssistedFactory factory);
}
