/*
 * Shows a bottom popup with a title, a block of description text and one "got it" button, and no
 * tips icon. The base popup builds the content through dialogContentView(). The init block then
 * fills in the text.
 */
package net.talritor.bluetticloud.widget.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.LayoutTextDescBtmPopupBinding

class CommonTextDescBtmPopup(
    val activity: Activity,
    val title: String,
    private val descText: String
) : BluettiBasePopup(activity, title, showTipsIcon = false, btnPositiveText = activity.getString(R.string.common_got_it)) {

    // Set from dialogContentView(), which the base popup calls while it is being constructed.
    private lateinit var binding: LayoutTextDescBtmPopupBinding

    /**
     * This runs after the base constructor has returned, so binding is already set here.
     */
    init {
        binding.tvDesc.text = descText
    }

    override fun dialogContentView(): View {
        binding = LayoutTextDescBtmPopupBinding.inflate(LayoutInflater.from(contentView.context))
        return binding.root
    }

    override fun show(gravity: Int) {
        super.show(gravity)
    }

}
