/*
 * Thin wrapper over SetupDao for listing, creating, updating and deleting setups.
 */
package com.evriren.lighting.model

import androidx.lifecycle.LiveData

class SetupRepository(private val setupDao: SetupDao) {
    /**
     * Each read asks the DAO for a new LiveData, so observers should hold on to one instance.
     */
    val setupsAndSetupFlashUnits: LiveData<List<SetupAndSetupFlashUnits>>
        get() = setupDao.getSetupsAndSetupFlashUnits()

    fun getSetupAndSetupFlashUnits(id: Int): SetupAndSetupFlashUnits? {
        return setupDao.findWithSetupFlashUnitsByID(id)
    }

    /**
     * Returns the row id Room assigns to the inserted setup.
     */
    fun createNewSetupWithName(name: String): Long {
        return setupDao.insert(Setup(name = name))
    }

    val setups: LiveData<List<Setup>>
        get() = setupDao.getSetups()


    fun updateSetup(setup: Setup) {
        setupDao.update(setup)
    }

    fun deleteSetup(setup: Setup) {
        setupDao.delete(setup)
    }
}
