/*
 * Shows one partner payment order and lets the user attach or remove a payment certificate. After
 * the layout is inflated, paymentDetail loads the order named by the order-id extra, keeps it in
 * orderBean and calls updateView. updateView fills the fields and sets up the certificate image
 * area according to the payment pattern and order status. A picked file goes through addPhoto,
 * then fileUpload, then payCertificate, and a successful submit reloads the order. The delete
 * button sends an empty file list down the same submit path, and any failure calls
 * restoreCertificateView, which redraws the area from the last loaded order.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.view.View
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.bluettiLoadRound
import net.talritor.bluetticloud.databinding.PartnerPaymentOrderDetailsActivityBinding
import net.talritor.bluetticloud.helper.BluettiMedia
import net.talritor.bluetticloud.helper.PictureSelectorHelper
import net.talritor.bluetticloud.ui.common.viewmodel.FileViewModel
import net.talritor.bluetticloud.ui.device.activity.PdfActivity
import net.talritor.bluetticloud.ui.partner.data.PartnerConstants
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerPaymentOrder
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.bluetticloud.ui.partner.helper.PartnerHelper
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.sp2px
import net.talritor.lib_network.ApiResult
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 支付订单详情
 */
class PartnerPaymentOrderDetailsActivity : BaseFullActivity(){

