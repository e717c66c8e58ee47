/*
 * Parcelable FAQ entry with an id, optional texts and a mutable isSelect flag.
 */
package net.talritor.bluetticloud.ui.settings.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FaqQuestion(
    var id: String,
    var ask: String?,
    var isSelect: Boolean,
    var question: String? = null,
    var faq: String? = null
) : Parcelable
