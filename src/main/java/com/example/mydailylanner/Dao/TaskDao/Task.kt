/*
 * Room row of the tasks table, keyed by id. status is the only field that can change after
 * construction.
 */
package com.example.mydailylanner.Dao.TaskDao

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tasks")
data class Task(
    @PrimaryKey val id: Int, // Given by the caller
    val title: String,
    val date: String, // "dd-MM-yyyy"
    val timeFrom: String,
    val timeTo: String,
    val description: String,
    val tags: List<String>?,
    var status: TaskStatus
)
