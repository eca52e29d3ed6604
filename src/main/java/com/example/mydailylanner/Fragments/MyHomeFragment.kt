/*
 * Home screen: today's tasks in a list, one count per status, and ways to add, edit, view and
 * filter tasks. The view model is created in onCreateView because onViewCreated calls into it
 * straight away. The counts are sizes of lists kept by SharedPreferencesHelper, not of a live
 * query. The all-tasks observer rewrites the pending, ongoing and disabled lists, while only the
 * checkbox toggle and the delete event change the completed list; showTaskCounts then reads all
 * four. The add and edit dialogs are kept in fields so ringtone picker results in onActivityResult
 * can reach them.
 */
package com.example.mydailylanner.Fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.mydailylanner.Activities.CustomeTasksActivity
import com.example.mydailylanner.Adapters.MyTaskAdapter
import com.example.mydailylanner.Dao.TaskDao.Task
import com.example.mydailylanner.Dao.TaskDao.TaskDatabase
import com.example.mydailylanner.Dao.TaskDao.TaskStatus
import com.example.mydailylanner.Dialouges.AddTaskDialog
import com.example.mydailylanner.Dialouges.LetsSetUPDialog
import com.example.mydailylanner.Dialouges.TaskDetailDialog
import com.example.mydailylanner.Dialouges.TaskEditDialog
import com.example.mydailylanner.R
import com.example.mydailylanner.Repositries.TaskRepository
import com.example.mydailylanner.Utils.SharedPreferencesHelper
import com.example.mydailylanner.ViewModels.TaskViewModel
import com.example.mydailylanner.ViewModels.TaskViewModelFactory
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MyHomeFragment : Fragment(), MyTaskAdapter.OnTaskItemClickListener {
    private lateinit var taskAdapter: MyTaskAdapter
    private lateinit var taskRecyclerView: RecyclerView
    private lateinit var fab: ExtendedFloatingActionButton
    private lateinit var completedTV: TextView
    private lateinit var pendingTV: TextView
    private lateinit var ongoingTV: TextView
    private lateinit var canceledTV: TextView
    lateinit var taskViewModel: TaskViewModel

    /**
     * Set once, when the fragment object is created, in the dd-MM-yyyy form that task dates use.
     * Both the today query and the pending/ongoing split compare against this value.
     */
    private val formattedToday = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Calendar.getInstance().time)
    /**
     * Each fab click replaces these with a new dialog; both stay null until their dialog is first
     * opened.
     */
    private var addTaskDialog: AddTaskDialog? = null
    private var taskEditDialog: TaskEditDialog? = null

    // HomeActivity switches to the Tasks tab
    interface OnViewAllClickListener {
        fun onViewAllClicked()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d("MyHomeFragment", "MyHomeFragment Created")
        val view = inflater.inflate(R.layout.fragment_my_home, container, false)
        // Must run before onViewCreated, which calls taskViewModel at once and attaches observers
        // to it.
        initializeViewModel()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        taskRecyclerView = view.findViewById(R.id.taskrecyclerView)
        fab = view.findViewById(R.id.fab)
        completedTV = view.findViewById(R.id.completed_TV)
        pendingTV = view.findViewById(R.id.pending_TV)
        ongoingTV = view.findViewById(R.id.ongoing_TV)
        // The "canceled" counter shows the DISABLED list, and disabled_layout opens DISABLED
        // tasks.
        canceledTV = view.findViewById(R.id.canceld_TV)
        view.findViewById<TextView>(R.id.today_TV).text =
            SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(Calendar.getInstance().time)

        view.findViewById<View>(R.id.viewAll_TV).setOnClickListener {
            (activity as? OnViewAllClickListener)?.onViewAllClicked()
        }
        setupStatusLayout(view, R.id.complete_layout, TaskStatus.COMPLETED)
        setupStatusLayout(view, R.id.pending_layout, TaskStatus.PENDING)
        setupStatusLayout(view, R.id.ongoing_layout, TaskStatus.ONGOING)
        setupStatusLayout(view, R.id.disabled_layout, TaskStatus.DISABLED)

        taskViewModel.updateTaskStatuses()
        setupRecyclerView()
        setupFab()
        updateTaskCounts()
        showSetUpDialogOnce()

        // Drop a deleted completed task from the completed list
        taskViewModel.taskDeletedEvent.observe(viewLifecycleOwner, MyHomeFragmentFunctionObserver<Task?> { task ->
            if (task != null) {
                // Rebuilds the stored completed list without the entries that match the deleted
                // task, then refreshes only the counters. The other three lists are rewritten by
                // the all-tasks observer.
                val completedTasks = SharedPreferencesHelper.getCompletedTasks(requireContext()).toMutableList()
                completedTasks.removeAll(MyHomeFragmentIsSameTask(task))
                SharedPreferencesHelper.saveCompletedTasks(requireContext(), completedTasks)
                showTaskCounts()
            }
        })
    }

    private fun initializeViewModel() {
        val taskDao = TaskDatabase.getInstance(requireContext()).taskDao()
        val factory = TaskViewModelFactory(TaskRepository(taskDao))
        // The provider is scoped to this fragment, so a later request from the same fragment gets
        // back the same view model.
        taskViewModel = ViewModelProvider(this, factory).get(TaskViewModel::class.java)
    }

    // Each count opens the tasks of its status
    private fun setupStatusLayout(view: View, layoutId: Int, status: TaskStatus) {
        view.findViewById<View>(layoutId).setOnClickListener {
            val intent = Intent(requireContext(), CustomeTasksActivity::class.java)
            // The status travels as its enum name string, e.g. TaskStatus.PENDING becomes
            // "PENDING".
            intent.putExtra("task_status", status.name)
            startActivity(intent)
        }
    }

    private fun setupRecyclerView() {
        taskRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        // The dialog is kept in a field so that onActivityResult can forward ringtone results to
        // it.
        val onEditClick: (Task) -> Unit = { task ->
            taskEditDialog = TaskEditDialog(requireContext(), task, MyHomeFragmentOnTaskUpdated(this))
            taskEditDialog?.show()
        }

        // Checking a box sets COMPLETED; unchecking always sets PENDING, whatever the status was
        // before. For example, an ONGOING task that is checked and then unchecked ends up PENDING.
        val onCheckToggle: (Task, Boolean) -> Unit = { task, isChecked ->
            val updatedTask = task.copy(status = if (isChecked) TaskStatus.COMPLETED else TaskStatus.PENDING)
            taskViewModel.updateTask(updatedTask)

            // Keep the completed list as MyTaskFragment does
            val completedTasks = SharedPreferencesHelper.getCompletedTasks(requireContext()).toMutableList()
            if (isChecked) {
                completedTasks.add(updatedTask)
            } else {
                // Matching uses MyHomeFragmentIsSameTask, so every stored entry it accepts is
                // removed, not just one.
                completedTasks.removeAll(MyHomeFragmentIsSameTask(updatedTask))
            }
            SharedPreferencesHelper.saveCompletedTasks(requireContext(), completedTasks)
            showTaskCounts()
        }

        // Lambdas in order: open the edit dialog, delete through the view model, plain update, and
        // a callback that passes a task to completeTask only if its status is already COMPLETED.
        // This fragment takes item clicks, and onCheckToggle takes checkbox changes.
        taskAdapter = MyTaskAdapter(
            taskViewModel,
            onEditClick,
            { task -> taskViewModel.deleteTask(task) },
            { task -> taskViewModel.updateTask(task) },
            { task -> if (task.status == TaskStatus.COMPLETED) taskViewModel.completeTask(task) },
            this,
            onCheckToggle
        )
        // The list below is fed by the today query, which matches tasks whose date string equals
        // formattedToday.
        taskRecyclerView.adapter = taskAdapter

        // Today's tasks
        taskViewModel.getTasksByDate(formattedToday).observe(viewLifecycleOwner) { tasks ->
            taskAdapter.setTasks(tasks)
        }
    }

    private fun setupFab() {
        fab.setOnClickListener {
            addTaskDialog = AddTaskDialog(requireContext(), MyHomeFragmentOnTaskCreated(this))
            addTaskDialog?.show()
        }
    }

    // Keeps the pending, ongoing and canceled lists as MyTaskFragment does, then shows the counts
    private fun updateTaskCounts() {
        // Runs again on every emission of all tasks. Each run overwrites three stored lists and
        // redraws the counters.
        taskViewModel.getAllTasks().observe(viewLifecycleOwner) { tasks ->
            val today = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(formattedToday)
            // Today parses to midnight, so a task dated today is not after it and counts as
            // pending. An overdue active task is also pending; one dated tomorrow or later is
            // ongoing.
            val isFuture = { task: Task -> SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(task.date).after(today) }
            // Active means neither DISABLED nor COMPLETED; the completed list is never rebuilt
            // from the database here.
            val active = tasks.filter { it.status != TaskStatus.DISABLED && it.status != TaskStatus.COMPLETED }
            SharedPreferencesHelper.savePendingTasks(requireContext(), active.filterNot(isFuture))
            SharedPreferencesHelper.saveOngoingTasks(requireContext(), active.filter(isFuture))
            // Disabled tasks are kept whatever their date.
            SharedPreferencesHelper.saveDisabledTasks(requireContext(), tasks.filter { it.status == TaskStatus.DISABLED })
            showTaskCounts()
        }
    }

    private fun showTaskCounts() {
        // These read what was last saved, so they match the most recent observer run or checkbox
        // change.
        completedTV.text = SharedPreferencesHelper.getCompletedTasks(requireContext()).size.toString()
        pendingTV.text = SharedPreferencesHelper.getPendingTasks(requireContext()).size.toString()
        ongoingTV.text = SharedPreferencesHelper.getOngoingTasks(requireContext()).size.toString()
        canceledTV.text = SharedPreferencesHelper.getDisabledTasks(requireContext()).size.toString()
    }

    // LetsSetUP, then AddNewAccount, then SetUp: only on the first opening of the home screen
    private fun showSetUpDialogOnce() {
        val preferences = requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        // The flag is written before the dialog is shown, so the dialog is not offered again even
        // if the user leaves it partway. AppTest.home sets this flag beforehand.
        if (!preferences.getBoolean("setup_dialog_shown", false)) {
            preferences.edit().putBoolean("setup_dialog_shown", true).apply()
            LetsSetUPDialog(requireContext()).show()
        }
    }

    override fun onItemClick(task: Task) {
        TaskDetailDialog(requireContext(), task).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the last add dialog and the last edit dialog; either can be null if
        // it was never opened.
        addTaskDialog?.onRingtonePickerResult(requestCode, resultCode, data)
        taskEditDialog?.onRingtonePickerResult(requestCode, resultCode, data)
    }
}
