/*
 * Pairs an integer points value with a signDays count.
 */
package net.talritor.bluetticloud.ui.settings.bean

data class SignBean(
    val points: Int,
    val signDays: Int
)
