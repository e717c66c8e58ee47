/*
 * Describes one content item by id, name, description and image, with two reassignable lists of
 * attachment records.
 */
package net.talritor.bluetticloud.ui.device.data.bean

import net.talritor.bluetticloud.ui.device.data.AttachmentBean

data class ManualDetailBean(
    var attachments: List<AttachmentBean>,
    val contentId: String,
    val contentName: String,
    val desc: String,
    val img: String,
    var manuals: List<AttachmentBean>
)
