/*
 * Flat topic entry with optional parent fields and a mutable isSel flag that starts false.
 */
package net.talritor.bluetticloud.ui.community_v2.bean

data class CommunityTopicItemBean(
	val id: String,
	var title: String?,
	val topic_count: String?,
	var parentTitle: String? = null,
	val parentId: String? = null,
	val slug: String? = null,
	val parentSlug: String? = null,
	var isSel: Boolean = false
)
