/*
 * Room data-access code for the device_home_data_v1 table, which stores DeviceBaseData snapshots.
 * Each write runs inside its own database transaction, so insertBatch and the deletes are
 * all-or-nothing. insertItem and insertBatch write rows through the insertion adapter built in the
 * constructor. deleteBySn and deleteAll reuse pooled statements created in the constructor.
 * findBySn maps the first matching row back into a DeviceBaseData, or returns null when no row
 * matches.
 */
package net.talritor.bluetticloud.ui.connect.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import net.talritor.bluetticloud.ui.connect.bean.DeviceBaseData;

@SuppressWarnings("unchecked")
public final class DeviceHomeDataV1Dao_Impl implements DeviceHomeDataV1Dao {
  /**
   * Database shared by every method; it supplies the transactions, statement compilation and
   * queries.
   */
  private final RoomDatabase __db;

  /**
   * Adapter used by both insert methods; it compiles the INSERT OR REPLACE statement and binds one
   * entity at a time.
   */
  private final EntityInsertionAdapter<DeviceBaseData> __insertionAdapterOfDeviceBaseData;

  /**
   * Pooled delete-by-serial statement; each use must acquire it and then release it, and the
   * release happens in the finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBySn;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DeviceHomeDataV1Dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The order of columns in createQuery must match the bind indexes below, because binding is
    // positional.
    this.__insertionAdapterOfDeviceBaseData = new EntityInsertionAdapter<DeviceBaseData>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that hits a uniqueness conflict overwrites the stored row instead
        // of failing the insert.
        return "INSERT OR REPLACE INTO `device_home_data_v1` (`last_update_time`,`device_model`,`protocol_ver`,`device_sn`,`hmi1Ver`,`hmi2Ver`,`pv_power`,`grid_power_chg`,`ac_power`,`dc_power`,`grid_power_feedback`,`grid_power`,`total_soc`,`icon_pv`,`icon_grid`,`pv_to_battery`,`grid_to_battery`,`ac_load`,`dc_load`,`battery_to_grid`,`grid_to_load`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceBaseData value) {
        stmt.bindLong(1, value.getLastUpdateTime());
        // Only the two String fields, model and serial, get a null check; every other field is a
        // primitive and is bound directly.
        if (value.getDeviceModel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceModel());
        }
        stmt.bindLong(3, value.getProtocolVer());
        if (value.getDeviceSN() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceSN());
        }
        stmt.bindLong(5, value.getHmi1Ver());
        stmt.bindLong(6, value.getHmi2Ver());
        // The getter names and column names differ here, so the binds map pvChargingPower to
        // pv_power, gridChargingPower to grid_power_chg, acLoadPower to ac_power and dcLoadPower
        // to dc_power.
        stmt.bindLong(7, value.getPvChargingPower());
        stmt.bindLong(8, value.getGridChargingPower());
        stmt.bindLong(9, value.getAcLoadPower());
        stmt.bindLong(10, value.getDcLoadPower());
        stmt.bindLong(11, value.getFeedBackPower());
        // totalPVPower is written to the grid_power column as a double; findBySn reads it back
        // from that same column with getFloat.
        stmt.bindDouble(12, value.getTotalPVPower());
        stmt.bindLong(13, value.getBatterySOC());
        stmt.bindLong(14, value.getPvIconDisplay());
        stmt.bindLong(15, value.getGridIconDisplay());
        stmt.bindLong(16, value.getPv2BatteryEnergyLine());
        stmt.bindLong(17, value.getGrid2BatteryEnergyLine());
        // The energy-line fields map battery2AC to ac_load and battery2DC to dc_load; the other
        // line fields use their own *_to_* columns.
        stmt.bindLong(18, value.getBattery2ACEnergyLine());
        stmt.bindLong(19, value.getBattery2DCEnergyLine());
        stmt.bindLong(20, value.getBattery2GridEnergyLine());
        stmt.bindLong(21, value.getGrid2LoadEnergyLine());
      }
    };
    this.__preparedStmtOfDeleteBySn = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM device_home_data_v1 where device_sn = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM device_home_data_v1";
        return _query;
      }
    };
  }

  @Override
  public void insertItem(final DeviceBaseData item) {
    // This check makes Room throw if the call is made inside a coroutine-suspending transaction,
    // where this blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceBaseData.insert(item);
      // The transaction is marked successful only after the insert returns, so an exception leaves
      // it unmarked and endTransaction rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBatch(final List<DeviceBaseData> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes into one transaction: if any element fails, none of the rows from this
      // call are kept.
      __insertionAdapterOfDeviceBaseData.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBySn(final String sn) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySn.acquire();
    int _argIndex = 1;
    // A null serial binds SQL NULL; because "= NULL" is never true in SQLite, the delete then
    // removes no rows.
    if (sn == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sn);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, so the pooled statement goes
      // back to the pool even when the delete throws.
      __preparedStmtOfDeleteBySn.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, execute and release pattern as deleteBySn, but with no arguments, so every row
    // in the table is removed.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public DeviceBaseData findBySn(final String sn) {
    final String _sql = "SELECT * FROM device_home_data_v1 WHERE device_sn = ?";
    // Acquires a pooled query object with room for one bind argument, the serial.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sn);
    }
    __db.assertNotSuspendingTransaction();
    // The false argument asks DBUtil not to copy the cursor into memory, and the null means no
    // cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if the table schema lacks a column, so a renamed column fails
      // here, before any row is read.
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "device_model");
      final int _cursorIndexOfProtocolVer = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol_ver");
      final int _cursorIndexOfDeviceSN = CursorUtil.getColumnIndexOrThrow(_cursor, "device_sn");
      final int _cursorIndexOfHmi1Ver = CursorUtil.getColumnIndexOrThrow(_cursor, "hmi1Ver");
      final int _cursorIndexOfHmi2Ver = CursorUtil.getColumnIndexOrThrow(_cursor, "hmi2Ver");
      final int _cursorIndexOfPvChargingPower = CursorUtil.getColumnIndexOrThrow(_cursor, "pv_power");
      final int _cursorIndexOfGridChargingPower = CursorUtil.getColumnIndexOrThrow(_cursor, "grid_power_chg");
      final int _cursorIndexOfAcLoadPower = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_power");
      final int _cursorIndexOfDcLoadPower = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_power");
      final int _cursorIndexOfFeedBackPower = CursorUtil.getColumnIndexOrThrow(_cursor, "grid_power_feedback");
      // The index for totalPVPower is taken from grid_power, which matches the column the
      // insertion adapter writes it to.
      final int _cursorIndexOfTotalPVPower = CursorUtil.getColumnIndexOrThrow(_cursor, "grid_power");
      final int _cursorIndexOfBatterySOC = CursorUtil.getColumnIndexOrThrow(_cursor, "total_soc");
      final int _cursorIndexOfPvIconDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_pv");
      final int _cursorIndexOfGridIconDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_grid");
      final int _cursorIndexOfPv2BatteryEnergyLine = CursorUtil.getColumnIndexOrThrow(_cursor, "pv_to_battery");
      final int _cursorIndexOfGrid2BatteryEnergyLine = CursorUtil.getColumnIndexOrThrow(_cursor, "grid_to_battery");
      final int _cursorIndexOfBattery2ACEnergyLine = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_load");
      final int _cursorIndexOfBattery2DCEnergyLine = CursorUtil.getColumnIndexOrThrow(_cursor, "dc_load");
      final int _cursorIndexOfBattery2GridEnergyLine = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_to_grid");
      final int _cursorIndexOfGrid2LoadEnergyLine = CursorUtil.getColumnIndexOrThrow(_cursor, "grid_to_load");
      final DeviceBaseData _result;
      // Only the first row is read. For example, sn "A1" with one stored row returns that row, a
      // sn with no row returns null, and any extra matching rows are ignored.
      if (_cursor.moveToFirst()) {
        _result = new DeviceBaseData();
        _result.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
        if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
          _result.setDeviceModel(null);
        } else {
          _result.setDeviceModel(_cursor.getString(_cursorIndexOfDeviceModel));
        }
        // Integer fields are read with getInt, and lastUpdateTime is read with getLong, matching
        // the bindLong used for it on insert.
        _result.setProtocolVer(_cursor.getInt(_cursorIndexOfProtocolVer));
        if (_cursor.isNull(_cursorIndexOfDeviceSN)) {
          _result.setDeviceSN(null);
        } else {
          _result.setDeviceSN(_cursor.getString(_cursorIndexOfDeviceSN));
        }
        _result.setHmi1Ver(_cursor.getInt(_cursorIndexOfHmi1Ver));
        _result.setHmi2Ver(_cursor.getInt(_cursorIndexOfHmi2Ver));
        _result.setPvChargingPower(_cursor.getInt(_cursorIndexOfPvChargingPower));
        _result.setGridChargingPower(_cursor.getInt(_cursorIndexOfGridChargingPower));
        _result.setAcLoadPower(_cursor.getInt(_cursorIndexOfAcLoadPower));
        _result.setDcLoadPower(_cursor.getInt(_cursorIndexOfDcLoadPower));
        _result.setFeedBackPower(_cursor.getInt(_cursorIndexOfFeedBackPower));
        _result.setTotalPVPower(_cursor.getFloat(_cursorIndexOfTotalPVPower));
        _result.setBatterySOC(_cursor.getInt(_cursorIndexOfBatterySOC));
        _result.setPvIconDisplay(_cursor.getInt(_cursorIndexOfPvIconDisplay));
        _result.setGridIconDisplay(_cursor.getInt(_cursorIndexOfGridIconDisplay));
        _result.setPv2BatteryEnergyLine(_cursor.getInt(_cursorIndexOfPv2BatteryEnergyLine));
        _result.setGrid2BatteryEnergyLine(_cursor.getInt(_cursorIndexOfGrid2BatteryEnergyLine));
        _result.setBattery2ACEnergyLine(_cursor.getInt(_cursorIndexOfBattery2ACEnergyLine));
        _result.setBattery2DCEnergyLine(_cursor.getInt(_cursorIndexOfBattery2DCEnergyLine));
        _result.setBattery2GridEnergyLine(_cursor.getInt(_cursorIndexOfBattery2GridEnergyLine));
        _result.setGrid2LoadEnergyLine(_cursor.getInt(_cursorIndexOfGrid2LoadEnergyLine));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are released on every path, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every mapped field is a primitive or a String, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
