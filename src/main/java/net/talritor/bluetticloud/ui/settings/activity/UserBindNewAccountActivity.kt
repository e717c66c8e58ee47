/*
 * Lets a signed-in user replace or add the email address or phone number on their account, with
 * the TYPE intent extra choosing which of four modes runs. onCreate reads TYPE to set labels, the
 * captcha template and the isNew flag. getCaptcha checks the typed value and requests a
 * verification code, going through a picture-code dialog first for phone modes. updateAccount
 * checks the value again and submits it with the code and the VERTIFY_ID extra. dealNext then
 * either closes the screen or clears the token and restarts the app at its start page.
 */
package net.talritor.bluetticloud.ui.settings.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import org.koin.androidx.viewmodel.ext.android.viewModel
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.SceneCode
import net.talritor.bluetticloud.common.TemplateCode
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.databinding.UserBindNewAccountActivityBinding
import net.talritor.bluetticloud.http.BluettiRetrofitClient
import net.talritor.bluetticloud.ui.login.viewmodel.ForgotPwViewModel
import net.talritor.bluetticloud.ui.settings.viewmodel.UpdateAccountModel
import net.talritor.bluetticloud.utils.RegexUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.GraphicVerificationCodeDialog
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.hideKeyboard
import net.talritor.lib_base.utils.putSpValue
import net.talritor.lib_base.utils.setCompoundDrawablesLeft
import net.talritor.lib_network.ApiResult

/**
 * Every branch in this class keys off the TYPE extra; if TYPE is missing or not one of the four
 * mode constants, no when branch matches, so the screen keeps its layout defaults and confirm
 * sends nothing.
 */
class UserBindNewAccountActivity : BaseFullActivity() {
    private val viewModel by viewModel<UpdateAccountModel>()

    /**
     * MAIL_MAIL_REPLACE and PHONE_MAIL_NEW take the email path; PHONE_PHONE_REPLACE and
     * MAIL_PHONE_NEW take the phone path.
     */
    companion object {
        const val MAIL_MAIL_REPLACE = "mail_mail_replace"
        const val PHONE_PHONE_REPLACE = "phone_phone_replace"
        const val MAIL_PHONE_NEW = "mail_phone_new"
        const val PHONE_MAIL_NEW = "phone_mail_new"
        const val VERTIFY_ID = "vertify_id"
        const val TYPE = "type"
    }

    /**
     * 验证码
     */
    private var templateCode = ""

    lateinit var binding: UserBindNewAccountActivityBinding
    /**
     * Set in onCreate from the stored user info: the email for email modes, the phone for phone
     * modes.
     */
    private var account = ""
    private val forgotPwViewModel by viewModel<ForgotPwViewModel>()
    /**
     * Written by updateAccount before the request is sent and read later by the result observers
     * and dealNext, so it holds the value that was actually submitted.
     */
    private var accountNew = ""
    private var isNew = false  // 是否绑定新手机/邮箱
    /**
     * Starts as CN / 86 and is replaced only when the country picker returns a selection.
     */
    private var countryItemBean = CountryItemBean(countryCode = "CN", callingCode = "86")
    /**
     * Sent with both captcha requests and phone changes, and in email modes too, where it stays CN
     * unless the picker was used.
     */
    private var phoneCountry = "CN"

