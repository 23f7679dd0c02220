/*
 * Adds HubsViewModel_AssistedFactory to a string-keyed map of ViewModelAssistedFactory bindings,
 * so HubsViewModel can be built through that map.
 */
package com.evriren.lighting.hubs;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface HubsViewModel_HiltModule {
  /**
   * A StringKey entry matches only its exact string, so this key must keep spelling
   * HubsViewModel's fully qualified class name.
   */
  @Binds
  @IntoMap
  @StringKey("com.evriren.lighting.hubs.HubsViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(HubsViewModel_AssistedFactory factory);
}
