/*
 * Shows an install-type after-sale request form, fills it from the order passed in the intent, and
 * submits it through AfterSaleViewModel. The address part can be refilled in three ways: from the
 * order, from a saved address picked in AddressManagerActivity, or from a country picked in
 * CountryListActivity. Each way writes the shared fields countryId, countryCode and
 * countryItemBean. The province picker reads countryItemBean.geoNameId, and submission reads
 * countryId and countryCode. Submission takes the text straight from the views, so whichever path
 * wrote last is what gets sent. Success closes the screen and an error shows a toast.
 */
package net.talritor.bluetticloud.ui.service.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.data.model.AdministrativeDivisionsBean
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.databinding.AfterSaleInstallDetailsActivityBinding
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.ui.service.data.AfterSaleType
import net.talritor.bluetticloud.ui.service.data.bean.OrderInfoBean
import net.talritor.bluetticloud.ui.service.data.bean.ServiceApplyBean
import net.talritor.bluetticloud.ui.service.data.viewmodel.AfterSaleViewModel
import net.talritor.bluetticloud.ui.settings.activity.AddressManagerActivity
import net.talritor.bluetticloud.ui.settings.activity.CountryListActivity
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class AfterSaleInstallDetailsActivity : BaseFullActivity(), View.OnClickListener {
    private val commonViewModel: CommonViewModel by viewModel()

    companion object {
        const val DATA = "data"
        // The order travels as a Parcelable extra under DATA, and initView reads it back under the
        // same key.
        fun start(context: Context, data: OrderInfoBean) {
            context.startActivity(Intent(context, AfterSaleInstallDetailsActivity::class.java).putExtra(DATA, data))
        }
    }

    /**
     * A value of 0 means no country is known. It is set from the order's geoNameId, a saved
     * address's countryId or a picked country's geoNameId, and any text that does not parse as a
     * number also gives 0.
     */
    private var countryId = 0L
    private lateinit var binding: AfterSaleInstallDetailsActivityBinding
    /**
     * The province picker reads only geoNameId from this bean. A country pick replaces the whole
     * bean.
     */
    private var countryItemBean: CountryItemBean = CountryItemBean()
    /**
     * Stays empty when the form is filled from the order alone. Only a saved-address pick or a
     * country pick sets it.
     */
    private var countryCode: String = ""
    override fun initView() {
        super.initView()
        binding = AfterSaleInstallDetailsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnNext.setOnClickListener(this)
        binding.tvHarvest.setOnClickListener(this)
        binding.clCountry.setOnClickListener(this)
        binding.clProvince.setOnClickListener(this)

        // When the extra is absent, the form stays blank and countryId stays 0.
        val orderInfoBean = intent.getParcelableExtra<OrderInfoBean>(DATA)
        orderInfoBean?.let {
            countryItemBean.geoNameId = it.geoNameId
            binding.kvvPlatform.value = orderInfoBean.orderChannel
            binding.kvvNum.value = orderInfoBean.orderNumber
            binding.kvvType.value = orderInfoBean.model
            binding.ewtPhone.tvPhoneCode.visibility = View.VISIBLE
            binding.ewtPhone.tvPhoneCode.text = "+86"

            binding.tvCountry.text = orderInfoBean.countryName
            binding.tvProvince.text = orderInfoBean.provinceName
            binding.edtCity.setText(orderInfoBean.cityName)
            binding.edtDesc.setText(orderInfoBean.address)
            binding.ewtContacts.text = orderInfoBean.userName + ""
            binding.ewtEmail.text = orderInfoBean.email
            binding.ewtPhone.text = orderInfoBean.phone
            // The order has no country code; its geoNameId goes as the country id, as a pick from
            // the country list sends it.
            countryId = orderInfoBean.geoNameId.toLongOrNull() ?: 0L
            // This hides the code label that was set visible above, so once the order block has
            // run, no phone prefix is shown.
            binding.ewtPhone.tvPhoneCode.visibility = View.GONE
        }
    }


    //查询子行政区域
    private fun querySubAdministrativeDivisions(
        geoNameId: Int,
        level: Int,
        showDialog: Boolean = false
    ) {
        // Each call observes a fresh LiveData. A picker opens only when showDialog is true and the
        // list is non-null and non-empty. An empty list or null data does nothing.
        commonViewModel.localizedAdministrativeDivisions(geoNameId, level).observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    result.data?.let { list ->
                        if (list.isNotEmpty() && showDialog) {
                            showSelectSubAdministrativeDivision(list)
                        }
                    }
                }

                is ApiResult.Error -> {
                    XToastUtils.showError(this, result.exception.msg.toString())
                }
            }
        }
    }

    /**
     * The level of the chosen item decides which field it fills: level 1 sets the province text,
     * level 2 sets the city field, and any other level changes nothing. Only the first picker
     * index is used.
     */
    fun showSelectSubAdministrativeDivision(optionsList: List<AdministrativeDivisionsBean>) {
        ShowDialogUtils.createPickerBuilder(this, optionsList) { op1, _, _, _ ->
            when (optionsList[op1].level) {
                1 -> {
                    binding.tvProvince.text = optionsList[op1].name
                }

                2 -> {
                    binding.edtCity.setText(optionsList[op1].name)
                }
            }
        }
    }

    private val afterSaleViewModel: AfterSaleViewModel by viewModel()
    /**
     * Takes a snapshot of the current shared fields and views at tap time. In the shown code,
     * blank fields are sent as they are.
     */
    private fun callServiceApplication() {
        val countryId = countryId
        val countryCode=countryCode
        val applyType = AfterSaleType.INSTALL.type
        // model holds the order channel and modelNo holds the order number, and they are passed
        // under those request names.
        val model = binding.kvvPlatform.value.toString()
        val modelNo =  binding.kvvNum.value.toString()
        val phone = binding.ewtPhone.text
        val city = binding.edtCity.text.toString()
        val province = binding.tvProvince.text.toString()
        val receiver = binding.ewtContacts.text
        val address = binding.edtDesc.text.toString()
        val email = binding.ewtEmail.text

        afterSaleViewModel.afterSaleServiceApply(
            applyBean = ServiceApplyBean(
                afterSaleType = applyType, address = address,
                orderChannel = model, orderNumber = modelNo,
                userName = receiver,
                phone = phone, email = email,
                countryId = countryId,countryCode= countryCode,
                provinceName = province, cityName = city,
            )
        ).observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    XToastUtils.showSuccess(
                        this,
                        getString(R.string.submit_success)
                    )
                    // The screen closes only on success, so after an error the filled form stays
                    // open for another try.
                    finish()
                }
                is ApiResult.Error -> {
                    XToastUtils.showError(this, result.exception.msg.toString())
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            binding.clProvince.id -> {
                // A geoNameId that does not parse gives 0, so the query then runs with id 0. Level
                // 1 asks for the top divisions, and true lets the picker open.
                querySubAdministrativeDivisions(
                    countryItemBean.geoNameId.toIntOrNull() ?: 0,
                    1,
                    true
                )
            }

            binding.clCountry.id -> {
                startCountry.launch(Intent(this@AfterSaleInstallDetailsActivity, CountryListActivity::class.java))
            }

            binding.btnNext.id -> {
                callServiceApplication()
            }

            binding.tvHarvest.id -> {
                // The select_item flag asks the address list to return a chosen address, which
                // startLauncher receives.
                startLauncher.launch(Intent(this, AddressManagerActivity::class.java).putExtra("select_item",true))
            }

        }

    }

    private val startLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any other result code, such as a plain back press, leaves the form untouched.
        if (it.resultCode == AddressManagerActivity.SELECT_ADDRESS_CODE) {
            val address = it.data?.getParcelableExtra<UserAddressBean>("address_bean")
            binding.tvCountry.text = address?.countryName
            binding.tvProvince.text = address?.provinceName
            binding.edtCity.setText(address?.cityName)
            // Uses address1 when it is non-null and otherwise falls back to address2.
            binding.edtDesc.setText(address?.address1 ?: address?.address2)
            // The name parts are appended with no separator, and a blank middle name is skipped.
            // For example, first name Ann and last name Lee give AnnLee.
            binding.ewtContacts.text = buildString {
                append(address?.firstName)
                if (!address?.middleName.isNullOrBlank()) {
                    append(address?.middleName)
                }
                append(address?.lastName)
            }
            binding.ewtEmail.setText(address?.email)
            binding.ewtPhone.setText(address?.phone)
            binding.ewtPhone.tvPhoneCode.text = "+" + address?.phoneCallCode
            countryCode = address?.countryCode ?: ""
            // A countryId that does not parse, or a missing address, gives 0, just as the order
            // path does.
            countryId = address?.countryId?.toLongOrNull() ?: 0L
            // The province picker asks for the divisions of the address's country.
            countryItemBean.geoNameId = address?.countryId ?: ""
        }
    }

    /**
     * A new country makes the earlier province, city and street text stale, so those fields are
     * cleared. The contact, email and phone fields are kept.
     */
    private val startCountry = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == CountryListActivity.COUNTRY_CODE) {//国家列表
                countryItemBean = it.data?.getParcelableExtra<CountryItemBean>("countryBean")!!
                binding.tvCountry.text = countryItemBean.countryName
                binding.tvProvince.text=""
                countryCode = countryItemBean.countryCode.toString()
                // Like the order path, the country's geoNameId is sent as the country id.
                countryId = countryItemBean.geoNameId.toLongOrNull() ?: 0L
                binding.tvProvince.text=""
                binding.edtCity.setText("")
                binding.edtDesc.setText("")
            }
        }
}
