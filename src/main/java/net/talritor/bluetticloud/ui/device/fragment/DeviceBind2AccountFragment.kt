/*
 * Binds a device to the user's account by serial number, which comes from the activity intent, is
 * typed in, or is scanned from a QR code. On confirm, a COMBOX serial first creates a scene; any
 * other serial calls the bind-by-SN API. The result decides whether the user goes straight to the
 * bind-complete page or first reaches the device over Bluetooth through the inherited scan and
 * connect flow, which reports back via onBleConnSuccess. Before each navigation, the serial and
 * the bound DeviceBean are copied into an activity-scoped view model so the following steps can
 * read them.
 */
package net.talritor.bluetticloud.ui.device.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.DeviceBind2AccountFragmentBinding
import net.talritor.bluetticloud.ui.common.QrCodeScanActivity
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceConnUtil
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.fragment.DeviceBluetoothScanConnBaseFragment
import net.talritor.bluetticloud.ui.device.activity.DeviceBindConfigurationActivity
import net.talritor.bluetticloud.ui.device.activity.DeviceListActivityV2
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceState
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.ui.device.data.model.DeviceBindConfigurationViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.CommonTipsDialog
import net.talritor.bluetticloud.widget.dialog.CustomToastPopup
import net.talritor.bluetticloud.widget.dialog.TipsOptionBean
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.hideKeyboard
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceBind2AccountFragment : DeviceBluetoothScanConnBaseFragment() {


    private lateinit var binding: DeviceBind2AccountFragmentBinding
    /**
     * Obtained from the activity's ViewModelProvider, so every fragment of the hosting activity
     * shares this instance; deviceBaseVM below is scoped to this fragment.
     */
    private lateinit var deviceBindVM: DeviceBindConfigurationViewModel
    private val deviceBaseVM by viewModel<DeviceBaseModel>()
    /**
     * Stays null until a bind-by-SN call succeeds; on the COMBOX scene path it is never set, so
     * later reads of deviceBean?.model yield the string "null".
     */
    var deviceBean: DeviceBean? = null
    var deviceId: String? = null
    /**
     * Read fresh from the field on every access and trimmed, e.g. "  AC180 " becomes "AC180".
     */
    val deviceSn: String
        get()  = binding.edtDeviceSn.text.trim().toString()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super.onViewCreated so that base-class setup running inside that call
        // can already read binding.
        binding = DeviceBind2AccountFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getLayoutResId(): Int {
        return R.layout.device_bind_2_account_fragment
    }

    override fun initView() {
        deviceBindVM = ViewModelProvider(requireActivity()).get(DeviceBindConfigurationViewModel::class.java)
        // A serial passed in the intent locks the field and loads the device image and model;
        // without one, the field stays editable and gains a scan icon.
        val sn = requireActivity().intent.getStringExtra("deviceSn")
        if (sn != null) {
            binding.edtDeviceSn.setText(sn)
            binding.edtDeviceSn.isFocusable = false
            binding.edtDeviceSn.editTextView.setTextColor(requireContext().getThemeAttr(R.attr.app_textColor_secondary).data)
            getDeviceInfoBySn(sn)
        }else {
            binding.tvDeviceModel.visibility = View.GONE
            binding.edtDeviceSn.binding.ivRightIcon.visibility = View.VISIBLE
            binding.edtDeviceSn.binding.ivRightIcon.setImageResource(requireContext().getThemeAttr(R.attr.device_ic_scan).resourceId)
            binding.edtDeviceSn.binding.ivRightIcon.setOnClickListener {
                // Only launches the scanner with the bind flag; no scan result is read here.
                startActivity(QrCodeScanActivity.startIntent(requireContext(),QrCodeScanActivity.FLAG_DEVICE_BIND))
            }
        }
        binding.btnConfirm.setOnClickListener {
            requireActivity().hideKeyboard()

            // Because deviceSn is trimmed, a field holding only spaces also counts as empty.
            if (deviceSn.isEmpty()) {
                XToastUtils.show(requireActivity(), getString(R.string.device_bind_input_device_sn_hint))
                return@setOnClickListener
            }
            bindDevice()
        }
    }

    override fun initData() {
    }

    private fun bindDevice() {
        // 绑定combox就先创建场景
        if (DeviceConnUtil.getDeviceModelBySN(deviceSn) == DeviceModel.COMBOX.realName) {
            // On success the returned scene id is kept in the shared view model; a null id does
            // nothing, and errors only show a toast.
            deviceBaseVM.sceneCreate(deviceSn).observe(this) {
                when(it) {
                    is ApiResult.Success -> {
                        it.data?.let { sceneId ->
                            deviceBindVM.sceneId = sceneId
                            // Skips scanning when the current Bluetooth link is already to a
                            // device whose name equals the serial.
                            if (connMgr.isBluetoothConnected && connMgr.btName.equals(deviceSn)) {
                                bluetoothConnSuccess()
                            }else {
                                bluetoothScan(deviceSn)
                            }
                        }
                    }
                    is ApiResult.Error -> {
                        XToastUtils.showError(requireActivity(),it.exception.msg.toString())
                    }
                    else->{}
                }
            }
        } else {
            deviceBaseVM.deviceBindBySn(deviceSn).observe(this) {
                when(it) {
                    is ApiResult.Success -> {
                        // The result code 546 is set as soon as the call succeeds, before the
                        // payload is checked for null.
                        requireActivity().setResult(546)
                        it.data?.let { bean ->
                            deviceBean = bean
                            deviceId = bean.id.toString()
                            // Tells any device-list observers to refresh after the bind.
                            LiveEventBus
                                .get<Any>("device_update_list")
                                .post("device_update_list")
                            // Any value other than 1 goes straight to the complete page without
                            // Bluetooth.
                            if (bean.supportNetworkingComm == 1) {
                                val combox = listOf("D100S","D100P")
                                // Example: an online D100S still takes the Bluetooth path, as does
                                // any device when the host is not DeviceBindConfigurationActivity;
                                // only an online device of another model in that activity skips
                                // it.
                                if (bean.sessionState == DeviceState.Online
                                    && !combox.contains(bean.model)
                                    && requireActivity() is DeviceBindConfigurationActivity) {
                                    toBindCompletePage()
                                }else {
                                    if (connMgr.isBluetoothConnected && connMgr.btName.equals(deviceSn)) {
                                        bluetoothConnSuccess()
                                    }else {
                                        bluetoothScan(deviceSn)
                                    }
                                }
                            }else {
                                toBindCompletePage()
                            }
                        }
                    }
                    is ApiResult.Error -> {
                        // Error code 20100004 gets a dialog embedding the server message; any
                        // other error shows a toast, falling back to a generic text when msg is
                        // null.
                        if (it.exception.errCode == 20100004) {
                            CommonTipsDialog(
                                requireActivity(),
                                getString(R.string.device_bind_failure_tips1),
                                contentList = mutableListOf(TipsOptionBean(message = getString(R.string.device_bind_failure_tips2, it.exception.msg))),
                                iconRes = requireContext().getThemeAttr(R.attr.common_ic_error_lg_2).resourceId
                            ).show()
                        }else {
                            XToastUtils.show(requireActivity(),it.exception.msg ?: resources.getString(R.string.addfail))
                        }
                    }
                    else->{}
                }
            }
        }
    }

    private fun getDeviceInfoBySn(deviceSn: String) {
        // Sends a one-element list and uses only the first result; an empty list, a null payload
        // or an error leaves the views unchanged.
        deviceBaseVM.getDeviceInfoBySn(mutableListOf(deviceSn)).observe(this){
            when(it){
                is ApiResult.Success->{
                    it.data?.let{ deviceBeanList ->
                        if (deviceBeanList.isNotEmpty()) {
                            binding.ivDeviceCover.bluettiLoadUrl(deviceBeanList[0].imgUrl,requireActivity().getThemeAttr(R.attr.device_img_manually_binding).resourceId)
                            binding.tvDeviceModel.visibility = View.VISIBLE
                            binding.tvDeviceModel.text = deviceBeanList[0].model
                        }
                    }
                }
                else->{}
            }
        }
    }

    private fun bluetoothConnSuccess() {
        // Outside DeviceBindConfigurationActivity this method does nothing.
        if (requireActivity() is DeviceBindConfigurationActivity) {
            val deviceFunc = DeviceConnUtil.getDeviceFunc(deviceBean?.model.toString())
            // For micro inverters and smart plugs the mesh id write is only queued in a coroutine;
            // navigation proceeds without waiting for it.
            if (deviceFunc.deviceCategory in arrayOf(DeviceCategory.MICRO_INV,DeviceCategory.SMART_PLUG)) {
                resetMeshId()
            }
            // Stored in the view model as well as the bundle, so the next step can read them
            // either way.
            deviceBindVM.deviceSn = deviceSn
            deviceBindVM.deviceBean = deviceBean
            findNavController().navigate(
                R.id.action_device_network_status, bundleOf(
                    "deviceSn" to binding.edtDeviceSn.text,
                    "deviceBean" to deviceBean
                ), NavOptions.Builder().build()
            )
            (requireActivity() as DeviceBindConfigurationActivity).setStep(2)
        }

    }

    /**
     * When the popup is dismissed, it opens the device list and finishes the current activity; its
     * vertical offset comes from the toolbar when one is available.
     */
    private fun showBindSuccessToast() {
        CustomToastPopup(
            requireActivity(), getString(R.string.device_bind_success_tips1),
            getString(R.string.device_bind_success_tips2),
            onDismissCall = {
                startActivity(Intent(requireContext(),DeviceListActivityV2::class.java))
                requireActivity().finish()
            }).show(offsetY = getToolbarOffsetY().toInt())
    }

    // Writes the last 6 characters of the Bluetooth name to the device as its mesh id
    private fun resetMeshId() {
        // Example: a Bluetooth name "AC180P123456" gives the mesh id "123456"; a shorter name is
        // used whole, and a null name skips the write.
        connMgr.btName?.takeLast(6)?.let { meshId->
            lifecycleScope.launch {
                val task = ProtocolParse.commonSetASCIITask(regAddr = 13500, regLen = 3, asciiString = meshId)
                // The task is handed to the connection manager's queue; this coroutine does not
                // wait for the device's reply.
                connMgr.addTaskItem(task, true)
                // Here this is the launched coroutine's scope, so only this job is cancelled, not
                // lifecycleScope.
                this.cancel()
            }
        }
    }

    /**
     * Writes the same serial and bean to the view model and the navigation bundle; unlike
     * bluetoothConnSuccess, the navigation happens in any host activity.
     */
    private fun toBindCompletePage() {
        deviceBindVM.deviceSn = deviceSn
        deviceBindVM.deviceBean = deviceBean
        findNavController()
            .navigate(
                R.id.action_bind2Account_to_bindComplete,
                bundleOf("deviceSn" to deviceSn,"deviceBean" to deviceBean),
                NavOptions.Builder().build()
            )
        // Only DeviceBindConfigurationActivity has a step indicator to move to its last step.
        if (requireActivity() is DeviceBindConfigurationActivity) {
            (requireActivity() as DeviceBindConfigurationActivity).toLastStep()
        }
    }

    override fun onBleConnSuccess() {
        // Ignores connection callbacks while the fragment is not resumed, so no navigation starts
        // from the background.
        if (!isResumed) return
        bluetoothConnSuccess()
    }

    private fun getToolbarOffsetY(): Float {
        if (requireActivity() is DeviceBindConfigurationActivity){
            return (requireActivity() as DeviceBindConfigurationActivity).getToolBarOffsetY()
        }
        // Hosts other than DeviceBindConfigurationActivity get no offset.
        return 0f
    }

}
