/*
 * Handles an alarm broadcast by starting AlarmService and opening AlarmActivity, passing on the
 * ringtone URI, task time and task name extras unchanged.
 */
package com.example.mydailylanner.BroadCasts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.example.mydailylanner.Activities.AlarmActivity
import com.example.mydailylanner.Services.AlarmService

class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Exceptions from reading extras or starting components are logged below instead of
        // propagating out of onReceive.
        try {
            Log.d("AlarmReceiver", "Alarm received.")

            // Retrieve data from the intent
            val ringtoneUri = intent.getStringExtra("RINGTONE_URI")
            val taskTime = intent.getStringExtra("TASK_TIME")

            // Retrieve the task name
            val taskName = intent.getStringExtra("TASK_NAME")
            Log.d("AlarmReceiver", "Received taskName: $taskName")

            // Start the alarm service
            val serviceIntent = Intent(context, AlarmService::class.java)
            // The service is started with no extras, so only AlarmActivity receives the task
            // details.
            context.startService(serviceIntent)

            // Start the AlarmActivity to display the alarm
            val alarmIntent = Intent(context, AlarmActivity::class.java).apply {
                putExtra("RINGTONE_URI", ringtoneUri)
                putExtra("TASK_TIME", taskTime)
                putExtra("TASK_NAME", taskName)

                // Required because a receiver's context is not an Activity, and starting an
                // activity from it without a new task throws.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(alarmIntent)
        } catch (e: Exception) {
            // Log error details for debugging
            Log.e("AlarmReceiver", "Error receiving alarm: ${e.message}")
            e.printStackTrace()
        }
    }
}
