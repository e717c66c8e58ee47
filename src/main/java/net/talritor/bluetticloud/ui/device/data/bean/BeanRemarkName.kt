/*
 * Pairs a remark name with an optional, mutable user group id.
 */
package net.talritor.bluetticloud.ui.device.data.bean

data class BeanRemarkName(val remarkName: String, var userGroupId: Int?)
