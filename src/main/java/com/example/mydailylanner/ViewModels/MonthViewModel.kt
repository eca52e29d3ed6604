/*
 * Holds the month list from MonthRepository as LiveData and forwards inserts and updates on
 * Dispatchers.IO inside viewModelScope. This keeps writes off the main thread and cancels them if
 * the view model is cleared first.
 */
package com.example.mydailylanner.ViewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.mydailylanner.Dao.MonthDao.Month
import com.example.mydailylanner.Repositries.MonthRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MonthViewModel(private val monthRepository: MonthRepository) : ViewModel() {

    val allMonths: LiveData<List<Month>> = monthRepository.getAllMonths()

    fun insert(month: Month) {
        viewModelScope.launch(Dispatchers.IO) {
            monthRepository.insert(month)
        }
    }

    fun update(month: Month) {
        viewModelScope.launch(Dispatchers.IO) {
            monthRepository.update(month)
        }
    }
}
