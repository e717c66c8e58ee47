/*
 * Opens ShopSignActivity from the fragment when the check-in item is tapped, then records the
 * check_in analytics event through the fragment.
 */
package net.talritor.bluetticloud.ui.main

import android.content.Intent
import net.talritor.bluetticloud.ui.shop.activity.ShopSignActivity

internal class MeFragmentV2CheckInClick(private val fragment: MeFragmentV2) : () -> Unit {

    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireContext(), ShopSignActivity::class.java))
        fragment.addMeClickAnalyticsEvent("check_in")
    }
}
