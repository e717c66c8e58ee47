/*
 * Two constants tagging an image source as LOCAL or SERVER.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

enum class ImageType{
    LOCAL,SERVER
}
