/*
 * Shows the current month's transactions grouped by date and keeps that month's income and expense
 * totals up to date. onCreateView builds the repositories and view models from the shared
 * database, then sets up the list before it starts observing every expense. On each change the
 * observer keeps only this month's entries and sums them into income and expense totals. It pushes
 * those totals to the activity-scoped SharedViewModel, refreshes the adapter and writes a Month
 * row. Tapping a date's "see all" opens TransactionsActivity for that date.
 */
package com.example.mydailylanner.Fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.mydailylanner.Activities.TransactionsActivity
import com.example.mydailylanner.Adapters.DateAdapter
import com.example.mydailylanner.AppDataBase.DatabaseProvider
import com.example.mydailylanner.Dao.MonthDao.Month
import com.example.mydailylanner.Repositries.ExpenseRepository
import com.example.mydailylanner.Repositries.MonthRepository
import com.example.mydailylanner.ViewModels.ExpenseViewModel
import com.example.mydailylanner.ViewModels.ExpenseViewModelFactory
import com.example.mydailylanner.ViewModels.MonthViewModel
import com.example.mydailylanner.ViewModels.MonthViewModelFactory
import com.example.mydailylanner.ViewModels.SharedViewModel
import com.example.mydailylanner.databinding.FragmentMonthBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MonthFragment : Fragment(), DateAdapter.OnSeeAllClickListener {

    companion object {
        private const val TAG = "MonthFragment"
    }

    private var _binding: FragmentMonthBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private lateinit var expenseViewModel: ExpenseViewModel
    private lateinit var sharedViewModel: SharedViewModel
    private lateinit var monthRepository: MonthRepository
    private lateinit var monthViewModel: MonthViewModel
    private lateinit var dateAdapter: DateAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMonthBinding.inflate(inflater, container, false)
        val view = binding.root
        Log.d(TAG, "onCreateView")

        // Initialize ViewModels directly in the fragment
        val expenseDao = DatabaseProvider.getDatabase(requireContext()).expenseDao()
        val expenseRepository = ExpenseRepository(expenseDao)

        val monthDao = DatabaseProvider.getDatabase(requireContext()).monthDao()
        monthRepository = MonthRepository(monthDao) // Initialize here

        val expenseViewModelFactory = ExpenseViewModelFactory(expenseRepository)
        expenseViewModel = ViewModelProvider(this, expenseViewModelFactory).get(ExpenseViewModel::class.java)

        // Initialize MonthViewModel with the repository
        val monthViewModelFactory = MonthViewModelFactory(monthRepository)
        // Both view models are scoped to this fragment, while the SharedViewModel fetched below is
        // scoped to the activity so other screens can read the totals. The adapter and
        // SharedViewModel must exist before fetchAndObserveCurrentMonthExpenses, because its
        // observer uses both.
        monthViewModel = ViewModelProvider(this, monthViewModelFactory).get(MonthViewModel::class.java)

        // Set up RecyclerViews
        setupRecyclerViews()

        // Initialize SharedViewModel
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)

        // Fetch and observe current month's expenses
        fetchAndObserveCurrentMonthExpenses()

        return view
    }

    private fun setupRecyclerViews() {
        Log.d(TAG, "setupRecyclerViews")
        binding.monthRv.layoutManager = LinearLayoutManager(context)
        // Starts empty; the expense observer fills it through updateData.
        dateAdapter = DateAdapter(emptyList(), this)
        binding.monthRv.adapter = dateAdapter
    }

    private fun fetchAndObserveCurrentMonthExpenses() {
        // Formatted once when observation starts, as year then two-digit month, and then compared
        // against every expense's reformatted date.
        val currentMonth = SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(Date())

        // Tied to the view lifecycle so the observer stops at onDestroyView, when the binding is
        // cleared.
        expenseViewModel.allExpenses.observe(viewLifecycleOwner) { expenses ->
            // Filter expenses for the current month
            val currentMonthExpenses = expenses.filter {
                // Stored dates are "dd MMM yyyy" text using the default locale's month names; they
                // are parsed and reformatted to the same "yyyy-MM" shape as currentMonth. An
                // unparseable date makes parse throw.
                val dateParts = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).parse(it.date)
                val expenseMonth = SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(dateParts)
                expenseMonth == currentMonth
            }

            // Each amount is converted with toInt before summing, and isIncomeSelected decides
            // which total it goes into.
            var totalMonthExpense = 0
            var totalMonthIncome = 0

            // Calculate total month expenses and income
            currentMonthExpenses.forEach { expense ->
                if (expense.isIncomeSelected) {
                    totalMonthIncome += expense.amount.toInt()
                } else {
                    totalMonthExpense += expense.amount.toInt()
                }
            }

            // Update totals in SharedViewModel
            sharedViewModel.setTotalMonthExpense(totalMonthExpense)
            sharedViewModel.setTotalMonthIncome(totalMonthIncome)

            // Group expenses by date for the adapter
            val groupedExpenses = currentMonthExpenses.groupBy { it.date }
            // groupBy keeps keys in first-appearance order, so the list shows dates in the order
            // allExpenses emits them.
            val dates = groupedExpenses.keys.toList()
            dateAdapter.updateData(dates, groupedExpenses)

            // Log the totals
            Log.d(TAG, "Total Month Expense: $totalMonthExpense")
            Log.d(TAG, "Total Month Income: $totalMonthIncome")
            // Runs on every emission, so any change to the expenses writes this month's row again.
            updateMonthTable(currentMonth, totalMonthIncome, totalMonthExpense)
        }
    }

    private fun updateMonthTable(currentMonth: String, totalIncome: Int, totalExpense: Int) {
        // Create a new Month instance with the default `id`
        val monthEntry = Month(date = currentMonth, totalIncome = totalIncome, totalExpense = totalExpense)

        // Log the entry for debugging purposes
        Log.d(TAG, "ID: ${monthEntry.id}, Date: ${monthEntry.date}, Total Income: ${monthEntry.totalIncome}, Total Expense: ${monthEntry.totalExpense}")

        // Insert the monthEntry into the database (asynchronously)
        CoroutineScope(Dispatchers.IO).launch {
            // Insert and update run in that order on a scope not tied to the fragment, so they can
            // still finish after the view is gone.
            monthViewModel.insert(monthEntry)
            monthViewModel.update(monthEntry)
        }
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; the fragment itself may outlive its view.
        _binding = null
    }

    /**
     * Called by DateAdapter when a date's "see all" control is tapped.
     */
    override fun onSeeAllClick(date: String) {
        // Start TransactionsActivity and pass the selected date
        val intent = Intent(requireContext(), TransactionsActivity::class.java)
        // TransactionsActivity must read the date under this same key.
        intent.putExtra("selectedDate", date)
        startActivity(intent)
    }

}
