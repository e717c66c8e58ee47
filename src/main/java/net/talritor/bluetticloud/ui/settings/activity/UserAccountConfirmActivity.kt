/*
 * Confirms that the user owns the email address or phone number already on the account, then moves
 * on to UserBindNewAccountActivity. onCreate reads the TYPE extra and sets up the screen for
 * either the email path or the phone path: the icons, the masked account shown and the captcha
 * template. The captcha button runs calibrate and then getCode. For phone modes, getCode first
 * shows a graphic-code dialog whose callback feeds callGetCaptcha, and a successful send locks the
 * button with a 90-second countdown. The confirm button runs calibrate and then verifyCode, which
 * checks the code by phone or by mail and on success forwards the returned id and the same TYPE to
 * the next screen.
 */
package net.talritor.bluetticloud.ui.settings.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import java.util.regex.Pattern
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.SceneCode
import net.talritor.bluetticloud.common.TemplateCode
import net.talritor.bluetticloud.databinding.UserEmailConfirmActivityBinding
import net.talritor.bluetticloud.ui.login.viewmodel.ForgotPwViewModel
import net.talritor.bluetticloud.ui.settings.viewmodel.UpdateAccountModel
import net.talritor.bluetticloud.utils.RegexUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.GraphicVerificationCodeDialog
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.setCompoundDrawablesLeft
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 账户验证界面：校验当前邮箱或手机后跳转绑定新账户
 */
class UserAccountConfirmActivity : BaseFullActivity() {

    /**
     * Both view models are resolved by Koin on first use. UpdateAccountModel sends the captcha
     * here, and ForgotPwViewModel checks it.
     */
    private val viewModel: UpdateAccountModel by viewModel()
    private val forgotPwViewModel: ForgotPwViewModel by viewModel()

    /**
     * Set for phone_phone_replace and phone_mail_new. verifyCode calls the phone verification endpoint only when
     * this is true, and the mail endpoint otherwise.
     */
    private var isPhone = false
    /**
     * Holds only the most recently started countdown, which onDestroy cancels.
     */
    private var countDownTimer: CountDownTimer? = null
    private lateinit var account: String
    /**
     * Captcha template sent by callGetCaptcha. It is chosen in onCreate from the TYPE branch and
     * keeps its initial value when no branch matches.
     */
    private var templateCode = ""
    internal lateinit var binding: UserEmailConfirmActivityBinding

