/*
 * Immutable, Serializable record of one event tied to an installation order.
 */
package net.talritor.bluetticloud.ui.sop.data

import java.io.Serializable

data class Schedule(
    val code: Int,
    val creTime: String,
    val event: String,
    val id: String,
    val installationOrderId: String
):Serializable
