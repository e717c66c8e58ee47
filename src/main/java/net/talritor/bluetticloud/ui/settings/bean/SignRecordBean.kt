/*
 * An immutable record of fifteen values, with times and ratio kept as strings for callers to
 * parse; icon is typed Any, so callers must check its runtime type before use.
 */
package net.talritor.bluetticloud.ui.settings.bean

data class SignRecordBean(
    val activityName: String,
    val balance: Int,
    val channelCode: String,
    val channelName: String,
    val genTime: String,
    val genType: Int,
    val genTypeName: String,
    val icon: Any,
    val id: String,
    val invalidTime: String,
    val orderId: String,
    val ratio: String,
    val subType: Int,
    val subTypeName: String,
    val symbol: Int
)
