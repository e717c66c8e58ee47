/*
 * Declares a single-method callback that receives one value of type T; as a fun interface it can
 * be implemented with a lambda.
 */
package net.talritor.bluetticloud.ui.device.itf

fun interface ClickBack<T> {
    fun callback(bean: T)
}
