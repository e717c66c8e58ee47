package net.talritor.bluetticloud.ui.community.bean

/**
 * An uploaded file: the id that a post names it by.
 */
data class BeanUpLoadFile(var id: String = "")
