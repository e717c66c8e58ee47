/*
 * Scans for BLE devices advertising the target service, lists each by name and address, and hands
 * the tapped device's name to the base class's bluetoothScan together with a connection scene.
 * fromWhere, fixed once from the intent, decides the title, the manual-add button, the scene
 * passed on and what onBleConnSuccess does with the connected serial. startBleScan clears bleList
 * and restarts scanning, and the callback appends each new address that passes the model filter,
 * notifying the adapter built over that list. bleScanner, connMgr, isLogin and isBluetoothEnabled
 * come from the base class.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceBluetoothScanActivityBinding
import net.talritor.bluetticloud.ui.connect.DeviceConnScene
import net.talritor.bluetticloud.ui.connect.activity.BaseBluetoothScanConnActivity
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_ble.BleConfig
import net.talritor.lib_ble.bean.BleDevice
import net.talritor.lib_ble.callback.BleScanCallback

/**
 * 蓝牙扫描附近设备：点击设备后按其广播名扫描连接，连接成功后进入设备首页（BLUETOOTH_CONN）、
 * 绑定配置（BLUETOOTH_BIND / isBind）或把序列号交回安装流程（BLUETOOTH_CONN_INSTALLER）。
 */
class DeviceBluetoothScanActivity : BaseBluetoothScanConnActivity() {

