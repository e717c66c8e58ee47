/*
 * Deferred block that opens the device statistics page with the data type, serial and optional
 * serial list captured at construction.
 */
package net.talritor.bluetticloud.ui.connect.activity

internal class DataAuthNavigateLambda(
    private val activity: BaseConnHomeActivitySuper,
    private val dataType: Int,
    private val deviceSn: String,
    private val deviceSnList: Array<String>?
) : () -> Unit {
    override operator fun invoke() {
        activity.enterDeviceStatisticsPage(dataType, deviceSn, deviceSnList)
    }
}
