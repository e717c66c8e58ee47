/*
 * One bucks level; condition, isReach and isSelect stay mutable, and both flags start false.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class BucksLevel(
    val bucksLevelId : String,
    val level : Int,
    var condition : Int,
    val levelName : String,
    val ratio : String,
    val isCurrentLevel : Boolean,
    val totalAmount : String,
    var isReach : Boolean = false,
    var isSelect : Boolean = false,
)
