/*
 * Shows the host's log as key/value rows. On data init it stops the connection manager's timer and
 * listens on the "DEVICE_HOST_FILE_LOG" bus event. It then queues a read for 40000 and, half a
 * second later, a read for 40127. A result whose first entry has id 40127 is added after the
 * current rows, and any other non-empty result replaces them. Both sets stay visible only if the
 * 40000 result arrives first.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceRvHostLogActivityBinding
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.device.data.bean.DeviceDictionaryBean

/**
 * @description: RV主机日志文件查看
 *
 */
class DeviceRVHostLogActivity : BaseConnActivity() {

    private lateinit var binding: DeviceRvHostLogActivityBinding
    private val logAdapter by lazy {
        object : BaseQuickAdapter<DeviceDictionaryBean, BaseViewHolder>(R.layout.device_host_log_item) {
            override fun convert(holder: BaseViewHolder, item: DeviceDictionaryBean) {
                // getViewOrNull skips a row view the layout lacks instead of failing.
                holder.getViewOrNull<TextView>(R.id.tv_log_name)?.text = item.key
                holder.getViewOrNull<TextView>(R.id.tv_log_value)?.text = item.value
            }
        }
    }
    private val handler = Handler(Looper.getMainLooper())
    private var isTimerRunning: Boolean = false

    override fun initView() {
        super.initView()
        binding = DeviceRvHostLogActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.rvParams.adapter = logAdapter
    }

    override fun initData() {
        super.initData()
        connMgr.cancelTimer()
        // The observer is bound to this activity's lifecycle. Elements that are not
        // DeviceDictionaryBean are dropped, and an empty result still closes the loading dialog
        // but leaves the list unchanged.
        LiveEventBus.get("DEVICE_HOST_FILE_LOG", List::class.java).observe(this) {
            loadingDialog.close()
            val listResult = it.filterIsInstance<DeviceDictionaryBean>()
            if (listResult.isNotEmpty()) {
                if (listResult[0].id == 40127) {
                    logAdapter.addData(listResult)
                } else {
                    logAdapter.setList(listResult)
                }
            }
        }

        lifecycleScope.launch {
            connMgr.addTaskItem(connMgr.getReadTask(40000), true)
            // This pause makes the 40127 read go into the queue after the 40000 read.
            delay(500)
            connMgr.addTaskItem(connMgr.getReadTask(40127))
            cancel()
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
