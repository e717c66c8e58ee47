/*
 * Adapts a plain function to a LiveData Observer by forwarding each changed value to it.
 */
package net.talritor.bluetticloud.ui.installer.ui

import androidx.lifecycle.Observer

/**
 * 函数监听值的变化
 */
internal class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    // 以包装的函数判断相等
    override fun equals(other: Any?): Boolean {
        // Two wrappers around the same function instance compare equal, so a lookup by equality
        // finds either one.
        return other is FunctionObserver && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
