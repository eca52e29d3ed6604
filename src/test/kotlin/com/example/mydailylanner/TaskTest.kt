/*
 * Exercises creating, listing, searching, editing and changing tasks. The tests drive the add/edit
 * dialog with its time picker and tag list, the Tasks tab with its date picker and day strip, and
 * CustomeTasksActivity. The helpers first open home or the Tasks tab and keep the activity in
 * homeActivity, which later steps need in order to return results from the ringtone picker. Stored
 * data is checked through savedTasks(), SharedPreferencesHelper and the AlarmPrefs and MyPrefs
 * preferences, and scheduled alarms are read by receiver class from the shadow AlarmManager.
 * Writes happen asynchronously, so stored state is awaited, while toasts and text are asserted
 * right after a click.
 */
package com.example.mydailylanner

import android.app.Activity
import android.app.AlarmManager
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.Switch
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.example.mydailylanner.Activities.CustomeTasksActivity
import com.example.mydailylanner.Activities.HomeActivity
import com.example.mydailylanner.Adapters.MonthAdapter
import com.example.mydailylanner.Adapters.MyTaskAdapter
import com.example.mydailylanner.BroadCasts.AlarmReceiver
import com.example.mydailylanner.BroadCasts.SnoozeReceiver
import com.example.mydailylanner.Dao.TaskDao.TaskStatus
import com.example.mydailylanner.Utils.SharedPreferencesHelper
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.util.DataSource

class TaskTest : AppTest() {

    /**
     * Set by openAddTask and tasksTab; it must be assigned before any step that reads it, such as
     * returning the ringtone picker result.
     */
    private lateinit var homeActivity: HomeActivity

    /** Opens the add-task dialog from the home screen's button. */
    private fun openAddTask(): View {
        homeActivity = home()
        homeActivity.window.decorView.click(R.id.fab)
        return dialogView()
    }

    /** Picks a time in the time picker that the field opens. */
    private fun View.pickTime(field: Int, hour: Int, minute: Int, amPm: Int) {
        click(field)
        val picker = dialogView()
        // Hour and minute are set as shown, while the amPm picker takes 0 for AM and 1 for PM:
        // (10, 5, 0) reads 10:05 AM and (12, 0, 1) reads 12:00 PM.
        picker.findViewById<NumberPicker>(R.id.hrsPicker).value = hour
        picker.findViewById<NumberPicker>(R.id.minPicker).value = minute
        picker.findViewById<NumberPicker>(R.id.amPmPicker).value = amPm
        picker.click(R.id.btnApply)
    }

    /**
     * Types all five fields directly and bypasses the time picker, so times must be given in the
     * hh:mm AM/PM form.
     */
    private fun View.fill(title: String, date: String, from: String, to: String) {
        type(R.id.title_ET, title)
        type(R.id.date_ET, date)
        type(R.id.time_from_ET, from)
        type(R.id.time_to_ET, to)
        type(R.id.discription_ET, "notes")
    }

    /** The Tasks tab showing the given day, chosen in its date picker. */
    private fun tasksTab(daysFromToday: Int): View {
        val home = home().also { homeActivity = it }
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.task
        idle()
        val root = home.window.decorView
        root.click(R.id.calnderIcon)
        // Calendar.add rolls over the ends of months and years, so the date is right for any
        // offset.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, daysFromToday) }
        val picker = latestDialog() as DatePickerDialog
        // Sets the chosen day, confirms with the positive button, and then idles so the tab
        // reloads for that day.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        return root
    }

    /** The one alarm scheduled for the receiver. */
    private fun alarmFor(receiver: Class<*>) = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        .single { shadowOf(it.operation).savedIntent.component!!.className == receiver.name }

    private fun View.taskList() = findViewById<RecyclerView>(R.id.taskrecyclerView)

    /**
     * Finds the row by title in the adapter's current list; the title must be present and its row
     * already laid out.
     */
    private fun View.taskItem(title: String): View =
        taskList().itemAt((taskList().adapter as MyTaskAdapter).taskslist.indexOfFirst { it.title == title })

