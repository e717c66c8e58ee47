/*
 * Shows or hides the referral entry at the top of the Me settings list based on the server's
 * referral info, using putAway as the switch.
 */
package net.talritor.bluetticloud.ui.main

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.common.adapter.CardSettingItemBean
import net.talritor.bluetticloud.ui.shop.data.bean.ShopReferralActivityInfo
import net.talritor.lib_base.utils.getThemeAttr

internal class MeFragmentV2ReferralActivityLoaded(
    private val referralItem: CardSettingItemBean?,
    private val fragment: MeFragmentV2,
) : (ShopReferralActivityInfo?) -> Unit {

    override fun invoke(data: ShopReferralActivityInfo?) {
        // A null response leaves the list as it is.
        data ?: return
        // putAway 1 with no existing entry inserts one at index 0 and hands data to the click
        // handler, which opens its url. putAway 0 removes a shown entry, and any other value
        // changes nothing.
        if (referralItem == null && data.putAway == 1) {
            fragment.settingsViewAdapter.addData(
                0,
                CardSettingItemBean(
                    icon = R.mipmap.navi_item_referral,
                    title = fragment.getString(R.string.shop_referral),
                    tagRes = getThemeAttr(fragment.requireContext(), R.attr.navi_item_ic_new).resourceId,
                    onClicked = MeFragmentV2ReferralActivityClick(
                        fragment, data,
                    ),
                ),
            )
            fragment.settingsViewAdapter.notifyDataSetChanged()
        } else if (data.putAway == 0 && referralItem != null) {
            fragment.settingsViewAdapter.remove(referralItem)
            fragment.settingsViewAdapter.notifyDataSetChanged()
        }
    }
}
