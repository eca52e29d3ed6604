/*
 * Shows tasks in a RecyclerView, grouped under month headings. updateTasks stores the full task
 * list and flattens it into items, a list of month headers and task rows in date order;
 * filterTasks rebuilds items from that stored list without replacing it. getItemViewType,
 * onCreateViewHolder and onBindViewHolder all decide on the kind of each element of items, so
 * positions always refer to items. Task rows send clicks, option-menu actions and checkbox changes
 * to the callbacks given to the constructor, and the adapter itself never saves anything.
 */
package com.example.mydailylanner.Adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.mydailylanner.Dao.TaskDao.Task
import com.example.mydailylanner.Dao.TaskDao.TaskStatus
import com.example.mydailylanner.Dialouges.TaskOptionsDialog
import com.example.mydailylanner.R
import com.example.mydailylanner.ViewModels.TaskViewModel
import com.example.mydailylanner.data.TaskListItem
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class CustomTaskAdapter(
    private val taskViewModel: TaskViewModel,
    val onEditTask: (Task) -> Unit,
    val onDeleteTask: (Task) -> Unit,
    val onDisableTask: (Task) -> Unit,
    private val onCompleteTask: (Task) -> Unit,
    private val onTaskItemClickListener: OnTaskItemClickListener,
    private val onTaskCheckedChangeListener: (Task, Boolean) -> Unit,
    private val statusFilter: TaskStatus // Declare statusFilter as a parameter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * items is the flattened list that is actually displayed, while fullTaskList stays unfiltered
     * so a later blank filter query can restore every task.
     */
    private var items: List<TaskListItem> = emptyList()
    private var fullTaskList: List<Task> = emptyList()

    companion object {
        private const val VIEW_TYPE_TASK = 1
        private const val VIEW_TYPE_HEADER = 2
    }

    /**
     * Replaces both lists and redraws every row, because the headers can move when the tasks
     * change.
     */
    fun updateTasks(newTasks: List<Task>) {
        fullTaskList = newTasks
        items = createTaskListItems(newTasks)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is TaskListItem.TaskItem -> VIEW_TYPE_TASK
            is TaskListItem.MonthHeader -> VIEW_TYPE_HEADER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_TASK -> TaskViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_custom_task, parent, false))
            VIEW_TYPE_HEADER -> HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.month_header_item, parent, false))
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (item) {
            is TaskListItem.TaskItem -> (holder as TaskViewHolder).bind(item.task)
            is TaskListItem.MonthHeader -> (holder as HeaderViewHolder).bind(item.month)
        }
    }

    override fun getItemCount(): Int = items.size

    private fun createTaskListItems(tasks: List<Task>): List<TaskListItem> {
        val items = mutableListOf<TaskListItem>()
        var currentMonth: String? = null

        // The sort key reverses the "dd-MM-yyyy" parts, so "05-03-2024" becomes "2024-03-05", and
        // string order then matches date order as long as the fields are zero-padded.
        tasks.sortedBy { it.date.split("-").reversed().joinToString("-") }.forEach { task ->
            Log.d("CustomTaskAdapter", "Original task date: ${task.date}")

            val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            val monthFormat = SimpleDateFormat("MMMM yyyy", Locale.getDefault())

            try {
                val date = dateFormat.parse(task.date)
                date?.let {
                    val month = monthFormat.format(it)
                    Log.d("CustomTaskAdapter", "Parsed task date: $month")

                    // Because the tasks are sorted, a header is added only when the month differs
                    // from the previous task's month. For example, tasks dated 30-01-2024 and
                    // 02-02-2024 give a January header, that task, a February header, then that
                    // task.
                    if (month != currentMonth) {
                        currentMonth = month
                        items.add(TaskListItem.MonthHeader(month))
                    }
                    items.add(TaskListItem.TaskItem(task))
                }
            } catch (e: Exception) {
                // A task whose date cannot be parsed gets no header and no row, so it is left out
                // of the display.
                Log.e("CustomTaskAdapter", "Error parsing date for task: ${task.date}", e)
            }
        }

        return items
    }
    /**
     * The title and tags are matched case-insensitively against the query, and the date is matched
     * as a raw substring, so "03-2024" finds every task in March 2024. fullTaskList is left
     * unchanged.
     */
    fun filterTasks(query: String) {
        val filteredTasks = if (query.isBlank()) {
            // If query is blank, show all tasks
            fullTaskList
        } else {
            // Filter tasks by query
            fullTaskList
                .filter {
                    it.title.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault())) ||
                            it.date.contains(query.lowercase(Locale.getDefault())) ||
                            it.tags?.any { tag -> tag.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault())) } == true
                }
        }

        // Update UI based on filtered tasks
        items = createTaskListItems(filteredTasks)
        notifyDataSetChanged()
    }

    /**
     * Each row uses one CheckBox, which both its init listener and bind set up.
     */
    inner class TaskViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val taskTitle: TextView = view.findViewById(R.id.task_title)
        private val taskTime: TextView = view.findViewById(R.id.task_time)
        private val dots: ImageView = view.findViewById(R.id.dots)
        private val tagRecyclerView: RecyclerView = view.findViewById(R.id.taskTAGRV)
        private val checkbox: CheckBox = view.findViewById(R.id.radioButton)
        private val taskItemLayout: ConstraintLayout = view.findViewById(R.id.constraintLayout13)

        init {
            itemView.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // The cast holds because this holder is only created for positions whose view
                    // type is VIEW_TYPE_TASK. The NO_POSITION check ignores clicks that arrive
                    // while the list is being updated.
                    val task = (items[position] as TaskListItem.TaskItem).task
                    onTaskItemClickListener.onItemClick(task)
                }
            }


            dots.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val task = (items[position] as TaskListItem.TaskItem).task
                    // The dialog gets the row layout and the task, followed by the edit, delete
                    // and disable callbacks in that order.
                    TaskOptionsDialog(itemView.context, taskItemLayout, {
                        onEditTask(task)
                    }, {
                        onDeleteTask(task)
                    }, {
                        onDisableTask(task)
                    }, task).show()
                }
            }

            // The task's status is changed in place before both callbacks run, so they receive the
            // task already updated. Every bind replaces this listener.
            checkbox.setOnCheckedChangeListener { _, isChecked ->
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val task = (items[position] as TaskListItem.TaskItem).task
                    task.status = if (isChecked) TaskStatus.COMPLETED else TaskStatus.PENDING
                    onCompleteTask(task)
                    onTaskCheckedChangeListener(task, isChecked)
                }
            }
        }

        fun bind(task: Task) {
            taskTitle.text = task.title
            taskTime.text = "${task.timeFrom} - ${task.timeTo}"

            val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            val formattedDate = try {
                val date = dateFormat.parse(task.date)  // parse the date string to a Date object
                val outputFormat = SimpleDateFormat("d MMM yyyy", Locale.getDefault()) // change format as needed
                outputFormat.format(date)
            } catch (e: ParseException) {
                Log.e("CustomTaskAdapter", "Error parsing date: ${task.date}", e)
                task.date  // fallback to original string if parsing fails
            }

            val tags = task.tags ?: emptyList()
            // A new horizontal tag adapter is created on every bind, and null tags are shown as an
            // empty list.
            val adapter = TagChildAdapter(tags)
            tagRecyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            tagRecyclerView.adapter = adapter

            // The background colour follows the row's position in items, and header rows count
            // toward that position, so a task at position 4 gets blue (4 % 3 = 1).
            when (adapterPosition % 3) {
                0 -> taskItemLayout.setBackgroundResource(R.drawable.yellow_task_bg)
                1 -> taskItemLayout.setBackgroundResource(R.drawable.blue_task_bg)
                2 -> taskItemLayout.setBackgroundResource(R.drawable.red_task_bg)
            }

            // The listener is removed before setting isChecked so that a reused holder does not
            // fire callbacks for the task it showed before.
            checkbox.setOnCheckedChangeListener(null)
            checkbox.isChecked = task.status == TaskStatus.COMPLETED

            // This listener uses the bound task directly, not a lookup by position.
            checkbox.setOnCheckedChangeListener { _, isChecked ->
                task.status = if (isChecked) TaskStatus.COMPLETED else TaskStatus.PENDING
                onCompleteTask(task)
                onTaskCheckedChangeListener(task, isChecked)
            }
        }
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val monthTextView: TextView = view.findViewById(R.id.month_text)

        fun bind(month: String) {
            monthTextView.text = month
        }
    }
    /**
     * As a fun interface, it can be supplied as a lambda.
     */
    fun interface OnTaskItemClickListener {
        fun onItemClick(task: Task)
    }
}
