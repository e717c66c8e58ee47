/*
 * Finishes a device-binding flow: the user names what was just bound, the name is sent to the
 * backend, and the screen then moves on to the device list or an RV configuration screen. initData
 * picks the target. It is a scene that a device joins through a sceneId intent extra
 * (sceneAddDevice fills systemBean and unitDeviceId), a balcony PV scene that is created or reused
 * (createSceneId), or a single device taken from the activity-scoped view model. updateName checks
 * createSceneId, then unitDeviceId, then deviceBean, so whichever of these was filled decides
 * which rename request runs. PLP025 devices also need a Bluetooth connection before leaving,
 * reached through bluetoothScan and onBleConnSuccess.
 */
package net.talritor.bluetticloud.ui.device.fragment

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.DeviceBindConfigurationDoneFragmentBinding
import net.talritor.bluetticloud.ui.connect.DeviceConnUtil
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.fragment.DeviceBluetoothScanConnBaseFragment
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceRVConfigCreateActivity
import net.talritor.bluetticloud.ui.device.activity.DeviceBindConfigurationActivity
import net.talritor.bluetticloud.ui.device.activity.DeviceListActivityV2
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.ui.device.data.model.DeviceBindConfigurationViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.base.ktxRunOnUiDelay
import net.talritor.lib_base.utils.hideKeyboard
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Final step of binding; server results arrive as ApiResult LiveData observed with this fragment
 * as owner.
 */
class DeviceBindConfigurationDoneFragment : DeviceBluetoothScanConnBaseFragment() {

    private lateinit var binding: DeviceBindConfigurationDoneFragmentBinding

    /**
     * Koin-provided model that issues the rename, scene and device-info requests.
     */
    private val viewModel by viewModel<DeviceBaseModel>()

    /**
     * Activity-scoped, so it shares deviceBean, deviceSn and sceneId with the hosting activity and
     * its other fragments.
     */
    private lateinit var deviceBindVM: DeviceBindConfigurationViewModel

    private var deviceBean: DeviceBean? = null

    /**
     * Set only by sceneAddDevice; updateName edits and reposts it on the smart-plug page.
     */
    private var systemBean: DeviceBean? = null

    /**
     * Id of the newly added device inside the joined scene; when non-empty, updateName renames
     * that device.
     */
    private var unitDeviceId: String? = null

    /**
     * Scene to rename, either created by createBalconyPV or taken from deviceBindVM.sceneId; when
     * set, it takes priority in updateName.
     */
    private var createSceneId: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding is assigned before the base onViewCreated runs, so any view work that call
        // triggers finds the lateinit already set.
        binding = DeviceBindConfigurationDoneFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getLayoutResId(): Int = R.layout.device_bind_configuration_done_fragment

    override fun initView() {
        // Must be assigned here, before initData reads deviceBean from it, or the lateinit access
        // throws.
        deviceBindVM = ViewModelProvider(requireActivity())[DeviceBindConfigurationViewModel::class.java]
        binding.edtDeviceName.setInputType(InputType.TYPE_CLASS_TEXT)
        binding.btnAction.setOnClickListener {
            requireActivity().hideKeyboard()
            // An empty field falls back to the hint, so the balcony PV default name is submitted
            // untouched; the error toast appears only when both are empty.
            var deviceName = binding.edtDeviceName.text.ifEmpty { binding.edtDeviceName.editTextView.hint }.toString()
            if (deviceName.isEmpty()) {
                XToastUtils.show(requireActivity(), getString(R.string.device_name_input_tips))
                return@setOnClickListener
            }
            updateName(deviceName)
        }
    }

