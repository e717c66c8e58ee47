/*
 * Shows the details of one trade-in recycle order and runs the user's actions on it. initData
 * starts the load for the "orderId" extra and observes viewModel.recyclerOrderDetails. Each
 * emission stops the refresh spinner, may open a payment-result screen, and then updateView
 * redraws every section from the current entity. The buttons go through onClick to view model
 * calls. When paymentChannelList emits, a channel dialog opens; picking a channel creates a
 * payment, and toPaymentWeb opens its URL through activityLauncher. A result code of 100 from that
 * screen starts a payment-status query, with a retry path back to the payment page.
 */
package net.talritor.bluetticloud.ui.trade_in.activity

import android.content.ClipData
import android.content.Intent
import android.graphics.Typeface
import android.os.Parcelable
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import java.math.BigDecimal
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.TradeInOrderDetailsActivityBinding
import net.talritor.bluetticloud.ui.shop.activity.PayType
import net.talritor.bluetticloud.ui.shop.activity.ShopPaymentWebActivity
import net.talritor.bluetticloud.ui.shop.adapter.LogisticsAdapter
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.bluetticloud.ui.trade_in.data.bean.RecycleLogisticsVO
import net.talritor.bluetticloud.ui.trade_in.data.viewmodel.TradeInRecycleOrderViewModel
import net.talritor.bluetticloud.ui.trade_in.view.CouponReceivedDialog
import net.talritor.bluetticloud.ui.trade_in.view.EvaluationProgressDialog
import net.talritor.bluetticloud.ui.trade_in.view.TradeInPaymentDialog
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.utils.getClipboardManager
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the single click listener for its views; onClick tells them apart by view id.
 */
class TradeInOrderDetailsActivity : BaseFullActivity(), View.OnClickListener {

    private lateinit var binding: TradeInOrderDetailsActivityBinding
    private val viewModel by viewModel<TradeInRecycleOrderViewModel>()
    /**
     * Created on first access, when initView attaches it to rvQuestionnaireItems.
     */
    private val questionnaireItemsAdapter by lazy { TradeInOrderQuestionnaireAdapter() }
    /**
     * Assigned in initView. updateView calls setList on both adapters, so a details emission must
     * not reach it before initView has run.
     */
    private lateinit var logisticsAdapter: LogisticsAdapter<RecycleLogisticsVO>
    /**
     * Gets only the logistics entries with type 2, while logisticsAdapter gets those with type 1
     * (see updateView).
     */
    private lateinit var returnLogisticsAdapter: LogisticsAdapter<RecycleLogisticsVO>
    /**
     * Spinner for payment creation, shown when a channel is picked and closed when paymentCreate
     * returns a result.
     */
    private val loadingDialog by lazy {
        BluettiLoadingDialog(this)
    }
    /**
     * A separate spinner for the payment-status query, so it never shares show/close calls with
     * loadingDialog.
     */
    private val paymentStatusDialog by lazy {
        BluettiLoadingDialog(this)
    }
    /**
     * Holds the latest channel dialog so the paymentCreate success branch can dismiss it. It is
     * replaced each time paymentChannelList emits.
     */
    var paymentDialog: TradeInPaymentDialog? = null

