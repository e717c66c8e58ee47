/*
 * Popup that lists service devices so the user can pick one, with no negative button. The
 * selection is stored in each bean's isSelected flag, and the adapter shows that flag as the row's
 * check state. Tapping a row marks it, reports its index through onSelected and closes the popup
 * at once. positiveClick reports a row that is already marked in the same way.
 */
package net.talritor.bluetticloud.ui.service.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ServiceDeviceSelectedDialogBinding
import net.talritor.bluetticloud.ui.service.data.bean.ServiceDeviceBean
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup

class ServiceDeviceSelectedDialog(
    val activity: Activity,
    val deviceList: List<ServiceDeviceBean>,
    val onSelected: (selectedIndex: Int) -> Unit,
) : BluettiBasePopup(
    activity,
    activity.getString(R.string.service_select_device),
    showNegativeButton = false
) {

    private lateinit var binding: ServiceDeviceSelectedDialogBinding

    init {
        binding.rvContent.adapter = ServiceDeviceSelectAdapter().apply {
            // Example with three devices and a tap on the second: all flags are cleared, data[1]
            // is flagged, the list is redrawn, onSelected(1) runs and the popup is dismissed.
            setOnItemClickListener { adapter, _, position ->
                this@apply.data.forEach {
                    it.isSelected = false
                }
                this@apply.data[position].isSelected = true
                adapter.notifyDataSetChanged()
                onSelected.invoke(position)
                dismiss()
            }
            setList(deviceList)
        }
    }

    override fun dialogContentView(): View {
        binding = ServiceDeviceSelectedDialogBinding.inflate(LayoutInflater.from(contentView.context))
        return binding.root
    }

    override fun positiveClick() {
        // Reads the flags from deviceList itself; the adapter was given that list's beans, so
        // flags set by taps are visible here. indexOf returns the first element equal to the
        // match. If nothing is flagged, the popup stays open with no message.
        val selectedBean = deviceList.firstOrNull { it.isSelected }
        if (selectedBean != null) {
            onSelected.invoke(deviceList.indexOf(selectedBean))
            super.positiveClick()
        }
    }


    inner class ServiceDeviceSelectAdapter :
        BaseQuickAdapter<ServiceDeviceBean, BaseViewHolder>(R.layout.service_device_selected_item) {

        override fun convert(holder: BaseViewHolder, item: ServiceDeviceBean) {
            // getViewOrNull lets the row layout leave out any of these three views without a
            // crash.
            holder.getViewOrNull<ImageView>(R.id.iv_check)?.let {
                it.isSelected = item.isSelected
            }
            holder.getViewOrNull<TextView>(R.id.tv_device_name)?.let {
                it.text = item.deviceName
            }
            holder.getViewOrNull<TextView>(R.id.tv_device_sn)?.let {
                it.text = item.deviceSn
            }
        }
    }
}
