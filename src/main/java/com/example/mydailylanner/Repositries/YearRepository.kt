/*
 * Wraps YearDao: all years come back as LiveData, and insert and update run on Dispatchers.IO.
 */
package com.example.mydailylanner.Repositries

import androidx.lifecycle.LiveData
import com.example.mydailylanner.Dao.YearDao.Year
import com.example.mydailylanner.Dao.YearDao.YearDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class YearRepository(private val yearDao: YearDao) {
    fun getAllYears(): LiveData<List<Year>> = yearDao.getAll()

    /**
     * Has an expression body, so it returns whatever yearDao.insert returns, with the type set by
     * that DAO.
     */
    suspend fun insert(year: Year) = withContext(Dispatchers.IO) {
        yearDao.insert(year)
    }

    suspend fun update(year: Year) = withContext(Dispatchers.IO) {
        yearDao.update(year)
    }


}
