/*
 * Drives the home screen through Robolectric, using helpers inherited from AppTest to seed tasks,
 * start HomeActivity and wait for its asynchronous loads. The tests cover today's task list and
 * the per-status counts, completing and deleting a task, the view-all link, the one-time setup
 * dialogs, bottom navigation with the fragment-name extra, and the exit dialog on back. Each test
 * waits with waitUntil wherever data arrives after the first frame, and asserts directly where the
 * UI changes within the same call.
 */
package com.example.mydailylanner

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.example.mydailylanner.Activities.CustomeTasksActivity
import com.example.mydailylanner.Activities.HomeActivity
import com.example.mydailylanner.Dao.TaskDao.TaskStatus
import com.example.mydailylanner.Fragments.MyHomeFragment
import com.example.mydailylanner.Fragments.MySettingsFragment
import com.example.mydailylanner.Fragments.MyTaskFragment
import com.example.mydailylanner.Utils.SharedPreferencesHelper
import com.example.mydailylanner.fragments.MyExpenseFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class HomeTest : AppTest() {

    /**
     * Returns the fragment now in the home container, or null if there is none; tab checks call it
     * after idle() so that pending fragment transactions have run.
     */
    private fun HomeActivity.shown() = supportFragmentManager.findFragmentById(R.id.home_fragment_container)

    @Test
    fun homeListsTodaysTasksAndEachCountOpensItsList() {
        // Three tasks are dated today with different statuses and one is dated tomorrow, so the
        // list and the counts are checked against both the date and the status.
        saveTasks(
            task(1, "Standup", taskDate(0)),
            task(2, "Dentist", taskDate(1)),
            task(3, "Gym", taskDate(0), TaskStatus.DISABLED),
            task(4, "Read", taskDate(0), TaskStatus.COMPLETED)
        )
        val home = home()
        val root = home.window.decorView
        // Only the three tasks dated today may be listed; the task for tomorrow is left out
        // whatever its status.
        waitUntil("today's tasks") { root.findViewById<RecyclerView>(R.id.taskrecyclerView).adapter!!.itemCount == 3 }
        // The counts load asynchronously; once the disabled count has arrived, the other three are
        // asserted without waiting.
        waitUntil("counts") { root.text(R.id.canceld_TV) == "1" }
        assertEquals("1", root.text(R.id.pending_TV))
        assertEquals("1", root.text(R.id.ongoing_TV))
        // Task 4 is saved as COMPLETED, yet this count stays 0, so the stored status alone does
        // not raise it; the next test shows the count following completions made in the UI.
        assertEquals("0", root.text(R.id.completed_TV))

        // Tapping the disabled count must open CustomeTasksActivity with the status name in the
        // task_status extra.
        root.click(R.id.disabled_layout)
        val opened = nextStarted(home)!!
        assertEquals(CustomeTasksActivity::class.java.name, opened.component!!.className)
        assertEquals("DISABLED", opened.getStringExtra("task_status"))
    }

    @Test
    fun completingATaskOnHomeKeepsItInTheCompletedCountUntilItIsDeleted() {
        saveTasks(task(1, "Standup", taskDate(0)))
        val root = home().window.decorView
        val list = root.findViewById<RecyclerView>(R.id.taskrecyclerView)
        waitUntil("today's task") { list.adapter!!.itemCount == 1 }
        // The completed count changes within the same click, while the saved status is written
        // later and so has to be awaited.
        list.itemAt(0).click(R.id.radioButton)
        assertEquals("1", root.text(R.id.completed_TV))
        waitUntil("completed") { savedTasks().single().status == TaskStatus.COMPLETED }

        list.itemAt(0).click(R.id.dots)
        // Deleting from the row's popup menu must also remove the task from the stored completed
        // list, which brings the count back to 0.
        shadowOf(app).latestPopupWindow.contentView.click(R.id.delete_layout)
        waitUntil("dropped from the completed list") { root.text(R.id.completed_TV) == "0" }
        assertTrue(SharedPreferencesHelper.getCompletedTasks(app).isEmpty())
    }

    @Test
    fun viewAllSwitchesToTheTasksTab() {
        val home = home()
        home.window.decorView.click(R.id.viewAll_TV)
        // View all must swap the fragment and also move the bottom navigation selection to the
        // task item.
        assertTrue(home.shown() is MyTaskFragment)
        assertEquals(R.id.task, home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
    }

    @Test
    fun setupDialogsShowInTurnOnTheFirstVisitOnly() {
        // This is a fresh HomeActivity on a first visit; idle() lets the first setup dialog
        // appear.
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        idle()
        dialogView().click(R.id.lets_go)
        dialogView().click(R.id.continueTV)
        // Three dialogs appear in turn: one closed by lets_go, one closed by continueTV, and a
        // third that is still showing and has no continueTV button.
        val shown = ShadowDialog.getShownDialogs().size
        assertEquals(3, shown)
        assertTrue(latestDialog().isShowing)
        assertNull(dialogView().findViewById(R.id.continueTV))

        // A second launch in the same test must add no dialog, which shows the first visit has
        // been recorded.
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        idle()
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun bottomNavigationOpensEachTabAndTheExtraOpensExpenseOrSettings() {
        val home = home()
        assertTrue(home.shown() is MyHomeFragment)
        val nav = home.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Each bottom navigation item is mapped to the fragment type it must show; home comes
        // last, so the loop ends back on the start tab.
        val tabs = mapOf(R.id.task to MyTaskFragment::class, R.id.expense to MyExpenseFragment::class,
            R.id.setting to MySettingsFragment::class, R.id.home to MyHomeFragment::class)
        for ((item, fragment) in tabs) {
            nav.selectedItemId = item
            idle()
            assertTrue(fragment.isInstance(home.shown()))
        }

        // When a fragment name is passed to home(), that fragment opens directly; for settings,
        // the navigation selection follows as well.
        assertTrue(home("MyExpenseFragment").shown() is MyExpenseFragment)
        val settings = home("MySettingsFragment")
        assertTrue(settings.shown() is MySettingsFragment)
        assertEquals(R.id.setting, settings.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
    }

    @Test
    fun backAsksBeforeExitAndCancelStays() {
        val home = home()
        // Back does not finish the activity at once: it shows an exit dialog, where cancel
        // dismisses the dialog and exit finishes the activity.
        home.onBackPressed()
        idle()
        dialogView().click(R.id.btn_cancel)
        assertFalse(latestDialog().isShowing)
        assertFalse(home.isFinishing)

        home.onBackPressed()
        idle()
        dialogView().click(R.id.btn_exit)
        assertTrue(home.isFinishing)
    }
}
