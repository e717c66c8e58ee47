/*
 * A form screen that creates a new user address or edits an existing one, then sends it to the
 * server through AddressViewModel. onCreate fills the fields from an intent bean (edit mode) or
 * from defaults (new mode), then loads the country list to preselect a country. Country,
 * phone-code and landline-code picks all go through one result launcher, and startCountryType
 * records which of the three the current launch is for. Province choices come from CommonViewModel
 * and are shown in a picker. Saving checks the fields, builds a UserAddressBean from the views and
 * the selected beans, then calls update or add.
 */
package net.talritor.bluetticloud.ui.settings.activity

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import java.io.Serializable
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.AddressType
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.data.model.AdministrativeDivisionsBean
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.databinding.AddressAddActivityBinding
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.ui.settings.bean.AddressExtra
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import net.talritor.bluetticloud.ui.settings.viewmodel.AddressViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 地址添加
 */
class AddressAddActivity : BaseFullActivity() , View.OnClickListener {
    /**
     * NEW sends an add request and returns the created bean to the caller; UPDATE sends an update
     * request for the bean passed in the intent.
     */
    enum class Mode{
        NEW,UPDATE
    }
    companion object{
        /**
         * Values for startCountryType, telling the shared result callback which field the chosen
         * country fills.
         */
        const val SELECT_COUNTRY = 1
        const val SELECT_PHONE_CODE = 2
        const val SELECT_LANDLINE_CODE = 3
    }
    private val addressViewModel by viewModel<AddressViewModel>()
    private val commonViewModel by viewModel<CommonViewModel>()
    private lateinit var binding : AddressAddActivityBinding
    private var mUpdateAddressBean : UserAddressBean? = null
    /**
     * Created on first use. It is shown before province and save requests, and each response
     * closes it.
     */
    private val loadingDialog : BluettiLoadingDialog by lazy {
        BluettiLoadingDialog(this, false)
    }

    private var mode: Mode = Mode.NEW
    /**
     * These hold a country code, not the calling code; formDataToBean sends them as phoneCountry
     * and landlineCountry.
     */
    var selectedPhoneCountry : String? = null   //当前选中的手机区号国家Code
    var selectedLandlineCountry : String? = null    //当前选中的座机区号国家Code
    var selectedCountry : CountryItemBean? = null
    var selectedProvince : AdministrativeDivisionsBean? = null
    var selectedCity : AdministrativeDivisionsBean? = null
    /**
     * The geoNameId of the current country, compared in the result callback to see whether the
     * user picked a different country.
     */
    var countryGeoId : String? = null
    //当前选中的那个地址信息类型，例如在结账页面就有寄送地址、发票地址，此处指定的是哪一个。
    private var addressExtra : AddressExtra? = null

    private var isEu = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddressAddActivityBinding.inflate(layoutInflater)
        // ADJUST_PAN moves the window so the focused field stays above the soft keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setContentView(binding.root)
        binding.edtPhone.setInputType(InputType.TYPE_CLASS_PHONE)
        binding.edtLandline.setInputType(InputType.TYPE_CLASS_PHONE)
        binding.edtEmail.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        // A non-null bean here switches the screen to edit mode below.
        mUpdateAddressBean = intent.getParcelableExtra("address_bean")

        addressExtra = intent.getParcelableExtra("extra_params")

        // Partner customer and billing addresses have no landline field.
        if (arrayOf(AddressType.PARTNER_CUSTOMER_ADDRESS,AddressType.BILLING_ADDRESS).contains(addressExtra?.addressType)) {
            binding.edtLandline.visibility = View.GONE
        }

