/*
 * Base activity for screens that send Wi-Fi credentials to a device over Bluetooth. checkWifiState
 * first makes sure location and Wi-Fi are on and a network is joined. It then goes through
 * requestLocationPer to getWifiInfo, which puts the current SSID into wifiName and the popup.
 * onWifiSetup validates the entered name and password and stores them in the fields. It then
 * restarts the shared 15-second timer, and either calls wifiSetup at once over an existing
 * Bluetooth link or scans and connects first. wifiSetup reads the stored fields to build the write
 * task. If the timer is not cancelled, it stops the scan and reports failure; onDestroy cancels
 * it.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.CountDownTimer
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.ui.connect.ConnMode
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.connect.view.DeviceWifiSettingPopup
import net.talritor.bluetticloud.ui.device.activity.DeviceBluetoothScanActivity
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.CustomToastPopup
import net.talritor.lib_base.utils.AppManager
import net.talritor.lib_base.utils.SystemUtils
import net.talritor.lib_ble.bean.BleDevice
import net.talritor.lib_ble.callback.BleScanCallback

/**
 * 设备Wi-Fi配网页面基类：校验Wi-Fi名称密码，蓝牙连接设备后写入配网寄存器（V1：5017，V2：12002）
 */
abstract class BaseWifiSettingActivity : BaseConnActivity() {
    /**
     * Looked up from the application context on first use and shared by getWifiInfo and
     * checkWifiState.
     */
    private val wifiManager by lazy { applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager }

    //是否绑定设备后进入
    val isBind: Boolean by lazy { intent.getBooleanExtra("isBind", false) }
    /**
     * onWifiSetup resets this to false at the start of every attempt; nothing in this class sets
     * it to true.
     */
    var setupSuccess = false
    /**
     * Filled from the joined network by getWifiInfo, then overwritten by onWifiSetup with the
     * entered name; wifiSetup writes nothing while it is null.
     */
    var wifiName: String? = null
    /**
     * Stored by onWifiSetup only after every check passes; wifiSetup sends an empty string when it
     * is null.
     */
    private var wifiPassword: String? = null
    /**
     * Stored together with the password so wifiSetup passes the same flag that the length check
     * used.
     */
    private var wifiPsw64LenEnable = false
    /**
     * closeWifiSettingPopup only drops this reference, after which isShowWifiSettingPopup reports
     * false and getWifiInfo no longer updates a popup.
     */
    private var wifiSettingPopup: DeviceWifiSettingPopup? = null

    val isShowWifiSettingPopup: Boolean get() = wifiSettingPopup?.isShowing == true

