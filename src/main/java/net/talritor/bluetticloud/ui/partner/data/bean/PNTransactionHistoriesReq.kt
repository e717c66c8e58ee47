/*
 * A request that extends BasePageParams with a mutable transactionSource, null by default, and is
 * Java-Serializable.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

import java.io.Serializable

import net.talritor.bluetticloud.data.model.BasePageParams

public data class PNTransactionHistoriesReq(
    var transactionSource: Int? = null
) : BasePageParams(), Serializable
