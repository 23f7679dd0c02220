/*
 * Moves the database from schema 30 to 31 in three stages. It adds battery_status_description to
 * hub_flash_unit, rebuilds setup_flash_unit without a battery_status column, and then rebuilds
 * hub_flash_unit. Each rebuild creates a table under a temporary name, copies the rows, drops the
 * old table and renames the new one. The AppDatabase spec's onPostMigrate runs last.
 */
package com.evriren.lighting.data;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_30_31_Impl extends Migration {
  private final AutoMigrationSpec callback = new AppDatabase.AutoMigrationSpecFrom30To31();

  public AppDatabase_AutoMigration_30_31_Impl() {
    super(30, 31);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // Existing hub rows get NULL here. The later rebuild of hub_flash_unit does not list this
    // column in its copy, so it is NULL in the final table either way.
    db.execSQL("ALTER TABLE `hub_flash_unit` ADD COLUMN `battery_status_description` TEXT DEFAULT NULL");
    // This layout has no battery_status column, unlike the setup_flash_unit table built in the 29
    // to 30 migration, so that column's values are not carried over.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_setup_flash_unit` (`hub_flash_unit_id` INTEGER NOT NULL, `setup_id` INTEGER NOT NULL, `is_hidden_until_discovered` INTEGER NOT NULL DEFAULT 0, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel` INTEGER, `color_temperature` INTEGER, `firmware_version` INTEGER, `flash_is_on` INTEGER, `flash_power` INTEGER, `flash_unit_type` TEXT, `instance_id` TEXT, `is_hss_mode_enabled` INTEGER, `is_independent_flash_enabled` INTEGER, `is_on` INTEGER, `is_repeater_mode_enabled` INTEGER, `is_slave_cell_on` INTEGER, `last_on_model_mode` TEXT, `maximum_flash_power` INTEGER, `minimum_flash_power` INTEGER, `mode` TEXT, `modeling_light_offset` INTEGER, `modeling_light_power` INTEGER, `model_mode` TEXT, `name` TEXT, `recycle_indicator` TEXT, `remote_firmware_version` TEXT, `t1_duration` INTEGER, `ttl_zone` TEXT)");
    // Each setup row keeps its id. hub_flash_unit_id is copied unchanged, and the hub rebuild
    // below also copies id, so those values still match hub rows.
    db.execSQL("INSERT INTO `_new_setup_flash_unit` (color_temperature,flash_power,ttl_zone,is_repeater_mode_enabled,is_slave_cell_on,channel,firmware_version,model_mode,setup_id,t1_duration,hub_flash_unit_id,mode,modeling_light_offset,last_on_model_mode,flash_is_on,is_hss_mode_enabled,id,modeling_light_power,is_independent_flash_enabled,minimum_flash_power,is_on,recycle_indicator,maximum_flash_power,is_hidden_until_discovered,instance_id,flash_unit_type,name,remote_firmware_version) SELECT color_temperature,flash_power,ttl_zone,is_repeater_mode_enabled,is_slave_cell_on,channel,firmware_version,model_mode,setup_id,t1_duration,hub_flash_unit_id,mode,modeling_light_offset,last_on_model_mode,flash_is_on,is_hss_mode_enabled,id,modeling_light_power,is_independent_flash_enabled,minimum_flash_power,is_on,recycle_indicator,maximum_flash_power,is_hidden_until_discovered,instance_id,flash_unit_type,name,remote_firmware_version FROM `setup_flash_unit`");
    // The old table is dropped only after the copy, and the rename must follow so that a table
    // with the entity's name exists again.
    db.execSQL("DROP TABLE `setup_flash_unit`");
    db.execSQL("ALTER TABLE `_new_setup_flash_unit` RENAME TO `setup_flash_unit`");
    // Any column of the old hub_flash_unit that is not named in the copy below is lost when the
    // old table is dropped. hub_mac_address and id are the only NOT NULL columns, so an old row
    // whose hub_mac_address is NULL makes the insert fail.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_hub_flash_unit` (`hub_mac_address` TEXT NOT NULL, `battery_status_description` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel` INTEGER, `color_temperature` INTEGER, `firmware_version` INTEGER, `flash_is_on` INTEGER, `flash_power` INTEGER, `flash_unit_type` TEXT, `instance_id` TEXT, `is_hss_mode_enabled` INTEGER, `is_independent_flash_enabled` INTEGER, `is_on` INTEGER, `is_repeater_mode_enabled` INTEGER, `is_slave_cell_on` INTEGER, `last_on_model_mode` TEXT, `maximum_flash_power` INTEGER, `minimum_flash_power` INTEGER, `mode` TEXT, `modeling_light_offset` INTEGER, `modeling_light_power` INTEGER, `model_mode` TEXT, `name` TEXT, `recycle_indicator` TEXT, `remote_firmware_version` TEXT, `t1_duration` INTEGER, `ttl_zone` TEXT)");
    db.execSQL("INSERT INTO `_new_hub_flash_unit` (color_temperature,flash_power,ttl_zone,is_repeater_mode_enabled,is_slave_cell_on,channel,firmware_version,model_mode,t1_duration,mode,modeling_light_offset,last_on_model_mode,flash_is_on,is_hss_mode_enabled,id,modeling_light_power,hub_mac_address,is_independent_flash_enabled,minimum_flash_power,is_on,recycle_indicator,maximum_flash_power,instance_id,flash_unit_type,name,remote_firmware_version) SELECT color_temperature,flash_power,ttl_zone,is_repeater_mode_enabled,is_slave_cell_on,channel,firmware_version,model_mode,t1_duration,mode,modeling_light_offset,last_on_model_mode,flash_is_on,is_hss_mode_enabled,id,modeling_light_power,hub_mac_address,is_independent_flash_enabled,minimum_flash_power,is_on,recycle_indicator,maximum_flash_power,instance_id,flash_unit_type,name,remote_firmware_version FROM `hub_flash_unit`");
    db.execSQL("DROP TABLE `hub_flash_unit`");
    db.execSQL("ALTER TABLE `_new_hub_flash_unit` RENAME TO `hub_flash_unit`");

    // Runs only after both tables are back under their own names.
    callback.onPostMigrate(db);
  }
}
