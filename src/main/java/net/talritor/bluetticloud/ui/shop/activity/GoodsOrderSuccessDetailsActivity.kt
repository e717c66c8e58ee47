/*
 * Shows an order-success screen whose fields are all filled with fixed literal text in initView,
 * not with order data. The layout is inflated and set as content first, then each view gets its
 * value. initData only defers to the base class.
 */
package net.talritor.bluetticloud.ui.shop.activity

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ShopOrderSuccessActivityBinding
import net.talritor.lib_base.base.BaseFullActivity

/**
 * 商城下单成功详情页面
 */
class GoodsOrderSuccessDetailsActivity : BaseFullActivity() {
    lateinit var binding: ShopOrderSuccessActivityBinding

    override fun initView() {
        super.initView()
        binding = ShopOrderSuccessActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The picture is a fixed local resource rather than a loaded URL.
        binding.ivGoodsPicture.setImageResource(R.mipmap.device_cover_default)
        binding.tvName.text = "BLUETTI AC30 300WH/300W PORTABLE POWER STATION"
        binding.tvColor.text = "AC30-Blue"
        binding.tvQuantity.text = "X1"
        binding.tvPrice.text = "＄299.00"

        // The summary adds up: subtotal 299.00 plus shipping 66.00 plus taxes 66.00 gives the
        // 455.00 total.
        binding.tvSubtotal.text = "＄299.00"
        binding.tvShipping.text = "＄66.00"
        binding.tvTaxes.text = "＄66.00"
        binding.tvTotalPrice.text = "＄455.00"

        binding.tvContact.text = "00 10000000000"
        binding.tvAddress.text =
            "Sample Park, 1 Example Road, Sample District, Example City, Sample Province, Exampleland"
        binding.tvShipping2.text = "Heavy Goods Shipping"
        binding.tvBillingAddress.text =
            "Sample Park, 1 Example Road, Sample District, Example City, Sample Province, Exampleland"
        binding.tvPaymentMethod.text = "PayPal"

    }

    /**
     * No data is loaded here; every shown value comes from initView.
     */
    override fun initData() {
        super.initData()
    }
}
