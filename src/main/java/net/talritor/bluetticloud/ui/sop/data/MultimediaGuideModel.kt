/*
 * Has the same fields as MultimediaGuide but implements Serializable, so instances can be
 * serialized.
 */
package net.talritor.bluetticloud.ui.sop.data

import java.io.Serializable

data class MultimediaGuideModel(
    val id: String,
    val link: String,
    val name: String
):Serializable
