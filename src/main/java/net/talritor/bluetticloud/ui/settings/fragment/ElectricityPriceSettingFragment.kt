/*
 * Shows and edits the user's electricity price settings in either fixed or peak/valley mode,
 * chosen by the "type" navigation argument. initPageData reads that argument and asks
 * UserViewModel for the user's extra info. initPageView shows the rows for the chosen mode and
 * fills them from that info when it arrives. Each price row opens DeviceElectricPriceUnitDialog,
 * whose callback writes the entered price into a UserViewModel field, and its currency button goes
 * through CommCurrencyListActivity and back via activityLauncher. Confirm validates those stored
 * values and calls the fixed or peak/valley save, whose outcome comes back as a toast through
 * userExtraInfoUiState.
 */
package net.talritor.bluetticloud.ui.settings.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonFragment
import net.talritor.bluetticloud.common.getParcelableExtraCompat
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.data.model.ElectricPriceType
import net.talritor.bluetticloud.databinding.LayoutElectricityPriceDetailsSettingBinding
import net.talritor.bluetticloud.ui.connect.bean.DeviceCtrlTime
import net.talritor.bluetticloud.ui.connect.view.DeviceTimeSelectDialog
import net.talritor.bluetticloud.ui.settings.activity.CommCurrencyListActivity
import net.talritor.bluetticloud.ui.settings.activity.DeviceElectricPriceUnitDialog
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel
import net.talritor.bluetticloud.utils.XToastUtils

/**
 * The fragment is its own click listener for every editable row and the confirm button, and
 * onClick tells them apart by view id.
 */
