package com.example.mydailylanner.Adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.mydailylanner.Dao.TaskDao.Task
import com.example.mydailylanner.Dao.TaskDao.TaskStatus
import com.example.mydailylanner.Dialouges.TaskDetailDialog
import com.example.mydailylanner.Dialouges.TaskEditDialog
import com.example.mydailylanner.R
import com.example.mydailylanner.ViewModels.TaskViewModel

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Shows one row per day key, each with a horizontal list of that day's tasks; filtering hides days
 * with no matching title.
 */
class DayAdapter(
    private val daysWithTasks: Map<String, List<Task>>,
    private val taskViewModel: TaskViewModel,
    private val onSearchQueryChangeListener: OnSearchQueryChangeListener,
    private val activity: Activity
) : RecyclerView.Adapter<DayAdapter.DayViewHolder>() {
    interface OnSearchQueryChangeListener {
        fun onSearchQueryChanged(query: String)
    }

    // Variable to store the filtered data
    private var filteredDaysWithTasks: Map<String, List<Task>> = daysWithTasks

    // Variable to store the current query
    private var currentQuery: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_day, parent, false)
        return DayViewHolder(view)
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        // Get the key at the given position and its corresponding tasks
        val day = filteredDaysWithTasks.keys.elementAt(position) // Get the date string from map keys
        holder.bind(day, filteredDaysWithTasks[day].orEmpty())
    }

    // Return the size based on filteredDaysWithTasks
    override fun getItemCount(): Int {
        return filteredDaysWithTasks.size // Return the filtered size
    }

    // Function to filter tasks based on the query
    fun filterTasksByQuery(query: String) {
        // Filter tasks based on the search query for each day
        val filteredMap = daysWithTasks.mapValues { (_, tasks) ->
            tasks.filter { task ->
                task.title.contains(query, ignoreCase = true)
            }
        }
        // Remove empty lists (no results for a day)
        // Create a new mutable map
        val filteredDaysWithTasksMutable = mutableMapOf<String, List<Task>>()

// Iterate through the filteredMap and add non-empty lists to the new map
        filteredMap.forEach { (day, tasks) ->
            if (tasks.isNotEmpty()) {
                filteredDaysWithTasksMutable[day] = tasks
            }
        }

// Assign the filtered map to filteredDaysWithTasks
        filteredDaysWithTasks = filteredDaysWithTasksMutable
        // The whole map is replaced and positions shift, so a full refresh is needed.
        notifyDataSetChanged()
    }

    // Method to set the search query and filter tasks
    fun setSearchQuery(query: String) {
        currentQuery = query
        filterTasksByQuery(query)
        notifyDataSetChanged()
    }

    inner class DayViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val dayName: TextView = view.findViewById(R.id.day_name)
        private val taskRecyclerView: RecyclerView = view.findViewById(R.id.task_recycler_view)

        fun bind(day: String, tasks: List<Task>) {
            // Convert the "yyyy-MM-dd" day string to a display string
            val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            // Day keys must be "yyyy-MM-dd"; any other key throws DateTimeParseException during
            // binding.
            val parsedDate = LocalDate.parse(day, dateFormatter) // Parse string to LocalDate
            // Day has no leading zero and the month abbreviation follows the default locale.
            val formattedDate = parsedDate.format(DateTimeFormatter.ofPattern("d MMM yyyy"))
            // Display the date as entire date
            dayName.text = formattedDate // Set the day's date text

            // Initialize the task adapter and set up the RecyclerView for tasks
            val taskAdapter = MonthlyTaskAdapter(
                taskViewModel,
                { task -> showEditDialog(task) },
                { task -> taskViewModel.deleteTask(task) },
                { task ->
                    task.status = TaskStatus.DISABLED
                    taskViewModel.updateTask(task)
                },
                { task -> taskViewModel.completeTask(task) },
                { task -> TaskDetailDialog(itemView.context, task).show() },
                { task, isChecked ->
                    val newStatus = if (isChecked) TaskStatus.COMPLETED else TaskStatus.PENDING

                    val updatedTask = task.copy(
                        status = newStatus
                    )
                    taskViewModel.updateTask(updatedTask)


                    // Unchecking writes a second update: past dates become PENDING, and today or
                    // later become ONGOING.
                    if (!isChecked) {
                        val currentDate: LocalDate = LocalDate.now()
                        // Task dates use "dd-MM-yyyy", unlike the "yyyy-MM-dd" day keys; a
                        // mismatch throws here.
                        val date: LocalDate = LocalDate.parse(task.date, DateTimeFormatter.ofPattern("dd-MM-yyyy"))
                        if (date.isBefore(currentDate)) {
                            // Task is in the past and should be marked as PENDING
                            updatedTask.status = TaskStatus.PENDING

                        } else {
                            // Task is either today or in the future, mark as ONGOING
                            updatedTask.status = TaskStatus.ONGOING

                        }
                        taskViewModel.updateTask(updatedTask)
                    }
                }
            )

            // Each bind creates a fresh adapter and layout manager for the inner list.
            taskRecyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            taskRecyclerView.adapter = taskAdapter

            // Set the tasks for the taskAdapter for the current day
            taskAdapter.updateTasks(tasks)
        }

        private fun showEditDialog(task: Task) {
            // The edit dialog is built on the activity rather than the row's context.
            val dialog = TaskEditDialog(activity, task) { updatedTask ->
                // Handle task update here
                taskViewModel.updateTask(updatedTask) // Update the task
            }
            dialog.show()
        }
    }
}
