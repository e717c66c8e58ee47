/*
 * Pairs an OtherUser with an integer relationship value; both can be reassigned.
 */
package net.talritor.bluetticloud.ui.community.bean

data class BeanFlowwerUser(var otherUser:OtherUser,var relationship: Int)
