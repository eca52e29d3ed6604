package com.example.mydailylanner.Dao.ExpenseDao

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The DAO queries slice date by position: day is 1-2, month is 4-5 and year is 7-10, as in
 * dd/MM/yyyy.
 */
@Entity(tableName = "expenses")
data class Expense(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val amount: Double,
    val title: String,
    val description: String,
    val date: String, // Store as formatted date string
    val time: String, // Store time as formatted string
    val isIncomeSelected: Boolean // Whether the entry is an income
)
