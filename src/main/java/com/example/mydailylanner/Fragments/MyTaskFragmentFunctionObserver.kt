/*
 * Wraps a one-argument function as a lifecycle Observer, so each value delivered to onChanged is
 * passed straight to that function.
 */
package com.example.mydailylanner.Fragments

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class MyTaskFragmentFunctionObserver(private val function: Function1<Any?, Unit>) :
    Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equality and hashCode both rest on the wrapped function, so two wrappers around the same
     * function count as the same observer.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
