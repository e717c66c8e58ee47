/*
 * Screen for viewing and editing a connected device's grid certification settings: country and
 * division, voltage and frequency trip thresholds and their times, the power factor, links to mode
 * sub-pages, and three on/off switches. The base activity delivers a DeviceCertSettings through
 * dataHandle. That value is stored in certInfo, then updateCertItemsVisible shows only the rows
 * whose spec in certParams is non-null, and updateView fills in their text. A tap goes through
 * onClick, which checks isIntercepted and isAppReadOnly, narrows the allowed range from the
 * neighbouring thresholds, and opens a picker or dialog. The chosen raw value is passed with a
 * register number to addSetTask. When isEditEnable is false, initView hides the row arrows and
 * registers only the auto-test row for clicks.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.get
import androidx.core.view.isVisible
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceSettingsCertActivityBinding
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceCertSettings
import net.talritor.bluetticloud.ui.connectv2.tools.DeviceCertConfig
import net.talritor.bluetticloud.widget.KeyValueVerticalView
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle
import net.talritor.lib_base.base.ktxRunOnUiDelay
import net.talritor.lib_common_ui.layout.SettingItemView
import kotlin.math.max
import kotlin.math.min

/**
 * Reads certInfo, certParams, connMgr, isEditEnable and the write helpers from
 * DeviceCertSettingsBaseActivity. It also acts as the single click listener for every editable
 * row.
 */
class DeviceCertSettingsActivity : DeviceCertSettingsBaseActivity(), View.OnClickListener {

    lateinit var binding: DeviceSettingsCertActivityBinding
    /**
     * Maps each country code to its display name, resolved from string resources for the connected
     * model. Both the region popup and the region label use it. The popup relies on toList() and
     * keys.toList() giving the same order, so a selected index maps back to the right code.
     */
    private val countriesMap by lazy {
        DeviceCertConfig.getCertCountries(connMgr.getDeviceModel())
            .mapValues { getString(it.value) }.toMutableMap()
    }
    /**
     * Re-read from DeviceCertConfig for the current country each time the division row is tapped
     * or the view is refreshed, so a country change picks up the new division list.
     */
    private var divisionMap: Map<Int, String>?=null
    private var currArea = 0

    /**
     * super.initView() runs before the binding is inflated. The reset button's visibility set here
     * is provisional, because updateView sets it again once data arrives.
     */
    override fun initView() {
        super.initView()
        binding = DeviceSettingsCertActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setTitle(
            if (isEditEnable)
                getString(R.string.device_cert_settings) else getString(R.string.device_cert_info)
        )
        binding.btnReset.visibility = if (connMgr.protocolVer >= ProtocolVer.VER_2005.value) {
            View.VISIBLE
        } else View.GONE
        if (!isEditEnable) {
            binding.btnReset.isVisible = false
            // Only direct children of llContent and one level inside ConstraintLayout or
            // LinearLayoutCompat children are visited. A row nested deeper keeps its arrow.
            for (index in 0 until binding.llContent.childCount) {
                val child = binding.llContent[index]
                when (child) {
                    is ConstraintLayout, is LinearLayoutCompat -> {
                        (child as ViewGroup).children.forEach {
                            if (it is KeyValueVerticalView) {
                                it.showArrowIcon(false)
                            }
                            if (it is SettingItemView) {
                                it.setShowArrowIcon(false)
                            }
                            if (it is EditTextWithTitle) {
                                it.showArrowIcon = false
                            }
                        }
                    }
                    is SettingItemView -> {
                        child.setShowArrowIcon(false)
                    }
                    is EditTextWithTitle -> {
                        child.showArrowIcon = false
                    }
                }
            }
            // The auto-test row gets its arrow back and is the only row that gets a click listener
            // in this mode, so it stays reachable when editing is off.
            binding.itemAutoTest.setShowArrowIcon(true)
            binding.itemAutoTest.setOnClickListener(this)
        }else{
            initClickListener()
        }
    }

