/*
 * Builds a full-screen, title-less dialog showing one task's title, time range, date, description
 * and tags. All setup happens once, when the object is constructed. The init block inflates the
 * layout, binds the views, fills them from the task and makes both the back icon and the done text
 * dismiss the dialog. show only displays the dialog that is already prepared. Tags are listed
 * horizontally by a TagAdapter whose callback does nothing here.
 */
package com.example.mydailylanner.Dialouges

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.mydailylanner.Adapters.TagAdapter
import com.example.mydailylanner.Dao.TaskDao.Task
import com.example.mydailylanner.R

class TaskDetailDialog(
    private val context: Context,
    private val task: Task
) {

    private val dialog: Dialog = Dialog(context)
    private lateinit var backIcon: ImageView
    private lateinit var taskTitleTextView: TextView
    private lateinit var taskTimeTextView: TextView
    private lateinit var taskDateTextView: TextView
    private lateinit var discriptionTextView: TextView
    private lateinit var doneTV: TextView
    private lateinit var tagRv: RecyclerView

    init {
        // Setup runs in init so every lateinit view is assigned before show can be called.
        setupDialog()
    }

    private fun setupDialog() {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)

        // Inflate the custom layout
        val inflater = LayoutInflater.from(dialog.context)
        val view = inflater.inflate(R.layout.task_detail_dialog, null)
        dialog.setContentView(view)

        // Initialize views
        backIcon = view.findViewById(R.id.back_icon)
        taskTitleTextView = view.findViewById(R.id.taskTitle)
        taskTimeTextView = view.findViewById(R.id.taskTime)
        taskDateTextView = view.findViewById(R.id.taskDate)
        discriptionTextView = view.findViewById(R.id.discription)
        doneTV = view.findViewById(R.id.done_TV)
        tagRv = view.findViewById(R.id.tag_rv)

        // Set task details to the views
        taskTitleTextView.text = task.title
        // Joins the two time fields with a dash, so 09:00 and 10:30 become "09:00 - 10:30".
        taskTimeTextView.text = "${task.timeFrom} - ${task.timeTo}"
        taskDateTextView.text = task.date
        discriptionTextView.text = task.description

        // Populate tags using TagAdapter
        val tags = task.tags ?: listOf()
        // A null tag list falls back to an empty list, so the adapter is always given a list. The
        // preferences opened under this fixed name are passed to the adapter.
        val sharedPreferences = context.getSharedPreferences("MySharedPreferences", Context.MODE_PRIVATE)

        // Tag callbacks are ignored in the detail view
        val tagAdapter = TagAdapter(context, tags, sharedPreferences) { _, _ -> }
        tagRv.layoutManager = LinearLayoutManager(context)
        // This horizontal manager replaces the one set on the line above, so tags scroll sideways.
        tagRv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        tagRv.adapter = tagAdapter

        // Set window attributes
        dialog.window?.apply {
            // Full width and height with a transparent background let the inflated layout decide
            // what is visible.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Set up click listeners
        backIcon.setOnClickListener {
            dialog.dismiss()
        }

        doneTV.setOnClickListener {
            // Close the dialog
            dialog.dismiss()
        }
    }

    fun show() {
        dialog.show()
    }
}
