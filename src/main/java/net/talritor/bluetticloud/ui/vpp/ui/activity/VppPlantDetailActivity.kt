/*
 * Loads one program's detail for a site, shows its yearly earnings and description, and lets the
 * user enroll once the agreement box is ticked. initPageData reads siteId, programId and status
 * from the intent and requests the detail, while initPageView wires the clicks and the two
 * LiveData observers. The detail that arrives is kept in program, so the enroll click can build
 * its request from it; until a success arrives, enrolling sends nothing. A successful apply order
 * opens VppPlantStatusActivity, and the status extra picks which bottom bar is shown.
 */
package net.talritor.bluetticloud.ui.vpp.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.databinding.ActivityVppPlantDetailBinding
import net.talritor.bluetticloud.ui.vpp.data.ProgramDetailModel
import net.talritor.bluetticloud.ui.vpp.data.VppApplyOrderParam
import net.talritor.bluetticloud.ui.vpp.viewmodel.VppViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult

class VppPlantDetailActivity : BaseCommonActivity<VppViewModel, ActivityVppPlantDetailBinding>() {
    companion object {
        /**
         * STATUS is the intent key, and JOINED and NOT_JOIN are the values it carries.
         */
        const val STATUS = "status"
        const val JOINED = "JOINED"
        const val NOT_JOIN = "NOT_JOIN"
        /** status is JOINED or NOT_JOIN, and decides which bottom bar the page shows. */
        fun start(context: Context, siteId: String, programId: String, status: String) {
            // Both ids travel as string extras under "siteId" and "programId", the same keys
            // initPageData reads back.
            val intent = Intent(context, VppPlantDetailActivity::class.java)
            intent.putExtra("siteId", siteId)
            intent.putExtra("programId", programId)
            intent.putExtra(STATUS, status)
            context.startActivity(intent)
        }
    }

    /**
     * Any value other than NOT_JOIN, not only JOINED, shows the joined bar.
     */
    private var status: String = NOT_JOIN
    private var siteId: String? = null
    /**
     * This stays null until programDetailLiveData delivers a success, and a success with null data
     * sets it back to null.
     */
    private var program: ProgramDetailModel? = null
    override fun getLayoutResId(): Int {
        return R.layout.activity_vpp_plant_detail
    }

    override fun initPageData() {
        val siteId = intent.getStringExtra("siteId")
        this.siteId = siteId
        val programId = intent.getStringExtra("programId")
        // A missing extra falls back to NOT_JOIN, so the enroll bar is shown.
        status = intent.getStringExtra(STATUS) ?: NOT_JOIN
        // If either id is missing, no request is made and the earnings and description stay empty.
        if (siteId != null && programId != null) {
            mViewModel.getSiteProgramDetail(siteId, programId)
        }
    }

    override fun initPageView() {
        mViewBinding.tvAgreement.setOnClickListener {
            // The checked state is flipped by hand on each tap, and the enroll click reads it
            // back.
            mViewBinding.tvAgreement.isChecked = !mViewBinding.tvAgreement.isChecked
        }
        mViewBinding.btnEnroll.setOnClickListener {
            // Without a ticked box only a toast is shown; with a ticked box but no loaded program,
            // nothing happens.
            if (!mViewBinding.tvAgreement.isChecked) {
                XToastUtils.show(this, "请勾选协议")
            } else program?.let {
                // Enrolls the shown site in the shown program, under the program's current terms.
                mViewModel.vppCreateApplyOrder(VppApplyOrderParam(it.enrollmentId, it.flipProgramId, true,
                    siteId = siteId ?: "", termsAndConditionsVersion = it.termsAndConditionsVersion))
            }
        }
        // On success this opens the status page, whose start always passes PENDING; on error it
        // toasts the message. Other result kinds are ignored, and this page stays on the back
        // stack.
        mViewModel.vppCreateApplyOrderLiveData.observe(this) {
            if (it is ApiResult.Success) VppPlantStatusActivity.start(this)
            else if (it is ApiResult.Error) XToastUtils.show(this, it.exception.msg.toString())
        }
        mViewModel.programDetailLiveData.observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    val data = it.data
                    // Stored so that the enroll click can read enrollmentId, flipProgramId and
                    // termsAndConditionsVersion from it.
                    program = data
                    mViewBinding.tvEarning.text = data?.earningsForSiteYearly
                    mViewBinding.tvDescription.text = data?.description

                }

                is ApiResult.Error -> {
                    XToastUtils.show(this, it.exception.msg.toString())

                }
            }
        }
        // Exactly one bar is visible: llBottom for NOT_JOIN, and clBottom for every other status.
        if (status == NOT_JOIN) {
            mViewBinding.llBottom.visibility = View.VISIBLE
            mViewBinding.clBottom.root.visibility = View.GONE
        } else {
            mViewBinding.llBottom.visibility = View.GONE

            mViewBinding.clBottom.root.visibility = View.VISIBLE
            // In the joined bar, tvOn gets the secondary rounded background and the theme's
            // primary color as its text.
            mViewBinding.clBottom.tvOn.background =
                ContextCompat.getDrawable(this, R.drawable.shape_corner_bg_secondary)
            mViewBinding.clBottom.tvOn.setTextColor(this.getThemeAttr(R.attr.app_color_primary).data)
            mViewBinding.clBottom.tvOff.setOnClickListener {

            }
            mViewBinding.clBottom.tvOn.setOnClickListener {


            }
        }

    }
}
