/*
 * Lets the user choose the DC input source (PV or the other source) and toggle a PV advanced mode,
 * writing each choice to address 2269 through connMgr set tasks. In single-device mode each tap
 * writes at once, and the view follows settings from connMgr.deviceDataV2 and the
 * ADVANCED_SETTINGS_INFO bus event. In batch mode taps only change selection state in the layout,
 * and the confirm button sends the source value. DATA_SET_RESULT events for address 2269 then send
 * the advanced-mode write or close the screen. Every write goes through pvSet.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceSettingDcInputSourceActivityBinding
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.bluetticloud.ui.connectv2.bean.InvAdvancedSettings
import net.talritor.bluetticloud.ui.connectv2.view.DeviceDCInputSourceConfirmDialog
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.base.ktxRunOnUiDelay

class DeviceSettingsDCInputSourceActivity : BaseConnActivity(), View.OnClickListener {

    private lateinit var binding : DeviceSettingDcInputSourceActivityBinding

    /**
     * Makes updateView close the loading dialog only on the first settings update, not on later
     * ones.
     */
    private var isDataInitialized = false
    private var invAdvSettings = InvAdvancedSettings()
    /**
     * Read once from the launching intent; a missing extra gives false, which means single-device
     * mode.
     */
    private val isBatchSettings by lazy { intent.getBooleanExtra("isBatchSettings", false) }

    override fun initView() {
        super.initView()
        binding = DeviceSettingDcInputSourceActivityBinding.inflate(layoutInflater).also { setContentView(it.root) }

        // Batch mode reads no settings, so the loading dialog is closed at once and the confirm
        // bar is shown.
        if (isBatchSettings){
            loadingDialog.close()
            binding.titleBar.setTitle(getString(R.string.device_batch_setting))
            binding.llBottomBtn.visibility = View.VISIBLE
            binding.btnConfirm.setOnClickListener(this)
        }

        // The three values fill the format arguments of the notes text; the three listed models
        // get the first triple and every other model gets the second.
        val deviceModel = connMgr.deviceModel
        val (current, minVoltage, maxVoltage) = if (deviceModel == DeviceModel.EL30V2.realName
            || deviceModel == DeviceModel.AORA30_V2.realName
            || deviceModel == DeviceModel.PR30V2.realName){
            Triple(16, 28, 10)
        } else {
            Triple(16, 60, 20)
        }
        binding.tvNotes.text = getString(R.string.device_dc_input_source_pv_notes,current,minVoltage,maxVoltage)

        // Turning the mode off writes directly; turning it on goes through the confirm dialog, and
        // only its callback enables it.
        binding.itemAdvMode.getEndImageView().setOnClickListener {
            if (isIntercepted() || isAppReadOnly()) return@setOnClickListener
            if (it.isSelected){
                advModeHandle(false)
            } else {
                val dlg = DeviceDCInputSourceConfirmDialog(this, connMgr.deviceModel) {
                    advModeHandle(true)
                }
                dlg.show()
            }
        }

        binding.kvvOther.setOnClickListener(this)
        binding.itemPv.setOnClickListener(this)
    }

    private fun advModeHandle(enableAdvMode: Boolean){
        if (isBatchSettings) {
            binding.itemAdvMode.isSelected = enableAdvMode
            binding.tvNotes.visibility = if (enableAdvMode) View.VISIBLE else View.GONE
            return
        }
        // Enabling gives 1 shl 8 = 256 (0x0100) and disabling gives 1 shl 9 = 512 (0x0200),
        // written to the same address as the source choice.
        val dataSet = 1 shl if (enableAdvMode) {
            8
        } else {
            9
        }
        pvSet(dataSet)
    }

    override fun initData() {
        super.initData()

        if (!isBatchSettings) {
            connMgr.deviceDataV2.advSettings?.let {
                updateView(it)
            }
            // Each later event replaces invAdvSettings and redraws the selections.
            LiveEventBus.get("ADVANCED_SETTINGS_INFO", InvAdvancedSettings::class.java).observe(this){
                updateView(it)
            }
        } else {
            LiveEventBus.get("DATA_SET_RESULT",DeviceOperationResult::class.java).observe(this) {
                // Results 0x0001, 0x0100 and 0x0200 end the batch flow. On 0x0002 the
                // advanced-mode value, built from the toggle's current selection, is sent as a
                // second write without the loading layer.
                if (it.addr == 2269) {
                    when(it.result){
                        0x0001, 0x0100, 0x0200 -> {
                            closeLoading()
                            XToastUtils.showSuccess(this, getString(R.string.set_success))
                            // The delay keeps the success toast visible before the screen closes.
                            ktxRunOnUiDelay(1500L){
                                finish()
                            }
                        }
                        0x0002 -> pvSet(dataSet = 1 shl if (binding.itemAdvMode.isSelected) 8 else 9, isShowConfirmLayer = false)
                        else -> {}
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The timer scene is set before the timer starts, again on every resume.
        connMgr.setTimerScene(TimerScene.ADVANCE_SETTINGS_SINGLE)
        connMgr.startTimer()
    }

    private fun updateView(invAdvancedSettings: InvAdvancedSettings){
        if (!isDataInitialized){
            loadingDialog.close()
            isDataInitialized = true
        }
        invAdvSettings = invAdvancedSettings
        // A pvCtrl of 0x02 selects PV and any other value selects the other source, so exactly one
        // row is selected. The notes need PV plus pvAdvEnable == 1, and the mode row needs PV plus
        // the device's dcInputSourceHighCurrent flag.
        binding.kvvOther.isSelected = invAdvSettings.pvCtrl != 0x02
        binding.itemPv.isSelected = invAdvSettings.pvCtrl == 0x02
        binding.tvNotes.visibility = if (invAdvSettings.pvCtrl == 0x02 && invAdvSettings.pvAdvEnable == 1) View.VISIBLE else View.GONE
        binding.itemAdvMode.visibility = if (invAdvSettings.pvCtrl == 0x02 && (connMgr.deviceFunc.invAdvSettingsParams?.dcInputSourceHighCurrent == true)) View.VISIBLE else View.GONE
        binding.itemAdvMode.isSelected = invAdvSettings.pvAdvEnable == 1
    }


    override fun onClick(view: View?) {
        // Taps are ignored while intercepted or read-only.
        if (isIntercepted() || isAppReadOnly()) return
        when(view?.id) {
            binding.kvvOther.id -> {
                // Batch mode applies updateView's visibility rules locally, because nothing is
                // written until confirm.
                if (isBatchSettings) {
                    view?.isSelected = true
                    binding.itemPv.isSelected = false
                    binding.tvNotes.visibility = View.GONE
                    binding.itemAdvMode.visibility = View.GONE
                } else {
                    pvSet(1)
                }
            }
            binding.itemPv.id -> {
                if (isBatchSettings) {
                    view?.isSelected = true
                    binding.kvvOther.isSelected = false
                    binding.tvNotes.visibility = if (binding.itemAdvMode.isSelected) View.VISIBLE else View.GONE
                    binding.itemAdvMode.visibility = if (connMgr.deviceFunc.invAdvSettingsParams?.dcInputSourceHighCurrent == true) View.VISIBLE else View.GONE
                } else {
                    pvSet(2)
                }
            }

            binding.btnConfirm.id -> {
                // If no source was picked, confirm closes the screen without writing.
                if (binding.itemPv.isSelected || binding.kvvOther.isSelected) {
                    pvSet(if (binding.itemPv.isSelected) 2 else 1)
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * isShowConfirmLayer is passed as showLoading; only the chained write from DATA_SET_RESULT
     * passes false.
     */
    private fun pvSet(dataSet:Int, isShowConfirmLayer: Boolean = true){
        val task = connMgr.getSetTask(2269, dataSet)
        addTaskItem(task, showLoading = isShowConfirmLayer)
    }


}
