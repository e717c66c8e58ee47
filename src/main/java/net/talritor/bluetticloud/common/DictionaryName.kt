package net.talritor.bluetticloud.common

/**
 * Names of the server dictionaries that CommonViewModel.lookup reads.
 */
enum class DictionaryName(val value: String) {
    CommunityReportType("CommunityReportType")
}
