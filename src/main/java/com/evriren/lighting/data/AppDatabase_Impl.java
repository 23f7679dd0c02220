/*
 * Builds and opens the app's SQLite database for Room. createOpenHelper wires a RoomOpenHelper
 * delegate that creates the four tables in a fresh file, stamps an identity hash, and on each open
 * checks that every table's columns match the entities before the database is used. onOpen starts
 * the invalidation tracker over the same four tables, so observing queries run again after writes.
 * clearAllTables empties every table in one transaction, and each of the four DAO getters builds
 * its implementation once, lazily, under this database's lock.
 */
package com.evriren.lighting.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.evriren.lighting.model.HubDao;
import com.evriren.lighting.model.HubDao_Impl;
import com.evriren.lighting.model.HubFlashUnitDao;
import com.evriren.lighting.model.HubFlashUnitDao_Impl;
import com.evriren.lighting.model.SetupDao;
import com.evriren.lighting.model.SetupDao_Impl;
import com.evriren.lighting.model.SetupFlashUnitDao;
import com.evriren.lighting.model.SetupFlashUnitDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of AppDatabase at schema version 32: the four tables, their schema check,
 * the invalidation tracker the DAOs' LiveData queries observe, and the committed auto-migrations
 * from 29, 30 and 31.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO instances stay null until first requested; they are volatile so the unlocked fast
  // path in each getter never sees a half-built DAO.
  private volatile HubDao _hubDao;

  private volatile HubFlashUnitDao _hubFlashUnitDao;

  private volatile SetupDao _setupDao;

  private volatile SetupFlashUnitDao _setupFlashUnitDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 32 passed to the delegate is the schema version; RoomOpenHelper compares it with the
    // file's stored version to decide whether to create, migrate or only open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(32) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // setup rows take their id from AUTOINCREMENT, so the ids of deleted rows are not reused;
        // name may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `setup` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
        // Each row ties a hub_flash_unit row to a setup through hub_flash_unit_id and setup_id.
        // Both are NOT NULL, but there is no FOREIGN KEY clause, so SQLite does not check that
        // either target exists. is_hidden_until_discovered defaults to 0, so an insert that leaves
        // it out stores false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `setup_flash_unit` (`hub_flash_unit_id` INTEGER NOT NULL, `setup_id` INTEGER NOT NULL, `is_hidden_until_discovered` INTEGER NOT NULL DEFAULT 0, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel` INTEGER, `color_temperature` INTEGER, `firmware_version` INTEGER, `flash_is_on` INTEGER, `flash_power` INTEGER, `flash_unit_type` TEXT, `instance_id` TEXT, `is_hss_mode_enabled` INTEGER, `is_independent_flash_enabled` INTEGER, `is_on` INTEGER, `is_repeater_mode_enabled` INTEGER, `is_slave_cell_on` INTEGER, `last_on_model_mode` TEXT, `maximum_flash_power` INTEGER, `minimum_flash_power` INTEGER, `maximum_model_power` INTEGER, `minimum_model_power` INTEGER, `mode` TEXT, `modeling_light_offset` INTEGER, `modeling_light_power` INTEGER, `model_mode` TEXT, `name` TEXT, `recycle_indicator` TEXT, `remote_firmware_version` TEXT, `t1_duration` INTEGER, `ttl_zone` TEXT)");
        // Indexes on both link columns serve lookups from either side of the link.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_setup_flash_unit_hub_flash_unit_id` ON `setup_flash_unit` (`hub_flash_unit_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_setup_flash_unit_setup_id` ON `setup_flash_unit` (`setup_id`)");
        // Stores flash units seen under a hub. hub_mac_address is NOT NULL text and matches
        // hub.address by value only, with no constraint. The remaining columns match
        // setup_flash_unit's shared settings columns, plus battery_status_description, which
        // setup_flash_unit lacks.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hub_flash_unit` (`hub_mac_address` TEXT NOT NULL, `battery_status_description` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel` INTEGER, `color_temperature` INTEGER, `firmware_version` INTEGER, `flash_is_on` INTEGER, `flash_power` INTEGER, `flash_unit_type` TEXT, `instance_id` TEXT, `is_hss_mode_enabled` INTEGER, `is_independent_flash_enabled` INTEGER, `is_on` INTEGER, `is_repeater_mode_enabled` INTEGER, `is_slave_cell_on` INTEGER, `last_on_model_mode` TEXT, `maximum_flash_power` INTEGER, `minimum_flash_power` INTEGER, `maximum_model_power` INTEGER, `minimum_model_power` INTEGER, `mode` TEXT, `modeling_light_offset` INTEGER, `modeling_light_power` INTEGER, `model_mode` TEXT, `name` TEXT, `recycle_indicator` TEXT, `remote_firmware_version` TEXT, `t1_duration` INTEGER, `ttl_zone` TEXT)");
        // hub is keyed by address rather than a generated id, so a second row with the same
        // address conflicts; isPaired is its only other NOT NULL column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hub` (`batteryLevel` INTEGER, `batteryState` INTEGER, `firmwareVersion` TEXT, `frequency` INTEGER, `isPaired` INTEGER NOT NULL, `address` TEXT NOT NULL, `modelNumber` TEXT, `name` TEXT, `serialNumber` TEXT, `status` INTEGER, `ttlModeEnabled` INTEGER, PRIMARY KEY(`address`))");
        // Room's bookkeeping table: INSERT OR REPLACE on a fixed id keeps exactly one row, and
        // RoomOpenHelper checks its hash against the one passed to it on later opens, so a file
        // that carries a different hash fails to open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '12ce0500c7c82be3f2f153851d68ccc7')");
      }

      // Runs when the helper rebuilds the database destructively. All four tables are dropped, and
      // each registered callback receives onDestructiveMigration before the tables are created
      // again.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `setup`");
        _db.execSQL("DROP TABLE IF EXISTS `setup_flash_unit`");
        _db.execSQL("DROP TABLE IF EXISTS `hub_flash_unit`");
        _db.execSQL("DROP TABLE IF EXISTS `hub`");
        // mCallbacks can be null, so this guard skips notification when there are no callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after createAllTables on a fresh file, so callbacks can seed rows into tables that
      // now exist.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // The opened handle is stored and change tracking is set up on it before the callbacks run,
      // so the tracker sees any writes a callback makes.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops Room's FTS sync triggers before any migration changes tables; this schema creates
        // no FTS tables, so onPostMigrate has nothing to restore.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      /**
       * Compares each table's columns with the entity's. Indices are left out of the comparison,
       * since the committed auto-migrations rebuild setup_flash_unit without them.
       */
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives the name, declared type, NOT NULL flag, primary-key position (0 when
        // the column is not part of the key) and default value; here id is key column 1 and name
        // may be null.
        final HashMap<String, TableInfo.Column> _columnsSetup = new HashMap<String, TableInfo.Column>(2);
        _columnsSetup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetup.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected, which matches the CREATE statement.
        final TableInfo _infoSetup = new TableInfo("setup", _columnsSetup, new HashSet<TableInfo.ForeignKey>(0), null);
        // TableInfo.read loads the definition the file actually contains, so it can be compared
        // with the entity's expected form.
        final TableInfo _existingSetup = TableInfo.read(_db, "setup");
        // The first table that does not match ends validation, and its message shows the expected
        // and found definitions; the tables after it are not checked.
        if (! _infoSetup.equals(_existingSetup)) {
          return new RoomOpenHelper.ValidationResult(false, "setup(com.evriren.lighting.model.Setup).\n"
                  + " Expected:\n" + _infoSetup + "\n"
                  + " Found:\n" + _existingSetup);
        }
        // 30 columns: 27 shared with hub_flash_unit (id included), plus the two link columns and
        // the hidden flag.
        final HashMap<String, TableInfo.Column> _columnsSetupFlashUnit = new HashMap<String, TableInfo.Column>(30);
        _columnsSetupFlashUnit.put("hub_flash_unit_id", new TableInfo.Column("hub_flash_unit_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetupFlashUnit.put("setup_id", new TableInfo.Column("setup_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This is the only column in the table with a default, recorded as the text "0", as in the
        // CREATE statement.
        _columnsSetupFlashUnit.put("is_hidden_until_discovered", new TableInfo.Column("is_hidden_until_discovered", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSetupFlashUnit.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetupFlashUnit.put("channel", new TableInfo.Column("channel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetupFlashUnit.put("color_temperature", new TableInfo.Column("color_temperature", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetupFlashUnit.put("firmware_version", new TableInfo.Column("firmware_version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetupFlashUnit.put("flash_is_on", new TableInfo.Column("flash_is_on", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetupFlashUnit.put("flash_power", new TableInfo.Column("flash_power", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetupFlashUnit.put("flash_unit_type", new TableInfo.Column("flash_unit_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetupFlashUnit.put("instance_id", new TableInfo.Column("instance_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetupFlashUnit.put("is_hss_mode_enabled", new TableInfo.Column("is_hss_mode_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetupFlashUnit.put("is_independent_flash_enabled", new TableInfo.Column("is_independent_flash_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetupFlashUnit.put("is_on", new TableInfo.Column("is_on", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetupFlashUnit.put("is_repeater_mode_enabled", new TableInfo.Column("is_repeater_mode_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetupFlashUnit.put("is_slave_cell_on", new TableInfo.Column("is_slave_cell_on", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetupFlashUnit.put("last_on_model_mode", new TableInfo.Column("last_on_model_mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetupFlashUnit.put("maximum_flash_power", new TableInfo.Column("maximum_flash_power", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetupFlashUnit.put("minimum_flash_power", new TableInfo.Column("minimum_flash_power", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetupFlashUnit.put("maximum_model_power", new TableInfo.Column("maximum_model_power", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetupFlashUnit.put("minimum_model_power", new TableInfo.Column("minimum_model_power", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetupFlashUnit.put("mode", new TableInfo.Column("mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetupFlashUnit.put("modeling_light_offset", new TableInfo.Column("modeling_light_offset", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetupFlashUnit.put("modeling_light_power", new TableInfo.Column("modeling_light_power", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetupFlashUnit.put("model_mode", new TableInfo.Column("model_mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetupFlashUnit.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetupFlashUnit.put("recycle_indicator", new TableInfo.Column("recycle_indicator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetupFlashUnit.put("remote_firmware_version", new TableInfo.Column("remote_firmware_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetupFlashUnit.put("t1_duration", new TableInfo.Column("t1_duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetupFlashUnit.put("ttl_zone", new TableInfo.Column("ttl_zone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoSetupFlashUnit = new TableInfo("setup_flash_unit", _columnsSetupFlashUnit, new HashSet<TableInfo.ForeignKey>(0), null);
        final TableInfo _existingSetupFlashUnit = TableInfo.read(_db, "setup_flash_unit");
        if (! _infoSetupFlashUnit.equals(_existingSetupFlashUnit)) {
          return new RoomOpenHelper.ValidationResult(false, "setup_flash_unit(com.evriren.lighting.model.SetupFlashUnit).\n"
                  + " Expected:\n" + _infoSetupFlashUnit + "\n"
                  + " Found:\n" + _existingSetupFlashUnit);
        }
        // 29 columns: the same 27 shared ones, plus hub_mac_address and
        // battery_status_description.
        final HashMap<String, TableInfo.Column> _columnsHubFlashUnit = new HashMap<String, TableInfo.Column>(29);
        _columnsHubFlashUnit.put("hub_mac_address", new TableInfo.Column("hub_mac_address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHubFlashUnit.put("battery_status_description", new TableInfo.Column("battery_status_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHubFlashUnit.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHubFlashUnit.put("channel", new TableInfo.Column("channel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHubFlashUnit.put("color_temperature", new TableInfo.Column("color_temperature", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHubFlashUnit.put("firmware_version", new TableInfo.Column("firmware_version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHubFlashUnit.put("flash_is_on", new TableInfo.Column("flash_is_on", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHubFlashUnit.put("flash_power", new TableInfo.Column("flash_power", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHubFlashUnit.put("flash_unit_type", new TableInfo.Column("flash_unit_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHubFlashUnit.put("instance_id", new TableInfo.Column("instance_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHubFlashUnit.put("is_hss_mode_enabled", new TableInfo.Column("is_hss_mode_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHubFlashUnit.put("is_independent_flash_enabled", new TableInfo.Column("is_independent_flash_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHubFlashUnit.put("is_on", new TableInfo.Column("is_on", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHubFlashUnit.put("is_repeater_mode_enabled", new TableInfo.Column("is_repeater_mode_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHubFlashUnit.put("is_slave_cell_on", new TableInfo.Column("is_slave_cell_on", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHubFlashUnit.put("last_on_model_mode", new TableInfo.Column("last_on_model_mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHubFlashUnit.put("maximum_flash_power", new TableInfo.Column("maximum_flash_power", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHubFlashUnit.put("minimum_flash_power", new TableInfo.Column("minimum_flash_power", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHubFlashUnit.put("maximum_model_power", new TableInfo.Column("maximum_model_power", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHubFlashUnit.put("minimum_model_power", new TableInfo.Column("minimum_model_power", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHubFlashUnit.put("mode", new TableInfo.Column("mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHubFlashUnit.put("modeling_light_offset", new TableInfo.Column("modeling_light_offset", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHubFlashUnit.put("modeling_light_power", new TableInfo.Column("modeling_light_power", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHubFlashUnit.put("model_mode", new TableInfo.Column("model_mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHubFlashUnit.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHubFlashUnit.put("recycle_indicator", new TableInfo.Column("recycle_indicator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHubFlashUnit.put("remote_firmware_version", new TableInfo.Column("remote_firmware_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHubFlashUnit.put("t1_duration", new TableInfo.Column("t1_duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHubFlashUnit.put("ttl_zone", new TableInfo.Column("ttl_zone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoHubFlashUnit = new TableInfo("hub_flash_unit", _columnsHubFlashUnit, new HashSet<TableInfo.ForeignKey>(0), null);
        final TableInfo _existingHubFlashUnit = TableInfo.read(_db, "hub_flash_unit");
        if (! _infoHubFlashUnit.equals(_existingHubFlashUnit)) {
          return new RoomOpenHelper.ValidationResult(false, "hub_flash_unit(com.evriren.lighting.model.HubFlashUnit).\n"
                  + " Expected:\n" + _infoHubFlashUnit + "\n"
                  + " Found:\n" + _existingHubFlashUnit);
        }
        final HashMap<String, TableInfo.Column> _columnsHub = new HashMap<String, TableInfo.Column>(11);
        _columnsHub.put("batteryLevel", new TableInfo.Column("batteryLevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHub.put("batteryState", new TableInfo.Column("batteryState", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHub.put("firmwareVersion", new TableInfo.Column("firmwareVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHub.put("frequency", new TableInfo.Column("frequency", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHub.put("isPaired", new TableInfo.Column("isPaired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // address is primary-key column 1, the counterpart of the PRIMARY KEY(`address`) clause.
        _columnsHub.put("address", new TableInfo.Column("address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHub.put("modelNumber", new TableInfo.Column("modelNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHub.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHub.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHub.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHub.put("ttlModeEnabled", new TableInfo.Column("ttlModeEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoHub = new TableInfo("hub", _columnsHub, new HashSet<TableInfo.ForeignKey>(0), null);
        final TableInfo _existingHub = TableInfo.read(_db, "hub");
        if (! _infoHub.equals(_existingHub)) {
          return new RoomOpenHelper.ValidationResult(false, "hub(com.evriren.lighting.model.Hub).\n"
                  + " Expected:\n" + _infoHub + "\n"
                  + " Found:\n" + _existingHub);
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "12ce0500c7c82be3f2f153851d68ccc7", "12ce0500c7c82be3f2f153851d68ccc7");
    // Wraps the callback with the configured file name; the actual SQLite helper comes from the
    // factory the configuration carries.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and only the four named
    // tables are watched; those names must match the CREATE statements for observing queries to
    // refresh.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "setup","setup_flash_unit","hub_flash_unit","hub");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes and the VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so a failure partway through leaves every table as
      // it was.
      super.beginTransaction();
      // With no foreign keys declared, the order of the deletes does not affect success.
      // AUTOINCREMENT counters survive DELETE: if setup's highest id was 7, the first insert after
      // clearing gets 8.
      _db.execSQL("DELETE FROM `setup`");
      _db.execSQL("DELETE FROM `setup_flash_unit`");
      _db.execSQL("DELETE FROM `hub_flash_unit`");
      _db.execSQL("DELETE FROM `hub`");
      super.setTransactionSuccessful();
    } finally {
      // Commits when setTransactionSuccessful has run and rolls back otherwise; it runs even when
      // a delete throws.
      super.endTransaction();
      // A full WAL checkpoint moves pending pages into the main file before VACUUM; the cursor is
      // closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call was made within an
      // outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // The three steps chain: a file at version 29 runs 29→30, 30→31 and 31→32 in turn, while one at
  // 31 runs only the last step; a version below 29 finds no auto-migration here.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Each committed auto-migration creates its own spec, so none has to be handed in here.
    return Arrays.asList(new AppDatabase_AutoMigration_29_30_Impl(), new AppDatabase_AutoMigration_30_31_Impl(), new AppDatabase_AutoMigration_31_32_Impl());
  }

  @Override
  public HubDao hubDao() {
    // Once the DAO exists, it is returned without taking the lock.
    if (_hubDao != null) {
      return _hubDao;
    } else {
      // The lock is the database object itself, shared by all four getters, and the recheck inside
      // ensures only one HubDao_Impl is built.
      synchronized(this) {
        if(_hubDao == null) {
          _hubDao = new HubDao_Impl(this);
        }
        return _hubDao;
      }
    }
  }

  @Override
  public HubFlashUnitDao hubFlashUnitDao() {
    if (_hubFlashUnitDao != null) {
      return _hubFlashUnitDao;
    } else {
      // Same lazy pattern under the same lock, so at most one HubFlashUnitDao_Impl exists per
      // database.
      synchronized(this) {
        if(_hubFlashUnitDao == null) {
          _hubFlashUnitDao = new HubFlashUnitDao_Impl(this);
        }
        return _hubFlashUnitDao;
      }
    }
  }

  @Override
  public SetupDao setupDao() {
    if (_setupDao != null) {
      return _setupDao;
    } else {
      // Same lazy pattern; the DAO receives this database and runs its queries through it.
      synchronized(this) {
        if(_setupDao == null) {
          _setupDao = new SetupDao_Impl(this);
        }
        return _setupDao;
      }
    }
  }

  @Override
  public SetupFlashUnitDao setupFlashUnitDao() {
    if (_setupFlashUnitDao != null) {
      return _setupFlashUnitDao;
    } else {
      // Same lazy pattern; a null check outside the lock and another inside it keep
      // SetupFlashUnitDao_Impl to a single instance.
      synchronized(this) {
        if(_setupFlashUnitDao == null) {
          _setupFlashUnitDao = new SetupFlashUnitDao_Impl(this);
        }
        return _setupFlashUnitDao;
      }
    }
  }
}
