package com.example.mydailylanner.fragments

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.example.mydailylanner.Activities.TransactionsActivity
import com.example.mydailylanner.AppDataBase.DatabaseProvider
import com.example.mydailylanner.R
import com.example.mydailylanner.Repositries.ExpenseRepository
import com.example.mydailylanner.Repositries.TodayRepository
import com.example.mydailylanner.Utils.LanguageSF
import com.example.mydailylanner.ViewModels.ExpenseViewModel
import com.example.mydailylanner.ViewModels.ExpenseViewModelFactory
import com.example.mydailylanner.ViewModels.SharedViewModel
import com.example.mydailylanner.ViewModels.TodayViewModel
import com.example.mydailylanner.ViewModels.TodayViewModelFactory
import com.example.mydailylanner.ViewPager.MyExpenseFragmentPagerAdapter
import com.example.mydailylanner.databinding.FragmentMyExpenseBinding
import com.example.mydailylanner.dialogs.AddExpenseDialog
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Fragment that displays a tabbed interface for managing expenses (Today, Month, Year).
 */
class MyExpenseFragment : Fragment(){
    // Binding object for accessing UI elements in the layout.
    private var _binding: FragmentMyExpenseBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    // ViewModels for managing expense data.
    private lateinit var expenseViewModel: ExpenseViewModel
    private lateinit var todayViewModel: TodayViewModel
    private lateinit var sharedViewModel: SharedViewModel

    // UI elements
    private lateinit var fab: ExtendedFloatingActionButton
    private lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TabLayout
    private lateinit var totalExpense: TextView
    private lateinit var totalIncome: TextView

    companion object {
        private const val TAG = "MyExpenseFragment"

    }

    // Inflates the layout for this fragment.
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view itself.
        _binding = FragmentMyExpenseBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Initializes the fragment and sets up ViewModels and UI elements.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Create Daos And Repository
        val expenseDao = DatabaseProvider.getDatabase(requireContext()).expenseDao()
        val expenseRepository = ExpenseRepository(expenseDao)
        val todayDao = DatabaseProvider.getDatabase(requireContext()).todayDao()
        val todayRepository = TodayRepository(todayDao)

        // Initialize ExpenseViewModel with its repository
        val expenseViewModelFactory = ExpenseViewModelFactory(expenseRepository)
        // Scoped to this fragment, while sharedViewModel is scoped to the activity, so the totals
        // are shared beyond this screen.
        expenseViewModel = ViewModelProvider(this, expenseViewModelFactory)[ExpenseViewModel::class.java]

        // Initialize TodayViewModel with its repository
        val todayViewModelFactory = TodayViewModelFactory(todayRepository)
        todayViewModel = ViewModelProvider(this, todayViewModelFactory)[TodayViewModel::class.java]
        // Initialize UI elements
        fab = binding.fab
        totalExpense = binding.totalExpense
        totalIncome = binding.totalIncome
        viewPager = binding.viewPager
        tabLayout = binding.tabLayout

        // Set up the ViewPager with an adapter
        val adapter = MyExpenseFragmentPagerAdapter(requireActivity())
        viewPager.adapter = adapter

        // Link TabLayout with ViewPager and set custom tab views.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            val customTabView = LayoutInflater.from(requireContext()).inflate(R.layout.tab_item, null, false)
            // Each tab inflates its own custom view from tab_item, with no parent attached.
            val tabTextView: TextView = customTabView.findViewById(R.id.tab_text)

