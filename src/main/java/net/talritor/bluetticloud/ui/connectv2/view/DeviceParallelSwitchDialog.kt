/*
 * Popup listing the inverters of a parallel setup so the user can switch to another one. The
 * dialog and its adapter share the single devices list. updateList refills that list and marks the
 * entry at selectedIndex, while a row tap or the positive button picks a new index, reports it
 * through onSelected and closes. Every close path goes through the overridden dismiss, which also
 * fires onDismiss.
 */
package net.talritor.bluetticloud.ui.connectv2.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.PopupBottomTextSelectBinding
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseInfo
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup

class DeviceParallelSwitchDialog(
    val activity: Activity,
    val onDismiss: () -> Unit,
    val onSelected: (index: Int) -> Unit
) : BluettiBasePopup(
    activity,
    activity.getString(R.string.device_change_device),
    showNegativeButton = true
) {

    private lateinit var binding: PopupBottomTextSelectBinding
    private val devices = mutableListOf<InvBaseInfo>()

    /**
     * Index of the device currently in use; it starts at 0 and changes only when a different row
     * is chosen.
     */
    var selectedIndex: Int = 0

    init {
        binding.rvOptions.adapter = ParallelListAdapter(devices).apply {
            setOnItemClickListener { _, _, position ->
                devices.forEach {
                    it.isSelected = false
                }
                // All flags were just cleared, so toggling makes the tapped row the only selected
                // one.
                devices[position].run {
                    this.isSelected = !this.isSelected
                }
                notifyDataSetChanged()
                // Tapping the row already in use just closes the dialog without calling
                // onSelected.
                if (position == selectedIndex) {
                    dismiss()
                    return@setOnItemClickListener
                }
                if (selectedIndex != -1) {
                    selectedIndex = position
                    onSelected.invoke(position)
                    dismiss()
                }
            }
            setNewInstance(devices)
        }
    }

    override fun dialogContentView(): View {
        binding = PopupBottomTextSelectBinding.inflate(LayoutInflater.from(contentView.context))
        return binding.root
    }

    fun updateList(invDevices: List<InvBaseInfo>) {
        devices.clear()
        devices.addAll(invDevices)
        devices.forEach {
            it.isSelected = false
        }
        // An out-of-range selectedIndex leaves every row unselected.
        devices.getOrNull(selectedIndex)?.run {
            isSelected = true
        }
        binding.rvOptions.adapter?.notifyDataSetChanged()
    }

    override fun positiveClick() {
        var selIndex = -1
        // Takes the first selected row. A result of -1 means no row is selected, and then nothing
        // happens and the dialog stays open.
        run loop@{
            devices.forEachIndexed { index, invBaseInfo ->
                if (invBaseInfo.isSelected) {
                    selIndex = index
                    return@loop
                }
            }
        }
        if (selIndex == selectedIndex) {
            dismiss()
            return
        }
        if (selIndex != -1) {
            selectedIndex = selIndex
            onSelected.invoke(selectedIndex)
            dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
        // This runs after the base dismiss, so when a new row is chosen onDismiss follows
        // onSelected.
        onDismiss.invoke()
    }

    class ParallelListAdapter(val devices: MutableList<InvBaseInfo>) :
        BaseQuickAdapter<InvBaseInfo, BaseViewHolder>(R.layout.popup_bottom_text_select_item, devices) {
        override fun convert(holder: BaseViewHolder, item: InvBaseInfo) {
            holder.getViewOrNull<AppCompatTextView>(R.id.tv_option_name)?.let { tv ->
                tv.text = item.invType + item.invSN
                tv.isSelected = item.isSelected
            }
        }
    }
}
