/*
 * Shows a list of months and keeps the current year's income and expense totals up to date from
 * all stored expenses. onViewCreated builds the expense, year and month view models from the
 * shared database, gives the month list to the adapter, and then starts observing expenses. Each
 * time the expense list changes, the expenses are grouped by year and month and the current year's
 * amounts are summed. The totals are then published to the activity-scoped SharedViewModel and
 * written to the Year table on an IO coroutine.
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
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.mydailylanner.Adapters.MyMonthlyExpenseAdapter
import com.example.mydailylanner.AppDataBase.DatabaseProvider
import com.example.mydailylanner.Dao.ExpenseDao.Expense
import com.example.mydailylanner.Dao.YearDao.Year
import com.example.mydailylanner.R
import com.example.mydailylanner.Repositries.ExpenseRepository
import com.example.mydailylanner.Repositries.MonthRepository
import com.example.mydailylanner.Repositries.YearRepository
import com.example.mydailylanner.ViewModels.ExpenseViewModel
import com.example.mydailylanner.ViewModels.ExpenseViewModelFactory
import com.example.mydailylanner.ViewModels.MonthViewModel
import com.example.mydailylanner.ViewModels.MonthViewModelFactory
import com.example.mydailylanner.ViewModels.SharedViewModel
import com.example.mydailylanner.ViewModels.YearViewModel
import com.example.mydailylanner.ViewModels.YearViewModelFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class YearFragment : Fragment(), MyMonthlyExpenseAdapter.SeeAllClickListener {

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: MyMonthlyExpenseAdapter
    private lateinit var expenseViewModel: ExpenseViewModel
    /**
     * Obtained from the activity, so the year totals set here can be read by other fragments in
     * the same activity.
     */
    private lateinit var sharedViewModel: SharedViewModel

    private lateinit var yearViewModel: YearViewModel
    private lateinit var yearRepository: YearRepository

    private lateinit var monthViewModel: MonthViewModel
    private lateinit var monthRepository: MonthRepository

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_year, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dao = DatabaseProvider.getDatabase(requireContext()).expenseDao()
        val repository = ExpenseRepository(dao)

        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        val factory = ExpenseViewModelFactory(repository)
        expenseViewModel = ViewModelProvider(this, factory).get(ExpenseViewModel::class.java)

        recyclerView = view.findViewById(R.id.yearRecyclerView)
        // The adapter starts empty; the months arrive later through updateMonths in the allMonths
        // observer.
        adapter = MyMonthlyExpenseAdapter(emptyList(), this)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        //for table Year
        val daoYear = DatabaseProvider.getDatabase(requireContext()).yearDao()
        yearRepository = YearRepository(daoYear)
        yearViewModel = ViewModelProvider(this, YearViewModelFactory(yearRepository)).get(YearViewModel::class.java)

        //table Month
        val daoMonth = DatabaseProvider.getDatabase(requireContext()).monthDao()
        monthRepository = MonthRepository(daoMonth)
        monthViewModel = ViewModelProvider(this, MonthViewModelFactory(monthRepository)).get(MonthViewModel::class.java)

        // Observe all months from MonthDao
        monthViewModel.allMonths.observe(viewLifecycleOwner) { months ->
            adapter.updateMonths(months) // Update adapter with all months data
        }

        // Must run last, because the observer it registers uses the lateinit view models and
        // adapter set above.
        fetchAndObserveCurrentYearData()
    }

    private fun fetchAndObserveCurrentYearData() {
        // This four-digit year string is fixed when the observer is registered, and every later
        // emission compares against it.
        val currentYear =
            SimpleDateFormat("yyyy", Locale.getDefault()).format(Date()) // Get current year

        // Runs on every change to the expense list, so the totals and the Year row are recomputed
        // from scratch each time.
        expenseViewModel.allExpenses.observe(viewLifecycleOwner) { expenses ->

            val groupedExpenses = mutableMapOf<String, MutableList<Expense>>()
            for (expense in expenses) {
                val expenseDate =
                    SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).parse(expense.date)
                // The key is the year, a dash and a two-digit month, so expenses from the same
                // month and year fall into one list.
                val monthYearKey =
                    SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(expenseDate)
                // getOrPut creates the month's list the first time its key appears, and later
                // expenses are appended to it.
                groupedExpenses.getOrPut(monthYearKey) { mutableListOf() }.add(expense)
            }
            var totalYearExpense = 0
            var totalYearIncome = 0

            // Matching on the year plus a dash selects only the current year's months; the values
            // of those months are flattened back into one list.
            for (expense in groupedExpenses.filterKeys { it.startsWith("$currentYear-") }.values.flatten()) {
                // The flag sends each amount to either the income total or the expense total,
                // never both.
                if (expense.isIncomeSelected) {
                    totalYearIncome += expense.amount.toInt()
                } else {
                    totalYearExpense += expense.amount.toInt()
                }
            }

            sharedViewModel.setTotalYearExpense(totalYearExpense)
            sharedViewModel.setTotalYearIncome(totalYearIncome)
            Log.d("YearFragment","Total Year Expense: $totalYearExpense")
            Log.d("YearFragment","Total Year Income: $totalYearIncome")

            // Called on every emission, so the Year row is rewritten whenever any expense changes.
            updateYearTable(currentYear, totalYearIncome, totalYearExpense)
        }
    }


    private fun updateYearTable(
        yearstring: String, totalYearIncome: Int, totalYearExpense: Int
    ) {

        val year = Year(
            year = yearstring,
            totalyearIncome = totalYearIncome,
            totalyearExpense = totalYearExpense
        )
        Log.d(
            "YearFragment","ID: ${year.id}, Year: ${year.year}, Total Income: ${year.totalyearIncome},"+
                    " Total Expense: ${year.totalyearExpense}")
        // Insert or update in the Year table
        CoroutineScope(Dispatchers.IO).launch {
            yearViewModel.insert(year)
            yearViewModel.update(year)
        }


    }

    /**
     * Always moves the activity's pager to its second page, whatever date is given; the safe calls
     * make this a no-op when the fragment is detached or the pager is absent.
     */
    override fun onSeeAllClicked(date: String) {
        val viewPager = activity?.findViewById<ViewPager2>(R.id.view_pager)
        viewPager?.currentItem = 1
    }

}
