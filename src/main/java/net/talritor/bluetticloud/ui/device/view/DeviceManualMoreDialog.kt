/*
 * Shows a list of strings as a drop-down popup and reports which one is tapped. The constructor
 * binds the content, sizes the window and fills a BaseQuickAdapter. A tap calls itemClick and then
 * dismisses. Every dismissal, whether by tap or by touching outside, then runs cancel.
 */
package net.talritor.bluetticloud.ui.device.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceManualMoreDialogBinding
import net.talritor.lib_common_ui.utils.dp2px
import net.talritor.lib_common_ui.utils.getScreenWidth

/**
 * 设备 说明书 更多dialog
 */
class DeviceManualMoreDialog(
    val activity: Activity,
    itemList: List<String>,
    val itemClick: ((position: Int, item: String) -> Unit),
    val cancel: () -> Unit
) : PopupWindow() {

    var binding: DeviceManualMoreDialogBinding

    init {
        binding = DeviceManualMoreDialogBinding.inflate(LayoutInflater.from(activity))
        val contentView = View.inflate(activity, R.layout.device_manual_more_dialog, null)
        setContentView(contentView)
        // Rebinds to the view actually set as content, so rvItem is the list on screen.
        binding = DeviceManualMoreDialogBinding.bind(contentView)
        // Half the screen width less 20dp.
        width = activity.getScreenWidth() / 2 - activity.dp2px(20f)
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        isFocusable = true
        // Together these let a tap outside close the popup, which fires the dismiss listener
        // below.
        isOutsideTouchable = true
        setOnDismissListener {
            cancel.invoke()
        }
        loadData(itemList)
    }

    private fun loadData(itemList: List<String>) {
        binding.rvItem.adapter = object :
            BaseQuickAdapter<String, BaseViewHolder>(R.layout.device_rv_item_manual_more) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.getView<TextView>(R.id.tv_item).run {
                    text = item
                    setOnClickListener {
                        // The position is looked up from the string in the adapter data, not taken
                        // from the holder.
                        itemClick.invoke(getItemPosition(item), item)
                        dismiss()
                    }
                }
            }
        }.apply {
            this.addData(itemList)
        }
    }

    fun showAtView(view: View) {
        showAsDropDown(view, 0, 0)
    }
}
