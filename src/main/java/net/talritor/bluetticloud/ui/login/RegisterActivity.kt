/*
 * Runs a sign-up form in either an email or a phone mode, picked at launch from the TYPE extra and
 * switchable with the two mode tabs. A country must first be chosen in CountryListActivity; the
 * choice comes back through the result launcher. Asking for a code checks the account and keeps it
 * in the account field. The phone path then goes through the picture-code dialog, while the email
 * path sends at once; a successful send locks both send buttons for 90 seconds. Registration
 * checks every input again and shows progress until the view model's LiveData answers, and success
 * closes the screen.
 */
package net.talritor.bluetticloud.ui.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.SceneCode
import net.talritor.bluetticloud.common.TemplateCode
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.databinding.ActivityRegisterBinding
import net.talritor.bluetticloud.ui.login.viewmodel.RegisterViewModel
import net.talritor.bluetticloud.ui.settings.activity.CountryListActivity
import net.talritor.bluetticloud.utils.RegexUtils
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.GraphicVerificationCodeDialog
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.hideKeyboard
import net.talritor.lib_base.utils.putSpValue
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

// 注册：邮箱（email）或手机号（phone）
class RegisterActivity : BaseFullActivity() {

    /**
     * Set in initView; every other member reads it, so nothing that touches the views may run
     * before initView.
     */
    lateinit var binding: ActivityRegisterBinding

    private val viewModel: RegisterViewModel by viewModel()

    /**
     * Written only by switchMode; checkAccount, callGetCaptcha and register read it to pick the
     * pattern, the strings and the dialog path.
     */
    private var isPhone = false
    /**
     * Until the picker returns, getCaptcha and register refuse to go on while its countryCode is
     * null or empty.
     */
    private var countryItemBean = CountryItemBean()
    /**
     * Captured by getCaptcha so the later dialog callback sends the code to the account checked at
     * that moment, not to whatever is typed afterwards.
     */
    private var account = ""
    /**
     * Kept so a new send can cancel the running countdown and onDestroy can stop it.
     */
    private var countDownTimer: CountDownTimer? = null

