/*
 * Runs a phone-number-and-password sign-in screen, plus Google and X sign-in through a web page.
 * initView restores the last phone login, the saved country and the remember-password choice from
 * shared preferences, then wires every click listener. The login button and the social buttons
 * both pass the same agreement check. The country fields are set either from the stored country or
 * by the country picker's result, and are read when a login request is built and again when it
 * succeeds. startObserve listens for social-login events and for the view model's state. On
 * success it records the account, then either returns result 300 or opens MainActivity on a fresh
 * task.
 */
package net.talritor.bluetticloud.ui.login

import android.content.Intent
import android.graphics.Color
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.LoginDataHelper
import net.talritor.bluetticloud.data.model.AppChannel
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.databinding.ActivityPhoneLoginBinding
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.login.data.ThirdPartModel
import net.talritor.bluetticloud.ui.login.viewmodel.LoginViewModel
import net.talritor.bluetticloud.ui.main.MainActivity
import net.talritor.bluetticloud.ui.settings.activity.CountryListActivity
import net.talritor.bluetticloud.ui.settings.bean.CountryBean
import net.talritor.bluetticloud.utils.RegexUtils
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.CommonAlertDialog
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.hideKeyboard
import net.talritor.lib_base.utils.putSpValue
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AnalyticsUtils

class PhoneLoginActivity : BaseFullActivity() {

    /**
     * Assigned first thing in initView; every listener, the picker callback and the observers read
     * it, so none may run before initView.
     */
    lateinit var binding: ActivityPhoneLoginBinding
    /**
     * True only after a country is picked on this screen; it gates saving the country on success,
     * so a country restored from storage is never saved again.
     */
    private var isSelected = false
    private var countryItemBean = CountryItemBean()
    /**
     * Sent as the first argument of the phone login; set both by the picker and by the
     * stored-country restore.
     */
    private var countryCode = ""
    /**
     * callingCode and countryName are set only by the picker, which is why they are saved only
     * when isSelected is true.
     */
    private var callingCode = ""
    private var countryName = ""

