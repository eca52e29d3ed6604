package com.example.mydailylanner.Dialouges

import android.util.Log
import android.widget.EditText
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal class TaskEditDialogOnDateSelected(private val editText: EditText) : (Long?) -> Unit {
    override fun invoke(selectedDateMillis: Long?) {
        // Format the selected date (e.g., dd-MM-yyyy)
        val selectedDate = Calendar.getInstance()
        // A null selection throws here. The dd-MM-yyyy pattern is the same one MyHomeFragment uses
        // to query and parse task dates.
        selectedDate.timeInMillis = selectedDateMillis!!
        val formattedDate = SimpleDateFormat(
            "dd-MM-yyyy",
            Locale.getDefault()
        ).format(selectedDate.time)

        // Update the EditText with the formatted date
        editText.setText(formattedDate)

        // Log the selected date
        Log.d("AddTaskDialog", "Date selected: $formattedDate")
    }

}
