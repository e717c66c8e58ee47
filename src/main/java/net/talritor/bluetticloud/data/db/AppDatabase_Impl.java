/*
 * Implements the app database for Room with three tables: device_dictionary,
 * device_remote_mng_history and draftbox_database. createOpenHelper wraps a delegate that creates,
 * drops and validates those tables, and keeps the schema hashes in room_master_table. The
 * invalidation tracker watches the same three tables. Each DAO is created once per database on
 * first request. clearAllTables deletes every row in one transaction, then checkpoints and
 * compacts the file.
 */
package net.talritor.bluetticloud.data.db;

import net.talritor.bluetticloud.ui.community.room.draft.RoomDraftDao;
import net.talritor.bluetticloud.ui.community.room.draft.RoomDraftDao_Impl;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.talritor.bluetticloud.ui.connectv2.data.DeviceCommDao;
import net.talritor.bluetticloud.ui.connectv2.data.DeviceCommDao_Impl;

/**
 * Room implementation of AppDatabase (what Room's annotation processor writes for it): schema
 * version 6 with the device_dictionary and device_remote_mng_history tables that DeviceCommDao_Impl
 * reads and writes.
 */
public final class AppDatabase_Impl extends AppDatabase {
   /**
    * volatile lets the double-checked creation in the DAO getters hand a fully built instance to
    * other threads.
    */
   private volatile DeviceCommDao _deviceCommDao;
   private volatile RoomDraftDao _roomDraftDao;

   @Override
   protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // The 7 is the schema version. Room compares it with the version stored in the file to
      // decide whether migrations must run before opening.
      final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
         @Override
         public void createAllTables(SupportSQLiteDatabase _db) {
            // Runs only for a new database. These columns must match what onValidateSchema
            // expects, or the first open fails validation.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `device_dictionary` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT, `value` TEXT, `code` TEXT)");
            _db.execSQL("CREATE TABLE IF NOT EXISTS `device_remote_mng_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT, `deviceSn` TEXT)");
            _db.execSQL("CREATE TABLE IF NOT EXISTS `draftbox_database` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` TEXT NOT NULL, `msg` TEXT NOT NULL, `timeId` TEXT NOT NULL, `preId` TEXT, `topId` TEXT)");
            // Row 42 of room_master_table holds the schema hash, which Room reads on later opens
            // to detect a changed schema.
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
         }

