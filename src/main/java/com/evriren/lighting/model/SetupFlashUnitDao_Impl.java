/*
 * Stores and loads SetupFlashUnit objects in the setup_flash_unit table through Room, mapping 30
 * columns to and from the object's fields. The constructor builds one insert adapter, one delete
 * adapter, one update adapter and one shared delete-by-setup statement over the given database;
 * the write methods then run these inside a transaction on that same database. The two queries
 * read rows through a cursor and rebuild objects: three constructor values first, then setters for
 * the rest. Integer-coded booleans keep null distinct from false on both the write and the read
 * path.
 */
package com.evriren.lighting.model;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-backed implementation of SetupFlashUnitDao. Each write opens and ends its own transaction,
 * and each read closes its cursor before returning, so no method leaves database state open for
 * the caller.
 */
public final class SetupFlashUnitDao_Impl implements SetupFlashUnitDao {
  /**
   * Database handle shared by all adapters and methods. Every write begins and ends a transaction
   * on it, and the queries run their cursors against it.
   */
  private final RoomDatabase __db;

  /**
   * Binds a whole SetupFlashUnit to the 30 placeholders of the INSERT text below. The order of the
   * binds must match the column list in that text.
   */
  private final EntityInsertionAdapter<SetupFlashUnit> __insertionAdapterOfSetupFlashUnit;

  /**
   * Deletes one row keyed only by the object's id. None of the other fields are used.
   */
  private final EntityDeletionOrUpdateAdapter<SetupFlashUnit> __deletionAdapterOfSetupFlashUnit;

