/*
 * Once user extra info is delivered, writes the emission rate captured at construction into the
 * emission-rate field as text, so 0.5 shows as "0.5".
 */
package net.talritor.bluetticloud.ui.connect.activity

import net.talritor.bluetticloud.data.model.UserExtraInfo

/**
碳排放率回调
 **/
internal class EmissionRateCallback(
    private val ui: BaseConnSettingsActivityUI2,
    private val emissionRate: Double
) : (UserExtraInfo) -> Unit {
    override fun invoke(info: UserExtraInfo) {
        ui.binding.kvvEmissionRate.setValue("$emissionRate")
    }
}