    /**
     * Accepts a result only when its code equals CountryListActivity.COUNTRY_CODE; any other
     * result leaves the country state as it was.
     */
    private val start =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == CountryListActivity.COUNTRY_CODE) {
                isSelected = true
                countryItemBean =
                    result.data?.getParcelableExtra<CountryItemBean>("countryBean")!!
                binding.tvCountry.setTextColor(
                    getThemeAttr(this, R.attr.app_textColor_primary).data
                )
                binding.tvPhoneCode.visibility = View.VISIBLE
                countryCode = "${countryItemBean.countryCode}"
                callingCode = "${countryItemBean.callingCode}"
                countryName = "${countryItemBean.countryName}"
                // For a calling code of 44 both labels read "+44"; a non-empty tvCode is what the
                // login button's first check requires.
                binding.tvCode.text = "+$callingCode"
                binding.tvPhoneCode.text = "+$callingCode"
                binding.tvCountry.text = countryName
            }
        }

    private val loginViewModel: LoginViewModel by viewModel()

    /**
     * Only ever read, never reassigned here, so success always stores true under "is_phone".
     */
    private var isPhone = true
    /**
     * Set just before each login request, both phone and social, so the success handler appends
     * the account that was actually used.
     */
    private var accountName = ""

    private var lastLoginType = "" // 1代表用手机登录

    override fun initView() {
        binding = ActivityPhoneLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BluettiUtils.clearLoginInfo()
        binding.imgLogo.setOnClickListener {
        }

        binding.blurView.setupWith(binding.container as ViewGroup)
            .setFrameClearDrawable(window.decorView.background).setBlurEnabled(true)
            .setBlurRadius(15f)

        if (BluettiUtils.getAppChannel() != AppChannel.GOOGLE) {
            binding.loginAgreement.isVisible = false
        }

        // The phone is prefilled only when the last login was by phone ("1") and a number was
        // stored; otherwise the field is cleared.
        lastLoginType = getSpValue("last_login_type", "")
        val lastLoginPhone = getSpValue("last_login_phone", "")
        if (lastLoginPhone.isNullOrEmpty() || lastLoginType != "1") {
            binding.etPhone.text?.clear()
        } else {
            binding.etPhone.setText(lastLoginPhone)
        }

        // With remember-password off, neither branch runs and the password field keeps its layout
        // content.
        val isRememberPsw = getSpValue("is_remember_password", false)
        if (isRememberPsw) {
            if (lastLoginType != "1") {
                binding.password.text?.clear()
            } else {
                binding.password.setText(getSpValue("last_login_phone_password", ""))
            }
        }
        // 如果选择过国家，进行显示默认国家
        val countryBean = LoginDataHelper.getCountryBean(this)
        // Restores countryCode and the labels but not callingCode or countryName; isSelected stays
        // false, so these blanks are never saved.
        if (!(countryBean.countryCode.isNullOrEmpty())) {
            LoginDataHelper.getCountryBean(this)?.let {
                countryCode = it.countryCode.toString()
                binding.tvCountry.setTextColor(
                    getThemeAttr(this, R.attr.app_textColor_primary).data
                )
                binding.tvCountry.text = it.countryName
                binding.tvPhoneCode.visibility = View.VISIBLE
                binding.tvCode.text = "+${it.phoneCallingCode}"
                binding.tvPhoneCode.text = "+${it.phoneCallingCode}"
            }
        }
        binding.llPhoneType.setOnClickListener {
            val intent = Intent(this, CountryListActivity::class.java)
            // The outcome arrives in the start callback rather than here.
            start.launch(intent)
        }
        // Social sign-in is blocked until the agreement is accepted; the web page's query carries
        // source=outside, which is the value startObserve filters on.
        binding.ivGoogle.setOnClickListener {
            if (!binding.checkUserAgreement.isSelected) {
                showAgreement()
                return@setOnClickListener
            }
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

        // Checks run in order: country chosen, phone present, phone against the pattern "[0-9]+",
        // password present, agreement accepted. The first failure shows its toast and stops.
        binding.btnLogin.setOnClickListener {
            hideKeyboard(this)
            if (binding.tvCode.text.isEmpty()) {
                XToastUtils.show(this, getString(R.string.common_tips_select_country))
                return@setOnClickListener
            }
            if (binding.etPhone.text.toString().trim().isEmpty()) {
                XToastUtils.show(this, getString(R.string.common_phone_tips))
                return@setOnClickListener
            }
            if (!RegexUtils.validate("[0-9]+", binding.etPhone.text.toString().trim())) {
                XToastUtils.show(this, getString(R.string.user_phone_input_error_tips))
                return@setOnClickListener
            }
            if ("${binding.password.text}".isEmpty()) {
                XToastUtils.show(this, getString(R.string.login_password_input_tips))
                return@setOnClickListener
            }
            if (!binding.checkUserAgreement.isSelected) {
                showAgreement()
                return@setOnClickListener
            }

            // The repeat-tap guard sits after validation, so only a complete, valid submit is
            // rate-limited.
            if (CommonUtils.isFastClicked(500)) return@setOnClickListener
            binding.loading.visibility = View.VISIBLE
            accountName = binding.etPhone.text.toString().trim()
            loginViewModel.login(
                countryCode,
                accountName,
                binding.password.text.toString().trim(),
                isPhoneLogin = true
            )

            // Logged once per submitted request, before its outcome is known.
            AnalyticsUtils.logEvent("login")

        }
        initLoginAgreementView()

        binding.checkboxPsw.setOnCheckedChangeListener { _, isChecked ->
            binding.password.transformationMethod = if (isChecked) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
            // Moves the cursor to the end of the text after the display mode changes.
            binding.password.setSelection(binding.password.text.toString().length)
        }
        binding.register.setOnClickListener {
            // Registration opens in "email" mode even from this phone screen.
            RegisterActivity.start(this, "email")
            AnalyticsUtils.logEvent("sign_up")
        }
        binding.forgotPassword.setOnClickListener {
            if (CommonUtils.isFastClicked(500)) return@setOnClickListener
            val intent = Intent(this, ForgotPasswordActivity::class.java)
            intent.putExtra("type", "Mail")
            this.startActivity(intent)
            AnalyticsUtils.logEvent("forgot_password")
        }
        // The toggle is written to preferences as soon as it is tapped, and initView reads it back
        // on the next visit to decide whether to restore the password.
        binding.tvRememberPassword.isSelected = getSpValue("is_remember_password", false)// 记住密码
        binding.tvRememberPassword.setOnClickListener {
            it.isSelected = !it.isSelected
            putSpValue("is_remember_password", it.isSelected)
        }
        // 协议
        if (getSpValue("app_channel", AppChannel.GOOGLE) != AppChannel.GOOGLE) {
            binding.loginAgreement.isVisible = false
        }
        // Runs last, after the views are wired.
        startObserve()
    }

    /**
     * Builds a dialog with clickable agreement links. Tapping agree only selects the checkbox, so
     * the blocked login or social action runs only when the user taps it again.
     */
    private fun showAgreement() {
        val textView = AppCompatTextView(this)
        textView.gravity = Gravity.CENTER
        // LinkMovementMethod makes the link spans clickable, and the transparent highlight hides
        // the tap flash.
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
        // The social sign-in of this screen: a known account, or a new one once its e-mail is
        // bound, logs in with the platform's id.
        LiveEventBus.get("third_party_login", ThirdPartModel::class.java).observe(this) {
            // Ignores events whose source is not "outside", so only sign-ins started by this
            // screen's social buttons trigger a login here.
            if (it.source == "outside") {
                binding.loading.visibility = View.VISIBLE
                accountName = it.email
                loginViewModel.login(username = it.email, openId = it.openId, isThirdLoginType = true)
            }
        }
        loginViewModel.uiState.observe(this) { state ->
            if (state.isLoading) {
                binding.loading.visibility = View.VISIBLE
            }
            binding.btnLogin.isEnabled = state.enableLoginButton
            if (null != state.data) {
                binding.loading.visibility = View.GONE

                if (isSelected) {
                    LoginDataHelper.saveCountryBean(
                        this,
                        CountryBean(
                            countryCode = countryCode,
                            countryName = countryName,
                            phoneCallingCode = callingCode
                        )
                    )
                }

                putSpValue(
                    "is_phone",
                    isPhone
                )
                // The account list is comma-separated with a trailing comma. Starting from "",
                // account 5551234 gives "5551234,"; the contains check on the split parts stops
                // the same account being appended twice.
                val accountListStr = getSpValue("account_list", "")
                if (!accountListStr.split(",").contains(accountName)) {
                    putSpValue(
                        "account_list",
                        accountListStr + accountName + ","
                    )
                }

                // When opened with type "H5Activity", the screen hands result 300 back to its
                // caller instead of opening MainActivity; the return also skips the error handling
                // below.
                if (intent.getStringExtra("type") == "H5Activity") {
                    this.setResult(300)
                    finish()
                    return@observe
                } else {
                    // 跳转
                    val intent = Intent(this, MainActivity::class.java)
                    // Clearing the task removes this login screen from the back stack, so Back
                    // from MainActivity cannot return here.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    this.startActivity(intent)
                    finish()
                }
            }
            // Checked independently of data, so a state that carries both a result and an error
            // runs both branches.
            state.errorMsg?.let {
                binding.loading.visibility = View.GONE
                XToastUtils.showError(this, it)
            }
        }
    }

    /**
     * Tapping either label forwards the tap to its checkbox. The agreement checkbox's state lives
     * only in the view's selection and is never persisted; the subscribe checkbox is saved under
     * "is_select_subscribe_protocol" on every toggle.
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

        // Uses the same agreement text as the dialog built in showAgreement.
        binding.loginAgreement.text = TextViewUtils.getAgreement(
            this,
            getString(R.string.login_agreement_message),
            getString(R.string.user_agreement_click),
            getString(R.string.privacy_policy_click)
        )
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
}
