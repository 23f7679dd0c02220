/*
 * Forwards setup flash unit writes and lookups to SetupFlashUnitDao, choosing insert or update by
 * id and re-reading rows before single-row changes.
 */
package com.evriren.lighting.model

class SetupFlashUnitRepository(private val setupFlashUnitDao: SetupFlashUnitDao) {

    fun createNewSetupFlashUnit(setupFlashUnit: SetupFlashUnit) {
        setupFlashUnitDao.insert(setupFlashUnit)
    }

    /**
     * An id of 0 is treated as not yet stored and inserted; any other id is updated, so one list
     * can mix new and saved units.
     */
    fun createOrUpdateSetupFlashUnits(setupFlashUnits: List<SetupFlashUnit>) {
        for (setupFlashUnit in setupFlashUnits) {
            if (setupFlashUnit.id != 0) {
                setupFlashUnitDao.update(setupFlashUnit)
            } else {
                setupFlashUnitDao.insert(setupFlashUnit)
            }
        }
    }

    fun deleteAllSetupFlashUnitsWithSetupID(setupID: Int) {
        setupFlashUnitDao.deleteAllWithSetupID(setupID)
    }

    fun findAllSetupFlashUnitsWithHubFlashUnitID(hubFlashUnitID: Int): List<SetupFlashUnit> {
        return setupFlashUnitDao.findAllWithHubFlashUnitID(hubFlashUnitID)
    }

    /**
     * Only the re-read row gets the new flag, so other unsaved edits on the passed object are not
     * written; an unknown id does nothing.
     */
    fun updateIsHiddenUntilDiscovered(setupFlashUnit: SetupFlashUnit, isHiddenUntilDiscovered: Boolean) {
        val setupFlashUnitToUpdate = setupFlashUnitDao.findByID(setupFlashUnit.id)
        setupFlashUnitToUpdate?.isHiddenUntilDiscovered = isHiddenUntilDiscovered

        if (setupFlashUnitToUpdate != null) {
            setupFlashUnitDao.update(setupFlashUnitToUpdate)
        }
    }

    fun deleteSetupFlashUnit(setupFlashUnit: SetupFlashUnit) {
        // Deletes the stored row found by id; if none exists the call does nothing.
        val setupFlashUnitToDelete = setupFlashUnitDao.findByID(setupFlashUnit.id)
        if (setupFlashUnitToDelete != null) {
            setupFlashUnitDao.delete(setupFlashUnitToDelete)
        }
    }
}
