/*
 * Shows how much money a device's generated energy has saved: today, this month, this year and in
 * total. The saved amount is that energy times the user's electricity buy price, shown with the
 * user's currency. On start it asks the user view model for the user's extra info. When that info
 * arrives it stores the price and currency, then requests the device's energy figures and fills
 * the list from them. Tapping the price or the currency opens a dialog that saves a new price, or
 * launches a currency picker whose result saves a new currency.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.data.model.UserRole
import net.talritor.bluetticloud.databinding.DeviceSavingsAmountActivityBinding
import net.talritor.bluetticloud.databinding.DeviceSavingsAmountItemBinding
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.DeviceConnScene
import net.talritor.bluetticloud.ui.device.data.bean.DeviceSavingsDataBean
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.ui.settings.activity.CommCurrencyListActivity
import net.talritor.bluetticloud.ui.settings.activity.DeviceElectricPriceUnitDialog
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.utils.setCompoundDrawablesLeft
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 储能-成本节约
 *
 */
class DeviceSavingsAmountActivity : BaseFullActivity(), View.OnClickListener {

    private lateinit var binding: DeviceSavingsAmountActivityBinding
    private val viewModel: DeviceBaseModel by viewModel()
    /**
     * Buy price read from the first price composition of the user's info. It stays 0 until the
     * info arrives, and every savings amount is multiplied by it.
     */
    var electricPrice = 0f
    /**
     * Currency text added after each formatted amount; if the user's currency is null it becomes
     * an empty string.
     */
    var electricCurrency = ""
    private val userVm by viewModel<UserViewModel>()
    private val connMgr: ConnectManager by lazy { ConnectManager.getInstance(this) }
    private val loadingDialog by lazy { BluettiLoadingDialog(this, false) }
    private val adapter by lazy {
        object: BaseQuickAdapter<DeviceSavingsDataBean, BaseViewHolder>(R.layout.device_savings_amount_item){
            /**
             * Binds one period row. The left icon is set only when iconRes is non-zero, so a row
             * can show its title without an icon.
             */
            override fun convert(holder: BaseViewHolder, item: DeviceSavingsDataBean) {
                val itemBinding = DeviceSavingsAmountItemBinding.bind(holder.itemView)
                itemBinding.tvType.apply {
                    text = item.title
                    if (item.iconRes != 0) {
                        setCompoundDrawablesLeft(item.iconRes)
                    }
                }
                itemBinding.tvTime.text = item.time
                // The energy value is put into a string resource that carries its unit.
                itemBinding.tvElectricity.text = getString(R.string.electricity_unit_k, item.electricity.toString())
                itemBinding.tvSavingsAmount.text = item.savingsAmountFormat
            }
        }
    }


    override fun initView() {
        binding = DeviceSavingsAmountActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.recyclerView.adapter = adapter
        binding.tvElectrovalency.setOnClickListener(this)
        binding.tvElectrovalencyUnit.setOnClickListener(this)
    }

