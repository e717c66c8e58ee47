/*
 * Shows a device's output loads as a list: smart-load rows taken from live AT1 info, plus one
 * "other" row that carries the total AC load power. Two LiveEventBus channels observed in initData
 * fill smartLoadList and otherLoad, and updateView merges both into the adapter. Which ports count
 * as smart loads depends on slConfigList, which reads connMgr's at1BaseSettings; onResume queues a
 * read for them if they are missing, then sets the timer scene and starts polling. Load names use
 * deviceExtendField, which is fetched only when logged in and may arrive after the first AT1
 * event, so early names get null componentNames.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.DeviceAt1OutputInfoActivityBinding
import net.talritor.bluetticloud.databinding.DevicePhaseInfoItemBinding
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connectv2.bean.AT1BaseConfigItem
import net.talritor.bluetticloud.ui.connectv2.bean.AT1BaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.AT1PhaseInfoItem
import net.talritor.bluetticloud.ui.connectv2.bean.InvLoadInfo
import net.talritor.bluetticloud.ui.connectv2.tools.AT1Parser
import net.talritor.bluetticloud.ui.connectv2.tools.AT1PornType
import net.talritor.bluetticloud.ui.device.data.bean.DeviceExtendFieldBean
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceAT1OutputInfoActivity : BaseConnActivity() {
    private val deviceBaseVM: DeviceBaseModel by viewModel()
    private lateinit var binding: DeviceAt1OutputInfoActivityBinding
    private var deviceExtendField: DeviceExtendFieldBean? = null

    private val smartLoadList = mutableListOf<AT1PhaseInfoItem>()
    private var otherLoad: AT1PhaseInfoItem? = null

    /**
     * Rebuilt on every read, keeping only SL configs whose type equals the LOAD_NORMAL value; it
     * is empty until at1BaseSettings arrives, so every AT1 output is filtered out until then.
     */
    private val slConfigList: List<AT1BaseConfigItem>
        get() {
            val baseSettings = connMgr.deviceDataV2.at1BaseSettings
            baseSettings?.apply {
                return listOf(configSL1, configSL2, configSL3)
                    .filter { it.type == AT1PornType.LOAD_NORMAL.value }
            }
            return mutableListOf()
        }
    private val outputAdapter by lazy {
        object : BaseQuickAdapter<AT1PhaseInfoItem, BaseViewHolder>(R.layout.device_phase_info_item) {
            override fun convert(holder: BaseViewHolder, item: AT1PhaseInfoItem) {
                val binding = DevicePhaseInfoItemBinding.bind(holder.itemView)
                holder.itemView.layoutParams?.let {
                    if (it is RecyclerView.LayoutParams) {
                        // Only the last row gets a zero bottom margin, so the spacing falls
                        // between rows and not below the list.
                        it.bottomMargin = if (holder.layoutPosition == itemCount - 1) 0 else {
                            context.resources.getDimension(R.dimen.list_item_margin_vertical).toInt()
                        }
                        holder.itemView.layoutParams = it
                    }
                }
                binding.tvTitle.text = item.loadName
                binding.tvPower.text = "${item.power}W"
                binding.tvVoltage.text = "${item.voltage}V"
                // Items without a porn hide the voltage and its title; current and its title are
                // always hidden.
                binding.tvVoltage.visibility = if (item.porn != null) {
                    View.VISIBLE
                } else View.GONE
                binding.tvTitleVoltage.visibility = if (item.porn != null) {
                    View.VISIBLE
                } else View.GONE
                binding.tvCurrent.visibility = View.GONE
                binding.tvTitleCurrent.visibility = View.GONE
            }
        }
    }


    override fun initView() {
        super.initView()
        binding = DeviceAt1OutputInfoActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rvOutputInfo.adapter = outputAdapter
    }

    override fun initData() {
        super.initData()
        LiveEventBus.get("AT1_INFO", AT1BaseInfo::class.java)
            .observe(this) { info ->
                val slPornSet = slConfigList.map {
                    it.porn
                }.toSet()
                val normalLoadList = listOf(info.outputSL1, info.outputSL2, info.outputSL3)
                    .flatMap { it }
                    .filter { slPornSet.contains(it.porn) }
                val newSmartLoadList = mutableListOf<AT1PhaseInfoItem>()
                // Example: if the port's config has linkageEnable 2, its phase 1 and phase 2 items
                // are kept; any other value keeps only phase 1. mapNotNull drops rejected items
                // and items whose porn is null, and loadName is written onto the incoming item
                // itself.
                newSmartLoadList.addAll(normalLoadList.mapNotNull {
                    val configItem = slConfigList.find { config -> config.porn == it.porn }
                    // Linked loads also show phase 2, all others only phase 1
                    val isSmart =
                        if (configItem?.linkageEnable == 2) it.phase <= 2 else it.phase == 1
                    if (isSmart) {
                        it.porn?.let { porn ->
                            it.loadName = AT1Parser.getSmartLoadName(
                                this, porn,
                                it.phase,
                                deviceExtendField?.componentNames
                            )
                            it
                        }
                    } else null
                })
                // The lists are compared as sets, relying on the item type's equals, so a change
                // only in order does not redraw the list.
                if (smartLoadList.toSet() != newSmartLoadList.toSet()) {
                    smartLoadList.clear()
                    smartLoadList.addAll(newSmartLoadList)
                    updateView()
                }
                // The loading dialog is closed on every AT1 event, even when the list is
                // unchanged.
                loadingDialog.close()
            }
        LiveEventBus.get("INV_LOAD_INFO", InvLoadInfo::class.java)
            .observe(this) { info ->
                otherLoad?.let {
                    if (it.power != info.acLoadTotalPower.toInt()) {
                        it.power = info.acLoadTotalPower.toInt()
                    }
                    updateView()
                } ?: run {
                    otherLoad = AT1PhaseInfoItem(
                        power = info.acLoadTotalPower.toInt(),
                        loadName = getString(R.string.other)
                    )
                    updateView()
                }
            }
        // Runs only with a full serial and a login; a failed result leaves deviceExtendField null,
        // so names fall back to a null componentNames.
        connMgr.iotSnFull?.let {
            if (BluettiUtils.isLogin(this)) {
                deviceBaseVM.getDeviceExtendField(it).observe(this) { result ->
                    if (result is ApiResult.Success) {
                        deviceExtendField = result.data
                    }
                }
            }
        }
    }

    private fun updateView() {
        // Smart loads come first and "other" last, so the last-row margin rule in convert applies
        // to "other" when it exists.
        val list = mutableListOf<AT1PhaseInfoItem>()
        list.addAll(smartLoadList)
        otherLoad?.let { list.add(it) }
        outputAdapter.setList(list)
    }

    override fun onResume() {
        super.onResume()
        // The scene is set before the timer may start, so polling begins in the AT1 output scene.
        connMgr.timerScene = TimerScene.AT1_OUTPUT_INFO
        if (connMgr.deviceDataV2.at1BaseSettings == null) {
            addTaskItem(connMgr.getReadTask(17400), true)
        }
        // The timer is started only when it is not already running, which keeps a second timer
        // from starting on each resume.
        if (!connMgr.isTimerRunning) connMgr.startTimer()
    }

}
