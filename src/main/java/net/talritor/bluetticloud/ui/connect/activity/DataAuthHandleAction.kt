/*
 * Cancels the connection manager's timer, then hands opening the device statistics page to
 * needToConfirmTimeZone as its block.
 */
package net.talritor.bluetticloud.ui.connect.activity

class DataAuthHandleAction(
    private val activity: BaseConnHomeActivity,
    private val dataType: Int,
    private val deviceSn: String,
    private val deviceSnList: Array<String>,
) : () -> Unit {

    override fun invoke() {
        with(activity) {
            connMgr.cancelTimer()

            needToConfirmTimeZone {
                enterDeviceStatisticsPage(dataType, deviceSn, deviceSnList)
            }
        }
    }
}
