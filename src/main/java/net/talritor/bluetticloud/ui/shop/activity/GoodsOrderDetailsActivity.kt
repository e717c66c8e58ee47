/*
 * Shows one shop order's details, loaded by the id passed in the launching intent. initView
 * inflates the layout and shows a loading dialog. initData asks ShopViewModel for the order and
 * observes the returned result. The dialog closes on the first result, or right away when no id
 * was passed. A successful result fills in shipping status, contact, address, item, price and
 * order fields, and can attach a click that opens the first tracking link.
 */
package net.talritor.bluetticloud.ui.shop.activity

import androidx.core.view.isVisible
import com.xiasuhuei321.loadingdialog.view.LoadingDialog
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.common.formatContactInfo
import net.talritor.bluetticloud.databinding.ShopOrderDetailsActivityBinding
import net.talritor.bluetticloud.ui.common.ShowWebViewActivity
import net.talritor.bluetticloud.ui.shop.data.enum_.ShippingStatus
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopViewModel
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.LazyThreadSafetyMode

/**
 * 商城订单详情页面
 */
class GoodsOrderDetailsActivity : BaseFullActivity() {

    /**
     * NONE skips synchronisation, so the view model must only be read from the main thread, as the
     * shown code does.
     */
    private val shopViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ShopViewModel>()
    }

    /**
     * Built lazily on first use, so the dialog is created by the show() call in initView.
     */
    private val loadingDialog by lazy {
        LoadingDialog(this)
            .setLoadingText(getString(R.string.prompt_loading))
            .setInterceptBack(false)
    }

    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ShopOrderDetailsActivityBinding

    override fun initView() {
        super.initView()
        binding = ShopOrderDetailsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Stays open until the observer in initData receives a result, or until initData finds no
        // order id.
        loadingDialog.show()
    }

    override fun initData() {
        super.initData()
        intent.getStringExtra("bean_id")?.let {
            // The order type defaults to 1 when the launching intent has no ORDER_ID_TYPE extra.
            shopViewModel.orderDetailById(it, intent.getIntExtra(ORDER_ID_TYPE, 1)).observe(this) { value ->
                loadingDialog.close()
                // The dialog closes for every result, but only Success fills the views; other
                // results leave them as inflated.
                when (value) {
                    is ApiResult.Success -> {
                        binding.root.isVisible = true
                        value.data?.apply {
                            //物流状态
                            binding.tvLogisticsStatus.text = this@apply.shippingStatusMsg
                            // The when is used as an expression over the enum, so a new
                            // ShippingStatus value will not compile until it gets an icon here.
                            val channelRes = when (this@apply.shippingStatus) {
                                ShippingStatus.UNFULFILLED -> R.mipmap.shop_ic_logistics_unfulfilled
                                ShippingStatus.WAIT_FOR_DELIVER -> R.mipmap.shop_ic_logistics_for_deliver
                                ShippingStatus.WAIT_FOR_RECEIPT -> R.mipmap.shop_ic_logistics_for_receipt
                                ShippingStatus.FULFILLED -> R.mipmap.shop_ic_logistics_fulfilled
                            }
                            binding.ivLogisticsStatus.setImageResource(channelRes)
                            //更新时间
                            binding.tvLogisticsTime.text = created
                            // Only the first fulfillment is used. With a null or empty list, the
                            // time stays as the created value and the logistics row gets no click
                            // action.
                            fulfillmentResult.takeIf { it != null && it.isNotEmpty() }?.get(0)?.apply {
                                //更新时间: 物流更新时间
                                binding.tvLogisticsTime.text = updated_at
                                //物流跟踪
                                binding.llLogistics.setOnClickListener {
                                    // With no tracking URLs the click does nothing; otherwise only
                                    // the first URL is opened.
                                    if (tracking_urls.isNotEmpty())
                                        ShowWebViewActivity.start(this@GoodsOrderDetailsActivity, tracking_urls[0])
                                }
                            }
                            //收货联系方式
                            binding.tvContact.text = formatContactInfo(this@apply.address)
                            //收货地址
                            binding.tvAddressInfo.text = String.format("%s, %s, %s", this@apply.address?.address2 ?: "", this@apply.address?.address1 ?: "", this@apply.address?.addressFormat ?: "")
                            //商品订单状态
                            binding.tvOrderStatus.text = statusMsg
                            //商品信息
                            binding.tvTitle.text = this@apply.title
                            // For example, a quantity of 2 shows as "X 2".
                            binding.tvQuantity.text = String.format("X %d", this@apply.quantity)
                            binding.tvSkuInfo.text = this@apply.skuTitle
                            //商品定价
                            binding.tvSubtotal.text = amountTextFormat(this@apply.subtotalPriceV2CurrencyCode, this@apply.subtotalPriceV2Amount)
                            //运费
                            binding.tvShippingAmount.text = amountTextFormat(this@apply.totalShippingPriceV2CurrencyCode, this@apply.totalShippingPriceV2Amount)
                            //税费
                            binding.tvTaxesAmount.text = amountTextFormat(this@apply.totalTaxV2CurrencyCode, this@apply.totalTaxV2Amount)
                            //总价
                            binding.tvTotalPrice.text = amountTextFormat(this@apply.totalPriceV2CurrencyCode, this@apply.totalPriceV2Amount)
                            //订单信息
                            binding.tvOrderId.text = this@apply.name
                            // The order time always shows the creation time, even when the
                            // logistics time was replaced above.
                            binding.tvOrderTime.text = created
                            // device_cover_default is passed along with the image URL as the
                            // fallback picture.
                            binding.ivGoodsPicture.bluettiLoadUrl(this@apply.imageUrl, R.mipmap.device_cover_default)
                        }
                    }
                    else -> {}
                }
            }
        } ?: loadingDialog.close()
    }

    /**
     * Joins code and amount with no space, using Double's default text. For example, "USD" and
     * 299.0 give "USD299.0", not "USD299.00".
     */
    private fun amountTextFormat(currencyCode: String, amount: Double): String = String.format("%s%s", currencyCode, amount)

    companion object {
        // Intent extra key for the order type passed to orderDetailById in initData.
        const val ORDER_ID_TYPE = "order_id_type"
    }
}
