/*
 * Defines the Room database over the Month, Today, Expense and Year tables and hands out one DAO
 * per table. It keeps a single lazily built instance per process that every caller shares.
 */
package com.example.mydailylanner.AppDataBase

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.example.mydailylanner.Dao.ExpenseDao.Expense
import com.example.mydailylanner.Dao.ExpenseDao.ExpenseDao
import com.example.mydailylanner.Dao.MonthDao.Month
import com.example.mydailylanner.Dao.MonthDao.MonthDao
import com.example.mydailylanner.Dao.TodayDao.Today
import com.example.mydailylanner.Dao.TodayDao.TodayDao
import com.example.mydailylanner.Dao.YearDao.Year
import com.example.mydailylanner.Dao.YearDao.YearDao

@Database(
    entities = [Month::class, Today::class, Expense::class, Year::class],
    version = 4,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun monthDao(): MonthDao
    abstract fun todayDao(): TodayDao
    abstract fun expenseDao(): ExpenseDao
    abstract fun yearDao(): YearDao

    companion object {
        /**
         * Volatile so the unlocked read in getInstance sees an instance another thread has just
         * stored.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                // Checked again inside the lock so that threads which all saw null on the first
                // read build only one database. Using applicationContext means the singleton keeps
                // the app context, not the caller's.
                val instance = INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "expense_income_database"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
