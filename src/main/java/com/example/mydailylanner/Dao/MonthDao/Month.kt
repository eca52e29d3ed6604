/*
 * Room entity for table month_data, holding a date string with its income and expense totals.
 */
package com.example.mydailylanner.Dao.MonthDao

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "month_data")
data class Month(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val date: String,
    val totalIncome: Int,
    val totalExpense: Int
)
