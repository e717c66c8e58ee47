/*
 * No-op handler that accepts any API result and discards it.
 */
package net.talritor.bluetticloud.ui.connect.activity

import net.talritor.lib_network.ApiResult

object EmptyApiResultLambda: (ApiResult<*>) -> Unit {
    override operator fun invoke(it: ApiResult<*>) {}
}
