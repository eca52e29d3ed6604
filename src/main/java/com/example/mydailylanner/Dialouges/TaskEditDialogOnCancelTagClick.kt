/*
 * Does nothing when invoked; fits any slot expecting a () -> Unit callback.
 */
package com.example.mydailylanner.Dialouges

internal object TaskEditDialogOnCancelTagClick : () -> Unit {
    override fun invoke() {
    }
}
