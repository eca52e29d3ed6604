/*
 * Room access for Year rows, whose suspend writes run in coroutines and whose LiveData read
 * re-emits on table changes.
 */
package com.example.mydailylanner.Dao.YearDao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface YearDao {
    /**
     * IGNORE makes an insert whose primary key already exists skip silently instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE) // Handle conflicts
    suspend fun insert(year: Year)

    @Update
    suspend fun update(year: Year)

    @Query("SELECT * FROM year")
    fun getAll(): LiveData<List<Year>>
}
