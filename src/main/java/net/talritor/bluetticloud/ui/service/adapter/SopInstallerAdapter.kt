/*
 * Lists installation applications as cards showing the order number, the model image loaded
 * through GlideEngine, the model name and the apply time. A status code sets the text and color of
 * the status label. Row taps are passed to the optional onItemClickListener together with that
 * row's InstallApplyModel.
 */
package net.talritor.bluetticloud.ui.service.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.AfterSalesItemSopInstallerBinding
import net.talritor.bluetticloud.helper.engine.GlideEngine
import net.talritor.bluetticloud.ui.sop.data.InstallApplyModel

class SopInstallerAdapter: BaseQuickAdapter<InstallApplyModel, BaseDataBindingHolder<AfterSalesItemSopInstallerBinding>>(R.layout.after_sales_item_sop_installer) {

    /**
     * The host sets this. When it is null, row taps do nothing. The listener reads it at tap time,
     * so it can be set or replaced after rows are bound.
     */
    var onItemClickListener:((InstallApplyModel)->Unit)? = null

    override fun convert(
        holder: BaseDataBindingHolder<AfterSalesItemSopInstallerBinding>, item: InstallApplyModel,
    ){
        holder.dataBinding?.apply {
            // The number gets a "NO." prefix, so orderNo 1024 shows as "NO.1024".
            tvOrderNo.text = "NO." + item.orderNo
            GlideEngine.createGlideEngine().loadImage(context, item.url, ivModelImage)
            tvModelName.text = item.model
            tvApplyTime.text = item.creTime
            // Status codes map to a label and a color: 1 applying #FF9F0A, 2 pending #2F81FF, 4
            // partner status 1 #FFD60A, 6 done #32D74B, 7 canceled #8E8E93. Other values clear
            // the label.
            when(item.status){
                1->{
                    tvStatus.text = context.getString(R.string.sop_user_applying_text)
                    tvStatus.setTextColor(Color.parseColor("#FF9F0A"))
                }
                2->{
                    tvStatus.text = context.getString(R.string.sop_user_pending_text)
                    tvStatus.setTextColor(Color.parseColor("#2F81FF"))
                }
                4->{
                    tvStatus.text = context.getString(R.string.partner_apply_status_1)
                    tvStatus.setTextColor(Color.parseColor("#FFD60A"))
                }
                6->{
                    tvStatus.text = context.getString(R.string.sop_installer_done_text)
                    tvStatus.setTextColor(Color.parseColor("#32D74B"))
                }
                7->{
                    tvStatus.text = context.getString(R.string.partner_order_status_canceled)
                    tvStatus.setTextColor(Color.parseColor("#8E8E93"))
                }
                else->{
                    // Clearing the text stops a recycled row from showing an earlier item's label.
                    tvStatus.text = ""
                }
            }
        }

        // Each bind sets a fresh listener that captures this item, so a recycled row reports the
        // item it currently shows.
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(item)
        }

    }

}
