/*
 * Binds each AttachmentBean into a row that shows its file name and a type icon, with the download
 * icon hidden. The icon is found by matching the item's suffix against the Attachment entries. The
 * matching entry's res is then resolved through getThemeAttr, and the resourceId this yields is
 * set on the icon.
 */
package net.talritor.bluetticloud.ui.device.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.device.data.AttachmentBean
import net.talritor.bluetticloud.ui.device.tools.Attachment
import net.talritor.lib_base.utils.getThemeAttr

class ManualAdapter : BaseQuickAdapter<AttachmentBean, BaseViewHolder>(R.layout.shop_goods_attachment_item) {

    override fun convert(holder: BaseViewHolder, item: AttachmentBean) {
        // It is set on every bind, so a recycled row never shows the download icon.
        holder.getView<ImageView>(R.id.iv_download).visibility = View.GONE
        holder.getView<TextView>(R.id.tv_name).text = item.fileName
        val iv = holder.getView<ImageView>(R.id.iv_attachment_type)
        // Matching uses exact string equality in the order listed, and an unlisted or null suffix
        // falls through to the FILE icon.
        val resId = when (item.suffix) {
            Attachment.PNG.suffix -> Attachment.PNG.res
            Attachment.JPG.suffix -> Attachment.JPG.res
            Attachment.JPEG.suffix -> Attachment.JPEG.res
            Attachment.BMP.suffix -> Attachment.BMP.res
            // The video and audio suffixes share one branch, so the type field decides. The value
            // "audio" gives the audio icon, while "video" or any other type gives the video icon.
            Attachment.VIDEO.suffix, Attachment.AUDIO.suffix -> when(item.type) {
                "video" -> Attachment.VIDEO.res
                "audio" -> Attachment.AUDIO.res
                else -> Attachment.VIDEO.res
            }
            Attachment.URL.suffix -> Attachment.URL.res
            Attachment.PDF.suffix -> Attachment.PDF.res
            Attachment.DOC.suffix -> Attachment.DOC.res
            Attachment.DOCX.suffix -> Attachment.DOCX.res
            Attachment.XLS.suffix -> Attachment.XLS.res
            Attachment.XLSX.suffix -> Attachment.XLSX.res
            Attachment.PPT.suffix -> Attachment.PPT.res
            Attachment.PPTX.suffix -> Attachment.PPTX.res
            else -> Attachment.FILE.res
        }
        val ta = context.getThemeAttr(resId)
        iv.setImageResource(ta.resourceId)
    }
}
