package com.example.mydailylanner.Dao.MonthDao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface MonthDao {
    @Insert
    fun insert(month: Month)

    @Update
    suspend fun update(month: Month)

    @Query("SELECT * FROM month_data")
    fun getAllMonths(): LiveData<List<Month>> // Fetch all months

    @Query("SELECT * FROM month_data WHERE date = :date LIMIT 1")
    suspend fun getMonthByDate(date: String): Month? // Fetch month by date format could be "08/2023"

    @Query("SELECT * FROM month_data WHERE date LIKE :month ORDER BY date ASC")
    fun getMonthDataForMonth(month: String): LiveData<List<Month>> // Fetch all months for a specific month across different days

    @Query("SELECT SUM(totalIncome) FROM month_data WHERE date LIKE :month")
    fun getTotalIncomeForMonth(month: String): LiveData<Int> // Total income for a specific month/year

    @Query("SELECT SUM(totalExpense) FROM month_data WHERE date LIKE :month")
    fun getTotalExpenseForMonth(month: String): LiveData<Int> // Total expenses for a specific month/year
}
