/*
 * Closes the signed-in user's account after the user accepts a closure agreement and enters a
 * verification code. A code request goes to the account's e-mail if it has one, otherwise to its
 * phone; phone-only accounts first pass a graphic code dialog. The request button's own label
 * works as a cooldown flag: a 90-second timer rewrites it each second, and the button only reacts
 * while it shows the default label. The next button checks the agreement box and code field, then
 * submits the code and opens the result screen on success.
 */
package net.talritor.bluetticloud.ui.settings.activity

import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.AgreementType
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.common.TemplateCode
import net.talritor.bluetticloud.data.api.AgreementUrl
import net.talritor.bluetticloud.databinding.UserCloseAccountActivityBinding
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.settings.entity.DataCloseInfo
import net.talritor.bluetticloud.ui.settings.viewmodel.UpdateAccountModel
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.GraphicVerificationCodeDialog
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_common_ui.textview.OnSpanClickCallback
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserAccountCloseActivity : BaseFullActivity() {
    lateinit var binding: UserCloseAccountActivityBinding
    /**
     * Cooldown length in milliseconds: 1000 × 90 = 90 000, i.e. 90 seconds between code requests.
     */
    val time = 1000L * 90
    /**
     * Lazily built, so the same timer instance is started, cancelled and restarted across
     * requests.
     */
    private val countDownTimer: CountDownTimer by lazy {
        object : CountDownTimer(time, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, e.g. 89 999 ms left shows "89s".
                binding.btnGetCaptcha.text = "${millisUntilFinished.div(1000)}s"
            }

            override fun onFinish() {
                // Restoring the exact default string re-enables requests, because the click
                // handler compares the label text against it.
                binding.btnGetCaptcha.text = getString(R.string.common_captcha_get)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks so the timer no longer writes to the binding after the screen is
        // gone.
        countDownTimer.cancel()
    }

    private val graphicCodeDialog: GraphicVerificationCodeDialog by lazy {
        // The dialog hands the entered graphic code to getCaptcha, and a successful request
        // dismisses the dialog.
        GraphicVerificationCodeDialog(this) {
            getCaptcha(it)
        }
    }
    private val viewModel: UpdateAccountModel by viewModel()
    private val userModel: UserViewModel by viewModel()

    override fun initView() {
        binding = UserCloseAccountActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The agreement box starts checked, so the user can continue without tapping it.
        binding.ivCheck.isSelected = true

        binding.btnGetCaptcha.setOnClickListener {
            // While the countdown shows a value such as "42s", the text differs from the default
            // label and taps are ignored.
            if (binding.btnGetCaptcha.text.toString() == this.getString(R.string.common_captcha_get)) {
                // Accounts without an e-mail must pass the graphic code first
                if (BluettiUtils.getUserInfo().email.isNullOrEmpty()) {
                    graphicCodeDialog.show()
                } else {
                    getCaptcha()
                }
            }
        }

        // Masked e-mail and phone on two lines; this text is also passed to the result screen as
        // the account.
        binding.tvAccount.text =
            "${BluettiUtils.getUserInfo()?.emailDePrivacy}\n${BluettiUtils.getUserInfo()?.phoneDePrivacy}"

        binding.tvProtocol.apply {
            // Tapping the agreement text toggles its selection.
            setOnClickListener { isSelected = !isSelected }
            text = TextViewUtils.newClickableSpan(
                this@UserAccountCloseActivity.getString(R.string.account_close_agreement_tips),
                this@UserAccountCloseActivity.getString(R.string.account_close_agreement_click_text),
                this@UserAccountCloseActivity.getThemeAttr(
                    R.attr.app_color_primary
                ).data, spanCallback = object : OnSpanClickCallback {
                    override fun onSpanClick() {
                        H5Activity.startAct(
                            AgreementUrl.getAgreementUrl(AgreementType.CLOSE_ACCOUNT),
                            this@UserAccountCloseActivity
                        )
                    }
                })
            // Span clicks only fire with a movement method set; the transparent highlight hides
            // the press background.
            movementMethod = LinkMovementMethod()
            highlightColor = Color.TRANSPARENT
        }
        binding.ivCheck.setOnClickListener {
            it.isSelected = !it.isSelected
        }

        binding.btnNext.setOnClickListener {
            // Checks run in order: agreement first, then an empty code field, and only then the
            // server call.
            when {
                !binding.ivCheck.isSelected -> {

                    XToastUtils.show(
                        this,
                        this.getString(R.string.account_close_agreement_need_tips)
                    )

                }

                TextUtils.isEmpty(binding.edtCode.text.toString()) -> {
                    XToastUtils.show(this, this.getString(R.string.common_captcha_tips))
                }

                else -> {
                    checkAuthCode(binding.edtCode.text.toString())
                }
            }
        }
    }

    override fun initData() {
    }

    /**
     * humanCode stays null on the e-mail path and carries the graphic code on the phone path.
     */
    private fun getCaptcha(humanCode: String? = null) {
        val mine =
            if (!BluettiUtils.getUserInfo().email.isNullOrEmpty()) {
                BluettiUtils.getUserInfo().email
            } else   BluettiUtils.getUserInfo().phone

        LogUtils.show("account $mine")
        // If neither e-mail nor phone is present, no request is sent and the UI stays unchanged.
        mine?.let {
            val resp = viewModel.getCaptcha(
                mine,
                TemplateCode.CLOSE_ACCOUNT_CAPTCHA.value, false, humanCode = humanCode
            )
            // The timer starts only after the server accepts the request, so a failed request
            // leaves the button usable.
            resp.observe(this) {
                when (it) {
                    is ApiResult.Success -> {
                        if (graphicCodeDialog.isShowing) {
                            graphicCodeDialog.dismiss()
                        }
                        countDownTimer.start()
                        XToastUtils.show(
                            this,
                            getString(R.string.tips_verification_to_email_done)
                        )
                    }

                    is ApiResult.Error -> {
                        XToastUtils.showError(this, it.exception.msg.toString())
                    }
                }
            }
        }
    }

    private fun checkAuthCode(code: String) {
        // Each tap creates a new observation of the returned LiveData for that single close
        // request.
        userModel.closeAccount(code).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    val intent =
                        Intent(this, UserAccountCloseResultActivity::class.java)
                    // The result screen receives a success flag and the displayed account text
                    // under these two keys.
                    intent.putExtra(
                        "UserAccountCloseResultActivity",
                        DataCloseInfo(result = true)
                    )
                    intent.putExtra("account", binding.tvAccount.text.toString())
                    startActivity(intent)
                    // Finishing this screen means back navigation from the result screen does not
                    // return to the closure form.
                    finish()
                }

                is ApiResult.Error -> {
                    // An error without a code skips the whole block, so the countdown keeps
                    // running and no message is shown.
                    it.exception.errCode?.toInt()?.let { errorCode ->
                        resetCaptchaText()
                        if (BluettiUtils.isCaptchaError(errorCode)) {
                            XToastUtils.showError(this, it.exception.msg.toString())
                        } else {
                            XToastUtils.showError(this, it.exception.msg.toString())
                        }
                    }
                }

            }
        }
    }

    private fun showCloseAccountResultDialog(errMsg: String) {
        ShowDialogUtils.showCommonDialog(this, message = errMsg) {
        }
    }

    private fun resetCaptchaText() {
        // Cancelling before resetting the label prevents a later tick from overwriting it.
        countDownTimer.cancel()
        binding.btnGetCaptcha.text = getString(R.string.common_captcha_get)
    }


}
