/*
 * Custom view group that shows a device's battery charge ring, its animated energy-flow lines and
 * the power readings for the AC, DC, grid and PV paths. The constructor inflates the layout and
 * routes taps on the ring and three line icons to one listener as integer type ids. Protocol 1.0
 * data comes in through updateViewV1, with settableDataUpdate setting the charging-mode and
 * power-lifting icons. Protocol 2.0 data goes through updateViewForV2Protocol, which does all of
 * that in one call. Ring status follows the isDeviceConnected flag of the ConnectManager, and the
 * line animation timer runs only between startAnim and cancelAnim.
 */
package net.talritor.bluetticloud.ui.device.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceSocEnergyViewBinding
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.DeviceStatus
import net.talritor.bluetticloud.ui.connect.bean.DeviceBaseData
import net.talritor.bluetticloud.ui.connect.bean.DeviceFunction
import net.talritor.bluetticloud.ui.connect.bean.DeviceSettableData
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceHomeData

class DeviceSocEnergyView : BaseViewGroup, View.OnClickListener{

    var binding: DeviceSocEnergyViewBinding

    /**
     * Lazy, so getInstance is first called when an update method or deviceFunc needs it, not
     * during construction.
     */
    private val connMgr: ConnectManager by lazy {
        ConnectManager.getInstance(context)
    }

    /**
     * A getter rather than a stored value, so every read returns the manager's current deviceFunc;
     * updateViewForV2Protocol uses its own parameter of the same name instead.
     */
    private val deviceFunc: DeviceFunction
        get() = connMgr.deviceFunc

    var onDeviceEnergyLineViewClickListener: OnDeviceEnergyLineViewClickListener? = null

    /**
     * Setting a model fills the label, and the update methods write the model only while the label
     * is empty, so a value set here is kept.
     */
    var deviceModel: String? = null
    set(value) {
        field = value
        binding.tvDeviceModel.text = value
    }

