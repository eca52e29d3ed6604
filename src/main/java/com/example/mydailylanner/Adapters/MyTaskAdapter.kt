/*
 * Shows tasks in a RecyclerView, each row with a title, time range, start time, a horizontal tag
 * strip, a background colour that cycles by position and a checkbox image for completion. The
 * adapter keeps two lists: fullTaskList holds whatever was last passed to setTasks, and taskslist
 * is what is displayed, possibly a subset made by filterTasks. Row clicks, the dots menu and the
 * checkbox each look up their task by adapterPosition in taskslist and pass it to callbacks
 * supplied by the owner. Toggling the checkbox changes the Task object in place before reporting
 * it.
 */
package com.example.mydailylanner.Adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

class MyTaskAdapter(
    private val taskViewModel: TaskViewModel,
    private val onEditTask: (Task) -> Unit,
    private val onDeleteTask: (Task) -> Unit,
    private val onDisableTask: (Task) -> Unit,
    private val onCompleteTask: (Task) -> Unit,
    private val onTaskItemClickListener: OnTaskItemClickListener,
    private val onTaskCheckedChangeListener: (Task, Boolean) -> Unit  // Callback for checkbox state change

) : RecyclerView.Adapter<MyTaskAdapter.TaskViewHolder>() {

    /**
     * Visible list; onBindViewHolder and every click handler index into it by position.
     */
    var taskslist = listOf<Task>()
    /**
     * Unfiltered source that filterTasks reads from, so clearing the query brings back every task.
     */
    var fullTaskList = listOf<Task>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        val itemView = LayoutInflater.from(parent.context)

            .inflate(R.layout.task_item, parent, false)
        return TaskViewHolder(itemView)

    }

    interface OnTaskItemClickListener {
        fun onItemClick(task: Task)
    }


    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        val task = taskslist[position]

        holder.taskTitle.text = task.title
        holder.taskTime.text = "${task.timeFrom} - ${task.timeTo}"
        holder.initialTime.text = task.timeFrom

        val tags = task.tags ?: emptyList()
        // A new child adapter and layout manager are set on every bind, so a recycled row never
        // keeps the previous task's tags; null tags give an empty strip.
        val childAdapter = TagChildAdapter(tags)
        holder.tagRecyclerView.layoutManager =
            LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
        holder.tagRecyclerView.adapter = childAdapter
        val taskItemView = holder.itemView.findViewById<ConstraintLayout>(R.id.constraintLayout13)
        // Colour follows position, not the task: positions 0, 3 and 6 are yellow, 1, 4 and 7 blue,
        // 2, 5 and 8 red, so after filtering a task can change colour.
        when (position % 3) {
            0 -> {
                taskItemView.setBackgroundResource(R.drawable.yellow_task_bg)
            }

            1 -> {
                taskItemView.setBackgroundResource(R.drawable.blue_task_bg)
            }

            2 -> {
                taskItemView.setBackgroundResource(R.drawable.red_task_bg)
            }
        }

        // Both states are set explicitly so a recycled row never shows the previous task's
        // checkbox image.
        holder.checkboxImage.setImageResource(
            if (task.status == TaskStatus.COMPLETED) R.drawable.checked_icon else R.drawable.unchecked_icon

        )


    }

    override fun getItemCount(): Int {
        return taskslist.size
    }

    /**
     * Replaces both lists at once, which discards any active filter until filterTasks is called
     * again.
     */
    fun setTasks(newTasks: List<Task>) {
        taskslist = newTasks
        fullTaskList = newTasks
        notifyDataSetChanged()
    }

    fun filterTasks(query: String) {
        // With a non-empty query, a task matches if its title or any tag contains the query,
        // ignoring case; for example, "work" matches the tag "Homework". Null tags count as no
        // match.
        taskslist = if (query.isEmpty()) {
            fullTaskList
        } else {
            fullTaskList.filter { task ->
                val matchesTitle = task.title.contains(query, ignoreCase = true)
                val matchesTags = task.tags?.any { tag ->
                    tag.contains(query, ignoreCase = true)
                } ?: false
                val matches = matchesTitle || matchesTags

                Log.d("TaskFilter", "Task: ${task.title}, Query: $query, Match: $matches")
                matches

            }
        }
        notifyDataSetChanged()
    }

    inner class TaskViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val taskTitle: TextView = view.findViewById(R.id.task_title)
        val taskTime: TextView = view.findViewById(R.id.task_time)
        val initialTime: TextView = view.findViewById(R.id.initialtine)
        val dots: ImageView = view.findViewById(R.id.dots)
        val tagRecyclerView: RecyclerView = view.findViewById(R.id.taskTAGRV)
        val checkboxImage: ImageView = view.findViewById(R.id.radioButton)

        // Shows the checkbox image matching the given status
        private fun updateCheckboxImage(status: TaskStatus) {

            val imageRes =
                if (status == TaskStatus.COMPLETED) R.drawable.checked_icon else R.drawable.unchecked_icon
            checkboxImage.setImageResource(imageRes)
        }

        val taskItemLayout: ConstraintLayout = view.findViewById(R.id.constraintLayout13)

        init {

            itemView.setOnClickListener {
                // adapterPosition is NO_POSITION while the row is being removed or before a
                // pending data change is laid out, so the check keeps -1 from indexing taskslist.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val task = taskslist[position]
                    onTaskItemClickListener.onItemClick(task)
                }

            }
            dots.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val task = taskslist[position]
                    // Each callback is wrapped in a lambda that captures this task, so the dialog
                    // can call it without knowing the task.
                    val dialog = TaskOptionsDialog(itemView.context, taskItemLayout, { onEditTask(task) }, { onDeleteTask(task) }, { onDisableTask(task) }, task)
                    dialog.show()
                }
            }


            checkboxImage.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val task = taskslist[position]
                    // Switches COMPLETED to ONGOING; any other status becomes COMPLETED. Both
                    // lists can hold this same object, so the change also shows up in
                    // fullTaskList. The listener then gets true when the task is now completed,
                    // and the image is updated here without rebinding the row.
                    task.status = if (task.status == TaskStatus.COMPLETED) TaskStatus.ONGOING else TaskStatus.COMPLETED
                    onCompleteTask(task)
                    onTaskCheckedChangeListener(task, task.status == TaskStatus.COMPLETED)  // Notify the listener of the status change
                    updateCheckboxImage(task.status)  // Update the image based on task status
                }

            }
        }
    }
}
