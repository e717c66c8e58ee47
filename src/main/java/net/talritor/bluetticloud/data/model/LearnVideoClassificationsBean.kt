/*
 * Serializable video classification record: only id is required, while sel and children stay
 * mutable so callers can toggle selection and attach child entries.
 */
package net.talritor.bluetticloud.data.model

import java.io.Serializable

data class LearnVideoClassificationsBean(
    val id: String,
    val enable: String? = null,
    val classifyName: String? = null,
    val classifyCountry: String? = null,
    val order: String? = null,
    val state: String? = null,
    var sel: Boolean = false,
    var children: List<ClassificationChildrenBean> = listOf()
) : Serializable
