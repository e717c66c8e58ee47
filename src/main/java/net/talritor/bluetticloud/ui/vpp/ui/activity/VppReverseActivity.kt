/*
 * Lets the user pick an integer on a range slider and hands it back to the calling activity as a
 * result after confirming in a dialog. The slider callback keeps the latest value in progress. The
 * confirm dialog's positive button puts it under "progress", sets RESULT_OK and finishes. The off
 * button simply goes back.
 */
package net.talritor.bluetticloud.ui.vpp.ui.activity

import android.content.Intent
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.databinding.ActivityReversePercentageBinding
import net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout
import net.talritor.bluetticloud.ui.vpp.viewmodel.VppViewModel
import net.talritor.bluetticloud.widget.CommonAlertDialog
import net.talritor.lib_base.utils.CommonUtils

class VppReverseActivity : BaseCommonActivity<VppViewModel, ActivityReversePercentageBinding>() {

    /**
     * This stays 0 until the slider reports a value, so confirming without moving the slider
     * returns 0.
     */
    private var progress: Int = 0
    override fun getLayoutResId(): Int {
        return R.layout.activity_reverse_percentage
    }

    override fun initPageData() {

    }

    override fun initPageView() {

        mViewBinding.srvLayout.callBack = (object :
            DeviceSettingRangeValueLayout.OnCallBackListener {
            override fun valueUpdate(value: Int) {
                progress = value
            }

            override fun showInputView(value: Int) {

            }
        })
        mViewBinding.bottomContainer.tvOff.setOnClickListener {
            // Leaving here sets no result, so the caller gets Android's default RESULT_CANCELED.
            onBackPressed()
        }
        mViewBinding.bottomContainer.tvOn.setOnClickListener {
            CommonAlertDialog.Builder(this)
                .setTitle("改变保有量")
                .setMessage("确认改变该电站的保有量吗？")
                .setPositiveButton { dialog, which ->
                    if (CommonUtils.isFastClicked()) {
                        // Taps that isFastClicked flags return early and leave the dialog open, so
                        // the result is only set on an accepted tap.
                        return@setPositiveButton
                    }
                    dialog.dismiss()
                    val intent = Intent()
                    intent.putExtra("progress", progress)
                    // The caller reads the chosen value from the result intent under the key
                    // "progress".
                    setResult(RESULT_OK, intent)
                    finish()
                }
                .setNegativeButton { dialog, which ->
                    dialog.dismiss()
                }
                .create().show()


        }

    }

}
