/*
 * Collects the first page of a partner application (business identity, a license photo, address,
 * main business and intended markets) and writes it into the shared applyBean before handing off
 * to the host activity. initView wires the click handlers and the photo widget, and initData
 * requests the register enums, whose success callback fills the main-business label and the
 * intended-market list from applyBean. The country comes back from the country list through an
 * activity result launcher, and tapping the province field queries level-1 divisions and opens a
 * picker. onSubmit runs formCheck, copies the fields into applyBean, sets commitFlag to false and
 * then calls PartnerApplyActivity.onSubmit.
 */
package net.talritor.bluetticloud.ui.partner.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import java.io.File
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.data.model.AdministrativeDivisionsBean
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.databinding.PartnerApplyPartOneFragBinding
import net.talritor.bluetticloud.helper.PictureSelectorHelper
import net.talritor.bluetticloud.ui.partner.activity.PartnerApplyActivity
import net.talritor.bluetticloud.ui.settings.activity.CountryListActivity
import net.talritor.lib_base.utils.hideKeyboard
import net.talritor.lib_network.ApiResult

class PartnerApplyPartOneFragment : PartnerApplyBaseFragment(), View.OnClickListener {

    lateinit var binding: PartnerApplyPartOneFragBinding

    private lateinit var intendedMarketAdapter: PartnerOptionsAdapter

    /**
     * Only set from the country list result; while it stays null, onSubmit leaves applyBean's
     * country fields as they were.
     */
    var selectedCountry: CountryItemBean? = null
    /**
     * Holds the geoNameId of the last picked country, which the result handler compares against
     * the next pick.
     */
    var countryGeoId: String? = null
    var selectedProvince: AdministrativeDivisionsBean? = null

    /**
     * Comes either from singleImageUpload or from applyBean.businessLicensePhoto in updateView,
     * and is nulled by the delete callback; formCheck rejects a blank value.
     */
    var businessLicensePhotoId: String? = null