    /**
     * Delegates to the three-argument constructor with defStyleAttr 0.
     */
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int = 0) : super(
        context,
        set,
        defStyleAttr
    ) {
        // Inflated without a parent and then added as the only child; setWillNotDraw(false) lets
        // this ViewGroup's own onDraw run.
        binding = DeviceSocEnergyViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        setWillNotDraw(false)
        // The ring uses its own onClickListener property, while the three line icons use the
        // standard View listener.
        binding.circleView.onClickListener = this
        binding.energyLineView.pvView.setOnClickListener(this)
        binding.energyLineView.gridView.setOnClickListener(this)
        binding.energyLineView.acView.setOnClickListener(this)
    }

    /**
     * Maps the tapped view's id to a type id, for example gridView to DEVICE_GRID_VIEW (3); any
     * other id returns from let without notifying, and nothing happens when no listener is set.
     */
    override fun onClick(v: View) {
        onDeviceEnergyLineViewClickListener?.let {
            val typeId:Int
            when(v.id) {
                binding.circleView.id -> typeId = DEVICE_SOC_VIEW
                binding.energyLineView.pvView.id -> typeId = DEVICE_PV_VIEW
                binding.energyLineView.gridView.id -> typeId = DEVICE_GRID_VIEW
                binding.energyLineView.acView.id -> typeId = DEVICE_AC_VIEW
                else -> return@let
            }
            it.onViewClicked(typeId)
        }
    }

    /**
     * Resets to an empty offline state: OFFLINE status, 0 charge, every line status 0, and the
     * animation timer stopped.
     */
    fun setDefaultStatus() {
        binding.circleView.socStatus = DeviceStatus.OFFLINE
        binding.circleView.socValue = 0
        binding.energyLineView.setLineStatus(0,0,0,0)
        cancelAnim()
    }

    fun startAnim() {
        binding.energyLineView.startAnimTimer()
    }

    fun cancelAnim() {
        binding.energyLineView.cancelAnimTimer()
    }

    /**
     * 更新指令1.0数据
     */
    fun updateViewV1(deviceData: DeviceBaseData) {

        // Model
        if (binding.tvDeviceModel.text.isNullOrEmpty()) {
            binding.tvDeviceModel.text = deviceData.deviceModel
        }

        // 更新动画线路
        binding.energyLineView.setLineStatus(
            deviceData.pv2BatteryEnergyLine,
            if (deviceData.battery2GridEnergyLine == 1) 2 else deviceData.grid2BatteryEnergyLine,
            if (deviceFunc.dcOutput) deviceData.battery2DCEnergyLine else DeviceEnergyLineView.LineStatus.UNAVAILABLE.value,
            deviceData.battery2ACEnergyLine
        )

        // 状态
        val deviceStatus = if (connMgr.isDeviceConnected) {
            // The line statuses above put 2 in the grid slot when battery2GridEnergyLine is 1,
            // otherwise grid2BatteryEnergyLine; the DC slot gets UNAVAILABLE when the device has
            // no DC output. Status here depends only on the connection: CHARGE if connected, else
            // OFFLINE.
            DeviceStatus.CHARGE
        } else {
            DeviceStatus.OFFLINE
        }

        // 更新电池状态和电量
        if (binding.circleView.socStatus != deviceStatus || binding.circleView.socValue != deviceData.batterySOC) {
            // The ring is written only when its status or charge has changed, which skips setter
            // work on repeated identical data.
            binding.circleView.socStatus = deviceStatus
            binding.circleView.socValue = deviceData.batterySOC
        }

        // 更新电池图标
        binding.ivSocOutside.setImageResource(
            when(deviceStatus) {
                // STANDBY and OFFLINE share the offline outline image.
                DeviceStatus.STANDBY, DeviceStatus.OFFLINE -> {
                    R.mipmap.device_soc_outside_offline
                }
                else -> {
                    R.mipmap.device_soc_outside_online
                }
            }
        )

        // 更新功率数据
        binding.energyLineView.binding.fourView.apply {
            // Each reading is formatted through the value_power string resource.
            tvAcPower.text = context.getString(R.string.value_power, deviceData.acLoadPower)
            tvDcPower.text = context.getString(R.string.value_power, deviceData.dcLoadPower)
            tvGridPower.text = context.getString(R.string.value_power, deviceData.gridChargingPower)
            tvPvPower.text = context.getString(R.string.value_power, deviceData.pvChargingPower)

            // 更新灯光
            imgGrid.setImageResource(
                if (deviceData.gridIconDisplay == 1 || deviceData.grid2BatteryEnergyLine==1)
                    R.mipmap.device_home_grid_light
                else
                    R.mipmap.device_home_grid_gray
            )
            // The PV icon lights when the display flag is 1 or the PV-to-battery line status is 1,
            // and likewise for the grid icon above.
            imgPv.setImageResource(
                if (deviceData.pvIconDisplay == 1 || deviceData.pv2BatteryEnergyLine==1)
                    R.mipmap.device_home_pv_light
                else
                    R.mipmap.device_home_pv_gray
            )

            // 无直流输出不显示直流线路
            if (!deviceFunc.dcOutput) {
                // Without DC output the unavailable icon wins whatever the line data says.
                imgDc.setImageResource(R.mipmap.device_home_dc_unavailable)
            }else{
                imgDc.setImageResource(
                    if (deviceData.battery2DCEnergyLine == 1)
                        R.mipmap.device_home_dc_light
                    else
                        R.mipmap.device_home_dc_gray
                )
            }
            imgAc.setImageResource(
                if (deviceData.battery2ACEnergyLine == 1)
                    R.mipmap.device_home_ac_light
                else
                    R.mipmap.device_home_ac_gray
            )
        }
    }

    /**
     * Mode 2 shows turbo even when deviceFunc.chargingMode is false, but mode 1 shows silent only
     * when it is true. For example, mode 1 with the flag false gives the common icon.
     */
    fun settableDataUpdate(settableData: DeviceSettableData) {
        // 更新充电模式
        if ((deviceFunc.chargingMode && settableData.chargingMode == 1) || settableData.chargingMode == 2) {
            // 静音、涡轮模式
            binding.ivChargingMode.setImageResource(
                if (settableData.chargingMode == 1) {
                    R.mipmap.device_ic_slient_mode_sm
                } else {
                    R.mipmap.device_ic_turbo_charging_mode_sm
                }
            )
        } else {
            binding.ivChargingMode.setImageResource(R.mipmap.device_ic_charge_mode_common_online_sm)
        }

        // 超级动力模式
        if (deviceFunc.powerLiftingMode) {
            // Visibility is touched only when the device supports power lifting, and the
            // backgrounds must be AnimationDrawable for the casts. Both animations are started
            // even when their views are set INVISIBLE.
            binding.ivPowerLiftingMode.visibility = if (settableData.powerLiftingMode == 1) View.VISIBLE else View.INVISIBLE
            binding.animPowerLiftingLeft.visibility = if (settableData.powerLiftingMode == 1) View.VISIBLE else View.INVISIBLE
            (binding.animPowerLiftingLeft.background as AnimationDrawable).start()

            binding.animPowerLiftingRight.visibility = if (settableData.powerLiftingMode == 1) View.VISIBLE else View.INVISIBLE
            (binding.animPowerLiftingRight.background as AnimationDrawable).start()
        }
    }

    /**
     * Does in one call what updateViewV1 and settableDataUpdate do together, reading flags from
     * the given deviceFunc instead of the manager's.
     */
    fun updateViewForV2Protocol(homeData: DeviceHomeData, deviceFunc: DeviceFunction) {
        // Model
        if (binding.tvDeviceModel.text.isNullOrEmpty()) {
            binding.tvDeviceModel.text = homeData.deviceModel
        }

        // 更新动画线路
        binding.energyLineView.setLineStatus(
            homeData.energyLines.pvToBattery,
            if (homeData.energyLines.batteryToGrid == 1) 2 else homeData.energyLines.gridToBattery,
            if (deviceFunc.dcOutput) homeData.energyLines.dcLoad else DeviceEnergyLineView.LineStatus.UNAVAILABLE.value,
            homeData.energyLines.acLoad
        )

        // 状态
        val deviceStatus = if (connMgr.isDeviceConnected) {
            // The grid slot again gets 2 when batteryToGrid is 1. Status comes only from the
            // connection, as in updateViewV1.
            DeviceStatus.CHARGE
        } else {
            DeviceStatus.OFFLINE
        }

        // 更新电池状态和电量
        if (binding.circleView.socStatus != deviceStatus || binding.circleView.socValue != homeData.packTotalSoc) {
            binding.circleView.socStatus = deviceStatus
            binding.circleView.socValue = homeData.packTotalSoc
        }

        // 更新电池图标
        binding.ivSocOutside.setImageResource(
            when(deviceStatus) {
                DeviceStatus.STANDBY, DeviceStatus.OFFLINE -> {
                    R.mipmap.device_soc_outside_offline
                }
                else -> {
                    R.mipmap.device_soc_outside_online
                }
            }
        )

        // 更新功率数据
        binding.energyLineView.binding.fourView.apply {
            // These are the totals from the protocol 2.0 data, not per-port values. The grid icon
            // lights for flow in either direction.
            tvAcPower.text = context.getString(R.string.value_power, homeData.totalACPower)
            tvDcPower.text = context.getString(R.string.value_power, homeData.totalDCPower)
            tvGridPower.text = context.getString(R.string.value_power, homeData.totalGridPower)
            tvPvPower.text = context.getString(R.string.value_power, homeData.totalPVPower)

            // 更新灯光
            imgGrid.setImageResource(
                if (homeData.energyLines.gridToBattery == 1 || homeData.energyLines.batteryToGrid==1)
                    R.mipmap.device_home_grid_light
                else
                    R.mipmap.device_home_grid_gray
            )
            // Unlike V1, there is no separate display flag: only pvToBattery equal to 1 lights
            // this icon.
            imgPv.setImageResource(
                if (homeData.energyLines.pvToBattery == 1)
                    R.mipmap.device_home_pv_light
                else
                    R.mipmap.device_home_pv_gray
            )


            // The branches are checked in order, so missing DC output gives the unavailable icon
            // before dcLoad is looked at.
            imgDc.setImageResource(
                if (!deviceFunc.dcOutput)
                    R.mipmap.device_home_dc_unavailable
                else if (homeData.energyLines.dcLoad == 1)
                    R.mipmap.device_home_dc_light
                else
                    R.mipmap.device_home_dc_gray
            )
            imgAc.setImageResource(
                if (homeData.energyLines.acLoad == 1)
                    R.mipmap.device_home_ac_light
                else
                    R.mipmap.device_home_ac_gray
            )
        }

        // 更新充电模式
        if (deviceFunc.chargingMode && (homeData.chargingMode == 1 || homeData.chargingMode == 2)) {
            // 静音、涡轮模式
            binding.ivChargingMode.setImageResource(
                if (homeData.chargingMode == 1) {
                    // Unlike settableDataUpdate, both mode 1 and mode 2 need
                    // deviceFunc.chargingMode here; otherwise the common icon is shown.
                    R.mipmap.device_ic_slient_mode_sm
                } else {
                    R.mipmap.device_ic_turbo_charging_mode_sm
                }
            )
        } else {
            binding.ivChargingMode.setImageResource(R.mipmap.device_ic_charge_mode_common_online_sm)
        }

        // 超级动力模式
        if (deviceFunc.powerLiftingMode) {
            // The power-lifting state comes from ctrlStatus.superPowerEnable equal to 1.
            binding.ivPowerLiftingMode.visibility = if (homeData.ctrlStatus.superPowerEnable == 1) View.VISIBLE else View.INVISIBLE
            binding.animPowerLiftingLeft.visibility = if (homeData.ctrlStatus.superPowerEnable == 1) View.VISIBLE else View.INVISIBLE
            (binding.animPowerLiftingLeft.background as AnimationDrawable).start()

            binding.animPowerLiftingRight.visibility = if (homeData.ctrlStatus.superPowerEnable == 1) View.VISIBLE else View.INVISIBLE
            (binding.animPowerLiftingRight.background as AnimationDrawable).start()
        }
    }

    /**
     * This always sets the common online or offline charging icon, replacing any silent or turbo
     * icon set earlier, so a later update call is needed to show the mode again.
     */
    fun setConnectionStatus(isConnected: Boolean) {
        binding.ivChargingMode.setImageResource(
            if (isConnected)
                R.mipmap.device_ic_charge_mode_common_online_sm
            else
                R.mipmap.device_ic_charge_mode_common_offline_sm
        )

        binding.ivSocOutside.setImageResource(
            if (isConnected) R.mipmap.device_soc_outside_online else R.mipmap.device_soc_outside_offline
        )
    }


}
