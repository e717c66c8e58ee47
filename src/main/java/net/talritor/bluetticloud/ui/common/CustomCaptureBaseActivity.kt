package net.talritor.bluetticloud.ui.common

import android.os.Bundle
import com.king.zxing.CameraScan
import net.talritor.bluetticloud.base.BaseFullActivity

/**
 * Base of the scan screens: the subclass sets its view in initView, then the camera scan is set up
 * over its preview and hands decoded codes to onScanResultCallback.
 */
abstract class CustomCaptureBaseActivity : BaseFullActivity(), CameraScan.OnScanResultCallback {

    lateinit var mCameraScan: CameraScan

    val cameraScan: CameraScan
        get() = mCameraScan

    abstract fun getLayoutId(): Int

    abstract fun getPreviewViewId(): Int

    abstract fun getViewfinderViewId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initCameraScan()
    }

    open fun initCameraScan() {
        mCameraScan = CameraScan().setOnScanResultCallback(this)
    }

    fun onClickFlashlight() {
        mCameraScan.enableTorch(!mCameraScan.isTorchEnabled)
    }
}
