/*
 * Binds a device to the account by serial number, either typed in or passed in the launching
 * intent; with a passed serial the field is locked and the device's cover and model are looked up.
 * Confirming checks the field, logs an analytics event and observes the view model's bind request.
 * Success sets result 546 and shows a popup whose callback either just finishes or refreshes the
 * device list and moves to Wi-Fi setup or the device list, while failures show a dialog or a
 * toast.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.content.Context
import android.content.Intent
import androidx.core.view.isVisible
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.DeviceBindActivityBinding
import net.talritor.bluetticloud.ui.connect.activity.DeviceWifiSettingsActivity
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.CommonTipsDialog
import net.talritor.bluetticloud.widget.dialog.CustomToastPopup
import net.talritor.bluetticloud.widget.dialog.TipsOptionBean
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.hideKeyboard
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AnalyticsUtils

class DeviceBindActivity : BaseFullActivity() {
    lateinit var binding: DeviceBindActivityBinding
    val viewModel: DeviceBaseModel by viewModel()


    companion object {
        // A null serial leaves the extra unset, so initView reads null and takes the manual-entry
        // branch.
        fun start(context: Context, deviceSn: String? = null) {
            context.startActivity(
                Intent(
                    context,
                    DeviceBindActivity::class.java
                ).putExtra("deviceSn", deviceSn)
            )
        }
    }

    override fun initView() {
        super.initView()
        binding = DeviceBindActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent.getStringExtra("deviceSn")?.let {
            binding.edtDeviceSn.setText(it)
            // The prefilled serial cannot be focused, so it is shown for confirmation but not
            // edited.
            binding.edtDeviceSn.isFocusable = false
            //设置文本为副色
            binding.edtDeviceSn.editTextView.setTextColor(
                getThemeAttr(R.attr.app_textColor_secondary).data
            )
            getDeviceInfoBySn(it)
            binding.titleBar.setTitle(R.string.device_bind_device)
        } ?: let {
            binding.titleBar.setTitle(R.string.device_add_by_manually)
            // The model label stays hidden in manual mode because no device lookup is made to fill
            // it.
            binding.tvDeviceModel.isVisible = false
        }
        binding.run {
            //提示按钮
            titleBar.rightView.setOnClickListener {
                CommonTipsDialog(
                    this@DeviceBindActivity,
                    getString(R.string.device_bind_device_caption),
                    contentList = mutableListOf(
                        TipsOptionBean(
                            null,
                            getString(R.string.hint_add_device_manually_sub)
                        )
                    )
                ).show()
            }
            btnConfirm.setOnClickListener {
                hideKeyboard()
                val snStr = edtDeviceSn.text
                // An empty or null field shows a hint and returns before analytics or any network
                // call.
                if (snStr.isNullOrEmpty()) {
                    XToastUtils.show(
                        this@DeviceBindActivity,
                        getString(R.string.device_device_sn_input_tips)
                    )
                    return@setOnClickListener
                }

                // The bind type is always sent as manual, including when the serial came prefilled
                // from the intent.
                AnalyticsUtils.logEvent("bind_device") {
                    putString(
                        "bind_type",
                        "manual"
                    )
                }
                // Each tap starts a new request and attaches a new observer owned by this
                // activity; Loading is ignored and only Success or Error change the screen.
                viewModel.deviceBindBySn(snStr).observe(this@DeviceBindActivity) { rst ->
                    when (rst) {
                        is ApiResult.Loading -> {}
                        is ApiResult.Success -> {
                            // Result 546 is set for any success, even when data is null and no
                            // popup follows, so the caller sees the bind as done.
                            setResult(546)
                            //绑定设备成功气泡弹出框
                            rst.data?.let { data ->
                                CustomToastPopup(
                                    this@DeviceBindActivity,
                                    getString(R.string.device_bind_success_tips1),
                                    getString(R.string.device_bind_success_tips2)
                                ) {
                                    // businessFlag defaults to 1 when absent; only a caller
                                    // passing 2 gets a plain finish with result 546, skipping the
                                    // list refresh and any navigation.
                                    if (intent.getIntExtra("businessFlag", 1) == 2) {
                                        setResult(546)
                                        finish()
                                    } else {
                                        // Notifies observers of the device_update_list channel to
                                        // reload before this screen leaves.
                                        LiveEventBus
                                            .get<Any>("device_update_list")
                                            .post("device_update_list")
                                        // A value of 1 opens Wi-Fi setup for the same serial with
                                        // true as the third argument; 0 or any other value opens
                                        // the device list instead.
                                        if (data.supportNetworkingComm == 1) {
                                            //支持配网 进入wifi设置页面
                                            DeviceWifiSettingsActivity.start(
                                                this@DeviceBindActivity,
                                                snStr,
                                                true
                                            )
                                            finish()
                                        } else {
                                            startActivity(
                                                Intent(
                                                    this@DeviceBindActivity,
                                                    DeviceListActivityV2::class.java

                                                )
                                            )
                                            finish()
                                        }
                                    }
                                }.show(offsetY = (binding.titleBar.y + binding.titleBar.height).toInt())
                            }
                        }

                        is ApiResult.Error -> {
                            //已被绑定
                            if (20100004 == rst.exception.errCode) {
                                // Only error code 20100004 gets this dialog, with the server
                                // message formatted into its text; any other error shows a toast
                                // of the message, or the generic add-failure string when the
                                // message is null.
                                CommonTipsDialog(
                                    this@DeviceBindActivity,
                                    getString(R.string.device_bind_failure_tips1),
                                    contentList = mutableListOf(
                                        TipsOptionBean(
                                            null,
                                            getString(
                                                R.string.device_bind_failure_tips2,
                                                rst.exception.msg
                                            )
                                        )
                                    ),
                                    iconRes = getThemeAttr(R.attr.common_ic_error_lg_2).resourceId
                                ).show()
                            } else
                                XToastUtils.show(
                                    this@DeviceBindActivity,
                                    rst.exception.msg ?: resources.getString(R.string.addfail)
                                )
                        }
                    }
                }
            }
        }

    }

    /**
     * 根据 deviceSn 获取设备信息
     * @param sn String
     */
    private fun getDeviceInfoBySn(sn: String) {
        // The single serial is wrapped in a list and only the first returned entry is used.
        viewModel.getDeviceInfoBySn(mutableListOf(sn)).observe(this) {
            // Null, Loading and Error emissions leave the cover and model label untouched.
            if (it == null) return@observe
            when (it) {
                is ApiResult.Loading -> {}
                is ApiResult.Error -> {}
                is ApiResult.Success ->
                    if (it.data != null && it.data.isNotEmpty()) {
                        // An empty result list skips this, so the layout's default cover stays;
                        // otherwise the image URL loads with the themed default cover as
                        // placeholder.
                        binding.ivDeviceCover.bluettiLoadUrl(
                            it.data[0].imgUrl,
                            placeholder = getThemeAttr(R.attr.device_cover_default).resourceId
                        )
                        binding.tvDeviceModel.isVisible = true
                        binding.tvDeviceModel.text = it.data[0].model
                    }
            }
        }
    }

}
