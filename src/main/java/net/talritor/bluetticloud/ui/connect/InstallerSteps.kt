/*
 * Lists three installer steps, each pairing a string key with a string resource id for the name
 * shown.
 */
package net.talritor.bluetticloud.ui.connect

import net.talritor.bluetticloud.R

enum class InstallerSteps(
    val value: String,
    val nameRes: Int
) {
    CUSTOMER_INFORMATION("customerInformation", R.string.customer_information),
    BLUETOOTH_CONNECTION("bluetoothConnection", R.string.connect_bluetooth_and_configures_net),
    USAGE_GUIDE("usageGuide", R.string.customer_guide);
}
