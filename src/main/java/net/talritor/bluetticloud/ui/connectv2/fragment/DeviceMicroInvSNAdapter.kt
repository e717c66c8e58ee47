/*
 * Fills each row of a list of bound devices from a DeviceBindInfoBean, showing its image URL, its
 * serial number and a bond indicator. Missing views are skipped.
 */
package net.talritor.bluetticloud.ui.connectv2.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceBindInfoBean

class DeviceMicroInvSNAdapter: BaseQuickAdapter<DeviceBindInfoBean, BaseViewHolder>(R.layout.device_micro_inv_sn_item) {
    override fun convert(holder: BaseViewHolder, item: DeviceBindInfoBean) {
        holder.getViewOrNull<ImageView>(R.id.iv_device)?.bluettiLoadUrl(item.url)
        holder.getViewOrNull<TextView>(R.id.tv_device_name)?.text = item.sn
        // The bond icon is hidden only when the item is bound to neither a device nor a scene.
        holder.getViewOrNull<ImageView>(R.id.iv_is_bond)?.visibility = if(!item.isBindDevice && !item.isBindScene) View.GONE else View.VISIBLE
    }

}