    private val start =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == CountryListActivity.COUNTRY_CODE) {
                // The !! makes a COUNTRY_CODE result without the COUNTRY_BEAN extra throw here.
                countryItemBean =
                    result.data?.getParcelableExtra<CountryItemBean>(CountryListActivity.COUNTRY_BEAN)!!
                binding.tvCountry.text = countryItemBean.countryName
                // Recolours the country label with the theme's primary text colour once a country
                // is chosen.
                binding.tvCountry.setTextColor(getThemeAttr(this, R.attr.app_textColor_primary).data)
                binding.tvCode.text = "+${countryItemBean.callingCode}"
                binding.tvPhoneCode.text = "+${countryItemBean.callingCode}"
                // Visible only in phone mode; switchMode applies the same rule when the channel
                // changes later.
                binding.tvPhoneCode.visibility = if (isPhone) View.VISIBLE else View.GONE
            }
        }

    /**
     * A phone number passes the picture code before a code is sent.
     */
    private val graphicCodeDialog: GraphicVerificationCodeDialog by lazy {
        GraphicVerificationCodeDialog(this) {
            // The picture code typed in the dialog goes with the request; account was already set
            // by getCaptcha before the dialog opened.
            callGetCaptcha(it)
        }
    }

    override fun initView() {
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvPhone.setOnClickListener { switchMode(true) }
        binding.tvEmail.setOnClickListener { switchMode(false) }
        // Any TYPE other than "phone", or none at all, opens the form in email mode.
        switchMode(intent.getStringExtra(TYPE) == TYPE_PHONE)

        binding.llCountry.setOnClickListener {
            start.launch(Intent(this, CountryListActivity::class.java))
        }
        // The phone prefix opens the same picker, so the country can be changed from either place.
        binding.tvPhoneCode.setOnClickListener {
            start.launch(Intent(this, CountryListActivity::class.java))
        }
        binding.btnGetCaptchaEmail.setOnClickListener { getCaptcha() }
        binding.btnGetCaptchaPhone.setOnClickListener { getCaptcha() }
        binding.btnRegister.setOnClickListener { register() }

        // Each toggle switches the visibility of its own field only.
        showPassword(binding.checkboxPwd, binding.edtPassword)
        showPassword(binding.checkboxRepeatPwd, binding.edtRepeatPassword)
        showPassword(binding.checkboxPwdConfirm, binding.edtConfirmPassword)

        // The agreement tick is kept in the view's selected state, not a checked state; register
        // reads checkUserAgreement.isSelected.
        binding.checkUserAgreement.setOnClickListener {
            it.isSelected = !it.isSelected
        }
        // Tapping the text toggles the box through the box's own click listener.
        binding.registerAgreement.setOnClickListener {
            binding.checkUserAgreement.callOnClick()
        }
        binding.registerAgreement.text = TextViewUtils.getAgreement(
            this,
            getString(R.string.login_agreement_message),
            getString(R.string.user_agreement_click),
            getString(R.string.privacy_policy_click)
        )
        // LinkMovementMethod makes the clickable spans built by getAgreement respond to taps; the
        // transparent highlight hides the tap colour.
        binding.registerAgreement.movementMethod = LinkMovementMethod()
        binding.registerAgreement.highlightColor = Color.TRANSPARENT

        binding.checkSubProtocol.setOnClickListener {
            it.isSelected = !it.isSelected
            // The choice is saved at once; MainActivity reads this key on start and sends the
            // subscription then.
            putSpValue("is_select_subscribe_protocol", it.isSelected)
        }
        binding.loginSubProtocol.setOnClickListener {
            binding.checkSubProtocol.callOnClick()
        }
        binding.loginSubProtocol.text = TextViewUtils.getSubscribeProtocol(
            this,
            getString(R.string.login_sub_protocol),
            getString(R.string.subscribe_protocol_click)
        )
        binding.loginSubProtocol.movementMethod = LinkMovementMethod()
        binding.loginSubProtocol.highlightColor = Color.TRANSPARENT
    }

    private fun showPassword(checkBox: CompoundButton, editText: EditText) {
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            editText.transformationMethod =
                if (isChecked) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            // Puts the cursor back at the end of the text after the transformation changes.
            editText.setSelection(editText.text.toString().length)
        }
    }

    /**
     * Clears the account and the code, so nothing typed for one channel carries over to the other.
     */
    private fun switchMode(isPhone: Boolean) {
        this.isPhone = isPhone
        binding.edtAccount.setText("")
        binding.edtCaptcha.setText("")
        binding.tvPhone.isSelected = isPhone
        binding.tvEmail.isSelected = !isPhone
        binding.tvPhoneTips.visibility = if (isPhone) View.VISIBLE else View.GONE
        binding.tvEmailTips.visibility = if (isPhone) View.GONE else View.VISIBLE
        binding.btnGetCaptchaPhone.visibility = if (isPhone) View.VISIBLE else View.GONE
        binding.btnGetCaptchaEmail.visibility = if (isPhone) View.GONE else View.VISIBLE
        // The prefix shows only in phone mode, and only once a calling code is known.
        binding.tvPhoneCode.visibility =
            if (isPhone && !countryItemBean.callingCode.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.ivIcon.setImageResource(
            getThemeAttr(this, if (isPhone) R.attr.user_icon_phone else R.attr.user_icon_email).resourceId
        )
        binding.ivEmailSwitch.setImageResource(
            getThemeAttr(this, if (isPhone) R.attr.user_email_switch else R.attr.user_email_switch_selected).resourceId
        )
        binding.ivPhoneSwitch.setImageResource(
            getThemeAttr(this, if (isPhone) R.attr.user_phone_switch_selected else R.attr.user_phone_switch).resourceId
        )
        binding.edtAccount.hint =
            getString(if (isPhone) R.string.common_phone_tips else R.string.common_email_hint)
    }

    /**
     * Checks the account; returns it, or null after a toast.
     */
    private fun checkAccount(): String? {
        // Trimmed, so spaces around the text neither fail the check nor reach the server.
        val account = binding.edtAccount.text.toString().trim()
        if (account.isEmpty()) {
            XToastUtils.show(
                this, getString(if (isPhone) R.string.common_phone_tips else R.string.common_email_tips)
            )
            return null
        }
        if (!RegexUtils.validate(
                if (isPhone) "[0-9]+" else "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*", account
            )
        ) {
            XToastUtils.show(
                this,
                getString(if (isPhone) R.string.user_phone_input_error_tips else R.string.user_email_input_error_tips)
            )
            return null
        }
        return account
    }

    private fun getCaptcha() {
        // Checked before the account, so the country toast comes first when both are missing.
        if (countryItemBean.countryCode.isNullOrEmpty()) {
            XToastUtils.show(this, getString(R.string.common_tips_select_country))
            return
        }
        // Stored in the field because the phone path only finishes later, in the dialog callback.
        account = checkAccount() ?: return
        hideKeyboard(this)
        if (isPhone) {
            // The phone path waits for the picture code; the dialog then calls callGetCaptcha with
            // it.
            graphicCodeDialog.show()
        } else {
            callGetCaptcha()
        }
    }

    /**
     * graphicCode stays null on the email path.
     */
    private fun callGetCaptcha(graphicCode: String? = null) {
        // Each call adds a new observer, tied to this activity's lifecycle, on the LiveData the
        // view model returns.
        viewModel.getCaptcha(
            countryItemBean.countryCode.toString(),
            account,
            SceneCode.ACCOUNT_REGISTRY.value,
            TemplateCode.NEW_ACCOUNT_CAPTCHA.value,
            graphicCode
        ).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    // Only the phone path opened the dialog, so it closes here after a successful
                    // send; after an error it stays open for another try.
                    if (isPhone && graphicCodeDialog.isShowing) {
                        graphicCodeDialog.dismiss()
                    }
                    XToastUtils.show(
                        this,
                        getString(if (isPhone) R.string.tips_verification_to_phone_done else R.string.tips_verification_to_email_done)
                    )
                    // Any running countdown is cancelled first, so two timers never write to the
                    // buttons at once.
                    countDownTimer?.cancel()
                    // 90 000 ms in 1 000 ms ticks: both buttons are disabled and count down from
                    // about 90s, so a resend waits the full period on either channel.
                    countDownTimer = object : CountDownTimer(90000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            binding.btnGetCaptchaEmail.isEnabled = false
                            binding.btnGetCaptchaEmail.text = "${millisUntilFinished / 1000}s"
                            binding.btnGetCaptchaPhone.isEnabled = false
                            binding.btnGetCaptchaPhone.text = "${millisUntilFinished / 1000}s"
                        }

                        override fun onFinish() {
                            // Both buttons get the resend label back, because the user may have
                            // switched channel during the countdown.
                            binding.btnGetCaptchaEmail.setText(R.string.common_captcha_resend)
                            binding.btnGetCaptchaEmail.isEnabled = true
                            binding.btnGetCaptchaPhone.setText(R.string.common_captcha_resend)
                            binding.btnGetCaptchaPhone.isEnabled = true
                        }
                    }.start()
                }

                is ApiResult.Error -> {
                    XToastUtils.showError(this, it.exception.msg.toString())
                }
            }
        }
    }

    private fun register() {
        if (countryItemBean.countryCode.isNullOrEmpty()) {
            XToastUtils.show(this, getString(R.string.common_tips_select_country))
            return
        }
        // The same country and account checks as getCaptcha run again, because the fields may have
        // changed since the code was sent.
        val account = checkAccount() ?: return
        val captcha = binding.edtCaptcha.text.toString().trim()
        val password = binding.edtPassword.text.toString().trim()
        val repeatPassword = binding.edtRepeatPassword.text.toString().trim()
        // When something is blank, the toast asks for the code if the code is empty, and for the
        // password otherwise, since the account was already checked.
        if (!viewModel.isInputNotBlank(account, captcha, password, repeatPassword)) {
            XToastUtils.show(
                this,
                getString(if (captcha.isEmpty()) R.string.common_captcha_tips else R.string.login_password_input_tips)
            )
            return
        }
        // Length is counted after trimming, so "  12345 " has 5 characters and is refused.
        if (password.length < 6) {
            XToastUtils.show(this, getString(R.string.account_new_password_tips))
            return
        }
        if (password != repeatPassword) {
            XToastUtils.show(this, getString(R.string.prompt_twice_password_diff))
            return
        }
        if (!binding.checkUserAgreement.isSelected) {
            XToastUtils.show(this, getString(R.string.login_agreement_message))
            return
        }
        hideKeyboard(this)
        binding.progressBar.visibility = View.VISIBLE
        // The button stays disabled until the answer arrives, so a second tap cannot send a second
        // registration.
        binding.btnRegister.isEnabled = false
        viewModel.register(
            isPhone, countryItemBean.countryCode.toString(), account, password, repeatPassword, captcha
        ).observe(this) {
            // Progress and button are reset before branching, so both outcomes give back a usable
            // form.
            binding.progressBar.visibility = View.GONE
            binding.btnRegister.isEnabled = true
            when (it) {
                is ApiResult.Success -> {
                    XToastUtils.show(this, getString(R.string.register_success_tips))
                    // On success the screen closes and returns to whatever opened it.
                    finish()
                }

                is ApiResult.Error -> {
                    XToastUtils.showError(this, it.exception.msg.toString())
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so its ticks no longer touch the binding after the activity is gone.
        countDownTimer?.cancel()
    }

    companion object {
        const val TYPE = "type"
        const val TYPE_EMAIL = "email"
        const val TYPE_PHONE = "phone"

        /**
         * @param type "email" or "phone": the channel the form opens with.
         */
        fun start(context: Context, type: String) {
            context.startActivity(Intent(context, RegisterActivity::class.java).putExtra(TYPE, type))
        }
    }
}
