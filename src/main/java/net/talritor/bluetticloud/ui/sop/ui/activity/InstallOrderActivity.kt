/*
 * Shows the installation order screen: the user picks a country and a device model, enters a
 * serial number and generates a QR code that another party scans to confirm the install.
 * initPageData reads the order id, model name, country id and status from the launching intent and
 * watches the model list, while initPageView wires the pickers and requests that list. When the QR
 * popup's next button is pressed, a vendor check runs for the order, and only a true result opens
 * InstallProcessActivity with the same four values and closes this screen.
 */
package net.talritor.bluetticloud.ui.sop.ui.activity

import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import java.io.Serializable
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.data.model.BaseQrcodeModel
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.databinding.ActivityInstallOrderBinding
import net.talritor.bluetticloud.ui.device.data.model.DeviceVersionModel
import net.talritor.bluetticloud.ui.settings.activity.CountryListActivity
import net.talritor.bluetticloud.ui.settings.bean.AddressExtra
import net.talritor.bluetticloud.ui.sop.data.SopGenQrcodeModel
import net.talritor.bluetticloud.ui.sop.viewmodel.SopViewModel
import net.talritor.bluetticloud.utils.XPopupUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.TextSelectPopup
import net.talritor.bluetticloud.widget.xpopup.BottomImagePopup
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class InstallOrderActivity :
    BaseCommonActivity<SopViewModel, ActivityInstallOrderBinding>(){

    /**
     * Set from the country picker result and shown in the country field.
     */
    var selectedCountry: CountryItemBean? = null
    /**
     * Stays empty until the model request succeeds, so until then the model field ignores clicks.
     */
    private var modelList = listOf<String>()
    var status: Int = 0
    private var addressExtra: AddressExtra? = null
    var installationOrderId = "";var modelName = "";var countryId = ""

    private val deviceVersionModel: DeviceVersionModel by viewModel()

    /**
     * The launcher must be registered as a field, before the activity is started, so the country
     * picker result can be delivered here.
     */
    private val start =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback {
                // Only a result carrying CountryListActivity.COUNTRY_CODE updates the country, so
                // backing out of the picker keeps the previous choice.
                if (it.resultCode == CountryListActivity.COUNTRY_CODE) {
                    selectedCountry = it.data?.getParcelableExtra("countryBean")
                    mViewBinding.itemChooseCountry.text = selectedCountry?.countryName.orEmpty()
                }
            })

    override fun initPageView() {
        mViewBinding.itemChooseCountry.setOnClickListener {
            start.launch(Intent(this, CountryListActivity::class.java).apply {
                // The filter list is added only when addressExtra and its filterCountryIds are
                // both non-null.
                addressExtra?.filterCountryIds?.let { it1 -> putExtra("filterCountryIds", it1 as Serializable) }
            })
        }

        mViewBinding.itemDeviceModel.setOnClickListener {
            if (modelList.isEmpty())
                return@setOnClickListener
            // Each model becomes one option in a bottom sheet, and choosing it writes that model
            // name into the model field.
            TextSelectPopup(this, getString(R.string.service_select_model)).apply {
                for (item in modelList) {
                    this.addOption(item) {
                        mViewBinding.itemDeviceModel.text = item
                    }
                }
            }.showAtBottom()
        }

        mViewBinding.genQrcode.setOnClickListener {
            // The comparison is true when the text is null or empty, so either case stops here,
            // while a serial made only of spaces passes.
            if (mViewBinding.itemDeviceSerial.text?.isEmpty() != false) {
                XToastUtils.showError(
                    this, getString(R.string.device_bind_input_device_sn_hint)
                )
                return@setOnClickListener
            }
            val model = SopGenQrcodeModel()
            model.sn = mViewBinding.itemDeviceSerial.text
            model.installationOrderId = installationOrderId
            // The wrapped model is serialized with Gson and becomes the QR code content, so it
            // carries the entered serial and this screen's order id.
            val qrcode = BaseQrcodeModel(1, model)
            XPopupUtils.showGenQrcode(
                this,
                getString(R.string.sop_installer_user_confirm_text),
                Gson().toJson(qrcode),
                getString(R.string.sop_installer_scan_for_confirm_text),
                getString(R.string.sop_installer_start_install_text),
                object : BottomImagePopup.OnNextClickListener {
                    override fun onNext() {
                        // A new observer is registered each time next is pressed, so repeated
                        // presses can each react to later results.
                        mViewModel.installationVendorCheck(installationOrderId).observe(this@InstallOrderActivity
                        ) { rsp ->
                            when (rsp) {
                                is ApiResult.Success -> {
                                    // A successful response with null data throws here, and a
                                    // false result does nothing, leaving the user on this screen.
                                    val select = rsp.data!!
                                    if (select) {
                                        val intent = Intent(this@InstallOrderActivity, InstallProcessActivity::class.java)
                                        intent.putExtra("status", status)
                                        intent.putExtra("installOrderId", installationOrderId)
                                        intent.putExtra("modelName", modelName)
                                        intent.putExtra("countryId", countryId)
                                        startActivity(intent)
                                        // Finishing removes this screen, so Back from the install
                                        // process does not return to the QR step.
                                        finish()
                                    }
                                }
                                is ApiResult.Error -> {
                                    XToastUtils.showError(this@InstallOrderActivity,rsp.exception.msg.toString())
                                }
                            }
                        }
                    }
                })
        }
        mViewModel.getModel("02")

    }

    /**
     * A missing string extra becomes the text "null", because toString on a null value returns
     * "null", and a missing status becomes 0.
     */
    override fun initPageData() {
        // 从intent中获取数据
        installationOrderId = (intent.getStringExtra("installOrderId") as String?).toString()
        modelName = (intent.getStringExtra("modelName") as String?).toString()
        countryId = (intent.getStringExtra("countryId") as String?).toString()
        status = intent.getIntExtra("status", 0)

        mViewModel.modelLiveData.observe(this) { rsp ->
            when (rsp) {
                is ApiResult.Success -> {
                    // A success with null data keeps the previous list.
                    rsp.data?.let { modelList = it }
                }
                is ApiResult.Error -> {
                    XToastUtils.showError(
                        this@InstallOrderActivity,
                        rsp.exception.msg.toString()
                    )
                }
            }
        }


    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_install_order
    }
}
