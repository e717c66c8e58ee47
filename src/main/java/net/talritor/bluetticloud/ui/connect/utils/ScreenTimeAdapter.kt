/*
 * Binds each SelectTextBean into a list row: the label shows showName, and both text views follow
 * the bean's isSelected flag.
 */
package net.talritor.bluetticloud.ui.connect.utils

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean

class ScreenTimeAdapter (layoutResId:Int,data:MutableList<SelectTextBean>)
    :BaseQuickAdapter<SelectTextBean, BaseViewHolder>(layoutResId,data){
    override fun convert(holder: BaseViewHolder, item: SelectTextBean) {
        holder.getView<TextView>(R.id.tv_value).text=item.showName
        holder.getView<TextView>(R.id.tv_value).isSelected=item.isSelected
        holder.getView<TextView>(R.id.tv_selected).isSelected=item.isSelected
        // Unselected rows use INVISIBLE rather than GONE, so the marker keeps its space and the
        // row does not shift when selection changes.
        holder.getView<TextView>(R.id.tv_selected).visibility=if(item.isSelected) View.VISIBLE else View.INVISIBLE
    }
}
