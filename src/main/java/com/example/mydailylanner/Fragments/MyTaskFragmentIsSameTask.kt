/*
 * Predicate that matches any task whose id equals the id of the given updated task.
 */
package com.example.mydailylanner.Fragments

import com.example.mydailylanner.Dao.TaskDao.Task

internal class MyTaskFragmentIsSameTask(private val updatedTask: Task) : (Task) -> Boolean {
    override fun invoke(it: Task): Boolean =
        it.id == updatedTask.id
}
