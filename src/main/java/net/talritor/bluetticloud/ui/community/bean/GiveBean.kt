/*
 * Pairs a string key with an integer value; both fields are mutable.
 */
package net.talritor.bluetticloud.ui.community.bean

data class GiveBean(var key: String, var value: Int)
