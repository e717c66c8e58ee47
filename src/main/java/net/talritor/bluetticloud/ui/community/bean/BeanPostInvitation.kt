/*
 * Holds a new post's content and topicId, plus optional BluettiMedia files that default to null.
 */
package net.talritor.bluetticloud.ui.community.bean

import net.talritor.bluetticloud.helper.BluettiMedia

data class BeanPostInvitation(
    var content: String,
    var topicId: String,
    var file: MutableList<BluettiMedia>? = null
)
