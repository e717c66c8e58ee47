/*
 * Shows and edits the generator settings of a connected inverter: an enable switch, an SoC start
 * and stop range, an advanced mode toggle and a list of time periods. Settings arrive as
 * InvAdvancedSettings, first from the launching intent and then from the "ADVANCED_SETTINGS_INFO"
 * event bus. Each arrival replaces invAdvSettings and redraws the screen through updateView. User
 * actions build register-write tasks through connMgr or ProtocolParse and queue them with
 * addTaskItem. The screen shows the new values only when fresh settings come back.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceSettingGeneratorActivityBinding
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.bean.DeviceCtrlTime
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.connect.view.DeviceSoCSeekBar
import net.talritor.bluetticloud.ui.connect.view.DeviceTimeSelectDialog
import net.talritor.bluetticloud.ui.connectv2.bean.InvAdvancedSettings
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.bluetticloud.widget.SWITCH_OFF
import net.talritor.bluetticloud.widget.SWITCH_ON
import net.talritor.bluetticloud.widget.TextViewSwitch
import net.talritor.lib_base.utils.getThemeAttr

class DeviceSettingsGeneratorActivity : BaseConnActivity(false) {

    private lateinit var binding: DeviceSettingGeneratorActivityBinding
    private lateinit var timeCtrlAdapter: TimeCtrlAdapter

    /**
     * True for two seconds after an SoC write. While it is set, updateView leaves the slider and
     * its label alone, so settings that arrive before the device applies the write cannot snap the
     * bar back.
     */
    private var settingLock = false
    private var settingLockJob: Job? = null

    private var invAdvSettings: InvAdvancedSettings = InvAdvancedSettings()

    override fun initView() {
        super.initView()
        binding = DeviceSettingGeneratorActivityBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        binding.switchView.onViewClickListener = (object : TextViewSwitch.OnViewClickListener {
            override fun onClick(view: Int) {
                if (isIntercepted() || isAppReadOnly()){
                    return
                }
                // Turning the generator on is refused when meterCtrl or microInvEnable is 1. A
                // warning dialog is shown instead and no task is queued.
                if (view == SWITCH_ON && (invAdvSettings.meterCtrl == 1 || invAdvSettings.microInvEnable == 1)){
                    val string =
                        getString(R.string.device_settings_warning_msg1)
                    DeviceViewUtils.commonSettingsWarningDialog(this@DeviceSettingsGeneratorActivity, string)
                    return
                }
                // Only one bit is set in the value written to register 2232: turning off sends 1
                // shl 9 = 512, turning on sends 1 shl 8 = 256.
                val commandAddr = 1 shl(if (view == SWITCH_OFF) 9 else 8)
                val sendTask = connMgr.getSetTask(2232, commandAddr)
                addTaskItem(sendTask, true)
            }
        })

        binding.seekBarSoc.setSlipCallBack(object : DeviceSoCSeekBar.SlipCallBack {
            override fun inSliding(leftValue: Int, rightValue: Int, isLeft: Boolean) {
                val change = "$leftValue% - $rightValue%"
                binding.tvSocValue.text = TextViewUtils.sizeSpan(change, mutableListOf("%"), resources.getDimension(R.dimen.text_size_primary).toInt())
            }

            override fun slipFinish(leftValue: Int, rightValue: Int) {
                if (isIntercepted() || isAppReadOnly()){
                    return
                }
                // Each percentage becomes four uppercase hex digits. For example, 20 and 90 give
                // "0014" and "005A", which are joined into "0014005A" and written as two
                // consecutive registers starting at 2247.
                val leftStr = String.format("%04X", leftValue)
                val rightStr = String.format("%04X", rightValue)
                val addr = 2247
                val count = 2
                val value = leftStr + rightStr
                // The protocol builders take 0 for a second-generation IoT connection and 1
                // otherwise.
                val deviceType = if (connMgr.is2GenerationIoT()) 0 else 1
                val sendTask = ProtocolParse.getMutiRegSetTask(addr, value, count, deviceType)
                addTaskItem(sendTask, true)
                // The lock starts after the task is queued, so the slider position just chosen
                // survives the next incoming refresh.
                settingLock()
            }
        })
        timeCtrlAdapter = TimeCtrlAdapter()
        timeCtrlAdapter.addChildClickViewIds(R.id.iv_switch)
        timeCtrlAdapter.setOnItemChildClickListener { adapter, view, position ->
            val ctrlTime = timeCtrlAdapter.data[position]
            if (view.id == R.id.iv_switch) {
                //时间为0，不可设置
                if (ctrlTime.startHour == 0 && ctrlTime.startMin == 0 && ctrlTime.endHour == 0 && ctrlTime.endMin == 0) return@setOnItemChildClickListener
                if (isIntercepted() || isAppReadOnly()){
                    return@setOnItemChildClickListener
                }
                // Each row owns two bits of register 2246, starting at bit 2. A row with
                // workStatus 1 sends its odd bit and any other row sends its even bit. For
                // example, row 1 sends 1 shl 5 = 32 when workStatus is 1 and 1 shl 4 = 16
                // otherwise.
                val commandAddr = 1 shl (if (timeCtrlAdapter.data[position].workStatus == 1) position * 2 + 3 else position * 2 + 2)
                val sendTask = connMgr.getSetTask(2246, commandAddr)
                addTaskItem(sendTask, true)
            }
        }
        timeCtrlAdapter.setOnItemClickListener { adapter, view, position ->
            if (isIntercepted() || isAppReadOnly()){
                return@setOnItemClickListener
            }
            val oldSelect = timeCtrlAdapter.data[position]
            // The nearest valid periods before and after the tapped row, or null if there are
            // none, are passed to the dialog with the tapped period.
            val lastElement = timeCtrlAdapter.data.take(position).findLast { !it.isInvalid }
            val nextElement =
                timeCtrlAdapter.data.drop(position + 1).find { !it.isInvalid }
            //弹窗显示时间选择
            DeviceTimeSelectDialog(this,
                timeCtrlAdapter.data[position],
                lastElement,
                nextElement
            ) { ctrlTime: DeviceCtrlTime? ->
                ctrlTime?.let {
                    val deviceType = if (connMgr.is2GenerationIoT()) 0 else 1
                    val sendTask = ProtocolParse.getWorkingTimeTask(ctrlTime, deviceType)
                    // Unlike the other writes, this task is queued without the second argument
                    // true.
                    addTaskItem(sendTask)
                }
            }
                .show()
        }
        binding.rvTimeCtrl.adapter = timeCtrlAdapter

        binding.itemAdvMode.endImageView.setOnClickListener {
            if (isIntercepted() || isAppReadOnly()){
                return@setOnClickListener
            }
            // Uses bits 0 and 1 of register 2246, the same register as the time periods. A
            // selected toggle sends 2 and an unselected one sends 1.
            val commandAddr = 1 shl (if (it.isSelected) 1 else 0)
            val sendTask = connMgr.getSetTask(2246, commandAddr)
            addTaskItem(sendTask, true)
        }

        binding.ivSocDesc.setOnClickListener {
            ShowDialogUtils.showCommonDialog(this, message = getString(R.string.device_gen_soc_ctrl_desc), showNegativeButton = false) {}
        }
        binding.ivTimePeriodDesc.setOnClickListener {
            ShowDialogUtils.showCommonDialog(this, message = getString(R.string.device_gen_time_ctrl_desc), showNegativeButton = false) {}
        }
    }

    override fun initData() {
        super.initData()
        // If the intent carries no settings, the screen keeps the default InvAdvancedSettings
        // until the first bus event arrives.
        intent.getParcelableExtra<InvAdvancedSettings>("invAdvSettings")?.let {
            invAdvSettings = it
            updateView()
        }
        LiveEventBus.get("ADVANCED_SETTINGS_INFO", InvAdvancedSettings::class.java)
            .observe(this) {
                invAdvSettings = it
                updateView()
            }
    }

    private fun updateView() {
        binding.switchView.switchStatus = if (invAdvSettings.generatorEnable == 1) SWITCH_ON else SWITCH_OFF
        // Element 0 of genSettings drives the mode toggle: 0 leaves the toggle as it is, 1 selects
        // it, and any other value or a missing list deselects it.
        if (invAdvSettings.genSettings?.getOrNull(0) == 0) {
            //do nothing
        } else {
            binding.itemAdvMode.setSelected(invAdvSettings.genSettings?.getOrNull(0) == 1)
        }
        // The SoC display is refreshed only when the user is not dragging and no recent write
        // holds the lock.
        if (!binding.seekBarSoc.isSliding() && !settingLock) {
            val value = "${invAdvSettings.genSocStart}% - ${invAdvSettings.genSocStop}%"
            binding.tvSocValue.text = TextViewUtils.sizeSpan(value, mutableListOf("%"), resources.getDimension(R.dimen.text_size_primary).toInt())
            // The bar takes fractions, so a start of 20% becomes 0.2.
            binding.seekBarSoc.setStartValue(invAdvSettings.genSocStart / 100f)
            binding.seekBarSoc.setEndValue(invAdvSettings.genSocStop / 100f)
        }
        timeCtrlAdapter.setList(invAdvSettings.genTimeCtrlList)
    }

    private fun settingLock() {
        settingLock = true
        // Cancelling the earlier job makes each new write restart the full two seconds, so an
        // older timer cannot clear the lock early.
        settingLockJob?.cancel()
        settingLockJob = lifecycleScope.launch {
            delay(2000)
            settingLock = false
            cancel()
        }
    }

    /**
     * Renders one DeviceCtrlTime per row, showing its time range, a text colour and a switch
     * image.
     */
    class TimeCtrlAdapter :
        BaseQuickAdapter<DeviceCtrlTime, BaseViewHolder>(R.layout.device_setting_generator_time_item) {
        override fun convert(holder: BaseViewHolder, item: DeviceCtrlTime) {
            // 设置时间
            holder.getViewOrNull<TextView>(R.id.tv_time)?.apply {
                // A period from 6:05 to 18:30 is shown as "06:05-18:30".
                text = String.format(
                    "%02d:%02d-%02d:%02d",
                    item.startHour,
                    item.startMin,
                    item.endHour,
                    item.endMin
                )
                // The primary text colour marks a period with workStatus 1; every other status
                // uses the secondary colour.
                setTextColor(
                    getThemeAttr(this@TimeCtrlAdapter.context, if (item.workStatus == 1) R.attr.app_textColor_primary else R.attr.app_textColor_secondary).data
                )
            }
            //设置是否有效
            if (item.workStatus != 0) {
                // Only a nonzero workStatus updates the switch image, which is selected when the
                // status is 1.
                holder.getViewOrNull<ImageView>(R.id.iv_switch)?.isSelected = item.workStatus == 1
            }
        }
    }

}
