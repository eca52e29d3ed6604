/*
 * Room database holding Task rows, with each task's tag list stored as a Gson-written JSON string.
 * One instance per process comes from getInstance, which builds it on the application context, so
 * callers may pass any Context. taskDao is the way to reach the data.
 */
package com.example.mydailylanner.Dao.TaskDao

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@Database(entities = [Task::class], version = 1, exportSchema = false)
@TypeConverters(TaskDatabase.TagConverters::class)
abstract class TaskDatabase : RoomDatabase() {

    abstract fun taskDao(): TaskDao

    // Stores a task's tags as a JSON array
    class TagConverters {
        @TypeConverter
        fun fromTags(tags: List<String>?): String? = tags?.let { Gson().toJson(it) }

        @TypeConverter
        fun toTags(json: String?): List<String>? =
            json?.let { Gson().fromJson(it, object : TypeToken<List<String>>() {}.type) }
    }

    companion object {
        @Volatile
        private var INSTANCE: TaskDatabase? = null

        fun getInstance(context: Context): TaskDatabase {
            // Once INSTANCE is set, the volatile read returns it without locking. The second check
            // inside synchronized stops two threads that both saw null from building two
            // databases.
            return INSTANCE ?: synchronized(this) {
                val instance = INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    TaskDatabase::class.java,
                    "task_database"
                ).build()
                INSTANCE = instance
                instance
            }
        }
    }
}
