package com.example.mydailylanner.Activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.mydailylanner.Adapters.DayAdapter
import com.example.mydailylanner.Adapters.MonthAdapter
import com.example.mydailylanner.Dao.TaskDao.TaskDatabase
import com.example.mydailylanner.Dao.TaskDao.TaskStatus
import com.example.mydailylanner.R
import com.example.mydailylanner.Repositries.TaskRepository
import com.example.mydailylanner.ViewModels.TaskViewModel
import com.example.mydailylanner.ViewModels.TaskViewModelFactory

import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

class CustomeTasksActivity : AppCompatActivity() {
    private lateinit var title: TextView
    private lateinit var taskViewModel: TaskViewModel
    private lateinit var backIcon: ImageView
    private lateinit var searchED: EditText
    private lateinit var recyclerView: RecyclerView
    /**
     * Stays null until the first task list arrives, so search input before then is ignored.
     */
    var monthAdapter: MonthAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custome_tasks)
        val incomingStatus = intent.getStringExtra("task_status")
        // valueOf throws IllegalArgumentException if the extra is not exactly a TaskStatus
        // constant name.
        val status = incomingStatus?.let { TaskStatus.valueOf(it) }
        //let only invokes the block if incomingStatus is not null, ensuring that TaskStatus.valueOf(it) only runs when incomingStatus is valid.
        //If incomingStatus is null, the let block is skipped, and status is also null
        Log.d("Stats", status.toString())
        title = findViewById(R.id.title)
        backIcon = findViewById(R.id.back_icon)
        searchED = findViewById(R.id.searchED)
        status?.let { title.text = it.name }
        recyclerView = findViewById(R.id.customrv)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Must run before observe below, since taskViewModel is lateinit and reading it earlier
        // throws.
        initializeViewModel()
        // When status is null, the filter keeps only tasks whose status is also null.
        taskViewModel.getAllTasks().observe(this) { tasks ->
            // Filter tasks by the provided status
            val filteredTasks = tasks.filter { it.status == status }
            //filteredTasks is now a list that contains all tasks with the specified status.

            val tasksByMonth = filteredTasks.groupBy { YearMonth.from(LocalDate.parse(it.date, DateTimeFormatter.ofPattern("dd-MM-yyyy"))) }
            //tasksByMonth map where the keys are YearMonth values and the values are lists of tasks that correspond to each month.
            val tasksByMonthAndDate = tasksByMonth.mapValues { (_, tasks) ->
                tasks.groupBy { LocalDate.parse(it.date, DateTimeFormatter.ofPattern("dd-MM-yyyy")).toString() }
                //This produces a Map<String, List<Task>> where the key is the date as a string (e.g., "2024-10-05") and the value is a list of tasks that occurred on that date.
            }

            // A new adapter replaces the old one on every database emission; the listener reads
            // the monthAdapter property, so it always reaches the current adapter.
            monthAdapter = MonthAdapter(tasksByMonthAndDate, taskViewModel, object : DayAdapter.OnSearchQueryChangeListener {
                override fun onSearchQueryChanged(query: String) {
                    monthAdapter?.filterTasksByQuery(query)
                }
            }, this)
            recyclerView.adapter = monthAdapter
        }
        searchED.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                val query = s.toString()

                // Pass the query to the adapter to filter all tasks
                monthAdapter?.filterTasksByQuery(query)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        // Touches whose x falls within the right compound padding count as taps on the end
        // drawable (the clear icon); returning true consumes them, while false leaves other
        // touches to the EditText for cursor placement and focus.
        searchED.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Check if the touch event is on the drawableEnd (clear icon)
                if (event.x >= (searchED.width - searchED.compoundPaddingRight)) {
                    // Clear the EditText
                    searchED.text.clear()
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }

        backIcon.setOnClickListener {
            onBackPressed()
        }
    }
    /**
     * ViewModelProvider returns the same TaskViewModel for this activity across configuration
     * changes, so the factory only builds it once.
     */
    private fun initializeViewModel() {
        val taskDao = TaskDatabase.getInstance(this).taskDao()
        val repository = TaskRepository(taskDao)
        val viewModelFactory = TaskViewModelFactory(repository)
        taskViewModel = ViewModelProvider(this, viewModelFactory).get(TaskViewModel::class.java)
    }
}
