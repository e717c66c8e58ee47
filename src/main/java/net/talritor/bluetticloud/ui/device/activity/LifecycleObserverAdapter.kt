/*
 * Wraps a lambda as a LiveData Observer and hands each new value to it. Equality and hash follow
 * the wrapped function, so separate wrappers of one lambda count as equal.
 */
package net.talritor.bluetticloud.ui.device.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** 将 lambda 适配为 LiveData 的 Observer，equals/hashCode 以被包装的函数为准 */
private class LifecycleObserverAdapter(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any object that is both an Observer and a FunctionAdapter with an equal delegate counts as
     * equal.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
