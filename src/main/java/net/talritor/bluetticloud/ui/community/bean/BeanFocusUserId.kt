/*
 * Pairs focusUserId with a userId that defaults to the current BluettiUtils user at construction.
 */
package net.talritor.bluetticloud.ui.community.bean

import net.talritor.bluetticloud.common.BluettiUtils

data class BeanFocusUserId(
    var focusUserId: String,
    val userId: String? = BluettiUtils.getUserId()
)
