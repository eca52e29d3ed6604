/*
 * Forwards each observed value unchanged to the stored function and exposes that function as its
 * delegate, so equality and hashing depend only on the wrapped function, not on the wrapper
 * instance.
 */
package com.example.mydailylanner.fragments

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Wraps a Kotlin function so it can be used as a LiveData Observer.
internal class MyExpenseFragmentFunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Any Observer that is also a FunctionAdapter with an equal delegate counts as equal, even if
     * it is a different wrapper object.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
        other is FunctionAdapter &&
        getFunctionDelegate() == other.getFunctionDelegate()
    }
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
