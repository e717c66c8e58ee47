/*
 * Wraps a lambda as a LiveData Observer whose equality follows the wrapped lambda, so a new
 * adapter around the same lambda can find and remove the earlier registration.
 */
package net.talritor.bluetticloud.ui.connect.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * @Description 普通函数观察者
 */
@Suppress("EqualsOrHashCode")
internal class ObserverFunctionAdapter<T>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T?) {
        return function.invoke(t)
    }

    /**
     * Matches only observers that are also FunctionAdapters holding an equal function delegate.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*>) {
            if (other is FunctionAdapter) {
                return functionDelegate == other.functionDelegate
            }
        }
        return false
    }

    /**
     * Kept consistent with equals by hashing the same delegate.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
