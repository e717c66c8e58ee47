/*
 * Closes the signed-in user's account once the user has agreed to the terms and entered a code
 * sent by email. The captcha button starts a 90-second countdown and asks UpdateAccountModel to
 * email a code. The button's label also serves as the countdown state. Next checks the consent box
 * and the code, then sends the code through UserViewModel.closeAccount. On success it opens
 * CloseAccountResultActivity with a DataCloseInfo(true) extra and finishes; on error it shows a
 * toast or a dialog.
 */
package net.talritor.bluetticloud.ui.settings

import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.AgreementType
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.common.TemplateCode
import net.talritor.bluetticloud.data.api.AgreementUrl
import net.talritor.bluetticloud.databinding.UserCloseAccountActivityBinding
import net.talritor.bluetticloud.ui.common.ShowWebViewActivity
import net.talritor.bluetticloud.ui.settings.entity.DataCloseInfo
import net.talritor.bluetticloud.ui.settings.viewmodel.UpdateAccountModel
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.utils.toast
import net.talritor.lib_common_ui.textview.OnSpanClickCallback
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 注销账号
 */
class CloseAccountActivity : BaseFullActivity() {
    lateinit var binding: UserCloseAccountActivityBinding
    private val viewModel: UpdateAccountModel by viewModel()
    private val userModel: UserViewModel by viewModel()
    /**
     * Countdown length in milliseconds (90 seconds), ticked every 1000 ms by the timer below.
     */
    val time = 90000L

    /**
     * 获取验证码按钮的倒计时器
     */
    private val countDownTimer by lazy {
        object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left come from integer division, so 45500 ms left shows "45s".
                binding.btnGetCaptcha.text = "${millisUntilFinished / 1000}s"
            }
            override fun onFinish() {
                // Putting back this exact label is what makes the captcha button work again,
                // because the click handler compares against it.
                binding.btnGetCaptcha.text = getString(R.string.get_captcha)
            }
        }
    }
    override fun initData() {

    }

    override fun initView() {
        binding = UserCloseAccountActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //数据初始化
        binding.ivCheck.isSelected = true
        //设置点击事件
        binding.btnGetCaptcha.setOnClickListener {
            // While the label shows seconds, taps are ignored, so no second request starts during
            // a countdown. The timer starts before the request and keeps running whatever the
            // result.
            if (binding.btnGetCaptcha.text.toString() == getString(R.string.get_captcha)) {
                countDownTimer.start()
                getCaptcha()
            }
        }
        binding.tvAccount.text = BluettiUtils.userInfo.email + getString(R.string.bind_bluetti_id_close)
        binding.tvProtocol.text = TextViewUtils.newClickableSpan(
                getString(R.string.close_account_agreement_tips),
                getString(R.string.close_account_agreement_click_text),
                spanCallback = object : OnSpanClickCallback {
                    override fun onSpanClick() {
                        ShowWebViewActivity.start(
                                this@CloseAccountActivity,
                                AgreementUrl.getAgreementUrl(AgreementType.CLOSE_ACCOUNT)
                        )
                    }
        })
        // LinkMovementMethod lets the clickable span receive taps, and the transparent highlight
        // hides the tap flash.
        binding.tvProtocol.movementMethod = LinkMovementMethod()
        binding.tvProtocol.highlightColor = Color.TRANSPARENT
        //勾选框
        binding.ivCheck.setOnClickListener {
            // Flips the state read from the clicked view, so each tap toggles consent.
            binding.ivCheck.isSelected = !it.isSelected
        }
        //下一个
        binding.btnNext.setOnClickListener {
            if (!binding.ivCheck.isSelected) {
                toast(R.string.pleasereadprotocol)
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.edtCode.text.toString())) {
                toast(R.string.prompt_captcha)
                return@setOnClickListener
            }
            // The code is sent exactly as typed, with no trimming.
            checkAuthCode(binding.edtCode.text.toString())
        }
    }

    /**
     * 获取注销账户的邮件验证码
     */
    fun getCaptcha() {
        // Each call adds a new observer bound to this activity's lifecycle; the outcome is only
        // reported by toast.
        viewModel.getCaptcha(BluettiUtils.userInfo.email.toString(), TemplateCode.CLOSE_ACCOUNT_CAPTCHA.value, false).observe(this) { result ->
            if (result is ApiResult.Success) {
                toast(R.string.tips_verification_to_email_done)
            } else if (result is ApiResult.Error) {
                toast(result.exception.msg.toString())
            }
        }
    }

    private fun checkAuthCode(code: String) {
        userModel.closeAccount(code).observe(this) { result ->
            if (result is ApiResult.Success) {
                val intent = Intent(this, CloseAccountResultActivity::class.java)
                val data = DataCloseInfo(true)
                // The key must match the one CloseAccountResultActivity reads, which is that
                // class's simple name.
                intent.putExtra(CloseAccountResultActivity::class.java.simpleName, data)
                startActivity(intent)
                // Finishing here leaves the result screen on top, without this form behind it.
                finish()
            } else if (result is ApiResult.Error) {
                val errCode = result.exception.errCode
                // An error with a null errCode shows nothing at all.
                if (errCode != null) {
                    // Captcha errors appear as a toast so the user can type the code again; other
                    // failures open a dialog.
                    if (BluettiUtils.isCaptchaError(errCode)) {
                        toast(result.exception.msg.toString())
                    } else {
                        showCloseAccountResultDialog(result.exception.msg.toString())
                    }
                }
            }
        }
    }

    /**
     * 注销失败的弹窗
     */
    private fun showCloseAccountResultDialog(message: String) {
        // The dialog callback is empty, so dismissing it only closes the dialog.
        ShowDialogUtils.showCommonDialog(this, message = message) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks from writing to the views of a destroyed screen.
        countDownTimer.cancel()
    }

    fun resetCaptchaText() {
        // Stops the countdown and restores the label, so a new code can be requested.
        countDownTimer.cancel()
        binding.btnGetCaptcha.text = getString(R.string.get_captcha)
    }
}
