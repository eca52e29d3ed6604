/*
 * Edits an existing task in a full-screen dialog and, when the alarm switch is on, schedules
 * reminder broadcasts for it. Construction inflates the layout, wires the pickers and the tag
 * list, and fills the fields from the given task. The caller then calls show, and the hosting
 * activity must forward ringtone-picker results to onRingtonePickerResult. The pickers and the
 * snooze dialog write into shared state (the text fields, selectedRingtoneUri and
 * selectedSnoozeMinutes), which the save handler reads. Saving validates the fields, hands a
 * rebuilt Task to onTaskUpdated, dismisses the dialog, stores alarm details in default shared
 * preferences and registers the alarm and snooze broadcasts.
 */
package com.example.mydailylanner.Dialouges

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.PowerManager
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.mydailylanner.Adapters.TagAdapter
import com.example.mydailylanner.BroadCasts.AlarmReceiver
import com.example.mydailylanner.BroadCasts.SnoozeReceiver
import com.example.mydailylanner.Dao.TaskDao.Task
import com.example.mydailylanner.Dao.TaskDao.TaskStatus
import com.example.mydailylanner.R
import com.example.mydailylanner.Utils.CustomTimePicker
import com.example.mydailylanner.Utils.SharedPreferencesHelper
import com.google.android.material.datepicker.MaterialDatePicker

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * onTaskUpdated receives a new Task that keeps the original id and has its status reset to
 * PENDING. It is called before any alarm is stored or scheduled.
 */
