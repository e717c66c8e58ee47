/*
 * Shows the charging pile home screen, kept current by pushed data. initView inflates the layout
 * and wires the title bar's right view to show the current fault text. initData observes the
 * "CHARGING_PILE_INFO" event on LiveEventBus; each posted ChargingPileInfo closes the loading
 * dialog, replaces the stored info and redraws every widget through updateView. onResume points
 * the connection manager's timer at the charging pile scene and starts the timer if it is stopped.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceChargingPileHomeActivityBinding
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connectv2.bean.ChargingPileInfo
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.setCompoundDrawablesLeft
import net.talritor.lib_base.utils.setCompoundDrawablesTop

/**
 * 充电桩主页
 */
class ChargingPileHomeActivity : BaseConnActivity() {

    private lateinit var binding: DeviceChargingPileHomeActivityBinding
    private var chargingPileInfo = ChargingPileInfo() // 充电桩数据

    override fun initView() {
        super.initView()

        binding = DeviceChargingPileHomeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 充电桩故障
        binding.titleBar.getRightView().setOnClickListener {
            // Fault numbers are 1-based into the string array: faultNumber 1 reads entry 0. A
            // faultNumber of 0 gives index -1, and a number past the array's end is also out of
            // range, so in both cases the click does nothing.
            val content = resources.getStringArray(R.array.charging_pile_fault)
                .getOrNull(chargingPileInfo.faultNumber - 1) ?: return@setOnClickListener
            XToastUtils.show(this, content)
        }
    }

    override fun initData() {
        super.initData()

        LiveEventBus.get("CHARGING_PILE_INFO", ChargingPileInfo::class.java)
            .observe(this) {
                // The loading dialog is closed on every update, not only the first.
                loadingDialog.close()
                // The whole object is replaced, so the fault click handler always reads the most
                // recent fault number.
                chargingPileInfo = it
                updateView()
            }
    }

    override fun onResume() {
        super.onResume()
        // The scene is set on every resume, even when the timer is already running, so a timer
        // left running keeps going with this screen's scene.
        connMgr.timerScene = TimerScene.CHARGING_PILE_INFO
        if (!connMgr.isTimerRunning) {
            connMgr.startTimer()
        }
    }

    /**
     * 刷新UI
     */
    private fun updateView() {
        // 充电桩故障
        if (chargingPileInfo.faultNumber != 0) {
            // The icon is only assigned when there is a fault; the visibility on the next
            // statement hides it when faultNumber is 0.
            binding.titleBar.setRightIcon(
                getThemeAttr(this, R.attr.device_ic_fault_toolbar_new).resourceId
            )
        }
        binding.titleBar.showRightIcon(chargingPileInfo.faultNumber != 0)

        // 充电状态
        binding.tvChargingStatus.run {
            text = getString(
                when (chargingPileInfo.status) {
                    // Status codes 2 to 6 and 9 have their own text; 1 and any unknown code fall
                    // back to status_01.
                    2 -> R.string.charging_pile_status_02
                    3 -> R.string.charging_pile_status_03
                    6 -> R.string.charging_pile_status_06
                    4 -> R.string.charging_pile_status_04
                    5 -> R.string.charging_pile_status_05
                    9 -> R.string.charging_pile_status_09
                    else -> R.string.charging_pile_status_01
                }
            )
            // Statuses 4 and 5 have their own text but share the "off" icon with the fallback
            // case.
            setCompoundDrawablesLeft(
                when (chargingPileInfo.status) {
                    2 -> R.mipmap.charging_pile_charging_status_pending
                    3 -> R.mipmap.charging_pile_charging_status_inprogress
                    6 -> R.mipmap.charging_pile_charging_status_finish
                    9 -> R.mipmap.charging_pile_charging_status_warning
                    else -> R.mipmap.charging_pile_charging_status_off
                }
            )
        }

        // 充电状态
        binding.chargingPileView.chargingStatus = chargingPileInfo.status

        // 充电量描述文本Icon
        binding.titleChargingEnergy.setCompoundDrawablesTop(
            if (chargingPileInfo.chargingEnergy > 0) {
                R.mipmap.charging_pile_ic_charging_energy_on
            } else {
                R.mipmap.charging_pile_ic_charging_energy_off
            }
        )
        // 充电时间描述文本Icon
        binding.titleChargingTime.setCompoundDrawablesTop(
            if (chargingPileInfo.chargingDuration > 0) {
                R.mipmap.charging_pile_ic_charging_time_on
            } else {
                R.mipmap.charging_pile_ic_charging_time_off
            }
        )

        // 充电量
        binding.tvChargingEnergy.text =
            if (chargingPileInfo.chargingEnergy >= 1000) {
                // At 1000 and above the value is shown in kWh: 1500 gives "1.50kWh"; below that it
                // stays in Wh with two decimals.
                String.format("%.02fkWh", chargingPileInfo.chargingEnergy / 1000.0f)
            } else {
                String.format("%.02fWh", chargingPileInfo.chargingEnergy)
            }
        // 充电时间
        val chargingTime = chargingPileInfo.chargingDuration
        // The duration is split as seconds: 5400 gives "1h 30min". Under an hour only whole
        // minutes show, so 125 gives "2min" and anything under 60 gives "0min".
        binding.tvChargingTime.text =
            if (chargingTime >= 3600) {
                String.format(
                    "%dh %dmin",
                    chargingTime / 3600,
                    chargingTime % 3600 / 60
                )
            } else {
                String.format("%dmin", chargingTime / 60)
            }
        // 总电压
        binding.tvVoltage.text = String.format("%.01fV", chargingPileInfo.totalVoltage)
        // 总电流
        binding.tvCurrent.text = String.format("%.01fA", chargingPileInfo.totalCurrent)
        // 总功率
        binding.tvPower.text =
            if (chargingPileInfo.totalPowerActive >= 1000) {
                // At 1000 and above the power is shown in kW with two decimals (2500 gives
                // "2.50kW"); below that it is printed as a whole number of watts.
                String.format("%.02fkW", chargingPileInfo.totalPowerActive / 1000.0f)
            } else {
                String.format("%dW", chargingPileInfo.totalPowerActive)
            }
    }
}
