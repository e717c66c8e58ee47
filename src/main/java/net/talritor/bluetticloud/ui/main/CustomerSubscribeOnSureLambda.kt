/*
 * Observer for the subscribe request that shows a success toast with the server message, or an
 * error toast with the exception message.
 */
package net.talritor.bluetticloud.ui.main

import net.talritor.bluetticloud.ui.main.data.SubscribeBrandModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_network.ApiResult

class CustomerSubscribeOnSureLambda(private val mainActivity: MainActivity) : (ApiResult<SubscribeBrandModel>) -> Unit{
    override fun invoke(result: ApiResult<SubscribeBrandModel>) {
        when (result) {
            is ApiResult.Success -> {
                // If data or message is null, toString() gives the text "null", so the toast shows
                // that word instead of throwing.
                XToastUtils.showSuccess(mainActivity, result.data?.message.toString())
            }
            is ApiResult.Error -> {
                val msg = result.exception.msg.toString()
                XToastUtils.showError(mainActivity, msg)
            }
        }
    }

}
