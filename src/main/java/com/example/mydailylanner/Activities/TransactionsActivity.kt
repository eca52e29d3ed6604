/*
 * Shows the expenses saved for one day and lets the user pick another day or add a new expense.
 * onCreate builds the repository and ViewModel, reads the starting date from the launching intent,
 * and observes that date's LiveData into the adapter. A calendar helper reports each picked date
 * as text. setupCalendar reformats that text into selectedDate, then
 * updateTransactionsForSelectedDate swaps the observed LiveData so only the newest date feeds the
 * list. setupCalendar runs last in onCreate because its callback uses views and the ViewModel that
 * must already be assigned.
 */
package com.example.mydailylanner.Activities

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.mydailylanner.Adapters.ExpenseAdapter
import com.example.mydailylanner.AppDataBase.DatabaseProvider
import com.example.mydailylanner.Dao.ExpenseDao.Expense
import com.example.mydailylanner.R
import com.example.mydailylanner.Repositries.ExpenseRepository
import com.example.mydailylanner.Utils.CalenderForTA
import com.example.mydailylanner.ViewModels.ExpenseViewModel
import com.example.mydailylanner.ViewModels.ExpenseViewModelFactory
import com.example.mydailylanner.dialogs.AddExpenseDialog
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class TransactionsActivity : AppCompatActivity() {
    private lateinit var calendarView: RecyclerView
    private lateinit var dateTextView: TextView
    private lateinit var rvTransactions: RecyclerView
    private lateinit var fab: ExtendedFloatingActionButton
    private var calendarHelper: CalenderForTA? = null
    private lateinit var backIcon: ImageView
    private lateinit var tvSelectedDate: TextView
    /**
     * Holds the intent extra unchanged until the user picks a date, and after that the reformatted
     * "d MMMM yyyy" text.
     */
    private lateinit var selectedDate: String // تاریخ انتخابی توسط کاربر
    private val Tag = "TransactionsActivity" // برای لاگ کردن
    private lateinit var expenseViewModel: ExpenseViewModel
    private lateinit var expenseAdapter: ExpenseAdapter
    /**
     * The LiveData being observed right now, kept so its observers can be removed before a new
     * date's query is observed.
     */
    private var expensesForSelectedDate: LiveData<List<Expense>>? = null
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transactions)
        val database = DatabaseProvider.getDatabase(this)
        val repository = ExpenseRepository(database.expenseDao())
        calendarView = findViewById(R.id.calendar)
        backIcon = findViewById(R.id.back_icon)
        fab = findViewById(R.id.fab)
        // افزودن ViewModel
        val factory = ExpenseViewModelFactory(repository)
        expenseViewModel = ViewModelProvider(this, factory).get(ExpenseViewModel::class.java)

        rvTransactions=findViewById(R.id.rvTransactions)
        tvSelectedDate = findViewById(R.id.selecteddate)
        // A missing extra becomes an empty string, which is still passed to getExpensesForDate and
        // to the calendar helper.
        selectedDate = intent.getStringExtra("selectedDate") ?: ""
        tvSelectedDate.text=""
        rvTransactions.layoutManager = LinearLayoutManager(this)
        expenseAdapter = ExpenseAdapter(emptyList()) // ایجاد آداپتر
        rvTransactions.adapter = expenseAdapter
        // This first observer only fills the adapter and never toggles the empty-state layout, so
        // an empty starting day shows an empty list instead of the message.
        expensesForSelectedDate = expenseViewModel.getExpensesForDate(selectedDate)
        expensesForSelectedDate?.observe(this) { expenses ->
            expenseAdapter.updateExpenses(expenses) // به‌روزرسانی آداپتر
            // لاگ کردن اندازه‌ی لیست
            Log.d(Tag, "Received expenses for date: $selectedDate, size: ${expenses.size}")
        }

        setupCalendar()
        backIcon.setOnClickListener {
            onBackPressed()
        }

        fab.setOnClickListener {
            // The dialog receives this same ViewModel instance, so it works on the same ViewModel
            // that supplies the observed list.
            var dialog = AddExpenseDialog(this, this, expenseViewModel)
            dialog.show()
        }
    }
    private fun setupCalendar() {
        calendarHelper = CalenderForTA(
            context = this,
            calendarView = calendarView,
            tvSelectedDate = tvSelectedDate,
            onDateSelected = { formattedDate ->
                try {
                    // تبدیل تاریخ انتخاب شده به فرمت مورد نظر
                    val dateFormatter = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
                    // parse throws ParseException when the text does not fit the pattern in the
                    // default locale, and the catch below logs it. Text that does parse is
                    // formatted again with the same pattern, so a day written with a leading zero,
                    // such as "05", comes back as "5".
                    val parsedDate = dateFormatter.parse(formattedDate)

                    // A null result is only logged. selectedDate and the list then stay on the
                    // previous day.
                    if (parsedDate != null) {
                        // تاریخ انتخاب شده را به منبع مدیریت تراکنش‌ها ارسال کنید
                        selectedDate = SimpleDateFormat("d MMMM yyyy",Locale.getDefault()).format(parsedDate)
                        Log.d(Tag, "New date selected: $selectedDate")
                        tvSelectedDate.text = selectedDate
                        // فراخوانی متد برای بارگذاری تراکنش‌ها بر اساس تاریخ انتخاب شده
                        updateTransactionsForSelectedDate()
                    } else {
                        Log.e(Tag, "Error parsing date: $formattedDate")
                    }
                } catch (e: ParseException) {
                    Log.e(Tag, "Error parsing date", e)
                }
            }
        )

        // Passes the current selectedDate to the helper as its starting state. This must come
        // after the assignment above because of the safe call.
        calendarHelper?.setupCalendar(selectedDate) // مقداردهی اولیه با تاریخ انتخابی
    }
    // تابع برای به‌روزرسانی تراکنش‌ها بر اساس تاریخ انتخاب شده
    private fun updateTransactionsForSelectedDate() {
        Log.d(Tag, "Updating transactions for date: $selectedDate") // برای لاگ کردن
        // Without this step, the previous date's LiveData would keep pushing its list into the
        // adapter after the switch.
        expensesForSelectedDate?.removeObservers(this)
        expensesForSelectedDate = expenseViewModel.getExpensesForDate(selectedDate)
        expensesForSelectedDate?.observe(this) { expenses ->
            // به‌روزرسانی داده‌های آداپتر
            expenseAdapter.updateExpenses(expenses)

            // نمایش یا مخفی کردن بر اساس اینکه آیا تراکنشی وجود دارد یا خیر
            val noTransactionLayout = findViewById<ConstraintLayout>(R.id.notaskavaileble_layout)
            // The empty-state layout is looked up again on every emission and accessed with ?., so
            // it is skipped if the id is not found. The list and the message are never shown
            // together.
            if (expenses.isEmpty()) {
                Log.d(Tag, "No expenses found for date: $selectedDate")
                noTransactionLayout?.visibility = View.VISIBLE // اگر هیچ هزینه‌ای وجود نداشته باشد، پیام نمایش داده شود
                rvTransactions.visibility = View.GONE // RecyclerView را مخفی کنید
            } else {
                Log.d(Tag, "Expenses found for date: $selectedDate")
                noTransactionLayout?.visibility = View.GONE // اگر هزینه‌ای وجود داشته باشد، پیام را مخفی کنید
                rvTransactions.visibility = View.VISIBLE // RecyclerView را نمایش دهید
            }
        }
    }

}
