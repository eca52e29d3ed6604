/*
 * Wraps a full-screen, title-less Dialog that is built once in the constructor from the
 * add-account layout, and show() only displays it. Both buttons open a new SetUpDialog and then
 * dismiss this one, so either choice leads to the same confirmation screen.
 */
package com.example.mydailylanner.Dialouges

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.example.mydailylanner.R

class AddNewAccountDialog(private val context: Context) {

    private val dialog: Dialog = Dialog(context)

    /**
     * Setup runs at construction, so each instance inflates its view once and repeated show()
     * calls reuse it.
     */
    init {
        setupDialog()
    }

    private fun setupDialog() {
        // The feature request must come before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)

        val view = LayoutInflater.from(dialog.context).inflate(R.layout.add_newaccount_dialog, null)
        dialog.setContentView(view)

        dialog.window?.apply {
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        val btnConfirm = view.findViewById<TextView>(R.id.continueTV)
        val btnSkip = view.findViewById<TextView>(R.id.skip)

        btnConfirm.setOnClickListener {
            SetUpDialog(context).show() // Initialize and show the SetUp Dialog
            dialog.dismiss()
        }
        btnSkip.setOnClickListener {
            SetUpDialog(context).show() // Initialize and show the SetUp Dialog
            dialog.dismiss()
        }
    }

    fun show() {
        dialog.show()
    }
}
