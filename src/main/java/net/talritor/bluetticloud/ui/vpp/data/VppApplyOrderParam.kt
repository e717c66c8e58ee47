package net.talritor.bluetticloud.ui.vpp.data

//申请加入
data class VppApplyOrderParam(
    val enrollmentId: String = "",
    val flipProgramId: String = "",
    val hasAgreedToTermsAndConditions: Boolean = false,
    val programSpecificAttributes: List<ProgramSpecificAttributes> = emptyList(),
    val siteId: String = "",
    val termsAndConditionsVersion: String = ""
)
