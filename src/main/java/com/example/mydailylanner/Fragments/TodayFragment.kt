/*
 * Shows today's date and a list of expenses, and keeps running totals of income and expense for
 * that list. onCreateView builds the three repositories and view models from the shared database,
 * sets up the list adapter and then starts observing the current date's expenses. Each time that
 * list changes, the observer refreshes the adapter and sums income and expense amounts. It then
 * pushes the sums to the activity-scoped SharedViewModel and writes them as a Today record keyed
 * by the current month. The binding exists only between onCreateView and onDestroyView.
 */
package com.example.mydailylanner.Fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.mydailylanner.Adapters.ExpenseAdapter
import com.example.mydailylanner.AppDataBase.DatabaseProvider
import com.example.mydailylanner.Dao.TodayDao.Today
import com.example.mydailylanner.Repositries.ExpenseRepository
import com.example.mydailylanner.Repositries.MonthRepository
import com.example.mydailylanner.Repositries.TodayRepository
import com.example.mydailylanner.ViewModels.ExpenseViewModel
import com.example.mydailylanner.ViewModels.ExpenseViewModelFactory
import com.example.mydailylanner.ViewModels.MonthViewModel
import com.example.mydailylanner.ViewModels.MonthViewModelFactory
import com.example.mydailylanner.ViewModels.SharedViewModel
import com.example.mydailylanner.ViewModels.TodayViewModel
import com.example.mydailylanner.ViewModels.TodayViewModelFactory
import com.example.mydailylanner.databinding.FragmentTodayBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TodayFragment : Fragment() {
    private var _binding : FragmentTodayBinding?=null
    /**
     * The !! makes any access outside the view's lifetime throw, so only call this while _binding
     * is set.
     */
    private val binding get() = _binding!!
    private lateinit var expenseViewModel: ExpenseViewModel
    private lateinit var todayViewModel: TodayViewModel
    private lateinit var monthViewModel: MonthViewModel
    private lateinit var monthRepository: MonthRepository
    private lateinit var sharedViewModel: SharedViewModel
    private lateinit var expenseAdapter: ExpenseAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the inflated view to the fragment framework.
        _binding = FragmentTodayBinding.inflate(inflater, container, false)
        val rootView = binding.root

        val date = Calendar.getInstance().time
        // The pattern gives a two-digit day, the full month name in the device locale and a
        // four-digit year.
        val dateFormatter = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
        val formattedDate = dateFormatter.format(date)
        binding.dateTV.text = formattedDate

        // All three repositories take their DAOs from the same database returned by
        // DatabaseProvider.
        val expenseRepository = ExpenseRepository(DatabaseProvider.getDatabase(requireContext()).expenseDao())
        val todayRepository = TodayRepository(DatabaseProvider.getDatabase(requireContext()).todayDao())
        monthRepository = MonthRepository(DatabaseProvider.getDatabase(requireContext()).monthDao())

        // Scoping these to the fragment keeps them across configuration changes, and each factory
        // supplies its repository.
        expenseViewModel = ViewModelProvider(this, ExpenseViewModelFactory(expenseRepository)).get(ExpenseViewModel::class.java)
        todayViewModel = ViewModelProvider(this, TodayViewModelFactory(todayRepository)).get(TodayViewModel::class.java)
        monthViewModel = ViewModelProvider(this, MonthViewModelFactory(monthRepository)).get(MonthViewModel::class.java)

        // This must come before the observer is registered, since the observer uses
        // expenseAdapter.
        setupRecyclerViews()

        // Get the SharedViewModel instance
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        // This call needs sharedViewModel to be set first, because the observer writes totals to
        // it.
        fetchAndObserveCurrentDateData()

        return rootView
    }

    private fun setupRecyclerViews() {
        // Setup RecyclerViews
        binding.expenseRecyclerView.layoutManager = LinearLayoutManager(context)
        expenseAdapter = ExpenseAdapter(emptyList())
        binding.expenseRecyclerView.adapter = expenseAdapter
    }

    private fun fetchAndObserveCurrentDateData() {
        // Tying the observer to viewLifecycleOwner stops callbacks after onDestroyView clears the
        // binding, and every emission recomputes all totals from scratch.
        expenseViewModel.expensesForCurrentDate.observe(viewLifecycleOwner) { expenses ->
            expenseAdapter.updateExpenses(expenses)
            var title = StringBuilder()
            var description = StringBuilder()
            var totalExpense = 0
            var totalIncome = 0

            // For example, incomes of 50 and 20 and one expense of 30 give totalIncome 70 and
            // totalExpense 30, and an empty list leaves both at 0.
            for (expense in expenses) {
                if (expense.isIncomeSelected) {
                    totalIncome += expense.amount.toInt()
                } else {
                    totalExpense += expense.amount.toInt()
                }

                val expenseDesc = " - ${expense.title}: ${if (expense.isIncomeSelected) "Income" else "Expense"} of ${expense.amount}"
                description.append(expenseDesc).append("\n")

                // Only the first expense's title is kept.
                if (title.isEmpty()) {
                    title.append(expense.title)
                }
            }
            Log.d("TodayFragment", "Expense $expenses")
            Log.d("TodayFragment", "Title: $title")
            Log.d("TodayFragment", "Description: $description")

            // The SharedViewModel is scoped to the activity, so other screens of that activity can
            // read these totals.
            sharedViewModel.setTotalExpense(totalExpense)
            sharedViewModel.setTotalIncome(totalIncome)

            val dateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
            // This gives a year-month key such as four digits, a dash and a two-digit month.
            val currentMonth = dateFormat.format(Date())

            // Update the month table
            updateMonthTable(currentMonth, totalIncome, totalExpense)

            Log.d("TodayFragment", "Total Expense: $totalExpense")
            Log.d("TodayFragment", "Total Income: $totalIncome")

        }
    }

    private fun updateMonthTable(currentMonth: String, totalIncome: Int, totalExpense: Int) {
        // The record's date field holds the month key, and its totals come from the list just
        // summed.
        val todayEntity = Today(date = currentMonth, totaldayIncome = totalIncome, totaldayExpense = totalExpense)

        Log.d("TodayFragment", "ID: ${todayEntity.id}, Date: ${todayEntity.date}, Total Income: ${todayEntity.totaldayIncome}, Total Expense: ${todayEntity.totaldayExpense}")

        // Within one coroutine, insert runs before update, and both run on the IO dispatcher every
        // time the list emits.
        CoroutineScope(Dispatchers.IO).launch {
            todayViewModel.insert(todayEntity)
            todayViewModel.update(todayEntity)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        _binding = null
    }
}
