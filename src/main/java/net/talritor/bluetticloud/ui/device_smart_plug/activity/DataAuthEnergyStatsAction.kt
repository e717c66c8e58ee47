/*
 * A no-argument callback that makes the home activity start its energy statistics screen.
 */
package net.talritor.bluetticloud.ui.device_smart_plug.activity

internal class DataAuthEnergyStatsAction(private val activity:SmartPlugHomeActivity) : () -> Unit {
    override fun invoke(){
        activity.startEnergyStatsActivity()
    }
}
