/*
 * Shows the outcome of a trade-in payment by reading a TradeInCoupon from the launching intent's
 * "coupon" extra. It shows the coupon amount as formatted currency and fills the coupon view with
 * that amount, the exclusive label and the deadline. One button opens the shop and closes this
 * screen; the other only closes it.
 */
package net.talritor.bluetticloud.ui.trade_in.activity

import android.content.Intent
import java.math.BigDecimal
import kotlin.text.toBigDecimalOrNull
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.TradeInPaymentResultActivityBinding
import net.talritor.bluetticloud.ui.settings.view.CouponItemView
import net.talritor.bluetticloud.ui.shop.activity.ShopMainActivity
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.bluetticloud.ui.trade_in.data.bean.TradeInCoupon

/**
 *  支付结果
 */
class TradeInPaymentResultActivity : BaseFullActivity() {

    private lateinit var binding: TradeInPaymentResultActivityBinding

    override fun initView() {
        super.initView()
        binding = TradeInPaymentResultActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val coupon = intent.getParcelableExtra<TradeInCoupon>("coupon")

        // A missing coupon or an amount that doesn't parse as a number falls back to zero before
        // it is formatted.
        binding.tvPaymentAmount.text = ShopHelper.currencyFormatSimple(coupon?.couponAmount?.toBigDecimalOrNull() ?: BigDecimal.ZERO)
        binding.couponView.updateView(
            coupon?.couponAmount.toString(),
            getString(R.string.trade_in_coupon_exclusive),
            endTime = coupon?.shopCouponDetail?.deadline,
            typeCode = 1,
            status = "tradeIn"
        )

        // Finishing right after starting the shop keeps this result screen off the back stack, so
        // pressing back from the shop does not come here.
        binding.btnUse.setOnClickListener {
            startActivity(Intent(this, ShopMainActivity::class.java))
            finish()
        }

        binding.btnBack.setOnClickListener {
            finish()
        }
    }
}
