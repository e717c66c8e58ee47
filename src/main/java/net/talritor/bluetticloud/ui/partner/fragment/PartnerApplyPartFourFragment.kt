/*
 * Final step of the partner application: it edits the invite ID, the paper-contract choice and the
 * mailing details, fills them from the shared applyBean on first resume, and on submit validates,
 * writes them back into applyBean with commitFlag set true and calls
 * PartnerApplyActivity.onSubmit. A listener on the radio group shows the contract address block
 * only while the Yes option is checked, and formCheck only demands the mailing fields in that
 * case.
 */
package net.talritor.bluetticloud.ui.partner.fragment

import android.os.Bundle
import android.text.InputType
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.PartnerApplyPartFourFragBinding
import net.talritor.bluetticloud.ui.partner.activity.PartnerApplyActivity

class PartnerApplyPartFourFragment : PartnerApplyBaseFragment() {

    private  lateinit var binding: PartnerApplyPartFourFragBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before calling super so the binding exists for any setup the base class
        // triggers from onViewCreated.
        binding = PartnerApplyPartFourFragBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getLayoutResId() = R.layout.partner_apply_part_four_frag

    override fun initView() {
        binding.btnSubmit.setOnClickListener(this)
        binding.edtPostCode.setInputType(InputType.TYPE_CLASS_NUMBER)
        binding.edtPhone.setInputType(InputType.TYPE_CLASS_PHONE)
        //纸质合同
        binding.rgPaperContract.setOnCheckedChangeListener { _, checkedId ->
            binding.llContractAddress.visibility =
                if (checkedId == binding.rbPaperContractYes.id) View.VISIBLE
                else View.GONE
        }
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // isInit is cleared after the first fill, so later resumes keep what the user typed
        // instead of reloading applyBean.
        if (isInit) {
            isInit = false
            updateView()
        }
    }

    private fun updateView() {
        applyBean?.let {
            binding.edtInviteId.setText(it.invitorId)
            // Checking a button here fires the group's listener set in initView, so the address
            // block's visibility follows the loaded needPaperContract value.
            binding.rgPaperContract.check(if (it.needPaperContract) binding.rbPaperContractYes.id else binding.rbPaperContractNo.id)
            binding.edtPaperContractAddress.setText(it.mailingAddress)
            binding.edtContact.setText(it.contacts)
            binding.edtPhone.setText(it.mobile)
            binding.edtPostCode.setText(it.postalCode)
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
            it.invitorId = binding.edtInviteId.text
            it.needPaperContract =
                (binding.rgPaperContract.checkedRadioButtonId == binding.rbPaperContractYes.id)
            it.mailingAddress = binding.edtPaperContractAddress.text.toString()
            it.postalCode = binding.edtPostCode.text
            it.contacts = binding.edtContact.text
            it.mobile = binding.edtPhone.text
            // True marks the final submission; the part-two step sets it false before calling the
            // same activity method.
            it.commitFlag = true
        }

        (requireActivity() as PartnerApplyActivity).onSubmit()
    }

    private fun formCheck(): Boolean {
        // Only the Yes choice makes the four fields mandatory; with No or nothing checked (id -1)
        // the form passes. Checks stop at the first empty field and show its hint, e.g. address
        // filled but postcode empty shows the postcode hint and returns false.
        if (binding.rgPaperContract.checkedRadioButtonId == binding.rbPaperContractYes.id){
            if (binding.edtPaperContractAddress.text.isNullOrEmpty()) {
                showToast(binding.edtPaperContractAddress.getHint().toString())
                return false
            }
            if (binding.edtPostCode.text.isNullOrEmpty()) {
                showToast(binding.edtPostCode.getHint())
                return false
            }
            if (binding.edtContact.text.isNullOrEmpty()) {
                showToast(binding.edtContact.getHint())
                return false
            }
            if (binding.edtPhone.text.isNullOrEmpty()) {
                showToast(binding.edtPhone.getHint())
                return false
            }
        }
        return true
    }
}
