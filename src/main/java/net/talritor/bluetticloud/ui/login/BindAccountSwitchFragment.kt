/*
 * Lets the user choose an email or phone account for binding, check the input and move on to the
 * register destination. The view model is obtained with Koin's sharedViewModel, so isPhone,
 * account and countryBean are shared with other fragments of the same activity. The isPhone and
 * countryBean observers restyle the form. The country picker returns its result through the view
 * model, and nextStep stores the typed account there before it navigates.
 */
package net.talritor.bluetticloud.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.databinding.BindAccountSwitchFragmentBinding
import net.talritor.bluetticloud.ui.login.viewmodel.BindAccountViewModel
import net.talritor.bluetticloud.ui.settings.activity.CountryListActivity
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_base.utils.KeyBoardUtils
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BindAccountSwitchFragment : BaseFragment(), View.OnClickListener {

    /**
     * Scoped to the host activity, so the account saved in nextStep is still there when the next
     * destination uses this view model.
     */
    private val viewModel by sharedViewModel<BindAccountViewModel>()

    private lateinit var binding: BindAccountSwitchFragmentBinding

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started. Any result code other than CountryListActivity.COUNTRY_CODE
     * is ignored, and so is a missing bean. A bean that is accepted reaches the UI through the
     * countryBean observer.
     */
    private val start = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == CountryListActivity.COUNTRY_CODE) {
            val result = it.data?.getParcelableExtra<CountryItemBean>("countryBean")
            result?.let {
                viewModel.setCountryBean(it)
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.bind_account_switch_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before super because initView and initData both dereference binding, and reading a
        // lateinit before it is assigned throws.
        binding = BindAccountSwitchFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initData() {
        isLocal()
        // Each time the mode changes, the field is refilled from viewModel.account. tvPhoneCode is
        // shown only in phone mode and only after the country observer has filled it, so phone
        // mode with no country chosen keeps it hidden.
        viewModel.isPhone.observe(viewLifecycleOwner) {
            binding.edtAccount.setText(viewModel.account)
            binding.tvPhoneCode.visibility =
                if (it && !binding.tvPhoneCode.text.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.llCountry.visibility = if (it) View.VISIBLE else View.GONE
            binding.tvPhone.isSelected = it
            binding.tvEmail.isSelected = !it
            if (it) {
                binding.ivEmailSwitch.setImageResource(
                    requireContext().getThemeAttr(R.attr.user_email_switch).resourceId
                )
                binding.ivPhoneSwitch.setImageResource(
                    requireContext().getThemeAttr(R.attr.user_phone_switch_selected).resourceId
                )
                binding.ivIcon.setImageResource(
                    requireContext().getThemeAttr(R.attr.user_icon_phone).resourceId
                )
                binding.edtAccount.hint = getString(R.string.phone)
            } else {
                binding.ivEmailSwitch.setImageResource(
                    requireContext().getThemeAttr(R.attr.user_email_switch_selected).resourceId
                )
                binding.ivPhoneSwitch.setImageResource(
                    requireContext().getThemeAttr(R.attr.user_phone_switch).resourceId
                )
                binding.ivIcon.setImageResource(
                    requireContext().getThemeAttr(R.attr.user_icon_email).resourceId
                )
                binding.edtAccount.hint = getString(R.string.common_email_hint)
            }
        }

        viewModel.countryBean.observe(viewLifecycleOwner) {
            binding.tvCountry.text = it.countryName
            binding.tvCountry.setTextColor(
                requireContext().getThemeAttr(R.attr.app_textColor_primary).data
            )
            // With callingCode 86 both code labels read "+86". A non-empty tvCode is what nextStep
            // checks for in phone mode.
            binding.tvCode.text = "+${it.callingCode}"
            // If isPhone has no value yet, it counts as email mode and the prefix stays hidden.
            binding.tvPhoneCode.visibility = if (viewModel.isPhone.value == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.tvPhoneCode.text = "+${it.callingCode}"
        }
    }

    override fun initView() {
        viewModel.setTitle(getString(R.string.login_bind_account))
        // Sets email as the initial look before isPhone emits. llCountry starts hidden, and the
        // isPhone observer shows it in phone mode.
        binding.tvEmail.isSelected = true
        //点phone
        binding.tvPhone.setOnClickListener {
            // Both tabs call the same switch_, and the isPhone observer redraws the form from
            // whatever value results.
            viewModel.switch_()
        }
        //点email
        binding.tvEmail.setOnClickListener {
            viewModel.switch_()
        }
        binding.llCountry.visibility = View.GONE
        binding.llCountry.setOnClickListener(this)
        binding.btnRegister.setOnClickListener(this)
    }

    /**
     * 判断是否需要显示switch，switch显示（email/phone）/不显示（email）
     */
    private fun isLocal() {
        viewModel.supportPhone().observe(viewLifecycleOwner) {
            // Only a Success result changes llSwitch; any other result leaves the visibility from
            // the layout unchanged.
            if (it is ApiResult.Success) {
                binding.llSwitch.visibility = if (it.data == true) View.VISIBLE else View.GONE
            }
        }
    }

    private fun nextStep() {
        view?.let { KeyBoardUtils.hideKeyboard(it) }
        // The country check applies only in phone mode. Email mode goes straight to the account
        // check.
        if (viewModel.isPhone.value == true) {
            if (binding.tvCode.text.isEmpty()) {
                XToastUtils.show(requireActivity(), getString(R.string.common_tips_select_country))
                return
            }
        }
        // Input made only of spaces trims to empty and is rejected, with a message that depends on
        // the mode.
        if (binding.edtAccount.text.toString().trim().isEmpty()) {
            if (viewModel.isPhone.value == true) {
                XToastUtils.show(
                    requireActivity(),
                    getString(R.string.common_phone_tips)
                )
            } else {
                XToastUtils.show(
                    requireActivity(),
                    getString(R.string.common_email_tips)
                )
            }
            return
        }
        // Trimmed and saved to the shared view model before navigating, and only after every check
        // has passed.
        viewModel.account = binding.edtAccount.text.toString().trim()
        view?.let {
            Navigation.findNavController(it)
                .navigate(R.id.action_bind_account_register, null, NavOptions.Builder()
                    .setEnterAnim(R.anim.popup_from_right_in)
                    .setPopExitAnim(R.anim.popup_from_right_out).build())
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // llCountry is matched by its binding id and the button by R.id; a click on any other
            // view does nothing.
            binding.llCountry.id -> {
                start.launch(Intent(requireContext(), CountryListActivity::class.java))
            }
            R.id.btn_register -> nextStep()
        }
    }
}
