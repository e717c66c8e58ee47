/*
 * Lists manual attachments grouped by category, with one row per list of AttachmentBean. The first
 * element's name and show flag drive the header and whether the nested list is visible. Taps on
 * the name or the arrow pass the row's position to the fold callback. Each bind builds a fresh
 * DeviceProductManualAdapter for the nested list. Tapping an entry opens small PDFs in PdfActivity
 * and anything else through an external VIEW intent.
 */
package net.talritor.bluetticloud.ui.device.adapter

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.device.activity.PdfActivity
import net.talritor.bluetticloud.ui.device.data.AttachmentBean
import net.talritor.bluetticloud.ui.device.tools.Attachment
import net.talritor.lib_base.utils.getThemeAttr

class ManualCategoryAdapter(val fileUrl: String, val fold: (Int) -> Unit) : BaseQuickAdapter<List<AttachmentBean>, BaseViewHolder>(R.layout.device_rv_item_manual_category, null) {
    override fun convert(holder: BaseViewHolder, item: List<AttachmentBean>) {
        holder.getViewOrNull<TextView>(R.id.tv_category_name)?.let { tv_category_name ->
            tv_category_name.text = item[0].name
            tv_category_name.setOnClickListener {
                fold(getItemPosition(item))
            }
        }

        holder.getViewOrNull<ImageView>(R.id.iv_fold)?.let { iv_fold ->
            iv_fold.setImageResource(getThemeAttr(iv_fold.context, if (item[0].show) R.attr.common_ic_arrow_fold_gray else R.attr.common_ic_arrow_unfold_gray).resourceId)
            iv_fold.setOnClickListener {
                fold(getItemPosition(item))
            }
        }

        holder.getViewOrNull<RecyclerView>(R.id.rv_device_model)?.let { rv_device_model ->
            rv_device_model.visibility = if (!item[0].show) View.GONE else View.VISIBLE
            val adapter = DeviceProductManualAdapter()
            adapter.setList(item)
            adapter.setOnItemClickListener { _, _, position ->
                val attachmentBean = adapter.data[position]
                // A limit of 30 * 1024 * 1024 means PDFs up to 31,457,280 bytes open in-app.
                // Larger PDFs go to the else branch.
                if (attachmentBean.suffix == Attachment.PDF.suffix && attachmentBean.fileSize <= 30 * 1024 * 1024) {
                    PdfActivity.start(rv_device_model.context, fileId = attachmentBean.fileId)
                } else {
                    val openUrl = if (attachmentBean.suffix == Attachment.URL.suffix) {
                        if (attachmentBean.fileId.startsWith("http://") || attachmentBean.fileId.startsWith("https://")) attachmentBean.fileId else "https://${attachmentBean.fileId}"
                    } else {
                        // fileUrl is a format pattern that gets the fileId as its argument.
                        String.format(fileUrl, attachmentBean.fileId)
                    }

                    rv_device_model.context.startActivity(
                        Intent("android.intent.action.VIEW", Uri.parse(openUrl))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            }
            rv_device_model.adapter = adapter
        }

    }
}
