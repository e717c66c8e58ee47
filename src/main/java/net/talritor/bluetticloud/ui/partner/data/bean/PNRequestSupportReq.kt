package net.talritor.bluetticloud.ui.partner.data.bean

import java.io.Serializable

import net.talritor.bluetticloud.data.model.FileUploadParams

/**
 * 申请售后
 */

public data class PNRequestSupportReq(
    val afterSaleOrderId: String,
    val desc: String
) : FileUploadParams(), Serializable
