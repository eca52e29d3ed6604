/*
 * Shows a searchable list of tasks in a RecyclerView, with each row giving a task's title, its
 * time range, a horizontal strip of its tags and a background that cycles among three drawables.
 * Callers push the full list through updateTasks, and filterTasksByQuery narrows it into
 * filteredTasks, which binding, counting and click handling all read. Row clicks go to the
 * item-click listener. The dots icon opens an options dialog whose edit, delete and disable
 * actions are forwarded to the matching constructor callbacks.
 */
package com.example.mydailylanner.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.mydailylanner.Dao.TaskDao.Task
import com.example.mydailylanner.Dialouges.TaskOptionsDialog
import com.example.mydailylanner.R
import com.example.mydailylanner.ViewModels.TaskViewModel

class MonthlyTaskAdapter(
    private val taskViewModel: TaskViewModel,
    private val onEditTask: (Task) -> Unit,
    private val onDeleteTask: (Task) -> Unit,
    private val onDisableTask: (Task) -> Unit,
    private val onCompleteTask: (Task) -> Unit,
    private val onTaskItemClickListener: CustomTaskAdapter.OnTaskItemClickListener,
    private val onTaskCheckedChangeListener: (Task, Boolean) -> Unit
) : RecyclerView.Adapter<MonthlyTaskAdapter.TaskViewHolder>() {

    private var tasks: List<Task> = emptyList()
    private var filteredTasks: List<Task> = emptyList()

    /**
     * Resets the filter to a blank query, so any search in progress is dropped and all new tasks
     * are shown.
     */
    fun updateTasks(newTasks: List<Task>) {
        tasks = newTasks
        filterTasksByQuery("")
    }

    /**
     * A blank query shows every task; otherwise a task is kept when its title contains the query,
     * ignoring case. For example, "gym" matches "Morning Gym".
     */
    fun filterTasksByQuery(query: String) {
        filteredTasks = if (query.isBlank()) {
            tasks
        } else {
            tasks.filter { task ->
                task.title.contains(query, ignoreCase = true)
            }
        }
        // Redraws the whole list, because the filtered list can change in any way.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_custom_task, parent, false)
        return TaskViewHolder(view)
    }

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        val task = filteredTasks[position]
        holder.bind(task)
    }

    override fun getItemCount(): Int = filteredTasks.size

    interface OnTaskItemClickListener {
        fun onItemClick(task: Task)
    }

    inner class TaskViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val taskTitle: TextView = view.findViewById(R.id.task_title)
        private val taskTime: TextView = view.findViewById(R.id.task_time)
        private val dots: ImageView = view.findViewById(R.id.dots)
        private val tagRecyclerView: RecyclerView = view.findViewById(R.id.taskTAGRV)
        private val taskItemLayout: ConstraintLayout = view.findViewById(R.id.constraintLayout13)

        /**
         * Listeners are set once per holder and read adapterPosition when clicked, so a reused
         * holder always acts on its current task. NO_POSITION is skipped while the row's position
         * is unknown.
         */
        init {
            itemView.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val task = filteredTasks[position]
                    onTaskItemClickListener.onItemClick(task)
                }
            }
            dots.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val task = filteredTasks[position]
                    val taskOptions = TaskOptionsDialog(
                        context = itemView.context,
                        anchorView = taskItemLayout,
                        onEditClick = { onEditTask(task) },
                        onDeleteClick = { onDeleteTask(task) },
                        onDisableClick = {onDisableTask(task)},
                        task = task
                    )
                    taskOptions.show()
                }
            }
        }

        fun bind(task: Task) {
            taskTitle.text = task.title
            taskTime.text = "${task.timeFrom} - ${task.timeTo}"

            // Set up tag RecyclerView
            val tags = task.tags ?: emptyList()
            // A new tag adapter is built on each bind, and null tags give an empty strip.
            val tagAdapter = TagChildAdapter(tags)
            tagRecyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            tagRecyclerView.adapter = tagAdapter

            // Set background color based on position
            when (adapterPosition % 3) {
                0 -> taskItemLayout.setBackgroundResource(R.drawable.yellow_task_bg)
                1 -> taskItemLayout.setBackgroundResource(R.drawable.blue_task_bg)
                2 -> taskItemLayout.setBackgroundResource(R.drawable.red_task_bg)
            }
        }
    }
}
