/*
 * Runs a camera barcode scanner and routes each decoded string by its content. Depending on the
 * text, it opens the installer-confirmation screen for source JSON, hands raw text back to the
 * caller in H5 mode, opens H5 pages, redeems an invite code, or binds a device by serial. The base
 * activity's scanner calls onScanResultCallback, which pauses analysis and passes the text to
 * handleDecode. Failure branches re-enable analysis after a short delay so the user can scan
 * again. The business-flag extra set by startIntent chooses the decode hints and what happens
 * after a successful bind.
 */
package net.talritor.bluetticloud.ui.common

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.zxing.Result
import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.zxing.DecodeConfig
import com.king.zxing.DecodeFormatManager
import com.king.zxing.analyze.MultiFormatAnalyzer
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.ActivityScanQrCodeBinding
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.ui.device.activity.DeviceBindConfigurationActivity
import net.talritor.bluetticloud.ui.device.activity.DeviceListActivityV2
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.ui.sop.ui.activity.ConfirmInstallerActivity
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.CommonTipsDialog
import net.talritor.bluetticloud.widget.dialog.TipsOptionBean
import net.talritor.lib_base.base.ktxRunOnUi
import net.talritor.lib_base.utils.Jutils
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.setCompoundDrawablesTop
import net.talritor.lib_network.ApiResult
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QrCodeScanActivity : CustomCaptureBaseActivity() {

    lateinit var binding: ActivityScanQrCodeBinding
    private val viewModel: DeviceBaseModel by viewModel()
    private val commonViewModel: CommonViewModel by viewModel()

    /**
     * When a child activity returns result code 546, the same code is passed on to this activity's
     * caller and this screen closes.
     */
    private val actLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == 546) {
                setResult(546)
                this@QrCodeScanActivity.finish()
            }
        }

    private val requestPermissionLaunch = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        // On denial, a dialog offers to open this app's system settings page, where the camera
        // permission can still be granted by hand.
        if (!it) {
            ShowDialogUtils.showCommonDialog(this, message = getString(R.string.permission_camera)) {
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
            }
        }
    }

    /**
     * Returned from onScanResultCallback for every decode; pausing and resuming analysis is done
     * by hand through setAnalyzeImage.
     */
    private val isContinuousScan = true

    override fun getLayoutId(): Int {
        return R.layout.activity_scan_qr_code
    }

    override fun initCameraScan() {
        super.initCameraScan()
        val decodeConfig = DecodeConfig()
        // The default of -1 means the broader hints apply only when the caller passed FLAG_H5
        // explicitly.
        val flag = intent.getIntExtra(EXTRA_BUSINESS_FLAG, -1)

        decodeConfig.apply {
            // H5 mode accepts every format the library knows; all other modes decode QR codes
            // only.
            setHints(
                if (flag == FLAG_H5) DecodeFormatManager.ALL_HINTS else DecodeFormatManager.QR_CODE_HINTS
            )
            // Only a centred rectangle covering 0.8 of the preview is analysed, with no offset.
            setFullAreaScan(false)
            setAreaRectRatio(0.8f)
            setAreaRectVerticalOffset(0)
            setAreaRectHorizontalOffset(0)
        }
        cameraScan.setVibrate(true)//开启震动
            .setAnalyzer(MultiFormatAnalyzer(decodeConfig))
    }

    /**
     * binding is lateinit, so reading it here before initView assigns it would throw.
     */
    override fun getPreviewViewId(): Int = binding.preview.id

    override fun getViewfinderViewId(): Int = binding.viewfinderContent.id

    override fun initData() {

    }

    override fun initView() {
        binding = ActivityScanQrCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Jutils.setAndroidNativeLightStatusBar(this, false)
        binding.btnFlashlight.setOnClickListener {
            // The tag starts as null, so the first tap sets true and shows the lit icon; each
            // later tap flips between true and false.
            it.tag = if (it.tag == true) false else true
            binding.btnFlashlight.setCompoundDrawablesTop(if (it.tag == true) R.mipmap.ic_flashlight_light else R.mipmap.ic_flashlight_gray)
            onClickFlashlight()
        }
        //检查相机权限
        if (checkCameraPermission() != PackageManager.PERMISSION_GRANTED) {
            // Only asked when not yet granted; the result lands in requestPermissionLaunch.
            requestPermissionLaunch.launch(Manifest.permission.CAMERA)
        }

    }

    override fun onResume() {
        super.onResume()
    }

    private fun checkCameraPermission() = ContextCompat.checkSelfPermission(
        this.applicationContext,
        Manifest.permission.CAMERA
    )

    /**
     * 绑定设备
     * @param scanContent 二维码扫描的内容
     */
    fun bindDevice(scanContent: String) {
        // Posts the bind request and reacts to the LiveData result; on success the list-update
        // event is posted and the follow-up runs only when data is non-null.
        viewModel.deviceBindBySn(scanContent).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    setResult(546)
                    LiveEventBus.get<String>("device_update_list")
                        .post("device_update_list")
                    val deviceWrap = it.data
                    //添加设备成功后的跳转处理
                    deviceWrap?.run {
                        bindSuccessHandle(scanContent, deviceWrap)
                    }
                }

                is ApiResult.Error -> {
                    // Two specific server message ids get dedicated UI: the first shows the
                    // already-bound toast, the second a dialog holding the server message; any
                    // other error toasts its msg, or a generic text when msg is null.
                    if (it.exception.msgId == "17c55c20965f791150d0cdbc142") {
                        XToastUtils.show(this@QrCodeScanActivity, getString(R.string.device_bound_tips))
                    } else if (it.exception.msgId == "17c55c295a6f791150d0cdbc143") {
                        CommonTipsDialog(
                            this,
                            getString(R.string.device_bind_failure_tips1),
                            null,
                            mutableListOf(
                                TipsOptionBean(
                                    null,
                                    it.exception.message
                                )
                            ),
                            getThemeAttr(R.attr.common_ic_error_lg).resourceId,
                        ).show()
                    } else {
                        XToastUtils.show(
                            this,
                            it.exception.msg ?: resources.getString(R.string.addfail)
                        )
                    }
                    // Every error path here resumes scanning after 3 s, because
                    // onScanResultCallback paused analysis.
                    lifecycleScope.launch {
                        //等待3s再恢复扫码
                        delay(3000)
                        mCameraScan.setAnalyzeImage(true)
                    }
                }
            }

        }

    }

    /**
     * The flag defaults to FLAG_DEVICE_BIND here, unlike the -1 default used elsewhere, so a
     * missing extra takes the normal bind path.
     */
    private fun bindSuccessHandle(scanContent: String, deviceWrap: DeviceBean) {
        val businessFlag = intent.getIntExtra(EXTRA_BUSINESS_FLAG, FLAG_DEVICE_BIND)
        // In service mode the success toast is shown for 2 s and the screen closes only after the
        // same delay, so the toast stays readable.
        if (businessFlag == FLAG_SERVICE) {
            setResult(546)
            XToastUtils.showSuccess(
                this,
                getString(R.string.addSuccess),
                0,
                2000
            )
            lifecycleScope.launch {
                //等待2s
                delay(2000)
                runOnUiThread {
                    this@QrCodeScanActivity.finish()
                }
                this.cancel()
            }
            return
        }

        //服务码不走配网流程
        val isServiceCode = scanContent.startsWith("SHARE")
        // Devices reporting supportNetworkingComm == 1 go on to network configuration, unless the
        // scanned text starts with "SHARE".
        if (deviceWrap.supportNetworkingComm == 1 && !isServiceCode) {  //走配网APP配置流程
            DeviceBindConfigurationActivity.start(
                this, scanContent, true, null, 1
            )
            finish()
            return
        }
        //其他情况提示添加成功并跳转设备列表
        XToastUtils.showSuccess(
            this,
            getString(R.string.addSuccess),
            0,
            2000
        )
        // Fallback path: confirm success, refresh listeners and open the device list flagged with
        // deviceBindSuccess.
        LiveEventBus.get<String>("device_update_list")
            .post("device_update_list")
        startActivity(
            Intent(this, DeviceListActivityV2::class.java).putExtra("deviceBindSuccess", true)
        )
        finish()

    }

    /**
     * Redeems the code through the coupon request; success opens the exhibition page under the
     * current environment's H5 base URL and closes the scanner.
     */
    private fun bindInviteCode(code: String) {
        val result = commonViewModel.distributeCoupons(code)
        result.observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    val h5Url = EnvManager.h5_URL + "/activity/de_exhibition/index.html?status=0"
                    H5Activity.startAct(h5Url, this)
                    finish()
                }

                is ApiResult.Error -> {
                    val title = it.exception.msg.toString()
                    XToastUtils.showError(this, title)
                    // After the error toast, scanning resumes after 3 s.
                    lifecycleScope.launch {
                        //等待3s再恢复扫码
                        delay(3000)
                        mCameraScan.setAnalyzeImage(true)
                    }
                }
            }
        }
    }


    override fun onScanResultCallback(result: Result): Boolean {
        // Analysis stops before handling, so no second decode fires while a request or screen
        // change is pending.
        cameraScan.setAnalyzeImage(false)
        handleDecode(result)
        return isContinuousScan
    }


    /**
     * Checks run in a fixed order: "source" JSON, H5 mode, H5 link, brand-qrcode, then device
     * bind. A string matching an earlier check never reaches the later ones.
     */
    fun handleDecode(result: Result) {
        val resultString = result.text ?: return
        LogUtils.show(resultString)
        if (resultString.contains("source")) {
            // Text that contains "source" but is not valid JSON gives null here, so it falls to
            // the 3 s resume branch.
            val result = runCatching { JSONObject(resultString) }.getOrNull()
            if (result?.optInt("source") == 1) {
                val intent =
                    Intent(this@QrCodeScanActivity, ConfirmInstallerActivity::class.java)
                intent.putExtra("sopContent", result.getString("content"))
                startActivity(intent)
                this@QrCodeScanActivity.finish()
            } else {
                lifecycleScope.launch {
                    //等待3s再恢复扫码
                    delay(3000)
                    mCameraScan.setAnalyzeImage(true)
                }
            }
            return
        }
        val flag = intent.getIntExtra(EXTRA_BUSINESS_FLAG, -1)
        if (flag == FLAG_H5) {
            // Returns the raw text to the caller under "data", with FLAG_H5 (4) as the result
            // code.
            setResult(FLAG_H5, Intent().putExtra("data", resultString))
            finish()
            return
        }
        //活动链接：H5Activity打开
        if (isH5Url(resultString)) {
            H5Activity.startAct(resultString, this)
            finish()
            return
        }
        //分销活动处理
        if (resultString.contains("brand-qrcode")) {
            val values = mutableMapOf<String, String>()
            LogUtils.show("resultString $resultString")
            // Example: text ending in "brand-qrcode?type=1&code=AB" gives values {type=1,
            // code=AB}. That leads to bindInviteCode("AB"). Pairs without "=" are dropped, and a
            // repeated key keeps its last value.
            if (resultString.contains("?")) {
                //活动链接ID获取
                val items = resultString.split("?", limit = 2)
                if (items[1].isNotEmpty()) {
                    items[1].split("&").forEach { s ->
                        val data = s.split("=", limit = 2)
                        if (data.size == 2) values[data[0]] = data[1]
                    }
                }
            }
            if (values["type"] == "1") {
                bindInviteCode(values["code"].toString())
                return
            }
            lifecycleScope.launch {
                //等待3s再恢复扫码
                delay(3000)
                mCameraScan.setAnalyzeImage(true)
            }
            return
        }

        // bindDevice observes LiveData, and LiveData.observe must be called on the main thread.
        ktxRunOnUi {
            // The condition reads as (neither download host present) || (no "?"), and in that case
            // the whole text is the serial. Otherwise the text after "sn=" is used, or else
            // everything after "?". Example: a download link ending "?sn=ABC123" yields "ABC123".
            val scanString =
                if (!resultString.contains("download.vendor.example") && !resultString.contains("download.vendor-app.example")
                    || resultString.indexOf("?") == -1
                ) {
                    resultString
                } else {
                    if (resultString.contains("sn=")) {
                        resultString.substring(resultString.indexOf("sn=") + 3, resultString.length)
                    } else {
                        resultString.substring(resultString.indexOf("?") + 1, resultString.length)
                    }
                }
            bindDevice(scanContent = scanString)
        }
    }


    /**
     * Matches only at a path boundary. With base "…/h5", "…/h5/page" and "…/h5?x" match but
     * "…/h5x" does not, because the next character must be "/", "?" or "#". An empty base never
     * matches, and a base ending in "/" needs only the prefix.
     */
    private fun isH5Url(url: String): Boolean {
        val base = EnvManager.h5_URL
        if (base.isEmpty() || !url.startsWith(base)) return false
        if (url.length == base.length || base.endsWith("/")) return true
        return url[base.length] in "/?#"
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    companion object {
        const val EXTRA_BUSINESS_FLAG = "businessFlag"

        const val FLAG_DEVICE_BIND = 1
        const val FLAG_SERVICE = 2
        const val FLAG_ACTIVITY = 3
        const val FLAG_H5 = 4

        /**
         * Builds the launch intent carrying the flag that initCameraScan, handleDecode and
         * bindSuccessHandle read.
         */
        fun startIntent(ctx: Context, businessFlag: Int): Intent =
            Intent(ctx, QrCodeScanActivity::class.java)
                .putExtra(EXTRA_BUSINESS_FLAG, businessFlag)
    }


}
