/*
 * Screen for viewing and toggling the protection flags of one AT1 line (grid or a smart-load port
 * and phase). Settings come from the connection manager's cached copy at start and from the
 * "AT1_SETTINGS_PART1" event bus afterwards; onResume keeps the polling timer running on the
 * AT1_SETTINGS_1 scene so those updates keep arriving. Choosing a line in pornSelect looks up its
 * AT1ProtectItem and paints the switches. Tapping a switch queues a register write computed from
 * the line and phase. initView must run before initData, because the pornSelect setter writes to
 * binding.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceAt1ProtectEnableActivityBinding
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.connectv2.bean.AT1BaseSettings
import net.talritor.bluetticloud.ui.connectv2.bean.AT1LoadOptionItem
import net.talritor.bluetticloud.ui.connectv2.bean.AT1ProtectItem
import net.talritor.bluetticloud.ui.connectv2.tools.AT1Parser
import net.talritor.bluetticloud.ui.connectv2.tools.AT1Porn
import net.talritor.bluetticloud.ui.connectv2.tools.AT1PornType
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class AT1ProtectEnableActivity : BaseConnActivity(false), View.OnClickListener {

    private lateinit var binding: DeviceAt1ProtectEnableActivityBinding

    private val deviceBaseVM by viewModel<DeviceBaseModel>()
    /**
     * Holds a default instance until real settings arrive, so pornList and the lookups work before
     * any device data.
     */
    private var at1Settings = AT1BaseSettings()
    /**
     * The setter refreshes the label and the switches, so any assignment before binding is
     * inflated would fail.
     */
    private var pornSelect: AT1LoadOptionItem? = null
        set(value) {
            field = value
            binding.kvvPorn.setValue(value?.name)
            updateSelectedPorn()
        }
    /**
     * Keeps the last matched item; it stays unchanged when a later lookup finds no match, and is
     * what the overload and underload screens receive.
     */
    private var protectItem: AT1ProtectItem? = null
    /**
     * Filled asynchronously from the device's extended fields; until then pornList falls back to
     * string resources.
     */
    private var at1PornNames: Map<String, String>? = null
    private var isDataInitialized = false

    /**
     * Rebuilt on every access from current settings and names, so entries and their order can
     * shift between calls. Grid is always first. For a LOAD_NORMAL port, phase 2 is added only
     * when linkageEnable is 2. Example: SL1 normal with linkage 2, SL2 normal without, SL3 another
     * type gives Grid, SL1 L1, SL1 L2, SL2 L1, SL3 = 5 entries.
     */
    private val pornList: MutableList<AT1LoadOptionItem>
        get() {
            val pornList = mutableListOf<AT1LoadOptionItem>()
            pornList.add(
                AT1LoadOptionItem(
                    porn = AT1Porn.GRID,
                    phase = 1,
                    name = getString(R.string.device_grid)
                )
            )

            val loadConfigs = listOf(
                at1Settings.configSL1 to Pair(at1PornNames?.get("atsSL1L1Name"), at1PornNames?.get("atsSL1L2Name")),
                at1Settings.configSL2 to Pair(at1PornNames?.get("atsSL2L1Name"), at1PornNames?.get("atsSL2L2Name")),
                at1Settings.configSL3 to Pair(at1PornNames?.get("atsSL3L1Name"), at1PornNames?.get("atsSL3L2Name"))
            )

            loadConfigs.forEach { (loadConfig, names) ->
                if (loadConfig.type == AT1PornType.LOAD_NORMAL.value) {
                    pornList.add(
                        AT1LoadOptionItem(
                            porn = loadConfig.porn,
                            phase = 1,
                            name = names.first ?: getString(loadConfig.nameResL1)
                        )
                    )
                    if (loadConfig.linkageEnable == 2) {
                        pornList.add(
                            AT1LoadOptionItem(
                                porn = loadConfig.porn,
                                phase = 2,
                                name = names.second ?: getString(loadConfig.nameResL2)
                            )
                        )
                    }
                } else {
                    // Non-normal ports get a single phase 1 entry named after the port type; an
                    // unknown type yields a null name.
                    pornList.add(
                        AT1LoadOptionItem(
                            porn = loadConfig.porn,
                            phase = 1,
                            name = AT1PornType.getType(loadConfig.type)?.let { getString(it.nameRes) }
                        )
                    )
                }
            }
            return pornList
        }

    override fun initView() {
        super.initView()
        binding = DeviceAt1ProtectEnableActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.kvvPorn.setOnClickListener(this)
        binding.kvvOverloadProtection.setOnClickListener(this)
        binding.kvvUnderloadProtection.setOnClickListener(this)
        setupProtectionClickListeners()
    }

    private fun setupProtectionClickListeners() {
        // Each switch maps to the odd bit of a two-bit pair in the protection set register.
        val protectionMapping = mapOf(
            binding.itemOvProtection.endImageView to 1,  // OVP
            binding.itemUvProtection.endImageView to 3,  // UVP
            binding.itemOfProtection.endImageView to 5,  // OFP
            binding.itemUfProtection.endImageView to 7,  // UFP
            binding.itemOcProtection.endImageView to 9,  // OCP
            binding.itemOtProtection.endImageView to 11   // OTP
        )

        protectionMapping.forEach { (imageView, bitIndex) ->
            imageView.setOnClickListener { view ->
                if (isIntercepted() || isAppReadOnly()) return@setOnClickListener
                pornSelect?.let { selected ->
                    selected.porn?.let { porn ->
                        val targetRegAddr = AT1Parser.getProtectSetRegAddr(porn, selected.phase)
                        // Selected: write the upper bit of the pair, otherwise the lower one
                        val bitPosition = if (view.isSelected) bitIndex else bitIndex - 1
                        // Nothing is written when no line is selected or the selection has no
                        // porn.
                        addTaskItem(connMgr.getSetTask(targetRegAddr, 1 shl bitPosition), true)
                    }
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // 立即检查并加载已有数据
        connMgr.deviceDataV2.at1BaseSettings?.let {
            at1Settings = it
            // Defaults to the first entry, which is always the grid.
            pornSelect = pornList.getOrNull(0)
            updateSelectedPorn()
        }

        // 订阅事件总线，实时接收新数据
        LiveEventBus.get("AT1_SETTINGS_PART1", AT1BaseSettings::class.java)
            .observe(this) {
                at1Settings = it
                // 如果 pornSelect 为 null，设置默认值
                if (pornSelect == null) {
                    pornSelect = pornList.getOrNull(0)
                }
                updateSelectedPorn()
            }

        // 获取组件名称
        connMgr.iotSnFull?.let { snFull ->
            deviceBaseVM.getDeviceExtendField(snFull).observe(this) {
                if (it is ApiResult.Success) {
                    // Names already used in a selected entry are not refreshed; they show on the
                    // next pick from the list.
                    at1PornNames = it.data?.componentNames
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The scene is set before the timer is checked, so a timer that is already running
        // switches to this screen's polling.
        connMgr.setTimerScene(TimerScene.AT1_SETTINGS_1)
        if (!connMgr.isTimerRunning) {
            // Started only when idle, so returning to the screen does not start a second timer.
            connMgr.startTimer()
        }
    }

    private fun updateSelectedPorn() {
        // Does nothing until a line is chosen.
        pornSelect?.let { selectedPorn ->
            // 合并所有配置项，统一查找
            val allConfigs = listOf(
                at1Settings.configGrid,
                at1Settings.configSL1,
                at1Settings.configSL2,
                at1Settings.configSL3
            )

            // Matches the port first, then the phase inside its protectList; with no match the
            // switches keep their previous state.
            allConfigs.find { it.porn == selectedPorn.porn }
                ?.protectList?.find { it.phase == selectedPorn.phase }
                ?.let { protectItem ->
                    updateView(protectItem)
                }
        }
    }

    private fun updateView(item: AT1ProtectItem) {
        protectItem = item

        // Only a value of exactly 1 counts as on; any other value shows as off.
        val isOvpSelected = item.ovp == 1
        val isUvpSelected = item.uvp == 1
        val isOfpSelected = item.ofp == 1
        val isUfpSelected = item.ufp == 1
        val isOcpSelected = item.ocp == 1
        val isOtpSelected = item.otp == 1

        binding.itemOvProtection.isSelected = isOvpSelected
        binding.itemUvProtection.isSelected = isUvpSelected
        binding.itemOfProtection.isSelected = isOfpSelected
        binding.itemUfProtection.isSelected = isUfpSelected
        binding.itemOcProtection.isSelected = isOcpSelected
        binding.itemOtProtection.isSelected = isOtpSelected

        binding.kvvOverloadProtection.setValue(
            getString(
                if (item.opp == 1) R.string.device_status_enabled else R.string.device_status_disabled
            )
        )
        binding.kvvUnderloadProtection.setValue(
            getString(
                if (item.upp == 1) R.string.device_status_enabled else R.string.device_status_disabled
            )
        )
    }

    override fun onClick(v: View?) {
        // An intercepted state blocks every tap, but read-only mode blocks only changing the line;
        // both detail screens still open read-only.
        if (isIntercepted()) return
        when (v?.id) {
            binding.kvvPorn.id -> {
                if (isAppReadOnly()) return
                showLoadSelectDialog()
            }

            binding.kvvOverloadProtection.id -> {
                // protectItem can be null here if no settings have matched yet.
                startActivity(
                    Intent(this, AT1OverloadProtectionActivity::class.java)
                        .putExtra("protectionItem", protectItem)
                )
            }

            binding.kvvUnderloadProtection.id -> {
                // Underload uses the same screen as overload, told apart by the isUPP extra.
                startActivity(
                    Intent(this, AT1OverloadProtectionActivity::class.java)
                        .putExtra("protectionItem", protectItem)
                        .putExtra("isUPP", true)
                )
            }
        }
    }

    private fun showLoadSelectDialog() {
        // Snapshot of the list, so the index returned by the popup refers to the same entries that
        // were shown.
        val items = pornList
        val list = items.map {
            // An entry is marked only when both port and phase equal the current selection; a null
            // name shows as empty text.
            SelectTextBean(
                showName = it.name ?: "",
                isSelected = it.porn == pornSelect?.porn && it.phase == pornSelect?.phase
            )
        }.toMutableList()
        BottomSelectPopup(this, getString(R.string.device_porn), options = list) { index ->
            pornSelect = items[index]
            binding.kvvPorn.setValue(pornSelect?.name)
        }.show()
    }
}
