/*
 * Shows a list of months, each row holding a month heading and a nested vertical list of that
 * month's days, built from a month-to-day-to-tasks map. A search query filters tasks by a
 * case-insensitive title match, drops months with no matching task left, and refreshes the list.
 * Each bound row also passes the current query on to its own day adapter. The original map is
 * never changed, so every filter starts again from the full data and only filteredMonthsWithTasks
 * changes.
 */
package com.example.mydailylanner.Adapters

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.mydailylanner.Dao.TaskDao.Task
import com.example.mydailylanner.R
import com.example.mydailylanner.ViewModels.TaskViewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.YearMonth
import java.util.Locale

class MonthAdapter(
    private val monthsWithTasks: Map<YearMonth, Map<String, List<Task>>>, // Map of Month to Day to Tasks
    private val taskViewModel: TaskViewModel,
    private val onSearchQueryChangeListener: DayAdapter.OnSearchQueryChangeListener,
    private val activity: Activity

) : RecyclerView.Adapter<MonthAdapter.MonthViewHolder>() {

    /**
     * Starts as the full map, so every month shows before any query; row positions follow this
     * map's key order.
     */
    private var filteredMonthsWithTasks: Map<YearMonth, Map<String, List<Task>>> = monthsWithTasks
    /**
     * Kept so that rows bound later hand the same query to their nested day adapter.
     */
    private var currentQuery: String = ""

    fun filterTasksByQuery(query: String) {
        // Filtering always starts from the unfiltered map, so a shorter or cleared query brings
        // tasks back; an empty query keeps every task because every title contains "".
        val filteredMonthsWithTasks = monthsWithTasks.mapValues { (_, daysWithTasks) ->
            daysWithTasks.mapValues { (_, tasks) ->
                tasks.filter { task ->
                    task.title.contains(query, ignoreCase = true)
                }
            }
        }
        // A month stays only if at least one of its days still has a task, while empty days inside
        // a kept month remain. For example, the query "gym" drops a March whose only task is
        // "Shop".
        this.filteredMonthsWithTasks = filteredMonthsWithTasks.filterValues { days -> days.values.any { it.isNotEmpty() } }
        notifyDataSetChanged()
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_month, parent, false)
        return MonthViewHolder(view)
    }

    override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
        // elementAt walks the key set, so finding a row costs time linear in its position.
        val month = filteredMonthsWithTasks.keys.elementAt(position)
        val daysWithTasks = filteredMonthsWithTasks[month] ?: emptyMap()
        holder.bind(month, daysWithTasks)
    }

    override fun getItemCount(): Int = filteredMonthsWithTasks.size

    inner class MonthViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val monthName: TextView = view.findViewById(R.id.month_name)
        private val dayRecyclerView: RecyclerView = view.findViewById(R.id.day_recycler_view)

        fun bind(month: YearMonth, daysWithTasks: Map<String, List<Task>>) {
            // Fetch a sample task to determine the correct month
            val sampleTask = daysWithTasks.values.flatten().firstOrNull()
            val taskDate = sampleTask?.date

            val displayMonthFormat = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
            // The heading comes from the first task's date, so "05-03-2024" shows as "March 2024"
            // in an English locale. With no tasks, or a date that does not parse, it falls back to
            // YearMonth.toString(), such as "2024-03".
            val displayMonthName = try {
                taskDate?.let {
                    val taskDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                    val parsedDate = taskDateFormat.parse(it)
                    displayMonthFormat.format(parsedDate)
                } ?: month.toString() // Fallback to the provided month if no task date is available
            } catch (e: ParseException) {
                Log.e("MonthViewHolder", "Error parsing date: $taskDate", e)
                month.toString() // Fallback to the provided month
            }

            monthName.text = displayMonthName

            // Initialize the inner DayAdapter for the days of this month
            val dayAdapter =
                DayAdapter(daysWithTasks, taskViewModel, onSearchQueryChangeListener, activity)
            // A new layout manager and DayAdapter are created on every bind, so a recycled row
            // never keeps the previous month's days.
            dayRecyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
            dayRecyclerView.adapter = dayAdapter

            // Update the adapter with the current search query
            dayAdapter.setSearchQuery(currentQuery)
        }
    }

    // Method to handle search query
    fun setSearchQuery(query: String) {
        // Stored before filtering, so rows rebound by the refresh pick up the new query.
        currentQuery = query
        filterTasksByQuery(query)
        notifyDataSetChanged()
    }
}
