/*
 * Builds SetupsViewModel instances for Hilt's view-model factory, taking a repository and a
 * preferences service from providers at creation time.
 */
package com.evriren.lighting.setups;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.evriren.lighting.model.SetupRepository;
import com.evriren.lighting.services.SharedPreferencesService;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SetupsViewModel_AssistedFactory implements ViewModelAssistedFactory<SetupsViewModel> {
  private final Provider<SetupRepository> setupRepository;

  private final Provider<SharedPreferencesService> sharedPreferencesService;

  @Inject
   SetupsViewModel_AssistedFactory(Provider<SetupRepository> setupRepository,
      Provider<SharedPreferencesService> sharedPreferencesService) {
    this.setupRepository = setupRepository;
    this.sharedPreferencesService = sharedPreferencesService;
  }

  @Override
  public SetupsViewModel create(SavedStateHandle arg0) {
    // The SavedStateHandle argument is ignored. Each call fetches both dependencies anew, so a
    // view model gets whatever the providers return at that moment.
    return new SetupsViewModel(setupRepository.get(), sharedPreferencesService.get());
  }
}
