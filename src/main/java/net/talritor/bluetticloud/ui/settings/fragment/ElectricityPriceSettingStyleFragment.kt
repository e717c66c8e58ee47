/*
 * Lets the user pick which kind of tariff to edit. Both options navigate to the same price-setting
 * destination and differ only in the ElectricPriceType value passed as the "type" argument. The
 * toolbar's left view pops back from this screen through navigateUp.
 */
package net.talritor.bluetticloud.ui.settings.fragment

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonFragment
import net.talritor.bluetticloud.data.model.ElectricPriceType
import net.talritor.bluetticloud.databinding.LayoutElectricityPriceSettingBinding
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel

class ElectricityPriceSettingStyleFragment :
    BaseCommonFragment<UserViewModel, LayoutElectricityPriceSettingBinding>() {
    override fun getLayoutResId(): Int {
        return R.layout.layout_electricity_price_setting
    }

    override fun initData() {

    }

    override fun initPageData() {

    }

    override fun initPageView() {
        mViewBinding.toolBar.leftView.setOnClickListener {
            findNavController().navigateUp()
        }
        // Passes ElectricPriceType.FIXED.value under the key "type". The peak/valley option below
        // uses the same key with a different value.
        mViewBinding.kvvFixElectricitySetting.setOnClickListener {
            findNavController().navigate(
                R.id.action_electricityPriceSettingStyleFragment_to_electricityPriceSettingFragment,
                bundleOf("type" to ElectricPriceType.FIXED.value)
            )
        }
        mViewBinding.kvvValleyElectricitySetting.setOnClickListener {
            findNavController().navigate(
                R.id.action_electricityPriceSettingStyleFragment_to_electricityPriceSettingFragment,
                bundleOf("type" to ElectricPriceType.PEAK_VALLEY.value)
            )
        }
    }

    override fun initView() {

    }

}
