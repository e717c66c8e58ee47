/*
 * Runs a time-limited BLE scan. Construction resolves the adapter and scanner, starts a background
 * HandlerThread, and builds one ScanCallback and one set of low-latency ScanSettings. startScanBle
 * posts startScan to that thread with service-UUID filters and schedules stopScan after the given
 * time. Results are wrapped as BleDevice and delivered to the registered BleScanCallback on the
 * main looper. The mScanning flag keeps repeated starts from launching a second scan, and
 * onDestroy quits the background looper, so it must be the last call.
 */
package net.talritor.lib_ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.ParcelUuid
import android.util.Log

import net.talritor.lib_ble.bean.BleDevice
import net.talritor.lib_ble.callback.BleScanCallback

class BleScanner(val context: Context) {
    private val mBluetoothAdapter: BluetoothAdapter
    private var mBleScanner: BluetoothLeScanner?
    private lateinit var mHandler: Handler
    private lateinit var mMainHandler: Handler
    private lateinit var mScanSettings: ScanSettings
    /**
     * This flag is true from startScanBle until stopScan. It is public and writable, and it
     * decides whether start and stop act.
     */
    var mScanning: Boolean
    private lateinit var mScanCallback: ScanCallback
    /**
     * The receiver for scan events is set by each startScanBle call, even one that returns early,
     * and is never cleared.
     */
    private var bleScanCallback: BleScanCallback? = null

    init {
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE)
                as BluetoothManager
        mBluetoothAdapter = manager.adapter
        // On Android this scanner is null while Bluetooth is off, so startScanBle repeats the
        // lookup.
        mBleScanner = mBluetoothAdapter.bluetoothLeScanner
        mScanning = false
        initHandler(context)
        initBluetoothCallBack()
        // The adapter must be assigned before this call, because the settings read its
        // offload-batching support.
        initScanSettings()
    }

    private fun initHandler(context: Context) {

        // mHandler.post是将任务调度到子线程
        val thread = HandlerThread("ScanThread")
        thread.start()
        mHandler = Handler(thread.looper)
        // 将回调调度到ui线程
        mMainHandler = Handler(context.mainLooper)
    }

    // 设置scan回调
    private fun initBluetoothCallBack() {
        mScanCallback = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult?) {
                super.onScanResult(callbackType, result)
                // Results are moved onto the main looper so that BleScanCallback runs on the UI
                // thread. A null result is dropped there.
                mMainHandler.post {
                    if (result == null) {
                        return@post
                    }
                    bleScanCallback?.onScanResult(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            BleDevice(result.device, result.rssi,
                                result.scanRecord?.bytes, result.scanRecord)
                        } else {
                            BleDevice(result.device, result.rssi,
                                result.scanRecord?.bytes, result.scanRecord)
                        }
                    )
                }
            }

            override fun onBatchScanResults(results: MutableList<ScanResult>?) {
                super.onBatchScanResults(results)
                mMainHandler.post {
                    val scanResultList = results?.map {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            BleDevice(it.device, it.rssi,
                                it.scanRecord?.bytes, it.scanRecord)
                        } else {
                            BleDevice(it.device, it.rssi,
                                it.scanRecord?.bytes, it.scanRecord)
                        }
                    }?.toMutableList()
                    bleScanCallback?.onBatchScanResults(scanResultList)
                }
            }

            // Unlike the result callbacks, failures are forwarded on the calling thread without
            // posting to the main looper.
            override fun onScanFailed(errorCode: Int) {
                super.onScanFailed(errorCode)
                Log.i("BleScanner", "onScanFailed: $errorCode")
                bleScanCallback?.onScanFailed(errorCode)
            }
        }
    }

    /**
     * Builds one service-UUID filter per string. An empty list falls back to a single filter on
     * TARGET_SERVICE_UUID, so scans are always filtered. ParcelUuid.fromString throws on a
     * malformed string, and that happens on the scan thread.
     */
    private fun getScanFilter(filterServiceUUIDs: List<String>): ArrayList<ScanFilter> {
        val list: ArrayList<ScanFilter> = ArrayList()
        if (!filterServiceUUIDs.isNullOrEmpty()) {
            for (value in filterServiceUUIDs) {
                val filter = ScanFilter.Builder()
                    .setServiceUuid(ParcelUuid.fromString(value))
                    .build()
                list.add(filter)
            }
        } else {
            val filter = ScanFilter.Builder()
                .setServiceUuid(ParcelUuid.fromString(BleConfig.TARGET_SERVICE_UUID))
                .build()
            list.add(filter)
        }
        return list
    }

    private fun initScanSettings() {
        val builder = ScanSettings.Builder().apply {
            setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
            setMatchMode(ScanSettings.MATCH_MODE_STICKY)

            // A report delay of 0 requests each result immediately instead of in batches.
            if (mBluetoothAdapter.isOffloadedScanBatchingSupported) {
                setReportDelay(0L)
            }
        }
        mScanSettings = builder.build()
    }

    fun startScanBle(
        bleScanCallback: BleScanCallback,
        filterUUIDs: List<String> = ArrayList(),
        time: Long = BleConfig.DEFAULT_SCAN_TIME
    ) {
        this.bleScanCallback = bleScanCallback
        // When Bluetooth is disabled, nothing starts and no stop timer is scheduled.
        if (!mBluetoothAdapter.isEnabled) {
            return
        }
        if (!mScanning) {
            mScanning = true
            if (mBleScanner == null) {
                mBleScanner = mBluetoothAdapter.bluetoothLeScanner
            }
            mHandler.post {
                mBleScanner?.startScan(
                    getScanFilter(filterUUIDs),
                    mScanSettings,
                    mScanCallback
                )
            }
        }
        // The stop timer is posted even when a scan was already running, so repeated calls add
        // timers and the earliest one ends the scan. For example, calls at 0 s and 5 s, each with
        // 10 s, stop the scan at 10 s, because stopScan clears the later timer.
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                // 时间到了，停止扫描
                stopScan()
            }
        }, time)
    }

    fun stopScan() {
        if (mScanning) {
            // Removes the pending stop timer and any startScan post that has not run yet.
            mHandler.removeCallbacksAndMessages(null)
            mScanning = false
            if (mBluetoothAdapter.isEnabled) {
                mBleScanner?.stopScan(mScanCallback)
            }
        }
    }

    fun onDestroy() {
        stopScan()
        // Drops result deliveries still queued for the main thread.
        mMainHandler.removeCallbacksAndMessages(null)
        mHandler.removeCallbacksAndMessages(null)
        // Quitting ends the scan thread. Later posts to mHandler are rejected, so this instance
        // cannot scan again.
        mHandler.looper.quit()
    }

}
