/*
 * Base for the Robolectric tests. After each test it restores the default locale and closes and
 * clears both Room singletons, so the next getInstance builds a new database. Helpers drive the
 * main looper, open HomeActivity past the first-visit dialog, read dialogs and toasts, click and
 * type in views, and build, save and read Task and Expense rows in the date formats the app
 * stores.
 */
package com.example.mydailylanner

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.mydailylanner.Activities.HomeActivity
import com.example.mydailylanner.AppDataBase.AppDatabase
import com.example.mydailylanner.Dao.ExpenseDao.Expense
import com.example.mydailylanner.Dao.TaskDao.Task
import com.example.mydailylanner.Dao.TaskDao.TaskDatabase
import com.example.mydailylanner.Dao.TaskDao.TaskStatus
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Runs the app under Robolectric with fresh databases; helpers act as a user would. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    protected val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var locale: Locale

    @Before
    fun keepLocale() {
        // Tests may change the default locale, so it is saved here and put back after the test.
        locale = Locale.getDefault()
    }

    @After
    fun closeDatabases() {
        Locale.setDefault(locale)
        for (type in listOf(AppDatabase::class.java, TaskDatabase::class.java)) {
            // Relies on each database class keeping its singleton in a field named INSTANCE; a
            // rename breaks teardown.
            val field = type.getDeclaredField("INSTANCE").apply { isAccessible = true }
            (field.get(null) as? androidx.room.RoomDatabase)?.close()
            // Closing alone would leave getInstance returning a closed database, so the field is
            // cleared as well.
            field.set(null, null)
        }
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds (database work runs on other threads). */
    protected fun waitUntil(what: String = "condition", condition: () -> Boolean) {
        // A 10-second deadline. Each round runs the main looper, checks the condition, then sleeps
        // 20 ms so background threads can progress.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** HomeActivity after the first-visit setup dialogs were seen. */
    protected fun home(fragment: String? = null): HomeActivity {
        // commit writes the flag synchronously, so MyHomeFragment's first-run check already sees
        // it and skips the setup dialog.
        app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putBoolean("setup_dialog_shown", true).commit()
        // A null fragment name is passed as a null extra.
        val intent = Intent(app, HomeActivity::class.java).putExtra("fragment_to_load", fragment)
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get().also { idle() }
    }

    protected fun dialogView(): View = ShadowDialog.getLatestDialog().window!!.decorView

    protected fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    protected fun toast(): String? = ShadowToast.getTextOfLatestToast()

    protected fun View.click(id: Int) {
        // performClick runs the listener at once; idle then runs whatever it posted.
        findViewById<View>(id).performClick()
        idle()
    }

    protected fun View.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    protected fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** The item view at a position, laid out so that it can be clicked. */
    protected fun RecyclerView.itemAt(position: Int): View {
        // Robolectric may not have laid out the items yet. Measuring and laying out at the current
        // size binds the holder, and !! fails if the position is still not laid out.
        scrollToPosition(position)
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        layout(left, top, right, bottom)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    protected fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    protected fun taskDate(daysFromToday: Int): String {
        // The offset may be negative, and Calendar rolls over month and year; for example, -1 on
        // the 1st gives the last day of the previous month.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, daysFromToday) }
        // Matches the dd-MM-yyyy form that MyHomeFragment uses for task dates.
        return SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(day.time)
    }

    protected fun expenseDate(daysFromToday: Int = 0): String {
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, daysFromToday) }
        // Matches the expense date form, with month names in the default locale.
        return SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(day.time)
    }

    /**
     * Fixed times of 10:00 AM and 11:00 AM and the description "about <title>", passed in the Task
     * constructor's order.
     */
    protected fun task(id: Int, title: String, date: String, status: TaskStatus = TaskStatus.ONGOING, tags: List<String>? = null) =
        Task(id, title, date, "10:00 AM", "11:00 AM", "about $title", tags, status)

    protected fun saveTasks(vararg tasks: Task) = runBlocking {
        // runBlocking lets the suspending DAO call run on the test thread.
        tasks.forEach { TaskDatabase.getInstance(app).taskDao().insert(it) }
    }

    /**
     * first() takes the Flow's first emission, so the result is a snapshot, not a live view.
     */
    protected fun savedTasks(): List<Task> = runBlocking { TaskDatabase.getInstance(app).taskDao().getAllTasks().first() }

    protected fun saveExpenses(vararg expenses: Expense) = runBlocking {
        expenses.forEach { AppDatabase.getInstance(app).expenseDao().insertExpense(it) }
    }

    /**
     * The date defaults to today, which is the only day savedExpenses reads.
     */
    protected fun expense(title: String, amount: Double, income: Boolean, date: String = expenseDate()) =
        Expense(amount = amount, title = title, description = "for $title", date = date, time = "09:00 AM", isIncomeSelected = income)

    protected fun savedExpenses(): List<Expense> = runBlocking {
        // Only today's rows are returned, not every saved expense.
        AppDatabase.getInstance(app).expenseDao().getExpensesForDate(expenseDate()).first()
    }
}
