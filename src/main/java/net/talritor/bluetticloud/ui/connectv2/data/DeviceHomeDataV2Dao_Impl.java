/*
 * Stores DeviceHomeData objects in the SQLite table device_home_data_v2 through Room and reads
 * them back. The constructor builds three reusable statements from one RoomDatabase: an
 * insert-or-replace adapter and two delete statements. Each write method runs its statement inside
 * a transaction begun and ended on that database. Pooled statements are acquired before use and
 * released in a finally block. findBySn maps at most the first matching row onto a new
 * DeviceHomeData and returns null when no row matches.
 */
package net.talritor.bluetticloud.ui.connectv2.data;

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

import net.talritor.bluetticloud.ui.connectv2.bean.DeviceHomeData;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceHomeDataV2Dao_Impl implements DeviceHomeDataV2Dao {
  // Every statement below is compiled against this database, and each write method opens its
  // transaction on it.
  private final RoomDatabase __db;

  // Built once and reused for every insert. OR REPLACE means a row that conflicts on a unique or
  // primary key is deleted and the new row written in its place.
  private final EntityInsertionAdapter<DeviceHomeData> __insertionAdapterOfDeviceHomeData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBySn;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DeviceHomeDataV2Dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceHomeData = new EntityInsertionAdapter<DeviceHomeData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL while any other id is kept. For example, id 0 is
        // stored as NULL and id 7 is stored as 7.
        return "INSERT OR REPLACE INTO `device_home_data_v2` (`id`,`last_update_time`,`pack_total_volt`,`pack_total_current`,`pack_total_soc`,`pack_charging_status`,`pack_chg_full_time`,`pack_dsg_empty_time`,`device_model`,`device_sn`,`inv_number`,`inv_power_type`,`total_dc_power`,`total_ac_power`,`total_pv_power`,`total_grid_power`,`total_inv_power`,`total_dc_energy`,`total_ac_energy`,`total_pv_energy`,`total_grid_chg_energy`,`total_feedback_energy`,`chg_mode`,`inv_working_status`,`pvToAcEnergy`,`selfSufficiencyRate`,`pvToAcPower`,`packDsgEnergyTotal`,`rateVoltage`,`rateFrequency`,`modbusAddr`,`mqttTopic`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceHomeData value) {
        // Each bind index must match the position of its column in the INSERT column list above.
        // Adding or moving a column without shifting these indexes writes values into the wrong
        // columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLastUpdateTime());
        // Voltage is written with bindDouble but read back with getFloat in findBySn, so stored
        // values return at float precision.
        stmt.bindDouble(3, value.getPackTotalVoltage());
        stmt.bindDouble(4, value.getPackTotalCurrent());
        stmt.bindLong(5, value.getPackTotalSoc());
        stmt.bindLong(6, value.getPackChargingStatus());
        stmt.bindLong(7, value.getPackChgFullTime());
        stmt.bindLong(8, value.getPackDsgEmptyTime());
        // The three nullable string columns (model, SN, MQTT topic) go through bindNull, because
        // bindString does not accept a null value.
        if (value.getDeviceModel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDeviceModel());
        }
        if (value.getDeviceSN() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDeviceSN());
        }
        stmt.bindLong(11, value.getInvNumber());
        stmt.bindLong(12, value.getInvPowerType());
        // Power totals are bound as longs here and read back with getLong, so their integer values
        // survive a round trip unchanged.
        stmt.bindLong(13, value.getTotalDCPower());
        stmt.bindLong(14, value.getTotalACPower());
        stmt.bindLong(15, value.getTotalPVPower());
        stmt.bindLong(16, value.getTotalGridPower());
        stmt.bindLong(17, value.getTotalInvPower());
        stmt.bindDouble(18, value.getTotalDCEnergy());
        stmt.bindDouble(19, value.getTotalACEnergy());
        stmt.bindDouble(20, value.getTotalPVChargingEnergy());
        stmt.bindDouble(21, value.getTotalGridChargingEnergy());
        stmt.bindDouble(22, value.getTotalFeedbackEnergy());
        stmt.bindLong(23, value.getChargingMode());
        stmt.bindLong(24, value.getInvWorkingStatus());
        stmt.bindDouble(25, value.getPvToAcEnergy());
        stmt.bindLong(26, value.getSelfSufficiencyRate());
        stmt.bindLong(27, value.getPvToAcPower());
        stmt.bindDouble(28, value.getPackDsgEnergyTotal());
        stmt.bindLong(29, value.getRateVoltage());
        stmt.bindLong(30, value.getRateFrequency());
        stmt.bindLong(31, value.getModbusAddr());
        if (value.getMqttTopic() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getMqttTopic());
        }
      }
    };
    // A shared statement is compiled lazily and handed out through acquire; concurrent callers get
    // a separate statement instead of waiting.
    this.__preparedStmtOfDeleteBySn = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM device_home_data_v2 where device_sn = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM device_home_data_v2";
        return _query;
      }
    };
  }

  @Override
  public void insertItem(final DeviceHomeData item) {
    // Room's guard against running this blocking call inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert atomic. If the adapter throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceHomeData.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBatch(final List<DeviceHomeData> list) {
    // The whole list is written in one transaction, so a failure on any element rolls back every
    // element. An empty list commits without writing anything.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is bound with the same compiled statement, so each one follows the same
      // replace-on-conflict rule as insertItem.
      __insertionAdapterOfDeviceHomeData.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBySn(final String sn) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts. It is released in the finally block
    // after endTransaction, so it returns to reuse even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySn.acquire();
    int _argIndex = 1;
    // A null sn binds SQL NULL. Because device_sn = NULL is never true in SQL, that call deletes
    // no rows, including rows whose serial number was stored as NULL.
    if (sn == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sn);
    }
    __db.beginTransaction();
    try {
      // The number of affected rows is discarded, so callers cannot tell whether anything matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBySn.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // With no WHERE clause this removes every row in the table while leaving the table itself in
      // place.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public DeviceHomeData findBySn(final String sn) {
    final String _sql = "SELECT * FROM device_home_data_v2 WHERE device_sn = ?";
    // Takes a pooled query object sized for one argument. It must be released afterwards, which
    // the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in deleteBySn, a null sn binds NULL and can never match any row, so the method then
    // returns null.
    if (sn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sn);
    }
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory, and null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before any row is read. getColumnIndexOrThrow
      // throws if the table lacks a named column, for instance after a schema change.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
      final int _cursorIndexOfPackTotalVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "pack_total_volt");
      final int _cursorIndexOfPackTotalCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "pack_total_current");
      final int _cursorIndexOfPackTotalSoc = CursorUtil.getColumnIndexOrThrow(_cursor, "pack_total_soc");
      final int _cursorIndexOfPackChargingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pack_charging_status");
      final int _cursorIndexOfPackChgFullTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pack_chg_full_time");
      final int _cursorIndexOfPackDsgEmptyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pack_dsg_empty_time");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "device_model");
      final int _cursorIndexOfDeviceSN = CursorUtil.getColumnIndexOrThrow(_cursor, "device_sn");
      final int _cursorIndexOfInvNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "inv_number");
      final int _cursorIndexOfInvPowerType = CursorUtil.getColumnIndexOrThrow(_cursor, "inv_power_type");
      final int _cursorIndexOfTotalDCPower = CursorUtil.getColumnIndexOrThrow(_cursor, "total_dc_power");
      final int _cursorIndexOfTotalACPower = CursorUtil.getColumnIndexOrThrow(_cursor, "total_ac_power");
      final int _cursorIndexOfTotalPVPower = CursorUtil.getColumnIndexOrThrow(_cursor, "total_pv_power");
      final int _cursorIndexOfTotalGridPower = CursorUtil.getColumnIndexOrThrow(_cursor, "total_grid_power");
      final int _cursorIndexOfTotalInvPower = CursorUtil.getColumnIndexOrThrow(_cursor, "total_inv_power");
      final int _cursorIndexOfTotalDCEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "total_dc_energy");
      final int _cursorIndexOfTotalACEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "total_ac_energy");
      final int _cursorIndexOfTotalPVChargingEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "total_pv_energy");
      final int _cursorIndexOfTotalGridChargingEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "total_grid_chg_energy");
      final int _cursorIndexOfTotalFeedbackEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "total_feedback_energy");
      final int _cursorIndexOfChargingMode = CursorUtil.getColumnIndexOrThrow(_cursor, "chg_mode");
      final int _cursorIndexOfInvWorkingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "inv_working_status");
      final int _cursorIndexOfPvToAcEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "pvToAcEnergy");
      final int _cursorIndexOfSelfSufficiencyRate = CursorUtil.getColumnIndexOrThrow(_cursor, "selfSufficiencyRate");
      final int _cursorIndexOfPvToAcPower = CursorUtil.getColumnIndexOrThrow(_cursor, "pvToAcPower");
      final int _cursorIndexOfPackDsgEnergyTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "packDsgEnergyTotal");
      final int _cursorIndexOfRateVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "rateVoltage");
      final int _cursorIndexOfRateFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "rateFrequency");
      final int _cursorIndexOfModbusAddr = CursorUtil.getColumnIndexOrThrow(_cursor, "modbusAddr");
      final int _cursorIndexOfMqttTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "mqttTopic");
      final DeviceHomeData _result;
      // Only the first row is mapped. If several rows share one serial number, the rest are
      // ignored, and an empty result yields null rather than an empty object.
      if (_cursor.moveToFirst()) {
        _result = new DeviceHomeData();
        // Non-null numeric columns are read straight from the cursor without isNull checks. A NULL
        // stored in one of them is read as 0 by the platform cursor.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
        // Columns written with bindDouble are narrowed to float here. For example, 52.345678901 is
        // returned as roughly 52.345680.
        _result.setPackTotalVoltage(_cursor.getFloat(_cursorIndexOfPackTotalVoltage));
        _result.setPackTotalCurrent(_cursor.getFloat(_cursorIndexOfPackTotalCurrent));
        _result.setPackTotalSoc(_cursor.getInt(_cursorIndexOfPackTotalSoc));
        _result.setPackChargingStatus(_cursor.getInt(_cursorIndexOfPackChargingStatus));
        _result.setPackChgFullTime(_cursor.getInt(_cursorIndexOfPackChgFullTime));
        _result.setPackDsgEmptyTime(_cursor.getInt(_cursorIndexOfPackDsgEmptyTime));
        // String columns check isNull first so a stored NULL maps back to a Java null instead of a
        // string.
        _result.setDeviceModel(_cursor.isNull(_cursorIndexOfDeviceModel) ? null : _cursor.getString(_cursorIndexOfDeviceModel));
        _result.setDeviceSN(_cursor.isNull(_cursorIndexOfDeviceSN) ? null : _cursor.getString(_cursorIndexOfDeviceSN));
        _result.setInvNumber(_cursor.getInt(_cursorIndexOfInvNumber));
        _result.setInvPowerType(_cursor.getInt(_cursorIndexOfInvPowerType));
        _result.setTotalDCPower(_cursor.getLong(_cursorIndexOfTotalDCPower));
        _result.setTotalACPower(_cursor.getLong(_cursorIndexOfTotalACPower));
        _result.setTotalPVPower(_cursor.getLong(_cursorIndexOfTotalPVPower));
        _result.setTotalGridPower(_cursor.getLong(_cursorIndexOfTotalGridPower));
        _result.setTotalInvPower(_cursor.getLong(_cursorIndexOfTotalInvPower));
        _result.setTotalDCEnergy(_cursor.getFloat(_cursorIndexOfTotalDCEnergy));
        _result.setTotalACEnergy(_cursor.getFloat(_cursorIndexOfTotalACEnergy));
        _result.setTotalPVChargingEnergy(_cursor.getFloat(_cursorIndexOfTotalPVChargingEnergy));
        _result.setTotalGridChargingEnergy(_cursor.getFloat(_cursorIndexOfTotalGridChargingEnergy));
        _result.setTotalFeedbackEnergy(_cursor.getFloat(_cursorIndexOfTotalFeedbackEnergy));
        _result.setChargingMode(_cursor.getInt(_cursorIndexOfChargingMode));
        _result.setInvWorkingStatus(_cursor.getInt(_cursorIndexOfInvWorkingStatus));
        _result.setPvToAcEnergy(_cursor.getFloat(_cursorIndexOfPvToAcEnergy));
        _result.setSelfSufficiencyRate(_cursor.getInt(_cursorIndexOfSelfSufficiencyRate));
        // pvToAcPower was bound with bindLong and is read with getLong, unlike the float energy
        // columns next to it.
        _result.setPvToAcPower(_cursor.getLong(_cursorIndexOfPvToAcPower));
        _result.setPackDsgEnergyTotal(_cursor.getFloat(_cursorIndexOfPackDsgEnergyTotal));
        _result.setRateVoltage(_cursor.getInt(_cursorIndexOfRateVoltage));
        _result.setRateFrequency(_cursor.getInt(_cursorIndexOfRateFrequency));
        _result.setModbusAddr(_cursor.getInt(_cursorIndexOfModbusAddr));
        // The MQTT topic is the last column in the list and, like the model and SN, can round-trip
        // as null.
        _result.setMqttTopic(_cursor.isNull(_cursorIndexOfMqttTopic) ? null : _cursor.getString(_cursorIndexOfMqttTopic));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if mapping throws: the cursor is closed and the query object goes back to Room's
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Room calls this to find type converters this DAO needs. The empty list means every column maps
  // to a platform type directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