    override fun initView() {
        super.initView()
        binding = TradeInOrderDetailsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.refreshLayout.apply {
            setColorSchemeColors(getThemeAttr(this@TradeInOrderDetailsActivity, R.attr.app_color_primary).data)
            setOnRefreshListener {
                // The spinner is only cleared in the recyclerOrderDetails observer, so it stays
                // visible until the next details emission.
                isRefreshing = true
                viewModel.getRecycleOrderDetails()
            }
        }
        binding.tvViewProgress.setOnClickListener(this)
        binding.kvvProductSn.iconRight.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        binding.btnAccept.setOnClickListener(this)
        binding.btnNotAccept.setOnClickListener(this)

        binding.rvQuestionnaireItems.setAdapter(questionnaireItemsAdapter)

        // Tapping an entry opens TradeInRecycleLogisticsActivity with the adapter's whole current
        // list and the tapped index. Device image, SN, order number, country and postal code are
        // read from the details at tap time, so each is null if the details have not loaded.
        logisticsAdapter = LogisticsAdapter<RecycleLogisticsVO>(true).apply {
            setOnItemClickListener { adapter, view, position ->
                val intent = Intent(this@TradeInOrderDetailsActivity, TradeInRecycleLogisticsActivity::class.java)
                    .putParcelableArrayListExtra("logisticsData", data as ArrayList<out Parcelable>)
                    .putExtra("selectedPosition", position)
                    .putExtra("deviceImgUrl", viewModel.recyclerOrderDetails.value?.imgUrl)
                    .putExtra("deviceSn", viewModel.recyclerOrderDetails.value?.deviceSn)
                    .putExtra("orderNo", viewModel.recyclerOrderDetails.value?.recycleLogistics?.orderNo)
                    .putExtra("addresseeCountry", viewModel.recyclerOrderDetails.value?.userAddressInfo?.countryName)
                    .putExtra("addresseePostalCode", viewModel.recyclerOrderDetails.value?.userAddressInfo?.postalCode)
                startActivity(intent)
            }
        }
        // Same handler as logisticsAdapter, but the "logisticsData" it sends holds only the type 2
        // entries.
        returnLogisticsAdapter = LogisticsAdapter<RecycleLogisticsVO>(true).apply {
            setOnItemClickListener { adapter, view, position ->
                val intent = Intent(this@TradeInOrderDetailsActivity, TradeInRecycleLogisticsActivity::class.java)
                    .putParcelableArrayListExtra("logisticsData", data as ArrayList<out Parcelable>)
                    .putExtra("selectedPosition", position)
                    .putExtra("deviceImgUrl", viewModel.recyclerOrderDetails.value?.imgUrl)
                    .putExtra("deviceSn", viewModel.recyclerOrderDetails.value?.deviceSn)
                    .putExtra("orderNo", viewModel.recyclerOrderDetails.value?.recycleLogistics?.orderNo)
                    .putExtra("addresseeCountry", viewModel.recyclerOrderDetails.value?.userAddressInfo?.countryName)
                    .putExtra("addresseePostalCode", viewModel.recyclerOrderDetails.value?.userAddressInfo?.postalCode)
                startActivity(intent)
            }
        }
        binding.rvLogistics.setAdapter(logisticsAdapter)
        binding.rvReturnLogistics.setAdapter(returnLogisticsAdapter)
    }

    override fun initData() {
        super.initData()
        viewModel.recyclerOrderDetails.observe(this) {
            binding.refreshLayout.isRefreshing = false
            // When the view model flags this load as following a payment, a non-null
            // disagreeRecoveryCouponInfo opens TradeInPaymentResultActivity with the coupon,
            // country, model and SN. Otherwise a payment-success toast is shown. updateView still
            // runs after either branch.
            if (viewModel.isPaymentResult) {
                if (viewModel.recyclerOrderDetails.value?.disagreeRecoveryCouponInfo != null) {
                    val intent = Intent(this@TradeInOrderDetailsActivity, TradeInPaymentResultActivity::class.java)
                        .putExtra("coupon", viewModel.recyclerOrderDetails.value?.disagreeRecoveryCouponInfo)
                        .putExtra("countryId", viewModel.recyclerOrderDetails.value?.recoveryCountryId)
                        .putExtra("deviceModel", viewModel.recyclerOrderDetails.value?.model)
                        .putExtra("deviceSn", viewModel.recyclerOrderDetails.value?.deviceSn)
                    startActivity(intent)
                } else {
                    XToastUtils.showSuccess(this, getString(R.string.trade_in_payment_success))
                }
            }
            updateView()
        }
        // The dialog amount comes from paymentParams.payAmount as a BigDecimal. For example,
        // "12.50" becomes 12.50, while null or unparseable text such as "abc" becomes zero. A null
        // channel list gives the dialog an empty list.
        viewModel.paymentChannelList.observe(this) { list ->
            val price = viewModel.paymentParams?.payAmount?.toBigDecimalOrNull() ?: BigDecimal.ZERO
            paymentDialog = TradeInPaymentDialog(this, price, list.orEmpty()) {
                loadingDialog.show()
                // paymentCreate takes no arguments, so the picked channel's abilityId must be
                // stored on the view model before the call. Each pick observes the new LiveData
                // that paymentCreate returns.
                viewModel.paymentChannelIdSelected = it.abilityId
                viewModel.paymentCreate().observe(this) { result ->
                    loadingDialog.close()
                    when (result) {
                        is ApiResult.Success -> {
                            // toPaymentWeb reads viewModel.paymentUrl, so the URL is stored before
                            // the dialog is dismissed and the web page is launched.
                            viewModel.paymentUrl = result.data?.payUrl
                            paymentDialog?.dismiss()
                            toPaymentWeb()
                        }

                        is ApiResult.Error -> {
                            XToastUtils.showError(this, "${result.exception.msg}")
                        }

                        else -> {}
                    }
                }
            }.also {
                it.show()
            }
        }
        // Initial load for the order id passed in the intent. The lambda shows any error message
        // as a toast.
        viewModel.getRecycleOrderDetails(intent.getStringExtra("orderId")) {
            XToastUtils.showError(this, it)
        }
    }

