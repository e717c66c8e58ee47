/*
 * Shows and edits the user's import and export electricity prices. initData observes the user's
 * extra info and fills both rows from the first price composition entry. It also observes the save
 * state and toasts success or error. initView wires both rows to one shared input dialog and the
 * confirm button to the view model's save call. Values entered in the dialog are written to the
 * rows and to the view model's buy and sell fields, which the confirm step then relies on; the
 * currency is picked on a separate list screen.
 */
package net.talritor.bluetticloud.ui.settings.activity

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import kotlin.collections.getOrNull
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.databinding.CommSettingsElectricityPriceActivityBinding
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

//电费设置
class CommElectricityPriceActivity : BaseFullActivity() {

    private lateinit var binding: CommSettingsElectricityPriceActivityBinding
    private val viewModel : UserViewModel by viewModel()

    /**
     * Created lazily on the first tap and reused for both price types; its type field decides
     * which row and view-model field the callback updates.
     */
    private var electricPriceInputDialog : DeviceElectricPriceUnitDialog? = null


    override fun initView() {
        super.initView()
        binding = CommSettingsElectricityPriceActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //进口电价
        binding.kvvElectricityPriceImport.setOnClickListener {
            showElectricPriceInputDialog(1)
        }
        //出口电价
        binding.kvvElectricityPriceExport.setOnClickListener {
            showElectricPriceInputDialog(2)
        }
        binding.btnConfirm.setOnClickListener {
            viewModel.setElectricFixed()
        }
    }

    override fun initData() {
        super.initData()
        viewModel.liveDataUserExtraInfo.observe(this){
            if (it == null)return@observe
            // Only the first price composition entry is shown; a price of zero or less displays
            // "--", e.g. a buyPrice of 0.25 with currency EUR shows "0.25 EUR / kWh".
            it.electricPrice?.priceCompositionVOList?.getOrNull(0)?.let { electricPrice->
                val importElectricityPrice = if (electricPrice.buyPrice <= 0) "--" else "${electricPrice.buyPrice} ${it.currency} / kWh"
                binding.kvvElectricityPriceImport.setValue(importElectricityPrice)

                //出口电价
                val exportElectricityPrice = if (electricPrice.sellPrice <= 0) "--" else "${electricPrice.sellPrice} ${it.currency} / kWh"
                binding.kvvElectricityPriceExport.setValue(exportElectricityPrice)
            }
        }
        viewModel.userExtraInfoUiState.observe(this){
            // Non-null data means the save succeeded; otherwise a non-empty error message is
            // toasted, and a state with neither shows nothing.
            if (it.data != null){
                XToastUtils.showSuccess(this, getString(R.string.set_success))
            }else if (!it.errorMsg.isNullOrEmpty()){
                XToastUtils.showError(this, it.errorMsg.toString())
            }
        }
        viewModel.getUserExtraInfo()
    }

    //设置电价类型 1 进口电价  2 出口电价
    private fun showElectricPriceInputDialog(type : Int){
        val currency = viewModel.liveDataUserExtraInfo.value?.currency ?: ""
        // The callback's type parameter shadows this method's, so the updated row comes from the
        // dialog's own type set below, not the value captured at creation.
        if (electricPriceInputDialog == null) electricPriceInputDialog = DeviceElectricPriceUnitDialog(this,{
            electrovalency,unitStr,type ->
            if (type == 1) {
                binding.kvvElectricityPriceImport.setValue("$electrovalency $unitStr / kWh")
                // Input that doesn't parse as a number is stored as 0f rather than rejected.
                viewModel.electricPriceBuy = electrovalency.toFloatOrNull() ?: 0f
            } else{
                binding.kvvElectricityPriceExport.setValue("$electrovalency $unitStr / kWh")
                viewModel.electricPriceSell = electrovalency.toFloatOrNull() ?: 0f
            }
        }) {

            activityLauncher.launch(Intent(this, CommCurrencyListActivity::class.java).putExtra("currency",viewModel.liveDataUserExtraInfo.value?.currency))
        }

        electricPriceInputDialog?.type = type
        // Prefills from the view model's stored value, so a price still at 0f shows as "0.0".
        electricPriceInputDialog?.setElectrovalency((if (type == 1) viewModel.electricPriceBuy else viewModel.electricPriceSell).toString())
        electricPriceInputDialog?.setElectrovalencyUnit(currency)
        electricPriceInputDialog?.show()
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the activity result API requires.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        if (it.resultCode == RESULT_OK){
            // Only an OK result that carries a currency changes anything; cancelling keeps the
            // previous unit.
            val currency = it.data?.getParcelableExtra<CountryItemBean>("currencySelected")?.currency
            if (currency != null) {
                electricPriceInputDialog?.setElectrovalencyUnit(currency)
                viewModel.setCurrency(currency)
            }
        }
    }
}
