/*
 * Shows a popup of edit, delete and disable actions for one task, placed at the anchor view's
 * screen position. The constructor builds the popup through setupDialog, so show() can be called
 * straight after construction. Each action runs its callback first and then dismisses the popup.
 * The disable action sets the task's status to DISABLED before handing that same task object to
 * onDisableClick.
 */
package com.example.mydailylanner.Dialouges

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.mydailylanner.Dao.TaskDao.Task
import com.example.mydailylanner.Dao.TaskDao.TaskStatus
import com.example.mydailylanner.R

class TaskOptionsDialog(
    private val context: Context,
    private val anchorView: View,
    private val onEditClick: () -> Unit,
    private val onDeleteClick: () -> Unit,
    private val onDisableClick: (Task) -> Unit,
    private val task: Task
) {
    private val dialog: PopupWindow = PopupWindow(context)

    init {
        setupDialog()
    }

    private fun setupDialog() {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_task_options, null)
        dialog.contentView = view

        // Set properties of the dialog
        dialog.isOutsideTouchable = true
        dialog.isFocusable = true
        // A background drawable together with outside-touchable lets taps outside dismiss the
        // popup; a transparent one leaves the layout's own look unchanged.
        dialog.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Find the views in the inflated layout
        val editLayout = view.findViewById<ConstraintLayout>(R.id.edit_layout)
        val deleteLayout = view.findViewById<ConstraintLayout>(R.id.delete_layout)
        val disableLayout = view.findViewById<ConstraintLayout>(R.id.disable_layout)
        val disableTextView = view.findViewById<TextView>(R.id.textView25)
        val disableImageView = view.findViewById<ImageView>(R.id.disable)


        // Update text and image based on the current status of the task
        if (task.status == TaskStatus.DISABLED) {
            // Only the label and icon are hidden here; disableLayout keeps its click listener
            // below.
            disableTextView.visibility = View.GONE
            disableImageView.visibility = View.GONE
        } else {
            disableTextView.text = context.getString(R.string.disable)
            disableImageView.setImageResource(R.drawable.disable_icon)
        }

        // Set click listeners
        editLayout.setOnClickListener {
            onEditClick()
            // The callback runs before dismiss, so it executes while the popup is still showing.
            dialog.dismiss()
        }

        deleteLayout.setOnClickListener {
            onDeleteClick()
            dialog.dismiss()
        }

        disableLayout.setOnClickListener {
            // Update task status and call the callback
            task.status = TaskStatus.DISABLED
            onDisableClick(task)
            dialog.dismiss()
        }
    }

    fun show() {
        // Show the dialog at the anchor view's screen position
        val location = IntArray(2)
        // This fills location with the anchor's top-left [x, y] on screen; with NO_GRAVITY those
        // become the popup's top-left corner, so it overlaps the anchor instead of appearing below
        // it.
        anchorView.getLocationOnScreen(location)
        dialog.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0], location[1])
    }
}
