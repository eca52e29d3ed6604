/*
 * Hosts the main screen, where a bottom navigation bar swaps fragments in and out of a single
 * container, and re-arms saved task alarms each time the activity is created. onCreate reads an
 * optional intent extra to choose the first fragment, then installs the navigation listener. Alarm
 * data is read from the "AlarmPrefs" preferences, where each task id has a time key, a title key
 * and a ringtone key. restoreAlarms turns every future time into a scheduled broadcast through
 * setAlarm. Activity results are passed on to whichever fragment is in the container at that
 * moment.
 */
package com.example.mydailylanner.Activities

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.example.mydailylanner.Adapters.MyTaskAdapter
import com.example.mydailylanner.BroadCasts.AlarmReceiver
import com.example.mydailylanner.Dao.TaskDao.Task
import com.example.mydailylanner.Dialouges.ExitDialog
import com.example.mydailylanner.Fragments.MyHomeFragment
import com.example.mydailylanner.Fragments.MySettingsFragment
import com.example.mydailylanner.Fragments.MyTaskFragment
import com.example.mydailylanner.R
import com.example.mydailylanner.Utils.CustomTimePicker
import com.example.mydailylanner.databinding.ActivityHomeBinding
import com.example.mydailylanner.fragments.MyExpenseFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

class HomeActivity : AppCompatActivity(), MyTaskAdapter.OnTaskItemClickListener,
    MyHomeFragment.OnViewAllClickListener {
    private lateinit var homeBinding: ActivityHomeBinding
    private lateinit var btmNavBar: BottomNavigationView
    private lateinit var myHomeFragment: MyHomeFragment
    private lateinit var myTaskFragment: MyTaskFragment
    private lateinit var myExpenseFragment: MyExpenseFragment
    private lateinit var customTimePicker: CustomTimePicker
    private lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be loaded before restoreAlarms runs at the end of onCreate.
        sharedPreferences = getSharedPreferences("AlarmPrefs", MODE_PRIVATE)

        homeBinding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(homeBinding.root)
        customTimePicker = CustomTimePicker(this)

        btmNavBar = homeBinding.bottomNavigation
        // With the tint cleared, the selected and plain drawables set below show in their own
        // colors.
        btmNavBar.itemIconTintList = null


        // Home starts highlighted because the listener that swaps icons is not attached until
        // further down.
        btmNavBar.menu.findItem(R.id.home).setIcon(R.drawable.selected_home)

        myTaskFragment = MyTaskFragment()
        myHomeFragment = MyHomeFragment()
        myExpenseFragment = MyExpenseFragment()
        // A missing extra or any value other than the two names checked falls back to the home
        // fragment.
        val fragmentToLoad = intent.getStringExtra("fragment_to_load")
        fragmentToLoad?.let {
            when {
                it == "MyExpenseFragment" -> {
                    navigateToMyExpenseFragment()
                }
                it == "MySettingsFragment" -> {
                    navigateToMySettingsFragment()
                }
                else -> {
                    navigateToDefaultFragment()
                }
            }
        } ?: navigateToDefaultFragment()


        // All four icons are reset first so that only the tapped item ends up with a selected
        // icon. Returning true accepts the selection, and false leaves it unchanged.
        btmNavBar.setOnNavigationItemSelectedListener {
            btmNavBar.menu.findItem(R.id.home).setIcon(R.drawable.home_icon)
            btmNavBar.menu.findItem(R.id.task).setIcon(R.drawable.task_icon)
            btmNavBar.menu.findItem(R.id.expense).setIcon(R.drawable.expense_icon)
            btmNavBar.menu.findItem(R.id.setting).setIcon(R.drawable.setting_icon)
            when (it.itemId) {
                R.id.home -> {
                    it.setIcon(R.drawable.selected_home)
                    replaceFragment(myHomeFragment)
                    true
                }

                R.id.task -> {
                    it.setIcon(R.drawable.selected_task)
                    replaceFragment(myTaskFragment)
                    true
                }

                R.id.expense -> {
                    it.setIcon(R.drawable.selected_expense)
                    replaceFragment(myExpenseFragment)
                    true
                }

                R.id.setting -> {
                    it.setIcon(R.drawable.selected_setting)
                    replaceFragment(MySettingsFragment())
                    true
                }

                else -> false
            }
        }

        restoreAlarms()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // If the container is empty, the result is dropped.
        val fragment = supportFragmentManager.findFragmentById(R.id.home_fragment_container)
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.home_fragment_container, fragment)
            .commit()
    }

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance and lasts until the process
         * ends.
         */
        var isCurrencyChange = false
    }

    private fun restoreAlarms() {
        // Only keys shaped like "alarmTime_<id>" whose stored millis are still in the future are
        // rescheduled. For example, "alarmTime_7" leads to reads of "taskTitle_7" and
        // "ringtoneUri_7", and the alarm is set for task 7.
        val alarms = sharedPreferences.all
        for ((key, value) in alarms) {
            if (key.startsWith("alarmTime_") && value as Long > System.currentTimeMillis()) {
                val taskId = key.removePrefix("alarmTime_").toInt()
                val timeInMillis = value
                // A missing title becomes an empty name, and a missing ringtone gives a null Uri.
                val taskName = sharedPreferences.getString("taskTitle_$taskId", "") ?: ""
                val ringtoneUriString = sharedPreferences.getString("ringtoneUri_$taskId", null)
                val ringtoneUri = ringtoneUriString?.let { Uri.parse(it) }
                setAlarm(timeInMillis, ringtoneUri, taskId, taskName)
            }
        }
    }

    private fun setAlarm(
        timeInMillis: Long,
        selectedRingtoneUri: Uri?,
        taskId: Int,
        taskName: String
    ) {
        val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
        val updateIntent = Intent(this, AlarmReceiver::class.java).apply {
            putExtra("TASK_ID", taskId)
            putExtra("TASK_NAME", taskName)
            putExtra("RINGTONE_URI", selectedRingtoneUri?.toString())
        }

        // Using taskId as the request code keeps one PendingIntent per task. FLAG_UPDATE_CURRENT
        // makes a repeat restore replace that task's alarm instead of adding another.
        val pendingIntent = PendingIntent.getBroadcast(
            this,
            taskId,
            updateIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Fires at wall-clock time, waking the device even in idle mode.
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            timeInMillis,
            pendingIntent
        )

        val intent = Intent()
        val pm = getSystemService(PowerManager::class.java)

        // Opens the system prompt for battery-optimization exemption whenever the app is not
        // exempt. This check runs once for each alarm set.
        if (!pm.isIgnoringBatteryOptimizations(packageName)) {
            intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            intent.data = Uri.parse("package:$packageName")
            startActivity(intent)
        }
    }

    /**
     * Back shows the exit dialog instead of finishing the activity.
     */
    override fun onBackPressed() {
        ExitDialog(this).showExitDialog()
    }

    private fun navigateToMyExpenseFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.home_fragment_container, MyExpenseFragment())
            .commit()

        // When called from onCreate, the listener is not attached yet, so this only changes the
        // checked item and does not swap the icons.
        btmNavBar.selectedItemId = R.id.expense
    }

    override fun onViewAllClicked() {
        replaceFragment(myTaskFragment)
        // The listener is attached by now, so this selection also runs it: the icons are updated
        // and myTaskFragment is put into the container.
        btmNavBar.selectedItemId = R.id.task
    }

    private fun navigateToMySettingsFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.home_fragment_container, MySettingsFragment())
            .commit()

        btmNavBar.selectedItemId = R.id.setting
    }

    /**
     * The navigation selection is left alone, since home is already marked at startup.
     */
    private fun navigateToDefaultFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.home_fragment_container, myHomeFragment)
            .commit()
    }

    /**
     * Task item clicks are accepted here but do nothing.
     */
    override fun onItemClick(task: Task) {
    }
}
