/*
 * Defines the app's Room database over three entity tables and hands out one shared instance with
 * its two DAOs. getInstance builds the database from BaseApp.context the first time it is called.
 * Double-checked locking makes concurrent first callers receive the same object.
 */
package net.talritor.bluetticloud.data.db

import android.content.Context
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import net.talritor.bluetticloud.ui.community.room.draft.BeanDraftbox
import net.talritor.bluetticloud.ui.community.room.draft.RoomDraftDao
import net.talritor.bluetticloud.ui.connectv2.data.DeviceCommDao
import net.talritor.bluetticloud.ui.device.data.bean.DeviceDictionaryBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceRemoteMngHistoryBean
import net.talritor.lib_base.base.BaseApp

/**
 * exportSchema is off, so no schema JSON is written; raising the version without a matching
 * migration hits the destructive fallback below.
 */
@Database(
    exportSchema = false,
    entities = [
        DeviceDictionaryBean::class,
        DeviceRemoteMngHistoryBean::class,
        BeanDraftbox::class,
    ],
    version = 7
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun deviceCommDao(): DeviceCommDao
    abstract fun roomDraftDao(): RoomDraftDao
    companion object {

        /**
         * Volatile, so a thread that sees a non-null INSTANCE also sees a fully built database.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getInstance(): AppDatabase =
            INSTANCE ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each building a database.
                INSTANCE ?: buildDatabase(context = BaseApp.context).also { INSTANCE = it }
            }

        private fun buildDatabase(context: Context): AppDatabase {
            // Uses the application context so the database does not hold an Activity; the file is
            // named bluetti, and queries are allowed on the main thread.
            return Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "bluetti")
                .allowMainThreadQueries()
                .addCallback(object : RoomDatabase.Callback() {
                        override fun onCreate(db: SupportSQLiteDatabase) {
                            super.onCreate(db)
                            // onCreate runs only when the database file is first created, not on
                            // every open.
                            Log.e("AppDatabase", "onCreate: db version == ${db.version}")
                        }
                    })
                .addMigrations()
                .fallbackToDestructiveMigration()
                .build()
        }



        private val MIGRATION_5_6: Migration = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE device_remote_mng_history ADD COLUMN uid TEXT DEFAULT NULL")
            }
        }
    }
}