    override fun initData() {
        // Each non-null emission closes the loading dialog and stores the price and currency
        // before requesting energy data, so the savings use the values just received. A null
        // emission still closes the dialog but triggers no request.
        userVm.liveDataUserExtraInfo.observe(this){ bean->
            loadingDialog.close()
            bean?:return@observe
            binding.apply {
                // If the price list is null or empty, electricPrice and the shown price keep their
                // previous values.
                bean.electricPrice?.priceCompositionVOList?.getOrNull(0)?.let {
                    tvElectrovalency.text = it.buyPrice.toString()
                    electricPrice = it.buyPrice
                }
                electricCurrency = bean.currency?:""
                tvElectrovalencyUnit.text = bean.currency
            }
            getDevicePVEnergy()
        }
        // Starts loading the user's info; the observer above drives the rest of the screen.
        userVm.getUserExtraInfo()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun getDevicePVEnergy() {
        // remoteFlag is true for remote management or for an internal tester, but never in the
        // installer scene. For example, a tester in INSTALLER_MNG sends remoteFlag false and
        // installerFlag true.
        val fromInstaller = (connMgr.connScene == DeviceConnScene.REMOTE_MNG || BluettiUtils.userRoles.contains(UserRole.INTERNAL_TESTER_USER.value))
                && connMgr.connScene != DeviceConnScene.INSTALLER_MNG
        val isInstaller = connMgr.connScene == DeviceConnScene.INSTALLER_MNG
        // A missing deviceSn extra is sent as an empty string.
        viewModel.getDevicePVEnergyDetail(intent.getStringExtra("deviceSn")?:"", remoteFlag = fromInstaller, installerFlag = isInstaller).observe(this) {
            when(it) {
                is ApiResult.Success -> {
                    val list = mutableListOf<DeviceSavingsDataBean>()
                    // A success with null data leaves the list unchanged.
                    it.data?.let { data ->
                        list.add(DeviceSavingsDataBean(getString(R.string.electricity_today), R.mipmap.device_ic_saving_totay, "", data.day, savingsAmountFormat = String.format("%.02f", data.day * electricPrice) + " $electricCurrency" ))
                        list.add(DeviceSavingsDataBean(getString(R.string.electricity_month), R.mipmap.device_ic_saving_month, "", data.month, savingsAmountFormat = String.format("%.02f", data.month * electricPrice) + " $electricCurrency" ))
                        list.add(DeviceSavingsDataBean(getString(R.string.electricity_year), R.mipmap.device_ic_saving_year, "", data.year, savingsAmountFormat = String.format("%.02f", data.year * electricPrice) + " $electricCurrency" ))
                        list.add(DeviceSavingsDataBean(getString(R.string.electricity_count), R.mipmap.device_ic_saving_total, "", data.total, savingsAmountFormat = String.format("%.02f", data.total * electricPrice) + " $electricCurrency" ))
                        adapter.setList(list)
                    }
                }
                is ApiResult.Error -> {
                    // On failure the list is left unchanged and only a toast shows the error
                    // message.
                    XToastUtils.showError(this, it.exception.msg.toString())
                }
            }
        }
    }

    /**
     * Built lazily once and reused, so the title and values set in showInputDialog replace
     * whatever it held before.
     */
    private val inputDialog by lazy {
        // Shows the loading dialog and stores the entered price; text that cannot be parsed
        // becomes 0. The loading dialog closes when the user's info emits again.
        DeviceElectricPriceUnitDialog(this, onConfirm = { ev, eu, mode ->
            loadingDialog.show()
            userVm.setElectricPriceBuyValue(ev.toFloatOrNull()?:0f)

        },
            onClickListener = {
                activityLauncher.launch(Intent(this, CommCurrencyListActivity::class.java).putExtra("currency", userVm.liveDataUserExtraInfo.value?.currency))
            })
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, which is when
     * such launchers must be registered.
     */
    private val activityLauncher: androidx.activity.result.ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            // Only a RESULT_OK result that carries a currency changes anything. The dialog's unit
            // and the stored currency are both updated.
            it.data?.getParcelableExtra<CountryItemBean>("currencySelected")?.currency?.let { unit ->
                inputDialog.setElectrovalencyUnit(unit)
                userVm.setCurrency(unit)
            }
        }
    }

    private fun showInputDialog() {
        inputDialog.setTitle(getString(R.string.comm_set_electricity_price_import))
        // The dialog is filled from the text shown on screen, not from electricPrice or
        // electricCurrency.
        inputDialog.setElectrovalency(binding.tvElectrovalency.text.toString())
        inputDialog.setElectrovalencyUnit(binding.tvElectrovalencyUnit.text.toString())
        inputDialog.show()
    }

    override fun onClick(v: View?) {
        // Tapping the price or the currency opens the same dialog.
        when(v?.id) {
            R.id.tv_electrovalency,
            R.id.tv_electrovalency_unit -> {
                showInputDialog()
            }
        }
    }
}
