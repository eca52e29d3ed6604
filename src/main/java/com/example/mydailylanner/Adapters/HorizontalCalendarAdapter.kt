/*
 * Shows a horizontal strip of dates in a RecyclerView, each row giving a short uppercase day name
 * and a two-digit day number, and marks the row at selectedPosition with a background. A tap on a
 * row stores its position, rebinds every row so the old highlight clears, then passes that row's
 * Calendar to onDateClick. Callers can also move the highlight through updateSelectedPosition.
 */
package com.example.mydailylanner.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.mydailylanner.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The default selectedPosition of -1 matches no position, so no row is highlighted until one is
 * chosen.
 */
class HorizontalCalendarAdapter(
    val dates: List<Calendar>,
    private val onDateClick: (Calendar) -> Unit,
    var selectedPosition: Int = -1
) : RecyclerView.Adapter<HorizontalCalendarAdapter.DateViewHolder>() {

    fun updateSelectedPosition(position: Int) {
        selectedPosition = position
        // A full refresh rebinds both the previously selected row and the new one, so their
        // backgrounds update.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_horizontal_calendar, parent, false)
        return DateViewHolder(view, onDateClick)
    }

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        val isSelected = position == selectedPosition
        holder.bind(dates[position], isSelected)

        // Handle click internally in the adapter
        holder.itemView.setOnClickListener {
            selectedPosition = position
            notifyDataSetChanged()
            onDateClick(dates[position])
        }
    }

    override fun getItemCount(): Int = dates.size

    class DateViewHolder(itemView: View, private val onDateClick: (Calendar) -> Unit) : RecyclerView.ViewHolder(itemView) {
        private val dayNameText: TextView = itemView.findViewById(R.id.dayNameText)
        private val dayNumberText: TextView = itemView.findViewById(R.id.dayNumberText)

        fun bind(date: Calendar, isSelected: Boolean) {
            // Format and set day name
            val dayName = SimpleDateFormat("EE", Locale.getDefault()).format(date.time)
            // For example, an English "Mon" becomes "MO"; the "dd" pattern pads single digits, so
            // day 5 shows as "05".
            dayNameText.text = dayName.take(2).uppercase(Locale.getDefault())

            // Format and set day number
            val dayNumber = SimpleDateFormat("dd", Locale.getDefault()).format(date.time)
            dayNumberText.text = dayNumber

            // Handle selection state with background resource
            if (isSelected) {
                itemView.setBackgroundResource(R.drawable.selected_date_bg)
                dayNameText.setTextColor(ContextCompat.getColor(itemView.context, android.R.color.white))
                dayNumberText.setTextColor(ContextCompat.getColor(itemView.context, android.R.color.white))
            } else {
                // Resource 0 clears the background; the text stays white in both branches, so only
                // the background marks selection.
                itemView.setBackgroundResource(0)
                dayNameText.setTextColor(ContextCompat.getColor(itemView.context, android.R.color.white))
                dayNumberText.setTextColor(ContextCompat.getColor(itemView.context, android.R.color.white))
            }

            // Set click listener
            itemView.setOnClickListener { onDateClick(date) }
        }
    }
}
