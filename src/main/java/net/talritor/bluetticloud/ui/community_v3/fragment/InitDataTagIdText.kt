/*
 * Maps a label bean to its id as text, fitting a joinToString transform for tag id strings.
 */
package net.talritor.bluetticloud.ui.community_v3.fragment

import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityLabelBean

/**
 * 初始化数据中，标签转id文本
 */
internal object InitDataTagIdText : (CommunityLabelBean) -> CharSequence {
    override fun invoke(tag: CommunityLabelBean): CharSequence = tag.id.toString()
}
