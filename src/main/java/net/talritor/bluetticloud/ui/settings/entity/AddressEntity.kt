/*
 * Room row for the address table that is also Parcelable, so it can be passed between Android
 * components in Intents or Bundles.
 */
package net.talritor.bluetticloud.ui.settings.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * An id of 0 lets Room generate the key on insert.
 */
@Parcelize
@Entity(tableName = "address")
data class AddressEntity(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,

    @ColumnInfo(name = "userName")
    var userName: String?,

    @ColumnInfo(name = "phone")
    var phone: String?,

    @ColumnInfo(name = "address")
    var address: String? = null,

    var lastUsed: Boolean = true,

    var addressId: String = "",

    var userId: String = ""

) : Parcelable
