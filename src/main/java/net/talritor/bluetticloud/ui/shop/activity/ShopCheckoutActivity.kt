/*
 * Runs a shop checkout screen. It builds one request object from the passed-in variants and
 * address, has the view model calculate it on the server, and redraws goods, totals, shipping
 * methods and coupons from each result. checkoutCreateParams is the shared state: every user
 * change (address, shipping method, discount, removing an item) edits it and calls checkoutCalc
 * again, and each result writes the checkout number, referral code, items and fees back into it.
 * Checking out needs a shipping method, an address and line items without messages; a positive
 * total opens the payment popup, whose method pick recalculates and then creates a payment link,
 * while any other total posts the payment directly. A status popup then polls the payment state by
 * checkout number, and results from sub-screens all come back through a single launcher keyed on
 * result code.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.common.formatContactName
import net.talritor.bluetticloud.common.formatUserAddress
import net.talritor.bluetticloud.databinding.ShopOrderConfirmationActivityBinding
import net.talritor.bluetticloud.ui.common.bean.PaymentChannel
import net.talritor.bluetticloud.ui.settings.activity.AddressManagerActivity
import net.talritor.bluetticloud.ui.settings.bean.AddressExtra
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import net.talritor.bluetticloud.ui.shop.data.bean.ShopAddCartGoodsItem
import net.talritor.bluetticloud.ui.shop.data.bean.ShopCheckoutCoupon
import net.talritor.bluetticloud.ui.shop.data.bean.ShopCheckoutCreateParams
import net.talritor.bluetticloud.ui.shop.data.bean.ShopCheckoutInfo
import net.talritor.bluetticloud.ui.shop.data.bean.ShopCheckoutResult
import net.talritor.bluetticloud.ui.shop.data.bean.ShopCheckoutVariant
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsVariant
import net.talritor.bluetticloud.ui.shop.data.bean.ShopPrestOption
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopCheckoutViewModel
import net.talritor.bluetticloud.ui.shop.helper.ShopGoodsType
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.bluetticloud.ui.shop.view.ShopBillingAddressSelectPopup
import net.talritor.bluetticloud.ui.shop.view.ShopCheckoutPaymentStatusPopup
import net.talritor.bluetticloud.ui.shop.view.ShopCheckoutPopup
import net.talritor.bluetticloud.ui.shop.view.ShopSelectShippingMethodPopup
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.bluetticloud.widget.dialog.CustomToastPopup
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.setCompoundDrawablesLeft
import net.talritor.lib_base.utils.setCompoundDrawablesRight
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AnalyticsUtils

/**
 * 商城结算页面
 */
class ShopCheckoutActivity : BaseFullActivity(), View.OnClickListener {

    /**
     * ADDRESS_SHIPPING and ADDRESS_BILLING are the values of selectAddressType, which tells the
     * address-picker result which address it fills; RESULT_CODE_DISCOUNT_SELECTED is the result
     * code the launcher callback treats as a coupon and referral-code choice.
     */
    companion object {
        const val ADDRESS_BILLING = 2
        const val ADDRESS_SHIPPING = 1
        const val RESULT_CODE_DISCOUNT_SELECTED = 110;

        /**
         * Packs the variants, optional group id, optional preselected address and the isCart flag
         * into extras; checkoutCreate reads back "variantList", "goodsGroupId" and "isCart", and
         * initData reads "address", so these keys must match those reads.
         */
        fun getIntent(
            cxt: Context, variantList: List<ShopGoodsVariant>,
            goodsGroupId: String? = null,
            address: UserAddressBean? = null,
            isCart: Int = 0,
        ): Intent {
            return Intent(
                cxt,
                ShopCheckoutActivity::class.java
            ).putParcelableArrayListExtra("variantList", variantList as ArrayList<ShopGoodsVariant>)
                .putExtra("goodsGroupId", goodsGroupId).putExtra("address", address)
                .putExtra("isCart", isCart)
        }
    }

    lateinit var binding: ShopOrderConfirmationActivityBinding

    /**
     * Resolved through Koin; every server call here (calculation, payment creation, zero-amount
     * payment, payment status, payment channels) goes through it and is observed against this
     * activity's lifecycle.
     */
    private val checkoutVM: ShopCheckoutViewModel by viewModel()
    private lateinit var checkoutGoodsAdapter: ShopCheckoutGoodsAdapter
    /**
     * Holds the full line-item list from the latest calculation; the adapter may show only the
     * first two entries, so the expand toggle and item removal work from this list rather than
     * from the adapter's data alone.
     */
    internal val checkoutGoodsList = ArrayList<ShopCheckoutVariant>()

    private var shippingAddress: UserAddressBean? = null
    private val presetCountriesIds = ArrayList<String>()

