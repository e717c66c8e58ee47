/*
 * Wraps a function as a lifecycle Observer that forwards each changed value to it. Equality and
 * hashCode follow the wrapped function.
 */
package net.talritor.bluetticloud.ui.device.activity

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Adapts a function to an Observer (implements onChanged)
internal class DeviceListSamObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Another Observer that also implements FunctionAdapter and wraps the same function counts as
     * equal, so lookups that compare observers find it.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