    private val secondConfirmResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * Created on first access, which only the phone modes reach in getCode. The callback passes
     * the code typed into the dialog on to callGetCaptcha, so the request carries it.
     */
    private val graphicCodeDialog by lazy {
        GraphicVerificationCodeDialog(this) { callGetCaptcha(it) }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserEmailConfirmActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.edtAccount.tvPhoneCode.setTextColor(
            getThemeAttr(
                this,
                R.attr.app_color_primary
            ).data
        )
        binding.btnCaptchaCode.text = getString(R.string.common_captcha_get)
        // TYPE values are built from the companion constants as mode_mode_suffix, e.g.
        // "mail_phone_new" or "phone_phone_replace". The first mode decides which existing account
        // is confirmed here.
        when (intent.getStringExtra(TYPE)) {
            MODE_EMAIL + "_" + MODE_EMAIL + "_replace", MODE_EMAIL + "_" + MODE_PHONE + "_new" -> {
                binding.edtAccount.setHint(getString(R.string.user_old_email_input_hint))
                binding.edtAccount.setTitle(getString(R.string.user_old_email_address))
                binding.edtAccount.tvPhoneCode.setCompoundDrawablesLeft(
                    getThemeAttr(
                        this,
                        R.attr.user_icon_email
                    ).resourceId
                )
                binding.ivType.setImageResource(
                    getThemeAttr(
                        this,
                        R.attr.user_ic_security_email
                    ).resourceId
                )
               // Shows the masked email; if user info is null, toString yields the text "null".
               account= BluettiUtils.getUserInfo()?.emailDePrivacy.toString()
                binding.edtAccount.tvPhoneCode.visibility = View.GONE
                binding.tvHint.text = getString(R.string.user_send_email_tips)
                templateCode = TemplateCode.CHANGE_SECURE_MAIL_CAPTCHA.value
            }
            MODE_PHONE + "_" + MODE_PHONE + "_replace", MODE_PHONE + "_" + MODE_EMAIL + "_new" -> {
                isPhone = true
                binding.edtAccount.tvPhoneCode.setTextColor(
                    getThemeAttr(
                        this,
                        R.attr.app_color_primary
                    ).data
                )
              // Shown as the prefix beside the input, e.g. calling code 86 gives "+86".
              binding.edtAccount.tvPhoneCode.text= "+" + BluettiUtils.getUserInfo()?.phoneCallingCode

                binding.edtAccount.tvPhoneCode.visibility = View.VISIBLE
                binding.edtAccount.setTitle(getString(R.string.user_old_phone))
                binding.edtAccount.setHint(getString(R.string.user_old_phone_input_hint))
                binding.edtAccount.tvPhoneCode.setCompoundDrawablesLeft(
                    getThemeAttr(
                        this,
                        R.attr.user_icon_phone
                    ).resourceId
                )
                binding.ivType.setImageResource(
                    getThemeAttr(
                        this,
                        R.attr.user_ic_security_phone
                    ).resourceId
                )
                 // Combines the prefix and the masked phone with a space, e.g. "+86 " followed by
                 // phoneDePrivacy.
                 account =
                    "+${BluettiUtils.getUserInfo()?.phoneCallingCode} ${BluettiUtils.getUserInfo()?.phoneDePrivacy}"
                binding.tvHint.text = getString(R.string.user_send_phone_tips)
                templateCode = TemplateCode.CHANGE_SECURE_PHONE_CAPTCHA.value
            }
        }
        binding.tvAccount.text = account
        //点击获取验证码
        binding.btnCaptchaCode.setOnClickListener {
            // Both buttons require calibrate to pass, so no captcha request or verification
            // happens until the field holds the account already on file.
            if (calibrate()) {
                getCode()
            }
        }
        binding.confirmBtn.setOnClickListener {
            if (calibrate()) {
                verifyCode()
            }
        }
    }


    /**
     * 校验输入的账户
     */
    private fun calibrate(): Boolean {
        // The trimmed input goes through RegexUtils.switch_ before every check, and that result is
        // what gets compared with the stored phone or email.
        val userInfo = RegexUtils.switch_(binding.edtAccount.text.trim().toString())
        if (!userInfo.isNullOrEmpty()) {
            when (intent.getStringExtra(TYPE)) {
                MODE_PHONE + "_" + MODE_PHONE + "_replace", MODE_PHONE + "_" + MODE_EMAIL + "_new" -> {
                    // Phone input must be digits only, so a value typed with a "+86" prefix is
                    // rejected before the ownership check.
                    if (!Pattern.matches("[0-9]+", userInfo)
                    ) {
                        XToastUtils.show(this,
                            getString(R.string.user_phone_input_error_tips)
                        )
                        return false
                    }
                    // Compares with the full stored phone, not the masked phoneDePrivacy shown on
                    // screen, so the user must type the whole number.
                    if (userInfo != BluettiUtils.getUserInfo()?.phone) {
                        XToastUtils.show(this,
                            getString(R.string.user_current_phone_input_tips1)
                        )
                        return false
                    }
                    return true
                }
                MODE_EMAIL + "_" + MODE_EMAIL + "_replace", MODE_EMAIL + "_" + MODE_PHONE + "_new" -> {
                    // The format check comes first, so a malformed address gets a format toast
                    // rather than a mismatch toast.
                    if (!RegexUtils.validate("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*", userInfo)) {
                        XToastUtils.show(this,
                            getString(R.string.user_email_input_error_tips)
                        )
                        return false
                    }
                    if (userInfo != BluettiUtils.getUserInfo()?.email) {
                        XToastUtils.show(this,
                            getString(R.string.user_current_email_input_tips1)
                        )
                        return false
                    }
                    return true
                }
            }
            // Reached only with non-empty input and a TYPE outside the four known values; such
            // input passes without any check.
            return true
        } else {
            // Empty input gets a prompt for the mode in use; an unknown TYPE falls through to
            // return false.
            when (intent.getStringExtra(TYPE)) {
                MODE_PHONE + "_" + MODE_PHONE + "_replace", MODE_PHONE + "_" + MODE_EMAIL + "_new" -> {
                    XToastUtils.show(this,
                        getString(R.string.user_old_phone_input_tips)
                    )
                    return false
                }
                MODE_EMAIL + "_" + MODE_EMAIL + "_replace", MODE_EMAIL + "_" + MODE_PHONE + "_new" -> {
                    XToastUtils.show(this,
                        getString(R.string.user_old_email_input_tips)
                    )
                    return false
                }
            }
        }
        return false
    }


