/*
 * Personal-details step of the partner application: first, middle and surname, email and phone. On
 * first resume it fills the fields from the shared applyBean, cutting the stored phone string down
 * to the local number. On submit it validates, writes the values back, rebuilds the full phone
 * string from countryPhoneCode and calls PartnerApplyActivity.onSubmit with commitFlag false. The
 * country code appears as a prefix label inside the phone view.
 */
package net.talritor.bluetticloud.ui.partner.fragment

import android.os.Bundle
import android.text.InputType
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.PartnerApplyPartTwoFragBinding
import net.talritor.bluetticloud.ui.partner.activity.PartnerApplyActivity
import net.talritor.bluetticloud.utils.RegexUtils
import net.talritor.lib_base.utils.getThemeAttr

class PartnerApplyPartTwoFragment : PartnerApplyBaseFragment() {

    private lateinit var binding: PartnerApplyPartTwoFragBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = PartnerApplyPartTwoFragBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getLayoutResId(): Int {
        return R.layout.partner_apply_part_two_frag
    }

    override fun initView() {
        // The disabled theme color makes the country-code prefix look non-editable next to the
        // number field.
        binding.edtPhone.tvPhoneCode.setTextColor(requireContext().getThemeAttr(R.attr.app_textColor_disable).data)
        binding.edtPhone.setInputType(InputType.TYPE_CLASS_PHONE)
        binding.edtEmail.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        binding.btnSubmit.setOnClickListener(this)

    }

    override fun initData() {}

    override fun onResume() {
        super.onResume()
        if (isInit) {
            isInit = false
            updateView()
        }
    }

    fun updateView() {
        applyBean?.let {
            binding.edtFirstName.setText(it.name)
            binding.edtSurName.setText(it.surName)
            binding.edtMiddleName.setText(it.middleName)
            binding.edtEmail.setText(it.email)
            it.phoneNumber?.let { phoneNumber ->
                val indexOfLastSpace = phoneNumber.lastIndexOf(" ")
                if (phoneNumber.contains("+") && indexOfLastSpace != -1) {
                    binding.edtPhone.setText(
                        phoneNumber.substring(
                            indexOfLastSpace + 1,
                            phoneNumber.length
                        )
                    )
                } else {
                    binding.edtPhone.setText(it.phoneNumber)
                }
            }
            // The prefix comes from countryPhoneCode, e.g. 86 gives "+86".
            binding.edtPhone.tvPhoneCode.text = "+" + it.countryPhoneCode
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.btnSubmit.id -> {
                onSubmit()
            }
        }
    }

    private fun onSubmit() {
        if (requireActivity() !is PartnerApplyActivity) return
        if (!formCheck()) return
        //更新数据
        applyBean?.let {
            it.name = binding.edtFirstName.text
            it.surName = binding.edtSurName.text
            it.middleName = binding.edtMiddleName.text
            it.email = binding.edtEmail.text
            it.phoneNumber = binding.edtPhone.text
            // phoneNumber keeps the bare number, while phone gets the "+code number" shape that
            // updateView splits on, e.g. code 86 and number 12345 give phoneCode "+86" and phone
            // "+86 12345".
            it.phoneNumber?.let { phone ->
                it.phoneCode = "+" + it.countryPhoneCode
                it.phone = "+" + it.countryPhoneCode + " " + phone
            }
            // False keeps this a step save; the part-four step sets it true for the final
            // submission.
            it.commitFlag = false
        }
        (requireActivity() as PartnerApplyActivity).onSubmit()
    }

    private fun formCheck(): Boolean {
        // Checks run in order and stop at the first failure, showing that field's hint; the middle
        // name is never checked.
        if (binding.edtFirstName.text.isBlank()) {
            showToast(binding.edtFirstName.getHint())
            return false
        }
        if (binding.edtSurName.text.isBlank()) {
            showToast(binding.edtSurName.getHint())
            return false
        }
        if (binding.edtEmail.text.isBlank()) {
            showToast(binding.edtEmail.getHint())
            return false
        }
        //判断邮箱格式
        if (!RegexUtils.validate("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*", binding.edtEmail.text)) {
            val tips = getString(R.string.user_email_input_error_tips)
            showToast(tips)
            return false
        }
        if (binding.edtPhone.text.isBlank()) {
            showToast(binding.edtPhone.getHint())
            return false
        }
        return true
    }
}
