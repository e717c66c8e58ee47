/*
 * Finds a Bluetooth device whose advertised name matches a serial, connects to it, and then hands
 * control to the subclass through onBleConnSuccess. bluetoothScan sets the shared connecting flag,
 * starts a timeout, and scans filtered on the target service UUID. On the first matching result it
 * stops scanning and asks connMgr to connect. The outcome arrives on the CONNECTION_STATUS event
 * bus: success goes to onConnected, while a disconnect, the timeout or a scan failure clears the
 * flag, closes loading and shows a toast.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.os.CountDownTimer
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.ConnMode
import net.talritor.bluetticloud.ui.connect.ConnStatus
import net.talritor.bluetticloud.ui.connect.DeviceConnScene
import net.talritor.bluetticloud.ui.connect.view.DeviceBluetoothPswCheckDialog
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_ble.BleConfig
import net.talritor.lib_ble.bean.BleDevice
import net.talritor.lib_ble.callback.BleScanCallback

/**
 * 按序列号扫描并蓝牙连接设备的页面基类：连接成功（设备开启蓝牙密码时先校验密码）后调用 onBleConnSuccess。
 */
abstract class BaseBluetoothScanConnActivity : BaseConnActivity(false) {
    /**
     * Serial being searched for; it is cleared on the first match so repeated advertisements
     * during the same scan cannot trigger a second connect.
     */
    private var scanSn: String? = null
    /**
     * True from the start of the scan until success, disconnect, timeout or scan failure; the
     * timer, the bus observer and scan results ignore events while it is false.
     */
    private var connecting = false

    /**
     * 蓝牙连接成功，设备信息（型号、协议版本）已读到
     */
    abstract fun onBleConnSuccess()

    // Scanning and connecting together get the scan time plus the GATT set-up time.
    private val connectCountDown: CountDownTimer by lazy {
        object : CountDownTimer(BleConfig.DEFAULT_SCAN_TIME + 20_000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                // A connect that has already finished must not show a timeout toast.
                if (!connecting) return
                connecting = false
                bleScanner.stopScan()
                closeLoading()
                XToastUtils.show(this@BaseBluetoothScanConnActivity, getString(R.string.connection_timeout))
            }
        }
    }

    override fun initData() {
        super.initData()
        // The observer is tied to this activity's lifecycle, and statuses arriving when no
        // scan-connect is pending are dropped.
        LiveEventBus.get("CONNECTION_STATUS", ConnStatus::class.java).observe(this) { status ->
            if (!connecting) return@observe
            when (status) {
                // Success counts only when the current connection mode is Bluetooth.
                ConnStatus.CONNECTED_SUCCESS -> if (connMgr.connMode == ConnMode.BLUETOOTH) onConnected()
                ConnStatus.BLE_DISCONNECTED -> {
                    connecting = false
                    connectCountDown.cancel()
                    closeLoading()
                    XToastUtils.show(this, getString(R.string.device_disconnected))
                }
                else -> {}
            }
        }
    }

    /**
     * 扫描广播名与序列号相符的设备并连接
     */
    fun bluetoothScan(deviceSn: String?, scene: DeviceConnScene = DeviceConnScene.USER_DEVICE) {
        // A null or empty serial returns silently, with no toast or loading dialog.
        if (deviceSn.isNullOrEmpty()) return
        if (!isBluetoothEnabled) {
            XToastUtils.show(this, getString(R.string.turn_off_bluetooth))
            return
        }
        // The scene is set before the shortcut, so a reused connection also carries the new scene.
        connMgr.connScene = scene
        // Still linked to this device: nothing to scan for.
        if (connMgr.isBluetoothConnected && connMgr.baseConfigInit && isSameDevice(connMgr.btName, deviceSn)) {
            onBleConnSuccess()
            return
        }
        scanSn = deviceSn
        connecting = true
        loadingDialog.show()
        // Cancelling first restarts the full timeout when this is called again mid-scan.
        connectCountDown.cancel()
        connectCountDown.start()
        bleScanner.stopScan()
        bleScanner.startScanBle(object : BleScanCallback {
            override fun onScanResult(bleDevice: BleDevice?) {
                val name = bleDevice?.device?.name ?: return
                val sn = scanSn ?: return
                if (!connecting || !isSameDevice(name, sn)) return
                scanSn = null
                bleScanner.stopScan()
                // The matched name is stored so the same-device shortcut and the password dialog
                // can use it later.
                connMgr.btName = name
                connMgr.bleConnect(bleDevice)
            }

            override fun onBatchScanResults(results: List<BleDevice>?) {}

            // Unlike the other handlers, this runs without checking connecting.
            override fun onScanFailed(errorCode: Int) {
                connecting = false
                connectCountDown.cancel()
                closeLoading()
                XToastUtils.show(this@BaseBluetoothScanConnActivity, getString(R.string.prompt_ble_scan_no_result))
            }
        }, listOf(BleConfig.TARGET_SERVICE_UUID))
    }

    // The advertised name holds the serial, or the serial holds the name, ignoring case.
    private fun isSameDevice(name: String?, sn: String): Boolean =
        !name.isNullOrEmpty() && (name.contains(sn, true) || sn.contains(name, true))

    private fun onConnected() {
        connecting = false
        connectCountDown.cancel()
        closeLoading()
        val password = connMgr.btPassword
        // The password dialog is shown only when the enable flag equals 1 and a password exists;
        // otherwise success is reported directly.
        if (connMgr.btPasswordEnable == 1 && !password.isNullOrEmpty()) {
            DeviceBluetoothPswCheckDialog(this, connMgr.btName ?: "", password) { onBleConnSuccess() }.show()
        } else {
            onBleConnSuccess()
        }
    }

    override fun onDestroy() {
        // Stopping the timer and the scan before super keeps toasts and connects from firing after
        // the activity is gone.
        connectCountDown.cancel()
        bleScanner.stopScan()
        super.onDestroy()
    }
}
