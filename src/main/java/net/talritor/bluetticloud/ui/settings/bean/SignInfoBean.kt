/*
 * An immutable sign summary: an Int list named dayNote plus four Int fields, compared by value.
 */
package net.talritor.bluetticloud.ui.settings.bean

data class SignInfoBean(
    val dayNote: List<Int>,
    val tipsPlusPoints: Int,
    val todaySignStatus: Int,
    val totalPoints: Int,
    val totalSignDays: Int
)
