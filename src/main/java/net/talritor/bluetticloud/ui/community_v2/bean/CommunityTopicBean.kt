/*
 * Topic node whose topics list holds nested topics of the same type.
 */
package net.talritor.bluetticloud.ui.community_v2.bean

data class CommunityTopicBean(
	val id: String,
	val name: String?,
	val slug: String?,
	val topic_count: String?,
	val permission: String?,
	val topics: List<CommunityTopicBean>?
)
