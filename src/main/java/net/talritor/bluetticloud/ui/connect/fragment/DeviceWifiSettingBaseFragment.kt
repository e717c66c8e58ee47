/*
 * Checks a Wi-Fi name and password typed for a device, then sends them to the device over
 * Bluetooth Low Energy. onWifiSetup checks the input and stores the values in fields. If Bluetooth
 * is already connected, it starts the countdown and wifiSetup queues the settings task on connMgr.
 * Otherwise startBluetoothScan looks for a device whose name matches the serial and connects to
 * it. Location permission results lead to getWifiInfo, which fills wifiName from the phone's
 * current SSID. The class shares loadingDialog, connMgr and bleScanner with its base class, and
 * subclasses use setupSuccess and showWifiSettingSuccessDialog.
 */
package net.talritor.bluetticloud.ui.connect.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Build
import android.os.CountDownTimer
import android.provider.Settings
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.ui.connect.ConnMode
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.device.activity.DeviceBindConfigurationActivity
import net.talritor.bluetticloud.ui.device.activity.DeviceBluetoothScanActivity
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.CustomToastPopup
import net.talritor.lib_base.utils.AppManager
import net.talritor.lib_base.utils.SystemUtils
import net.talritor.lib_ble.bean.BleDevice
import net.talritor.lib_ble.callback.BleScanCallback

abstract class DeviceWifiSettingBaseFragment : DeviceConnBaseFragment() {

    /**
     * Lazy, so requireContext runs only on first use, after the fragment is attached; the
     * application context is used to get the service.
     */
    private val wifiManager by lazy {
        (requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager)
    }

    /**
     * onWifiSetup resets this to false on each attempt.
     */
    protected var setupSuccess = false
    /**
     * Written by getWifiInfo (null when the SSID is unknown) and by onWifiSetup once all checks
     * pass; wifiSetup reads it.
     */
    var wifiName: String? = null
    /**
     * Held for wifiSetup, where null is sent as an empty password.
     */
    private var wifiPassword: String? = null
    var wifiPsw64LenEnable = false
    /**
     * Set to true for a 5 GHz link and never reset in this class.
     */
    private var is5G = false

    /**
     * Requests both location permissions if either is missing; the result goes to
     * requestLocationPermissionLaunch. If both are already granted, nothing happens and
     * getWifiInfo is not called here.
     */
    fun requestLocationPer() {
        val isFineGranted = requireActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        val isCoarseGranted = requireActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
        if (isFineGranted != PackageManager.PERMISSION_GRANTED
            || isCoarseGranted != PackageManager.PERMISSION_GRANTED
        ) {
            requestLocationPermissionLaunch.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }

    /**
     * Registered in a property initializer so it exists before the fragment starts, which the
     * Activity Result API requires.
     */
    private val requestLocationPermissionLaunch = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        // Handle permission requests results
        val isFineGranted = permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true
        val isCoarseGranted =
            permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true
        if (isFineGranted && isCoarseGranted) {
            getWifiInfo()
        } else {
            XToastUtils.show(
                requireActivity(),
                getString(R.string.turn_on_location_permission)
            )
        }
    }

