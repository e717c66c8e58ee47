/*
 * Sends Wi-Fi credentials to a device over its existing connection. The network name is taken from
 * the phone's current Wi-Fi and refreshed on network changes, and the password comes from a masked
 * field. The setup button calls the inherited onWifiSetup, and a CONNECTION_STATUS of
 * CONNECTED_SUCCESS triggers wifiSetup. A DATA_SET_RESULT for address 5017 or 12002 ends the flow
 * with a success dialog. The title-bar arrow and the skip link return to the device list. When the
 * screen is destroyed, the Bluetooth link is dropped unless the intent opts out.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceNetworkSettingsActivityBinding
import net.talritor.bluetticloud.ui.connect.ConnStatus
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.bluetticloud.ui.device.activity.DeviceListActivityV2
import net.talritor.bluetticloud.utils.NetworkLiveData
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.CustomToastPopup
import net.talritor.lib_base.utils.afterTextChanged

class DeviceWifiSettingsActivity : BaseWifiSettingActivity() , View.OnClickListener {
    companion object {
        const val EXTRA_NEED_DISCONNECT = "need_disconnect"
        /**
         * start puts "device_sn" and "isBind" in the intent but never EXTRA_NEED_DISCONNECT, so
         * onDestroy falls back to its default of true.
         */
        fun start(context: Context, deviceSn: String, isBind: Boolean = false) {
            context.startActivity(Intent(context, DeviceWifiSettingsActivity::class.java).putExtra("device_sn", deviceSn).putExtra("isBind", isBind))
        }
    }

    lateinit var binding: DeviceNetworkSettingsActivityBinding
    private var deviceSn: String? = null

    override fun initView() {
        binding = DeviceNetworkSettingsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // deviceSn stays null if the extra is missing, and the setup button then does nothing.
        deviceSn = intent.getStringExtra("device_sn")

        binding.edtWifiPassword.apply {
            edtTextView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            edtTextView.afterTextChanged {
                formChange()
            }
            ivRightIcon.setOnClickListener {
                it.isSelected = !it.isSelected
                // A selected icon shows the password as plain text. The cursor is then put back at
                // the end of the text after the transformation swap.
                edtTextView.transformationMethod = if (it.isSelected) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
                edtTextView.setSelection(getContent().length)
            }
        }
        binding.titleBar.leftView.setOnClickListener(this)
        binding.btnSetup.setOnClickListener(this)
        binding.wifiName.setOnClickListener(this)
        binding.tvPass.setOnClickListener(this)
        binding.tvShowReason.setOnClickListener(this)
        // Cancels any timer the connection manager still has running when this screen opens.
        getConnMgr().cancelTimer()
        checkWifiState()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // isBind is inherited. The popup's offset is the title bar's top y plus its height, which
        // places it just below the bar.
        if (isBind) {
            CustomToastPopup(this, getString(R.string.device_bind_success_tips1), getString(R.string.device_bind_success_tips2)).show(offsetY = (binding.titleBar.y + binding.titleBar.height).toInt())
        }
    }

    override fun initData() {
        requestLocationPer()
        // NetworkLiveData values 0, 2 and 3 all refresh the network name; any other value is
        // ignored.
        NetworkLiveData.observe(this) {
            when (it) {
                0 -> {
                    getWifiInfo()
                }
                3 -> {
                    getWifiInfo()
                }
                2 -> {
                    getWifiInfo()
                }
            }
        }
        LiveEventBus.get("CONNECTION_STATUS", ConnStatus::class.java)
            .observe(this, Observer {
                if (it == ConnStatus.CONNECTED_SUCCESS) {
                    wifiSetup()
                }
            })


        LiveEventBus.get("DATA_SET_RESULT", DeviceOperationResult::class.java)
            .observe(this, Observer {
                // The loading dialog closes on every result for either address. setupSuccess makes
                // sure the timers are cancelled and the success dialog is shown only for the first
                // such result; later results only close the dialog.
                if (it.addr == 5017 || it.addr == 12002) {
                    loadingDialog.close()
                    if (!setupSuccess) {
                        setupSuccess = true
                        getConnMgr().cancelTimer()
                        wifiSetupConnectCountDown.cancel()
                        showWifiSettingSuccessDialog((binding.titleBar.y + binding.titleBar.height).toInt())
                    }
                }
            })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.btnSetup.id -> {
                // Without a serial the click is ignored and no setup is sent.
                val sn = deviceSn ?: return
                // The password is sent untrimmed, even though formChange checks a trimmed copy.
                onWifiSetup(sn, binding.wifiName.getContent(), binding.edtWifiPassword.edtTextView.text.toString())
            }
            binding.wifiName.id-> {
                // The user picks a network in system settings. The new name then reaches the field
                // through NetworkLiveData and getWifiInfo.
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
            binding.tvShowReason.id -> {
                showReasonDialog()
            }
            // The back arrow and the skip link behave the same way: they open the device list and
            // close this screen.
            binding.titleBar.leftView.id,binding.tvPass.id->{
                startActivity(Intent(this,DeviceListActivityV2::class.java))
                finish()
            }
        }
    }

    /**
     * Runs after every password edit. The setup button is enabled only when the name is not blank.
     * A trimmed password longer than 30 characters shows a toast quoting the limit of 30, but
     * setup is not blocked.
     */
    private fun formChange() {
        val ssid = binding.wifiName.getContent().trim();
        binding.btnSetup.isEnabled = !ssid.isNullOrBlank();
        val pwd = binding.edtWifiPassword.getContent().trim()
        if (pwd.length > 30) {
            XToastUtils.showSuccess(this, getString(R.string.device_wifi_setting_tips4, 30))
        }
    }

    override fun getWifiInfo() {
        super.getWifiInfo()
        // wifiName comes from the base class's getWifiInfo. The field is rewritten only when the
        // value differs, so an unchanged name leaves it untouched.
        if (wifiName != binding.wifiName.getContent()) {
            binding.wifiName.setContent(wifiName)
        }
        binding.btnSetup.isEnabled = binding.wifiName.getContent().trim().isNotBlank()
    }


    override fun onDestroy() {
        super.onDestroy()
        wifiSetupConnectCountDown.cancel()
        // The connection is closed only if it is still up and the intent's need_disconnect is not
        // false. A missing extra counts as true.
        if (getConnMgr().getBleManager().isConnected()&& this.intent.getBooleanExtra(EXTRA_NEED_DISCONNECT,true)) {
            getConnMgr().getBleManager().disConnection()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first back event finishes the screen; key repeats go to the default
            // handling.
            if (event!!.repeatCount == 0) {
                finish()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun showReasonDialog() {
    }
}
