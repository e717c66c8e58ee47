/*
 * Shows and edits a power station's ECO auto-shutdown settings: one combined ECO switch, or
 * separate DC and AC switches, each with off-time and power values. Each switch tap or dialog
 * confirmation builds a register write with connMgr.getSetTask and queues it with addTaskItem. The
 * screen changes only when new settings arrive on LiveEventBus. Incoming settings are stored in
 * settingsInfoV1 or settingsInfoV2, chosen by protocol version, and then redrawn by updateView.
 * Every listener and updateView reads binding, so they depend on initView having inflated it
 * first.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.view.View

import com.jeremyliao.liveeventbus.LiveEventBus

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceSettingsEcoActivityBinding
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.connect.bean.DeviceFunction
import net.talritor.bluetticloud.ui.connect.bean.DeviceSettableData
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseSettings

/**
 * Acts as the shared click listener for the value rows, which onClick dispatches by view id; the
 * switch images get their own lambdas in initView.
 */
class DeviceSettingsECOActivity : BaseConnActivity(), View.OnClickListener {

    private lateinit var binding: DeviceSettingsEcoActivityBinding
    /**
     * A getter, so each read goes through connMgr and returns whatever capability object it holds
     * at that moment.
     */
    private val deviceFunc: DeviceFunction get() = connMgr.deviceFunc

    /**
     * Default-constructed until the first bus event, so a dialog opened before data arrives shows
     * default values. Only the snapshot matching the protocol is ever refreshed.
     */
    private var settingsInfoV1 = DeviceSettableData()
    private var settingsInfoV2 = InvBaseSettings()
    /**
     * Stays true until the first settings event, so the loading dialog is closed once rather than
     * on every update.
     */
    private var isInit = true

    // Devices below protocol 2000 use the V1 register set
    private fun isProtV1(): Boolean {
        // Example: protocolVer 1999 gives V1 (3xxx registers), 2000 and above gives V2 (20xx
        // registers).
        return connMgr.protocolVer < ProtocolVer.VER_2000.value
    }

    override fun initView() {
        super.initView()
        binding = DeviceSettingsEcoActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Devices with ecoControl get only the combined ECO block; the DC and AC titles and
        // sections then keep their layout visibility.
        if (connMgr.deviceFunc.ecoControl) {
            binding.llEco.setVisibility(View.VISIBLE)

            // Writes the inverse of the shown state to 3063: selected sends 0, unselected sends 1.
            // The switch does not flip here; it changes only when updateView receives new
            // settings.
            binding.itemEcoControl.getEndImageView().setOnClickListener {
                addTaskItem(
                    connMgr.getSetTask(
                        3063,
                        if (binding.itemEcoControl.isSelected.not()) 1 else 0
                    ), true
                )
            }
            binding.kvvEcoAutoOffTime.setOnClickListener(this)

        } else {
            // With a DC hub sub-device, the DC section depends on the hub being reported online
            // (dcHub == 1); a null homeData or componentOnline hides it.
            if (connMgr.deviceFunc.subDevice.contains(DeviceModel.DC_HUB.realName)) {
                val showDcEco = connMgr.deviceDataV2.homeData?.componentOnline?.dcHub == 1
                binding.tvTitleDcEco.setVisibility(if (showDcEco) View.VISIBLE else View.GONE)
                binding.llDcEco.setVisibility(if (showDcEco) View.VISIBLE else View.GONE)
            } else {
                binding.tvTitleDcEco.setVisibility(if (deviceFunc.dcECOCtrl) View.VISIBLE else View.GONE)
                binding.llDcEco.setVisibility(if (deviceFunc.dcECOCtrl) View.VISIBLE else View.GONE)
            }

            binding.tvTitleAcEco.setVisibility(if (deviceFunc.acECOCtrl) View.VISIBLE else View.GONE)
            binding.llAcEco.setVisibility(if (deviceFunc.acECOCtrl) View.VISIBLE else View.GONE)

            binding.kvvDcEcoTime.setOnClickListener(this)
            binding.kvvDcEcoPower.setOnClickListener(this)
            binding.kvvAcEcoTime.setOnClickListener(this)
            binding.kvvAcEcoPower.setOnClickListener(this)

            // Read-only or intercepted states drop the tap. On V1 this uses 3063, the same
            // register as the combined ECO switch.
            binding.itemDcEcoCtrl.getEndImageView().setOnClickListener {
                if (isIntercepted() || isAppReadOnly()) {
                    return@setOnClickListener
                }
                addTaskItem(
                    connMgr.getSetTask(
                        if (isProtV1()) 3063 else 2014,
                        if (!binding.itemDcEcoCtrl.isSelected) 1 else 0
                    ), true
                )
                addDeviceSettingsClickEvent("dc_eco")
            }
            // Same toggle rule as the DC switch, targeting 3067 on V1 or 2017 on V2.
            binding.itemAcEcoCtrl.getEndImageView().setOnClickListener {
                if (isIntercepted() || isAppReadOnly()) {
                    return@setOnClickListener
                }
                addTaskItem(
                    connMgr.getSetTask(
                        if (isProtV1()) 3067 else 2017,
                        if (!binding.itemAcEcoCtrl.isSelected) 1 else 0
                    ), true
                )
                addDeviceSettingsClickEvent("ac_eco")
            }
        }

    }

