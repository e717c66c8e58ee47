/*
 * Shows the password form for binding an account, styled for a phone or email account. It reads
 * isPhone and account from a view model shared with the host activity and sets the activity's
 * title through that view model. A checkbox switches the password field between hidden and plain
 * text.
 */
package net.talritor.bluetticloud.ui.login

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.BindAccountPwdFragmentBinding
import net.talritor.bluetticloud.ui.login.viewmodel.BindAccountViewModel
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_base.utils.getThemeAttr
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BindAccountPwdFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: BindAccountPwdFragmentBinding
    /**
     * Scoped to the host activity, so this fragment and BindAccountActivity use the same instance;
     * that is how setTitle reaches the activity's title bar.
     */
    private val viewModel: BindAccountViewModel by sharedViewModel()

    override fun getLayoutResId(): Int {
        return R.layout.bind_account_pwd_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The lateinit binding is set before super runs, so anything reached from
        // super.onViewCreated that reads binding finds it set.
        binding = BindAccountPwdFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initData() {
        // The phone code label shows only for a phone account with non-empty code text; a null
        // text counts as empty because of the == true check.
        viewModel.isPhone.observe(this) { isPhoneAccount ->
            binding.tvPhoneCode.visibility =
                if (isPhoneAccount && binding.tvPhoneCode.text?.isNotEmpty() == true) View.VISIBLE else View.GONE
            if (isPhoneAccount) {
                binding.ivIcon.setImageResource(
                    getThemeAttr(
                        requireContext(),
                        R.attr.user_icon_phone
                    ).resourceId
                )
                binding.edtAccount.hint = getString(R.string.phone)
            } else {
                binding.ivIcon.setImageResource(
                    getThemeAttr(
                        requireContext(),
                        R.attr.user_icon_email
                    ).resourceId
                )
                binding.edtAccount.hint = getString(R.string.common_email_hint)
            }
            // The account field is refilled from the view model on every isPhone emission,
            // replacing anything typed.
            binding.edtAccount.setText(viewModel.account)
        }
    }

    override fun initView() {
        // The host activity observes this title and shows it in its title bar.
        viewModel.setTitle(getString(R.string.login_bind_current_account))
        binding.btnBind.setOnClickListener(this)
        binding.checkboxPwd.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                //显示密码
                binding.edtPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()

            } else {
                //隐藏密码
                binding.edtPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // This puts the cursor at the end of the password after each toggle.
            binding.edtPassword.setSelection(
                binding.edtPassword.text.toString().length
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.btnBind.id -> {

            }

        }
    }
}
