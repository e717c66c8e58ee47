/*
 * Shows a one-button guide popup; pressing the button saves a shared-preference flag marking the
 * guide as seen, then closes the popup.
 */
package net.talritor.bluetticloud.ui.connectv2.view

import android.content.Context
import android.view.View

import com.lxj.xpopup.core.BasePopupView

import net.talritor.bluetticloud.R
import net.talritor.lib_base.utils.putSpValue

/**
 * 设备引导弹窗，点击按钮后记录该弹窗已展示过.
 */
class DeviceGuideBatteryHeatEnableEntryPopup(context: Context) : BasePopupView(context) {

    override fun getInnerLayoutId(): Int {
        return R.layout.device_guide_battery_heat_enable_entry_view
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.btn_ok).setOnClickListener {
            // Within this class, only the button press writes this flag.
            context.putSpValue("guide_battery_heat_enable_entry_show", true)
            dismiss()
        }
    }

}