        //如果有更新对象不为空，现在是编辑页
        mUpdateAddressBean?.apply {
            // In edit mode the country id comes from the stored address, so getAllCountries can
            // preselect that country.
            mode = Mode.UPDATE
            countryGeoId = countryId
            binding.edtEmail.setText(email)
            binding.edtPhone.setText(phone)
            binding.edtLandline.setText(landline)
            // Each code label falls back to the other saved code, so both show a code when only
            // one was stored. If both are empty, both labels show the select prompt.
            binding.edtPhone.tvPhoneCode.text = BluettiUtils.formatPhoneCode(
                if(phoneCallCode.isNullOrEmpty()){ landlineCallCode.toString() }else{ phoneCallCode.toString() },
                getString(R.string.common_select))

            binding.edtLandline.tvPhoneCode.text = BluettiUtils.formatPhoneCode(
                if(landlineCallCode.isNullOrEmpty()){ phoneCallCode.toString() }else{ landlineCallCode.toString() },
                getString(R.string.common_select))

            // Each stored country code falls back to the other one, the same way as the code
            // labels above.
            selectedPhoneCountry = if(phoneCountry.isNullOrEmpty()){ landlineCountry }else{ phoneCountry }
            selectedLandlineCountry = if(landlineCountry.isNullOrEmpty()){ phoneCountry }else{ landlineCountry }

            binding.edtFirstName.setText(firstName)
            binding.edtMiddleName.setText(middleName)
            binding.edtSurName.setText(lastName)
            binding.edtCompany.setText(company)
            binding.edtAddress2.setText(address1)
            binding.edtCity.setText(cityName)
            // The city field starts hidden in new mode and is shown here because an edit already
            // has a city.
            binding.edtCity.isVisible = true
            binding.itemCountry.setText(countryName)
            this@AddressAddActivity.countryName = countryName.toString()

            binding.edtProvince.setText(provinceName)
            binding.edtPostCode.setText(postalCode)
            // The selected state of this view is the "default address" flag that formDataToBean
            // reads as preferred.
            binding.setDefault.isSelected = preferred
            binding.titleBar.setTitle(R.string.address_edit)
        } ?: let{
            // For a new partner customer address, the country and email come from the caller's
            // extra. Any other new address uses the logged-in user's email.
            if(addressExtra?.addressType == AddressType.PARTNER_CUSTOMER_ADDRESS){
                countryGeoId = addressExtra?.countryId
                binding.edtEmail.setText(addressExtra?.email)
            }else{
                binding.edtEmail.setText(BluettiUtils.userInfo.email)
            }
        }

        // Billing addresses keep the country fixed, so the country row gets no click handler.
        if(addressExtra?.addressType != AddressType.BILLING_ADDRESS) {
            binding.itemCountry.setOnClickListener(this)
        }

        // This must run after countryGeoId is set above. A null id makes getAllCountries preselect
        // the IP-based country instead.
        getAllCountries(countryGeoId)
        binding.btnSave.setOnClickListener(this)
        binding.setDefault.setOnClickListener(this)
        binding.edtProvince.setOnClickListener(this)
        binding.edtCity.setOnClickListener(this)
        // For partner customer addresses the phone code is tied to the chosen country, so taps on
        // the code label are ignored.
        binding.edtPhone.tvPhoneCode.setOnClickListener {
            if(addressExtra?.addressType == AddressType.PARTNER_CUSTOMER_ADDRESS){
                return@setOnClickListener
            }
            startCountryType = SELECT_PHONE_CODE
            start.launch(Intent(this,CountryListActivity::class.java))
        }

