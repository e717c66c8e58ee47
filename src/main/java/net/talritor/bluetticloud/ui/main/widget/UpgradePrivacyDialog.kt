/*
 * Shows an agreement prompt as a popup until the user accepts it once. Accepting stores a
 * preference flag, and showIfNeed reads that flag to skip later displays. Declining or closing
 * logs the user out, so the prompt is effectively required. The content is a styled text view with
 * tappable agreement links.
 */
package net.talritor.bluetticloud.ui.main.widget

import android.app.Activity
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup
import net.talritor.lib_base.utils.dp
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.putSpValue

class UpgradePrivacyDialog(context: Activity) : BluettiBasePopup(
    context,
    context.getString(R.string.main_dialog_agreement_title),
    btnPositiveText = context.getString(R.string.common_agree),
    btnNegativeText = context.getString(R.string.common_disagree),
) {
    override fun dialogContentView(): View {
        // Not focusable and not outside-touchable, so it is meant to be answered through its
        // buttons.
        setFocusable(false)
        setOutsideTouchable(false)
        return TextView(contentView.context).apply {
            // There is 20 dp of padding on every side.
            setPadding(20.dp.toInt(), 20.dp.toInt(), 20.dp.toInt(), 20.dp.toInt())
            textSize = 16f
            setTextColor(contentView.context.getThemeAttr(R.attr.app_textColor_primary).data)
            // Adds 1 pixel of extra spacing and multiplies line height by 1.3.
            setLineSpacing(1f, 1.3f)
            text = TextViewUtils.getAgreement(
                contentView.context,
                sourceText = context.getString(R.string.main_dialog_agreement_content),
                userAgreement = context.getString(R.string.user_agreement_click),
                privacyPolicy = context.getString(R.string.privacy_policy_click)
            )
            movementMethod = LinkMovementMethod()
            highlightColor = Color.TRANSPARENT
        }
    }

    override fun closeClick() {
        // The close control counts as declining, so it also logs out.
        negativeClick()
    }

    override fun negativeClick() {
        super.negativeClick()
        BluettiUtils.logoutSuccess(contentView.context)
    }

    override fun positiveClick() {
        super.positiveClick()
        // Storing true under this key is what makes showIfNeed stop showing the popup on later
        // calls.
        contentView.context.putSpValue("show_upgrade_privacy_dialog", true)
    }

    fun showIfNeed() {
        // A missing flag reads as false, so a fresh install shows the popup.
        if (contentView.context.getSpValue("show_upgrade_privacy_dialog", false)
                .not()
        ) {
            // The isShowing check keeps repeated calls from showing it twice.
            if (!isShowing) {
                show()
            }
        }
    }
}
