package net.talritor.bluetticloud.ui.sop.data

import java.io.Serializable

/**
 * 申请详情
 * @property applicationForm String 申请单
 */
data class InstallApplyDetailBean(
    val applicationForm: String,
    val approvalList: List<Approval>,
    val installationOrder: InstallationOrder,
    val installationRecord: InstallationRecord,
    val scheduleList: List<Schedule>,
    val vendors: List<Vendor>
) : Serializable
