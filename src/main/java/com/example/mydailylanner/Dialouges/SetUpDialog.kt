/*
 * Full-screen, title-less confirmation Dialog that the user cannot cancel and that closes itself
 * after a fixed delay. It is shown by AddNewAccountDialog once either of its buttons is pressed.
 */
package com.example.mydailylanner.Dialouges

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import com.example.mydailylanner.R

class SetUpDialog(private val context: Context) {

    private val dialog: Dialog = Dialog(context)

    init {
        setupDialog()
    }

    private fun setupDialog() {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so the back key cannot close it and only the timed dismiss does.
        dialog.setCancelable(false)

        val view = LayoutInflater.from(dialog.context).inflate(R.layout.you_are_setup_dialog, null)
        dialog.setContentView(view)

        dialog.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Automatically dismiss after a delay
        Handler(Looper.getMainLooper()).postDelayed({
            dialog.dismiss()
        }, 2000) // 2000ms = 2 seconds
    }

    fun show() {
        dialog.show()
    }
}
