/*
 * Shows a replaying demo video while waiting for the devices listed by serial number in the intent
 * to report parallel readiness on the IOT_DEVICE_STATUS event bus channel. initData sets each
 * serial's entry to 0, then updates entries as status events arrive. Once two entries hold
 * machineType 2, a success toast shows once and the screen closes after 1.5 seconds, posting
 * device_parallel_complete. The confirm button instead closes at once and posts
 * device_update_list.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.media.AudioManager
import android.net.Uri
import android.os.Build
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.themeIsDark
import net.talritor.bluetticloud.databinding.DeviceParallelPendingActivityBinding
import net.talritor.bluetticloud.ui.connect.bean.DeviceIotStatus
import net.talritor.bluetticloud.utils.XToastUtils

class DeviceParallelPendingActivity : BaseFullActivity() {
    private lateinit var binding: DeviceParallelPendingActivityBinding

    private val devicesStatusMap = mutableMapOf<String, Int>() // 设备 SN -> machineType

    /**
     * Stops repeated toasts and scheduled finishes, since status events can keep arriving during
     * the 1.5 second delay.
     */
    private var parallelSuccessShown = false

    override fun initView() {
        super.initView()
        binding = DeviceParallelPendingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnConfirm.setOnClickListener {
            // 返回并通知刷新设备列表
            finish()
            LiveEventBus.get<Any>("device_update_list").post("device_update_list")
        }

        // 播放并机演示视频
        val isDark = themeIsDark(this)
        val videoResId = if (isDark) R.raw.device_parallel_demo_dark else R.raw.device_parallel_demo_light
        val videoUri = Uri.parse("android.resource://$packageName/$videoResId")
        binding.videoDemo.setVideoURI(videoUri)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.videoDemo.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
        }
        binding.videoDemo.start()
        // Starting in the prepared callback covers the case where the earlier start call came
        // before the video was ready.
        binding.videoDemo.setOnPreparedListener { mp ->
            mp.start()
            mp.isLooping = false
        }
        // Restarting on completion makes the video replay even though isLooping is set to false.
        binding.videoDemo.setOnCompletionListener { mp ->
            mp.start()
        }
        // Returning true marks the error as handled, so VideoView shows no error dialog of its
        // own.
        binding.videoDemo.setOnErrorListener { _, _, _ ->
            true
        }
    }

    override fun initData() {
        super.initData()
        val devices = intent.getStringArrayListExtra("devices")
        if (devices != null) {
            devices.forEach { sn ->
                devicesStatusMap[sn] = 0
            }

            LiveEventBus.get("IOT_DEVICE_STATUS", DeviceIotStatus::class.java).observe(this) { status ->
                val targetSn = devices.firstOrNull { it in arrayOf(status.sn, status.iotSN, status.productSN) }
                if (targetSn != null) {
                    // A null machineType resets that device's entry to 0.
                    devicesStatusMap[targetSn] = status.machineType ?: 0
                }

                // 找出 machineType 为 2 的设备
                val readyCount = devicesStatusMap.filter { it.value == 2 }.count()

                // 两台设备均满足时提示成功并延迟关闭
                if (readyCount == 2 && !parallelSuccessShown) {
                    parallelSuccessShown = true
                    XToastUtils.show(this, getString(R.string.device_parallel_success))
                    // The coroutine is tied to the activity's lifecycle, so the delayed finish is
                    // cancelled if the activity is destroyed first.
                    lifecycleScope.launch {
                        delay(1500)
                        finish()
                        LiveEventBus.get<Any>("device_update_list").post("device_parallel_complete")
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.videoDemo.stopPlayback()
        binding.videoDemo.suspend()
    }
}
