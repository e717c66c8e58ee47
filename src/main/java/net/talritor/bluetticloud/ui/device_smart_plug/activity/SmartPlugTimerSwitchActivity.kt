/*
 * Lists the smart plug's timer switches and lets the user toggle, edit or add them. The first six
 * timer slots come from the timerList intent extra and later from SMART_PLUG_SETTINGS events. The
 * adapter shows only slots whose status is not 0, while timerSlots keeps all six so a toggle can
 * be written back as one packed status value. Toggling queues a device write and leaves the row
 * unchanged until a new settings event refreshes the list. Tapping a row or the add button opens
 * the timer editor.
 */
package net.talritor.bluetticloud.ui.device_smart_plug.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceSmartPlugTimerSwitchActivityBinding
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.device_smart_plug.bean.SmartPlugSettingsBean
import net.talritor.bluetticloud.ui.device_smart_plug.bean.SmartPlugTimerItem
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.PlaceHolderView

class SmartPlugTimerSwitchActivity : BaseConnActivity(false) {

    private lateinit var binding: DeviceSmartPlugTimerSwitchActivityBinding

    private lateinit var adapter: SmartPlugTimeSwitchAdapter

    // The six slots the shown list was filtered from, so a timer keeps its slot's status bits.
    private var timerSlots: List<SmartPlugTimerItem> = emptyList()

    override fun initView() {
        super.initView()
        binding = DeviceSmartPlugTimerSwitchActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //添加按钮点击事件
        binding.btnAdd.setOnClickListener {
            // The limit matches the six slots taken from the device list; a seventh timer is
            // refused with a toast instead of opening the editor.
            if (adapter.data.size >= 6) {
                XToastUtils.show(this, getString(R.string.smart_timer_task_max_count_msg, 6))
                return@setOnClickListener
            }
            startActivity(Intent(this, SmartPlugTimeSwitchSettingsActivity::class.java))
        }
        //初始化adapter
        adapter = SmartPlugTimeSwitchAdapter().apply {
            setEmptyView(PlaceHolderView(this@SmartPlugTimerSwitchActivity))
            addChildClickViewIds(R.id.iv_switch)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.iv_switch) {
                    // The status is changed on copies of all slots (unused ones too), so the shown
                    // items keep their state until the device sends a new list.
                    val list = timerSlots.map {
                        it.copy()
                    }
                    // The slot is found by identity, because the shown list holds the same objects
                    // as timerSlots. Its index is the timer's slot number, not its row position.
                    val slot = timerSlots.indexOfFirst { it === this.data[position] }
                    // In convert a selected switch means status 1 (on), so tapping it writes 2
                    // (off), and tapping an unselected one writes 1.
                    list[slot].status = if (view.isSelected) 2 else 1
                    //prepare data , 0 表示失效 1表示打开 2表示关闭
                    val timeSwitchStatusBinStr =
                        list.map {
                            // Each slot becomes two bits, and after reversing, slot 0 sits in the
                            // lowest bits. Example: statuses 1, 2, 0, 0, 0, 0 give 01 10 00 00 00
                            // 00, which reversed and joined is 000000001001, padded to
                            // 0000000000001001, which is 9.
                            it.status.toString(2).padStart(2, '0')
                        }.reversed().joinToString("").padStart(16, '0')
                    val address = if (slot >= 8) 0x3971 else 0x3970
                    addTaskItem(connMgr.getSetTask(address, timeSwitchStatusBinStr.toInt(2)), true)
                }
            }
            setOnItemClickListener { _, _, position ->
                startActivity(
                    Intent(this@SmartPlugTimerSwitchActivity, SmartPlugTimeSwitchSettingsActivity::class.java)
                        .putExtra("timerItem", this.data[position])
                )
            }
        }
        binding.rvTimeSwitch.adapter = adapter
    }

    override fun initData() {
        super.initData()
        //1、获取定时开关列表
        intent.getParcelableArrayListExtra<SmartPlugTimerItem>("timerList")?.let {
            //只显示6个
            val showList = it.subList(0, 6)
            timerSlots = showList
            adapter.setList(showList.filter { item -> item.status != 0 })
        }

        LiveEventBus.get("SMART_PLUG_SETTINGS", SmartPlugSettingsBean::class.java)
            .observe(this) {
                val showList = it.timerList.subList(0, 6)
                //过滤已经删除的
                val showActionList = showList.filter { item -> item.status != 0 }
                //判断新值和旧值是否有改变，如果未改变则不刷新界面
                //1、如果最后一个已设置时间的项超出有效列表范围则不刷新
                var noClosed = showList.any { item -> item.hour + item.min > 0 }
                if (noClosed) {
                    noClosed = (showList.indexOfLast { item ->
                        item.hour + item.min > 0
                    }) > (showActionList.size - 1)
                }
                if (noClosed) {
                    return@observe
                }
                //2、如果数量不一致则直接刷新
                if (adapter.data.size != showActionList.size) {
                    timerSlots = showList
                    adapter.setList(showActionList)
                    return@observe
                }
                //3、判断列表内部值是否有改变
                var hasChange = false
                // The counts match here, so zip pairs every row. Remark is not compared, so a
                // change only to the remark does not redraw the list.
                for (entry in adapter.data.zip(showActionList)) {
                    val itemOld = entry.component1()
                    val itemNew = entry.component2()
                    if (itemOld.status != itemNew.status
                        || itemOld.hour != itemNew.hour
                        || itemOld.min != itemNew.min
                        || itemOld.action != itemNew.action
                        || itemOld.week != itemNew.week
                    ) {
                        hasChange = true
                        break
                    }
                }
                if (hasChange) {
                    // timerSlots is replaced together with the shown list, so toggles keep
                    // resolving to slots from the same event.
                    timerSlots = showList
                    adapter.setList(showActionList)
                }
            }

    }
    class SmartPlugTimeSwitchAdapter :
        BaseQuickAdapter<SmartPlugTimerItem, BaseViewHolder>(R.layout.device_smart_plug_timer_switch_item) {

        override fun convert(holder: BaseViewHolder, item: SmartPlugTimerItem) {
            holder.getViewOrNull<TextView>(R.id.tv_time)?.apply {
                // Both fields are zero-padded, so hour 7 and min 5 show as 07:05.
                text = String.format("%02d:%02d", item.hour, item.min)
            }
            holder.getViewOrNull<ImageView>(R.id.iv_switch)?.apply {
                isSelected = item.status == 0x01
            }
            holder.getViewOrNull<TextView>(R.id.tv_remark)?.apply {
                // A set remark wins. Without one, the row shows the on text for action 1 and the
                // off text for any other action.
                text = item.remark ?: context.getString(
                    if (item.action == 0x01) {
                        R.string.device_status_on
                    } else {
                        R.string.device_status_off
                    }
                )
            }
            val weekList: ArrayList<String> = arrayListOf()
            (0..6).forEach {
                if (item.week[it] == 1) {
                    weekList.add(context.resources.getStringArray(R.array.week_array)[it])
                }
            }
            holder.getViewOrNull<TextView>(R.id.tv_repeat)?.apply {
                text = weekList.joinToString(", ")
                visibility = if (weekList.isEmpty()) View.GONE else View.VISIBLE
            }
        }
    }
}
