/*
 * Displays the user's saved electricity tariff and leads to the screen for choosing a tariff type.
 * initPageData asks UserViewModel for the user's extra info. The liveDataUserExtraInfo observer
 * then uses priceType to show either the fixed layout or the peak/valley layout. It fills in the
 * import (buy) and export (sell) prices, each followed by the currency and "/ kWh". A second
 * observer shows a toast for the result of userExtraInfoUiState.
 */
package net.talritor.bluetticloud.ui.settings.fragment

import android.content.Context
import android.view.View
import androidx.navigation.fragment.findNavController
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonFragment
import net.talritor.bluetticloud.data.model.ElectricPriceType
import net.talritor.bluetticloud.data.model.UserPriceCompositions
import net.talritor.bluetticloud.databinding.FragmentSettingsElectricityPriceIndexBinding
import net.talritor.bluetticloud.ui.settings.activity.CommElectricityPriceActivityV2
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel
import net.talritor.bluetticloud.utils.XToastUtils

class ElectricityPriceSettingIndexFragment :
    BaseCommonFragment<UserViewModel, FragmentSettingsElectricityPriceIndexBinding>() {

    /**
     * Host activity, set in onAttach. The cast there throws if the fragment is attached to any
     * other context type.
     */
    private var activity: CommElectricityPriceActivityV2? = null

    /**
     * Holds the composition list from the latest emission and is overwritten on every update.
     */
    private var priceCompositionVOList: List<UserPriceCompositions>? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_settings_electricity_price_index
    }

    override fun initData() {

    }

    override fun initPageData() {
        mViewModel.getUserExtraInfo()
    }

    override fun initPageView() {

        mViewModel.liveDataUserExtraInfo.observe(this) {
            it?.apply {
                mViewBinding.run {
                    priceCompositionVOList = electricPrice?.priceCompositionVOList
                    // If priceType matches neither enum value, both layouts keep their current
                    // visibility and contents.
                    if (electricPrice?.priceType == ElectricPriceType.FIXED.value) {
                        layoutFixedPower.visibility = View.VISIBLE
                        layoutValleyPower.visibility = View.GONE

                        // Only the first composition is used for a fixed tariff, and a null or
                        // empty list leaves the rows unchanged. A price of 0.0 or less shows "--",
                        // so 0.0 gives "--" and 0.25 gives "0.25".
                        priceCompositionVOList?.getOrNull(0)?.let { fixPower ->
                            kvvElectricityPriceImport.title = (
                                if (fixPower.buyPrice <= 0.0f) "--" else fixPower.buyPrice.toString()
                            )
                            kvvElectricityPriceImport.setValue("${currency} / kWh")

                            kvvElectricityPriceExport.title = (
                                if (fixPower.sellPrice <= 0.0f) "--" else fixPower.sellPrice.toString()
                            )
                            kvvElectricityPriceExport.setValue("${currency} / kWh")
                        }
                    } else if (electricPrice?.priceType == ElectricPriceType.PEAK_VALLEY.value) {
                        // With no compositions the observer returns before changing visibility, so
                        // the previously shown layout stays on screen.
                        if (priceCompositionVOList.isNullOrEmpty()) return@observe

                        layoutFixedPower.visibility = View.GONE
                        layoutValleyPower.visibility = View.VISIBLE

                        // Peak entries describe the high-price period, the others the valley period
                        priceCompositionVOList?.firstOrNull { it.peak }?.let { highPeakPower ->
                            kvvValleyHighImport.title = (
                                if (highPeakPower.buyPrice <= 0.0f) "--" else highPeakPower.buyPrice.toString()
                            )
                            kvvValleyHighImport.setValue("${currency} / kWh")

                            kvvValleyHighExport.title = (
                                if (highPeakPower.sellPrice <= 0.0f) "--" else highPeakPower.sellPrice.toString()
                            )
                            kvvValleyHighExport.setValue("${currency} / kWh")

                            // The period is shown as beginTime, a hyphen, then endTime, with no
                            // extra formatting.
                            tvHighTime.text =
                                highPeakPower.beginTime + "-" + highPeakPower.endTime

                            // This row is made visible only when a peak entry exists. Nothing here
                            // hides it again on later emissions.
                            llValleyHigh.visibility = View.VISIBLE
                        }

                        // Only the first non-peak entry fills the valley rows, and any later
                        // entries are ignored.
                        priceCompositionVOList?.firstOrNull { !it.peak }?.let { valleyPower ->
                            kvvValleyLowImport.title = (
                                if (valleyPower.buyPrice <= 0.0f) "--" else valleyPower.buyPrice.toString()
                            )
                            kvvValleyLowImport.setValue("${currency} / kWh")

                            kvvValleyLowExport.title = (
                                if (valleyPower.sellPrice <= 0.0f) "--" else valleyPower.sellPrice.toString()
                            )
                            kvvValleyLowExport.setValue("${currency} / kWh")

                            tvLowTime.text =
                                valleyPower.beginTime + "-" + valleyPower.endTime

                            // Like the peak row, this is made visible here but never hidden here.
                            llValleyLow.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        // Non-null data means success. Otherwise an error toast appears only when there is a
        // message, so a state with neither data nor message shows nothing.
        mViewModel.userExtraInfoUiState.observe(this) {
            if (it.data != null) {
                XToastUtils.showSuccess(
                    requireActivity(),
                    getString(R.string.set_success)
                )
            } else if (!it.errorMsg.isNullOrEmpty()) {
                XToastUtils.showError(
                    requireActivity(), it.errorMsg ?: "",
                )
            }
        }


        // Both list items open the same type-picker destination with no arguments. The tariff type
        // is chosen there.
        mViewBinding.itemFixPowerFactor.setOnClickListener {
            findNavController().navigate(
                R.id.action_electricityPriceSettingIndexFragment_to_electricityPriceSettingStyleFragment,
            )
        }
        mViewBinding.itemValleyPowerFactor.setOnClickListener {
            findNavController().navigate(
                R.id.action_electricityPriceSettingIndexFragment_to_electricityPriceSettingStyleFragment,
            )
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as CommElectricityPriceActivityV2
    }

    override fun initView() {

    }

}
