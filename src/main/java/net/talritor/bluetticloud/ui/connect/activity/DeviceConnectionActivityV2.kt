/*
 * Offers the actions available on a connected device: network configuration pages, device power
 * control and factory setup. A loading dialog is closed by whichever comes first: a 1.5 s timer,
 * device data arriving through a ConnectManager listener, or a main-thread message posted 800 ms
 * after each data callback. The listener also stops the power-off countdown and closes the current
 * popup. An "error" response disconnects and closes the screen. Every click is routed by view id
 * through one onClick. Those branches open other activities, show dialogs held in popWindow, or
 * queue option tasks on connectManager. onDestroy and exitApp stop both timers.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import com.xiasuhuei321.loadingdialog.view.LoadingDialog

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.Common
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.toast

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The activity is its own click listener, so every clickable id ends up in the single when block
 * in onClick.
 */
class DeviceConnectionActivityV2 :  DevicePageBaseActivityV2(),
    View.OnClickListener {
    /**
     * Each dialog built in onClick replaces this reference. The power and dialog-button branches
     * use it with !!, so they assume a popup is already stored here.
     */
    private var popWindow: PopupWindow? = null
    lateinit var loadingDialog: LoadingDialog
    private val viewModel by viewModel<CommonViewModel>()
    private val connectManager by lazy {
        ConnectManager.getInstance(applicationContext)
    }
    /**
     * Read by the power-off countdown, onDestroy and exitApp. While it is null, no countdown text
     * is written and no dialog is dismissed.
     */
    private var dialogPowerOff: PopupWindow? = null

    override fun initView() {
        super.initView()

        binding.run {
            llApConfig.setOnClickListener(this@DeviceConnectionActivityV2)
            llOtherConfig.setOnClickListener(this@DeviceConnectionActivityV2)
            llNetworkConnect.setOnClickListener(this@DeviceConnectionActivityV2)
        }
    }

    override fun initData() {
        super.initData()
        loadingDialog = LoadingDialog(this).setInterceptBack(false)
        loadingDialog.show()
        // Closes the loading dialog after 1.5 s even if no device data arrives.
        countDownTimer.start()
        connectManager.addDeviceReadDataListener {
                // Read from the intent on every callback, with 0 when the extra is missing.
                val dataType = intent.getIntExtra(Common.RequestCode.PARAM_TYPE, 0)
                if (dataType == 0) {
                    // For type 0, the waiting UI is cleared only once a non-empty powerOnCh is
                    // reported. Every other type clears it on any data.
                    if (!TextUtils.isEmpty(it.powerOnCh)) {
                        powerOffDialogShowCountDown.cancel()
                        popWindow?.dismiss()
                        loadingDialog.close()
                    }
                } else {
                    powerOffDialogShowCountDown.cancel()
                    popWindow?.dismiss()
                    loadingDialog.close()
                }
                // Runs for every callback whatever the type. So with type 0 and an empty
                // powerOnCh, the loading dialog still closes about 0.8 s later. Returning false
                // lets the message continue to normal dispatch.
                Handler(Looper.getMainLooper()) {
                    loadingDialog.close()
                    return@Handler false
                }.sendEmptyMessageDelayed(0, 800)
                // An "error" response ends the session: disconnect, then close this screen.
                if (it.rsp == "error"){
                    connectManager.bleManager.disConnection()
                    loadingDialog.close()
                    finish()
                }
            }
        buildSetting()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled here so no tick or finish callback touches views after the activity is
        // destroyed.
        countDownTimer.cancel()
        powerOffDialogShowCountDown.cancel()
        dialogPowerOff?.dismiss()
    }

    private fun forward2Page(intent: Intent) {
        startActivity(intent)
    }




    override fun onClick(v: View) {
        if (CommonUtils.isFastClicked()) {
            return
        }
        when (v.id) {
            R.id.ll_uart_connect ->{
                // The sheet's content is the view from convertView for the tapped id, after
                // convertViewCallback has processed it.
                popWindow = baseBuilder.buildBottomSheetDialog(
                    cancelable = true,
                    title = getString(R.string.assistiant),
                    convertPopupView = this.convertView(v.id).let {
                        convertViewCallback(it)
                    }
                )
                popWindow?.showAtLocation(
                    this.window.decorView,
                    Gravity.BOTTOM,
                    0,
                    0
                )
            }
            R.id.ll_ap_config -> {
                forward2Page(Intent(this, NetworkConfigActivity::class.java))
            }
            // Guests get a tip instead of the web page. Its login action finishes this screen, and
            // its second action does nothing.
            R.id.ll_other_config -> if (isGuest()) {
                popWindow = baseBuilder.buildTipsDialog(
                    R.string.tip_for_guest_regist, R.string.login,
                    { finish() }
                ) {}
                popWindow?.showAtLocation(
                    this.window.decorView,
                    Gravity.CENTER, 0, 0
                )
            } else {
                // Non-guests open a web page built from the config URL constant, titled with the
                // network-config string.
                forward2Page(
                    Intent(
                        this,
                        WebViewActivity::class.java
                    ).putExtra(
                        Common.RequestCode.PARAM_URL,
                        WEB_BLE_CONFIG_BLUETTI_URL
                    ).putExtra(
                        Common.RequestCode.PARAM_NAME,
                        getString(R.string.bluetti_network_config)
                    )
                )
            }
            R.id.ll_network_connect -> {
                forward2Page(Intent(this, NetworkStateActivity::class.java))
            }
            R.id.ll_power_on -> {
                // Starts the 10 s countdown, shows the stored popup and queues an option task with
                // value "1". The channel is the DC output channel, or "1" when deviceData or the
                // channel is null.
                powerOffDialogShowCountDown.start()
                popWindow!!.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
                val devicePowerCh = deviceData?.getDcOutputCh()?: "1"
                connectManager.addTaskItem(ProtocolParse.getOptionTask(devicePowerCh, "1"))
            }
            // Power off only shows the stored popup; the task is sent from the dialog's confirm
            // button.
            R.id.ll_power_off -> popWindow!!.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
            R.id.btn_dialog_cancel -> popWindow!!.dismiss()
            R.id.btn_dialog_confirm -> {
                // Confirm sends the same option task, with value "1" and the same fallback
                // channel, then closes the popup.
                val powerOnDeviceCh = deviceData?.getDcOutputCh()?: "1"
                connectManager.addTaskItem(ProtocolParse.getOptionTask(powerOnDeviceCh, "1"))
                popWindow!!.dismiss()
            }
            R.id.ll_factory -> {
                // A missing device or serial counts as length 12 and is let through. A serial like
                // "ABC123" (length 6) only shows a toast.
                if ((deviceData?.deviceSn?.length ?: 12 ) < 12){
                    toast(R.string.tip_cannot_factory_config)
                    return
                }
                popWindow = baseBuilder.buildTipsDialog(R.string.tip_bluetti_factory, R.string.tip_continue,
                    {
                        forward2Page(Intent(this, DeviceFactoryActivityV2::class.java))
                    })
                popWindow?.showAtLocation(
                    this.window.decorView,
                    Gravity.CENTER, 0, 0
                )
            }
        }
    }

    /**
     * A 10 s countdown that ticks every second. The integer division truncates, so 9400 ms left is
     * shown as "9s".
     */
    private val powerOffDialogShowCountDown by lazy {
        object : CountDownTimer(10 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (dialogPowerOff != null) {
                    (dialogPowerOff!!.contentView.findViewById<View>(R.id.tv_count_down) as TextView).text =
                        "" + millisUntilFinished / 1000 + "s"
                }
            }

            /**
             * The dialog is dismissed only if it is still on screen.
             */
            override fun onFinish() {
                if (dialogPowerOff != null && dialogPowerOff!!.isShowing) {
                    dialogPowerOff?.dismiss()
                }
            }
        }
    }

    /**
     * Both paths disconnect and finish. When the power-off dialog is showing, it is also dismissed
     * first.
     */
    override fun exitApp() {
        powerOffDialogShowCountDown.cancel()
        if (dialogPowerOff != null && dialogPowerOff!!.isShowing) {
            connectManager.bleManager.disConnection()
            dialogPowerOff!!.dismiss()
            finish()
            return
        }
        connectManager.bleManager.disConnection()
        finish()
    }

    /**
     * Only onFinish matters here. It fires 1.5 s after start, and the 1 s ticks do nothing.
     */
    private val countDownTimer by lazy {
        object : CountDownTimer(1500, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                loadingDialog.close()
            }
        }
    }
}
