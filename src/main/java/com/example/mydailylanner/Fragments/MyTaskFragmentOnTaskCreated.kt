package com.example.mydailylanner.Fragments

import com.example.mydailylanner.Dao.TaskDao.Task

internal class MyTaskFragmentSetupFabClosure1x1(private val fragment: MyTaskFragment) : (Task) -> Unit {
    override fun invoke(newTask: Task) {
        fragment.taskViewModel.insertTask(newTask)
    }
}
