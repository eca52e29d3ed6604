/*
 * Passes expense data from ExpenseRepository to the UI as LiveData and runs inserts on a
 * background coroutine. The current-date list is fixed to the day the view model was built, so it
 * stays on that day if the app keeps running past midnight.
 */
package com.example.mydailylanner.ViewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.example.mydailylanner.Dao.ExpenseDao.Expense
import com.example.mydailylanner.Repositries.ExpenseRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExpenseViewModel(private val repository: ExpenseRepository) : ViewModel() {

    val allExpenses: LiveData<List<Expense>> = repository.getAllExpenses()

    // Today's entries, dated as AddExpenseDialog stores them ("d MMMM yyyy")
    val expensesForCurrentDate: LiveData<List<Expense>> = repository.getExpensesForCurrentDate(
        SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(Date())
    )

    /**
     * Each call wraps the repository Flow for that date in a new LiveData, which collects only
     * while observed.
     */
    fun getExpensesForDate(date: String): LiveData<List<Expense>> {
        return repository.getExpensesForDate(date).asLiveData()
    }

    fun insertExpense(expense: Expense) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertExpense(expense)
        }
    }
}