    /**
     * Filled once by getAbilityList and handed to the payment popup when the popup is first built.
     */
    private val paymentOptions = ArrayList<PaymentChannel>();
    /**
     * Rebuilt from every calculation result; an empty list blocks both the shipping-method picker
     * and the checkout button.
     */
    private val prestOptions = ArrayList<ShopPrestOption>()
    /**
     * Rebuilt from every calculation result and passed to the discount screen; the entry matching
     * the applied coupon is flagged as selected.
     */
    private val couponOptions = ArrayList<ShopCheckoutCoupon>()


    /**
     * Set just before the address picker launches; the launcher callback reads it to decide
     * whether the picked address becomes the billing address or replaces the shipping address.
     */
    internal var selectAddressType = ADDRESS_SHIPPING;
    /**
     * Set by the zero-amount payment response or by status polling; while it is null, the status
     * popup's order button opens the orders list instead of one order's details.
     */
    private var orderId: String? = null

    /**
     * The single request object sent to calculation and to zero-amount payment; handlers mutate it
     * in place instead of building a new one per call.
     */
    internal val checkoutCreateParams = ShopCheckoutCreateParams() //结算参数

    /**
     * Latest calculation detail; the checkout button reads its line-item messages and total, and
     * the payment popup reads its total and tax flags.
     */
    private var checkoutInfo: ShopCheckoutInfo? = null
    /**
     * True while billing follows shipping; in that state shippingAddressSelectedHandler copies the
     * shipping id into billAddressId.
     */
    internal var isAddressSame = true;
    /**
     * Kept so the status popup's retry action can reopen the same payment page.
     */
    private var checkoutWebUrl: String? = null
    /**
     * Created on first use; checkoutCalc shows it for every calculation and checkoutPayment shows
     * it only if it is not already up.
     */
    private val loadingDialog by lazy {
        BluettiLoadingDialog(
            this,
            true
        )
    }

    //支付弹窗
    internal var checkoutPopup: ShopCheckoutPopup? = null

    //订单状态弹窗
    private var checkoutPaymentStatusPopup: ShopCheckoutPaymentStatusPopup? = null


