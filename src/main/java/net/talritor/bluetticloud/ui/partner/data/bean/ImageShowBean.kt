/*
 * Holds one image to show: its ImageType, an optional BluettiMedia and a required server URL
 * string.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

import net.talritor.bluetticloud.helper.BluettiMedia

data class ImageShowBean(
    var type: ImageType,
    var localMedia: BluettiMedia?=null,
    var serverUrl: String

)
