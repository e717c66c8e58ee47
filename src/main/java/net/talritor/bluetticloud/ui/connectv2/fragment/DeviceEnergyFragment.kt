/*
 * Shows a device's energy statistics: lifetime totals per energy type in fixed rows, plus day,
 * month and year views in three child pages for the energy type picked in a radio group. Data
 * arrives asynchronously on three LiveEventBus channels. Home data fills the totals and triggers
 * first setup. Per-type current-year and total-energy results are cached in two maps keyed by
 * energy type value. Each read sends two set tasks and two read tasks through ConnectManager. Each
 * total-energy result advances a queue of types still missing data, so the remaining types load
 * one after another, and clearing empties both caches and starts reading again.
 */
package net.talritor.bluetticloud.ui.connectv2.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceEnergyFragmentBinding
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.EnergyType
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.fragment.BaseDataFragment
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceHomeData
import net.talritor.bluetticloud.ui.connectv2.bean.InvCurrentYearEnergy
import net.talritor.bluetticloud.ui.connectv2.bean.InvEnergyStatistics
import net.talritor.bluetticloud.ui.connectv2.tools.ProtocolParserV2
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_base.base.ktxRunOnUi
import java.util.concurrent.LinkedBlockingQueue

class DeviceEnergyFragment : BaseFragment() {
    private lateinit var binding: DeviceEnergyFragmentBinding
    /**
     * Becomes true on the first home-data event; onResume resumes pending reads only after that,
     * since the energy types and row visibility are set up then.
     */
    private var isInit = false
    /**
     * The running read sequence; every new read cancels the previous one so at most one sequence
     * runs, and onStop cancels it too.
     */
    private var readJod: Job? = null
    private val connMgr: ConnectManager by lazy {
        ConnectManager.getInstance(requireContext())
    }
    private val loadingDialog: BluettiLoadingDialog by lazy {
        BluettiLoadingDialog(requireContext(), false)
    }
    /**
     * Filled once by initEnergyType; while it is empty the clear button does nothing.
     */
    private var energyTypeList: List<EnergyType> = ArrayList()
    private var selectedEnergyType = EnergyType.PV
    private lateinit var fragmentList:List<BaseDataFragment>
    /**
     * The first result per type is kept and later ones for the same type are ignored until
     * energyClear empties both maps.
     */
    private val totalEnergyMap = mutableMapOf<Int, InvEnergyStatistics>()
    private val currEnergyMap = mutableMapOf<Int, InvCurrentYearEnergy>()
    /**
     * Energy type values that still lack data in either map; filled by putQueueItem and drained
     * one per total-energy result.
     */
    private val readQueue = LinkedBlockingQueue<Int>()

