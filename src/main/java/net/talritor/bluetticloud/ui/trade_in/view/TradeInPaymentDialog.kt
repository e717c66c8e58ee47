/*
 * Shows a modal, non-cancelable payment dialog with the amount, a single-choice list of payment
 * channels, and a message with an email highlighted. The selection lives in each PaymentChannel's
 * isSelected flag. The click listener rewrites these flags, and Pay reads them back from the list
 * the caller passed in. Pay hands the first selected channel to onConfirm without dismissing, or
 * shows a toast when nothing is selected. Cancel only dismisses.
 */
package net.talritor.bluetticloud.ui.trade_in.view

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.TradeInPaymentDialogBinding
import net.talritor.bluetticloud.ui.common.bean.PaymentChannel
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.getScreenWidth
import net.talritor.lib_base.utils.getThemeAttr
import java.math.BigDecimal

class TradeInPaymentDialog(
    private val activity: Activity, amount: BigDecimal, paymentChannelList: List<PaymentChannel>,
    onConfirm: (PaymentChannel) -> Unit
) : Dialog(activity, R.style.commonDialogStyle) {
    private val binding = TradeInPaymentDialogBinding.inflate(LayoutInflater.from(activity))

    init {
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val strAmount = ShopHelper.currencyFormatSimple(amount)
        binding.tvAmount.text = strAmount

        binding.rvPaymentChannel.run {
            val paymentChannelAdapter =
                object : BaseQuickAdapter<PaymentChannel, BaseViewHolder>(R.layout.trade_in_payment_channel_item) {
                    override fun convert(holder: BaseViewHolder, item: PaymentChannel) {
                        // getViewOrNull skips the icon or name quietly if the item layout lacks
                        // that id.
                        holder.getViewOrNull<ImageView>(R.id.icon_payment_channel)?.bluettiLoadUrl(item.smallIcon)
                        holder.getViewOrNull<TextView>(R.id.tv_payment_channel)?.run {
                            text = item.channelName
                            // The selected state lets the text view's state-based styling mark the
                            // chosen channel.
                            isSelected = item.isSelected
                        }
                    }
                }
            // Every flag is cleared before the tapped one is set, so at most one channel stays
            // selected. notifyDataSetChanged rebinds every row so the old choice loses its
            // highlight.
            paymentChannelAdapter.setOnItemClickListener { adapter, view, position ->
                paymentChannelAdapter.data.forEach { it.isSelected = false }
                paymentChannelAdapter.data[position].isSelected = true
                paymentChannelAdapter.notifyDataSetChanged()
            }
            paymentChannelAdapter.setList(paymentChannelList)
            adapter = paymentChannelAdapter
        }

        binding.btnPay.setOnClickListener {
            // If the caller passed several pre-selected channels and none was tapped, find returns
            // the first of them.
            paymentChannelList.find { it.isSelected }?.run {
                onConfirm(this)
            }
                ?: let {
                    XToastUtils.show(activity, activity.getString(R.string.shop_select_payment_attr_require_tips))
                }
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        // The email is styled in the primary color at tvMsg's current text size in pixels.
        binding.tvMsg.text = TextViewUtils.colorSpan(
            activity.getString(R.string.trade_in_payment_msg1),
            activity.getString(R.string.trade_in_bluetti_email), activity.getThemeAttr(R.attr.app_color_primary).data,
            binding.tvMsg.textSize.toInt()
        )
    }

    override fun show() {
        super.show()
        // Sizing is applied after super.show(). For example, a 1080 px screen gives 864 px, and
        // the height wraps the content.
        window?.run {
            setLayout((context.getScreenWidth() * 0.8f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }

    }


}
