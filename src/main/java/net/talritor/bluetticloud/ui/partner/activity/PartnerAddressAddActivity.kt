/*
 * Lets a partner add a new shipping address or edit an existing one. initView fills the form from
 * the shared partner info or, in edit mode, from a PartnerAddress passed in the intent. Save
 * validates the form, shows the loading dialog and asks the server for the postcode that matches
 * the typed address. If that postcode differs, the user chooses whether to keep their own;
 * otherwise callSubmit sends an add or an edit. saveResultHandle closes the dialog and finishes
 * with result 201. EU users can also pick a country through CountryListActivity, and the
 * phone-code list is fetched on first use and then cached.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.xiasuhuei321.loadingdialog.view.LoadingDialog

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.databinding.PartnerAddressAddActivityBinding
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerAddress
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.bluetticloud.ui.partner.view.PhoneCodeSelectDialog
import net.talritor.bluetticloud.ui.settings.activity.CountryListActivity
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.toast
import net.talritor.lib_network.ApiResult

import org.koin.androidx.viewmodel.ext.android.viewModel

class PartnerAddressAddActivity : BaseFullActivity(), View.OnClickListener {

    private val partnerViewModel: PartnerViewModel by viewModel()
    private val commonViewModel: CommonViewModel by viewModel()
    private lateinit var binding: PartnerAddressAddActivityBinding

    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(this).setLoadingText(getString(R.string.prompt_loading)) }
    /**
     * Cache for the phone-code dialog, filled by getPhoneCodeData; while it is empty, the
     * phone-code click loads it before showing anything.
     */
    private var countryList: MutableList<CountryItemBean> = mutableListOf()
    /**
     * Updated by the phone-code dialog; the saved phone code is taken from the phone field's right
     * text, not from this field.
     */
    var phoneCode: String? = null//选中的国家区号
    var countryCode: String? = null//国家码
    /**
     * When non-null the screen is in edit mode: it sets the title, picks the edit request in
     * callSubmit and supplies the id and merchantNo that formDataToBean keeps.
     */
    private var mPartnerAddress: PartnerAddress? = null//编辑数据时使用
    /**
     * Set in initView from organizationCode == 1; a null partner info gives false. Only when true
     * is the country row made clickable.
     */
    private var isEu = false//是否是欧洲用户

    /**
     * binding is assigned before super.onCreate so it exists before any base-class setup runs;
     * initView and every handler read it, and reading a lateinit before assignment throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Resize mode shrinks the window when the keyboard opens, so the lower fields and the save
        // button stay reachable.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = PartnerAddressAddActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    /**
     * On a press outside the focused EditText's visible rectangle, focus is cleared and the
     * keyboard hidden; the event is still passed to super so the tap reaches its target.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initView() {
        super.initView()
        // Defaults come from the partner info held statically on PartnerHomeActivity; in edit mode
        // they are overwritten below.
        binding.itemCountry.setEndText(PartnerHomeActivity.partnerInfoBean?.countryName)
        binding.edtPhone.setRightText(PartnerHomeActivity.partnerInfoBean?.countryPhoneCode ?: "")
        isEu = PartnerHomeActivity.partnerInfoBean?.principalVO?.organizationCode == 1
        // These match InputType values: phone (3), number (2) and the text class with the
        // email-address variation (1 | 32).
        binding.edtPhone.setInputType(3)
        binding.edtPostCode.setInputType(2)
        binding.edtEmail.setInputType(33)
        // startIntent always puts this extra, but it is null in add mode, so the edit branch is
        // skipped.
        mPartnerAddress = intent.getParcelableExtra("address_bean")
        if (mPartnerAddress != null) {
            binding.edtEmail.setText(mPartnerAddress?.email)
            binding.edtPhone.setText(mPartnerAddress?.phone)
            binding.edtPhone.setRightText(BluettiUtils.formatPhoneCode(mPartnerAddress?.phoneCode))
            binding.itemCountry.setEndText(mPartnerAddress?.country)
            binding.edtFirstName.setText(mPartnerAddress?.name)
            binding.edtSurName.setText(mPartnerAddress?.surName)
            binding.edtMiddleName.setText(mPartnerAddress?.middleName)
            binding.edtAddress.setText(mPartnerAddress?.address)
            binding.edtStreetNo.setText(mPartnerAddress?.apartmentSuite)
            binding.edtCity.setText(mPartnerAddress?.city)
            binding.edtProvince.setText(mPartnerAddress?.province)
            binding.edtPostCode.setText(mPartnerAddress?.postCode)

            // The selected state of this view acts as the checkbox; formDataToBean maps selected
            // to defaultTag 1.
            binding.setDefault.setSelected(mPartnerAddress?.defaultTag == 1)
            binding.titleBar.setTitle(R.string.address_edit)
        }
        binding.btnSave.setOnClickListener(this)
        binding.setDefault.setOnClickListener(this)
        // Non-EU users keep the country taken from the partner info and cannot change it here.
        if (isEu) {
            binding.itemCountry.setOnClickListener(this)
            binding.itemCountry.setShowArrowIcon(true)
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            // The first tap fetches the list, and getPhoneCodeData opens the dialog once it
            // arrives; later taps reuse the cached list.
            binding.edtPhone.rightView.id -> {
                if (countryList.isEmpty()) getPhoneCodeData()
                else showPhoneCodeSelectDialog()
            }
            binding.itemCountry.id -> {
                // The picker's answer comes back through the start launcher below.
                start.launch(Intent(this, CountryListActivity::class.java).putExtra("isEu", isEu))
            }
            binding.setDefault.id -> {
                // Once selected, tapping again does nothing, so the default flag can be switched
                // on here but not off.
                if (v.isSelected) return
                v.isSelected = !v.isSelected
            }
            binding.btnSave.id -> {
                // Taps within 1000 ms of the previous one are ignored, which stops a double tap
                // from sending two save requests.
                if (CommonUtils.isFastClicked(1000)) return
                if (!checkFormData()) return
                //获取当前收货的邮编与用户输入的邮编是否一致
                loadingDialog.show()
                getPostCodeByAddress()
            }
        }
    }

    private fun callSubmit() {
        // In edit mode the old bean is still read inside formDataToBean for id and merchantNo
        // before it is replaced, so the edit keeps the same record.
        if (mPartnerAddress != null) {
            mPartnerAddress = formDataToBean()
            mPartnerAddress?.let {
                partnerViewModel.receivingAddressEdit(it).observe(this) { res ->
                    saveResultHandle(res)
                }
            }
        } else {
            val addBean = formDataToBean()
            partnerViewModel.receivingAddressAdd(addBean).observe(this) { res ->
                saveResultHandle(res)
            }
        }
    }

    /**
     * The loading dialog is closed first in every case. An Error with errCode 0 is handled like
     * success: its message is shown, result 201 is set and the screen finishes. Other errors only
     * show a toast and leave the form open.
     */
    private fun saveResultHandle(apiResult: ApiResult<Any>) {
        loadingDialog.close()
        if (apiResult is ApiResult.Error && apiResult.exception.errCode == 0) {
            toast(apiResult.exception.msg.toString())
            setResult(201)
            finish()
            return
        }
        if (apiResult is ApiResult.Success) {
            apiResult.data
            setResult(201)
            finish()
        } else if (apiResult is ApiResult.Error) {
            toast(apiResult.exception.msg.toString())
        }
    }

    /**
     * Every text is trimmed. The phone code is the field's right text, for example "+49", and the
     * country is the display name shown in the row. The arguments are positional, so their order
     * must match the PartnerAddress constructor.
     */
    private fun formDataToBean(): PartnerAddress {
        val email = binding.edtEmail.text.toString().trim()
        val phone = binding.edtPhone.text.toString().trim()
        // A new address uses the partner number from PartnerHomeActivity, and id stays null.
        val merchantNo =
            if (mPartnerAddress?.merchantNo != null) mPartnerAddress?.merchantNo else PartnerHomeActivity.pnNumber
        val id = mPartnerAddress?.id
        val phoneCode = binding.edtPhone.rightText //区号
        val firstName = binding.edtFirstName.text.toString().trim()
        val surName = binding.edtSurName.text.toString().trim()
        val middleName = binding.edtMiddleName.text.toString().trim()
        val address =
            binding.edtAddress.text.toString().trim()
        val streetNO = binding.edtStreetNo.text.toString().trim()
        val city = binding.edtCity.text.toString().trim()
        val country = binding.itemCountry.endText.toString().trim()
        val province = binding.edtProvince.text.toString().trim()
        val postCode = binding.edtPostCode.text.toString().trim()
        var defaultTag = 0
        if (binding.setDefault.isSelected) {
            defaultTag = 1
        }
        return PartnerAddress(
            address,
            streetNO,
            city,
            country,
            defaultTag,
            email,
            id,
            merchantNo,
            middleName,
            firstName,
            postCode,
            province,
            surName,
            phone,
            phoneCode
        )
    }

    /**
     * The fields are checked in this order: first name, surname, email, country, address and
     * postcode. The first blank one shows its own tip and stops the save. With only the surname
     * blank, for example, the lastName tip is shown. Middle name, street number, city, province
     * and phone may stay empty.
     */
    private fun checkFormData(): Boolean {
        if (binding.edtFirstName.text.toString().trim().isEmpty()) {
            toast(R.string.address_firstName_tips)
            return false
        }
        if (binding.edtSurName.text.toString().trim().isEmpty()) {
            toast(R.string.address_lastName_tips)
            return false
        }
        if (binding.edtEmail.text.toString().trim().isEmpty()) {
            toast(R.string.address_email_tips)
            return false
        }
        if (binding.itemCountry.endText.toString().trim().isEmpty()) {
            toast(R.string.address_country_required)
            return false
        }
        if (binding.edtAddress.text.toString().trim().isEmpty()) {
            toast(R.string.address_address1_tips)
            return false
        }
        if (binding.edtPostCode.text.toString().trim().isEmpty()) {
            toast(R.string.address_zipCode_tips)
            return false
        }

        return true
    }

    /**
     * A success with null data does nothing. Otherwise the codes are appended and the dialog opens
     * only if the list is then non-empty. An error only shows its message.
     */
    private fun getPhoneCodeData() {
        commonViewModel.getCountryList().observe(this) { res ->
            when (res) {
                is ApiResult.Success -> {
                    res.data?.let {
                        countryList.addAll(it)
                        if (countryList.isNotEmpty()) {
                            showPhoneCodeSelectDialog()
                        }
                    }
                }
                is ApiResult.Error -> {
                    toast(res.exception.msg.toString())
                }
            }
        }
    }

    /**
     * Registered during field initialization, before the activity is started, which
     * registerForActivityResult requires. Any result code other than COUNTRY_CODE, such as a back
     * press, is ignored.
     */
    private val start: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == COUNTRY_CODE) {
                val countryBean = it.data?.getParcelableExtra<CountryItemBean>("countryBean")
                countryCode = countryBean?.countryCode
                binding.itemCountry.setEndText(countryBean?.nameOri)
                // A code of "86" is shown as "+86"; a missing code clears the field.
                binding.edtPhone.setRightText(
                    if (countryBean?.countryPhoneCode != null) "+${
                        countryBean.countryPhoneCode
                    }" else ""
                )
            }
        }

    /**
     * Looks up the area for the chosen country and postcode. If the user confirms the dialog, the
     * province and city fields are overwritten with the returned names.
     */
    private fun findAreaByPostCode() {
        val country = binding.itemCountry.endText.toString()
        val postCode = binding.edtPostCode.text.toString().trim()
        partnerViewModel.findAreaByPostCode(country, postCode).observe(this) { res ->
            if (res is ApiResult.Success) {
                res.data?.run {
                    ShowDialogUtils.showCommonDialog(
                        this@PartnerAddressAddActivity,
                        getString(R.string.address_save_tips1),
                        positiveMethod = {
                            binding.edtProvince.setText(provinceName)
                            binding.edtCity.setText(cityName)
                        }
                    )
                }
            }
        }
    }

    /**
     * Every path except a real mismatch ends in callSubmit, including request errors, non-map
     * data, and a missing, null or empty "zip". For example, server "10115" against typed "10117"
     * opens the dialog. "No" submits the typed code unchanged, while "Yes" only replaces the
     * postcode, so the user must press save again.
     */
    private fun getPostCodeByAddress() {
        val country = binding.itemCountry.endText.toString()
        val province = binding.edtProvince.text.toString().trim()
        val city = binding.edtCity.text.toString().trim()
        val address = binding.edtAddress.text.toString().trim()
        partnerViewModel.getPostCodeByAddress(country, province, city, address).observe(this) { res ->
            if (res is ApiResult.Success) {
                val map = res.data
                if (map is Map<*, *>) {
                    if (map.containsKey("zip")) {
                        map["zip"]?.let {
                            val userZip = map["zip"] as String
                            if (userZip.isNotEmpty() && userZip != binding.edtPostCode.text.toString().trim()) {
                                loadingDialog.close()
                                ShowDialogUtils.showCommonDialog(
                                    this@PartnerAddressAddActivity,
                                    getString(R.string.address_save_tips2),
                                    positiveText = getString(R.string.yes),
                                    negativeText = getString(R.string.no),
                                    negativeMethod = { callSubmit() },
                                    positiveMethod = { binding.edtPostCode.setText(userZip) }
                                )
                            } else {
                                callSubmit()
                            }
                        } ?: callSubmit()
                    } else {
                        callSubmit()
                    }
                } else {
                    callSubmit()
                }
            } else if (res is ApiResult.Error) {
                callSubmit()
            }
        }
    }

    /**
     * The callback's position indexes countryList. The raw code goes into phoneCode and the field
     * shows it with a "+" prefix.
     */
    private fun showPhoneCodeSelectDialog() {
        PhoneCodeSelectDialog(this, countryList) { position ->
            phoneCode = countryList[position].countryPhoneCode
            binding.edtPhone.setRightText((String.format("+%s", countryList[position].countryPhoneCode)))
        }.showAtBottom()
    }

    companion object {
        /**
         * Passing no address opens the screen in add mode, and passing one opens it in edit mode.
         */
        fun startIntent(
            context: Context,
            address: PartnerAddress? = null
        ) = Intent(context, PartnerAddressAddActivity::class.java).apply {
            putExtra("address_bean", address)
        }

        /**
         * Result code that the start launcher expects from CountryListActivity when a country has
         * been chosen.
         */
        const val COUNTRY_CODE = 111
    }
}