    override fun initData() {
        super.initData()
        // Subscribes to exactly one of the two events, matching isProtV1, and observe(this) ties
        // delivery to this activity's lifecycle.
        if (connMgr.protocolVer < ProtocolVer.VER_2000.value) {

            LiveEventBus.get(
                "SETTABLE_DATA_CHANGE",
                DeviceSettableData::class.java
            ).observe(this) {
                settingsInfoV1 = it
                // Only the first delivery closes the loading dialog; later ones just redraw.
                if (isInit) {
                    isInit = false
                    loadingDialog.close()
                }
                updateView()
            }
        } else {
            LiveEventBus.get(
                "BASE_SETTINGS_INFO",
                InvBaseSettings::class.java
            ).observe(this) {
                settingsInfoV2 = it
                if (isInit) {
                    isInit = false
                    loadingDialog.close()
                }
                updateView()
            }
        }
    }

    override fun onClick(v: View?) {
        // An intercepted state blocks every row; the read-only check is repeated inside each
        // branch.
        if (isIntercepted()) {
            return
        }
        when (v?.id) {
            binding.kvvEcoAutoOffTime.id -> {
                // The auto-off time can be set only while the combined ECO switch is on. The
                // chosen value goes to 3064.
                if (!binding.itemEcoControl.isSelected || isAppReadOnly()) {
                    return
                }
                DeviceViewUtils.showEcoAutoOffDialog(
                    this,
                    settingsInfoV1.ecoOffTime
                ) {
                    addTaskItem(
                        connMgr.getSetTask(
                            3064,
                            it
                        ), true
                    )
                }
            }

            binding.kvvDcEcoTime.id -> {
                if (!binding.itemDcEcoCtrl.isSelected || isAppReadOnly()) {
                    return
                }
                // Takes the current value from the snapshot matching the protocol. The result goes
                // to 3064 on V1, the same register as the combined auto-off time, or to 2015 on
                // V2.
                val curValue =
                    if (isProtV1()) settingsInfoV1.dcECOOffTime else settingsInfoV2.dcECOOffTime
                val regAddress = if (isProtV1()) 3064 else 2015
                DeviceViewUtils.showEcoAutoOffDialog(
                    this,
                    curValue
                ) {
                    addTaskItem(
                        connMgr.getSetTask(
                            regAddress,
                            it
                        ), true
                    )
                    addDeviceSettingsClickEvent("dc_eco_shutdown")
                }
            }

            // Unlike the time rows, the power rows do not require their switch to be on; only
            // read-only blocks them.
            binding.kvvDcEcoPower.id -> {
                if (isAppReadOnly()) {
                    return
                }
                val curValue =
                    if (isProtV1()) settingsInfoV1.dcECOPower else settingsInfoV2.dcECOPower
                val regAddress = if (isProtV1()) 3069 else 2016
                // Index 0 is the minimum and index 1 the maximum. A missing valRangeObj or
                // dcEcoPower gives a 0..0 range.
                val minValue =
                    deviceFunc.valRangeObj?.dcEcoPower?.get(0) ?: 0
                val maxValue =
                    deviceFunc.valRangeObj?.dcEcoPower?.get(1) ?: 0

                // The dialog returns text that toInt converts before it is written to 3069 on V1
                // or 2016 on V2.
                DeviceViewUtils.showSetupValueDialog(
                    activity = this,
                    title = getString(R.string.device_dc_eco_power),
                    unit = "W",
                    oldValue = curValue.toString(),
                    minValue = minValue,
                    maxValue = maxValue
                ) { _, value ->
                    addTaskItem(
                        connMgr.getSetTask(
                            regAddress,
                            value.toInt()
                        ), true
                    )
                    addDeviceSettingsClickEvent("dc_eco_power")
                }
            }

            // Works only while the AC switch is selected, which updateView sets for ctrl values 1
            // and 2. The value is written to 3068 on V1 or 2018 on V2.
            binding.kvvAcEcoTime.id -> {
                if (!binding.itemAcEcoCtrl.isSelected || isAppReadOnly()) {
                    return
                }
                val curValue =
                    if (isProtV1()) settingsInfoV1.acECOOffTime else settingsInfoV2.acECOOffTime
                val regAddress = if (isProtV1()) 3068 else 2018
                DeviceViewUtils.showEcoAutoOffDialog(
                    this,
                    curValue
                ) {
                    addTaskItem(
                        connMgr.getSetTask(
                            regAddress,
                            it
                        ), true
                    )
                    addDeviceSettingsClickEvent("ac_eco_shutdown")
                }
            }

            // Same range and dialog flow as DC power, using acEcoPower bounds and registers 3070
            // or 2019.
            binding.kvvAcEcoPower.id -> {
                if (isAppReadOnly()) {
                    return
                }
                val curValue =
                    if (isProtV1()) settingsInfoV1.acECOPower else settingsInfoV2.acECOPower
                val regAddress = if (isProtV1()) 3070 else 2019
                val minValue =
                    deviceFunc.valRangeObj?.acEcoPower?.get(0) ?: 0
                val maxValue =
                    deviceFunc.valRangeObj?.acEcoPower?.get(1) ?: 0

                DeviceViewUtils.showSetupValueDialog(
                    activity = this,
                    title = getString(R.string.device_ac_eco_power),
                    unit = "W",
                    oldValue = curValue.toString(),
                    minValue = minValue,
                    maxValue = maxValue
                ) { _, value ->
                    addTaskItem(
                        connMgr.getSetTask(
                            regAddress,
                            value.toInt()
                        ), true
                    )
                    addDeviceSettingsClickEvent("ac_eco_power")
                }
            }
        }
    }