    companion object {
        /**
         * The values the fromWhere extra can carry.
         */
        const val BLUETOOTH_CONN = "BLUETOOTH_CONN"
        const val BLUETOOTH_BIND = "BLUETOOTH_BIND"
        const val BLUETOOTH_CONN_INSTALLER = "BLUETOOTH_CONN_INSTALLER"

        // Callers name the same choice type, fromWhere or actionType; the first given wins.
        fun start(context: Context, type: String? = null, fromWhere: String? = null, actionType: String? = null) {
            val intent = Intent(context, DeviceBluetoothScanActivity::class.java)
                .putExtra("fromWhere", fromWhere ?: type ?: actionType ?: BLUETOOTH_CONN)
            // Android needs FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
            // is not an Activity, such as the application context.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * 安装流程：只列出支持的型号，连接成功后以 bleDeviceSn 返回
         */
        fun startIntent(context: Context, models: ArrayList<String>, installmentId: String?, fromWhere: String): Intent =
            Intent(context, DeviceBluetoothScanActivity::class.java)
                .putStringArrayListExtra("models", models)
                .putExtra("installmentId", installmentId)
                .putExtra("fromWhere", fromWhere)
    }

    private lateinit var binding: DeviceBluetoothScanActivityBinding
    /**
     * Scan results in display order, one per MAC address; adapter positions index straight into
     * this list.
     */
    val bleList by lazy { mutableListOf<BleDevice>() }
    private lateinit var scanAdapter: BleScanAdapter

    /**
     * isBind overrides any fromWhere extra; with neither extra the screen acts as a plain connect.
     */
    private val fromWhere: String by lazy {
        // A push that binds a device only sets isBind.
        if (intent.getBooleanExtra("isBind", false)) BLUETOOTH_BIND
        else intent.getStringExtra("fromWhere") ?: BLUETOOTH_CONN
    }
    /**
     * Name prefixes to keep; an empty list turns filtering off and hides the filter label.
     */
    private val models: List<String> by lazy { intent.getStringArrayListExtra("models") ?: emptyList() }

    override fun initView() {
        super.initView()
        binding = DeviceBluetoothScanActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.leftView.setOnClickListener { finish() }
        binding.tvTipsGuest.visibility = if (isLogin) View.GONE else View.VISIBLE
        binding.btnAddManually.visibility = if (fromWhere == BLUETOOTH_BIND) View.VISIBLE else View.GONE
        binding.btnAddManually.setOnClickListener {
            DeviceBindConfigurationActivity.start(this, pageScene = DeviceBindConfigurationActivity.PAGE_BIND)
        }
        if (fromWhere == BLUETOOTH_BIND) binding.titleBar.setTitle(R.string.device_add_2)
        binding.tvFilterModel.visibility = if (models.isEmpty()) View.GONE else View.VISIBLE
        binding.tvFilterModel.text = models.joinToString(", ")
        // The advertise bar is hidden once this preference flag is true; this screen only reads
        // it.
        binding.viewAdvertiseBar.visibility =
            if (getSpValue("BT_OFFLINE_MODE_ADVERTISE_SHOWED", false)) View.GONE else View.VISIBLE
        scanAdapter = BleScanAdapter(R.layout.ble_scan_item, bleList)
        // isFastClicked drops a tap that follows another too closely, so one device isn't
        // connected twice.
        scanAdapter.setOnItemClickListener { _, _, position ->
            if (CommonUtils.isFastClicked()) return@setOnItemClickListener
            // The list scan is stopped before bluetoothScan searches for the tapped device by its
            // advertised name.
            bleScanner.stopScan()
            bluetoothScan(bleList[position].device.name, connScene())
        }
        binding.rvBleScanResult.adapter = scanAdapter
        binding.refreshLayout.setOnRefreshListener { startBleScan() }
        binding.ivRefresh.setOnClickListener { startBleScan() }
        binding.tvToRefresh.setOnClickListener { startBleScan() }
    }

    override fun initData() {
        super.initData()
        startBleScan()
    }

    /**
     * Installer and bind modes map straight to their scenes; plain connect splits on login, so a
     * guest with BLUETOOTH_CONN gets OFFLINE and a logged-in user BLUETOOTH_DIRECT.
     */
    private fun connScene(): DeviceConnScene = when {
        fromWhere == BLUETOOTH_CONN_INSTALLER -> DeviceConnScene.INSTALLER_MNG
        fromWhere == BLUETOOTH_BIND -> DeviceConnScene.USER_DEVICE
        isLogin -> DeviceConnScene.BLUETOOTH_DIRECT
        else -> DeviceConnScene.OFFLINE
    }

    /**
     * 重新扫描：清空列表，只收广播 ff00 服务、型号在过滤列表内（有时）的设备
     */
    fun startBleScan() {
        // The pull-to-refresh spinner stops at once; the scan text shows progress instead.
        binding.refreshLayout.isRefreshing = false
        // With Bluetooth off the earlier rows are kept and only the message is shown.
        if (!isBluetoothEnabled) {
            showScanMessage(getString(R.string.turn_off_bluetooth))
            return
        }
        bleList.clear()
        scanAdapter.notifyDataSetChanged()
        binding.msgBluetoothOff.visibility = View.GONE
        binding.layoutScanResult.visibility = View.VISIBLE
        binding.tvBleScan.visibility = View.VISIBLE
        // Any scan from an earlier refresh is stopped before the new one starts.
        bleScanner.stopScan()
        bleScanner.startScanBle(object : BleScanCallback {
            override fun onScanResult(bleDevice: BleDevice?) {
                // Nameless results are dropped, since the name is what the model filter tests and
                // what a tap hands to bluetoothScan.
                val name = bleDevice?.device?.name ?: return
                // With a filter the name must start with a non-empty entry, ignoring case: for
                // models ["AC"], "ac180x" passes and "EB3A" is dropped; empty entries match
                // nothing.
                if (models.isNotEmpty() && models.none { it.isNotEmpty() && name.startsWith(it, true) }) return
                // Repeat advertisements of a known MAC address are ignored, so each device appears
                // once.
                if (bleList.any { it.device.address == bleDevice.device.address }) return
                bleList.add(bleDevice)
                // Only the new row is inserted, at the last index.
                scanAdapter.notifyItemInserted(bleList.size - 1)
            }

            override fun onBatchScanResults(results: List<BleDevice>?) {
                // Batch results pass through the same name, model and address checks one by one.
                results?.forEach { onScanResult(it) }
            }

            override fun onScanFailed(errorCode: Int) {
                // Every failure code shows the same no-result message.
                showScanMessage(getString(R.string.prompt_ble_scan_no_result))
            }
        }, listOf(BleConfig.TARGET_SERVICE_UUID))
    }

    private fun showScanMessage(msg: String) {
        binding.tvBleScan.visibility = View.GONE
        binding.msgBluetoothOff.visibility = View.VISIBLE
        binding.msgBluetoothOff.text = msg
    }

    override fun onBleConnSuccess() {
        // btName is the serial handed on in the installer and bind branches.
        val sn = connMgr.btName
        when (fromWhere) {
            BLUETOOTH_CONN_INSTALLER -> {
                // Installer mode returns the serial as bleDeviceSn to the caller that started this
                // screen for a result, then closes.
                setResult(RESULT_OK, Intent().putExtra("bleDeviceSn", sn))
                finish()
            }

            // Bind mode opens the bind configuration with the serial and needToDisconnect false;
            // this screen stays on the back stack.
            BLUETOOTH_BIND -> startActivity(
                Intent().setClassName(this, "net.talritor.bluetticloud.ui.device.activity.DeviceBindConfigurationActivity")
                    .putExtra("deviceSn", sn).putExtra("needToDisconnect", false).putExtra("pageScene", DeviceBindConfigurationActivity.PAGE_BIND)
            )

            // Protocol below 2000 opens DeviceConnectionActivityN, the others DeviceConnHomeActivityV2.
            else -> startActivity(
                Intent().setClassName(
                    this,
                    if (connMgr.protocolVer < 2000) "net.talritor.bluetticloud.ui.connect.activity.DeviceConnectionActivityN"
                    else "net.talritor.bluetticloud.ui.connectv2.activity.DeviceConnHomeActivityV2"
                )
            )
        }
    }

    /**
     * Each row shows the advertised name and the MAC address.
     */
    class BleScanAdapter(layoutResId: Int, data: MutableList<BleDevice>) :
        BaseQuickAdapter<BleDevice, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: BleDevice) {
            holder.setText(R.id.device_name, item.device.name)
            holder.setText(R.id.device_mac, item.device.address)
        }
    }
}
