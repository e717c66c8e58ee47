/*
 * Shows the email passed in the "email" extra and lets the user confirm it with a code. Entering a
 * PIN validates it against that email through the view model; on success the new-email binding
 * screen opens with the same email, and on error the server message is shown centered. The resend
 * button restarts a 90-second cooldown and requests a fresh code with the change-secure-mail
 * template. A single lazily built timer is shared by onCreate and the resend handler, and
 * onDestroy cancels it.
 */
package net.talritor.bluetticloud.ui.settings

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.TemplateCode
import net.talritor.bluetticloud.databinding.OldEmailVerifyActivityBinding
import net.talritor.bluetticloud.ui.settings.viewmodel.UpdateAccountModel
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.utils.toast
import net.talritor.lib_base.utils.toastInCenter
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class OldEmailVerifyActivity : BaseFullActivity() {
    private val viewModel: UpdateAccountModel by viewModel()
    private lateinit var binding: OldEmailVerifyActivityBinding
    /**
     * The timer is first touched at the end of onCreate, after binding is assigned, so its
     * callbacks can use the views. It runs 90000 ms and ticks every 1000 ms, keeping resend
     * disabled until it finishes.
     */
    private val countDownTimer by lazy {
        object : CountDownTimer(90000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.resend.apply {
                    isEnabled = false
                    // Integer division drops the fraction, so 45300 ms left shows the resend label
                    // followed by "(45s)".
                    text =
                        getString(R.string.captcha_resend) + String.format(
                            "(%ss)", "${millisUntilFinished / 1000}"
                        )
                }
            }

            override fun onFinish() {
                binding.resend.apply {
                    text = getString(R.string.captcha_resend)
                    isEnabled = true
                }
            }

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OldEmailVerifyActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.email.text = intent.getStringExtra("email")

        binding.txtPinEntry.setOnPinEnteredListener {
            // 验证
            viewModel.captchaValidate(intent.getStringExtra("email") ?: "", "$it")
                .observe(this) {
                    if (it is ApiResult.Success) {
                        startActivity(
                            Intent(this, BindNewEmailActivity::class.java).putExtra(
                                "email", intent.getStringExtra("email")
                            )
                        )
                    } else if (it is ApiResult.Error) {
                        // An error with no message shows nothing.
                        it.exception.msg?.let { msg -> toastInCenter(msg) }
                    }
                }
        }

        // 重发按钮
        binding.resend.setOnClickListener {
            // The cooldown starts before the request is sent, so the button is disabled again
            // whether or not the request succeeds.
            countDownTimer.start()
            // 发验证码
            viewModel.getCaptcha(
                intent.getStringExtra("email") ?: "",
                TemplateCode.CHANGE_SECURE_MAIL_CAPTCHA.value,
                false
            ).observe(this) {
                if (it is ApiResult.Success) {
                    toast(getString(R.string.tips_verification_to_email_done))
                } else if (it is ApiResult.Error) {
                    it.exception.msg?.let { msg -> toast(msg) }
                }
            }

        }
        // 未收到验证码按钮，暂无操作
        binding.notReceive.setOnClickListener {

        }
        // Resend stays disabled for the first 90 seconds after the screen opens.
        countDownTimer.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks from updating views after the activity is destroyed.
        countDownTimer.cancel()

    }

}
