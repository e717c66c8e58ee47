/*
 * Read-only sign state: a list of Days plus six Int fields, with equality and copy generated by
 * the data class.
 */
package net.talritor.bluetticloud.ui.settings.bean

data class SignInfo(
    val days: List<Days>,
    val continueDays: Int,
    val todaySignStatus: Int,
    val extraPoints: Int,
    val tipStatus: Int,
    val signPoints: Int,
    val currentDay: Int
)
