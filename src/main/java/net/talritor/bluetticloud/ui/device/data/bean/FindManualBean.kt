/*
 * Wraps a single value of any type in one read-only field.
 */
package net.talritor.bluetticloud.ui.device.data.bean

data class FindManualBean(
    val any: Any,
)
