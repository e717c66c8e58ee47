/*
 * Stores and reads DeviceHomeData rows in the Room table device_home_data_v2. Single and batch
 * inserts replace any row they conflict with, so saving again overwrites the stored entry. Rows
 * are looked up or deleted by sn, or the whole table is cleared.
 */
package net.talritor.bluetticloud.ui.connectv2.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceHomeData

@Dao
interface DeviceHomeDataV2Dao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItem(item: DeviceHomeData)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBatch(list: List<DeviceHomeData>)

    @Query("select * from device_home_data_v2 where sn = :sn")
    fun findBySn(sn: String): DeviceHomeData

    @Query("delete from device_home_data_v2")
    fun deleteAll()

    @Query("delete from device_home_data_v2 where sn = :sn")
    fun deleteBySn(sn: String)
}
