/*
 * Scans for nearby Bluetooth LE devices, lists them, connects to the one the user taps and opens
 * DeviceConnectSuccessActivity once the connection succeeds. initView builds the views and
 * adapter. initData then subscribes to Bluetooth-state and connection-status events and, if
 * Bluetooth is on, checks location permissions before the first scan. Two 10-second
 * CountDownTimers bound the work: scanTimer ends a scan and reports an empty result, and
 * connectTimer abandons a pending connect and rescans. bleList is the adapter's own data, so each
 * change to it is followed by a notify call.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.CountDownTimer
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xiasuhuei321.loadingdialog.view.LoadingDialog
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.BleScanActivityBinding
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.ConnectionMode
import net.talritor.bluetticloud.ui.connect.ConnStatus
import net.talritor.bluetticloud.utils.BleLiveData
import net.talritor.bluetticloud.widget.RecyclerViewDecoration
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.utils.AppManager
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.SystemUtils
import net.talritor.lib_base.utils.toast
import net.talritor.lib_ble.BleScanner
import net.talritor.lib_ble.bean.BleDevice
import net.talritor.lib_ble.callback.BleScanCallback

class BleScanActivity : BaseFullActivity() {

    companion object {
        const val TAG = "BleScanActivity"
    }

    private lateinit var binding: BleScanActivityBinding
    /**
     * The same list instance is handed to BleScanAdapter and changed in place, so the adapter sees
     * every edit; it is cleared at each scan start and when Bluetooth status 10 arrives.
     */
    val bleList by lazy { mutableListOf<BleDevice>() }
    private var isGuest = false
    private val bleScanner by lazy { BleScanner(applicationContext) }
    private val connectManager by lazy { ConnectManager.getInstance(applicationContext) }
    private lateinit var loadingDialog: LoadingDialog
    private fun isBluetoothEnabled(): Boolean {
        return connectManager.bleManager.isBluetoothEnabled
    }

    /**
     * Ticks are ignored and only onFinish acts, 10 s after start: it stops the scan and hides the
     * spinner, and only if no device was found does it toast and switch to the error message, so
     * any devices already found stay listed.
     */
    private val scanTimer by lazy {
        object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                stopScan()
                binding.loading.visibility = View.GONE
                if (bleList.size == 0) {
                    toast(R.string.prompt_ble_scan_no_result)
                    scanError(getString(R.string.prompt_ble_scan_no_result))
                }
            }
        }
    }

    /**
     * Started by startConnect; if no success event cancels it within 10 s, it closes the dialog,
     * toasts a timeout and calls startBleScan, which clears the list and scans again.
     */
    private val connectTimer by lazy {
        object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                loadingDialog.close()
                toast(R.string.connection_timeout)
                startBleScan()
            }
        }
    }
    private lateinit var mScanResultAdapter: BleScanAdapter

    override fun initView() {
        binding = BleScanActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The title bar's right view acts as a rescan button; it is ignored while a scan runs or
        // Bluetooth is off, so a second press cannot restart scanTimer mid-scan.
        binding.titleBar.rightView.setOnClickListener {
            if (bleScanner.mScanning) {
                return@setOnClickListener
            }
            if (!connectManager.bleManager.isBluetoothEnabled) {
                return@setOnClickListener
            }
            startBleScan()
        }
        // The "isGuest" extra defaults to false; it toggles the guest texts here and is forwarded
        // to DeviceConnectSuccessActivity.
        isGuest = intent.getBooleanExtra("isGuest",false)
        binding.tvWelcome.visibility = if (isGuest)View.VISIBLE  else View.GONE
        binding.tvTipsGuest.visibility = if (isGuest)View.VISIBLE  else View.GONE
        //设置间距
        binding.rvBleScanResult.addItemDecoration(RecyclerViewDecoration(this, 0))
        //输入的数据源
        mScanResultAdapter = BleScanAdapter(R.layout.ble_scan_item, bleList)
        // Taps within CommonUtils.isFastClicked's window are dropped. A tap on the device already
        // connected (same address) goes straight to the next screen without reconnecting;
        // otherwise the scan is stopped before the connect attempt begins.
        mScanResultAdapter.setOnItemClickListener { adapter, _, i ->
            if (CommonUtils.isFastClicked()) {
                return@setOnItemClickListener
            }
            val bleDevice = adapter.getItem(i) as BleDevice
            if (connectManager.isBluetoothConnected
                && connectManager.connectedBleDevice?.device?.address == bleDevice.device.address
            ) {
                startDeviceConnectionActivity()
                return@setOnItemClickListener
            }
            stopScan()
            startConnect(bleDevice)
        }
        binding.rvBleScanResult.adapter = mScanResultAdapter

        // Created once and reused: startConnect shows it, and success, timeout or Bluetooth status
        // 13 close it.
        loadingDialog = LoadingDialog(this)
            .setLoadingText(getString(R.string.prompt_loading))
            .setInterceptBack(false)

    }

    override fun initData() {
        // Status 12 starts a scan, 13 stops scanning and abandons any pending connect, 10 shows
        // the Bluetooth-off message and empties the list; any other value is ignored.
        BleLiveData.getInstance(this).observe(this, {
            if (it == 12) {
                startBleScan()
            } else if (it == 13) {
                stopScan()
                connectTimer.cancel()
                loadingDialog.close()
            } else if (it == 10) {
                scanError(getString(R.string.turn_off_bluetooth))
                bleList.clear()
                mScanResultAdapter.notifyDataSetChanged()
            }
        })

        // Reacts only to CONNECTED_SUCCESS while this activity class is the current one and a
        // connected device exists, so events delivered while another screen is in front do not
        // navigate from here.
        LiveEventBus.get("CONNECTION_STATUS", ConnStatus::class.java)
                .observe(this, { status ->
                    if (status == ConnStatus.CONNECTED_SUCCESS && connectManager.connectedBleDevice != null && AppManager.getInstance().currentActivityClass() == javaClass) {
                        onConnectionSuccess()
                    }
                })
        // With Bluetooth off no permission request is made; a scan starts later through status 12
        // or onRestart.
        if (!isBluetoothEnabled()) {
            scanError(getString(R.string.turn_off_bluetooth))
            return
        }
        requestPermission()

    }

    /**
     * Both fine and coarse location must be granted; if either is missing, both are requested
     * together and the scan starts only when both come back granted, otherwise a toast is shown.
     */
    private fun requestPermission() {
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            &&
            checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            startBleScan()
        } else {
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { result ->
                val fineLocationGranted = result[Manifest.permission.ACCESS_FINE_LOCATION] == true
                val coarseLocationGranted = result[Manifest.permission.ACCESS_COARSE_LOCATION] == true
                if (fineLocationGranted && coarseLocationGranted) {
                    startBleScan()
                } else {
                    toast(getString(R.string.turn_on_location_permission))
                }
            }.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        }
    }

    /**
     * Replaces the spinner and list with the message text; used for Bluetooth being off and for a
     * scan that found nothing.
     */
    fun scanError(msg: String) {
        binding.loading.visibility = View.GONE
        binding.rvBleScanResult.visibility = View.GONE
        binding.msgBluetoothOff.visibility = View.VISIBLE
        binding.msgBluetoothOff.text = msg
    }

    /**
     * The timer is always cancelled, but the scanner is only told to stop while Bluetooth is
     * enabled.
     */
    fun stopScan() {
        scanTimer.cancel()
        if (isBluetoothEnabled()) {
            bleScanner.stopScan()
        }
    }

    /**
     * Checks run in order, location services then Bluetooth; either failing returns before
     * scanTimer starts, so no timeout fires for a scan that never began.
     */
    fun startBleScan() {
        //判断系统定位功能是否打开
        if (!SystemUtils.isLocationEnabled(this)) {
            ShowDialogUtils.showCommonDialog(
                this,
                getString(R.string.prompt_open_location_setting),
                positiveMethod = {
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            )
            return
        }
        Log.e(TAG, "startBleScan: ${isBluetoothEnabled()}")
        if (!isBluetoothEnabled()) {
            scanError(getString(R.string.turn_off_bluetooth))
            return
        }

        binding.loading.visibility = View.VISIBLE
        binding.rvBleScanResult.visibility = View.VISIBLE
        binding.msgBluetoothOff.visibility = View.GONE
        scanTimer.start()
        /**重置列表*/
        bleList.clear()
        mScanResultAdapter.notifyDataSetChanged()
        // If a connection is up and this screen is in front, it is dropped so the new scan starts
        // with no device connected.
        if (connectManager.isConnected && AppManager.getInstance().currentActivityClass() == javaClass) {
            connectManager.bleManager.disConnection()
        }
        // Results are de-duplicated by MAC address. With list [A, B], a repeat for B replaces
        // bleList[1] and refreshes only row 1; a result for C gives [A, B, C] and a full refresh.
        bleScanner.startScanBle(object : BleScanCallback {
            override fun onScanResult(bleDevice: BleDevice?) {
                if (bleDevice != null) {
                    var flag = false
                    for (i in 0 until bleList.size) {
                        if (bleList[i].device.address == bleDevice.device.address) {
                            flag = true
                            bleList[i] = bleDevice
                            mScanResultAdapter.notifyItemChanged(i)
                            break
                        }
                    }
                    if (flag == false) {
                        bleList.add(bleDevice)
                        mScanResultAdapter.notifyDataSetChanged()
                    }
                }
            }

            // Failures are only logged; scanTimer still runs and hides the spinner after 10 s.
            override fun onScanFailed(errorCode: Int) {
                Log.d(TAG, "onScanFailed: $errorCode")
            }

            override fun onBatchScanResults(results: List<BleDevice>?) {
            }
        })
    }

    /**
     * 开始链接
     * @param bleDevice BleDevice
     */
    private fun startConnect(bleDevice: BleDevice) {
        // The timer starts before bleConnect so the timeout covers the whole attempt; success is
        // reported through the CONNECTION_STATUS event, not a return value.
        binding.loading.visibility = View.GONE
        loadingDialog.show()
        connectTimer.start()
        connectManager.bleConnect(bleDevice)
    }

    /**
     * 连接成功时
     */
    private fun onConnectionSuccess() {
        /**连接成功时停止定时器*/
        scanTimer.cancel()
        // Cancelling connectTimer here keeps it from later toasting a timeout and rescanning after
        // a successful connection.
        connectTimer.cancel()
        loadingDialog.close()
        // Rows whose address matches the connected device are flagged so the adapter draws them in
        // colorPrimary.
        for (i in 0 until bleList.size) {
            if (bleList[i].device.address == connectManager.connectedBleDevice?.device?.address) {
                bleList[i].isConnected = true
                mScanResultAdapter.notifyItemChanged(i)
            }
        }
        startDeviceConnectionActivity()
    }

    private fun startDeviceConnectionActivity() {
        // The connection mode is set to BLUETOOTH before the next screen opens, on both the
        // fresh-connect and already-connected paths.
        connectManager.setConnectionMode(ConnectionMode.BLUETOOTH)
        val intent = Intent(this, DeviceConnectSuccessActivity::class.java).putExtra("isGuest",isGuest)
        startActivity(intent)
    }

    /**
     * On returning to this screen a new scan starts unless one is running; with Bluetooth off the
     * message is shown instead.
     */
    override fun onRestart() {
        super.onRestart()
        if (!connectManager.bleManager.isBluetoothEnabled) {
            scanError(getString(R.string.turn_off_bluetooth))
            return
        }
        if (!bleScanner.mScanning) {
            startBleScan()
        }
    }

    override fun onStop() {
        super.onStop()
        // Timers are cancelled regardless, so their onFinish cannot fire while the screen is
        // hidden; the scanner is stopped only if it is scanning.
        scanTimer.cancel()
        connectTimer.cancel()
        if (bleScanner.mScanning) {
            stopScan()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        stopScan()
        scanTimer.cancel()
        connectTimer.cancel()
        // Unlike onStop, destruction also drops the BLE connection.
        connectManager.bleManager.disConnection()
    }

    /**
     * Binds one BleDevice per row: the name falls back to "UNKNOW NAME" when null, connected
     * devices use colorPrimary text, and the MAC address is shown below.
     */
    class BleScanAdapter (layoutResId: Int, data: MutableList<BleDevice>) :
        BaseQuickAdapter<BleDevice, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: BleDevice) {
            holder.getView<TextView>(R.id.device_name).text = item.device.name ?: "UNKNOW NAME"
            holder.getView<TextView>(R.id.device_name).setTextColor(if (item.isConnected) holder.itemView.context.getColor(
                R.color.colorPrimary
            ) else holder.itemView.context.getColor(R.color.commonTextColor))
            holder.getView<TextView>(R.id.device_mac).text = item.device.address
        }
    }
}
