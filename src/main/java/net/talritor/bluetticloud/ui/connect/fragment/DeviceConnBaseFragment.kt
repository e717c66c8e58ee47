/*
 * Base for device-connection fragments. It lazily builds a connection manager, a BLE scanner, a
 * loading dialog and a one-second timer that closes that dialog. addTaskItem passes a BLE task to
 * the manager, once or several times, and can show the dialog for the timer to dismiss.
 */
package net.talritor.bluetticloud.ui.connect.fragment

import android.os.CountDownTimer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeMeshItem
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_ble.BleScanner
import net.talritor.lib_ble.bean.BleTaskItem

abstract class DeviceConnBaseFragment : BaseFragment() {
    /**
     * Renames the JVM getter so the property's generated getConnMgr does not clash with the
     * explicit getConnMgr() declared below.
     */
    @get:JvmName("connMgrValue")
    val connMgr by lazy { ConnectManager.getInstance(requireContext()) }
    fun getConnMgr(): ConnectManager = connMgr
    val bleScanner by lazy { BleScanner(requireContext().applicationContext) }
    val loadingDialog by lazy { BluettiLoadingDialog(requireContext(), false) }
    /**
     * The first access creates the timer and starts it at once; later start() calls begin the
     * one-second countdown again.
     */
    val countDownTimer by lazy {
        object : CountDownTimer(1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                loadingDialog.close()
            }
        }.apply { start() }
    }

    val mNodeList: List<DeviceNodeMeshItem>? get() = connMgr.getNodeInfo()?.nodeList
    fun addTaskItem(
        taskItem: BleTaskItem,
        clearTask: Boolean = false,
        repeatCount: Int = 0,
        showLoading: Boolean = true
    ) {
        // A repeatCount of 0 or 1 sends the task once, right away. From 2 up the sends run in
        // lifecycleScope: 3 sends it at about 200, 400 and 600 ms, and the sends stop early if
        // that lifecycle ends.
        if (repeatCount >= 2) {
            // Send the task repeatedly, 200 ms apart
            lifecycleScope.launch {
                repeat(repeatCount) {
                    delay(200)
                    connMgr.addTaskItem(taskItem, clearTask)
                }
                cancel()
            }
        } else {
            connMgr.addTaskItem(taskItem, clearTask)
        }
        if (showLoading) {
            loadingDialog.show()
            countDownTimer.start()
        }
    }
}
