/*
 * Drives the partner purchase-order confirmation screen, from pricing a product list through
 * creating the order and paying for it. Product lines, a shipping address and an invoice address
 * id arrive in the launching intent. initData loads the account's balance and currency, then
 * price() asks the server for a breakdown. Changing the delivery mode or the address calls price()
 * again. Settling runs orderAdd, orderDetail, getPrincipalInfo, allowedPay, channel and
 * showPayDialog in turn, each step started from the previous step's success callback. The paths
 * share list, userAddressBean, propertyAccountBean, currencyCode, orderNum and transactionChannel,
 * and one loading dialog that each path shows and dismisses.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.AddressType
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.common.formatContactName
import net.talritor.bluetticloud.common.formatUserAddress
import net.talritor.bluetticloud.databinding.PartnerDialogOrderProductsBinding
import net.talritor.bluetticloud.databinding.PatnerNewBillActivityBinding
import net.talritor.bluetticloud.ui.partner.data.bean.ChannelBean
import net.talritor.bluetticloud.ui.partner.data.bean.DistGoods
import net.talritor.bluetticloud.ui.partner.data.bean.KeyValueBean
import net.talritor.bluetticloud.ui.partner.data.bean.OrderGoodsBOBean
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerPropertyInfo
import net.talritor.bluetticloud.ui.partner.data.bean.ProductStorageBean
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.bluetticloud.ui.partner.helper.PartnerHelper
import net.talritor.bluetticloud.ui.partner.view.PayTypeDialog
import net.talritor.bluetticloud.ui.settings.activity.AddressManagerActivity
import net.talritor.bluetticloud.ui.settings.bean.AddressExtra
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import net.talritor.bluetticloud.ui.shop.activity.PayType
import net.talritor.bluetticloud.ui.shop.activity.ShopPaymentWebActivity
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.TextSelectPopup
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.utils.AppManager
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_base.utils.putSpValue
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class PatnerNewBillActivity : BaseFullActivity() {
    /**
     * Read from the "productionList" extra with !! in initView, so a launch without it throws.
     * Changing the delivery mode rewrites each item's isPickUp. Every item goes into the priced
     * list, while only selected items count toward the labels.
     */
    lateinit var productionList: MutableList<ProductStorageBean>
    lateinit var binding: PatnerNewBillActivityBinding

    private lateinit var goodsAdapter: GoodsAdapter
    private lateinit var amountAdapter: AmountAdapter
    private val viewModel by viewModel<PartnerViewModel>()

    /**
     * Lazy, so it is only built on first use. price(), the settle button and details() show it,
     * and every end of those chains dismisses it, including the result-code-100 branch after a web
     * payment.
     */
    internal val loadingDialog: BluettiLoadingDialog by lazy {
        BluettiLoadingDialog(this)
    }

    /**
     * Set in allowedPay's channel callback right after the pay dialog opens. That is before the
     * user can tap a row, so the third-party branch and the result-code-100 branch read the order
     * just created.
     */
    var orderNum = ""
    /**
     * Holds the goods sent with preload and orderAdd. It stays uninitialized until price() first
     * runs, which lets the settle button tell that pricing never started.
     */
    private lateinit var list: List<DistGoods>

    /**
     * Shared by the address picker and the payment web page, with the two told apart by result
     * code. Each arm checks the code before touching the intent data.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                // Closes the add-production screen and any instance of this screen through
                // AppManager, then opens the details of orderNum. The loading dialog shown since
                // details() is dismissed here.
                100 -> {
                    if (AppManager.getInstance()
                            .isActivityExist(PatnerAddProductionActivity::class.java)
                    ) {
                        AppManager.getInstance()
                            .finishActivity(PatnerAddProductionActivity::class.java)
                    }
                    //判断如果存在当前界面，则关闭当前界面
                    if (AppManager.getInstance()
                            .isActivityExist(PatnerNewBillActivity::class.java)
                    ) {
                        AppManager.getInstance().finishActivity(PatnerNewBillActivity::class.java)
                    }
                    loadingDialog.dismiss()
                    PartnerPurchaseOrderDetailsActivity.start(this@PatnerNewBillActivity, orderNum)
                    this@PatnerNewBillActivity.finish()
                }

                // Needs the "address_bean" parcelable from the address manager. A result without
                // it leaves the current address unchanged. A new address re-prices the order,
                // because preload sends its id as the shipping id.
                AddressManagerActivity.SELECT_ADDRESS_CODE -> {
                    val data = result.data
                    data?.let {
                        val address = it.getParcelableExtra<UserAddressBean>("address_bean")
                        address?.let {
                            userAddressBean = it
                            dealAddress(userAddressBean)
                            price()
                        }

                    }
                }
            }
        }

    /**
     * Runs after orderAdd returns an order number. It replaces the four preload rows in
     * amountAdapter, which price() created, with the server's figures for the created order. The
     * total row now shows actualOrderAmount instead of the preload total. It then fetches the app
     * key and checks payment permission using orderAmount.
     */
    private fun orderDetail(orderNo: String) {
        viewModel.purchaseOrderDetails(orderNo, getSpValue<String>("principal_code", ""))
            .observe(this) {
                when (it) {
                    is ApiResult.Success -> {
                        it.data?.let { details ->
                            amountAdapter.setList(
                                mutableListOf(
                                    KeyValueBean(
                                        getString(R.string.partner_order_total),
                                        details.actualOrderAmount.toString(),
                                    ),
                                    KeyValueBean(
                                        getString(R.string.partner_order_goods_taxes),
                                        details.taxDue.toString(),
                                    ),
                                    KeyValueBean(
                                        getString(R.string.partner_order_shipping),
                                        details.freight.toString(),
                                    ),
                                    KeyValueBean(
                                        getString(R.string.partner_order_shipping_taxes),
                                        details.freightTaxDue.toString(),
                                    ),
                                )

                            )
                            getPrincipalInfo { appkey ->
                                allowedPay(orderNo, details.orderAmount.toString(), appkey)
                            }
                        }
                    }

                    is ApiResult.Error -> {
                        val msg = it.exception.msg.toString()
                        loadingDialog.dismiss()
                        XToastUtils.showError(this, msg)
                    }
                }
            }
    }

    /**
     * Both an empty or null result and an error hand the caller a fresh mutable list. That way
     * showPayDialog can always insert its own rows at index 0 and 1. The loading dialog is
     * dismissed on either outcome.
     */
    private fun channel(callBack: (MutableList<ChannelBean>) -> Unit) {
        viewModel.channelList(getSpValue<String>("app_key", "")).observe(this) {

            when (it) {
                is ApiResult.Success -> {
                    val data = it.data
                    callBack(if (data.isNullOrEmpty()) mutableListOf() else data.toMutableList())
                    loadingDialog.dismiss()

                }

                is ApiResult.Error -> {
                    val msg = it.exception.msg.toString()
                    callBack(mutableListOf())
                    loadingDialog.dismiss()
                }
            }
        }
    }

    /**
     * Prepends a balance-payment row whose tip shows realBalance and, for credit accounts, the
     * credits balance too. amount must parse as a double. An offline row goes in at index 1 only
     * when the amount exceeds realBalance. For example, 120.5 against 100 adds the offline row and
     * keeps offlineUse true, while 120.5 against 200 adds none and sets offlineUse false. With no
     * account info, no offline row is added but offlineUse stays true.
     */
    internal fun showPayDialog(
        channelList: MutableList<ChannelBean>,
        amount: String,
        orderNo: String
    ) {
        val amountTip = getString(R.string.partner_balance_payment)
        val balance = getString(R.string.partner_available_amount_value).format(
            getString(
                R.string.partner_currency_format_2,
                currencyCode,
                propertyAccountBean?.realBalance?.let { PartnerHelper.currencyFormat(it) })
        ) + if (propertyAccountBean?.isCredit == true) getString(R.string.partner_credits_amount_value).format(
            getString(
                R.string.partner_currency_format_2,
                currencyCode,
                propertyAccountBean?.realCreditsBalance?.let { PartnerHelper.currencyFormat(it) },
            )
        ) else ""
        channelList.add(0, ChannelBean(channel = amountTip, tips = balance))
        //线下支付支持金额大于当前账号余额
        var offlineUse = true
        propertyAccountBean?.let {
            if (amount.toDouble() > it.realBalance) {
                channelList.add(1, ChannelBean(channel = getString(R.string.partner_offline_payment)))
            } else {
                offlineUse = false
            }
        }
        PayTypeDialog(
            this,
            getString(R.string.partner_currency_format_2,currencyCode,PartnerHelper.currencyFormat(amount.toDouble())),
            channelList,
            true,
            offlineUse
        ) { type, i ->
            when (type) {
                // The balance path pays only this single order from the account balance.
                PayTypeDialog.PayType.BALANCE -> {
                    balancePay(amount, orderNo)
                }

                // i indexes channelList after the inserted rows, the same list the dialog was
                // given. The channel name is kept so createPay can record it against the order.
                PayTypeDialog.PayType.THIRDPARTY -> {
                    transactionChannel = channelList[i].channel
                    details(orderNum, channelList[i].abilityId)
                }

                // Mode 1 is passed to the offline payment screen. This screen and the
                // add-production screen are closed so that back navigation does not return to an
                // already created order.
                PayTypeDialog.PayType.OFFLINE -> {
                    PartnerOfflinePaymentActivity.go(this, amount,orderNo,1)
                    if (AppManager.getInstance()
                            .isActivityExist(PatnerAddProductionActivity::class.java)
                    ) {
                        AppManager.getInstance()
                            .finishActivity(PatnerAddProductionActivity::class.java)
                    }
                    finish()
                }
            }
        }.let { it.show() }
    }

    /**
     * True while the goods list shows only its first three rows. Each tap on tvUnfold flips it.
     */
    private var isFold = true
    /**
     * On success this closes the add-production screen, opens the order details and finishes this
     * screen. An error only shows a toast, so the user stays on the pay step.
     */
    private fun balancePay(amount: String, orderNo: String) {

        viewModel.balancePay(
            amount,
            getSpValue<String>("principal_code", ""),
            mutableListOf(orderNo)
        ).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    val data = it.data
                    XToastUtils.showSuccess(
                        this@PatnerNewBillActivity,
                        getString(R.string.submit_success)
                    )
                    if (AppManager.getInstance()
                            .isActivityExist(PatnerAddProductionActivity::class.java)
                    ) {
                        AppManager.getInstance()
                            .finishActivity(PatnerAddProductionActivity::class.java)
                    }
                    PartnerPurchaseOrderDetailsActivity.start(this@PatnerNewBillActivity, orderNo)
                    this@PatnerNewBillActivity.finish()
                }

                is ApiResult.Error -> {
                    val msg = it.exception.msg.toString()
                    XToastUtils.showError(this, msg)
                }
            }
        }
    }

    /**
     * The amount is the integer orderAmountInt from details(). On success it records the chosen
     * channel for orderNum with flag 1. It then opens the payment page through activityLauncher,
     * so the page's result code comes back to the handler above. The loading dialog stays up until
     * that result arrives.
     */
    private fun createPay(amount: Int, orderNo: String, abilityId: String) {
        viewModel.createPay(
            abilityId,
            currencyCode.toString(),
            amount,
            getSpValue<String>("app_key", "").toString(),
            orderNo
        ).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    val paymentBean = it.data
                    viewModel.setTransactionChannels(orderNum, transactionChannel, 1)
                    activityLauncher.launch(
                        Intent(
                            this@PatnerNewBillActivity,
                            ShopPaymentWebActivity::class.java
                        )
                            .putExtra("url", paymentBean?.payUrl)
                            .putExtra("pay", PayType.PARTNER_CREATE)
                    )

                }

                is ApiResult.Error -> {
                    val msg = it.exception.msg.toString()
                    loadingDialog.dismiss()
                    XToastUtils.showError(this@PatnerNewBillActivity, msg)
                }
            }
        }
    }

    /**
     * Null until a third-party row is picked in the pay dialog.
     */
    private var transactionChannel: String? = null
    /**
     * Fetches the order again to get an integer amount for createPay. A missing orderAmountInt
     * stops the flow with the abnormal-checkout tip instead of creating a payment.
     */
    private fun details(orderNo: String, abilityId: String) {
        loadingDialog.show()
        viewModel.purchaseOrderDetails(orderNo, getSpValue<String>("principal_code", ""))
            .observe(this) {
                when (it) {
                    is ApiResult.Success -> {
                        it.data?.orderAmountInt?.let {
                            createPay(it, orderNo, abilityId)
                        } ?: run {
                            loadingDialog.dismiss()
                            XToastUtils.showError(
                                this,
                                getString(R.string.checkout_abnormal_tips)
                            )
                        }
                    }

                    is ApiResult.Error -> {
                        val msg = it.exception.msg.toString()
                        loadingDialog.dismiss()
                        XToastUtils.showError(this, msg)
                    }
                }
            }
    }

    /**
     * The delivery flag is 1 only when the field reads the pick-up string, otherwise 0, matching
     * price(). list is whatever the last price() call built. Only a non-empty order number moves
     * on to orderDetail.
     */
    private fun orderAdd(invoiceAddressId: String) {
        LogUtils.show(invoiceAddressId)
        viewModel.orderAdd(
            getSpValue<String>("principal_code", ""),
            invoiceAddressId,
            userAddressBean.id.toString(),
            if (binding.ewtDelivery.text == getString(R.string.partner_pick_up)) 1 else 0,
            list
        ).observe(this@PatnerNewBillActivity) {
            // These run on each emission, and both branches below re-enable the button, so it ends
            // enabled once a result arrives.
            binding.btnSettle.isClickable = false
            binding.btnSettle.isEnabled = false
            when (it) {
                is ApiResult.Success -> {
                    val data = it.data
                    binding.btnSettle.isClickable = true
                    binding.btnSettle.isEnabled = true
                    if (!data.isNullOrEmpty()) {
                        orderDetail(data)
                    }
                }

                is ApiResult.Error -> {
                    binding.btnSettle.isClickable = true
                    binding.btnSettle.isEnabled = true
                    val msg = it.exception.msg.toString()
                    loadingDialog.dismiss()
                    XToastUtils.showError(this@PatnerNewBillActivity, msg)
                }
            }
        }
    }

    /**
     * Binds the layout and wires settle, delivery-mode and address clicks. It reads the initial
     * address and product list from the intent, and price() depends on both.
     */
    override fun initView() {
        super.initView()
        binding = PatnerNewBillActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)


        loadingDialog.setCanceledOnTouchOutside(false)

        binding.btnSettle.setOnClickListener {
            // Clicks within 500 ms of the previous one are ignored.
            if (CommonUtils.isFastClicked(500L)) return@setOnClickListener
            // If pricing never started, for example because the account request failed, the tap
            // retries initData instead of creating an order.
            if (!::list.isInitialized) {
                initData()
                return@setOnClickListener
            }
            loadingDialog.show()
            // A missing invoice extra becomes the text "null" through toString.
            orderAdd((intent.getStringExtra(INVOICEADDRESSID) as String?).toString())
        }


        // Starts in home delivery. Every pick-up flag in this screen is derived by comparing this
        // text with the pick-up string.
        binding.ewtDelivery.setText(getString(R.string.partner_home_delivery))
        binding.ewtDelivery.setOnClickListener {
            val textBottomDialog = TextSelectPopup(this, getString(R.string.shop_shipping_method))
            val options = listOf(
                getString(R.string.partner_home_delivery),
                getString(R.string.partner_pick_up)
            )
            options.forEach {
                // Picking an option stores its text, marks every product as pick-up or not, and
                // re-prices.
                textBottomDialog.addOption(it) {
                    binding.ewtDelivery.setText(it)
                    productionList.forEach {
                        it.isPickUp =
                            binding.ewtDelivery.text == getString(R.string.partner_pick_up)
                    }
                    price()
                }
            }
            textBottomDialog.showAtBottom()
        }

        // Opens the address manager in selection mode for partner customer addresses. The chosen
        // address comes back as SELECT_ADDRESS_CODE.
        binding.clAddress.setOnClickListener {

            activityLauncher.launch(
                Intent(
                    Intent(
                        this,
                        AddressManagerActivity::class.java
                    )
                        .putExtra("select_item", true)
                        .putExtra(
                            "extra_params",
                            AddressExtra(addressType = AddressType.PARTNER_CUSTOMER_ADDRESS)
                        )
                )
            )

        }

        // Without this extra, userAddressBean stays uninitialized, and initData's first line then
        // throws.
        val address = intent.getParcelableExtra<UserAddressBean>(PatnerNewBillActivity.ADDRESS)
        address?.let {
            userAddressBean = it
            dealAddress(userAddressBean)

        }
        productionList =
            intent.getParcelableArrayListExtra<ProductStorageBean>("productionList")!!
    }

    /**
     * Shows a bottom popup listing the component items of one goods row. The quantity is prefixed
     * with X, so 3 is shown as "X3".
     */
    private fun showOrderProductsDialog(
        goodsName: String,
        quantity: Int,
        orderGoodsDetailBOList: List<OrderGoodsBOBean>,
    ) {
        val showView = View.inflate(this, R.layout.partner_dialog_order_products, null)
        val commonDialog =
            ShowDialogUtils.createCommonPopupWindow(this, showView!!)
        val productsBinging = PartnerDialogOrderProductsBinding.bind(showView)
        productsBinging.ivClose.setOnClickListener {
            commonDialog.dismiss()
        }
        showView.findViewById<TextView>(R.id.tv_name).text = goodsName
        showView.findViewById<TextView>(R.id.tv_quantity).text =
            "X$quantity"
        commonDialog.showAtLocation(
            this.window.decorView,
            Gravity.BOTTOM, 0, 0
        )
        val productsAdapter = PartnerOrderProductsAdapter()
        productsAdapter.setList(
            orderGoodsDetailBOList
        )
        productsBinging.rvProducts.adapter = productsAdapter

    }

    /**
     * Dismissed before teardown so a still-showing dialog is not left attached to the destroyed
     * window.
     */
    override fun onDestroy() {
        loadingDialog.dismiss()
        super.onDestroy()
    }

    private fun depositThirdparty(
        amount: String,
        orderNo: String,
        invoiceAddressId: String,
        payConfigId: String
    ) {
        viewModel.orderPayThrid(
            actualPaymentAmount = amount,
            principalCode = getSpValue<String>("principal_code", ""),
            orderNumberList = mutableListOf(orderNo),
            invoiceId = invoiceAddressId,
            payConfigId = payConfigId,
            shippingId = userAddressBean.id.toString(),
            bluettiCoin = 0
        ).observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        XToastUtils.showSuccess(
                            this@PatnerNewBillActivity,
                            getString(R.string.submit_success)
                        )
                        delay(2000)
                        PartnerPurchaseOrderDetailsActivity.start(
                            this@PatnerNewBillActivity,
                            orderNo
                        )
                        this@PatnerNewBillActivity.finish()
                        cancel()
                    }
                }

                is ApiResult.Error -> {
                    val msg = result.exception.msg.toString()
                    XToastUtils.showError(this, msg)
                }
            }
        }
    }

    /**
     * Stores the returned appKey under "app_key", where channel() and createPay read it. The same
     * value is handed to the callback. A null result is stored and passed as the text "null". On
     * error no callback runs.
     */
    private fun getPrincipalInfo(callBack: (String) -> Unit) {

        viewModel.getPrincipalInfo(getSpValue<String>("principal_code", ""))
            .observe(this) { result ->
                when (result) {
                    is ApiResult.Success -> {
                        val data = result.data
                        putSpValue("app_key", data?.appKey.toString())
                        callBack(data?.appKey.toString())
                    }

                    is ApiResult.Error -> {
                        loadingDialog.dismiss()
                        XToastUtils.showError(this, result.exception.msg.toString())
                    }
                }
            }
    }

    /**
     * The server decides whether the order may be paid now. Only a true result loads channels and
     * opens the pay dialog. False or null shows the cannot-pay dialog.
     */
    internal fun allowedPay(orderNo: String, orderAmount: String, appkey: String) {
        viewModel.allowedPay(
            appkey,
            orderNo,
            getSpValue<String>("principal_code", "")

        ).observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    if (result.data == true) {
                        channel {
                            showPayDialog(it, orderAmount, orderNo)
                            this@PatnerNewBillActivity.orderNum = orderNo
                        }
                    } else {
                        loadingDialog.dismiss()
                        ShowDialogUtils.showCommonDialog(
                            this@PatnerNewBillActivity,
                            getString(R.string.partner_can_not_pay),
                            positiveMethod = {}).show()
                    }
                }

                is ApiResult.Error -> {
                    val msg = result.exception.msg.toString()
                    loadingDialog.dismiss()
                    XToastUtils.showError(this, msg)
                }
            }

        }


    }

    /**
     * Builds a new goods adapter on every price() result. A list of five rows, for example, shows
     * rows 0 to 2 and makes tvUnfold visible. Tapping shows all five, and tapping again returns to
     * three. Row clicks index orderGoodsBOList directly, which matches both states because the
     * folded list is its prefix.
     */
    private fun dealProductsList(orderGoodsBOList: MutableList<OrderGoodsBOBean>) {
        goodsAdapter = GoodsAdapter()
        goodsAdapter.setOnItemClickListener { adapter, view, position ->
            showOrderProductsDialog(
                orderGoodsBOList[position].goodsName,
                orderGoodsBOList[position].quantity,
                orderGoodsBOList[position].orderGoodsDetailBOList

            )
        }
        // Collapsed view: the first three rows are kept in their original order.
        val list = if (orderGoodsBOList.size > 3) {
            val defaultList: MutableList<OrderGoodsBOBean> = mutableListOf()
            for (index in 0..2) {
                defaultList.add(index, orderGoodsBOList[index])
            }
            defaultList
        } else {
            orderGoodsBOList
        }
        goodsAdapter.addData(list)
        binding.tvUnfold.visibility =
            if (orderGoodsBOList.size > 3) View.VISIBLE else View.GONE
        if (binding.tvUnfold.visibility == View.VISIBLE) {
            binding.tvUnfold.setOnClickListener {
                if (isFold) {
                    binding.tvUnfold.text = getString(R.string.partner_show_less)
                    goodsAdapter.setList(orderGoodsBOList)
                } else {
                    binding.tvUnfold.text = getString(R.string.partner_order_show_all)
                    val defaultList: MutableList<OrderGoodsBOBean> = mutableListOf()
                    for (index in 0..2) {
                        defaultList.add(index, orderGoodsBOList[index])
                    }
                    goodsAdapter.setList(defaultList)
                }
                isFold = !isFold
            }
        }
        binding.rvGoods.adapter = goodsAdapter

        // The hint counts selected products, and the count label sums their currentCount. Two
        // selected items with counts 2 and 3 give a hint of 2 and a count of 5.
        binding.ewtAdd.setHint(
            getString(R.string.partner_add_value_products)
                .format(productionList.count { it.isSelected })
        )
        // Closes this screen so the user can change the products on the screen below.
        binding.ewtAdd.setOnClickListener {
            this@PatnerNewBillActivity.finish()
        }
        binding.tvCount.text =
            getString(R.string.shop_select_count_value)
                .format(productionList.filter { it.isSelected }.sumOf { it.currentCount })
    }

    /**
     * Set by initData. showPayDialog reads its balances to build the balance row and decide on the
     * offline row.
     */
    private var propertyAccountBean: PartnerPropertyInfo? = null
    /**
     * Taken from the account info and used by the pay dialog and createPay. The sum label reads
     * the "currencyCode" preference instead.
     */
    var currencyCode: String? = null
    /**
     * Rebuilds list from every product, selected or not, as goodsNo plus currentCount, in
     * productionList order. It then requests a breakdown for the current invoice id, shipping
     * address and delivery mode. list is assigned before the request, so the settle button treats
     * pricing as started even if the request fails.
     */
    internal fun price() {
        loadingDialog.show()
        list = mutableListOf()
        productionList.forEach {
            // plus returns a new list each time, so list is replaced once per product.
            list = list.plus(DistGoods(it.goodsNo, it.currentCount))
        }
        viewModel.preload(
            (intent.getStringExtra(INVOICEADDRESSID) as String?).toString(),
            list,
            getSpValue("principal_code", ""),
            userAddressBean.id.toString(),
            if (binding.ewtDelivery.text == getString(R.string.partner_pick_up)) 1 else 0

        ).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    // On success it redraws the goods rows and the total, reveals the info
                    // sections, and replaces amountAdapter. The new adapter has four rows: total,
                    // goods taxes, shipping and shipping taxes.
                    loadingDialog.dismiss()
                    it.data?.let {
                        dealProductsList(it.orderGoodsBOList.toMutableList())
                        binding.kvvSum.setRightText(
                            getString(
                                R.string.partner_currency_format_2,
                                getSpValue<String>("currencyCode", ""),
                                it.orderAmount.let { PartnerHelper.currencyFormat(it) })
                        )
                        binding.clInfo.visibility = View.VISIBLE
                        binding.rvAmount.visibility = View.VISIBLE
                        binding.divider.visibility = View.VISIBLE
                        amountAdapter = AmountAdapter().apply {
                            addData(
                                KeyValueBean(
                                    getString(R.string.partner_order_total),
                                    it.total.toString(),
                                )
                            )
                            addData(
                                KeyValueBean(
                                    getString(R.string.partner_order_goods_taxes),
                                    it.taxDue.toString(),
                                )
                            )
                            addData(
                                KeyValueBean(
                                    getString(R.string.partner_order_shipping),
                                    it.freight.toString(),
                                )
                            )
                            addData(
                                KeyValueBean(
                                    getString(R.string.partner_order_shipping_taxes),
                                    it.freightTaxDue.toString(),
                                )
                            )

                        }
                        binding.rvAmount.adapter = amountAdapter
                    }

                }

                is ApiResult.Error -> {
                    val msg = it.exception.msg.toString()
                    loadingDialog.dismiss()
                    XToastUtils.showError(this, msg)
                }
            }
        }
    }

    /**
     * Comes from the intent or the address picker. Its id is sent as the shipping id by preload
     * and orderAdd.
     */
    private lateinit var userAddressBean: UserAddressBean

    private fun dealAddress(userAddressBean: UserAddressBean) {
        binding.tvShippingContact.text = formatContactName(userAddressBean)
        binding.tvShippingAddress.text =
            formatUserAddress(userAddressBean)
    }

    /**
     * Loads the account's balance statistics. A non-null result is stored along with its currency,
     * and the first price() runs. A null result or an error leaves pricing unstarted, so the
     * settle button will call this again.
     */
    override fun initData() {
        // fails fast when no shipping address was passed in
        userAddressBean
        viewModel.partnerPropertyInfoStatistic(
            getSpValue<String>("principal_code", "")
        ).observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    val data = result.data
                    data?.let {
                        propertyAccountBean = it
                        currencyCode = it.currencyCode
                        price()
                    }
                }

                is ApiResult.Error -> {
                    XToastUtils.showError(this, result.exception.msg.toString())
                }
            }
        }
    }


    /**
     * Extra keys here must match what initView reads: "productionList", ADDRESS and
     * INVOICEADDRESSID.
     */
    companion object {
        const val ADDRESS = "address"
        const val INVOICEADDRESSID = "invoiceAddressId"
        /**
         * productionList is cast to ArrayList, so passing any other List implementation throws
         * ClassCastException.
         */
        fun go(
            context: Context,
            productionList: List<ProductStorageBean>,
            address: UserAddressBean,
            invoiceAddressId: String
        ) {
            context.startActivity(
                Intent(context, PatnerNewBillActivity::class.java)
                    .putParcelableArrayListExtra(
                        "productionList",
                        productionList as ArrayList<ProductStorageBean>
                    )
                    .putExtra(ADDRESS, address)
                    .putExtra(INVOICEADDRESSID, invoiceAddressId)
            )
        }
    }
}
