/*
 * Shows one installation order and lets the installer confirm it. The order comes from a JSON
 * extra decoded into SopGenQrcodeModel. initPageData decodes that extra, requests
 * installApplyDetail and, on success, fills the views. It also caches the model, user name, email,
 * phone and a vendor installationId in fields. The confirm button sends those cached fields, plus
 * the order id and sn, through userCheckInfo, so it relies on the detail response having arrived
 * first. A successful confirmation closes the page after about a second, and errors appear as a
 * toast.
 */
package net.talritor.bluetticloud.ui.sop.ui.activity

import android.content.Intent
import android.net.Uri
import com.google.gson.Gson
import kotlin.concurrent.thread
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.databinding.ActivityConfirmInstallerBinding
import net.talritor.bluetticloud.helper.engine.GlideEngine
import net.talritor.bluetticloud.ui.sop.data.SopGenQrcodeModel
import net.talritor.bluetticloud.ui.sop.viewmodel.SopViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.base.ktxRunOnUi
import net.talritor.lib_network.ApiResult

class ConfirmInstallerActivity :
    BaseCommonActivity<SopViewModel, ActivityConfirmInstallerBinding>() {

    /**
     * Nullable; its values reach the API through toString, so a null model or a null field is sent
     * as the text "null".
     */
    private var qrcodeModel: SopGenQrcodeModel? = null
    private var content = ""

    /**
     * Stays empty unless the detail response lists a vendor whose confirm flag is set.
     */
    private var installationId = ""

    /**
     * Like userName, email and phone, this is filled only by a successful detail response and
     * stays empty before one arrives.
     */
    private var modelName = ""

    private var userName = ""

    private var email = ""

    private var phone = ""


    override fun getLayoutResId(): Int {
        return R.layout.activity_confirm_installer
    }

    override fun initPageView() {
        mViewBinding.tvEmail.setOnClickListener {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                // If the order had no email, the cached value is the text "null", and that is what
                // the mail app receives.
                data = Uri.parse("mailto:" + email)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)

        }

        mViewBinding.tvTelephone.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:" + phone)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
        }

        // Pressing this before the detail loads sends empty strings for installationId, userName
        // and modelName.
        mViewBinding.btnConfirmInfo.setOnClickListener {
            mViewModel.userCheckInfo(
                qrcodeModel?.installationOrderId.toString(),
                installationId,
                userName,
                modelName,
                qrcodeModel?.sn.toString()
            ).observe(this) {
                when (it) {
                    is ApiResult.Success -> {
                        // Close the page a moment after the confirmation succeeds
                        thread {
                            // The wait runs on a worker thread so the UI thread is not blocked,
                            // and finish is posted back through ktxRunOnUi.
                            Thread.sleep(1000)
                            mViewBinding.ktxRunOnUi {
                                finish()
                            }
                        }
                    }

                    is ApiResult.Error -> {
                        // If the exception carries no message, the toast shows "null".
                        XToastUtils.showError(this, it.exception.msg.toString())
                    }

                }
            }
        }

    }

    override fun initPageData() {
        // A missing extra becomes the text "null" here rather than staying null.
        content = (intent.getStringExtra("sopContent") as String?).toString()
        qrcodeModel = Gson().fromJson(content, SopGenQrcodeModel::class.java)
        mViewModel.installApplyDetail(qrcodeModel?.installationOrderId.toString())
        mViewModel.installerDetailLiveData.observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    mViewBinding.apply {
                        tvOrdersNumber.text = it.data?.installationOrder?.orderNo
                        tvDeviceModel.text = it.data?.installationOrder?.model?.uppercase()
                        // The view shows the model in upper case, but the cached value keeps the
                        // original case, or becomes "null" if the model is absent.
                        modelName = it.data?.installationOrder?.model.toString()
                        GlideEngine.createGlideEngine().loadImage(
                            this@ConfirmInstallerActivity,
                            it.data?.installationOrder?.deviceImg,
                            ivDeviceCover
                        )
                        tvApplyTime.text = it.data?.installationOrder?.creTime
                        tvCountryName.text =
                            it.data?.installationOrder?.countryName
                        tvUserName.text = it.data?.installationOrder?.userName
                        userName = it.data?.installationOrder?.userName.toString()
                        // Each missing part appears as "null". For example, if provinceName is
                        // absent, the second line begins with "null,".
                        tvAddress.text =
                            it.data?.installationOrder?.address + "\n" + it.data?.installationOrder?.provinceName + "," +
                                    it.data?.installationOrder?.cityName + "," +
                                    it.data?.installationOrder?.postalCode
                        tvEmail.text = it.data?.installationOrder?.userEmail
                        tvTelephone.text = it.data?.installationOrder?.userPhone
                        email = it.data?.installationOrder?.userEmail.toString()
                        phone = it.data?.installationOrder?.userPhone.toString()
                        tvApplyInfo.text = it.data?.installationOrder?.creTime
                        tvSn.text = qrcodeModel?.sn
                    }
                    // Take the installation id of the first confirmed vendor
                    for (vendor in it.data?.vendors.orEmpty()) {
                        if (vendor.confirm) {
                            installationId = vendor.installationId
                            break
                        }
                    }
                }

                is ApiResult.Error -> {
                    // As with the confirm call, an absent message is shown as "null".
                    XToastUtils.showError(this, it.exception.msg.toString())
                }
            }
        }

    }
}
