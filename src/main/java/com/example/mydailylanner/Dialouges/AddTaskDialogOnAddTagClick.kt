/*
 * Handles a newly entered tag: saves it to shared preferences, then reloads the whole tag list
 * into the dialog's tag adapter and redraws it.
 */
package com.example.mydailylanner.Dialouges

import android.util.Log
import com.example.mydailylanner.Utils.SharedPreferencesHelper

internal class AddTaskDialogOnAddTagClick(
    private val dialog: AddTaskDialog
) : (String) -> Unit {

    override fun invoke(newTag: String) {
        SharedPreferencesHelper.addTag(dialog.context, newTag)
        Log.d("AddTaskDialog", "Tag added to SharedPreferences: $newTag")
        dialog.tagAdapter.updateTags(SharedPreferencesHelper.getTagList(dialog.context))
        dialog.tagAdapter.notifyDataSetChanged()
    }
}
