/*
 * Shows one shop order fetched by the id passed to start, and lets the user act on it. Each
 * onResume calls orderDetail, which loads the order and hands the result to helpers that fill the
 * status header, address, shipments, goods, totals, sign button, refund list and the title-bar
 * menu. The loaded order is kept in orderDetail and the coupon id in couponId, so later clicks
 * such as copy, sign, refund and the discount dialog use the last loaded data. Signing the order
 * and a finished countdown both call orderDetail again, so the page redraws from fresh server
 * data.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.common.formatUserAddress
import net.talritor.bluetticloud.databinding.ShopOrderDetailsActivityBinding
import net.talritor.bluetticloud.ui.device.activity.PdfActivity
import net.talritor.bluetticloud.ui.service.activity.UserFeedbackActivity
import net.talritor.bluetticloud.ui.settings.view.CouponDescDialog
import net.talritor.bluetticloud.ui.settings.view.CouponRuleDialog
import net.talritor.bluetticloud.ui.shop.adapter.LogisticsAdapter
import net.talritor.bluetticloud.ui.shop.adapter.OrderGoodsAdapter
import net.talritor.bluetticloud.ui.shop.data.bean.Fulfillment
import net.talritor.bluetticloud.ui.shop.data.bean.OrderDetail
import net.talritor.bluetticloud.ui.shop.data.bean.OrderReturnDetail
import net.talritor.bluetticloud.ui.shop.data.bean.ShopOrderLineItem
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopViewModelV2
import net.talritor.bluetticloud.ui.shop.helper.FulfillmentStatus
import net.talritor.bluetticloud.ui.shop.helper.OrderType
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper.currencyFormat
import net.talritor.bluetticloud.ui.shop.view.ShopProductSkusPopup
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.bluetticloud.widget.dialog.CommonMenuPopup
import net.talritor.bluetticloud.widget.dialog.MenuOptions
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_base.utils.getClipboardManager
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShopOrderDetailsActivity : BaseFullActivity() {
    /**
     * Koin supplies the view model, and every request goes through it as LiveData observed with
     * this activity as owner, so results stop arriving once the activity is destroyed.
     */
    internal val shopViewModel: ShopViewModelV2 by viewModel()
    lateinit var binding: ShopOrderDetailsActivityBinding
    /**
     * Stays null until the first successful load, so the copy icon, sign, refund and logistics
     * actions fall back through safe calls until then.
     */
    private var orderDetail: OrderDetail? = null

    /**
     * Holds the one running countdown so a new one can cancel it and onDestroy can stop it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Toggle state for the goods list; each click on tvSpread reads it to pick the next content,
     * then flips it.
     */
    private var fold = true
    /**
     * Created lazily on first use by lineitems, so the click listener can read the adapter's own
     * data. The position indexes whatever the list shows at that moment, either the first two
     * items or all of them.
     */
    private val orderGoodsAdapter: OrderGoodsAdapter<ShopOrderLineItem> by lazy {
        OrderGoodsAdapter<ShopOrderLineItem>(true).also {
            it.setOnItemClickListener { _, _, position ->
                ShopProductSkusPopup(this@ShopOrderDetailsActivity).also {
                    it.updateForOrderItem(orderGoodsAdapter.data[position])
                }.show()
            }
        }
    }
    /**
     * Shown in initView before the first load, and closed by the first orderDetail result, whether
     * it succeeds or fails.
     */
    internal val loadingDialog: BluettiLoadingDialog by lazy { BluettiLoadingDialog(this@ShopOrderDetailsActivity) }
    /**
     * Filled from the loaded order's coupon. Kotlin's toString on a null gives the text null, so
     * an order without a coupon still leaves this non-empty; showDiscountDetailsDialog checks
     * order.coupon before using it.
     */
    private var couponId = ""
    private var discountDetailsDialog: CouponDescDialog? = null
    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the activity is started. The result callback is empty, and the onResume reload refreshes the
     * page when the launched screen returns.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    /**
     * Pixel size of the primary text dimension, read in initView and passed to every
     * currencyFormat call in subtotal.
     */
    private var amountSpanSize = 0f

    companion object {
        /**
         * The orderId extra is required, because orderDetail does nothing without it. Email is
         * optional and is sent with the detail request when given.
         */
        fun start(
            context: Context,
            orderId: String,
            email: String? = null
        ) {
            context.startActivity(
                Intent(
                    context,
                    ShopOrderDetailsActivity::class.java
                ).putExtra(
                    ORDERID,
                    orderId
                ).putExtra("email", email)
            )
        }

        const val ORDERID = "orderId"
    }

    override fun initView() {
        super.initView()
        binding = ShopOrderDetailsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must be set before subtotal runs, which happens only after a load result arrives
        // later.
        amountSpanSize = resources.getDimensionPixelSize(R.dimen.text_size_primary).toFloat()
        loadingDialog.show()
        // The elvis return leaves the listener before the clipboard write and the toast when no
        // order is loaded yet or it has no order number.
        binding.ivCopy.setOnClickListener {
            (getClipboardManager(this))?.setPrimaryClip(
                ClipData.newPlainText(
                    "id",
                    orderDetail?.orderNo
                        ?: return@setOnClickListener
                )
            )
            XToastUtils.show(
                this,
                getString(R.string.partner_copy_success)
            )
        }
    }

    private fun couponRuleDialog() {
        if (couponId.isNotEmpty()) {
            shopViewModel.couponDetails(couponId).observe(this@ShopOrderDetailsActivity) { apiResult ->
                if (apiResult is ApiResult.Success) {
                    val bean = apiResult.data
                    val couponRuleDialog = CouponRuleDialog(
                        this@ShopOrderDetailsActivity,
                        bean?.rules
                    )
                    couponRuleDialog.show()
                }
            }
        }
    }

    override fun initData() {
        // Every emitted refund list closes the loading dialog. A non-empty list opens the refund
        // application for the current order, and an empty one shows the no-refundable-goods error.
        shopViewModel.getRefundList().observe(this) { list ->
            loadingDialog.dismiss()
            if (list.size > 0) {
                activityLauncher.launch(
                    ShopRefundApplyActivity.startIntent(
                        this@ShopOrderDetailsActivity,
                        orderDetail?.id.toString(),
                        orderDetail?.orderNo,
                        ShopRefundApplyActivity.Type.APPLY,
                        orderDetail?.group?.groupName
                    )
                )
            } else {
                XToastUtils.showError(
                    this,
                    getString(R.string.partner_no_refund_goods)
                )
            }
        }
    }

    /**
     * 订单签收
     */
    internal fun orderSign() {
        // The id and number are turned into strings even when orderDetail is null.
        shopViewModel.orderSign(
            orderDetail?.id.toString(),
            orderDetail?.orderNo.toString()
        )
            .observe(this@ShopOrderDetailsActivity) { apiResult ->
                if (apiResult is ApiResult.Success) {
                    // On success the button is switched to its disabled signed look at once, then
                    // orderDetail reloads the whole page from the server.
                    binding.tvBillSign.apply {
                        isEnabled = false
                        isSelected = false
                        text = context.getString(R.string.shop_sign)
                    }
                    orderDetail()
                } else if (apiResult is ApiResult.Error) {
                    // Any other result type is ignored.
                    XToastUtils.showError(this@ShopOrderDetailsActivity, apiResult.exception.msg.toString())
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onTick from writing to the binding, and onFinish from reloading, after
        // the activity is gone.
        countDownTimer?.cancel()
    }

    /**
     * Splits a count of seconds into days, hours, minutes and seconds, padding each of the last
     * three below 10 with a zero. For example 90061 gives 1 day, and the remainder 3661 gives 1
     * hour with 61 left, which is 1 minute and 1 second. The result is the finish template filled
     * with 1, the day label and 01:01:01. With no days the template gets only the clock part, and
     * when every part is zero the result is empty text.
     */
    internal fun timeText(time: Long): String {
        var time = time
        val day = time / 86400
        time %= 86400
        var hour = time / 3600
        time %= 3600
        var minute = time / 60
        time %= 60
        var second = time
        val times =
            String.format("%s:%s:%s", if (hour < 10) "0$hour" else hour, if (minute < 10) "0$minute" else minute, if (second < 10) "0$second" else second)
        return if (day > 0) String.format(
            getString(R.string.shop_surplus_value_order_finish),
            (if (day > 0) "$day${getString(
                R.string.shop_day
            )}" else "") + times
        ) else if (day == 0L && (hour > 0 || minute > 0 || second > 0)) String.format(
            getString(R.string.shop_surplus_value_order_finish),
            times
        ) else ""
    }

    override fun onResume() {
        super.onResume()
        orderDetail()
    }

    private fun startCountDown(time: Long) {
        // CountDownTimer takes milliseconds, so completeCutdown is used here as a duration in
        // milliseconds. Ticks come about once a second. A reload's countdown replaces the running
        // one, so a single timer writes the text and reloads at its end.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the remaining milliseconds, so 5999 ms shows as 5
                // seconds.
                val time = millisUntilFinished / 1000
                binding.tvStateDesc.text = timeText(time)
            }

            override fun onFinish() {
                LogUtils.show("onFinish")
                // The reload brings in the order's next state instead of leaving the clock at
                // zero.
                orderDetail()
            }
        }.start()
    }

    /**
     * Picks the header icon, title and description from bean.completed, and for orders still in
     * progress from fulfillmentStatus as well. Other completed values leave the header as it was.
     */
    private fun orderType(bean: OrderDetail) {
        if (bean.completed == OrderType.PROCRESS.value) { // 流水中
            when (bean.fulfillmentStatus) {
                FulfillmentStatus.UNSHIPMENTS.value -> {
                    binding.ivState.setImageResource(R.mipmap.shop_order_unshipments)
                    binding.tvState.text = getString(R.string.shop_unshipments)
                    binding.tvStateDesc.text = getString(
                        R.string.shop_wait_merchant_shipments
                    )
                }

                FulfillmentStatus.SHIPMENTS.value, FulfillmentStatus.PARTSHIPMENTS.value -> {
                    binding.ivState.setImageResource(R.mipmap.shop_order_shipments)
                    binding.tvState.text = getString(R.string.shop_shipments)
                    binding.tvStateDesc.text = getString(
                        R.string.shop_pls_remember_to_check
                    )
                }

                FulfillmentStatus.ALLSIGN.value -> {
                    binding.ivState.setImageResource(R.mipmap.shop_order_sign)
                    binding.tvState.text = getString(R.string.shop_sign)
                    binding.tvStateDesc.visibility = View.VISIBLE
                    binding.tvStateDesc.text = ""
                    // A countdown runs only when completeCutdown is positive and isShowTime is
                    // set. Otherwise the earned bucks line shows when earnBucks is above zero, and
                    // the description is shown with it but left empty.
                    bean.completeCutdown?.let {
                        if (it.toLong() > 0 && bean.isShowTime) {
                            startCountDown(it.toLong())
                        } else {
                            binding.tvPart.visibility = if (bean.earnBucks > 0) {
                                View.VISIBLE
                            } else
                                View.GONE
                            binding.tvPart.text = "${getString(R.string.shop_bucks)} +${bean.earnBucks}"
                            binding.tvStateDesc.visibility =
                                if (binding.tvPart.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                            binding.tvStateDesc.text = ""
                        }
                    } ?: run {
                        String.format(
                            getString(R.string.shop_surplus_value_order_finish),
                            "00:00:00"
                        )
                    }
                }
            }
        } else if (bean.completed == OrderType.FINISHED.value) {
            binding.ivState.setImageResource(R.mipmap.shop_order_finished)
            binding.tvState.text = getString(R.string.shop_order_finish)
            // For finished orders the description, which holds modTime, is visible only when an
            // earned-bucks line is shown, for example earnBucks 30 shows the bucks label followed
            // by +30.
            binding.tvPart.visibility = if (bean.earnBucks > 0) {
                View.VISIBLE
            } else
                View.GONE
            binding.tvPart.text = "${getString(R.string.shop_bucks)} +${bean.earnBucks}"
            binding.tvStateDesc.visibility =
                if (binding.tvPart.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            binding.tvStateDesc.text = bean.modTime
        } else if (bean.completed == OrderType.CANCEL.value) {
            binding.ivState.setImageResource(
                R.mipmap.shop_order_close
            )
            binding.tvState.text =
                getString(R.string.shop_order_closed)
            binding.tvStateDesc.visibility = View.VISIBLE
            // A closed order with refunded bucks shows them as the label, a colon and the amount,
            // plus the refunded notice. Without refunded bucks it shows closeTime instead.
            if (bean.refundBucks > 0) {
                binding.tvPart.visibility = View.VISIBLE
                binding.tvPart.text =
                    String.format(
                        "%s: %s",
                        getString(R.string.shop_return_integral),
                        bean.refundBucks
                    )
                binding.tvStateDesc.text = getString(R.string.shop_amount_was_refunded)
            } else {
                binding.tvStateDesc.text = bean.closeTime
            }
        }
    }

    private fun fulfillmentList(bean: OrderDetail) {
        // For each fulfillment, each event is matched to a line item by variantId. The shipped
        // count is added to that item's sumShippedQuantity, and a copy of the item carrying the
        // event's quantity goes into that shipment's goods list. For example, an event of 2 for an
        // item ordered 5 times adds 2 to the item's total and puts a copy with quantity 2 into the
        // shipment. Events with no matching item are skipped.
        bean.fulfillmentList?.let { list ->
            list.forEach {
                // A missing goods list is created first so the copies below have somewhere to go.
                if (it.fulfillmentGoodsList == null) it.fulfillmentGoodsList = arrayListOf()
                it.events?.forEach { events ->
                    bean.lineitems?.find { item -> item.variantId == events.variantId }?.let { itemDetail ->
                        itemDetail.sumShippedQuantity += events.quantity
                        it.fulfillmentGoodsList?.add(itemDetail.copy(quantity = events.quantity))
                    }
                }
                binding.tvLogisticsCount.text = list.size.toString()
                binding.rvLogistics.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                // The adapter gets the whole shipment list, and a click opens the logistics screen
                // with the clicked position and the full list.
                binding.rvLogistics.adapter = LogisticsAdapter<Fulfillment>(true).apply {
                    addData(bean.fulfillmentList!!)
                    setOnItemClickListener { _, _, position ->
                        ShopLogisticsActivity.go(
                            this@ShopOrderDetailsActivity,
                            orderDetail?.id.toString(),
                            orderDetail?.orderNo.toString(),
                            orderDetail?.receiveAddress?.countryName.toString(),
                            orderDetail?.receiveAddress?.postalCode.toString(),
                            position,
                            true,
                            "",
                            bean.fulfillmentList
                        )
                    }
                }
            }
        }
    }

    // 商品列表数据
    private fun lineitems(bean: OrderDetail) {
        // With more than two items only the first two are shown at first and the tvSpread toggle
        // appears. Two or fewer items are all shown and the toggle is hidden.
        bean.lineitems?.let {
            orderGoodsAdapter.data.clear()
            binding.rvProducts.adapter = orderGoodsAdapter
            if (it.size > 2) {
                orderGoodsAdapter.addData(it[0])
                orderGoodsAdapter.addData(it[1])
            } else {
                orderGoodsAdapter.data.clear()
                orderGoodsAdapter.setList(it)
            }
            binding.tvSpread.visibility = if (it.size > 2) View.VISIBLE else View.GONE
            // When fold is true a click shows every item and labels the view with the fold text;
            // otherwise it goes back to the first one or two items. With 5 items, for example, the
            // clicks alternate between 5 and 2 rows.
            binding.tvSpread.setOnClickListener { view: View ->
                view.isSelected = fold
                binding.tvSpread.text =
                    if (fold) getString(R.string.common_fold) else getString(R.string.common_unfold)
                orderGoodsAdapter.data.clear()
                if (fold) {
                    orderGoodsAdapter.addData(it)
                } else {
                    if (it.size == 1) {
                        orderGoodsAdapter.addData(it[0])
                    } else {
                        orderGoodsAdapter.addData(it[0])
                        orderGoodsAdapter.addData(it[1])
                    }
                }
                fold = !fold
            }
        }
    }

    private fun subtotal(bean: OrderDetail) {
        // Nothing on the totals card changes when the order has no subtotal.
        bean.subtotal?.let {
            binding.tvDiscount.text =
                currencyFormat(it.totalPromotionAmount, spanSize = amountSpanSize)
            binding.tvDiscountMethodAmount.text =
                "-${
                    currencyFormat(
                        it.totalCouponAmount,
                        spanSize = amountSpanSize
                    )
                }"
            // The discount label is shown only when the promotion amount is above zero.
            binding.tvDiscount.visibility = if (it.totalPromotionAmount > 0) View.VISIBLE else View.GONE
            binding.discount.visibility = if (binding.tvDiscount.visibility == View.VISIBLE)
                View.VISIBLE else
                View.GONE
            binding.tvProducts.text = "${it.totalItems}"
            binding.tvAmount.text = currencyFormat(it.totalGoodsAmount, spanSize = amountSpanSize)
            binding.tvTransFee.text = currencyFormat(it.totalFreight, spanSize = amountSpanSize)
            // A missing freight tax or goods tax is shown as 0.0.
            binding.tvTaxShipping.text = currencyFormat(it.totalFreightTax ?: 0.0, spanSize = amountSpanSize)
            binding.tvTaxProduct.text = currencyFormat(it.goodsTotalTax ?: 0.0, spanSize = amountSpanSize)
            // Orders paid partly with bucks show, for example, 200 followed by a plus and the
            // money amount. When totalAmount is zero only 200 is shown. Orders without bucks drop
            // the compound drawables from tvSum and show just the money amount.
            if (it.totalBucks > 0) {
                if (it.totalAmount > 0)
                    binding.tvSum.text =
                        "${it.totalBucks} + ${
                            currencyFormat(
                                it.totalAmount,
                                spanSize = amountSpanSize
                            )
                        }"
                else
                    binding.tvSum.text = "${it.totalBucks}"
            } else {
                binding.tvSum.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                binding.tvSum.text = currencyFormat(it.totalAmount, spanSize = amountSpanSize)
            }
        }
    }

    private fun fulfillmentStatus(bean: OrderDetail) {
        // Not yet shipped, or only partly shipped, hides the sign button. Fully shipped turns it
        // into an enabled confirm-receipt button, and all signed shows it disabled. Other status
        // values leave the button as the last state set it.
        when (bean.fulfillmentStatus) {
            FulfillmentStatus.UNSHIPMENTS.value, FulfillmentStatus.PARTSHIPMENTS.value -> binding.tvBillSign.visibility =
                View.GONE

            FulfillmentStatus.SHIPMENTS.value -> {
                //可以确认收货
                binding.tvBillSign.apply {
                    isEnabled = true
                    isSelected = true
                    text = getString(R.string.shop_order_delivery_confirmation)
                }
            }

            FulfillmentStatus.ALLSIGN.value -> {
                binding.tvBillSign.apply {
                    isEnabled = false
                    isSelected = false
                    text = getString(R.string.shop_sign)
                }
            }
        }
    }

    /**
     * 退货
     */
    private fun refund(bean: OrderDetail) {
        // The refund section, its label and its count are shown only when the order has return
        // records. Each record is a row in the horizontal list and opens its return details by id.
        binding.rvRefund.visibility = if (bean.orderReturnDetails!!.isNotEmpty()) View.VISIBLE else View.GONE
        binding.refundInfo.visibility = if (binding.rvRefund.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        binding.tvRefundCount.visibility = if (binding.rvRefund.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        binding.tvRefundCount.text = "${bean.orderReturnDetails!!.size}"
        binding.rvRefund.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.rvRefund.adapter = LogisticsAdapter<OrderReturnDetail>(true).apply {
            addData(bean.orderReturnDetails!!)
            setOnItemClickListener { _, _, position ->
                ShopRefundDetailsActivity.start(this@ShopOrderDetailsActivity, bean.orderReturnDetails!![position].id)
            }
        }
    }

    /**
     * 可退货商品检查
     */
    internal fun refundCheck() {
        // The view model's callback closes the loading dialog and shows the answer as an error
        // toast. When isSaleAfter is true the fixed refund message is used instead of the returned
        // msg.
        loadingDialog.show(true)
        shopViewModel.refundCheck(orderDetail?.id.toString()) { msg, isSaleAfter ->
            loadingDialog.dismiss()
            val msg1 = if (isSaleAfter == true) getString(R.string.shop_refund_msg1) else msg.toString()
            XToastUtils.showError(this@ShopOrderDetailsActivity, msg1)
        }
    }

    /**
     * 更多点击
     */
    private fun moreClick(order: OrderDetail) {
        // The menu is rebuilt on each click from the order passed at the last load. An invoice
        // entry appears when invoiceType is not 0, a refund entry when isReturn is set, and the
        // feedback entry every time.
        binding.titleBar.rightView.setOnClickListener {
            val list = mutableListOf<MenuOptions>()
            if (order.invoiceType != 0) {
                list.add(
                    MenuOptions(
                        if (!order.invoiceHeader.isNullOrEmpty()) getString(
                            R.string.shop_invoice
                        ) else getString(R.string.shop_receive_invoice), R.mipmap.shop_ic_menu_invoice
                    ) {
                        // Type 1 asks for a name in a popup before creating the invoice. Any other
                        // non-zero type requests it at once with no name and opens the returned
                        // PDF.
                        if (order.invoiceType == 1) {
                            object : BluettiBasePopup(
                                this@ShopOrderDetailsActivity,
                                getString(R.string.shop_proforma_invoice),
                                null
                            ) {
                                override fun dialogContentView(): View {
                                    return LayoutInflater.from(this@ShopOrderDetailsActivity).inflate(
                                        R.layout.shop_popup_receive_invoice,
                                        null
                                    )
                                }

                                override fun positiveClick() {
                                    contentView.findViewById<EditTextWithTitle>(R.id.edt_invoice_name).text.let {
                                        // An empty name only shows a hint, and since
                                        // super.positiveClick is not reached the popup stays open
                                        // for another try.
                                        if (it.isNullOrEmpty()) {
                                            XToastUtils.show(
                                                this@ShopOrderDetailsActivity,
                                                getString(R.string.shop_make_out_invoice_name_hint)
                                            )
                                        } else {
                                            loadingDialog.show()
                                            shopViewModel.createInvoice(it, order.id)
                                                .observe(this@ShopOrderDetailsActivity) { result ->
                                                    if (result is ApiResult.Success) {
                                                        val pdfUrl = result.data
                                                        loadingDialog.close()
                                                        XToastUtils.showSuccess(
                                                            this@ShopOrderDetailsActivity,
                                                            getString(R.string.shop_receive_success)
                                                        )
                                                        PdfActivity.start(
                                                            this@ShopOrderDetailsActivity,
                                                            pdfUrl.toString()
                                                        )
                                                    } else if (result is ApiResult.Error) {
                                                        loadingDialog.close()
                                                        XToastUtils.showError(this@ShopOrderDetailsActivity, result.exception.msg.toString())
                                                    }
                                                }
                                            // Runs right after the request is started, not after
                                            // its result, so closing the popup does not wait on
                                            // the server.
                                            super.positiveClick()
                                        }
                                    }
                                }
                            }.show()
                        } else {
                            shopViewModel.createInvoice(null, order.id)
                                .observe(this@ShopOrderDetailsActivity) { result ->
                                    if (result is ApiResult.Success) {
                                        PdfActivity.start(
                                            this@ShopOrderDetailsActivity,
                                            result.data.toString()
                                        )
                                    } else if (result is ApiResult.Error) {
                                        XToastUtils.showError(this@ShopOrderDetailsActivity, result.exception.msg.toString())
                                    }
                                }
                        }
                    }
                )
            }
            if (order.isReturn) {
                list.add(
                    MenuOptions(
                        getString(R.string.shop_apply_to_refund),
                        R.mipmap.shop_ic_menu_refund
                    ) {
                        refundCheck()
                    }
                )
            }
            list.add(
                MenuOptions(
                    getString(R.string.shop_suggestion_feedback),
                    R.mipmap.shop_ic_menu_feedback
                ) {
                    UserFeedbackActivity.start(
                        this@ShopOrderDetailsActivity
                    )
                }
            )
            val commonMenuPopup = CommonMenuPopup(this@ShopOrderDetailsActivity, list)
            commonMenuPopup.show(binding.titleBar.rightView)
        }
    }

    private fun address(order: OrderDetail) {
        binding.addressView.update(order.receiveAddress)
        // The billing line falls back to the shipping address when the order has no separate bill
        // address.
        binding.kvvBillAddress.setValue(formatUserAddress(order.billAddress ?: order.receiveAddress))
    }

    private fun billSign(bean: OrderDetail) {
        binding.tvBillSign.setOnClickListener {
            // Signing goes through a confirmation dialog that names the order number, and only its
            // positive button calls orderSign.
            ShowDialogUtils.showCommonDialog(
                this@ShopOrderDetailsActivity,
                String.format(
                    getString(R.string.shop_are_u_sure_to_sign_order),
                    bean.orderNo
                ),
                positiveText = getString(R.string.shop_order_delivery_confirmation),
                positiveMethod = {
                    orderSign()
                }
            )
        }
    }

    /**
     * Only runs when the ORDERID extra is present. Each call starts a new request and observes its
     * result here, and the loading dialog is closed on the first answer whether it succeeds or
     * fails.
     */
    internal fun orderDetail() {
        intent.getStringExtra(ORDERID)?.let {
            shopViewModel.orderDetail(it, intent.getStringExtra("email"))
                .observe(this@ShopOrderDetailsActivity) { apiResult ->
                    if (loadingDialog.isShowing) {
                        loadingDialog.close()
                    }
                    if (apiResult is ApiResult.Success) {
                        apiResult.data?.let {
                            orderDetail = it
                            moreClick(it)
                            couponId = it.coupon?.customerCouponId.toString()
                            // This server-given status text is set first, and orderType overwrites
                            // it for the states it knows.
                            binding.tvState.text = it.fulfillmentStatusText
                            orderType(it)
                            address(it)
                            // This runs before lineitems because it adds shipped quantities onto
                            // the same line item objects the goods adapter then shows.
                            fulfillmentList(it) // 流水列表
                            binding.rvLogistics.visibility =
                                if (it.fulfillmentList!!.size > 0) View.VISIBLE else View.GONE
                            binding.logisticsInfo.visibility =
                                if (binding.rvLogistics.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                            binding.tvLogisticsCount.visibility =
                                if (binding.rvLogistics.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                            lineitems(it) // 商品
                            // The coupon label and amount are shown only when totalCouponAmount is
                            // above zero, and a tap on the amount opens the discount details.
                            binding.tvDiscountMethodAmount.visibility =
                                if (it.subtotal!!.totalCouponAmount > 0) View.VISIBLE else View.GONE
                            binding.tvDiscountMethod.visibility =
                                if (binding.tvDiscountMethodAmount.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                            subtotal(it)
                            binding.kvvId.setValue(it.orderNo)
                            binding.kvvPayTime.setValue(it.creTime)
                            binding.kvvPayType.setValue(it.payment?.channel.orEmpty())
                            // An empty or missing remark is shown as two dashes.
                            binding.kvvRemark.setValue(if (!it.remark.isNullOrEmpty()) it.remark else "--")
                            binding.tvRefundCount.text = "${it.refundQuantity}"
                            binding.rvRefund.layoutManager = LinearLayoutManager(this@ShopOrderDetailsActivity, LinearLayoutManager.HORIZONTAL, false)
                            fulfillmentStatus(it)
                            billSign(it)
                            binding.tvDiscountMethodAmount.setOnClickListener { _ ->
                                showDiscountDetailsDialog(it)
                            }
                            refund(it)
                        }
                    } else if (apiResult is ApiResult.Error) {
                        XToastUtils.showError(this@ShopOrderDetailsActivity, apiResult.exception.msg.toString())
                    }
                }
        }
    }

    private fun showDiscountDetailsDialog(order: OrderDetail) {
        // A new dialog is made only when there is none or the last one is no longer showing, so a
        // repeat tap updates the open one rather than stacking another.
        if (discountDetailsDialog == null || discountDetailsDialog?.isShowing != true) {
            discountDetailsDialog = CouponDescDialog(this)
            discountDetailsDialog?.show()
        }
        order.referral?.let {
            discountDetailsDialog?.updateReferralActivityView(it)
        }
        if (order.coupon != null) {
            // Coupon details arrive asynchronously and fill the coupon part of the dialog only on
            // success. The referral part is filled at once from the order.
            shopViewModel.couponDetails(couponId).observe(this) { apiResult ->
                if (apiResult is ApiResult.Success) {
                    apiResult.data.let {
                        discountDetailsDialog?.updateCouponView(it)
                    }
                }
            }
        }
    }
}
