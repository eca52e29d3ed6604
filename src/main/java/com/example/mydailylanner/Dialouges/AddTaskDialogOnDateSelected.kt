/*
 * Turns a date-picker selection in epoch milliseconds into a dd-MM-yyyy string in the default
 * locale and writes it into the given text field.
 */
package com.example.mydailylanner.Dialouges

import android.util.Log
import android.widget.EditText
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal class AddTaskDialogOnDateSelected(
    private val editText: EditText
) : (Long?) -> Unit {

    override fun invoke(selection: Long?) {
        val calendar = Calendar.getInstance()
        // A null selection throws here.
        calendar.timeInMillis = selection!!
        val date = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(calendar.time)
        editText.setText(date)
        Log.d("AddTaskDialog", "Date selected: $date")
    }
}
