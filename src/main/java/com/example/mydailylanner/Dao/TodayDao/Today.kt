/*
 * Room row of today_data holding income and expense for a date. Leaving id at 0 lets Room assign
 * the key.
 */
package com.example.mydailylanner.Dao.TodayDao

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "today_data")
data class Today(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val date: String,
    val totaldayIncome: Int,
    val totaldayExpense: Int
)