    /**
     * Does nothing while the details are null. Otherwise it rewrites every section from the
     * entity, so running it again after a refresh is harmless.
     */
    private fun updateView() {
        viewModel.recyclerOrderDetails.value?.let { entity ->
            entity.userAddressInfo?.let {
                binding.addressView.update(it)
            }
            // The address view is only updated when an address exists. Otherwise the whole address
            // group is hidden.
            binding.groupAddress.isVisible = entity.userAddressInfo != null
            binding.ivHasOriginalPackaging.setImageResource(
                if (entity.originalPackageFlag) R.mipmap.trade_in_ic_success_lg
                else R.mipmap.trade_in_ic_failed_lg
            )
            // Cancel shows only when status is 1 and logisticsStatus is also 1. Accept and Not
            // accept show together only when status is 4. Any other status hides all three
            // buttons.
            val status = entity.recycleOrder?.recycleOrderStatus
            binding.btnCancel.isVisible =
                status == 1 && entity.recycleOrder?.logisticsStatus == 1
            binding.btnAccept.isVisible = status == 4
            binding.btnNotAccept.isVisible = status == 4

            binding.tvStatus.text = entity.recycleOrder?.recycleOrderStatusMessage
            // Each numbered branch sets both the image and the description. The else branch sets
            // only the image, so tvStatusDesc keeps whatever text it had before.
            when(status){
                1 -> {
                    binding.ivStatus.setImageResource(
                        if (entity.recycleOrder?.logisticsStatus == 1) R.mipmap.trade_in_order_pending_pickup
                        else R.mipmap.trade_in_order_shipments
                    )
                    binding.tvStatusDesc.text =  getString(
                        if (entity.recycleOrder?.logisticsStatus == 1) R.string.trade_in_order_msg_to_pickup
                        else R.string.trade_in_order_msg_shippment
                    )
                }
                2 -> {
                    binding.ivStatus.setImageResource(R.mipmap.trade_in_order_cancel)
                    binding.tvStatusDesc.text = getString(R.string.trade_in_order_msg_cancel)
                }
                3 -> {
                    binding.ivStatus.setImageResource(R.mipmap.trade_in_order_pending_review)
                    binding.tvStatusDesc.text = getString(
                        if (entity.recycleOrder?.reviewStatus == 2) R.string.trade_in_order_msg_reviewing
                        else R.string.trade_in_order_msg_pending_review
                    )
                }
                4 -> {
                    binding.ivStatus.setImageResource(R.mipmap.trade_in_order_reviewed)
                    // A couponAmount that is null or unparseable becomes zero before formatting.
                    // The formatted string is both placed into the message and passed to colorSpan
                    // as the part to draw bold in the success colour, at the text_size_primary
                    // dimension.
                    val coupon = (entity.reCheckRecoveryCouponInfo?.couponAmount
                        ?.toBigDecimalOrNull() ?: BigDecimal.ZERO).let {
                            ShopHelper.currencyFormatSimple(it)
                    }
                    binding.tvStatusDesc.text = TextViewUtils.colorSpan(
                        getString(R.string.trade_in_order_msg_reviewed, coupon),
                        coupon,
                        getThemeAttr(this, R.attr.app_color_success).data,
                        resources.getDimension(R.dimen.text_size_primary).toInt(),
                        Typeface.DEFAULT_BOLD
                    )
                }
                5 -> {
                    binding.ivStatus.setImageResource(R.mipmap.trade_in_order_to_return)
                    // True if any logistics entry has type 2. A null list gives false, which picks
                    // the first not-accept message.
                    val hasReturnLogistics = entity.recycleLogistics?.logisticsVoList?.any { it.type == 2 } ?: false
                    binding.tvStatusDesc.text = getString(
                        if (hasReturnLogistics) R.string.trade_in_order_msg_not_accept_2
                        else R.string.trade_in_order_msg_not_accept_1
                    )
                }
                6 -> {
                    binding.ivStatus.setImageResource(R.mipmap.trade_in_order_complete)
                    val coupon = (entity.reCheckRecoveryCouponInfo?.couponAmount
                        ?.toBigDecimalOrNull() ?: BigDecimal.ZERO).let {
                            ShopHelper.currencyFormatSimple(it)
                    }
                    // Same highlight as status 4, but sized from tvStatusDesc's current textSize
                    // in pixels instead of the dimension resource.
                    binding.tvStatusDesc.text = TextViewUtils.colorSpan(
                        getString(R.string.trade_in_order_msg_complete, coupon),
                        coupon,
                        getThemeAttr(this, R.attr.app_color_success).data,
                        binding.tvStatusDesc.textSize.toInt(),
                        Typeface.DEFAULT_BOLD
                    )
                }
                else -> {
                    binding.ivStatus.setImageResource(R.mipmap.trade_in_order_complete)
                }
            }
            binding.kvvProductModel.setValue(entity.model)
            binding.kvvProductSn.setValue(entity.deviceSn)
            binding.kvvApplicationTime.setValue(entity.recycleOrder?.applyDate.orEmpty())
            questionnaireItemsAdapter.setList(entity.questionnaireInfo?.questionnaireQuestionList)

            // The entries are split by type. For example, types [1, 2, 1] put 2 rows in the
            // forward list and 1 in the return list, and entries of any other type appear in
            // neither. A null or empty list shows a count of 0 and hides its group.
            val logisticsList = entity.recycleLogistics?.logisticsVoList?.filter { it.type == 1 }
            logisticsAdapter.setList(logisticsList)
            binding.tvLogisticsCount.setText((logisticsList?.size ?: 0).toString())
            binding.groupLogistics.isVisible = !logisticsList.isNullOrEmpty()
            val returnLogisticsList = entity.recycleLogistics?.logisticsVoList?.filter { it.type == 2 }
            returnLogisticsAdapter.setList(returnLogisticsList)
            binding.tvReturnLogisticsCount.setText((returnLogisticsList?.size ?: 0).toString())
            binding.groupReturnLogistics.isVisible = !returnLogisticsList.isNullOrEmpty()
        }
    }

