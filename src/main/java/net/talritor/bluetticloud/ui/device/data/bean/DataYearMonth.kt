/*
 * Pairs a year label with its optional list of monthly data entries.
 */
package net.talritor.bluetticloud.ui.device.data.bean

data class DataYearMonth(
    val year: String,
    val data: List<DataMonth>?
)
