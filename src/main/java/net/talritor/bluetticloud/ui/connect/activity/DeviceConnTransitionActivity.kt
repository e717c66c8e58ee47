/*
 * Finds the BLE device whose advertised name matches the serial number passed as "device_sn",
 * connects to it, and then opens DeviceConnectionActivityV2. initView shows a loading dialog and
 * starts a scan. startBluetoothScan starts a 15-second timer, and on the first matching result it
 * stops scanning and calls connectManager.bleConnect. The outcome arrives through the
 * CONNECTION_STATUS event observed in initData, which cancels the timer whatever the result. A
 * timeout or a failure clears targetBleDevice and shows the reconnect button, which asks for both
 * location permissions before it scans again.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.Manifest
import android.os.CountDownTimer
import android.os.Parcelable
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts

import com.jeremyliao.liveeventbus.LiveEventBus
import com.xiasuhuei321.loadingdialog.view.LoadingDialog

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceConnectTransitionActivityBinding
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.ConnectionMode
import net.talritor.bluetticloud.ui.connect.ConnStatus
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.toast
import net.talritor.lib_ble.BleScanner
import net.talritor.lib_ble.bean.BleDevice
import net.talritor.lib_ble.callback.BleScanCallback

class DeviceConnTransitionActivity : BaseFullActivity() {
    lateinit var binding: DeviceConnectTransitionActivityBinding

    private val bleScanner by lazy { BleScanner(applicationContext) }
    private val connectManager by lazy { ConnectManager.getInstance(applicationContext) }
    private lateinit var deviceSn: String
    /**
     * Set when a connection attempt starts and cleared on timeout or failure; it stops a second
     * bleConnect while an attempt is in progress.
     */
    private var targetBleDevice: BleDevice? = null
    private lateinit var loadingDialog: LoadingDialog

    private val bluetoothPermissionLaunch =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { resultMap ->
            val fineLocationIsGranted = resultMap[Manifest.permission.ACCESS_FINE_LOCATION] == true
            val coarseLocationIsGranted =
                resultMap[Manifest.permission.ACCESS_COARSE_LOCATION] == true
            // A key missing from an interrupted request counts as not granted.
            // Scanning starts only if both are granted.
            if (fineLocationIsGranted && coarseLocationIsGranted) {
                startBluetoothScan()
            } else {
                // On denial the dialog opened by the reconnect click is closed, so the screen is
                // not left behind a back-intercepting loader.
                loadingDialog.close()
                toast(getString(R.string.turn_on_location_permission))
            }
        }

    /**
     * Created lazily and reused, so each scan restarts the same 15000 ms timer; onTick does
     * nothing and only onFinish acts.
     */
    private val connectCountDown by lazy {
        object : CountDownTimer(15000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            /**
             * Runs only if no CONNECTION_STATUS event cancels the timer within 15 seconds; it
             * abandons the attempt and offers a reconnect.
             */
            override fun onFinish() {
                targetBleDevice = null
                bleScanner.stopScan()
                loadingDialog.close()
                toast(R.string.connection_timeout)
                binding.btnReconnect.visibility = View.VISIBLE
            }
        }
    }


    override fun initView() {
        binding = DeviceConnectTransitionActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra becomes an empty string instead of null, because deviceSn is a non-null
        // lateinit used in name matching.
        deviceSn = intent?.getStringExtra("device_sn") ?: ""
        binding.tvDeviceSn.text = deviceSn

        binding.btnReconnect.setOnClickListener {
            // Returns early when CommonUtils.isFastClicked reports true, so repeated taps do not
            // start overlapping permission requests and scans.
            if (CommonUtils.isFastClicked()) return@setOnClickListener
            // With Bluetooth off, no dialog or scan is started; only a toast is shown.
            if (!connectManager.bleManager.isBluetoothEnabled()) {
                toast(getString(R.string.turn_off_bluetooth))
                return@setOnClickListener
            }
            loadingDialog.show()
            bluetoothPermissionLaunch.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }

        // The dialog must exist before startBluetoothScan, which shows it, and before the
        // reconnect and timeout paths, which close it.
        loadingDialog = LoadingDialog(this).setLoadingText(getString(R.string.prompt_connecting))
            .setInterceptBack(true)
        loadingDialog.show()
        startBluetoothScan()
    }

    override fun initData() {
        super.initData()

        // The observer is bound to this activity's lifecycle, so events stop arriving once the
        // activity is destroyed.
        LiveEventBus.get("CONNECTION_STATUS", ConnStatus::class.java).observe(this@DeviceConnTransitionActivity) {
            connectCountDown.cancel()
            loadingDialog.close()
            // A success is acted on only in BLUETOOTH mode; a success in another mode just cancels
            // the timer and closes the dialog.
            if (it == ConnStatus.CONNECTED_SUCCESS && connectManager.getConnectionMode() == ConnectionMode.BLUETOOTH) {
                startActivity(
                    Intent(
                        this@DeviceConnTransitionActivity,
                        DeviceConnectionActivityV2::class.java
                    ).putExtra("device_bean", intent.getParcelableExtra<Parcelable>("device_bean"))
                )
                finish()
            } else if (it != ConnStatus.CONNECTED_SUCCESS) {
                targetBleDevice = null
                binding.btnReconnect.visibility = View.VISIBLE
            }
        }
    }

    private fun startBluetoothScan() {
        loadingDialog.show()
        connectCountDown.start()
        bleScanner.startScanBle(object : BleScanCallback {
            override fun onScanResult(bleDevice: BleDevice?) {
                if (bleDevice == null) return
                val name = bleDevice.device?.name ?: return
                // Matching is a case-insensitive substring test in both directions. With deviceSn
                // "AB12", the name "XAB12Y" matches by the first test and the name "AB1" matches
                // by the second.
                if (name.contains(deviceSn, true) || deviceSn.contains(name, true)) {
                    bleScanner.stopScan()
                    // This guard makes bleConnect run at most once while targetBleDevice is set,
                    // even if more matching results arrive after stopScan. The timeout or a failed
                    // connection clears it.
                    if (targetBleDevice == null) {
                        targetBleDevice = bleDevice
                        connectManager.bleConnect(bleDevice)
                    }
                }
            }

            override fun onBatchScanResults(results: List<BleDevice>?) {
            }

            override fun onScanFailed(errorCode: Int) {
            }
        })
    }

    /**
     * Stopping the timer and the scan here keeps onFinish and late scan results from touching the
     * dialog or binding after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        connectCountDown.cancel()
        bleScanner.stopScan()
    }
}
