/*
 * Page request parameters scoped to one topic.
 */
package net.talritor.bluetticloud.ui.community.bean

import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.model.BasePageParams

/**
 * pageNumber and size feed BasePageParams; userId defaults to BluettiUtils.getUserId() at
 * construction.
 */
data class QstInvitationBean(
    var topicId: String = "",
    var pageNumber: Int = 1,
    var size: Int = 10,
    var userId: String? = BluettiUtils.getUserId(),
    var countryCode: String? = "",
) : BasePageParams(pageNumber, size)
