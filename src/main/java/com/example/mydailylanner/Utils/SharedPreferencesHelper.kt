/*
 * Keeps one tag list and four task lists, one per status, as Gson JSON under separate keys of
 * task_prefs. Reads go through read, which gives an empty list for a missing key. Saves go through
 * write, which replaces the whole list, so changing one task means reading, editing and saving its
 * full list.
 */
package com.example.mydailylanner.Utils

import android.content.Context
import com.example.mydailylanner.Dao.TaskDao.Task
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

// Keeps the user's tags and the task lists per status as JSON in SharedPreferences
object SharedPreferencesHelper {
    private const val PREFS_NAME = "task_prefs"
    private const val TAG_LIST_KEY = "tag_list"
    private const val COMPLETED_KEY = "completed_tasks"
    private const val PENDING_KEY = "pending_tasks"
    private const val ONGOING_KEY = "ongoing_tasks"
    private const val DISABLED_KEY = "disabled_tasks"
    private val gson = Gson()

    /**
     * The anonymous TypeToken subclass keeps the element type, so Gson can rebuild strings rather
     * than untyped values.
     */
    fun getTagList(context: Context): List<String> =
        read(context, TAG_LIST_KEY, object : TypeToken<List<String>>() {})

    fun addTag(context: Context, tag: String) {
        val tags = getTagList(context)
        // A duplicate is skipped; a new tag goes at the end: [Work] plus Gym stores [Work, Gym].
        if (tag !in tags) write(context, TAG_LIST_KEY, tags + tag)
    }

    fun getCompletedTasks(context: Context): List<Task> = readTasks(context, COMPLETED_KEY)
    fun saveCompletedTasks(context: Context, tasks: List<Task>) = write(context, COMPLETED_KEY, tasks)

    fun getPendingTasks(context: Context): List<Task> = readTasks(context, PENDING_KEY)
    fun savePendingTasks(context: Context, tasks: List<Task>) = write(context, PENDING_KEY, tasks)

    fun getOngoingTasks(context: Context): List<Task> = readTasks(context, ONGOING_KEY)
    fun saveOngoingTasks(context: Context, tasks: List<Task>) = write(context, ONGOING_KEY, tasks)

    fun getDisabledTasks(context: Context): List<Task> = readTasks(context, DISABLED_KEY)
    fun saveDisabledTasks(context: Context, tasks: List<Task>) = write(context, DISABLED_KEY, tasks)

    private fun readTasks(context: Context, key: String): List<Task> =
        read(context, key, object : TypeToken<List<Task>>() {})

    private fun <T> read(context: Context, key: String, type: TypeToken<List<T>>): List<T> {
        val json = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, null)
        return json?.let { gson.fromJson(it, type) } ?: emptyList()
    }

    /**
     * apply updates memory at once and disk later, so a read right after this already sees the new
     * list.
     */
    private fun write(context: Context, key: String, value: List<Any>) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(key, gson.toJson(value))
            .apply()
    }
}
