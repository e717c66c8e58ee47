/*
 * Shows the partner agreement web page in a full-height popup whose agree button stays disabled
 * during a five-second countdown. The constructor's init block disables the button, starts the
 * lazily built timer, configures the WebView and loads the agreement URL. Each tick relabels the
 * button with the seconds left, and the finish callback restores the plain label and enables it.
 * Closing cancels the timer and finishes the hosting activity, while agreeing is passed to the
 * base popup only once the button is enabled.
 */
package net.talritor.bluetticloud.ui.partner.view

import android.app.Activity
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.WebSettings
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.AgreementType
import net.talritor.bluetticloud.data.api.AgreementUrl
import net.talritor.bluetticloud.databinding.PartnerApplyAgreementDialogBinding
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup

class PartnerApplyAgreementDialog(private val activity: Activity) :
    BluettiBasePopup(
        activity,
        activity.getString(R.string.title_partner_apply_agreement)
    ) {

    /**
     * Assigned in dialogContentView and read in init, so it must be set before init runs.
     */
    private lateinit var binding: PartnerApplyAgreementDialogBinding

    // Enables the agree button after a 5 second countdown
    private val countDownTimer: CountDownTimer by lazy {
        object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Adds one so the label never shows zero, e.g. 4998 ms left gives 4 + 1 = "(5s)".
                val second = millisUntilFinished / 1000 + 1
                if (second > 0) {
                    getBtnPositive().text = "${getString(R.string.common_agree)}(${second}s)"
                }
            }

            override fun onFinish() {
                getBtnPositive().text = getString(R.string.common_agree)
                getBtnPositive().isEnabled = true
                this.cancel()
            }
        }
    }

    init {
        setHeight(WindowManager.LayoutParams.MATCH_PARENT)
        // Neither focusable nor dismissed by outside touches, so the popup leaves only through its
        // buttons.
        isFocusable = false
        isOutsideTouchable = false
        getBtnPositive().isEnabled = false
        countDownTimer.start()
        binding.webView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            useWideViewPort = true  //将图片调整到适合webView的大小
            loadWithOverviewMode = true
            domStorageEnabled = true
            setSupportZoom(true)
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // The page content comes from the partner agreement entry of AgreementUrl.
        binding.webView.loadUrl(AgreementUrl.getAgreementUrl(AgreementType.PARTNER_AGREEMENT))

    }

    override fun dialogContentView(): View {
        binding = PartnerApplyAgreementDialogBinding.inflate(LayoutInflater.from(contentView.context))
        return binding.root
    }

    override fun positiveClick() {
        // Ignores presses that arrive before the countdown has enabled the button.
        if (!getBtnPositive().isEnabled) return
        super.positiveClick()
    }

    override fun closeClick() {
        // Stops pending ticks from touching the button, then closes the whole screen, so declining
        // leaves the partner flow.
        countDownTimer.cancel()
        activity.finish()
    }
}
