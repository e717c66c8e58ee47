/*
 * Observer for the customer hint flag request that matches Success or Error and reads the payload
 * or the error message from each.
 */
package net.talritor.bluetticloud.ui.main

import net.talritor.lib_network.ApiResult

object CustomerSubscribeAfterMonthLambda : (ApiResult<*>) -> Unit {
    override fun invoke(result: ApiResult<*>) {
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
