/*
 * Adapts a plain Kotlin function into a LiveData Observer whose identity follows the wrapped
 * function, so two wrappers around the same lambda count as one observer.
 */
package net.talritor.bluetticloud.ui.shop.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * The hash matches equals, so the wrapper behaves consistently in hashed collections.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
