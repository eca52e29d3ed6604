/*
 * Forwards task writes and reads to TaskDao: writes suspend, and reads return Flow streams.
 * completeTask is the only method with logic of its own, and it is built on updateTask.
 */
package com.example.mydailylanner.Repositries

import com.example.mydailylanner.Dao.TaskDao.Task
import com.example.mydailylanner.Dao.TaskDao.TaskDao
import com.example.mydailylanner.Dao.TaskDao.TaskStatus
import kotlinx.coroutines.flow.Flow

class TaskRepository(private val taskDao: TaskDao) {

    suspend fun insertTask(task: Task) {
        taskDao.insert(task)
    }

    suspend fun updateTask(task: Task) {
        taskDao.updateTask(task)
    }

    suspend fun deleteTask(task: Task) {
        taskDao.deleteTask(task)
    }

    fun getTasksByDate(date: String): Flow<List<Task>> {
        return taskDao.getTasksByDate(date)
    }

    /**
     * Copies the task with only its status changed to COMPLETED and saves it through updateTask.
     */
    suspend fun completeTask(task: Task) {
        updateTask(task.copy(status = TaskStatus.COMPLETED))
    }

    fun getAllTasks(): Flow<List<Task>> {
        return taskDao.getAllTasks()
    }
}
