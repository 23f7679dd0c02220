/*
 * Moves the database from schema 29 to 30 by rebuilding the setup_flash_unit table. A new table is
 * created under a temporary name and every row is copied into it. The old table is then dropped
 * and the new one takes its name, and after that the AppDatabase spec runs its onPostMigrate hook.
 */
package com.evriren.lighting.data;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_29_30_Impl extends Migration {
  private final AutoMigrationSpec callback = new AppDatabase.AutoMigrationSpecFrom29To30();

  public AppDatabase_AutoMigration_29_30_Impl() {
    super(29, 30);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // The table is rebuilt because SQLite's ALTER TABLE can only add or rename columns and cannot
    // change their constraints or defaults. This definition must match what the version 30 entity
    // expects.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_setup_flash_unit` (`hub_flash_unit_id` INTEGER NOT NULL, `setup_id` INTEGER NOT NULL, `is_hidden_until_discovered` INTEGER NOT NULL DEFAULT 0, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `battery_status` TEXT, `channel` INTEGER, `color_temperature` INTEGER, `firmware_version` INTEGER, `flash_is_on` INTEGER, `flash_power` INTEGER, `flash_unit_type` TEXT, `instance_id` TEXT, `is_hss_mode_enabled` INTEGER, `is_independent_flash_enabled` INTEGER, `is_on` INTEGER, `is_repeater_mode_enabled` INTEGER, `is_slave_cell_on` INTEGER, `last_on_model_mode` TEXT, `maximum_flash_power` INTEGER, `minimum_flash_power` INTEGER, `mode` TEXT, `modeling_light_offset` INTEGER, `modeling_light_power` INTEGER, `model_mode` TEXT, `name` TEXT, `recycle_indicator` TEXT, `remote_firmware_version` TEXT, `t1_duration` INTEGER, `ttl_zone` TEXT)");
    // Columns are named on both sides, so values map by name rather than by position. The id
    // column is copied too, so rows keep their ids. A NULL in any column declared NOT NULL here
    // makes the insert fail.
    db.execSQL("INSERT INTO `_new_setup_flash_unit` (color_temperature,flash_power,ttl_zone,is_repeater_mode_enabled,is_slave_cell_on,channel,firmware_version,model_mode,setup_id,t1_duration,hub_flash_unit_id,mode,modeling_light_offset,last_on_model_mode,flash_is_on,is_hss_mode_enabled,id,modeling_light_power,is_independent_flash_enabled,minimum_flash_power,is_on,recycle_indicator,maximum_flash_power,battery_status,is_hidden_until_discovered,instance_id,flash_unit_type,name,remote_firmware_version) SELECT color_temperature,flash_power,ttl_zone,is_repeater_mode_enabled,is_slave_cell_on,channel,firmware_version,model_mode,setup_id,t1_duration,hub_flash_unit_id,mode,modeling_light_offset,last_on_model_mode,flash_is_on,is_hss_mode_enabled,id,modeling_light_power,is_independent_flash_enabled,minimum_flash_power,is_on,recycle_indicator,maximum_flash_power,battery_status,is_hidden_until_discovered,instance_id,flash_unit_type,name,remote_firmware_version FROM `setup_flash_unit`");
    db.execSQL("DROP TABLE `setup_flash_unit`");
    db.execSQL("ALTER TABLE `_new_setup_flash_unit` RENAME TO `setup_flash_unit`");

    // Runs after the rename so the hook sees the final table.
    callback.onPostMigrate(db);
  }
}
