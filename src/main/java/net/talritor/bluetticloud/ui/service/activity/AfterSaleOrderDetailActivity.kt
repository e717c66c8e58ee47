/*
 * Shows one after-sale service order and lets the user act on it. initData reads the order id and
 * service type from the launching Intent and observes the view model's lookup; each successful
 * result is stored in serviceOrder and rendered by updateView. updateView must only run after
 * initView has inflated the binding, and it can run again after a successful review to show the
 * order's new state. onClick sends taps to the merchant list toggle, the replace and cancel
 * screens, the complaint feedback screen or the review dialog, and most of these branches need a
 * loaded order with a non-null id. The replace screen is launched through the start launcher, so
 * its result can close this page.
 */
package net.talritor.bluetticloud.ui.service.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.AfterSaleOrderDetailActivityBinding
import net.talritor.bluetticloud.ui.service.adapter.GridImageShowAdapter
import net.talritor.bluetticloud.ui.service.data.AfterSaleType
import net.talritor.bluetticloud.ui.service.data.ServiceOrderStatus
import net.talritor.bluetticloud.ui.service.data.bean.ServiceOrderDetails
import net.talritor.bluetticloud.ui.service.data.bean.ServiceReviewReq
import net.talritor.bluetticloud.ui.service.data.viewmodel.AfterSaleViewModel
import net.talritor.bluetticloud.ui.service.view.MomentsDialog
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.FullyGridLayoutManager
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.setCompoundDrawablesRight
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Registers itself as the click listener for several views and picks the action by comparing the
 * tapped view's id.
 */
class AfterSaleOrderDetailActivity : BaseFullActivity(), View.OnClickListener {

    private val afterSaleViewModel: AfterSaleViewModel by viewModel()
    /**
     * Set in initData before the lookup starts; an Intent without the extra gives an empty string.
     */
    private lateinit var afterSaleOrderId: String
    /**
     * Null until the first successful lookup; every action that depends on the order reads it
     * through a safe call.
     */
    private var serviceOrder: ServiceOrderDetails? = null

    private lateinit var binding: AfterSaleOrderDetailActivityBinding

