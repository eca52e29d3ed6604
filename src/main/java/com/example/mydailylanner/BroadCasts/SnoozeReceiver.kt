/*
 * Turns START_ALARM and SNOOZE_ALARM broadcasts into a launch of AlarmActivity carrying the
 * ringtone and task name; STOP_ALARM and unknown actions do nothing.
 */
package com.example.mydailylanner.BroadCasts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.example.mydailylanner.Activities.AlarmActivity

class SnoozeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d("SnoozeReceiver", "Snooze action received")

        // A null context means no activity can be started, so the broadcast is only logged.
        if (context != null) {
            when (intent?.action) {
                "START_ALARM", "SNOOZE_ALARM" -> {

                    val ringtoneUri = intent.getParcelableExtra<Uri>("RINGTONE_URI")
                    val taskName = intent.getStringExtra("TASK_NAME")


                    val alarmIntent = Intent(context, AlarmActivity::class.java).apply {
                        // A receiver's context is not an activity, so starting one from it needs a
                        // new task.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // The Uri goes on as a string, or null when the extra was absent.
                        putExtra("RINGTONE_URI", ringtoneUri?.toString())
                        putExtra("TASK_NAME", taskName)
                    }
                    context.startActivity(alarmIntent)
                }

                "STOP_ALARM" -> {
                    // Nothing to do for a stop action
                }
            }
        }
    }
}
