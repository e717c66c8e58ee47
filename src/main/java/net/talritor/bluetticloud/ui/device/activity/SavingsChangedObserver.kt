/*
 * Adapts a lambda to an androidx Observer, handing each changed value straight to it. Equality and
 * hash come from the wrapped lambda, so any Observer that is also a FunctionAdapter with the same
 * delegate compares equal.
 */
package net.talritor.bluetticloud.ui.device.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Observer that forwards to a (value) -> Unit lambda. */
internal class SavingsChangedObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
