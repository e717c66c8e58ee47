/*
 * A parcelable link with a title, a URL and a cursor position.
 */
package net.talritor.bluetticloud.ui.community_v2.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommunityLinkBean(
    var title: String,
    var url: String,
    var cursorPosition: Int,
) : Parcelable
