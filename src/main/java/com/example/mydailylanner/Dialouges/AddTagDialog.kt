/*
 * Builds and shows a new AlertDialog on each show() call, passing the trimmed tag text to
 * onAddClick or signalling onCancelClick. Each callback runs before the dialog is dismissed. The
 * touch listeners only swap button backgrounds on press.
 */
package com.example.mydailylanner.Dialouges

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.EditText
import android.widget.TextView
import com.example.mydailylanner.R

class AddTagDialog(private val context: Context) {

    fun show(onAddClick: (String) -> Unit, onCancelClick: () -> Unit) {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_add_tag_dialog, null)
        val addTagET = view.findViewById<EditText>(R.id.addTagET)
        val saveBtn = view.findViewById<TextView>(R.id.save)
        val cancelBtn = view.findViewById<TextView>(R.id.cancel)

        // A new dialog and view are created on every call, so no text from an earlier tag remains.
        val dialog = AlertDialog.Builder(context)
            .setView(view)
            .create()

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        saveBtn.setOnClickListener {
            val tag = addTagET.text.toString().trim()
            // Input such as "  " trims to empty and skips onAddClick, yet the dialog still closes
            // and onCancelClick is not called either.
            if (tag.isNotBlank()) {
                onAddClick(tag)
            }
            dialog.dismiss()
        }

        cancelBtn.setOnClickListener {
            onCancelClick()
            dialog.dismiss()
        }

        // Handle button touch for background change
        saveBtn.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                saveBtn.setBackgroundResource(R.drawable.select_button_bg)
            }
            // Returning false leaves the touch unconsumed, so the click listener still receives
            // the tap.
            false
        }

        cancelBtn.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                cancelBtn.setBackgroundResource(R.drawable.select_button_bg)
            }
            false
        }

        dialog.show()
    }
}
