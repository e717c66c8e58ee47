/*
 * A request that adds an integer merchantOrderGroup to BasePageParams and is Java-Serializable.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

import java.io.Serializable

import net.talritor.bluetticloud.data.model.BasePageParams

public data class PNOrderPageReq(
    val merchantOrderGroup: Int
) : BasePageParams(), Serializable
