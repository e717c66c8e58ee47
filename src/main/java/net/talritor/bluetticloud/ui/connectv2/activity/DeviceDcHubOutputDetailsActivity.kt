/*
 * Screen that inflates its own view binding once the base class setup has run, shows it, and adds
 * nothing else.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import net.talritor.bluetticloud.databinding.DeviceDcHubOutputActivityBinding
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity

class DeviceDcHubOutputDetailsActivity : BaseConnActivity(false) {

    private lateinit var binding: DeviceDcHubOutputActivityBinding

    override fun initView() {
        super.initView()
        // binding is lateinit, so any access before initView runs throws.
        binding = DeviceDcHubOutputActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
