/*
 * Shows a popup where the user enters an email address and a verification code, with a resend
 * countdown on the get-code button. Tapping get-code validates the trimmed email, disables the
 * button and passes the email to getCaptcha, whose callback either starts the 90-second timer or
 * re-enables the button. The positive button checks the email and the code again, then hands both
 * to tapPrimary and closes the popup only when its callback reports true. The running timer is
 * kept in countDownTimer so that a new request and dismiss can cancel it.
 */
package net.talritor.bluetticloud.ui.main.widget

import android.app.Activity
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CommunityTabBindEmailDialogContentBinding
import net.talritor.bluetticloud.utils.RegexUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup
import net.talritor.lib_base.utils.CommonUtils

class CommunityTabBindEmailDialog(
    private val context: Activity,
    titleText: String,
    private val currentEmail: String,
    private val getCaptcha: ((String, onResult: (Boolean) -> Unit) -> Unit)?,
    private val tapPrimary: ((String, String, onResult: (Boolean) -> Unit) -> Unit)?,
) :
    BluettiBasePopup(
        context,
        titleText,
        showNegativeButton = true,
        btnPositiveText = context.getString(R.string.community_dialog_btn_positive),
    ) {

    /**
     * Assigned by dialogContentView; every later use goes through ?. so the steps are skipped
     * while it is null.
     */
    private var binding: CommunityTabBindEmailDialogContentBinding? = null
    override fun dialogContentView(): View {
        binding = CommunityTabBindEmailDialogContentBinding.inflate(
            LayoutInflater.from(
                contentView.context
            )
        )
        return binding?.root!!
    }

    init {
        binding?.apply {
            getCode.text = getString(R.string.common_captcha_get)
            getCode.setOnClickListener {
                val emailText = email.text.toString().trim()
                if (!RegexUtils.validate("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*", emailText)) {
                    XToastUtils.show(context, getString(R.string.user_email_input_error_tips))
                    return@setOnClickListener
                }
                // The button stays disabled while the request is pending and is re-enabled only by
                // the failure branch or by the timer's onFinish.
                getCode.isEnabled = false
                getCaptcha?.let {
                    it(emailText) { isSuccess ->
                        if (isSuccess) {
                            tips.visibility = View.VISIBLE
                            // Cancelling the previous timer stops two timers from writing to the
                            // same label.
                            countDownTimer?.cancel()
                            // Resend countdown: 90 seconds, refreshed every half second
                            countDownTimer = object : CountDownTimer(90 * 1000, 500) {
                                override fun onTick(millisUntilFinished: Long) {
                                    // Integer division truncates, so 61500 ms remaining shows
                                    // "61s".
                                    getCode.text = "${millisUntilFinished / 1000}" + "s"
                                }

                                override fun onFinish() {
                                    getCode.text = getString(R.string.common_captcha_get)
                                    getCode.isEnabled = true
                                }
                            }.start()
                        } else {
                            tips.visibility = View.GONE
                            getCode.isEnabled = true
                        }
                    }
                }
            }
            email.setText(currentEmail)
        }
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * Starts as null and is replaced on each successful captcha request.
     */
    var countDownTimer: CountDownTimer? = null

    override fun dismiss() {
        // Stopping the timer here keeps onTick and onFinish from changing the views after the
        // popup is closed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.dismiss()
    }

    override fun positiveClick() {
        binding?.apply {
            val emailText = email.text.toString().trim()
            if (!RegexUtils.validate("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*", emailText)) {
                XToastUtils.show(context, getString(R.string.user_email_input_error_tips))
                return
            }
            val code = code.text.toString()
            // Any code of two or more characters passes this check; shorter input only shows a
            // toast.
            if (code.length < 2) {
                XToastUtils.show(context, getString(R.string.common_captcha_tips))
                return
            }
            // Returns without calling tapPrimary when CommonUtils.isFastClicked(500) reports true.
            if (CommonUtils.isFastClicked(500)) {
                return
            }
            tapPrimary?.let {
                it(emailText, code) { result ->
                    if (result) {
                        // A false result leaves the popup open so the user can correct the input
                        // and try again.
                        super.positiveClick()
                    }
                }
            }
        }
    }
}