  /**
   * Rewrites all 30 columns of the row whose id matches the object's id. It needs one more
   * placeholder than the insert for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<SetupFlashUnit> __updateAdapterOfSetupFlashUnit;

  /**
   * Compiled delete-by-setup statement reused across calls. It must be acquired before binding and
   * released after use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWithSetupID;

  /**
   * Builds all four statement holders once, over the same database handle. The SQL text is
   * supplied lazily through each createQuery override.
   */
  public SetupFlashUnitDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSetupFlashUnit = new EntityInsertionAdapter<SetupFlashUnit>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception instead of
        // replacing a row. nullif(?, 0) turns an id of 0 into NULL, so a new object with id 0 gets
        // a key assigned by SQLite when id is an integer primary key. For example, id 7 is stored
        // as 7, while id 0 is stored as NULL.
        return "INSERT OR ABORT INTO `setup_flash_unit` (`hub_flash_unit_id`,`setup_id`,`is_hidden_until_discovered`,`channel`,`color_temperature`,`firmware_version`,`flash_is_on`,`flash_power`,`flash_unit_type`,`instance_id`,`is_hss_mode_enabled`,`is_independent_flash_enabled`,`is_on`,`is_repeater_mode_enabled`,`is_slave_cell_on`,`last_on_model_mode`,`maximum_flash_power`,`minimum_flash_power`,`maximum_model_power`,`minimum_model_power`,`mode`,`modeling_light_offset`,`modeling_light_power`,`model_mode`,`name`,`recycle_indicator`,`remote_firmware_version`,`t1_duration`,`ttl_zone`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      // Fills placeholders 1 to 30 in the exact column order of the INSERT text. If a column is
      // added or moved, both the text and these indexes must change together, or values land in
      // the wrong column.
      @Override
      public void bind(SupportSQLiteStatement stmt, SetupFlashUnit value) {
        stmt.bindLong(1, value.getHubFlashUnitId());
        stmt.bindLong(2, value.getSetupId());
        final int _tmp;
        // The non-null boolean is stored as an integer: true becomes 1 and false becomes 0.
        _tmp = value.isHiddenUntilDiscovered() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // Nullable numeric fields are bound as SQL NULL when absent instead of being unboxed,
        // which would throw a NullPointerException on null.
        if (value.getChannel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getChannel());
        }
        if (value.getColorTemperature() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getColorTemperature());
        }
        if (value.getFirmwareVersion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getFirmwareVersion());
        }
        // Nullable Booleans are encoded in three states: null becomes NULL, true becomes 1 and
        // false becomes 0. This lets the read path restore "unknown" separately from false.
        final Integer _tmp_1;
        if (value.getFlashIsOn() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getFlashIsOn() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        if (value.getFlashPower() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getFlashPower());
        }
        // Text fields use bindString when present and bindNull otherwise.
        if (value.getFlashUnitType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFlashUnitType());
        }
        if (value.getInstanceId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getInstanceId());
        }
        final Integer _tmp_2;
        if (value.isHSSModeEnabled() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isHSSModeEnabled() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.isIndependentFlashEnabled() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isIndependentFlashEnabled() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.isOn() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isOn() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.isRepeaterModeEnabled() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isRepeaterModeEnabled() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.isSlaveCellOn() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.isSlaveCellOn() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_6);
        }
        if (value.getLastOnModelMode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLastOnModelMode());
        }
        if (value.getMaximumFlashPower() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getMaximumFlashPower());
        }
        if (value.getMinimumFlashPower() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getMinimumFlashPower());
        }
        if (value.getMaximumModelPower() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getMaximumModelPower());
        }
        if (value.getMinimumModelPower() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getMinimumModelPower());
        }
        if (value.getMode() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getMode());
        }
        if (value.getModelingLightOffset() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getModelingLightOffset());
        }
        if (value.getModelingLightPower() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getModelingLightPower());
        }
        if (value.getModelMode() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getModelMode());
        }
        if (value.getName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getName());
        }
        if (value.getRecycleIndicator() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getRecycleIndicator());
        }
        if (value.getRemoteFirmwareVersion() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getRemoteFirmwareVersion());
        }
        if (value.getT1Duration() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getT1Duration());
        }
        if (value.getTtlZone() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getTtlZone());
        }
        // The id goes last because it is the 30th column in the INSERT list. This is the value
        // that nullif checks against 0.
        stmt.bindLong(30, value.getId());
      }
    };
    // Delete adapter. It matches by primary key, so an object whose id is not in the table deletes
    // nothing and raises no error.
    this.__deletionAdapterOfSetupFlashUnit = new EntityDeletionOrUpdateAdapter<SetupFlashUnit>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `setup_flash_unit` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SetupFlashUnit value) {
        // Only the id is bound. The single placeholder in the DELETE text needs nothing else.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter. It reuses the insert's first 30 bindings and adds the id again for the WHERE
    // clause.
    this.__updateAdapterOfSetupFlashUnit = new EntityDeletionOrUpdateAdapter<SetupFlashUnit>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT fails the statement on a constraint conflict. The id column is set to itself,
        // and the WHERE clause picks the row by the same id. If no row has that id, nothing
        // changes and no error is raised.
        return "UPDATE OR ABORT `setup_flash_unit` SET `hub_flash_unit_id` = ?,`setup_id` = ?,`is_hidden_until_discovered` = ?,`channel` = ?,`color_temperature` = ?,`firmware_version` = ?,`flash_is_on` = ?,`flash_power` = ?,`flash_unit_type` = ?,`instance_id` = ?,`is_hss_mode_enabled` = ?,`is_independent_flash_enabled` = ?,`is_on` = ?,`is_repeater_mode_enabled` = ?,`is_slave_cell_on` = ?,`last_on_model_mode` = ?,`maximum_flash_power` = ?,`minimum_flash_power` = ?,`maximum_model_power` = ?,`minimum_model_power` = ?,`mode` = ?,`modeling_light_offset` = ?,`modeling_light_power` = ?,`model_mode` = ?,`name` = ?,`recycle_indicator` = ?,`remote_firmware_version` = ?,`t1_duration` = ?,`ttl_zone` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SetupFlashUnit value) {
        // Placeholders 1 to 29 follow the same order and null handling as the insert binding, so
        // both adapters must be edited together.
        stmt.bindLong(1, value.getHubFlashUnitId());
        stmt.bindLong(2, value.getSetupId());
        final int _tmp;
        _tmp = value.isHiddenUntilDiscovered() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getChannel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getChannel());
        }
        if (value.getColorTemperature() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getColorTemperature());
        }
        if (value.getFirmwareVersion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getFirmwareVersion());
        }
        final Integer _tmp_1;
        if (value.getFlashIsOn() == null) {
          // Same three-state encoding as on insert: a null Boolean is written as NULL, not as 0.
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getFlashIsOn() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        if (value.getFlashPower() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getFlashPower());
        }
        if (value.getFlashUnitType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFlashUnitType());
        }
        if (value.getInstanceId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getInstanceId());
        }
        final Integer _tmp_2;
        if (value.isHSSModeEnabled() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isHSSModeEnabled() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.isIndependentFlashEnabled() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isIndependentFlashEnabled() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.isOn() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isOn() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.isRepeaterModeEnabled() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isRepeaterModeEnabled() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.isSlaveCellOn() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.isSlaveCellOn() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_6);
        }
        if (value.getLastOnModelMode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLastOnModelMode());
        }
        if (value.getMaximumFlashPower() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getMaximumFlashPower());
        }
        if (value.getMinimumFlashPower() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getMinimumFlashPower());
        }
        if (value.getMaximumModelPower() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getMaximumModelPower());
        }
        if (value.getMinimumModelPower() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getMinimumModelPower());
        }
        if (value.getMode() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getMode());
        }
        if (value.getModelingLightOffset() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getModelingLightOffset());
        }
        if (value.getModelingLightPower() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getModelingLightPower());
        }
        if (value.getModelMode() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getModelMode());
        }
        if (value.getName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getName());
        }
        if (value.getRecycleIndicator() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getRecycleIndicator());
        }
        if (value.getRemoteFirmwareVersion() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getRemoteFirmwareVersion());
        }
        if (value.getT1Duration() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getT1Duration());
        }
        if (value.getTtlZone() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getTtlZone());
        }
        // Placeholder 30 sets the id column and placeholder 31 selects the row. Both take getId(),
        // so the update never changes a row's key. For example, an object with id 12 rewrites row
        // 12 and keeps id 12.
        stmt.bindLong(30, value.getId());
        stmt.bindLong(31, value.getId());
      }
    };
    // Shared statement for the bulk delete. Its SQL is compiled once and reused across calls to
    // deleteAllWithSetupID.
    this.__preparedStmtOfDeleteAllWithSetupID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with the given setup_id, which can be zero, one or many rows.
        final String _query = "DELETE FROM setup_flash_unit WHERE setup_id = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts one object in its own transaction. A conflict raised by OR ABORT propagates to the
   * caller after the transaction is rolled back.
   */
  @Override
  public void insert(final SetupFlashUnit setupFlashUnit) {
    // Rejects a call made while a suspending (coroutine) transaction is active on this database,
    // before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned row id is not used, so the caller's object keeps its id value. That value is
      // still 0 for a newly keyed row.
      __insertionAdapterOfSetupFlashUnit.insert(setupFlashUnit);
      // Marking success must come after the insert. If the insert throws, this line is skipped and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so the transaction is always closed. It commits only when
      // setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  /**
   * Deletes by id in its own transaction. The count of deleted rows from handle is discarded, so a
   * missing row goes unreported.
   */
  @Override
  public void delete(final SetupFlashUnit setupFlashUnit) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSetupFlashUnit.handle(setupFlashUnit);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates by id in its own transaction. As with delete, the affected-row count is ignored, so
   * updating a row that does not exist is silent.
   */
  @Override
  public void update(final SetupFlashUnit setupFlashUnit) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the 31 placeholders through the update adapter and executes the UPDATE once.
      __updateAdapterOfSetupFlashUnit.handle(setupFlashUnit);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes all units of one setup in a single transaction, using the shared compiled statement.
   */
  @Override
  public void deleteAllWithSetupID(final int setupID) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement for this call. It must be released afterwards, so
    // that later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWithSetupID.acquire();
    int _argIndex = 1;
    // The argument is bound before the transaction starts. Binding only fills the placeholder and
    // does not touch the database.
    _stmt.bindLong(_argIndex, setupID);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, which is discarded. A setup with
      // no units is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction and inside finally, so it goes back for
      // reuse even when the delete throws.
      __preparedStmtOfDeleteAllWithSetupID.release(_stmt);
    }
  }

  /**
   * Returns the unit with the given id, or null when no row matches. The query runs directly on
   * the database without opening a transaction.
   */
  @Override
  public SetupFlashUnit findByID(final int id) {
    final String _sql = "SELECT * FROM setup_flash_unit WHERE id = ?";
    // Takes a query object from Room's pool, sized for one bound argument. It is returned to the
    // pool by release at the end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Argument indexes start at 1, matching the single ? in the SELECT.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Runs the SELECT and returns a cursor that must be closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name rather than by position, so SELECT * still maps correctly if the
      // table's column order differs. A missing column throws IllegalArgumentException before any
      // row is read.
      final int _cursorIndexOfHubFlashUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "hub_flash_unit_id");
      final int _cursorIndexOfSetupId = CursorUtil.getColumnIndexOrThrow(_cursor, "setup_id");
      final int _cursorIndexOfIsHiddenUntilDiscovered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden_until_discovered");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfColorTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "color_temperature");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_version");
      final int _cursorIndexOfFlashIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "flash_is_on");
      final int _cursorIndexOfFlashPower = CursorUtil.getColumnIndexOrThrow(_cursor, "flash_power");
      final int _cursorIndexOfFlashUnitType = CursorUtil.getColumnIndexOrThrow(_cursor, "flash_unit_type");
      final int _cursorIndexOfInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "instance_id");
      final int _cursorIndexOfIsHSSModeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hss_mode_enabled");
      final int _cursorIndexOfIsIndependentFlashEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_independent_flash_enabled");
      final int _cursorIndexOfIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_on");
      final int _cursorIndexOfIsRepeaterModeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_repeater_mode_enabled");
      final int _cursorIndexOfIsSlaveCellOn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_slave_cell_on");
      final int _cursorIndexOfLastOnModelMode = CursorUtil.getColumnIndexOrThrow(_cursor, "last_on_model_mode");
      final int _cursorIndexOfMaximumFlashPower = CursorUtil.getColumnIndexOrThrow(_cursor, "maximum_flash_power");
      final int _cursorIndexOfMinimumFlashPower = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_flash_power");
      final int _cursorIndexOfMaximumModelPower = CursorUtil.getColumnIndexOrThrow(_cursor, "maximum_model_power");
      final int _cursorIndexOfMinimumModelPower = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_model_power");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfModelingLightOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "modeling_light_offset");
      final int _cursorIndexOfModelingLightPower = CursorUtil.getColumnIndexOrThrow(_cursor, "modeling_light_power");
      final int _cursorIndexOfModelMode = CursorUtil.getColumnIndexOrThrow(_cursor, "model_mode");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRecycleIndicator = CursorUtil.getColumnIndexOrThrow(_cursor, "recycle_indicator");
      final int _cursorIndexOfRemoteFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_firmware_version");
      final int _cursorIndexOfT1Duration = CursorUtil.getColumnIndexOrThrow(_cursor, "t1_duration");
      final int _cursorIndexOfTtlZone = CursorUtil.getColumnIndexOrThrow(_cursor, "ttl_zone");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final SetupFlashUnit _result;
      // Only the first row is read. When the cursor is empty, moveToFirst returns false and the
      // method returns null.
      if (_cursor.moveToFirst()) {
        final int _tmpHubFlashUnitId;
        // hub_flash_unit_id and setup_id are read as primitive ints for the constructor, without a
        // NULL check.
        _tmpHubFlashUnitId = _cursor.getInt(_cursorIndexOfHubFlashUnitId);
        final int _tmpSetupId;
        _tmpSetupId = _cursor.getInt(_cursorIndexOfSetupId);
        final boolean _tmpIsHiddenUntilDiscovered;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsHiddenUntilDiscovered);
        // Any nonzero value counts as true, so a stored 1 gives true and a stored 0 gives false.
        _tmpIsHiddenUntilDiscovered = _tmp != 0;
        // The object is built from the three required columns. Every other column is applied
        // afterwards through a setter, so the order of these setters carries no meaning.
        _result = new SetupFlashUnit(_tmpHubFlashUnitId,_tmpSetupId,_tmpIsHiddenUntilDiscovered);
        final Integer _tmpChannel;
        // NULL is checked first because getInt would return a number instead. This keeps an absent
        // channel as null rather than a made-up value.
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getInt(_cursorIndexOfChannel);
        }
        _result.setChannel(_tmpChannel);
        final Integer _tmpColorTemperature;
        if (_cursor.isNull(_cursorIndexOfColorTemperature)) {
          _tmpColorTemperature = null;
        } else {
          _tmpColorTemperature = _cursor.getInt(_cursorIndexOfColorTemperature);
        }
        _result.setColorTemperature(_tmpColorTemperature);
        final Integer _tmpFirmwareVersion;
        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
          _tmpFirmwareVersion = null;
        } else {
          _tmpFirmwareVersion = _cursor.getInt(_cursorIndexOfFirmwareVersion);
        }
        _result.setFirmwareVersion(_tmpFirmwareVersion);
        final Boolean _tmpFlashIsOn;
        final Integer _tmp_1;
        // The Boolean is decoded in two steps. NULL stays null, 0 becomes false and any other
        // integer becomes true; for example, 2 reads back as true.
        if (_cursor.isNull(_cursorIndexOfFlashIsOn)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfFlashIsOn);
        }
        if (_tmp_1 == null) {
          _tmpFlashIsOn = null;
        } else {
          _tmpFlashIsOn = _tmp_1 != 0;
        }
        _result.setFlashIsOn(_tmpFlashIsOn);
        final Integer _tmpFlashPower;
        if (_cursor.isNull(_cursorIndexOfFlashPower)) {
          _tmpFlashPower = null;
        } else {
          _tmpFlashPower = _cursor.getInt(_cursorIndexOfFlashPower);
        }
        _result.setFlashPower(_tmpFlashPower);
        final String _tmpFlashUnitType;
        if (_cursor.isNull(_cursorIndexOfFlashUnitType)) {
          _tmpFlashUnitType = null;
        } else {
          // Text columns are read with getString only after the NULL check, so an absent value
          // stays null.
          _tmpFlashUnitType = _cursor.getString(_cursorIndexOfFlashUnitType);
        }
        _result.setFlashUnitType(_tmpFlashUnitType);
        final String _tmpInstanceId;
        if (_cursor.isNull(_cursorIndexOfInstanceId)) {
          _tmpInstanceId = null;
        } else {
          _tmpInstanceId = _cursor.getString(_cursorIndexOfInstanceId);
        }
        _result.setInstanceId(_tmpInstanceId);
        final Boolean _tmpIsHSSModeEnabled;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsHSSModeEnabled)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsHSSModeEnabled);
        }
        if (_tmp_2 == null) {
          _tmpIsHSSModeEnabled = null;
        } else {
          _tmpIsHSSModeEnabled = _tmp_2 != 0;
        }
        _result.setHSSModeEnabled(_tmpIsHSSModeEnabled);
        final Boolean _tmpIsIndependentFlashEnabled;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsIndependentFlashEnabled)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsIndependentFlashEnabled);
        }
        if (_tmp_3 == null) {
          _tmpIsIndependentFlashEnabled = null;
        } else {
          _tmpIsIndependentFlashEnabled = _tmp_3 != 0;
        }
        _result.setIndependentFlashEnabled(_tmpIsIndependentFlashEnabled);
        final Boolean _tmpIsOn;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsOn)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsOn);
        }
        if (_tmp_4 == null) {
          _tmpIsOn = null;
        } else {
          _tmpIsOn = _tmp_4 != 0;
        }
        _result.setOn(_tmpIsOn);
        final Boolean _tmpIsRepeaterModeEnabled;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsRepeaterModeEnabled)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsRepeaterModeEnabled);
        }
        if (_tmp_5 == null) {
          _tmpIsRepeaterModeEnabled = null;
        } else {
          _tmpIsRepeaterModeEnabled = _tmp_5 != 0;
        }
        _result.setRepeaterModeEnabled(_tmpIsRepeaterModeEnabled);
        final Boolean _tmpIsSlaveCellOn;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsSlaveCellOn)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsSlaveCellOn);
        }
        if (_tmp_6 == null) {
          _tmpIsSlaveCellOn = null;
        } else {
          _tmpIsSlaveCellOn = _tmp_6 != 0;
        }
        _result.setSlaveCellOn(_tmpIsSlaveCellOn);
        final String _tmpLastOnModelMode;
        if (_cursor.isNull(_cursorIndexOfLastOnModelMode)) {
          _tmpLastOnModelMode = null;
        } else {
          _tmpLastOnModelMode = _cursor.getString(_cursorIndexOfLastOnModelMode);
        }
        _result.setLastOnModelMode(_tmpLastOnModelMode);
        final Integer _tmpMaximumFlashPower;
        if (_cursor.isNull(_cursorIndexOfMaximumFlashPower)) {
          _tmpMaximumFlashPower = null;
        } else {
          _tmpMaximumFlashPower = _cursor.getInt(_cursorIndexOfMaximumFlashPower);
        }
        _result.setMaximumFlashPower(_tmpMaximumFlashPower);
        final Integer _tmpMinimumFlashPower;
        if (_cursor.isNull(_cursorIndexOfMinimumFlashPower)) {
          _tmpMinimumFlashPower = null;
        } else {
          _tmpMinimumFlashPower = _cursor.getInt(_cursorIndexOfMinimumFlashPower);
        }
        _result.setMinimumFlashPower(_tmpMinimumFlashPower);
        final Integer _tmpMaximumModelPower;
        if (_cursor.isNull(_cursorIndexOfMaximumModelPower)) {
          _tmpMaximumModelPower = null;
        } else {
          _tmpMaximumModelPower = _cursor.getInt(_cursorIndexOfMaximumModelPower);
        }
        _result.setMaximumModelPower(_tmpMaximumModelPower);
        final Integer _tmpMinimumModelPower;
        if (_cursor.isNull(_cursorIndexOfMinimumModelPower)) {
          _tmpMinimumModelPower = null;
        } else {
          _tmpMinimumModelPower = _cursor.getInt(_cursorIndexOfMinimumModelPower);
        }
        _result.setMinimumModelPower(_tmpMinimumModelPower);
        final String _tmpMode;
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _tmpMode = null;
        } else {
          _tmpMode = _cursor.getString(_cursorIndexOfMode);
        }
        _result.setMode(_tmpMode);
        final Integer _tmpModelingLightOffset;
        if (_cursor.isNull(_cursorIndexOfModelingLightOffset)) {
          _tmpModelingLightOffset = null;
        } else {
          _tmpModelingLightOffset = _cursor.getInt(_cursorIndexOfModelingLightOffset);
        }
        _result.setModelingLightOffset(_tmpModelingLightOffset);
        final Integer _tmpModelingLightPower;
        if (_cursor.isNull(_cursorIndexOfModelingLightPower)) {
          _tmpModelingLightPower = null;
        } else {
          _tmpModelingLightPower = _cursor.getInt(_cursorIndexOfModelingLightPower);
        }
        _result.setModelingLightPower(_tmpModelingLightPower);
        final String _tmpModelMode;
        if (_cursor.isNull(_cursorIndexOfModelMode)) {
          _tmpModelMode = null;
        } else {
          _tmpModelMode = _cursor.getString(_cursorIndexOfModelMode);
        }
        _result.setModelMode(_tmpModelMode);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpRecycleIndicator;
        if (_cursor.isNull(_cursorIndexOfRecycleIndicator)) {
          _tmpRecycleIndicator = null;
        } else {
          _tmpRecycleIndicator = _cursor.getString(_cursorIndexOfRecycleIndicator);
        }
        _result.setRecycleIndicator(_tmpRecycleIndicator);
        final String _tmpRemoteFirmwareVersion;
        if (_cursor.isNull(_cursorIndexOfRemoteFirmwareVersion)) {
          _tmpRemoteFirmwareVersion = null;
        } else {
          _tmpRemoteFirmwareVersion = _cursor.getString(_cursorIndexOfRemoteFirmwareVersion);
        }
        _result.setRemoteFirmwareVersion(_tmpRemoteFirmwareVersion);
        final Integer _tmpT1Duration;
        if (_cursor.isNull(_cursorIndexOfT1Duration)) {
          _tmpT1Duration = null;
        } else {
          _tmpT1Duration = _cursor.getInt(_cursorIndexOfT1Duration);
        }
        _result.setT1Duration(_tmpT1Duration);
        final String _tmpTtlZone;
        if (_cursor.isNull(_cursorIndexOfTtlZone)) {
          _tmpTtlZone = null;
        } else {
          _tmpTtlZone = _cursor.getString(_cursorIndexOfTtlZone);
        }
        _result.setTtlZone(_tmpTtlZone);
        // The id is applied last through a setter, because the constructor does not take it.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        // Reached when no row has the given id. Callers must handle this null.
        _result = null;
      }
      // The return inside try still runs the finally block, so the cursor is closed before the
      // caller gets the result.
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. Both steps run even when
      // the column lookup or a read throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every unit linked to the given hub flash unit, in the order the cursor yields them.
   * When nothing matches, the result is an empty list, never null.
   */
  @Override
  public List<SetupFlashUnit> findAllWithHubFlashUnitID(final int hubFlashUnitID) {
    // Filters on hub_flash_unit_id, so rows from different setups can all appear in one result.
    final String _sql = "SELECT * FROM setup_flash_unit WHERE hub_flash_unit_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, hubFlashUnitID);
    __db.assertNotSuspendingTransaction();
    // Like findByID, this reads outside any transaction and closes the cursor in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the loop. Each row then reuses them instead of
      // searching by name again.
      final int _cursorIndexOfHubFlashUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "hub_flash_unit_id");
      final int _cursorIndexOfSetupId = CursorUtil.getColumnIndexOrThrow(_cursor, "setup_id");
      final int _cursorIndexOfIsHiddenUntilDiscovered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden_until_discovered");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfColorTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "color_temperature");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_version");
      final int _cursorIndexOfFlashIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "flash_is_on");
      final int _cursorIndexOfFlashPower = CursorUtil.getColumnIndexOrThrow(_cursor, "flash_power");
      final int _cursorIndexOfFlashUnitType = CursorUtil.getColumnIndexOrThrow(_cursor, "flash_unit_type");
      final int _cursorIndexOfInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "instance_id");
      final int _cursorIndexOfIsHSSModeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hss_mode_enabled");
      final int _cursorIndexOfIsIndependentFlashEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_independent_flash_enabled");
      final int _cursorIndexOfIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_on");
      final int _cursorIndexOfIsRepeaterModeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_repeater_mode_enabled");
      final int _cursorIndexOfIsSlaveCellOn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_slave_cell_on");
      final int _cursorIndexOfLastOnModelMode = CursorUtil.getColumnIndexOrThrow(_cursor, "last_on_model_mode");
      final int _cursorIndexOfMaximumFlashPower = CursorUtil.getColumnIndexOrThrow(_cursor, "maximum_flash_power");
      final int _cursorIndexOfMinimumFlashPower = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_flash_power");
      final int _cursorIndexOfMaximumModelPower = CursorUtil.getColumnIndexOrThrow(_cursor, "maximum_model_power");
      final int _cursorIndexOfMinimumModelPower = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_model_power");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfModelingLightOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "modeling_light_offset");
      final int _cursorIndexOfModelingLightPower = CursorUtil.getColumnIndexOrThrow(_cursor, "modeling_light_power");
      final int _cursorIndexOfModelMode = CursorUtil.getColumnIndexOrThrow(_cursor, "model_mode");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRecycleIndicator = CursorUtil.getColumnIndexOrThrow(_cursor, "recycle_indicator");
      final int _cursorIndexOfRemoteFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_firmware_version");
      final int _cursorIndexOfT1Duration = CursorUtil.getColumnIndexOrThrow(_cursor, "t1_duration");
      final int _cursorIndexOfTtlZone = CursorUtil.getColumnIndexOrThrow(_cursor, "ttl_zone");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is sized to the cursor's row count, so adding the rows needs no regrowth.
      final List<SetupFlashUnit> _result = new ArrayList<SetupFlashUnit>(_cursor.getCount());
      // The cursor starts before the first row. Each moveToNext step reads one row, and the loop
      // ends when none remain, including at once when there are no rows.
      while (_cursor.moveToNext()) {
        final SetupFlashUnit _item;
        final int _tmpHubFlashUnitId;
        _tmpHubFlashUnitId = _cursor.getInt(_cursorIndexOfHubFlashUnitId);
        final int _tmpSetupId;
        _tmpSetupId = _cursor.getInt(_cursorIndexOfSetupId);
        final boolean _tmpIsHiddenUntilDiscovered;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsHiddenUntilDiscovered);
        // The same integer-to-boolean rule as findByID applies here: zero is false and anything
        // else is true.
        _tmpIsHiddenUntilDiscovered = _tmp != 0;
        // Each row gets a new object, so the list never holds shared instances.
        _item = new SetupFlashUnit(_tmpHubFlashUnitId,_tmpSetupId,_tmpIsHiddenUntilDiscovered);
        final Integer _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getInt(_cursorIndexOfChannel);
        }
        _item.setChannel(_tmpChannel);
        final Integer _tmpColorTemperature;
        if (_cursor.isNull(_cursorIndexOfColorTemperature)) {
          _tmpColorTemperature = null;
        } else {
          _tmpColorTemperature = _cursor.getInt(_cursorIndexOfColorTemperature);
        }
        _item.setColorTemperature(_tmpColorTemperature);
        final Integer _tmpFirmwareVersion;
        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
          _tmpFirmwareVersion = null;
        } else {
          _tmpFirmwareVersion = _cursor.getInt(_cursorIndexOfFirmwareVersion);
        }
        _item.setFirmwareVersion(_tmpFirmwareVersion);
        final Boolean _tmpFlashIsOn;
        final Integer _tmp_1;
        // Same three-state decode as in findByID, which keeps an unknown flash state as null.
        if (_cursor.isNull(_cursorIndexOfFlashIsOn)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfFlashIsOn);
        }
        if (_tmp_1 == null) {
          _tmpFlashIsOn = null;
        } else {
          _tmpFlashIsOn = _tmp_1 != 0;
        }
        _item.setFlashIsOn(_tmpFlashIsOn);
        final Integer _tmpFlashPower;
        if (_cursor.isNull(_cursorIndexOfFlashPower)) {
          _tmpFlashPower = null;
        } else {
          _tmpFlashPower = _cursor.getInt(_cursorIndexOfFlashPower);
        }
        _item.setFlashPower(_tmpFlashPower);
        final String _tmpFlashUnitType;
        if (_cursor.isNull(_cursorIndexOfFlashUnitType)) {
          _tmpFlashUnitType = null;
        } else {
          _tmpFlashUnitType = _cursor.getString(_cursorIndexOfFlashUnitType);
        }
        _item.setFlashUnitType(_tmpFlashUnitType);
        final String _tmpInstanceId;
        if (_cursor.isNull(_cursorIndexOfInstanceId)) {
          _tmpInstanceId = null;
        } else {
          _tmpInstanceId = _cursor.getString(_cursorIndexOfInstanceId);
        }
        _item.setInstanceId(_tmpInstanceId);
        final Boolean _tmpIsHSSModeEnabled;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsHSSModeEnabled)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsHSSModeEnabled);
        }
        if (_tmp_2 == null) {
          _tmpIsHSSModeEnabled = null;
        } else {
          _tmpIsHSSModeEnabled = _tmp_2 != 0;
        }
        _item.setHSSModeEnabled(_tmpIsHSSModeEnabled);
        final Boolean _tmpIsIndependentFlashEnabled;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsIndependentFlashEnabled)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsIndependentFlashEnabled);
        }
        if (_tmp_3 == null) {
          _tmpIsIndependentFlashEnabled = null;
        } else {
          _tmpIsIndependentFlashEnabled = _tmp_3 != 0;
        }
        _item.setIndependentFlashEnabled(_tmpIsIndependentFlashEnabled);
        final Boolean _tmpIsOn;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsOn)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsOn);
        }
        if (_tmp_4 == null) {
          _tmpIsOn = null;
        } else {
          _tmpIsOn = _tmp_4 != 0;
        }
        _item.setOn(_tmpIsOn);
        final Boolean _tmpIsRepeaterModeEnabled;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsRepeaterModeEnabled)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsRepeaterModeEnabled);
        }
        if (_tmp_5 == null) {
          _tmpIsRepeaterModeEnabled = null;
        } else {
          _tmpIsRepeaterModeEnabled = _tmp_5 != 0;
        }
        _item.setRepeaterModeEnabled(_tmpIsRepeaterModeEnabled);
        final Boolean _tmpIsSlaveCellOn;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsSlaveCellOn)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsSlaveCellOn);
        }
        if (_tmp_6 == null) {
          _tmpIsSlaveCellOn = null;
        } else {
          _tmpIsSlaveCellOn = _tmp_6 != 0;
        }
        _item.setSlaveCellOn(_tmpIsSlaveCellOn);
        final String _tmpLastOnModelMode;
        if (_cursor.isNull(_cursorIndexOfLastOnModelMode)) {
          _tmpLastOnModelMode = null;
        } else {
          _tmpLastOnModelMode = _cursor.getString(_cursorIndexOfLastOnModelMode);
        }
        _item.setLastOnModelMode(_tmpLastOnModelMode);
        final Integer _tmpMaximumFlashPower;
        if (_cursor.isNull(_cursorIndexOfMaximumFlashPower)) {
          _tmpMaximumFlashPower = null;
        } else {
          _tmpMaximumFlashPower = _cursor.getInt(_cursorIndexOfMaximumFlashPower);
        }
        _item.setMaximumFlashPower(_tmpMaximumFlashPower);
        final Integer _tmpMinimumFlashPower;
        if (_cursor.isNull(_cursorIndexOfMinimumFlashPower)) {
          _tmpMinimumFlashPower = null;
        } else {
          _tmpMinimumFlashPower = _cursor.getInt(_cursorIndexOfMinimumFlashPower);
        }
        _item.setMinimumFlashPower(_tmpMinimumFlashPower);
        final Integer _tmpMaximumModelPower;
        if (_cursor.isNull(_cursorIndexOfMaximumModelPower)) {
          _tmpMaximumModelPower = null;
        } else {
          _tmpMaximumModelPower = _cursor.getInt(_cursorIndexOfMaximumModelPower);
        }
        _item.setMaximumModelPower(_tmpMaximumModelPower);
        final Integer _tmpMinimumModelPower;
        if (_cursor.isNull(_cursorIndexOfMinimumModelPower)) {
          _tmpMinimumModelPower = null;
        } else {
          _tmpMinimumModelPower = _cursor.getInt(_cursorIndexOfMinimumModelPower);
        }
        _item.setMinimumModelPower(_tmpMinimumModelPower);
        final String _tmpMode;
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _tmpMode = null;
        } else {
          _tmpMode = _cursor.getString(_cursorIndexOfMode);
        }
        _item.setMode(_tmpMode);
        final Integer _tmpModelingLightOffset;
        if (_cursor.isNull(_cursorIndexOfModelingLightOffset)) {
          _tmpModelingLightOffset = null;
        } else {
          _tmpModelingLightOffset = _cursor.getInt(_cursorIndexOfModelingLightOffset);
        }
        _item.setModelingLightOffset(_tmpModelingLightOffset);
        final Integer _tmpModelingLightPower;
        if (_cursor.isNull(_cursorIndexOfModelingLightPower)) {
          _tmpModelingLightPower = null;
        } else {
          _tmpModelingLightPower = _cursor.getInt(_cursorIndexOfModelingLightPower);
        }
        _item.setModelingLightPower(_tmpModelingLightPower);
        final String _tmpModelMode;
        if (_cursor.isNull(_cursorIndexOfModelMode)) {
          _tmpModelMode = null;
        } else {
          _tmpModelMode = _cursor.getString(_cursorIndexOfModelMode);
        }
        _item.setModelMode(_tmpModelMode);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpRecycleIndicator;
        if (_cursor.isNull(_cursorIndexOfRecycleIndicator)) {
          _tmpRecycleIndicator = null;
        } else {
          _tmpRecycleIndicator = _cursor.getString(_cursorIndexOfRecycleIndicator);
        }
        _item.setRecycleIndicator(_tmpRecycleIndicator);
        final String _tmpRemoteFirmwareVersion;
        if (_cursor.isNull(_cursorIndexOfRemoteFirmwareVersion)) {
          _tmpRemoteFirmwareVersion = null;
        } else {
          _tmpRemoteFirmwareVersion = _cursor.getString(_cursorIndexOfRemoteFirmwareVersion);
        }
        _item.setRemoteFirmwareVersion(_tmpRemoteFirmwareVersion);
        final Integer _tmpT1Duration;
        if (_cursor.isNull(_cursorIndexOfT1Duration)) {
          _tmpT1Duration = null;
        } else {
          _tmpT1Duration = _cursor.getInt(_cursorIndexOfT1Duration);
        }
        _item.setT1Duration(_tmpT1Duration);
        final String _tmpTtlZone;
        if (_cursor.isNull(_cursorIndexOfTtlZone)) {
          _tmpTtlZone = null;
        } else {
          _tmpTtlZone = _cursor.getString(_cursorIndexOfTtlZone);
        }
        _item.setTtlZone(_tmpTtlZone);
        // The id is set last, after all optional columns have been applied.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        // The item is added only after all 30 columns have been applied, so the list never holds a
        // partly filled object.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed in finally, even when a column lookup throws
      // before the loop.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the type converters this DAO depends on. It is empty because every column maps directly
   * to an int, a String or an integer-coded boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
