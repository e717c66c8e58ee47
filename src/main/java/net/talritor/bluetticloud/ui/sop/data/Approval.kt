package net.talritor.bluetticloud.ui.sop.data

import java.io.Serializable

/**
 * 审核
 */
data class Approval(
    val approval: String,
    /**
     * 审核消息
     */
    val approvalInfo: String,
    /**
     * 审核结果标记
     */
    val code: Int,
    /**
     * 申请时间
     */
    val creTime: String,
    val id: String,
    /**
     * 申请记录id
     */
    val installationOrderId: String
) : Serializable
