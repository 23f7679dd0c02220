/*
 * Stores and reads lighting setups in the `setup` table through Room, and pairs each setup with
 * its rows from `setup_flash_unit`. Writes go through three adapters built once in the
 * constructor, and each write runs in its own transaction on the shared database. The relation
 * reads make two passes over the setup cursor. The first pass collects one empty list per setup
 * id, then __fetchRelationshipSetupFlashUnit fills those lists with one IN query (or several,
 * chunked under the bind limit). The second pass wraps each setup together with its list. The
 * LiveData methods rerun their query whenever a table they name changes.
 */
package com.evriren.lighting.model;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SetupDao_Impl implements SetupDao {
  // Database every method runs on; it supplies the transactions, the queries and the invalidation
  // tracker that drives the LiveData results.
  private final RoomDatabase __db;

  // Insert statement and binding for a Setup; insert uses it to get the new row's id back.
  private final EntityInsertionAdapter<Setup> __insertionAdapterOfSetup;

  // Delete-by-id adapter: only the id of the passed Setup is bound, so its name plays no part in
  // which row is removed.
  private final EntityDeletionOrUpdateAdapter<Setup> __deletionAdapterOfSetup;

  // Update-by-id adapter that writes both columns of the row whose id matches the Setup's id.
  private final EntityDeletionOrUpdateAdapter<Setup> __updateAdapterOfSetup;

  public SetupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSetup = new EntityInsertionAdapter<Setup>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a Setup built with id 0 is inserted without
        // an explicit key value; OR ABORT makes a constraint clash fail the statement instead of
        // replacing a row.
        return "INSERT OR ABORT INTO `setup` (`id`,`name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Setup value) {
        // Placeholders are 1-based: position 1 is the id and position 2 the name, and a null name
        // is bound as SQL NULL instead of being passed to bindString.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__deletionAdapterOfSetup = new EntityDeletionOrUpdateAdapter<Setup>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `setup` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Setup value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSetup = new EntityDeletionOrUpdateAdapter<Setup>(__db) {
      @Override
      public String createQuery() {
        // The id appears both in SET and in WHERE; binding the same value to both matches the row
        // by key and writes the key back unchanged, so in effect only the name changes.
        return "UPDATE OR ABORT `setup` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Setup value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // Third placeholder is the WHERE id; without it the statement would run with an unbound
        // parameter.
        stmt.bindLong(3, value.getId());
      }
    };
  }

  @Override
  public long insert(final Setup setup) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the rowid of the inserted row; a constraint failure throws
      // instead of returning.
      long _result = __insertionAdapterOfSetup.insertAndReturnId(setup);
      // Marks the transaction for commit; if the insert throws, this line is skipped and
      // endTransaction in the finally rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Setup setup) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row whose id matches; a setup with no matching row leaves the table unchanged
      // and raises no error.
      __deletionAdapterOfSetup.handle(setup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Setup setup) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rewrites the row with the same id; a setup whose id matches no row changes nothing and
      // raises no error.
      __updateAdapterOfSetup.handle(setup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<SetupAndSetupFlashUnits>> getSetupsAndSetupFlashUnits() {
    // SELECT * returns only id and name; the flash units are not joined here but loaded afterwards
    // by __fetchRelationshipSetupFlashUnit.
    final String _sql = "SELECT * FROM setup";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are watched, so the list is rebuilt when a setup or any flash unit changes; the
    // true flag tells Room the callable runs its query inside a transaction, which matches the
    // beginTransaction below.
    return __db.getInvalidationTracker().createLiveData(new String[]{"setup_flash_unit","setup"}, true, new Callable<List<SetupAndSetupFlashUnits>>() {
      @Override
      public List<SetupAndSetupFlashUnits> call() throws Exception {
        // The transaction makes the setup rows and their flash units come from one consistent
        // view; a write between the two queries could otherwise pair setups with stale or missing
        // children.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            // Maps each setup id to the list its flash units will be added to; the same list
            // objects end up in the results, so filling the map also fills the results.
            final LongSparseArray<ArrayList<SetupFlashUnit>> _collectionFlashUnits = new LongSparseArray<ArrayList<SetupFlashUnit>>();
            // First pass: one empty list per distinct id; a repeated id reuses the existing list
            // instead of creating a second one.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<SetupFlashUnit> _tmpFlashUnitsCollection = _collectionFlashUnits.get(_tmpKey);
              if (_tmpFlashUnitsCollection == null) {
                _tmpFlashUnitsCollection = new ArrayList<SetupFlashUnit>();
                _collectionFlashUnits.put(_tmpKey, _tmpFlashUnitsCollection);
              }
            }
            // Rewinds to before the first row so the second moveToNext loop starts again at row 0;
            // without it that loop would read nothing.
            _cursor.moveToPosition(-1);
            // Fills the lists in place; it must run after the key pass and before the result pass.
            __fetchRelationshipSetupFlashUnit(_collectionFlashUnits);
            // Sized to the row count, since each setup row yields exactly one result item.
            final List<SetupAndSetupFlashUnits> _result = new ArrayList<SetupAndSetupFlashUnits>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SetupAndSetupFlashUnits _item;
              final Setup _tmpSetup;
              // A Setup is built unless both columns are NULL; in that case the item carries a
              // null Setup.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName))) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _tmpSetup = new Setup(_tmpId,_tmpName);
              } else {
                _tmpSetup = null;
              }
              // Looks up the filled list by the row's id; if none exists an empty list is used, so
              // every item holds a non-null list.
              final ArrayList<SetupFlashUnit> _tmpFlashUnitsCollection_1 = _collectionFlashUnits.get(_cursor.getLong(_cursorIndexOfId));
              final ArrayList<SetupFlashUnit> _tmpFlashUnitsCollection_2;
              if (_tmpFlashUnitsCollection_1 == null) {
                _tmpFlashUnitsCollection_2 = new ArrayList<SetupFlashUnit>();
              } else {
                _tmpFlashUnitsCollection_2 = _tmpFlashUnitsCollection_1;
              }
              _item = new SetupAndSetupFlashUnits(_tmpSetup,_tmpFlashUnitsCollection_2);
              _result.add(_item);
            }
            // Marked successful so that endTransaction commits rather than rolls back; the cursor
            // is closed in the inner finally before the transaction ends.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The statement is reused on every rerun of the callable, so it is released only when the
      // callable is garbage collected, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public SetupAndSetupFlashUnits findWithSetupFlashUnitsByID(final int setupId) {
    // The id is bound as a parameter; only the first matching row is turned into a result.
    final String _sql = "SELECT * FROM setup WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, setupId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        // Same two-pass scheme as getSetupsAndSetupFlashUnits, here over the rows the id filter
        // yields.
        final LongSparseArray<ArrayList<SetupFlashUnit>> _collectionFlashUnits = new LongSparseArray<ArrayList<SetupFlashUnit>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<SetupFlashUnit> _tmpFlashUnitsCollection = _collectionFlashUnits.get(_tmpKey);
          if (_tmpFlashUnitsCollection == null) {
            _tmpFlashUnitsCollection = new ArrayList<SetupFlashUnit>();
            _collectionFlashUnits.put(_tmpKey, _tmpFlashUnitsCollection);
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipSetupFlashUnit(_collectionFlashUnits);
        final SetupAndSetupFlashUnits _result;
        // moveToFirst both rewinds and tests for a row; an id with no setup row returns null
        // rather than an empty wrapper.
        if(_cursor.moveToFirst()) {
          final Setup _tmpSetup;
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName))) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _tmpSetup = new Setup(_tmpId,_tmpName);
          } else {
            _tmpSetup = null;
          }
          final ArrayList<SetupFlashUnit> _tmpFlashUnitsCollection_1 = _collectionFlashUnits.get(_cursor.getLong(_cursorIndexOfId));
          final ArrayList<SetupFlashUnit> _tmpFlashUnitsCollection_2;
          if (_tmpFlashUnitsCollection_1 == null) {
            _tmpFlashUnitsCollection_2 = new ArrayList<SetupFlashUnit>();
          } else {
            _tmpFlashUnitsCollection_2 = _tmpFlashUnitsCollection_1;
          }
          _result = new SetupAndSetupFlashUnits(_tmpSetup,_tmpFlashUnitsCollection_2);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // This statement is used once, so it is released right after the cursor closes, unlike the
        // LiveData queries that keep theirs.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Setup>> getSetups() {
    // Plain list of setups in ascending id order, without flash units; only the setup table is
    // watched.
    final String _sql = "SELECT * FROM setup ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false: no transaction is requested, because a single query reads one table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"setup"}, false, new Callable<List<Setup>>() {
      @Override
      public List<Setup> call() throws Exception {
        // The cursor is closed in finally even if a column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<Setup> _result = new ArrayList<Setup>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Setup _item;
            final int _tmpId;
            // The id is read as an int, and the name stays null when its column is NULL; each row
            // becomes one Setup, in cursor order.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new Setup(_tmpId,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // The queries in this DAO require no type converter classes.
    return Collections.emptyList();
  }

  // Fills the lists in _map in place with every setup_flash_unit row whose setup_id is a key of
  // the map; it returns at once on an empty map, so no query with an empty IN list is ever built.
  private void __fetchRelationshipSetupFlashUnit(final LongSparseArray<ArrayList<SetupFlashUnit>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Copies keys and their list references into chunks of exactly MAX_BIND_PARAMETER_CNT and
      // recurses on each chunk; if the limit were 999, 2100 keys would go as 999, 999 and 102.
      // Each chunk is within the limit, so the recursive call takes the direct path below and
      // recurses no further.
      LongSparseArray<ArrayList<SetupFlashUnit>> _tmpInnerMap = new LongSparseArray<ArrayList<SetupFlashUnit>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipSetupFlashUnit(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<SetupFlashUnit>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk; when the key count is an exact multiple of the limit,
      // _tmpIndex is 0 here and no empty chunk is sent.
      if (_tmpIndex > 0) {
        __fetchRelationshipSetupFlashUnit(_tmpInnerMap);
      }
      // The chunks have handled the whole map, so the single-query path must not run as well.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are listed explicitly in a fixed order; the index constants further down depend on
    // this order, so adding or moving a column here means renumbering them.
    _stringBuilder.append("SELECT `hub_flash_unit_id`,`setup_id`,`is_hidden_until_discovered`,`channel`,`color_temperature`,`firmware_version`,`flash_is_on`,`flash_power`,`flash_unit_type`,`instance_id`,`is_hss_mode_enabled`,`is_independent_flash_enabled`,`is_on`,`is_repeater_mode_enabled`,`is_slave_cell_on`,`last_on_model_mode`,`maximum_flash_power`,`minimum_flash_power`,`maximum_model_power`,`minimum_model_power`,`mode`,`modeling_light_offset`,`modeling_light_power`,`model_mode`,`name`,`recycle_indicator`,`remote_firmware_version`,`t1_duration`,`ttl_zone`,`id` FROM `setup_flash_unit` WHERE `setup_id` IN (");
    final int _inputSize = _map.size();
    // Appends one ? per key, separated by commas; for example, three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's own sorted order, which has no effect on an IN match.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the setup_id column cannot be found, no row can be matched to a list, so the method
      // returns and leaves the lists empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "setup_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Indices are fixed positions in the SELECT list above, not looked up by name; note that 6
      // is flash_is_on and 12 is is_on.
      final int _cursorIndexOfHubFlashUnitId = 0;
      final int _cursorIndexOfSetupId = 1;
      final int _cursorIndexOfHiddenUntilDiscovered = 2;
      final int _cursorIndexOfChannel = 3;
      final int _cursorIndexOfColorTemperature = 4;
      final int _cursorIndexOfFirmwareVersion = 5;
      final int _cursorIndexOfIsOn = 6;
      final int _cursorIndexOfFlashPower = 7;
      final int _cursorIndexOfFlashType = 8;
      final int _cursorIndexOfInstanceId = 9;
      final int _cursorIndexOfHSSModeEnabled = 10;
      final int _cursorIndexOfIndependentFlashModeOn = 11;
      final int _cursorIndexOfIsOn_1 = 12;
      final int _cursorIndexOfRepeaterModeEnabled = 13;
      final int _cursorIndexOfSlaveCellOn = 14;
      final int _cursorIndexOfLastOnModelMode = 15;
      final int _cursorIndexOfMaximumFlashPower = 16;
      final int _cursorIndexOfMinimumFlashPower = 17;
      final int _cursorIndexOfMaximumModelPower = 18;
      final int _cursorIndexOfMinimumModelPower = 19;
      final int _cursorIndexOfMode = 20;
      final int _cursorIndexOfModelingLightOffset = 21;
      final int _cursorIndexOfModelingLightPower = 22;
      final int _cursorIndexOfModelMode = 23;
      final int _cursorIndexOfName = 24;
      final int _cursorIndexOfRecycleIndicator = 25;
      final int _cursorIndexOfRemoteFirmwareVersion = 26;
      final int _cursorIndexOfT1Duration = 27;
      final int _cursorIndexOfTtlZone = 28;
      final int _cursorIndexOfId = 29;
      while(_cursor.moveToNext()) {
        // Finds the list for this row's setup_id; a row whose key is not in the map is skipped.
        final ArrayList<SetupFlashUnit> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final int _tmpHubFlashUnitId;
          _tmpHubFlashUnitId = _cursor.getInt(_cursorIndexOfHubFlashUnitId);
          final int _tmpSetupId;
          _tmpSetupId = _cursor.getInt(_cursorIndexOfSetupId);
          final boolean _tmpHiddenUntilDiscovered;
          final int _tmp;
          // Non-null boolean column stored as an integer: 0 gives false and any other value gives
          // true.
          _tmp = _cursor.getInt(_cursorIndexOfHiddenUntilDiscovered);
          _tmpHiddenUntilDiscovered = _tmp != 0;
          // Only the hub id, the setup id and the hidden flag go through the constructor; every
          // other column is applied by a setter.
          final SetupFlashUnit _item_1 = new SetupFlashUnit(_tmpHubFlashUnitId,_tmpSetupId,_tmpHiddenUntilDiscovered);
          final Integer _tmpChannel;
          if (_cursor.isNull(_cursorIndexOfChannel)) {
            _tmpChannel = null;
          } else {
            _tmpChannel = _cursor.getInt(_cursorIndexOfChannel);
          }
          _item_1.setChannel(_tmpChannel);
          final Integer _tmpColorTemperature;
          if (_cursor.isNull(_cursorIndexOfColorTemperature)) {
            _tmpColorTemperature = null;
          } else {
            _tmpColorTemperature = _cursor.getInt(_cursorIndexOfColorTemperature);
          }
          _item_1.setColorTemperature(_tmpColorTemperature);
          final Integer _tmpFirmwareVersion;
          if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
            _tmpFirmwareVersion = null;
          } else {
            _tmpFirmwareVersion = _cursor.getInt(_cursorIndexOfFirmwareVersion);
          }
          _item_1.setFirmwareVersion(_tmpFirmwareVersion);
          // Nullable booleans keep three states: NULL stays null, 0 becomes false and any other
          // integer becomes true.
          final Boolean _tmpFlashIsOn;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsOn)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOn);
          }
          if (_tmp_1 == null) {
            _tmpFlashIsOn = null;
          } else {
            _tmpFlashIsOn = _tmp_1 != 0;
          }
          _item_1.setFlashIsOn(_tmpFlashIsOn);
          final Integer _tmpFlashPower;
          if (_cursor.isNull(_cursorIndexOfFlashPower)) {
            _tmpFlashPower = null;
          } else {
            _tmpFlashPower = _cursor.getInt(_cursorIndexOfFlashPower);
          }
          _item_1.setFlashPower(_tmpFlashPower);
          // Text columns pass through unchanged, with NULL kept as null.
          final String _tmpFlashType;
          if (_cursor.isNull(_cursorIndexOfFlashType)) {
            _tmpFlashType = null;
          } else {
            _tmpFlashType = _cursor.getString(_cursorIndexOfFlashType);
          }
          _item_1.setFlashUnitType(_tmpFlashType);
          final String _tmpInstanceId;
          if (_cursor.isNull(_cursorIndexOfInstanceId)) {
            _tmpInstanceId = null;
          } else {
            _tmpInstanceId = _cursor.getString(_cursorIndexOfInstanceId);
          }
          _item_1.setInstanceId(_tmpInstanceId);
          final Boolean _tmpHSSModeEnabled;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfHSSModeEnabled)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfHSSModeEnabled);
          }
          if (_tmp_2 == null) {
            _tmpHSSModeEnabled = null;
          } else {
            _tmpHSSModeEnabled = _tmp_2 != 0;
          }
          _item_1.setHSSModeEnabled(_tmpHSSModeEnabled);
          final Boolean _tmpIndependentFlashModeOn;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfIndependentFlashModeOn)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfIndependentFlashModeOn);
          }
          if (_tmp_3 == null) {
            _tmpIndependentFlashModeOn = null;
          } else {
            _tmpIndependentFlashModeOn = _tmp_3 != 0;
          }
          _item_1.setIndependentFlashEnabled(_tmpIndependentFlashModeOn);
          final Boolean _tmpIsOn;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfIsOn_1)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsOn_1);
          }
          if (_tmp_4 == null) {
            _tmpIsOn = null;
          } else {
            _tmpIsOn = _tmp_4 != 0;
          }
          _item_1.setOn(_tmpIsOn);
          final Boolean _tmpRepeaterModeEnabled;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfRepeaterModeEnabled)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfRepeaterModeEnabled);
          }
          if (_tmp_5 == null) {
            _tmpRepeaterModeEnabled = null;
          } else {
            _tmpRepeaterModeEnabled = _tmp_5 != 0;
          }
          _item_1.setRepeaterModeEnabled(_tmpRepeaterModeEnabled);
          final Boolean _tmpSlaveCellOn;
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfSlaveCellOn)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfSlaveCellOn);
          }
          if (_tmp_6 == null) {
            _tmpSlaveCellOn = null;
          } else {
            _tmpSlaveCellOn = _tmp_6 != 0;
          }
          _item_1.setSlaveCellOn(_tmpSlaveCellOn);
          final String _tmpLastOnModelMode;
          if (_cursor.isNull(_cursorIndexOfLastOnModelMode)) {
            _tmpLastOnModelMode = null;
          } else {
            _tmpLastOnModelMode = _cursor.getString(_cursorIndexOfLastOnModelMode);
          }
          _item_1.setLastOnModelMode(_tmpLastOnModelMode);
          final Integer _tmpMaximumFlashPower;
          if (_cursor.isNull(_cursorIndexOfMaximumFlashPower)) {
            _tmpMaximumFlashPower = null;
          } else {
            _tmpMaximumFlashPower = _cursor.getInt(_cursorIndexOfMaximumFlashPower);
          }
          _item_1.setMaximumFlashPower(_tmpMaximumFlashPower);
          final Integer _tmpMinimumFlashPower;
          if (_cursor.isNull(_cursorIndexOfMinimumFlashPower)) {
            _tmpMinimumFlashPower = null;
          } else {
            _tmpMinimumFlashPower = _cursor.getInt(_cursorIndexOfMinimumFlashPower);
          }
          _item_1.setMinimumFlashPower(_tmpMinimumFlashPower);
          final Integer _tmpMaximumModelPower;
          if (_cursor.isNull(_cursorIndexOfMaximumModelPower)) {
            _tmpMaximumModelPower = null;
          } else {
            _tmpMaximumModelPower = _cursor.getInt(_cursorIndexOfMaximumModelPower);
          }
          _item_1.setMaximumModelPower(_tmpMaximumModelPower);
          final Integer _tmpMinimumModelPower;
          if (_cursor.isNull(_cursorIndexOfMinimumModelPower)) {
            _tmpMinimumModelPower = null;
          } else {
            _tmpMinimumModelPower = _cursor.getInt(_cursorIndexOfMinimumModelPower);
          }
          _item_1.setMinimumModelPower(_tmpMinimumModelPower);
          final String _tmpMode;
          if (_cursor.isNull(_cursorIndexOfMode)) {
            _tmpMode = null;
          } else {
            _tmpMode = _cursor.getString(_cursorIndexOfMode);
          }
          _item_1.setMode(_tmpMode);
          final Integer _tmpModelingLightOffset;
          if (_cursor.isNull(_cursorIndexOfModelingLightOffset)) {
            _tmpModelingLightOffset = null;
          } else {
            _tmpModelingLightOffset = _cursor.getInt(_cursorIndexOfModelingLightOffset);
          }
          _item_1.setModelingLightOffset(_tmpModelingLightOffset);
          final Integer _tmpModelingLightPower;
          if (_cursor.isNull(_cursorIndexOfModelingLightPower)) {
            _tmpModelingLightPower = null;
          } else {
            _tmpModelingLightPower = _cursor.getInt(_cursorIndexOfModelingLightPower);
          }
          _item_1.setModelingLightPower(_tmpModelingLightPower);
          final String _tmpModelMode;
          if (_cursor.isNull(_cursorIndexOfModelMode)) {
            _tmpModelMode = null;
          } else {
            _tmpModelMode = _cursor.getString(_cursorIndexOfModelMode);
          }
          _item_1.setModelMode(_tmpModelMode);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _item_1.setName(_tmpName);
          final String _tmpRecycleIndicator;
          if (_cursor.isNull(_cursorIndexOfRecycleIndicator)) {
            _tmpRecycleIndicator = null;
          } else {
            _tmpRecycleIndicator = _cursor.getString(_cursorIndexOfRecycleIndicator);
          }
          _item_1.setRecycleIndicator(_tmpRecycleIndicator);
          final String _tmpRemoteFirmwareVersion;
          if (_cursor.isNull(_cursorIndexOfRemoteFirmwareVersion)) {
            _tmpRemoteFirmwareVersion = null;
          } else {
            _tmpRemoteFirmwareVersion = _cursor.getString(_cursorIndexOfRemoteFirmwareVersion);
          }
          _item_1.setRemoteFirmwareVersion(_tmpRemoteFirmwareVersion);
          final Integer _tmpT1Duration;
          if (_cursor.isNull(_cursorIndexOfT1Duration)) {
            _tmpT1Duration = null;
          } else {
            _tmpT1Duration = _cursor.getInt(_cursorIndexOfT1Duration);
          }
          _item_1.setT1Duration(_tmpT1Duration);
          final String _tmpTtlZone;
          if (_cursor.isNull(_cursorIndexOfTtlZone)) {
            _tmpTtlZone = null;
          } else {
            _tmpTtlZone = _cursor.getString(_cursorIndexOfTtlZone);
          }
          _item_1.setTtlZone(_tmpTtlZone);
          // The row id is read as a plain int and set last, separately from the constructor.
          _item_1.setId(_cursor.getInt(_cursorIndexOfId));
          // Adding to the shared list is what makes this flash unit appear in the caller's result
          // for that setup.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closing in finally also covers the early return when setup_id is missing.
      _cursor.close();
    }
  }
}
