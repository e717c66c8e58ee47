/*
 * Shows one coupon's details in one of two modes: redeeming it with bucks (exchange) or viewing a
 * coupon already held. initView inflates the layout, shows a loading dialog, reads the mode flag
 * from the launching intent and styles the action button. initData then reads that flag to pick
 * the request, so it relies on initView having run first. Each request result closes the dialog,
 * and a success hands the bean to couponData, which fills every view and wires the button. In
 * exchange mode the button leads through a confirmation dialog to couponExchange, whose success
 * may broadcast an event and close the screen.
 */
package net.talritor.bluetticloud.ui.settings.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.BucksCouponDetailsActivityBinding
import net.talritor.bluetticloud.ui.settings.view.CouponExchangeDialog
import net.talritor.bluetticloud.ui.settings.view.CouponRuleDialog
import net.talritor.bluetticloud.ui.settings.view.RuleAdapter
import net.talritor.bluetticloud.ui.shop.activity.ShopGoodsDetailsActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopMainActivity
import net.talritor.bluetticloud.ui.shop.data.bean.CouponApplicableGoods
import net.talritor.bluetticloud.ui.shop.data.bean.CouponDetailBean
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopViewModelV2
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen for a single coupon, launched through the companion start method, which puts the coupon
 * id, mode flag and return-after-exchange flag into the intent.
 */
class BucksCouponDetailsActivity : BaseFullActivity() {
    private val viewModel: ShopViewModelV2 by viewModel()

    /**
     * Defaults to false and is set from the intent in initView; it picks the endpoint, button
     * text, rule layout and validity text.
     */
    private var isExchange: Boolean = false
    /**
     * Assigned in initView; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BucksCouponDetailsActivityBinding
    /**
     * Built on first access, which happens only when a coupon has a non-empty goods list.
     */
    private val applicableProductsAdapter by lazy {
        object :
            BaseQuickAdapter<CouponApplicableGoods, BaseViewHolder>(R.layout.shop_coupon_applicable_products_item) {
            override fun convert(holder: BaseViewHolder, item: CouponApplicableGoods) {
                // getViewOrNull skips any view the item layout lacks instead of throwing.
                holder.getViewOrNull<ImageView>(R.id.iv_goods_picture)?.bluettiLoadUrl(item.goodsUrl)
                holder.getViewOrNull<TextView>(R.id.tv_title)?.text = item.title
                holder.getViewOrNull<TextView>(R.id.tv_price)?.text =
                    ShopHelper.currencyFormat(
                        currencyAmount = item.price,
                        spanSize = context.resources.getDimension(R.dimen.text_size_primary)
                    )
                holder.getViewOrNull<TextView>(R.id.tv_original_price)?.run {
                    text = ShopHelper.originalPriceFormat(item.preferentialPrice)
                }
                holder.getViewOrNull<TextView>(R.id.tv_tax_flag)?.run {
                    // The tax flag shows only when shop info exists and isShowTax is true;
                    // chargeTax 1 reads as tax included, and any other value reads as not
                    // included.
                    visibility = if (ShopHelper.shopInfo?.isShowTax == true) View.VISIBLE else View.GONE
                    text = context.getString(if (item.chargeTax == 1) R.string.shop_tax_included else R.string.shop_tax_not_included)
                }
            }
        }.apply {
            // Opens the tapped product by its id, tagging the entry point as "coupons_detail".
            setOnItemClickListener { _, _, position ->
                ShopGoodsDetailsActivity.start(
                    this@BucksCouponDetailsActivity,
                    data[position].id,
                    enterFrom = "coupons_detail"
                )
            }
        }
    }

    /** 加载Dialog*/
    private val loadingDialog by lazy {
        BluettiLoadingDialog(this, false)
    }

    override fun initView() {
        super.initView()
        binding = BucksCouponDetailsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Closed by the result observers in couponGoodsDetails or couponDetails on both success
        // and error.
        loadingDialog.show()
        isExchange = intent.getBooleanExtra(ISEXCHANGE, false)
        binding.tvExchange.text =
            getString(if (isExchange) R.string.shop_up_to_exchange else R.string.shop_buy_now)
        binding.tvExchange.setBackgroundResource(if (isExchange) R.drawable.shape_corner_coupon_yellow else R.drawable.btn_primary_bg_selector_v3)

    }

    override fun initData() {
        super.initData()
        // Exchange mode loads the redeemable coupon, and the other mode loads a coupon the user
        // already holds; both use the same ID extra.
        if (isExchange) couponGoodsDetails() else couponDetails()
    }

