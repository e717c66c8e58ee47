/*
 * Lets the user pick one of three usage scenes (codes 1, 2, 3) and sends the choice to address
 * 2274 on confirm. updateView seeds sceneSelected and the item highlights once from advSettings.
 * It is called from initData and on each ADVANCED_SETTINGS_INFO event until data has arrived. Taps
 * on the items keep one item highlighted and update sceneSelected. The confirm button queues the
 * set task, and a DATA_SET_RESULT for 2274 closes the loading dialog and ends the screen.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceRvSettingsSceneSelectActivityBinding
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.bluetticloud.ui.connectv2.bean.InvAdvancedSettings

class DeviceRVSettingsSceneSelectActivity : BaseConnActivity(false), View.OnClickListener {
    private lateinit var binding: DeviceRvSettingsSceneSelectActivityBinding
    /**
     * Set by the first updateView call that finds advSettings loaded. Later
     * ADVANCED_SETTINGS_INFO events never overwrite what the user has picked.
     */
    private var isDataInitialized: Boolean = false
    /**
     * Scene code sent on confirm. Taken from the loaded settings, then changed by taps on the
     * three items.
     */
    private var sceneSelected: Int = 0

    override fun initView() {
        super.initView()
        binding = DeviceRvSettingsSceneSelectActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.itemRv.setOnClickListener(this)
        binding.itemOffshoreCabin.setOnClickListener(this)
        binding.itemYacht.setOnClickListener(this)
        binding.btnConfirm.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        updateView()
        LiveEventBus.get("ADVANCED_SETTINGS_INFO", InvAdvancedSettings::class.java)
            .observe(this) {
                updateView()
            }
        LiveEventBus.get("DATA_SET_RESULT", DeviceOperationResult::class.java)
            .observe(this) {
                // Only results for address 2274 end the screen, and the check reads nothing but
                // addr.
                if (it.addr == 2274) {
                    loadingDialog.close()
                    finish()
                }
            }
    }

    private fun updateView() {
        if (isDataInitialized) return
        connMgr.deviceDataV2.advSettings?.apply {
            this@DeviceRVSettingsSceneSelectActivity.isDataInitialized = true
            this@DeviceRVSettingsSceneSelectActivity.sceneSelected = sceneUse
            binding.itemRv.isSelected = sceneUse == 1
            binding.itemOffshoreCabin.isSelected = sceneUse == 2
            binding.itemYacht.isSelected = sceneUse == 3
        }
    }

    override fun onClick(v: View?) {
        // Intercepted or read-only states block every tap here, confirm included.
        if (isIntercepted() || isAppReadOnly()) return
        when (v?.id) {
            // Each item branch clears the other two items before sceneSelected highlights the
            // tapped view, so one item stays selected.
            binding.itemRv.id -> {
                binding.itemOffshoreCabin.isSelected = false
                binding.itemYacht.isSelected = false
                sceneSelected(v, 1, R.mipmap.device_img_scene_rv)
            }
            binding.itemOffshoreCabin.id -> {
                binding.itemRv.isSelected = false
                binding.itemYacht.isSelected = false
                sceneSelected(v, 2, R.mipmap.device_img_scene_rv)
            }
            binding.itemYacht.id -> {
                binding.itemRv.isSelected = false
                binding.itemOffshoreCabin.isSelected = false
                sceneSelected(v, 3, R.mipmap.device_img_scene_rv)
            }
            // For codes 1 to 3, "000" plus the digit read as hex equals the code itself, e.g. 3 →
            // "0003" → 3. If advSettings never loaded, sceneSelected is still 0 and 0 is sent.
            binding.btnConfirm.id -> {
                //远程下发设置指令
                addTaskItem(
                    connMgr.getSetTask(2274, ("000$sceneSelected").toInt(16)),
                    true
                )
            }
        }
    }

    /**
     * Marks the tapped view, records its code for confirm and sets the scene picture, while the
     * caller clears the other items.
     */
    private fun sceneSelected(v: View?, sence: Int, sceneImgRes: Int) {
        v?.isSelected = true
        sceneSelected = sence
        binding.ivScene.setImageResource(sceneImgRes)
    }
}
