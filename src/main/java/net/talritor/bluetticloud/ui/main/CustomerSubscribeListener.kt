/*
 * Handles the two buttons of the brand subscription popup for MainActivity. Confirming calls
 * commViewModel.customerSubscribe with the user's country id and email, and
 * CustomerSubscribeOnSureLambda shows the outcome. Postponing calls setCustomerHintFlag and hands
 * the result to CustomerSubscribeAfterMonthLambda. Both calls observe with the activity as
 * lifecycle owner.
 */
package net.talritor.bluetticloud.ui.main

import net.talritor.bluetticloud.data.model.UserInfo
import net.talritor.bluetticloud.widget.xpopup.SubscribeBrandPopup

class CustomerSubscribeListener(
    private val activity: MainActivity,
    private val user: UserInfo
) : SubscribeBrandPopup.OnSureSubscribePopupListener {
    override fun onSure() {
        // countryId is null when the user has no additions, and that null is passed on as it is.
        activity.commViewModel.customerSubscribe(
            user.additions?.countryId,
            user.email
        ).observe(activity, CustomerSubscribeOnSureLambda(activity))
    }

    override fun onAfterMonth() {
        activity.commViewModel.setCustomerHintFlag().observe(activity, CustomerSubscribeAfterMonthLambda)
    }

}
