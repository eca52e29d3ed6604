/*
 * Six LiveData totals, an expense and income pair each for day, month and year. Each setter
 * assigns value directly, which LiveData allows only on the main thread, and observers then get
 * the new number. A total stays null until its setter first runs.
 */
package com.example.mydailylanner.ViewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

// Totals set by the Today, Month and Year tabs and shown by MyExpenseFragment
class SharedViewModel : ViewModel() {
    val totalExpense = MutableLiveData<Int>()
    val totalIncome = MutableLiveData<Int>()
    val totalMonthExpense = MutableLiveData<Int>()
    val totalMonthIncome = MutableLiveData<Int>()
    val totalYearExpense = MutableLiveData<Int>()
    val totalYearIncome = MutableLiveData<Int>()

    fun setTotalExpense(total: Int) { totalExpense.value = total }
    fun setTotalIncome(total: Int) { totalIncome.value = total }
    fun setTotalMonthExpense(total: Int) { totalMonthExpense.value = total }
    fun setTotalMonthIncome(total: Int) { totalMonthIncome.value = total }
    fun setTotalYearExpense(total: Int) { totalYearExpense.value = total }
    fun setTotalYearIncome(total: Int) { totalYearIncome.value = total }
}
