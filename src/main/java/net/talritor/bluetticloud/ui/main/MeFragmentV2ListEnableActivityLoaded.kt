/*
 * Syncs the check-in and lotto entries of the Me settings list with the app activity list returned
 * by the server. The result is scanned for two type codes. An entry is added when the server lists
 * it and the adapter item is absent, and removed when it is shown but no longer listed. An error
 * result removes both entries, and the adapter is refreshed in both branches.
 */
package net.talritor.bluetticloud.ui.main

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.common.adapter.CardSettingItemBean
import net.talritor.bluetticloud.ui.common.bean.AppActivityBean
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult

/**
 * checkInItem and lottieItem are the entries already in the list, or null when they are not shown;
 * checkinInsertIndex is where a new check-in entry goes.
 */
internal class MeFragmentV2ListEnableActivityLoaded(
    private val checkInItem: CardSettingItemBean?,
    private val fragment: MeFragmentV2,
    private val checkinInsertIndex: Int,
    private val lottieItem: CardSettingItemBean?,
) : (ApiResult<List<AppActivityBean>?>?) -> Unit {
    override fun invoke(it: ApiResult<List<AppActivityBean>?>?) {
        when (it) {
            // A null result changes nothing, and results that are neither Success nor Error fall
            // to the empty else branch.
            null -> return
            is ApiResult.Success -> {
                var hasCheckin = false
                var hasLotto = false
                // A null data list leaves both flags false, so any shown check-in or lotto entry
                // is removed below.
                it.data?.forEach { item ->
                    if (item.type == 1001) hasCheckin = true
                    if (item.type == 1002) hasLotto = true
                }
                if (hasCheckin && checkInItem == null) {
                    fragment.settingsViewAdapter.addData(
                        checkinInsertIndex,
                        CardSettingItemBean(
                            icon = getThemeAttr(
                                fragment.requireContext(),
                                R.attr.navi_item_check_in,
                            ).resourceId,
                            title = fragment.getString(R.string.user_sign_in),
                            onClicked = MeFragmentV2CheckInClick(fragment),
                        ),
                    )
                } else if (!hasCheckin && checkInItem != null) {
                    fragment.settingsViewAdapter.remove(checkInItem)
                }
                if (hasLotto && lottieItem == null) {
                    // Lotto goes just after check-in when check-in is listed. With
                    // checkinInsertIndex 3 and both listed, check-in lands at 3 and lotto at 4;
                    // with only lotto listed, lotto takes 3.
                    fragment.settingsViewAdapter.addData(
                        if (hasCheckin) checkinInsertIndex + 1 else checkinInsertIndex,
                        CardSettingItemBean(
                            icon = getThemeAttr(fragment.requireContext(), R.attr.navi_item_lottie).resourceId,
                            title = fragment.getString(R.string.user_lottie),
                            onClicked = MeFragmentV2LottieClick(fragment),
                        ),
                    )
                } else if (!hasLotto && lottieItem != null) {
                    fragment.settingsViewAdapter.remove(lottieItem)
                }
                fragment.settingsViewAdapter.notifyDataSetChanged()
            }

            is ApiResult.Error -> {
                checkInItem?.run { fragment.settingsViewAdapter.remove(this) }
                lottieItem?.run { fragment.settingsViewAdapter.remove(this) }
                fragment.settingsViewAdapter.notifyDataSetChanged()
            }

            else -> {}
        }
    }
}