    /**
     * Does nothing while certParams is null. Each section's title and container are derived from
     * the rows set just before them, so row visibility must be assigned first. View.isVisible
     * reads only the child's own visibility, so a hidden container from an earlier pass does not
     * affect the check.
     */
    private fun updateCertItemsVisible() {
        certParams?.let {
            binding.itemDivision.isVisible = it.hasCertDivision
            binding.gridAvgOv.isVisible = it.gridAVGOVValue != null
            binding.gridUv1Val.isVisible = it.gridUV1Value!= null
            binding.gridUv1Time.isVisible = it.gridUV1Time!=null
            binding.gridUv2Val.isVisible =it.gridUV2Value!=null
            binding.gridUv2Time.isVisible =it.gridUV2Time!=null
            binding.titleGridUv.isVisible = binding.clGridUv.children.any { v ->v.isVisible }
            binding.clGridUv.isVisible = binding.titleGridUv.isVisible

            binding.gridOv1Val.isVisible =it.gridOV1Value!= null
            binding.gridOv1Time.isVisible =it.gridOV1Time!= null
            binding.gridOv2Val.isVisible =it.gridOV2Value!=null
            binding.gridOv2Time.isVisible =it.gridOV2Time!=null
            binding.titleGridOv.isVisible = binding.llGridOv.children.any { v ->v.isVisible }
            binding.llGridOv.isVisible = binding.titleGridOv.isVisible

            binding.gridUfValue.isVisible =it.gridUF1Value!=null
            binding.gridUfTime.isVisible =it.gridUF1Time!=null
            binding.gridUf2Value.isVisible =it.gridUF2Value!=null
            binding.gridUf2Time.isVisible =it.gridUF2Time!=null
            binding.titleGridUf.isVisible = binding.llGridUf.children.any { v ->v.isVisible }
            binding.llGridUf.isVisible = binding.titleGridUf.isVisible

            binding.gridOfValue.isVisible =it.gridOF1Value!=null
            binding.gridOfTime.isVisible =it.gridOF1Time!=null
            binding.gridOf2Value.isVisible =it.gridOF2Value!=null
            binding.gridOf2Time.isVisible =it.gridOF2Time!=null
            binding.titleGridOf.isVisible = binding.llGridOf.children.any { v ->v.isVisible }
            binding.llGridOf.isVisible = binding.titleGridOf.isVisible

            binding.gridVoltMinVal.isVisible =it.gridVoltMin!= null
            binding.gridVoltMaxVal.isVisible =it.gridVoltMax!= null

            binding.gridFreqMinVal.isVisible =it.gridFreqMin!= null
            binding.gridFreqMaxVal.isVisible =it.gridFreqMax!= null

            binding.gridRetryTime.isVisible =it.gridRetryTime!=null
            binding.titleGridRetry.isVisible = binding.llGridRetry.children.any { v ->v.isVisible }
            binding.llGridRetry.isVisible = binding.titleGridRetry.isVisible

            // The power factor picker row and the fixed-PF sub-page row exclude each other. When
            // hasFixedPFMode is true, only the sub-page entry is shown.
            binding.gridPowerFactor.isVisible =it.powerFactorAhead!= null && !it.hasFixedPFMode
            binding.itemVvarVwattResponse.isVisible = it.hasVvarVwattRespMode
            binding.itemVwattResponse.isVisible = it.hasVwattRespMode
            binding.itemFixPowerFactor.isVisible = it.hasFixedPFMode
            binding.itemReactivePower.isVisible = it.hasReactivePowerMode
            binding.itemPowerLimitMode.isVisible = it.hasPowerRateLimitMode
            binding.itemIslandDetectionEnable.isVisible = it.hasIslandDetectionEnable
            binding.itemHighLowWearEnable.isVisible = it.hasHighLowWearEnable
            binding.itemFreqActivePowerEnable.isVisible = it.hasFreqActivePowerEnable

            // Shown only when all three checks pass: country code 5, protocol at least 2008, and
            // one of the three listed models. The check reads certInfo, so certInfo must already
            // hold the new data before this runs.
            binding.itemAutoTest.isVisible =  certInfo.gridCertCountry == 5 && connMgr.protocolVer >=2008 && (connMgr.getDeviceModel() in arrayOf("EP600", "EP760",DeviceModel.EP2000.realName))

            // Evaluated last so that it sees the final visibility of every row above it, including
            // auto-test.
            binding.titleOther.isVisible = binding.llOther.children.any { v ->v.isVisible }
            binding.llOther.isVisible = binding.titleOther.isVisible

            // First-stage items get numbered titles only when the second stage is shown
            binding.gridUv1Val.title = getString(if (binding.gridUv2Val.isVisible) R.string.device_grid_uv1_val else R.string.device_grid_uv_val)
            binding.gridUv1Time.title = getString( if (binding.gridUv2Time.isVisible) R.string.device_grid_uv1_time else R.string.device_grid_uv_time)

            binding.gridOv1Val.title = getString(if (binding.gridOv2Val.isVisible) R.string.device_grid_ov1_val else R.string.device_grid_ov_val)
            binding.gridOv1Time.title = getString( if (binding.gridOv2Time.isVisible) R.string.device_grid_ov1_time else R.string.device_grid_ov_time)

            binding.gridUfValue.title =  getString(if(binding.gridUf2Value.isVisible) R.string.device_grid_uf1_value else R.string.device_grid_uf_value)
            binding.gridUfTime.title =  getString(if(binding.gridUf2Time.isVisible) R.string.device_grid_uf1_time else R.string.device_grid_uf_time)

            binding.gridOfValue.title = getString(if (binding.gridOf2Value.isVisible) R.string.device_grid_of1_value else R.string.device_grid_of_value)
            binding.gridOfTime.title =  getString(if (binding.gridOf2Time.isVisible) R.string.device_grid_of1_time else R.string.device_grid_of_time)
        }
    }