         @Override
         public void dropAllTables(SupportSQLiteDatabase _db) {
            // Used for destructive migration. Each registered callback is told only after all
            // three tables are dropped.
            _db.execSQL("DROP TABLE IF EXISTS `device_dictionary`");
            _db.execSQL("DROP TABLE IF EXISTS `device_remote_mng_history`");
            _db.execSQL("DROP TABLE IF EXISTS `draftbox_database`");
            if (mCallbacks != null) {
               for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                  mCallbacks.get(_i).onDestructiveMigration(_db);
               }
            }
         }

         @Override
         protected void onCreate(SupportSQLiteDatabase _db) {
            if (mCallbacks != null) {
               for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                  mCallbacks.get(_i).onCreate(_db);
               }
            }
         }

         @Override
         public void onOpen(SupportSQLiteDatabase _db) {
            // The database is stored and the tracker set up before user callbacks run, so those
            // callbacks can already query and observe tables.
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
            // Removes Room's full-text sync triggers before migrations change tables.
            DBUtil.dropFtsSyncTriggers(_db);
         }

         @Override
         public void onPostMigrate(SupportSQLiteDatabase _db) {
         }

         // Each table is described as expected and compared with what is read from the file. The
         // first mismatch returns a failure text holding both descriptions. Column arguments are
         // name, type, not-null, primary-key position and default. For example, "id" is a non-null
         // INTEGER at key position 1.
         @Override
         protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            final HashMap<String, TableInfo.Column> _columnsDictionary = new HashMap<>(4);
            _columnsDictionary.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsDictionary.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsDictionary.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsDictionary.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            // The empty sets mean the table must have no foreign keys and no indices.
            final TableInfo _infoDictionary = new TableInfo("device_dictionary", _columnsDictionary, new HashSet<>(0), new HashSet<>(0));
            final TableInfo _existingDictionary = TableInfo.read(_db, "device_dictionary");
            if (!_infoDictionary.equals(_existingDictionary)) {
               return new RoomOpenHelper.ValidationResult(false, "device_dictionary(DeviceDictionaryBean).\n Expected:\n" + _infoDictionary + "\n Found:\n" + _existingDictionary);
            }
            final HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<>(3);
            _columnsHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsHistory.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsHistory.put("deviceSn", new TableInfo.Column("deviceSn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final TableInfo _infoHistory = new TableInfo("device_remote_mng_history", _columnsHistory, new HashSet<>(0), new HashSet<>(0));
            final TableInfo _existingHistory = TableInfo.read(_db, "device_remote_mng_history");
            if (!_infoHistory.equals(_existingHistory)) {
               return new RoomOpenHelper.ValidationResult(false, "device_remote_mng_history(DeviceRemoteMngHistoryBean).\n Expected:\n" + _infoHistory + "\n Found:\n" + _existingHistory);
            }
            final HashMap<String, TableInfo.Column> _columnsDraftbox = new HashMap<>(6);
            _columnsDraftbox.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            // These three non-null columns mirror the NOT NULL in the create statement.
            _columnsDraftbox.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsDraftbox.put("msg", new TableInfo.Column("msg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsDraftbox.put("timeId", new TableInfo.Column("timeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsDraftbox.put("preId", new TableInfo.Column("preId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsDraftbox.put("topId", new TableInfo.Column("topId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final TableInfo _infoDraftbox = new TableInfo("draftbox_database", _columnsDraftbox, new HashSet<>(0), new HashSet<>(0));
            final TableInfo _existingDraftbox = TableInfo.read(_db, "draftbox_database");
            if (!_infoDraftbox.equals(_existingDraftbox)) {
               return new RoomOpenHelper.ValidationResult(false, "draftbox_database(BeanDraftbox).\n Expected:\n" + _infoDraftbox + "\n Found:\n" + _existingDraftbox);
            }
            // Reached only when all three tables match.
            return new RoomOpenHelper.ValidationResult(true, null);
         }
      }, IDENTITY_HASH, LEGACY_HASH);
      // The configured name picks the database file.
      final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
      return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
   }

   /** Hashes of the schema above; Room compares them with the stored one to see a changed schema. */
   private static final String IDENTITY_HASH = "7a2b3c0d9e4b4b8a8f3e2d1c0b9a8e77";
   /**
    * Passed with IDENTITY_HASH to RoomOpenHelper as the second hash the stored one is checked
    * against.
    */
   private static final String LEGACY_HASH = "3b9d5e7f1a2c4e6a8b0d2f4a6c8e0a1b";

   @Override
   protected InvalidationTracker createInvalidationTracker() {
      // There are no shadow tables and no views, so only writes to the three named tables notify
      // observers.
      final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
      final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "device_dictionary", "device_remote_mng_history", "draftbox_database");
   }

   @Override
   public void clearAllTables() {
      // Clearing on the main thread is refused here, unless the database was configured to allow
      // it.
      super.assertNotMainThread();
      final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
      try {
         // If any delete throws, endTransaction in the finally block rolls back all three deletes.
         super.beginTransaction();
         _db.execSQL("DELETE FROM `device_dictionary`");
         _db.execSQL("DELETE FROM `device_remote_mng_history`");
         _db.execSQL("DELETE FROM `draftbox_database`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         // The write-ahead log is checkpointed so freed pages reach the main file. VACUUM then
         // shrinks that file, but only outside a transaction, since SQLite cannot vacuum inside
         // one.
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         if (!_db.inTransaction()) {
            _db.execSQL("VACUUM");
         }
      }
   }

   @Override
   protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      // Lists the type converters each DAO needs, which Room checks against those supplied to the
      // builder.
      final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
      _typeConvertersMap.put(DeviceCommDao.class, DeviceCommDao_Impl.getRequiredConverters());
      _typeConvertersMap.put(RoomDraftDao.class, RoomDraftDao_Impl.getRequiredConverters());
      return _typeConvertersMap;
   }

   @Override
   public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      // This database uses no auto-migrations, so the set and the list below are both empty.
      return new HashSet<>();
   }

   @Override
   public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
      return new ArrayList<>();
   }

   @Override
   public DeviceCommDao deviceCommDao() {
      // The unsynchronized read serves the common case. The second check inside the lock keeps two
      // threads from creating separate instances.
      if (_deviceCommDao != null) {
         return _deviceCommDao;
      } else {
         synchronized (this) {
            if (_deviceCommDao == null) {
               _deviceCommDao = new DeviceCommDao_Impl(this);
            }
            return _deviceCommDao;
         }
      }
   }

   @Override
   public RoomDraftDao roomDraftDao() {
      // Same lazy, single-instance creation as deviceCommDao.
      if (_roomDraftDao != null) {
         return _roomDraftDao;
      } else {
         synchronized (this) {
            if (_roomDraftDao == null) {
               _roomDraftDao = new RoomDraftDao_Impl(this);
            }
            return _roomDraftDao;
         }
      }
   }
}