    @Test
    fun addTaskSavesTheTaskWithPickedTimesAndTagsAndKeepsANewTag() {
        val dialog = openAddTask()
        dialog.type(R.id.title_ET, "Write report")
        dialog.type(R.id.date_ET, taskDate(1))
        dialog.pickTime(R.id.time_from_ET, 10, 5, 0)
        dialog.pickTime(R.id.time_to_ET, 12, 0, 1)
        assertEquals("10:05 AM", dialog.text(R.id.time_from_ET))
        assertEquals("12:00 PM", dialog.text(R.id.time_to_ET))
        dialog.type(R.id.discription_ET, "quarterly numbers")

        val tags = dialog.findViewById<RecyclerView>(R.id.tags_rv)
        // Selects the first default tag for the task; the new tag created next is only added, not
        // selected.
        tags.itemAt(0).performClick()
        dialog.click(R.id.create_new_tag)
        val tagDialog = dialogView()
        tagDialog.type(R.id.addTagET, "Gym")
        tagDialog.click(R.id.save)
        // The new tag is stored in the tag list and appended as the last chip.
        assertEquals(listOf("Gym"), SharedPreferencesHelper.getTagList(app))
        assertEquals("Gym", tags.adapter!!.let { tags.itemAt(it.itemCount - 1) }.text(R.id.tagTextView))

        dialog.click(R.id.create)
        waitUntil("saved task") { savedTasks().isNotEmpty() }
        val task = savedTasks().single()
        assertEquals("Write report", task.title)
        assertEquals(taskDate(1), task.date)
        assertEquals("10:05 AM" to "12:00 PM", task.timeFrom to task.timeTo)
        // Only the selected default tag is saved with the task, and a new task starts as ONGOING.
        assertEquals(listOf(app.resources.getStringArray(R.array.default_tags)[0]), task.tags)
        assertEquals(TaskStatus.ONGOING, task.status)
    }

    @Test
    fun addTaskRefusesEmptyFieldsPastTimesAndAnEndBeforeTheStart() {
        val dialog = openAddTask()
        // The checks come in this order: empty fields first, then a start in the past, then an end
        // before the start, each with its own toast.
        dialog.click(R.id.create)
        assertEquals("Please fill in all fields", toast())

        dialog.fill("Late", taskDate(-1), "10:00 AM", "11:00 AM")
        dialog.click(R.id.create)
        assertEquals("Cannot set tasks for past or current time", toast())

        dialog.fill("Backwards", taskDate(1), "11:00 AM", "10:00 AM")
        dialog.click(R.id.create)
        assertEquals("End time must be after start time", toast())

        idle()
        // After idling, none of the refused attempts may have saved a task.
        assertTrue(savedTasks().isEmpty())
    }

    @Test
    fun everyFifthTaskOffersRateUsUntilTheAppIsRated() {
        // The counter starts at 3, so Fourth raises it to 4 and shows no rating dialog, while
        // Fifth brings it to 5 and does show one.
        app.getSharedPreferences("AlarmPrefs", Context.MODE_PRIVATE).edit().putInt("task_count", 3).commit()
        openAddTask().apply { fill("Fourth", taskDate(1), "10:00 AM", "11:00 AM") }.click(R.id.create)
        // The latest dialog is checked for a rating bar, which marks the rate-us dialog.
        assertFalse(dialogView().findViewById<View>(R.id.ratingBar) != null)

        openAddTask().apply { fill("Fifth", taskDate(1), "10:00 AM", "11:00 AM") }.click(R.id.create)
        assertTrue(dialogView().findViewById<View>(R.id.ratingBar) != null)

        app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putBoolean("app_rated", true).commit()
        // A count of 9 makes the next task the tenth, a multiple of five, so only app_rated keeps
        // the dialog away.
        app.getSharedPreferences("AlarmPrefs", Context.MODE_PRIVATE).edit().putInt("task_count", 9).commit()
        openAddTask().apply { fill("Tenth", taskDate(1), "10:00 AM", "11:00 AM") }.click(R.id.create)
        assertFalse(dialogView().findViewById<View>(R.id.ratingBar) != null)
    }

