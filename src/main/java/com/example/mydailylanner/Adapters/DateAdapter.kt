/*
 * Shows a list of date headers, each with a nested vertical list of that date's expenses.
 * `updateData` swaps in the date list and the date-to-expenses map together, then redraws every
 * row. Each bind looks up the row's date string in the map and builds a new inner
 * `ExpenseAdapter`. Tapping a row's see-all text passes that row's unformatted date string to the
 * listener.
 */
package com.example.mydailylanner.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.mydailylanner.Dao.ExpenseDao.Expense
import com.example.mydailylanner.R

import java.text.SimpleDateFormat
import java.util.Locale

class DateAdapter(
    private var dateList: List<String>, // List of dates parsed with "d MMM yyyy"
    private val onSeeAllClickListener: OnSeeAllClickListener
) : RecyclerView.Adapter<DateAdapter.DateViewHolder>() {

    /**
     * Keyed by the same raw strings held in `dateList`. A date with no entry shows an empty inner
     * list.
     */
    private var dateExpenseMap: Map<String, List<Expense>> = emptyMap()

    interface OnSeeAllClickListener {
        fun onSeeAllClick(date: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_date_header, parent, false)
        return DateViewHolder(view)
    }

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        val date = dateList[position]
        holder.dateTextView.text = formatDate(date)

        // Get expenses for the current date and pass to the inner adapter
        val expenses = dateExpenseMap[date] ?: emptyList()
        // A new inner adapter and layout manager are created on every bind, so a recycled row
        // never keeps the previous date's expenses.
        val expenseAdapter = ExpenseAdapter(expenses, true, 2)

        // Set up RecyclerView for the expenses with the inner adapter
        holder.expenseRecyclerView.layoutManager = LinearLayoutManager(holder.itemView.context)
        holder.expenseRecyclerView.adapter = expenseAdapter
    }

    override fun getItemCount() = dateList.size

    fun updateData(newDateList: List<String>, newDateExpenseMap: Map<String, List<Expense>>) {
        dateList = newDateList
        dateExpenseMap = newDateExpenseMap
        // All rows are rebound, because both the list and the map may have changed.
        notifyDataSetChanged()
    }

    inner class DateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dateTextView: TextView = itemView.findViewById(R.id.date_text_view)
        val expenseRecyclerView: RecyclerView = itemView.findViewById(R.id.expenseRv)
        val seeAllMonth: TextView = itemView.findViewById(R.id.seeallmonth) // Initialize seeAllMonth

        init {
            seeAllMonth.setOnClickListener {
                // `adapterPosition` is `NO_POSITION` while a row is being removed or is not yet
                // laid out, so the check keeps `dateList` from being indexed with -1.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onSeeAllClickListener.onSeeAllClick(dateList[position])
                }
            }
        }
    }

    /**
     * Reparses the stored string and pads a single-digit day with a leading zero, so day 5 becomes
     * 05. A string that does not match the input pattern makes `parse` throw `ParseException`.
     */
    private fun formatDate(dateString: String): String {
        val inputFormat = SimpleDateFormat("d MMM yyyy", Locale.getDefault()) // Input format
        val outputFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()) // Desired output format
        val date = inputFormat.parse(dateString) // Parse input string to Date
        return outputFormat.format(date) // Format to desired output
    }
}
