/*
 * A request that adds a required parentPnNumber to BasePageParams and is Java-Serializable.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

import java.io.Serializable

import net.talritor.bluetticloud.data.model.BasePageParams

public data class PNChildPageReq(
    val parentPnNumber: String
) : BasePageParams(), Serializable
