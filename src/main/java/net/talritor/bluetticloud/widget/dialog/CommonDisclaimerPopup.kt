/*
 * Shows a disclaimer dialog built on BluettiBasePopup, taking default title and agree/disagree
 * button texts from string resources. It reports the user's choice to callBack as true for the
 * positive button and false for the negative one.
 */
package net.talritor.bluetticloud.widget.dialog

import android.app.Activity
import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CommonDisclaimerDialogBinding
import net.talritor.lib_base.utils.setCompoundDrawablesTop
import unnamed.AnalyticsUtils

class CommonDisclaimerPopup(
    activity: Activity,
    titleText: String? = null,
    content: String? = null,
    contentSpannableString: SpannableString? = null,
    iconRes: Int? = null,
    btnPositiveText: String? = null,
    btnNegativeText: String? = null,
    private val callBack: (Boolean) -> Unit
) : BluettiBasePopup(
    activity,
    titleText ?: activity.getString(R.string.device_safety_disclaimer_title),
    btnPositiveText = btnPositiveText ?: activity.getString(R.string.common_agree),
    btnNegativeText = btnNegativeText ?: activity.getString(R.string.common_disagree)
) {

    private lateinit var binding: CommonDisclaimerDialogBinding

    /**
     * binding is assigned only in dialogContentView, so this block relies on the base constructor
     * having called it first; the lateinit property has no initializer that would reset it
     * afterwards.
     */
    init {
        // A non-empty spannable wins over the plain content string.
        binding.tvContent.text = if (contentSpannableString.isNullOrEmpty()) {
            content
        } else {
            contentSpannableString
        }

        iconRes?.let {
            binding.tvContent.setCompoundDrawablesTop(it)
        }
        if (!contentSpannableString.isNullOrEmpty()) {
            // LinkMovementMethod lets clickable spans in the text react to taps, and the
            // transparent highlight color hides the tap highlight.
            binding.tvContent.movementMethod = LinkMovementMethod()
            binding.tvContent.highlightColor = Color.TRANSPARENT
        }
    }

    override fun dialogContentView(): View {
        binding = CommonDisclaimerDialogBinding.inflate(LayoutInflater.from(contentView.context))
        return binding.root
    }

    override fun positiveClick() {
        super.positiveClick()
        callBack.invoke(true)
    }

    override fun negativeClick() {
        super.negativeClick()
        callBack.invoke(false)
    }

    override fun show(gravity: Int) {
        super.show(gravity)
        // Logs a screen view under the runtime class's simple name each time the dialog is shown.
        AnalyticsUtils.activityScreenView(javaClass.simpleName)
    }
}
