/*
 * Binds each push notification into a message-center row and hands taps and slide-delete presses
 * back to the owner through two nullable callbacks. convert fills the text, the unread dot and a
 * relative push time, then picks the type icon from category and service. setRead marks an item
 * read and redraws only its row. addFooter inflates the footer once and refreshes the whole list
 * on every call.
 */
package net.talritor.bluetticloud.ui.push.adapter

import android.view.LayoutInflater
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ItemMessageCenterBinding
import net.talritor.bluetticloud.ui.community_v2.tools.formatPushTime
import net.talritor.bluetticloud.ui.push.data.UserNotifyModel
import net.talritor.bluetticloud.utils.CommonUtils

class MessageCenterAdapter :
    BaseQuickAdapter<UserNotifyModel, BaseDataBindingHolder<ItemMessageCenterBinding>>(
        R.layout.item_message_center
    ) {
    var onSlideDeleteListener: ((UserNotifyModel) -> Unit)? = null
    var onItemClickListener: ((UserNotifyModel, Int) -> Unit)? = null

    override fun convert(
        holder: BaseDataBindingHolder<ItemMessageCenterBinding>,
        item: UserNotifyModel
    ) {
        holder.dataBinding?.apply {
            tvMsgTitle.text = item.title
            tvMsgContent.text = item.message
            tvMsgDate.text = item.pushTime
            if (item.readStatus) ivRedDot.visibility = View.GONE else ivRedDot.visibility =
                View.VISIBLE
            tvMsgTypeName.text = item.serviceText
            // The elapsed milliseconds between now and the push time go to formatPushTime as a
            // string, with the raw time (empty if null) as the second argument.
            val dateMillis = CommonUtils.convertToTimestamp(item.pushTime)
            val msg = System.currentTimeMillis() - dateMillis
            tvMsgDate.text = context.formatPushTime(msg.toString(), item.pushTime ?: "")
            // Category 1 always shows the device icon and shows the hardware badge only for
            // service 1.
            if (item.category == 1) {
                //我的设备
                if (item.service == 1) ivHardware.visibility =
                    View.VISIBLE else ivHardware.visibility =
                    View.GONE
                ivTypeTag.setImageResource(R.mipmap.icon_msg_type_device)
            } else {
                ivHardware.visibility = View.GONE
                // For a service other than 1, 2 or 3 no image is set, so a recycled row keeps the
                // icon it showed before.
                when (item.service) {
                    1 -> ivTypeTag.setImageResource(R.mipmap.icon_msg_type_store)
                    2 -> ivTypeTag.setImageResource(R.mipmap.icon_msg_type_notice)
                    3 -> ivTypeTag.setImageResource(R.mipmap.icon_msg_type_forum)
                }
            }
            rightMenu.setOnClickListener {
                onSlideDeleteListener?.invoke(item)
            }
            holder.dataBinding?.llContent?.setOnClickListener {
                // The position is looked up when the click happens, so it still matches after
                // items above it are removed.
                onItemClickListener?.invoke(item, getItemPosition(item))
            }
        }
    }

    fun setRead(item: UserNotifyModel, pos: Int) {
        item.readStatus = true
        notifyItemChanged(pos)
    }

    private var footerView: View? = null

    fun addFooter() {
        if (footerView == null) {
            footerView =
                LayoutInflater.from(context).inflate(R.layout.layout_message_center_footer, null)
            addFooterView(footerView!!)
        }
        // This runs even when the footer already exists, so repeated calls still rebind every row.
        notifyDataSetChanged()
    }


}
