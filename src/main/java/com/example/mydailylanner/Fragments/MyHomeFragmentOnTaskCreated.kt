/*
 * Callback that passes each newly created task to the fragment's task view model for insertion.
 */
package com.example.mydailylanner.Fragments

import com.example.mydailylanner.Dao.TaskDao.Task

internal class MyHomeFragmentOnTaskCreated(private val fragment: MyHomeFragment) : (Task) -> Unit {
    override fun invoke(newTask: Task) {
        fragment.taskViewModel.insertTask(newTask)
    }
}
