/*
 * Shows a list dialog of fixed minute choices and hands the chosen minutes to the caller's
 * callback, while Dismiss just closes it.
 */
package com.example.mydailylanner.Dialouges

import android.content.Context
import androidx.appcompat.app.AlertDialog

class SnoozeDialog(
    private val context: Context,
    private val onSnoozeSelected: (Int) -> Unit
) {
    private val snoozeOptions = listOf(0,5, 10, 15, 20, 25)

    fun show() {
        val dialogBuilder = AlertDialog.Builder(context)
            .setTitle("Snooze")
            .setItems(snoozeOptions.map { "$it minutes" }.toTypedArray()) { _, which ->
                val selectedMinutes = snoozeOptions[which]
                // which is the tapped row index in snoozeOptions order, so row 2 passes 10.
                onSnoozeSelected(selectedMinutes)
            }
            .setNegativeButton("Dismiss") { dialog, _ ->
                dialog.dismiss()
            }

        val dialog = dialogBuilder.create()
        dialog.show()
    }
}
