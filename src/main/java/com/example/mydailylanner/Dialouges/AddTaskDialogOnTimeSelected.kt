/*
 * Writes a picked hour and minute into the given field as 12-hour text; the AM/PM marker is passed
 * in and is not derived from the hour.
 */
package com.example.mydailylanner.Dialouges

import android.util.Log
import android.widget.EditText

internal class AddTaskDialogOnTimeSelected(
    private val editText: EditText
) : (Int, Int, String) -> Unit {

    override fun invoke(hour: Int, minute: Int, ampm: String) {
        // Convert to a 12-hour clock, showing 0 and 12 as 12
        val remainder = hour % 12
        val hour12 = if (remainder != 0) remainder else 12
        // For example, hour 15, minute 7 and PM give 03:07 PM.
        val time = String.format("%02d:%02d %s", hour12, minute, ampm)
        editText.setText(time)
        Log.d("AddTaskDialog", "Time selected: $time")
    }
}
