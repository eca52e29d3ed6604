/*
 * Gives ViewModelProvider one factory class per view model. Each subclass passes a lambda that
 * builds its view model around the given repository, and the shared create runs that lambda.
 */
package com.example.mydailylanner.ViewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.mydailylanner.Repositries.ExpenseRepository
import com.example.mydailylanner.Repositries.MonthRepository
import com.example.mydailylanner.Repositries.TaskRepository
import com.example.mydailylanner.Repositries.TodayRepository
import com.example.mydailylanner.Repositries.YearRepository

// Builds a view model on its repository
open class RepositoryViewModelFactory(private val build: () -> ViewModel) : ViewModelProvider.Factory {
    /**
     * modelClass is not checked; the cast holds only when a factory is asked for the type its
     * lambda builds.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = build() as T
}

/**
 * Each create call runs the lambda again and builds a new view model on the same repository.
 */
class TaskViewModelFactory(repository: TaskRepository) :
    RepositoryViewModelFactory({ TaskViewModel(repository) })

class ExpenseViewModelFactory(repository: ExpenseRepository) :
    RepositoryViewModelFactory({ ExpenseViewModel(repository) })

class MonthViewModelFactory(repository: MonthRepository) :
    RepositoryViewModelFactory({ MonthViewModel(repository) })

class TodayViewModelFactory(repository: TodayRepository) :
    RepositoryViewModelFactory({ TodayViewModel(repository) })

class YearViewModelFactory(repository: YearRepository) :
    RepositoryViewModelFactory({ YearViewModel(repository) })
