/*
 * Builds a horizontal strip of one month's days and reports taps. setupCalendar opens the strip on
 * the current day. For each tapped day it formats the day, shows it and passes the string on.
 * setupDayStrip does the strip work that CalenderForTA also uses.
 */
package com.example.mydailylanner.Utils

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.mydailylanner.Adapters.HorizontalCalendarAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// MyTaskFragment's day strip: the days of this month, today selected; gives "dd-MM-yyyy"
class CalendarSetupHelper(
    private val context: Context,
    private val calendarView: RecyclerView,
    private val dateTextView: TextView,
    private val onDateSelected: (String) -> Unit
) {
    fun setupCalendar() {
        setupDayStrip(context, calendarView, Calendar.getInstance()) { date ->
            val formattedDate = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(date.time)
            dateTextView.text = formattedDate
            onDateSelected(formattedDate)
        }
    }
}

// Shows the days of the selected day's month in a horizontal strip, the selected day marked
internal fun setupDayStrip(
    context: Context,
    calendarView: RecyclerView,
    selectedDay: Calendar,
    onDateClick: (Calendar) -> Unit
) {
    // Cloning leaves selectedDay untouched; a 30-day month yields 30 Calendars, for days 1 to 30.
    val dates = (1..selectedDay.getActualMaximum(Calendar.DAY_OF_MONTH)).map { day ->
        (selectedDay.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, day) }
    }
    // Days count from 1 and positions from 0, so day 15 sits at position 14.
    val selectedPosition = selectedDay.get(Calendar.DAY_OF_MONTH) - 1
    calendarView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    calendarView.adapter = HorizontalCalendarAdapter(dates, onDateClick, selectedPosition)
    // Without this the strip would open at day 1, and the selected day could be off screen.
    calendarView.scrollToPosition(selectedPosition)
}