    /**
     * Only a result code equal to CountryListActivity.COUNTRY_CODE updates the prefix and country;
     * backing out with any other code keeps the previous choice.
     */
    private val start = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == CountryListActivity.COUNTRY_CODE) {
            countryItemBean = it.data?.getParcelableExtra("countryBean")!!
            binding.edtAccount.tvPhoneCode.text = "+" + countryItemBean.callingCode
            phoneCountry = countryItemBean.countryCode.toString()
        }
    }

    /**
     * 验证码倒计时
     */
    private val countDownTimer by lazy {
        // Counts down from 90 seconds, ticking once per second, while the resend button stays
        // disabled.
        object : CountDownTimer(90000, 1000) {
            override fun onFinish() {
                binding.btnCaptchaCode.text = getString(R.string.captcha_resend)
                binding.btnCaptchaCode.isEnabled = true
            }

            /**
             * Integer division drops the fraction, so 45500 ms left shows the resend label
             * followed by "(45s)".
             */
            override fun onTick(millisUntilFinished: Long) {
                binding.btnCaptchaCode.isEnabled = false
                binding.btnCaptchaCode.text =
                    getString(R.string.captcha_resend) + String.format("(%ss)", millisUntilFinished / 1000)
            }
        }
    }

    /**
     * 图形验证码
     */
    private val graphicCodeDialog by lazy {
        // The dialog hands back the picture code the user entered, and the account is re-read from
        // the input field at that moment rather than captured earlier.
        GraphicVerificationCodeDialog(this) {
            callGetCaptcha(binding.edtAccount.text?.trim().toString(), it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserBindNewAccountActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.edtAccount.tvPhoneCode.setTextColor(getColorStateList(R.color.app_color_primary))

        binding.btnCaptchaCode.text = getString(R.string.common_captcha_get)
        // Opens the country list; the result comes back through the start launcher above.
        binding.edtAccount.tvPhoneCode.setOnClickListener {
            start.launch(Intent(this@UserBindNewAccountActivity, CountryListActivity::class.java))
        }

        binding.btnCaptchaCode.setOnClickListener {
            getCaptcha()
        }

        binding.confirm.setOnClickListener {
            updateAccount()
        }


        // Email modes hide the calling-code prefix, while phone modes show it with +86 until a
        // country is picked; each group also sets the captcha template used by callGetCaptcha.
        when (intent.getStringExtra(TYPE)) {
            MAIL_MAIL_REPLACE, PHONE_MAIL_NEW -> {
                account = BluettiUtils.getUserInfo().email.toString()
                binding.edtAccount.setHint(getString(R.string.user_new_email_input_hint))
                binding.edtAccount.setTitle(getString(R.string.new_email_address))
                binding.tvHint.text = getString(R.string.user_old_email_address)
                binding.tvAccount.text = BluettiUtils.getUserInfo().emailDePrivacy
                binding.ivType.setImageResource(getThemeAttr(R.attr.user_ic_security_email).resourceId)
                binding.edtAccount.binding.tvPhoneCode.setCompoundDrawablesLeft(getThemeAttr(R.attr.user_icon_email).resourceId)
                binding.edtAccount.tvPhoneCode.visibility = View.GONE

                templateCode = TemplateCode.CHANGE_SECURE_MAIL_CAPTCHA.value

                when (intent.getStringExtra(TYPE)) {
                    PHONE_MAIL_NEW -> {
                        binding.headTopView.title = getString(R.string.user_security_email)
                    }
                    MAIL_MAIL_REPLACE -> {
                        binding.headTopView.title = getString(R.string.email)
                    }
                }
            }
            PHONE_PHONE_REPLACE, MAIL_PHONE_NEW -> {
                account = BluettiUtils.getUserInfo().phone.toString()
                binding.edtAccount.setHint(getString(R.string.common_phone_hint))
                binding.edtAccount.tvPhoneCode.text = "+86"
                binding.edtAccount.setTitle(getString(R.string.user_new_phone))
                binding.tvType.text = getString(R.string.user_new_phone)
                binding.tvHint.text = getString(R.string.user_old_phone)
                binding.tvAccount.text =
                    "+" + BluettiUtils.getUserInfo().phoneCallingCode + " " + BluettiUtils.getUserInfo().phoneDePrivacy
                binding.ivType.setImageResource(getThemeAttr(R.attr.user_ic_security_phone).resourceId)
                binding.edtAccount.binding.tvPhoneCode.setCompoundDrawablesLeft(getThemeAttr(R.attr.user_icon_phone).resourceId)
                binding.tvCode.visibility = View.VISIBLE

                templateCode = TemplateCode.CHANGE_SECURE_PHONE_CAPTCHA.value

                // Sets a default title before the inner when replaces it for the specific phone
                // mode.
                binding.headTopView.title = getString(R.string.change_phone_btn)
                when (intent.getStringExtra(TYPE)) {
                    PHONE_PHONE_REPLACE -> {
                        binding.headTopView.title = getString(R.string.change_phone_btn)
                    }
                    MAIL_PHONE_NEW -> {
                        binding.headTopView.title = getString(R.string.user_security_phone)
                    }
                }
            }
        }

        // In the two add-new modes there is no old value to show, so the old-account row is
        // hidden, and isNew records the mode.
        if (intent.getStringExtra(TYPE) == PHONE_MAIL_NEW ||
            intent.getStringExtra(TYPE) == MAIL_PHONE_NEW
        ) {
            binding.ivType.visibility = View.GONE
            binding.tvHint.visibility = View.GONE
            binding.tvAccount.visibility = View.GONE
            binding.viewLineUser.visibility = View.GONE
            isNew = true
        }
    }

    /**
     * Checks run in order: empty account, empty code, format, then sameness with the stored value.
     * The first failure shows a toast and stops, so no request is sent.
     */
    private fun updateAccount() {
        accountNew = binding.edtAccount.text?.trim().toString()
        if (accountNew.isEmpty()) {
            when (intent.getStringExtra(TYPE)) {
                MAIL_PHONE_NEW, PHONE_PHONE_REPLACE -> {
                    XToastUtils.show(this, getString(R.string.common_phone_tips))
                }
                MAIL_MAIL_REPLACE, PHONE_MAIL_NEW -> {
                    XToastUtils.show(this, getString(R.string.common_email_tips))
                }
            }
            return
        }

        if (binding.edtCode.text.isEmpty()) {
            XToastUtils.show(this, getString(R.string.common_captcha_tips))
            return
        }

        when (intent.getStringExtra(TYPE)) {
            MAIL_PHONE_NEW, PHONE_PHONE_REPLACE -> {
                // Digits only: "13800138000" passes, while "+86 138" fails on the plus sign and
                // the space.
                if (!RegexUtils.validate("[0-9]+", accountNew)) {
                    XToastUtils.show(this, getString(R.string.user_phone_input_error_tips))
                    return
                }
                // Compared with the stored phone as plain strings, so the calling code plays no
                // part in the check.
                if (accountNew == BluettiUtils.getUserInfo().phone) {
                    XToastUtils.show(this, getString(R.string.user_change_phone_same_tips))
                    return
                }
                // 更换手机号码
                forgotPwViewModel.changePhone(
                    binding.edtCode.text,
                    accountNew,
                    phoneCountry,
                    intent.getStringExtra(VERTIFY_ID)?.toString() ?: "null"
                ).observe(this) {
                    // Only a Success result moves on; Error shows the server message, and other
                    // ApiResult states are ignored here.
                    if (it is ApiResult.Success) {
                        dealNext()
                    } else if (it is ApiResult.Error) {
                        XToastUtils.showError(this, it.exception.msg.toString())
                    }
                }
            }
            MAIL_MAIL_REPLACE, PHONE_MAIL_NEW -> {
                if (!RegexUtils.validate("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*", accountNew)) {
                    XToastUtils.show(this, getString(R.string.user_email_input_error_tips))
                    return
                }
                if (accountNew == BluettiUtils.getUserInfo().email) {
                    XToastUtils.show(this, getString(R.string.user_change_email_same_tips))
                    return
                }
                // 更换邮箱
                forgotPwViewModel.changeMail(
                    binding.edtCode.text,
                    accountNew,
                    intent.getStringExtra(VERTIFY_ID)?.toString() ?: "null"
                ).observe(this) {
                    if (it is ApiResult.Success) {
                        // Unlike the phone path, this path also saves the new email into the
                        // locally stored user info before dealNext runs.
                        setResult(Activity.RESULT_OK)
                        BluettiUtils.saveUserInfo(BluettiUtils.getUserInfo().copy(email = accountNew))
                        dealNext()
                    } else if (it is ApiResult.Error) {
                        XToastUtils.showError(this, it.exception.msg.toString())
                    }
                }
            }
        }

    }

    /**
     * Decides where to go after a successful change, using the stored is_phone flag.
     */
    private fun dealNext() {
        XToastUtils.showSuccess(this, getString(R.string.set_success))
        var isPhone: Boolean
        when (intent.getStringExtra(TYPE)) {
            // When is_phone is false and the email is replaced, the new email becomes
            // last_login_account and the app restarts at the start page; otherwise the screen just
            // closes.
            MAIL_MAIL_REPLACE -> {
                isPhone = getSpValue<Boolean>(this, "is_phone", false)
                if (isPhone) {
                    finish()
                } else {
                    putSpValue(this, "last_login_account", accountNew)
                    goStart()
                }
            }
            // The phone case mirrors this: the restart happens only when is_phone is true.
            PHONE_PHONE_REPLACE -> {
                isPhone = getSpValue<Boolean>(this, "is_phone", false)
                if (isPhone) {
                    putSpValue(this, "last_login_account", accountNew)
                    goStart()
                } else {
                    finish()
                }
            }
            // Adding a new contact never forces a restart.
            MAIL_PHONE_NEW, PHONE_MAIL_NEW -> {
                finish()
            }
        }


    }

    /**
     * Clearing the client token before showing the start page makes the next requests run without
     * the old token.
     */
    private fun goStart() {
        BluettiRetrofitClient.token = ""
        BluettiUtils.toStartPage(this)
        XToastUtils.showSuccess(this, getString(R.string.user_binding_succeeded_tips))
        finish()
    }

    /**
     * 获取验证码
     */
    private fun getCaptcha() {
        // Runs the same empty, format and sameness checks as updateAccount, so a code is requested
        // only for a value that could later be submitted.
        val type = intent.getStringExtra(TYPE)
        val mobile = binding.edtAccount.text?.trim().toString()
        if (mobile.isEmpty()) {
            when (type) {
                MAIL_PHONE_NEW, PHONE_PHONE_REPLACE -> {
                    XToastUtils.show(this, getString(R.string.common_phone_tips))
                }
                MAIL_MAIL_REPLACE, PHONE_MAIL_NEW -> {
                    XToastUtils.show(this, getString(R.string.common_email_tips))
                }
            }
            return
        }
        when (type) {
            MAIL_PHONE_NEW, PHONE_PHONE_REPLACE -> {
                // Same digits-only rule as submission, but it shows a different toast text.
                if (!mobile.matches(Regex("[0-9]+"))) {
                    XToastUtils.show(this, getString(R.string.user_current_phone_input_tips1))
                    return
                }
                if (mobile == BluettiUtils.getUserInfo().phone) {
                    XToastUtils.show(this, getString(R.string.user_change_phone_same_tips))
                    return
                }

            }
            MAIL_MAIL_REPLACE, PHONE_MAIL_NEW -> {
                if (!RegexUtils.validate("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*", mobile)) {
                    XToastUtils.show(this, getString(R.string.user_email_input_error_tips))
                    return
                }
                if (mobile == BluettiUtils.getUserInfo().email) {
                    XToastUtils.show(this, getString(R.string.user_change_email_same_tips))
                    return
                }
            }
        }

        // The keyboard is hidden before the picture-code dialog or the request appears.
        hideKeyboard(this)

        // Phone modes must pass the picture-code dialog first, and its callback makes the request.
        // Every other TYPE value, including a missing one, requests the code straight away with no
        // picture code.
        when (type) {
            MAIL_PHONE_NEW, PHONE_PHONE_REPLACE -> {
                graphicCodeDialog.show()
            }
            else -> {
                callGetCaptcha(mobile)
            }
        }
    }

    /**
     * On success, starts the 90-second countdown and shows a sent-to-phone or sent-to-email toast;
     * the picture-code dialog is dismissed only for phone modes.
     */
    fun callGetCaptcha(account: String, graphicCode: String? = null) {
        viewModel.getCaptcha(
            account,
            templateCode,
            true,
            SceneCode.ACCOUNT_RECIPIENT_CHG.value,
            phoneCountry,
            graphicCode
        ).observe(this) {
            if (it is ApiResult.Success) {
                countDownTimer.start()
                when (intent.getStringExtra(TYPE)) {
                    MAIL_PHONE_NEW, PHONE_PHONE_REPLACE -> {
                        graphicCodeDialog.dismiss()
                        XToastUtils.show(
                            this,
                            getString(R.string.tips_verification_to_phone_done)
                        )
                    }
                    MAIL_MAIL_REPLACE, PHONE_MAIL_NEW -> {
                        XToastUtils.show(
                            this,
                            getString(R.string.tips_verification_to_email_done)
                        )
                    }
                }
            } else if (it is ApiResult.Error) {
                // On failure, the countdown is cancelled and the button reset at once, so the user
                // can retry without waiting.
                XToastUtils.showError(this, it.exception.msg.toString())
                countDownTimer.cancel()
                binding.btnCaptchaCode.text = getString(R.string.captcha_resend)
                binding.btnCaptchaCode.isEnabled = true
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops later ticks from writing to the binding of a destroyed activity.
        countDownTimer.cancel()
    }
}
