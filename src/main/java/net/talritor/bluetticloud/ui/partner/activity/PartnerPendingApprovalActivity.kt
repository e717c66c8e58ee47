/*
 * Shows where the user's partner application stands and what its one button leads to. initView
 * reads the principal and status from the intent extras, draws them with freshView and wires the
 * button. initData fetches the partner details only when no principal came with the intent, then
 * picks a principal and status and redraws. merchantPrincipal and approveStatus are shared by
 * these steps, and the button reads them at click time, so it follows whatever the fetch last set.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.content.Intent
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.PartnerPendingApprovalActivityBinding
import net.talritor.bluetticloud.ui.partner.data.PartnerConstants
import net.talritor.bluetticloud.ui.partner.data.PartnerReviewStatus
import net.talritor.bluetticloud.ui.partner.data.bean.MerchantPrincipalsBean
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerStatusBean
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 等待审核: the application's status; a principal waiting for its contract (2, 7) goes on to sign it,
 * a rejected application (3) is applied again.
 */
class PartnerPendingApprovalActivity : BaseFullActivity() {

    private lateinit var binding: PartnerPendingApprovalActivityBinding
    private val partnerViewModel by viewModel<PartnerViewModel>()
    private var merchantPrincipal: MerchantPrincipalsBean? = null
    private var approveStatus = PartnerConstants.PARTNER_STATUS_NONE

    override fun initView() {
        super.initView()
        binding = PartnerPendingApprovalActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        merchantPrincipal = intent.getParcelableExtra("merchantPrincipal")
        // The status comes from the first source present: the principal's own status, then a
        // PartnerStatusBean extra, then the int extra, with PARTNER_STATUS_NONE when none is
        // given.
        approveStatus = merchantPrincipal?.approveStatus
            ?: intent.getParcelableExtra<PartnerStatusBean>("PartnerStatusBean")?.approveStatus
            ?: intent.getIntExtra("partnerApplyStatus", PartnerConstants.PARTNER_STATUS_NONE)
        freshView()
        binding.btnConfirm.setOnClickListener {
            when {
                // Signing needs a principal to hand to the contract screen; with the same status
                // but no principal yet, the button only closes the screen.
                merchantPrincipal != null && (approveStatus == PartnerConstants.PARTNER_STATUS_REVIEW_PASS || approveStatus == PartnerConstants.PARTNER_STATUS_SIGNING_FAILED) ->
                    startActivity(
                        Intent(this, PartnerContractShowActivity::class.java)
                            .putExtra("merchantPrincipal", merchantPrincipal)
                    )
                approveStatus == PartnerReviewStatus.REJECT.status -> {
                    startActivity(Intent(this, PartnerApplyActivity::class.java))
                    finish()
                }
                else -> finish()
            }
        }
    }

    override fun initData() {
        super.initData()
        // A principal from the intent already carries its status, so no request is made.
        if (merchantPrincipal != null) return
        partnerViewModel.partnerInfoDetails().observe(this) {
            when (it) {
                is ApiResult.Success -> it.data?.let { info ->
                    merchantPrincipal = info.merchantPrincipals.firstOrNull { p ->
                        p.principalCode == info.principalCode
                    } ?: info.merchantPrincipals.firstOrNull()
                    approveStatus = merchantPrincipal?.approveStatus ?: info.approveStatus
                    freshView()
                }
                is ApiResult.Error -> XToastUtils.showError(this, it.exception.msg.toString())
                else -> {}
            }
        }
    }

    /**
     * Reads binding, so it must run after initView has inflated it; the fetch result calls it
     * again to redraw.
     */
    private fun freshView() {
        binding.tvPartner.text = merchantPrincipal?.principalName ?: getString(R.string.partner_apply)
        binding.tvStatus.text = PartnerReviewStatus.getName(this, approveStatus)
        binding.btnConfirm.text = getString(
            when {
                approveStatus == PartnerConstants.PARTNER_STATUS_REVIEW_PASS || approveStatus == PartnerConstants.PARTNER_STATUS_SIGNING_FAILED -> R.string.partner_sign_contract
                approveStatus == PartnerReviewStatus.REJECT.status -> R.string.partner_apply_again
                else -> R.string.confirm
            }
        )
    }
}
