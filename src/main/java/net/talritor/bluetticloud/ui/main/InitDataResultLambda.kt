/*
 * Observer for a SubscribeBrandModel request that matches Success or Error and reads the payload
 * or the error message from each.
 */
package net.talritor.bluetticloud.ui.main

import net.talritor.bluetticloud.ui.main.data.SubscribeBrandModel
import net.talritor.lib_network.ApiResult

object InitDataResultLambda : (ApiResult<SubscribeBrandModel>) -> Unit{
    override fun invoke(result: ApiResult<SubscribeBrandModel>) {
        when (result) {
            is ApiResult.Success -> {
                val data = result.data
            }
            is ApiResult.Error -> {
                val msg = result.exception.msg.toString()
            }
        }
    }
}
