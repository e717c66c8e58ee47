/*
 * Builds and submits a partner's billing (invoice) address form, reusing the generic address
 * layout with the invoice fields shown and the contact fields hidden. initView pre-fills the
 * email, phone and country from PartnerHomeActivity.partnerInfoBean. Tapping the country opens
 * CountryListActivity, and tapping the province opens a picker of level-1 divisions. Saving runs
 * in a fixed order: debounce, validation, loading dialog, bank card fetch, then the address
 * request. The bank card values are copied into the address extensions. The shared loadingDialog
 * is shown before each async step and closed on each path that ends it.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.content.Intent
import android.text.InputType
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.AddressType
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.data.model.AdministrativeDivisionsBean
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.databinding.AddressAddActivityBinding
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerBankCardVo
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerInvoiceAddress
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerInvoiceAddressExtensions
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.bluetticloud.ui.settings.activity.CountryListActivity
import net.talritor.bluetticloud.ui.settings.viewmodel.AddressViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class PartnerInvoiceAddressAddActivity : BaseFullActivity(), View.OnClickListener {

    /**
     * Assigned in initView; every other method reads it, so initView must run before any click or
     * callback.
     */
    private lateinit var binding: AddressAddActivityBinding
    /**
     * Set by the pre-fill match in getAllCountries or by a pick from the country list. Its
     * geoNameId gates the province picker, and its codes and id go into the saved address.
     */
    var selectedCountry: CountryItemBean? = null
    /**
     * Set only when a level-1 entry is picked; its geoNameId becomes provinceId, and provinceId is
     * 0 while it is null.
     */
    var selectedProvince: AdministrativeDivisionsBean? = null
    var selectedCity: AdministrativeDivisionsBean? = null
    /**
     * Assigned only after a pick from the country list, never by the pre-fill. The first pick
     * after pre-fill therefore always counts as a change and clears province and city.
     */
    var countryGeoId: String? = null
    private val addressViewModel: AddressViewModel by viewModel()
    private val commonViewModel: CommonViewModel by viewModel()
    private val partnerViewModel: PartnerViewModel by viewModel()
    /**
     * Created on first show. It is shown before the province query and before submit, and the
     * callbacks close it.
     */
    private val loadingDialog by lazy {
        BluettiLoadingDialog(this, false)
    }

    /**
     * 0-新增收货地址 1-修改收货地址
     */
    enum class Mode {
        NEW, UPDATE
    }

    companion object {

        /**
         * Request tags stored in startCountryType so the result callback knows why the country
         * list was opened.
         */
        const val SELECT_COUNTRY = 1
        const val SELECT_PHONE_CODE = 2
    }

    override fun initView() {
        super.initView()
        // Inflated first because the setContentView call below and all later steps use the
        // binding.
        binding = AddressAddActivityBinding.inflate(layoutInflater)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setContentView(binding.root)

        binding.apply {
            // Phone keypad for the phone field; the email field gets an email-address keyboard.
            edtPhone.setInputType(InputType.TYPE_CLASS_PHONE)
            edtInvoiceEmail.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)

            // The landline field is hidden in this form, as is the "set default" switch below.
            edtLandline.isVisible = false

            PartnerHomeActivity.partnerInfoBean?.let { bean ->
                edtEmail.setText(bean.email)
                bean.phone?.let {
                    // A stored phone containing "+" loses the partner's calling code and the
                    // space after it before display, e.g. "+852 51234567" becomes "51234567"; the
                    // calling code is shown separately in tvPhoneCode.
                    edtPhone.setText(if (it.contains("+")) it.removePrefix("+${bean.countryPhoneCode ?: ""}").trim() else bean.phone)
                }
                // Async lookup; the country and calling code fill in only when the country list
                // response arrives.
                getAllCountries(bean.countryGeoNameId ?: "")
            }

            containerInvoiceInfo.isVisible = true
            titleContactInfo.isVisible = false
            containerContactInfo.isVisible = false
            setDefault.isGone = true

            // Only these three views are wired to onClick.
            btnSave.setOnClickListener(this@PartnerInvoiceAddressAddActivity)
            itemCountry.setOnClickListener(this@PartnerInvoiceAddressAddActivity) //国家
            edtProvince.setOnClickListener(this@PartnerInvoiceAddressAddActivity) // 省份

        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            binding.itemCountry.id -> {
                // Set before launching so the result callback treats the pick as the address
                // country.
                startCountryType = SELECT_COUNTRY
                start.launch(
                    Intent(
                        this, CountryListActivity::class.java
                    )
                )
            }

            binding.edtProvince.id -> {
                // Nothing happens until a country is chosen. A non-numeric geoNameId is sent as 0.
                selectedCountry?.geoNameId?.let {
                    loadingDialog.show()
                    // Level 1 with showDialog true, so a non-empty response opens the picker.
                    querySubAdministrativeDivisions(it.toIntOrNull() ?: 0, 1, true)

                }
            }

            binding.edtCity.id -> {

            }

            binding.btnSave.id -> {
                // Taps within 500 ms of the previous one are ignored.
                if (CommonUtils.isFastClicked(500L)) {
                    return
                }
                // Validation runs before the dialog is shown, so a failed check leaves no spinner
                // on screen.
                if (!checkFormData()) {
                    return
                }
                // The dialog stays up across both the bank card request and the save request.
                loadingDialog.show()
                callSubmit()
            }
        }
    }

    var startCountryType: Int = SELECT_COUNTRY


    /**
     * Registered as a property initializer so registration happens during construction, before the
     * activity starts.
     */
    private val start =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == CountryListActivity.COUNTRY_CODE) {
                val selectedCountry: CountryItemBean? =
                    result.data?.getParcelableExtra("countryBean")
                selectedCountry?.let { country ->
                    when (startCountryType) {
                        SELECT_COUNTRY -> {
                            // Province and city are cleared only when the country differs;
                            // re-picking the same country keeps them.
                            if (countryGeoId != country.geoNameId) {
                                binding.edtProvince.setText("")
                                binding.edtCity.setText("")
                            }
                            this@PartnerInvoiceAddressAddActivity.selectedCountry = country
                            countryGeoId = country.geoNameId
                            binding.itemCountry.setText(country.countryName)
                            // For example, callingCode "852" shows as "+852".
                            binding.edtPhone.tvPhoneCode.setText(
                                String.format(
                                    "+%s", country.callingCode
                                )
                            )
                            // showDialog is left false, so the response only closes the loading
                            // dialog or toasts an error; no picker opens.
                            querySubAdministrativeDivisions(
                                country.geoNameId.toIntOrNull() ?: 0, 1
                            )
                        }

                        SELECT_PHONE_CODE -> {

                        }
                    }

                }
            }
        }


    /**
     * 发起请求
     */
    private fun callSubmit() {
        // The address save happens only inside the bank card success path.
        getBankCardDetails()
    }

    private fun formDataToBean(bankCardBean: PartnerBankCardVo) {
        // The company name fills company, firstName and lastName alike. phoneCallCode parses the
        // calling code, so "852" gives 852, and a missing or non-numeric code gives 0. address1 is
        // read from edtAddress2.
        val model = PartnerInvoiceAddress(
            addressType = AddressType.BILLING_ADDRESS.code,
            email = binding.edtInvoiceEmail.text,
            company = binding.edtInvoiceCompany.text,
            firstName = binding.edtInvoiceCompany.text,
            lastName = binding.edtInvoiceCompany.text,
            phone = binding.edtPhone.text,
            phoneCountry = selectedCountry?.countryCode,
            phoneCallCode = selectedCountry?.callingCode?.toIntOrNull() ?: 0,
            cityName = binding.edtCity.text,
            provinceName = binding.edtProvince.text,
            provinceId = selectedProvince?.geoNameId ?: 0,
            countryName = binding.itemCountry.text,
            countryId = selectedCountry?.geoNameId,
            postalCode = binding.edtPostCode.text,
            address1 = binding.edtAddress2.text,
            extensions = PartnerInvoiceAddressExtensions(
                fax = binding.edtInvoiceFax.text,
                taxIdNumber = binding.edtInvoiceTaxNumber.text,
                accountNumber = bankCardBean.accountNumber.toString(),
                accountName = bankCardBean.accountName.toString(),
                swiftCode = bankCardBean.swiftCode.toString(),
                localBankTransferCode = bankCardBean.localBankTransferCode.toString(),
            )
        )

        // On success the screen closes. On error it stays open with the entries intact, so the
        // user can retry.
        addressViewModel.addressAdd(model).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    val id = it.data
                    loadingDialog.close()
                    XToastUtils.showSuccess(this, getString(R.string.addSuccess))
                    finish()
                }

                is ApiResult.Error -> {
                    val errorMsg = it.exception.msg
                    loadingDialog.close()
                    XToastUtils.showError(this, errorMsg.toString())
                }
            }
        }
    }


    /**
     * Checks run in order: company, phone, email, country, province, address, postcode. The first
     * empty one shows its own toast and stops the check. City, fax and tax number are not
     * required.
     */
    private fun checkFormData(): Boolean {
        binding.apply {
            // 名字 - 公司信息必填
            if (edtInvoiceCompany.text.isEmpty()) {
                XToastUtils.show(this@PartnerInvoiceAddressAddActivity, getString(R.string.address_company_name))
                return false
            }
            if (edtPhone.text.isEmpty()) {
                XToastUtils.show(this@PartnerInvoiceAddressAddActivity, getString(R.string.address_phone_tips))
                return false
            }
            if (edtInvoiceEmail.text.isEmpty()) {
                XToastUtils.show(this@PartnerInvoiceAddressAddActivity, getString(R.string.address_email_tips))
                return false
            }
            // Only the country text is trimmed, so a whitespace-only country counts as empty; the
            // other fields are not trimmed.
            if (itemCountry.text.trim().toString().isEmpty()) {
                XToastUtils.show(this@PartnerInvoiceAddressAddActivity, getString(R.string.address_country_required))
                return false
            }
            if (edtProvince.text.isEmpty()) {
                XToastUtils.show(this@PartnerInvoiceAddressAddActivity, getString(R.string.address_province_tips))
                return false
            }
            if (edtAddress2.text.isEmpty()) {
                XToastUtils.show(this@PartnerInvoiceAddressAddActivity, getString(R.string.address_address1_tips))
                return false
            }
            if (edtPostCode.text.isEmpty()) {
                XToastUtils.show(this@PartnerInvoiceAddressAddActivity, getString(R.string.address_zipCode_tips))
                return false
            }
        }

        return true
    }


    private fun getBankCardDetails() {
        // The principal code is read from shared preferences, with "" as the default.
        getSpValue("principal_code", "").let {
            partnerViewModel.bankCardDetails(it).observe(this) {
                it?.let { result ->
                    if (result is ApiResult.Success) {
                        // If the data is null, the dialog closes with no toast, and the submit
                        // ends without saving.
                        result.data?.let { bankCard ->
                            formDataToBean(bankCard)
                        } ?: loadingDialog.close()
                    } else {
                        loadingDialog.close()
                        if (result is ApiResult.Error) {
                            XToastUtils.showError(this, result.exception.msg.toString())
                        }
                    }
                } ?: loadingDialog.close()
            }
        }
    }

    /**
     * Any emission closes the shared loading dialog first, whether or not a picker follows.
     */
    private fun querySubAdministrativeDivisions(
        geoNameId: Int, level: Int, showDialog: Boolean = false
    ) {
        commonViewModel.localizedAdministrativeDivisions(geoNameId, level).observe(this) {
            loadingDialog.close()
            when (it) {
                is ApiResult.Success -> {
                    val optionsList = it.data
                    optionsList?.let { list ->
                        if (list.isNotEmpty() && showDialog) {
                            showSelectSubAdministrativeDivision(optionsList.toMutableList())
                        }
                    }
                }

                is ApiResult.Error -> {
                    val errorMsg = it.exception.msg
                    XToastUtils.showError(this, errorMsg.toString())
                }
            }
        }
    }

    private fun showSelectSubAdministrativeDivision(optionsList: MutableList<AdministrativeDivisionsBean>) {
        // Only the first wheel index (options1) is used, and the picker opens at position 0.
        ShowDialogUtils.createPickerBuilder(this, optionsList, selectPos = 0) { options1, options2, options3, v ->
            val picked = optionsList[options1]
            // The branch follows the level of the picked item, not the query that produced the
            // list.
            when (picked.level) {
                1 -> {
                    selectedProvince = optionsList[options1]
                    binding.edtProvince.setText(optionsList[options1].name)
                    binding.edtCity.setText("")
                    // The level-2 query uses the default showDialog of false, so its result opens
                    // no picker.
                    querySubAdministrativeDivisions(optionsList[options1].geoNameId, 2)
                }

                2 -> {
                    selectedCity = optionsList[options1]
                    binding.edtCity.setText(optionsList[options1].name)
                }
            }
        }
    }

    /**
     * Pre-fills the country without setting countryGeoId and without querying provinces.
     */
    private fun getAllCountries(targetCountryId: String) {
        commonViewModel.localizedAllCountries().observe(this) {
            if (it is ApiResult.Success) {
                val data = it.data
                // Each matching country is assigned in turn, so if several match, the last one
                // wins.
                data?.countries?.forEach { country ->
                    if (country.geoNameId == targetCountryId) {
                        selectedCountry = country
                        binding.itemCountry.setText(country.countryName)
                        binding.edtPhone.tvPhoneCode.setText(
                            selectedCountry?.callingCode?.let { code -> "+$code" } ?: ""
                        )
                    }
                }
            }
        }
    }


}
