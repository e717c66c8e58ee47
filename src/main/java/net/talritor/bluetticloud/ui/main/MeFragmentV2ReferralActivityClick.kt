/*
 * On tap, calls customerAdd on the shop view model, opens the referral page in an H5Activity and
 * logs the refer event.
 */
package net.talritor.bluetticloud.ui.main

import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.shop.data.bean.ShopReferralActivityInfo

internal class MeFragmentV2ReferralActivityClick(
    private val fragment: MeFragmentV2,
    private val info: ShopReferralActivityInfo,
) : () -> Unit {

    override fun invoke() {
        fragment.shopViewModel.customerAdd()
        // A null or empty info.url falls back to the default referral page on the current H5 base
        // URL.
        fragment.startActivity(
            H5Activity.startIntent(
                fragment.requireContext(),
                if (info.url.isNullOrEmpty())
                    EnvManager.h5_URL + "/activity/referral/index.html#/"
                else
                    info.url,
            ),
        )
        fragment.addMeClickAnalyticsEvent("refer")
    }
}
