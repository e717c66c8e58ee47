/*
 * Edits one AT1 protection entry from the launching Intent, as either its under-load or its
 * over-load variant depending on the "isUPP" extra. initView wires the on/off switch and the power
 * field so each change queues a set task through addTaskItem. initData shows the passed entry
 * first, then refreshes it from every AT1BaseSettings posted on "AT1_SETTINGS_PART1". updateView
 * stores the shown entry in currentItem, which the power dialog checks against the opposite limit,
 * while at1Settings supplies the per-port current that caps over-load values.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceAt1OverloadProtectionActivityBinding
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.connectv2.bean.AT1BaseSettings
import net.talritor.bluetticloud.ui.connectv2.bean.AT1ProtectItem
import net.talritor.bluetticloud.ui.connectv2.tools.AT1Parser
import net.talritor.bluetticloud.ui.connectv2.tools.AT1Porn
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.SWITCH_OFF
import net.talritor.bluetticloud.widget.SWITCH_ON
import net.talritor.bluetticloud.widget.TextViewSwitch

class AT1OverloadProtectionActivity : BaseConnActivity(false) {

    private lateinit var binding: DeviceAt1OverloadProtectionActivityBinding
    /**
     * When the "protectionItem" extra is absent this is null, so the screen is never filled and
     * neither control writes anything.
     */
    private val protectItem by lazy {
        intent.getParcelableExtra<AT1ProtectItem>("protectionItem")
    }
    private val isUPP by lazy {
        intent.getBooleanExtra("isUPP", false)
    }

    /**
     * Holds default-constructed values until the first settings event, so an early over-load cap
     * is computed from those.
     */
    private var at1Settings = AT1BaseSettings()
    /**
     * Latest copy of the entry taken from settings; the power check prefers it over protectItem
     * because it carries the newest limits.
     */
    private var currentItem: AT1ProtectItem? = null

    override fun initView() {
        super.initView()
        binding = DeviceAt1OverloadProtectionActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.switchView.apply {
            switchStatus = SWITCH_ON
            onViewClickListener = (object : TextViewSwitch.OnViewClickListener {
                override fun onClick(view: Int) {
                    if (isIntercepted() || isAppReadOnly()) return
                    // Each switch state writes a single bit, using bits 14/15 for under-load and
                    // 12/13 for over-load. For example, switching under-load on sends 0x01 shl 14
                    // = 16384 to the entry's register.
                    val bitIndex = if (isUPP) {
                        if (view == SWITCH_ON) 14 else 15
                    } else {
                        if (view == SWITCH_ON) 12 else 13
                    }
                    protectItem?.let {
                        addTaskItem(connMgr.getSetTask(it.regAddr, 0x01 shl bitIndex), true)
                    }
                }
            })
        }
        binding.tvTitle.text = getString(
            when (isUPP) {
                true -> R.string.device_underload_protection
                false -> R.string.device_overload_protection
            }
        )
        binding.kvvPower.setOnClickListener {
            if (isIntercepted() || isAppReadOnly()) return@setOnClickListener
            //求最大值  应用欠载保护时，配置功率最大值为100；应用过载保护时，配置功率最大值为最大电流的0.8倍乘以额定电压。
            val maxCurrent = when (protectItem?.porn) {
                // The config maxCurrent is divided by 100, so a raw 1600 becomes 16.0. A port that
                // matches none of these four, including null, falls back to SL1's config.
                AT1Porn.GRID -> at1Settings.configGrid.maxCurrent / 100f
                AT1Porn.SMART_LOAD_1 -> at1Settings.configSL1.maxCurrent / 100f
                AT1Porn.SMART_LOAD_2 -> at1Settings.configSL2.maxCurrent / 100f
                AT1Porn.SMART_LOAD_3 -> at1Settings.configSL3.maxCurrent / 100f
                else -> {
                    at1Settings.configSL1.maxCurrent / 100f
                }
            }
            // Under-load is capped at 100, and over-load at 0.8 × maxCurrent × rateVoltage
            // truncated to Int, e.g. 16.0 × 0.8 × 230 = 2944.
            val maxPower = when (isUPP) {
                true -> 100
                false -> (maxCurrent * 0.8 * connMgr.rateVoltage).toInt()
            }
            // The dialog is prefilled with the shown value without its "W" suffix, or with "0"
            // when nothing is shown.
            DeviceViewUtils.showSetupValueDialog(
                this,
                binding.kvvPower.title.toString(),
                "W",
                binding.kvvPower.value?.replace("W", "") ?: "0",
                maxValue = maxPower,
                numOfDecimals = 1,
                hintMsg = "1-${maxPower}"
            ) { _, value ->
                value.toBigDecimalOrNull()?.toInt()?.let { power ->
                    val item = currentItem ?: protectItem ?: return@let
                    // Input is parsed as a decimal and truncated, so 12.7 becomes 12. An
                    // under-load limit must stay below the over-load limit and an over-load limit
                    // above the under-load one, e.g. with powerOLP 2000, entering 2000 only shows
                    // a toast.
                    if (isUPP && power >= item.powerOLP) {
                        XToastUtils.show(
                            this,
                            getString(
                                R.string.device_at1_upp_set_msg1,
                                item.powerOLP
                            )
                        )
                    }else if (!isUPP && power <= item.powerULP){
                        XToastUtils.show(
                            this,
                            getString(
                                R.string.device_at1_opp_set_msg1,
                                item.powerULP
                            )
                        )
                    } else {
                        // A null port aborts the write, and AT1Parser picks the register from the
                        // port, the phase and which limit is being edited.
                        val porn = item.porn ?: return@let
                        addTaskItem(
                            connMgr.getSetTask(
                                AT1Parser.getMaxPowerSetRegAddr(
                                    porn,
                                    item.phase,
                                    isUPP
                                ),
                                power
                            ),
                            true
                        )
                    }

                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // Fills the screen from the Intent's entry before any settings arrive.
        protectItem?.let(this::updateView)
        LiveEventBus
            .get("AT1_SETTINGS_PART1", AT1BaseSettings::class.java)
            .observe(this) { settings ->
                this.at1Settings = settings
                // Matches the config by port, then its protection entry by phase; if either is
                // missing, the view keeps its previous values.
                protectItem?.let { item ->
                    listOf(
                        settings.configGrid,
                        settings.configSL1,
                        settings.configSL2,
                        settings.configSL3
                    ).firstOrNull { it.porn == item.porn }
                        ?.protectList
                        ?.firstOrNull { it.phase == item.phase }
                        ?.let { updateItem ->
                            updateView(updateItem)
                        }
                }
            }
    }

    /**
     * Shows the flag and limit that match isUPP, with the power suffixed by "W".
     */
    private fun updateView(item: AT1ProtectItem) {
        currentItem = item
        if (isUPP) {
            binding.switchView.switchStatus = if (item.upp == 1) SWITCH_ON else SWITCH_OFF
            binding.kvvPower.value = item.powerULP.toString() + "W"
        } else {
            binding.switchView.switchStatus = if (item.opp == 1) SWITCH_ON else SWITCH_OFF
            binding.kvvPower.value = item.powerOLP.toString() + "W"
        }
    }
}
