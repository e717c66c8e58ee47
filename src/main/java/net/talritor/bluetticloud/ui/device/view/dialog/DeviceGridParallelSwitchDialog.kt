/*
 * Shows a selectable list of devices in a base popup and hands the confirmed choice back to the
 * caller. The constructor clears every device's isSelected flag and marks the one at the starting
 * index. It then builds a list adapter over the same devices list, so taps in the list change the
 * caller's own beans. positiveClick finds the single marked bean and compares its index with the
 * last confirmed index to decide what to report. Each row shows the device name, an alarm icon
 * that opens the fault screen, and a battery level whose colour and bar style follow the same
 * three bands.
 */
package net.talritor.bluetticloud.ui.device.view.dialog

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceDialogParallelSwitchBinding
import net.talritor.bluetticloud.ui.connect.activity.DeviceFaultActivity
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup
import net.talritor.lib_base.utils.getThemeAttr

/**
 * Marks the device at currIndex as the current one and reports the choice through onCompleteCall: null
 * when the marked device is unchanged, otherwise the newly marked device.
 */
class DeviceGridParallelSwitchDialog(val activity: Activity,
                                     val devices: MutableList<DeviceBean>, currIndex: Int = 0,
                                     val onCompleteCall: (deviceBean: DeviceBean?) -> Unit) :
    BluettiBasePopup(activity, activity.getString(R.string.device_change_device)) {
    private lateinit var binding: DeviceDialogParallelSwitchBinding
    /**
     * Index of the last confirmed device; it starts at currIndex and changes only in
     * positiveClick.
     */
    var selectedIndex = currIndex
    init {
        devices.forEach {
            it.isSelected = false
        }
        // getOrNull leaves nothing marked when currIndex is out of range, for example 5 with three
        // devices.
        devices.getOrNull(selectedIndex)?.also {
            it.isSelected = true
        }
        // binding is lateinit and assigned in dialogContentView, so that method must already have
        // run by this point or this access throws.
        binding.rvParallelList.apply {
            val parallelListAdapter = ParallelListAdapter(devices)
            parallelListAdapter.setOnItemClickListener { adapter, view, position ->
                devices.forEach {
                    it.isSelected = false
                }
                devices[position].let {
                    it.isSelected = !it.isSelected
                }
                // The whole list is redrawn because the previously marked row may be anywhere in
                // it.
                parallelListAdapter.notifyDataSetChanged()
            }
            // Only views registered here reach the child click listener below.
            parallelListAdapter.addChildClickViewIds(R.id.iv_alarm)
            parallelListAdapter.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.iv_alarm) {
                    val intent = Intent(activity, DeviceFaultActivity::class.java)
                    intent.putExtra("curr_err_type", 6).let {
                        activity.startActivity(it)
                    }
                }
            }
            // The adapter gets the same list instance it was built with, so the flags set in the
            // listeners are the ones convert reads.
            parallelListAdapter.setNewInstance(devices)
            adapter = parallelListAdapter
        }
    }

    override fun dialogContentView(): View {
        binding = DeviceDialogParallelSwitchBinding.inflate(LayoutInflater.from(contentView.context))
        return binding.root
    }

    override fun positiveClick() {
        // Example: opened with currIndex 0, the user taps row 2, so indexOfFirst gives 2,
        // selectedIndex becomes 2 and devices[2] is sent. Tapping row 0 instead gives 0, so null
        // is sent. If nothing is marked the result is -1, no branch runs and the dialog stays
        // open.
        devices.indexOfFirst {
            it.isSelected
        }.also {
            if (it == selectedIndex) {
                onCompleteCall.invoke(null)
                dismiss()
            } else if (it != -1) {
                selectedIndex = it
                onCompleteCall.invoke(devices[selectedIndex])
                dismiss()
            }
        }
    }

    class ParallelListAdapter(devices: MutableList<DeviceBean>) :
        BaseQuickAdapter<DeviceBean, BaseViewHolder>(R.layout.device_parallel_switch_item, devices) {
        override fun convert(holder: BaseViewHolder, item: DeviceBean) {
            //bind data
            val ivSelect = holder.getViewOrNull<AppCompatImageView>(R.id.iv_select)
            ivSelect?.isSelected = item.isSelected

            val tvDeviceName = holder.getViewOrNull<AppCompatTextView>(R.id.tv_device_name)
            tvDeviceName?.text = item.name

            val tvAlarm = holder.getViewOrNull<AppCompatImageView>(R.id.iv_alarm)
            tvAlarm?.visibility = if (item.parallelAlarm) View.VISIBLE else View.GONE

            //soc
            item.batSOC.also { soc ->
                val tvSoc = holder.getViewOrNull<AppCompatTextView>(R.id.tv_soc)
                tvSoc?.apply {
                    text = "$soc%"
                    //设置soc text color
                    setTextColor(
                        this@ParallelListAdapter.context.getThemeAttr(
                            when (soc) {
                                in 0..20 -> {
                                    R.attr.app_color_error
                                }
                                in 20..80 -> {
                                    R.attr.app_color_warn
                                }
                                else -> R.attr.app_color_success
                            }
                        ).data
                    )
                }

                val pbSoc = holder.getViewOrNull<ProgressBar>(R.id.pb_soc)
                pbSoc?.apply {
                    progress = soc
                    //progress drawable
                    progressDrawable = AppCompatResources.getDrawable(this@ParallelListAdapter.context, when (soc) {
                        in 0..20 -> {
                            R.drawable.device_progressbar_soc_low_item
                        }
                        in 20..80 -> {
                            R.drawable.device_progressbar_soc_warn_item
                        }
                        else -> R.drawable.device_progressbar_soc_high_item
                    })
                }

            }
        }

    }
}
