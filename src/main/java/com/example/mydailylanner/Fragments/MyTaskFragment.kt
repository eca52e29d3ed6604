/*
 * Shows the tasks stored for one selected date and lets the user add, edit, delete, complete and
 * search them. onCreateView builds the TaskViewModel and sets the date to today. onViewCreated
 * then binds the views, builds the adapter with one callback per action and observes the
 * ViewModel's LiveData for that date; picking a date from the calendar strip or the date picker
 * swaps that observation. Checking a task off saves it through the ViewModel, keeps a completed
 * list in SharedPreferences and rebuilds the pending, ongoing and disabled lists there. Ringtone
 * picker results are forwarded to whichever add or edit dialog is currently stored.
 */
package com.example.mydailylanner.Fragments

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.mydailylanner.Adapters.MyTaskAdapter
import com.example.mydailylanner.Dao.TaskDao.Task
import com.example.mydailylanner.Dao.TaskDao.TaskDatabase
import com.example.mydailylanner.Dao.TaskDao.TaskStatus
import com.example.mydailylanner.Dialouges.AddTaskDialog
import com.example.mydailylanner.Dialouges.TaskDetailDialog
import com.example.mydailylanner.Dialouges.TaskEditDialog
import com.example.mydailylanner.R
import com.example.mydailylanner.Repositries.TaskRepository
import com.example.mydailylanner.Utils.CalendarSetupHelper
import com.example.mydailylanner.Utils.SharedPreferencesHelper
import com.example.mydailylanner.ViewModels.TaskViewModel
import com.example.mydailylanner.ViewModels.TaskViewModelFactory
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The fragment implements the adapter's click interface itself, but the adapter below receives a
 * separate listener object; both open the same detail dialog.
 */
class MyTaskFragment : Fragment(), MyTaskAdapter.OnTaskItemClickListener {
    private lateinit var taskAdapter: MyTaskAdapter
    private lateinit var taskRecyclerView: RecyclerView
    private lateinit var calendarView: RecyclerView
    private lateinit var calendarIcon: ImageView
    private lateinit var dateTextView: TextView
    private lateinit var mainLayout: ConstraintLayout
    private lateinit var fab: ExtendedFloatingActionButton
    private lateinit var toolbarlayout: ConstraintLayout
    private lateinit var searchIcon: ImageView
    private lateinit var searchED: EditText
     lateinit var taskViewModel: TaskViewModel

