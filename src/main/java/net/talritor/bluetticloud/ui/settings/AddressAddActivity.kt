/*
 * Creates a new user address or edits an existing one. onCreate fills the form from a
 * UserAddressBean passed under ADD_ADDRESS_ENTITY, which switches to UPDATE mode, or else
 * pre-fills email and phone from the stored user info. Tapping save runs checkFormData, then
 * getPostCodeByAddress asks the server for a postcode for the entered address. A differing
 * non-empty postcode raises a dialog; every other outcome goes straight to callSubmit, which sends
 * an update or an insert. The country picker result sets countryCode, the country label and the
 * phone code, which formDataToBean later reads back.
 */
package net.talritor.bluetticloud.ui.settings

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import com.xiasuhuei321.loadingdialog.view.LoadingDialog
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.databinding.AddAddressActivityBinding
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import net.talritor.bluetticloud.ui.settings.viewmodel.AddressViewModel
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.utils.toast
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddressAddActivity : BaseFullActivity(), View.OnClickListener {
    private lateinit var binding: AddAddressActivityBinding

    private val addressViewModel: AddressViewModel by viewModel()

    private val commonViewModel: CommonViewModel by viewModel()

    /**
     * Holds the address received for editing; in UPDATE mode callSubmit replaces it with the
     * rebuilt form bean, whose id formDataToBean copies from it.
     */
    private var mUpdateAddressBean: UserAddressBean? = null

    enum class Mode { NEW, UPDATE }

    /**
     * Stays NEW unless onCreate finds an address extra; it decides whether callSubmit updates or
     * inserts and whether the record id is kept.
     */
    private var mode = Mode.NEW

    companion object {
        /**
         * Result code the country list must return before the start callback applies the chosen
         * country; any other code leaves the form unchanged.
         */
        const val COUNTRY_CODE = 111
        const val ADD_ADDRESS_ENTITY = "add_address_entity"
    }

    /**
     * Created on first save; shown in onClick and closed either by the submit observers or just
     * before the postcode mismatch dialog.
     */
    val loadingDialog by lazy { LoadingDialog(this).setLoadingText(getString(R.string.prompt_loading)) }

    /**
     * Comes from the edited address or the country picker; for a new address it stays null until a
     * country is picked, and getPostCodeByAddress then sends an empty string.
     */
    var countryCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddAddressActivityBinding.inflate(layoutInflater)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setContentView(binding.root)

        binding.edtPhone.setInputType(InputType.TYPE_CLASS_PHONE)
        binding.edtPostCode.setInputType(InputType.TYPE_CLASS_NUMBER)
        binding.edtEmail.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)

        // A missing extra yields null, which selects the new-address branch below.
        mUpdateAddressBean = intent.getParcelableExtra(ADD_ADDRESS_ENTITY)
        mUpdateAddressBean?.let {
            mode = Mode.UPDATE
//            数据回传
            countryCode = it.countryCode
            binding.edtEmail.setText(it.email)
            binding.edtPhone.setText(it.phone)
            // The phone code is kept as the phone field's right text; formDataToBean reads it back
            // as phoneCode.
            binding.edtPhone.setRightText(BluettiUtils.formatPhoneCode(it.phoneCode))
            binding.edtFirstName.setText(it.firstName)
            binding.edtMiddleName.setText(it.middleName)
            binding.edtSurName.setText(it.lastName)
            // edtAddress holds address2 and edtStreetNo holds address1; formDataToBean reads both
            // fields back.
            binding.edtAddress.setText(it.address2)
            binding.edtStreetNo.setText(it.address1)
            binding.edtCity.setText(it.city)
            binding.itemCountry.setEndText(it.countryName)
            binding.edtProvince.setText(it.province)
            binding.edtPostCode.setText(it.zip)
            // A defaultFlag of 1 marks the default address, matching the 1/0 that formDataToBean
            // writes.
            binding.setDefault.setSelected(it.defaultFlag == 1)
            binding.titleBar.setTitle(R.string.address_edit)
        } ?: run {
            binding.edtEmail.setText(BluettiUtils.getUserInfo().email)
            binding.edtPhone.setText(BluettiUtils.getUserInfo().phone)
        }
        binding.btnSave.setOnClickListener(this)
        binding.setDefault.setOnClickListener(this)
        binding.itemCountry.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            binding.itemCountry.id -> {
                start.launch(Intent(this, CountryListActivity::class.java))
            }
            binding.setDefault.id -> {
                // The default toggle can only be switched on: once selected, later taps return
                // early, so it cannot be cleared on this screen.
                if (v.isSelected) {
                    return
                }
                v.setSelected(!v.isSelected)
            }
            binding.btnSave.id -> {
                if (!checkFormData()) {
                    return
                }
                // The dialog stays up through the postcode lookup and is closed by callSubmit's
                // observer or before the mismatch prompt.
                loadingDialog.show()
                getPostCodeByAddress()
            }
        }
    }

    /**
     * In UPDATE mode a success just finishes the screen; in NEW mode a success with a returned id
     * sends the bean, with that id set, back under "address_bean" with result code 200. A failed
     * response only closes the dialog, so the screen stays open for a retry.
     */
    fun callSubmit() {
        if (mode == Mode.UPDATE) {
            mUpdateAddressBean = formDataToBean()
            mUpdateAddressBean?.let {
                addressViewModel.updateAddress(it).observe(this) { result ->
                    loadingDialog.close()
                    if (result is ApiResult.Success) {
                        val bean = result.data
                        finish()
                    }
                }
            }
        } else {
            val insertBean = formDataToBean()
            addressViewModel.insertAddress(insertBean).observe(this) {
                loadingDialog.close()
                if (it is ApiResult.Success) {
                    val id = it.data
                    toast(this@AddressAddActivity, R.string.addSuccess)
                    // If the server returns no id, the success toast still shows but the screen
                    // stays open.
                    id?.let {
                        insertBean.id = id
                        Intent().also { intent ->
                            intent.putExtra("address_bean", insertBean)
                            setResult(200, intent)
                            finish()
                        }
                    }
                }
            }
        }
    }

    private fun formDataToBean(): UserAddressBean {
        // The id is carried over only in UPDATE mode, so an insert always sends a null id.
        return UserAddressBean(if (mode == Mode.UPDATE) mUpdateAddressBean?.id else null,
            binding.edtStreetNo.text!!,
            binding.edtAddress.text!!,
            binding.edtCity.text!!,
            countryName = binding.itemCountry.endText,
            countryCode = countryCode,
            firstName = binding.edtFirstName.text!!,
            lastName = binding.edtSurName.text!!,
            middleName = binding.edtMiddleName.text!!,
            province = binding.edtProvince.text!!,
            email = binding.edtEmail.text!!,
            phoneCode = binding.edtPhone.rightText,
            phone = binding.edtPhone.text!!,
            zip = binding.edtPostCode.text!!,
            defaultFlag = if (binding.setDefault.isSelected) {
                1
            } else {
                0
            }
        )

    }

    /**
     * Checks the required fields in this order and toasts only the first empty one. Middle name,
     * street number, city and phone are not checked. Only the country label is trimmed, so other
     * fields that hold just spaces pass.
     */
    private fun checkFormData(): Boolean {

        if (binding.edtFirstName.text!!.isEmpty()) {
            toast(R.string.address_firstName_tips)
            return false
        }
        if (binding.edtSurName.text!!.isEmpty()) {
            toast(R.string.address_lastName_tips)
            return false
        }
        if (binding.edtEmail.text!!.isEmpty()) {
            toast(R.string.address_email_tips)
            return false
        }
        if (binding.itemCountry.endText.toString().trim().isEmpty()) {
            toast(R.string.address_country_required)
            return false
        }
        if (binding.edtProvince.text!!.isEmpty()) {
            toast(R.string.address_province_tips)
            return false
        }
        if (binding.edtAddress.text!!.isEmpty()) {
            toast(R.string.address_address1_tips)
            return false
        }
        if (binding.edtPostCode.text!!.isEmpty()) {
            toast(R.string.address_zipCode_tips)
            return false
        }

        return true
    }

    private val start = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // With a null countryBean, countryCode becomes null and the phone code is cleared. A phone
        // code of "1" is shown as "+1".
        if (it.resultCode == COUNTRY_CODE) {
            var countryBean = it.data?.getParcelableExtra<CountryItemBean>("countryBean")
            countryCode = countryBean?.countryCode
            binding.itemCountry.setEndText(countryBean?.nameOri)
            binding.edtPhone.setRightText(countryBean?.countryPhoneCode?.let { "+$it" } ?: "")
        }
    }

    /**
     *
     * 获取邮政编码
     */
    private fun getPostCodeByAddress() {
        // A failed response, non-map data, or a missing or null zip all fall through to
        // callSubmit, so the save goes ahead without the lookup.
        commonViewModel.getPostCodeByAddress(
            countryCode ?: "",
            binding.edtProvince.text,
            binding.edtCity.text,
            binding.edtAddress.text
        ).observe(this) {
            if (it is ApiResult.Success) {
                val result = it.data
                if (result is Map<*, *>) {
                    if (result.containsKey("zip")) {
                        result["zip"]?.let { zip ->
                            zip as String
//                                查询到邮编并且和填写的不一致，才会弹窗
                            if (zip.isNotEmpty() && zip != binding.edtPostCode.text) {
                                // The dialog closes before the prompt. Yes submits the postcode
                                // the user typed, without showing the loading dialog again. No
                                // only writes the server postcode into the field; the user must
                                // tap save again, and the repeated lookup then finds a match and
                                // submits.
                                loadingDialog.close()
                                ShowDialogUtils.showCommonDialog(this@AddressAddActivity,
                                    getString(R.string.address_save_tips2),
                                    positiveText = getString(R.string.yes),
                                    negativeText = getString(R.string.no),
                                    onConfirmListener = {
                                        callSubmit()
                                    },
                                    onCancelListener = {
                                        binding.edtPostCode.setText(zip)
                                    })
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
            } else {
                callSubmit()
            }
        }
    }
}
