/*
 * Data record whose only mutable property, isSelected, defaults to false and still takes part in
 * equals and hashCode.
 */
package net.talritor.bluetticloud.ui.community_v3.data.bean

data class ReportBean(
    val appShow: Int,
    val dicKey: String,
    val dicLabel: String,
    val dicValue: Int,
    val i18nEnable: Int,
    val iconId: String,
    val imgUrl: String,
    val name: String,
    var isSelected: Boolean = false
)
