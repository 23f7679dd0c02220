/*
 * Maps HubFlashUnit objects to and from rows of the hub_flash_unit table through Room's
 * RoomDatabase. Writes go through two adapters built once in the constructor: one runs INSERT OR
 * ABORT and the other runs UPDATE OR ABORT keyed by id. Both fill the same 28 data columns in one
 * fixed order. insert and update each wrap a single adapter call in its own transaction. The two
 * finders run parameterized SELECT * queries, resolve every column by name, and rebuild one
 * HubFlashUnit from the first row, or return null when nothing matches. Nullable Integer, String
 * and Boolean properties map to SQL NULL, and Booleans are stored as 1 or 0.
 */
package com.evriren.lighting.model;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Implements HubFlashUnitDao against one RoomDatabase. An instance holds no row data of its own,
 * only the database handle and the two write adapters, so every call reads or writes the database
 * directly.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HubFlashUnitDao_Impl implements HubFlashUnitDao {
    // Shared by every method: both adapters are bound to it, insert and update open transactions
    // on it, and both finders query it through DBUtil.
    private final RoomDatabase __db;

    // Holds the INSERT statement for one HubFlashUnit. Room's adapter compiles it from createQuery
    // and reuses the compiled statement across insert calls, rebinding every position each time.
    private final EntityInsertionAdapter<HubFlashUnit> __insertionAdapterOfHubFlashUnit;

    // Holds the UPDATE statement that rewrites a whole row matched by id; only update uses it.
    private final EntityDeletionOrUpdateAdapter<HubFlashUnit> __updateAdapterOfHubFlashUnit;

    // Builds both adapters up front, so the SQL text and the binding order stay fixed for the life
    // of this object. Every statement names hub_flash_unit and its listed columns, so the database
    // passed in needs that table with those columns or the first statement fails.
    public HubFlashUnitDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // createQuery supplies the SQL, and bind copies one object's properties into its
        // placeholders, position by position.
        this.__insertionAdapterOfHubFlashUnit = new EntityInsertionAdapter<HubFlashUnit>(__db) {
            @Override
            public String createQuery() {
                // The 29 column names and 29 placeholders line up one to one, so placeholder n
                // receives whatever bind writes at index n. nullif(?, 0) sends an id of 0 as NULL,
                // which lets SQLite choose the key if id is the table's integer primary key; any
                // nonzero id is inserted as given. OR ABORT makes a constraint conflict, such as a
                // duplicate id, fail the statement instead of replacing the existing row.
                return "INSERT OR ABORT INTO `hub_flash_unit` (`hub_mac_address`,`battery_status_description`,`channel`,`color_temperature`,`firmware_version`,`flash_is_on`,`flash_power`,`flash_unit_type`,`instance_id`,`is_hss_mode_enabled`,`is_independent_flash_enabled`,`is_on`,`is_repeater_mode_enabled`,`is_slave_cell_on`,`last_on_model_mode`,`maximum_flash_power`,`minimum_flash_power`,`maximum_model_power`,`minimum_model_power`,`mode`,`modeling_light_offset`,`modeling_light_power`,`model_mode`,`name`,`recycle_indicator`,`remote_firmware_version`,`t1_duration`,`ttl_zone`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HubFlashUnit value) {
                // Each nullable property follows one rule: a null getter result becomes SQL NULL
                // through bindNull, and anything else is bound with its own type. Without the
                // check, a null String would reach bindString, which on Android rejects null with
                // an IllegalArgumentException.
                if (value.getHubMACAddress() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getHubMACAddress());
                }
                if (value.getBatteryStatusDescription() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBatteryStatusDescription());
                }
                // Integer columns go through bindLong, so the boxed value is unboxed and widened;
                // for example, channel 3 is stored as the integer 3. The null test has to come
                // first, because unboxing a null Integer throws a NullPointerException.
                if (value.getChannel() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getChannel());
                }
                if (value.getColorTemperature() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getColorTemperature());
                }
                if (value.getFirmwareVersion() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getFirmwareVersion());
                }
                // Booleans pass through an Integer so that all three states survive: true binds 1,
                // false binds 0 and null binds NULL. getFlashIsOn is called twice, so the null
                // test and the value come from two separate reads of the property.
                final Integer _tmp;
                if (value.getFlashIsOn() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getFlashIsOn() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp);
                }
                if (value.getFlashPower() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getFlashPower());
                }
                if (value.getFlashUnitType() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getFlashUnitType());
                }
                if (value.getInstanceId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getInstanceId());
                }
                // Position 10 is is_hss_mode_enabled, the tenth entry in the column list. This
                // flag and the next four use the same 1, 0 or NULL mapping, and swapping any two
                // bind indices would silently store one flag in another flag's column.
                final Integer _tmp_1;
                if (value.isHSSModeEnabled() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.isHSSModeEnabled() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, _tmp_1);
                }
                final Integer _tmp_2;
                if (value.isIndependentFlashEnabled() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.isIndependentFlashEnabled() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmp_2);
                }
                final Integer _tmp_3;
                if (value.isOn() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = value.isOn() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, _tmp_3);
                }
                final Integer _tmp_4;
                if (value.isRepeaterModeEnabled() == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = value.isRepeaterModeEnabled() ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, _tmp_4);
                }
                final Integer _tmp_5;
                if (value.isSlaveCellOn() == null) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = value.isSlaveCellOn() ? 1 : 0;
                }
                if (_tmp_5 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _tmp_5);
                }
                // Position 15, last_on_model_mode, is stored as text exactly as the getter returns
                // it; nothing here normalises the value or checks its length.
                if (value.getLastOnModelMode() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getLastOnModelMode());
                }
                // Positions 16 to 19 hold the maximum and minimum flash power and the maximum and
                // minimum model power. Each is bound on its own, so nothing here checks that a
                // minimum is not above its maximum or that flash_power lies between them.
                if (value.getMaximumFlashPower() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, value.getMaximumFlashPower());
                }
                if (value.getMinimumFlashPower() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, value.getMinimumFlashPower());
                }
                if (value.getMaximumModelPower() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, value.getMaximumModelPower());
                }
                if (value.getMinimumModelPower() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, value.getMinimumModelPower());
                }
                // Position 20 (mode) and position 23 (model_mode) are separate text columns, each
                // bound from its own getter, so one can hold a value while the other is NULL.
                if (value.getMode() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getMode());
                }
                if (value.getModelingLightOffset() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindLong(21, value.getModelingLightOffset());
                }
                if (value.getModelingLightPower() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, value.getModelingLightPower());
                }
                if (value.getModelMode() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getModelMode());
                }
                if (value.getName() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getName());
                }
                if (value.getRecycleIndicator() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getRecycleIndicator());
                }
                if (value.getRemoteFirmwareVersion() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getRemoteFirmwareVersion());
                }
                // Position 27, t1_duration, is an Integer like the power values, so a null
                // duration is stored as NULL rather than 0.
                if (value.getT1Duration() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindLong(27, value.getT1Duration());
                }
                if (value.getTtlZone() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getTtlZone());
                }
                // id is bound with no null test and is never NULL at this point. The nullif in the
                // SQL is what turns 0 into NULL: an id of 0 is sent as NULL, and an id of 42 is
                // sent as 42.
                stmt.bindLong(29, value.getId());
            }
        };
        // Its bind fills the same 28 data positions as the insert adapter, then two more with the
        // id.
        this.__updateAdapterOfHubFlashUnit = new EntityDeletionOrUpdateAdapter<HubFlashUnit>(__db) {
            @Override
            public String createQuery() {
                // Rewrites every column of the row whose id equals the last placeholder, writing
                // NULL wherever a property is null, so an object with unset properties clears
                // those columns. Position 29 sets id and position 30 selects the row. Both get the
                // same value, so the key stays unchanged. OR ABORT makes a constraint conflict
                // fail the statement.
                return "UPDATE OR ABORT `hub_flash_unit` SET `hub_mac_address` = ?,`battery_status_description` = ?,`channel` = ?,`color_temperature` = ?,`firmware_version` = ?,`flash_is_on` = ?,`flash_power` = ?,`flash_unit_type` = ?,`instance_id` = ?,`is_hss_mode_enabled` = ?,`is_independent_flash_enabled` = ?,`is_on` = ?,`is_repeater_mode_enabled` = ?,`is_slave_cell_on` = ?,`last_on_model_mode` = ?,`maximum_flash_power` = ?,`minimum_flash_power` = ?,`maximum_model_power` = ?,`minimum_model_power` = ?,`mode` = ?,`modeling_light_offset` = ?,`modeling_light_power` = ?,`model_mode` = ?,`name` = ?,`recycle_indicator` = ?,`remote_firmware_version` = ?,`t1_duration` = ?,`ttl_zone` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HubFlashUnit value) {
                // The bind order below must match the SET list above. It is the same sequence as
                // the insert adapter's bind, so a new column needs the same position in both
                // adapters; the finders look columns up by name instead.
                if (value.getHubMACAddress() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getHubMACAddress());
                }
                if (value.getBatteryStatusDescription() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBatteryStatusDescription());
                }
                if (value.getChannel() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getChannel());
                }
                if (value.getColorTemperature() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getColorTemperature());
                }
                if (value.getFirmwareVersion() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getFirmwareVersion());
                }
                final Integer _tmp;
                if (value.getFlashIsOn() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getFlashIsOn() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp);
                }
                if (value.getFlashPower() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getFlashPower());
                }
                if (value.getFlashUnitType() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getFlashUnitType());
                }
                if (value.getInstanceId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getInstanceId());
                }
                // Positions 10 to 14 hold the five flags in SET-list order: is_hss_mode_enabled,
                // is_independent_flash_enabled, is_on, is_repeater_mode_enabled and
                // is_slave_cell_on.
                final Integer _tmp_1;
                if (value.isHSSModeEnabled() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.isHSSModeEnabled() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, _tmp_1);
                }
                final Integer _tmp_2;
                if (value.isIndependentFlashEnabled() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.isIndependentFlashEnabled() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmp_2);
                }
                final Integer _tmp_3;
                if (value.isOn() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = value.isOn() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, _tmp_3);
                }
                final Integer _tmp_4;
                if (value.isRepeaterModeEnabled() == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = value.isRepeaterModeEnabled() ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, _tmp_4);
                }
                final Integer _tmp_5;
                if (value.isSlaveCellOn() == null) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = value.isSlaveCellOn() ? 1 : 0;
                }
                if (_tmp_5 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _tmp_5);
                }
                if (value.getLastOnModelMode() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getLastOnModelMode());
                }
                if (value.getMaximumFlashPower() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, value.getMaximumFlashPower());
                }
                if (value.getMinimumFlashPower() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, value.getMinimumFlashPower());
                }
                if (value.getMaximumModelPower() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, value.getMaximumModelPower());
                }
                if (value.getMinimumModelPower() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, value.getMinimumModelPower());
                }
                if (value.getMode() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getMode());
                }
                if (value.getModelingLightOffset() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindLong(21, value.getModelingLightOffset());
                }
                if (value.getModelingLightPower() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, value.getModelingLightPower());
                }
                if (value.getModelMode() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getModelMode());
                }
                if (value.getName() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getName());
                }
                if (value.getRecycleIndicator() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getRecycleIndicator());
                }
                if (value.getRemoteFirmwareVersion() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getRemoteFirmwareVersion());
                }
                if (value.getT1Duration() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindLong(27, value.getT1Duration());
                }
                if (value.getTtlZone() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getTtlZone());
                }
                // With id 7, the statement runs as SET ... `id` = 7 WHERE `id` = 7. If no row has
                // id 7, the UPDATE changes nothing and raises no error.
                stmt.bindLong(29, value.getId());
                // Position 30 is the WHERE key. Unlike the insert, there is no nullif here, so an
                // id of 0 only matches a row whose stored id is 0.
                stmt.bindLong(30, value.getId());
            }
        };
    }

    // Inserts one unit and returns the rowid SQLite reports for the new row. The method does not
    // write that value back into the object, so a caller that needs the assigned id has to take it
    // from the return value.
    @Override
    public long insert(final HubFlashUnit hubFlashUnit) {
        // Room check that this blocking call is not made from inside a suspending transaction;
        // Room throws there instead of running the statement.
        __db.assertNotSuspendingTransaction();
        // The explicit transaction means a failure inside the adapter rolls back: endTransaction
        // in the finally block commits only if setTransactionSuccessful was reached.
        __db.beginTransaction();
        try {
            // Binds all 29 positions and executes once. A constraint conflict under OR ABORT
            // throws here, so the success mark below is skipped and nothing is committed.
            final long _result = __insertionAdapterOfHubFlashUnit.insertAndReturnId(hubFlashUnit);
            // Reached only after the insert returned, so the commit covers a row that was actually
            // written.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on both the success and the failure path; without it, the database would be
            // left inside an open transaction after an exception.
            __db.endTransaction();
        }
    }

    // Overwrites the stored row that has the argument's id. It returns nothing, so a caller cannot
    // tell whether any row matched.
    @Override
    public void update(final HubFlashUnit hubFlashUnit) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds all 30 positions and runs the UPDATE. It returns a count of changed
            // rows, which this method ignores, so an id that is not in the table does nothing and
            // reports nothing.
            __updateAdapterOfHubFlashUnit.handle(hubFlashUnit);
            // Same commit-or-rollback sequence as insert: an exception from handle skips this
            // line, and endTransaction then discards the change.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Looks up one unit by id. It returns a fully populated object, or null when no row has that
    // id.
    @Override
    public HubFlashUnit findByID(final int id) {
        // SELECT * takes the column set from the table itself. The lookups below then demand each
        // expected column by name, so extra columns are ignored and a missing one throws.
        final String _sql = "SELECT * FROM hub_flash_unit WHERE id = ?";
        // Takes a query object with one argument slot from Room's shared pool. It has to be
        // released, which the finally block does after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Argument positions start at 1, and the int id is widened to a long for binding.
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        // Runs the query on the calling thread. false tells DBUtil not to copy the cursor, and
        // null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved once, before any value is read. getColumnIndexOrThrow
            // throws an IllegalArgumentException if the result lacks any of these 29 columns, even
            // when no row matched.
            final int _cursorIndexOfHubMACAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "hub_mac_address");
            final int _cursorIndexOfBatteryStatusDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_status_description");
            final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
            final int _cursorIndexOfColorTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "color_temperature");
            final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_version");
            final int _cursorIndexOfFlashIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "flash_is_on");
            final int _cursorIndexOfFlashPower = CursorUtil.getColumnIndexOrThrow(_cursor, "flash_power");
            final int _cursorIndexOfFlashUnitType = CursorUtil.getColumnIndexOrThrow(_cursor, "flash_unit_type");
            final int _cursorIndexOfInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "instance_id");
            final int _cursorIndexOfHSSModeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hss_mode_enabled");
            final int _cursorIndexOfIndependentFlashEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_independent_flash_enabled");
            final int _cursorIndexOfIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_on");
            final int _cursorIndexOfRepeaterModeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_repeater_mode_enabled");
            final int _cursorIndexOfSlaveCellOn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_slave_cell_on");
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
            // Declared final and assigned on exactly one of the two branches below, so every path
            // either builds a unit or yields null.
            final HubFlashUnit _result;
            // Only the first row is read. When the query returns no rows, the method returns null
            // rather than throwing.
            if (_cursor.moveToFirst()) {
                final String _tmpHubMACAddress;
                // Text columns go through isNull first, so a NULL column comes back as Java null;
                // for example, a row whose hub_mac_address is NULL yields a unit whose MAC address
                // is null.
                if (_cursor.isNull(_cursorIndexOfHubMACAddress)) {
                    _tmpHubMACAddress = null;
                } else {
                    _tmpHubMACAddress = _cursor.getString(_cursorIndexOfHubMACAddress);
                }
                final String _tmpBatteryStatusDescription;
                if (_cursor.isNull(_cursorIndexOfBatteryStatusDescription)) {
                    _tmpBatteryStatusDescription = null;
                } else {
                    _tmpBatteryStatusDescription = _cursor.getString(_cursorIndexOfBatteryStatusDescription);
                }
                // The MAC address and battery description go to the constructor, and every other
                // property is applied by a setter afterwards. That is why these two columns are
                // read before the object exists.
                _result = new HubFlashUnit(_tmpHubMACAddress,_tmpBatteryStatusDescription);
                final Integer _tmpChannel;
                // Integer columns need the isNull test because getInt returns a primitive and has
                // no way to report NULL; without the test, a NULL channel could not come back as
                // null.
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
                // Flags are read in two steps: first the raw integer or null, then the conversion.
                // Any nonzero value becomes true, 0 becomes false and NULL stays null, so a stored
                // 2 would read back as true.
                final Boolean _tmpFlashIsOn;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfFlashIsOn)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfFlashIsOn);
                }
                if (_tmp == null) {
                    _tmpFlashIsOn = null;
                } else {
                    _tmpFlashIsOn = _tmp != 0;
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
                // is_hss_mode_enabled uses the same Integer-then-Boolean path, and so do the
                // remaining flags up to is_slave_cell_on.
                final Boolean _tmpHSSModeEnabled;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfHSSModeEnabled)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfHSSModeEnabled);
                }
                if (_tmp_1 == null) {
                    _tmpHSSModeEnabled = null;
                } else {
                    _tmpHSSModeEnabled = _tmp_1 != 0;
                }
                _result.setHSSModeEnabled(_tmpHSSModeEnabled);
                final Boolean _tmpIndependentFlashEnabled;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfIndependentFlashEnabled)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIndependentFlashEnabled);
                }
                if (_tmp_2 == null) {
                    _tmpIndependentFlashEnabled = null;
                } else {
                    _tmpIndependentFlashEnabled = _tmp_2 != 0;
                }
                _result.setIndependentFlashEnabled(_tmpIndependentFlashEnabled);
                final Boolean _tmpIsOn;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsOn)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsOn);
                }
                if (_tmp_3 == null) {
                    _tmpIsOn = null;
                } else {
                    _tmpIsOn = _tmp_3 != 0;
                }
                _result.setOn(_tmpIsOn);
                final Boolean _tmpRepeaterModeEnabled;
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfRepeaterModeEnabled)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfRepeaterModeEnabled);
                }
                if (_tmp_4 == null) {
                    _tmpRepeaterModeEnabled = null;
                } else {
                    _tmpRepeaterModeEnabled = _tmp_4 != 0;
                }
                _result.setRepeaterModeEnabled(_tmpRepeaterModeEnabled);
                final Boolean _tmpSlaveCellOn;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfSlaveCellOn)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfSlaveCellOn);
                }
                if (_tmp_5 == null) {
                    _tmpSlaveCellOn = null;
                } else {
                    _tmpSlaveCellOn = _tmp_5 != 0;
                }
                _result.setSlaveCellOn(_tmpSlaveCellOn);
                final String _tmpLastOnModelMode;
                if (_cursor.isNull(_cursorIndexOfLastOnModelMode)) {
                    _tmpLastOnModelMode = null;
                } else {
                    _tmpLastOnModelMode = _cursor.getString(_cursorIndexOfLastOnModelMode);
                }
                _result.setLastOnModelMode(_tmpLastOnModelMode);
                // The power limits come back exactly as stored; as on the write side, nothing
                // compares a minimum with its maximum.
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
                // id is set last and without an isNull test, unlike the other columns; it takes
                // whatever integer the row's id column holds.
                _result.setId(_cursor.getInt(_cursorIndexOfId));
            } else {
                // No matching row, so null is returned, and callers have to check for it before
                // use.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query object goes back to the pool. Both steps run
            // even if a column lookup above threw.
            _cursor.close();
            _statement.release();
        }
    }

    // Looks up a unit by the pair of instance id and hub MAC address. Nothing here assumes the
    // pair is unique: if several rows match, only the first one SQLite returns is used, and
    // without ORDER BY that choice is not fixed.
    @Override
    public HubFlashUnit findByInstanceIDAndMACAddress(final String instanceID, final String hubMACAddress) {
        // Two placeholders, filled in order: instance_id first, then hub_mac_address.
        final String _sql = "SELECT * FROM hub_flash_unit WHERE instance_id = ? AND hub_mac_address = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null argument is bound as SQL NULL. In SQL, "instance_id = NULL" is never true, so
        // passing null for either argument returns null even when rows hold NULL in that column.
        if (instanceID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, instanceID);
        }
        // Second of the two slots that acquire reserved above, matching the two placeholders in
        // the SQL.
        _argIndex = 2;
        if (hubMACAddress == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, hubMACAddress);
        }
        __db.assertNotSuspendingTransaction();
        // Same query call as findByID: no cursor copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfHubMACAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "hub_mac_address");
            final int _cursorIndexOfBatteryStatusDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_status_description");
            final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
            final int _cursorIndexOfColorTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "color_temperature");
            final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_version");
            final int _cursorIndexOfFlashIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "flash_is_on");
            final int _cursorIndexOfFlashPower = CursorUtil.getColumnIndexOrThrow(_cursor, "flash_power");
            final int _cursorIndexOfFlashUnitType = CursorUtil.getColumnIndexOrThrow(_cursor, "flash_unit_type");
            final int _cursorIndexOfInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "instance_id");
            final int _cursorIndexOfHSSModeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hss_mode_enabled");
            final int _cursorIndexOfIndependentFlashEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_independent_flash_enabled");
            final int _cursorIndexOfIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_on");
            final int _cursorIndexOfRepeaterModeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_repeater_mode_enabled");
            final int _cursorIndexOfSlaveCellOn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_slave_cell_on");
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
            final HubFlashUnit _result;
            // Only the first row is used, so any further rows with the same pair are never read.
            if (_cursor.moveToFirst()) {
                final String _tmpHubMACAddress;
                if (_cursor.isNull(_cursorIndexOfHubMACAddress)) {
                    _tmpHubMACAddress = null;
                } else {
                    _tmpHubMACAddress = _cursor.getString(_cursorIndexOfHubMACAddress);
                }
                final String _tmpBatteryStatusDescription;
                if (_cursor.isNull(_cursorIndexOfBatteryStatusDescription)) {
                    _tmpBatteryStatusDescription = null;
                } else {
                    _tmpBatteryStatusDescription = _cursor.getString(_cursorIndexOfBatteryStatusDescription);
                }
                // Same construction order as findByID: the two constructor arguments first, then
                // every other column through its setter.
                _result = new HubFlashUnit(_tmpHubMACAddress,_tmpBatteryStatusDescription);
                final Integer _tmpChannel;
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
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfFlashIsOn)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfFlashIsOn);
                }
                if (_tmp == null) {
                    _tmpFlashIsOn = null;
                } else {
                    _tmpFlashIsOn = _tmp != 0;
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
                final Boolean _tmpHSSModeEnabled;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfHSSModeEnabled)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfHSSModeEnabled);
                }
                if (_tmp_1 == null) {
                    _tmpHSSModeEnabled = null;
                } else {
                    _tmpHSSModeEnabled = _tmp_1 != 0;
                }
                _result.setHSSModeEnabled(_tmpHSSModeEnabled);
                final Boolean _tmpIndependentFlashEnabled;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfIndependentFlashEnabled)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIndependentFlashEnabled);
                }
                if (_tmp_2 == null) {
                    _tmpIndependentFlashEnabled = null;
                } else {
                    _tmpIndependentFlashEnabled = _tmp_2 != 0;
                }
                _result.setIndependentFlashEnabled(_tmpIndependentFlashEnabled);
                final Boolean _tmpIsOn;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsOn)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsOn);
                }
                if (_tmp_3 == null) {
                    _tmpIsOn = null;
                } else {
                    _tmpIsOn = _tmp_3 != 0;
                }
                _result.setOn(_tmpIsOn);
                final Boolean _tmpRepeaterModeEnabled;
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfRepeaterModeEnabled)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfRepeaterModeEnabled);
                }
                if (_tmp_4 == null) {
                    _tmpRepeaterModeEnabled = null;
                } else {
                    _tmpRepeaterModeEnabled = _tmp_4 != 0;
                }
                _result.setRepeaterModeEnabled(_tmpRepeaterModeEnabled);
                final Boolean _tmpSlaveCellOn;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfSlaveCellOn)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfSlaveCellOn);
                }
                if (_tmp_5 == null) {
                    _tmpSlaveCellOn = null;
                } else {
                    _tmpSlaveCellOn = _tmp_5 != 0;
                }
                _result.setSlaveCellOn(_tmpSlaveCellOn);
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
                // As in findByID, id is the last property set and is read without an isNull test.
                _result.setId(_cursor.getInt(_cursorIndexOfId));
            } else {
                _result = null;
            }
            // Either the unit built from the first matching row or null.
            return _result;
        } finally {
            // Same cleanup order as findByID: cursor first, then the pooled query object.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns an immutable empty list. Every conversion in this DAO, such as Boolean to 1 or 0, is
    // written out inline, so it depends on no type converter classes.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