class TaskEditDialog(
    internal val context: Context,
    private val task: Task,
    private val onTaskUpdated: (Task) -> Unit
) {
    private val dialog = Dialog(context)
    /**
     * One picker instance serves both time fields, so its listener is swapped on every tap.
     */
    private val customTimePicker = CustomTimePicker(context)
    private var timePickerDialog = CustomTimePicker(context)
    internal lateinit var tagAdapter: TagAdapter
    /**
     * Low 32 bits of the creation time in milliseconds, so the value can be negative.
     */
    val uniqueId = generateUniqueID()
    /**
     * Set only through setRingtone and cleared in setupDialog, so saving without opening the
     * picker passes a null URI to the alarm code.
     */
    var selectedRingtoneUri: Uri? = null
    /**
     * Zero means no snooze; setSnoozeAlarm returns early on this value.
     */
    private var selectedSnoozeMinutes: Int = 0
    /**
     * Filled by the snooze dialog with the current time plus the chosen minutes.
     */
    private var alarmCalendar: Calendar? = null

    private lateinit var saveButton: TextView
    private lateinit var titleEditText: EditText
    private lateinit var dateEditText: EditText
    private lateinit var timeFromEditText: EditText
    private lateinit var timeToEditText: EditText
    private lateinit var descriptionEditText: EditText
    private lateinit var backIcon: ImageView
    private lateinit var tagsRV: RecyclerView
    private lateinit var addNewTag: TextView
    private lateinit var alarmTV: TextView
    private lateinit var getReminderTV: TextView
    private lateinit var alarmSoundTV: TextView
    private lateinit var ringtoneTV: TextView
    private lateinit var alarmswitch: Switch
    private lateinit var snoozeTime:TextView
    private lateinit var snoozeIcon:ImageView
    private lateinit var ringtoneIcon:ImageView

    private lateinit var snoozeTV: TextView

    private lateinit var snoozeLayout: ConstraintLayout
    private lateinit var alarmSoundlayout: ConstraintLayout
    private lateinit var alarmLayout: ConstraintLayout

    /**
     * Runs during construction after the properties above it are initialised, but before
     * RINGTONE_PICKER_REQUEST_CODE is assigned. setupDialog reads that constant only inside click
     * handlers, which run later.
     */
    init {
        setupDialog()
    }
    /**
     * The same value is passed to startActivityForResult and checked in onRingtonePickerResult, so
     * both must stay in step.
     */
    val RINGTONE_PICKER_REQUEST_CODE = 999


    /**
     * The picker is started on the hosting activity, so its result arrives in that activity's
     * onActivityResult, which has to call this method. Other request codes and cancelled results
     * are ignored, and an OK result without a URI only logs.
     */
    fun onRingtonePickerResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RINGTONE_PICKER_REQUEST_CODE && resultCode == AppCompatActivity.RESULT_OK) {
            val uri = data?.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
            uri?.let {
                setRingtone(it) // Call the centralized setter
            } ?: Log.d("AddTaskDialog", "No ringtone selected")
        }
    }


    /**
     * View lookups must come before disableUIElements and the picker wiring. setupTagsRV must run
     * before the task's tags are copied into the adapter, because tagAdapter is lateinit.
     */
    private fun setupDialog() {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        val view = LayoutInflater.from(dialog.context).inflate(R.layout.task_edit_dialog, null)
        dialog.setContentView(view)

        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        // Clears the default window background so that only what the inflated layout draws is
        // visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        backIcon = view.findViewById(R.id.back_icon)
        ringtoneIcon = view.findViewById(R.id.ringtoneIcon)
        titleEditText = view.findViewById(R.id.title_ET)
        dateEditText = view.findViewById(R.id.date_ET)
        timeFromEditText = view.findViewById(R.id.time_from_ET)
        timeToEditText = view.findViewById(R.id.time_to_ET)
        descriptionEditText = view.findViewById(R.id.discription_ET)
        saveButton = view.findViewById(R.id.update)
        alarmTV = view.findViewById(R.id.alarmtv)
        alarmSoundTV= view.findViewById(R.id.alarmSoundTV)
        getReminderTV = view.findViewById(R.id.getremindertv)

        ringtoneTV = view.findViewById(R.id.ringtoneTV)
        tagsRV = view.findViewById(R.id.tags_rv)
        addNewTag = view.findViewById(R.id.create_new_tag)
        alarmswitch = view.findViewById(R.id.alarmswitch)
        snoozeTime =view.findViewById(R.id.snooseTime)
        snoozeIcon = view.findViewById(R.id.snooseIcon)
        snoozeLayout = view.findViewById(R.id.snooseLayout)
        alarmSoundlayout = view.findViewById(R.id.alarmSoundlayout)
        alarmLayout = view.findViewById(R.id.alarmlayout)
        snoozeTV = view.findViewById(R.id.snooseTV)

        // Alarm controls start greyed and disabled to match the switch, which is forced off just
        // below.
        disableUIElements()
        setupTagsRV()
        setupDatePicker(dateEditText)
        setUpTimePickerForEditText(timeFromEditText)
        setUpTimePickerForEditText(timeToEditText)
        setUpAddNewTag()

        // The switch always starts off whatever the task holds, so alarms are scheduled only when
        // the user turns it on during this edit.
        alarmswitch.isChecked = false
        alarmswitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                enableUIElements()
            } else {
                disableUIElements()
            }
        }
        // The click fires only while snoozeLayout is enabled, which is while the switch is on.
        snoozeLayout.setOnClickListener {
            openSnoozeDialog() // Call the function to open the snooze dialog
        }

        // Populate the existing task data
        titleEditText.setText(task.title)
        dateEditText.setText(task.date)
        timeFromEditText.setText(task.timeFrom)
        timeToEditText.setText(task.timeTo)
        descriptionEditText.setText(task.description)
        // Marks the task's existing tags as selected; a null tag list leaves nothing selected.
        task.tags?.forEach { tagAdapter.selectedTags.add(it) }
        tagAdapter.notifyDataSetChanged() // Refresh the tag RecyclerView to show selected tags

        selectedRingtoneUri = null
        alarmSoundlayout.setOnClickListener {
            openRingtonePicker()
        }
        // Order on a valid save: callback, dismiss, preference write, then scheduling only if the
        // switch is on. An invalid input shows a toast and keeps the dialog open.
        saveButton.setOnClickListener {
            if (validateInput()) {
                // Extract the selected tags from tagAdapter
                val selectedTags = tagAdapter.getSelectedTags()

                // Create the updated task object with the new data
                val updatedTask = Task(
                    id = task.id, // Retain the original task ID
                    title = titleEditText.text.toString().trim(),
                    date = dateEditText.text.toString().trim(),
                    timeFrom = timeFromEditText.text.toString().trim(),
                    timeTo = timeToEditText.text.toString().trim(),
                    description = descriptionEditText.text.toString().trim(),
                    tags = selectedTags,
                    status = TaskStatus.PENDING
                )
                onTaskUpdated(updatedTask)
                // Dismiss the dialog
                dialog.dismiss()

                // This local holds the task's start time, not the snooze-based alarmCalendar
                // field. Validation has already ensured that it parses and lies in the future.
                val alarmCalendar = parseDateTimeToCalendar(updatedTask.date, updatedTask.timeFrom)
                // Runs whether or not the switch is on, so the stored alarm details always reflect
                // the last save.
                saveAlarmData(
                    updatedTask.id,
                    updatedTask.title,
                    updatedTask.date,
                    updatedTask.timeFrom,
                    updatedTask.timeTo,
                    selectedRingtoneUri?.toString(),
                    selectedSnoozeMinutes
                )
                // Only this branch schedules anything; with the switch off the saved task gets no
                // alarm from this dialog.
                if (alarmswitch.isChecked) {
                    // Alarm is on, set the alarm
                    setAlarm(
                        alarmCalendar.timeInMillis,
                        selectedRingtoneUri,
                        updatedTask.id,
                        updatedTask.title,
                        updatedTask.timeFrom
                    )
                    // Passes the "AlarmPrefs" store, a different file from the default preferences
                    // used by saveAlarmData.
                    keepAlarm(context.getSharedPreferences("AlarmPrefs", Context.MODE_PRIVATE), updatedTask.id, alarmCalendar.timeInMillis, updatedTask.title, selectedRingtoneUri)
                    // With a snooze of 5 minutes the second broadcast fires 5 minutes after the
                    // start time; with 0 nothing is scheduled.
                    setSnoozeAlarm(
                        selectedSnoozeMinutes,
                        selectedRingtoneUri,
                        updatedTask.id,
                        updatedTask.title,
                        alarmCalendar.timeInMillis
                    )


                } else {
                    // Alarm is off
                    Toast.makeText(context, "Alarm is off", Toast.LENGTH_SHORT).show()
                }

            }
        }
    }

    /**
     * Returns false after showing exactly one toast for the first failing rule: empty fields, then
     * past times, then ordering. For example, a start of 09:00 AM and an end of 08:30 AM on a
     * future date passes the first two checks and fails the third.
     */
    private fun validateInput(): Boolean {
        val title = titleEditText.text.toString().trim()
        val date = dateEditText.text.toString().trim()
        val timeFrom = timeFromEditText.text.toString().trim()
        val timeTo = timeToEditText.text.toString().trim()
        val description = descriptionEditText.text.toString().trim()

        // Check if all fields are filled
        if (title.isEmpty() || date.isEmpty() || timeFrom.isEmpty() || timeTo.isEmpty() || description.isEmpty()) {
            Toast.makeText(context, "Please fill in all fields", Toast.LENGTH_SHORT).show()
            return false
        }

        // Parse the date and time into a Calendar object
        val startDateTime = parseDateTimeToCalendar(date, timeFrom)
        // Both times are combined with the same date, so a task cannot cross midnight: 11:00 PM to
        // 01:00 AM is rejected as end before start.
        val endDateTime = parseDateTimeToCalendar(date, timeTo)

        // Get the current time
        val currentTime = Calendar.getInstance()

        // Check if the date and time are in the future
        if (startDateTime <= currentTime || endDateTime <= currentTime) {
            // The Calendars are compared by instant. An unparsable field yields a Calendar created
            // just before currentTime, so it fails here, and the user sees this message rather
            // than a format error.
            Toast.makeText(context, "Cannot set tasks for past or current time", Toast.LENGTH_SHORT).show()
            return false
        }

        // Check if the end time is after the start time
        if (endDateTime <= startDateTime) {
            // Equal times are rejected as well, for example 10:00 AM to 10:00 AM.
            Toast.makeText(context, "End time must be after start time", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    /**
     * Joins date and time with a space and parses them as day-month-year with dashes, then a
     * 12-hour time and an AM/PM marker, such as the time part "02:30 PM". On a ParseException it
     * returns the current time rather than failing, and callers rely on validation to reject that.
     */
    private fun parseDateTimeToCalendar(date: String, time: String): Calendar {
        val calendar = Calendar.getInstance()
        // The default locale decides how the AM/PM marker must be spelled. SimpleDateFormat is
        // lenient by default, so an out-of-range field rolls over into the next unit instead of
        // failing.
        val dateFormat = SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault())

        // Combine date and time strings into a single string to parse
        val dateTimeString = "$date $time"
        val parsedDate: Date? = try {
            dateFormat.parse(dateTimeString)
        } catch (e: ParseException) {
            null
        }

        // Set the parsed date and time in the Calendar object
        if (parsedDate != null) {
            calendar.time = parsedDate
        }

        return calendar
    }

    /**
     * Lists the default tags followed by the user's tags, with duplicates removed by the first
     * occurrence. For example, defaults [Work, Home] and user tags [Home, Gym] give [Work, Home,
     * Gym]. Selecting or deselecting a tag only shows a toast here; the selection itself is read
     * from the adapter on save.
     */
    private fun setupTagsRV() {
        tagsRV.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // This store is handed to the adapter; the user tag list itself comes from
        // SharedPreferencesHelper.
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Retrieve the list of user-defined tags from SharedPreferences
        val userDefinedTags = SharedPreferencesHelper.getTagList(context)

        // Get the default tags from resources
        val defaultTags = context.resources.getStringArray(R.array.default_tags)

        // Combine default tags and user-defined tags, avoiding duplicates
        val combinedTags = (defaultTags.toList() + userDefinedTags).distinct()

        // Define the tag selected listener
        val tagSelectedListener: (String, Boolean) -> Unit = { tag, isSelected ->
            val message = if (isSelected) "Selected: $tag" else "Deselected: $tag"
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        // Initialize TagAdapter with combined tags and the tag selected listener
        tagAdapter = TagAdapter(context, combinedTags, sharedPreferences,tagSelectedListener)
        tagsRV.adapter = tagAdapter
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun setUpTimePickerForEditText(editText: EditText) {
        editText.setOnClickListener {
            customTimePicker.show()
            // The listener is attached after show and replaced on each tap, so the shared picker
            // writes into whichever field was tapped last.
            customTimePicker.setOnTimeSelectedListener(TaskEditDialogOnTimeSelected(editText))
        }
    }

    private fun setupDatePicker(editText: EditText) {
        // A new picker is built on each tap, preselecting today as given by MaterialDatePicker in
        // UTC milliseconds.
        editText.setOnClickListener {
            val datePicker = MaterialDatePicker.Builder.datePicker()
                .setTitleText("Select Date")
                .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                .setTheme(R.style.CustomMaterialDatePicker)
                .build()

            // Only an AppCompatActivity context supplies a fragment manager; with any other
            // context, tapping the date field does nothing.
            val fragmentManager = (context as? AppCompatActivity)?.supportFragmentManager
            if (fragmentManager != null) {
                datePicker.addOnPositiveButtonClickListener(TaskEditDialogOnDateSelected(editText))
                datePicker.show(fragmentManager, datePicker.toString())
            }
        }
    }

    private fun openRingtonePicker() {
        val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER).apply {
            putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM)
            putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Alarm Ringtone")
            putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false)
            // Passing the current choice lets the picker mark it; on the first open this is null.
            putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, selectedRingtoneUri)
        }

        // With a non-Activity context no picker opens, though the log line still runs.
        if (context is Activity) {
            context.startActivityForResult(intent, RINGTONE_PICKER_REQUEST_CODE) // Use custom request code
        }
        Log.d("AddTaskDialog", "Opening ringtone picker")
    }

    /**
     * The callback stores the minutes used for scheduling and shows them. It also records now plus
     * those minutes in alarmCalendar, which the save handler does not read.
     */
    private fun openSnoozeDialog() {
        SnoozeDialog(context) { selectedMinutes ->
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.MINUTE, selectedMinutes)  // Add selected minutes
            alarmCalendar = calendar  // Store the selected alarm time

            snoozeTime.text = "$selectedMinutes minutes"
            selectedSnoozeMinutes = selectedMinutes
            Log.d("AddTaskDialog", "Selected Minutes:$selectedMinutes minutes")
        }.show()
    }

    /**
     * Stores the URI for saving and shows the ringtone's title as reported by RingtoneManager.
     */
    private fun setRingtone(uri: Uri) {
        selectedRingtoneUri = uri
        val ringtone = RingtoneManager.getRingtone(context, uri)
        val ringtoneTitle = ringtone.getTitle(context)
        ringtoneTV.text = ringtoneTitle
        Log.d("AddTaskDialog", "Ringtone set: $ringtoneTitle")
    }

    /**
     * Schedules an AlarmReceiver broadcast at alarmTimeMillis carrying the task id, the ringtone
     * URI as a String, the name and the start time. It then asks for exemption from battery
     * optimisation if the app does not yet have it.
     */
    private fun setAlarm(alarmTimeMillis: Long, ringtoneUri: Uri?, taskId: Int, taskName: String, taskTime: String) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val alarmIntent = Intent(context, AlarmReceiver::class.java).apply {
            putExtra("TASK_ID", taskId)
            putExtra("RINGTONE_URI", ringtoneUri?.toString())
            putExtra("TASK_NAME", taskName)  // Set task name
            putExtra("TASK_TIME", taskTime)  // Set task time
        }

        // With FLAG_UPDATE_CURRENT, saving the same task again reuses the matching PendingIntent
        // with new extras, and setting it again replaces the earlier alarm instead of adding a
        // second one.
        val pendingIntentFlags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        // An Int's hashCode is the value itself, so the request code equals the task id.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            taskId.hashCode(), // Use the task id to create a unique alarm PendingIntent
            alarmIntent,
            pendingIntentFlags
        )

        // RTC_WAKEUP wakes the device at that wall-clock time, and this call is allowed to fire
        // even in Doze idle mode.
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            alarmTimeMillis,  // Set time in milliseconds
            pendingIntent
        )

        Log.d("AddTaskDialog", "Alarm set for: ${Date(alarmTimeMillis)}")

        // Additional intent for battery optimization
        val batteryOptimizationIntent = Intent()
        val packageName = context.packageName
        val powerManager = context.getSystemService(PowerManager::class.java)

        // Check if the app is exempt from battery optimizations
        if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
            // Launches the system screen each time an alarm is scheduled while the app is not
            // exempt, so one save with a snooze can launch it twice.
            batteryOptimizationIntent.apply {
                action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                data = Uri.parse("package:$packageName")
            }
            context.startActivity(batteryOptimizationIntent)
        }
    }

    /**
     * Does nothing for 0 minutes. Otherwise it schedules a SnoozeReceiver broadcast that many
     * minutes after alarmTimeMillis and makes the same battery-optimisation request as setAlarm.
     */
    private fun setSnoozeAlarm(snoozeTimeMinutes: Int, ringtoneUri: Uri?, taskId: Int, taskName: String, alarmTimeMillis: Long) {
        if (snoozeTimeMinutes == 0) {
            Log.d("AddTaskDialog", "Snooze alarm not set as snooze time is 0 minutes.")
            return // Exit the method if snooze time is 0
        }

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The receiver class differs from setAlarm, so even with the same request code the two
        // PendingIntents do not match, and both alarms stay registered.
        val snoozeIntent = Intent(context, SnoozeReceiver::class.java).apply {
            action = "SNOOZE_ALARM"
            putExtra("TASK_ID", taskId)
            // Here the extra is a Parcelable Uri, unlike the String used in setAlarm, so
            // SnoozeReceiver has to read it as a Uri.
            putExtra("RINGTONE_URI", ringtoneUri) // Pass as URI
            putExtra("TASK_NAME", taskName) // Pass the task name
        }

        val pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            taskId.hashCode(), // Use the task id to create a unique alarm PendingIntent
            snoozeIntent,
            pendingIntentFlags
        )

        val calendar = Calendar.getInstance().apply {
            // The multiplication runs in Long because of 1000L. For example, 5 minutes adds 300000
            // ms, moving a 10:00 alarm to 10:05.
            timeInMillis = alarmTimeMillis + snoozeTimeMinutes * 60 * 1000L
        }

        // Unlike setAlarm, setExact may be deferred while the device is in Doze idle mode.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)

        Log.d("AddTaskDialog", "Snooze alarm set for: ${Date(calendar.timeInMillis)}")

        // Additional intent for battery optimization
        val batteryOptimizationIntent = Intent()
        val packageName = context.packageName
        val powerManager = context.getSystemService(PowerManager::class.java)

        // Check if the app is exempt from battery optimizations
        if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
            batteryOptimizationIntent.apply {
                action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                data = Uri.parse("package:$packageName")
            }
            context.startActivity(batteryOptimizationIntent)
        }
    }


    /**
     * Casting to Int keeps only the low 32 bits of the millisecond clock.
     */
    private fun generateUniqueID():Int{
        return System.currentTimeMillis().toInt()
    }
    /**
     * Writes one fixed set of keys, so each save overwrites the details of the previous task. Ids
     * and times are stored as strings and the snooze as an Int.
     */
    private fun saveAlarmData(uniqueId:Int,title: String, date: String, timeFrom: String, timeTo: String, ringtoneUri: String?, snoozeTime: Int) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = sharedPreferences.edit()

        editor.putString("unique_Id",uniqueId.toString())
        editor.putString("alarm_title", title)
        editor.putString("alarm_date", date)
        editor.putString("alarm_time_from", timeFrom)
        editor.putString("alarm_time_to", timeTo)

        // Ensure ringtoneUri is not null before storing it
        if (ringtoneUri != null) {
            // When no ringtone was picked, the key keeps whatever value an earlier save left
            // there.
            editor.putString("alarm_ringtone_uri", ringtoneUri)
        }
        editor.putInt("snooze_time", snoozeTime) // Save the snooze time

        // Apply the changes
        editor.apply()

        // Log the saved data for verification
        Log.d("SF Saved Data", "Alarm data saved to SharedPreferences:")
        Log.d("SF Saved Data", "Unique ID: $uniqueId")
        Log.d("SF Saved Data", "Title: $title")
        Log.d("SF Saved Data", "Date: $date")
        Log.d("SF Saved Data", "Time From: $timeFrom")
        Log.d("AddTaskDialog", "Time To: $timeTo")

        if (ringtoneUri != null) {
            Log.d("SF Saved Data", "Ringtone URI: $ringtoneUri")
        } else {
            Log.d("SF Saved Data", "Ringtone URI: null")
        }

        Log.d("SF Saved Data", "Snooze Time: $snoozeTime minutes")
    }
    /**
     * Greys the alarm-related texts and icons and disables their views. Disabled layouts deliver
     * no clicks, so the ringtone picker and snooze dialog cannot open while the switch is off.
     */
    private fun disableUIElements() {
        alarmTV.setTextColor(Color.GRAY)
        getReminderTV.setTextColor(Color.GRAY)
        alarmSoundTV.setTextColor(Color.GRAY)
        ringtoneTV.setTextColor(Color.GRAY)
        snoozeTV.setTextColor(Color.GRAY)
        snoozeTime.setTextColor(Color.GRAY)
        snoozeTV.setTextColor(Color.GRAY)
        ringtoneIcon.setColorFilter(Color.GRAY)
        snoozeIcon.setColorFilter(Color.GRAY)
        alarmLayout.isEnabled = false
        alarmSoundlayout.isEnabled = false
        snoozeLayout.isEnabled = false
        alarmTV.isEnabled = false
        getReminderTV.isEnabled = false
        alarmSoundTV.isEnabled = false
        ringtoneTV.isEnabled = false
        ringtoneIcon.isEnabled = false
        snoozeIcon.isEnabled = false
        snoozeTime.isEnabled = false
        snoozeTV.isEnabled = false
    }
     /**
      * Mirrors disableUIElements with white colours, making the ringtone and snooze rows clickable
      * again.
      */
     private fun enableUIElements() {
        alarmTV.setTextColor(Color.WHITE)
        getReminderTV.setTextColor(Color.WHITE)
        alarmSoundTV.setTextColor(Color.WHITE)
        ringtoneTV.setTextColor(Color.WHITE)
        snoozeIcon.setColorFilter(Color.WHITE)
        snoozeTime.setTextColor(Color.WHITE)
        snoozeTV.setTextColor(Color.WHITE)
        ringtoneIcon.setColorFilter(Color.WHITE)
        alarmLayout.isEnabled = true
        alarmSoundlayout.isEnabled = true
        snoozeLayout.isEnabled = true
        alarmTV.isEnabled = true
        getReminderTV.isEnabled = true
        alarmSoundTV.isEnabled = true
        ringtoneTV.isEnabled = true
        ringtoneIcon.isEnabled = true
        snoozeIcon.isEnabled = true
        snoozeTime.isEnabled = true
        snoozeTV.isEnabled = true
    }


    /**
     * Construction has already prepared and filled the dialog, so this only displays it.
     */
    fun show() {
        Log.d("AddTaskDialog", "Showing dialog")
        dialog.show()
    }
    /**
     * Each tap creates a new AddTagDialog and passes it handlers bound to this dialog.
     */
    private fun setUpAddNewTag() {
        addNewTag.setOnClickListener {
            val addTagDialog = AddTagDialog(context)
            addTagDialog.show(TaskEditDialogOnAddTagClick(this), TaskEditDialogOnCancelTagClick)
        }
    }
}
