/*
 * Renders one coupon card from a CouponItemViewBinding that the view inflates and adds as its only
 * child. The single-argument updateView applies a colour scheme chosen by a status key. The two
 * data-binding methods, updateView with the full coupon fields and updateClaim for claimable
 * coupons, call it first and then fill in the texts, so the styling never overwrites their text
 * except the status label it clears. Callers reach the claim button through btnGet to attach click
 * handling, and isChoose switches the card to its selected look.
 */
package net.talritor.bluetticloud.ui.settings.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import java.math.BigDecimal
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CouponItemViewBinding
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.lib_base.utils.getThemeAttr

class CouponItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init and used by every method to reach the card's child views.
     */
    var binding: CouponItemViewBinding

    init {
        // Inflated without a parent and then attached with addView, so the layout root becomes
        // this FrameLayout's only child.
        binding = CouponItemViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    /**
     * Swaps the status label for the selection icon; no method in this class hides ivSelect or
     * shows tvStatus again, so this state persists across later update calls on the same view.
     */
    fun isChoose() {
        binding.tvStatus.visibility = View.GONE
        binding.ivSelect.visibility = View.VISIBLE
    }

    /**
     * Applies the colours, backgrounds and logo for one status key. Only the status text and the
     * validity colour are reset up front; every other property keeps whatever the previous call
     * set unless the chosen branch sets it, e.g. the gray half-circles set by "used" remain after
     * a later "unused" call. An unknown key applies just the reset.
     */
    fun updateView(status: String) {
        binding.tvStatus.text = ""
        binding.tvValidityPeriod.setTextColor(context.getThemeAttr(R.attr.app_textColor_card_primary).data)
        when (status) {
            "tradeIn" -> {
                binding.ivLogo.setImageResource(R.mipmap.icon_bluetti_trade_in)
                binding.layoutTop.setBackgroundColor(Color.parseColor(""))
                binding.clValidity.background = ContextCompat.getDrawable(context, R.drawable.shop_bg_coupon_trade_in)
                val textColor = context.getThemeAttr(R.attr.app_color_success).data
                binding.viewLine.setBackgroundColor(textColor)
                binding.tvAmount.setTextColor(textColor)
                binding.tvDesc.setTextColor(textColor)
                binding.tvApplicableType.setTextColor(textColor)
            }
            "unused" -> {
                binding.ivLogo.setImageResource(R.mipmap.icon_bluetti_primary)
                val bgColor = Color.parseColor("#DEEBFF")
                binding.layoutTop.setBackgroundColor(bgColor)
                binding.clValidity.background = ContextCompat.getDrawable(context, R.drawable.shop_bg_coupon_normal)
                val textColor = context.getThemeAttr(R.attr.app_color_primary).data
                binding.viewLine.setBackgroundColor(textColor)
                binding.tvAmount.setTextColor(textColor)
                binding.tvDesc.setTextColor(textColor)
                binding.tvApplicableType.setTextColor(textColor)
                binding.btnGet.backgroundTintList = ColorStateList.valueOf(bgColor)
                binding.btnGet.setTextColor(textColor)
            }
            "expired", "used" -> {
                binding.viewCircleLeft.setBackgroundResource(R.drawable.bg_circle_half_gray_left)
                binding.viewCircleRight.setBackgroundResource(R.drawable.bg_circle_half_gray_right)
                binding.ivLogo.setImageResource(R.mipmap.icon_bluetti_gray)
                binding.layoutTop.background = ContextCompat.getDrawable(this.context, R.drawable.shape_corner_gray_stroke)
                binding.clValidity.background = ContextCompat.getDrawable(context, R.drawable.bg_layout_round_stroke_bottom_e5)
                binding.viewLine.setBackgroundColor(context.getThemeAttr(R.attr.app_color_divider_line).data)
                val textColor = context.getThemeAttr(R.attr.app_textColor_secondary).data
                binding.tvAmount.setTextColor(textColor)
                binding.tvDesc.setTextColor(textColor)
                binding.tvApplicableType.setTextColor(textColor)
                binding.tvValidityPeriod.setTextColor(textColor)
                binding.tvStatus.setTextColor(textColor)
                // Only this branch writes a status label: "used" picks coupon_used and "expired"
                // picks coupon_expired.
                binding.tvStatus.text = context.getString(if (status == "used") R.string.coupon_used else R.string.coupon_expired)
            }
            "discount" -> {
                val textColor = context.getThemeAttr(R.attr.shop_coupon_discount).data
                val bgColor = context.getThemeAttr(R.attr.shop_coupon_discount_bg).data

                binding.ivLogo.setImageResource(R.mipmap.icon_bluetti_yellow)
                binding.layoutTop.setBackgroundColor(bgColor)
                binding.clValidity.background = ContextCompat.getDrawable(context, R.drawable.shop_bg_coupon_discount)

                binding.viewLine.setBackgroundColor(textColor)
                binding.tvAmount.setTextColor(textColor)
                binding.tvDesc.setTextColor(textColor)
                binding.tvApplicableType.setTextColor(textColor)
                // The button tint shares bgColor with the header background, and the button text
                // shares textColor with the amount and description.
                binding.btnGet.backgroundTintList = ColorStateList.valueOf(bgColor)
                binding.btnGet.setTextColor(textColor)

            }

        }
    }

    fun updateApplicableType(type: Int){
        binding.tvApplicableType.text = context.getString(if (type == 2) R.string.shop_coupon_specific_products else R.string.shop_coupon_universal)
    }

    /**
     * Binds amount, description, validity and applicable type; coupons whose type is not 1
     * are styled as discount coupons unless they are used or expired.
     */
    fun updateView(
        amount: String,
        usage: String? = null,
        usageAmount: String? = null,
        endTime: String? = null,
        expiryDays: Int = 0,
        applicableType: Int = 1,
        typeCode: Int,
        status: String,
        showValidView: Boolean = true
    ) {
        // Style key: typeCode 1 passes status through, "used" and "expired" pass through for any
        // type, and anything else becomes "discount"; e.g. typeCode 2 with "unused" gives
        // "discount", while typeCode 1 with "tradeIn" gives "tradeIn". Styling runs first so the
        // texts set below are not touched by it.
        updateView(if (typeCode == 1 || arrayOf("used", "expired").contains(status)) status else "discount")
        // A missing or non-numeric usageAmount becomes 0.0, so "abc" yields the same threshold
        // text as "0".
        val amtValue = usageAmount?.toDoubleOrNull() ?: 0.0
        // A non-null usage string replaces the generated threshold text.
        binding.tvDesc.text = usage ?: context.getString(
            R.string.coupon_arrive_value_usable,
            ShopHelper.currencyFormatSimple(amtValue.toString().toBigDecimal())
        )
        binding.clValidity.visibility = if (showValidView) View.VISIBLE else View.GONE
        // A positive expiryDays takes priority over endTime; otherwise endTime is shown without
        // its last three characters, and a null endTime formats with an empty argument.
        binding.tvValidityPeriod.text = if (expiryDays > 0) {
            context.getString(R.string.coupon_expiry_days_after_redemption, expiryDays)
        } else {
            context.getString(
                R.string.bucks_validity_period,
                endTime?.subSequence(0, endTime.length - 3) ?: ""
            )
        }
        binding.tvApplicableType.text =
            context.getString(if (applicableType == 2) R.string.shop_coupon_specific_products else R.string.shop_coupon_universal)
        // Type 1 is shown as a currency amount, with unparseable input falling back to zero; every
        // other type uses the discount-rate string.
        binding.tvAmount.text =
            if (typeCode == 1) ShopHelper.currencyFormatSimple(amount.toBigDecimalOrNull() ?: BigDecimal.ZERO)
            else context.getString(R.string.coupon_discount_rate, amount.split(*charArrayOf())[0])
    }

    /**
     * Exposes the claim button so callers can set its click listener.
     */
    val btnGet: Button
        get() = binding.btnGet

    /**
     * Binds a coupon offered for claiming. Type 2 gets the discount style and any other type the
     * unused style, while the amount is formatted as currency only for type 1, so the two tests
     * disagree for types other than 1 and 2. The validity line is hidden, and the button is shown
     * with a claimed or claim label.
     */
    fun updateClaim(
        amount: String,
        usageAmount: String? = null,
        type: Int,
        applicableType: Int = 1,
        isClaimed: Boolean = false
    ) {
        updateView(if (type == 2) "discount" else "unused")
        val amtValue = usageAmount?.toDoubleOrNull() ?: 0.0
        binding.tvDesc.text = context.getString(
            R.string.coupon_arrive_value_usable,
            ShopHelper.currencyFormatSimple(amtValue.toString().toBigDecimal())
        )
        binding.tvApplicableType.text =
            context.getString(if (applicableType == 2) R.string.shop_coupon_specific_products else R.string.shop_coupon_universal)
        binding.tvAmount.text =
            if (type == 1) ShopHelper.currencyFormatSimple(amount.toBigDecimalOrNull() ?: BigDecimal.ZERO)
            else context.getString(R.string.coupon_discount_rate, amount.split(*charArrayOf())[0])
        binding.tvValidityPeriod.visibility = View.GONE
        binding.btnGet.visibility = View.VISIBLE
        binding.btnGet.text = context.getString(if (isClaimed) R.string.shop_claimed else R.string.shop_claim)

    }

}