    private fun exchangeCoupon(couponId: String, name: String) {
        viewModel.couponExchange(couponId).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    CouponExchangeDialog(this, name) {
                        // Only when launched with backAfterExChange true; otherwise the success
                        // dialog is dismissed and the screen stays open.
                        if (intent.getBooleanExtra("backAfterExChange", false)) {
                            // Observers of this channel elsewhere learn the exchange succeeded
                            // before this screen finishes.
                            LiveEventBus.get<String>("bucks_coupon_exchange_success")
                                .post("bucks_coupon_exchange_success")
                            finish()
                        }
                    }.show()
                }

                is ApiResult.Error -> {
                    XToastUtils.show(this, it.exception.msg.toString())
                }
            }

        }
    }

    private fun couponData(bean: CouponDetailBean) {
        binding.civ.visibility = View.VISIBLE
        // The state label appears only for held coupons, since a coupon being redeemed has no
        // usage state yet.
        binding.tvState.isVisible = !isExchange
        // Exchange mode lists the rules inline; the other mode hides that list and makes the
        // restrictions row open a rule dialog, showing its arrow.
        if (isExchange) {
            bean.rules?.let {
                binding.rvRules.adapter = RuleAdapter(it.toMutableList())
            }
        } else {
            binding.kvRestrictions.setOnClickListener { CouponRuleDialog(this, bean.rules).show() }
        }
        binding.llRule.isVisible = isExchange
        binding.kvRestrictions.showArrowIcon(!isExchange)
        binding.civ.updateApplicableType(bean.discountMethods)
        // A non-numeric or empty usage string falls back to 0.0, so the threshold reads as zero.
        binding.civ.binding.tvDesc.text = getString(
            R.string.coupon_arrive_value_usable,
            ShopHelper.currencyFormatSimple(
                (bean.usage.toDoubleOrNull() ?: 0.0).toBigDecimal()
            )
        )

        // In exchange mode with discountTime 2 and a positive effectiveTime, e.g. 30, the text
        // counts days after redemption; a null effectiveTime counts as 0. Otherwise a date shows:
        // deadline for trade-in coupons, endTime for all others.
        binding.civ.binding.tvValidityPeriod.text = if (isExchange) {
            if (bean.discountTime == 2 && (bean.effectiveTime
                    ?: 0) > 0
            ) getString(
                R.string.coupon_expiry_days_after_redemption, bean.effectiveTime
            ) else getString(
                R.string.bucks_validity_period,
                if (bean.source == "tradeIn") bean.deadline else bean.endTime
            )
        } else getString(
            R.string.bucks_validity_period,
            if (bean.source == "tradeIn") bean.deadline else bean.endTime
        )
        // Type code 1 is a cash amount and 2 a discount rate; any other code leaves the type row
        // and amount text as the layout defines them.
        when (bean.typeCode) {
            1 -> {
                binding.kvType.value = getString(R.string.shop_cash_coupon)
                binding.civ.binding.tvAmount.text =
                    ShopHelper.currencyFormatSimple(
                        (bean.amount.toDoubleOrNull() ?: 0.0).toBigDecimal(),
                    )
            }

            2 -> {
                binding.kvType.value = getString(R.string.shop_discount_coupon)
                // Only the integer part is shown, e.g. "8.5" becomes "8", and "8" stays "8".
                val array = bean.amount.split(".")
                binding.civ.binding.tvAmount.text =
                    getString(R.string.coupon_discount_rate, array[0])
                binding.civ.updateView("discount")
            }
        }
        // Mirrors the amount text just set on the coupon view, so it must run after the type
        // branch.
        binding.kvAmount.value = binding.civ.binding.tvAmount.text as String
        // States 1 and 6 are usable, 3 expired and 5 used; the last two hide the action button,
        // and other codes leave label and style unchanged.
        when (bean.stateCode) {
            1, 6 -> {
                binding.tvState.text = getString(R.string.coupon_usable)
                binding.tvState.setTextColor(getThemeAttr(R.attr.app_color_primary).data)
                binding.civ.updateView("unused")
                // The last style applied wins: trade-in first, then discount, then the unused
                // look.
                binding.civ.updateView(
                    if (bean.source == "tradeIn") "tradeIn" else if (bean.typeCode == 2) "discount" else "unused"
                )
            }

            3 -> {
                binding.tvExchange.visibility = View.GONE
                binding.tvState.text = getString(R.string.coupon_expired)
                binding.civ.updateView("expired")
            }

            5 -> {
                binding.tvState.text = getString(R.string.coupon_used)
                binding.civ.updateView("used")
                binding.tvExchange.visibility = View.GONE
            }
        }
        // Null times display as "--".
        binding.kvStartTime.value = bean.startTime ?: "--"
        binding.kvExpireTime.value = bean.endTime ?: "--"
        // In exchange mode the start and end rows appear only when discountTime is 1; held coupons
        // always show them.
        binding.kvStartTime.visibility = if (isExchange) {
            if (bean.discountTime == 1) View.VISIBLE else View.GONE
        } else View.VISIBLE

        binding.kvExpireTime.visibility = if (isExchange) {
            if (bean.discountTime == 1) View.VISIBLE else View.GONE
        } else View.VISIBLE

        binding.kvRedemptionTime.value = bean.exchangeTime
        // Redemption time shows only for a held coupon with a non-empty exchange time.
        binding.kvRedemptionTime.visibility =
            if (!isExchange && !bean.exchangeTime.isNullOrEmpty()) View.VISIBLE else View.GONE
        // Copies the threshold text set on the coupon view above, so that step must come first.
        binding.kvRestrictions.value = binding.civ.binding.tvDesc.text.toString()
        binding.tvBucks.text = bean.redeemPoints.toString()
        binding.tvName.text = bean.name
        // A null source maps to "" and falls to the bucks icon and label.
        binding.ivCouponResource.setImageResource(
            when (bean.source ?: "") {
                "draw" -> R.mipmap.shop_ic_lottie_sm
                "tradeIn" -> R.mipmap.trade_in_ic_sm
                else -> R.mipmap.dark_shop_ic_bucks_coin
            }
        )
        binding.tvSource.text = getString(
            when (bean.source ?: "") {
                "draw" -> R.string.user_lottie
                "tradeIn" -> R.string.service_trade_in
                else -> R.string.bucks_consume_bucks
            }
        )

        // The bucks cost is hidden for coupons won in a draw or from trade-in.
        binding.tvBucks.isVisible = bean.source != "draw" && bean.source != "tradeIn"

        // The products section and its adapter are set up only for a non-empty goods list.
        binding.llApplicableProducts.isVisible = !bean.goodsList.isNullOrEmpty()
        if (!bean.goodsList.isNullOrEmpty()) {
            binding.rvApplicableProducts.adapter = applicableProductsAdapter
            applicableProductsAdapter.setList(bean.goodsList)
        }
        // Reassigned on every couponData call, so the listener always holds the latest bean.
        binding.tvExchange.setOnClickListener {
            if (isExchange) {
                // Exchange mode logs the click, then asks for confirmation; the positive action
                // sends the coupon id and a name joined from the type label and amount text, e.g.
                // the cash label followed by the formatted amount.
                unnamed.AnalyticsUtils.logEvent("click_exchange_coupon")
                ShowDialogUtils.showCommonDialog(
                    this@BucksCouponDetailsActivity,
                    message = getString(R.string.coupon_exchange_tips),
                    title = getString(R.string.common_reminder),
                    negativeMethod = {
                        unnamed.AnalyticsUtils.logEvent("click_exchange_cancel")
                    },
                    positiveMethod = {
                        unnamed.AnalyticsUtils.logEvent("click_exchange_ok")
                        exchangeCoupon(
                            if (isExchange) bean.id.toString() else bean.customerCouponId,
                            "${binding.kvType.value}${binding.civ.binding.tvAmount.text}"
                        )
                    }
                )
            } else {
                // For a held coupon the button opens the shop's main screen.
                startActivity(Intent(this@BucksCouponDetailsActivity, ShopMainActivity::class.java))
            }
        }
    }

    private fun couponGoodsDetails() {
        // With no ID extra no request is made.
        intent.getStringExtra(ID)?.let {
            // Each emitted result closes the loading dialog before it is handled.
            viewModel.couponGoodsDetails(it).observe(this) {
                loadingDialog.close()
                when (it) {
                    is ApiResult.Success -> {
                        couponData(it.data as CouponDetailBean)
                    }

                    is ApiResult.Error -> {
                        XToastUtils.show(this, it.exception.msg.toString())
                    }
                }
            }
        }
    }

    private fun couponDetails() {
        intent.getStringExtra(ID)?.let {
            // Same flow as couponGoodsDetails but asks for a held coupon's details.
            viewModel.couponDetails(it).observe(this) {
                loadingDialog.close()
                when (it) {
                    is ApiResult.Success -> {
                        couponData(it.data as CouponDetailBean)
                    }

                    is ApiResult.Error -> {
                        XToastUtils.show(this, it.exception.msg.toString())
                    }
                }
            }
        }

    }

    companion object {
        /**
         * Intent extra keys shared by start and the reads in initView and the request methods.
         */
        const val ID = "id"
        const val ISEXCHANGE = "is_exchange"
        /**
         * isExchange and backAfterExChange default to false, opening the held-coupon view that
         * stays open after any exchange.
         */
        fun start(
            context: Context,
            id: String,
            isExchange: Boolean = false,
            backAfterExChange: Boolean = false
        ) {
            context.startActivity(
                Intent(
                    context,
                    BucksCouponDetailsActivity::class.java
                ).putExtra(ID, id).putExtra(ISEXCHANGE, isExchange)
                    .putExtra("backAfterExChange", backAfterExChange)
            )
        }
    }
}
