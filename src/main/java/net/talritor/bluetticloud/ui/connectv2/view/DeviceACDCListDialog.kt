/*
 * Shows a popup titled with the DC string whose RecyclerView lists six rows, each labelled "DC",
 * with every odd row marked selected. The binding is assigned in dialogContentView and then read
 * in init, so init relies on that inflation having already run.
 */
package net.talritor.bluetticloud.ui.connectv2.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceDialogAcDcSwitchListBinding
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup

class DeviceACDCListDialog(
    activity: Activity, type: Int
) : BluettiBasePopup(activity, activity.getString(
    R.string.DC
), showPositiveButton = false) {
    private lateinit var binding: DeviceDialogAcDcSwitchListBinding

    private val switchAdapter by lazy {
        object : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.device_item_ac_dc_switch) {
            override fun convert(holder: BaseViewHolder, item: Any) {
                holder.getViewOrNull<TextView>(R.id.tv_name)?.let {
                    it.text = "DC"
                    // Selection alternates by row position: rows 1, 3 and 5 are selected, while
                    // rows 0, 2 and 4 are not.
                    it.isSelected = (holder.layoutPosition % 2 == 1)
                }
            }
        }.apply {
            addChildClickViewIds(R.id.iv_switch)
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.iv_switch -> {

                    }
                }
            }
        }
    }

    override fun dialogContentView(): View {
        binding = DeviceDialogAcDcSwitchListBinding.inflate(LayoutInflater.from(contentView.context))
        return binding.root
    }

    /**
     * If binding has not been assigned before this block runs, reading the lateinit property
     * throws.
     */
    init {
        binding.rvSwitch.adapter = switchAdapter
        // convert ignores the items and uses only the row position, so the list's size alone sets
        // six rows.
        switchAdapter.setList(listOf(Any(), Any(), Any(), Any(), Any(), Any()))
    }
}
