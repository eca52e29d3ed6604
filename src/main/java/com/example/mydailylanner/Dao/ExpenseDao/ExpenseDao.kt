package com.example.mydailylanner.Dao.ExpenseDao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

/**
 * The range query rebuilds each date as yyyyMMdd so that a text BETWEEN compares in date order,
 * inclusive at both ends. A plain ORDER BY date sorts the raw text, day first. The month filter
 * takes seven characters from position 4, so its argument must be exactly MM/yyyy. SUM is NULL
 * when no row matches. The daily total adds incomes and expenses alike, while the yearly one
 * counts only rows where isIncomeSelected is 0.
 */
@Dao
interface ExpenseDao {

    // Insert an expense or income
    @Insert(onConflict = OnConflictStrategy.REPLACE) // Replace conflict if the same ID is inserted
    suspend fun insertExpense(expense: Expense): Long

    // Update an existing expense or income
    @Update
    suspend fun updateExpense(expense: Expense)

    // Delete an expense
    @Delete
    suspend fun deleteExpense(expense: Expense)

    // Get all expenses sorted by date
    @Query("SELECT * FROM expenses ORDER BY date ASC")
    fun getAllExpenses(): LiveData<List<Expense>>

    // Get all expenses for a specific date
    @Query("SELECT * FROM expenses WHERE date = :date ORDER BY time ASC")
    fun getExpensesByDate(date: String): LiveData<List<Expense>>

    // Fetch expenses for a specific date using Flow
    @Query("SELECT * FROM expenses WHERE date = :date ORDER BY time ASC")
    fun getExpensesForDate(date: String): Flow<List<Expense>>

    // Get the total expense/income for a specific date
    @Query("SELECT SUM(amount) FROM expenses WHERE date = :date")
    fun getDailyExpenseTotal(date: String): Flow<Double>

    // Get all expenses within a date range
    @Query("SELECT * FROM expenses WHERE SUBSTR(date, 7, 4) || SUBSTR(date, 4, 2) || SUBSTR(date, 1, 2) BETWEEN SUBSTR(:startDate, 7, 4) || SUBSTR(:startDate, 4, 2) || SUBSTR(:startDate, 1, 2) AND SUBSTR(:endDate, 7, 4) || SUBSTR(:endDate, 4, 2) || SUBSTR(:endDate, 1, 2) ORDER BY SUBSTR(date, 7, 4) || SUBSTR(date, 4, 2) || SUBSTR(date, 1, 2) ASC")
    fun getExpensesForDateRange(startDate: String, endDate: String): LiveData<List<Expense>>

    // Get all distinct expense dates
    @Query("SELECT DISTINCT date FROM expenses ORDER BY date ASC")
    fun getExpenseDates(): LiveData<List<String>>

    // Get expenses for a specific month (format: MM/yyyy)
    @Query("SELECT * FROM expenses WHERE SUBSTR(date, 4, 7) = :month ORDER BY date ASC")
    fun getExpensesForMonth(month: String): Flow<List<Expense>>

    // Get the total expense for a specific year (format: yyyy)
    @Query("SELECT SUM(amount) FROM expenses WHERE SUBSTR(date, 7, 4) = :year AND isIncomeSelected = 0")
    fun getTotalExpenseForYear(year: String): Flow<Double>
}
