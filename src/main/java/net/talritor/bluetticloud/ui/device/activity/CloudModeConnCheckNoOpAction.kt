package net.talritor.bluetticloud.ui.device.activity

// Empty () -> Unit action used in DeviceListActivity.cloudModeConnCheck.
internal object CloudModeConnCheckNoOpAction : () -> Unit {
    /**
     * Does nothing when invoked. It stands in wherever a () -> Unit callback is required but no
     * follow-up is wanted.
     */
    override fun invoke() {}
}
