/*
 * Shows a battery pack's cell voltages and NTC readings in two three-column grids, and asks the
 * device for them every 1.5 seconds. Below protocol VER_2000, the timer sends read task 91, and
 * BMS_PACK events for the matching pack index fill the grids directly. On newer versions it reads
 * registers from 6300. If the count fits in 122 registers it does one read. Otherwise it queues
 * chunked reads, sends one per tick, gathers the PACK_CELLS_INFO_SPLIT replies, parses them
 * together and then queues the chunks again. When a BMU item is passed in, only its slice of cells
 * and NTCs is shown.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.LinkedBlockingQueue
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceBatteryCellsInfoActivityBinding
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.bean.BmsPack
import net.talritor.bluetticloud.ui.connectv2.bean.PackBMUItem
import net.talritor.bluetticloud.ui.connectv2.bean.PackCellsInfo
import net.talritor.bluetticloud.ui.connectv2.bean.PackSubPackInfo
import net.talritor.bluetticloud.ui.connectv2.tools.ProtocolParserV2
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.bluetticloud.widget.LabelView
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_base.utils.getThemeAttr

class DeviceBatteryCellsInfoActivity : BaseConnActivity() {
    lateinit var binding: DeviceBatteryCellsInfoActivityBinding
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    /**
     * Optional BMU item from the intent; when present, update shows only the cells and NTCs inside
     * its index range.
     */
    private val bmuItem: PackBMUItem? by lazy {
        intent.getParcelableExtra("bmuItemInfo")
    }

    /**
     * Pending chunk reads for the split path: the timer sends the head, and a reply with the same
     * start address removes it.
     */
    private val packCellsReadQueue: LinkedBlockingQueue<PackCellReadTask> by lazy { LinkedBlockingQueue<PackCellReadTask>() }
    /**
     * Holds the modbusData of each chunk reply in queue order until the last chunk arrives, then
     * is parsed as one block and cleared.
     */
    private val totalDataBytes: MutableList<String> by lazy { mutableListOf() }
    /**
     * Example: cellCnt 16 and ntcCnt 8 on a model outside the set give 16 + 4 = 20, and since 20
     * is below 122 the result is 22; totals of 122 or more get no extra 2. Being lazy, it is first
     * read after maxLenOfReg is set.
     */
    private val totalRegLen by lazy {
        val cellCnt = intent.getIntExtra("cellCnt", 0)
        var ntcCnt = intent.getIntExtra("ntcCnt", 0)
        if (connMgr.deviceModel !in setOf(
                DeviceModel.DC_HUB.realName,
                DeviceModel.AC380.realName,
                DeviceModel.AC_HUB.realName,
                DeviceModel.PLP025.realName
            )
        ) {
            // For the other models the NTC count is halved, rounded up
            ntcCnt = ntcCnt / 2 + ntcCnt % 2
        }
        val regLen = cellCnt + ntcCnt
        if (regLen < maxLenOfReg) regLen + 2 else regLen
    }

    /**
     * Largest register count sent in one read; a larger totalRegLen is split into chunks of at
     * most this size.
     */
    private val maxLenOfReg = 122

    private lateinit var adapterCellVoltage: PackCellsVoltageAdapter
    private lateinit var adapterCellNTC: PackCellsNtcAdapter

    override fun initView() {
        super.initView()
        binding = DeviceBatteryCellsInfoActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        adapterCellVoltage = PackCellsVoltageAdapter()
        binding.rvBatteryCellsVolt.layoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        binding.rvBatteryCellsVolt.addItemDecoration(GridSpacingItemDecoration(3, dp2px(2f), false))
        binding.rvBatteryCellsVolt.adapter = adapterCellVoltage

        adapterCellNTC = PackCellsNtcAdapter()
        binding.rvBatteryNtc.layoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        binding.rvBatteryNtc.addItemDecoration(GridSpacingItemDecoration(3, dp2px(2f), false))
        binding.rvBatteryNtc.adapter = adapterCellNTC

        // The dialog stays open until the first data reaches one of the observers registered in
        // initData.
        loadingDialog.show()
    }

    override fun initData() {
        super.initData()
        // cancelTimer is called on connMgr before this screen starts its own polling timer at the
        // end of initData.
        connMgr.cancelTimer()
        if (connMgr.protocolVer < ProtocolVer.VER_2000.value) {
            LiveEventBus.get("BMS_PACK", BmsPack::class.java).observe(this) { bmsPack ->
                if (bmsPack.packIndex != intent.getIntExtra("packIndex", 1)) return@observe
                // Only events whose packIndex equals the intent's packIndex (default 1) reach
                // here; events for other packs are dropped.
                loadingDialog.close()
                adapterCellVoltage.setList(bmsPack.cellVoltList)
                adapterCellNTC.setList(bmsPack.cellNtcs)
            }
        } else {
            // Reply to the single unsplit read; each event refreshes the grids.
            LiveEventBus.get("PACK_SUB_PACK_INFO", PackSubPackInfo::class.java).observe(this) {
                loadingDialog.close()
                update(it)
            }
            // A split reply is used only if its start address matches the queue head, so a stale
            // or repeated reply is ignored and the same head is sent again on the next tick.
            LiveEventBus.get("PACK_CELLS_INFO_SPLIT", PackCellReadTask::class.java).observe(this) {
                packCellsReadQueue.peek()?.let { task ->
                    if (task.startRegAddr == it.startRegAddr) {
                        packCellsReadQueue.poll()
                        totalDataBytes.addAll(it.modbusData)
                        // An empty queue means every chunk has arrived. The joined data is parsed
                        // with the raw intent counts, not the halved NTC count, and the queue is
                        // refilled so the next cycle starts from the first chunk.
                        if (packCellsReadQueue.isEmpty()) {
                            loadingDialog.close()
                            update(
                                ProtocolParserV2.parsePackSubPackInfo(
                                    totalDataBytes,
                                    intent.getIntExtra("cellCnt", 0),
                                    intent.getIntExtra("ntcCnt", 0)
                                )
                            )
                            totalDataBytes.clear()
                            putReadQueue()
                        }
                    }
                }
            }
        }
        // Registered observers come first so that replies to the timer's reads have a listener.
        startDataTimer()
    }

    /**
     * 更新页面数据以及进行相关判断
     * @param packCellsInfo PackSubPackInfo
     */
    private fun update(packCellsInfo: PackSubPackInfo) {
        // With a BMU item, each list is shown only if the whole range index..index+count fits.
        // Otherwise that grid keeps its previous contents. Example: cellIndex 8 and cellCnt 8 need
        // at least 16 voltages.
        bmuItem?.let { bmuItem ->
            if (bmuItem.cellIndex < packCellsInfo.cellVoltList.size
                && (bmuItem.cellIndex + bmuItem.cellCnt) <= packCellsInfo.cellVoltList.size
            ) {
                val limitCellsList =
                    packCellsInfo.cellVoltList.subList(bmuItem.cellIndex, bmuItem.cellIndex + bmuItem.cellCnt)
                updateCells(limitCellsList)
            }
            if (bmuItem.ntcIndex < packCellsInfo.cellNtcs.size
                && (bmuItem.ntcIndex + bmuItem.ntcCnt) <= packCellsInfo.cellNtcs.size
            ) {
                val limitCellNtcList = packCellsInfo.cellNtcs.subList(bmuItem.ntcIndex, bmuItem.ntcIndex + bmuItem.ntcCnt)
                updateNtc(limitCellNtcList)
            }
        } ?: run {
            updateCells(packCellsInfo.cellVoltList)
            updateNtc(packCellsInfo.cellNtcs)
        }
    }

    /**
     * A change in list size replaces the whole adapter list. With the same size, rows are patched
     * one by one.
     */
    private fun updateCells(newCellsList: List<PackCellsInfo>) {
        if (adapterCellVoltage.data.size != newCellsList.size) {
            adapterCellVoltage.setList(newCellsList)
        } else {
            // Only rows whose voltage or status changed are replaced and redrawn, so unchanged
            // rows are not rebound on each poll.
            adapterCellVoltage.data.forEachIndexed { index, item ->
                newCellsList.forEachIndexed { indexNew, data ->
                    if (index == indexNew) {
                        if (item.voltage != data.voltage || (item.status != data.status)) {
                            adapterCellVoltage.data[index] = data
                            adapterCellVoltage.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

    /**
     * Same rule as updateCells, comparing the NTC values directly.
     */
    private fun updateNtc(newNtcList: List<Int>) {
        if (adapterCellNTC.data.size != newNtcList.size) {
            adapterCellNTC.setList(newNtcList)
        } else {
            adapterCellNTC.data.forEachIndexed { index, item ->
                newNtcList.forEachIndexed { indexNew, data ->
                    if (index == indexNew) {
                        if (item != data) {
                            adapterCellNTC.data[index] = data
                            adapterCellNTC.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

    private fun putReadQueue() {
        // Ceiling of totalRegLen / 122. For example, 300 gives 3 chunks.
        val loop = if (totalRegLen % maxLenOfReg == 0) totalRegLen / maxLenOfReg else totalRegLen / maxLenOfReg + 1
        repeat(loop) {
            // Each chunk starts at 6302 + index * 122 and reads 122 registers, except the last,
            // which reads the remainder. For 300, the chunks are 6302/122, 6424/122 and 6546/56.
            packCellsReadQueue.put(
                PackCellReadTask(
                    it, if (it < loop - 1) 6300 + 2 + (it * maxLenOfReg) else 6300 + 2 + totalRegLen - (totalRegLen - (it * maxLenOfReg)),
                    if (it < loop - 1) maxLenOfReg else totalRegLen - (it * maxLenOfReg)
                )
            )
        }
    }

    private fun startDataTimer() {
        // The queue is filled only when the read must be split; the single-read path never touches
        // it.
        if (totalRegLen > maxLenOfReg) {
            putReadQueue()
        }
        if (timer == null) {
            timer = Timer()
        }
        if (timerTask == null) {
            // Runs on the Timer's own thread. Each tick sends one read: task 91, the current queue
            // head, or the single read of totalRegLen registers from 6300.
            timerTask = object : TimerTask() {
                override fun run() {
                    if (connMgr.protocolVer < ProtocolVer.VER_2000.value) {
                        connMgr.addTaskItem(ProtocolParse.getReadTask(91, protocolVer = connMgr.protocolVer))
                    } else if (totalRegLen > maxLenOfReg) {
                        // An empty queue sends nothing on this tick.
                        packCellsReadQueue.peek()?.let {
                            connMgr.addTaskItem(
                                ProtocolParse.buildReadTask(it.startRegAddr, it.regLen, connMgr.packModbusSlaveAddr),
                                true
                            )
                        }
                    } else {
                        connMgr.addTaskItem(ProtocolParse.buildReadTask(6300, totalRegLen, connMgr.packModbusSlaveAddr), true)
                    }
                }
            }
        }
        // First read after 500 ms, then every 1500 ms. The timer and task are created only once
        // per activity.
        timer?.schedule(timerTask, 500, 1500)
    }

    inner class PackCellsVoltageAdapter :
        BaseQuickAdapter<PackCellsInfo, BaseViewHolder>(R.layout.device_battery_cells_item) {
        override fun convert(holder: BaseViewHolder, item: PackCellsInfo) {
            // Labels are 1-based row positions, not cell numbers within the pack, so a BMU slice
            // is numbered from 1 again.
            holder.getView<LabelView>(R.id.lv_index).setText((holder.layoutPosition + 1).toString())
            holder.getView<TextView>(R.id.tv_cell_value).apply {
                // Voltage is shown with three decimals in the theme's primary text color.
                text = String.format("%.03f", item.voltage)
                val typedValue = context.getThemeAttr(R.attr.app_textColor_primary)
                setTextColor(typedValue.data)
            }
        }
    }

    inner class PackCellsNtcAdapter :
        BaseQuickAdapter<Int, BaseViewHolder>(R.layout.device_battery_cells_item) {
        override fun convert(holder: BaseViewHolder, item: Int) {
            holder.getView<LabelView>(R.id.lv_index).setText((holder.layoutPosition + 1).toString())
            // The NTC value is shown as the raw integer received.
            holder.getView<TextView>(R.id.tv_cell_value).text = item.toString()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling and clearing both stops the polling, so no read tasks are queued after the
        // screen is gone.
        timerTask?.cancel()
        timer?.cancel()
        timerTask = null
        timer = null
    }
}
