/*
 * Maps BeanDraftbox entities to and from the draftbox_database table. Both reads go through one
 * private query helper that turns cursor rows into entities, and each of the four writes wraps one
 * statement in its own transaction. A draft is addressed in two ways: by its integer id when an
 * entity is updated or deleted, and by its timeId string for lookup and for delete by time. Insert
 * and update share bindFields, so its parameter order must match the column order in both SQL
 * strings.
 */
package net.talritor.bluetticloud.ui.community.room.draft;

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
 * Room DAO over the draftbox_database table (the drafts of the v1 text/photo post). Every write
 * runs in its own transaction; the calls run on the caller's thread.
 */
public final class RoomDraftDao_Impl implements RoomDraftDao {
   private final RoomDatabase db;
   private final EntityInsertionAdapter<BeanDraftbox> insertionAdapter;
   private final EntityDeletionOrUpdateAdapter<BeanDraftbox> deletionAdapter;
   private final EntityDeletionOrUpdateAdapter<BeanDraftbox> updateAdapter;
   /**
    * This shared statement is acquired and released on each call, so its compiled query is reused
    * across deletions.
    */
   private final SharedSQLiteStatement deleteByTimeIdStatement;

   public RoomDraftDao_Impl(RoomDatabase __db) {
      this.db = __db;
      this.insertionAdapter = new EntityInsertionAdapter<BeanDraftbox>(__db) {
         public String createQuery() {
            // An id of 0 becomes NULL, so the table assigns the key.
            return "INSERT OR ABORT INTO `draftbox_database` (`id`,`time`,`msg`,`timeId`,`preId`,`topId`) VALUES (nullif(?, 0),?,?,?,?,?)";
         }

         public void bind(SupportSQLiteStatement statement, BeanDraftbox entity) {
            statement.bindLong(1, entity.getId());
            // Fields fill parameters 2 to 6, in the order of the column list after id.
            bindFields(statement, entity, 2);
         }
      };
      this.deletionAdapter = new EntityDeletionOrUpdateAdapter<BeanDraftbox>(__db) {
         public String createQuery() {
            return "DELETE FROM `draftbox_database` WHERE `id` = ?";
         }

         public void bind(SupportSQLiteStatement statement, BeanDraftbox entity) {
            statement.bindLong(1, entity.getId());
         }
      };
      this.updateAdapter = new EntityDeletionOrUpdateAdapter<BeanDraftbox>(__db) {
         public String createQuery() {
            return "UPDATE OR ABORT `draftbox_database` SET `id` = ?,`time` = ?,`msg` = ?,`timeId` = ?,`preId` = ?,`topId` = ? WHERE `id` = ?";
         }

         public void bind(SupportSQLiteStatement statement, BeanDraftbox entity) {
            // Parameter 1 writes the id back unchanged and parameter 7 selects the row by it, so
            // an update never moves a draft to another key. An entity whose id has no row changes
            // nothing.
            statement.bindLong(1, entity.getId());
            bindFields(statement, entity, 2);
            statement.bindLong(7, entity.getId());
         }
      };
      this.deleteByTimeIdStatement = new SharedSQLiteStatement(__db) {
         public String createQuery() {
            return "DELETE FROM draftbox_database WHERE timeId = ?";
         }
      };
   }

   /** Binds time, msg, timeId, preId and topId from the given index on; bindString rejects null. */
   private static void bindFields(SupportSQLiteStatement statement, BeanDraftbox entity, int first) {
      statement.bindString(first, entity.getTime());
      statement.bindString(first + 1, entity.getMsg());
      statement.bindString(first + 2, entity.getTimeID());
      // preId and topId may be null and are stored as SQL NULL, which query maps back to null.
      if (entity.getPreId() == null) {
         statement.bindNull(first + 3);
      } else {
         statement.bindString(first + 3, entity.getPreId());
      }
      if (entity.getTopId() == null) {
         statement.bindNull(first + 4);
      } else {
         statement.bindString(first + 4, entity.getTopId());
      }
   }

   @Override
   public List<BeanDraftbox> getListDrafts() {
      // There is no ORDER BY, so the rows come back in whatever order SQLite returns them.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM draftbox_database", 0);
      return query(_statement);
   }

   @Override
   public BeanDraftbox findDraftboxInfo(String ltime) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM draftbox_database WHERE timeId = ?", 1);
      _statement.bindString(1, ltime);
      // If several drafts share a timeId, only the first row returned is used.
      List<BeanDraftbox> list = query(_statement);
      // No row gives null, which the callers check for.
      return list.isEmpty() ? null : list.get(0);
   }

   private List<BeanDraftbox> query(RoomSQLiteQuery _statement) {
      // Throws if the calling thread is inside a suspending Room transaction, because this query
      // blocks.
      db.assertNotSuspendingTransaction();
      // The cursor is read in place, without a copy, and no cancellation signal is passed.
      final Cursor _cursor = DBUtil.query(db, _statement, false, null);
      try {
         // Column indexes are looked up by name once, so the order of columns in SELECT * does not
         // matter; a missing column throws.
         final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         final int _time = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
         final int _msg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
         final int _timeId = CursorUtil.getColumnIndexOrThrow(_cursor, "timeId");
         final int _preId = CursorUtil.getColumnIndexOrThrow(_cursor, "preId");
         final int _topId = CursorUtil.getColumnIndexOrThrow(_cursor, "topId");
         final List<BeanDraftbox> _result = new ArrayList<>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            _result.add(new BeanDraftbox(_cursor.getInt(_id), _cursor.getString(_time), _cursor.getString(_msg),
                  _cursor.getString(_timeId), _cursor.isNull(_preId) ? null : _cursor.getString(_preId),
                  _cursor.isNull(_topId) ? null : _cursor.getString(_topId)));
         }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public void insertRoomDraft(BeanDraftbox beanDraftbox) {
      db.assertNotSuspendingTransaction();
      db.beginTransaction();
      try {
         insertionAdapter.insert(beanDraftbox);
         // Reached only if the insert did not throw. Otherwise endTransaction rolls back and the
         // exception goes to the caller, for example under OR ABORT when a nonzero id already
         // exists.
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }
   }

   @Override
   public void deleteRoomDraft(BeanDraftbox beanDraftbox) {
      db.assertNotSuspendingTransaction();
      db.beginTransaction();
      try {
         // Matches on the entity's id alone and ignores its other fields; when no row matches,
         // nothing happens and no error is raised.
         deletionAdapter.handle(beanDraftbox);
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }
   }

   @Override
   public void deleteStringRoomDraft(String ltime) {
      db.assertNotSuspendingTransaction();
      // The statement is bound before the transaction begins and released in finally after it
      // ends, so it returns to the pool on failure too.
      final SupportSQLiteStatement _stmt = deleteByTimeIdStatement.acquire();
      _stmt.bindString(1, ltime);
      db.beginTransaction();
      try {
         // Removes every draft with this timeId, which may be more than one row.
         _stmt.executeUpdateDelete();
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
         deleteByTimeIdStatement.release(_stmt);
      }
   }

   @Override
   public void updateRoomDraft(BeanDraftbox beanDraftbox) {
      db.assertNotSuspendingTransaction();
      db.beginTransaction();
      try {
         updateAdapter.handle(beanDraftbox);
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }
   }

   /**
    * No type converters are listed, because every column is read and written as an int or a
    * string.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