    /**
     * One launcher serves the address picker, the discount screen and the payment web page; it is
     * registered as a property initializer because registerForActivityResult must be called before
     * the activity is started. The callback dispatches on resultCode, and codes other than the
     * three below are ignored.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            when (result.resultCode) {
                // Opens the payment-status popup with isSuccess left false, so it starts polling
                // the payment state.
                100 -> {
                    //结算结果页面
                    showCheckoutStatusPopup()
                }

                // The coupon id and referral code replace the current values (null when an extra
                // is absent), and a plain, non-optimal calculation applies them.
                RESULT_CODE_DISCOUNT_SELECTED -> {
                    //折扣方式选择页面，选择的优惠券和推荐码
                    checkoutCreateParams.customerCouponId = result.data?.getStringExtra("selectedCouponId")
                    checkoutCreateParams.referralCode =
                        result.data?.getStringExtra("referralCode")
                    //刷新试算
                    checkoutCalc()
                }

                AddressManagerActivity.SELECT_ADDRESS_CODE -> {
                    //地址管理，选择的地址
                    result.data?.run {
                        val addressBean = this.getParcelableExtra<UserAddressBean>("address_bean")
                        // A result without an address bean leaves all state unchanged.
                        if (addressBean == null) return@run

                        if (selectAddressType == ADDRESS_BILLING) {
                            checkoutCreateParams.billAddressId = addressBean.id
                            // Billing counts as the same only when the picked id equals the
                            // shipping id, so choosing the shipping address here keeps shipping
                            // and billing linked.
                            isAddressSame =
                                checkoutCreateParams.addressId == checkoutCreateParams.billAddressId

                            //通知弹窗内部更新
                            checkoutPopup?.updateBillAddress(addressBean)
                        } else {
                            // A new shipping address invalidates the shipping fee choice and the
                            // billing choice, so both are reset and billing is linked back to
                            // shipping before recalculating.
                            shippingAddressSelectedHandler(addressBean)

                            //重置运费方式，客户所在地发生了改变，运费方式可能变更，会有新的列表
                            checkoutCreateParams.feesId = null
                            //重置账单地址
                            checkoutCreateParams.billAddressId = null
                            isAddressSame = true
                            // Clearing this label matters: the checkout button refuses to go on
                            // while it is empty, until a calculation result or a picker choice
                            // fills it again.
                            binding.tvShippingMethod.text = ""
                            //通知弹窗内部更新
                            checkoutPopup?.updateBillAddress(null)

                            //地址变更后触发一次试算
                            checkoutCalc()
                        }
                    }
                }
            }
        }

    override fun initView() {
        super.initView()
        binding = ShopOrderConfirmationActivityBinding.inflate(layoutInflater)
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens, for example
        // for the remark field.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setContentView(binding.root)
        //注册点击事件
        binding.clShippingAddress.setOnClickListener(this)
        binding.tvShippingMethod.setOnClickListener(this)
        binding.tvListExpand.setOnClickListener(this)
        binding.btnCheckOut.setOnClickListener(this)
        binding.itemDiscountMethod.setOnClickListener(this)


        //商品列表
        checkoutGoodsAdapter = ShopCheckoutGoodsAdapter()
        checkoutGoodsAdapter.setOnItemClickListener { _, _, _ ->

        }
        // A long press asks for confirmation, then removes the variant by variantId from the
        // request items, the adapter and the full list. Removing the last item closes the screen;
        // otherwise the totals are recalculated. The position indexes the adapter data, which
        // holds only two rows while the list is folded.
        checkoutGoodsAdapter.setOnItemLongClickListener { _, _, i ->
            ShowDialogUtils.showCommonDialog(
                this,
                message = getString(R.string.shop_goods_remove_tips),
                positiveMethod = {
                    val tempVariantId = checkoutGoodsAdapter.data[i].variantId

                    checkoutCreateParams.items.removeIf {
                        it.variantId == tempVariantId
                    }

                    checkoutGoodsAdapter.data.removeAt(i)
                    checkoutGoodsList.removeIf {
                        it.variantId == tempVariantId
                    }
                    if (checkoutGoodsAdapter.itemCount == 0) {
                        finish()
                    } else {
                        checkoutCalc()
                    }

                })
            // Returning true marks the long press as consumed.
            true
        }
        binding.rvGoodsList.adapter = checkoutGoodsAdapter

        //共 0 件商品
        binding.tvQuantity.text = getString(R.string.shop_item_count_value, 0)
    }

    override fun initData() {
        super.initData()

        // An address passed in the intent wins, the cached default address comes next, and with
        // neither the request has no addressId until the user picks one. This must run before
        // checkoutCreate, which copies shippingAddress into the request.
        intent.getParcelableExtra<UserAddressBean>("address")?.let {
            shippingAddressSelectedHandler(it)
        } ?: ShopHelper.userAddressDefault?.let {
            shippingAddressSelectedHandler(it)
        }

        //地址删除监听，当前地址被删除时检查处理
        LiveEventBus.get("address_delete", String::class.java).observe(this) {
            if (it == checkoutCreateParams.addressId) {
                shippingAddressSelectedHandler(null)
            }
            if (it == checkoutCreateParams.billAddressId) {
                //账单地址
                checkoutCreateParams.billAddressId = null
            }
        }

        // The first calculation and the payment-channel load start together; paymentOptions only
        // needs to be ready when the payment popup is first built.
        checkoutCreate()
        getAbilityList()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //商品列表展开
            binding.tvListExpand.id -> {
                // The view's selected state is the expanded flag; checkoutResultHandle reads the
                // same flag when it redraws the list, so the two stay in step.
                v!!.isSelected = !v.isSelected
                binding.tvListExpand.setText(if (v.isSelected) R.string.common_fold else R.string.common_unfold)
                binding.tvListExpand.setCompoundDrawablesRight(
                    getThemeAttr(
                        this,
                        if (v.isSelected) R.attr.common_ic_arrow_fold_gray else R.attr.common_ic_arrow_unfold_gray
                    ).resourceId
                )
                //折叠时只显示前2条，只刷新列表
                checkoutGoodsAdapter.setNewInstance(
                    if (!v.isSelected && checkoutGoodsList.size > 2) {
                        // Folded with five items, for example, only indices 0 and 1 are shown;
                        // subList is a view backed by checkoutGoodsList.
                        checkoutGoodsList.subList(0, 2)
                    } else {
                        checkoutGoodsList
                    }
                )
            }
            //运费方式
            binding.tvShippingMethod.id -> {
                // An empty shipping-method list means the latest calculation offered none, so a
                // hint is shown and the picker is not opened.
                if (prestOptions.isEmpty()) {
                    XToastUtils.show(
                        this,
                        getString(R.string.shop_shipping_method_select_tips2)
                    )
                    return
                }
                //配送方式选择
                ShopSelectShippingMethodPopup(
                    this,
                    prestOptions
                ) {
                    // Picking the method that is already selected triggers no new calculation.
                    if (checkoutCreateParams.feesId != it.feesId) {
                        checkoutCreateParams.feesId = it.feesId
                        checkoutCalc()
                    }
                }.show()
            }
            //收货地址
            binding.clShippingAddress.id -> {
                selectAddressType = ADDRESS_SHIPPING
                startActToSelectAddress()
            }
            //优惠方式
            binding.itemDiscountMethod.id -> {
                // The discount screen gets the current coupons, referral code and discount type (0
                // when none is known); its choice returns through RESULT_CODE_DISCOUNT_SELECTED.
                activityLauncher.launch(
                    Intent(this, ShopDiscountMethodActivity::class.java)
                        .putParcelableArrayListExtra("couponList", couponOptions)
                        .putExtra("referralCode", checkoutCreateParams.referralCode)
                        .putExtra("discountType", checkoutInfo?.subtotal?.discountType ?: 0)
                )
            }
            //结算
            binding.btnCheckOut.id -> {
                // The checks run in order: shipping options exist, a shipping address is set, a
                // method is chosen and no line item carries a message; the first failure shows its
                // hint and returns from onClick.
                if (prestOptions.isEmpty()) {
                    XToastUtils.show(
                        this,
                        getString(R.string.shop_shipping_method_select_tips2)
                    )
                    return
                }
                if (checkoutCreateParams.addressId.isNullOrEmpty()) {
                    XToastUtils.show(
                        this,
                        getString(R.string.shop_shipping_address_select_tips)
                    )
                    return
                }
                // Both the label and feesId are needed, because an address change resets feesId
                // and clears the label.
                if (binding.tvShippingMethod.text.isNullOrEmpty() || checkoutCreateParams.feesId.isNullOrEmpty()) {
                    XToastUtils.show(
                        this,
                        getString(R.string.shop_shipping_method_select_tips)
                    )
                    return
                }
                //检查试算结果中的商品是否存在错误
                checkoutInfo?.lineItems?.let { lineList ->
                    lineList.forEach {
                        // Any line item still carrying a server message blocks checkout; this
                        // return leaves onClick entirely, so no analytics event is logged.
                        it.message.also { m ->
                            if (!m.isNullOrEmpty()) {
                                showCheckoutErrorToast()
                                return
                            }
                        }
                    }
                }

                //账单地址无论有无都需要传参
                if (checkoutCreateParams.billAddressId.isNullOrEmpty()) {
                    // A billing id is always sent, so when none was chosen the shipping id is
                    // used.
                    checkoutCreateParams.billAddressId = checkoutCreateParams.addressId
                }

                // The total is parsed as a double: "12.50" opens the payment popup, while "0.00",
                // a missing total or an unparsable string goes straight to checkoutPayment.
                var totalAmountDouble =
                    checkoutInfo?.subtotal?.totalAmount?.toDoubleOrNull() ?: 0.0
                if (totalAmountDouble > 0.0) {
                    //有应付金额，展示支付方式弹窗
                    showCheckoutDialog()
                } else {
                    //无需付款，直接结算
                    checkoutPayment()
                }

                // Logged only once every check has passed, on either payment path.
                AnalyticsUtils.logEvent("click_checkout")
            }
        }
    }

    /**
     * 展示结算弹窗，包括支付方式、账单地址
     */
    private fun showCheckoutDialog() {

        // The popup is built once and reused; later calls only show it again and then refresh its
        // amount and payment method below.
        checkoutPopup?.run {
            show()
        } ?: let {
            // The first callback opens the billing-address choice; the second handles a
            // payment-method pick.
            checkoutPopup = ShopCheckoutPopup(
                this, paymentOptions,
                {
                    //展示账单地址弹窗
                    ShopBillingAddressSelectPopup(this, isAddressSame) {

                        checkoutPopup?.show()
                        // Choice 1 links billing to shipping; any other value opens the address
                        // picker in billing mode, whose result updates the popup.
                        if (it == 1) {
                            isAddressSame = true
                            checkoutCreateParams.billAddressId = checkoutCreateParams.addressId
                            checkoutPopup?.updateBillAddress(null)
                        } else {
                            selectAddressType = ADDRESS_BILLING
                            startActToSelectAddress()
                        }
                    }.show()

                },
                {
                    //选择支付方式
                    checkoutCreateParams.paymentMethodId = it.abilityId
                    // After the method id is stored, the popup is reshown with that method, and
                    // the calculation below with isToPayment set goes on to checkoutPayment only
                    // when the result carries no errors.
                    checkoutPopup?.run {
                        show()
                        updatePaymentAttr(it)
                    }
                    //重新试算，试算无误后进入支付
                    checkoutCalc(true)
                })
            checkoutPopup?.show()
        }

        checkoutPopup?.run {
            //更新应付金额
            val totalAmount = checkoutInfo?.subtotal?.totalAmount ?: "0.00"
            val amount = ShopHelper.currencyFormatSimple(BigDecimal(totalAmount))
            val hasTax = checkoutInfo?.lineItems?.any { it.chargeTax == 1 } ?: false
            updatePaymentAmount(amount, if (hasTax) 1 else 0)

            //更新支付方式
            paymentOptions.firstOrNull { it.isSelected }?.let {
                updatePaymentAttr(it)
            }
        }
    }