    /**
     * 验证码校验
     */
    private fun verifyCode() {
        // Only emptiness is checked here; whether the code is right is decided by the server call.
        val captchaCode = binding.edtCode.text.trim().toString()
        if (captchaCode.isNotEmpty()) {
            if (isPhone) {
                // Sends the raw trimmed field, not the switch_ result, plus the stored
                // phoneCountry rendered with toString.
                forgotPwViewModel.verifyPhone(
                    binding.edtCode.text.trim().toString(),
                    binding.edtAccount.text.trim().toString(),
                    BluettiUtils.getUserInfo()?.phoneCountry.toString()
                ).observe(this) {
                    when (it) {
                        is ApiResult.Success -> {
                            LogUtils.show(it.data.toString())
                            // The success data is forwarded as "vertify_id" together with the
                            // incoming TYPE, so the next screen knows which account kind to bind.
                            // finish then removes this screen from the back stack.
                            val intent =
                                Intent(this, UserBindNewAccountActivity::class.java)
                            intent.putExtra("vertify_id", it.data.toString())
                            intent.putExtra(
                                TYPE,
                                this@UserAccountConfirmActivity.intent.getStringExtra(TYPE)
                            )
                            startActivity(intent)
                            finish()
                        }
                        is ApiResult.Error -> {
                            // Because of toString, a missing message is shown as the text "null",
                            // unlike the mail branch, which skips the toast.
                            XToastUtils.showError(this, it.exception.msg.toString())
                        }
                    }
                }
            } else {
                // The mail check uses the switch_ result, matching what calibrate compared.
                forgotPwViewModel.verifyMail(
                    binding.edtCode.text.trim().toString(),
                    RegexUtils.switch_(binding.edtAccount.text.trim().toString())
                ).observe(this) {
                    when (it) {
                        is ApiResult.Success -> {
                            LogUtils.show(it.data.toString())
                            val intent =
                                Intent(this, UserBindNewAccountActivity::class.java)
                            intent.putExtra("vertify_id", it.data.toString())
                            intent.putExtra(
                                TYPE,
                                this@UserAccountConfirmActivity.intent.getStringExtra(TYPE)
                            )
                            startActivity(intent)
                            finish()
                        }
                        is ApiResult.Error -> {
                            it.exception.msg?.let { msg ->
                                XToastUtils.showError(this, msg)
                            }
                        }
                    }
                }
            }
        } else {
            XToastUtils.show(this,
                getString(R.string.common_captcha_tips)
            )
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks so they no longer update the button after the activity is destroyed.
        countDownTimer?.cancel()
    }

    private fun getCode() {
        // Runs only after calibrate has passed and repeats the ownership comparison. The phone
        // branch here compares the trimmed text without switch_.
        when (intent.getStringExtra(TYPE)) {
            MODE_EMAIL + "_" + MODE_EMAIL + "_replace", MODE_EMAIL + "_" + MODE_PHONE + "_new" -> {
                if (RegexUtils.switch_(binding.edtAccount.text.trim().toString()) != BluettiUtils.getUserInfo()?.email) {
                    XToastUtils.show(
                        this,
                        getString(R.string.user_current_email_input_tips1),
                    )
                    return
                }
            }
            MODE_PHONE + "_" + MODE_PHONE + "_replace", MODE_PHONE + "_" + MODE_EMAIL + "_new" -> {
                if (binding.edtAccount.text.trim().toString() != BluettiUtils.getUserInfo()?.phone) {
                    XToastUtils.show(
                        this,
                        getString(R.string.user_current_phone_input_tips1),
                    )
                    return
                }
            }
        }
        // Phone modes go through the graphic-code dialog, whose callback calls callGetCaptcha with
        // the entered code. Email modes request the captcha directly with graphicCode null.
        when (intent.getStringExtra(TYPE)) {
            MODE_PHONE + "_" + MODE_PHONE + "_replace", MODE_PHONE + "_" + MODE_EMAIL + "_new" -> {
                graphicCodeDialog.show()
            }
            else -> {
                callGetCaptcha()
            }
        }
    }

    /**
     * 发送验证码
     */
    internal fun callGetCaptcha(graphicCode: String? = null) {
        // The scene code is fixed to account-owner validation, while the template comes from
        // onCreate. phoneCountry is sent even in email modes.
        viewModel.getCaptcha(
            RegexUtils.switch_(binding.edtAccount.text.trim().toString()),
            templateCode,
            false,
            SceneCode.ACCOUNT_OWNER_VALIDATE.value,
            BluettiUtils.getUserInfo()?.phoneCountry.toString(), graphicCode
        ).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    when (intent.getStringExtra(TYPE)) {
                        MODE_PHONE + "_" + MODE_EMAIL + "_new", MODE_PHONE + "_" + MODE_PHONE + "_replace" -> {
                            // Dismissed only in phone modes, the only ones in which getCode showed
                            // the dialog.
                            graphicCodeDialog.dismiss()
                            XToastUtils.show(
                                this,
                                getString(R.string.tips_verification_to_phone_done)
                            )
                        }
                        MODE_EMAIL + "_" + MODE_EMAIL + "_replace", MODE_EMAIL + "_" + MODE_PHONE + "_new" -> {
                            XToastUtils.show(
                                this,
                                getString(R.string.tips_verification_to_email_done)
                            )
                        }
                    }
                    // Started only after a successful send. With 90000 ms in total and 1000 ms
                    // ticks, the label counts down in seconds, e.g. 45300 ms left shows "45s".
                    countDownTimer = object :
                        CountDownTimer(90 * 1000, 1000) {
                        override fun onFinish() {
                            binding.btnCaptchaCode.setText(R.string.common_captcha_get)
                            binding.btnCaptchaCode.isEnabled = true
                        }

                        override fun onTick(millisUntilFinished: Long) {
                            // Disabling on every tick keeps the button locked until onFinish
                            // restores the label and re-enables it.
                            binding.btnCaptchaCode.isEnabled = false
                            binding.btnCaptchaCode.text =
                                (millisUntilFinished / 1000).toString() + "s"
                        }
                    }.start()
                }
                is ApiResult.Error -> {
                    XToastUtils.showError(this, it.exception.msg.toString())
                }
            }
        }
    }

    companion object {

        /**
         * Building blocks for the TYPE extra values. TYPE itself is the extra key read in
         * onCreate, calibrate, getCode and callGetCaptcha, and it is forwarded unchanged to the
         * next screen.
         */
        const val MODE_PHONE = "phone"
        const val MODE_EMAIL = "mail"
        const val TYPE = "type"


    }
}
