package com.example.mydailylanner.Dialouges

internal object AddTaskDialogSetUpAddNewTagClosure1x2 : () -> Unit {

    // Cancelling the add-tag dialog needs no extra action
    override fun invoke() {}
}
