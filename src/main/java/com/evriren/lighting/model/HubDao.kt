/*
 * Room access to the hub table: inserts that replace a row on conflict, updates and deletes by
 * entity, reads of every row either once or as LiveData, and a lookup by address.
 */
package com.evriren.lighting.model

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface HubDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(hub: Hub)

    @Update
    fun update(hub: Hub)

    @Delete
    fun delete(hub: Hub)

    @Query("SELECT * FROM hub")
    fun observeAllPaired(): LiveData<List<Hub>>

    @Query("SELECT * FROM hub")
    fun getAllPaired(): List<Hub>

    /**
     * Returns null when no row has that address.
     */
    @Query("SELECT * FROM hub WHERE address = :address")
    fun findByAddress(address: String): Hub?

}
