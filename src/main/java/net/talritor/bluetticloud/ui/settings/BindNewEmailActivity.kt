/*
 * Lets the user bind a new email address in two steps: first a captcha is requested for the typed
 * address, then the new address, the old address from the launching intent and the captcha go to
 * UpdateAccountModel. Both requests return observable results handled with the activity as
 * lifecycle owner. A successful change clears the saved login account and the client token, opens
 * the start page and closes this screen. A lazily created 90-second countdown locks the captcha
 * button after each request and is cancelled in onDestroy.
 */
package net.talritor.bluetticloud.ui.settings

import android.os.Bundle
import android.os.CountDownTimer
import net.talritor.bluetticloud.BluettiApp
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.TemplateCode
import net.talritor.bluetticloud.databinding.BindNewEmailActivityBinding
import net.talritor.bluetticloud.http.BluettiRetrofitClient
import net.talritor.bluetticloud.ui.settings.viewmodel.UpdateAccountModel
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.utils.hideKeyboard
import net.talritor.lib_base.utils.putSpValue
import net.talritor.lib_base.utils.toast
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class BindNewEmailActivity : BaseFullActivity() {

    private lateinit var binding: BindNewEmailActivityBinding
    private val viewModel: UpdateAccountModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BindNewEmailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.getCaptcha.setOnClickListener { getCaptcha() }
        binding.confirm.setOnClickListener { updateEmail() }
    }

    private fun updateEmail() {
        val email = binding.edtNewEmail.text.toString().trim()
        if (email.isEmpty()) {
            toast(getString(R.string.prompt_email))
            return
        }

        val captcha = binding.edtCaptchaCode.text.toString()
        if (captcha.isEmpty()) {
            toast(getString(R.string.prompt_captcha))
            return
        }

        // If the launching intent has no "email" extra, an empty string is sent as the old
        // address.
        val oldEmail = intent.getStringExtra("email") ?: ""

        // The captcha is trimmed here, so the value sent can differ from the one checked for
        // emptiness above.
        val captchaCode = binding.edtCaptchaCode.text.toString().trim()

        // Each tap on confirm starts a new request and a new observation tied to this activity's
        // lifecycle.
        viewModel.updateEmail(email, oldEmail, captchaCode).observe(this) {
            if (it is ApiResult.Success) {
                // Clear the saved login and return to the start page
                BluettiApp().appContext.putSpValue("last_login_account", "")
                BluettiRetrofitClient.setToken("")
                BluettiUtils.toStartPage(this)
                toast(getString(R.string.modifySuccess))
                finish()
            } else if (it is ApiResult.Error) {
                toast(it.exception.msg.toString())
            }
        }


    }

    /**
     * Created on first use, so every captcha request reuses one timer: 90 seconds in total,
     * ticking once per second.
     */
    private val countDownTimer by lazy {
        object : CountDownTimer(90 * 1000L, 1000) {
            override fun onFinish() {
                binding.getCaptcha.text = getString(R.string.captcha_resend)
                binding.getCaptcha.isEnabled = true
            }

            override fun onTick(millisUntilFinished: Long) {
                binding.getCaptcha.isEnabled = false
                // Integer division drops the fraction, so with 45,300 ms left the label reads the
                // resend text followed by "(45s)".
                binding.getCaptcha.text =
                    getString(R.string.captcha_resend) + String.format("(%ss)", millisUntilFinished / 1000);
            }
        }
    }

    private fun getCaptcha() {
        val email = binding.edtNewEmail.text.toString().trim()
        if (email.isEmpty()) {
            toast(getString(R.string.prompt_email))
            return
        }
        hideKeyboard()
        viewModel.getCaptcha(
            email,
            TemplateCode.CHANGE_SECURE_MAIL_CAPTCHA.value,
            true
        ).observe(this) {
            if (it is ApiResult.Success) {
                toast(R.string.tips_verification_to_email_done)
            } else if (it is ApiResult.Error) {
                toast(it.exception.msg.toString())
            }
        }

        // Started right after the request is issued, not in the result handler, so the button is
        // locked even when the request fails.
        countDownTimer.start()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks from writing to the button once the activity is destroyed.
        countDownTimer.cancel()
    }

}
