/*
 * Accepts any API result, success or failure, and discards it without doing anything.
 */
package net.talritor.bluetticloud.ui.connect.activity

import net.talritor.lib_network.ApiResult

object IgnoreApiResult : (ApiResult<out Any?>) -> Unit {

    override fun invoke(result: ApiResult<out Any?>) = Unit
}
