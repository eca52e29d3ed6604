/*
 * Lets a task screen work with TaskRepository: writes run in viewModelScope coroutines on
 * Dispatchers.IO, so callers return at once, and reads turn the repository's flows into LiveData.
 * Task dates are dd-MM-yyyy strings, which insertTask and updateTaskStatuses parse to set
 * past-dated tasks to PENDING. Deleting a completed task also posts it to taskDeletedEvent.
 */
package com.example.mydailylanner.ViewModels

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.example.mydailylanner.Dao.TaskDao.Task
import com.example.mydailylanner.Dao.TaskDao.TaskStatus
import com.example.mydailylanner.Repositries.TaskRepository
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class TaskViewModel(private val repository: TaskRepository) : ViewModel() {
    /**
     * Written from an IO coroutine, hence postValue; it keeps the last deleted completed task
     * until another one replaces it.
     */
    private val _taskDeletedEvent = MutableLiveData<Task?>()
    val taskDeletedEvent: LiveData<Task?> get() = _taskDeletedEvent
    fun insertTask(task: Task) {
        val currentDate = LocalDate.now()
        // Parsed on the calling thread, so a date not in dd-MM-yyyy form throws here before any
        // coroutine starts.
        val taskDate = LocalDate.parse(task.date, DateTimeFormatter.ofPattern("dd-MM-yyyy"))
        // Strict comparison: a task dated yesterday is stored as PENDING, while one dated today or
        // later keeps its given status.
        val updatedTask = if (taskDate.isBefore(currentDate)) {
            task.copy(status = TaskStatus.PENDING)
        } else {
            task
        }
            viewModelScope.launch(Dispatchers.IO) {
                repository.insertTask(updatedTask)
            }
    }

    fun updateTask(task: Task) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateTask(task)
        }
    }

    fun deleteTask(task: Task) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteTask(task)
            // Only completed tasks raise the event, and it is posted after the repository delete
            // returns.
            if (task.status == TaskStatus.COMPLETED) {
                _taskDeletedEvent.postValue(task)
            }
        }
    }

    fun getTasksByDate(date: String): LiveData<List<Task>> {
        return repository.getTasksByDate(date).asLiveData()
    }

    fun completeTask(task: Task) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.completeTask(task)
        }
    }

    fun getAllTasks(): LiveData<List<Task>> {
        return repository.getAllTasks().asLiveData()
    }

    // Resets every past-dated task that is not already pending back to pending.
    fun updateTaskStatuses() {
        viewModelScope.launch(Dispatchers.IO) {
            val currentDate = LocalDate.now()
            // first() takes a single snapshot of the list, so tasks emitted later are not checked,
            // and matches are updated one at a time.
            repository.getAllTasks()
                .first()
                .filter { task ->
                    val taskDate =
                        LocalDate.parse(task.date, DateTimeFormatter.ofPattern("dd-MM-yyyy"))
                    taskDate.isBefore(currentDate) && task.status != TaskStatus.PENDING
                }
                .forEach { task ->
                    val updatedTask = task.copy(status = TaskStatus.PENDING)
                    repository.updateTask(updatedTask)
                    Log.d("TaskUpdate", "Updated task: ${task.id} to status: ${updatedTask.status}")
                }
        }
    }

}
