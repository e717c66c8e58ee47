/*
 * An immutable pair of a date string and an Int day, compared by value.
 */
package net.talritor.bluetticloud.ui.settings.bean

data class SignDaysBeanItem(
    val date: String,
    val day: Int
)