        binding.edtLandline.tvPhoneCode.setOnClickListener {
            if(addressExtra?.addressType == AddressType.PARTNER_CUSTOMER_ADDRESS){
                return@setOnClickListener
            }
            startCountryType = SELECT_LANDLINE_CODE
            start.launch(Intent(this,CountryListActivity::class.java))
        }
    }

    /**
     * Set just before each launch of start and read when the result comes back.
     */
    var startCountryType : Int = SELECT_COUNTRY

    private var countryName = ""
    /**
     * Registered as a property initializer, so the launcher exists before the activity starts, as
     * the Activity Result API requires.
     */
    private val start =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            // A result counts only when CountryListActivity returns its own COUNTRY_CODE result
            // code. Any other code, such as a back press, is ignored.
            if(it.resultCode == CountryListActivity.COUNTRY_CODE){
                val countryBean = it.data?.getParcelableExtra<CountryItemBean>("countryBean")
                countryBean?.apply {
                    when(startCountryType){
                        SELECT_COUNTRY-> {
                            // Choosing a different country makes the old province and city
                            // invalid. Both are cleared, and the city stays hidden until a
                            // province is picked.
                            if (countryGeoId != countryBean.geoNameId) {
                                binding.edtProvince.setText("")
                                binding.edtCity.isVisible = false
                                binding.edtCity.setText("")
                            }
                            selectedCountry = countryBean
                            countryGeoId = selectedCountry!!.geoNameId
                            // Inside apply, countryName and callingCode resolve to the picked
                            // bean's properties.
                            binding.itemCountry.setText(countryName)
                            // 客户地址的手机区号跟随所选国家
                            if(addressExtra?.addressType == AddressType.PARTNER_CUSTOMER_ADDRESS){
                                selectedPhoneCountry = countryBean.countryCode
                                binding.edtPhone.tvPhoneCode.text = BluettiUtils.formatPhoneCode(callingCode," ")
                            }
                            if(selectedPhoneCountry.isNullOrEmpty()){
                                selectedPhoneCountry = countryBean.countryCode
                                binding.edtPhone.tvPhoneCode.text = BluettiUtils.formatPhoneCode(callingCode," ")
                            }
                            if(selectedLandlineCountry.isNullOrEmpty()){
                                selectedLandlineCountry = countryBean.countryCode
                                binding.edtLandline.tvPhoneCode.text = BluettiUtils.formatPhoneCode(callingCode," ")
                            }
                            // With showDialog left false, this only requests the first-level
                            // divisions: no picker opens. A geoNameId that is not a number is sent
                            // as 0.
                            querySubAdministrativeDivisions(selectedCountry!!.geoNameId.toIntOrNull()?:0,1)
                        }
                        SELECT_PHONE_CODE-> {
                            selectedPhoneCountry = countryBean.countryCode
                            binding.edtPhone.tvPhoneCode.text = BluettiUtils.formatPhoneCode(callingCode," ")
                        }
                        SELECT_LANDLINE_CODE-> {
                            selectedLandlineCountry = countryBean.countryCode
                            binding.edtLandline.tvPhoneCode.text = BluettiUtils.formatPhoneCode(callingCode," ")
                        }
                    }

                }
            }
        }

    override fun onClick(v: View) {
        v.apply {
            when(id){
                binding.itemCountry.id->{
                    startCountryType = SELECT_COUNTRY
                    val intent = Intent(this@AddressAddActivity,CountryListActivity::class.java)
                    addressExtra?.filterCountryIds?.let {
                        // The caller's list of country ids is forwarded as a Serializable extra
                        // under "filterCountryIds".
                        intent.putExtra("filterCountryIds",it as Serializable)
                    }
                    start.launch(intent)

                }
                binding.edtProvince.id-> {
                    // The country comes from a fresh pick or else from the stored address. With
                    // neither, the click does nothing, because return leaves onClick.
                    val targetCountryId = selectedCountry?.geoNameId?: mUpdateAddressBean?.countryId ?: return
                    loadingDialog.show()
                    querySubAdministrativeDivisions(targetCountryId.toIntOrNull()?:0,1, true)
                }
                binding.setDefault.id->{
                    // A plain toggle. The state is only read when the form is saved.
                    isSelected = !isSelected
                }
                binding.btnSave.id->{
                    // Taps less than 1000 ms apart are dropped so one save does not send two
                    // requests.
                    if(CommonUtils.isFastClicked(1000)){
                        return
                    }
                    if(checkFormData().not()){
                        return
                    }
                    // The dialog is shown only after validation passes, because a failed check
                    // returns without any request that would close it.
                    loadingDialog.show()
                    callSubmit()
                }
            }
        }
    }

    /**
     * 提交表单
     */
    private fun callSubmit() {
        if(mode == Mode.UPDATE) {
            // The stored bean is replaced by the form values, which keep the original id because
            // mode is UPDATE.
            mUpdateAddressBean = formDataToBean()
            mUpdateAddressBean?.apply {
                addressViewModel.addressUpdate(this).observe(this@AddressAddActivity){
                    loadingDialog.close()
                    // A successful edit closes the screen without setting a result.
                    if(it is ApiResult.Success) {
                        finish()
                    }else if(it is ApiResult.Error){
                        XToastUtils.showError(this@AddressAddActivity, it.exception.msg.toString())
                    }
                }
            }

        }else{  //新增地址
            val addAddressBean = formDataToBean()
            addressViewModel.addressAdd(addAddressBean).observe(this@AddressAddActivity){
                loadingDialog.close()
                if(it is ApiResult.Success){
                    // The add response returns the new id. If it is null, the success toast still
                    // shows but the screen stays open and no result is set.
                    val addressId = it.data
                    XToastUtils.showSuccess(this, getString(R.string.addSuccess))
                    addressId?.let { id->
                        addAddressBean.id = id
                        //返回新地址并关闭页面
                        val intent = Intent().apply { putExtra("address_bean",addAddressBean) }
                        // The caller receives result code 200 and the new bean, with its server
                        // id, under "address_bean".
                        setResult(200, intent)
                        finish()
                    }
                }else if(it is ApiResult.Error){
                    XToastUtils.showError(this, it.exception.msg.toString())

                }
            }
        }
    }

    /**
     * Builds the request bean from the views. Ids fall back from a fresh selection to the stored
     * address to 0, and the address type defaults to RECEIVER_ADDRESS when the extra gives none.
     */
    private fun formDataToBean(): UserAddressBean {
        val realAddressType: AddressType = addressExtra?.addressType ?: AddressType.RECEIVER_ADDRESS
        return UserAddressBean(
            addressType= realAddressType.code,
            id = if(mode == Mode.UPDATE)mUpdateAddressBean?.id else null,
            address1 = binding.edtAddress2.text.toString(),
            cityId = selectedCity?.geoNameId?: mUpdateAddressBean?.takeIf { it.cityName == binding.edtCity.text.toString() && it.provinceName == binding.edtProvince.text.toString() }?.cityId?:0,
            cityName = binding.edtCity.text.toString(),
            provinceId = selectedProvince?.geoNameId?: mUpdateAddressBean?.provinceId?:0,
            provinceName = binding.edtProvince.text.toString(),
            countryId = selectedCountry?.geoNameId?: mUpdateAddressBean?.countryId,
            countryCode = "",
            countryName = binding.itemCountry.text.toString(),
            company = binding.edtCompany.text.toString(),
            firstName = binding.edtFirstName.text.toString(),
            lastName = binding.edtSurName.text.toString(),
            middleName = binding.edtMiddleName.text.toString(),
            phone = binding.edtPhone.text.toString(),
            phoneCountry = selectedPhoneCountry,
            landline = binding.edtLandline.text.toString(),
            landlineCountry = selectedLandlineCountry,
            email = binding.edtEmail.text.toString(),
            postalCode = binding.edtPostCode.text.toString(),
            preferred = binding.setDefault.isSelected
        )
    }

    /**
     * 校验各个表单字段
     */
    private fun checkFormData(): Boolean {
        // Checks run in form order. The first empty field shows its hint and stops the save.
        if(binding.edtFirstName.text.isEmpty()){
            XToastUtils.show(this,getString(R.string.address_firstName_tips))
            return false
        }
        if(binding.edtSurName.text.isEmpty()){
            XToastUtils.show(this,getString(R.string.address_lastName_tips))
            return false
        }
        if(binding.edtEmail.text.isEmpty()){
            XToastUtils.show(this,getString(R.string.address_email_tips))
            return false
        }
        // Only the country text is trimmed, so a country label of spaces alone counts as empty.
        if(binding.itemCountry.text.trim().length == 0){
            XToastUtils.show(this,getString(R.string.address_country_required))
            return false
        }
        if(binding.edtProvince.text.isEmpty()){
            XToastUtils.show(this,getString(R.string.address_province_tips))
            return false
        }
        if(binding.edtCity.text.isEmpty()){
            XToastUtils.show(this,getString(R.string.address_city_tips))
            return false
        }

        if(binding.edtAddress2.text.isEmpty()){
            XToastUtils.show(this,getString(R.string.address_street_no_tips))
            return false
        }
        if(binding.edtPostCode.text.isEmpty()){
            XToastUtils.show(this,getString(R.string.address_zipCode_tips))
            return false
        }
        // At least one of phone or landline is required. Hidden fields still count here, so a
        // hidden, empty landline needs a phone number.
        if(binding.edtPhone.text.isEmpty() && binding.edtLandline.text.isEmpty()){
            XToastUtils.show(this,getString(R.string.address_phone_or_landline_tips))
            return false
        }
        return true
    }

    /**
     * Level 1 asks for the divisions directly under the given geoNameId; the picker treats level 1
     * as provinces. Every response closes the loading dialog, even when this call never showed it.
     */
    private fun querySubAdministrativeDivisions(geoNameId : Int,level : Int, showDialog : Boolean = false) {
        commonViewModel.localizedAdministrativeDivisions(geoNameId, level).observe(this){
            loadingDialog.close()
            // The picker opens only when showDialog is true and the list is not empty. An empty
            // list closes the dialog and shows nothing.
            if(it is ApiResult.Success){
                it.data?.takeIf { list-> list.isNotEmpty() && showDialog }?.apply { showSelectSubAdministrativeDivision(this) }
            }else if(it is ApiResult.Error){
                XToastUtils.showError(this, it.exception.msg.toString())
            }
        }

    }

    /**
     * 展示到选区列表
     */
    private fun showSelectSubAdministrativeDivision(optionsList: List<AdministrativeDivisionsBean>) {
        // Only the first picker column is used. For example, picking index 2 from a list of
        // level-1 items stores optionsList[2] as the province. Picking a province then clears the
        // city, which must be entered again.
        ShowDialogUtils.createPickerBuilder(this,optionsList,getString(R.string.address_province),0){ options1, options2, options3, v ->
            if(optionsList[options1].level == 1){   //说明是选择的省份
                selectedProvince = optionsList[options1]
                binding.edtProvince.setText(optionsList[options1].name)
                binding.edtCity.isVisible = true
                binding.edtCity.setText("")
            }
        }
    }

    /**
     * targetCountryId 为 null 时按 IP 所在国家默认选中
     */
    private fun getAllCountries(targetCountryId : String?=null) {
        // Runs on each emission of the country list.
        commonViewModel.localizedAllCountries().observe(this) {
            if (it != null) {

                if(it is ApiResult.Success) {
                    val countriesBean = it.data
                    val result = countriesBean?.countries
                    // With a target id, the loop selects the country whose geoNameId matches, and
                    // the last match wins. This path leaves the phone and landline codes as they
                    // are.
                    if (targetCountryId != null && result != null) {
                        for (item in result) {
                            if (item.geoNameId == targetCountryId) {
                                selectedCountry = item
                                binding.itemCountry.setText(item.countryName)
                            }
                        }
                    }else{  //默认选择IP位置
                        // Without a target id, the country whose code equals the server-reported
                        // ipCountry becomes the country, phone country and landline country at
                        // once. In edit mode with no stored country id, this replaces the codes
                        // loaded from the bean.
                        result?.find { item ->
                            item.countryCode == countriesBean?.ipCountry
                        }?.also { countryBean ->
                            selectedCountry = countryBean
                            selectedPhoneCountry = countryBean.countryCode
                            selectedLandlineCountry = countryBean.countryCode
                            binding.itemCountry.setText(countryBean.countryName)
                            //默认展示区号为该国家区号
                            binding.edtPhone.tvPhoneCode.text = BluettiUtils.formatPhoneCode(countryBean.callingCode," ")
                            binding.edtLandline.tvPhoneCode.text = BluettiUtils.formatPhoneCode(countryBean.callingCode," ")
                        } ?:let {
                            // If no country matches the IP country, both code labels show the
                            // select prompt so the user must choose.
                            binding.edtPhone.tvPhoneCode.text = getString(R.string.common_select)
                            binding.edtLandline.tvPhoneCode.text = getString(R.string.common_select)
                        }
                    }

                }
            }
        }
    }

}
