package net.talritor.bluetticloud.ui.device.activity

// Empty () -> Unit action used in DeviceListActivity.initView.
internal object InitViewNoOpAction : () -> Unit {
    /**
     * Does nothing when invoked. It fills a required () -> Unit slot in initView.
     */
    override fun invoke() {}
}