    /**
     * 结算创建(本地)
     */
    private fun checkoutCreate() {
        val variantList = intent.getParcelableArrayListExtra<ShopGoodsVariant>("variantList")
        val items = ArrayList<ShopAddCartGoodsItem>()
        // Each variant becomes one request item with variantQuantity when positive, else quantity,
        // and its variantId, falling back to id; for example variantQuantity 0 and quantity 3
        // gives 3.
        variantList?.let {
            it.forEach { v ->
                val shopCartGoodsItem = ShopAddCartGoodsItem(
                    null,
                    null,
                    if (v.variantQuantity > 0) v.variantQuantity else v.quantity,
                    v.variantId ?: v.id
                )
                items.add(shopCartGoodsItem)
            }
        }
        // The address fields come from shippingAddress, which initData has already set from the
        // intent or the default.
        checkoutCreateParams.run {
            addressId = shippingAddress?.id
            countryId = shippingAddress?.countryId
            email = shippingAddress?.email
            groupId = intent.getStringExtra("goodsGroupId")
            isCart = intent.getIntExtra("isCart", 0)
            this.items = items
        }

        //首次试算使用最优方案
        checkoutCalc(isOptimal = true)
    }

    /**
     * 改变地址或其他值时，对结算数据重试算，刷新界面数据
     */
    private fun checkoutCalc(isToPayment: Boolean = false, isOptimal: Boolean = false) {
        // The remark text is copied into every calculation request; isOptimal is true only for the
        // call from checkoutCreate and false for every later one.
        loadingDialog.show()
        checkoutCreateParams.remarks = binding.edtRemark.text.toString()
        checkoutCreateParams.isOptimal = isOptimal
        // Each call observes a fresh result; the loading dialog closes on any outcome, a success
        // without data leaves the screen unchanged, and an error shows its exception message.
        checkoutVM.checkoutCalc(checkoutCreateParams).observe(this) {
            loadingDialog.close()
            if (it is ApiResult.Success) {
                it.data?.run {
                    checkoutResultHandle(this, isToPayment)
                }
            } else if (it is ApiResult.Error) {
                XToastUtils.showError(this, "${it.exception.msg}")
            }
        }
    }

