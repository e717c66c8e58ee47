/*
 * Carries a multimedia guide's id, name and link as immutable values.
 */
package net.talritor.bluetticloud.ui.sop.data

data class MultimediaGuide(
    val id: String,
    val link: String,
    val name: String
)
