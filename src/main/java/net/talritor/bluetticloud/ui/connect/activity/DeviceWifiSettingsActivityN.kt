/*
 * Hosts Wi-Fi settings inside one of two fragment containers, chosen by the connection's protocol
 * version. The device comes from the "device_bean" extra. A bind-success popup is shown when
 * "newBind" is set. On destroy, the Bluetooth link is dropped unless need_disconnect is false.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.view.KeyEvent
import androidx.core.view.isVisible
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceNetworkSettingsActivity2Binding
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.widget.dialog.CustomToastPopup

class DeviceWifiSettingsActivityN : BaseConnActivity() {
    companion object {
        const val EXTRA_NEED_DISCONNECT = "need_disconnect"
    }


    lateinit var binding: DeviceNetworkSettingsActivity2Binding
    fun switchFragment(action: String) {

    }

    var deviceBean: DeviceBean? = null


    override fun initView() {
        binding = DeviceNetworkSettingsActivity2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // deviceBean stays null when "device_bean" is absent.
        deviceBean= intent.getParcelableExtra("device_bean")
        // For example, a protocol version below VER_1020's value shows fragmentStatus, and an
        // equal or higher version shows fragmentBefore. Only one container is made visible.
        if (getConnMgr().getProtocolVer() < ProtocolVer.VER_1020.value) {
            binding.fragmentStatus.isVisible = true
        } else {
            binding.fragmentBefore.isVisible = true
        }
    }

    override fun initData() {

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The popup's offset is the toolbar's top y plus its height, which places it just below
        // the toolbar.
        if (intent.getBooleanExtra("newBind", false)) {
            CustomToastPopup(
                this,
                getString(R.string.device_bind_success_tips1),
                getString(R.string.device_bind_success_tips2)
            ).show(offsetY = (binding.toolBar.y + binding.toolBar.height).toInt())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A missing need_disconnect extra counts as true, so the link is closed by default.
        if (getConnMgr().getBleManager().isConnected()&& this.intent.getBooleanExtra(EXTRA_NEED_DISCONNECT,true)) {
            getConnMgr().getBleManager().disConnection()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first back press finishes the screen; repeats fall through to the default
            // handler.
            if (event.repeatCount == 0) {
                finish()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
