/*
 * Shows a popup with guideline text, an account line and an optional username field.
 * setAccountText stores the mail and, depending on whether it is empty, shows or hides the
 * account, tip and username views and sets the negative button label. On positive, tapPrimary
 * receives the stored mail and the entered username, and the popup closes only when its callback
 * returns true. On negative, the base handling runs first and then tapNormal.
 */
package net.talritor.bluetticloud.ui.main.widget

import android.app.Activity
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CommunityTabBindGuidelineDialogContentBinding
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup

class CommunityTabBindGuidelineDialog(
    context: Activity,
    titleText: String,
    contentText: String,
    accountText: String,
    mail: String? = null,
    btnNormalText: String,
    private val tapPrimary: ((String, String, onResult: (Boolean) -> Unit) -> Unit)?,
    private val tapNormal: (() -> Unit)?,
) :
    BluettiBasePopup(
        context,
        titleText,
        btnPositiveText = context.getString(R.string.community_dialog_btn_positive),
        btnNegativeText = btnNormalText
    ) {

    private var binding: CommunityTabBindGuidelineDialogContentBinding? = null
    private val contentText: String
    private val accountText: String
    /**
     * Replaced by setAccountText and read by positiveClick, so the mail sent there is the last one
     * set.
     */
    private var mail: String? = null

    init {
        this.contentText = contentText
        this.accountText = accountText
        this.mail = mail
        binding?.apply {
            content.text = contentText
            account.text = accountText
            content.movementMethod = ScrollingMovementMethod.getInstance()
        }
    }

    override fun dialogContentView(): View {
        binding = CommunityTabBindGuidelineDialogContentBinding.inflate(
            LayoutInflater.from(
                contentView.context
            )
        )
        return binding?.root!!
    }

    fun setAccountText(acc: String, mail: String?) {
        binding?.account?.text = acc
        this.mail = mail
        binding?.account?.visibility = if (mail.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding?.accountTips?.visibility = if (mail.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding?.usernameTips?.visibility = if (mail.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding?.llUsername?.visibility = if (mail.isNullOrEmpty()) View.GONE else View.VISIBLE
        setBtnNegativeText(if (mail.isNullOrEmpty()) "" else getString(R.string.community_bind_email_btn))
    }

    override fun positiveClick() {
        val userName = binding?.edtUsername?.text?.toString()?.trim()
        // The username check applies only while the username row is visible; for example, "ab"
        // makes the method return with no message.
        if (binding?.llUsername?.visibility == View.VISIBLE) {
            if ((userName?.length ?: 0) < 3) {
                return
            }
        }
        tapPrimary?.let {
            // A null mail or username is passed on as an empty string.
            it(mail ?: "", userName ?: "") { result ->
                if (result) {
                    super.positiveClick()
                }
            }
        }
    }

    override fun negativeClick() {
        // Base handling runs before tapNormal is called.
        super.negativeClick()
        tapNormal?.let {
            it()
        }
    }
}
