/*
 * Connection screen that only shows its bound layout and leaves setup and data loading to
 * BaseConnActivity.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import net.talritor.bluetticloud.databinding.DeviceRvSleepModeActivityBinding
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity

class DeviceRVSleepModeActivity: BaseConnActivity() {
    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DeviceRvSleepModeActivityBinding
    override fun initView() {
        super.initView()
        binding = DeviceRvSleepModeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData() {
        super.initData()
    }
}
