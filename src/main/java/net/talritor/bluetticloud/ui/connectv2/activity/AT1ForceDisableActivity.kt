/*
 * Shows and toggles the forced on/off state of AT1 smart loads. Settings snapshots arrive on the
 * "AT1_SETTINGS_PART1" event bus channel. Only normal-type load slots are kept, and each is
 * expanded into one or two rows for the list adapter. Tapping a row's switch sends a single-bit
 * write through connMgr. onResume keeps the connection timer running in the AT1_SETTINGS_1 scene.
 * Component names fetched from the device extension fields label the rows.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceAt1ForceDisableActivityBinding
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connectv2.bean.AT1BaseConfigItem
import net.talritor.bluetticloud.ui.connectv2.bean.AT1BaseSettings
import net.talritor.bluetticloud.ui.connectv2.bean.AT1ForceEnableItem
import net.talritor.bluetticloud.ui.connectv2.tools.AT1Parser
import net.talritor.bluetticloud.ui.connectv2.tools.AT1Porn
import net.talritor.bluetticloud.ui.connectv2.tools.AT1PornType
import net.talritor.bluetticloud.ui.connectv2.view.DeviceSettingsFuncDescDialog
import net.talritor.bluetticloud.ui.device.data.bean.DeviceExtendFieldBean
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.lib_base.base.ktxRunOnUiDelay
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_common_ui.layout.SettingItemView
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * at1 系统设置-开启/关闭（设置负载强制开启或关闭状态）
 */
class AT1ForceDisableActivity : BaseConnActivity() {
	private lateinit var binding: DeviceAt1ForceDisableActivityBinding
	private lateinit var listAdapter: ForceEnableAdapter
	private var deviceExtendField: DeviceExtendFieldBean? = null

	//懒加载viewModel
	private val deviceBaseVM: DeviceBaseModel by viewModel()

	private var at1BaseSettings = AT1BaseSettings()
	/**
	 * Recomputed on every access from the current at1BaseSettings. It keeps only configSL1 to
	 * configSL3 whose type equals LOAD_NORMAL's value.
	 */
	private val smartLoadList: List<AT1BaseConfigItem>
		get() = listOf(
			at1BaseSettings.configSL1,
			at1BaseSettings.configSL2,
			at1BaseSettings.configSL3,
		).filter {
			it.type == AT1PornType.LOAD_NORMAL.value
		}

	override fun initView() {
		super.initView()
		binding = DeviceAt1ForceDisableActivityBinding.inflate(layoutInflater).also {
			setContentView(it.root)
		}
		binding.titleBar.rightView.setOnClickListener {
			DeviceSettingsFuncDescDialog(this, "at1_force_disable").show()
		}
		// Clicks are dropped while isIntercepted or isAppReadOnly returns true; otherwise the
		// tapped row is turned into a write command.
		listAdapter = ForceEnableAdapter {
			if (isIntercepted()) return@ForceEnableAdapter
			if (isAppReadOnly()) return@ForceEnableAdapter
			forceEnableSet(it)
		}
		binding.recyclerView.adapter = listAdapter
	}

	@SuppressLint("NotifyDataSetChanged")
	override fun initData() {
		super.initData()
		LiveEventBus.get("AT1_SETTINGS_PART1", AT1BaseSettings::class.java)
			.observe(this) {
				loadingDialog.close()
				// Each event replaces the whole snapshot, so smartLoadList and updateView work
				// only from the latest settings.
				at1BaseSettings = it
				//过滤SL负载
				if (smartLoadList.isEmpty()) {
					// 如果数据为空就清空，避免重复刷新
					if (listAdapter.data.isNotEmpty()) {
						listAdapter.data.clear()
						listAdapter.notifyDataSetChanged()
					}
				} else {
					updateView()
				}
			}
		connMgr.iotSnFull?.let { sn ->
			deviceBaseVM.getDeviceExtendField(sn).observe(this) {
				if (it is ApiResult.Success<DeviceExtendFieldBean>) {
					// Only stored here; the names show up the next time updateView runs after a
					// settings event, since nothing refreshes the list at this point.
					deviceExtendField = it.data
				}
			}
		}
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		//第一次进入界面时显示使用说明
		ktxRunOnUiDelay(800) {
			val key = "device_at1_force_disable_desc_showed"
			if (!getSpValue(key, false)) {
				DeviceSettingsFuncDescDialog(this@AT1ForceDisableActivity, "at1_force_disable", key) {}.show()
			}
		}
	}

