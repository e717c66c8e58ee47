/*
 * Shows an XPopup positioned guide popup for the battery pack entry; pressing OK stores true under
 * "guide_pack_entry_show" in shared preferences and then dismisses it.
 */
package net.talritor.bluetticloud.ui.connect.view

import android.content.Context
import android.view.View

import com.lxj.xpopup.core.PositionPopupView

import net.talritor.bluetticloud.R
import net.talritor.lib_base.utils.putSpValue

class DeviceGuideBatteryPackEntryPopup(context: Context) : PositionPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.device_guide_battery_pack_entry_view
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.btn_ok).setOnClickListener {
            context.putSpValue("guide_pack_entry_show", true)
            dismiss()
        }
    }
}
