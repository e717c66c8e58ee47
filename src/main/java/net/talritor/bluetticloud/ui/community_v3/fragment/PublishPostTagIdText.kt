/*
 * Maps a label bean to its id as text, fitting a joinToString transform when publishing.
 */
package net.talritor.bluetticloud.ui.community_v3.fragment

import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityLabelBean

/**
 * 发布动态时，标签转id文本
 */
internal object PublishPostTagIdText : (CommunityLabelBean) -> CharSequence {
    override fun invoke(tag: CommunityLabelBean): CharSequence = tag.id.toString()
}
