/*
 * Keeps one cached copy of the selected setup and its flash units in LiveData and keeps it in step
 * with the setup repositories and the setup ID stored through SharedPreferencesService. Most
 * operations run on GlobalScope: they write to the repositories, then either reload the current
 * setup by its stored ID or change the cached object in place and post it again. Adding or
 * removing a unit changes only the cache until updateCurrentSetup writes the list out. Selecting a
 * setup stores its ID first, then loads it and sends its values to connected flash units through
 * the hub service, which is fetched from its Provider only when needed.
 */
package com.evriren.lighting.services

import androidx.lifecycle.MutableLiveData
import com.evriren.lighting.model.HubFlashUnit
import com.evriren.lighting.model.HubFlashUnitRepository
import com.evriren.lighting.model.Setup
import com.evriren.lighting.model.SetupAndSetupFlashUnits
import com.evriren.lighting.model.SetupFlashUnit
import com.evriren.lighting.model.SetupFlashUnitRepository
import com.evriren.lighting.model.SetupRepository
import com.evriren.lighting.services.sendValuesToConnectedFlashUnitsForSetupFlashUnits as sendAllValuesToConnectedFlashUnitsForSetupFlashUnits
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * A singleton, so every injection point shares the one cached setup below.
 */
@Singleton
class SetupService @Inject constructor(
    private val sharedPreferencesService: SharedPreferencesService,
    private val setupRepository: SetupRepository,
    private val setupFlashUnitRepository: SetupFlashUnitRepository,
    private val hubServiceProvider: Provider<HubService>,
    private val hubFlashUnitRepository: HubFlashUnitRepository
) {

    /**
     * Starts as an empty Setup with no units, so observers get a non-null value before the stored
     * setup has loaded.
     */
    private val _currentSetupAndSetupFlashUnits = MutableLiveData(SetupAndSetupFlashUnits(Setup(), emptyList()))

    init {
        // If no setup ID is stored, or the repository finds none, the empty placeholder stays in
        // place.
        GlobalScope.launch {
            fetchCurrentlySelectedSetup()?.let {
                _currentSetupAndSetupFlashUnits.postValue(it)
            }
        }
    }

    /**
     * Hands out the mutable LiveData itself, so callers can read the cache and also post to it.
     */
    fun currentSetupAndSetupFlashUnits(): MutableLiveData<SetupAndSetupFlashUnits> {
        return _currentSetupAndSetupFlashUnits
    }

    /**
     * Returns null when no setup ID is stored; the stored ID is converted with toInt before the
     * lookup, and callers run this inside a coroutine.
     */
    private fun fetchCurrentlySelectedSetup(): SetupAndSetupFlashUnits? {
        return sharedPreferencesService.getCurrentSetupID()?.let {
            setupRepository.getSetupAndSetupFlashUnits(it.toInt())
        }
    }

    fun saveCurrentSetupWithName(setupName: String) {
        GlobalScope.launch {
            // The ID returned for the new setup record is converted to Int and used as the owner
            // of every copied unit.
            val newSetupID = setupRepository.createNewSetupWithName(setupName).toInt()

            // Only flash units that are currently connected are copied into the new setup.
            val activeFlashUnitInstanceSet = hubServiceProvider.get().getConnectedCSXCVFlashUnitsByMACAddress().value?.values?.reduceOrNull { acc, instances ->
                acc + instances
            }?.map {
                // The lists of instances for each MAC address are joined by reduceOrNull, so two
                // addresses with 2 and 1 instances give 3 instance IDs; with no connected units
                // the result is null and nothing is copied.
                it.instanceID()
            }

            val currentSetupAndSetupFlashUnits = _currentSetupAndSetupFlashUnits.value
            currentSetupAndSetupFlashUnits?.setupFlashUnits?.forEach { setupFlashUnit ->
                if (!setupFlashUnit.isHiddenUntilDiscovered && (activeFlashUnitInstanceSet?.contains(setupFlashUnit.instanceId) == true)) {
                    val newSetupFlashUnit = SetupFlashUnit.fromSetupFlashUnitInSetup(setupFlashUnit, newSetupID)
                    newSetupFlashUnit.id = 0; // Clear the id so the copy is stored as a new record.
                    setupFlashUnitRepository.createNewSetupFlashUnit(newSetupFlashUnit)
                }
            }
            // The new ID is stored before the reload, so fetchCurrentlySelectedSetup reads the
            // setup just created.
            sharedPreferencesService.setCurrentSetupID(newSetupID)
            _currentSetupAndSetupFlashUnits.postValue(fetchCurrentlySelectedSetup())
        }
    }

    fun updateCurrentSetup() {
        GlobalScope.launch {
            // Passes the whole cached list to the repository, then replaces the cache with the
            // setup reloaded from it; nothing is written when there is no cached value.
            val currentSetupAndSetupFlashUnits = _currentSetupAndSetupFlashUnits.value
            currentSetupAndSetupFlashUnits?.setupFlashUnits?.let {
                setupFlashUnitRepository.createOrUpdateSetupFlashUnits(it)
                _currentSetupAndSetupFlashUnits.postValue(fetchCurrentlySelectedSetup())
            }
        }
    }

    /**
     * Returns the first cached unit with that hub flash unit ID, or null; the result is the cached
     * object itself, so changing it changes the cache until the next reload.
     */
    fun setupFlashUnitForHubFlashUnitIDInCurrentSetup(hubFlashUnitID: Int) : SetupFlashUnit? {
        return _currentSetupAndSetupFlashUnits.value?.setupFlashUnits?.find {
            it.hubFlashUnitId == hubFlashUnitID
        }
    }

    /**
     * Runs on the caller's thread and writes nothing to the database; the new unit is stored only
     * when updateCurrentSetup runs.
     */
    fun addNewHubFlashUnitToExistingSetup(hubFlashUnit: HubFlashUnit) {
        val currentSetupAndSetupFlashUnits = _currentSetupAndSetupFlashUnits.value
        currentSetupAndSetupFlashUnits?.let { setup  ->
            val setupFlashUnit = SetupFlashUnit.fromHubFlashUnitInSetup(hubFlashUnit, setup.setup)
            setup.setupFlashUnits = setup.setupFlashUnits + setupFlashUnit
            _currentSetupAndSetupFlashUnits.postValue(setup)
        }
    }

    /**
     * The minus operator drops the first element equal to the given unit; as with adding, only the
     * cached list changes here.
     */
    fun removeSetupFlashUnitFromCurrentSetup(setupFlashUnit: SetupFlashUnit) {
        val currentSetupAndSetupFlashUnits = _currentSetupAndSetupFlashUnits.value
        currentSetupAndSetupFlashUnits?.let { setup  ->
            setup.setupFlashUnits = setup.setupFlashUnits - setupFlashUnit
            _currentSetupAndSetupFlashUnits.postValue(setup)
        }
    }


    /**
     * The ID is stored before the coroutine starts, so the load reads it; if the load returns null
     * the cache keeps the previous setup and nothing is sent.
     */
    fun setCurrentlySelectedSetupWithID(setupID: Int) {
        sharedPreferencesService.setCurrentSetupID(setupID)
        GlobalScope.launch {
            fetchCurrentlySelectedSetup()?.let {setup ->
                _currentSetupAndSetupFlashUnits.postValue(setup)
                hubServiceProvider.get().sendAllValuesToConnectedFlashUnitsForSetupFlashUnits(setup.setupFlashUnits)
            }
        }
    }

    /**
     * Renames the given Setup object and stores it; when it is the cached setup, the cached name
     * is changed as well and posted again so observers see it.
     */
    fun renameSetup(setup: Setup, newName: String) {
        GlobalScope.launch {
            setup.name = newName
            setupRepository.updateSetup(setup)
            _currentSetupAndSetupFlashUnits.value?.let {
                if (it.setup.id == setup.id) {
                    it.setup.name = newName
                    _currentSetupAndSetupFlashUnits.postValue(it)
                }
            }
        }
    }

    /**
     * The selection is cleared before the records are deleted, so the cache never keeps pointing
     * at a deleted setup ID.
     */
    fun deleteSetup(setup: Setup) {
        GlobalScope.launch {
            val currentSetupID = _currentSetupAndSetupFlashUnits.value?.setup?.id
            if (setup.id == currentSetupID) {
                clearCurrentlySelectedSetup()
            }
            setupRepository.deleteSetup(setup)
            setupFlashUnitRepository.deleteAllSetupFlashUnitsWithSetupID(setup.id)
        }
    }

    /**
     * Called directly by deleteSetup, so it can run on a background thread.
     */
    fun clearCurrentlySelectedSetup() {
        if (_currentSetupAndSetupFlashUnits.value != null) {

            // We are technically currently pointing at a set of flash units that are indirectly associated with a setup
            // It would be strange to unassociate them all when we clear the current setup
            // so instead, let's re-write the SetupFlashUnits into the temp `0` setup ID
            val newSetupFlashUnits = mutableListOf<SetupFlashUnit>()
            _currentSetupAndSetupFlashUnits.value?.setupFlashUnits?.forEach { existingSetupFlashUnit ->
                val newSetupFlashUnit = SetupFlashUnit.fromSetupFlashUnitInSetup(existingSetupFlashUnit, 0)
                newSetupFlashUnit.id = 0;
                newSetupFlashUnits.add(newSetupFlashUnit)
            }

            val setupAndSetupFlashUnits = SetupAndSetupFlashUnits(Setup(0))
            setupAndSetupFlashUnits.setupFlashUnits = newSetupFlashUnits

            _currentSetupAndSetupFlashUnits.postValue(setupAndSetupFlashUnits)
        }
        // The stored ID is cleared even when there was no cached value, so later loads return null
        // until a setup is selected.
        sharedPreferencesService.clearCurrentSetupID()
    }

    // MARK: Flash Unit Operations ---------------------------------------------------------------------

    fun unhideDiscoveredFlashUnitInSetups(instanceID: String, macAddress: String) {
        GlobalScope.launch {
            // When no hub flash unit matches the instance ID and MAC address, nothing changes.
            val hubFlashUnitId = hubFlashUnitRepository.getHubFlashUnit(instanceID, macAddress)?.id
            hubFlashUnitId?.let {
                // Clears the hidden flag on every stored unit that references this hub flash unit,
                // across all setups, not only the current one.
                setupFlashUnitRepository.findAllSetupFlashUnitsWithHubFlashUnitID(hubFlashUnitId).forEach {
                    setupFlashUnitRepository.updateIsHiddenUntilDiscovered(it, false)
                }

                // The cached objects are changed in place and the same container is posted again,
                // without a reload.
                _currentSetupAndSetupFlashUnits.value?.let {
                    it.setupFlashUnits?.filter { setupFlashUnit ->
                        setupFlashUnit.hubFlashUnitId == hubFlashUnitId
                    }?.forEach {
                        it.isHiddenUntilDiscovered = false
                    }
                    _currentSetupAndSetupFlashUnits.postValue(it)
                }
            }
        }
    }

    fun updateMinimumModelPowerForFlashUnit(instanceID: String, macAddress: String, minimumModelPower: Int) {
        GlobalScope.launch {
            // The hub record is updated before the lookup; every setup unit that references it, in
            // any setup, is then given the same minimum and saved.
            hubFlashUnitRepository.updateMinimumModelPowerForHubFlashUnit(instanceID, macAddress, minimumModelPower)
            val hubFlashUnitId = hubFlashUnitRepository.getHubFlashUnit(instanceID, macAddress)?.id
            hubFlashUnitId?.let {
                val setupFlashUnits = setupFlashUnitRepository.findAllSetupFlashUnitsWithHubFlashUnitID(it)
                setupFlashUnits.forEach {
                    it.minimumModelPower = minimumModelPower
                }
                setupFlashUnitRepository.createOrUpdateSetupFlashUnits(setupFlashUnits)

                // The current setup is not reloaded from the database here,
                // so update the cached setup flash units as well.
                _currentSetupAndSetupFlashUnits.value?.let {
                    it.setupFlashUnits?.filter { setupFlashUnit ->
                        setupFlashUnit.hubFlashUnitId == hubFlashUnitId
                    }?.forEach {
                        it.minimumModelPower = minimumModelPower
                    }
                    _currentSetupAndSetupFlashUnits.postValue(it)
                }
            }
        }
    }

    fun updateMaximumModelPowerForFlashUnit(instanceID: String, macAddress: String, maximumModelPower: Int) {
        GlobalScope.launch {
            // Same steps as the minimum update: hub record first, then every referencing setup
            // unit, then the cached copies.
            hubFlashUnitRepository.updateMaximumModelPowerForHubFlashUnit(instanceID, macAddress, maximumModelPower)
            val hubFlashUnitId = hubFlashUnitRepository.getHubFlashUnit(instanceID, macAddress)?.id
            hubFlashUnitId?.let {
                val setupFlashUnits = setupFlashUnitRepository.findAllSetupFlashUnitsWithHubFlashUnitID(it)
                setupFlashUnits.forEach {
                    it.maximumModelPower = maximumModelPower
                }
                setupFlashUnitRepository.createOrUpdateSetupFlashUnits(setupFlashUnits)

                _currentSetupAndSetupFlashUnits.value?.let {
                    it.setupFlashUnits?.filter { setupFlashUnit ->
                        setupFlashUnit.hubFlashUnitId == hubFlashUnitId
                    }?.forEach {
                        it.maximumModelPower = maximumModelPower
                    }
                    _currentSetupAndSetupFlashUnits.postValue(it)
                }
            }
        }
    }

    fun activeChannelsInCurrentSetup(): List<Int>? {
        val setup = currentSetupAndSetupFlashUnits().value
        // Null when there is no cached setup or no unit has a channel.
        return setup?.let { activeChannelsForSetupAndSetupFlashUnits(it) }
    }

    companion object {
        /**
         * Drops null channels, removes duplicates and sorts, so channels 3, null, 1, 3 give [1,
         * 3]; an empty result is returned as null.
         */
        fun activeChannelsForSetupAndSetupFlashUnits(setupAndSetupFlashUnits: SetupAndSetupFlashUnits): List<Int>? {
            return setupAndSetupFlashUnits.setupFlashUnits.mapNotNull {
                it.channel
            }.toSet().toList().sortedBy { it }.takeIf { it.isNotEmpty() }
        }
    }
}