    override fun initData() {
        deviceBean = deviceBindVM.deviceBean
        // A sceneId intent extra means the device is joining an existing scene; that path replaces
        // all the setup below.
        if (!activity?.intent?.getStringExtra("sceneId").isNullOrEmpty()) {
            sceneAddDevice()
            return
        }

        // The balcony PV branch is taken when a dcDcSN argument is present or the SN maps to the
        // COMBOX model.
        if (!arguments?.getString("dcDcSN").isNullOrEmpty() || DeviceConnUtil.getDeviceModelBySN(deviceBindVM.deviceSn.toString()) == DeviceModel.COMBOX.realName
        ) {
            binding.edtDeviceName.setTitle(getString(R.string.device_scene_program_name))
            binding.edtDeviceName.setText(getString(R.string.device_balcony_pv_default_name))
            binding.edtDeviceName.hint(getString(R.string.device_balcony_pv_default_name))
            // Without a scene id a new scene is created; otherwise the existing one is kept so
            // that updateName renames it.
            if (deviceBindVM.sceneId.isNullOrEmpty()) {
                createBalconyPV()
            } else {
                createSceneId = deviceBindVM.sceneId
            }
        } else {
            val deviceSn = arguments?.getString("deviceSn") ?: ""
            when {
                // The cover comes from the bean's imgUrl when present; otherwise it is fetched
                // from the server by SN.
                deviceBean != null && deviceBean!!.imgUrl != null -> binding.ivDeviceCover.bluettiLoadUrl(
                    deviceBean?.imgUrl, R.mipmap.device_ic_bind_configuration_success, false
                )

                else -> getDeviceInfoBySn(deviceSn)
            }
            // The default name is the model, else sn, else boardSn.
            binding.edtDeviceName.setText(deviceBean?.model ?: (deviceBean?.sn ?: deviceBean?.boardSn))
            if (deviceBean?.model == DeviceModel.PLP025.realName) {
                binding.btnAction.text = getString(R.string.device_configuration_start)
            }
        }
    }

    private fun getDeviceInfoBySn(deviceSn: String) {
        // Only the first returned item's image is used; error results leave the placeholder cover.
        viewModel.getDeviceInfoBySn(mutableListOf(deviceSn)).observe(this) {
            if (it is ApiResult.Success) {
                val data = it.data
                if (!data.isNullOrEmpty()) {
                    binding.ivDeviceCover.bluettiLoadUrl(data[0].imgUrl, R.mipmap.device_ic_bind_configuration_success, false)
                }
            }
        }
    }

    private fun createBalconyPV() {
        // If any of the three arguments is missing, no request is sent and createSceneId stays
        // null, so updateName uses a later branch.
        viewModel.sceneCreate(
            arguments?.getString("dcDcSN") ?: return,
            arguments?.getString("dcAcSN") ?: return,
            arguments?.getString("meshId") ?: return,
        ).observe(this) { data ->
            when (data) {
                is ApiResult.Success -> {
                    this@DeviceBindConfigurationDoneFragment.createSceneId = data.data
                }

                is ApiResult.Error -> {
                    XToastUtils.showError(requireActivity(), data.exception.msg.toString())
                }

                else -> {

                }
            }
        }
    }

