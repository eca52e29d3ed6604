/*
 * Predicate that matches any task whose id equals the id of the task given at construction.
 */
package com.example.mydailylanner.Fragments

import com.example.mydailylanner.Dao.TaskDao.Task

internal class MyHomeFragmentIsSameTask(private val updatedTask: Task) : (Task) -> Boolean {
    override fun invoke(task: Task): Boolean {
        return task.id == updatedTask.id
    }
}
