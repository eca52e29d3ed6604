package com.example.mydailylanner.Dialouges

internal object TaskEditDialogSetUpAddNewTagClosure1x2 : () -> Unit {
    override fun invoke() {
    }
}
