/*
 * Room access to HubFlashUnit rows: inserts that replace on conflict and return the row ID,
 * updates, and single-row lookups by id or by the instanceId and hubMACAddress pair.
 */
package com.evriren.lighting.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface HubFlashUnitDao {

    /**
     * The repository stores the returned SQLite row ID as the unit's id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(hubFlashUnit: HubFlashUnit): Long

    @Update
    fun update(hubFlashUnit: HubFlashUnit)

    @Query("SELECT * FROM HubFLashUnit WHERE id = :id")
    fun findByID(id: Int): HubFlashUnit?

    @Query("SELECT * FROM HubFLashUnit WHERE instanceId = :instanceID AND hubMACAddress = :hubMACAddress")
    fun findByInstanceIDAndMACAddress(
            instanceID: String,
            hubMACAddress: String
    ): HubFlashUnit?

}
