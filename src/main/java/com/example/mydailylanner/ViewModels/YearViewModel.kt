/*
 * Passes Year inserts and updates to YearRepository inside viewModelScope coroutines, which start
 * on the main dispatcher and are cancelled once the ViewModel is cleared.
 */
package com.example.mydailylanner.ViewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.mydailylanner.Dao.YearDao.Year
import com.example.mydailylanner.Repositries.YearRepository
import kotlinx.coroutines.launch

class YearViewModel(private val yearRepository: YearRepository) : ViewModel() {

    fun insert(year: Year) {
        viewModelScope.launch {
            yearRepository.insert(year)
        }
    }

    fun update(year: Year) {
        viewModelScope.launch {
            yearRepository.update(year)
        }
    }

}
