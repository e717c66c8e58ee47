/*
 * Reads and writes two SQLite tables through Room. device_dictionary holds rows of key, value and
 * code, and device_remote_mng_history holds rows pairing a uid with a deviceSn. The constructor
 * builds two insert adapters and four delete statements once. Each method then hands a Callable to
 * CoroutinesRoom.execute, which runs it away from the caller and resumes the Continuation with its
 * result. Writes run inside a transaction that commits only if the statement succeeds, and queries
 * bind their argument before execution and map every cursor row into a new bean.
 */
package net.talritor.bluetticloud.ui.connectv2.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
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
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import net.talritor.bluetticloud.ui.device.data.bean.DeviceDictionaryBean;
import net.talritor.bluetticloud.ui.device.data.bean.DeviceRemoteMngHistoryBean;

public final class DeviceCommDao_Impl implements DeviceCommDao {
   /**
    * Every adapter and statement below is tied to this database, and all transactions begin and
    * end on it.
    */
   private final RoomDatabase db;
   /**
    * Inserts dictionary beans, one or many per call, through one reused INSERT OR REPLACE
    * statement.
    */
   private final EntityInsertionAdapter<DeviceDictionaryBean> deviceDictionaryInsertionAdapter;
   private final EntityInsertionAdapter<DeviceRemoteMngHistoryBean> remoteMngHistoryInsertionAdapter;
   /**
    * A shared statement is compiled when first acquired and then reused, so each user must release
    * it afterwards for the cached copy to be handed out again.
    */
   private final SharedSQLiteStatement deleteDictionaryStatement;
   private final SharedSQLiteStatement deleteDictionaryByCodeStatement;
   private final SharedSQLiteStatement deleteRemoteMngHistoryByUidStatement;
   private final SharedSQLiteStatement deleteRemoteMngHistoryBySnStatement;

