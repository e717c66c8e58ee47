/*
 * One timed power step within an EditEvent; every field defaults to empty or zero.
 */
package net.talritor.bluetticloud.ui.vpp.data

data class EditAction(
    val action: String = "",
    val durationS: Int = 0,
    val endsAt: String = "",
    val powerMode: String = "",
    val powerWatts: Int = 0,
    val startsAt: String = ""
)
