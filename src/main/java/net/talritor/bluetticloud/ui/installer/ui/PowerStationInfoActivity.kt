/*
 * Shows a form for an installer's customer and installation address, used to create a new
 * installation order or to view and edit an existing one. The "action" extra picks the mode and
 * the "id" extra loads the stored details into the form. Country and phone code are chosen in
 * CountryListActivity through one shared result launcher. Provinces are fetched for the chosen
 * country and picked in a wheel dialog. Save validates every field, then either builds a new
 * InstallmentParam or updates the loaded InstallmentDetail in place. The matching observer returns
 * the customer data to the caller and closes the screen.
 */
package net.talritor.bluetticloud.ui.installer.ui

import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.isVisible
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.common.getParcelableExtraCompat
import net.talritor.bluetticloud.data.model.AdministrativeDivisionsBean
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.databinding.ActivityPowerStationAddBinding
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.ui.connect.InstallerSteps
import net.talritor.bluetticloud.ui.installer.bean.DeviceSetStepsBean
import net.talritor.bluetticloud.ui.installer.bean.InstallmentDetail
import net.talritor.bluetticloud.ui.installer.bean.InstallmentParam
import net.talritor.bluetticloud.ui.installer.vm.InstallerViewModel
import net.talritor.bluetticloud.ui.partner.view.TimeDialogUtils
import net.talritor.bluetticloud.ui.settings.activity.CountryListActivity
import net.talritor.bluetticloud.utils.TimeUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_common_ui.utils.dp2px
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class PowerStationInfoActivity :
    BaseCommonActivity<InstallerViewModel, ActivityPowerStationAddBinding>() {
    val commonViewModel: CommonViewModel by viewModel()
    /**
     * Mode of the screen, read from the intent. It stays NEW_INSTALL when the extra is missing,
     * and any value other than NEW_INSTALL or INFORMATION is treated as editing.
     */
    private var action: Int = NEW_INSTALL
    /**
     * Assigned each time the date row is clicked, before any of the dialog's buttons can be
     * pressed, so the button listeners can reach it.
     */
    lateinit var timeDialog: TimePickerView
    /**
     * Null until the first province list is shown; each showing replaces it, and onDestroy
     * dismisses it.
     */
    private var provinceDialog: OptionsPickerView<AdministrativeDivisionsBean>? = null

    private var selectedCountry: CountryItemBean? = null
    private var selectedProvince: AdministrativeDivisionsBean? = null
    /**
     * Filled only by a successful details load. In non-new modes, saving does nothing while this
     * is still null.
     */
    private var installmentDetail: InstallmentDetail? = null

    /**
     * Province list cached for the country whose id is stored in edtCountry.tag; the province
     * click handler reuses it only when both match.
     */
    var provinceList: List<AdministrativeDivisionsBean> = listOf()

    override fun getLayoutResId(): Int = R.layout.activity_power_station_add
    /**
     * The details request is sent in every mode whenever an id is passed, so a new install with an
     * id also gets its fields filled by updateUI.
     */
    override fun initPageData() {
        intent?.let {
            action = it.getIntExtra(ACTION, NEW_INSTALL)
            if (action == INFORMATION) {
                mViewBinding.llDevice.isVisible = true
                mViewBinding.tvDeviceTitle.isVisible = true
                mViewBinding.headTopView.setTitle(this.getString(R.string.power_station_information))
            } else if (action == NEW_INSTALL) {
                mViewBinding.headTopView.setTitle(getString(R.string.customer_information))
                mViewBinding.btnSave.text = getString(R.string.confirm)
                getAllCountries()
            } else {
                mViewBinding.headTopView.setTitle(getString(R.string.customer_information))
                mViewBinding.btnSave.text = getString(R.string.save)
            }
            // 加载安装订单详情
            it.getStringExtra(ID)?.let {
                mViewModel.getPowerStationDetails(BluettiUtils.getUserId(), it)
            }
        }
    }

    /**
     * Called before every picker opens so the soft keyboard and a focused field do not sit over
     * the dialog.
     */
    private fun clearAllEditTextFocus() {
        mViewBinding.edtFirstName.clearFocus()
        mViewBinding.edtEmail.clearFocus()
        mViewBinding.edtPhone.clearFocus()
        mViewBinding.edtCity.clearFocus()
        mViewBinding.edtStreet.clearFocus()
        mViewBinding.edtZipCode.clearFocus()
        mViewBinding.edtAddress1.clearFocus()
        KeyboardUtils.hideSoftInput(this)
    }

    /**
     * Tells the shared launcher callback which field the returned country fills. It must be set
     * before each launch; its start value matches neither selection type, so a result then changes
     * nothing.
     */
    private var startCountryType = 1
    private var selectedCallingCode: String? = null
    private val startCountry =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only result code 111 is handled; any other result leaves the form unchanged.
            // A country pick replaces selectedCountry; a phone-code pick only sets the calling
            // code sent on save.
            if (it.resultCode == CountryListActivity.COUNTRY_CODE) {
                it.data?.getParcelableExtraCompat(
                    "countryBean", CountryItemBean::class.java
                )?.let { national ->
                    when (startCountryType) {
                        SELECT_COUNTRY -> {
                            selectedCountry = national
                            // The province is cleared only when the country really changes, since
                            // a province picked for the old country would no longer fit.
                            if (national.countryName != mViewBinding.edtCountry.text) {
                                mViewBinding.edtCountry.setText(national.countryName)
                                mViewBinding.tvProvince.text = ""
                            }
                        }

                        SELECT_PHONE_CODE -> {
                            // Stored separately so a phone code picked here wins over the
                            // country's own code when saving.
                            selectedCallingCode = national.callingCode
                            mViewBinding.edtPhone.tvPhoneCode.text =
                                BluettiUtils.formatPhoneCode(national.callingCode, "")
                        }
                    }
                }
            }
        }

    override fun initPageView() {
        // 国家
        mViewBinding.edtCountry.setOnClickListener {
            clearAllEditTextFocus()
            startCountryType = SELECT_COUNTRY
            startCountry.launch(Intent(this@PowerStationInfoActivity, CountryListActivity::class.java))
        }
        // 区域码
        mViewBinding.edtPhone.tvPhoneCode.setOnClickListener {
            clearAllEditTextFocus()
            startCountryType = SELECT_PHONE_CODE
            startCountry.launch(Intent(this@PowerStationInfoActivity, CountryListActivity::class.java))
        }
        // Uses the picked country first, then the country id from loaded details, and otherwise
        // asks the user to pick a country.
        mViewBinding.clProvince.setOnClickListener {
            clearAllEditTextFocus()
            // The fast-click guard runs after focus is cleared, so a rejected second tap still
            // hides the keyboard.
            if (CommonUtils.isFastClicked(500L)) {
                return@setOnClickListener
            }
            val country = selectedCountry
            val countryId = installmentDetail?.countryId
            if (country != null) {
                // The tag can equal the id before any provinces are loaded, because
                // getAllCountries and the details observer set it too; the isNotEmpty check makes
                // that case fall through to a fetch.
                if (mViewBinding.edtCountry.tag == country.geoNameId.toInt() && provinceList.isNotEmpty()) {
                    showSelectSubAdministrativeDivision(provinceList)
                } else {
                    // 只展示要已选中国家一致的区域
                    // 加载国家所属省份行政区域
                    querySubAdministrativeDivisions(country.geoNameId.toIntOrNull() ?: 0, 1, true)
                }
            } else if (countryId != null) {
                if (mViewBinding.edtCountry.tag == countryId && provinceList.isNotEmpty()) {
                    showSelectSubAdministrativeDivision(provinceList)
                } else {
                    querySubAdministrativeDivisions(countryId, 1, true)
                }
            } else {
                XToastUtils.show(
                    this@PowerStationInfoActivity, getString(R.string.common_tips_select_country)
                )
            }
        }

        mViewBinding.itemDate.showArrowIcon = false
        // Starts with today's date; the picker later parses this same text back with the same
        // pattern, so both must stay "yyyy/MM/dd".
        mViewBinding.itemDate.text = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd")
        mViewBinding.itemDate.setOnClickListener { view ->
            clearAllEditTextFocus()
            val viewGroup = mViewBinding.clContent
            val currenTime = TimeUtils.stringToCalendar(
                mViewBinding.itemDate.text, "yyyy/MM/dd"
            )
            timeDialog = TimeDialogUtils.createTimerPickerBuilderCustom(
                this,
                view,
                viewGroup,
                R.layout.layout_custom_time_picker,
                currenTime,
                false,
                { date, _ ->
                    mViewBinding.itemDate.text = TimeUtils.date2String(date, "yyyy/MM/dd")
                },
                {
                    it.findViewById<View>(R.id.tv_today).isVisible = false
                    it.findViewById<View>(R.id.view_mask).isVisible = true
                    it.findViewById<TextView>(R.id.tv_title).text =
                        getString(R.string.date_of_installation)
                    val timepicker = it.findViewById<LinearLayout>(R.id.timepicker)
                    val params = timepicker.layoutParams as FrameLayout.LayoutParams
                    params.setMargins(
                        params.leftMargin,
                        timepicker.context.dp2px(25f),
                        params.rightMargin,
                        timepicker.context.dp2px(25f)
                    );
                    timepicker.layoutParams = params;
                    it.findViewById<AppCompatImageButton>(R.id.btnCancel).setOnClickListener {
                        timeDialog.dismiss()
                    }
                    it.findViewById<Button>(R.id.btn_confirm).setOnClickListener {
                        // returnData fires the select callback above, which writes the chosen date
                        // into itemDate; it must run before dismiss.
                        timeDialog.returnData()
                        timeDialog.dismiss()
                    }
                },
            )
        }

        mViewBinding.btnSave.setOnClickListener {
            // checkNotEmpty stops at the first empty field and shows a toast for it, so nothing is
            // sent until every field has text.
            if (checkNotEmpty()) {
                if (action == NEW_INSTALL) {
                    val installmentParam = InstallmentParam(
                        mViewBinding.edtFirstName.text,
                        mViewBinding.edtEmail.text,
                        selectedCallingCode ?: selectedCountry?.callingCode ?: "",
                        mViewBinding.edtPhone.text,
                        selectedCountry?.countryCode ?: "",
                        selectedCountry?.geoNameId?.toIntOrNull() ?: 0,
                        selectedCountry?.countryName ?: "",
                        selectedProvince?.geoNameId ?: 0,
                        selectedProvince?.name ?: "",
                        mViewBinding.edtCity.text.toString(),
                        mViewBinding.edtStreet.text.toString(),
                        mViewBinding.edtZipCode.text.toString(),
                        mViewBinding.edtAddress1.text.toString(),
                        mViewBinding.itemDate.text
                    )
                    mViewModel.addInstallmentOrder(installmentParam)
                } else {
                    // Edits change the loaded detail object in place, and each country and
                    // province field keeps its stored value unless the user picked a new one here.
                    // The editResult observer then returns this same object.
                    installmentDetail?.let {
                        it.customerName = mViewBinding.edtFirstName.text
                        it.email = mViewBinding.edtEmail.text
                        it.phoneCallCode = selectedCallingCode ?: selectedCountry?.callingCode ?: it.phoneCallCode
                        it.phone = mViewBinding.edtPhone.text
                        it.countryCode = selectedCountry?.countryCode ?: it.countryCode
                        it.countryId = selectedCountry?.geoNameId?.toIntOrNull() ?: it.countryId
                        it.countryName = selectedCountry?.countryName ?: it.countryName
                        it.provinceId = selectedProvince?.geoNameId ?: it.provinceId
                        it.provinceName = selectedProvince?.name ?: it.provinceName
                        it.cityName = mViewBinding.edtCity.text.toString()
                        it.street = mViewBinding.edtStreet.text.toString()
                        it.zipCode = mViewBinding.edtZipCode.text.toString()
                        it.address = mViewBinding.edtAddress1.text.toString()
                        it.installationDate = mViewBinding.itemDate.text
                        // Marks the order as having completed the customer-information step before
                        // it is sent.
                        it.step = DeviceSetStepsBean(
                            InstallerSteps.CUSTOMER_INFORMATION.value,
                            getString(InstallerSteps.CUSTOMER_INFORMATION.nameRes),
                            1,
                            null
                        )

                        mViewModel.editPowerStation(it)
                    }
                }
            }
        }

        mViewModel.addResult.observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    val customerInfo = it.data
                    val intent = Intent()
                    // Returns the server's response data under "customerInfo" and posts
                    // "bluetti.update" on the event bus so other listeners can refresh before this
                    // screen closes.
                    intent.putExtra("customerInfo", customerInfo as Parcelable?)
                    setResult(RESULT_OK, intent)
                    LiveEventBus.get<String>("bluetti.update").post("bluetti.update")
                    finish()
                }

                is ApiResult.Error -> {
                    XToastUtils.showError(this, it.exception.msg.toString())
                }
            }
        }

        mViewModel.editResult.observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    // The response data is not used; the caller receives the locally edited
                    // installmentDetail instead.
                    val result = it.data
                    val intent = Intent()
                    intent.putExtra("customerInfo", installmentDetail as Parcelable?)
                    setResult(RESULT_OK, intent)
                    finish()
                }

                is ApiResult.Error -> {
                    XToastUtils.showError(this, it.exception.msg.toString())
                }
            }
        }

        mViewModel.detailsResult.observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    installmentDetail = it.data
                    // The country id goes into the tag so the first province click fetches
                    // provinces for the stored country.
                    mViewBinding.edtCountry.tag = installmentDetail?.countryId
                    updateUI(installmentDetail)
                }

                is ApiResult.Error -> {
                    XToastUtils.show(this, it.exception.msg.toString())
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (provinceDialog?.isShowing == true) {
            provinceDialog?.dismiss()
        }
    }

    /**
     * 获取所有国家信息
     */
    private fun getAllCountries() {
        // Called only in NEW_INSTALL mode to preset a default country. Only a success is handled;
        // errors and an unmatched code leave the country empty.
        commonViewModel.localizedAllCountries().observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    val response = it.data
                    response?.countries?.let { countries ->
                        countries.find {
                            // The Elvis operator binds tighter than ==, so each country code is
                            // compared with the user's profile country, or with the IP-derived
                            // country when the profile has none.
                            it.countryCode == BluettiUtils.getUserInfo().country
                                ?: response.ipCountry
                        }?.let { national ->
                            // 显示默认国家信息
                            mViewBinding.edtCountry.setText(national.countryName)
                            mViewBinding.edtPhone.tvPhoneCode.text =
                                BluettiUtils.formatPhoneCode(national.callingCode, "")
                            // A fresh bean holding only the four fields the save path reads.
                            selectedCountry = CountryItemBean(
                                callingCode = national.callingCode,
                                countryName = national.countryName,
                                countryCode = national.countryCode,
                                geoNameId = national.geoNameId
                            )
                            mViewBinding.edtCountry.tag = national.geoNameId.toInt()
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * 加载省份列表
     */
    private fun querySubAdministrativeDivisions(
        geoNameId: Int, level: Int, showDialog: Boolean = false
    ) {
        // The list is shown and cached only when showDialog is true and the response is non-empty;
        // an empty result shows no dialog and no message. The tag is updated here so a later click
        // can reuse the cached list.
        commonViewModel.localizedAdministrativeDivisions(geoNameId, level).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    val response = it.data
                    if (!response.isNullOrEmpty() && showDialog) {
                        showSelectSubAdministrativeDivision(response)
                        provinceList = response
                        mViewBinding.edtCountry.tag = geoNameId
                    }
                }

                is ApiResult.Error -> {
                    XToastUtils.showError(this, it.exception.msg.toString())
                }
            }
        }
    }

    /**
     * 显示选择行政区域
     */
    fun showSelectSubAdministrativeDivision(optionsList: List<AdministrativeDivisionsBean>) {
        // The wheel starts on the previously picked province's index, or on 0 when none has been
        // picked.
        val viewContainer = mViewBinding.clContent
        val selectedPosition = if (selectedProvince != null) {
            optionsList.indexOf(selectedProvince)
        } else 0
        // Only options1 is used because the layout holds a single wheel. The picked item's level
        // decides whether it fills the province text (1) or the city field (2); for other levels
        // only selectedProvince changes.
        val listener = OnOptionsSelectListener { options1, option2, options3, v ->//返回的分别是三个级别的选中位置
            selectedProvince = optionsList[options1]
            when (optionsList[options1].level) {
                1 -> {
                    mViewBinding.tvProvince.text = optionsList[options1].name
                }

                2 -> {
                    mViewBinding.edtCity.setText(optionsList[options1].name)
                }
            }
        }
        provinceDialog = ShowDialogUtils.createPickerBuilderCustom(
            this,
            viewContainer,
            R.layout.layout_single_wheelview,
            optionsList,
            selectedPosition,
            false,
            listener,
        ) {
            it.findViewById<TextView>(R.id.tv_title).text =
                getString(R.string.address_province)
            val btnCancel = it.findViewById<View>(R.id.btnCancel)
            btnCancel.setOnClickListener {
                provinceDialog?.dismiss()
            }
            val btnConfirm = it.findViewById<View>(R.id.btnSubmit)
            btnConfirm.setOnClickListener {
                // returnData triggers the listener above so the pick is applied before the dialog
                // closes.
                provinceDialog?.returnData()
                provinceDialog?.dismiss()
            }
        }
    }


    companion object {
        /**
         * Values of the "action" extra; EDIT is not tested directly and falls into the else
         * branches.
         */
        const val NEW_INSTALL = 1
        const val INFORMATION = 2
        const val EDIT = 3
        const val ACTION = "action"
        const val ID = "id"
        /**
         * Values of startCountryType, kept apart from the action values so the two are not
         * confused.
         */
        const val SELECT_COUNTRY = 10
        const val SELECT_PHONE_CODE = 11
    }

    /**
     * Every field is set even when the detail is null, so a null detail blanks the form; a null
     * installation date becomes an empty string, which checkNotEmpty rejects on save.
     */
    private fun updateUI(it: InstallmentDetail?) {
        mViewBinding.tvDeviceName.text = it?.model
        mViewBinding.tvSn.text = it?.sn
        mViewBinding.edtFirstName.setText(it?.customerName)
        mViewBinding.edtEmail.setText(it?.email)
        mViewBinding.edtPhone.setText(it?.phone)
        mViewBinding.edtPhone.tvPhoneCode.text =
            BluettiUtils.formatPhoneCode(it?.phoneCallCode, "")
        mViewBinding.edtCountry.setText(it?.countryName)
        mViewBinding.tvProvince.text = it?.provinceName
        mViewBinding.edtCity.setText(it?.cityName)
        mViewBinding.edtStreet.setText(it?.street)
        mViewBinding.edtZipCode.setText(it?.zipCode)
        mViewBinding.edtAddress1.setText(it?.address)
        mViewBinding.itemDate.text = it?.installationDate.orEmpty()
    }


    /**
     * Checks run in display order, and the phone code and phone number share one message. Text
     * made only of spaces passes, because only isEmpty is tested.
     */
    private fun checkNotEmpty(): Boolean {
        if (mViewBinding.edtFirstName.text.isEmpty()) {
            XToastUtils.show(this, getString(R.string.customer_name))
            return false
        }
        if (mViewBinding.edtEmail.text.isEmpty()) {
            XToastUtils.show(this, getString(R.string.common_email_hint))
            return false
        }

        if (mViewBinding.edtPhone.tvPhoneCode.text.isEmpty()) {
            XToastUtils.show(this, getString(R.string.common_phone_hint))
            return false
        }

        if (mViewBinding.edtPhone.text.isEmpty()) {
            XToastUtils.show(this, getString(R.string.common_phone_hint))
            return false
        }
        if (mViewBinding.edtCountry.text.isEmpty()) {
            XToastUtils.show(this, getString(R.string.common_select_country))
            return false
        }
        if (mViewBinding.tvProvince.text.isEmpty()) {
            XToastUtils.show(this, getString(R.string.address_province_tips))
            return false
        }
        if (mViewBinding.edtCity.text.toString().isEmpty()) {
            XToastUtils.show(this, getString(R.string.city_name))
            return false
        }
        if (mViewBinding.edtStreet.text.toString().isEmpty()) {
            XToastUtils.show(this, getString(R.string.address_street_no_hint))
            return false
        }

        if (mViewBinding.edtZipCode.text.toString().isEmpty()) {
            XToastUtils.show(this, getString(R.string.partner_post_code))
            return false
        }
        if (mViewBinding.edtAddress1.text.toString().isEmpty()) {
            XToastUtils.show(this, getString(R.string.address_details1))
            return false
        }
        if (mViewBinding.itemDate.text.isEmpty()) {
            XToastUtils.show(this, getString(R.string.date_of_installation))
            return false
        }
        return true
    }
}
