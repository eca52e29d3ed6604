package com.example.mydailylanner.Dialouges

import android.content.SharedPreferences
import android.net.Uri

// Keeps a task's alarm under the keys HomeActivity.restoreAlarms reads back
internal fun keepAlarm(alarmPrefs: SharedPreferences, taskId: Int, timeInMillis: Long, taskTitle: String, ringtoneUri: Uri?) {
    alarmPrefs.edit()
        .putLong("alarmTime_$taskId", timeInMillis)
        .putString("taskTitle_$taskId", taskTitle)
        .putString("ringtoneUri_$taskId", ringtoneUri?.toString())
        .apply()
}