    private lateinit var binding: PartnerPaymentOrderDetailsActivityBinding
    /**
     * Last order returned by the server. It stays null until the first successful load, and
     * updateView does nothing while it is null.
     */
    private var orderBean: PartnerPaymentOrder? = null
    private val partnerViewModel: PartnerViewModel by viewModel()
    /**
     * Set to false for closed statuses and to true for statuses that still accept a certificate
     * upload.
     */
    private var isEdit = true
    override fun initView() {
        super.initView()
        binding = PartnerPaymentOrderDetailsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Loading starts here, after initView has created the binding that every later callback uses.
     */
    override fun initData() {
        super.initData()
        paymentDetail()
    }
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun requestPermissions() {
    }

    private val fileViewModel: FileViewModel by viewModel()
    private fun fileUpload(id: String, file: BluettiMedia?) {
        loadingDialog.show()
        // The manufacturer check is case-sensitive, so only the exact strings "HUAWEI" or "OPPO"
        // match.
        val isHuawei = Build.MANUFACTURER.equals("HUAWEI", ignoreCase = false)
        val isOppo = Build.MANUFACTURER.equals("OPPO", ignoreCase = false)
        // On those makers running API 29 or later, the picked file's realPath is uploaded. On
        // every other device, its compressPath is uploaded instead.
        val pathInternal  = if ((isHuawei || isOppo) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            file?.realPath
        } else {
            file?.compressPath
        }

        // The file is stored under "blu-dist-center" and tagged with the "no" intent extra, or the
        // payment number when that extra is absent. The resulting URL below is built with the same
        // folder name.
        val userReport = fileViewModel.upload(File(pathInternal.toString()), "blu-dist-center",
            intent.getStringExtra("no") ?: id)
        userReport.observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    it.data?.let { response ->
                        val fileSuffix = file?.mimeType?.split('/')?.get(1) ?: "jpg"
                        response.fileUploadDetails?.let {
                            if (it.isNotEmpty()){
                                // Only the first upload detail is used, since at most one file is
                                // ever picked.
                                val item = it[0]
                                val url = "${item.fileServer}/blu-dist-center/${item.id}.$fileSuffix"
                                val list = mutableListOf(
                                    ImgFileBean(
                                        FILETYPE,
                                        url,
                                        item.id,
                                        fileSuffix,
                                        1
                                    )
                                )
                                // The certificate is submitted against the payment number passed
                                // in, not the "no" extra used to tag the upload.
                                payCertificate(id,list)
                            }
                        }

                    }
                }

                is ApiResult.Error -> {
                    val msg: String = it.exception.msg.toString()
                    // On upload failure, the loading dialog is closed, the error is shown and the
                    // picked preview is replaced by the last loaded state.
                    loadingDialog.dismiss()
                    XToastUtils.showError(this, msg)
                    restoreCertificateView()
                }

            }

        }
    }
    /**
     * 原始文件--> 本地压缩文件 --> 上传接口
     */
    private fun addPhoto(payNo: String) {
        // maxSelectNum = 1 limits the result to one file, so only it[0] is used.
        PictureSelectorHelper.create(this, maxSelectNum = 1) {
            if (!it.isNullOrEmpty()) {
                // The local preview and delete button appear before the upload finishes.
                // restoreCertificateView undoes them if the upload or submit fails.
                binding.ivDelete.visibility = View.VISIBLE
                Glide.with(binding.ivPhoto).load(it[0].path)
                    .into(binding.ivPhoto)
                fileUpload(payNo, it[0])
            }
        }
    }

    /**
     * Type code sent both inside each ImgFileBean and as the type argument of payCertificate.
     */
    private  val FILETYPE = 31

    /**
     * Loads the bank details for the principal code stored in preferences. Each missing field is
     * shown as "--", and both info sections become visible only on success.
     */
    private fun info() {
        val principal = partnerViewModel.partnerPrincipalDetails(
            getSpValue("principal_code", "")
        )
        principal.observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    it.data?.let { info ->
                        binding.llInfo.visibility = View.VISIBLE
                        binding.bankInfo.visibility = View.VISIBLE
                        binding.kvName.setValue(info.bankName ?: "--")
                        binding.kvAddress.setValue(info.bankAddress ?: "--")
                        binding.kvAccountName.setValue(info.accountName ?: "--")
                        binding.kvAccount.setValue(info.accountNumber ?: "--")
                        binding.kvCode.setValue(info.swiftCode ?: "--")
                        binding.kvBankCode.setValue(info.localBankTransferCode ?: "--")
                    }
                }

                is ApiResult.Error -> {
                    val msg: String = it.exception.msg.toString()
                    XToastUtils.showError(this, msg)
                }
            }
        }
    }

    /**
     * Created on first use. fileUpload shows it, and it is closed when an upload fails or
     * payCertificate finishes either way.
     */
    private val loadingDialog: BluettiLoadingDialog by lazy {
        BluettiLoadingDialog(this)
    }
    /**
     * Replaces the order's certificate files with fileList. A one-item list comes from an upload,
     * and an empty list comes from the delete button.
     */
    fun payCertificate(payNo: String,fileList: List<ImgFileBean>) {
        val payCertificate = partnerViewModel.payCertificate(payNo, FILETYPE, fileList)
        payCertificate.observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    // The order is reloaded so that orderBean.fileList matches what the server now
                    // holds before the view is redrawn.
                    paymentDetail()
                    loadingDialog.dismiss()
                    XToastUtils.showSuccess(this,getString(R.string.submit_success))
                    // With an empty list, the certificate was removed, so the placeholder image is
                    // restored and the delete button is hidden.
                    if (fileList.size == 0) {
                        binding.ivPhoto.setImageDrawable(getDrawable(R.mipmap.ic_add_address))
                        binding.ivDelete.visibility = View.GONE
                        return@observe
                    }
                    binding.ivDelete.visibility = View.VISIBLE
                }

                is ApiResult.Error -> {
                    val msg: String = it.exception.msg.toString()
                    loadingDialog.dismiss()
                    XToastUtils.showError(this, msg)
                    restoreCertificateView()
                }
            }
        }
    }

    /**
     * Resets to the placeholder first. updateView then puts back the last loaded order's first
     * file, if there is one, so a failed pick never stays on screen.
     */
    private fun restoreCertificateView() {
        binding.ivPhoto.setImageDrawable(getDrawable(R.mipmap.ic_add_address))
        binding.ivDelete.visibility = View.GONE
        updateView()
    }

    private fun paymentDetail() {
        // Without the order-id extra, nothing is requested and the screen stays unfilled.
        val orderId = intent.getStringExtra(EXTRA_ORDER_ID) ?: return
        partnerViewModel.paymentOrderDetailsById(orderId, getSpValue("principal_code", ""))
            .observe(this) {
                when (it) {
                    is ApiResult.Success -> {
                        it.data?.let { bean ->
                            orderBean = bean
                            updateView()
                        }
                    }

                    is ApiResult.Error -> {
                        val msg: String = it.exception.msg.toString()
                        XToastUtils.showError(this,msg)
                    }
                }
            }
    }

    private fun updateView() {
        val order = orderBean ?: return
        // Only patternPayment 1 shows the certificate area and the bank details. Any other value
        // hides the certificate area. Bank details are requested again each time the view is
        // redrawn.
        if (order.patternPayment==1) {
            info()
            when(order.paymentOrderStatus){
                PartnerConstants.PAYMENT_ORDER_STATUS_PASS,PartnerConstants.PAYMENT_ORDER_STATUS_REJECT,PartnerConstants.PAYMENT_ORDER_STATUS_CANCEL->{
                    // 仅查看凭证，不可编辑
                    binding.clImg.visibility = if (order.fileList.size>0) View.VISIBLE else View.GONE
                    isEdit = false
                    binding.ivDelete.visibility = View.GONE
                    binding.ivPhoto.setOnClickListener {
                        if (order.fileList.size>0){
                            // The suffix comparison is exact. Files whose suffix is "pdf" open in
                            // PdfActivity, and all others open in the image viewer.
                            if (order.fileList[0].suffix == "pdf") {
                                PdfActivity.start(this,order.fileList[0].fileUrl)
                            } else {
                                XPopup.Builder(this)
                                    .asImageViewer(
                                        binding.ivPhoto, order.fileList[0].fileUrl, SmartGlideImageLoader()
                                    )
                                    .show()
                            }
                        }
                    }
                }
                PartnerConstants.PAYMENT_ORDER_STATUS_PENDING,PartnerConstants.PAYMENT_ORDER_STATUS_CERTIFICATE->{
                    // 可上传凭证
                    binding.clImg.visibility = View.VISIBLE
                    isEdit = true
                    binding.ivPhoto.setOnClickListener {
                        // Tapping the image starts a new pick, and the upload is tied to this
                        // order's payment number.
                        addPhoto(order.paymentNumber)
                    }
                    if (order.fileList != null) {
                        binding.ivDelete.visibility =
                            if (order.fileList.size > 0) View.VISIBLE else View.GONE
                    }else{
                        binding.ivDelete.visibility =
                            View.GONE
                    }
                }
            }
        } else {
            binding.clImg.visibility = View.GONE
        }
        // This block runs for every payment pattern and overrides the delete-button visibility set
        // above whenever a file exists.
        if (!order.fileList.isNullOrEmpty() && order.fileList.size> 0) {
            // 状态 0、4 才显示删除按钮
            binding.ivPhoto.bluettiLoadRound(order.fileList[0].fileUrl)
            binding.ivDelete.visibility =
                if (order.paymentOrderStatus == PartnerConstants.PAYMENT_ORDER_STATUS_PENDING || order.paymentOrderStatus == PartnerConstants.PAYMENT_ORDER_STATUS_CERTIFICATE) View.VISIBLE else View.GONE
        }
        // The listener is set in every state. The button is hidden when removal does not apply.
        binding.ivDelete.setOnClickListener {
            payCertificate(order.paymentNumber,ArrayList())
        }
        binding.orderNo.setValue(order.paymentNumber)
        binding.orderTime.setValue(order.creTime)

        // The whole text is the formatted amount plus the currency code. The span gives the
        // currency-formatted amount part a 16sp bold style.
        val partFormat = amountFormat(order.paymentMoney)
        binding.orderAmount.setValue(
            TextViewUtils.buildSizeSpan(
            partFormat,PartnerHelper.currencyFormat(order.paymentMoney),
            sp2px(this, 16f),
            Typeface.defaultFromStyle(Typeface.BOLD)).toString()
        )

        // The purchase-order row is filled and made tappable only when the order has a linked
        // order number.
        if (!order.orderNumber.isNullOrEmpty()){
            binding.orderNumber.setValue(order.orderNumber)
            binding.orderNumber.setOnClickListener {
                PartnerPurchaseOrderDetailsActivity.start(this,order.orderNumber)
            }
        }
        binding.tvOrderStatus.text = order.paymentOrderStatusMessage
        // The time shown depends on the status: creTime for pending, paymentTime for passed and
        // certificate, and modTime for rejected and cancelled. Any other status leaves the time
        // and icon as they were.
        when(order.paymentOrderStatus){
            PartnerConstants.PAYMENT_ORDER_STATUS_PENDING -> {
                binding.tvUpdateTime.text =order.creTime
                binding.ivOrderStatus.setImageResource(this.getThemeAttr(R.attr.partner_apply).resourceId)
            }
            PartnerConstants.PAYMENT_ORDER_STATUS_PASS -> {
                binding.tvUpdateTime.text =order.paymentTime
                binding.ivOrderStatus.setImageResource(this.getThemeAttr(R.attr.partner_success).resourceId)
            }
            PartnerConstants.PAYMENT_ORDER_STATUS_REJECT -> {
                binding.tvUpdateTime.text =order.modTime
                binding.ivOrderStatus.setImageResource(this.getThemeAttr(R.attr.partner_warn).resourceId)

            }
            PartnerConstants.PAYMENT_ORDER_STATUS_CANCEL -> {
                binding.tvUpdateTime.text =order.modTime
                binding.ivOrderStatus.setImageResource(this.getThemeAttr(R.attr.partner_cancel).resourceId)

            }
            PartnerConstants.PAYMENT_ORDER_STATUS_CERTIFICATE -> {
                binding.tvUpdateTime.text =order.paymentTime
                binding.ivOrderStatus.setImageResource(this.getThemeAttr(R.attr.partner_apply).resourceId)
            }

        }
    }
    /**
     * Combines the formatted amount with PartnerHomeActivity.currencyCode through a string
     * resource.
     */
    private fun amountFormat(currency:Double):String{
        return getString(R.string.partner_currency_format_2, PartnerHelper.currencyFormat(currency),
            PartnerHomeActivity.currencyCode
        )
    }

    companion object {
        const val EXTRA_ORDER_ID = "order_id"

        /**
         * Puts only the order id into the intent, which paymentDetail needs before it can load
         * anything.
         */
        fun start(context: Context, orderId: String) {
            context.startActivity(Intent(context, PartnerPaymentOrderDetailsActivity::class.java).apply {
                putExtra(EXTRA_ORDER_ID, orderId)
            })
        }
    }
}