	override fun onResume() {
		super.onResume()
		// The scene is set before the running check, so a timer that is already running also
		// switches to this scene.
		connMgr.setTimerScene(TimerScene.AT1_SETTINGS_1)
		if (!connMgr.isTimerRunning()) {
			connMgr.startTimer()
		}
	}

	//支持处理多线情况，然后将每路拼装成一个实体去显示
	private fun updateView() {
		val forceList = smartLoadList.flatMap { item ->
			val list1 = mutableListOf<AT1ForceEnableItem?>()
			item.porn?.let {
				list1.add(AT1ForceEnableItem(
					it, 1, item.forceEnable[0].toInt(),
					AT1Parser.getSmartLoadName(this, it, 1, deviceExtendField?.componentNames)
				))
			}
			val element2 = if (item.linkageEnable == 2) item else null
			element2?.let {
				it.porn?.let { porn ->
					list1.add(AT1ForceEnableItem(
						porn, 2, it.forceEnable[1].toInt(),
						AT1Parser.getSmartLoadName(this, porn, 2, deviceExtendField?.componentNames)
					))
				}
			}
			list1.filterNotNull()
		}
		// Comparing with the adapter's current data skips rebinding when a new snapshot produces
		// an equal row list.
		if (forceList != listAdapter.data) listAdapter.setList(forceList)
	}

	private fun forceEnableSet(it: AT1ForceEnableItem) {
		val portnIdMap = mapOf(
			AT1Porn.SMART_LOAD_1 to listOf(0, 1, 2, 3, 4, 5),
			AT1Porn.SMART_LOAD_2 to listOf(6, 7, 8, 9, 10, 11),
			AT1Porn.SMART_LOAD_3 to listOf(0, 1, 2, 3, 4, 5),
			AT1Porn.SMART_LOAD_4 to listOf(6, 7, 8, 9, 10, 11)
		)
		// An enabled row selects the odd index and a disabled one the even index. For example,
		// phase 2 with enable 1 gives index 3, which maps to bit 9 for SMART_LOAD_2, so value is
		// 512. Unknown phases fall back to the phase 1 indexes.
		val portIndex = when (it.phase) {
			1 -> if (it.enable == 1) 1 else 0
			2 -> if (it.enable == 1) 3 else 2
			3 -> if (it.enable == 1) 5 else 4
			else -> if (it.enable == 1) 1 else 0
		}
		// A porn with no entry in the map ends without sending anything.
		val portId = portnIdMap[it.porn]?.get(portIndex) ?: return
		val value = (1).shl(portId)
		// Loads 1 and 2 share id 17401, and loads 3 and 4 share id 17402. Within each id, bits 0
		// to 5 belong to one load and bits 6 to 11 to the other.
		val id = when (it.porn) {
			AT1Porn.SMART_LOAD_1, AT1Porn.SMART_LOAD_2 -> 17401
			AT1Porn.SMART_LOAD_3, AT1Porn.SMART_LOAD_4 -> 17402
			else -> return
		}
		connMgr.getSetTask(id, value).run {
			addTaskItem(this, true)
		}
	}

	class ForceEnableAdapter(val callback: (AT1ForceEnableItem) -> Unit) :
		BaseQuickAdapter<AT1ForceEnableItem, BaseViewHolder>(R.layout.device_at1_force_disable_item) {

		/**
		 * The row shows as selected only when enable is 1. Tapping the end image passes the bound
		 * item to the callback and does not change the view; the shown state changes only when the
		 * next settings snapshot arrives.
		 */
		override fun convert(holder: BaseViewHolder, item: AT1ForceEnableItem) {
			holder.getViewOrNull<SettingItemView>(R.id.item_enable)?.run {
				this.setStartText(item.loadName)
				this.isSelected = item.enable == 1
				this.endImageView.setOnClickListener {
					callback.invoke(item)
				}
			}
		}
	}
}
