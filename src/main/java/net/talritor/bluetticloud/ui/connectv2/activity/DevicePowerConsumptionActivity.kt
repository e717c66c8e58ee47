/*
 * Shows a device's energy figures per energy type: lifetime totals in a row list, plus day, month
 * and year pages in three tabs fed from two caches. Picking a type in the radio group either
 * redraws the pages from the caches or starts a read. A read queues two set commands carrying the
 * type value and two read tasks on the connection manager. Bus events fill the caches keyed by
 * type value, and year-statistics replies chain reads of other types that still lack data through
 * a queue. Stopping cancels the read job and empties the queue, and resuming restarts reading
 * while any cache is incomplete.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DevicePowerConsumptionActivityBinding
import net.talritor.bluetticloud.ui.connect.EnergyType
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.fragment.BaseDataFragment
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceHomeData
import net.talritor.bluetticloud.ui.connectv2.bean.InvCurrentYearEnergy
import net.talritor.bluetticloud.ui.connectv2.bean.InvEnergyStatistics
import net.talritor.bluetticloud.ui.connectv2.fragment.DeviceEnergySubFragment
import net.talritor.bluetticloud.ui.connectv2.tools.ProtocolParserV2
import net.talritor.lib_base.base.ktxRunOnUi
import java.util.concurrent.LinkedBlockingQueue

class DevicePowerConsumptionActivity : BaseConnActivity() {

    private lateinit var binding: DevicePowerConsumptionActivityBinding
    /**
     * Pages in tab order: index 0 day, 1 month, 2 year; filled in initTabLayout, so initView must
     * run before any bus event calls dataUpdate.
     */
    lateinit var fragmentList: List<BaseDataFragment>
    /**
     * Set on the first home-data event; onResume reads nothing until then.
     */
    private var isInit = false
    /**
     * Holds only the latest read job, since each setAndReadEnergyInfo call replaces it.
     */
    private var readJod: Job? = null
    /**
     * Empty until initEnergyType runs, which keeps energyClear from opening its dialog before the
     * first home-data event.
     */
    private var energyTypeList = listOf<EnergyType>()
    private var selectedEnergyType = EnergyType.PV
    /**
     * Year statistics per type value; only the first reply per type is stored, and later ones only
     * advance the queue.
     */
    val totalEnergyMap = mutableMapOf<Int, InvEnergyStatistics>()
    /**
     * Current-year data per type value for the day and month pages; the first reply per type is
     * kept until energyClear empties the map.
     */
    val currEnergyMap = mutableMapOf<Int, InvCurrentYearEnergy>()
    /**
     * Type values still to be read; putQueueItem adds no duplicates, and queueNext drains it one
     * value at a time.
     */
    private val readQueue = LinkedBlockingQueue<Int>()

    companion object {
        // Argument key holding one of the three DATE_ values, used both to configure pages and to
        // find restored ones.
        const val EXTRA_DATE = "date"
        const val DATE_DAY = 1
        const val DATE_MONTH = 2
        const val DATE_YEAR = 3
    }

    override fun initView() {
        super.initView()
        binding = DevicePowerConsumptionActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.tvRight.setOnClickListener {
            energyClear()
        }
        binding.rgEnergyType.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == binding.rbPv.id) {
                selectedEnergyType = EnergyType.PV
            } else if (checkedId == binding.rbGridInput.id) {
                selectedEnergyType = EnergyType.GRID_INPUT
            } else if (checkedId == binding.rbGridOutput.id) {
                selectedEnergyType = EnergyType.GRID_FEED
            } else if (checkedId == binding.rbDc.id) {
                selectedEnergyType = EnergyType.LOAD_DC
            } else if (checkedId == binding.rbAc.id) {
                selectedEnergyType = EnergyType.LOAD_AC
            }
            // With no current-year entry the type is read behind the loading dialog. If
            // current-year data is cached but year statistics are not, nothing happens here and
            // the pages keep their previous content.
            if (!currEnergyMap.containsKey(selectedEnergyType.value)) {
                loadingDialog.show()
                setAndReadEnergyInfo()
            } else if (currEnergyMap.containsKey(selectedEnergyType.value)
                    && totalEnergyMap.containsKey(selectedEnergyType.value)
            ) {
                updateData()
            }
        }
        initTabLayout()
    }

    private fun initTabLayout() {
        val list = arrayListOf(
                getString(R.string.day),
                getString(R.string.month),
                getString(R.string.year)
        )

        // 将 Fragment 添加到 fragmentList 中，并添加日期信息
        val fragment1 = DeviceEnergySubFragment()
        fragment1.arguments = bundleOf(EXTRA_DATE to DATE_DAY)
        val fragment2 = DeviceEnergySubFragment()
        fragment2.arguments = bundleOf(EXTRA_DATE to DATE_MONTH)
        val fragment3 = DeviceEnergySubFragment()
        fragment3.arguments = bundleOf(EXTRA_DATE to DATE_YEAR)

        // After recreation the fragment manager already holds restored pages; reusing them keeps
        // dataUpdate aimed at the instances on screen, and the fresh fragments above are used only
        // when none match.
        fragmentList = mutableListOf(
                restoredFragment(DATE_DAY) ?: fragment1,
                restoredFragment(DATE_MONTH) ?: fragment2,
                restoredFragment(DATE_YEAR) ?: fragment3
        )

        binding.viewPage.adapter = object : FragmentStateAdapter(
                supportFragmentManager,
                lifecycle
        ) {
            override fun getItemCount() = list.size
            override fun createFragment(position: Int) = fragmentList[position]
        }
        // With the limit set to the page count, all three pages stay created, so updates to the
        // year page reach it while another tab is shown.
        binding.viewPage.offscreenPageLimit = list.size
        binding.viewPage.isUserInputEnabled = false
        TabLayoutMediator(
                binding.tabLayout,
                binding.viewPage
        ) { tab, position ->
            tab.text = list[position]
            // Returning true consumes the long press, so nothing else reacts to it.
            tab.view.setOnLongClickListener { true }
        }.attach()
    }

    /**
     * Matches on the date argument, e.g. DATE_MONTH (2) finds the restored month page; returns
     * null when no page matches.
     */
    private fun restoredFragment(date: Int): BaseDataFragment? =
            supportFragmentManager.fragments.firstOrNull {
                it is DeviceEnergySubFragment && it.arguments?.getInt(EXTRA_DATE) == date
            } as? BaseDataFragment

    override fun onResume() {
        super.onResume()
        if (isInit) {
            val energyTypeList = connMgr.deviceFunc.energyTypeList
            // Either cache holding fewer entries than the device lists types means reads are
            // unfinished; reading resumes with the next queued type, or the selected one when the
            // queue is empty.
            if (totalEnergyMap.size < energyTypeList.size || currEnergyMap.size < energyTypeList.size) {
                val poll = readQueue.poll() ?: selectedEnergyType.value
                setAndReadEnergyInfo(poll)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancels the latest read job and drops queued types, so no further reads start while
        // stopped; onResume restarts them.
        readJod?.cancel()
        readQueue.clear()
    }

    override fun initData() {
        super.initData()
        LiveEventBus.get("ACTION_APP_HOME_DATA", DeviceHomeData::class.java)
                .observe(this){ it ->
                    if (!isInit) {
                        isInit = true
                        initEnergyType()
                    }
                    updateTotalEnergyInfo(it)

                }
        LiveEventBus.get("INV_CURR_YEAR_ENERGY", InvCurrentYearEnergy::class.java)
                .observe(this) { energy ->
                    if (!currEnergyMap.containsKey(energy.energyType)) {
                        currEnergyMap[energy.energyType] = energy
                        if (selectedEnergyType.value == energy.energyType) {
                            loadingDialog.close()
                            fragmentList[0].dataUpdate(energy)
                            fragmentList[1].dataUpdate(energy)
                        }
                    }
                }
        LiveEventBus.get("INV_TOTAL_ENERGY", InvEnergyStatistics::class.java)
                .observe(this) { energyStatistics ->
                    if (!totalEnergyMap.containsKey(energyStatistics.energyType)) {
                        totalEnergyMap[energyStatistics.energyType] = energyStatistics
                        if (selectedEnergyType.value == energyStatistics.energyType) {
                            fragmentList[2].dataUpdate(energyStatistics)
                            queueNext(energyStatistics.energyType)
                        } else {
                            setAndReadEnergyInfo()
                        }
                    } else {
                        queueNext(energyStatistics.energyType)
                    }
                }
    }

    private fun initEnergyType() {
        energyTypeList = connMgr.deviceFunc.energyTypeList
        // PV and grid-input rows are not toggled here; the other three appear only when the device
        // lists their type.
        if (energyTypeList.contains(EnergyType.GRID_FEED)) {
            binding.totalEnergyGridOutput.visibility = View.VISIBLE
            binding.rbGridOutput.visibility = View.VISIBLE
        }
        if (energyTypeList.contains(EnergyType.LOAD_DC)) {
            binding.totalEnergyDc.visibility = View.VISIBLE
            binding.rbDc.visibility = View.VISIBLE
        }
        if (energyTypeList.contains(EnergyType.LOAD_AC)) {
            binding.totalEnergyAc.visibility = View.VISIBLE
            binding.rbAc.visibility = View.VISIBLE
        }
        // Starts the first read, for PV unless another type was already picked.
        setAndReadEnergyInfo(selectedEnergyType.value)
    }

    private fun updateTotalEnergyInfo(it: DeviceHomeData) {
        val sourceData = it
        // All five rows are written whether visible or not, each as the raw value followed by
        // "kW·h".
        binding.totalEnergyPv.endTextView.text = "${sourceData.totalPVChargingEnergy}kW·h"
        binding.totalEnergyGridInput.endTextView.text = "${sourceData.totalGridChargingEnergy}kW·h"
        binding.totalEnergyGridOutput.endTextView.text = "${sourceData.totalFeedbackEnergy}kW·h"
        binding.totalEnergyDc.endTextView.text = "${sourceData.totalDCEnergy}kW·h"
        binding.totalEnergyAc.endTextView.text = "${sourceData.totalACEnergy}kW·h"
    }

    /**
     * A type missing from either cache passes null to that page's dataUpdate.
     */
    private fun updateData() {
        fragmentList[0].dataUpdate(currEnergyMap[selectedEnergyType.value])
        fragmentList[1].dataUpdate(currEnergyMap[selectedEnergyType.value])
        fragmentList[2].dataUpdate(totalEnergyMap[selectedEnergyType.value])
    }

    private fun energyClear() {
        if (energyTypeList.isEmpty()) return
        DeviceViewUtils.showEnergyClearSelectDialog(this, energyTypeList) { energyType ->
            ShowDialogUtils.showCommonDialog(
                    this,
                    message = getString(R.string.device_clear_power_generation_prompt),
                    positiveMethod = {
                        CoroutineScope(Dispatchers.IO).launch {
                            // The clear command is queued twice, each time after a 500 ms wait, on
                            // an IO coroutine.
                            repeat(2) {
                                delay(500)
                                // Maps the chosen type to a bit position; e.g. PV gives 3, so the
                                // value sent is 1 shl 3 = 8, and TOTAL_LOAD gives 15, so the value
                                // is 32768.
                                val select = when (energyType) {
                                    EnergyType.SOC -> 6
                                    EnergyType.PV -> 3
                                    EnergyType.GRID_INPUT -> 4
                                    EnergyType.GRID_FEED -> 5
                                    EnergyType.LOAD_DC -> 1
                                    EnergyType.LOAD, EnergyType.LOAD_AC -> 2
                                    EnergyType.DRIVING_IN_TOTAL -> 7
                                    EnergyType.POWER_INV_TOTAL -> 8
                                    EnergyType.PACK_IN_TOTAL -> 9
                                    EnergyType.INV_IN -> 10
                                    EnergyType.INV_OUT -> 11
                                    EnergyType.OIL -> 12
                                    EnergyType.CHARGING_PILE -> 13
                                    EnergyType.CHARGING_PILE_OUT -> 14
                                    EnergyType.TOTAL_LOAD -> 15
                                }
                                // 清除指令：按能量类型置对应位
                                connMgr.addTaskItem(ProtocolParse.commonSetTask(0x07d6, 1 shl select))
                            }
                            // Back on the UI thread, after both commands, both caches are emptied
                            // so every type must be read again, starting with the selected one.
                            ktxRunOnUi {
                                totalEnergyMap.clear()
                                currEnergyMap.clear()
                                setAndReadEnergyInfo()
                            }
                        }
                    }
            )
        }
    }

    /**
     * Returns at once when the screen is not in the foreground or the device lacks energy
     * statistics. Otherwise it queues two set tasks with 0x07eb and 0x07ea, each carrying the type
     * value, then read tasks for 0x0e10 and 0x0dac, with 200–300 ms gaps between them. The job
     * runs in lifecycleScope, so it also ends when the activity is destroyed.
     */
    private fun setAndReadEnergyInfo(energyType: Int = selectedEnergyType.value) {
        if (!isInForeground() || !connMgr.deviceFunc.energyStatistics) return
        readJod = lifecycleScope.launch {
            delay(200)
            connMgr.addTaskItem(ProtocolParse.commonSetTask(0x07eb, energyType))
            delay(200)
            connMgr.addTaskItem(ProtocolParse.commonSetTask(0x07ea, energyType))
            delay(300)
            connMgr.addTaskItem(ProtocolParserV2.getReadTask(0x0e10))
            delay(300)
            connMgr.addTaskItem(ProtocolParserV2.getReadTask(0x0dac))
        }
    }

    /**
     * Enqueues each listed type that lacks an entry in either cache and is not already queued;
     * e.g. with PV complete and GRID_INPUT missing year data, only GRID_INPUT is added.
     */
    private fun putQueueItem() {
        connMgr.deviceFunc.energyTypeList.forEach {
            if (currEnergyMap.containsKey(it.value)
                    && totalEnergyMap.containsKey(it.value)
            ) return@forEach
            if (readQueue.contains(it.value)) return@forEach
            readQueue.put(it.value)
        }
    }

    /**
     * Removes the finished type, refills the queue only once it is empty, then reads the head.
     * When every listed type is complete, the refill adds nothing, poll returns null and the chain
     * of reads stops.
     */
    private fun queueNext(energyType: Int) {
        if (readQueue.contains(energyType)) {
            readQueue.remove(energyType)
        }
        if (readQueue.isEmpty()) {
            putQueueItem()
        }
        readQueue.poll()?.let {
            setAndReadEnergyInfo(it)
        }
    }
}
