package com.example.mydailylanner.Dialouges

import android.util.Log
import android.widget.EditText

internal class TaskEditDialogOnTimeSelected(private val editText: EditText) : (Int, Int, String) -> Unit {
    override fun invoke(hour: Int, minute: Int, amPm: String) {
        // Hours 0 and 12 both show as 12. E.g. hour 0 and minute 7 give 12:07 before the am/pm
        // text.
        var adjustedHour = hour % 12
        if (adjustedHour == 0) {
            adjustedHour = 12
        }

        // Format the time in hh:mm a format
        val formattedTime = "%02d:%02d %s".format(adjustedHour, minute, amPm)

        // Update the EditText with the formatted time
        editText.setText(formattedTime)

        // Log the selected time
        Log.d("AddTaskDialog", "Time selected: $formattedTime")
    }

}
