/*
 * Hosts a three-step install application whose pages live in a navigation host, and keeps a step
 * indicator and the header in step with it. Both the system back action and the header's back
 * arrow go through onBackPressed, which first pops the navigation stack and, on success, moves the
 * indicator back one step. setStep sets the indicator and switches the header title, showing the
 * right-hand after-sale list button only outside steps 2 and 3.
 */
package net.talritor.bluetticloud.ui.sop.ui.activity

import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.navigation.findNavController
import kotlin.math.max
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.databinding.ActivityServiceApplyInstallBinding
import net.talritor.bluetticloud.ui.device.view.StepData
import net.talritor.bluetticloud.ui.service.activity.AfterSaleListActivity
import net.talritor.bluetticloud.ui.sop.viewmodel.SopViewModel

class ServiceApplyInstallActivity : BaseCommonActivity<SopViewModel, ActivityServiceApplyInstallBinding>() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_service_apply_install
    }

    override fun initPageData() {
    }

    override fun initPageView() {
        // Panning keeps a focused form field visible above the keyboard instead of resizing the
        // layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val right = mViewBinding.headTopView.tvRight
        right.setOnClickListener {
            startActivity(Intent(this, AfterSaleListActivity::class.java))
        }
        mViewBinding.stepView.list = mutableListOf(
            StepData(getString(R.string.sop_user_basic_info_text), "1"),
            StepData(getString(R.string.sop_user_application_info_text), "2"),
            StepData(getString(R.string.sop_user_select_installer_text), "3")
        )
        mViewBinding.headTopView.leftView.setOnClickListener {
            // Routing the arrow through onBackPressed keeps the step indicator in step with the
            // navigation stack.
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        val controller = findNavController(mViewBinding.fragmentContainer.id)
        // navigateUp returns false at the first destination, so the activity then closes normally.
        if (!controller.navigateUp()) {
            super.onBackPressed()
        } else {
            // The floor keeps the step at least 1, so a current step of 1 stays 1 instead of
            // becoming 0.
            setStep(max(1, mViewBinding.stepView.currentStep - 1))
        }
    }

    fun setStep(step: Int) {
        mViewBinding.stepView.setStep(step)

        if (step == 2 || step == 3) {
            mViewBinding.headTopView.setTitle(getString(R.string.sop_user_apply_form_text))
            mViewBinding.headTopView.tvRight.visibility = View.GONE

        } else {
            mViewBinding.headTopView.setTitle(getString(R.string.sop_user_apply_for_install_text))
            mViewBinding.headTopView.tvRight.visibility = View.VISIBLE
        }
    }
}
