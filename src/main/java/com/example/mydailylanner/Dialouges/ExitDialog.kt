/*
 * Shows a titleless dialog on a transparent background; its exit button closes the dialog and
 * finishes the hosting activity, while its cancel button only closes the dialog.
 */
package com.example.mydailylanner.Dialouges

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window

import androidx.appcompat.app.AppCompatActivity

import com.example.mydailylanner.R

class ExitDialog(private val context: Context) {
    fun showExitDialog() {
        val dialog = Dialog(context)
        // Window features must be requested before setContentView, so this call has to come first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.exit_dialouge)
        dialog.show()

        // Exit dismisses before finishing, and the cast throws if the context is not an
        // AppCompatActivity.
        dialog.findViewById<View>(R.id.btn_exit).setOnClickListener {
            dialog.dismiss()
            (context as AppCompatActivity).finish()
        }

        dialog.findViewById<View>(R.id.btn_cancel).setOnClickListener {
            dialog.dismiss()
        }
    }}
