package com.example.mydailylanner.Dialouges

import android.util.Log
import com.example.mydailylanner.Utils.SharedPreferencesHelper

/**
 * Takes the same steps as AddTaskDialogOnAddTagClick and logs under the same AddTaskDialog tag.
 * The adapter is refilled from storage rather than by appending newTag.
 */
internal class TaskEditDialogOnAddTagClick(private val taskEditDialog: TaskEditDialog) : (String) -> Unit {
    override fun invoke(newTag: String) {
        // Add the new tag to SharedPreferences
        SharedPreferencesHelper.addTag(taskEditDialog.context, newTag)

        // Log the added tag
        Log.d("AddTaskDialog", "Tag added to SharedPreferences: $newTag")

        // Update the adapter with the new list of tags
        taskEditDialog.tagAdapter.updateTags(SharedPreferencesHelper.getTagList(taskEditDialog.context))

        // Notify the adapter about the changes
        taskEditDialog.tagAdapter.notifyDataSetChanged()
    }

}