    private fun updateName(deviceName: String) {
        if (!createSceneId.isNullOrEmpty()) {
            viewModel.sceneUpdateName(createSceneId ?: return, deviceName).observe(this) { data ->
                when (data) {
                    is ApiResult.Success -> {
                        XToastUtils.showSuccess(requireActivity(), getString(R.string.submit_success))
                        // The one-second delay lets the success toast show before the activity
                        // finishes.
                        ktxRunOnUiDelay(1000) {
                            startActivity(Intent(requireActivity(), DeviceListActivityV2::class.java))
                            activity?.finish()
                        }
                    }

                    is ApiResult.Error -> {
                        XToastUtils.showError(requireActivity(), data.exception.msg.toString())
                    }

                    else -> {

                    }
                }
            }
        } else if (!unitDeviceId.isNullOrEmpty()) {
            viewModel.deviceNameUpdate(
                unitDeviceId, null, deviceName
            ).observe(this) { data ->
                when (data) {
                    is ApiResult.Success -> {
                        // On the smart-plug page the new name is written into systemBean and
                        // posted on "device_bean_update" instead of opening the device list.
                        if (DeviceBindConfigurationActivity.pageSceneWR.get() != DeviceBindConfigurationActivity.PAGE_DCDC_BIND_SMART_PLUG) {
                            startActivity(Intent(requireActivity(), DeviceListActivityV2::class.java))
                        } else {
                            systemBean?.devices?.find { it.id == unitDeviceId }?.name = deviceName
                            LiveEventBus.get<Any>("device_bean_update").post(systemBean)
                        }
                        activity?.finish()
                    }

                    is ApiResult.Error -> {
                        XToastUtils.showError(requireActivity(), data.exception.msg.toString())
                    }

                    else -> {

                    }
                }
            }
        } else {
            // The name is set on the bean before the request, so the bean keeps it even if the
            // request fails.
            deviceBean?.run {
                name = deviceName
                viewModel.deviceNameUpdate(id, boardSn, deviceName).observe(this@DeviceBindConfigurationDoneFragment) { data ->
                    when (data) {
                        is ApiResult.Success -> {
                            // A PLP025 without a live Bluetooth link scans first, and
                            // onBleConnSuccess finishes the navigation; otherwise it goes straight
                            // to RV config creation.
                            if (deviceBean?.model == DeviceModel.PLP025.realName && !connMgr.isBluetoothConnected) {
                                bluetoothScan(deviceBindVM.deviceSn)
                            } else {
                                val clz = if (deviceBean?.model == DeviceModel.PLP025.realName) DeviceRVConfigCreateActivity::class.java else DeviceListActivityV2::class.java
                                startActivity(Intent(requireActivity(), clz).putExtra("device_bean", deviceBean))
                                activity?.finish()
                            }
                        }

                        is ApiResult.Error -> {
                            XToastUtils.showError(requireActivity(), data.exception.msg.toString())
                        }

                        else -> {

                        }
                    }
                }
            } ?: run {
                // Reached only when deviceBean is null, so the extra carries null.
                startActivity(Intent(requireActivity(), DeviceListActivityV2::class.java).putExtra("device_bean", deviceBean))
                activity?.finish()
            }
        }
    }

    private fun sceneAddDevice() {
        // Runs only when both dcAcSN and the sceneId extra are present; otherwise nothing happens
        // and the name field stays empty.
        arguments?.getString("dcAcSN")?.let { sn ->
            activity?.intent?.getStringExtra("sceneId")?.let { sceneId->
                viewModel.sceneAddDevice(sn, sceneId).observe(this) { deviceBean->
                    when (deviceBean) {
                        is ApiResult.Success -> {
                            this@DeviceBindConfigurationDoneFragment.systemBean =
                                deviceBean.data?.apply {
                                    if (subSn.isNullOrEmpty()) {
                                        // subSn is cut from sn starting at index model length
                                        // minus one; for model "AB12" and sn "AB12XYZ", it starts
                                        // at index 3, giving "2XYZ".
                                        subSn = this.sn?.substring(model.toString().length - 1, this.sn.toString().length)
                                    }
                                }
                            // Null when no scene device has the dcAcSN serial; updateName then
                            // falls through to the deviceBean branch.
                            unitDeviceId = deviceBean.data?.devices?.find { it.sn == sn }?.id

                            XToastUtils.showSuccess(requireActivity(), getString(R.string.addSuccess))

                            // The name field is prefilled with the model derived from the serial.
                            binding.edtDeviceName.setText(DeviceConnUtil.getDeviceModelBySN(sn))
                        }

                        is ApiResult.Error -> {
                            XToastUtils.showError(requireActivity(), deviceBean.exception.msg.toString())
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    override fun onBleConnSuccess() {
        // Connection callbacks are ignored while the fragment is not resumed, which avoids
        // navigating from the background.
        if (!isResumed) return
        if (deviceBean?.model == DeviceModel.PLP025.realName) {
            startActivity(Intent(requireActivity(), DeviceRVConfigCreateActivity::class.java).putExtra("device_bean", deviceBean))
            activity?.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // PLP025 devices are left connected because their path continues into
        // DeviceRVConfigCreateActivity; other devices are disconnected when the fragment is
        // destroyed.
        if (connMgr.isBluetoothConnected) {
            if (deviceBean?.model != DeviceModel.PLP025.realName) {
                connMgr.bleManager.disConnection()
            }
        }
    }
}
