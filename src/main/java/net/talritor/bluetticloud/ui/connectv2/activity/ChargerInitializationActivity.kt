/*
 * Sets up the charger initialization screen: initView inflates the layout and shows it. initData
 * only defers to the base class. onClick matches no view id, so this screen queues no device task.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.View
import android.view.View.OnClickListener
import net.talritor.bluetticloud.databinding.DeviceChargerInitializationActivityBinding
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity

class ChargerInitializationActivity : BaseConnActivity(false), OnClickListener {

    private lateinit var binding: DeviceChargerInitializationActivityBinding

    override fun initView() {
        super.initView()
        binding = DeviceChargerInitializationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData() {
        super.initData()

    }

    override fun onClick(v: View?) {
        when (v?.id) {

        }
    }

}
