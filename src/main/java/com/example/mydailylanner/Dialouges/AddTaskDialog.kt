/*
 * Builds and runs a full-screen task-creation dialog. The constructor inflates the layout, wires
 * the pickers and listeners, and leaves the alarm section greyed out until the alarm switch is
 * turned on. Date, time, ringtone, snooze and tag choices are collected into the EditTexts and
 * fields. The create button then validates them, builds a Task and hands it to the onTaskCreated
 * callback. When the switch is on, the same button schedules an exact AlarmManager broadcast at
 * the start time. If a snooze length was picked, it also schedules a second broadcast that many
 * minutes later. Ringtone selection leaves the dialog through startActivityForResult, so the host
 * activity has to pass its result back into onRingtonePickerResult.
 */
package com.example.mydailylanner.Dialouges

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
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

import java.util.Calendar
import java.util.Date

/**
 * context must be an Activity for the ringtone picker and overlay settings screen to open, and an
 * AppCompatActivity for the date picker to appear; with any other Context those clicks do nothing.
 * onTaskCreated runs once per successful create, before any alarm is scheduled.
 */
class AddTaskDialog(
    internal val context: Context,
    private val onTaskCreated: (Task) -> Unit
) {
    private val dialog = Dialog(context)
    /**
     * Running count of created tasks, stored in the AlarmPrefs file below and used to space out
     * the rate prompt.
     */
    private val TASK_COUNT_KEY = "task_count"
    private val APP_RATED_KEY = "app_rated"

    private lateinit var backIcon: ImageView
    private lateinit var ringtoneIcon: ImageView
    private lateinit var titleEditText: EditText
    private lateinit var dateEditText: EditText
    private lateinit var timeFromEditText: EditText
    private lateinit var timeToEditText: EditText
    private lateinit var descriptionEditText: EditText
    private lateinit var createButton: TextView
    private lateinit var alarmTV: TextView
    private lateinit var alarmSoundTV: TextView
    private lateinit var getReminderTV: TextView
    private lateinit var ringtoneTV: TextView
    private lateinit var tagsRV: RecyclerView
    private lateinit var addNewTag: TextView
    private lateinit var alarmswitch: Switch
    private lateinit var snoozeTime: TextView
    private lateinit var snoozeIcon: ImageView
    private lateinit var snoozeLayout: ConstraintLayout
    private lateinit var alarmSoundlayout: ConstraintLayout
    private lateinit var alarmLayout: ConstraintLayout
    private lateinit var snoozeTV: TextView
    internal lateinit var tagAdapter: TagAdapter
    /**
     * One picker instance serves both time fields; each click re-points its listener at the field
     * that was tapped.
     */
    private val customTimePicker = CustomTimePicker(context)
    /**
     * Zero means no snooze, and setSnoozeAlarm returns early for it.
     */
    private var selectedSnoozeMinutes: Int = 0
    /**
     * Stays null until the user picks a ringtone; null is passed on to the alarm extras as it is.
     */
    private var selectedRingtoneUri: Uri? = null
    private var alarmCalendar: Calendar? = null
    /**
     * Must match the code checked in onRingtonePickerResult.
     */
    private val RINGTONE_PICKER_REQUEST_CODE = 999
    /**
     * Generated once, when this object is built. onCreateButtonClicked makes its own fresh ID, so
     * this is the value getUniqueId returns, not the ID of the created task.
     */
    private val uniqueId = generateUniqueID()

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences("AlarmPrefs", Context.MODE_PRIVATE)
    /**
     * Read once at construction, so a rating stored while this dialog object is alive is not seen
     * by it.
     */
    private val appRated = sharedPreferences.getBoolean(APP_RATED_KEY, false)
    private val ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 5469

    /**
     * Everything is wired here, so the lateinit views and tagAdapter are ready as soon as the
     * constructor returns.
     */
    init {
        setupDialog()
    }

    /**
     * Expects the host activity's result to be passed in. Only request code 999 with RESULT_OK is
     * handled; a cancelled picker or another request code leaves the current ringtone as it was.
     */
    fun onRingtonePickerResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RINGTONE_PICKER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val uri: Uri? = data?.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
            uri?.let {
                setRingtone(it)
            } ?: run {
                Log.d("AddTaskDialog", "No ringtone selected")
            }
        }
    }

    private fun setupDialog() {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        // Inflated with a null parent; the window settings below decide the size instead of layout
        // params.
        val view = LayoutInflater.from(dialog.context).inflate(R.layout.task_dialouge, null)
        dialog.setContentView(view)

        // Full-size window with a transparent background, so only the layout's own background is
        // drawn.
        dialog.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Initialize UI elements
        backIcon = view.findViewById(R.id.back_icon)
        ringtoneIcon = view.findViewById(R.id.ringtoneIcon)
        titleEditText = view.findViewById(R.id.title_ET)
        dateEditText = view.findViewById(R.id.date_ET)
        timeFromEditText = view.findViewById(R.id.time_from_ET)
        timeToEditText = view.findViewById(R.id.time_to_ET)
        descriptionEditText = view.findViewById(R.id.discription_ET)
        createButton = view.findViewById(R.id.create)
        alarmTV = view.findViewById(R.id.alarmtv)
        alarmSoundTV = view.findViewById(R.id.alarmSoundTV)
        getReminderTV = view.findViewById(R.id.getremindertv)
        ringtoneTV = view.findViewById(R.id.ringtoneTV)
        tagsRV = view.findViewById(R.id.tags_rv)
        addNewTag = view.findViewById(R.id.create_new_tag)
        alarmswitch = view.findViewById(R.id.alarmswitch)
        snoozeTime = view.findViewById(R.id.snooseTime)
        snoozeIcon = view.findViewById(R.id.snooseIcon)
        snoozeLayout = view.findViewById(R.id.snooseLayout)
        alarmSoundlayout = view.findViewById(R.id.alarmSoundlayout)
        alarmLayout = view.findViewById(R.id.alarmlayout)
        snoozeTV = view.findViewById(R.id.snooseTV)

        // Setup RecyclerView, date picker, and time picker
        setupTagsRV()
        setupDatePicker(dateEditText)
        setUpTimePickerForEditText(timeFromEditText)
        setUpTimePickerForEditText(timeToEditText)

        // Set click listeners
        backIcon.setOnClickListener { dialog.dismiss() }
        alarmSoundlayout.setOnClickListener { openRingtonePicker() }
        snoozeLayout.setOnClickListener { openSnoozeDialog() }

        // Initially disable all UI elements
        alarmswitch.isChecked = false
        disableUIElements()

        // Turning the switch off inside this listener re-enters it with false, which runs
        // disableUIElements, so the section greys out again when the permission is missing.
        alarmswitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                enableUIElements()
                // Check if the draw overlay permission is granted
                if (!checkDrawPermission(context)) {
                    showDrawOverlayPermissionDialog()
                    alarmswitch.isChecked = false // Reset the switch if permission is not granted
                }
            } else {
                disableUIElements()
            }
        }


        createButton.setOnClickListener { onCreateButtonClicked() }
        setUpAddNewTag()
    }

    /**
     * Every way out of this dialog, including OK, ends in the dismiss listener, which turns the
     * switch off. After granting the permission in settings, the user has to turn the switch on
     * again so the check runs once more.
     */
    private fun showDrawOverlayPermissionDialog() {
        AlertDialog.Builder(context)
            .setTitle("Permission Required")
            .setMessage("To set alarm, the app needs permission to draw over other apps. Would you like to grant this permission?")
            .setPositiveButton("OK") { dialogInterface, _ ->
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION).apply {
                    data = Uri.parse("package:${context.packageName}")
                }
                if (context is Activity) {
                    context.startActivityForResult(intent, ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE)
                }
                dialogInterface.dismiss()
            }
            .setNegativeButton("Cancel") { dialogInterface, _ ->
                alarmswitch.isChecked = false
                dialogInterface.dismiss()
            }
            .setOnDismissListener {
                alarmswitch.isChecked = false
                disableUIElements()
            }
            .show()
    }

    /**
     * Below Android 10 this returns true without asking the system; from Android 10 on it asks
     * Settings.canDrawOverlays.
     */
    fun checkDrawPermission(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Settings.canDrawOverlays(context)
        } else {
            true
        }
    }


    @SuppressLint("SetTextI18n")
    private fun onCreateButtonClicked() {
        // All five fields are trimmed, so input made only of spaces counts as empty.
        val title = titleEditText.text.toString().trim()
        val date = dateEditText.text.toString().trim()
        val from = timeFromEditText.text.toString().trim()
        val to = timeToEditText.text.toString().trim()
        val description = descriptionEditText.text.toString().trim()

        // Validate fields
        if (title.isEmpty() || date.isEmpty() || from.isEmpty() || to.isEmpty() || description.isEmpty()) {
            Toast.makeText(context, "Please fill in all fields", Toast.LENGTH_SHORT).show()
            return
        }

        // Validate date and time are in the future
        val startDateTime = parseDateTimeToCalendar(date, from)
        val endDateTime = parseDateTimeToCalendar(date, to)
        val currentTime = Calendar.getInstance()

        // Calendar is Comparable, so these compare instants; a start equal to now also fails.
        if (startDateTime <= currentTime || endDateTime <= currentTime) {
            Toast.makeText(context, "Cannot set tasks for past or current time", Toast.LENGTH_SHORT).show()
            return
        }

        // Validate that endTime is after startTime
        if (endDateTime <= startDateTime) {
            Toast.makeText(context, "End time must be after start time", Toast.LENGTH_SHORT).show()
            return
        }

        // Generate a unique ID and save the alarm data
        val uniqueId = generateUniqueID()
        saveAlarmData(uniqueId, title, date, from, to, selectedRingtoneUri?.toString(), selectedSnoozeMinutes)

        // Create the task
        val calendar = parseDateTimeToCalendar(date, from)
        val tags = tagAdapter.getSelectedTags()
        val task = Task(uniqueId, title, date, from, to, description, tags,TaskStatus.ONGOING)

        // Notify the task has been created and update SharedPreferences
        onTaskCreated(task)

        // The count rises on every created task, whether or not the alarm is on.
        sharedPreferences.edit().apply {
            val taskCount = sharedPreferences.getInt(TASK_COUNT_KEY, 0) + 1
            putInt(TASK_COUNT_KEY, taskCount)
            apply()

            // Show rate us dialog if not rated and every 5 tasks
            if (!appRated && taskCount > 0 && taskCount % 5 == 0) {
                RateUsDialog(context).showRateUsDialogIfNeeded()
            }
        }

        // Handle alarm setup
        if (alarmswitch.isChecked) {
            setAlarm(calendar.timeInMillis, selectedRingtoneUri, uniqueId, title, from)
            keepAlarm(sharedPreferences, uniqueId, calendar.timeInMillis, title, selectedRingtoneUri)
            setSnoozeAlarm(selectedSnoozeMinutes, selectedRingtoneUri, uniqueId, title, calendar.timeInMillis)
        } else {
            Toast.makeText(context, "Alarm is off", Toast.LENGTH_SHORT).show()
        }

        // Reached only after all checks pass; each early return above keeps the dialog open with
        // the user's input intact.
        dialog.dismiss()
    }

    // Parse a date and time string to a Calendar object
    private fun parseDateTimeToCalendar(date: String, time: String): Calendar {
        val dateParts = date.split("-")
        val year = dateParts[2].toInt()
        // Calendar months start at 0, so the written month is reduced by one.
        val month = dateParts[1].toInt() - 1
        val day = dateParts[0].toInt()

        val timeParts = time.split(":")
        var hour = timeParts[0].toInt()
        val minute = timeParts[1].split(" ")[0].toInt()
        // The 12-hour clock is converted: "12:30 AM" gives hour 0, "12:15 PM" gives 12, and "3:05
        // PM" gives 15.
        hour = if (timeParts[1].split(" ")[1].equals("PM", ignoreCase = true)) hour % 12 + 12 else hour % 12

        // Seconds are set to 0, but milliseconds keep the current clock value from getInstance.
        return Calendar.getInstance().apply {
            set(year, month, day, hour, minute, 0)
        }
    }


    private fun setupTagsRV() {
        tagsRV.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val savedTags = SharedPreferencesHelper.getTagList(context)
        // distinct keeps the first occurrence, so the default tags come first and a saved tag that
        // repeats a default is shown once.
        val initialDataList = (context.resources.getStringArray(R.array.default_tags).toList() + savedTags).distinct()

        // The callback only shows a toast; the selection is read later through getSelectedTags
        // when the task is created.
        tagAdapter = TagAdapter(context, initialDataList, defaultSharedPreferences) { tag, isSelected ->
            val message = if (isSelected) "Selected: $tag" else "Deselected: $tag"
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        tagsRV.adapter = tagAdapter
    }

    private fun setUpTimePickerForEditText(editText: EditText) {
        editText.setOnClickListener {
            // The listener is set on every click, so the selected time is written into whichever
            // field opened the picker.
            customTimePicker.show()
            customTimePicker.setOnTimeSelectedListener(AddTaskDialogOnTimeSelected(editText))
        }
    }

    private fun setupDatePicker(editText: EditText) {
        editText.setOnClickListener {
            val datePicker = MaterialDatePicker.Builder.datePicker()
                .setTitleText("Select Date")
                .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                .setTheme(R.style.CustomMaterialDatePicker)
                .build()

            (context as? AppCompatActivity)?.supportFragmentManager?.let {
                datePicker.addOnPositiveButtonClickListener(AddTaskDialogOnDateSelected(editText))
                datePicker.show(it, datePicker.toString())
            }
        }
    }

    private fun openRingtonePicker() {
        val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER).apply {
            putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM)
            putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Alarm Ringtone")
            putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false)
            // Pre-selects the previous choice in the picker; null shows nothing chosen.
            putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, selectedRingtoneUri)
        }
        // The result goes to the Activity's onActivityResult, not here; it reaches setRingtone
        // only through onRingtonePickerResult.
        if (context is Activity) {
            context.startActivityForResult(intent, RINGTONE_PICKER_REQUEST_CODE)
        }
        Log.d("AddTaskDialog", "Opening ringtone picker")
    }

    @SuppressLint("SetTextI18n")
    private fun openSnoozeDialog() {
        // Only records the choice and shows it. The snooze delay is added to the task's start time
        // later in setSnoozeAlarm.
        SnoozeDialog(context) { selectedMinutes ->
            alarmCalendar = Calendar.getInstance().apply {
                add(Calendar.MINUTE, selectedMinutes)
            }
            snoozeTime.text = "$selectedMinutes minutes"
            selectedSnoozeMinutes = selectedMinutes
            Log.d("AddTaskDialog", "Selected Minutes:$selectedMinutes minutes")
        }.show()
    }
    @SuppressLint("SetTextI18n")
    private fun setRingtone(uri: Uri) {
        selectedRingtoneUri = uri
        val ringtoneName = RingtoneManager.getRingtone(context, uri).getTitle(context)
        ringtoneTV.text = ringtoneName
        Log.d("AddTaskDialog", "Ringtone set: $ringtoneName")
    }

    /**
     * Schedules the main alarm broadcast for the given wall-clock millis and carries the task ID,
     * ringtone URI as a string (or null), name and start-time text for AlarmReceiver.
     */
    private fun setAlarm(timeInMillis: Long, ringtoneUri: Uri?, taskId: Int, taskName: String, taskTime: String) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val alarmIntent = Intent(context, AlarmReceiver::class.java).apply {
            putExtra("TASK_ID", taskId)
            putExtra("RINGTONE_URI", ringtoneUri?.toString())
            putExtra("TASK_NAME", taskName)
            putExtra("TASK_TIME", taskTime)
        }

        // Int.hashCode is the value itself, so the task ID is the request code.
        // FLAG_UPDATE_CURRENT makes a later alarm with the same ID replace these extras instead of
        // adding a second alarm.
        val pendingIntent = PendingIntent.getBroadcast(context, taskId.hashCode(), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // RTC_WAKEUP counts wall-clock time and wakes the device; AllowWhileIdle lets it fire
        // during Doze.
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent)
        Log.d("AddTaskDialog", "Alarm set for: ${Date(timeInMillis)}")

        val intent = Intent()
        val packageName = context.packageName
        val powerManager = context.getSystemService(PowerManager::class.java)

        // If the app is still under battery optimisation, the system exemption screen is opened
        // each time an alarm is set.
        if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
            intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            intent.data = Uri.parse("package:$packageName")
            context.startActivity(intent)
        }
    }

    /**
     * Fires a second broadcast at the alarm time plus the snooze length. A length of zero skips
     * the snooze alarm and the battery check below.
     */
    private fun setSnoozeAlarm(snoozeTimeMinutes: Int, ringtoneUri: Uri?, taskId: Int, taskName: String, alarmTimeMillis: Long) {
        if (snoozeTimeMinutes == 0) {
            Log.d("AddTaskDialog", "Snooze alarm not set as snooze time is 0 minutes.")
            return
        }

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val snoozeIntent = Intent(context, SnoozeReceiver::class.java).apply {
            action = "SNOOZE_ALARM"
            putExtra("TASK_ID", taskId)
            // Unlike the main alarm, the ringtone goes in as a Uri Parcelable rather than a
            // string, so the receiver has to read it as one.
            putExtra("RINGTONE_URI", ringtoneUri)
            putExtra("TASK_NAME", taskName)
        }

        // Uses the same request code as the main alarm, but the receiver class and action differ,
        // so the two PendingIntents do not replace each other.
        val pendingIntent = PendingIntent.getBroadcast(context, taskId.hashCode(), snoozeIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // The 60000L literal keeps the product a Long; example: 10 minutes moves the trigger
        // 600000 ms past the start time.
        val timeInMillis = alarmTimeMillis + snoozeTimeMinutes * 60000L
        // Unlike the main alarm, setExact is not allowed to fire while the device is idle in Doze.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent)
        Log.d("AddTaskDialog", "Snooze alarm set for: ${Date(timeInMillis)}")

        val intent = Intent()
        val packageName = context.packageName
        val powerManager = context.getSystemService(PowerManager::class.java)

        if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
            intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            intent.data = Uri.parse("package:$packageName")
            context.startActivity(intent)
        }
    }

    /**
     * Writes one fixed set of keys to the default preferences, so each created task overwrites the
     * values of the previous one.
     */
    private fun saveAlarmData(uniqueId: Int, title: String, date: String, timeFrom: String, timeTo: String, ringtoneUri: String?, snoozeTime: Int) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        with(sharedPreferences.edit()) {
            putString("unique_Id", uniqueId.toString())
            putString("alarm_title", title)
            putString("alarm_date", date)
            putString("alarm_time_from", timeFrom)
            putString("alarm_time_to", timeTo)
            // A null ringtone leaves any earlier stored URI under this key untouched instead of
            // clearing it.
            ringtoneUri?.let { putString("alarm_ringtone_uri", it) }
            putInt("snooze_time", snoozeTime)
            apply()
        }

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
     * Greys out the text and icons and disables the views. A disabled layout does not run its
     * click listener, which blocks the ringtone and snooze pickers until enableUIElements runs.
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
     * Mirror of disableUIElements, called when the switch turns on: restores white text and icon
     * tint and re-enables the layouts so their click listeners run again.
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

    fun show() {
        Log.d("AddTaskDialog", "Showing dialog")
        dialog.show()
    }

    /**
     * Keeps only the low 32 bits of the millisecond clock, so the ID can be negative. Two IDs made
     * within the same millisecond are equal.
     */
    private fun generateUniqueID(): Int {
        return System.currentTimeMillis().toInt()
    }

    private fun setUpAddNewTag() {
        addNewTag.setOnClickListener {
            // Passes this dialog itself to the add-tag handler, along with a separate cancel
            // handler.
            AddTagDialog(context).show(
                AddTaskDialogOnAddTagClick(this),
                AddTaskDialogOnCancelTagClick
            )
        }
    }

    /**
     * Returns the construction-time ID from the field, which differs from the ID that
     * onCreateButtonClicked gives each Task.
     */
    fun getUniqueId(): Int {
        return uniqueId
    }
}
