/*
 * Room data-access interface over two tables: dictionary rows looked up by code, and
 * remote-management history rows scoped to a uid. Every method suspends, so callers run it from a
 * coroutine, and both inserts replace a conflicting row instead of failing.
 */
package net.talritor.bluetticloud.ui.connectv2.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import net.talritor.bluetticloud.ui.device.data.bean.DeviceDictionaryBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceRemoteMngHistoryBean

@Dao
interface DeviceCommDao {
    /**
     * Returns every row sharing the code; an unknown code gives an empty list.
     */
    @Query("SELECT * FROM DeviceDictionaryBean WHERE code = :code")
    suspend fun queryDictionaryByCode(code: String): List<DeviceDictionaryBean>

    /**
     * Newest entries come first because rows are sorted by update_time descending.
     */
    @Query("SELECT * FROM DeviceRemoteMngHistoryBean WHERE uid = :uid ORDER BY update_time DESC")
    suspend fun queryRemoteMngHistory(uid: String): List<DeviceRemoteMngHistoryBean>

    /**
     * 插入操作
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDictionary(list: List<DeviceDictionaryBean>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRemoteMngItem(item: DeviceRemoteMngHistoryBean)

    /**
     * 删除操作
     */
    @Query("DELETE FROM DeviceDictionaryBean")
    suspend fun deleteDictionary()

    @Query("DELETE FROM DeviceDictionaryBean WHERE code = :code")
    suspend fun deleteDictionaryByCode(code: String)

    @Query("DELETE FROM DeviceRemoteMngHistoryBean WHERE uid = :uid")
    suspend fun deleteRemoteMngHistoryByUid(uid: String)

    /**
     * Both the device and the uid must match, so the same device's history under other uids is
     * kept.
     */
    @Query("DELETE FROM DeviceRemoteMngHistoryBean WHERE sn = :deviceSn AND uid = :uid")
    suspend fun deleteRemoteMngHistoryBySn(deviceSn: String, uid: String)
}
