/*
 * Callback for a newly created task that hands it to the fragment's view model for insertion.
 */
package com.example.mydailylanner.Fragments

import com.example.mydailylanner.Dao.TaskDao.Task

internal class MyTaskFragmentOnTaskCreated(private val fragment: MyTaskFragment) : (Task) -> Unit {
    override fun invoke(newTask: Task) {
        fragment.taskViewModel.insertTask(newTask)
    }
}