    /**
     * A null view, or an id not listed here, falls through with no action.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.tvViewProgress.id -> {
                // Returns from onClick without opening the dialog if the details have not loaded.
                EvaluationProgressDialog(this, viewModel.recyclerOrderDetails.value ?: return).show()
            }

            binding.kvvProductSn.iconRight.id -> {
                // Copies the text currently shown in kvvProductSn, not the entity field. The copy
                // is skipped when getClipboardManager returns null.
                getClipboardManager(this)?.setPrimaryClip(
                    ClipData.newPlainText("product_sn", binding.kvvProductSn.value)
                )
                XToastUtils.showSuccess(this, getString(R.string.partner_copy_success))
            }

            binding.btnCancel.id -> {
                // The cancel request is sent only from the dialog's positive action. Its success
                // and error lambdas only show toasts.
                ShowDialogUtils.showCommonDialog(this,
                    title = getString(R.string.trade_in_recycle_cancel_msg1),
                    message = getString(R.string.trade_in_recycle_cancel_msg2),
                    positiveMethod = {
                        viewModel.recycleOrderCancel({
                            XToastUtils.showSuccess(this, getString(R.string.cancel_success))
                        }) {
                            XToastUtils.showError(this, it)
                        }
                    }
                )
            }

            binding.btnAccept.id -> {
                ShowDialogUtils.showCommonDialog(this,
                    title = getString(R.string.trade_in_accept_msg),
                    positiveMethod = {
                        viewModel.recycleOrderCheck(6, {
                            viewModel.recyclerOrderDetails.value?.reCheckRecoveryCouponInfo?.let { coupon ->
                                CouponReceivedDialog(this, coupon) {}.show()
                            }
                        }) {
                            XToastUtils.showError(this, it)
                        }
                    }
                )
            }

            binding.btnNotAccept.id -> {
                notAcceptHandle()
            }
        }
    }

    /**
     * Builds the cost breakdown for declining the offer and sends check code 5 only after the user
     * confirms.
     */
    private fun notAcceptHandle() {
        val details = viewModel.recyclerOrderDetails.value ?: return
        // Each amount that is null or unparseable becomes zero before currencyFormatSimple formats
        // it.
        val price = ShopHelper.currencyFormatSimple(
            details.payAmount?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        )
        val freight = ShopHelper.currencyFormatSimple(
            details.freight?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        )
        val packing = ShopHelper.currencyFormatSimple(
            details.packing?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        )
        // Packing is parsed a second time as a Double, only for this comparison. For example, "0"
        // or null gives false, so the message mentions only the freight. "5.00" gives true, so the
        // message lists price, freight and packing.
        val isPacking = (details.packing?.toDoubleOrNull() ?: 0.0) > 0.0
        val title = getString(R.string.trade_in_not_accept_msg)
        val message = if (!isPacking) getString(R.string.trade_in_not_accept_caption2, freight)
            else getString(R.string.trade_in_not_accept_caption, price, freight, packing)
        // colorSpan draws each listed substring in the primary colour. The list matches the chosen
        // message: freight alone, or price, freight and packing.
        val spanText = TextViewUtils.colorSpan(
            message,
            if(!isPacking) mutableListOf(freight) else mutableListOf(price, freight, packing),
            getThemeAttr(this, R.attr.app_color_primary).data
        )
        ShowDialogUtils.showCommonDialog(this,
            title = title,
            messageSpannableString = spanText,
            positiveText =  getString(R.string.trade_in_confirm_to_pay),
            positiveMethod = {
                viewModel.recycleOrderCheck(5) {
                    XToastUtils.showError(this, it)
                }
            },
        )
    }

