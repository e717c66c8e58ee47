/*
 * Shows a QR code that carries the device serial, and asks the installer to confirm that the
 * customer was guided before the usage-guide step is marked. Intent extras supply the serial and
 * the InstallmentDetail. Saving sets that detail's step to USAGE_GUIDE with status 1 and sends it
 * through InstallerViewModel.editPowerStation. The editResult observer registered in initPageData
 * handles the outcome: success returns to InstallerMainActivity and posts an update event, and an
 * error shows a toast.
 */
package net.talritor.bluetticloud.ui.installer.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.jeremyliao.liveeventbus.LiveEventBus

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.common.getParcelableExtraCompat
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.ActivityInstallCustomerGuideBinding
import net.talritor.bluetticloud.sdk.qr.EncodingHandler
import net.talritor.bluetticloud.ui.connect.InstallerSteps
import net.talritor.bluetticloud.ui.installer.bean.DeviceSetStepsBean
import net.talritor.bluetticloud.ui.installer.bean.InstallmentDetail
import net.talritor.bluetticloud.ui.installer.vm.InstallerViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_network.ApiResult

/**
 * 安装客户使用指导
 */
class InstallGuideActivity :
    BaseCommonActivity<InstallerViewModel, ActivityInstallCustomerGuideBinding>() {
    /**
     * Falls back to an empty string when the "deviceSn" extra is absent.
     */
    private var deviceSn: String = ""
    /**
     * This object is changed in place: its step is overwritten before it is sent for editing.
     */
    private var currentInstallmentDetail: InstallmentDetail? = null
    override fun getLayoutResId(): Int = R.layout.activity_install_customer_guide
    override fun initPageView() {
        // The launcher icon is passed to createQRCode together with the data. Width and height
        // both come from the dp220 resource, so the code is square.
        val bitmapMap: Bitmap = BitmapFactory.decodeResource(resources, R.mipmap.app_launcher)
        val width = resources.getDimensionPixelSize(R.dimen.dp220)
        val height = resources.getDimensionPixelSize(R.dimen.dp220)
        mViewBinding.ivQrcode.setImageBitmap(
            EncodingHandler.createQRCode(
                "https://download.app.example?sn=$deviceSn",
                width,
                height,
                bitmapMap
            )
        )
        mViewBinding.tvAgreement.setOnClickListener {
            it.isSelected = !it.isSelected
        }
        mViewBinding.btnSave.setOnClickListener {
            if (!mViewBinding.tvAgreement.isSelected) {
                ShowDialogUtils.showCommonDialog(
                    this@InstallGuideActivity,
                    getString(R.string.guide_user_to_use_app),
                    title = getString(R.string.common_reminder),
                    showNegativeButton = true,
                    positiveMethod = {
                        mViewBinding.tvAgreement.isSelected = true
                    }
                )
            } else {
                if (CommonUtils.isFastClicked(1000L)) return@setOnClickListener
                // If no InstallmentDetail was passed, a confirmed save tap does nothing.
                currentInstallmentDetail?.let {
                    it.step = DeviceSetStepsBean(
                        code = InstallerSteps.USAGE_GUIDE.value,
                        codeName = getString(InstallerSteps.USAGE_GUIDE.nameRes),
                        status = 1,
                        description = null
                    )
                    mViewModel.editPowerStation(it)
                }
            }
        }
    }

    override fun initPageData() {
        // 获取传递的数据
        intent?.let {
            deviceSn = it.getStringExtra("deviceSn") ?: ""
            currentInstallmentDetail = intent?.getParcelableExtraCompat(
                "installmentDetail",
                InstallmentDetail::class.java
            )
        }

        mViewModel.editResult.observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    //返回主页
                    val intent = Intent(this, InstallerMainActivity::class.java)
                    // CLEAR_TOP with SINGLE_TOP reuses an InstallerMainActivity that is already in
                    // the task and finishes the activities above it, this one included, instead of
                    // stacking a new copy.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                    // Posts the string "bluetti.update" on the LiveEventBus key of the same name,
                    // so any subscriber to that key is notified.
                    LiveEventBus.get<String>("bluetti.update")
                        .post("bluetti.update")
                }

                is ApiResult.Error -> {
                    // On error the screen stays open with the agreement still selected, so save
                    // can be tapped again.
                    XToastUtils.showError(
                        this,
                        result.exception.msg.toString()
                    )
                }
            }
        }
    }
}