    /**
     * Only reports a denial; onWifiSetup is not retried, so the user has to start setup again
     * after granting.
     */
    val requestBluetoothPermLaunch = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val isScanGranted = permissions[Manifest.permission.BLUETOOTH_SCAN] == true
        val isConnectGranted = permissions[Manifest.permission.BLUETOOTH_CONNECT] == true
        if (!isScanGranted || !isConnectGranted) {
            XToastUtils.show(requireActivity(), getString(R.string.permission_bluetooth_tips2))
        }
    }

    /**
     * The checks run in order, and the first failure shows its message and returns before any
     * state is stored.
     */
    fun onWifiSetup(deviceSn: String, wifiName: String, wifiPsw: String, wifiPsw64LenEnable: Boolean = false, wifiNoPasswordEnable: Boolean = false) {
        requestLocationPer()
        setupSuccess = false

        //名称最长30个字符
        if (wifiName.length > 30) {
            XToastUtils.show(requireActivity(), getString(R.string.device_wifi_setting_tips3))
            return
        }

        //wifi名称不支持Unicode，如表情符号
        val asciiPattern = Regex("^\\p{ASCII}*$")
        val unSupportChar = mutableListOf<String>()
        if (wifiName.isNotEmpty()) {
            wifiName.forEach { char ->
                if (!char.toString().matches(asciiPattern)) {
                    unSupportChar.add("$char")
                }
            }
        }
        if (unSupportChar.isNotEmpty()) {
            ShowDialogUtils.showCommonDialog(
                context = requireContext(),
                title = getString(R.string.device_wifi_setting_tips5, unSupportChar.joinToString(" ") { it }),
                cancelable = false
            ) {}
            return
        }
        // An empty password is accepted only when wifiNoPasswordEnable is true.
        if (!wifiNoPasswordEnable && wifiPsw.isEmpty()) {
            XToastUtils.show(requireActivity(), getString(R.string.device_wifi_password_require_tips))
            return
        }
        //密码8个字符到最大长度
        val maxPswLen = if (wifiPsw64LenEnable) 64 else 30
        if (wifiPsw.isNotEmpty()) {
            if (wifiPsw.length < 8 || wifiPsw.length > maxPswLen) {
                XToastUtils.show(
                    requireActivity(),
                    getString(R.string.device_wifi_setting_tips4, maxPswLen)
                )
                return
            }
        }

        val unSupportPswChar = mutableListOf<String>()
        if (wifiPsw.isNotEmpty()) {
            wifiPsw.forEach { char ->
                if (!char.toString().matches(asciiPattern)) {
                    unSupportPswChar.add("$char")
                }
            }
        }
        if (unSupportPswChar.isNotEmpty()) {
            ShowDialogUtils.showCommonDialog(
                context = requireContext(),
                title = getString(R.string.device_wifi_setting_tips6, unSupportPswChar.joinToString(" ") { it }),
                cancelable = false
            ) {}
            return
        }

        if (!connMgr.bleManager.isBluetoothEnabled()) {
            XToastUtils.show(requireActivity(), getString(R.string.turn_off_bluetooth))
            return
        }

        // The fields are written only after every check passes, so a rejected attempt keeps the
        // earlier values.
        loadingDialog.show()
        this.wifiName = wifiName
        wifiPassword = wifiPsw
        this.wifiPsw64LenEnable = wifiPsw64LenEnable

        //判断蓝牙是否已经连接
        if (connMgr.connMode == ConnMode.BLUETOOTH && connMgr.isBluetoothConnected()) {
            wifiSetupConnectCountDown.start()
            wifiSetup()
            return
        }
        //配置wifi之前需要连接蓝牙
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val permissionStatus = requireContext().checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN)
            val permissionStatus2 = requireContext().checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT)
            if (permissionStatus != PackageManager.PERMISSION_GRANTED || permissionStatus2 != PackageManager.PERMISSION_GRANTED) {
                loadingDialog.dismiss()
                requestBluetoothPermLaunch.launch(
                    arrayOf(
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT
                    )
                )
                return
            }
        }
        // This path does not start the countdown itself.
        startBluetoothScan(deviceSn)
    }

    open fun getWifiInfo() {
        val wifiInfo = wifiManager.connectionInfo
        val frequency = wifiInfo.frequency
        // A frequency from 5160 to 5865 MHz counts as 5 GHz.
        if (frequency in 5160 until 5866) {
            is5G = true
        }
        Log.e("TAG", "getWifiInfo: wifiInfo.ssid == ${wifiInfo.ssid},  bssid == ${wifiInfo.bssid}")
        // WifiManager returns an SSID in quotes when it decodes as text, so the first and last
        // chars are dropped. For example, "\"Home\"" becomes Home, and the placeholder "<unknown
        // ssid>" becomes null.
        val ssidString = if (wifiInfo.ssid.startsWith("\"")) {
            wifiInfo.ssid.substring(1, wifiInfo.ssid.length - 1)
        } else {
            if (!wifiInfo.ssid.equals("<unknown ssid>", ignoreCase = false)) {
                wifiInfo.ssid
            } else {
                null
            }
        }
        wifiName = ssidString
    }

    /**
     * Returns false at the first failing condition: location services off, Wi-Fi off, or
     * supplicant disconnected. Each case shows a dialog whose action opens the matching system
     * settings page. If all pass, it asks for location permission and returns true.
     */
    fun checkWifiState(): Boolean {
        val isOpenLocation = SystemUtils.isLocationEnabled(requireContext())
        if (!isOpenLocation) {
            ShowDialogUtils.showCommonDialog(
                context = requireContext(),
                title = getString(R.string.prompt_open_location_setting),
                cancelable = false,
                cancelOnOutside = false
            ) {
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            return false
        }
        if (!wifiManager.isWifiEnabled) {
            ShowDialogUtils.showCommonDialog(
                context = requireContext(),
                title = getString(R.string.prompt_wifi_setting_1),
                cancelable = false,
                cancelOnOutside = false
            ) {
                    startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                }
            return false
        }
        val wifiInfo = wifiManager.connectionInfo
        // A null connection info passes this check.
        if (wifiInfo?.supplicantState == SupplicantState.DISCONNECTED) {
            ShowDialogUtils.showCommonDialog(
                context = requireContext(),
                title = getString(R.string.prompt_wifi_setting_2),
                cancelable = false,
                cancelOnOutside = false
            ) {
                    startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                }
            return false
        }

        requestLocationPer()
        return true
    }


    /**
     * Runs 15000 ms with unused 1000 ms ticks. Lazy creation gives one instance that start() can
     * restart. When it finishes, it closes the loading dialog and shows the failure dialog.
     */
    val wifiSetupConnectCountDown: CountDownTimer by lazy {
        object : CountDownTimer(15 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                loadingDialog.close()
                ShowDialogUtils.showCommonDialog(
                    context = requireContext(),
                    message = getString(R.string.device_wifi_setup_failed_tips1),
                    title = getString(R.string.device_setup_failed),
                    cancelable = false
                ) {
                }
            }

        }
    }

    @SuppressLint("MissingPermission")
    fun startBluetoothScan(deviceSn: String) {
        loadingDialog.show()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val scanPermission = requireActivity().checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN)
            val connectPermission = requireActivity().checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT)
            if (scanPermission != PackageManager.PERMISSION_GRANTED || connectPermission != PackageManager.PERMISSION_GRANTED) return
        }
        bleScanner.startScanBle(object : BleScanCallback {
            override fun onScanResult(bleDevice: BleDevice?) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val scanPermission = requireActivity().checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN)
                    val connectPermission = requireActivity().checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT)
                    if (scanPermission != PackageManager.PERMISSION_GRANTED || connectPermission != PackageManager.PERMISSION_GRANTED) return
                }

                val bluetoothName = bleDevice?.device?.name
                // Devices that advertise no name are skipped.
                if (bluetoothName == null) return
                if (bluetoothName.contains(deviceSn, true) || deviceSn.contains(bluetoothName, true)) {
                    // The scan is stopped before connecting so that later results do not start a
                    // second connection.
                    bleScanner.stopScan()
                    connMgr.btName = bluetoothName
                    connMgr.bleConnect(bleDevice!!)
                }
            }

            override fun onBatchScanResults(results: List<BleDevice>?) {

            }

            // A scan failure ends the same way as the timeout: loading closed and the failure
            // dialog shown.
            override fun onScanFailed(errorCode: Int) {
                loadingDialog.close()
                ShowDialogUtils.showCommonDialog(
                    context = requireContext(),
                    message = getString(R.string.device_wifi_setup_failed_tips1),
                    title = getString(R.string.device_setup_failed),
                    cancelable = false
                ) {
                }
            }
        })
    }

    /**
     * Waits 1 second on the IO dispatcher, then builds the task. The task code is 12002 when
     * protocolVer is at least VER_2000, otherwise 5017. The last argument is 1 unless the device
     * is second-generation IoT, which gets 0.
     */
    private fun wifiSetup() {
        CoroutineScope(Dispatchers.IO).launch {
            delay(1000)
            val taskCode =
                if (connMgr.protocolVer >= ProtocolVer.VER_2000.value) 12002 else 5017
            // A local copy lets the null check smart-cast and keeps the name fixed while the task
            // is built.
            val wifiName = wifiName
            if (wifiName != null) {
                val wifiPsw = wifiPassword ?: ""
                ProtocolParse.buildWifiSettingTask(
                    taskCode,
                    wifiName,
                    wifiPsw,
                    wifiPsw64LenEnable,
                    if (!connMgr.is2GenerationIoT()) 1 else 0
                ).let { taskMsg ->
                    connMgr.addTaskItem(taskMsg, true)
                }
            }
            // Cancels the scope created for this one launch once the task is queued.
            cancel()
        }
    }

    /**
     * Shows the success popup at the given vertical offset. Its callback closes
     * DeviceBluetoothScanActivity if it is still alive, and finishes this activity when
     * DeviceBindConfigurationActivity is the current one.
     */
    protected fun showWifiSettingSuccessDialog(offsetY: Int) {
        CustomToastPopup(
            requireActivity(),
            getString(R.string.prompt_network_settings_success_simple),
            getString(R.string.device_network_settings_success_tips2)
        ) {
            if (AppManager.getInstance()
                    .isActivityExist(DeviceBluetoothScanActivity::class.java)
            ) {
                AppManager.getInstance()
                    .finishActivity(DeviceBluetoothScanActivity::class.java)
            }
            if (AppManager.getInstance().currentActivityClass() == DeviceBindConfigurationActivity::class.java) {
                requireActivity().finish()
            }
        }.show(offsetY = offsetY)
    }
}
