/*
 * Adapts a Kotlin function into a LiveData Observer: each onChanged value goes straight to the
 * function, and equality and hashing both follow the wrapped function.
 */
package net.talritor.bluetticloud.ui.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class MeFragmentV2Observer(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(p0: Any?) {
        function(p0)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Any observer adapter wrapping the same function is considered equal
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Hashes the delegate, so adapters that are equal also hash alike.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