    private val start =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // 111: result code returned by the country list
            if (it.resultCode == CountryListActivity.COUNTRY_CODE) {
                val intent = it.data
                val countryBean = intent?.getParcelableExtra<CountryItemBean>("countryBean")
                if (countryBean != null) {
                    // Province and city are only cleared when the country actually changes, so
                    // re-picking the same country keeps what was typed.
                    if (countryGeoId != countryBean.geoNameId) {
                        binding.businessProvince.setText("")
                        binding.edtBusinessCity.setText("")
                    }
                    selectedCountry = countryBean
                    countryGeoId = selectedCountry?.geoNameId
                    binding.businessCountry.setText(countryBean.countryName)
                    // A geoNameId that does not parse becomes 0; showDialog is left false here, so
                    // this query opens no picker and only an error toast can appear.
                    val countryId = countryBean.geoNameId.toIntOrNull() ?: 0
                    querySubAdministrativeDivisions(
                        geoNameId = countryId, level = 1
                    )
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is assigned before the superclass hook runs, so anything triggered from
        // there can already use it.
        binding = PartnerApplyPartOneFragBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getLayoutResId() = R.layout.partner_apply_part_one_frag

    override fun initView() {
        intendedMarketAdapter = PartnerOptionsAdapter()
        binding.rvIntendedMarket.adapter = intendedMarketAdapter
        binding.mainBusiness.setOnClickListener(this)
        binding.businessCountry.setOnClickListener(this)
        binding.businessProvince.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)

        // The add button is hidden whenever the selector returns, even with no media; the preview
        // loads the original path while the upload sends the compressed file.
        binding.licensePhotoUpload.addImageCallback = {
            PictureSelectorHelper.create(requireActivity(), 0, 1, 0f) { mediaList ->
                binding.licensePhotoUpload.addViewShow(false)
                if (!mediaList.isNullOrEmpty()) {
                    Glide.with(binding.licensePhotoUpload.imageView)
                        .load(mediaList[0].path)
                        .into(binding.licensePhotoUpload.imageView)
                    // The upload is keyed by the widget's view id as a string, and its callback
                    // stores the returned id for formCheck and onSubmit.
                    singleImageUpload(
                        binding.licensePhotoUpload.id.toString(),
                        File(mediaList[0].compressPath)
                    ) { id->
                        businessLicensePhotoId = id
                    }
                }
            }
        }
        // Clearing the id makes formCheck fail until a new photo is uploaded.
        binding.licensePhotoUpload.delCallback = {
            businessLicensePhotoId = null
        }
    }

    override fun initData() {
        getRegisterEnums()
    }

    /**
     * Looks up applyBean.mainBusiness among the enum ids; if applyBean or the list is null, or
     * nothing matches, index is -1 and the label is left unchanged.
     */
    override fun getRegisterEnumsSuccess() {
        // 主营业务
        val index = registerEnums?.mainBusinessEnums?.indexOfFirst {
            applyBean?.run {
                it.id == mainBusiness
            } == true
        } ?: -1
        if (index != -1) {
            binding.mainBusiness.setText(registerEnums?.mainBusinessEnums?.get(index)!!.name)
        }
        // 意向市场
        registerEnums?.intendedMarketEnums?.let { list ->
            list.forEach {
                // A market is checked only if applyBean's intendedMarket holds its id, so a null
                // list leaves all of them unchecked.
                it.isSelected = applyBean?.intendedMarket?.contains(it.id) == true
            }
            intendedMarketAdapter.setList(list)
        }
    }

    /**
     * Copies applyBean into the form. The province text is set here but selectedProvince stays
     * null, so onSubmit keeps applyBean's province unless the picker is used.
     */
    fun updateView() {
        applyBean?.run {
            binding.edtBusinessName.setText(businessName)
            binding.edtRegistrationNumber.setText(businessLicense)

            // Without a stored photo id the upload widget is left in its add state.
            if(businessLicensePhoto != null){
                businessLicensePhotoId = businessLicensePhoto
                binding.licensePhotoUpload.addViewShow(false)
                binding.licensePhotoUpload.imageView
                    .bluettiLoadUrl(businessLicensePhotoUrl)
            }

            binding.edtBusinessTaxNumber.setText(taxId)

            binding.businessCountry.setText(countryName)
            binding.businessProvince.setText(province)
            binding.edtBusinessCity.setText(city)
            binding.edtStreet.setText(streetNo)
            binding.edtZipCode.setText(businessPostalCode)
            binding.edtBusinessAddress.setText(businessAddress)

            // 主营业务
            val index = registerEnums?.mainBusinessEnums?.indexOfFirst {
                this.run {
                    it.id == mainBusiness
                }
            } ?: -1
            if (index != -1) {
                binding.mainBusiness.setText(registerEnums?.mainBusinessEnums?.get(index)!!.name)
            }
            // 意向市场
            if (intendedMarketAdapter.data.isNotEmpty()) {
                intendedMarketAdapter.data.forEach {
                    it.isSelected = intendedMarket?.contains(it.id) == true
                }
                intendedMarketAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onClick(v: View?) {
        // The keyboard is hidden before every click, whichever view was tapped.
        hideKeyboard(requireActivity())
        when (v?.id) {
            binding.mainBusiness.id -> {
                registerEnums?.mainBusinessEnums?.let {
                    ShowDialogUtils.createPickerBuilder(
                        requireContext(), it
                    ) { options1, _, _, _ ->
                        applyBean?.mainBusiness = it[options1].id
                        binding.mainBusiness.setText(it[options1].name)
                    }
                }
            }

            binding.businessCountry.id -> {
                start.launch(Intent(requireContext(), CountryListActivity::class.java))
            }

            binding.businessProvince.id -> {
                // A country picked here wins over the one stored in applyBean; if neither parses
                // as an Int, 0 is queried. The loading dialog shown here is closed by the
                // observer.
                val countryId = selectedCountry?.geoNameId ?: applyBean?.countryGeoNameId
                loadingDialog.show()
                val countryId2 = countryId?.toIntOrNull() ?: 0
                querySubAdministrativeDivisions(
                    geoNameId = countryId2, level = 1, true
                )
            }

            binding.btnSubmit.id -> {
                onSubmit()
            }
        }
    }

    // 提交
    private fun onSubmit() {
        // formCheck shows a toast for the first failing field and stops there.
        if (!formCheck()) return

        // In any other host activity nothing is written and nothing is sent.
        if (requireActivity() !is PartnerApplyActivity) return

        applyBean?.run {
            businessName = binding.edtBusinessName.text
            businessLicense = binding.edtRegistrationNumber.text
            businessLicensePhoto = businessLicensePhotoId
            taxId = binding.edtBusinessTaxNumber.text

            // Country fields are copied only when a country was picked on this screen.
            selectedCountry?.let {
                countryCode = it.countryCode
                countryName = it.countryName
                countryGeoNameId = it.geoNameId
                countryPhoneCode = it.callingCode
            }

            selectedProvince?.let {
                province = it.name
                provinceGeoNameId = it.geoNameId.toString()
            }
            // Free-text fields are trimmed before storing; the name, license and tax fields are
            // stored as the raw editor text.
            city = binding.edtBusinessCity.text.toString().trim()
            streetNo = binding.edtStreet.text.toString().trim()
            businessPostalCode = binding.edtZipCode.text.toString().trim()
            businessAddress = binding.edtBusinessAddress.text.toString().trim()

            // Keeps the checked market ids in adapter order, for example checked items with ids 2
            // and 5 give [2, 5].
            intendedMarket = intendedMarketAdapter.data.filter { it.isSelected }.map { it.id }.toMutableList()
            commitFlag = false
        }
        (requireActivity() as PartnerApplyActivity).onSubmit()
    }

    private fun formCheck(): Boolean {
        // The checks follow the on-screen order, so the user is always sent to the topmost missing
        // field first.
        if (binding.edtBusinessName.text.isBlank()) {
            showToast(binding.edtBusinessName.getHint())
            return false
        }

        if (binding.edtRegistrationNumber.text.isBlank()) {
            showToast(binding.edtRegistrationNumber.getHint())
            return false
        }

        if (businessLicensePhotoId.isNullOrBlank()) {
            val str = getString(R.string.partner_business_license_photo_tips)
            showToast(str)
            return false
        }

        if (binding.edtBusinessTaxNumber.text.isNullOrBlank()) {
            showToast(binding.edtBusinessTaxNumber.getHint())
            return false
        }

        if (binding.businessCountry.text.isNullOrBlank()) {
            val str = getString(R.string.common_tips_select_country)
            showToast(str)
            return false
        }

        if (binding.businessProvince.text.isNullOrBlank()) {
            val str = getString(R.string.partner_province_select)
            showToast(str)
            return false
        }

        if (binding.edtBusinessCity.text.isNullOrBlank()) {
            val str = getString(R.string.partner_business_city_prompt)
            showToast(str)
            return false
        }

        if (binding.edtZipCode.text.isNullOrBlank()) {
            val str = getString(R.string.partner_prompt_post_code)
            showToast(str)
            return false
        }

        if (binding.edtBusinessAddress.text.isNullOrBlank()) {
            val str = getString(R.string.partner_business_address_prompt)
            showToast(str)
            return false
        }

        if (binding.mainBusiness.text.isNullOrBlank()) {
            val str = getString(R.string.partner_main_business_select_tips)
            showToast(str)
            return false
        }

        // At least one intended market has to be checked.
        var isSelected = false
        intendedMarketAdapter.data.forEach {
            if (it.isSelected) isSelected = true
        }
        if (!isSelected) {
            val str = getString(R.string.partner_intended_market_select_tips)
            showToast(str)
            return false
        }
        return true
    }

    private fun querySubAdministrativeDivisions(
        geoNameId: Int,
        level: Int,
        showDialog: Boolean = false
    ) {
        // Each call registers a new observer with the fragment as lifecycle owner, and every
        // result closes the loading dialog, even when none was shown.
        commonViewModel.localizedAdministrativeDivisions(
            geoNameId = geoNameId, level = level
        ).observe(this) {
            loadingDialog.close()
            if (it is ApiResult.Success) {
                val optionsList = it.data
                // An empty result with showDialog true closes the loading dialog and shows nothing
                // else.
                if (!optionsList.isNullOrEmpty() && showDialog) {
                    showSelectSubAdministrativeDivision(optionsList)
                }
            } else if (it is ApiResult.Error) {
                showToast(it.exception.msg.toString())
            }
        }
    }

    /**
     * Only level-1 entries are taken as a province, and choosing one clears the city, because a
     * city typed earlier may not belong to the new province.
     */
    private fun showSelectSubAdministrativeDivision(optionsList: List<AdministrativeDivisionsBean>) {
        ShowDialogUtils.createPickerBuilder(
            requireContext(),
            optionsList, null, 0
        ) { options1, _, _, _ ->
            if (optionsList[options1].level == 1) {
                selectedProvince = optionsList[options1]
                binding.businessProvince.setText(optionsList[options1].name)
                binding.edtBusinessCity.setText("")
            }
        }
    }
}
