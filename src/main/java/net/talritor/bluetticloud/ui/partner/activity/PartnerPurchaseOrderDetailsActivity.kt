/*
 * Shows one partner purchase order and lets the user act on it: pay, cancel, request a return,
 * confirm delivery, or open related payment, refund and logistics screens. Each onResume runs
 * initData, which fetches the partner account (balance, credit, currency code) and the order. The
 * order request then fills the screen through updateView and loads the return orders. Paying goes
 * from the settle button through allowedPay, channel and showPayDialog to balance, third-party web
 * or offline payment. Each successful change calls details again, which replaces orderBean and
 * redraws the screen; orderBean, propertyAccountBean, currencyCode and isFold hold the state the
 * steps share.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.PartnerDialogOrderProductsBinding
import net.talritor.bluetticloud.databinding.PartnerPurchaseOrderDetailsActivityBinding
import net.talritor.bluetticloud.ui.partner.data.PartnerConstants
import net.talritor.bluetticloud.ui.partner.data.bean.ChannelBean
import net.talritor.bluetticloud.ui.partner.data.bean.OrderGoodsBOBean
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerOrderLogisticsItem
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerPropertyInfo
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerPurchaseOrderDetails
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerReturnOrderItem
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.bluetticloud.ui.partner.helper.PartnerHelper
import net.talritor.bluetticloud.ui.partner.view.PartnerOrderMoreDialog
import net.talritor.bluetticloud.ui.partner.view.PayTypeDialog
import net.talritor.bluetticloud.ui.shop.activity.PayType
import net.talritor.bluetticloud.ui.shop.activity.ShopPaymentWebActivity
import net.talritor.bluetticloud.ui.shop.adapter.LogisticsAdapter
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult

/**
 * initView only sets up the layout and reads the order number, while data loading sits in
 * initData, which onResume calls, so coming back from the payment, refund or logistics screens
 * reloads the account and the order.
 */
class PartnerPurchaseOrderDetailsActivity : BaseFullActivity() {
    companion object {
        const val EXTRA_ORDER_NUMBER = "order_number"
        const val TRANSACTION_SOURCE = "transaction_source"
        /**
         * The source defaults to an empty string, which updateView treats as absent and falls back
         * to the order's own payment pattern for the payment method row.
         */
        fun start(context: Context, orderNumber: String, source: String = "") {
            val starter = Intent(context, PartnerPurchaseOrderDetailsActivity::class.java)
                .putExtra(EXTRA_ORDER_NUMBER, orderNumber)
                .putExtra(TRANSACTION_SOURCE, source)
            context.startActivity(starter)
        }
    }
    private lateinit var binding: PartnerPurchaseOrderDetailsActivityBinding
    /**
     * Latest order returned by details(), replaced on each successful reload; null until then, and
     * every action that needs amounts or numbers reads it.
     */
    private var orderBean: PartnerPurchaseOrderDetails? = null
    /**
     * Read once in initView from the start extra; when it is null, details() returns before making
     * a request.
     */
    private var orderNumber: String? = null
    /**
     * Account info from partnerDetails; showPayDialog reads its balance, credit flag and credit
     * balance, and a null value keeps the balance option disabled.
     */
    private var propertyAccountBean: PartnerPropertyInfo? = null
    private val partnerVM by viewModel<PartnerViewModel>()
    /**
     * Stays empty until the account request succeeds; it is passed into every amount formatted
     * with partner_currency_format_2 and into createPay.
     */
    private var currencyCode = ""
    /**
     * Shown in initView and balancePay, dismissed by details, channel, balancePay and the
     * createPay error branch.
     */
    private val loadingDialog by lazy {
        BluettiLoadingDialog(this@PartnerPurchaseOrderDetailsActivity)
    }