    /**
     * Every row and the reset button route to onClick. The three switches instead listen on their
     * end image views, and those listeners skip the isIntercepted check that onClick applies.
     */
    private fun initClickListener() {
        binding.itemRegion.setOnClickListener(this)
        binding.itemDivision.setOnClickListener(this)
        binding.gridAvgOv.setOnClickListener(this)
        binding.gridUv1Val.setOnClickListener(this)
        binding.gridUv1Time.setOnClickListener(this)
        binding.gridUv2Val.setOnClickListener(this)
        binding.gridUv2Time.setOnClickListener(this)
        binding.gridOv1Val.setOnClickListener(this)
        binding.gridOv1Time.setOnClickListener(this)
        binding.gridOv2Val.setOnClickListener(this)
        binding.gridOv2Time.setOnClickListener(this)
        binding.gridUfValue.setOnClickListener(this)
        binding.gridUfTime.setOnClickListener(this)
        binding.gridOfValue.setOnClickListener(this)
        binding.gridOfTime.setOnClickListener(this)
        binding.gridUf2Value.setOnClickListener(this)
        binding.gridUf2Time.setOnClickListener(this)
        binding.gridOf2Value.setOnClickListener(this)
        binding.gridOf2Time.setOnClickListener(this)
        binding.gridVoltMinVal.setOnClickListener(this)
        binding.gridVoltMaxVal.setOnClickListener(this)
        binding.gridFreqMinVal.setOnClickListener(this)
        binding.gridFreqMaxVal.setOnClickListener(this)
        binding.gridRetryTime.setOnClickListener(this)
        binding.gridPowerFactor.setOnClickListener(this)
        binding.btnReset.setOnClickListener(this)
        binding.itemVvarVwattResponse.setOnClickListener(this)
        binding.itemVwattResponse.setOnClickListener(this)
        binding.itemFixPowerFactor.setOnClickListener(this)
        binding.itemReactivePower.setOnClickListener(this)
        binding.itemPowerLimitMode.setOnClickListener(this)
        binding.itemAutoTest.setOnClickListener(this)
        // Register 2408 takes one bit per switch state; the higher bit of each pair is sent while the switch is on
        binding.itemIslandDetectionEnable.getEndImageView().setOnClickListener{
            if (isAppReadOnly()){
                return@setOnClickListener
            }
            // isSelected comes from updateView, which sets it from certInfo.islandDetectionEnable
            // == 1. Tapping while on sends 1 shl 11 = 2048, and tapping while off sends 1 shl 10 =
            // 1024. The switch is not toggled locally, so its state changes only when new data is
            // received.
            addSetTask(2408, 1 shl  if(it.isSelected) 11 else 10)
        }
        binding.itemHighLowWearEnable.getEndImageView().setOnClickListener{
            if (isAppReadOnly()){
                return@setOnClickListener
            }
            // Same pattern as above: on sends 1 shl 13 = 8192, off sends 1 shl 12 = 4096.
            addSetTask(2408, 1 shl if(it.isSelected) 13 else 12)
        }
        binding.itemFreqActivePowerEnable.getEndImageView().setOnClickListener{
            if (isAppReadOnly()){
                return@setOnClickListener
            }
            // On sends 1 shl 15 = 32768, off sends 1 shl 14 = 16384.
            addSetTask(2408, 1 shl if(it.isSelected)  15 else 14)
        }
    }

