/*
 * Lets a user who signed in through a third-party platform bind an email address to that account.
 * initPageData parses the third-party model from a JSON intent extra and observes the social-login
 * result, and initPageView pre-fills the email and wires the country picker, captcha buttons and
 * bind button. A debounced flow of the email text decides whether the typed address equals the
 * third-party email; when it does, the captcha rows are hidden. The bind button runs a chain of
 * checks, where each check calls the next only if it passes, ending in mViewModel.socialLogin. The
 * result either finishes the screen or opens a confirm popup that repeats the call.
 */
package net.talritor.bluetticloud.ui.login

import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.common.SceneCode
import net.talritor.bluetticloud.common.TemplateCode
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.databinding.ActivityBindingEmailBinding
import net.talritor.bluetticloud.ui.login.data.ThirdPartModel
import net.talritor.bluetticloud.ui.login.viewmodel.LoginViewModel
import net.talritor.bluetticloud.ui.login.viewmodel.RegisterViewModel
import net.talritor.bluetticloud.ui.settings.activity.CountryListActivity
import net.talritor.bluetticloud.utils.RegexUtils
import net.talritor.bluetticloud.utils.XPopupUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.xpopup.AccountBindPopup
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.hideKeyboard
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class BindingEmailActivity: BaseCommonActivity<LoginViewModel, ActivityBindingEmailBinding>(){
    /**
     * Holds the resend countdown started after a successful captcha request, so onDestroy can
     * cancel it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set to true by the text watcher on the first edit, and never reset. The debounce collector
     * uses it to choose between the emitted value and the field text.
     */
    private var isChange = false
    /**
     * Result of the latest debounced comparison between the field and the third-party email,
     * written only by the collector.
     */
    private var isSame = false
    private val registerViewModel: RegisterViewModel by viewModel()
    /**
     * Starts empty until a country is picked. The bind chain stops with a toast while its
     * countryCode is null or empty.
     */
    private var countryItemBean = CountryItemBean()
    /**
     * Trimmed raw intent extra. It holds the text "null" when the extra is absent.
     */
    private var modelString = ""
    /**
     * Stays an empty default unless initPageData parses the extra. Its email, platform, openId and
     * nickName feed the pre-fill, the comparison and both socialLogin calls.
     */
    private var thirdPartModel: ThirdPartModel = ThirdPartModel()
    // 邮箱输入流，防抖后处理
    private val emailFlow = MutableStateFlow("")

    /**
     * Applies only results whose code equals CountryListActivity.COUNTRY_CODE. Such a result is
     * expected to carry a "countryBean" parcelable extra.
     */
    private val start = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == CountryListActivity.COUNTRY_CODE) {
            val intent =  it.data
            countryItemBean = intent?.getParcelableExtra<CountryItemBean>("countryBean")!!
            mViewBinding.tvCountry.text = countryItemBean.countryName
            mViewBinding.tvCountry.setTextColor(getThemeAttr(R.attr.app_textColor_primary).data)
            // Shows the calling code with a leading plus sign, so a callingCode of 44 displays
            // "+44".
            mViewBinding.tvCode.text = "+"+countryItemBean.callingCode
        }
    }

    override fun initPageView() {
        mViewBinding. apply {
            // 操作手机归属地
            llCountry.setOnClickListener {
                val intent = Intent(this@BindingEmailActivity, CountryListActivity::class.java)
                start.launch(intent)
            }
            // This setText runs before the watcher below is added, so the pre-fill neither sets
            // isChange nor writes to emailFlow.
            if (!thirdPartModel.email.isNullOrEmpty()) {
                editEmail.setText(thirdPartModel.email)
            }
            editEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    LogUtils.d("email:$s")
                    // 直接改变状态，由防抖流统一处理
                    emailFlow.value = s.toString()
                    isChange = true
                }
            })
            // 防抖流集中处理“是否与原邮箱相同”逻辑
            lifecycleScope.launch {
                // debounce(1000) emits only after one second with no new text, and collectLatest
                // cancels a running block when a newer value arrives. If "a" and then "ab" are
                // typed within a second, only "ab" is evaluated. With no typing, the initial "" is
                // emitted; isChange is then false, so the pre-filled field text is compared and a
                // matching email hides the captcha rows.
                emailFlow
                    .debounce(1000)
                    .collectLatest { newAccount ->
                        isSame = if(editEmail.text.toString().isEmpty()) {
                            // An empty field never counts as the same email, so the captcha rows
                            // stay visible.
                            false
                        }else{
                            if (isChange) {
                                newAccount == thirdPartModel.email
                            } else {
                                editEmail.text.toString() == thirdPartModel.email
                            }
                        }
                        LogUtils.d("isSame:$isSame,the email is $newAccount")
                        tvValidCode.visibility = if (isSame) View.GONE else View.VISIBLE
                        clCode.visibility = if (isSame) View.GONE else View.VISIBLE
                    }
            }

            // Both captcha buttons share the same request and the same countdown.
            btnGetCaptchaEmail.setOnClickListener {
                getCaptcha()
            }
            btnGetCaptchaPhone.setOnClickListener {
                getCaptcha()
            }
            btnBinding.setOnClickListener {
                // Checks run in this order: country, non-empty email, email format, captcha. The
                // first failing check shows its toast and stops the chain.
                checkCountryCode(this){
                    checkEmailData(this){
                        checkEmailRegex(this){
                            checkVerifyCode(this){
                                mViewModel.socialLogin(
                                    thirdPartModel.platform.toString(),
                                    editEmail.text.toString().trim(),
                                    thirdPartModel.nickName,
                                    thirdPartModel.openId.toString(),
                                    edtCaptcha.text.toString().trim(),
                                    countryItemBean.countryCode.toString()
                                )
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Calls block only when a country code has been chosen. Otherwise it asks the user to select a
     * country.
     */
    private fun checkCountryCode(binding: ActivityBindingEmailBinding, block:()->Unit) {
        if(countryItemBean.countryCode.isNullOrEmpty()){
            XToastUtils.show(this,getString(R.string.common_tips_select_country))
        }else{
            block()
        }
    }

    fun checkEmailRegex(binding: ActivityBindingEmailBinding, block:()->Unit) {
        if(!RegexUtils.validate("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*",binding.editEmail.text.toString().trim())){
            XToastUtils.show(this,getString(R.string.user_email_input_error_tips))
        }else{
            block()
        }
    }

    /**
     * Tests the untrimmed text, so input made only of spaces passes here and is rejected by the
     * format check next.
     */
    fun checkEmailData(binding: ActivityBindingEmailBinding,block:()->Unit) {
        if (binding.editEmail.text.toString().isNotEmpty()){
            block()
        }else{
            XToastUtils.show(this, getString(R.string.common_email_tips))
        }
    }
    fun checkVerifyCode(binding: ActivityBindingEmailBinding,block:()->Unit) {
        // The captcha is required while the code row is visible or the current email differs from
        // the third-party email. The debounce collector hides the row when the email equals the
        // third-party email, so that case binds without a captcha.
        if(binding.clCode.visibility == View.VISIBLE || binding.editEmail.text.toString() != thirdPartModel.email) {
            if (binding.edtCaptcha.text.toString().isNotEmpty()){
                block()
            }else{
                XToastUtils.show(this, getString(R.string.common_captcha_tips))
            }
        }else{
            block()
        }
    }

    /**
     * Applies the same empty and format checks as the bind chain, on the trimmed email, then hides
     * the keyboard before sending.
     */
    private fun getCaptcha() {
        val account = mViewBinding.editEmail.text.toString().trim()
        if (account.isEmpty()) {
            XToastUtils.show(this,getString(R.string.common_email_tips))
            return
        }
        if(!RegexUtils.validate("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*",account)){
            XToastUtils.show(this,getString(R.string.user_email_input_error_tips))
            return
        }
        hideKeyboard()
        callGetCaptcha(account)

    }



    /**
     * Returns with no toast when countryCode is null. graphicCode defaults to null, and getCaptcha
     * never passes it.
     */
    private fun callGetCaptcha(account: String,graphicCode: String? = null) {
        val countryCode = countryItemBean.countryCode ?: return
        // Each request gets a new LiveData from registerViewModel and attaches its own observer to
        // it.
        registerViewModel.getCaptcha(countryCode, account, SceneCode.SOCIAL_CHANGE.value,TemplateCode.SOCIAL_CHANGE.value, graphicCode)
            .observe(this) {
                when (it) {
                    is ApiResult.Success -> {
                        XToastUtils.show(this,getString(R.string.tips_verification_to_email_done))
                        // Runs for 90 seconds with one-second ticks. Both buttons stay disabled,
                        // and their labels show whole seconds, so 45500 ms left shows "45s".
                        countDownTimer = object : CountDownTimer(90000, 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                                mViewBinding.btnGetCaptchaPhone.isEnabled = false
                                mViewBinding.btnGetCaptchaPhone.text = (millisUntilFinished / 1000).toString() +"s"
                                mViewBinding.btnGetCaptchaEmail.isEnabled = false
                                mViewBinding.btnGetCaptchaEmail.text = (millisUntilFinished / 1000).toString() +"s"
                            }
                            // When the countdown ends, both buttons are enabled again and labelled
                            // for resending.
                            override fun onFinish() {
                                mViewBinding.btnGetCaptchaPhone.text = getString(R.string.common_captcha_resend)
                                mViewBinding.btnGetCaptchaEmail.text = getString(R.string.common_captcha_resend)
                                mViewBinding.btnGetCaptchaPhone.isEnabled = true
                                mViewBinding.btnGetCaptchaEmail.isEnabled = true
                            }
                        }.start()
                    }
                    is ApiResult.Error -> {
                        // On failure no countdown starts, so both captcha buttons stay enabled.
                        XToastUtils.showError(this, it.exception.msg.toString())
                    }
                    else -> {}
                }
            }
    }

    override fun initPageData() {
        // A missing extra becomes the text "null", so the single check below covers both an absent
        // extra and a literal "null".
        modelString = (intent.getStringExtra("third_party_login_model")?.toString() ?: "null").trim()
        if(modelString.isNotEmpty()&& modelString != "null" ){
            thirdPartModel = GsonUtils.fromJson(modelString,ThirdPartModel::class.java)
        }
        // Registered once. The bind button and the popup confirm both deliver their results
        // through this LiveData.
        mViewModel.socialLoginLiveData.observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    // Only an explicit success of true posts the model on the "third_party_login"
                    // bus and closes the screen. A false flag or null data falls through to the
                    // popup.
                    if(it.data?.success == true){
                        LiveEventBus.get("third_party_login",ThirdPartModel::class.java).post(thirdPartModel)
                        finish()
                    }else{
                        // Shows the platform and the server message, which becomes the text "null"
                        // if data is null.
                        XPopupUtils.showAccountBindCP(this, thirdPartModel.platform, it.data?.message.toString(), object : AccountBindPopup.OnConfirmListener {
                            override fun onConfirm() {
                                // The repeat call passes an empty nickname and true as the
                                // extra flag. It reuses the current email, captcha and country.
                                mViewModel.socialLogin(
                                    thirdPartModel.platform.toString(),
                                    mViewBinding.editEmail.text.toString().trim(),
                                    "",
                                    thirdPartModel.openId.toString(),
                                    mViewBinding.edtCaptcha.text.toString().trim(),
                                    countryItemBean.countryCode.toString(),true
                                )
                            }
                        })
                    }
                }
                is ApiResult.Error -> {
                    // A request error only shows a toast, so the user stays on the screen and can
                    // retry.
                    XToastUtils.showError(this,it.exception.msg.toString())
                }
                else -> {}
            }
        }
    }
    override fun getLayoutResId(): Int {
        return R.layout.activity_binding_email
    }

    /**
     * Cancels a countdown that is still running, so no further ticks update the views after
     * destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.apply {
            cancel()
        }
    }
}