    private fun updateView() {
        // The combined ECO fields always come from the V1 snapshot, so on V2 devices they show its
        // defaults.
        binding.itemEcoControl.isSelected = settingsInfoV1.ctrlEco == 1
        binding.kvvEcoAutoOffTime.setValue(
            getString(
                R.string.device_hour_value,
                settingsInfoV1.ecoOffTime
            )
        )

        // Each DC and AC value is chosen once from the matching snapshot, so the code below does
        // not depend on the protocol.
        val dcECOCtrl = if (isProtV1()) settingsInfoV1.dcECOCtrl else settingsInfoV2.dcECOCtrl
        val dcECOOffTime =
            if (isProtV1()) settingsInfoV1.dcECOOffTime else settingsInfoV2.dcECOOffTime
        val dcECOPower = if (isProtV1()) settingsInfoV1.dcECOPower else settingsInfoV2.dcECOPower
        val acECOCtrl = if (isProtV1()) settingsInfoV1.acECOCtrl else settingsInfoV2.acECOCtrl
        val acECOOffTime = if (isProtV1()) settingsInfoV1.acECOOffTime else settingsInfoV2.acECOOffTime
        val acECOPower = if (isProtV1()) settingsInfoV1.acECOPower else settingsInfoV2.acECOPower

        // The time and power rows appear only when dcECOCtrl == 1. Their text is updated even
        // while they are hidden.
        if (deviceFunc.dcECOCtrl) {
            binding.itemDcEcoCtrl.isSelected = dcECOCtrl == 1
            binding.kvvDcEcoTime.setVisibility(if (dcECOCtrl == 1) View.VISIBLE else View.GONE)
            binding.kvvDcEcoPower.setVisibility(if (dcECOCtrl == 1) View.VISIBLE else View.GONE)
            binding.kvvDcEcoTime.setValue(
                getString(
                    R.string.device_hour_value,
                    dcECOOffTime
                )
            )
            // Example: a dcECOPower of 200 shows as "200W".
            binding.kvvDcEcoPower.setValue("%sW".format(dcECOPower))
        }

        if (deviceFunc.acECOCtrl) {
            // Low-power devices in AC ECO mode 2 hide the time and power settings
            val ecoCtrlVisible =
                if (connMgr.deviceFunc.isLowPower && acECOCtrl == 2) false else true
            // Both 1 and 2 count as on. Example: a non-low-power device with acECOCtrl 2 shows the
            // time and power rows, while a low-power one hides them. In both cases the next switch
            // tap sends 0, because the switch is selected.
            binding.itemAcEcoCtrl.isSelected = acECOCtrl == 1 || acECOCtrl == 2
            binding.kvvAcEcoTime.setVisibility(if (binding.itemAcEcoCtrl.isSelected && ecoCtrlVisible) View.VISIBLE else View.GONE)
            binding.kvvAcEcoPower.setVisibility(if (binding.itemAcEcoCtrl.isSelected && ecoCtrlVisible) View.VISIBLE else View.GONE)
            binding.kvvAcEcoTime.setValue(
                getString(
                    R.string.device_hour_value,
                    acECOOffTime
                )
            )
            // Formatted like the DC power value, e.g. 500 shows as "500W".
            binding.kvvAcEcoPower.setValue("%sW".format(acECOPower))
        }
    }
}
