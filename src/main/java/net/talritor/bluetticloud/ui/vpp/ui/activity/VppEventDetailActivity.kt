/*
 * Shows one event's detail with a participation switch and a range-value control. Changing either
 * control opens a confirmation dialog through showTipDialog, and the range callback first stores
 * the chosen value in progress. Both dialog buttons only dismiss the dialog.
 */
package net.talritor.bluetticloud.ui.vpp.ui.activity

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.databinding.ActivityVppEventDetailBinding
import net.talritor.bluetticloud.ui.vpp.viewmodel.VppViewModel
import net.talritor.bluetticloud.widget.CommonAlertDialog
import net.talritor.bluetticloud.widget.TextViewSwitch
import net.talritor.lib_base.utils.CommonUtils

class VppEventDetailActivity : BaseCommonActivity<VppViewModel, ActivityVppEventDetailBinding>() {
    override fun initPageView() {
        with(mViewBinding) {
            srvLayout.title = "Reverse"
            // The switch state is set before the listener below is assigned, so this initial value
            // cannot reach that listener.
            tsParticipating.switchStatus = 1
            tsParticipating.onCheckedChangeListener = object : TextViewSwitch.OnCheckedChangeListener {
                override fun onCheckedChanged(checked: Int) {
                    // Every toggle shows the same notice in either direction, and the checked
                    // value is not examined.
                    showTipDialog("Notice", "Not participating in this event or increase your reserve will reduce your earnings.", PARTICIPANT)
                }
            }

            srvLayout.callBack = (object :
                net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout.OnCallBackListener {
                override fun showInputView(value: Int) {
                }

                override fun valueUpdate(value: Int) {
                    // The new value is kept in progress before the dialog appears, so it stays
                    // stored whichever button the user presses.
                    progress = value
                    showTipDialog("改变保有量", "确认改变该电站的保有量吗？", REVERSE);
                }

            })
        }
    }

    override fun initPageData() {
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_vpp_event_detail
    }


    /**
     * Builds and shows a two-button alert. The action argument defaults to 0 when a caller omits
     * it.
     */
    fun showTipDialog(title: String, message: String, action: Int = 0) {
        CommonAlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton { dialog, which ->
                if (CommonUtils.isFastClicked()) {
                    return@setPositiveButton
                }
                dialog.dismiss()

            }.setNegativeButton { dialog, which ->
                dialog.dismiss()
            }.create().show()
    }

    companion object {
        const val PARTICIPANT = 0x1
        const val REVERSE = 0x2
    }

    private var progress : Int = 0
}
