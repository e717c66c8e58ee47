/*
 * Shows a modal, non-cancelable dialog announcing a received trade-in coupon, with the coupon
 * amount formatted as currency inside a string resource. Close only dismisses the dialog. Use
 * opens the shop's main activity and then calls the callback, but does not dismiss the dialog
 * itself. The window width is set to 80% of the screen each time the dialog is shown.
 */
package net.talritor.bluetticloud.ui.trade_in.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.WindowManager
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CouponReceivedDialogBinding
import net.talritor.bluetticloud.ui.shop.activity.ShopMainActivity
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.bluetticloud.ui.trade_in.data.bean.TradeInCoupon
import net.talritor.lib_base.utils.getScreenWidth
import java.math.BigDecimal

class CouponReceivedDialog(
    private val ctx: Context, val coupon: TradeInCoupon, val callback: () -> Unit
) : Dialog(ctx, R.style.commonDialogStyle) {
    private val binding = CouponReceivedDialogBinding.inflate(LayoutInflater.from(ctx))
    init {
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // A null or unparsable amount, such as "abc", falls back to zero, so the message still
        // shows a formatted value.
        val couponAmount =
            coupon.couponAmount?.toBigDecimalOrNull() ?: BigDecimal.valueOf(0.0)
        binding.tvCouponName.text = ctx.getString(
            R.string.trade_in_received_successfully_msg1,
            ShopHelper.currencyFormatSimple(couponAmount)
        )

        binding.btnClose.setOnClickListener {
            dismiss()
        }
        binding.btnUse.setOnClickListener {
            ctx.startActivity(Intent(ctx, ShopMainActivity::class.java))
            callback()
        }
    }

    override fun show() {
        super.show()
        // Sizing happens after super.show(). For example, a 1080 px screen gives 864 px, and the
        // height wraps the content.
        window?.run {
            setLayout((context.getScreenWidth() * 0.8f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }

    }
}
