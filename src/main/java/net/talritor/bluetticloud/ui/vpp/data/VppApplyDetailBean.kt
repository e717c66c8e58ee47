package net.talritor.bluetticloud.ui.vpp.data

/**
 * 获取申请详情
 *
 */
data class VppApplyDetailBean(
    val deviceIds: List<String> = emptyList(),
    val enrolledAt: String = "",
    val flipEnrollmentId: String = "",
    val flipProgramId: String = "",
    val hasAgreedToTermsAndConditions: Boolean = false,
    val programSpecificAttributes: List<ProgramSpecificAttributes> = emptyList(),
    val status: String = "",
    val statusReason: String = "",
    val termsAndConditionsVersion: String = "",
    val unenrolledAt: String = ""
)
