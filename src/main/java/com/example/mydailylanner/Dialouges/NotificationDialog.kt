/*
 * Wraps a full-screen, title-less notification Dialog that is set up once in the constructor. The
 * back icon in the layout dismisses it, and show() only displays it.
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
import com.example.mydailylanner.R

class NotificationDialog(private val context: Context) {

    private val dialog: Dialog = Dialog(context)
    /**
     * Assigned in setupDialog from the inflated view, which init runs before show() can be called.
     */
    private lateinit var backIcon: ImageView

    init {
        setupDialog()
    }

    private fun setupDialog() {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Cancelable, so the back key also closes it besides the back icon.
        dialog.setCancelable(true)

        val view = LayoutInflater.from(dialog.context).inflate(R.layout.notification_dialog, null)
        dialog.setContentView(view)
        backIcon= view.findViewById(R.id.back_icon)

        dialog.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }


        // Attach the listener to the backIcon
        backIcon.setOnClickListener {
            dialog.dismiss()
        }
    }

    fun show() {
        dialog.show()
    }
}
