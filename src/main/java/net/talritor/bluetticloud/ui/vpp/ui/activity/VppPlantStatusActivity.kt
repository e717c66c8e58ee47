/*
 * Shows the outcome of an enrollment as one of two states, chosen by the int "status" extra. The
 * pending state shows the waiting icon and review text with the reason title hidden. Every other
 * value shows the deny icon, the reason title and the reason text. start always sends PENDING. In
 * both states the page links to the program detail page and to the support page.
 */
package net.talritor.bluetticloud.ui.vpp.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.databinding.ActivityVppPlantStatusBinding
import net.talritor.bluetticloud.ui.vpp.viewmodel.VppViewModel

class VppPlantStatusActivity : BaseCommonActivity<VppViewModel, ActivityVppPlantStatusBinding>() {
    companion object {
        /**
         * Only PENDING selects the pending state; REJECT and any other value fall to the rejection
         * branch.
         */
        const val PENDING = 1
        const val REJECT = 2
        fun start(context: Context) {
            val intent = Intent(context, VppPlantStatusActivity::class.java)
            intent.putExtra("status", PENDING)
            context.startActivity(intent)
        }
    }

    private var status: Int = PENDING
    override fun getLayoutResId(): Int {
        return R.layout.activity_vpp_plant_status
    }

    override fun initPageData() {
        // A missing extra reads as 0, which is not PENDING, so the rejection state is shown.
        status = intent.getIntExtra("status", 0)
    }

    override fun initPageView() {


        if (status == PENDING) {
            mViewBinding.tvStatus.text = "Pending"

            mViewBinding.tvStatusDesc.text = "Thank you for enrolling in the VPP program！"

            mViewBinding.ivStatus.setImageResource(R.mipmap.icon_vpp_waiting)
            // In the pending state tvReason still holds the review text; only its title is hidden.
            mViewBinding.tvReasonTitle.visibility = View.GONE

            mViewBinding.tvReason.text =
                "Before you can start participating and earning rewards," +
                        "" +
                        "your utility need to review and provide its approval. " +
                        "You will receive an email when your enrollment is confirmed."

        } else {
            mViewBinding.tvStatus.text = "Rejection"

            mViewBinding.tvStatusDesc.text = "Unfortunately you cannot participate"

            mViewBinding.ivStatus.setImageResource(R.mipmap.icon_vpp_deny)
            mViewBinding.tvReasonTitle.visibility = View.VISIBLE

            mViewBinding.tvReason.text =
                "Here is the reason from API Here is the reason from API Here is the reason from API Here is the reason from API Here is the reason from API\n" +
                        "\n" +
                        "If you would like to appeal or have questions，please contact support below."

        }
        mViewBinding.kvvEvent.setOnClickListener {
            // No extras are passed, so the detail page gets null ids, sends no request and shows
            // the enroll bar.
            startActivity(Intent(this, VppPlantDetailActivity::class.java))
        }
        mViewBinding.btnSupport.setOnClickListener {
            startActivity(Intent(this, VppPlantSupportActivity::class.java))
        }

    }
}
