package com.example.mydailylanner.Utils

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// TransactionsActivity's day strip; gives "d MMMM yyyy", the format expense dates are stored in
class CalenderForTA(
    private val context: Context,
    private val calendarView: RecyclerView,
    private val tvSelectedDate: TextView,
    private val onDateSelected: (String) -> Unit
) {
    private val dateFormat = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())

    // Selects the given date (today when it is empty or unreadable) and shows its month
    fun setupCalendar(selectedDate: String) {
        val day = Calendar.getInstance()
        try {
            dateFormat.parse(selectedDate)?.let { day.time = it }
        } catch (e: ParseException) {
            // Keep today
        }
        setupDayStrip(context, calendarView, day) { select(it) }
        select(day)
    }

    private fun select(date: Calendar) {
        val formattedDate = dateFormat.format(date.time)
        tvSelectedDate.text = formattedDate
        onDateSelected(formattedDate)
    }
}
