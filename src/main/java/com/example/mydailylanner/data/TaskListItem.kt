package com.example.mydailylanner.data

import com.example.mydailylanner.Dao.TaskDao.Task

// Sealed class representing our list items
sealed class TaskListItem {
    // For month headers
    data class MonthHeader(val month: String) : TaskListItem()

    // For task items
    data class TaskItem(val task: Task) : TaskListItem()
}
