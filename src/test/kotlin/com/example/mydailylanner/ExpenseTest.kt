/*
 * Robolectric tests of the expense screens. They cover the expense tab in HomeActivity with its
 * add dialog, its Today, Month and Year tabs at positions 0 to 2, the totals and the currency
 * sign. They also cover TransactionsActivity with its day strip, empty view and add button. Rows
 * are seeded through AppTest helpers, and the tests wait for on-screen values because database
 * work finishes on other threads.
 */
package com.example.mydailylanner

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.mydailylanner.Activities.TransactionsActivity
import com.example.mydailylanner.Dao.MonthDao.Month
import com.example.mydailylanner.AppDataBase.AppDatabase
import com.example.mydailylanner.Utils.LanguageSF
import com.google.android.material.tabs.TabLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ExpenseTest : AppTest() {

    /**
     * Opens HomeActivity with the expense fragment chosen by name through fragment_to_load.
     */
    private fun expenseTab(): View = home("MyExpenseFragment").window.decorView

    private fun View.selectTab(position: Int) {
        val tabs = findViewById<TabLayout>(R.id.tab_layout)
        tabs.getTabAt(position)!!.select()
        idle()
    }

    private fun View.list(id: Int) = findViewById<RecyclerView>(id)

    @Test
    fun addExpenseDialogSavesAnIncomeForToday() {
        val root = expenseTab()
        root.click(R.id.fab)
        val dialog = dialogView()
        // Tab 1 of the dialog's own tab layout gives an income entry, as the isIncomeSelected
        // check below confirms.
        dialog.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        dialog.type(R.id.amount_title, "Salary")
        dialog.type(R.id.amount_desc, "December")
        dialog.type(R.id.amount, "2500")
        dialog.click(R.id.create)

        // The insert finishes off the main thread, so the test polls until the row appears.
        waitUntil("saved entry") { savedExpenses().isNotEmpty() }
        val saved = savedExpenses().single()
        assertEquals("Salary", saved.title)
        assertEquals(2500.0, saved.amount, 0.0)
        assertTrue(saved.isIncomeSelected)
        assertEquals(expenseDate(), saved.date)
    }

    @Test
    fun addExpenseDialogRefusesAMissingDescriptionOrAmountAndStoresPickedDatesAndTimesAsTheTabsReadThem() {
        val root = expenseTab()
        root.click(R.id.fab)
        val dialog = dialogView()
        // The first attempt has no description; the second has a description but a non-numeric
        // amount. Both are refused with the same toast.
        dialog.type(R.id.amount, "12")
        dialog.click(R.id.create)
        assertEquals("Please fill in the description and a valid amount.", toast())
        dialog.type(R.id.amount_desc, "lunch")
        dialog.type(R.id.amount, "twelve")
        dialog.click(R.id.create)
        assertEquals("Please fill in the description and a valid amount.", toast())

        dialog.click(R.id.dateTV)
        val picker = latestDialog() as DatePickerDialog
        // The month argument is zero-based, as in Calendar.
        picker.updateDate(2026, 2, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The expected text uses the same pattern and default locale, so the month name matches
        // the app's.
        assertEquals(SimpleDateFormat("d MMMM yyyy").format(GregorianCalendar(2026, 2, 5).time), dialog.text(R.id.dateTV))
        dialog.click(R.id.timeTV)
        val clock = latestDialog() as TimePickerDialog
        clock.updateTime(14, 30)
        clock.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // 14:30 appears in 12-hour form with a zero-padded hour and a PM marker.
        assertEquals("02:30 PM", dialog.text(R.id.timeTV))
        // Picking a date or time saves nothing; only create does.
        assertTrue(savedExpenses().isEmpty())
    }

    @Test
    fun overviewShowsTodayMonthAndYearTotalsTheBalanceAndTheCurrency() {
        // The currency set through LanguageSF is the sign the overview shows.
        LanguageSF(app).currency = "€"
        saveExpenses(expense("Salary", 500.0, true), expense("Food", 200.0, false))
        val root = expenseTab()
        assertEquals("€", root.text(R.id.currencyTextView))
        // 500 income minus 200 expense gives a balance of 300, shown without decimals.
        waitUntil("today's totals") { root.text(R.id.total_Income) == "500" }
        assertEquals("200", root.text(R.id.total_Expense))
        assertEquals("300", root.text(R.id.remaing_balance))

        // Today's rows also fall in the current month and year, so both tabs give the same totals.
        root.selectTab(1)
        waitUntil("month totals") { root.text(R.id.remaing_balance) == "300" && root.text(R.id.total_Income) == "500" }
        root.selectTab(2)
        waitUntil("year totals") { root.text(R.id.total_Expense) == "200" }
        assertEquals("300", root.text(R.id.remaing_balance))
    }

    @Test
    fun monthControlOpensTransactionsForThePickedDate() {
        val home = home("MyExpenseFragment")
        home.window.decorView.click(R.id.monthlayout)
        val picker = latestDialog() as DatePickerDialog
        // The month argument is zero-based, so 11 is December.
        picker.updateDate(2026, 11, 1)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val opened = nextStarted(home)!!
        assertEquals(TransactionsActivity::class.java.name, opened.component!!.className)
        assertEquals(SimpleDateFormat("d MMMM yyyy").format(GregorianCalendar(2026, 11, 1).time), opened.getStringExtra("selectedDate"))
    }

    @Test
    fun monthAndYearTabsLeaveOutEntriesOfOtherMonthsAndYears() {
        val lastYear = SimpleDateFormat("d MMMM yyyy").format(GregorianCalendar(2020, 0, 15).time)
        // The old bill's date is in an earlier year. Month and year totals leave it out: 900
        // expense against 400 income gives 400 − 900 = −500.
        saveExpenses(expense("Rent", 900.0, false), expense("Old bill", 100.0, false, lastYear), expense("Pay", 400.0, true))
        val root = expenseTab()
        root.selectTab(1)
        waitUntil("month totals") { root.text(R.id.total_Expense) == "900" }
        assertEquals("-500", root.text(R.id.remaing_balance))
        // Rent and Pay share today's date, so the month list shows one date group.
        assertEquals(1, root.list(R.id.month_Rv).adapter!!.itemCount)
        root.selectTab(2)
        waitUntil("year totals") { root.text(R.id.total_Expense) == "900" }
        assertEquals("-500", root.text(R.id.remaing_balance))
    }

    @Test
    fun todayTabListsOnlyTodaysEntries() {
        // Yesterday's taxi is saved but must not appear in the today list.
        saveExpenses(expense("Coffee", 3.0, false), expense("Taxi", 20.0, false, expenseDate(-1)))
        val root = expenseTab()
        waitUntil("today's entries") { root.list(R.id.expenseRecyclerView).adapter!!.itemCount == 1 }
        assertEquals("Coffee", root.list(R.id.expenseRecyclerView).itemAt(0).text(R.id.expense_title))
    }

    @Test
    fun monthTabGroupsEntriesByDateAndSeeAllOpensThatDate() {
        // Normally yesterday, but tomorrow on the 1st, so the second date stays in the current
        // month.
        val sameMonth = if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == 1) 1 else -1
        saveExpenses(expense("Coffee", 3.0, false), expense("Tea", 2.0, false), expense("Taxi", 20.0, false, expenseDate(sameMonth)))
        val home = home("MyExpenseFragment")
        val root = home.window.decorView
        root.selectTab(1)
        // Coffee and Tea share today, so three rows make two date groups.
        waitUntil("dates") { root.list(R.id.month_Rv).adapter?.itemCount == 2 }
        val day = root.list(R.id.month_Rv).itemAt(0)
        day.click(R.id.seeallmonth)
        val opened = nextStarted(home)!!
        assertEquals(TransactionsActivity::class.java.name, opened.component!!.className)
        // The order of the groups is not checked, so either date is accepted.
        assertTrue(opened.getStringExtra("selectedDate") in listOf(expenseDate(), expenseDate(sameMonth)))
    }

    @Test
    fun yearTabShowsTheKeptMonthSummariesAndSeeAllSwitchesToTheMonthTab() {
        runBlocking(Dispatchers.IO) {
            val months = AppDatabase.getInstance(app).monthDao()
            // Three summaries under the same "2020-01" key, with incomes 100, 200 and 300.
            listOf(100, 200, 300).forEach { months.insert(Month(date = "2020-01", totalIncome = it, totalExpense = 10)) }
        }
        val root = expenseTab()
        root.selectTab(2)
        val list = root.list(R.id.yearRecyclerView)
        waitUntil("month summaries") { list.adapter!!.itemCount >= 4 }
        // The expected text includes a leading space before the number.
        assertEquals(" 300", list.itemAt(2).text(R.id.income_text_view))
        list.itemAt(3).click(R.id.seeAll)
        // See all on a month row switches the view pager to page 1, the month tab.
        assertEquals(1, root.findViewById<ViewPager2>(R.id.view_pager).currentItem)
    }

    @Test
    fun transactionsWithoutADateStartOnToday() {
        // Built without a selectedDate extra.
        val activity = Robolectric.buildActivity(TransactionsActivity::class.java).setup().get()
        assertEquals(expenseDate(), activity.window.decorView.text(R.id.selecteddate))
    }

    @Test
    fun transactionsShowTheChosenDatesEntriesOrTheEmptyViewAndAddEntries() {
        saveExpenses(expense("Coffee", 3.0, false))
        val intent = Intent(app, TransactionsActivity::class.java).putExtra("selectedDate", expenseDate())
        val activity = Robolectric.buildActivity(TransactionsActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        val list = root.list(R.id.rvTransactions)
        waitUntil("entries") { list.adapter!!.itemCount == 1 }
        assertEquals(expenseDate(), root.text(R.id.selecteddate))

        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        // Position p of the strip is day p + 1 of the current month. On the 15th, position 0 is
        // expenseDate(-14), the 1st; on the 1st, position 1 is tomorrow. Either way the chosen day
        // is not today and has no entries.
        root.list(R.id.calendar).itemAt(if (today == 1) 1 else 0).performClick()
        assertEquals(expenseDate(if (today == 1) 1 else 1 - today), root.text(R.id.selecteddate))
        // With no entries for the chosen day, the empty layout shows and the list is gone.
        waitUntil("empty view") { root.findViewById<View>(R.id.notaskavaileble_layout).visibility == View.VISIBLE }
        assertEquals(View.GONE, list.visibility)

        root.click(R.id.fab)
        dialogView().type(R.id.amount_desc, "bus")
        dialogView().type(R.id.amount, "2")
        dialogView().click(R.id.create)
        // savedExpenses reads only today, so reaching 2 shows the new entry was stored under today
        // even though another day was selected.
        waitUntil("new entry") { savedExpenses().size == 2 }
        // The list still shows the selected day, which has no entries.
        assertEquals(0, list.adapter!!.itemCount)
    }
}
