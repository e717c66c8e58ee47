/*
 * Wraps a function as a LiveData Observer that forwards each value and equals any adapter around
 * the same function.
 */
package net.talritor.bluetticloud.ui.connect.activity

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return when {
            // Anything not both Observer and FunctionAdapter is unequal; hashCode follows the same
            // delegate.
            other is Observer<*> && other is FunctionAdapter -> functionDelegate == other.functionDelegate
            else -> false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
