/*
 * Passes the integer from a successful API result to the callback, and drops non-Success results
 * and null data without calling it.
 */
package net.talritor.bluetticloud.ui.main

import net.talritor.lib_network.ApiResult

class MeFragmentV2QueryPartnerApproveStatusCallback(private val callBack: (Int) -> Unit) :
    (ApiResult<Int>) -> Unit {

    override fun invoke(result: ApiResult<Int>) {
        if (result is ApiResult.Success) {
            result.data?.let { callBack(it) }
        }
    }
}
