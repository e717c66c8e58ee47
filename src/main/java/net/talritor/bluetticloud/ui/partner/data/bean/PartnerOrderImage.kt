/*
 * Describes one image on a partner order; its width and height are strings and fileId is typed
 * Any.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

data class PartnerOrderImage(
    val fileId:Any,
    val height:String,
    val id:String,
    val src:String,
    val width:String
)