    /**
     * Each threshold picker narrows its range from its neighbours. Voltage keeps UV2 < UV1 <
     * VoltMin < VoltMax < AVGOV < OV1 < OV2, and frequency keeps UF2 < UF1 < FreqMin < FreqMax <
     * OF1 < OF2. Each gap is at least one raw unit. A bound applies only when that neighbour's
     * spec exists.
     */
    override fun onClick(v: View?) {
        // Checked before any branch, so an intercepted click also blocks the sub-page and
        // auto-test links, which have no read-only check of their own.
        if (isIntercepted()) {
            return
        }
        when (v?.id) {
            binding.itemRegion.id -> {
                if (isAppReadOnly()){
                    return
                }
                // When baseSettings.ctrlAC is 1, a reminder dialog is shown instead of the picker
                // and nothing is written. A null baseSettings falls through to the picker.
                if (connMgr.getDeviceDataV2().baseSettings?.ctrlAC == 1) {
                    ShowDialogUtils.showCommonDialog(
                        this,
                        message = getString(R.string.device_system_switch_close_to_set_tips),
                        title = getString(R.string.common_reminder),
                        positiveText = getString(R.string.common_got_it),
                        positiveMethod = {}
                    )
                } else {
                    val countriesPairList = countriesMap.toList()
                    // Returns -1 when the current country code is not in the map, in which case no
                    // option is pre-selected.
                    val indexOfCurValue =
                        countriesPairList.indexOfFirst { it.first == certInfo.gridCertCountry }
                    val countries = countriesPairList.map { it.second }.toMutableList()
                    BottomSelectPopup(
                        this,
                        getString(R.string.common_title_select_country),
                        options = countries.mapIndexed { index, s ->
                            SelectTextBean(showName = s, isSelected = indexOfCurValue == index)
                        }.toMutableList(),
                        optionSelected = {
                            addSetTask(2401,countriesMap.keys.toList()[it])
                        }
                    ).show()
                }
            }

            binding.itemDivision.id -> {
                if (isAppReadOnly()){
                    return
                }
                if (connMgr.getDeviceDataV2().baseSettings?.ctrlAC == 1) {
                    ShowDialogUtils.showCommonDialog(
                        this,
                        message = getString(R.string.device_system_switch_close_to_set_tips),
                        title = getString(R.string.common_reminder),
                        positiveText = getString(R.string.common_got_it),
                        positiveMethod = {}
                    )
                } else {
                    // The division list depends on the country currently in certInfo. If there is
                    // no list, or it is empty, the tap does nothing.
                    divisionMap = DeviceCertConfig.getCertDivision(certInfo.gridCertCountry)
                    if(divisionMap.isNullOrEmpty()){
                        return
                    }
                    val divisionList = divisionMap!!.toList()
                    // As with the region, -1 leaves every option unselected. The chosen index is
                    // mapped back through divisionList, so the code written to 2407 is the map
                    // key, not the index.
                    val indexOfCurValue = divisionList.indexOfFirst { it.first == certInfo.gridCertDivision }
                    BottomSelectPopup(
                        this,
                        getString(R.string.device_division),
                        options = divisionList.map { it.second }.mapIndexed { index, s ->
                            SelectTextBean(showName = s, isSelected = indexOfCurValue == index)
                        }.toMutableList(),
                        optionSelected = {
                            addSetTask(2407,divisionList[it].first)
                        }
                    ).show()
                }
            }

            binding.gridAvgOv.id -> {
                if (isAppReadOnly()){
                    return
                }
                // The limits are written onto the spec object held in certParams, narrowing its
                // own min and max before the picker reads them. Example: spec 2400..2800, OV1 =
                // 2650, VoltMax = 2500 gives 2501..2649.
                certParams?.gridAVGOVValue?.let {
                    if (certParams?.gridOV1Value != null) {
                        it.max = min(it.max, certInfo.gridOV1Value - 1)
                    }
                    if(certParams?.gridVoltMax !=null ){
                        it.min = max(it.min,certInfo.gridVoltMaxValue+1)
                    }
                    createSelectPicker(it,certInfo.gridAVGOVValue,2410)
                }
            }

            binding.gridUv1Val.id -> {
                if (isAppReadOnly()){
                    return
                }
                // Example: spec 1000..2200, VoltMin = 2000, UV2 = 1500 gives a range of 1501..1999
                // for register 2402.
                certParams?.gridUV1Value?.let { it ->
                    if (certParams?.gridVoltMin != null) {
                        it.max = min(it.max, certInfo.gridVoltMinValue - 1)
                    }
                    if (certParams?.gridUV2Value != null) {
                        it.min = max(it.min,certInfo.gridUV2Value+1)
                    }
                    createSelectPicker(it,certInfo.gridUV1Value,2402)
                }
            }

            binding.gridUv1Time.id -> {
                if (isAppReadOnly()){
                    return
                }
                // The row's current title, switched by updateCertItemsVisible between numbered and
                // plain, becomes the dialog title, with an empty string when it is null. The same
                // argument pattern is used for every time row below.
                showSetupValueDialog(certParams?.gridUV1Time, binding.gridUv1Time.title?:"",certInfo.gridUV1Time,
                    2,0,2403)
            }

            binding.gridUv2Val.id -> {
                if (isAppReadOnly()){
                    return
                }
                certParams?.gridUV2Value?.let { it ->
                    it.max = min(it.max,certInfo.gridUV1Value-1)
                    // The second stage has to stay below the first stage. If the clamp leaves no
                    // room, for example spec 500..1200 with UV1 = 400, which gives max 399, no
                    // picker opens.
                    if (it.max < it.min) return
                    createSelectPicker(it,certInfo.gridUV2Value,2404)
                }
            }

            binding.gridUv2Time.id -> {
                if (isAppReadOnly()){
                    return
                }
                showSetupValueDialog(certParams?.gridUV2Time, binding.gridUv2Time.title?:"",certInfo.gridUV2Time,
                    2,0,2405)
            }

            binding.gridOv1Val.id -> {
                if (isAppReadOnly()){
                    return
                }
                // These bounds check row visibility, not spec nullness. The two are equivalent
                // only after updateCertItemsVisible has run, since it sets each row from the same
                // spec. With no average row, VoltMax becomes the lower neighbour.
                certParams?.gridOV1Value?.let { it ->
                    if (binding.gridOv2Val.isVisible) {
                        it.max = min(it.max,certInfo.gridOV2Value-1)
                    }
                    if(binding.gridAvgOv.isVisible){
                        it.min = max(it.min,certInfo.gridAVGOVValue+1)
                    }else{
                        if(binding.gridVoltMaxVal.isVisible){
                            it.min = max(it.min,certInfo.gridVoltMaxValue+1)
                        }
                    }
                    createSelectPicker(it,certInfo.gridOV1Value,2411)
                }
            }

            binding.gridOv1Time.id -> {
                if (isAppReadOnly()){
                    return
                }
                showSetupValueDialog(certParams?.gridOV1Time, binding.gridOv1Time.title?:"",certInfo.gridOV1Time,
                    2,0,2412)
            }

            binding.gridOv2Val.id -> {
                if (isAppReadOnly()){
                    return
                }
                // Only a lower bound is applied. OV2 has no upper neighbour in the chain.
                certParams?.gridOV2Value?.let { it ->
                    it.min = max(it.min, certInfo.gridOV1Value + 1)
                    createSelectPicker(it,certInfo.gridOV2Value,2413)
                }
            }

            binding.gridOv2Time.id -> {
                if (isAppReadOnly()){
                    return
                }
                showSetupValueDialog(certParams?.gridOV2Time, binding.gridOv2Time.title?:"",certInfo.gridOV2Time,
                    2,0,2414)
            }

            binding.gridUfValue.id -> {
                if (isAppReadOnly()){
                    return
                }
                // The current value comes from certInfo.gridUFValue, while the spec is
                // gridUF1Value, and the chosen value goes to register 2419.
                certParams?.gridUF1Value?.let { it ->
                    if (certParams?.gridFreqMin != null) {
                        it.max = min(it.max,certInfo.gridFreqMinValue-1)
                    }
                    if (certParams?.gridUF2Value != null) {
                        it.min = max(it.min,certInfo.gridUF2Value+1)
                    }
                    createSelectPicker(it,certInfo.gridUFValue,2419)
                }
            }

            binding.gridUfTime.id -> {
                if (isAppReadOnly()){
                    return
                }
                showSetupValueDialog(certParams?.gridUF1Time, binding.gridUfTime.title?:"",certInfo.gridUFTime,
                    2,0,2420)
            }

            binding.gridUf2Value.id -> {
                if (isAppReadOnly()){
                    return
                }
                // Only an upper bound is applied: just below the first-stage value, gridUFValue.
                certParams?.gridUF2Value?.let { it ->
                    it.max = min(it.max,certInfo.gridUFValue-1)
                    createSelectPicker(it,certInfo.gridUF2Value,2421)
                }
            }

            binding.gridUf2Time.id -> {
                if (isAppReadOnly()){
                    return
                }
                showSetupValueDialog(certParams?.gridUF2Time, binding.gridUf2Time.title?:"",certInfo.gridUF2Time,
                    2,0,2422)
            }

            binding.gridOfValue.id -> {
                if (isAppReadOnly()){
                    return
                }
                // Mirrors the under-frequency case, with OF2 above and FreqMax below.
                certParams?.gridOF1Value?.let {
                    if (certParams?.gridOF2Value != null) {
                        it.max = min(it.max,certInfo.gridOF2Value-1)
                    }
                    if (certParams?.gridFreqMax != null) {
                        it.min = max(it.min,certInfo.gridFreqMaxValue+1)
                    }
                    createSelectPicker(it,certInfo.gridOFValue,2427)
                }
            }

            binding.gridOfTime.id -> {
                if (isAppReadOnly()){
                    return
                }
                showSetupValueDialog(certParams?.gridOF1Time, binding.gridOfTime.title?:"",certInfo.gridOFTime,
                    2,0,2428)
            }

            binding.gridOf2Value.id -> {
                if (isAppReadOnly()){
                    return
                }
                // OF2 is the top of the frequency chain, so only a lower bound is applied.
                certParams?.gridOF2Value?.let {
                    it.min = max(it.min , certInfo.gridOFValue+1)
                    createSelectPicker(it,certInfo.gridOF2Value,2429)
                }
            }

            binding.gridOf2Time.id -> {
                if (isAppReadOnly()){
                    return
                }
                showSetupValueDialog(certParams?.gridOF2Time, binding.gridOf2Time.title?:"",certInfo.gridOF2Time,
                    2,0,2430)
            }

            // Sits between UV1 below and VoltMax above in the voltage chain.
            binding.gridVoltMinVal.id -> {
                if (isAppReadOnly()){
                    return
                }
                certParams?.gridVoltMin?.let {
                    if (certParams?.gridVoltMax != null) {
                        it.max = min(it.max,certInfo.gridVoltMaxValue-1)
                    }
                    if (certParams?.gridUV1Value != null) {
                        it.min = max(it.min,certInfo.gridUV1Value+1)
                    }
                    createSelectPicker(it,certInfo.gridVoltMinValue,2435)
                }
            }

            binding.gridVoltMaxVal.id -> {
                if (isAppReadOnly()){
                    return
                }
                // When the average-overvoltage spec is present, it bounds the maximum from above.
                // Otherwise OV1 does. The two checks exclude each other, so only one upper clamp
                // applies.
                certParams?.gridVoltMax?.let {
                    if (certParams?.gridAVGOVValue != null) {
                        it.max = min(it.max,certInfo.gridAVGOVValue-1)
                    }
                    if (certParams?.gridAVGOVValue == null) {
                        if (certParams?.gridOV1Value != null) {
                            it.max = min(it.max,certInfo.gridOV1Value-1)
                        }
                    }
                    if (certParams?.gridVoltMin != null) {
                        it.min = max(it.min,certInfo.gridVoltMinValue+1)
                    }
                    createSelectPicker(it,certInfo.gridVoltMaxValue,2436)
                }
            }

            binding.gridFreqMinVal.id -> {
                if (isAppReadOnly()){
                    return
                }
                // Sits between UF1, read through gridUFValue, and FreqMax.
                certParams?.gridFreqMin?.let {
                    if (certParams?.gridFreqMax != null) {
                        it.max = min(it.max,certInfo.gridFreqMaxValue-1)
                    }
                    if (certParams?.gridUF1Value != null) {
                        it.min = max(it.min,certInfo.gridUFValue+1)
                    }
                    createSelectPicker(it,certInfo.gridFreqMinValue,2437)
                }
            }

            binding.gridFreqMaxVal.id -> {
                if (isAppReadOnly()){
                    return
                }
                // Sits between FreqMin and OF1, read through gridOFValue.
                certParams?.gridFreqMax ?.let {
                    if (certParams?.gridOF1Value != null) {
                        it.max = min(it.max,certInfo.gridOFValue-1)
                    }
                    if (certParams?.gridFreqMin != null) {
                        it.min = max(it.min,certInfo.gridFreqMinValue+1)
                    }
                    createSelectPicker(it,certInfo.gridFreqMaxValue,2438)
                }
            }

            binding.gridRetryTime.id -> {
                if (isAppReadOnly()){
                    return
                }
                // Unlike the other time rows, the dialog opens only when the retry-time spec
                // exists.
                certParams?.gridRetryTime?.let {
                    showSetupValueDialog(it, binding.gridRetryTime.title?:"",certInfo.gridRetryTime,
                        2,0,2439)
                }
            }
            binding.gridPowerFactor.id -> {
                if (isAppReadOnly()){
                    return
                }
                // Both the lead and lag specs are required. Only the lead spec's factor is used to
                // scale both ranges.
                val advanceRange = certParams?.powerFactorAhead
                val lagRange = certParams?.powerFactorLags
                if(advanceRange == null || lagRange==null)return
                val factor = advanceRange.factor
                // Joining two IntRanges with + gives a List<Int>: all lead values first, then all
                // lag values.
                val myRange = (advanceRange.min..advanceRange.max )+ (lagRange.min..lagRange.max )
                var selPosition = 0
                val arrayList = ArrayList<String>()
                // selPosition stays 0 when the current power factor is in neither range. If a
                // value appears in both ranges, the later (lag) index wins.
                myRange.forEachIndexed{i,value->
                    if (value == certInfo.powerFactor) {
                        selPosition = i
                    }
                    arrayList.add("${value/factor}")
                }
                // The picked label is parsed back to a float and multiplied by the factor, turning
                // the display value back into the raw integer written to 2406.
                ShowDialogUtils.createPickerBuilder(this, arrayList.toMutableList(), selectPos = selPosition){v,a,b,c->
                    addSetTask(2406,(arrayList[v].toFloat() * factor).toInt())
                }
            }

            binding.btnReset.id -> {
                if (isAppReadOnly()){
                    return
                }
                // Writes 1 to register 2440 only after the user confirms the dialog.
                ShowDialogUtils.showCommonDialog(
                    this,
                    title = getString(R.string.device_restore_default_msg),
                    positiveMethod = {
                        addSetTask(2440,1)
                    }
                )
            }
            // The sub-page rows and the auto-test row have no isAppReadOnly check here.
            binding.itemFixPowerFactor.id -> {
                startCertSettingSubActivity(DeviceCertSettingsSubActivity.TYPE_FIXED_PF)
            }
            binding.itemPowerLimitMode.id -> {
                startCertSettingSubActivity(DeviceCertSettingsSubActivity.TYPE_POWER_LIMIT)
            }
            binding.itemReactivePower.id -> {
                startCertSettingSubActivity(DeviceCertSettingsSubActivity.TYPE_REACTIVE_POWER)
            }
            binding.itemVvarVwattResponse.id -> {
                startCertSettingSubActivity(DeviceCertSettingsSubActivity.TYPE_VVAR_VWATT)
            }
            binding.itemVwattResponse.id -> {
                startCertSettingSubActivity(DeviceCertSettingsSubActivity.TYPE_VWATT)
            }
            binding.itemAutoTest.id ->{
                startActivity(Intent(this, DeviceSettingsAutoTestActivity::class.java))
            }
        }
    }

