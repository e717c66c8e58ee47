/*
 * Collects the Wi-Fi name and password a device should join and starts provisioning through the
 * inherited onWifiSetup. initView sets up the password field and the skip button, and initData
 * keeps the Wi-Fi name in step with network changes and listens on the event bus for the device's
 * provisioning result. The first result with addr 5017 or 12002 sets the inherited setupSuccess
 * flag, stops connMgr's timer and the inherited countdown, then returns to or opens the network
 * status screen. Skipping instead disconnects Bluetooth, opens the completion screen and, inside
 * DeviceBindConfigurationActivity, moves it to its last step.
 */
package net.talritor.bluetticloud.ui.connect.fragment

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.InputFilter
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.jeremyliao.liveeventbus.LiveEventBus

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceNetworkSettingInputFragmentBinding
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.bluetticloud.ui.connect.view.DeviceWifiNameInputDialog
import net.talritor.bluetticloud.ui.device.activity.DeviceBindConfigurationActivity
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.model.DeviceBindConfigurationViewModel
import net.talritor.bluetticloud.utils.NetworkLiveData
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.afterTextChanged

/**
 *@Description : 对设备输入要配网的wifi账号密码的fragment
 *
 */
class DeviceWifiSettingInputFragment : DeviceWifiSettingBaseFragment(), View.OnClickListener {
    private lateinit var binding: DeviceNetworkSettingInputFragmentBinding
    private lateinit var deviceBindVM: DeviceBindConfigurationViewModel
    override fun getLayoutResId(): Int {
        return R.layout.device_network_setting_input_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding is assigned before super.onViewCreated, so anything the base class runs from
        // there that reads binding finds it initialized.
        binding = DeviceNetworkSettingInputFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    //H32B模块是否支持更长的配网密码（64位），默认不支持
    private val wifiPasswordH32BEnable by lazy {
        // No arguments bundle or no such key both yield false, so the 30-character limit applies.
        arguments?.getBoolean("wifiPasswordH32BEnable") ?: false
    }

    //是否支持配置无密码的wifi，默认不支持
    private val wifiNoPasswordEnable by lazy {
        arguments?.getBoolean("wifiNoPasswordEnable") ?: false
    }

    override fun initView() {
        deviceBindVM =
            ViewModelProvider(requireActivity()).get(DeviceBindConfigurationViewModel::class.java)
        binding.edtWifiPassword.apply {
            val editText = this.edtTextView
            editText.apply {
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                // The filter truncates typed or pasted text beyond the cap: 64 characters when the
                // H32B flag is set, otherwise 30.
                filters = arrayOf(
                    InputFilter.LengthFilter(if (wifiPasswordH32BEnable) 64 else 30)
                )
            }
            editText.afterTextChanged {
                formChange()
            }
            this.ivRightIcon.setOnClickListener {
                // The icon's selected state tracks visibility: selected shows plain text,
                // unselected masks it.
                it.isSelected = !it.isSelected
                if (it.isSelected) {
                    editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    editText.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                // Swapping the transformation method can move the caret, so it is put back at the
                // end of the current text.
                editText.setSelection(getContent().length)
            }
        }
        binding.wifiName.setOnClickListener(this)
        binding.tvOtherWifi.setOnClickListener(this)
        binding.btnSetup.setOnClickListener(this)
        binding.btnSkip.setOnClickListener(this)

        // pageScene defaults to 0, so without the extra the skip button keeps its layout
        // visibility; a missing deviceBean gives a null model, which is not in the list, so skip
        // is shown.
        if (requireActivity().intent.getIntExtra("pageScene", 0) == DeviceBindConfigurationActivity.PAGE_BIND) {
            //这些型号不显示跳过按钮
            val modelsNotSkip = arrayOf("D100S", "D100P", "A80", "A80P")
            val model = arguments?.getParcelable<DeviceBean>("deviceBean")?.model
            if (!modelsNotSkip.contains(model)) {
                binding.btnSkip.visibility = View.VISIBLE
            }
        }
    }

    override fun initData() {
        checkWifiState()
        // Each network change re-reads the current Wi-Fi and refreshes the name field and setup
        // button.
        NetworkLiveData.observe(this) {
            getWifiInfo()
        }

        //监听设备配网结果
        LiveEventBus.get("DATA_SET_RESULT", DeviceOperationResult::class.java).observe(this) {
            when (it.addr) {
                5017, 12002 -> {
                    //返回设备配网信号
                    loadingDialog.close()
                    // Only the first matching result navigates; later duplicates just close the
                    // loading dialog.
                    if (!setupSuccess) {
                        setupSuccess = true
                        connMgr.cancelTimer()
                        wifiSetupConnectCountDown.cancel()
                        //如果上一个fragment是deviceNetworkStatusFragment，则直接出栈
                        findNavController().previousBackStackEntry?.destination?.let { destination ->
                            if (destination.id == R.id.deviceNetworkStatusFragment) {
                                // Returning here skips the navigate below, so the status screen is
                                // not stacked twice.
                                findNavController().popBackStack()
                                return@observe
                            }
                        }
                        findNavController().navigate(
                            R.id.action_device_network_status, bundleOf(
                                "deviceSn" to arguments?.getString("deviceSn"),
                                "deviceBean" to arguments?.getParcelable<DeviceBean>("deviceBean"),
                            ), NavOptions.Builder().build()
                        )
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.btnSetup.id -> {
                // The serial for setup comes from the activity intent, while navigation passes the
                // fragment's argument; without the intent extra the tap does nothing.
                val deviceSn = requireActivity().intent.getStringExtra("deviceSn") ?: return
                //开始配网
                onWifiSetup(
                    deviceSn,
                    binding.wifiName.getContent(),
                    binding.edtWifiPassword.edtTextView.text.toString(),
                    wifiPasswordH32BEnable,
                    wifiNoPasswordEnable,
                )
                return
            }

            binding.wifiName.id -> {
                //去打开系统的wifi设置页
                if (checkWifiState()) {
                    // The system Wi-Fi settings open only when checkWifiState returns true.
                    startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                }
            }

            binding.tvOtherWifi.id -> {
                //输入其它wifi名称
                DeviceWifiNameInputDialog(requireActivity()) {
                    binding.wifiName.setContent(it)
                }.show()
            }

            binding.btnSkip.id -> {
                //跳过
                if (connMgr.isBluetoothConnected) {
                    // The Bluetooth link is closed before leaving, since provisioning will not
                    // continue.
                    connMgr.bleManager.disConnection()
                }
                findNavController().navigate(
                    R.id.action_device_configuration_complete, bundleOf(
                        "deviceSn" to arguments?.getString("deviceSn"),
                        "deviceBean" to arguments?.getParcelable<DeviceBean>("deviceBean"),
                    ), NavOptions.Builder().build()
                )

                // toLastStep is called only when the host is DeviceBindConfigurationActivity;
                // other hosts just navigate.
                if (requireActivity() is DeviceBindConfigurationActivity) {
                    (requireActivity() as DeviceBindConfigurationActivity).toLastStep()
                }
            }
        }
    }

    //wifi名称不为空时可配网，密码超长时提示
    private fun formChange() {
        // Setup needs a Wi-Fi name with at least one non-whitespace character; the password may be
        // empty here.
        binding.btnSetup.isEnabled = binding.wifiName.getContent().trim().isNotBlank()
        val pwdContent = binding.edtWifiPassword.getContent().trim()
        // This uses the same limit as the input filter, and maxLength is passed into the toast
        // text as a format argument.
        val maxLength: Int = if (wifiPasswordH32BEnable) 64 else 30
        if (pwdContent.length > maxLength) {
            XToastUtils.showSuccess(
                requireActivity(),
                getString(R.string.device_wifi_setting_tips4, maxLength)
            )
        }
    }

    override fun getWifiInfo() {
        super.getWifiInfo()
        // wifiName is filled by the base getWifiInfo; the field is rewritten only when it differs,
        // so an unchanged network leaves the field as it is.
        if (wifiName != binding.wifiName.getContent()) {
            binding.wifiName.setContent(wifiName)
        }
        // This is recomputed here because formChange runs only on password edits, not on name
        // changes.
        binding.btnSetup.isEnabled = binding.wifiName.getContent().trim().isNotBlank()
    }

    override fun onDestroy() {
        super.onDestroy()
        //销毁时关闭配网结果定时器
        wifiSetupConnectCountDown.cancel()
    }

    /**
     * 工具栏的Y偏移量
     */
    private fun getToolbarOffsetY(): Float {
        // The offset is read from DeviceBindConfigurationActivity; any other host gets 0.
        return if (requireActivity() is DeviceBindConfigurationActivity) {
            return (requireActivity() as DeviceBindConfigurationActivity)
                .getToolBarOffsetY()
        } else {
            0f
        }
    }
}
