/*
 * Collects an e-mail with either a password or an e-mail verification code and calls
 * LoginViewModel.login. A social sign-in started here comes back through the third_party_login
 * event and calls the same login with an open id. The login button and both social icons check the
 * agreement box first. startObserve turns uiState into the loading overlay, the login button's
 * enabled state and, on success, a saved account and a move to MainActivity or back to the caller.
 * isCodeLogin decides which field the login button checks and sends.
 */
package net.talritor.bluetticloud.ui.login

import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.SceneCode
import net.talritor.bluetticloud.common.TemplateCode
import net.talritor.bluetticloud.data.model.AppChannel
import net.talritor.bluetticloud.databinding.LoginActivityBinding
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.login.data.ThirdPartModel
import net.talritor.bluetticloud.ui.login.viewmodel.LoginViewModel
import net.talritor.bluetticloud.ui.login.viewmodel.RegisterViewModel
import net.talritor.bluetticloud.ui.main.MainActivity
import net.talritor.bluetticloud.utils.RegexUtils
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.CommonAlertDialog
import net.talritor.lib_base.utils.AppManager
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.hideKeyboard
import net.talritor.lib_base.utils.putSpValue
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AnalyticsUtils

/**
 * E-mail login, by password or by a verification code sent to the address. The phone login is
 * PhoneLoginActivity ("more login ways").
 */
class LoginActivity : BaseFullActivity() {

    lateinit var binding: LoginActivityBinding

    private val loginViewModel: LoginViewModel by viewModel()
    private val registerViewModel: RegisterViewModel by viewModel()

    /**
     * false: e-mail and password; true: e-mail and verification code.
     */
    private var isCodeLogin = false
    /**
     * The e-mail of the login in flight, set just before each login call and added to the saved
     * account list on success.
     */
    private var accountName = ""
    /**
     * The resend countdown; cancelled when a new code is sent and in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun initView() {
        binding = LoginActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Stored login info is cleared each time this screen is created, as on the phone login.
        BluettiUtils.clearLoginInfo()

        // Blurs what lies under blurView inside container at radius 15, with the window background
        // as the frame-clear drawable.
        binding.blurView.setupWith(binding.container as ViewGroup)
            .setFrameClearDrawable(window.decorView.background).setBlurEnabled(true)
            .setBlurRadius(15f)

        // "2" marks an e-mail login; only then are the saved e-mail and password filled in.
        val lastLoginType = getSpValue("last_login_type", "")
        if (lastLoginType == "2") {
            binding.email.setText(getSpValue("last_login_account", ""))
            // The password is restored only with remember-password on; the e-mail is restored
            // either way.
            if (getSpValue("is_remember_password", false)) {
                binding.password.setText(getSpValue("last_login_password", ""))
            }
        }

        binding.tvLoginType.setOnClickListener {
            switchLoginType(!isCodeLogin)
        }
        // Each creation starts in password mode.
        switchLoginType(false)

        // Both code buttons run the same handler and send to the e-mail field's address.
        binding.btnGetCaptchaEmail.setOnClickListener { getCaptcha() }
        binding.btnGetCaptchaPhone.setOnClickListener { getCaptcha() }

        binding.ivGoogle.setOnClickListener {
            // Without the agreement the sign-in page isn't opened; the icon must be tapped again
            // after agreeing.
            if (!binding.checkUserAgreement.isSelected) {
                showAgreement()
                return@setOnClickListener
            }
            // Opens the platform's SSO token page in H5Activity with isSomeLogin; its source value
            // "outside" is the one startObserve accepts in the third_party_login event.
            H5Activity.startAct(
                EnvManager.SSO_URL + "/social/auth/token?platform=Google&appKey=YOUR_APP_KEY&source=outside",
                this, isSomeLogin = true
            )
        }
        binding.ivTwitterX.setOnClickListener {
            if (!binding.checkUserAgreement.isSelected) {
                showAgreement()
                return@setOnClickListener
            }
            H5Activity.startAct(
                EnvManager.SSO_URL + "/social/auth/token?platform=Twitter&appKey=YOUR_APP_KEY&source=outside",
                this, isSomeLogin = true
            )
        }

        // Checks run in order: e-mail, then code or password, then agreement, then the repeat-tap
        // guard, so a missing field is reported before the agreement dialog appears.
        binding.btnLogin.setOnClickListener {
            hideKeyboard(this)
            val email = binding.email.text.toString().trim()
            if (email.isEmpty()) {
                XToastUtils.show(this, getString(R.string.common_email_tips))
                return@setOnClickListener
            }
            if (isCodeLogin) {
                if (binding.edtCaptcha.text.toString().trim().isEmpty()) {
                    XToastUtils.show(this, getString(R.string.common_captcha_tips))
                    return@setOnClickListener
                }
            } else if ("${binding.password.text}".isEmpty()) {
                XToastUtils.show(this, getString(R.string.login_password_input_tips))
                return@setOnClickListener
            }
            if (!binding.checkUserAgreement.isSelected) {
                showAgreement()
                return@setOnClickListener
            }
            // Placed after validation, so taps with invalid input still show their toasts.
            if (CommonUtils.isFastClicked(500)) return@setOnClickListener
            // Only uiState hides the overlay again, on data or an error message.
            binding.loading.visibility = View.VISIBLE
            // Set before the request so the success handler records this e-mail.
            accountName = email
            if (isCodeLogin) {
                loginViewModel.login(
                    username = accountName,
                    verifyCode = binding.edtCaptcha.text.toString().trim()
                )
            } else {
                loginViewModel.login(
                    username = accountName,
                    password = binding.password.text.toString().trim()
                )
            }
            // Logged once per request sent, whatever the result.
            AnalyticsUtils.logEvent("login")
        }

        binding.checkboxPsw.setOnCheckedChangeListener { _, isChecked ->
            binding.password.transformationMethod = if (isChecked) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
            // Changing the transformation method moves the cursor, so it is put back at the end of
            // the text.
            binding.password.setSelection(binding.password.text.toString().length)
        }
        binding.register.setOnClickListener {
            RegisterActivity.start(this, "email")
            AnalyticsUtils.logEvent("sign_up")
        }
        binding.forgotPassword.setOnClickListener {
            if (CommonUtils.isFastClicked(500)) return@setOnClickListener
            val intent = Intent(this, ForgotPasswordActivity::class.java)
            intent.putExtra(ForgotPasswordActivity.TYPE, ForgotPasswordActivity.RESET_MODE_EMAIL)
            startActivity(intent)
            AnalyticsUtils.logEvent("forgot_password")
        }
        binding.tvMoreLoginWay.setOnClickListener {
            startActivity(Intent(this, PhoneLoginActivity::class.java))
        }
        binding.tvRememberPassword.isSelected = getSpValue("is_remember_password", false)
        binding.tvRememberPassword.setOnClickListener {
            it.isSelected = !it.isSelected
            // Saved on every tap, not only after a successful login; the next creation reads it
            // back.
            putSpValue("is_remember_password", it.isSelected)
        }
        initLoginAgreementView()
        // Outside the GOOGLE channel the agreement text is hidden, yet login still requires
        // checkUserAgreement to be selected, which showAgreement's agree button then does.
        if (BluettiUtils.getAppChannel() != AppChannel.GOOGLE) {
            binding.loginAgreement.isVisible = false
        }
        startObserve()
    }

    /**
     * The code row replaces the password row; the text typed in the other mode stays.
     */
    private fun switchLoginType(codeLogin: Boolean) {
        // Remember-password belongs to the password mode, so it is hidden along with the password
        // row.
        isCodeLogin = codeLogin
        binding.clCodeLogin.isVisible = codeLogin
        binding.llPassword.isVisible = !codeLogin
        binding.tvRememberPassword.isVisible = !codeLogin
        binding.tvLoginValidCode.isVisible = codeLogin
        // The toggle names the mode it switches to.
        binding.tvLoginType.setText(
            if (codeLogin) R.string.login_by_password else R.string.login_by_verification_code
        )
    }

