package com.example.mydailylanner.ViewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

// Totals set by the Today, Month and Year tabs and shown by MyExpenseFragment
class SharedViewModel : ViewModel() {
    private val _totalExpense = MutableLiveData<Int>()
    val totalExpense: LiveData<Int> get() = _totalExpense
    private val _totalIncome = MutableLiveData<Int>()
    val totalIncome: LiveData<Int> get() = _totalIncome
    private val _totalMonthExpense = MutableLiveData<Int>()
    val totalMonthExpense: LiveData<Int> get() = _totalMonthExpense
    private val _totalMonthIncome = MutableLiveData<Int>()
    val totalMonthIncome: LiveData<Int> get() = _totalMonthIncome
    private val _totalYearExpense = MutableLiveData<Int>()
    val totalYearExpense: LiveData<Int> get() = _totalYearExpense
    private val _totalYearIncome = MutableLiveData<Int>()
    val totalYearIncome: LiveData<Int> get() = _totalYearIncome

    fun setTotalExpense(total: Int) { _totalExpense.value = total }
    fun setTotalIncome(total: Int) { _totalIncome.value = total }
    fun setTotalMonthExpense(total: Int) { _totalMonthExpense.value = total }
    fun setTotalMonthIncome(total: Int) { _totalMonthIncome.value = total }
    fun setTotalYearExpense(total: Int) { _totalYearExpense.value = total }
    fun setTotalYearIncome(total: Int) { _totalYearIncome.value = total }
}
