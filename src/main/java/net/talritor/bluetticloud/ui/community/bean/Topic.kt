/*
 * Serializable record of a topic's name, id and image URL.
 */
package net.talritor.bluetticloud.ui.community.bean

import java.io.Serializable

data class Topic(
    var name: String,
    var id: String,
    val imageUrl: String,
) : Serializable
