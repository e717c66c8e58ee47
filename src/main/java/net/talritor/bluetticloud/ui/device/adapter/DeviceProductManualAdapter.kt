/*
 * Binds rows of an attachment list: each row hides its download icon, shows the file name, and
 * gets a type icon chosen by matching the file suffix against the Attachment entries. Each entry's
 * res is a theme attribute, which getThemeAttr resolves to the drawable for the current theme.
 */
package net.talritor.bluetticloud.ui.device.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.device.data.AttachmentBean
import net.talritor.bluetticloud.ui.device.tools.Attachment
import net.talritor.lib_base.utils.getThemeAttr

/**
 * @Desc 附件列表适配器
 */
class DeviceProductManualAdapter : BaseQuickAdapter<AttachmentBean, BaseViewHolder>(
    R.layout.shop_goods_attachment_item
) {
    override fun convert(holder: BaseViewHolder, item: AttachmentBean) {
        // The download icon is hidden on every row of this list.
        holder.getView<View>(R.id.iv_download).isVisible = false
        holder.getView<TextView>(R.id.tv_name).text = item.fileName
        holder.getView<ImageView>(R.id.iv_attachment_type).setImageResource(
            getThemeAttr(
                context, when (item.suffix) {
                    // The suffix is compared against each entry in order and the first match wins;
                    // an unmatched suffix falls to the generic FILE icon.
                    Attachment.PNG.suffix -> Attachment.PNG.res //图片类型
                    Attachment.JPG.suffix -> Attachment.JPG.res
                    Attachment.JPEG.suffix -> Attachment.JPEG.res
                    Attachment.BMP.suffix -> Attachment.BMP.res
                    // The VIDEO and AUDIO suffixes share one branch, so item.type decides which
                    // icon is used; any type other than "audio" gets the video icon.
                    Attachment.VIDEO.suffix, Attachment.AUDIO.suffix -> {
                        when (item.type) { //音视频文件类型
                            "video" -> Attachment.VIDEO.res
                            "audio" -> Attachment.AUDIO.res
                            else -> Attachment.VIDEO.res
                        }
                    }
                    Attachment.URL.suffix -> Attachment.URL.res
                    Attachment.PDF.suffix -> Attachment.PDF.res  //文档类型
                    Attachment.DOC.suffix -> Attachment.DOC.res
                    Attachment.DOCX.suffix -> Attachment.DOCX.res
                    Attachment.XLS.suffix -> Attachment.XLS.res
                    Attachment.XLSX.suffix -> Attachment.XLSX.res
                    Attachment.PPT.suffix -> Attachment.PPT.res
                    Attachment.PPTX.suffix -> Attachment.PPTX.res
                    else -> Attachment.FILE.res
                }
            ).resourceId
        )
    }
}