    // Result code 111 from the replace screen closes this page
    private val start =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == AfterSaleOrderCancelActivity.CANCEL_CODE) finish()
        }

    override fun initView() {
        super.initView()
        binding = AfterSaleOrderDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Lays out the attachment thumbnails in a vertical grid of three columns with 12 dp
        // spacing.
        binding.rvImages.layoutManager = FullyGridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        binding.rvImages.addItemDecoration(
            GridSpacingItemDecoration(3, dp2px(this, 12f), false)
        )
        binding.btnReview.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        binding.tvFold.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        afterSaleOrderId = intent.getStringExtra(EXTRA_ORDER_ID) ?: ""
        // The observer runs again each time the LiveData emits, and only Success results are
        // rendered; other results leave the page as it is.
        afterSaleViewModel.getAfterSaleOrderById(afterSaleOrderId).observe(this) {
            if (it is ApiResult.Success) {
                serviceOrder = it.data
                updateView()
            }
        }
    }

    /**
     * True while the merchant list is collapsed to its first entry; updateView resets it whenever
     * it renders a merchant list, and onClick flips it after each toggle.
     */
    private var isFold = true
    private fun updateView() {
        val order = serviceOrder ?: return
        binding.tvModel.text = order.deviceModel
        val mark = order.merchantInfos
        if (mark != null && mark.size > 0) {
            // With two or more merchants only the first is shown at first, and tvFold is made
            // visible so the rest can be expanded; with exactly one, the list is used as is.
            val list = if (mark.size > 1) listOf(order.merchantInfos!![0]) else mark
            binding.rvService.adapter = ServiceAdapter().apply {
                setList(list)
            }
            binding.orderStatus.visibility = if (mark.isNotEmpty()) View.VISIBLE else View.GONE
            // The status label depends only on the first merchant's takingFlag.
            binding.orderStatus.setEndText(if (mark[0].takingFlag) R.string.service_order_taking else R.string.service_wait_order)
            isFold = mark.size > 1
            binding.tvFold.visibility = if (isFold) View.VISIBLE else View.GONE
        }
        binding.deviceInfoView.binding.apply {
            tvDeviceName.text = order.deviceName
            tvDeviceSn.text = order.deviceSn
            tvDeviceModel.text = order.deviceModel
            ivDeviceCover.bluettiLoadUrl(order.devicePic)
        }
        binding.tvServiceType.text = order.afterSaleTypeName
        binding.kvvServiceReason.setValue(order.faultValue.orEmpty())
        if (order.desc.isNullOrEmpty()) {
            binding.tvDesc.visibility = View.GONE
        } else {
            binding.tvDesc.text = order.desc
        }
        binding.kvvOrderNumber.setValue(order.afterSaleOrderId)
        binding.kvvOrderTime.setValue(order.creTime.orEmpty())
        binding.kvvContactEmail.setValue(order.addressDetail.email.orEmpty())
        // The phone row is made visible only when a non-blank phone exists; otherwise it keeps the
        // visibility set in the layout.
        if (!order.addressDetail.phone.isNullOrBlank()) {
            binding.kvvContactPhone.visibility = View.VISIBLE
            binding.kvvContactPhone.setValue(order.addressDetail.phone)
        }
        binding.kvvContactAddress.setValue(order.addressDetail.addressFormat.orEmpty())
        binding.tvOrderStatus.text = order.currentStatusName
        binding.tvServiceResult.text = order.finishDesc
        binding.kvvProcessingTime.setRightText(order.finishTime)
        // Attachments whose fileUrl is null are dropped before the grid adapter gets the URLs.
        val imageList = order.files.filter { it.fileUrl != null }.map { it.fileUrl ?: "" }.toMutableList()
        binding.rvImages.adapter = GridImageShowAdapter(imageList)
        // The status decides the colour and the actions: apply and service show Cancel in the
        // primary colour, while finish uses the success colour and shows the review area and the
        // complaint icon. Other statuses change neither.
        when (order.currentStatus) {
            ServiceOrderStatus.APPLY.value, ServiceOrderStatus.SERVICE.value -> {
                binding.btnCancel.visibility = View.VISIBLE
                binding.tvOrderStatus.setTextColor(
                    getThemeAttr(R.attr.app_color_primary).data
                )
            }
            ServiceOrderStatus.FINISH.value -> {
                binding.tvOrderStatus.setTextColor(
                    getThemeAttr(R.attr.app_color_success).data
                )
                binding.lyServiceStatus.visibility = View.VISIBLE
                // The Review button is offered only until the order has been rated; once
                // evaluateFlag is set, the stored fee, score and text are shown instead.
                binding.btnReview.visibility = if (!order.evaluateFlag) View.VISIBLE else View.GONE
                if (order.evaluateFlag) {
                    binding.kvvFee.setValue(
                        if (order.serviceCharge != null) order.serviceCharge else "--"
                    )
                    binding.lyReview.visibility = View.VISIBLE
                    // A missing or unparseable score falls back to 5 stars. The score text is the
                    // whole-number part of the bar's value, so a bar holding 4.5 shows "4".
                    binding.ratingBar.rating = order.evaluateScore?.toFloatOrNull() ?: 5f
                    binding.tvScore.text = binding.ratingBar.rating.toInt().toString()
                    if (!order.evaluateContent.isNullOrBlank()) {
                        binding.tvReviewsContent.visibility = View.VISIBLE
                        binding.tvReviewsContent.text = order.evaluateContent
                    }
                }
                // The complaint icon's click comes back to onClick, where the title bar's right
                // view id opens the feedback screen.
                binding.titleBar.setRightIcon(R.mipmap.service_ic_order_complaint)
                binding.titleBar.getRightView().setOnClickListener(this)
            }
        }
        // A missing SERVICE_TYPE extra counts as install. This block runs last, so its values
        // replace those written earlier: the device card now shows the model, the third-party
        // order date and the third-party order number instead of name, model and serial number.
        if (intent.getIntExtra(SERVICE_TYPE, AfterSaleType.INSTALL.type) == AfterSaleType.INSTALL.type) {
            binding.kvvServiceReason.visibility = View.GONE
            if (order.currentStatus == ServiceOrderStatus.CANCEL.value) {
                binding.llCancel.visibility = View.VISIBLE
                binding.tvCancelResult.text = order.cancelReason
                binding.tvCancelDate.text = order.cancelTime
                binding.kvvServiceReason.visibility = View.GONE
            }
            binding.clModel.visibility = View.VISIBLE
            // The replace link appears only when changeMerchantFlag is set, and its taps go to the
            // replace branch of onClick.
            binding.tvReplace.visibility = if (order.changeMerchantFlag) View.VISIBLE else View.GONE
            binding.tvReplace.setOnClickListener(this)
            binding.lyServiceStatus.visibility = View.VISIBLE
            binding.deviceInfoView.binding.apply {
                tvDeviceName.text = order.deviceModel
                tvDeviceModel.text = order.thirdOrderDate
                tvDeviceSn.text = order.thirdOrderNumber
            }
        }
    }

    /**
     * Builds a review request from the loaded order's id and the dialog's text, remark and rating,
     * and sends it to the view model.
     */
    private fun moments(reviewsText: String, remark: String, ratingCount: Float) {
        val res = serviceOrder?.afterSaleOrderId?.let {
            ServiceReviewReq(it, reviewsText, remark, ratingCount)
        }
        // A review request is sent only when the loaded order has an id. On success the order is
        // marked rated and the page is refreshed.
        res?.let { afterSaleViewModel.serviceReview(it).observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    // The local copy is updated with the submitted request's content and score
                    // instead of being fetched again, so updateView hides the Review button and
                    // shows the review section.
                    serviceOrder?.evaluateFlag = true
                    serviceOrder?.evaluateContent = it.content
                    serviceOrder?.evaluateScore = it.score.toString()
                    updateView()
                }
                is ApiResult.Error -> {
                    // Errors leave serviceOrder unchanged, so the Review button stays available
                    // for another try.
                    XToastUtils.showError(this, result.exception.msg.toString())
                }
                else -> {}
            }
        } }
    }

    override fun onClick(v: View) {
        when (v.id) {
            binding.tvFold.id -> {
                // Toggling is only possible with two or more merchants, which is also the only
                // case in which tvFold is shown. When collapsed, the tap shows all merchants and
                // relabels the button to fold; when expanded, it goes back to the first one.
                if (serviceOrder?.merchantInfos?.size!! > 1) {
                    if (isFold) {
                        binding.tvFold.text = getString(R.string.common_fold)
                        binding.tvFold.setCompoundDrawablesRight(
                            getThemeAttr(R.attr.partner_up).resourceId
                        )
                        (binding.rvService.adapter as ServiceAdapter).apply {
                            // The adapter is cleared before the new entries are added, so
                            // merchants are not listed twice.
                            setList(listOf())
                            addData(serviceOrder!!.merchantInfos!!)
                        }
                    } else {
                        binding.tvFold.text = getString(R.string.common_unfold)
                        binding.tvFold.setCompoundDrawablesRight(
                            getThemeAttr(R.attr.partner_down).resourceId
                        )
                        (binding.rvService.adapter as ServiceAdapter).apply {
                            setList(listOf())
                            addData(serviceOrder!!.merchantInfos!![0])
                        }
                    }
                    isFold = !isFold
                }
            }

            binding.tvReplace.id -> {
                serviceOrder?.let {
                    it.afterSaleOrderId?.let { serviceOrderId ->
                        val bundle = Intent(this, AfterSaleOrderCancelActivity::class.java).apply {
                            // Launched through the start launcher with the "replace" type and the
                            // order id, so the result callback can close this page.
                            putExtra("type", "replace")
                            putExtra(EXTRA_ORDER_ID, serviceOrderId)
                        }
                        start.launch(bundle)
                    }
                }
            }

            binding.titleBar.getRightView().id -> {
                // The id may be null when the order has not loaded.
                UserFeedbackActivity.start(this, serviceOrder?.afterSaleOrderId)
            }

            binding.btnReview.id -> {
                // The dialog's callback passes the review text, remark and star count on to
                // moments.
                MomentsDialog(this) { text, remark, ratingCount ->
                    moments(text, remark, ratingCount)
                }.show()
            }

            binding.btnCancel.id -> {
                serviceOrder?.let {
                    it.afterSaleOrderId?.let { orderId ->
                        AfterSaleOrderCancelActivity.start(this, "cancel", orderId)
                    }
                }
            }
        }
    }

    // Stores a submitted review (result code 256) on the loaded order
    private val startLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == AfterSaleOrderReviewActivity.CODE_REVIEW_SUCCESS) {
                it.data?.getParcelableExtra<ServiceReviewReq>("ReviewBean")?.let { bean ->
                    serviceOrder?.evaluateFlag = true
                    serviceOrder?.evaluateContent = bean.content
                    serviceOrder?.evaluateScore = bean.score.toString()
                }
            }
        }

    private fun orderCancelRequest() {
        afterSaleViewModel.serviceOrderCancel(afterSaleOrderId).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    XToastUtils.showSuccess(
                        this,
                        getString(R.string.cancel_success)
                    )
                    finish()
                    LiveEventBus.get<String>("bluetti.update")
                        .post("bluetti.update")
                }

                is ApiResult.Error -> XToastUtils.showError(this, it.exception.msg.toString())
                else -> {}
            }
        }
    }

    companion object {

        const val EXTRA_ORDER_ID = "order_id"
        const val SERVICE_TYPE = "service_type"

        /**
         * Starts the detail page with the order id and the service type; the type decides in
         * updateView whether the install layout is used.
         */
        fun startActivity(context: Context, orderId: String, serviceType: Int) {
            context.startActivity(Intent(context, AfterSaleOrderDetailActivity::class.java)
                .putExtra(EXTRA_ORDER_ID, orderId)
                .putExtra(SERVICE_TYPE, serviceType))
        }

    }

}
