/*
 * Bucks level entry whose level text may be null; condition is mutable.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class BucksLevelBean(
    val bucks: Int,
    val bucksLevelId: String,
    var condition: Int,
    val level: String?,
    val levelName: String
)