    override fun initView() {
        super.initView()
        binding = PartnerPurchaseOrderDetailsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The loading dialog appears before any request is made; details() dismisses it when the
        // order answers with success or error.
        loadingDialog.show()
        // Tapping outside cannot close the loading dialog while the first load runs.
        loadingDialog.setCanceledOnTouchOutside(false)
        orderNumber = intent.getStringExtra(EXTRA_ORDER_NUMBER)
    }


    private fun partnerDetails() {
        // The principal code comes from stored preferences with an empty default; only a success
        // carrying data updates the account and currency, and errors leave the earlier values in
        // place.
        partnerVM.partnerPropertyInfoStatistic(getSpValue("principal_code", "")).observe(this) {
            when(it) {
                is ApiResult.Success -> {
                    it.data?.let{ property ->
                        propertyAccountBean = property
                        currencyCode = property.currencyCode
                    }
                }
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just on first creation, so both requests repeat each time the
        // screen comes back to the front.
        initData()
    }

    override fun initData() {
        super.initData()
        partnerDetails()
        details()
    }

    /**
     * Called by details() after each successful order load, using the order number from the
     * response.
     */
    private fun returnOrderListPage(orderNumber: String){
        partnerVM.returnOrderListPage(getSpValue("principal_code", "").toString(),
            orderNumber).observe(this) {
            when(it) {
                is ApiResult.Success -> {
                    val content = it.data?.content
                    // When there are no return orders, the method returns here and leaves the
                    // refund views as they already are.
                    if(content.isNullOrEmpty()) return@observe
                    binding.rvRefund.visibility = View.VISIBLE
                    binding.refundInfo.visibility = View.VISIBLE
                    binding.tvRefundCount.visibility = View.VISIBLE
                    // Return orders scroll sideways, like the logistics list in updateView.
                    binding.rvRefund.layoutManager = LinearLayoutManager(this@PartnerPurchaseOrderDetailsActivity,
                        LinearLayoutManager.HORIZONTAL, false)
                    it.data?.content?.let { items ->
                        binding.tvRefundCount.text = items.size.toString()
                        // Clicking a card opens the refund order details for the return number at
                        // that position in the same items list the adapter was filled with.
                        binding.rvRefund.adapter = LogisticsAdapter<PartnerReturnOrderItem>(true).apply {
                            addData(items)
                            setOnItemClickListener { _, _, position ->
                                PartnerRefundOrderDetailsActivity.start(this@PartnerPurchaseOrderDetailsActivity,
                                    items[position].orderReturnNumber)
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Fetches payment channels for the stored app key and hands the caller a mutable list in both
     * success and error cases: the server list, or an empty list when data is null, empty or the
     * call fails. This lets showPayDialog insert entries at fixed positions. The loading dialog is
     * dismissed in both cases.
     */
    private fun channel(callBack: (MutableList<ChannelBean>) -> Unit){
        partnerVM.channelList(getSpValue("app_key", ""))
            .observe(this) {
                when(it) {
                    is ApiResult.Success -> {
                        val data = it.data
                        callBack(if (data.isNullOrEmpty()) arrayListOf() else data.toMutableList())
                        loadingDialog.dismiss()
                    }
                    is ApiResult.Error -> {
                        callBack(arrayListOf())
                        loadingDialog.dismiss()
                    }
                }
            }
    }

    /**
     * Builds the pay dialog's options. A balance entry is always put first, and its tip shows the
     * available-amount text plus, for credit accounts, the formatted real credit balance. An
     * offline entry is added second when the amount is larger than the real balance. The balance
     * option is disabled when funds fall short or account info is missing.
     */
    private fun showPayDialog(channelList: MutableList<ChannelBean>, amount: String, orderNo: String) {
        val balance =
                ChannelBean(getString(R.string.partner_balance_payment), tips = getString(
            R.string.partner_available_amount_value,
            getString(R.string.partner_currency_format_2, currencyCode, ""))
                        + if (propertyAccountBean?.isCredit == true)
                    getString(R.string.partner_credits_amount_value,
                        getString(R.string.partner_currency_format_2, currencyCode,
                            propertyAccountBean?.realCreditsBalance?.let { PartnerHelper.currencyFormat(it) }))
                else
                    ""
        )
        // Inserting at index 0 shifts every server channel down by one; the index the dialog
        // reports is used against this same list, so channelList[index] picks the tapped entry.
        channelList.add(0, balance)
        // Without account info the balance option stays disabled and no offline option is offered
        val disable = propertyAccountBean?.let { property ->
            if(amount.toDouble() > property.realBalance)  {
                val offline = ChannelBean(getString(R.string.partner_offline_payment))
                channelList.add(1, offline)
                true
            } else {
                false
            }
        } ?: true
        // The dialog's header shows the amount formatted with the currency code; the callback gets
        // the chosen pay type and the index within channelList.
        PayTypeDialog(
            this,
            getString(R.string.partner_currency_format_2, currencyCode, PartnerHelper.currencyFormat(amount.toDouble())),
            channelList,
            true,
            disable
        ){ payType, index ->
            when(payType) {
                PayTypeDialog.PayType.BALANCE -> {
                    // Balance payment sends the amount as the string passed in, which allowedPay
                    // takes from orderAmount.
                    balancePay(amount, orderNo)
                }
                PayTypeDialog.PayType.THIRDPARTY -> {
                    // Third-party payment uses the integer orderAmountInt and the activity's
                    // orderNumber; when the integer amount is null, an error toast is shown
                    // instead.
                    orderBean?.orderAmountInt?.let { orderAmount ->
                        createPay(
                            orderAmount,
                            orderNumber.toString(),
                            channelList[index]
                        )
                    } ?: XToastUtils.showError(this@PartnerPurchaseOrderDetailsActivity, getString(R.string.checkout_abnormal_tips))
                }
                PayTypeDialog.PayType.OFFLINE -> {
                    // Offline payment hands over the amount and order number with mode 1, then
                    // closes this screen, so it is not resumed or reloaded afterwards.
                    PartnerOfflinePaymentActivity.go(this, amount, orderNo, 1)
                    finish()
                }
                else -> {}
            }
        }.show()
    }

    /**
     * Pays the order from the account balance, sending the amount, the principal code and a
     * one-element list holding the order number. On success it shows a dialog with only a positive
     * button and reloads the order so the new status shows; on error it shows the server message.
     */
    private fun balancePay(amount: String, orderNo: String){
        loadingDialog.show()
        partnerVM.balancePay(
            amount,
            getSpValue("principal_code", ""),
            arrayListOf(orderNo)
        ).observe(this) {
            when(it) {
                is ApiResult.Success -> {
                    loadingDialog.dismiss()
                    ShowDialogUtils.showCommonDialog(this,
                        iconRes = getThemeAttr(R.attr.partner_success).resourceId,
                        title = getString(R.string.order_payment_success_tips2),
                        showNegativeButton = false) {
                    }.show()
                    details()
                }
                is ApiResult.Error -> {
                    loadingDialog.dismiss()
                    XToastUtils.showError(this, it.exception.msg.toString())
                }
            }
        }
    }

    /**
     * Creates a third-party payment for the chosen channel's ability id, the current currency
     * code, the integer amount and the stored app key.
     */
    private fun createPay(amount: Int, orderNo: String, bean: ChannelBean) {
        partnerVM.createPay(
            bean.abilityId,
            currencyCode,
            amount,
            getSpValue("app_key", "").toString(),
            orderNo
        ).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    // The channel is recorded for this order before the payment page opens; the
                    // page runs through activityLauncher so its result returns to the callback
                    // registered below.
                    partnerVM.setTransactionChannels(orderNumber, bean.channel, 1)
                    activityLauncher.launch(
                        Intent(
                            this,
                            ShopPaymentWebActivity::class.java
                        ).putExtra("url", it.data?.payUrl)
                            .putExtra("pay", PayType.PARTNER_CREATE)
                    )
                }

                is ApiResult.Error -> {
                    // On error the loading dialog is dismissed; on success it is not touched here.
                    loadingDialog.dismiss()
                    XToastUtils.showError(this, it.exception.msg.toString())
                }
            }
        }
    }

    /**
     * Loads the order; the elvis return exits before any request when no order number came with
     * the intent. A success with data stores the order, redraws the screen and then loads its
     * return orders. A success without data only dismisses the loading dialog. An error shows the
     * server message.
     */
    private fun details(){
        partnerVM.purchaseOrderDetails(
            orderNumber ?: return,
            getSpValue("principal_code", "")
        ).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    loadingDialog.dismiss()
                    it.data?.let { order ->
                        orderBean = order
                        updateView()
                        returnOrderListPage(order.orderNumber)
                    }
                }
                is ApiResult.Error -> {
                    loadingDialog.dismiss()
                    XToastUtils.showError(
                        this@PartnerPurchaseOrderDetailsActivity,
                        it.exception.msg.toString()
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Asks the server which goods can be returned. When allowed, it opens the refund form with
     * those goods and a flag set only when orderReturnType is 2; otherwise it shows the server's
     * reason as a warning. Non-success results are ignored.
     */
    private fun returnGoods() {
        partnerVM.returnGoodsList(orderNumber.toString()).observe(this) {
            when(it) {
                is ApiResult.Success -> {
                    it.data?.let { returnGoodsList ->
                        if(returnGoodsList.allowedReturnFlag)
                            PatnerApplyRefundActivity.go(
                                this,
                                orderNumber ?: "",
                                returnGoodsList.allowReturnGoodsList.toMutableList(),
                                returnGoodsList.orderReturnType == 2
                            )
                        else
                            XToastUtils.showWarn(
                                this,
                                returnGoodsList.allowedReturnMessage.toString()
                            )
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * After a successful cancel, the order is reloaded so the status, image and menu entries match
     * the new state.
     */
    private fun cancelOrder(no: String) {
        partnerVM.cancelOrder(no).observe(this) {
            when(it) {
                is ApiResult.Success -> {
                    XToastUtils.showSuccess(this, getString(R.string.submit_success))
                    details()
                }
                is ApiResult.Error -> {
                    XToastUtils.showError(this, it.exception.msg.toString())
                }
            }
        }
    }

    /**
     * Checks with the server whether this order may be paid before offering any payment option.
     * When it can, channels are fetched and the pay dialog is shown, but only if orderAmountInt
     * exists, since third-party payment needs it. A false or missing answer shows a one-button
     * notice instead.
     */
    private fun allowedPay() {
        partnerVM.allowedPay(getSpValue("app_key", ""), orderNumber.toString(),
            getSpValue("principal_code", "")).observe(this) {
                when(it) {
                    is ApiResult.Success -> {
                        if(it.data == true)
                            // Inside this callback, it is the channel list from channel(), not the
                            // ApiResult of the outer observer.
                            channel {
                                orderBean?.orderAmountInt?.let { _ ->
                                    showPayDialog(it, orderBean?.orderAmount.toString(), orderNumber.toString())
                                } ?: XToastUtils.showError(this, getString(R.string.checkout_abnormal_tips))
                            }
                        else
                            ShowDialogUtils.showCommonDialog(this,
                                getString(R.string.partner_can_not_pay),
                                showNegativeButton = false
                            ) {

                            }.show()
                    }
                    is ApiResult.Error -> {
                        XToastUtils.showError(this, it.exception.msg.toString())
                    }
                }
            }
    }

    /**
     * Confirms receipt for the order and reloads it on success, which hides the sign button once
     * the order is no longer in the signable state.
     */
    private fun logisticsSign(orderNumber: String) {
        partnerVM.signOrder(orderNumber).observe(this) {
            when(it) {
                is ApiResult.Success -> {
                    details()
                }
                is ApiResult.Error -> {
                    XToastUtils.showError(this, it.exception.msg.toString())
                }
            }
        }
    }

    /**
     * One adapter instance is kept for the whole screen; each reload and each fold toggle only
     * replaces its list with setList.
     */
    private var productsStatisticsAdapter = ProductsStatisticsAdapter()
    /**
     * True means at most three goods are listed. The flag survives reloads, so after unfolding, a
     * later reload still shows the full list.
     */
    private var isFold: Boolean = true

    /**
     * Redraws the whole screen from orderBean and does nothing while it is null. Every reload sets
     * the listeners again, which replaces the earlier ones on the same views.
     */
    private fun updateView() {
        orderBean?.let { order ->
            binding.kvvPayNo.isVisible = !order.paymentNumber.isNullOrEmpty()
            binding.kvvPayNo.setValue(order.paymentNumber)
            binding.kvvPayNo.setOnClickListener {
                PartnerPaymentOrderDetailsActivity.start(this, order.paymentNumber.toString())
            }
            // The count line sums quantities across goods lines, e.g. quantities 2 and 3 give 5,
            // while tvProductCount shows the server's totalQuantity as given.
            binding.tvCount.text = getString(R.string.common_total_value_count).format(order.orderGoodsBOList.sumOf { it.quantity })
            binding.tvProductCount.text = order.totalQuantity.toString()
            binding.amountSubtotal.setRightText(order.actualOrderAmount.toString())
            binding.amountProductTaxes.setRightText(order.taxDue.toString())
            binding.amountShipping.setRightText(order.freight.toString())
            binding.amountShippingTaxes.setRightText(order.freightTaxDue.toString())
            // The coins row is hidden when bluettiCoin converts to 0; its text is still set with a
            // leading minus either way.
            if(order.bluettiCoin.toInt() == 0){
                binding.amountCoins.visibility = View.GONE
            }
            binding.amountCoins.setRightText("-" + order.bluettiCoin)
            // Paid orders show the amount actually paid, all others the order amount; the payable
            // row and the sum bar get the same string.
            val totalDollarStr =
                getString(R.string.partner_currency_format_2, currencyCode, PartnerHelper.currencyFormat(if(order.orderStatus == PartnerConstants.ORDER_STATUS_PAID) order.actualPaymentAmount else order.orderAmount))
            binding.amountPayable.setRightText(totalDollarStr)
            binding.kvvSum.setRightText(totalDollarStr)
            // A new more-menu is built on each tap. After-sale shows for paid, complete or status
            // 4 orders, and cancel only for unpaid ones. Return opens returnGoods and cancel asks
            // for confirmation first.
            binding.titleBar.getRightView()!!.setOnClickListener {
                PartnerOrderMoreDialog(this, {
                    returnGoods()
                }, {
                    ShowDialogUtils.showCommonDialog(this,
                        title = getString(R.string.cancel_order_msg)) {
                        cancelOrder(order.orderNumber)
                    }.show()
                }).apply {
                    afterSaleShow(order.orderStatus == PartnerConstants.ORDER_STATUS_PAID || order.orderStatus == PartnerConstants.ORDER_STATUS_COMPLETE || order.orderStatus == 4)
                    cancelShow(order.orderStatus == PartnerConstants.ORDER_STATUS_UNPAID)
                }.showAtView(binding.titleBar.getRightView()!!)
            }
            binding.orderId.setValue(order.orderNumber)
            binding.orderTime.setValue(order.orderTime)
            // A blank or missing pay time shows as "--".
            binding.orderPayTime.setValue(if(order.payCompleteTime.isNullOrBlank()) "--" else order.payCompleteTime)
            // A transaction source passed to start takes precedence; otherwise a null payment
            // pattern shows "--", the balance pattern shows the balance label, and any other value
            // shows the online label.
            if(!intent.getStringExtra(TRANSACTION_SOURCE).isNullOrEmpty())
                binding.orderPaymentMethod.setValue(intent.getStringExtra(TRANSACTION_SOURCE))
            else
                binding.orderPaymentMethod.setValue(
                    when(order.patternPayment) {
                        null -> "--"
                        PartnerConstants.PAYMENT_METHOD_BALANCE -> getString(R.string.partner_order_payment_balance)
                        else -> getString(R.string.partner_order_payment_online)
                    }
                )

            // The address view is only updated when the order carries an address.
            order.orderReceivingAddressDetailVO?.let {
                binding.addressView.update(it)
            }
            // The bottom sum bar, which holds the settle button, is visible only when the order's
            // editorFlag is true.
            binding.clSum.isVisible = order.editorFlag
            binding.tvOrderStatus.text = order.orderStatusMessage
            // Each known status sets its own time and image. Only the unpaid branch wires the
            // settle button, and any other status value changes neither.
            when (order.orderStatus) {
                PartnerConstants.ORDER_STATUS_UNPAID -> {
                    binding.tvUpdateTime.text = order.orderTime
                    binding.ivOrderStatus.setImageResource(getThemeAttr(R.attr.partner_apply_bg).resourceId)
                    binding.btnSettle.setOnClickListener {
                        allowedPay()
                    }
                }
                PartnerConstants.ORDER_STATUS_PAID -> {
                    binding.tvUpdateTime.text = order.payCompleteTime
                    binding.ivOrderStatus.setImageResource(getThemeAttr(R.attr.partner_paid_bg).resourceId)
                }
                PartnerConstants.ORDER_STATUS_CANCEL -> {
                    binding.tvUpdateTime.text = order.orderTime
                    binding.ivOrderStatus.setImageResource(getThemeAttr(R.attr.partner_cancel_bg).resourceId)
                }
                PartnerConstants.ORDER_STATUS_COMPLETE -> {
                    binding.tvUpdateTime.text = order.completeTime
                    binding.ivOrderStatus.setImageResource(getThemeAttr(R.attr.partner_success_bg).resourceId)
                }
            }
            // The sign button appears only when deliveryStatus is 3 and the order is paid;
            // confirming formats the order number into the question.
            if(order.deliveryStatus == 3 && order.orderStatus == PartnerConstants.ORDER_STATUS_PAID) {
                binding.tvSign.visibility = View.VISIBLE
                binding.tvSign.setOnClickListener {
                    ShowDialogUtils.showCommonDialog(this,
                        getString(R.string.shop_are_u_sure_to_sign_order).format(order.orderNumber),
                        title = getString(R.string.shop_order_delivery_confirmation)
                    ) {
                        logisticsSign(order.orderNumber)
                    }.show()
                }
            } else {
                binding.tvSign.visibility = View.GONE
            }
            //物流
            binding.rvShippingInfo.isVisible = !order.orderLogisticsDetailVOList.isNullOrEmpty()
            // Shipping entries scroll sideways, one card per logistics record.
            binding.rvShippingInfo.layoutManager = LinearLayoutManager(
                this@PartnerPurchaseOrderDetailsActivity,
                LinearLayoutManager.HORIZONTAL, false
            )
            // The no-data hint shows exactly when the shipping list is hidden, i.e. when the
            // logistics list is null or empty.
            binding.tvShippingNoDataTips.isVisible = order.orderLogisticsDetailVOList.isNullOrEmpty()
            order.orderLogisticsDetailVOList?.let { items ->
                if(items.isNotEmpty()) {
                    binding.tvLogisticsCount.text = items.size.toString()
                    // Tapping a shipment opens the logistics screen at that position, passing the
                    // country and postal code (empty when there is no address) and copies of the
                    // logistics and goods lists.
                    binding.rvShippingInfo.adapter = LogisticsAdapter<PartnerOrderLogisticsItem>(true).apply {
                        order.orderLogisticsDetailVOList?.let{ logistics -> addData(logistics) }
                        setOnItemClickListener { _, _, position ->
                            PartnerLogisticsActivity.go(this@PartnerPurchaseOrderDetailsActivity,
                                position,
                                order.orderReceivingAddressDetailVO?.countryName ?: "",
                                order.orderReceivingAddressDetailVO?.postalCode ?: "",
                                items.toMutableList(),
                                order.orderGoodsBOList.toMutableList()
                            )
                        }
                    }
                }
            }
            //商品
            binding.rvProducts.adapter = productsStatisticsAdapter.apply {
                // Folded with more than three goods, only indices 0 to 2 are listed, e.g. five
                // goods show the first three; with three or fewer all are listed.
                setList(if(isFold && order.orderGoodsBOList.size > 3) {
                    val list = arrayListOf<OrderGoodsBOBean>()
                    for (i in 0..2) {
                        list.add(i, order.orderGoodsBOList[i])
                    }
                    list
                } else
                    order.orderGoodsBOList
                )
                // The click position indexes the full goods list; since the shown list is always a
                // prefix of it, positions match the displayed rows.
                setOnItemClickListener { _, _, position ->
                    showOrderProductsDialog(
                        order.orderGoodsBOList[position].goodsName,
                        order.orderGoodsBOList[position].quantity,
                        order.orderGoodsBOList[position].orderGoodsDetailBOList
                    )
                }
            }
            binding.btnUnfold.apply {
                // The toggle exists only when there are more than three goods, which the folded
                // branch below relies on.
                isVisible = order.orderGoodsBOList.size > 3
            }.setOnClickListener {
                orderBean?.let {
                    val orderAdapter = productsStatisticsAdapter
                    // Folded shows every item and switches the label to show less; otherwise it
                    // restores the first three and the show-all label, then flips isFold.
                    if(isFold) {
                        binding.btnUnfold.text = getString(R.string.partner_show_less)
                        orderAdapter.setList(it.orderGoodsBOList)
                    }else {
                        binding.btnUnfold.text = getString(R.string.partner_order_show_all)
                        val list = arrayListOf<OrderGoodsBOBean>()
                        for (i in 0..2) {
                            list.add(i, it.orderGoodsBOList[i])
                        }
                        orderAdapter.setList(list)
                    }
                    isFold = !isFold
                }
            }
            // For takeType 1 the logistics section and its count are hidden; other values leave
            // their visibility as set above.
            if(order.takeType == 1) {
                binding.llLogistics.visibility = View.GONE
                binding.tvLogisticsCount.visibility = View.GONE
                binding.logistics.visibility = View.GONE
            }
        }
    }

    /**
     * Shows a bottom popup for one goods line with its name, quantity as "x" plus the number (e.g.
     * 2 gives "x2") and its detail items. The close icon dismisses it, and the detail list is
     * filled after the popup is shown.
     */
    private fun showOrderProductsDialog(goodsName: String, quantity: Int,
                                        orderGoodsDetailBOList: List<OrderGoodsBOBean>) {
        val view = View.inflate(this, R.layout.partner_dialog_order_products, null)
        val window = ShowDialogUtils.createCommonPopupWindow(this, view)
        val dialogBinding = PartnerDialogOrderProductsBinding.bind(view).apply {
            ivClose.setOnClickListener {
                window.dismiss()
            }
            view.findViewById<TextView>(R.id.tv_title).text = getString(R.string.title_product_info)
            view.findViewById<TextView>(R.id.tv_name).text = goodsName
            view.findViewById<TextView>(R.id.tv_quantity).text = "x" + quantity
        }
        window.showAtLocation(this@PartnerPurchaseOrderDetailsActivity.window.decorView, Gravity.BOTTOM, 0, 0)
        dialogBinding.rvProducts.adapter = PartnerOrderProductsAdapter().apply {
            setList(orderGoodsDetailBOList)
        }
    }

    /**
     * Registered as a property initializer so registration happens during construction, before the
     * activity starts, as the Activity Result API requires. Only result code 100 with a status of
     * 0 or 1 reloads the order; anything else is ignored.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                100 -> {
                    val status = it.data?.getIntExtra("status", -1)
                    when(status) {
                        0, 1 -> {
                            details()
                        }
                    }
                }

                else -> {}
            }
        }

}
