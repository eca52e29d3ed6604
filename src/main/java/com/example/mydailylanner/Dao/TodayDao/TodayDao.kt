/*
 * Room access to today_data. Writes suspend, and each query returns LiveData with one column
 * summed over every row for a date, so several rows on one day add up.
 */
package com.example.mydailylanner.Dao.TodayDao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface TodayDao {
    @Insert
    suspend fun insert(today: Today)

    @Update
    suspend fun update(today: Today)

    @Query("SELECT SUM(totaldayIncome) FROM today_data WHERE date = :date")
    fun getTotalIncomeForDay(date: String): LiveData<Int>

    @Query("SELECT SUM(totaldayExpense) FROM today_data WHERE date = :date")
    fun getTotalExpenseForDay(date: String): LiveData<Int>
}
