/*
 * Observer that stores a successful user statistics result in ShopHelper.userStatisticsInfo, while
 * errors and any other result leave the stored value as it was.
 */
package net.talritor.bluetticloud.ui.main

import net.talritor.bluetticloud.ui.shop.data.bean.UserStatisticalBean
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.lib_network.ApiResult

object UserStatisticsInfoLambda : (ApiResult<UserStatisticalBean>) -> Unit{
    override fun invoke(result: ApiResult<UserStatisticalBean>) {
        when (result) {
            is ApiResult.Success -> {
                val data = result.data
                // Whatever data holds, including null, replaces the earlier value.
                ShopHelper.run {
                    userStatisticsInfo = data
                }
            }
            else -> {}
        }
    }
}
