/*
 * Shows the VPP plan adjustment request page. Here the agreement text works as a checkbox that
 * flips on each tap, and the submit button checks it. Clicks from both views go to onClick, which
 * matches them by layout id.
 */
package net.talritor.bluetticloud.ui.vpp.ui.activity

import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.databinding.ActivityVppPlantApplyBinding
import net.talritor.bluetticloud.ui.vpp.viewmodel.VppViewModel
import net.talritor.bluetticloud.utils.XToastUtils

//VPP计划调整申请页
class VppPlantApplyActivity : BaseCommonActivity<VppViewModel, ActivityVppPlantApplyBinding>(),
    View.OnClickListener {

    override fun initPageView() {
        mViewBinding.run {
            tvAgreement.setOnClickListener(this@VppPlantApplyActivity)
            btnSubmit.setOnClickListener(this@VppPlantApplyActivity)
        }
    }

    override fun initPageData() {

    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_vpp_plant_apply
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_agreement -> {
                mViewBinding.tvAgreement.isChecked = !mViewBinding.tvAgreement.isChecked
            }
            R.id.btn_submit -> {
                // When the agreement is unchecked, submit shows a toast asking the user to tick
                // it; the checked case has no branch here.
                if (!mViewBinding.tvAgreement.isChecked) {
                    XToastUtils.show(this, "请勾选协议")
                }
            }
        }
    }
}