            // Positions 0 to 2 must match the adapter's page order and the mapping in
            // onTabSelected; any other position leaves the tab text empty.
            when(position){
                0-> tabTextView.text = getString(R.string.today_tab)

                1-> tabTextView.text = getString(R.string.month_tab)

                2-> tabTextView.text = getString(R.string.year_tab)

            }
            tab.customView = customTabView
        }.attach()

        // Initialize the SharedViewModel
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)

        // Listen for tab selection changes.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Switches the totals to the chosen period by attaching that period's pair of
            // observers.
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> observeTodayData() // Today Tab
                    1 -> observeMonthData() // Month Tab
                    2 -> observeYearData() // Year Tab
                }
            }

            // Removes every observer this view owns on all six totals, not just the leaving tab's
            // pair, so that only the newly selected period writes into the shared expense and
            // income TextViews.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Remove all observers
                sharedViewModel.totalExpense.removeObservers(viewLifecycleOwner)
                sharedViewModel.totalIncome.removeObservers(viewLifecycleOwner)
                sharedViewModel.totalMonthExpense.removeObservers(viewLifecycleOwner)
                sharedViewModel.totalMonthIncome.removeObservers(viewLifecycleOwner)
                sharedViewModel.totalYearExpense.removeObservers(viewLifecycleOwner)
                sharedViewModel.totalYearIncome.removeObservers(viewLifecycleOwner)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Set up the FAB to show the "Add Expense" dialog.
        fab.setOnClickListener {
            // Passes viewLifecycleOwner so anything the dialog observes stops with this view.
            AddExpenseDialog(requireContext(), viewLifecycleOwner, expenseViewModel).show()
        }

        // Open a date picker dialog on clicking the month layout.
        binding.monthlayout.setOnClickListener {
            openMonthPickerDialog()
        }

        // Observe data for the initially selected tab.
        if (tabLayout.selectedTabPosition == 0) {
            observeTodayData()
        }

        // Display the current month in the UI.
        val calendar = Calendar.getInstance()
        // Month name in the device locale, set once here; it does not update if the view stays
        // open across a month change.
        val monthFormatter = SimpleDateFormat("MMMM", Locale.getDefault())
        val currentMonth = monthFormatter.format(calendar.time)
        binding.monthTV.text = currentMonth

        // Load and display the user's preferred currency.
        val languageSF = LanguageSF(requireContext())
        // Falls back to "USD" when no currency has been stored.
        val selectedCurrency = languageSF.getCurrency() ?: "USD"
        binding.currencyTextView.text = selectedCurrency
    }

    // Observes and updates today's expense and income data.
    private fun observeTodayData() {
        sharedViewModel.totalExpense.observe(viewLifecycleOwner) { expense ->
            binding.totalExpense.text = expense.toString()
            updateRemainingBalance()
            Log.d(TAG, "Total expense updated: $expense")
        }

        sharedViewModel.totalIncome.observe(viewLifecycleOwner) { income ->
            binding.totalIncome.text = income.toString()
            updateRemainingBalance()
            Log.d(TAG, "Total income updated: $income")
        }
    }

    // Observes and updates the month's expense and income data.
    private fun observeMonthData() {
        sharedViewModel.totalMonthExpense.observe(viewLifecycleOwner) { monthExpense ->
            binding.totalExpense.text = monthExpense.toString()
            updateRemainingBalance()
            Log.d(TAG, "Total month expense updated: $monthExpense")
        }

        sharedViewModel.totalMonthIncome.observe(viewLifecycleOwner) { monthIncome ->
            binding.totalIncome.text = monthIncome.toString()
            updateRemainingBalance()
            Log.d(TAG, "Total month income updated: $monthIncome")
        }
    }

    // Observes and updates the year's expense and income data.
    private fun observeYearData() {
        sharedViewModel.totalYearExpense.observe(viewLifecycleOwner) { yearExpense ->
            binding.totalExpense.text = yearExpense.toString()
            updateRemainingBalance()
            Log.d(TAG, "Total year expense updated: $yearExpense")
        }

        sharedViewModel.totalYearIncome.observe(viewLifecycleOwner) { yearIncome ->
            binding.totalIncome.text = yearIncome.toString()
            updateRemainingBalance()
            Log.d(TAG, "Total year income updated: $yearIncome")
        }
    }

    // Opens a date picker dialog to select a date for transactions.
    private fun openMonthPickerDialog() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // Calendar.MONTH is zero-based, which is the form DatePickerDialog takes and returns, so
        // no offset is needed.
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            { _, selectedYear, selectedMonth, selectedDay ->
            calendar.set(selectedYear, selectedMonth, selectedDay)
                // Format the selected date and navigate to the TransactionsActivity.
                val dateFormatter = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
                // Day without a leading zero and the full month name in the device locale, so the
                // text differs between languages.
                val formattedDate = dateFormatter.format(calendar.time)
                val intent = Intent(requireContext(), TransactionsActivity::class.java).apply {
                    putExtra("selectedDate", formattedDate)
                }
                startActivity(intent)
            }, year, month, day)
        datePickerDialog.show()
    }

    // Updates the remaining balance based on the selected tab.
    private fun updateRemainingBalance() {
        // Totals missing a value fall back to 0; for example, income 500 and no expense yet gives
        // 500, and income 500 with expense 320 gives 180. The result is negative when expense
        // exceeds income.
        var totalExp = 0
        var totalInc = 0
        // Reads the selected tab rather than the LiveData that fired, so a stray update from
        // another period still shows the selected period's totals.
        when(tabLayout.selectedTabPosition){
            // Fetch data for today
            0-> {
                totalExp = sharedViewModel.totalExpense.value ?: 0
                totalInc = sharedViewModel.totalIncome.value ?: 0
            }
            // Fetch data for the month
            1-> {
                totalExp = sharedViewModel.totalMonthExpense.value ?: 0
                totalInc = sharedViewModel.totalMonthIncome.value ?: 0
            }
            // Fetch data for the year
            2-> {
                totalExp = sharedViewModel.totalYearExpense.value ?: 0
                totalInc = sharedViewModel.totalYearIncome.value ?: 0
            }
        }

        // Calculate and display the remaining balance
        val remainingBalance = totalInc - totalExp
        binding.remaingBalance.text = remainingBalance.toString()

        // Log the values.
        Log.d(TAG, "Total expense: $totalExp")
        Log.d(TAG, "Total income: $totalInc")
        Log.d(TAG, "Remaining balance: $remainingBalance")
    }

    // Cleans up resources when the fragment's view is destroyed.
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not held while the fragment lives
        // on.
        _binding = null
    }
}