    /**
     * The page type travels under the extra key "pageType". The TYPE_ constants come from
     * DeviceCertSettingsSubActivity.
     */
    private fun startCertSettingSubActivity(pageType:Int) {
        startActivity(
            Intent(
                this,
                DeviceCertSettingsSubActivity::class.java
            ).putExtra("pageType", pageType)
        )
    }

    /**
     * Without an "action" extra, this does nothing.
     */
    override fun dataInitialized() {
        val action = intent.getStringExtra("action")
        action?.let { act ->
            ktxRunOnUiDelay(500L) {
                startActivity(
                    Intent(this@DeviceCertSettingsActivity, DeviceSettingsAutoTestActivity::class.java)
                        .putExtra("action", act)
                )
            }
        }
    }

    /**
     * Visibility is refreshed after certInfo is replaced. A null newInfo keeps the previous
     * certInfo and still redraws.
     */
    override fun dataHandle(newInfo: DeviceCertSettings?) {
        newInfo?.let { certInfo = it }
        // Must run after certInfo is replaced, because the auto-test check reads
        // certInfo.gridCertCountry. It runs before updateView, which fills only the values.
        updateCertItemsVisible()
        updateView()
    }

    /**
     * Fills labels from certInfo using each spec's decimal count and unit. Row visibility is left
     * to updateCertItemsVisible.
     */
    private fun updateView(){
        divisionMap = DeviceCertConfig.getCertDivision(certInfo.gridCertCountry)
        divisionMap?.let {
            // If the division code has no name in the map, the label keeps its earlier text.
            val division = divisionMap!![certInfo.gridCertDivision]
            if (division != null) {
                binding.itemDivision.setText(division)
            }
        }
        // Falls back to the name stored under code 0 when the current country is not in the map.
        binding.itemRegion.setText(
            countriesMap[certInfo.gridCertCountry] ?: countriesMap[0]
        )
        // This runs after initView, so it has the final say. Reset stays hidden for country code 8,
        // when editing is disabled, and when the protocol is older than VER_2005.
        binding.btnReset.isVisible = certInfo.gridCertCountry != 8 && isEditEnable &&
            connMgr.protocolVer >= ProtocolVer.VER_2005.value
        // Does nothing while certParams is null. Each second-stage row, and each max row, is
        // formatted only inside its first-stage (or min) spec's block, using that spec's decimals
        // and unit rather than its own.
        certParams?.let {
            it.gridAVGOVValue?.let {
                binding.gridAvgOv.setValue(valueFormat(certInfo.gridAVGOVValue, it.numOfDecimals, it.unit))
            }

            // Example: with numOfDecimals 1, a raw UV2 value is formatted with one decimal and the
            // UV1 unit.
            it.gridUV1Value?.let {
                binding.gridUv1Val.setValue(valueFormat(certInfo.gridUV1Value, it.numOfDecimals, it.unit))
                binding.gridUv2Val.setValue(valueFormat(certInfo.gridUV2Value, it.numOfDecimals, it.unit))
            }

            it.gridUV1Time?.let {
                binding.gridUv1Time.setValue(valueFormat(certInfo.gridUV1Time, it.numOfDecimals, it.unit))
                binding.gridUv2Time.setValue(valueFormat(certInfo.gridUV2Time, it.numOfDecimals, it.unit))
            }

            it.gridOV1Value?.let {
                binding.gridOv1Val.setValue(valueFormat(certInfo.gridOV1Value, it.numOfDecimals, it.unit))
                binding.gridOv2Val.setValue(valueFormat(certInfo.gridOV2Value, it.numOfDecimals, it.unit))
            }

            it.gridOV1Time?.let {
                binding.gridOv1Time.setValue(valueFormat(certInfo.gridOV1Time, it.numOfDecimals, it.unit))
                binding.gridOv2Time.setValue(valueFormat(certInfo.gridOV2Time, it.numOfDecimals, it.unit))
            }

            it.gridUF1Value?.let {
                binding.gridUfValue.setValue(valueFormat(certInfo.gridUFValue, it.numOfDecimals, it.unit))
                binding.gridUf2Value.setValue(valueFormat(certInfo.gridUF2Value, it.numOfDecimals, it.unit))
            }

            it.gridUF1Time?.let {
                binding.gridUfTime.setValue(valueFormat(certInfo.gridUFTime, it.numOfDecimals, it.unit))
                binding.gridUf2Time.setValue(valueFormat(certInfo.gridUF2Time, it.numOfDecimals, it.unit))
            }

            it.gridOF1Value?.let {
                binding.gridOfValue.setValue(valueFormat(certInfo.gridOFValue, it.numOfDecimals, it.unit))
                binding.gridOf2Value.setValue(valueFormat(certInfo.gridOF2Value, it.numOfDecimals, it.unit))
            }

            it.gridOF1Time?.let {
                binding.gridOfTime.setValue(valueFormat(certInfo.gridOFTime, it.numOfDecimals, it.unit))
                binding.gridOf2Time.setValue(valueFormat(certInfo.gridOF2Time, it.numOfDecimals, it.unit))

            }

            // Only the gridVoltMin spec is checked, and it formats both the min and max voltage
            // values.
            it.gridVoltMin?.let {
                binding.gridVoltMinVal.setValue(valueFormat(certInfo.gridVoltMinValue, it.numOfDecimals, it.unit))
                binding.gridVoltMaxVal.setValue(valueFormat(certInfo.gridVoltMaxValue, it.numOfDecimals, it.unit))

            }

            // The frequency min and max values are both formatted with the gridFreqMin spec.
            it.gridFreqMin?.let {
                binding.gridFreqMinVal.setValue(valueFormat(certInfo.gridFreqMinValue, it.numOfDecimals, it.unit))
                binding.gridFreqMaxVal.setValue(valueFormat(certInfo.gridFreqMaxValue, it.numOfDecimals, it.unit))

            }

            it.gridRetryTime?.let {
                binding.gridRetryTime.setValue(valueFormat(certInfo.gridRetryTime, it.numOfDecimals,it.unit))
            }

            // The current power factor is formatted with the lead spec's decimals and unit.
            it.powerFactorAhead?.let {
                binding.gridPowerFactor.setValue(valueFormat(certInfo.powerFactor, it.numOfDecimals,it.unit))
            }
        }
        // Any value other than exactly 1 shows as off. This selected state is what the switch
        // listeners read to choose which bit to send.
        binding.itemIslandDetectionEnable.isSelected = certInfo.islandDetectionEnable==1
        binding.itemHighLowWearEnable.isSelected = certInfo.highLowWearEnable==1
        binding.itemFreqActivePowerEnable.isSelected = certInfo.freqActivePowerEnable==1
    }
}
