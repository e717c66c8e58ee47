/*
 * Holds one classification child entry; every field has a default, and it is Java-Serializable.
 */
package net.talritor.bluetticloud.data.model

import java.io.Serializable

data class ClassificationChildrenBean(
    val classifyCountry: String = "",
    val classifyName: String = "",
    val id: String = "",
    val order: String = "",
    val parentId: String = "",
    val state: Int = 0
) : Serializable