    /**
     * The e-mail must be non-empty and match the pattern below; each failure shows a toast and
     * sends nothing.
     */
    private fun getCaptcha() {
        val account = binding.email.text.toString().trim()
        if (account.isEmpty()) {
            XToastUtils.show(this, getString(R.string.common_email_tips))
            return
        }
        if (!RegexUtils.validate("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*", account)) {
            XToastUtils.show(this, getString(R.string.user_email_input_error_tips))
            return
        }
        hideKeyboard(this)
        registerViewModel.getCaptcha(
            "", account, SceneCode.ACCOUNT_OWNER_VALIDATE.value, TemplateCode.LOGIN_EMAIL_VERIFY.value
        ).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    XToastUtils.show(this, getString(R.string.tips_verification_to_email_done))
                    // A running countdown is cancelled first so two timers never both write to the
                    // buttons.
                    countDownTimer?.cancel()
                    // 90 000 ms in 1 000 ms ticks: each tick disables both buttons and shows whole
                    // seconds left, e.g. 89 500 ms shows "89s", until onFinish re-enables them
                    // with the resend text.
                    countDownTimer = object : CountDownTimer(90000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            binding.btnGetCaptchaEmail.isEnabled = false
                            binding.btnGetCaptchaEmail.text = "${millisUntilFinished / 1000}s"
                            binding.btnGetCaptchaPhone.isEnabled = false
                            binding.btnGetCaptchaPhone.text = "${millisUntilFinished / 1000}s"
                        }

                        override fun onFinish() {
                            binding.btnGetCaptchaEmail.setText(R.string.common_captcha_resend)
                            binding.btnGetCaptchaEmail.isEnabled = true
                            binding.btnGetCaptchaPhone.setText(R.string.common_captcha_resend)
                            binding.btnGetCaptchaPhone.isEnabled = true
                        }
                    }.start()
                }

                is ApiResult.Error -> {
                    // No countdown starts on failure, so the buttons stay usable.
                    XToastUtils.showError(this, it.exception.msg.toString())
                }
            }
        }
    }

    /**
     * Builds a centred text view whose agreement links are clickable through LinkMovementMethod,
     * with the press highlight made transparent.
     */
    private fun showAgreement() {
        val textView = AppCompatTextView(this)
        textView.gravity = Gravity.CENTER
        textView.movementMethod = LinkMovementMethod()
        textView.highlightColor = Color.TRANSPARENT
        textView.textSize = 14f
        textView.setTextColor(getThemeAttr(this, R.attr.app_textColor_secondary).data)
        textView.text = TextViewUtils.getAgreement(
            this,
            getString(R.string.login_agreement_message),
            getString(R.string.user_agreement_click),
            getString(R.string.privacy_policy_click)
        )
        // The agree button only selects checkUserAgreement; the login or sign-in that opened the
        // dialog has to be started again.
        CommonAlertDialog.Builder(this)
            .setTitle(R.string.common_reminder)
            .setContentView(textView)
            .setNegativeButton { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(getString(R.string.common_agree)) { dialog, _ ->
                binding.checkUserAgreement.isSelected = true
                dialog.dismiss()
            }
            .create()
            .show()
    }

    private fun startObserve() {
        // The social sign-in of this screen (source "outside"): a known account, or a new one once
        // its e-mail is bound, logs in with the platform's id. The phone log-in above logs in itself.
        LiveEventBus.get("third_party_login", ThirdPartModel::class.java).observe(this) {
            if (it.source == "outside" && !AppManager.getInstance().isActivityExist(PhoneLoginActivity::class.java)) {
                binding.loading.visibility = View.VISIBLE
                // accountName takes the event's e-mail so the success handler saves that address.
                accountName = it.email
                loginViewModel.login(username = it.email, openId = it.openId, isThirdLoginType = true)
            }
        }
        // isLoading only ever shows the overlay; it is hidden when data or errorMsg arrives.
        loginViewModel.uiState.observe(this) { state ->
            if (state.isLoading) {
                binding.loading.visibility = View.VISIBLE
            }
            binding.btnLogin.isEnabled = state.enableLoginButton
            // A non-null data is taken as a successful login.
            if (null != state.data) {
                binding.loading.visibility = View.GONE
                putSpValue("is_phone", false)
                val accountListStr = getSpValue("account_list", "")
                if (!accountListStr.split(",").contains(accountName)) {
                    putSpValue("account_list", accountListStr + accountName + ",")
                }
                // A caller that passes type "H5Activity" gets result 300 back instead of the main
                // screen.
                if (intent.getStringExtra("type") == "H5Activity") {
                    setResult(300)
                    finish()
                } else {
                    // NEW_TASK with CLEAR_TASK empties the task, so back from MainActivity can't
                    // return to the login screens.
                    val intent = Intent(this, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    finish()
                }
            }
            // An error hides the overlay and shows the message; the button state above was already
            // applied.
            state.errorMsg?.let {
                binding.loading.visibility = View.GONE
                XToastUtils.showError(this, it)
            }
        }
    }

    /**
     * Tapping either text forwards to its checkbox, so text and box toggle one selected state. The
     * subscribe choice is written to preferences on each toggle, while the agreement choice lives
     * only in the view.
     */
    private fun initLoginAgreementView() {
        binding.loginAgreement.setOnClickListener {
            binding.checkUserAgreement.callOnClick()
        }
        binding.checkUserAgreement.setOnClickListener {
            it.isSelected = !it.isSelected
        }
        binding.loginSubProtocol.setOnClickListener {
            binding.checkSubProtocol.callOnClick()
        }
        binding.checkSubProtocol.setOnClickListener {
            it.isSelected = !it.isSelected
            putSpValue("is_select_subscribe_protocol", it.isSelected)
        }
        binding.loginAgreement.text = TextViewUtils.getAgreement(
            this,
            getString(R.string.login_agreement_message),
            getString(R.string.user_agreement_click),
            getString(R.string.privacy_policy_click)
        )
        // Makes the agreement links clickable, with a transparent press highlight.
        binding.loginAgreement.movementMethod = LinkMovementMethod()
        binding.loginAgreement.highlightColor = Color.TRANSPARENT

        binding.loginSubProtocol.text = TextViewUtils.getSubscribeProtocol(
            this,
            getString(R.string.login_sub_protocol),
            getString(R.string.subscribe_protocol_click)
        )
        binding.loginSubProtocol.movementMethod = LinkMovementMethod()
        binding.loginSubProtocol.highlightColor = Color.TRANSPARENT
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops ticks that would otherwise keep updating the buttons after the screen
        // is gone.
        countDownTimer?.cancel()
    }
}
