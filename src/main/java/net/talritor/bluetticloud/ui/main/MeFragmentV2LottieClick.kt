/*
 * Calls customerAdd on the shop view model, opens the weekly lotto web page in an H5Activity of
 * type Lottie, then logs the lucky_wheel event.
 */
package net.talritor.bluetticloud.ui.main

import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.common.H5Activity

internal class MeFragmentV2LottieClick(private val fragment: MeFragmentV2) : () -> Unit {

    override fun invoke() {
        fragment.shopViewModel.customerAdd()
        H5Activity.startAct(
            url = EnvManager.h5_URL + "/weeklyLotto/index.html#/weeklyLotto",
            context = fragment.requireContext(),
            type = H5Activity.Type.Lottie.value,
        )
        fragment.addMeClickAnalyticsEvent("lucky_wheel")
    }
}
