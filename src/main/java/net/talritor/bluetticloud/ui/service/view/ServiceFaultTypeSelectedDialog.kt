/*
 * Popup for choosing a fault reason from a list of DeviceModelFault entries. It reuses the
 * device-selection layout and shows a negative button. Unlike the device picker, tapping a row
 * only moves the single selection. The choice is reported only when the positive button is
 * pressed. positiveClick then passes the selected index to onSelected and closes through the base
 * handler. If nothing is chosen, it keeps the popup open and repeats the prompt as a toast.
 */
package net.talritor.bluetticloud.ui.service.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ServiceDeviceSelectedDialogBinding
import net.talritor.bluetticloud.ui.service.data.bean.DeviceModelFault
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup

class ServiceFaultTypeSelectedDialog(
    val activity: Activity,
    val faultList: List<DeviceModelFault>,
    val onSelected: (selectedIndex: Int) -> Unit,
) : BluettiBasePopup(
    activity,
    activity.getString(R.string.service_apply_reason_select_tips),
    showNegativeButton = true
) {

    private lateinit var binding: ServiceDeviceSelectedDialogBinding

    init {
        binding.rvContent.adapter = ServiceFaultSelectAdapter().apply {
            // Clears every flag before setting the tapped one, so at most one fault is selected at
            // a time; nothing is reported until confirmation.
            setOnItemClickListener { adapter, _, position ->
                this@apply.data.forEach {
                    it.isSelected = false
                }
                this@apply.data[position].isSelected = true
                adapter.notifyDataSetChanged()
            }
            setList(faultList)
        }
    }

    override fun dialogContentView(): View {
        binding =
            ServiceDeviceSelectedDialogBinding.inflate(LayoutInflater.from(contentView.context))
        return binding.root
    }

    override fun positiveClick() {
        // indexOf returns the first element equal to the flagged bean.
        val selectedBean = faultList.firstOrNull { it.isSelected }
        if (selectedBean != null) {
            onSelected.invoke(faultList.indexOf(selectedBean))
            super.positiveClick()
        } else {
            XToastUtils.show(
                activity,
                getString(R.string.service_apply_reason_select_tips)
            )
        }
    }


    inner class ServiceFaultSelectAdapter : BaseQuickAdapter<DeviceModelFault, BaseViewHolder>(R.layout.service_fault_type_selected_item) {

        override fun convert(holder: BaseViewHolder, item: DeviceModelFault) {
            holder.getViewOrNull<TextView>(R.id.tv_type)?.let {
                // The selection is shown only through this text view's selected state.
                it.isSelected = item.isSelected
                it.text = item.value
            }
        }
    }
}
