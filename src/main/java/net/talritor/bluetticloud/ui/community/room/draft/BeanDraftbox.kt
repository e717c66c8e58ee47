/*
 * One saved draft, stored as a row of the draftbox_database table and Parcelable so it can be
 * passed in an Intent or Bundle. Room assigns id on insert when it is left at 0. The DAO finds
 * drafts by timeId.
 */
package net.talritor.bluetticloud.ui.community.room.draft

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "draftbox_database")

data class BeanDraftbox (@PrimaryKey(autoGenerate = true) var id: Int =0,
                         @ColumnInfo(name="time") var time: String,
                         @ColumnInfo(name="msg") var msg: String,
                         @ColumnInfo(name="timeId") var timeID: String,
                         var preId: String? = null,
                         var topId: String? = null
                         ): Parcelable
