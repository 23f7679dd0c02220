/*
 * Defines the Room database for hubs, setups and the flash units of each, and hands out one DAO
 * for each of those four tables. It also holds the upgrade steps between schema versions: a
 * hand-written migration from 28 to 29, and spec classes for the automatic migrations from 29 to
 * 31.
 */
package com.evriren.lighting.data

import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.evriren.lighting.model.HubDao
import com.evriren.lighting.model.HubFlashUnitDao
import com.evriren.lighting.model.SetupDao
import com.evriren.lighting.model.SetupFlashUnitDao

abstract class AppDatabase : RoomDatabase() {
    companion object {
        /**
         * Adds the two hide flags to setup_flash_unit. SQLite accepts a NOT NULL column on an
         * existing table only with a non-null default, so every existing row gets 0 in both
         * columns.
         */
        val MIGRATION_28_29 = object : Migration(28, 29) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE setup_flash_unit ADD COLUMN is_hidden_until_discovered INTEGER DEFAULT 0 NOT NULL")
                database.execSQL("ALTER TABLE setup_flash_unit ADD COLUMN is_hidden_permanently INTEGER DEFAULT 0 NOT NULL")
            }
        }
    }

    /**
     * Empty specs: Room's automatic migrations for these steps need no custom rename or delete
     * rules.
     */
    class AutoMigrationSpecFrom29To30 : AutoMigrationSpec
    class AutoMigrationSpecFrom30To31 : AutoMigrationSpec

    abstract fun hubDao(): HubDao
    abstract fun hubFlashUnitDao(): HubFlashUnitDao
    abstract fun setupDao(): SetupDao
    abstract fun setupFlashUnitDao(): SetupFlashUnitDao
}