    fun closeWifiSettingPopup() {
        wifiSettingPopup = null
    }

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the activity starts. A partial grant, such as coarse only, counts as a refusal because every
     * entry must be true.
     */
    private val requestLocationPermissionLaunch = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.values.all { it }) {
            getWifiInfo()
        } else {
            XToastUtils.show(this, getString(R.string.turn_on_location_permission))
        }
    }

    /**
     * Both location permissions are requested together when either one is missing; otherwise the
     * SSID is read at once.
     */
    fun requestLocationPer() {
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            || checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            requestLocationPermissionLaunch.launch(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            )
        } else {
            getWifiInfo()
        }
    }

    /**
     * When connectionInfo is null the method returns and keeps any earlier wifiName. Example: the
     * value "\"Home\"" gives Home, while an unquoted value is kept as it is.
     */
    open fun getWifiInfo() {
        val ssid = wifiManager.connectionInfo?.ssid ?: return
        // A quoted SSID loses its quotes; the "<unknown ssid>" placeholder gives no name.
        wifiName = if (ssid.startsWith("\"")) ssid.substring(1, ssid.length - 1)
        else if (ssid != "<unknown ssid>") ssid else null
        // The popup is updated only when a name was found.
        wifiName?.let { wifiSettingPopup?.updateWifiName(it) }
    }

    /**
     * Location services and Wi-Fi must be on and joined; each failed check offers its settings screen.
     */
    fun checkWifiState(): Boolean {
        // The checks run in order and only the first failure is reported; with location and Wi-Fi
        // both off, only the location dialog appears.
        val action = when {
            !SystemUtils.isLocationEnabled(this) -> Settings.ACTION_LOCATION_SOURCE_SETTINGS to R.string.prompt_open_location_setting
            !wifiManager.isWifiEnabled -> Settings.ACTION_WIFI_SETTINGS to R.string.prompt_wifi_setting_1
            // Only the DISCONNECTED supplicant state counts as not joined; any other state passes
            // this check.
            wifiManager.connectionInfo?.supplicantState == SupplicantState.DISCONNECTED -> Settings.ACTION_WIFI_SETTINGS to R.string.prompt_wifi_setting_2
            else -> null
        }
        if (action != null) {
            // The dialog's button only opens the matching settings screen. The method has already
            // returned false and does not check again when the user comes back.
            ShowDialogUtils.showCommonDialog(
                context = this,
                title = getString(action.second),
                cancelable = false,
                cancelOnOutside = false
            ) { startActivity(Intent(action.first)) }
            return false
        }
        // On success it also starts the permission request and SSID read, which may finish later,
        // after the permission dialog.
        requestLocationPer()
        return true
    }

    /**
     * A single lazy timer serves every attempt: 15 seconds with ignored ticks. In this class only
     * onWifiSetup restarts it and onDestroy cancels it.
     */
    val wifiSetupConnectCountDown: CountDownTimer by lazy {
        object : CountDownTimer(15 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                bleScanner.stopScan()
                loadingDialog.close()
                ShowDialogUtils.showCommonDialog(
                    context = this@BaseWifiSettingActivity,
                    message = getString(R.string.device_wifi_setup_failed_tips1),
                    title = getString(R.string.device_setup_failed),
                    cancelable = false
                ) {}
            }
        }
    }

    /**
     * The timer is cancelled before the activity is torn down so that onFinish cannot show its
     * dialog afterwards.
     */
    override fun onDestroy() {
        wifiSetupConnectCountDown.cancel()
        super.onDestroy()
    }

    /**
     * Checks the name and password, then writes them over Bluetooth (scanning and connecting first
     * when the device is not linked; wifiSetup then follows CONNECTED_SUCCESS).
     */
    fun onWifiSetup(deviceSn: String, wifiName: String, wifiPsw: String, wifiPsw64LenEnable: Boolean = false, wifiNoPasswordEnable: Boolean = false) {
        // Each check below shows its message and returns before the loading dialog or the timer
        // starts, so a rejected input leaves the stored credentials unchanged.
        setupSuccess = false
        // Matches strings made only of ASCII characters; it is applied to one character at a time
        // below.
        val asciiPattern = Regex("^\\p{ASCII}*$")
        // The limit counts UTF-16 chars, so a 31-character name is rejected.
        if (wifiName.length > 30) {
            XToastUtils.show(this, getString(R.string.device_wifi_setting_tips3))
            return
        }
        // Every non-ASCII character is collected and shown space-separated; for "Café" the dialog
        // lists "é".
        val nameChars = wifiName.filterNot { it.toString().matches(asciiPattern) }
        if (nameChars.isNotEmpty()) {
            ShowDialogUtils.showCommonDialog(context = this, title = getString(R.string.device_wifi_setting_tips5, nameChars.toList().joinToString(" ")), cancelable = false) {}
            return
        }
        // An empty password passes only when wifiNoPasswordEnable is set.
        if (!wifiNoPasswordEnable && wifiPsw.isEmpty()) {
            XToastUtils.show(this, getString(R.string.device_wifi_password_require_tips))
            return
        }
        // Example: without the 64-length flag a 40-character password is rejected with limit 30,
        // and a 12-character one passes. An empty password skips the length check.
        val maxPswLen = if (wifiPsw64LenEnable) 64 else 30
        if (wifiPsw.isNotEmpty() && (wifiPsw.length < 8 || wifiPsw.length > maxPswLen)) {
            XToastUtils.show(this, getString(R.string.device_wifi_setting_tips4, maxPswLen))
            return
        }
        val pswChars = wifiPsw.filterNot { it.toString().matches(asciiPattern) }
        if (pswChars.isNotEmpty()) {
            ShowDialogUtils.showCommonDialog(context = this, title = getString(R.string.device_wifi_setting_tips6, pswChars.toList().joinToString(" ")), cancelable = false) {}
            return
        }
        // Bluetooth must be on for both the direct write and the scan path.
        if (!connMgr.bleManager.isBluetoothEnabled()) {
            XToastUtils.show(this, getString(R.string.turn_off_bluetooth))
            return
        }
        // The credentials are stored before any scan so that wifiSetup can read them once a
        // connection comes up.
        loadingDialog.show()
        this.wifiName = wifiName
        wifiPassword = wifiPsw
        this.wifiPsw64LenEnable = wifiPsw64LenEnable
        // Cancelling before starting gives a repeated attempt the full 15 seconds again.
        wifiSetupConnectCountDown.cancel()
        wifiSetupConnectCountDown.start()
        // An existing Bluetooth link is reused without scanning.
        if (connMgr.connMode == ConnMode.BLUETOOTH && connMgr.isBluetoothConnected) {
            wifiSetup()
            return
        }
        // The first device whose advertised name and deviceSn contain one another, ignoring case,
        // is connected. Example: the name "AC2002235000001" matches the serial "2235000001". Scan
        // failures are ignored here, so the timer ends the attempt.
        bleScanner.startScanBle(object : BleScanCallback {
            override fun onScanResult(bleDevice: BleDevice?) {
                val name = bleDevice?.device?.name ?: return
                if (name.contains(deviceSn, true) || deviceSn.contains(name, true)) {
                    bleScanner.stopScan()
                    connMgr.btName = name
                    connMgr.bleConnect(bleDevice)
                }
            }

            override fun onBatchScanResults(results: List<BleDevice>?) {}

            override fun onScanFailed(errorCode: Int) {}
        })
    }

    /**
     * Writes the Wi-Fi name and password one second later.
     */
    fun wifiSetup() {
        // Nothing is written when no Wi-Fi name is known.
        val name = wifiName ?: return
        lifecycleScope.launch {
            delay(1000)
            // Protocol versions at or above VER_2000 use task 12002, older ones 5017. The last
            // task argument is 1 unless the device is second-generation IoT, and 0 for it.
            val taskCode = if (connMgr.protocolVer >= ProtocolVer.VER_2000.value) 12002 else 5017
            connMgr.addTaskItem(
                ProtocolParse.buildWifiSettingTask(taskCode, name, wifiPassword ?: "", wifiPsw64LenEnable, if (!connMgr.is2GenerationIoT()) 1 else 0),
                true
            )
        }
    }

    /**
     * The popup appears at the given vertical offset. Its callback closes
     * DeviceBluetoothScanActivity if that screen is still in the stack.
     */
    fun showWifiSettingSuccessDialog(offsetY: Int) {
        CustomToastPopup(
            this,
            getString(R.string.prompt_network_settings_success_simple),
            getString(R.string.device_network_settings_success_tips2)
        ) {
            if (AppManager.getInstance().isActivityExist(DeviceBluetoothScanActivity::class.java)) {
                AppManager.getInstance().finishActivity(DeviceBluetoothScanActivity::class.java)
            }
        }.show(offsetY = offsetY)
    }
}
