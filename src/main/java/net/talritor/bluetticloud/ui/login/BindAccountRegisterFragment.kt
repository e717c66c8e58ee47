/*
 * Runs the "register a new account" step of account binding. The phone-or-email mode, the chosen
 * country and the account text come from the BindAccountViewModel shared with the host activity,
 * while the actual sign-up goes through this fragment's own RegisterViewModel. A captcha request
 * is checked locally first. Phone requests pass through a graphic-code dialog, while email
 * requests are sent straight away, and each success starts a 90-second resend countdown.
 * Registering is blocked until the agreement is selected, and every network call returns LiveData
 * of ApiResult that ends in a toast.
 */
package net.talritor.bluetticloud.ui.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.SceneCode
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.databinding.BindAccountRegisterFragmentBinding
import net.talritor.bluetticloud.ui.login.viewmodel.BindAccountViewModel
import net.talritor.bluetticloud.ui.login.viewmodel.RegisterViewModel
import net.talritor.bluetticloud.ui.settings.activity.CountryListActivity
import net.talritor.bluetticloud.utils.RegexUtils
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.CommonAlertDialog
import net.talritor.bluetticloud.widget.dialog.GraphicVerificationCodeDialog
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_base.utils.KeyBoardUtils
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class BindAccountRegisterFragment : BaseFragment(), View.OnClickListener {

    lateinit var binding: BindAccountRegisterFragmentBinding

    /**
     * Koin's sharedViewModel scopes this to the host activity, so isPhone, countryBean and account
     * are the same objects the sibling binding screens see.
     */
    private val viewModel: BindAccountViewModel by sharedViewModel()
    private val registerViewModel: RegisterViewModel by viewModel()
    /**
     * Kept so onDestroyView can cancel it; each successful captcha request overwrites it with a
     * new timer.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * 打开国家列表activity
     */
    private val start = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The result code is compared with CountryListActivity.COUNTRY_CODE rather than RESULT_OK.
        // Any other code, or a missing "countryBean" extra, leaves the country unchanged.
        if (it.resultCode == CountryListActivity.COUNTRY_CODE) {
            val bean: CountryItemBean? = it.data?.getParcelableExtra("countryBean")
            bean?.also { countryItemBean ->
                viewModel.setCountryBean(countryItemBean)
            }
        }
    }

    override fun getLayoutResId() = R.layout.bind_account_register_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is assigned before the base class runs, so any code reached from
        // super.onViewCreated finds it ready.
        binding = BindAccountRegisterFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initData() {
        // The calling-code label is shown only in phone mode and only once a country has filled
        // it. For example, email mode, or phone mode with no country yet, both hide it.
        viewModel.isPhone.observe(this) { isPhone ->
            binding.tvPhoneCode.visibility =
                if (!isPhone || binding.tvPhoneCode.text.isNullOrEmpty()) View.GONE
                else View.VISIBLE
            if (isPhone) {
                binding.ivIcon.setImageResource(requireContext().getThemeAttr(R.attr.user_icon_phone).resourceId)
                binding.edtAccount.hint = getString(R.string.phone)
            } else {
                binding.ivIcon.setImageResource(requireContext().getThemeAttr(R.attr.user_icon_email).resourceId)
                binding.edtAccount.hint = getString(R.string.common_email_hint)
            }
            // Every mode switch rewrites the account field from viewModel.account, so whatever was
            // typed in the other mode is replaced.
            binding.edtAccount.setText(viewModel.account)
        }
        viewModel.countryBean.observe(this) { bean: CountryItemBean ->
            binding.tvCountry.text = bean.countryName
            binding.tvCountry.setTextColor(requireContext().getThemeAttr(R.attr.app_textColor_primary).data)
            // The calling code is prefixed with a plus sign: a callingCode of 86 shows "+86" in
            // both labels. The phone label's visibility is re-evaluated here because the isPhone
            // observer hides it while the text is still empty.
            binding.tvCode.text = "+" + bean.callingCode
            binding.tvPhoneCode.visibility =
                if (viewModel.isPhone.value == true) View.VISIBLE else View.GONE
            binding.tvPhoneCode.text = "+" + bean.callingCode
        }
    }

    override fun initView() {
        viewModel.setTitle(getString(R.string.login_bind_new_account))
        binding.btnRegister.setOnClickListener(this)
        binding.btnGetCaptcha.setOnClickListener(this)
        binding.checkboxPwd.setOnClickListener(this)
        binding.checkUserAgreement.setOnClickListener(this)
        binding.llCountry.setOnClickListener(this)
        binding.registerAgreement.setOnClickListener(this)

        binding.registerAgreement.text = TextViewUtils.getAgreement(
            requireActivity(),
            getString(R.string.login_agreement_message),
            getString(R.string.user_agreement_click),
            getString(R.string.privacy_policy_click)
        )
        // LinkMovementMethod makes the clickable spans built by TextViewUtils respond to taps. The
        // transparent highlight suppresses the colored flash on press.
        binding.registerAgreement.movementMethod = LinkMovementMethod()
        binding.registerAgreement.highlightColor = Color.TRANSPARENT

        binding.checkboxPwd.setOnCheckedChangeListener { _, isChecked ->
            binding.edtPassword.transformationMethod = if (isChecked) {
                HideReturnsTransformationMethod.getInstance()

            } else {
                PasswordTransformationMethod.getInstance()
            }
            // Moves the cursor to the end of the text after the transformation is swapped, so it
            // stays after the last character.
            binding.edtPassword.setSelection(binding.edtPassword.text.toString().length)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.btnRegister.id -> {
                // The view's selected flag, not a checked state, records agreement. Until it is
                // set, the register button only shows a reminder with the same agreement text.
                if (!binding.checkUserAgreement.isSelected) {
                    CommonAlertDialog.Builder(requireContext())
                        .setTitle(R.string.common_reminder)
                        .setContentView(AppCompatTextView(requireContext()).apply {
                            gravity = Gravity.CENTER
                            movementMethod = LinkMovementMethod()
                            highlightColor = Color.TRANSPARENT
                            textSize = 14f
                            setTextColor(requireContext().getThemeAttr(R.attr.app_textColor_secondary).data)
                            text = TextViewUtils.getAgreement(
                                requireActivity(),
                                getString(R.string.login_agreement_message),
                                getString(R.string.user_agreement_click),
                                getString(R.string.privacy_policy_click)
                            )
                        })
                        .setNegativeButton { di, i ->
                            di.dismiss()
                        }
                        .setPositiveButton { di, i ->
                            binding.checkUserAgreement.isSelected = true
                            // Both flags are set together, keeping them equal as the toggle at the
                            // bottom of onClick does.
                            binding.registerAgreement.isSelected = true
                            di.dismiss()
                        }
                        .create()
                        .show()
                    return
                }
                val password = binding.edtPassword.text.toString().trim()
                // The password is sent as both password and confirmation. A missing country falls
                // back to an empty string, and the inputs are trimmed before sending.
                registerViewModel.register(
                    viewModel.isPhone.value == true, viewModel.countryBean.value?.countryCode ?: "",
                    binding.edtAccount.text.toString().trim(), password, password,
                    binding.edtCaptcha.text.toString().trim()
                ).observe(this) {
                    // As on the register screen: a success is told and the page closes.
                    if (it is ApiResult.Success) {
                        XToastUtils.show(requireActivity(), getString(R.string.register_success_tips))
                        requireActivity().finish()
                    } else if (it is ApiResult.Error) {
                        XToastUtils.showError(requireActivity(), it.exception.msg.toString())
                    }
                }
            }
            binding.checkboxPwd.id -> {

            }
            binding.btnGetCaptcha.id -> {
                getCaptcha()
            }
            binding.llCountry.id -> {
                start.launch(Intent(requireContext(), CountryListActivity::class.java))
            }
            binding.registerAgreement.id, binding.checkUserAgreement.id -> {
                // Tapping either the agreement text or its checkbox flips one shared state. The
                // checkbox copies the text's new value, so the two never differ.
                binding.registerAgreement.isSelected = !binding.registerAgreement.isSelected
                binding.checkUserAgreement.isSelected = binding.registerAgreement.isSelected
            }
        }

    }

    /**
     * Built on first use. Its callback reads the account field again at confirm time and sends it
     * with the entered graphic code.
     */
    private val graphicCodeDialog: GraphicVerificationCodeDialog by lazy {
        GraphicVerificationCodeDialog(requireActivity()) { graphicCode: String ->
            val account: String = binding.edtAccount.text.toString().trim()
            callGetCaptcha(account, graphicCode)
        }
    }

    private fun getCaptcha() {

        val account: String = binding.edtAccount.text.toString().trim()
        if (account.isEmpty()) {
            XToastUtils.show(
                requireActivity(),
                getString(if (viewModel.isPhone.value == true) R.string.common_phone_tips else R.string.common_email_tips)
            )
            return
        }
        if (!RegexUtils.validate(
                if (viewModel.isPhone.value == true) "[0-9]+" else "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*", account
            )
        ) {
            XToastUtils.show(
                requireActivity(),
                getString(if (viewModel.isPhone.value == true) R.string.user_phone_input_error_tips else R.string.user_email_input_error_tips)
            )
            return
        }
        view?.let {
            KeyBoardUtils.hideKeyboard(it)
        }
        // Only phone mode asks for a graphic code first; callGetCaptcha then runs from the dialog
        // callback. Email mode calls it directly with no graphic code.
        if (viewModel.isPhone.value == true) {
            graphicCodeDialog.show()
        } else {
            callGetCaptcha(account)
        }

    }

    /**
     * Requests a captcha for the ACCOUNT_REGISTRY scene. graphicCode is null on the email path.
     */
    fun callGetCaptcha(account: String, graphicCode: String? = null) {
        val data: LiveData<ApiResult<String>> =
            viewModel.getCaptcha(account, SceneCode.ACCOUNT_REGISTRY.value, graphicCode)
        data.observe(this) { result: ApiResult<String> ->
            if (result is ApiResult.Success) {
                // The dialog exists only on the phone path, so it is dismissed only in phone mode
                // and while it is still open.
                if (viewModel.isPhone.value == true && graphicCodeDialog.isShowing) {
                    graphicCodeDialog.dismiss()
                }
                XToastUtils.show(
                    requireActivity(),
                    getString(if (viewModel.isPhone.value == true) R.string.tips_verification_to_phone_done else R.string.tips_verification_to_email_done)
                )
                // Ninety thousand milliseconds in one-second ticks. The button is disabled on
                // every tick and shows the whole seconds left: with 45,300 ms remaining, the
                // integer division gives "45s". onFinish restores the resend label and re-enables
                // the button.
                countDownTimer = object : CountDownTimer(90000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        binding.btnGetCaptcha.isEnabled = false
                        binding.btnGetCaptcha.text = "${millisUntilFinished / 1000}s"
                    }

                    override fun onFinish() {
                        binding.btnGetCaptcha.setText(R.string.common_captcha_resend)
                        binding.btnGetCaptcha.isEnabled = true
                    }
                }
                countDownTimer!!.start()
            } else if (result is ApiResult.Error) {
                XToastUtils.showError(requireActivity(), result.exception.msg.toString())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops the ticks from writing to binding views after the view is gone. The
        // timer is null if no captcha has been sent.
        countDownTimer?.cancel()
    }
}
