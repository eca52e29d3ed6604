/*
 * Room entity holding one row per year label with its income and expense totals, where Room
 * generates the id when it is left at zero.
 */
package com.example.mydailylanner.Dao.YearDao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Year(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "year") val year: String,
    @ColumnInfo(name = "totalyear_income") val totalyearIncome: Int,
    @ColumnInfo(name = "totalyear_expense") val totalyearExpense: Int
)
