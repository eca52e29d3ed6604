/*
 * Wraps a function as a lifecycle Observer, so each value delivered to onChanged is passed
 * straight to that function.
 */
package com.example.mydailylanner.Fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class MyHomeFragmentFunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equality and hashCode both follow the wrapped function, so two wrappers around the same
     * function compare equal; any object that is not both an Observer and a FunctionAdapter is
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: T) {
        function(value)
    }
}
