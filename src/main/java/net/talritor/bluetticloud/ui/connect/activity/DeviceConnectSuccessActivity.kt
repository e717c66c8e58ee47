/*
 * Shows the screen that follows a Bluetooth connection and moves the user on to
 * DeviceConnectionActivityV2. A loading dialog stays up until the first DeviceBaseData arrives on
 * the "BASE_DATA_CHANGE" event bus. That event fills in the model name and, when a network is
 * available, asks DeviceBaseModel for model info so the device image can be loaded. While this
 * runs, a coroutine queues the same ProtocolParse read task five times on the shared
 * ConnectManager. Confirm opens the next screen only if the link is still up. The title-bar back
 * button and the hardware back key both disconnect before closing.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.content.Intent
import android.view.KeyEvent
import android.view.View

import androidx.lifecycle.Observer

import com.jeremyliao.liveeventbus.LiveEventBus
import com.xiasuhuei321.loadingdialog.view.LoadingDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadRound
import net.talritor.bluetticloud.databinding.DeviceConnectSuccessActivityBinding
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.bean.DeviceBaseData
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.NetworkUtil
import net.talritor.lib_base.utils.toast
import net.talritor.lib_network.ApiResult

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 蓝牙连接成功界面(新)
 */
class DeviceConnectSuccessActivity : BaseFullActivity() {
    /**
     * Used only to look up model info for the device image.
     */
    val viewModel by viewModel<DeviceBaseModel>()
    lateinit var binding: DeviceConnectSuccessActivityBinding
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Lazy, because applicationContext cannot be used before the activity is attached; the manager
     * is obtained with the application context, not the activity.
     */
    private val connectManager by lazy {
        ConnectManager.getInstance(applicationContext)
    }

    override fun initView() {
        super.initView()
        binding = DeviceConnectSuccessActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.run {
            leftView.setOnClickListener {
                connectManager.bleManager.disConnection()
                this@DeviceConnectSuccessActivity.finish()
            }
        }
        binding.btnConfirm.setOnClickListener {
            // Ignores rapid repeat taps, so one burst of taps cannot start the next screen twice.
            if (CommonUtils.isFastClicked())
                return@setOnClickListener
            if (!connectManager.isConnected()) {
                toast(R.string.device_disconnected)
            } else {
                Intent(this@DeviceConnectSuccessActivity, DeviceConnectionActivityV2::class.java).apply {
                    // Passes on this screen's own isGuest extra unchanged, with false when it is
                    // absent.
                    putExtra("isGuest", intent.getBooleanExtra("isGuest", false))
                    startActivity(this)
                }
                // Finishing here means that going back from the next screen skips this one.
                finish()
            }
        }
    }

    override fun initData() {
        super.initData()
        loadingDialog = LoadingDialog(this).setLoadingText(getString(R.string.prompt_loading))
            .setInterceptBack(false)
        // Shown until the first base-data event arrives; the observer closes it on every event
        // after that.
        loadingDialog.show()
        LiveEventBus.get("BASE_DATA_CHANGE", DeviceBaseData::class.java)
            .observe(this@DeviceConnectSuccessActivity, Observer { baseBean ->
                loadingDialog.close()
                // Only an empty label accepts a model, so later poll results do not start the
                // lookup again. If the first event carries an empty deviceModel, the label stays
                // empty and the next event tries again.
                if (binding.tvDeviceModel.text.isEmpty()) {
                    binding.tvDeviceModel.text = baseBean.deviceModel
                    if (baseBean.deviceModel.isNotEmpty()) {
                        // When offline, the model-info request is skipped and the image view keeps
                        // its layout state.
                        if (NetworkUtil.isNetworkConnected(this)) {
                            viewModel.getDeviceModelInfo(baseBean.deviceModel)
                                .observe(this@DeviceConnectSuccessActivity, Observer { callback ->
                                if (callback is ApiResult.Success) {
                                    val data = callback.data
                                    // The image is made visible only for a successful result with
                                    // a non-null imgUrl. Any other result leaves the view
                                    // untouched.
                                    data?.imgUrl?.let { src ->
                                        binding.ivDeviceImg.run {
                                            bluettiLoadRound(
                                                src,
                                                placeHolder = R.mipmap.device_cover_default
                                            )
                                            visibility = View.VISIBLE
                                        }

                                    }
                                }
                            })
                        }
                    }
                }
            })
        // Poll the device base data a few times after connecting
        CoroutineScope(Dispatchers.IO).launch {
            // Queues five tasks: the first after one second, the last after about five seconds.
            // The scope is not tied to the activity, so queuing goes on even if the screen closes
            // sooner.
            repeat(5) {
                delay(1000)
                connectManager.addTaskItem(ProtocolParse.getReadTask(10))
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Reacts only to the first back event of a press, ignoring repeats from a held key. Unlike
        // the title-bar button, it also clears the connected device before disconnecting.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event?.repeatCount == 0)) {
            connectManager.setConnectedBleDevice(null)
            connectManager.bleManager.disConnection()
            finish()
            return true
        }
        // Any other key gets the default handling.
        return super.onKeyDown(keyCode, event)

    }
}
