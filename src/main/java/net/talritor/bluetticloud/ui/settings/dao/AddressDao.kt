/*
 * Room queries and writes for the address table, all suspend calls run from a coroutine; inserting
 * replaces any row with the same primary key.
 */
package net.talritor.bluetticloud.ui.settings.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import net.talritor.bluetticloud.ui.settings.entity.AddressEntity

@Dao
interface AddressDao {
    /**
     * Matches on userId rather than the generated id, returning every address stored for that
     * user.
     */
    @Query("SELECT * FROM address WHERE userId = :userId")
    suspend fun getUserAddress(userId: String): List<AddressEntity>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAddress(addressEntity: AddressEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateAddress(addressEntity: List<AddressEntity?>?)

    @Delete
    suspend fun deleteAddress(addressEntity: AddressEntity?)
}
