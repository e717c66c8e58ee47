/*
 * Room data access for the draft table. It reads all drafts, gets or deletes drafts by their
 * timeId string, and inserts, deletes or updates a whole BeanDraftbox. No method is suspend, so
 * callers must run them off the main thread unless the database allows main-thread queries.
 */
package net.talritor.bluetticloud.ui.community.room.draft

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface RoomDraftDao {
    // 查询所有草稿
    @Query("SELECT * FROM draftbox_database")
    fun getListDrafts(): List<BeanDraftbox>

    // 查询指定的草稿
    @Query("SELECT * FROM draftbox_database WHERE timeId = :ltime")
    fun findDraftboxInfo(ltime: String): BeanDraftbox?

    // 插入草稿
    @Insert
    fun insertRoomDraft(beanDraftbox: BeanDraftbox)

    // 删除指定草稿
    @Delete
    fun deleteRoomDraft(beanDraftbox: BeanDraftbox)
    // 根据timeid删除
    @Query("DELETE FROM draftbox_database WHERE timeId = :ltime")
    fun deleteStringRoomDraft(ltime: String)

    // 更新草稿
    @Update
    fun updateRoomDraft(beanDraftbox: BeanDraftbox)
}
