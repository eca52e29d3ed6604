/*
 * Robolectric tests of the alarm path. AlarmReceiver starts AlarmService and then AlarmActivity.
 * The alarm screen shows the task's extras, snoozes by scheduling AlarmReceiver about a minute
 * ahead, stops, and releases its MediaPlayer when destroyed. SnoozeReceiver reopens the screen,
 * and HomeActivity reschedules only the alarms in AlarmPrefs that are still in the future.
 */
package com.example.mydailylanner

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import com.example.mydailylanner.Activities.AlarmActivity
import com.example.mydailylanner.Activities.HomeActivity
import com.example.mydailylanner.BroadCasts.AlarmReceiver
import com.example.mydailylanner.BroadCasts.SnoozeReceiver
import com.example.mydailylanner.Services.AlarmService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers

class AlarmTest : AppTest() {

    @Test
    fun alarmStartsTheServiceAndTheAlarmScreenWhoseSnoozeRingsAgainInAMinute() {
        AlarmReceiver().onReceive(app, Intent().putExtra("TASK_NAME", "Call mom").putExtra("TASK_TIME", "09:30 AM"))
        // nextStartedService and nextStartedActivity each take the next recorded start from the
        // shadow's queue, so each start is checked once.
        assertEquals(AlarmService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        val ring = shadowOf(app).nextStartedActivity
        assertEquals(AlarmActivity::class.java.name, ring.component!!.className)

        val alarm = Robolectric.buildActivity(AlarmActivity::class.java, ring).setup().get()
        val screen = alarm.window.decorView
        assertEquals("Call mom", screen.text(R.id.taskName))
        assertEquals("09:30 AM", screen.text(R.id.time))
        val before = System.currentTimeMillis()
        screen.click(R.id.buttonSnooze)
        assertTrue(alarm.isFinishing)
        val again = shadowOf(alarm.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        // The window allows for the time between reading before and the snooze's own clock read.
        // An exact 60 000 ms offset falls inside it.
        assertTrue(again.triggerAtTime - before in 59_000..61_000)
        val intent = shadowOf(again.operation).savedIntent
        assertEquals(AlarmReceiver::class.java.name, intent.component!!.className)
        assertEquals("Call mom", intent.getStringExtra("TASK_NAME"))
        // After snoozing a second task, two alarms are scheduled, which shows the second snooze
        // did not replace the first.
        val other = Robolectric.buildActivity(AlarmActivity::class.java, Intent().putExtra("TASK_NAME", "Pay rent")).setup().get()
        other.window.decorView.click(R.id.buttonSnooze)
        assertEquals(2, shadowOf(alarm.getSystemService(AlarmManager::class.java)).scheduledAlarms.size)

        // The same ring intent builds a fresh screen so the stop button can be tested apart from
        // the snoozed one.
        val stopped = Robolectric.buildActivity(AlarmActivity::class.java, ring).setup().get()
        stopped.window.decorView.click(R.id.buttonStop)
        assertTrue(stopped.isFinishing)
    }

    @Test
    fun leavingTheAlarmScreenReleasesItsRingtone() {
        val tone = Uri.parse("content://media/internal/audio/media/7")
        // Robolectric's media player shadow needs info registered for a data source before it can
        // play it: here 60 000 ms long and ready after 0 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, tone), ShadowMediaPlayer.MediaInfo(60_000, 0))
        val screen = Robolectric.buildActivity(AlarmActivity::class.java, Intent().putExtra("TASK_NAME", "Call mom").putExtra("RINGTONE_URI", tone.toString())).setup()
        // Reads the private field by name, so renaming mediaPlayer in AlarmActivity breaks this
        // test.
        val player = ReflectionHelpers.getField<MediaPlayer>(screen.get(), "mediaPlayer")
        assertTrue(player.isPlaying)
        screen.pause().stop().destroy()
        // END is the state a MediaPlayer enters after release().
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
    }

    @Test
    fun snoozeReceiverOpensTheAlarmScreen() {
        SnoozeReceiver().onReceive(app, Intent("SNOOZE_ALARM").putExtra("TASK_NAME", "Call mom"))
        val ring = shadowOf(app).nextStartedActivity
        assertEquals(AlarmActivity::class.java.name, ring.component!!.className)
        val alarm = Robolectric.buildActivity(AlarmActivity::class.java, ring).setup().get()
        assertEquals("Call mom", alarm.window.decorView.text(R.id.taskName))
    }

    @Test
    fun homeReschedulesTheAlarmsKeptInAlarmPrefsThatAreStillToComeAndTheyOpenTheAlarmScreen() {
        val time = System.currentTimeMillis() + 3_600_000
        // alarmTime_-42 is an hour ahead, alarmTime_7 is a minute past, and task_count is an
        // unrelated key. single() below proves only the first becomes an alarm.
        app.getSharedPreferences("AlarmPrefs", Context.MODE_PRIVATE).edit()
            .putLong("alarmTime_-42", time)
            .putString("taskTitle_-42", "Standup")
            .putLong("alarmTime_7", System.currentTimeMillis() - 60_000)
            .putInt("task_count", 3)
            .commit()
        val home = home()
        val alarm = shadowOf(home.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        assertEquals(time, alarm.triggerAtTime)
        // The scheduled PendingIntent must have been created immutable.
        assertTrue(shadowOf(alarm.operation).isImmutable)
        val intent = shadowOf(alarm.operation).savedIntent
        assertEquals(AlarmReceiver::class.java.name, intent.component!!.className)
        assertEquals("Standup", intent.getStringExtra("TASK_NAME"))
        // The id comes back as an Int extra, including a negative one.
        assertEquals(-42, intent.getIntExtra("TASK_ID", 0))

        // Feeding the rescheduled intent back through the receiver checks that it opens the alarm
        // screen like a fresh alarm does.
        AlarmReceiver().onReceive(app, intent)
        val ring = Robolectric.buildActivity(AlarmActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("Standup", ring.window.decorView.text(R.id.taskName))
    }
}