    @Test
    fun alarmSwitchSchedulesTheAlarmAtTheStartAndSnoozeSchedulesTheSnoozeReceiver() {
        // Overlay drawing is reported as allowed while the alarm is being set up.
        ShadowSettings.setCanDrawOverlays(true)
        val dialog = openAddTask()
        dialog.fill("Call mom", taskDate(1), "12:30 AM", "01:00 AM")
        dialog.findViewById<Switch>(R.id.alarmswitch).isChecked = true
        dialog.click(R.id.snooseLayout)
        (latestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        // Idles so the snooze choice is applied before create is clicked.
        idle()
        dialog.click(R.id.create)

        // 12:30 AM tomorrow is hour 0, minute 30; both sides are compared in whole seconds, so
        // milliseconds are dropped.
        val start = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 30); set(Calendar.SECOND, 0)
        }.timeInMillis / 1000
        // Exactly one alarm must exist for each receiver, and each alarm's intent carries the task
        // name.
        val ring = alarmFor(AlarmReceiver::class.java)
        assertEquals(start, ring.triggerAtTime / 1000)
        assertEquals("Call mom", shadowOf(ring.operation).savedIntent.getStringExtra("TASK_NAME"))
        val snooze = alarmFor(SnoozeReceiver::class.java)
        // Snooze item 1 gives 300000 ms, which is five minutes after the ring time.
        assertEquals(ring.triggerAtTime + 300_000, snooze.triggerAtTime)
        assertEquals("Call mom", shadowOf(snooze.operation).savedIntent.getStringExtra("TASK_NAME"))
        // The alarm time is also stored in AlarmPrefs under a key beginning with alarmTime_.
        assertTrue(app.getSharedPreferences("AlarmPrefs", Context.MODE_PRIVATE).all.keys.any { it.startsWith("alarmTime_") })
    }

    @Test
    fun tasksTabShowsTheChosenDaysTasksInTimeOrderOrTheEmptyViewAndSearchesTitlesAndTags() {
        // Tomorrow's three tasks are saved out of time order and must come back sorted as 09:00
        // AM, 12:30 PM and 02:00 PM; Gamma, dated the day after, is left out.
        saveTasks(
            task(1, "Alpha", taskDate(1), tags = listOf("Office")).copy(timeFrom = "02:00 PM"), task(2, "Beta", taskDate(1)).copy(timeFrom = "09:00 AM"),
            task(3, "Gamma", taskDate(2)), task(4, "Delta", taskDate(1)).copy(timeFrom = "12:30 PM")
        )
        val root = tasksTab(1)
        assertEquals(taskDate(1), root.text(R.id.date))
        waitUntil("tomorrow's tasks") { root.taskList().adapter!!.itemCount == 3 }
        assertEquals(listOf("Beta", "Delta", "Alpha"), (root.taskList().adapter as MyTaskAdapter).taskslist.map { it.title })

        root.click(R.id.search_icon)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.searchED).visibility)
        // Search ignores case and matches tags as well as titles: office finds Alpha by its Office
        // tag, and BET finds Beta.
        root.type(R.id.searchED, "office")
        assertEquals("Alpha", root.taskList().itemAt(0).text(R.id.task_title))
        assertEquals(1, root.taskList().adapter!!.itemCount)
        root.type(R.id.searchED, "BET")
        assertEquals("Beta", root.taskList().itemAt(0).text(R.id.task_title))

        val strip = root.findViewById<RecyclerView>(R.id.calendar)
        // otherDay is day 1, or day 2 when today is the 1st, so the tap picks a different day; its
        // strip position is otherDay - 1 because positions start at 0.
        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        val otherDay = if (today == 1) 2 else 1
        strip.itemAt(otherDay - 1).performClick()
        // The header must be today's date with its leading two-digit day replaced: with otherDay
        // 1, it reads 01 followed by the rest of today's date.
        assertEquals(String.format("%02d", otherDay) + taskDate(0).substring(2), root.text(R.id.date))
        // That day has no tasks, so the empty view shows and the list is hidden.
        waitUntil("empty view") { root.findViewById<View>(R.id.notaskavaileble_layout).visibility == View.VISIBLE }
        assertEquals(View.GONE, root.taskList().visibility)
    }

    @Test
    fun taskActionsShowDetailsDeleteDisableAndCompleteOrReopen() {
        saveTasks(task(1, "Alpha", taskDate(1)), task(2, "Beta", taskDate(1)))
        val root = tasksTab(1)
        waitUntil("tasks") { root.taskList().adapter!!.itemCount == 2 }

        // Tapping the row shows a details dialog for that task.
        root.taskItem("Alpha").performClick()
        assertEquals("Alpha", dialogView().text(R.id.taskTitle))

        // Completing task 1 moves it into the stored completed list and leaves only task 2 in the
        // ongoing list.
        root.taskItem("Alpha").click(R.id.radioButton)
        waitUntil("completed") { savedTasks().first { it.id == 1 }.status == TaskStatus.COMPLETED }
        assertEquals(listOf(1), SharedPreferencesHelper.getCompletedTasks(app).map { it.id })
        waitUntil("only the open task ongoing") { SharedPreferencesHelper.getOngoingTasks(app).map { it.id } == listOf(2) }
        // A second tap undoes this: the completed list empties at once and the status returns to
        // PENDING.
        root.taskItem("Alpha").click(R.id.radioButton)
        assertTrue(SharedPreferencesHelper.getCompletedTasks(app).isEmpty())
        waitUntil("reopened") { savedTasks().first { it.id == 1 }.status == TaskStatus.PENDING }

        // Disable and delete both go through the row's popup menu.
        root.taskItem("Beta").click(R.id.dots)
        shadowOf(app).latestPopupWindow.contentView.click(R.id.disable_layout)
        waitUntil("disabled") { savedTasks().first { it.id == 2 }.status == TaskStatus.DISABLED }

        root.taskItem("Beta").click(R.id.dots)
        shadowOf(app).latestPopupWindow.contentView.click(R.id.delete_layout)
        waitUntil("deleted") { savedTasks().none { it.id == 2 } }
    }

    @Test
    fun editTaskIsPrefilledChecksItsFieldsAndSavesTheChanges() {
        saveTasks(task(1, "Alpha", taskDate(1), tags = listOf("Office")))
        val root = tasksTab(1)
        waitUntil("task") { root.taskList().adapter!!.itemCount == 1 }
        // The add dialog is opened and closed first, so the edit dialog opens after one has
        // already been dismissed.
        root.click(R.id.fab)
        dialogView().click(R.id.back_icon)
        root.taskList().itemAt(0).click(R.id.dots)
        shadowOf(app).latestPopupWindow.contentView.click(R.id.edit_layout)

        val dialog = dialogView()
        assertEquals("Alpha", dialog.text(R.id.title_ET))
        // The fields are prefilled from the stored task, including its start time.
        assertEquals("10:00 AM", dialog.text(R.id.time_from_ET))
        // Each case leaves one rule broken, except the last, where the empty title is reported
        // ahead of the past date still in the field.
        dialog.type(R.id.time_to_ET, "09:00 AM")
        dialog.click(R.id.update)
        assertEquals("End time must be after start time", toast())
        dialog.type(R.id.date_ET, taskDate(-1))
        dialog.type(R.id.time_to_ET, "11:00 AM")
        dialog.click(R.id.update)
        assertEquals("Cannot set tasks for past or current time", toast())
        dialog.type(R.id.title_ET, "")
        dialog.click(R.id.update)
        assertEquals("Please fill in all fields", toast())

        dialog.type(R.id.title_ET, "Alpha v2")
        dialog.type(R.id.date_ET, taskDate(2))
        dialog.findViewById<Switch>(R.id.alarmswitch).isChecked = true
        // The sound row starts the ringtone picker for a result; the test registers playable media
        // for the tone and returns it as the picked URI to homeActivity, which started the picker.
        dialog.click(R.id.alarmSoundlayout)
        val tone = Uri.parse("content://media/internal/audio/media/7")
        // MediaInfo gives the tone a duration of 60000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, tone), ShadowMediaPlayer.MediaInfo(60_000, 0))
        val picker = shadowOf(homeActivity).nextStartedActivityForResult.intent
        shadowOf(homeActivity).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone))
        dialog.click(R.id.snooseLayout)
        (latestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        dialog.click(R.id.update)
        waitUntil("edited") { savedTasks().single().title == "Alpha v2" }
        // The ring intent must carry the picked tone as RINGTONE_URI, and the snooze intent must
        // carry the new title.
        val ring = alarmFor(AlarmReceiver::class.java)
        assertEquals(tone.toString(), shadowOf(ring.operation).savedIntent.getStringExtra("RINGTONE_URI"))
        val snooze = alarmFor(SnoozeReceiver::class.java)
        assertEquals(ring.triggerAtTime + 300_000, snooze.triggerAtTime)
        assertEquals("Alpha v2", shadowOf(snooze.operation).savedIntent.getStringExtra("TASK_NAME"))
        val edited = savedTasks().single()
        assertEquals(taskDate(2), edited.date)
        // The edit did not touch the tags, so Office remains.
        assertEquals(listOf("Office"), edited.tags)
    }

    @Test
    fun tasksOfOneStatusAreGroupedByMonthShowTheDaysSecondTaskAndAreSearchedByTitle() {
        // Day 3 of next month, written with zero padding as 03-MM-YYYY.
        val nextMonth = Calendar.getInstance().apply { add(Calendar.MONTH, 1); set(Calendar.DAY_OF_MONTH, 3) }
        val nextMonthDate = String.format("03-%02d-%04d", nextMonth.get(Calendar.MONTH) + 1, nextMonth.get(Calendar.YEAR))
        // Three COMPLETED tasks spread over two months, plus one PENDING task that the COMPLETED
        // screen must leave out.
        saveTasks(
            task(1, "Alpha", taskDate(0), TaskStatus.COMPLETED),
            task(2, "Beta", nextMonthDate, TaskStatus.COMPLETED),
            task(3, "Gamma", taskDate(0), TaskStatus.PENDING),
            task(4, "Alpha two", taskDate(0), TaskStatus.COMPLETED)
        )
        val intent = Intent(app, CustomeTasksActivity::class.java).putExtra("task_status", "COMPLETED")
        // Search text typed into a first instance that is only created must not carry over to the
        // second, fully set-up instance, so both months still show.
        Robolectric.buildActivity(CustomeTasksActivity::class.java, intent).create().get().findViewById<EditText>(R.id.searchED).setText("al")
        val activity = Robolectric.buildActivity(CustomeTasksActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.customrv)
        waitUntil("months") { list.adapter?.itemCount == 2 }
        assertEquals("COMPLETED", activity.window.decorView.text(R.id.title))
        val day = list.itemAt(0).findViewById<RecyclerView>(R.id.day_recycler_view).itemAt(0).findViewById<RecyclerView>(R.id.task_recycler_view)
        // In the day's horizontal row, the second task starts within the row's width, so it is at
        // least partly visible.
        assertTrue(day.findViewHolderForAdapterPosition(1)!!.itemView.left < day.width)
        day.findViewHolderForAdapterPosition(0)!!.itemView.click(R.id.dots)
        shadowOf(app).latestPopupWindow.contentView.click(R.id.edit_layout)
        assertEquals("Alpha", dialogView().text(R.id.title_ET))
        // Edit from the popup opens the edit dialog in place, and no activity is started.
        assertNull(shadowOf(activity).nextStartedActivity)

        activity.findViewById<EditText>(R.id.searchED).setText("bet")
        idle()
        // bet matches only Beta, which leaves one month containing one day.
        assertEquals(1, (list.adapter as MonthAdapter).itemCount)
        assertEquals(1, list.itemAt(0).findViewById<RecyclerView>(R.id.day_recycler_view).adapter!!.itemCount)
    }
}