   /**
    * Creates the adapters and statements but compiles no SQL yet; compilation happens on first
    * use.
    */
   public DeviceCommDao_Impl(RoomDatabase __db) {
      this.db = __db;
      this.deviceDictionaryInsertionAdapter = new EntityInsertionAdapter<DeviceDictionaryBean>(__db) {
         public String createQuery() {
            // nullif stores a bound id of 0 as NULL, and any other id as given; a row that
            // conflicts on a constraint is replaced. Example: id 0, key "k", value null, code "c"
            // binds (0, "k", NULL, "c") and inserts (NULL, "k", NULL, "c").
            return "INSERT OR REPLACE INTO `device_dictionary` (`id`,`key`,`value`,`code`) VALUES (nullif(?, 0),?,?,?)";
         }

         public void bind(SupportSQLiteStatement statement, DeviceDictionaryBean entity) {
            // Parameter indexes start at 1 and follow the column order in the query: id, key,
            // value, code.
            statement.bindLong(1, entity.getId());
            // Each nullable field is checked so a null string reaches the column as SQL NULL
            // through bindNull rather than through bindString.
            if (entity.getKey() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getKey());
            }

            if (entity.getValue() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getValue());
            }

            if (entity.getCode() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getCode());
            }

         }
      };
      this.remoteMngHistoryInsertionAdapter = new EntityInsertionAdapter<DeviceRemoteMngHistoryBean>(__db) {
         public String createQuery() {
            // Same id handling as the dictionary insert: an id of 0 goes in as NULL, and a
            // conflicting row is replaced.
            return "INSERT OR REPLACE INTO `device_remote_mng_history` (`id`,`uid`,`deviceSn`) VALUES (nullif(?, 0),?,?)";
         }

         public void bind(SupportSQLiteStatement statement, DeviceRemoteMngHistoryBean entity) {
            statement.bindLong(1, entity.getId());
            if (entity.getUid() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getUid());
            }

            if (entity.getDeviceSn() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getDeviceSn());
            }

         }
      };
      this.deleteDictionaryStatement = new SharedSQLiteStatement(__db) {
         public String createQuery() {
            // No WHERE clause, so running it empties the whole dictionary table.
            String _query = "DELETE FROM device_dictionary";
            return _query;
         }
      };
      this.deleteDictionaryByCodeStatement = new SharedSQLiteStatement(__db) {
         public String createQuery() {
            String _query = "DELETE FROM device_dictionary WHERE code=?";
            return _query;
         }
      };
      this.deleteRemoteMngHistoryByUidStatement = new SharedSQLiteStatement(__db) {
         public String createQuery() {
            String _query = "DELETE FROM device_remote_mng_history WHERE uid=?";
            return _query;
         }
      };
      this.deleteRemoteMngHistoryBySnStatement = new SharedSQLiteStatement(__db) {
         public String createQuery() {
            // Placeholder 1 is deviceSn and placeholder 2 is uid. A row is deleted only when both
            // match.
            String _query = "DELETE FROM device_remote_mng_history WHERE deviceSn=? AND uid=?";
            return _query;
         }
      };
   }

   public Object insertDictionary(List<DeviceDictionaryBean> list, Continuation<? super Unit> $completion) {
      // The true argument makes Room run this Callable as a transaction on its own executor. The
      // returned Object is what CoroutinesRoom.execute gives back for the suspended call.
      return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            // One transaction covers the whole list. Either every bean is written, or none are if
            // any insert throws. An empty list commits with nothing written.
            DeviceCommDao_Impl.this.db.beginTransaction();

            Unit result;
            try {
               DeviceCommDao_Impl.this.deviceDictionaryInsertionAdapter.insert(list);
               // Reached only if the insert did not throw; without this mark, endTransaction rolls
               // the work back.
               DeviceCommDao_Impl.this.db.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               // Runs in finally, so the transaction is closed on both success and failure.
               DeviceCommDao_Impl.this.db.endTransaction();
            }

            return result;
         }
      }, $completion);
   }

   public Object insertRemoteMngItem(DeviceRemoteMngHistoryBean item, Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            DeviceCommDao_Impl.this.db.beginTransaction();

            Unit result;
            try {
               // Writes a single row, with the same transaction and replace-on-conflict rules as
               // insertDictionary.
               DeviceCommDao_Impl.this.remoteMngHistoryInsertionAdapter.insert(item);
               DeviceCommDao_Impl.this.db.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               DeviceCommDao_Impl.this.db.endTransaction();
            }

            return result;
         }
      }, $completion);
   }

   public Object deleteDictionary(Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            // The statement is acquired before the transaction starts. It is released in finally
            // only after the transaction ends, so it goes back even when the delete throws.
            SupportSQLiteStatement _stmt = DeviceCommDao_Impl.this.deleteDictionaryStatement.acquire();
            DeviceCommDao_Impl.this.db.beginTransaction();

            Unit result;
            try {
               // The number of deleted rows is discarded, so callers learn only whether the call
               // completed or threw.
               _stmt.executeUpdateDelete();
               DeviceCommDao_Impl.this.db.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               DeviceCommDao_Impl.this.db.endTransaction();
               DeviceCommDao_Impl.this.deleteDictionaryStatement.release(_stmt);
            }

            return result;
         }
      }, $completion);
   }

   public Object deleteDictionaryByCode(String code, Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            SupportSQLiteStatement _stmt = DeviceCommDao_Impl.this.deleteDictionaryByCodeStatement.acquire();
            // A null code is bound as SQL NULL. Because code=NULL is never true in SQL, such a
            // call deletes nothing.
            if (code == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindString(1, code);
            }

            DeviceCommDao_Impl.this.db.beginTransaction();

            Unit result;
            try {
               _stmt.executeUpdateDelete();
               DeviceCommDao_Impl.this.db.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               DeviceCommDao_Impl.this.db.endTransaction();
               // Release comes after endTransaction in the same finally, matching the order used
               // by every delete here.
               DeviceCommDao_Impl.this.deleteDictionaryByCodeStatement.release(_stmt);
            }

            return result;
         }
      }, $completion);
   }

   public Object deleteRemoteMngHistoryByUid(String uid, Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            SupportSQLiteStatement _stmt = DeviceCommDao_Impl.this.deleteRemoteMngHistoryByUidStatement.acquire();
            // As with code, a null uid matches no row, so nothing is deleted.
            if (uid == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindString(1, uid);
            }

            DeviceCommDao_Impl.this.db.beginTransaction();

            Unit result;
            try {
               _stmt.executeUpdateDelete();
               DeviceCommDao_Impl.this.db.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               DeviceCommDao_Impl.this.db.endTransaction();
               DeviceCommDao_Impl.this.deleteRemoteMngHistoryByUidStatement.release(_stmt);
            }

            return result;
         }
      }, $completion);
   }

   public Object deleteRemoteMngHistoryBySn(String deviceSn, String uid, Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            // Both arguments are bound before the transaction starts, in the order their
            // placeholders appear in the SQL.
            SupportSQLiteStatement _stmt = DeviceCommDao_Impl.this.deleteRemoteMngHistoryBySnStatement.acquire();
            if (deviceSn == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindString(1, deviceSn);
            }

            if (uid == null) {
               _stmt.bindNull(2);
            } else {
               _stmt.bindString(2, uid);
            }

            DeviceCommDao_Impl.this.db.beginTransaction();

            Unit result;
            try {
               _stmt.executeUpdateDelete();
               DeviceCommDao_Impl.this.db.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               DeviceCommDao_Impl.this.db.endTransaction();
               DeviceCommDao_Impl.this.deleteRemoteMngHistoryBySnStatement.release(_stmt);
            }

            return result;
         }
      }, $completion);
   }

   public Object queryDictionaryByCode(String code, Continuation<? super List<DeviceDictionaryBean>> $completion) {
      // Takes a query object with one argument slot from Room's shared pool and binds it on the
      // calling thread before the Callable runs. The finally block below gives the object back.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM device_dictionary WHERE code=?", 1);
      if (code == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, code);
      }

      // Lets cancelling the calling coroutine interrupt the running query.
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      // false: a plain read, not wrapped in a transaction.
      return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new Callable<List<DeviceDictionaryBean>>() {
         public List<DeviceDictionaryBean> call() throws Exception {
            // The false argument means the cursor is read directly rather than first copied into
            // memory.
            Cursor _cursor = DBUtil.query(DeviceCommDao_Impl.this.db, _statement, false, null);

            List<DeviceDictionaryBean> resultList;
            try {
               // Column indexes are looked up once by name and reused for every row. A missing
               // column throws instead of reading the wrong field.
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
               int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
               int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
               // Sized by the row count. No matching rows gives an empty list, never null.
               List<DeviceDictionaryBean> _result = new ArrayList<>(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  DeviceDictionaryBean _item = new DeviceDictionaryBean();
                  // id is read with getInt and set before the string fields.
                  _item.setId(_cursor.getInt(_cursorIndexOfId));
                  String _tmpKey;
                  // Each string column is checked with isNull first, so SQL NULL becomes a Java
                  // null instead of relying on getString for NULL.
                  if (_cursor.isNull(_cursorIndexOfKey)) {
                     _tmpKey = null;
                  } else {
                     _tmpKey = _cursor.getString(_cursorIndexOfKey);
                  }

                  _item.setKey(_tmpKey);
                  String _tmpValue;
                  if (_cursor.isNull(_cursorIndexOfValue)) {
                     _tmpValue = null;
                  } else {
                     _tmpValue = _cursor.getString(_cursorIndexOfValue);
                  }

                  _item.setValue(_tmpValue);
                  String _tmpCode;
                  if (_cursor.isNull(_cursorIndexOfCode)) {
                     _tmpCode = null;
                  } else {
                     _tmpCode = _cursor.getString(_cursorIndexOfCode);
                  }

                  _item.setCode(_tmpCode);
                  _result.add(_item);
               }

               resultList = _result;
            } finally {
               // The cursor is closed and the pooled query returned whether the mapping succeeded
               // or threw. _statement must not be touched after this.
               _cursor.close();
               _statement.release();
            }

            return resultList;
         }
      }, $completion);
   }

   public Object queryRemoteMngHistory(String uid, Continuation<? super List<DeviceRemoteMngHistoryBean>> $completion) {
      // Same pooled-query pattern as queryDictionaryByCode, filtered by uid. A null uid matches no
      // rows and returns an empty list.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM device_remote_mng_history WHERE uid=?", 1);
      if (uid == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, uid);
      }

      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new Callable<List<DeviceRemoteMngHistoryBean>>() {
         public List<DeviceRemoteMngHistoryBean> call() throws Exception {
            Cursor _cursor = DBUtil.query(DeviceCommDao_Impl.this.db, _statement, false, null);

            List<DeviceRemoteMngHistoryBean> resultList;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
               int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
               // Indexes come from the cursor's column names, so this does not depend on the
               // column order of SELECT *.
               List<DeviceRemoteMngHistoryBean> _result = new ArrayList<>(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  // Each bean is built through its constructor in (id, uid, deviceSn) order, with
                  // SQL NULL strings passed as null.
                  _result.add(new DeviceRemoteMngHistoryBean(_cursor.getInt(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfUid) ? null : _cursor.getString(_cursorIndexOfUid), _cursor.isNull(_cursorIndexOfDeviceSn) ? null : _cursor.getString(_cursorIndexOfDeviceSn)));
               }

               resultList = _result;
            } finally {
               _cursor.close();
               _statement.release();
            }

            return resultList;
         }
      }, $completion);
   }

   /**
    * Returns an empty list: no type converters are needed, because every column is bound or read
    * as a long, int or string.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
