/*
 * Binds each serial-number string to a KeyValueVerticalView row with a fixed title. Tapping the
 * row's right icon copies the string to the clipboard and shows a toast on the given activity.
 */
package net.talritor.bluetticloud.ui.device.adapter

import android.app.Activity
import android.content.ClipData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.KeyValueVerticalView
import net.talritor.lib_base.utils.getClipboardManager

class DeviceSnAdapter(val activity: Activity, deviceSnList: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.device_sn_item, deviceSnList) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getViewOrNull<KeyValueVerticalView>(R.id.kvv_sn)?.let { kvv_sn ->
            kvv_sn.title = context.getString(R.string.device_sn)
            kvv_sn.value = item
            kvv_sn.iconRight.setOnClickListener {
                // The clip label carries the row position, so row 2 gives "sn_2". If no clipboard
                // manager is returned, the copy is skipped but the toast still shows.
                getClipboardManager(context)?.setPrimaryClip(ClipData.newPlainText("sn_${holder.layoutPosition}", item))
                XToastUtils.show(activity, context.getString(R.string.partner_copy_success))
            }
        }
    }
}
