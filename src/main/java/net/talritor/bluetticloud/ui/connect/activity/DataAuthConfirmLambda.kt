/*
 * Stops the connection manager's timer, then routes to device statistics through the time-zone
 * confirmation step.
 */
package net.talritor.bluetticloud.ui.connect.activity

internal class DataAuthConfirmLambda(
    private val activity: BaseConnHomeActivitySuper,
    private val dataType: Int,
    private val deviceSn: String,
    private val deviceSnList: Array<String>?
) : () -> Unit {
    override operator fun invoke() {
        activity.connMgr.cancelTimer()
        // Navigation is passed along as a deferred block.
        activity.needToConfirmTimeZone(DataAuthNavigateLambda(activity, dataType, deviceSn, deviceSnList))
    }
}