class ElectricityPriceSettingFragment : BaseCommonFragment<UserViewModel, LayoutElectricityPriceDetailsSettingBinding>(),
    View.OnClickListener {

    /**
     * Compared against ElectricPriceType values, and any value other than the fixed one takes the
     * peak/valley branches; as lateinit it throws if read before initPageData assigns it.
     */
    private lateinit var type: String
    /**
     * Peak period as hour and minute fields; it seeds the time picker and is replaced by loaded
     * data or by a picked time.
     */
    private var highTime: DeviceCtrlTime = DeviceCtrlTime()
    /**
     * Peak bounds as "HH:mm" text; confirm refuses to save peak/valley while either one is null or
     * empty.
     */
    private var highTimeStart: String? = ""
    private var highTimeEnd: String? = ""
    /**
     * Valley bounds; after a peak pick they become the peak range reversed, i.e. the rest of the
     * day.
     */
    private var lowTimeStart: String? = ""
    private var lowTimeEnd: String? = ""
    /**
     * Last price dialog built, kept so a currency picked in CommCurrencyListActivity can update
     * its unit label.
     */
    private var electricPriceInputDialog: DeviceElectricPriceUnitDialog? = null
    override fun initPageData() {
        // A missing argument falls back to an empty string rather than null.
        type = arguments?.getString("type") ?: ""
        mViewModel.getUserExtraInfo()
    }

    override fun initPageView() {
        mViewBinding.toolBar.leftView.setOnClickListener {
            findNavController().navigateUp()
        }
        // Only the row groups for the current mode are visible, and the toolbar title follows the
        // same choice.
        if (type == ElectricPriceType.FIXED.value) {
            mViewBinding.toolBar.setTitle(getString(R.string.comm_electricity_price_fix))
            mViewBinding.llFixedPowerFactor.visibility = View.VISIBLE
            mViewBinding.llValleyHigh.visibility = View.GONE
            mViewBinding.llValleyLow.visibility = View.GONE
        } else {
            mViewBinding.toolBar.setTitle(getString(R.string.comm_electricity_price_peak_valley))
            mViewBinding.llFixedPowerFactor.visibility = View.GONE
            mViewBinding.llValleyHigh.visibility = View.VISIBLE
            mViewBinding.llValleyLow.visibility = View.VISIBLE
        }
        // Rows are filled only when the stored price type matches this page's mode, so opening the
        // fixed page for a peak/valley user leaves its values unfilled.
        mViewModel.liveDataUserExtraInfo.observe(this) {
            it?.let { info ->
                val priceCompositionVOList = info.electricPrice?.priceCompositionVOList
                if (info.electricPrice?.priceType == ElectricPriceType.FIXED.value) {
                    if (type == ElectricPriceType.FIXED.value && priceCompositionVOList != null) {
                        // Fixed pricing reads only the first entry, and an empty list leaves the
                        // rows unchanged. A non-positive price shows "--": buyPrice 0.0 gives
                        // "--", while 0.25 with currency EUR gives "0.25 EUR / kWh".
                        priceCompositionVOList.getOrNull(0)?.let { item ->
                            mViewBinding.kvvElectricityPriceImport.setValue(
                                if (item.buyPrice <= 0f)
                                    "--"
                                else
                                    "${item.buyPrice} ${info.currency} / kWh"
                            )
                            mViewBinding.kvvElectricityPriceExport.setValue(
                                if (item.sellPrice <= 0f)
                                    "--"
                                else
                                    "${item.sellPrice} ${info.currency} / kWh"
                            )
                        }
                    }
                } else if (info.electricPrice?.priceType == ElectricPriceType.PEAK_VALLEY.value) {
                    if (type == ElectricPriceType.PEAK_VALLEY.value) {
                        // The first entry flagged peak fills the peak rows and the first unflagged
                        // entry fills the valley rows; any further entries are ignored.
                        priceCompositionVOList?.firstOrNull { it.peak }?.let { item ->
                            mViewBinding.kvvValleyHighImport.setValue(
                                if (item.buyPrice <= 0f)
                                    "--"
                                else
                                    "${item.buyPrice} ${info.currency} / kWh"
                            )
                            mViewBinding.kvvValleyHighExport.setValue(
                                if (item.sellPrice <= 0f)
                                    "--"
                                else
                                    "${item.sellPrice} ${info.currency} / kWh"
                            )
                            mViewBinding.kvvValleyHighTime.setValue(
                                "${item.beginTime}-${item.endTime}"
                            )
                            mViewBinding.llValleyHigh.visibility = View.VISIBLE
                            // Each time is split on ':' into hour and minute, so "08:30" gives 8
                            // and 30. A missing end time becomes 0:00, while a missing begin time
                            // leaves highTime as it was.
                            var atartTime = item.beginTime?.split(":")
                            var endTime = item.endTime?.split(":")
                            atartTime?.let {
                                highTime = DeviceCtrlTime(
                                    atartTime[0].toInt(),
                                    atartTime[1].toInt(),
                                    endTime?.get(0)?.toInt() ?: 0,
                                    endTime?.get(1)?.toInt() ?: 0
                                )
                            }
                            // Loaded bounds are kept as text so that a confirm without edits
                            // resends them.
                            this.highTimeStart = item.beginTime
                            this.highTimeEnd = item.endTime
                        }
                        priceCompositionVOList?.firstOrNull { !it.peak }?.let { item ->
                            mViewBinding.kvvValleyLowImport.setValue(
                                if (item.buyPrice <= 0f)
                                    "--"
                                else
                                    "${item.buyPrice} ${info.currency} / kWh"
                            )
                            mViewBinding.kvvValleyLowExport.setValue(
                                if (item.sellPrice <= 0f)
                                    "--"
                                else
                                    "${item.sellPrice} ${info.currency} / kWh"
                            )
                            mViewBinding.kvvValleyLowTime.setValue(
                                "${item.beginTime}-${item.endTime}"
                            )
                            mViewBinding.llValleyLow.visibility = View.VISIBLE
                            // Valley bounds come straight from the loaded entry and are not
                            // checked against the peak bounds.
                            this.lowTimeStart = item.beginTime
                            this.lowTimeEnd = item.endTime
                        }
                    }
                }
            }
        }
        // Every editable row and the confirm button are routed into onClick below.
        mViewBinding.kvvElectricityPriceImport.setOnClickListener(this)
        mViewBinding.kvvElectricityPriceExport.setOnClickListener(this)
        mViewBinding.kvvValleyHighTime.setOnClickListener(this)
        mViewBinding.kvvValleyHighImport.setOnClickListener(this)
        mViewBinding.kvvValleyHighExport.setOnClickListener(this)
        mViewBinding.kvvValleyLowImport.setOnClickListener(this)
        mViewBinding.kvvValleyLowExport.setOnClickListener(this)
        mViewBinding.btnConfirm.setOnClickListener(this)

        // Reports a save result: non-null data shows success, otherwise a non-empty errorMsg shows
        // as an error, and a state with neither shows nothing.
        mViewModel.userExtraInfoUiState.observe(this){
            if (it.data!=null){
                // 显示成功
                XToastUtils.showSuccess(requireActivity(),getString(R.string.set_success))
            }else if (!it.errorMsg.isNullOrEmpty()){
                // 显示错误
                XToastUtils.showError(requireActivity(), it.errorMsg.toString())
            }
        }

    }

    override fun initView() {

    }

    override fun initData() {

    }

    override fun getLayoutResId(): Int = R.layout.layout_electricity_price_details_setting

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts,
     * which the Activity Result API requires.
     */
    private val activityLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Only RESULT_OK with a CountryItemBean that carries a currency has an effect;
            // cancelling leaves the dialog and view model unchanged.
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    it.data?.getParcelableExtraCompat(
                        "currencySelected",
                        CountryItemBean::class.java
                    )?.let {
                        it.currency?.let {
                            // Both the open dialog's unit label and the view model's currency are
                            // updated.
                            electricPriceInputDialog?.setElectrovalencyUnit(it)
                            mViewModel.setCurrency(it)
                        }
                    }
                }
            }
        }

    override fun onClick(v: View?) {
        when (v?.id) {
            mViewBinding.kvvElectricityPriceImport.id -> {
                showElectricPriceInputDialog(
                    1,
                    mViewModel.electricPriceBuy.toString()
                ) { price, unit ->
                    mViewBinding.kvvElectricityPriceImport.setValue("$price $unit / kWh")
                    // Only the view model field changes here; nothing is saved until confirm.
                    mViewModel.electricPriceBuy = price
                }
            }

            mViewBinding.kvvElectricityPriceExport.id -> {
                showElectricPriceInputDialog(
                    2,
                    mViewModel.electricPriceSell.toString()
                ) { price, unit ->
                    mViewBinding.kvvElectricityPriceExport.setValue("$price $unit / kWh")
                    mViewModel.electricPriceSell = price
                }
            }

            // Picking a peak period also rewrites the valley period as its reverse, so peak
            // 08:00-22:00 makes valley 22:00-08:00.
            mViewBinding.kvvValleyHighTime.id -> {
                DeviceTimeSelectDialog(
                    requireActivity(), highTime,
                    null, null,
                    true, false,
                    getString(R.string.comm_peak_time), (0..0).map { "%02d".format(it) }
                ) {
                    // A null result means no selection, and all state stays as it was. Each part
                    // is zero-padded to two digits, so hour 8 and minute 5 give "08:05".
                    if (it != null) {
                        "%02d".format(it.startHour).let { hour ->
                            "%02d".format(it.startMin).let { min ->
                                highTimeStart = "$hour:$min"
                            }
                        }
                        "%02d".format(it.endHour).let { hour ->
                            "%02d".format(it.endMin).let { min ->
                                highTimeEnd = "$hour:$min"
                            }
                        }
                        lowTimeStart = highTimeEnd
                        lowTimeEnd = highTimeStart
                        mViewBinding.kvvValleyHighTime.setValue("$highTimeStart-$highTimeEnd")
                        mViewBinding.kvvValleyLowTime.setValue("$lowTimeStart-$lowTimeEnd")
                        // Stored so the picker reopens on the last choice.
                        highTime = it
                    }
                }.show()
            }

            mViewBinding.kvvValleyHighImport.id -> {
                showElectricPriceInputDialog(
                    1,
                    mViewModel.electricPriceHighPeakBuy.toString()
                ) { price, unit ->
                    mViewBinding.kvvValleyHighImport.setValue("$price $unit / kWh")
                    // As with the other rows, the price is held in the view model until confirm
                    // sends it.
                    mViewModel.electricPriceHighPeakBuy = price
                }
            }

            mViewBinding.kvvValleyHighExport.id -> {
                showElectricPriceInputDialog(
                    2,
                    mViewModel.electricPriceHighPeakSell.toString()
                ) { price, unit ->
                    mViewBinding.kvvValleyHighExport.setValue("$price $unit / kWh")
                    mViewModel.electricPriceHighPeakSell = price
                }
            }

            mViewBinding.kvvValleyLowImport.id -> {
                showElectricPriceInputDialog(
                    1,
                    mViewModel.electricPriceLowPeakBuy.toString()
                ) { price, unit ->
                    mViewBinding.kvvValleyLowImport.setValue("$price $unit / kWh")
                    mViewModel.electricPriceLowPeakBuy = price
                }
            }

            mViewBinding.kvvValleyLowExport.id -> {
                showElectricPriceInputDialog(
                    2,
                    mViewModel.electricPriceLowPeakSell.toString()
                ) { price, unit ->
                    mViewBinding.kvvValleyLowExport.setValue("$price $unit / kWh")
                    mViewModel.electricPriceLowPeakSell = price
                }
            }

            mViewBinding.btnConfirm.id -> {
                if (type == ElectricPriceType.FIXED.value) {
                    // Fixed mode needs both prices above zero; otherwise a toast is shown and
                    // nothing is sent.
                    if (mViewModel.electricPriceBuy <= 0 || mViewModel.electricPriceSell <= 0) {
                        activity?.let {
                            XToastUtils.show(
                                it,
                                getString(R.string.comm_set_electricity_price_tips1)
                            )
                        }
                    } else {
                        mViewModel.setElectricFixed()
                    }
                } else {

                    // The period is checked first and then all four prices, returning at the first
                    // failure so only one toast appears.
                    if (highTimeStart.isNullOrEmpty()||highTimeEnd.isNullOrEmpty()){
                        activity?.let {
                            XToastUtils.show(
                                it,
                                getString(R.string.device_time_select_msg)
                            )
                        }
                        return
                    }
                    if (mViewModel.electricPriceHighPeakBuy <= 0f ||
                        mViewModel.electricPriceHighPeakSell <= 0f ||
                        mViewModel.electricPriceLowPeakBuy <= 0f ||
                        mViewModel.electricPriceLowPeakSell <= 0f
                    ) {
                        activity?.let {
                            XToastUtils.show(
                                it,
                                getString(R.string.comm_set_electricity_price_tips1)
                            )
                        }
                        return
                    }
                    // The non-null assertions are covered by the check above; the valley bounds
                    // are passed as they stand.
                    mViewModel.setElectricityPeakValley(
                        highTimeStart!!,
                        highTimeEnd!!,
                        lowTimeStart,
                        lowTimeEnd
                    )
                }
            }
        }
    }

    /**
     * Builds a new dialog on each call. Its first lambda hands the entered price and unit to
     * callBack, with unparsable text becoming 0f, and its second opens the currency list.
     */
    private fun showElectricPriceInputDialog(
        type: Int,
        price: String,
        callBack: (price: Float, unit: String) -> Unit,
    ) {
        if (electricPriceInputDialog != null) {
            electricPriceInputDialog = null
        }
        // Falls back to an empty currency when extra info has not loaded yet.
        val currency = mViewModel.liveDataUserExtraInfo.value?.currency ?: ""
        electricPriceInputDialog = DeviceElectricPriceUnitDialog(
            requireActivity(),
            { price, unit, _ ->
                callBack(price.toFloatOrNull() ?: 0f, unit)
            }, {
                val intent = Intent(
                    activity,
                    CommCurrencyListActivity::class.java
                )
                // The current currency goes out under "currency", and the chosen one returns
                // through activityLauncher.
                activityLauncher.launch(
                    intent.putExtra(
                        "currency",
                        mViewModel.liveDataUserExtraInfo.value?.currency
                    )
                )
            }
        )
        electricPriceInputDialog?.type = type
        // Callers pass a Float's text, so an unset 0f arrives as "0.0" and is shown as an empty
        // field instead of a zero.
        electricPriceInputDialog?.setElectrovalency(if (price == "0.0") "" else price)
        // The unit label starts from the loaded currency and changes only if the currency list
        // returns a new one.
        electricPriceInputDialog?.setElectrovalencyUnit(currency)
        electricPriceInputDialog?.let {
            it.show()
        }
    }
}
