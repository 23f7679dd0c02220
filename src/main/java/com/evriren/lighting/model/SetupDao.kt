/*
 * Room DAO for the setup table; the two @Transaction queries load each setup together with its
 * flash units.
 */
package com.evriren.lighting.model

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface SetupDao {
    @Query("SELECT * FROM setup")
    fun getSetups(): LiveData<List<Setup>>

    @Insert
    fun insert(setup: Setup): Long

    @Update
    fun update(setup: Setup)

    @Delete
    fun delete(setup: Setup)

    @Transaction
    @Query("SELECT * FROM setup")
    fun getSetupsAndSetupFlashUnits(): LiveData<List<SetupAndSetupFlashUnits>>

    /**
     * Blocking query that returns null when no setup has this id; the transaction keeps the setup
     * and relation reads consistent.
     */
    @Transaction
    @Query("SELECT * FROM setup WHERE id = :id")
    fun findWithSetupFlashUnitsByID(id: Int): SetupAndSetupFlashUnits?
}
