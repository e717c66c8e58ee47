/*
 * Shows how much money the user's PV production saved by multiplying the production total passed
 * in the launching intent by the buy price of the first price composition in the stored user info.
 * The result is formatted with the user's currency. The work happens in onResume, so values change
 * after returning from the electricity price screen that the price-type row opens. The price type
 * picks the labels: peak-valley text or fixed-price text.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.content.Intent
import android.graphics.Typeface
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.model.ElectricPriceType
import net.talritor.bluetticloud.databinding.DeviceSavingsAmountActivityV2Binding
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.ui.settings.activity.CommElectricityPriceActivityV2
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel
import net.talritor.bluetticloud.utils.TextViewUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceSavingsAmountActivityV2 : BaseFullActivity() {
    private lateinit var binding: DeviceSavingsAmountActivityV2Binding
    private val viewModel: DeviceBaseModel by viewModel()
    private val userVm: UserViewModel by viewModel()

    override fun initView() {
        binding = DeviceSavingsAmountActivityV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.kvvElectricPriceType.setOnClickListener {
            startActivity(Intent(this, CommElectricityPriceActivityV2::class.java))
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun onResume() {
        super.onResume()
        // A missing extra yields 0f, so the amount shows as 0.00.
        val totalPVProduction = intent.getFloatExtra("totalPVProduction", 0f)
        // Stays 0 when there is no user info, no additions or an empty composition list, giving an
        // amount of 0.00 and a price title of "0.0".
        var electricPrice = 0f
        val userInfo = BluettiUtils.getUserInfo()
        userInfo?.let { userInfo ->
            userInfo.additions?.let {
                // Savings are the PV production priced at the first composition's buy price
                it.electricPrice?.priceCompositionVOList?.getOrNull(0)?.let { price ->
                    electricPrice = price.buyPrice
                }
                // For example, 12.5 kWh at 0.2 gives "2.50". The default locale sets the decimal
                // separator.
                val priceText = String.format("%.02f", totalPVProduction * electricPrice)
                val savingsAmountText = priceText + " " + it.currency.orEmpty()
                binding.tvSavingsAmount.text = TextViewUtils.buildSizeSpan(savingsAmountText, it.currency.orEmpty(), resources.getDimension(R.dimen.sp20).toInt(), Typeface.defaultFromStyle(Typeface.BOLD))
                // Any price type other than PEAK_VALLEY, including null, is shown as a fixed
                // price.
                binding.kvvElectricPriceType.setValue(getString(if(it.electricPrice?.priceType == ElectricPriceType.PEAK_VALLEY.value) R.string.comm_electricity_price_peak_valley else R.string.comm_electricity_price_fix))
                binding.tvDesc.text = getString(if(it.electricPrice?.priceType == ElectricPriceType.PEAK_VALLEY.value) R.string.device_saved_amount_calc_desc3 else R.string.device_saved_amount_calc_desc2)
                binding.kvvElectricPrice.setTitle(electricPrice.toString())
                binding.kvvElectricPrice.setValue(it.currency.orEmpty() + "/kWh")
            }
        }
        // Set outside the user-info block, so production appears even when the price rows are left
        // unset.
        binding.kvvPvProduction.setValue(String.format("%.02fkWh", totalPVProduction))
    }
}
