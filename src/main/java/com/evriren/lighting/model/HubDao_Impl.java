/*
 * Implements HubDao over Room: three statement adapters built in the constructor write Hub rows,
 * and three queries read them back through one cursor helper. insert, update and delete each run
 * their adapter inside a transaction that commits only if the statement finishes without throwing.
 * observeAllPaired wraps the read in LiveData that reruns whenever the hub table changes, while
 * getAllPaired and findByAddress run once on the calling thread. Every read goes through
 * __readHubs, which finds columns by name, so the column order of SELECT * does not matter.
 */
package com.evriren.lighting.model;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed DAO for paired hubs. A hub's MAC address is the key of its row, in the column
 * address; every other column takes the name of the Hub property it stores.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HubDao_Impl implements HubDao {
  // Owns the connection and the transactions that every method here opens and ends.
  private final RoomDatabase __db;

  // Runs the INSERT OR REPLACE statement for insert().
  private final EntityInsertionAdapter<Hub> __insertionAdapterOfHub;

  // Runs the DELETE keyed on address for delete().
  private final EntityDeletionOrUpdateAdapter<Hub> __deletionAdapterOfHub;

  // Runs the UPDATE keyed on address for update().
  private final EntityDeletionOrUpdateAdapter<Hub> __updateAdapterOfHub;

  public HubDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHub = new EntityInsertionAdapter<Hub>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: pairing a hub again overwrites the row stored under its address.
        return "INSERT OR REPLACE INTO `hub` (`batteryLevel`,`batteryState`,`firmwareVersion`,`frequency`,`isPaired`,`address`,`modelNumber`,`name`,`serialNumber`,`status`,`ttlModeEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Hub value) {
        // Each nullable property binds SQL NULL when absent; parameter numbers follow the column
        // list in createQuery, so adding a column means changing both the query and these indices.
        if (value.getBatteryLevel() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getBatteryLevel());
        }
        if (value.getBatteryState() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getBatteryState());
        }
        if (value.getFirmwareVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirmwareVersion());
        }
        if (value.getFrequency() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getFrequency());
        }
        // isPaired is a plain boolean, stored as 1 or 0.
        stmt.bindLong(5, value.isPaired() ? 1 : 0);
        // The address has no null branch, unlike the other text columns, so a Hub being written
        // must carry one.
        stmt.bindString(6, value.getMacAddress());
        if (value.getModelNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getModelNumber());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getSerialNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSerialNumber());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getStatus());
        }
        if (value.getTtlModeEnabled() == null) {
          stmt.bindNull(11);
        } else {
          // A Boolean property maps to 1, 0 or NULL, so all three states survive a write and a
          // read.
          stmt.bindLong(11, value.getTtlModeEnabled() ? 1 : 0);
        }
      }
    };
    this.__deletionAdapterOfHub = new EntityDeletionOrUpdateAdapter<Hub>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `hub` WHERE `address` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Hub value) {
        // Only the key is bound, so every other field of the passed Hub is ignored when deleting.
        stmt.bindString(1, value.getMacAddress());
      }
    };
    this.__updateAdapterOfHub = new EntityDeletionOrUpdateAdapter<Hub>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure throw, which leaves the transaction in update()
        // uncommitted; address is both set and matched, so the key of an existing row is rewritten
        // to itself.
        return "UPDATE OR ABORT `hub` SET `batteryLevel` = ?,`batteryState` = ?,`firmwareVersion` = ?,`frequency` = ?,`isPaired` = ?,`address` = ?,`modelNumber` = ?,`name` = ?,`serialNumber` = ?,`status` = ?,`ttlModeEnabled` = ? WHERE `address` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Hub value) {
        if (value.getBatteryLevel() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getBatteryLevel());
        }
        if (value.getBatteryState() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getBatteryState());
        }
        if (value.getFirmwareVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirmwareVersion());
        }
        if (value.getFrequency() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getFrequency());
        }
        stmt.bindLong(5, value.isPaired() ? 1 : 0);
        stmt.bindString(6, value.getMacAddress());
        if (value.getModelNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getModelNumber());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getSerialNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSerialNumber());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getStatus());
        }
        if (value.getTtlModeEnabled() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getTtlModeEnabled() ? 1 : 0);
        }
        // Parameter 12 is the WHERE key, the same address already bound as parameter 6.
        stmt.bindString(12, value.getMacAddress());
      }
    };
  }

  @Override
  public void insert(final Hub hub) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHub.insert(hub);
      // Marks the work for commit; if the insert throws, this is skipped and endTransaction rolls
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Hub hub) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows that handle returns is dropped, so updating a hub with no stored
      // row does nothing and reports nothing.
      __updateAdapterOfHub.handle(hub);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Hub hub) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with update, deleting an address that has no row changes nothing and raises no error.
      __deletionAdapterOfHub.handle(hub);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Hub>> observeAllPaired() {
    // No WHERE clause: every row comes back, whatever its isPaired value.
    final String _sql = "SELECT * FROM hub";
    // Takes a statement from Room's pool; 0 is the number of bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the hub table; false means the query is not wrapped in a transaction, and the
    // callable reruns each time the table is invalidated while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"hub"}, false, new Callable<List<Hub>>() {
      @Override
      public List<Hub> call() throws Exception {
        return __readHubs(DBUtil.query(__db, _statement, false, null));
      }

      @Override
      protected void finalize() {
        // The pooled statement is released only when the callable is collected, since the LiveData
        // may rerun it many times.
        _statement.release();
      }
    });
  }

  @Override
  public List<Hub> getAllPaired() {
    // Same rows as observeAllPaired, but read once on the calling thread.
    final String _sql = "SELECT * FROM hub";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    try {
      return __readHubs(DBUtil.query(__db, _statement, false, null));
    } finally {
      // The statement goes back to the pool even when reading fails.
      _statement.release();
    }
  }

  @Override
  public Hub findByAddress(final String address) {
    final String _sql = "SELECT * FROM hub WHERE address = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null address binds NULL, and address = NULL matches no row in SQL, so the method then
    // returns null.
    if (address == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, address);
    }
    __db.assertNotSuspendingTransaction();
    try {
      final List<Hub> _hubs = __readHubs(DBUtil.query(__db, _statement, false, null));
      // Returns the first row; an empty result gives null rather than throwing.
      return _hubs.isEmpty() ? null : _hubs.get(0);
    } finally {
      _statement.release();
    }
  }

  /**
   * Reads every row of the cursor into a Hub, then closes the cursor.
   */
  private List<Hub> __readHubs(final Cursor _cursor) {
    try {
      // Each index is looked up by name once per cursor; a column missing from the result throws
      // instead of reading the wrong field.
      final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
      final int _cursorIndexOfBatteryState = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryState");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
      final int _cursorIndexOfIsPaired = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaired");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfModelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "modelNumber");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTtlModeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "ttlModeEnabled");
      // getCount only sizes the list up front; the loop is what fills it.
      final List<Hub> _result = new ArrayList<Hub>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Hub _item;
        final Integer _tmpBatteryLevel;
        if (_cursor.isNull(_cursorIndexOfBatteryLevel)) {
          _tmpBatteryLevel = null;
        } else {
          _tmpBatteryLevel = _cursor.getInt(_cursorIndexOfBatteryLevel);
        }
        final Integer _tmpBatteryState;
        if (_cursor.isNull(_cursorIndexOfBatteryState)) {
          _tmpBatteryState = null;
        } else {
          _tmpBatteryState = _cursor.getInt(_cursorIndexOfBatteryState);
        }
        final String _tmpFirmwareVersion;
        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
          _tmpFirmwareVersion = null;
        } else {
          _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
        }
        final Integer _tmpFrequency;
        if (_cursor.isNull(_cursorIndexOfFrequency)) {
          _tmpFrequency = null;
        } else {
          _tmpFrequency = _cursor.getInt(_cursorIndexOfFrequency);
        }
        // Read without a null check, matching the bind side, which always writes 1 or 0 here.
        final boolean _tmpIsPaired = _cursor.getInt(_cursorIndexOfIsPaired) != 0;
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpModelNumber;
        if (_cursor.isNull(_cursorIndexOfModelNumber)) {
          _tmpModelNumber = null;
        } else {
          _tmpModelNumber = _cursor.getString(_cursorIndexOfModelNumber);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpSerialNumber;
        if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
          _tmpSerialNumber = null;
        } else {
          _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        }
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Boolean _tmpTtlModeEnabled;
        final Integer _tmpTtlModeEnabledValue;
        if (_cursor.isNull(_cursorIndexOfTtlModeEnabled)) {
          _tmpTtlModeEnabledValue = null;
        } else {
          _tmpTtlModeEnabledValue = _cursor.getInt(_cursorIndexOfTtlModeEnabled);
        }
        // Nonzero reads as true, so a stored 1 gives true, 0 gives false and NULL stays null.
        _tmpTtlModeEnabled = _tmpTtlModeEnabledValue == null ? null : _tmpTtlModeEnabledValue != 0;
        // Arguments follow the same order as the INSERT column list, from batteryLevel through
        // ttlModeEnabled.
        _item = new Hub(_tmpBatteryLevel, _tmpBatteryState, _tmpFirmwareVersion, _tmpFrequency, _tmpIsPaired, _tmpAddress, _tmpModelNumber, _tmpName, _tmpSerialNumber, _tmpStatus, _tmpTtlModeEnabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally, so a failure while mapping still frees the cursor.
      _cursor.close();
    }
  }
}
