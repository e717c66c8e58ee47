/*
 * Shows live input or output readings for one device, picking the mode from the "dataType" extra.
 * initView builds the layout for that mode. initData stops the connection manager's timer, starts
 * this screen's one-second read timer, and subscribes to bus events whose payloads fill the views.
 * onStop cancels and clears the timer, so the next startReadDataTimer call builds a new one.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceRvInputOutputDetailsActivityBinding
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connectv2.bean.InvACPhaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvGridInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvLoadInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvPVInfo
import java.util.Timer
import java.util.TimerTask

/**
 * 房车设备-充电输入（PV、AC）和输出（DC、AC）易变数据详情
 */
class DeviceRVInputOutputDetailsActivity : BaseConnActivity() {

    private lateinit var binding: DeviceRvInputOutputDetailsActivityBinding

    /**
     * Created on demand in startReadDataTimer and set back to null in onStop; null means nothing
     * is scheduled.
     */
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null

    /**
     * Read once from the launching intent. Only "RV_INPUT" and "RV_OUTPUT" have branches, so any
     * other value or null shows no rows and subscribes to nothing, while the timer's runs queue
     * nothing.
     */
    private val dataType: String? by lazy {
        intent.getStringExtra("dataType")
    }

    private val acOutputPhaseAdapter by lazy {
        // Holds the output rows. Every row but the last is AC, and the last is the DC entry added
        // in initData.
        object : BaseQuickAdapter<InvACPhaseInfo, BaseViewHolder>(R.layout.device_phase_info_item) {
            override fun convert(holder: BaseViewHolder, item: InvACPhaseInfo) {
                (holder.itemView.layoutParams as? RecyclerView.LayoutParams)?.apply {
                    // The last row gets no bottom margin so the list ends flush. With three items,
                    // positions 0 and 1 get the margin and position 2 gets none.
                    bottomMargin = if(holder.layoutPosition == itemCount - 1){
                        0
                    } else {
                        context.resources.getDimension(R.dimen.list_item_margin_vertical).toInt()
                    }
                    holder.itemView.layoutParams = this
                }

                holder.getViewOrNull<TextView>(R.id.tv_title)?.text = if(holder.layoutPosition == itemCount - 1){
                    // 房车是最后一条数据是DC的数据
                    context.getString(R.string.DC)
                } else {
                    // The AC rows are numbered only when there is more than one. With four items
                    // the titles are AC1, AC2, AC3 and DC, and with two items they are AC and DC.
                    if (itemCount - 1 > 1){
                        context.getString(R.string.AC) + (holder.layoutPosition + 1)
                    } else {
                        context.getString(R.string.AC)
                    }
                }
                holder.getViewOrNull<TextView>(R.id.tv_power)?.text = "${item.loadPower}W"
                holder.getViewOrNull<TextView>(R.id.tv_voltage)?.text = "${item.loadVoltage}V"
                holder.getViewOrNull<TextView>(R.id.tv_current)?.text = "${item.loadCurrent}A"
            }
        }
    }

    override fun initView() {
        super.initView()

        binding = DeviceRvInputOutputDetailsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        when(dataType){
            "RV_INPUT" -> {
                binding.run {
                    titleBar.setTitle(getString(R.string.device_input_details_info))
                    itemInputPv1.visibility = View.VISIBLE
                    itemInputPv1.title = ("PV1")
                    itemInputPv2.visibility = View.VISIBLE
                    itemInputPv2.title = ("PV2")
                    itemInputAc.visibility = View.VISIBLE
                    itemInputAc.title = (getString(R.string.AC))
                }
            }
            "RV_OUTPUT" -> {
                binding.run {
                    titleBar.setTitle(getString(R.string.device_output_details_info))
                    rvOutputAc.adapter = acOutputPhaseAdapter
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // The connection manager's own timer is cancelled before this screen schedules its own
        // reads.
        getConnMgr().cancelTimer()
        startReadDataTimer()

        when(dataType){
            "RV_INPUT" -> {
                LiveEventBus.get("INV_PV_INFO", InvPVInfo::class.java)
                    .observe(this) {
                        // Only the PV and load events close the loading dialog; the grid event
                        // leaves it open.
                        loadingDialog.close()
                        // The event's list must hold at least two entries, because indexes 0 and 1
                        // are read directly and a shorter list throws.
                        binding.itemInputPv1.updatePVInfo(it.phaseList[0])
                        // When the second entry's type is 4, the row is titled with the driving
                        // fast-charging string instead of PV2.
                        binding.itemInputPv2.title = (if(it.phaseList[1].type == 4){
                            getString(R.string.device_driving_fast_charging)
                        } else {
                            "PV2"
                        })
                        binding.itemInputPv2.updatePVInfo(it.phaseList[1])
                    }
                LiveEventBus.get("INV_GRID_INFO", InvGridInfo::class.java)
                    .observe(this) {
                        binding.itemInputAc.updateGridInfo(it.phaseList[0])
                    }
            }
            "RV_OUTPUT" -> {
                LiveEventBus.get("INV_LOAD_INFO", InvLoadInfo::class.java)
                    .observe(this) {
                        loadingDialog.close()
                        // Appends a DC entry built from the totals to the event's own list, so it
                        // becomes the last row and gets the DC title.
                        it.phaseList.add(InvACPhaseInfo(it.dcLoadTotalPower.toInt(), it.dcVoltTotal, it.dcCurrentTotal))
                        acOutputPhaseAdapter.setList(it.phaseList)
                    }
            }
        }

    }

    private fun startReadDataTimer() {
        if (timer == null) {
            timer = Timer()
        }

        if (timerTask == null) {
            timerTask = object : TimerTask() {
                // Runs on the Timer's background thread. The coroutine goes through
                // lifecycleScope, which queues the two reads 200 ms apart and stops when the
                // activity is destroyed.
                override fun run() {
                    when(dataType){
                        "RV_INPUT" -> {
                            lifecycleScope.launch {
                                getConnMgr().addTaskItem(getConnMgr().getReadTask(1200))
                                delay(200)
                                getConnMgr().addTaskItem(getConnMgr().getReadTask(1300))
                            }
                        }
                        "RV_OUTPUT" -> {
                            lifecycleScope.launch {
                                getConnMgr().addTaskItem(getConnMgr().getReadTask(1400))
                                delay(200)
                                getConnMgr().addTaskItem(getConnMgr().getReadTask(2200))
                            }
                        }
                    }
                }
            }
        }

        // The first run comes after one second and then repeats every second.
        timer?.schedule(timerTask, 1000, 1000)
    }

    override fun onStop() {
        super.onStop()
        // Both objects are cancelled and dropped, because a cancelled Timer cannot schedule again.
        timerTask?.cancel()
        timer?.cancel()
        timerTask = null
        timer = null
    }
}
