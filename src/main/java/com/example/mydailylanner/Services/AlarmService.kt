package com.example.mydailylanner.Services

import android.app.Service
import android.content.Intent
import android.os.IBinder

// Started by AlarmReceiver with each alarm; AlarmActivity does the ringing
class AlarmService : Service() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Stops itself at once for this start. START_NOT_STICKY keeps the system from restarting
        // it.
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
