/*
 * Builds a popup with the progress details of one trade-in recycle order: the device image and
 * serial number, a status block, and a numbered list of order nodes. The base popup obtains the
 * content view from dialogContentView(), which assigns the binding that init then fills. The
 * recycle order status drives the status block. Status 5 shows the reviewed icon, the not-accepted
 * text and an error-colored label. Status 6 shows the complete icon, the accepted text and a
 * success-colored label. Any other status, or a missing order, hides both the block and the label.
 */
package net.talritor.bluetticloud.ui.trade_in.view

import android.app.Activity
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.TradeInEvaluationProgressDialogBinding
import net.talritor.bluetticloud.databinding.TradeInEvaluationProgressItemBinding
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.bluetticloud.ui.trade_in.data.bean.TradeInOrderNode
import net.talritor.bluetticloud.ui.trade_in.data.bean.TradeInRecycleOrderDetails
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup
import net.talritor.lib_base.utils.getThemeAttr
import java.math.BigDecimal

class EvaluationProgressDialog(val activity: Activity, private val orderDetail: TradeInRecycleOrderDetails) :
    BluettiBasePopup(activity, activity.getString(R.string.progress_detail)) {

    // Set by dialogContentView(), which the base popup calls while it is being constructed
    private lateinit var binding: TradeInEvaluationProgressDialogBinding

    /**
     * This relies on binding already being assigned; reading the lateinit field earlier would
     * throw.
     */
    init {
        binding.ivDevice.bluettiLoadUrl(orderDetail.imgUrl)
        binding.tvSn.text = orderDetail.deviceSn
        val recycleOrder = orderDetail.recycleOrder
        val recycleOrderStatus = recycleOrder?.recycleOrderStatus

        // A null status, meaning no recycle order, is not in the array, so the block is hidden.
        binding.clStatus.visibility =
            if (recycleOrderStatus in arrayOf(5, 6)) View.VISIBLE else View.GONE
        // A missing or unparsable re-check coupon amount is shown as zero.
        val couponAmount = orderDetail.reCheckRecoveryCouponInfo?.couponAmount?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val format = ShopHelper.currencyFormatSimple(couponAmount)
        val statusDesc =
            activity.getString(
                R.string.trade_in_order_msg_reviewed,
                format
            )
        // The formatted amount is passed along with the full message so that it can be styled with
        // the success color, the primary text size and bold.
        binding.tvStatusDesc.text = TextViewUtils.colorSpan(
            statusDesc,format,
            activity.getThemeAttr(R.attr.app_color_success).data, activity.resources.getDimension(R.dimen.text_size_primary).toInt(), Typeface.DEFAULT_BOLD)
        binding.ivStatus.setImageResource(
            if (recycleOrderStatus == 5) R.mipmap.trade_in_order_reviewed
            else R.mipmap.trade_in_order_complete
        )

        binding.tvAcceptStatus.text =
            getString(if (recycleOrderStatus == 5) R.string.trade_in_not_accepted else R.string.trade_in_accepted)

        // The label below mirrors this visibility by reading isVisible right after it is set, so
        // both appear only for status 5 or 6.
        binding.tvAcceptStatus.visibility =
            if (recycleOrderStatus == 5 || recycleOrderStatus == 6) {
                View.VISIBLE
            } else View.GONE
        binding.labelStatus.visibility =
            if (binding.tvAcceptStatus.isVisible) View.VISIBLE else View.GONE
        // The label is error-colored for 5 (not accepted) and success-colored otherwise, which in
        // practice means 6.
        binding.labelStatus.setBgColor(
            activity.getThemeAttr(
                if (recycleOrderStatus == 5) R.attr.app_color_error
                else R.attr.app_color_success
            ).data
        )



        val evaluationProgressAdapter =
            object : BaseQuickAdapter<TradeInOrderNode, BaseViewHolder>(R.layout.trade_in_evaluation_progress_item) {
                override fun convert(holder: BaseViewHolder, item: TradeInOrderNode) {
                    val binding = TradeInEvaluationProgressItemBinding.bind(holder.itemView)
                    // Steps are numbered from 1 by adapter position, so the first row reads "1".
                    binding.labelStep.setText((holder.layoutPosition + 1).toString())
                    binding.tvName.text = item.typeName
                    // Nodes of type 6 hide both status and time.
                    binding.tvStatus.visibility =
                        if (item.type != 6) View.VISIBLE else View.GONE
                    binding.tvTime.visibility =
                        if (item.type != 6) View.VISIBLE else View.GONE
                    // Status and time come from the last child node. An empty child list gives
                    // getOrNull(-1), which is null, so neither text is set.
                    item.childNodeList.getOrNull(item.childNodeList.size - 1)?.run {
                        binding.tvStatus.text = statusName
                        binding.tvTime.text = operationTime
                    }
                    // The connector line is hidden on the last row, so the timeline ends at the
                    // final step.
                    binding.line.visibility =
                        if (holder.layoutPosition != itemCount - 1) View.VISIBLE else View.GONE
                }
            }
        // The list is null when the order has no recycle order.
        evaluationProgressAdapter.setList(
            orderDetail.recycleOrder?.recycleOrderNodeVOList
        )
        binding.rvProgress.adapter = evaluationProgressAdapter
    }

    /**
     * The binding is inflated with the content view's context and kept in the field for init to
     * use.
     */
    override fun dialogContentView(): View {
        val inflater = LayoutInflater.from(contentView.context)
        binding = TradeInEvaluationProgressDialogBinding.inflate(inflater)
        return binding.root
    }
}
