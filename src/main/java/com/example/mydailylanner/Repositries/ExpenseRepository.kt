/*
 * Thin pass-through over ExpenseDao: every method except the current-date total hands its
 * arguments straight to one DAO call and returns that call's result unchanged. Writes are suspend
 * functions. Reads come back as Flow or LiveData streams from the DAO, so callers observe them
 * rather than receiving a one-time list.
 */
package com.example.mydailylanner.Repositries

import androidx.lifecycle.LiveData
import com.example.mydailylanner.Dao.ExpenseDao.Expense
import com.example.mydailylanner.Dao.ExpenseDao.ExpenseDao
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.flow.Flow

class ExpenseRepository(private val expenseDao: ExpenseDao) {

    suspend fun insertExpense(expense: Expense): Long {
        return expenseDao.insertExpense(expense)
    }

    suspend fun updateExpense(expense: Expense) {
        expenseDao.updateExpense(expense)
    }

    suspend fun deleteExpense(expense: Expense) {
        expenseDao.deleteExpense(expense)
    }

    fun getExpensesForDate(date: String): Flow<List<Expense>> {
        return expenseDao.getExpensesForDate(date)
    }

    fun getDailyExpenseTotal(date: String): Flow<Double> {
        return expenseDao.getDailyExpenseTotal(date)
    }

    fun getExpensesForMonth(month: String): Flow<List<Expense>> {
        return expenseDao.getExpensesForMonth(month)
    }

    fun getTotalExpenseForYear(year: String): Flow<Double> {
        return expenseDao.getTotalExpenseForYear(year)
    }

    fun getAllExpenses(): LiveData<List<Expense>> {
        return expenseDao.getAllExpenses()
    }

    fun getDailyExpenseTotalForCurrentDate(): Flow<Double> {
        // Formats the current time with the default locale and time zone: the day is padded to two
        // digits, the month is not padded, and the year has four digits. The string is computed
        // once per call, so the returned Flow stays on that day.
        val currentDate = SimpleDateFormat("dd/M/yyyy").format(Date())
        return expenseDao.getDailyExpenseTotal(currentDate)
    }

    /**
     * Despite the name, the date comes from the caller, and this reads through the LiveData query
     * getExpensesByDate rather than the Flow one.
     */
    fun getExpensesForCurrentDate(date: String): LiveData<List<Expense>> {
        return expenseDao.getExpensesByDate(date)
    }

    fun getExpensesForDateRange(startDate: String, endDate: String): LiveData<List<Expense>> {
        return expenseDao.getExpensesForDateRange(startDate, endDate)
    }

    fun getExpenseDates(): LiveData<List<String>> {
        return expenseDao.getExpenseDates()
    }
}
