/*
 * Lets the user choose at most one checkout coupon and/or enter a referral code, then returns the
 * choice to the calling screen. Coupons come from the launching intent's "couponList" extra, and
 * referral activity details come from ShopHelper.referralActivityInfo. When couponStack is 0, the
 * two choices exclude each other: a selected coupon disables the code field, and a non-empty code
 * makes the coupon list unselectable. Confirm sends the trimmed code and the selected coupon's id
 * back with ShopCheckoutActivity.RESULT_CODE_DISCOUNT_SELECTED and closes the screen.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.content.Intent
import android.view.View
import android.view.WindowManager
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.ShopDiscountMethodActivityBinding
import net.talritor.bluetticloud.ui.shop.adapter.CouponChooseAdapter
import net.talritor.bluetticloud.ui.shop.data.bean.ShopCheckoutCoupon
import net.talritor.bluetticloud.ui.shop.data.bean.ShopReferralActivityInfo
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.bluetticloud.widget.PlaceHolderView
import net.talritor.lib_base.utils.afterTextChanged

/**
 * 选择优惠方式，选择结果返回上一页
 */
class ShopDiscountMethodActivity : BaseFullActivity() {
    private lateinit var binding: ShopDiscountMethodActivityBinding
    /**
     * Falls back to an empty list when the extra is missing, so the adapter shows its placeholder
     * empty view instead of items.
     */
    private val couponList by lazy {
        intent.getParcelableArrayListExtra<ShopCheckoutCoupon>("couponList") ?: arrayListOf()
    }
    private lateinit var couponAdapter: CouponChooseAdapter
    /**
     * Stays null when ShopHelper has no referral info; every couponStack == 0 check is then false,
     * so neither input ever blocks the other.
     */
    private var referralActivityInfo: ShopReferralActivityInfo? = null
    override fun initView() {
        super.initView()
        binding = ShopDiscountMethodActivityBinding.inflate(layoutInflater)
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        setContentView(binding.root)
        // The prefilled referral code is only set when referral info exists, so without it the
        // field starts empty.
        ShopHelper.referralActivityInfo?.let {
            referralActivityInfo = it
            binding.edtReferralCode.setText(intent.getStringExtra("referralCode"))
            //优惠活动信息
            binding.groupRefer.visibility = if (it.putAway == 1) View.VISIBLE else View.GONE
            binding.tvReferDiscount.text = "(${it.discounts}%OFF)"
            //按是否可与优惠券叠加显示使用说明
            binding.tvReferralCodeMsg.text = getString(
                if (it.couponStack == 1) R.string.shop_referral_code_coupon_use_msg2
                else R.string.shop_referral_code_coupon_use_msg1
            )
        }
        couponAdapter = CouponChooseAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                if (!isSelectable) {
                    return@setOnItemClickListener
                }
                // Tapping the selected coupon deselects it, while tapping another selects it and
                // clears the rest, so at most one coupon is selected.
                couponList.forEachIndexed { i, shopCheckoutCoupon ->
                    shopCheckoutCoupon.isSelected =
                        if (i == position) !shopCheckoutCoupon.isSelected else false
                }
                adapter.notifyDataSetChanged()
                //选中优惠券且优惠活动不可叠加时，优惠码禁用
                binding.edtReferralCode.isEnabled =
                    !(referralActivityInfo?.couponStack == 0 && couponList.any { it.isSelected })
                binding.edtReferralCode.setBackgroundResource(
                    if (!binding.edtReferralCode.isEnabled)
                        R.drawable.bg_common_edit_text_disable
                    else
                        R.drawable.bg_common_edit_text
                )
            }
            val emptyView = PlaceHolderView(this@ShopDiscountMethodActivity).apply {
                setIconRes(R.mipmap.placeholder_ic_coupon_none)
                setMessage(R.string.coupon_none_tips)
            }
            setEmptyView(emptyView)
            setNewInstance(couponList)
        }
        // Sets the starting state before any typing: a prefilled code with couponStack 0 makes
        // coupons unselectable from the first frame.
        couponAdapter.isSelectable =
            binding.edtReferralCode.text.isNullOrEmpty() || referralActivityInfo?.couponStack != 0
        binding.rvCoupon.adapter = couponAdapter
        // A discountType of 3 hides the coupon list; any other value, or a missing extra (default
        // 0), shows it.
        binding.rvCoupon.visibility = if (intent.getIntExtra(
                "discountType",
                0
            ) == 3
        ) View.GONE else View.VISIBLE
        // The coupon title follows the list's visibility, so both are shown or hidden together.
        binding.titleCoupon.visibility =
            if (binding.rvCoupon.visibility == View.VISIBLE) View.VISIBLE else View.GONE

        binding.btnConfirm.setOnClickListener {
            val selectedCoupon = couponList.find { it.isSelected }
            val referralCode = binding.edtReferralCode.text?.trim().toString()
            setResult(
                ShopCheckoutActivity.RESULT_CODE_DISCOUNT_SELECTED, Intent()
                    .putExtra("referralCode", referralCode)
                    .putExtra("selectedCouponId", selectedCoupon?.id)
            )
            finish()
        }
        binding.edtReferralCode.afterTextChanged {
            //优惠活动不可叠加且输入了优惠码时，禁用优惠券
            val availableUse =
                !(it.isNotEmpty() && referralActivityInfo?.couponStack == 0)
            // Refreshes the list only when selectability actually flips, not on every keystroke.
            if (couponAdapter.isSelectable != availableUse) {
                couponAdapter.isSelectable = availableUse
                couponAdapter.notifyDataSetChanged()
            }
        }
    }
}
