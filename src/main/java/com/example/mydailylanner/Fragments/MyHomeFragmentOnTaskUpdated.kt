/*
 * Callback that passes each edited task to the fragment's task view model through its updateTask
 * method.
 */
package com.example.mydailylanner.Fragments

import com.example.mydailylanner.Dao.TaskDao.Task

internal class MyHomeFragmentOnTaskUpdated(private val fragment: MyHomeFragment) : (Task) -> Unit {
    override fun invoke(updatedTask: Task) {
        fragment.taskViewModel.updateTask(updatedTask)
    }
}
