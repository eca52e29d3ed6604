/*
 * Wraps TodayDao. The two writes switch to Dispatchers.IO themselves, while the daily income and
 * expense totals are LiveData passed straight from the DAO.
 */
package com.example.mydailylanner.Repositries

import androidx.lifecycle.LiveData
import com.example.mydailylanner.Dao.TodayDao.Today
import com.example.mydailylanner.Dao.TodayDao.TodayDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TodayRepository(private val todayDao: TodayDao) {

    suspend fun insert(today: Today) {
        // Moves the DAO call off the caller's dispatcher, so this may be called from the main
        // thread; it resumes after the insert finishes.
        withContext(Dispatchers.IO) {
            todayDao.insert(today)
        }
    }

    suspend fun update(today: Today) {
        withContext(Dispatchers.IO) {
            todayDao.update(today)
        }
    }

    fun getTotalIncomeForDay(date: String): LiveData<Int> = todayDao.getTotalIncomeForDay(date)

    fun getTotalExpenseForDay(date: String): LiveData<Int> = todayDao.getTotalExpenseForDay(date)
}
