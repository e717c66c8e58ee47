/*
 * Shows live output details for either V2H or a generator, chosen by the "generator" Intent extra.
 * onResume sets the connection timer scene to AT1_OUTPUT_INFO and starts the timer. initData
 * observes "AT1_INFO" events and passes at most the first two entries of outputSL3 (for V2H) or
 * outputSL2 (for the generator) to the adapter. lastDataHash keeps the hash of the last list
 * passed in, so an update with the same hash skips the adapter.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ActivityAt1OverloadV2hOrGeneratorBinding
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connectv2.adpter.OverloadV2HOrGeneratorAdapter
import net.talritor.bluetticloud.ui.connectv2.bean.AT1BaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.AT1BaseSettings
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean

class AT1OverloadV2HOrGeneratorActivity : BaseConnActivity() {
    private var portTag: String = ""
    private lateinit var binding: ActivityAt1OverloadV2hOrGeneratorBinding
    private var mAdapter: OverloadV2HOrGeneratorAdapter? = null
    private var isV2H = false
    private var lastDataHash = 0
    override fun initView() {
        super.initView()
        binding = ActivityAt1OverloadV2hOrGeneratorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This extra holds the V2H flag exactly as start stores it: true selects V2H and false
        // selects the generator.
        this.isV2H = intent.getBooleanExtra("generator", false)
        binding.titleBar.setTitle(
            if (isV2H) getString(R.string.device_v2h_detail_text)
            else getString(R.string.device_generator_detail_text)
        )
        binding.rvDetailInfo.apply {
            mAdapter = OverloadV2HOrGeneratorAdapter()
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@AT1OverloadV2HOrGeneratorActivity)
        }
    }

    override fun onResume() {
        super.onResume()
        // Because this runs in onResume, the scene is set and the timer started again each time
        // the screen returns to the foreground.
        connMgr.setTimerScene(TimerScene.AT1_OUTPUT_INFO)
        connMgr.startTimer()
    }

    override fun initData() {
        super.initData()
        LiveEventBus
            .get("AT1_INFO", AT1BaseInfo::class.java)
            .observe(this) {
                // Every received info event closes the loading dialog, including one with no
                // entries.
                loadingDialog.close()
                val data = when {
                    // V2H 逻辑
                    isV2H -> it.outputSL3.take(2)
                    // 发电机 逻辑
                    !isV2H -> it.outputSL2.take(2)
                    else -> emptyList()
                }
                val currentDataHash = data.hashCode() // 简单哈希
                // An empty list shows the placeholder layout and resets lastDataHash to 0, so the
                // next non-empty list is compared against 0 rather than against the data shown
                // before.
                if (data.isNotEmpty()) {
                    if (currentDataHash != lastDataHash) {
                        mAdapter?.setList(data)
                        lastDataHash = currentDataHash
                    } else {
                        LogUtils.d("数据未变化，跳过刷新")
                    }
                } else {
                    mAdapter?.setEmptyView(R.layout.layout_place_holder_view)
                    mAdapter?.setList(emptyList())
                    lastDataHash = 0
                }
            }
        LiveEventBus
            .get("AT1_SETTINGS_PART1", AT1BaseSettings::class.java)
            .observe(this) {

            }
    }

    companion object {
        /**
         * Stores isV2H under the "generator" key and stores deviceBean, which may be null, as a
         * Parcelable extra.
         */
        fun start(ctx: Context, isV2H: Boolean, deviceBean: DeviceBean? = null) {
            ctx.startActivity(
                Intent(
                    ctx,
                    AT1OverloadV2HOrGeneratorActivity::class.java
                ).apply {
                    putExtra("generator", isV2H)
                    putExtra("device_bean", deviceBean as Parcelable?)
                }
            )
        }
    }
}
