/*
 * Registers the navigator assisted factory in a Dagger multibound map of view-model factories,
 * keyed by the fully qualified view-model class name.
 */
package com.evriren.lighting.navigator;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface NavigatorViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.evriren.lighting.navigator.NavigatorViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(NavigatorViewModel_AssistedFactory factory);
}
