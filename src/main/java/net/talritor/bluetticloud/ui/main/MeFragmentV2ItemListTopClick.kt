/*
 * Routes a tap on the Bluetti Star entry by partner status. It always logs the bluetti_star event
 * first, then opens one of three partner screens or an H5 introduction page. The status is its
 * only input, and the fragment supplies the context and starts the activity.
 */
package net.talritor.bluetticloud.ui.main

import android.content.Intent
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.partner.activity.PartnerApplyActivity
import net.talritor.bluetticloud.ui.partner.activity.PartnerHomeActivity
import net.talritor.bluetticloud.ui.partner.activity.PartnerPendingApprovalActivity
import net.talritor.bluetticloud.ui.partner.data.PartnerConstants

internal class MeFragmentV2ItemListTopClick(private val fragment: MeFragmentV2) : (Int) -> Unit {

    override fun invoke(status: Int) {
        fragment.addMeClickAnalyticsEvent("bluetti_star")
        when (status) {
            // All four review states share one screen, and the status is passed to it as the
            // partnerApplyStatus extra.
            PartnerConstants.PARTNER_STATUS_REVIEW_PENDING, PartnerConstants.PARTNER_STATUS_REVIEW_IN_REVIEW, PartnerConstants.PARTNER_STATUS_REVIEW_REJECT, PartnerConstants.PARTNER_STATUS_IN_REVIEW_PRINCIPAL ->
                fragment.startActivity(
                    Intent(fragment.requireContext(), PartnerPendingApprovalActivity::class.java)
                        .putExtra("partnerApplyStatus", status),
                )

            // No partner status opens the apply form. The literal -2 opens the web introduction,
            // and any value not matched above goes to PartnerHomeActivity.
            PartnerConstants.PARTNER_STATUS_NONE ->
                fragment.startActivity(Intent(fragment.requireContext(), PartnerApplyActivity::class.java))

            -2 ->
                H5Activity.startAct(
                    url = EnvManager.h5_URL + "/introduction/pages/bluetti-star/index.html",
                    context = fragment.requireContext(),
                )

            else ->
                fragment.startActivity(Intent(fragment.requireContext(), PartnerHomeActivity::class.java))
        }
    }
}
