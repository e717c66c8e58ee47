/*
 * Room access to the device_home_data_v1 table, where rows are looked up and deleted by device_sn.
 */
package net.talritor.bluetticloud.ui.connect.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import net.talritor.bluetticloud.ui.connect.bean.DeviceBaseData

@Dao
interface DeviceHomeDataV1Dao {

    /**
     * Returns null when no row has that serial number.
     */
    @Query("SELECT * FROM device_home_data_v1 WHERE device_sn = :sn")
    fun findBySn(sn: String): DeviceBaseData?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItem(item: DeviceBaseData)

    /**
     * On a key conflict the stored row is replaced rather than the insert failing, so a batch can
     * refresh existing devices.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBatch(list: List<DeviceBaseData>)

    @Query("DELETE FROM device_home_data_v1 WHERE device_sn = :sn")
    fun deleteBySn(sn: String)

    @Query("DELETE FROM device_home_data_v1")
    fun deleteAll()
}
