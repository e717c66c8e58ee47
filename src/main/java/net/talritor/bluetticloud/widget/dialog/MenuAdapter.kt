/*
 * Binds each MenuOptions entry to a layout_menu_item row, showing its name with its icon as the
 * left compound drawable.
 */
package net.talritor.bluetticloud.widget.dialog

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.lib_base.utils.setCompoundDrawablesLeft

class MenuAdapter(
    menuList: MutableList<MenuOptions>
) : BaseQuickAdapter<MenuOptions, BaseViewHolder>(
    R.layout.layout_menu_item,
    menuList
) {
    override fun convert(holder: BaseViewHolder, item: MenuOptions) {
        // If the row has no view with id name, this row is not bound.
        holder.getViewOrNull<TextView>(R.id.name)?.apply {
            text = item.name
            setCompoundDrawablesLeft(item.icon)
        }
    }
}
