/*
 * Scans a QR code with the camera and binds the decoded text, taken as a device serial number,
 * through DeviceBaseModel. The camera opens only when camera permission is granted and the preview
 * surface exists. onResume opens it at once if hasSurface is set; otherwise it registers this
 * activity as the SurfaceHolder callback, and surfaceCreated opens it. openCamera creates a
 * CaptureActivityHandler, and onPause and onDestroy stop that handler before closing the
 * CameraManager driver. After a successful bind, result code 546 is set, and the business flag and
 * returned data choose whether to finish, show a success screen or go to MainActivity.
 */
package net.talritor.bluetticloud.ui.device

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.text.method.LinkMovementMethod
import android.view.SurfaceHolder
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.camera.CameraManager
import com.google.zxing.decoding.DecodeFormatManager
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.Vector
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.bus.LocalBroadcast
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceScanQrBinding
import net.talritor.bluetticloud.sdk.qr.CaptureActivityHandler
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.ui.device.tools.DeviceControlValue
import net.talritor.bluetticloud.ui.main.MainActivity
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.base.ktxRunOnUi
import net.talritor.lib_base.utils.Jutils
import net.talritor.lib_base.utils.toast
import net.talritor.lib_common_ui.textview.OnSpanClickCallback
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceScanActivity : BaseFullActivity(), SurfaceHolder.Callback {

    val viewModel by viewModel<DeviceBaseModel>()
    /**
     * True from surfaceCreated until surfaceDestroyed. A surface that outlives onPause can then be
     * reopened in onResume without waiting for a new callback.
     */
    var hasSurface = false
    lateinit var binding: DeviceScanQrBinding
    /**
     * Non-null only while the camera is open. It is created by openCamera and cleared in onPause
     * and onDestroy.
     */
    var handler: CaptureActivityHandler? = null

    companion object{
        /**
         * When this extra is missing, callers read it as FLAG_DEVICE_BIND. FLAG_SERVICE makes a
         * successful bind only set the result and finish.
         */
        const val EXTRA_BUSINESS_FLAG = "businessFlag"
        const val FLAG_DEVICE_BIND = 1
        const val FLAG_SERVICE = 2
        fun startIntent(ctx: Context,businessFlag:Int):Intent{
            return Intent(ctx, DeviceScanActivity::class.java).putExtra(EXTRA_BUSINESS_FLAG,businessFlag)
        }
    }

    /**
     * Handles the return from the manual-entry screen. When it returns 546, this screen passes 546
     * on to its own caller and closes, so a manual bind ends the flow the same way a scanned one
     * does.
     */
    private val actLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == 546) {
            setResult(546)
            finish()
        }
    }

    override fun initView() {
        binding = DeviceScanQrBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Jutils.setAndroidNativeLightStatusBar(this, false)

        // This must come before any CameraManager.get() call in onResume, openCamera or the
        // flashlight toggle.
        CameraManager.init(this)

        // Tapping the span opens DeviceBindActivity with the same business flag this screen
        // received, defaulting to FLAG_DEVICE_BIND.
        binding.manuallyInputTips.text = TextViewUtils.newClickableSpan(
            getString(R.string.device_scan_qrcode_tips2),
            getString(R.string.device_scan_qrcode_tips2_click_text),
            spanCallback = object : OnSpanClickCallback {
                override fun onSpanClick() {
                    //跳转手动添加
                    actLauncher.launch(
                        Intent(this@DeviceScanActivity, DeviceBindActivity::class.java)
                            .putExtra(EXTRA_BUSINESS_FLAG,intent.getIntExtra(EXTRA_BUSINESS_FLAG,FLAG_DEVICE_BIND))
                    )
                }
            })
        binding.manuallyInputTips.let {
            // The movement method is needed for span clicks to fire. The transparent highlight
            // hides the pressed background.
            it.movementMethod = LinkMovementMethod()
            it.highlightColor = Color.TRANSPARENT
        }
        //闪光灯
        binding.btnFlashlight.setOnClickListener {
            // The view tag holds the toggle state. It starts as null, and null == true is false,
            // so the first tap stores true: null, then true, false, true and so on.
            it.tag = !(it.tag == true)
            binding.btnFlashlight.setImageResource(if (it.tag == true) R.mipmap.ic_flashlight_light else R.mipmap.ic_flashlight_gray)
            CameraManager.get().setFlashLight(it.tag == true)
        }
        // Permission is requested only here. The request callback below adds the surface callback
        // on grant.
        if (checkCameraPermission() != PackageManager.PERMISSION_GRANTED) {
            requestPermissionLaunch.launch(Manifest.permission.CAMERA)
        }
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Without permission nothing opens here, and the camera waits for the permission callback.
        if (checkCameraPermission() == PackageManager.PERMISSION_GRANTED) {
            if (hasSurface) {
                openCamera(binding.scannerView.holder)
            } else {
                binding.scannerView.holder.addCallback(this)
            }
        }
    }

    private fun checkCameraPermission(): Int {
        return ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.CAMERA
        )
    }

    /**
     * On grant, only the surface callback is registered, so the camera opens in surfaceCreated. On
     * denial, a dialog offers a route to the app's system settings page.
     */
    private val requestPermissionLaunch = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            binding.scannerView.holder.addCallback(this)
        } else {
            ShowDialogUtils.showCommonDialog(this, getString(R.string.permission_camera),
                //去设置
                positiveMethod = {
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
                })
        }
    }

    /**
     * Each emission of the returned LiveData is handled. On success, 546 is set and
     * "bluetti.update" is broadcast before any branch. If data.data is null, the screen stays open
     * with that result already set.
     */
    private fun bindDevice(deviceSn: String) {
        viewModel.deviceBindBySn(deviceSn)
            .observe(this) { data ->
                when (data) {
                    is ApiResult.Success -> {
                        setResult(546)
                        LocalBroadcast.getInstance().sendBroadcast("bluetti.update", null)
                        data.data?.apply {
                            if(intent?.getIntExtra(EXTRA_BUSINESS_FLAG,FLAG_DEVICE_BIND) == FLAG_SERVICE){
                                setResult(546)
                                finish()
                            }else{
                                // When supportNetworkingComm is 1, the success screen receives the
                                // serial number. Any other value posts "bluetti.update" on
                                // LiveEventBus and returns to MainActivity.
                                if (supportNetworkingComm == 1) {
                                    startActivity(
                                        Intent(
                                            this@DeviceScanActivity,
                                            DeviceBindSuccessActivity::class.java
                                        ).putExtra("device_sn", deviceSn)
                                    )
                                    finish()
                                } else {
                                    LiveEventBus.get<Any>("bluetti.update")
                                        .post("bluetti.update")
                                    startActivity(
                                        Intent(
                                            this@DeviceScanActivity,
                                            MainActivity::class.java
                                        )
                                    )
                                    finish()
                                }
                            }
                        }
                    }
                    is ApiResult.Error -> {
                        // In both error branches, this activity stays open so the user can scan
                        // again. For 20100004, the error message is forwarded as "BoundAccount".
                        // Other codes show the server message, or the addfail string when the
                        // message is null.
                        when (data.exception.errCode) {
                            // device already bound to another account
                            20100004 -> {
                                startActivity(
                                    Intent(
                                        this@DeviceScanActivity,
                                        DeviceBoundByOtherAccountActivity::class.java
                                    ).putExtra("device_sn", deviceSn)
                                        .putExtra("BoundAccount", data.exception.msg)
                                )
                            }
                            else -> {
                                toast(
                                    data.exception.msg
                                        ?: resources.getString(R.string.addfail)
                                )
                            }
                        }
                    }
                }
            }
    }

    fun drawViewfinder() {
        binding.viewfinderContent.drawViewfinder()
    }

    /**
     * A null decoded text is ignored. Otherwise the text is passed unchanged as the serial number
     * to bindDevice.
     */
    fun handleDecode(result: Result, barcode: Bitmap) {
        result.text?.let { sn ->
            sn.ktxRunOnUi {
                bindDevice(sn)
            }
        }
    }

    /**
     * Opens the driver on the given surface, limits decoding to the QR code formats and decodes
     * text as UTF-8. A new handler is built on every call.
     */
    private fun openCamera(surfaceHolder: SurfaceHolder) {
        CameraManager.get().openDriver(surfaceHolder)
        val decodeFormats: Vector<BarcodeFormat> = Vector()
        decodeFormats.addAll(DecodeFormatManager.QR_CODE_FORMATS)
        handler = CaptureActivityHandler(this, decodeFormats, "utf-8")
    }

    override fun onPause() {
        super.onPause()
        // The handler is stopped before the driver is closed.
        if (handler != null) {
            handler!!.quitSynchronously()
            handler = null
        }
        CameraManager.get().closeDriver()
    }

    override fun onDestroy() {
        // This repeats the onPause cleanup, so it runs on a handler that is usually already null
        // and closes the driver a second time.
        handler?.quitSynchronously()
        handler = null
        CameraManager.get().closeDriver()
        super.onDestroy()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // The guard keeps a repeated surfaceCreated from opening the camera twice.
        if (!hasSurface) {
            hasSurface = true
            openCamera(holder)
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Only the flag is cleared here. The camera itself is closed in onPause.
        hasSurface = false
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

}
