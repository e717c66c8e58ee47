/*
 * Bottom-anchored dialog that shows either referral-activity details or a coupon's details. The
 * layout is inflated and bound in the constructor, and init sets it as content, so callers can
 * fill it in right after construction. Each update method returns early on null. Otherwise it
 * makes its own section visible and fills it.
 */
package net.talritor.bluetticloud.ui.settings.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.view.isVisible

import java.math.BigDecimal

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CouponDescDialogBinding
import net.talritor.bluetticloud.ui.shop.data.bean.CouponDetailBean
import net.talritor.bluetticloud.ui.shop.data.bean.ShopOrderReferral
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.lib_base.utils.DateUtil

class CouponDescDialog(private var ctx: Context) : Dialog(ctx, R.style.normalDialog) {

    /**
     * Bound eagerly as a public property, so its views exist before show() is called.
     */
    val binding = CouponDescDialogBinding.bind(View.inflate(ctx, R.layout.coupon_desc_dialog, null))

    init {
        setContentView(binding.root)
        dialogParams()
        // Looked up on the dialog, which works only because setContentView has already run.
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
    }

    /**
     * Discount 10 is shown as "(10%OFF)". Both times are parsed with the pattern "yyyy-MM-dd
     * HH:mm:ss", reformatted as "yyyy.MM.dd HH:mm", and joined with "-".
     */
    fun updateReferralActivityView(bean: ShopOrderReferral?) {
        if (bean == null) {
            return
        }
        binding.clReferralInfo.isVisible = true
        // bind data
        binding.tvReferralCode.text =
            String.format("%s: %s", ctx.getString(R.string.shop_referral_code), bean.referralCode)
        binding.tvReferralDiscount.text = "(${bean.discounts}%OFF)"
        val dateArr = arrayOf(
            DateUtil.long2Str(
                DateUtil.str2Long(
                    bean.startTime,
                    "yyyy-MM-dd HH:mm:ss"
                ),
                "yyyy.MM.dd HH:mm"
            ),
            DateUtil.long2Str(
                DateUtil.str2Long(
                    bean.endTime,
                    "yyyy-MM-dd HH:mm:ss"
                ),
                "yyyy.MM.dd HH:mm"
            )
        )
        // The spread operator passes the two formatted times as the varargs of format.
        binding.tvReferralActivityTime.text = String.format("%s-%s", *dateArr)
    }

    fun updateCouponView(couponBean: CouponDetailBean?) {
        if (couponBean == null) {
            return
        }
        binding.civ.isVisible = true
        findViewById<CouponItemView>(R.id.civ).apply {
            binding.tvDesc.text = context.getString(
                R.string.coupon_arrive_value_usable,
                ShopHelper.currencyFormatSimple(BigDecimal((couponBean.usage.toDoubleOrNull() ?: 0.0).toString()))
            )
            binding.tvValidityPeriod.text = ctx.getString(
                R.string.bucks_validity_period,
                couponBean.endTime.subSequence(0, couponBean.endTime.length - 3)
            )
            updateApplicableType(couponBean.discountMethods)
            // Codes other than 3, 5 and 6 leave the item's state as it was.
            when (couponBean.stateCode) {
                5 -> {
                    // 已使用
                    updateView("used")
                }

                3 -> {
                    // 过期
                    updateView("expired")
                }

                6 -> {
                    // 未使用
                    updateView("unused")
                    // Discount coupons (typeCode 2) get "discount" applied after "unused".
                    if (couponBean.typeCode == 2) {
                        updateView("discount")
                    }
                }
            }
            // typeCode 1 shows a currency amount. typeCode 2 keeps only the integer part, so
            // "85.00" becomes "85". Any other type leaves tvAmount unchanged.
            when (couponBean.typeCode) {
                // 优惠券
                1 -> {
                    binding.tvAmount.text = ShopHelper.currencyFormatSimple(
                        BigDecimal((couponBean.amount.toDoubleOrNull() ?: 0.0).toString())
                    )
                }

                // 折扣券
                2 -> {
                    binding.tvAmount.text = context.getString(
                        R.string.coupon_discount_rate,
                        couponBean.amount.split('.')[0]
                    )
                }
            }

            val amountText = binding.tvAmount.text as String

        }

    }

    private fun dialogParams() {
        // Asserts the window exists. Sets full width and wrap-content height, then writes
        // attributes back so the window applies them.
        window!!.apply {
            val layoutParams = attributes
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
            // 从底部弹起
            layoutParams.gravity = Gravity.BOTTOM
            // 去掉白边
            decorView.setPadding(0, 0, 0, 0)
            attributes = layoutParams
        }
    }

}