    /**
     * 结算结果处理
     */
    private fun checkoutResultHandle(
        checkoutResult: ShopCheckoutResult,
        isToPayment: Boolean = false
    ) {

        // A top-level error is shown, but the returned detail is still applied below.
        checkoutResult.error?.let {
            XToastUtils.showError(this, it)
        }

        // Everything below needs checkoutDetail; without it nothing is redrawn and checkoutInfo
        // keeps its previous value.
        checkoutResult.checkoutDetail?.let { checkout ->
            //保存结算单号
            checkoutCreateParams.checkoutNo = checkout.detail?.checkoutNo
            //刷新推荐码
            checkoutCreateParams.referralCode = checkout.referralCode

            checkout.lineItems?.let {
                // The server's line items replace the full list, then errorDetails messages are
                // attached by matching variantId; those messages are what later blocks the
                // checkout button.
                checkoutGoodsList.clear()
                checkoutGoodsList.addAll(it)

                //错误处理
                checkoutResult.errorDetails?.forEach { er ->
                    checkoutGoodsList.forEach { cg ->
                        if (er.variantId == cg.variantId) {
                            cg.message = er.message
                        }
                    }
                }

                //列表数据处理
                checkoutCreateParams.items.clear()
                // The request items are rebuilt from the server's line items, so the next
                // calculation sends the quantities and variants the server returned.
                checkoutCreateParams.items.addAll(checkoutGoodsList.map {
                    ShopAddCartGoodsItem(
                        null,
                        null,
                        it.quantity,
                        it.variantId
                    )
                })

                // Redraws through the same two-row fold rule as the expand toggle.
                checkoutGoodsAdapter.setNewInstance(
                    if (checkoutGoodsList.size > 2 && !binding.tvListExpand.isSelected) {
                        checkoutGoodsList.subList(0, 2)
                    } else {
                        checkoutGoodsList
                    }
                )
                checkoutGoodsAdapter.notifyDataSetChanged()
                // The expand toggle appears only when there are more than two items.
                binding.tvListExpand.visibility = if (checkoutGoodsList.size > 2) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                //金额信息
                checkout.subtotal?.let { subtotal ->
                    binding.kvGoodsTotalPrice.setRightText(
                        ShopHelper.currencyFormatSimple(
                            BigDecimal(
                                subtotal.totalGoodsAmount
                            )
                        )
                    )
                    binding.kvShipping.setRightText(
                        ShopHelper.currencyFormatSimple(
                            BigDecimal(
                                subtotal.totalFreight
                            )
                        )
                    )
                    //运费税额
                    binding.kvTaxesShipping.setRightText(
                        ShopHelper.currencyFormatSimple(
                            (subtotal.freightTax?.toBigDecimalOrNull() ?: BigDecimal.ZERO)
                        )
                    )
                    //商品总税额
                    binding.kvTaxesProduct.setRightText(
                        ShopHelper.currencyFormatSimple(
                            (subtotal.goodsTotalTax?.toBigDecimalOrNull() ?: BigDecimal.ZERO)
                        )
                    )
                    //商品折扣*
                    binding.kvDiscountAmount.setRightText(
                        "-${
                            ShopHelper.currencyFormatSimple(
                                BigDecimal(subtotal.totalPromotionAmount)
                            )
                        }"
                    )
                    // The discount row hides only when the promotion amount parses as exactly 0.0;
                    // a value that does not parse gives null and keeps the row visible.
                    binding.kvDiscountAmount.visibility =
                        if (subtotal.totalPromotionAmount.toDoubleOrNull() == 0.0) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }

                    //抵扣金
                    binding.kvBucksDiscount.setRightText(
                        "-${subtotal.totalBucks}"
                    )
                    // The bucks row hides when totalBucks is 0 and otherwise shows it as a
                    // negative figure.
                    binding.kvBucksDiscount.visibility =
                        if (subtotal.totalBucks == 0) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    //应付金额
                    binding.viewCheckoutAmount.updatePrice(
                        subtotal.totalAmount.toDouble(),
                        subtotal.totalBucks,
                        discountType = subtotal.discountType,
                    )

                    //优惠区域显示，普通商品可用优惠券
                    var isActuallyVisible = checkoutGoodsList[0].goodsType == ShopGoodsType.GENERAL.value
                    // Decided by the first line item only: the discount entry shows when that
                    // item's goodsType is GENERAL.
                    binding.itemDiscountMethod.visibility =
                        if (isActuallyVisible) View.VISIBLE else View.GONE

                    //优惠券
                    var hasCoupon = !checkout.couponOptionList.isNullOrEmpty()
                    // With no coupons, the entry still counts as having one when the referral
                    // activity exists and its putAway is 1.
                    if (!hasCoupon) {
                        //没有优惠券，但有推荐码有效
                        hasCoupon =
                            ShopHelper.referralActivityInfo != null && ShopHelper.referralActivityInfo?.putAway == 1
                    }

                    binding.ivDiscountArrow.setImageResource(getThemeAttr(
                        this,
                        if (hasCoupon) R.attr.shop_ic_coupon_more else R.attr.common_ic_arrow_next
                    ).resourceId)

                    val couponAmount = BigDecimal(subtotal.totalCouponAmount)
                    // With a coupon and an amount of 5 this shows "-" plus the formatted 5; with
                    // an amount of 0 it shows the use-coupon hint; with no coupon at all it is
                    // empty.
                    binding.tvCouponValue.text =
                        if (hasCoupon) {
                            if (couponAmount.toDouble() != 0.0) {
                                "-${ShopHelper.currencyFormatSimple(couponAmount)}"
                            } else {
                                getString(R.string.shop_to_use_coupon)
                            }
                        } else {
                            ""
                        }

                    // Gray icon when there is no coupon, colored icon when one is available but
                    // unused, and no icon (resource 0) once an amount is applied.
                    binding.tvCouponValue.setCompoundDrawablesLeft(
                        if (!hasCoupon)
                            R.mipmap.shop_ic_checkout_coupon_select_gray
                        else if (couponAmount.toDouble() == 0.0)
                            R.mipmap.shop_ic_checkout_coupon_select
                        else 0
                    )

                    val shopItemCountValue =
                        getString(R.string.shop_item_count_value, subtotal.totalItems)
                    // Only the number inside the count text is colored and resized, for example
                    // the 3 in a three-item string.
                    binding.tvQuantity.text = TextViewUtils.colorSpan(
                        shopItemCountValue, subtotal.totalItems.toString(),
                        getThemeAttr(this, R.attr.app_color_primary).data,
                        resources.getDimension(R.dimen.text_size_secondary).toInt()
                    )
                }
                //配送方式列表
                prestOptions.clear()
                // The options are replaced on every result; a null list leaves them empty.
                prestOptions.addAll(checkout.prestOptionList ?: arrayListOf())
                //默认选中
                if (checkout.prest == null && prestOptions.size == 1) {
                    checkoutCreateParams.feesId = prestOptions[0].feesId
                }
                prestOptions.forEach {
                    if (it.feesId == checkoutCreateParams.feesId) {
                        it.isSelected = true
                        binding.tvShippingMethod.text = it.rateName
                    }
                }
                //优惠券列表
                couponOptions.clear()
                // The coupon id is cleared and set again below only if the result names an applied
                // coupon, so the request carries the server's coupon choice.
                checkoutCreateParams.customerCouponId = null
                if (!checkout.couponOptionList.isNullOrEmpty()) {
                    couponOptions.addAll(checkout.couponOptionList!!)
                }


                //地址处理
                checkout.address?.let {
                    // A server-returned address goes through the same handler as a user pick, so
                    // while isAddressSame it also overwrites billAddressId.
                    shippingAddressSelectedHandler(it)
                }
                checkout.prest?.let {
                    if (!it.rateName.isNullOrEmpty()) {
                        // A non-empty method name from the server overrides the label set by the
                        // selection loop above.
                        binding.tvShippingMethod.text = checkout.prest?.rateName
                    }

                }
                checkout.coupon?.let {
                    checkoutCreateParams.customerCouponId = it.id
                    couponOptions.forEach { coupon ->
                        coupon.isSelected = (coupon.id == it.id)
                    }
                }
            }

