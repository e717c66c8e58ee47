package net.talritor.bluetticloud.ui.community.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A topic: id, name and picture; isCheck marks the one picked in the topic list.
 */
@Parcelize
data class BeanTopsInfo(
    var topicId: String? = null,
    var topicName: String? = null,
    var topicImageUrl: String? = null,
    var isCheck: Boolean = false
) : Parcelable
