package com.example.mydailylanner.AppDataBase

import android.content.Context

// Hands out the one AppDatabase
object DatabaseProvider {
    fun getDatabase(context: Context): AppDatabase = AppDatabase.getInstance(context)
}
