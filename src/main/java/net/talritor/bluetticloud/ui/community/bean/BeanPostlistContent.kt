/*
 * Wraps a read-only list of InvitationBean items under one content field.
 */
package net.talritor.bluetticloud.ui.community.bean

data class BeanPostlistContent(
    val content: List<InvitationBean>
)
