/*
 * Shows a device's summary and lets the user choose an install or repair service for it, then
 * opens AfterSaleApplyActivity. The device comes in as a parcelable extra. The view model looks up
 * the service types for the device model, and each matching row is shown with the name the server
 * gives for that type. When the apply screen reports RESULT_OK, this activity passes RESULT_OK to
 * its own caller and closes.
 */
package net.talritor.bluetticloud.ui.service.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.AfterSaleTypeActivityBinding
import net.talritor.bluetticloud.ui.service.data.AfterSaleType
import net.talritor.bluetticloud.ui.service.data.bean.ServiceDeviceBean
import net.talritor.bluetticloud.ui.service.data.viewmodel.AfterSaleViewModel
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class AfterSaleTypeActivity : BaseFullActivity() {

    private lateinit var binding: AfterSaleTypeActivityBinding
    private val afterSaleViewModel: AfterSaleViewModel by viewModel()

    override fun initView() {
        super.initView()
        binding = AfterSaleTypeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without the device extra, setup stops here after the layout is shown. No click
        // listeners, device info or type lookup are set up.
        val serviceDevice = intent.getParcelableExtra<ServiceDeviceBean>(SERVICE_DEVICE_BEAN) ?: return
        binding.serviceInstall.setOnClickListener {
            startAfterSaleApplyActivity(AfterSaleType.INSTALL, serviceDevice)
        }
        binding.serviceRepair.setOnClickListener {
            startAfterSaleApplyActivity(AfterSaleType.REPAIR, serviceDevice)
        }

        binding.deviceInfoView.binding.apply {
            tvDeviceName.text = serviceDevice.deviceName
            tvDeviceSn.text = serviceDevice.deviceSn
            tvDeviceModel.text = serviceDevice.deviceModel
            ivDeviceCover.bluettiLoadUrl(serviceDevice.devicePic)
        }
        // Only rows whose type appears in a Success response are made visible here. Other types
        // are ignored, and a failed result or null data changes nothing.
        afterSaleViewModel.getAfterSaleType(deviceMode = serviceDevice.deviceModel).observe(this) {
            if (it is ApiResult.Success) {
                it.data?.forEach { serviceType ->
                    when (serviceType.afterSaleType) {
                        AfterSaleType.INSTALL.type -> {
                            binding.serviceInstall.apply {
                                setStartText(serviceType.afterSaleName)
                                visibility = View.VISIBLE
                            }
                        }
                        AfterSaleType.REPAIR.type -> {
                            binding.serviceRepair.apply {
                                setStartText(serviceType.afterSaleName)
                                visibility = View.VISIBLE
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Forwards the same device bean it received, plus the chosen AfterSaleType under SERVICE_TYPE.
     * It goes through startActivityLaunch so that the apply screen's result comes back here.
     */
    private fun startAfterSaleApplyActivity(type: AfterSaleType, serviceDevice: ServiceDeviceBean) {
        startActivityLaunch.launch(
            Intent(this, AfterSaleApplyActivity::class.java)
                .putExtra(SERVICE_DEVICE_BEAN, serviceDevice)
                .putExtra(SERVICE_TYPE, type)
        )
    }

    /**
     * This is registered as a property initializer, so registration happens before the activity
     * starts, as the result API requires. Any result other than RESULT_OK leaves this screen open.
     */
    private val startActivityLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

    companion object {
        const val SERVICE_TYPE = "service_type"
        const val SERVICE_DEVICE_BEAN = "service_device"
    }
}
