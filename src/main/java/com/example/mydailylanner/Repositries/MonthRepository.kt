/*
 * Wraps MonthDao for month records. Listing, insert, update and lookup by date pass straight
 * through to the DAO. The three current-month reads each build a yyyy-MM key from the clock and
 * query by it.
 */
package com.example.mydailylanner.Repositries

import androidx.lifecycle.LiveData
import com.example.mydailylanner.Dao.MonthDao.Month
import com.example.mydailylanner.Dao.MonthDao.MonthDao
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MonthRepository(private val monthDao: MonthDao) {

    fun getAllMonths(): LiveData<List<Month>> = monthDao.getAllMonths()

    /**
     * Not a suspend function, so the DAO insert runs on whatever thread the caller uses.
     */
    fun insert(month: Month) {
        monthDao.insert(month)
    }

    suspend fun update(month: Month) {
        monthDao.update(month)
    }

    suspend fun getMonthByDate(date: String) = monthDao.getMonthByDate(date)

    fun getMonthDataForCurrentMonth(): LiveData<List<Month>> {
        // The key is built with the default locale as a four-digit year, a dash and a two-digit
        // month. It is fixed at call time, so the returned LiveData does not roll over into the
        // next month.
        val currentMonth = SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(Date())
        return monthDao.getMonthDataForMonth(currentMonth)
    }

    fun getTotalIncomeForCurrentMonth(): LiveData<Int> {
        val currentMonth = SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(Date())
        return monthDao.getTotalIncomeForMonth(currentMonth)
    }

    fun getTotalExpenseForCurrentMonth(): LiveData<Int> {
        val currentMonth = SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(Date())
        return monthDao.getTotalExpenseForMonth(currentMonth)
    }



}
