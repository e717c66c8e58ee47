/*
 * A callback that delivers a whole list of CommunityLabelBean items in a single onTagSelect call.
 */
package net.talritor.bluetticloud.widget.xpopup

import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityLabelBean

interface OnTagSelectListener {
    fun onTagSelect(modelList: List<CommunityLabelBean>)
}
