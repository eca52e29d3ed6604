/*
 * Shows a full-screen alarm for a task. onCreate holds a wake lock, reads the ringtone URI, task
 * name and task time from the launching intent's extras, shows them with the ringtone's title, and
 * plays the ringtone in a loop. Stop ends playback and closes the screen. Snooze does the same,
 * then schedules a broadcast to AlarmReceiver one minute ahead that carries the same three extras.
 * onDestroy releases the player and the wake lock.
 */
package com.example.mydailylanner.Activities

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.provider.MediaStore
import android.util.Log
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.mydailylanner.BroadCasts.AlarmReceiver
import com.example.mydailylanner.R

class AlarmActivity : AppCompatActivity() {
    private var mediaPlayer: MediaPlayer? = null
    private var ringtoneUri: Uri? = null
    private var wakeLock: android.os.PowerManager.WakeLock? = null

    private val ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 5469

    private lateinit var taskname: TextView
    private lateinit var tasktime: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alarm)
        // Taps outside the window do not dismiss the alarm, so only the two buttons can end it.
        setFinishOnTouchOutside(false)

        // Acquire wakelock to keep screen active
        val powerManager = getSystemService(Context.POWER_SERVICE) as android.os.PowerManager
        // ACQUIRE_CAUSES_WAKEUP turns the screen on as soon as the lock is taken, instead of only
        // keeping an already lit screen on.
        wakeLock = powerManager.newWakeLock(android.os.PowerManager.SCREEN_BRIGHT_WAKE_LOCK or
                android.os.PowerManager.ACQUIRE_CAUSES_WAKEUP, "AlarmActivity:wakeLock")
        wakeLock?.acquire()

        // With no RINGTONE_URI extra this stays null, so no sound plays and the ringtone label
        // reads "Unknown".
        ringtoneUri = intent.getStringExtra("RINGTONE_URI")?.let { Uri.parse(it) }
        val taskName = intent.getStringExtra("TASK_NAME")
        val taskTime = intent.getStringExtra("TASK_TIME")
        Log.d("AlarmActivity", "Received taskName in AlarmActivity: $taskName")
        val ringtoneInfoTextView = findViewById<TextView>(R.id.textViewRingtoneInfo)
        taskname = findViewById(R.id.taskName)
        tasktime = findViewById(R.id.time)
        taskname.text = taskName.toString()
        tasktime.text = taskTime ?: ""
        Log.d("AddTaskDialog", "Task name before starting AlarmActivity: $taskName")
        Log.d("AlarmActivity", "Intent extras: ${intent.extras}")

        // Get the ringtone name
        ringtoneInfoTextView.text = getRingtoneName(ringtoneUri)
        Log.d("AlarmActivity",ringtoneUri.toString())

        ringtoneUri?.let { startRingtone(it) }

        // Stop button functionality
        val buttonStop = findViewById<TextView>(R.id.buttonStop)
        buttonStop.setOnClickListener {
            Log.d("AlarmActivity", "Alarm stopped by user.")
            stopAlarm()
        }

        // Snooze button functionality
        val buttonSnooze = findViewById<TextView>(R.id.buttonSnooze)
        buttonSnooze.setOnClickListener {
            Log.d("AlarmActivity", "Alarm snoozed by user.")
            // finish() inside stopAlarm only requests closing, so snoozeAlarm still runs
            // afterwards and can read the task text from the views.
            stopAlarm()
            snoozeAlarm()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // These flags let the window show over the lock screen and switch the display on when the
        // alarm appears.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    // Play the ringtone
    private fun startRingtone(ringtoneUri: Uri) {
        // MediaPlayer.create returns null if the URI cannot be prepared; the safe calls below then
        // do nothing and the alarm stays silent.
        mediaPlayer = MediaPlayer.create(this, ringtoneUri)
        mediaPlayer?.isLooping = true
        mediaPlayer?.start()
    }

    // Stop the alarm
    private fun stopAlarm() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        finish()  // Close the AlarmActivity
    }

    // Snooze the alarm for 1 minute
    private fun snoozeAlarm() {
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(this, AlarmReceiver::class.java).apply {
            putExtra("RINGTONE_URI", ringtoneUri.toString())
            putExtra("TASK_NAME", taskname.text.toString())
            putExtra("TASK_TIME", tasktime.text.toString())
        }

        // Using the current time as the request code gives each snooze its own PendingIntent, so
        // FLAG_UPDATE_CURRENT does not overwrite an earlier pending snooze.
        val pendingIntent = PendingIntent.getBroadcast(this, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        // Exact RTC_WAKEUP timing that is allowed while idle makes the broadcast fire 60000 ms
        // (one minute) from now, even in Doze.
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + 60000, // Snooze for 1 minute
            pendingIntent
        )
        finish() // Close the activity after snooze
    }

    // Function to get ringtone name
    private  fun getRingtoneName(ringtoneUri: Uri?): String {
        if (ringtoneUri == null) {
            return "Unknown" // Return a default value if URI is null
        }
        val projection = arrayOf(MediaStore.Audio.Media.TITLE)
        // Only the TITLE column is requested; query can return null for an unreadable URI, and use
        // closes the cursor on every path.
        val cursor = contentResolver.query(ringtoneUri, projection, null, null, null)

        cursor?.use {
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndex(MediaStore.Audio.Media.TITLE)
                // getColumnIndex returns -1 when the provider has no TITLE column, which falls
                // through to "Unknown".
                if (columnIndex >= 0) {
                    return it.getString(columnIndex)
                }
            }
        }
        return "Unknown"
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
        // The wake lock was acquired without a timeout, so it stays held until the activity is
        // destroyed.
        wakeLock?.release()
    }
}