            this.checkoutInfo = checkout

            // Only the payment-popup path passes isToPayment; an error-free result continues to
            // payment, and any error keeps the user here with the popup closed.
            if (isToPayment) {
                //去支付时，试算出错则停留在当前页面
                if (checkoutResult.errorDetails.isNullOrEmpty() && checkoutResult.error.isNullOrEmpty()) {
                    checkoutPayment()
                } else {
                    //结算出错，关闭弹窗
                    checkoutPopup?.dismiss()
                }
            }
        }

    }


    /**
     * 结算支付
     */
    private fun checkoutPayment() {
        // Skips showing the dialog when a calculation left it open.
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }
        // totalMoney is the calculated total as a string, "0.00" when none, used for the branch
        // below and later by the status popup to decide whether order details get the email.
        checkoutCreateParams.totalMoney = checkoutInfo?.subtotal?.totalAmount ?: "0.00"
        checkoutCreateParams.remarks = binding.edtRemark.text.toString()

        val totalAmount = checkoutCreateParams.totalMoney?.toDoubleOrNull() ?: 0.0
        // A positive total is sent in minor units: "12.34" times 100 gives 1234 as an Int, with
        // the payment method, the shop's app key and currency, and the checkout number.
        if (totalAmount > 0) {
            //不为0的付款需要生成支付链接
            checkoutVM.paymentCreate(
                "${checkoutCreateParams.paymentMethodId}",
                "${ShopHelper.getShopInfo()?.payAppKey}",
                "${ShopHelper.getShopInfo()?.currencyCode}",
                BigDecimal(checkoutCreateParams.totalMoney).multiply(BigDecimal("100.0")).toInt(),
                "${checkoutCreateParams.checkoutNo}"
            ).observe(this) {
                loadingDialog.dismiss()
                if (it is ApiResult.Success) {
                    // The URL is kept for retries, and the web page opens through the shared
                    // launcher so its result reaches the callback.
                    checkoutWebUrl = it.data?.payUrl
                    activityLauncher.launch(
                        Intent(
                            this@ShopCheckoutActivity,
                            ShopPaymentWebActivity::class.java
                        )
                            .putExtra("url", it.data?.payUrl)
                            .putExtra("pay", PayType.SHOP)
                            .putExtra("email", checkoutCreateParams.email)
                    )
                } else if (it is ApiResult.Error) {
                    XToastUtils.showError(this, "${it.exception.msg}")
                }
            }
        } else {
            //0元支付由接口处理
            checkoutVM.checkoutPayment(checkoutCreateParams).observe(this) {
                loadingDialog.close()
                // For the direct payment, a reply with success true and a URL still opens the web
                // page; without a URL the order is complete and the popup shows success using the
                // returned orderId.
                if (it is ApiResult.Success) {
                    if (it.data?.success == true) {
                        it.data?.url?.let { url ->
                            checkoutWebUrl = url
                            activityLauncher.launch(
                                Intent(
                                    this@ShopCheckoutActivity,
                                    ShopPaymentWebActivity::class.java
                                )
                                    .putExtra("url", checkoutWebUrl)
                                    .putExtra("pay", PayType.SHOP)
                                    .putExtra("email", checkoutCreateParams.email)
                            )
                        } ?: run {
                            orderId = it.data?.orderId
                            showCheckoutStatusPopup(true)
                        }
                    } else {
                        // On failure a returned detail redraws the screen like a calculation
                        // result; item errors then show the blocking toast, otherwise the plain
                        // message is shown if there is one.
                        if (it.data?.checkoutDetail != null) {
                            //重置一次试算结果
                            checkoutResultHandle(it.data!!)
                        }
                        if (it.data?.errorDetails != null) {
                            showCheckoutErrorToast()
                        } else {
                            it.data?.message?.run {
                                XToastUtils.showError(this@ShopCheckoutActivity, this)
                            }

                        }
                    }

                } else if (it is ApiResult.Error) {
                    XToastUtils.showError(this, "${it.exception.msg}")
                }
            }

        }

    }


    /**
     * 结算错误
     */
    private fun showCheckoutErrorToast() {
        // The offset places the toast just under the title bar, its y plus its height; for example
        // y 40 and height 56 give 96.
        CustomToastPopup(
            this,
            getString(R.string.shop_unable_to_checkout),
            getString(R.string.shop_unable_to_checkout_tips),
            CustomToastPopup.STATUS_ERROR,
            getThemeAttr(this, R.attr.common_ic_warn_sm).resourceId
        ).show(offsetY = binding.titleBar.y.plus(binding.titleBar.height).toInt())

    }

    /**
     * 获取支持支付方式列表
     */
    private fun getAbilityList() {
        // The first channel is preselected and its abilityId written to the request; an error
        // result leaves paymentOptions empty.
        checkoutVM.getAbilityList().observe(this) {
            if (it is ApiResult.Success) {
                it.data?.let { data ->
                    paymentOptions.clear()
                    paymentOptions.addAll(data)
                    paymentOptions.getOrNull(0)?.isSelected = true
                    checkoutCreateParams.paymentMethodId = paymentOptions.getOrNull(0)?.abilityId
                }
            }
        }
    }


    /**
     * 启动选择地址页面
     */
    internal fun startActToSelectAddress() {
        // Opens the address manager in selection mode with the country filter list; its result
        // arrives as SELECT_ADDRESS_CODE and is routed by selectAddressType.
        activityLauncher.launch(
            Intent(this@ShopCheckoutActivity, AddressManagerActivity::class.java)
                .putExtra("select_item", true)
                .putExtra(
                    "extra_params",
                    AddressExtra(
                        filterCountryIds = presetCountriesIds
                    )
                )
        )
    }


    /**
     * The popup is built once. Its first action opens order details when orderId is known, passing
     * the email only when a positive total was paid, otherwise the orders list, and then closes
     * this screen; its second action reopens the stored payment URL and polls again.
     */
    private fun showCheckoutStatusPopup(isSuccess: Boolean = false) {
        if (checkoutPaymentStatusPopup == null) {
            checkoutPaymentStatusPopup = ShopCheckoutPaymentStatusPopup(
                this,
                {
                    //点击订单详细，支付成功或轮询未获取到订单id，跳转订单列表页
                    if (orderId != null) {
                        //有支付，跳转订单详情，需要校验邮箱
                        if ((checkoutCreateParams.totalMoney?.toDoubleOrNull() ?: 0.0) > 0.0
                        ) {
                            //有支付，则校验邮箱，带着邮箱跳转到订单详情
                            ShopOrderDetailsActivity.start(
                                this,
                                orderId!!,
                                checkoutCreateParams.email
                            )
                        } else {
                            //无需支付,跳转到订单详情
                            ShopOrderDetailsActivity.start(this, orderId!!, null)
                        }
                    } else {
                        //跳转到订单列表
                        startActivity(
                            Intent(
                                this,
                                ShopOrdersActivity::class.java
                            )
                        )
                    }
                    finish()
                },
                {
                    //支付失败，重新支付
                    activityLauncher.launch(
                        Intent(
                            this@ShopCheckoutActivity,
                            ShopPaymentWebActivity::class.java
                        )
                            .putExtra("url", checkoutWebUrl)
                            .putExtra("pay", PayType.SHOP)
                            .putExtra("email", checkoutCreateParams.email)
                    )
                    //检测状态
                    checkOrderStatus()
                }

            )
        }
        checkoutPaymentStatusPopup?.show()
        // A known success skips polling; otherwise the payment state is polled.
        if (isSuccess) {
            checkoutPaymentStatusPopup?.updateStatus(ShopCheckoutPaymentStatusPopup.STATUS_SUCCESS)
        } else {
            checkOrderStatus()
        }
    }

    /**
     * 检测订单支付状态
     */
    private fun checkOrderStatus() {
        // Shows loading, waits one second, then runs up to five rounds one second apart, each
        // observing a fresh status request by checkout number. With no checkout number the
        // coroutine returns before any request and the popup stays in loading.
        checkoutPaymentStatusPopup?.updateStatus(ShopCheckoutPaymentStatusPopup.STATUS_LOADING)
        //延迟1秒后开始轮询，每秒查询一次，共5次
        lifecycleScope.launch(Dispatchers.Main) {
            delay(1000)
            repeat(5) {
                checkoutCreateParams.checkoutNo?.let { no ->
                    checkoutVM.checkoutPaymentStatus(no).observe(this@ShopCheckoutActivity) {
                        if (it is ApiResult.Success) {
                            it.data?.let { orderId ->
                                this@ShopCheckoutActivity.orderId = orderId
                                // cancel() marks the coroutine cancelled, so the next delay throws
                                // CancellationException and no further rounds start.
                                this@launch.cancel()
                                checkoutPaymentStatusPopup?.updateStatus(ShopCheckoutPaymentStatusPopup.STATUS_SUCCESS)
                            }
                        }
                    }
                    delay(1000)
                } ?: return@launch
            }
            // Reached when no response cancelled the coroutine during the five rounds; the popup
            // then switches to failed.
            this@launch.cancel()
            //6秒轮询未获取到结果
            checkoutPaymentStatusPopup?.updateStatus(ShopCheckoutPaymentStatusPopup.STATUS_FAILED)
        }
    }

    /**
     * 配送地址处理
     */
    private fun shippingAddressSelectedHandler(addressBean: UserAddressBean?) {
        // A null address clears the address id and email and hides the address text; billing
        // follows the shipping id only while isAddressSame.
        this@ShopCheckoutActivity.shippingAddress = addressBean
        checkoutCreateParams.run {
            addressId = addressBean?.id
            email = addressBean?.email
            countryId = "${addressBean?.countryId}"
            if (isAddressSame) {
                //收货地址同时更新账单地址
                billAddressId = addressId
            }
        }

        //更新UI
        binding.tvShippingContact.text = addressBean?.run {
            // The contact line and the address line are built by shared formatting helpers and
            // fall back to empty text when the address is null.
            formatContactName(this)
        } ?: ""
        binding.tvShippingAddress.text = addressBean?.run {
            formatUserAddress(this)
        } ?: ""
        binding.tvShippingAddress.visibility =
            if (addressBean != null) View.VISIBLE else View.GONE
    }


}
