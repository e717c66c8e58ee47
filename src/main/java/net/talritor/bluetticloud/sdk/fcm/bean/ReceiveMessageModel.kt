/*
 * Holds one decoded push message; every parameter has a default, so Kotlin also gives the class a
 * no-argument constructor.
 */
package net.talritor.bluetticloud.sdk.fcm.bean

import net.talritor.bluetticloud.data.model.BannerBean

data class ReceiveMessageModel(
    val category: Int = 0,
    val categoryText: String = "",
    val jumpResources: BannerBean = BannerBean(),
    val service: Int = 0,
    val serviceText: String = "",
    val id: String = "",
    val notifyId: String = "",
    val taskId: String = ""
)
