/*
 * Callback for an edited task that hands it to the fragment's view model through updateTask.
 */
package com.example.mydailylanner.Fragments

import com.example.mydailylanner.Dao.TaskDao.Task

internal class MyTaskFragmentOnTaskUpdated(private val fragment: MyTaskFragment) : (Task) -> Unit {
    override fun invoke(updatedTask: Task) {
        fragment.taskViewModel.updateTask(updatedTask)
    }
}
