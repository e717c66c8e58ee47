/*
 * Resets a forgotten account password by email or by phone. initView wires the controls and picks
 * the starting mode from the TYPE extra, and switchResetMode lets the user change it later; both
 * set isPhone and resetMode, which every request reads. Tapping the captcha button runs
 * getCaptcha, which validates the account. In phone mode it shows a graphic-code dialog whose
 * callback calls callGetCaptcha; in email mode it calls callGetCaptcha directly. A successful code
 * request starts a resend countdown, and the reset button runs resetPwd, which validates every
 * field before calling forgotpwd on the view model.
 */
package net.talritor.bluetticloud.ui.login

import android.content.Intent
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.os.CountDownTimer
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.SceneCode
import net.talritor.bluetticloud.common.TemplateCode
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.databinding.LoginForgotPasswordActivityBinding
import net.talritor.bluetticloud.ui.login.viewmodel.ForgotPwViewModel
import net.talritor.bluetticloud.ui.settings.activity.CountryListActivity
import net.talritor.bluetticloud.utils.RegexUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.GraphicVerificationCodeDialog
import net.talritor.lib_base.utils.afterTextChanged
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.hideKeyboard
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

// 忘记密码
class ForgotPasswordActivity : BaseFullActivity(), View.OnClickListener {

    lateinit var binding: LoginForgotPasswordActivityBinding

    private val viewModel: ForgotPwViewModel by viewModel()

    private var isPhone = false // true 是手机连接，false 邮件
    private var resetMode = RESET_MODE_EMAIL // 重置密码方式、邮件:Mail、短信:Phone


