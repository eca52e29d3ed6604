/*
 * Shows a full-screen dialog where the user enters an expense or income entry, and saves it
 * through the view model when they confirm. The init block inflates the layout and assigns every
 * lateinit view, then wires the tabs, the create button, the date and time pickers and the back
 * icon, so callers only need to call show(). The selected tab sets both the income flag and the
 * background colour. The date and time text views hold formatted strings that are saved exactly as
 * displayed. The insert runs in the lifecycle owner's coroutine scope, and the dialog is dismissed
 * as soon as that coroutine is launched, not when it finishes.
 */
package com.example.mydailylanner.dialogs

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.example.mydailylanner.Dao.ExpenseDao.Expense
import com.example.mydailylanner.R
import com.example.mydailylanner.ViewModels.ExpenseViewModel
import com.google.android.material.tabs.TabLayout

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.launch

class AddExpenseDialog(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val expenseViewModel: ExpenseViewModel
) {
    /**
     * The dialog is created once per instance, so calling show() again reuses the same views and
     * any text left in them.
     */
    private val dialog: Dialog = Dialog(context)
    private lateinit var tabLayout: TabLayout
    private lateinit var rootLayout: LinearLayout
    private lateinit var addNewAccountTextView: TextView
    private lateinit var selectedDateTextView: TextView
    private lateinit var selectedTimeTextView: TextView
    private lateinit var calenderLayout: LinearLayout
    private lateinit var amountDescriptionET: EditText
    private lateinit var amountTitleET: EditText
    private lateinit var amountET: EditText
    private lateinit var backIcon: ImageView

    init {
        setupDialog()
    }

    private fun setupDialog() {
        // This must come before setContentView, because Android rejects window feature requests
        // once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        // The layout is inflated with no parent, so its root's layout params are ignored; the
        // window size is set explicitly below instead.
        val contentView = LayoutInflater.from(dialog.context).inflate(R.layout.add_expense_dialog, null)
        dialog.setContentView(contentView)
        backIcon = contentView.findViewById(R.id.backIcon)

        rootLayout = contentView.findViewById(R.id.rootlayout)
        addNewAccountTextView = contentView.findViewById(R.id.title)
        selectedDateTextView = contentView.findViewById(R.id.dateTV)
        selectedTimeTextView = contentView.findViewById(R.id.timeTV)
        calenderLayout = contentView.findViewById(R.id.selectedDateLayout)
        amountDescriptionET = contentView.findViewById(R.id.amount_desc)
        amountTitleET = contentView.findViewById(R.id.amount_title)
        amountET = contentView.findViewById(R.id.amount)
        tabLayout = contentView.findViewById(R.id.tab_layout)


        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The transparent window background lets the root layout's own colour fill the screen, and
        // the tab listener later swaps that colour.
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))


        // These setup calls read the lateinit views, so they must run after every findViewById
        // above. setCurrentDateTime fills in the current date and time, so an entry saved without
        // opening the pickers still has both values.
        setupTabs()
        setupContinueButton(contentView)
        setupDateTimePickers()
        setCurrentDateTime() // Set the current date and time when setting up the dialog

        backIcon.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * TabLayout selects the first tab as soon as it is added, before the listener is registered,
     * so onTabSelected is not called for the initial Expense tab. The starting colour and title
     * therefore come from the layout itself.
     */
    private fun setupTabs() {
        tabLayout.addTab(tabLayout.newTab().setText(context.getString(R.string.expense)))
        tabLayout.addTab(tabLayout.newTab().setText(context.getString(R.string.income)))
        amountDescriptionET.visibility = View.VISIBLE
        amountTitleET.visibility = View.VISIBLE

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab or any position other than 0 or 1 falls through without changing
                // anything.
                when (tab?.position) {
                    0 -> { // Expense tab
                        rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.expense_background))
                        addNewAccountTextView.text = context.getString(R.string.expense)
                    }
                    1 -> { // Income tab
                        rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.income_background))
                        addNewAccountTextView.text = context.getString(R.string.income)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun setupContinueButton(contentView: View) {
        val continueButton: TextView = contentView.findViewById(R.id.create)
        continueButton.setOnClickListener {
                // Position 1 becomes isIncomeSelected = true. Any other value, including -1 when
                // no tab is selected, saves the entry as an expense.
                val selectedTab = tabLayout.selectedTabPosition
                val description = amountDescriptionET.text.toString()
                val amount = amountET.text.toString()
                val title = amountTitleET.text.toString()
                val selectedDate = selectedDateTextView.text.toString()
                val selectedTime = selectedTimeTextView.text.toString()
            Log.d("AddExpenseDialog", "Title entered by user: $title")
                // "12.5" parses to 12.5, while "", "abc" or "1,5" give null and block the save.
                // The title is not validated and may be empty.
                val amountValue = amount.toDoubleOrNull()
                if (description.isNotEmpty() && amountValue != null) {
                    val entry = Expense(
                        amount = amountValue,
                        title = title,
                        description = description,
                        date = selectedDate,
                        time = selectedTime,
                        isIncomeSelected = selectedTab == 1
                    )
                    // launch returns immediately, so dismiss() below closes the dialog before the
                    // insert finishes. The success or error toast appears afterwards, and if the
                    // owner is destroyed first, the coroutine is cancelled.
                    lifecycleOwner.lifecycleScope.launch {
                        try {
                            expenseViewModel.insertExpense(entry)
                            Log.d("AddExpenseDialog", "Entry added successfully: $entry") // Log the entry

                            Toast.makeText(context, "Entry added", Toast.LENGTH_SHORT).show()

                        } catch (e: Exception) {
                            Log.e("AddExpenseDialog", "Error inserting entry: ${e.message}") // Log any errors
                            Toast.makeText(context, "Error adding entry", Toast.LENGTH_LONG).show()
                        }
                    }
                    dialog.dismiss()
                } else {
                    // The dialog stays open and keeps the values already entered, so the user can
                    // correct them.
                    Toast.makeText(context, "Please fill in the description and a valid amount.", Toast.LENGTH_LONG).show()
                }
        }
    }

    private fun setupDateTimePickers() {
        selectedDateTextView.setOnClickListener {
            // Each click opens the picker at today's date, not at the date shown in the text view.
            val calendar: Calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            DatePickerDialog(context, { _, selectedYear, selectedMonth, selectedDay ->
                calendar.set(selectedYear, selectedMonth, selectedDay)
                // The picker's month is zero-based, like Calendar's, so it can be passed straight
                // through. The pattern gives an unpadded day, the full month name and a four-digit
                // year, using the device locale.
                val selectedDate = SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(calendar.time)
                selectedDateTextView.text = selectedDate
            }, year, month, day).show()
        }

        selectedTimeTextView.setOnClickListener {
            val calendar: Calendar = Calendar.getInstance()
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)

            TimePickerDialog(context, { _, selectedHour, selectedMinute ->
                calendar.set(Calendar.HOUR_OF_DAY, selectedHour)
                calendar.set(Calendar.MINUTE, selectedMinute)
                // false requests a 12-hour picker to match the "hh:mm a" pattern; picking 13:05
                // displays as 01:05 PM, with the AM/PM marker set by the locale.
                val selectedTime = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(calendar.time)
                selectedTimeTextView.text = selectedTime
            }, hour, minute, false).show()
        }
    }

    private fun setCurrentDateTime() {
        val calendar = Calendar.getInstance()
        // These patterns match the picker callbacks, so the stored strings have the same format
        // whether they come from the defaults or from the pickers.
        val dateFormat = SimpleDateFormat("d MMMM yyyy", Locale.getDefault()) // Format for date
        val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault()) // Format for time

        val currentDate = dateFormat.format(calendar.time)
        val currentTime = timeFormat.format(calendar.time)

        selectedDateTextView.text = currentDate
        selectedTimeTextView.text = currentTime
    }

    fun show() {
        dialog.show()
    }
}