    override fun getLayoutResId() = R.layout.device_energy_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before the superclass call, so binding is ready if the base fragment's setup
        // reaches initView or initData, which both use it.
        binding = DeviceEnergyFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView() {
        binding.tvEnergyClear.setOnClickListener {
            energyClear()
        }
        binding.rgEnergyType.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                binding.rbPv.id -> selectedEnergyType = EnergyType.PV
                binding.rbGridInput.id -> selectedEnergyType = EnergyType.GRID_INPUT
                binding.rbGridOutput.id -> selectedEnergyType = EnergyType.GRID_FEED
                binding.rbDc.id -> selectedEnergyType = EnergyType.LOAD_DC
                binding.rbAc.id -> selectedEnergyType = EnergyType.LOAD_AC
            }
            when {
                // Without cached current-year data a read starts behind the loading dialog; with
                // both entries cached the pages update at once; with only current-year cached
                // nothing happens here.
                !currEnergyMap.containsKey(selectedEnergyType.value) -> {
                    loadingDialog.show()
                    setAndReadEnergyInfo()
                }
                currEnergyMap.containsKey(selectedEnergyType.value) &&
                        totalEnergyMap.containsKey(selectedEnergyType.value)
                -> {
                    updateData()
                }
            }
        }
        initTabLayout()
    }

    private fun initTabLayout() {
        val sourceTabTitles =
            arrayListOf(getString(R.string.day), getString(R.string.month), getString(R.string.year))
        // Page index is the DATE_ constant minus one, e.g. DATE_YEAR 3 is page 2, which is how
        // dataUpdate calls address the pages.
        fragmentList = mutableListOf(DeviceEnergySubFragment().apply {
            arguments = bundleOf(EXTRA_DATE to DATE_DAY)
        }, DeviceEnergySubFragment().apply {
            arguments = bundleOf(EXTRA_DATE to DATE_MONTH)
        }, DeviceEnergySubFragment().apply {
            arguments = bundleOf(EXTRA_DATE to DATE_YEAR)
        })
        val mAdapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
            override fun getItemCount(): Int {
                return sourceTabTitles.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }

        }
        binding.viewPage.isSaveEnabled = false
        binding.viewPage.adapter = mAdapter
        // A limit equal to the page count keeps all three pages alive, so dataUpdate reaches pages
        // that are not on screen.
        binding.viewPage.offscreenPageLimit = sourceTabTitles.size
        binding.viewPage.isUserInputEnabled = false
        TabLayoutMediator(binding.tabLayout,
            binding.viewPage,
            TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab,
                                                         position: Int ->
                tab.text = sourceTabTitles[position]
                // Returning true consumes the long press so the tab's default long-press behaviour
                // does not run.
                tab.view.setOnLongClickListener { true }
            }).attach()
    }

    override fun onResume() {
        super.onResume()
        if (isInit) {
            val energyTypeList = connMgr.deviceFunc.energyTypeList
            // Example: a device with three types and only two totals cached still counts as
            // incomplete, so reading resumes with the queued head, or the selected type when the
            // queue is empty.
            if (totalEnergyMap.size < energyTypeList.size || currEnergyMap.size < energyTypeList.size) {
                val poll = readQueue.poll() ?: selectedEnergyType.value
                setAndReadEnergyInfo(poll)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Only the coroutine is cancelled; readQueue and both caches are kept so onResume can
        // continue.
        readJod?.cancel()
    }

    override fun initData() {
        LiveEventBus.get("ACTION_APP_HOME_DATA", DeviceHomeData::class.java)
            .observe(this) {
                // The first home-data event loads the device's energy types, which also starts the
                // first read.
                if (!isInit) {
                    isInit = true
                    initEnergyType()
                }
                updateTotalEnergyInfo(it)
            }

        LiveEventBus.get("INV_CURR_YEAR_ENERGY", InvCurrentYearEnergy::class.java)
            .observe(this) {
                // A current-year result goes only to the day and month pages, and only when it
                // matches the selected type; that is also when the loading dialog closes.
                if (!currEnergyMap.containsKey(it.energyType)) {
                    currEnergyMap[it.energyType] = it
                    if (selectedEnergyType.value == it.energyType) {
                        loadingDialog.close()
                        fragmentList[DATE_DAY-1].dataUpdate(it)
                        fragmentList[DATE_MONTH-1].dataUpdate(it)
                    }
                }
            }
        LiveEventBus.get("INV_TOTAL_ENERGY", InvEnergyStatistics::class.java)
            .observe(this) {

                if (!totalEnergyMap.containsKey(it.energyType)) {
                    totalEnergyMap[it.energyType] = it
                    if (selectedEnergyType.value == it.energyType) {
                        //回调的数据类型与选择的相同则更新数据
                        fragmentList[DATE_YEAR-1].dataUpdate(it)
                        queueNext(it.energyType)
                    } else {
                        //首次加载无该类型数据的话重新查询数据
                        setAndReadEnergyInfo()
                    }
                } else {
                    // Duplicate totals still advance the queue, so the chain of reads continues
                    // when a reread returns a type that is already cached.
                    queueNext(it.energyType)
                }
            }
    }

    private fun initEnergyType(){
        energyTypeList = connMgr.deviceFunc.energyTypeList
        // PV and grid input rows stay as laid out; the other three rows and their buttons are only
        // ever made visible, and only when the device lists that type.
        val contains = energyTypeList.contains(EnergyType.GRID_FEED)
        if (contains) {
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
        // First read, for the default PV selection unless the user has already changed it.
        setAndReadEnergyInfo(selectedEnergyType.value)
    }

    /**
     * Values are printed as received with a kW·h suffix; rows that stay hidden still get their
     * text.
     */
    private fun updateTotalEnergyInfo(homeData: DeviceHomeData) {
        binding.totalEnergyPv.endTextView.text =
            "${homeData.totalPVChargingEnergy}kW·h"
        binding.totalEnergyGridInput.endTextView.text =
            "${homeData.totalGridChargingEnergy}kW·h"
        binding.totalEnergyGridOutput.endTextView.text =
            "${homeData.totalFeedbackEnergy}kW·h"
        binding.totalEnergyDc.endTextView.text =
            "${homeData.totalDCEnergy}kW·h"
        binding.totalEnergyAc.endTextView.text =
            "${homeData.totalACEnergy}kW·h"
    }

    private fun valueColorSpan(value: String, unit: String): SpannableString {
        val s = "$value $unit"
        return TextViewUtils.colorSpan(
            s,
            value,
            ContextCompat.getColor(requireContext(), R.color.commonTextColor),
            requireContext().resources.getDimension(R.dimen.sp16).toInt(),
            Typeface.defaultFromStyle(Typeface.BOLD)
        )
    }
    private fun updateData(){
        // A type missing from a map passes null to dataUpdate.
        fragmentList[DATE_DAY-1].dataUpdate(currEnergyMap[selectedEnergyType.value])
        fragmentList[DATE_MONTH-1].dataUpdate(currEnergyMap[selectedEnergyType.value])
        fragmentList[DATE_YEAR-1].dataUpdate( totalEnergyMap[selectedEnergyType.value])
    }
    private fun energyClear(){
        if(energyTypeList.isNotEmpty()) {
            DeviceViewUtils.showEnergyClearSelectDialog(
                requireActivity(), energyTypeList,
            ) { energyType ->
                ShowDialogUtils.showCommonDialog(
                    requireContext(),
                    message = getString(R.string.device_clear_power_generation_prompt),
                    positiveMethod = {
                        CoroutineScope(Dispatchers.IO).launch {
                            // The clear task goes out twice, 500 ms apart.
                            repeat(2) {
                                delay(500)
                                // Each type maps to a bit position turned into a mask, e.g.
                                // GRID_FEED gives 5, and 1 shl 5 is 32.
                                val clearBit = when (energyType) {
                                    EnergyType.PV -> 3
                                    EnergyType.GRID_INPUT -> 4
                                    EnergyType.GRID_FEED -> 5
                                    EnergyType.SOC -> 6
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
                                    EnergyType.TOTAL_LOAD-> 15
                                }
                                connMgr.addTaskItem(ProtocolParse.commonSetTask(2006, 1 shl clearBit))
                            }
                            // After both sends, both caches are emptied on the UI thread and the
                            // selected type is read again; readQueue is left as it is.
                            ktxRunOnUi {
                                totalEnergyMap.clear()
                                currEnergyMap.clear()
                                setAndReadEnergyInfo()
                            }
                        }
                    })
            }
        }
    }

    private fun setAndReadEnergyInfo(energyType:Int = selectedEnergyType.value) {
        // Without a resumed fragment or energyStatistics support the call does nothing; onResume
        // retries while data is missing.
        if (isResumed && connMgr.deviceFunc.energyStatistics) {
            readJod?.cancel()
            readJod=lifecycleScope.launch {
                // The four tasks are sent twice with 200 ms between each, eight tasks over about
                // 1.6 s; the two set tasks carry the requested energy type value.
                repeat(2) {
                    delay(200)
                    connMgr.addTaskItem(ProtocolParse.commonSetTask(2027, energyType))
                    delay(200)
                    connMgr.addTaskItem(ProtocolParse.commonSetTask(2026, energyType))
                    delay(200)
                    connMgr.addTaskItem(ProtocolParserV2.getReadTask(3600))
                    delay(200)
                    connMgr.addTaskItem(ProtocolParserV2.getReadTask(3500))
                }
            }

        }
    }

    private fun putQueueItem(){
        val energyTypeList = connMgr.deviceFunc.energyTypeList
        for (type in energyTypeList) {
            // A type is queued when either map lacks it and it is not already queued; order
            // follows the device's energy type list.
            if ((currEnergyMap.containsKey(type.value) && totalEnergyMap.containsKey(type.value)).not()
                && readQueue.contains(type.value).not()
            ) {
                readQueue.put(type.value)
            }
        }
    }

    /**
     * Example with PV and GRID_INPUT, both cached for PV: a PV total arrives, the queue is empty,
     * putQueueItem adds GRID_INPUT, and it is polled and read; with nothing missing the method
     * returns without reading.
     */
    private fun queueNext(energyType: Int) {
        if (readQueue.contains(energyType)) {
            //如果回调后的类型是队列中存在的，则移除
            readQueue.remove(energyType)
        }
        if (readQueue.isEmpty()) putQueueItem()
        val poll = readQueue.poll() ?: return
        setAndReadEnergyInfo(poll)
    }

    companion object {
        /**
         * These are 1-based because they are also the sub-pages' EXTRA_DATE argument; subtract one
         * to get the page index.
         */
        const val DATE_DAY = 1
        const val DATE_MONTH = 2
        const val DATE_YEAR = 3
        const val EXTRA_DATE = "date"
    }
}
