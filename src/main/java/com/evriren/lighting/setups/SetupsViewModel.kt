/*
 * Holds state for the setups screen: the repository's live list of setups with their flash units,
 * an editing flag starting false, and the current setup ID.
 */
package com.evriren.lighting.setups

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evriren.lighting.model.SetupAndSetupFlashUnits
import com.evriren.lighting.model.SetupRepository
import com.evriren.lighting.services.SharedPreferencesService

class SetupsViewModel(setupRepository: SetupRepository, sharedPreferencesService: SharedPreferencesService) : ViewModel() {
    val setupsAndSetupFlashUnits: LiveData<List<SetupAndSetupFlashUnits>> =
        setupRepository.setupsAndSetupFlashUnits
    val isEditing = MutableLiveData(false)
    /**
     * Read from preferences once, when the view model is built, so this starts from the stored ID.
     */
    val currentSetupID = MutableLiveData(sharedPreferencesService.getCurrentSetupID())
}
