package com.example.mydailylanner.Dialouges

/**
 * Stateless, so one shared object serves every add-task dialog.
 */
internal object AddTaskDialogOnCancelTagClick : () -> Unit {

    // Cancelling the add-tag dialog needs no extra action
    override fun invoke() {}
}
