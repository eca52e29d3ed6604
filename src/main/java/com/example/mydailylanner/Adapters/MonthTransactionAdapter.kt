/*
 * Displays one row per month key, each with a readable month heading and a nested list of that
 * month's expenses limited to two items. Keys are "yyyy-MM" strings, used both to look up expenses
 * and to build the heading. Data arrives through updateData, which replaces the key list and the
 * month-to-expenses map together and then redraws everything. Until updateData runs, the map is
 * empty, so every row shows an empty expense list.
 */
package com.example.mydailylanner.Adapters

import android.util.Log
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

class MonthTransactionAdapter(
    private var monthList: List<String>
) : RecyclerView.Adapter<MonthTransactionAdapter.MonthViewHolder>() {

    /**
     * Keyed by the same strings as monthList; a month missing from this map gets an empty nested
     * list rather than an error.
     */
    private var monthExpenseMap: Map<String, List<Expense>> = emptyMap()

    inner class MonthViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val monthTextView: TextView = itemView.findViewById(R.id.month_year_text_view)
        val expenseRecyclerView: RecyclerView = itemView.findViewById(R.id.date_recycler_view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_year, parent, false)
        Log.d("MonthTransactionAdapter", "onCreateViewHolder: Created ViewHolder for parent $parent")
        return MonthViewHolder(view)
    }

    override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
        val month = monthList[position]
        holder.monthTextView.text = formatMonth(month)
        Log.d(
            "MonthTransactionAdapter",
            "onBindViewHolder: Binding month $month at position $position"
        )

        // Always bind data even if empty
        val monthExpenses = monthExpenseMap[month] ?: emptyList()
        Log.d("MonthTransactionAdapter", "Expenses for month $month: $monthExpenses")

        // A fresh adapter is built on each bind, so a recycled row shows only the current month,
        // capped at two expenses.
        val expenseAdapter = ExpenseAdapter(monthExpenses, limitItems = true, maxItems = 2)
        holder.expenseRecyclerView.layoutManager = LinearLayoutManager(holder.itemView.context)
        holder.expenseRecyclerView.adapter = expenseAdapter
    }

    /**
     * The count comes from monthList alone, so map entries for months not in the list never
     * appear.
     */
    override fun getItemCount(): Int {
        Log.d("MonthTransactionAdapter", "getItemCount: Total item count = ${monthList.size}")
        return monthList.size
    }

    fun updateData(newMonthList: List<String>, newMonthExpenseMap: Map<String, List<Expense>>) {
        Log.d("MonthTransactionAdapter", "updateData: Updating data")
        Log.d("MonthTransactionAdapter", "New Month List: $newMonthList")
        Log.d("MonthTransactionAdapter", "New Month Expense Map: $newMonthExpenseMap")
        // Both fields are replaced before the refresh, so rebinding sees a matching list and map.
        monthList = newMonthList
        monthExpenseMap = newMonthExpenseMap
        notifyDataSetChanged() // Important to update the UI
        Log.d("MonthTransactionAdapter", "updateData: Data updated and notifyDataSetChanged called")
    }

    private fun formatMonth(monthString: String): String {
        // "2024-03" parses to the first day of that month, and the output format turns it into
        // "March 2024" in an English locale.
        val inputFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        val outputFormat = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
        val date = inputFormat.parse(monthString)
        val formattedDate = outputFormat.format(date)
        Log.d(
            "MonthTransactionAdapter",
            "formatMonth: Input = $monthString, Formatted = $formattedDate"
        )
        return formattedDate
    }
}
