/*
 * Wraps a one-argument function as an Observer and passes each value to it through an unchecked
 * cast. Equality and hash follow the wrapped function, so two wrappers of one function count as
 * the same observer.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: Function1<*, Unit>) : Observer<Any>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(t: Any) = (function as Function1<Any, Unit>).invoke(t)
}
