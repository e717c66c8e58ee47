/*
 * Shows a form where a partner enters invoice details and submits them. The country and phone code
 * are prefilled from the partner info held on PartnerHomeActivity. The save button checks the
 * required fields in a fixed order and stops at the first empty one with a prompt toast. When all
 * are filled, it builds a PartnerInvoice from the trimmed field values and posts it through
 * PartnerViewModel, closing the screen on success. A touch override hides the soft keyboard when a
 * tap lands outside the focused EditText.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.lifecycle.Observer

import org.koin.androidx.viewmodel.ext.android.viewModel

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.databinding.PartnerAddInvoiceActivityBinding
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerInvoice
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.utils.toast
import net.talritor.lib_network.ApiResult

class PartnerInvoiceAddActivity : BaseFullActivity(), View.OnClickListener {
    private lateinit var binding: PartnerAddInvoiceActivityBinding
    private val partnerViewModel: PartnerViewModel by viewModel()
    private val commonViewModel: CommonViewModel by viewModel()
    /**
     * Filled only by countryList(), which appends and never clears, so each call adds the fetched
     * countries again.
     */
    var countryList: MutableList<CountryItemBean> = mutableListOf()

    /**
     * binding is a lateinit, so it must be assigned before any override that reads it, such as
     * initView, runs; reading it earlier throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = PartnerAddInvoiceActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        // When partnerInfoBean is null, the country and phone code stay blank, and save is then
        // blocked at the country check.
        PartnerHomeActivity.partnerInfoBean?.let {
            binding.stvCountry.endText = it.countryName
            binding.edtPhone.setRightText(it.countryPhoneCode ?: "")
        }

        // The two class values combine to the phone class (2 or 3 gives 3), so the field ends up
        // with phone input.
        binding.edtPhone.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_CLASS_PHONE)
        binding.edtPost.setInputType(InputType.TYPE_CLASS_NUMBER)
        binding.edtEmail.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)

        binding.btnSave.setOnClickListener(this)
        binding.stvCountry.setOnClickListener(this)
        binding.edtPhone.setOnClickListener(this)
    }

    private fun countryList() {
        // The observer is bound to this activity's lifecycle, so results delivered after destroy
        // are dropped.
        commonViewModel.getCountryList().observe(this, Observer {
            when (it) {
                is ApiResult.Success -> {
                    it.data?.let { it1 -> countryList.addAll(it1) }
                }
                is ApiResult.Error -> {
                    toast(it.exception.msg.toString())
                }
            }
        })
    }

    override fun initData() {
        super.initData()
    }

    private fun invoiceAdd(
        address: PartnerInvoice
    ) {
        // Each call starts a new observation; only a Success result closes the screen, while an
        // Error leaves the form open for another try.
        partnerViewModel.invoiceAdd(address).observe(this, Observer {
            when (it) {
                is ApiResult.Success -> {
                    toast(getString(R.string.addSuccess))
                    finish()
                }
                is ApiResult.Error -> {
                    toast(it.exception.msg.toString())
                }
            }
        })
    }

    /**
     *  处理外部View点击隐藏键盘事件
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Acting only on ACTION_DOWN hides the keyboard at the start of a tap, once per gesture.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            var view: View? = currentFocus
            if (view != null && view is EditText) {
                val r = Rect()
                view.getGlobalVisibleRect(r)
                // rawX and rawY are screen coordinates, which match the global visible rect of the
                // focused field.
                if (!r.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    view.clearFocus()
                    val manager =
                        this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    manager.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
        // The event is always passed on, so the tapped view still gets its click after the
        // keyboard is hidden.
        return super.dispatchTouchEvent(ev)
    }


    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        val id = v?.id
        when (id) {
            binding.btnSave.id -> {
                // Branches are tested top to bottom, and only the first empty field is reported.
                // For example, with both address and tax ID empty, only the address prompt shows.
                // The checks do not trim, so a field holding only spaces passes and is then sent
                // as an empty string.
                when {
                    binding.edtAddress.text.isEmpty() -> {
                        //请输入公司注册地址（街道、城市/区县、省/州、邮编、国家）
                        toast(getString(R.string.partner_business_address_prompt))
                    }
                    binding.edtTaxId.text.isEmpty() -> {
                        //请输入公司的税号
                        toast(getString(R.string.partner_prompt_tax_id))
                    }
                    binding.edtCity.text.isEmpty() -> {
                        //请输入公司城市
                        toast(getString(R.string.partner_business_city_prompt))
                    }
                    // endText is converted to a string first because it may not be a plain String,
                    // so a null value becomes "null" and passes this check.
                    binding.stvCountry.endText.toString().isEmpty() -> {
                        //请输入国家
                        toast(getString(R.string.partner_prompt_country))
                    }
                    binding.edtCompany.text.isEmpty() -> {
                        //请输入公司名称
                        toast(getString(R.string.partner_prompt_company))
                    }
                    binding.edtEmail.text.isEmpty() -> {
                        //请输入邮箱
                        toast(getString(R.string.prompt_email))
                    }
                    binding.edtFax.text.isEmpty() -> {
                        //请输入招商经理传真
                        toast(getString(R.string.partner_hint_fax))
                    }
                    // edtNo's text is nullable here; comparing with true makes a null text count
                    // as filled.
                    binding.edtNo.text?.isEmpty() == true -> {
                        //请输入门牌号和街道
                        toast(getString(R.string.partner_prompt_street))
                    }
                    binding.edtPhone.text.isEmpty() -> {
                        //请输入电话号码
                        toast(getString(R.string.address_phone_tips))
                    }
                    binding.edtPost.text.isEmpty() -> {
                        //请输入邮政编码
                        toast(getString(R.string.partner_prompt_post_code))
                    }
                    binding.edtProvince.text.isEmpty() -> {
                        //请输入州/省
                        toast(getString(R.string.partner_prompt_province))
                    }
                    else -> {
                        // Account, bank, transfer remark and SWIFT code are not among the checked
                        // fields, so they may be sent empty.
                        val account = binding.edtAccount.text.toString().trim()
                        val address = binding.edtAddress.text.toString().trim()
                        val buildingNo = binding.edtNo.text.toString().trim()
                        val bank = binding.edtBank.text.toString().trim()
                        val cert = binding.edtTaxId.text.toString().trim()
                        val remark = binding.edtTransfer.text.toString().trim()
                        val city = binding.edtCity.text.toString().trim()
                        val swiftCode = binding.edtSwift.text.toString().trim()

                        val country = binding.stvCountry.endText.toString().trim()
                        val email = binding.edtEmail.text.toString().trim()
                        val fax = binding.edtFax.text.toString().trim()

                        // The invoice id comes from the static pnNumber on PartnerHomeActivity
                        // rather than from this form.
                        val id = PartnerHomeActivity.pnNumber
                        val invoiceName = binding.edtCompany.text.toString().trim()
                        val postCode = binding.edtPost.text.toString().trim()

                        val province = binding.edtProvince.text.toString().trim()
                        val telephoneNumber = binding.edtPhone.text.toString().trim()
                        // The phone code is the one set on the field's right text in initView, or
                        // an empty string, and it is sent untrimmed.
                        val telephoneNumberCode = binding.edtPhone.rightText

                        invoiceAdd(
                            PartnerInvoice(
                                account = account,
                                address = address,
                                buildingNo = buildingNo,
                                bank = bank,
                                cert = cert,
                                remark = remark,
                                city = city,
                                swiftCode = swiftCode,
                                country = country,
                                email = email,
                                fax = fax,
                                id = id,
                                invoiceName = invoiceName,
                                postCode = postCode,
                                province = province,
                                telephoneNumber = telephoneNumber,
                                telephoneNumberCode = telephoneNumberCode
                            )
                        )
                    }
                }
            }
        }
    }
}
