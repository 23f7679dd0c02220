/*
 * Moves the database from schema 31 to 32 by adding nullable minimum_model_power and
 * maximum_model_power columns to both flash unit tables. Existing rows read NULL, and a plain
 * ALTER TABLE is enough, so no rebuild or hook runs.
 */
package com.evriren.lighting.data;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_31_32_Impl extends Migration {
  public AppDatabase_AutoMigration_31_32_Impl() {
    super(31, 32);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `hub_flash_unit` ADD COLUMN `minimum_model_power` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `hub_flash_unit` ADD COLUMN `maximum_model_power` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `setup_flash_unit` ADD COLUMN `minimum_model_power` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `setup_flash_unit` ADD COLUMN `maximum_model_power` INTEGER DEFAULT NULL");
  }
}