    /**
     * Day-month-year with dashes is the one pattern used for selectedDate, for formattedToday and
     * when parsing task dates, so these values compare as plain strings.
     */
    private val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    /**
     * Computed once when the fragment object is created; updateDateTextView compares selectedDate
     * against it to decide whether to show "Today".
     */
    private val formattedToday = dateFormat.format(Calendar.getInstance().time)
    /**
     * Must be assigned in onCreateView, before onViewCreated reads it through updateDateTextView
     * and updateTasksForSelectedDate.
     */
    private lateinit var selectedDate: String
    /**
     * onActivityResult checks this reference before taskEditDialog, so it takes priority whenever
     * it is set.
     */
    private var addTaskDialog: AddTaskDialog? = null
    private var taskEditDialog: TaskEditDialog? = null
    /**
     * Holds the LiveData currently feeding the list, so a date change can detach it before
     * observing the next date's data.
     */
    private var tasksForSelectedDate: LiveData<List<Task>>? = null
    /**
     * Same role for the all-tasks LiveData that updateTaskCounts observes.
     */
    private var allTasks: LiveData<List<Task>>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d("MyTaskFragment", "MyTaskFragment Created")
        val view = inflater.inflate(R.layout.fragment_my_task, container, false)
        selectedDate = formattedToday
        selectedDate = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Calendar.getInstance().time)
        // Created here, before onViewCreated, because setupRecyclerView passes the ViewModel to
        // the adapter and the observers read from it.
        initializeViewModel()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        taskRecyclerView = view.findViewById(R.id.taskrecyclerView)

        // Order matters: initViews must run first because every later step touches lateinit views,
        // and setupRecyclerView must run before updateTasksForSelectedDate, whose observer calls
        // taskAdapter.setTasks.
        initViews(view)

        updateDateTextView()
        setupRecyclerView()
        setupCalendar()
        updateTasksForSelectedDate()
        setupFab()
        setupCalendarIcon()
        setupSearchToggle()
        setupSearchFunctionality()
    }

    private fun initViews(view: View) {
        mainLayout = view.findViewById(R.id.mainLayout)
        taskRecyclerView = view.findViewById(R.id.taskrecyclerView)
        calendarView = view.findViewById(R.id.calendar)
        calendarIcon = view.findViewById(R.id.calnderIcon)
        fab = view.findViewById(R.id.fab)
        dateTextView = view.findViewById(R.id.date)
        searchIcon = view.findViewById(R.id.search_icon)
        searchED = view.findViewById(R.id.searchED)
        toolbarlayout = view.findViewById(R.id.toolbar_layout)
    }

    private fun setupRecyclerView() {
        // Setup RecyclerView
        taskRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        val dividerItemDecoration = DividerItemDecoration(taskRecyclerView.context, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider)
        drawable?.let { dividerItemDecoration.setDrawable(it) }
        taskRecyclerView.addItemDecoration(dividerItemDecoration)

        // Task item click listener
        val onItemClick = object : MyTaskAdapter.OnTaskItemClickListener {
            override fun onItemClick(task: Task) {
                val dialog = TaskDetailDialog(requireContext(), task)
                dialog.show()
            }
        }

        // Edit, delete, update, and complete listeners
        val onEditClick: (Task) -> Unit = { task ->
            addTaskDialog = null
            taskEditDialog = TaskEditDialog(requireContext(), task, MyTaskFragmentOnTaskUpdated(this))
            taskEditDialog?.show()
        }

        // The adapter is not changed here; its list changes only when the observed LiveData emits
        // again.
        val onDeleteClick: (Task) -> Unit = { task ->
            taskViewModel.deleteTask(task)
        }

        // Passed to the adapter as onDisableTask; it saves whatever task the adapter hands over,
        // without changing it.
        val onUpdateClick: (Task) -> Unit = { task ->
            taskViewModel.updateTask(task)
        }

        val onCompleteClick: (Task) -> Unit = { task ->
            // Only a completion: a reopened task is saved by onCheckToggle alone
            if (task.status == TaskStatus.COMPLETED) taskViewModel.completeTask(task)
        }

        // Status flips only between COMPLETED and PENDING, so a task checked from DISABLED or
        // ONGOING ends up as one of these two.
        val onCheckToggle: (Task, Boolean) -> Unit = { task, isChecked ->
            val updatedTask = task.copy(status = if (isChecked) TaskStatus.COMPLETED else TaskStatus.PENDING)
            taskViewModel.updateTask(updatedTask)

            // Update SharedPreferences
            if (isChecked) {
                // Add to completed
                val completedTasks = SharedPreferencesHelper.getCompletedTasks(requireContext()).toMutableList()
                // The whole completed list is read, changed and written back, so the stored list
                // is replaced on every toggle.
                completedTasks.add(updatedTask)
                SharedPreferencesHelper.saveCompletedTasks(requireContext(), completedTasks)
            } else {
                // Remove from completed
                val completedTasks = SharedPreferencesHelper.getCompletedTasks(requireContext()).toMutableList()
                // Drops the entries matched by MyTaskFragmentIsSameTask built from updatedTask, so
                // unchecking takes the task out of the stored completed list.
                completedTasks.removeAll(MyTaskFragmentIsSameTask(updatedTask))
                SharedPreferencesHelper.saveCompletedTasks(requireContext(), completedTasks)
            }

            updateTaskCounts()
        }

        // Initialize MyTaskAdapter with all callbacks
        taskAdapter = MyTaskAdapter(
            taskViewModel = taskViewModel,
            onEditTask = onEditClick,
            onDeleteTask = onDeleteClick,
            onDisableTask = onUpdateClick,
            onCompleteTask = onCompleteClick,
            onTaskItemClickListener = onItemClick,
            onTaskCheckedChangeListener = onCheckToggle // Pass the onCheckToggle callback
        )

        // Set the adapter to the RecyclerView
        taskRecyclerView.adapter = taskAdapter
    }

    /**
     * Rebuilds the pending, ongoing and disabled lists in SharedPreferences each time the
     * all-tasks LiveData emits; the completed list is only read here for the log, because
     * onCheckToggle maintains it.
     */
    private fun updateTaskCounts() {
        // Get all tasks from ViewModel
        allTasks?.removeObservers(viewLifecycleOwner)
        // The previous observer is removed first, so repeated toggles leave one observer instead
        // of one per call.
        allTasks = taskViewModel.getAllTasks()
        allTasks?.observe(viewLifecycleOwner) { tasks ->
            // Split tasks by status
            val pendingTasks = tasks.filter { getTaskStatus(it) == TaskStatus.PENDING }
            val ongoingTasks = tasks.filter { getTaskStatus(it) == TaskStatus.ONGOING }
            val canceledTasks = tasks.filter { getTaskStatus(it) == TaskStatus.DISABLED }

            // Save task lists to SharedPreferences
            SharedPreferencesHelper.savePendingTasks(requireContext(), pendingTasks)
            SharedPreferencesHelper.saveOngoingTasks(requireContext(), ongoingTasks)
            SharedPreferencesHelper.saveDisabledTasks(requireContext(), canceledTasks)

            // Log the counts
            val completedTasksCount = SharedPreferencesHelper.getCompletedTasks(requireContext())
            val pendingTasksCount = SharedPreferencesHelper.getPendingTasks(requireContext())
            val ongoingTasksCount = SharedPreferencesHelper.getOngoingTasks(requireContext())
            val canceledTasksCount = SharedPreferencesHelper.getDisabledTasks(requireContext())

            Log.d("TaskCounts", "Completed Tasks Count: ${completedTasksCount.size}")
            Log.d("TaskCounts", "Pending Tasks Count: ${pendingTasksCount.size}")
            Log.d("TaskCounts", "Ongoing Tasks Count: ${ongoingTasksCount.size}")
            Log.d("TaskCounts", "Canceled Tasks Count: ${canceledTasksCount.size}")
        }
    }


    private fun setupCalendar() {
        // The callback only changes selectedDate and reloads the list for it.
        val calendarHelper = CalendarSetupHelper(requireContext(), calendarView, dateTextView) { date ->
            selectedDate = date
            updateTasksForSelectedDate()
        }
        calendarHelper.setupCalendar()
    }
    private fun initializeViewModel() {
        // The DAO, repository and factory are built by hand; ViewModelProvider scoped to this
        // fragment returns the existing TaskViewModel on later calls.
        val taskDao = TaskDatabase.getInstance(requireContext()).taskDao()
        val repository = TaskRepository(taskDao)
        val factory = TaskViewModelFactory(repository)
        taskViewModel = ViewModelProvider(this, factory).get(TaskViewModel::class.java)
    }

    // Update tasks for the selected date and show/hide "no task available" layout
    private fun updateTasksForSelectedDate() {
        // Without this step the previous date's LiveData would keep emitting into the same adapter
        // and could overwrite the new date's tasks.
        tasksForSelectedDate?.removeObservers(viewLifecycleOwner)
        tasksForSelectedDate = taskViewModel.getTasksByDate(selectedDate)
        tasksForSelectedDate?.observe(viewLifecycleOwner) { tasks ->
            taskAdapter.setTasks(tasks)

            // view is null once the fragment's view is gone, and the safe calls then skip the
            // placeholder.
            val noTaskLayout = view?.findViewById<ConstraintLayout>(R.id.notaskavaileble_layout)

            // An empty list shows the placeholder and hides the RecyclerView; a non-empty list
            // does the reverse.
            if (tasks.isEmpty()) {
                // Show the "no task available" layout when there are no tasks
                noTaskLayout?.visibility = View.VISIBLE
                taskRecyclerView.visibility = View.GONE
            } else {
                // Hide the "no task available" layout and show the RecyclerView
                noTaskLayout?.visibility = View.GONE
                taskRecyclerView.visibility = View.VISIBLE
            }
        }
    }

    private fun setupFab() {
        fab.setOnClickListener {
            // Initialize the AddTaskDialog with current context and callback
            val addTaskCallback = MyTaskFragmentOnTaskCreated(this)
            // A new dialog is built on every tap, and the reference is kept so onActivityResult
            // can forward the ringtone picker result to it.
            addTaskDialog = AddTaskDialog(requireContext(), addTaskCallback)

            // Show the dialog
            addTaskDialog?.show()
        }

    }

    private fun setupCalendarIcon() {
        calendarIcon.setOnClickListener {
            openDatePicker()
        }
    }

    private fun openDatePicker() {
        // The picker always opens on today's date, not on selectedDate.
        val currentDate = Calendar.getInstance()
        val year = currentDate.get(Calendar.YEAR)
        val month = currentDate.get(Calendar.MONTH)
        val day = currentDate.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            requireContext(),
            { _, selectedYear, selectedMonth, selectedDay ->
                selectedDate = String.format("%02d-%02d-%04d", selectedDay, selectedMonth + 1, selectedYear)
                // Shows the raw date string even when it is today, since updateDateTextView is not
                // called here.
                dateTextView.text = selectedDate
                updateTasksForSelectedDate()
            }, year, month, day
        )
        datePickerDialog.show()
    }

    private fun updateDateTextView() {
        // When called from onViewCreated, selectedDate still holds the date set in onCreateView,
        // so the first display normally reads "Today".
        dateTextView.text = if (selectedDate == formattedToday) "Today" else selectedDate
    }

    private fun setupSearchToggle() {
        searchIcon.setOnClickListener {
            toggleSearchVisibility()
        }

        // Returning false leaves the touch unconsumed, so scrolling and clicks still reach the
        // list while any touch closes the search field.
        taskRecyclerView.setOnTouchListener { _, _ ->
            hideSearchIfVisible()
            false // Return false to allow RecyclerView to handle touch events
        }

        mainLayout.setOnTouchListener { _, _ ->
            hideSearchIfVisible()
            false // Same here
        }
    }

    /**
     * Only GONE counts as hidden here; a field in any other state becomes GONE.
     */
    private fun toggleSearchVisibility() {
        if (searchED.visibility == View.GONE) {
            searchED.visibility = View.VISIBLE

        } else {
            searchED.visibility = View.GONE
        }
    }

    private fun hideSearchIfVisible() {
        if (searchED.visibility == View.VISIBLE) {
            searchED.visibility = View.GONE
        }
    }

    // Handle individual task click
    override fun onItemClick(task: Task) {
        val taskDetailDialog = TaskDetailDialog(requireContext(), task)
        taskDetailDialog.show()
    }

    private fun getTaskStatus(task: Task): TaskStatus {
        // The order of the branches settles overlaps: DISABLED wins over everything, COMPLETED
        // comes next, then a future date gives ONGOING; everything else, including tasks dated
        // today or earlier, is PENDING.
        return when {
            isTaskCanceled(task) -> TaskStatus.DISABLED  // Task is canceled
            task.status == TaskStatus.COMPLETED -> TaskStatus.COMPLETED  // Task is completed
            isTaskDateInFuture(task) -> TaskStatus.ONGOING  // Task is scheduled for a future date
            else -> TaskStatus.PENDING  // Task is pending
        }
    }

    // Helper function to check if the task's date is in the future
    private fun isTaskDateInFuture(task: Task): Boolean {
        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val currentDate = Calendar.getInstance().time
        // task.date must start with text in the dd-MM-yyyy pattern, or parse throws
        // ParseException; the parsed value is midnight at the start of that day.
        val taskDate = dateFormat.parse(task.date)
        // A task dated today parses to that day's midnight, which is before the current time, so
        // only dates from tomorrow on count as future.
        return taskDate.after(currentDate) // Compare task's date with current date
    }

    // Helper function to check if the task is canceled
    private fun isTaskCanceled(task: Task): Boolean {
        return task.status == TaskStatus.DISABLED  // Compare task status directly to the enum
    }

    private fun setupSearchFunctionality() {
        // Searching when the text changes in the search field
        searchED.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Get the search query and trim spaces
                val query = s.toString().trim()
                Log.d("SearchQuery", "Query: $query") // Debugging the search input

                // Filter tasks by the query
                taskAdapter.filterTasks(query)
            }
        })

        // Handle drawable click for the cancel (X) button inside the searchED
        searchED.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // compoundPaddingRight covers the right drawable plus its padding, so with a width
                // of 600 and compoundPaddingRight of 80, a release at x ≥ 520 clears the text.
                val drawableRight = searchED.width - searchED.compoundPaddingRight
                if (event.x >= drawableRight) {
                    searchED.text.clear() // Clear the text when cancel icon is clicked
                    // Consuming the release here keeps the EditText from treating it as an
                    // ordinary tap.
                    return@setOnTouchListener true
                }
            }
            false // Return false to allow other touch events to pass through
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // onEditClick nulls addTaskDialog, so results reach the edit dialog after an edit has been
        // opened; once set, a reference stays until it is replaced.
        if (addTaskDialog != null) {
            addTaskDialog?.onRingtonePickerResult(requestCode, resultCode, data)
            Log.d("MyHomeFragment", "Received ringtone picker result for AddTaskDialog")
        } else if (taskEditDialog != null) {
            taskEditDialog?.onRingtonePickerResult(requestCode, resultCode, data)
            Log.d("MyHomeFragment", "Received ringtone picker result for TaskEditDialog")
        } else {
            // Reached only when neither an add dialog nor an edit dialog has been opened from this
            // fragment instance.
            Log.e("MyHomeFragment", "Neither addTaskDialog nor editTaskDialog is initialized")
        }
    }
    override fun onResume() {
        // onResume and onPause only log the lifecycle transitions.
        super.onResume()

        Log.d("MyTaskFragment", "onResume called")

    }
    override fun onPause() {
        super.onPause()
        Log.d("MyTaskFragment", "onPause called")
    }


}
