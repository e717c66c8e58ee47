/*
 * Serializable name and id pair; unlike Topic it carries no image URL.
 */
package net.talritor.bluetticloud.ui.community.bean

import java.io.Serializable

data class TopicGroup(
    var name: String,
    var id: String
) : Serializable
