/*
 * Room access to the tasks table. Suspend calls write rows, and both queries return Flows that
 * emit a new list whenever the table changes.
 */
package com.example.mydailylanner.Dao.TaskDao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface TaskDao {
    /**
     * REPLACE means inserting an id that already exists overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(task: Task)

    @Update
    suspend fun updateTask(task: Task)

    @Delete
    suspend fun deleteTask(task: Task)

    // Tasks of one day (format: dd-MM-yyyy), by start time ("hh:mm AM/PM")
    @Query("SELECT * FROM tasks WHERE date = :date ORDER BY substr(timeFrom, 7), substr(timeFrom, 1, 2) % 12, substr(timeFrom, 4, 2)")
    fun getTasksByDate(date: String): Flow<List<Task>>

    @Query("SELECT * FROM tasks")
    fun getAllTasks(): Flow<List<Task>>
}