    /**
     * Registered as a property initializer, which runs during construction. The Activity Result
     * API requires registration before the activity reaches STARTED.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == 100) {
            paymentStatusDialog.show(
                getString(R.string.order_processing), getThemeAttr(this, R.attr.common_ic_loading_logo).resourceId
            )
            // On success the status spinner is dismissed. On failure it is closed and a retry
            // dialog appears, whose positive action reopens the payment page with the same stored
            // paymentUrl.
            viewModel.paymentStatusQuery({
                paymentStatusDialog.dismiss()
            }, {
                paymentStatusDialog.close()
                val titleText = getString(R.string.checkout_abnormal_tips)
                val caption = getString(R.string.checkout_abnormal_tips2)
                val confirmText = getString(R.string.shop_try_again)
                ShowDialogUtils.showCommonDialog(this,
                    caption,
                    title = titleText,
                    positiveText = confirmText
                ) {
                    toPaymentWeb()
                }
            })
        }
    }

    /**
     * Launched through activityLauncher so that returning from the payment page reaches the result
     * handler above. It is called both after paymentCreate succeeds and from the retry dialog.
     */
    fun toPaymentWeb() {
        val intent = Intent(this, ShopPaymentWebActivity::class.java)
            .putExtra("url", viewModel.paymentUrl)
            .putExtra("pay", PayType.TRADE_IN)
            .putExtra("email", viewModel.recyclerOrderDetails.value?.userAddressInfo?.email)
        activityLauncher.launch(intent)
    }


}