    /**
     * Starts as calling code 86 and country CN, so phone mode has a country before the picker is
     * ever opened. callGetCaptcha sends its countryCode in email mode too.
     */
    private var countryItemBean = CountryItemBean(callingCode = "86", countryCode = "CN")
    /**
     * Registered as a property initializer so the launcher exists before the activity starts. Only
     * a result code equal to CountryListActivity.COUNTRY_CODE replaces the selection; any other
     * result keeps the previous country.
     */
    private val start =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == CountryListActivity.COUNTRY_CODE) {
                // Expects the picker to return the chosen country as a parcelable under the key
                // "countryBean".
                countryItemBean = result.data?.getParcelableExtra<CountryItemBean>("countryBean") as CountryItemBean
                binding.tvPhoneCode.visibility = View.VISIBLE
                binding.tvPhoneCode.setText("+" + countryItemBean.callingCode)
            }
        }

    /**
     * Built lazily, so the dialog is created on the first phone-mode captcha request. Its callback
     * passes the entered graphic code on to callGetCaptcha.
     */
    private val graphicCodeDialog: GraphicVerificationCodeDialog by lazy {
        GraphicVerificationCodeDialog(this) {
            callGetCaptcha(it)
        }
    }


    /**
     * Trimmed account captured by getCaptcha. callGetCaptcha sends this stored value, not the
     * current text of the field.
     */
    private var account = ""
    /**
     * Assigned only by verifyAccount and read by resetPassword, so resetPassword has to run after
     * a successful verifyAccount, or the read throws UninitializedPropertyAccessException.
     */
    private lateinit var encryptionUid: String
    /**
     * Holds the running resend countdown so that a new request and onDestroy can cancel it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Inflates the binding and sets the content view before any listener touches binding.
     */
    override fun initView() {
        binding = LoginForgotPasswordActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.getLeftView().setOnClickListener {
            finish()
        }

        binding.tvPhone.setOnClickListener { switchResetMode(true) }
        binding.tvEmail.setOnClickListener { switchResetMode(false) }
        binding.tvPhoneCode.setOnClickListener {
            start.launch(Intent(this, CountryListActivity::class.java))
        }
        binding.edtAccount.afterTextChanged {
        }
        binding.edtCaptcha.afterTextChanged {
        }

        // Checked shows the password as plain text and unchecked masks it. The selection call puts
        // the cursor back at the end of the text after the switch.
        binding.checkboxPwd.setOnCheckedChangeListener { _, isChecked ->

            binding.edtPassword.transformationMethod =
                if (isChecked) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()

            binding.edtPassword.setSelection(binding.edtPassword.text.toString().length)
        }
        binding.checkboxRepeatPwd.setOnCheckedChangeListener { _, isChecked ->

            binding.edtRepeatPassword.transformationMethod =
                if (isChecked) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()

            binding.edtRepeatPassword.setSelection(binding.edtRepeatPassword.text.toString().length)
        }
        binding.checkboxPwdConfirm.setOnCheckedChangeListener { _, isChecked ->
            binding.edtConfirmPassword.transformationMethod =
                if (isChecked) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()

            binding.edtConfirmPassword.setSelection(binding.edtConfirmPassword.text.toString().length)
        }

        binding.edtPassword.afterTextChanged {
            updateResetButton()
        }
        binding.edtConfirmPassword.afterTextChanged {
            updateResetButton()
        }

        // 邮箱/手机号码
        when (intent.getStringExtra(TYPE)) {
            RESET_MODE_EMAIL -> {
                binding.tvEmail.setSelected(true)
                binding.edtAccount.hint = getString(R.string.common_email_hint)
                resetMode = RESET_MODE_EMAIL
                isPhone = false
            }
            RESET_MODE_PHONE -> {
                binding.tvPhone.setSelected(true)
                binding.edtAccount.hint = getString(R.string.common_phone_tips)
                resetMode = RESET_MODE_PHONE
                isPhone = true
            }
        }
        // Both buttons route to this activity's onClick.
        binding.btnGetCaptcha.setOnClickListener(this)
        binding.btnResetPassword.setOnClickListener(this)
    }

    private fun updateResetButton() {

    }

    override fun initData() {

    }

    /**
     * Cancelling here stops later ticks from writing to the button of a destroyed activity.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }


    /**
     * The two branches compare the view id in different ways, one with the R.id constant and one
     * with the bound view's id, but both match the clicked view.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_reset_password -> {
                // 重置密码
                resetPwd()
            }

            binding.btnGetCaptcha.id -> {
                getCaptcha()
            }
        }
    }

    /**
     * Clears the captcha and account fields, since a code requested for one account does not
     * belong to the other. It then swaps the tab states and icons from theme attributes, shows the
     * calling-code label only for phone, and keeps resetMode and isPhone in step.
     */
    private fun switchResetMode(isPhone: Boolean) {
        binding.edtCaptcha.setText("")
        if (isPhone) {
            binding.tvPhone.isSelected = true
            binding.tvEmail.isSelected = false
            binding.tvPhoneCode.visibility = View.VISIBLE
            binding.ivIcon.setImageResource(
                getThemeAttr(
                    this,
                    R.attr.user_icon_phone
                ).resourceId
            )
            binding.ivEmailSwitch.setImageResource(
                getThemeAttr(
                    this,
                    R.attr.user_email_switch
                ).resourceId
            )
            binding.ivPhoneSwitch.setImageResource(
                getThemeAttr(
                    this,
                    R.attr.user_phone_switch_selected
                ).resourceId
            )

            // 更改输入提示
            binding.edtAccount.hint = getString(R.string.common_phone_tips)
            binding.edtAccount.setText("")

            // 重置密码方式、邮件:Mail、短信:Phone
            resetMode = RESET_MODE_PHONE
        } else {
            binding.tvPhone.isSelected = false
            binding.tvEmail.isSelected = true
            binding.tvPhoneCode.visibility = View.GONE
            binding.ivIcon.setImageResource(
                getThemeAttr(
                    this,
                    R.attr.user_icon_email
                ).resourceId
            )
            binding.ivEmailSwitch.setImageResource(
                getThemeAttr(
                    this,
                    R.attr.user_email_switch_selected
                ).resourceId
            )
            binding.ivPhoneSwitch.setImageResource(
                getThemeAttr(
                    this,
                    R.attr.user_phone_switch
                ).resourceId
            )

            binding.tvPhoneCode.visibility = View.GONE
            // 更改输入提示
            binding.edtAccount.hint = getString(R.string.common_email_hint)
            binding.edtAccount.setText("")

            // 重置密码方式、邮件:Mail、短信:Phone
            resetMode = RESET_MODE_EMAIL
        }
        this.isPhone = isPhone
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and returns. For example, a
     * password of "abc12" (5 characters after trimming) stops at the length check before the match
     * check is reached.
     */
    private fun resetPwd() {

        // Stops the request when the selection equals a freshly built CountryItemBean(). The
        // default 86/CN selection is compared the same way.
        if (isPhone && countryItemBean == CountryItemBean()
        ) {
            XToastUtils.show(
                this, getString(R.string.common_tips_select_country)
            )
            return
        }

        if (binding.edtAccount.text.toString().trim().isEmpty()) {
            var errorTips = if (isPhone) {
                getString(R.string.common_phone_tips)
            } else {
                getString(R.string.common_email_tips)
            }
            XToastUtils.show(
                this, errorTips
            )
            return
        }

        if (binding.edtCaptcha.text.toString().trim().isEmpty()) {
            var errorTips = getString(R.string.common_captcha_tips)
            XToastUtils.show(
                this, errorTips
            )
            return
        }

        if (binding.edtPassword.text.toString().trim().length < 6) {
            var errorTips = getString(R.string.account_new_password_tips)
            XToastUtils.show(
                this, errorTips
            )
            return
        }

        if (binding.edtPassword.text.toString().trim().isEmpty()) {
            var errorTips = getString(R.string.login_password_input_tips)
            XToastUtils.show(
                this, errorTips
            )
            return
        }

        if (binding.edtRepeatPassword.text.toString().trim().isEmpty()) {
            var errorTips = getString(R.string.login_password_input_tips)
            XToastUtils.show(
                this, errorTips
            )
            return
        }

        if (binding.edtPassword.text.toString().trim() != binding.edtRepeatPassword.text.toString()
                .trim()
        ) {
            var errorTips = getString(R.string.prompt_twice_password_diff)
            XToastUtils.show(
                this, errorTips
            )
            return
        }

        // The country code is sent only in phone mode; email mode sends an empty string.
        val countryCode = if (isPhone) {
            countryItemBean.countryCode.toString()
        } else {
            ""
        }
        // The arguments are positional in this order: account, captcha, repeat-password field,
        // password field, country code, mode. All text values are trimmed.
        viewModel.forgotpwd(
            binding.edtAccount.text.toString().trim(),
            binding.edtCaptcha.text.toString().trim(),
            binding.edtRepeatPassword.text.toString().trim(),
            binding.edtPassword.text.toString().trim(),
            countryCode,
            resetMode
        ).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    // Only a true payload counts as a completed reset. Any other Success payload
                    // produces no feedback.
                    if (it.data == true) {
                        XToastUtils.show(
                            this,
                            getString(R.string.user_password_reset_successfully_tips)
                        )
                        BluettiUtils.toLogin(this)
                    }
                }
                is ApiResult.Error -> {
                    // Errors show the server exception's message as a plain toast.
                    XToastUtils.show(this, it.exception.msg.toString())
                }
            }
        }
    }

    /**
     * Stores the trimmed account for callGetCaptcha before validating it. An empty account gets a
     * prompt that matches the current mode.
     */
    private fun getCaptcha() {
        account = binding.edtAccount.text.toString().trim()
        if (account.isEmpty()) {
            val errorTips = if (isPhone) {
                getString(R.string.common_phone_tips)
            } else {
                getString(R.string.common_email_tips)
            }
            XToastUtils.show(
                this,
                errorTips
            )
            return
        }

        if (isPhone) {
            // The default CN selection passes this check, so phone mode works without opening the
            // picker.
            if (countryItemBean.countryCode.isNullOrEmpty()
            ) {
                XToastUtils.show(
                    this,
                    getString(R.string.common_tips_select_country)
                )
                return
            }
            // A phone number is checked against the digit pattern "[0-9]+" and an email only for
            // an "@". For example, "a@b" passes the email check.
            if (!RegexUtils.validate("[0-9]+", account)) {
                XToastUtils.show(
                    this,
                    getString(R.string.user_phone_input_error_tips)
                )
                return
            }
        } else {
            if (!account.contains("@")) {
                XToastUtils.show(
                    this,
                    getString(R.string.user_email_input_error_tips)
                )
                return
            }
        }
        // Hides the keyboard before the dialog opens or the request is sent.
        hideKeyboard(this)
        if (isPhone) {
            // In phone mode the request waits for the user to enter a graphic code in the dialog.
            graphicCodeDialog.show()
        } else {
            callGetCaptcha()
        }
    }

    /**
     * graphicCode stays null on the email path. When countryCode is null, no request is made and
     * the user gets no message.
     */
    private fun callGetCaptcha(graphicCode: String? = null) {

        countryItemBean.countryCode?.let {
            viewModel.getCaptcha(
                it,
                account,
                TemplateCode.FORGET_PASSWORD_CAPTCHA.value,
                SceneCode.ACCOUNT_RESET_PASSWORD.value,
                graphicCode
            ).observe(
                this
            ) {
                when (it) {
                    is ApiResult.Success -> {
                        // Locks the resend button for 90000 ms and relabels it every 1000 ms, so
                        // 45000 ms left shows "45s". Each successful request replaces any running timer.
                        countDownTimer?.cancel()
                        countDownTimer = object : CountDownTimer(90000L, 1000L) {
                            override fun onTick(millisUntilFinished: Long) {
                                // The button is disabled from the first tick. Its text shows whole
                                // seconds left, from integer division of the remaining
                                // milliseconds.
                                binding.btnGetCaptcha.isEnabled = false
                                binding.btnGetCaptcha.text =
                                    "${millisUntilFinished / 1000}s"
                            }

                            override fun onFinish() {
                                // When the countdown ends, the button is relabelled for resending
                                // and enabled again.
                                binding.btnGetCaptcha.setText(R.string.common_captcha_resend)
                                binding.btnGetCaptcha.isEnabled = true
                            }
                        }.start()
                        if (isPhone) {
                            // The dialog closes only on success, so after an error it stays open
                            // for another graphic-code attempt.
                            graphicCodeDialog.dismiss()
                            XToastUtils.show(
                                this,
                                getString(R.string.tips_verification_to_phone_done)
                            )
                        } else {
                            XToastUtils.show(
                                this,
                                getString(R.string.tips_verification_to_email_done)
                            )
                        }
                    }

                    is ApiResult.Error -> {
                        // Code-request errors go through showError rather than the plain toast.
                        XToastUtils.showError(this, it.exception.msg.toString())
                    }
                }
            }
        }
    }

    /**
     * Sends the account, captcha and mode as a verification step. On success it stores the
     * returned uid, or an empty string when that is null, then hides the authentication layout and
     * retitles the bar for entering a new password.
     */
    private fun verifyAccount() {
        viewModel.forgotPwdStep1(binding.edtAccount.text.toString().trim(),
            binding.edtCaptcha.text.toString().trim(), resetMode
        ).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    encryptionUid = it.data ?: ""
                    binding.layoutAuthentication.visibility = View.GONE
                    binding.titleBar.setTitle(getString(R.string.new_password))
                }

                is ApiResult.Error -> {
                    XToastUtils.showError(this, it.exception.msg.toString())
                }
            }
        }
    }

    /**
     * Sends the values as a string map keyed by the names the request uses, including the uid
     * stored by verifyAccount. A success shows a toast and closes the screen.
     */
    private fun resetPassword() {

        val map: MutableMap<String, String> = mutableMapOf()
        map["account"] = account
        map["uid"] = encryptionUid
        map["captcha"] = binding.edtCaptcha.text.toString().trim()
        map["mode"] = resetMode
        map["passwordNew"] = binding.edtPassword.text.toString().trim()
        map["passwordConfirm"] = binding.edtConfirmPassword.text.toString().trim()


        viewModel.resetPassword(map).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    XToastUtils.show(
                        this,
                        getString(R.string.user_password_reset_successfully_tips)
                    )
                    finish()
                }

                is ApiResult.Error -> {
                    XToastUtils.showError(this, it.exception.msg.toString())
                }
            }
        }
    }

    companion object {
        // 启动忘记密码界面 方式:邮箱（Mail）、手机号（Phone）
        const val TYPE = "type"
        /**
         * These values are also sent as the mode field of each request through resetMode.
         */
        const val RESET_MODE_EMAIL = "Mail"
        const val RESET_MODE_PHONE = "Phone"
    }
}
