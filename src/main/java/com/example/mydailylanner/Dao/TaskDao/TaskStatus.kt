/*
 * The four states a task's status field can hold.
 */
package com.example.mydailylanner.Dao.TaskDao

enum class TaskStatus {
    PENDING, ONGOING, COMPLETED, DISABLED
}
