/*
 * Forwards inserts and updates of Today records to TodayRepository, each in a viewModelScope
 * coroutine with no dispatcher given, so it starts on the main dispatcher and is cancelled when
 * the ViewModel is cleared.
 */
package com.example.mydailylanner.ViewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.mydailylanner.Dao.TodayDao.Today
import com.example.mydailylanner.Repositries.TodayRepository
import kotlinx.coroutines.launch

class TodayViewModel(private val todayRepository: TodayRepository) : ViewModel() {

    fun insert(today: Today) {
        viewModelScope.launch {
            todayRepository.insert(today)
        }
    }

    fun update(today: Today) {
        viewModelScope.launch {
            todayRepository.update(today)
        }
    }
}
