/*
 * Wraps a function as a LiveData Observer whose equality and hash code come from the wrapped
 * function, so adapters around the same function count as equal.
 */
package net.talritor.bluetticloud.ui.shop.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Equality ignores the wrapper class: any Observer that is also a FunctionAdapter with an
        // equal delegate matches.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
