/*
 * Shows a goods detail price block with a promotion countdown. updateView picks the variant and
 * fills in the tax flag. It then shows either the regular price, or the sale price next to the
 * original price. It also stores goodsDetails.countdown, which the timer methods then share.
 * startPromosTimer does nothing unless updateView has left a positive countdown; it then lowers
 * that value by 1000 every second on the Timer's thread and hands each redraw to ktxRunOnUi,
 * cancelling itself once the value reaches zero.
 */
package net.talritor.bluetticloud.ui.shop.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import java.util.Timer
import java.util.TimerTask
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ShopGoodsDetailsPromosSectionViewBinding
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsDetailsBean
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.lib_base.base.ktxRunOnUi

class ShopGoodsDetailsPromosSectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var timer: Timer? = null
    private var saleEndTime: Long = 0L
    /**
     * Remaining promotion time in milliseconds, set by updateView and lowered by the timer task.
     */
    private var countdown: Long = 0
    var binding: ShopGoodsDetailsPromosSectionViewBinding

    init {
        binding = ShopGoodsDetailsPromosSectionViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    fun updateView(goodsDetails: ShopGoodsDetailsBean, showVariantId: String? = null) {
        countdown = goodsDetails.countdown
        // An explicit showVariantId is matched by id, otherwise the first promotional variant is
        // taken; with no match the first variant is used, so an empty variantList throws here.
        val variant = goodsDetails.variantList.firstOrNull {
            if (showVariantId != null) {
                showVariantId == it.id
            } else it.isPromotion
        } ?: goodsDetails.variantList[0]
        binding.tvTaxFlag.visibility = if (ShopHelper.getShopInfo()?.isShowTax ?: false) {
            View.VISIBLE
        } else View.GONE
        binding.tvTaxFlag.text =
            context.getString(if (goodsDetails.chargeTax == 1) R.string.shop_tax_included else R.string.shop_tax_not_included)
        // A non-positive countdown means no running promotion, so the regular price is shown and
        // all four countdown fields read 00.
        if (countdown <= 0L) {
            binding.tvOriginalPricePromos.visibility = View.GONE
            binding.tvPrice.text = ShopHelper.currencyFormat(
                currencyAmount = variant.price,
                spanSize = resources.getDimension(R.dimen.text_size_primary)
            )
            updateCountDownView(0)
        } else {
            binding.tvPrice.text = ShopHelper.currencyFormat(
                currencyAmount = variant.salesPrice,
                spanSize = resources.getDimension(R.dimen.text_size_primary)
            )
            binding.tvOriginalPricePromos.visibility = VISIBLE
            binding.tvOriginalPricePromos.text = ShopHelper.originalPriceFormat(variant.price)
            updateCountDownView(countdown)
        }
    }

    private fun updateCountDownView(time: Long) {
        // Splits milliseconds into days, hours, minutes and seconds: 90061000 ms gives 1 day, 1 h,
        // 1 min and 1 s, each shown as 01. Days have no upper bound, so 100 or more days show
        // three digits.
        val millisecond = if(time < 0) 0 else time
        val second = millisecond / 1000 % 60
        val minute = millisecond / 1000 / 60 % 60
        val hour = millisecond / 1000 / 60 / 60 % 24
        val day = millisecond / 1000 / 60 / 60 / 24
        binding.tvDay.text = if (day == 0L) "00" else String.format("%02d", day)
        binding.tvHour.text = if (hour.toInt() == 0) "00" else String.format("%02d", hour)
        binding.tvMin.text = if (minute.toInt() == 0) "00" else String.format("%02d", minute)
        binding.tvSecond.text = if (second.toInt() == 0) "00" else String.format("%02d", second)
    }

    fun startPromosTimer() {
        if (countdown <= 0) return
        if (timer == null) {
            timer = Timer()
        }
        // Zero delay makes the first tick run at once, so the display drops by one second as soon
        // as the timer starts.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                countdown -= 1000
                ktxRunOnUi {
                    updateCountDownView(countdown)
                }
                if (countdown <= 0) {
                    // Cancelling from inside the task lets the current run finish and stops later
                    // ticks; the null field then lets a later start create a fresh Timer.
                    cancelPromosTimer()
                }
            }
        }, 0, 1000)
    }

    fun cancelPromosTimer() {
        timer?.cancel()
        timer = null
    }
}
