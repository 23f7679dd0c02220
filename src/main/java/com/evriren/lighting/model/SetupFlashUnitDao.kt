/*
 * Room DAO for setup_flash_unit rows: single-row lookup, insert, update and delete, plus removal
 * of every row for one setup.
 */
package com.evriren.lighting.model

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface SetupFlashUnitDao {
    /**
     * Null when no row has this id.
     */
    @Query("SELECT * FROM setup_flash_unit WHERE id = :id LIMIT 1")
    fun findByID(id: Int): SetupFlashUnit?

    @Query("SELECT * FROM setup_flash_unit WHERE core_flash_unit_id = :hubFlashUnitID")
    fun findAllWithHubFlashUnitID(hubFlashUnitID: Int): List<SetupFlashUnit>

    /**
     * Removes every unit of the setup in one statement; a setup with no units is left unchanged.
     */
    @Query("DELETE FROM setup_flash_unit WHERE setup_id = :setupID")
    fun deleteAllWithSetupID(setupID: Int)

    @Insert
    fun insert(setupFlashUnit: SetupFlashUnit)

    @Update
    fun update(setupFlashUnit: SetupFlashUnit)

    @Delete
    fun delete(setupFlashUnit: SetupFlashUnit)
}
