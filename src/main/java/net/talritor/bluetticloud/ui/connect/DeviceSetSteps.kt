/*
 * Lists the device setup steps, pairing each with a string key and a string resource id for its
 * display name.
 */
package net.talritor.bluetticloud.ui.connect

import net.talritor.bluetticloud.R

enum class DeviceSetSteps(
    val value: String,
    val nameRes: Int
) {
    CERTIFICATION_COUNTRY("certificationCountry", R.string.certification_country),
    OUTPUT_VOLTAGE("outputVoltage", R.string.output_voltage),
    OUTPUT_FREQUENCY("outputFrequency", R.string.output_frequency),
    /**
     * The key "currentMutualInductance" differs from the constant name, so any lookup by value
     * must use this string.
     */
    DEVICE_ELECTRICITY_SELF_TEST("currentMutualInductance", R.string.device_adv_ct_self_test),
    STANDBY_POWER_TEST("standbyPower", R.string.standby_power_test),
    MORE_PARAMETERS("moreParameters", R.string.more_parameters),
}
