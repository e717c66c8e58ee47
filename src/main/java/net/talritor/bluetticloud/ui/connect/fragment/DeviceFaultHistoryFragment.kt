/*
 * Shows a device's fault history page by page in a list. Each page is fetched by writing the
 * wanted page number through connMgr, then queuing a read whose reply arrives on the
 * "FAULT_HISTORY_DATA" event. Write results arrive on "DATA_SET_RESULT": a page-number write
 * triggers the delayed read, and a clear write empties every cached page and starts again from the
 * first page. Single-device and grid-parallel replies are cached per page in faultPageMap, so
 * going back to a page needs no new request. When the system is grid-off or EMS parallel and the
 * connected address is 0, each slave in invModbusAddrList is read in turn for the current page,
 * and the list is built only after every slave has answered.
 */
package net.talritor.bluetticloud.ui.connect.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.DeviceFaultHistoryFragmentBinding
import net.talritor.bluetticloud.ui.connect.DeviceSysScene
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.connect.bean.AlarmFaultInfo
import net.talritor.bluetticloud.ui.connect.bean.DeviceFaultHistoryPage
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.bluetticloud.ui.device.activity.DeviceAlarmSolutionActivity
import net.talritor.bluetticloud.ui.device.view.DevicePageNavigationView
import net.talritor.bluetticloud.utils.XToastUtils

class DeviceFaultHistoryFragment : BaseDataFragment() {

    /**
     * Zero-based page index that is shown or being requested; it is the value sent by the
     * page-number write and is reset to 0 on clear.
     */
    private var currPageShow = 0
    private lateinit var binding: DeviceFaultHistoryFragmentBinding
    private lateinit var faultAdapter: DeviceFaultHistoryAdapter
    /**
     * Received pages keyed by their zero-based currentPage; only clearHistorySuccess empties it.
     */
    private val faultPageMap = mutableMapOf<Int, DeviceFaultHistoryPage>()
    /**
     * The same list object is handed to the adapter, so updateView and updateForParallel clear and
     * refill it in place.
     */
    private val faultList = mutableListOf<AlarmFaultInfo>()

    //用于保存并联系统中所有从机当前页数的数据
    private val parallelFaultMap: MutableMap<Int, MutableMap<Int, DeviceFaultHistoryPage>> =
        mutableMapOf()
    /**
     * Replies for the current page keyed by slave address; the page is complete once its size
     * equals the size of invModbusAddrList.
     */
    private val parallelFaultCurrPage = mutableMapOf<Int, DeviceFaultHistoryPage>()
    /**
     * Computed once on first use. For example, PBOX with invNumber 3 gives [1, 2, 3], and EBOX
     * with online ids 0 and 2 gives [1, 3]; any other scene gives an empty list.
     */
    private val invModbusAddrList: List<Int> by lazy {
        when (connMgr.sysScene) {
            DeviceSysScene.PBOX -> {
                (1..connMgr.invNumber).toMutableList()
            }
            DeviceSysScene.EBOX -> {
                connMgr.invOnlineId.map { it.toInt() + 1 }.toMutableList()
            }
            else -> mutableListOf()
        }
    }

    /**
     * Stays true until the first page reply arrives and is set back to true by a clear; onResume
     * requests the first page only while it holds.
     */
    private var isInit = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = DeviceFaultHistoryFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getLayoutResId() = net.talritor.bluetticloud.R.layout.device_fault_history_fragment

    override fun initView() {

        faultAdapter = DeviceFaultHistoryAdapter(faultList).apply {
            addChildClickViewIds(net.talritor.bluetticloud.R.id.tv_solution)
            // Taps on tv_solution are ignored unless the user is logged in; the solution screen
            // gets the model, then model plus serial, then the tapped fault.
            setOnItemChildClickListener { adapter, _, position ->
                if (!BluettiUtils.isLogin(requireContext())) {
                    return@setOnItemChildClickListener
                }
                DeviceAlarmSolutionActivity.start(
                    requireContext(), connMgr.deviceModel,
                    connMgr.deviceModel + connMgr.deviceSn,
                    adapter.data[position] as AlarmFaultInfo
                )
            }
        }
        binding.rvContent.adapter = faultAdapter

        binding.pageNavigationView.setCallback(object : DevicePageNavigationView.PageChangeCallback {
            override fun pageChang(page: Int) {
                // The navigation view counts pages from 1, so page 3 becomes index 2.
                currPageShow = page - 1
                // In this parallel mode cached pages are never reused: every page change clears
                // the per-slave replies and asks all slaves again.
                if (connMgr.isGridOffOrEmsParallel && connMgr.modbusSlaveAddr == 0) {
                    loadingDialog.show()
                    parallelFaultCurrPage.clear()
                    //无电网并联系统将所有从机都请求一下
                    setFaultPageNumber()
                } else {
                    // Otherwise a cached page is shown at once, and only a page not yet received
                    // is requested.
                    faultPageMap[currPageShow]?.let {
                        updateView(it)
                    } ?: run {
                        loadingDialog.show()
                        setFaultPageNumber()
                    }
                }
            }
        })

        // Loading and the placeholder stay up until the first reply replaces them.
        loadingDialog.show()
        showPlaceHolderView(true)
    }

    override fun onResume() {
        super.onResume()
        // The first request waits 1 s after resuming and is sent only while no page has arrived
        // yet.
        connMgr.cancelTimer()
        if (isInit) {
            lifecycleScope.launch {
                delay(1000)
                setFaultPageNumber()
                cancel()
            }
        }
    }

    override fun initData() {
        LiveEventBus.get(
            "DATA_SET_RESULT",
            DeviceOperationResult::class.java
        ).observe(this) {
            // The protocol version picks the addresses: 2006 and 2028 from VER_2000 on, 3021 and
            // 3059 before it. The first of each pair is the clear result, and the second is the
            // page-number write, which is followed by a read.
            if (connMgr.protocolVer >= ProtocolVer.VER_2000.value) {
                when (it.addr) {
                    2006 -> {
                        //清除故障
                        clearHistorySuccess()
                    }
                    2028 -> addLogHistoryTask(
                        if ((connMgr.isGridOffOrEmsParallel) && connMgr.modbusSlaveAddr == 0) {
                            // The read starts with the first slave; an empty list yields null, so
                            // addLogHistoryTask falls back to connMgr.modbusSlaveAddr.
                            invModbusAddrList.getOrNull(0)
                        } else null,
                        it.mqttTopic
                    )
                }
            } else {
                when (it.addr) {
                    3021 -> {
                        //清除故障
                        clearHistorySuccess()
                    }
                    3059 -> addLogHistoryTask()
                }
            }
        }

        LiveEventBus.get("FAULT_HISTORY_DATA", DeviceFaultHistoryPage::class.java)
            .observe(this) {
                if (isInit) {
                    isInit = false
                }
                if (connMgr.isGridOffOrEmsParallel && connMgr.modbusSlaveAddr == 0) {
                    //无电网/ems 并联系统
                    if (it.currentPage != currPageShow) {
                        //请求的页数和服务器返回的页数不一致
                        connMgr.clearTask()
                        setFaultPageNumber()
                        return@observe
                    }
                    // A second reply from the same slave replaces the first instead of adding to
                    // the count.
                    parallelFaultCurrPage[it.invModbusSlaveAddr] = it
                    if (parallelFaultCurrPage.size == invModbusAddrList.size) {
                        //并联系统当前页数据都获取成功，关闭loading
                        loadingDialog.close()
                        parallelFaultMap[it.currentPage] = parallelFaultCurrPage
                        //更新并联页
                        updateForParallel(parallelFaultCurrPage)
                    } else {
                        //并联系统还未将当前页所有从机数据都获取成功，继续添加读取指令
                        val index = invModbusAddrList.indexOf(it.invModbusSlaveAddr)
                        addLogHistoryTask(
                            invModbusAddrList
                                .get(if (index < invModbusAddrList.size - 1) index + 1 else 0), null
                        )
                    }
                } else {
                    binding.pageNavigationView.maxPageNumber = it.totalPage
                    showPlaceHolderView(binding.pageNavigationView.maxPageNumber == 0)
                    // Replies for one page can come from several MQTT topics; a topic is added
                    // only if no entry already cached for that page carries it.
                    if (connMgr.sysScene == DeviceSysScene.PARALLEL_GRID) {
                        //同一页已有数据时，只合并来自其他mqttTopic的数据
                        faultPageMap[it.currentPage]?.faultHistoryList?.let { list ->
                            if (list.none { be -> be.mqttTopic == it.mqttTopic }) {
                                list.addAll(it.faultHistoryList)
                            }
                        } ?: run {
                            faultPageMap[it.currentPage] = it
                        }
                    } else {
                        faultPageMap[it.currentPage] = it
                    }
                    // For example, with page 3 shown in the navigation view the reply must have
                    // currentPage 2; otherwise the read is queued again for address 1 and the same
                    // topic.
                    if (it.currentPage !=
                        binding.pageNavigationView.currPageNumber - 1
                    ) {
                        //请求的页数和服务器返回的页数不一致
                        addLogHistoryTask(1, it.mqttTopic)
                        return@observe
                    }
                    loadingDialog.close()
                    // The cached page is preferred so that merged grid-parallel topics all show.
                    faultPageMap[it.currentPage]?.let { data ->
                        updateView(data)
                    } ?: run {
                        updateView(it)
                    }
                }
            }
    }

    override fun dataUpdate(newData: Any?, index: Int) {
    }

    private fun setFaultPageNumber(invModbusSlaveAddr: Int? = null) {
        // Writes currPageShow to the connected slave as a set task; its result comes back through
        // DATA_SET_RESULT, which then queues the read.
        val addr = if (connMgr.protocolVer >= ProtocolVer.VER_2000.value) 2028 else 3059
        val task = connMgr.getSetTask(addr, currPageShow, connMgr.modbusSlaveAddr)
        connMgr.addTaskItem(task, isSetTask = true)
    }

    private fun addLogHistoryTask(invModbusSlaveAddr: Int? = null, mqttTopic: String? = null) {
        // The read is queued 800 ms later. Newer protocols read address 3000 at the given slave,
        // or at the connected one, and tag the task with the topic; older ones read 2000 and
        // ignore both arguments.
        lifecycleScope.launch {
            delay(800)
            if (connMgr.protocolVer >= ProtocolVer.VER_2000.value)
                connMgr.addTaskItem(
                    connMgr.getReadTask(3000, invModbusSlaveAddr ?: connMgr.modbusSlaveAddr)
                        .apply {
                            this.mqttTopic = mqttTopic
                        }
                )
            else {
                connMgr.addTaskItem(
                    connMgr.getReadTask(2000), true
                )
            }
            cancel()
        }
    }

    private fun clearHistorySuccess() {
        // After a clear, the cache and list are emptied, the view returns to page 1, isInit is set
        // again and page 0 is requested.
        faultPageMap.clear()
        faultList.clear()
        faultAdapter.setList(null)
        currPageShow = 0
        binding.pageNavigationView.setPageNumber(1)
        showPlaceHolderView(true)
        isInit = true
        setFaultPageNumber()
        XToastUtils.show(requireActivity(), getString(net.talritor.bluetticloud.R.string.device_clear_success))
    }

    private fun updateView(faultHistoryPage: DeviceFaultHistoryPage) {
        faultList.clear()
        // Every history entry's faults are flattened into one list and then sorted newest first by
        // faultTimeFormat.
        for (i in 0 until faultHistoryPage.faultHistoryList.size) {
            faultList.addAll(faultHistoryPage.faultHistoryList[i].faultList)
        }
        showPlaceHolderView(faultList.isEmpty())
        if (faultList.size > 1) {
            faultList.sortByDescending { it.faultTimeFormat }
        }
        faultAdapter.setList(faultList)
        binding.rvContent.smoothScrollToPosition(0)
    }

    private fun updateForParallel(parallelFault: Map<Int, DeviceFaultHistoryPage>) {
        faultList.clear()
        parallelFault.values.forEach {
            for (i in 0 until it.faultHistoryList.size) {
                faultList.addAll(it.faultHistoryList[i].faultList)
            }
        }

        // The slave with the most pages sets the page count; for example, slaves reporting 2 and 5
        // pages give 5.
        val totalPage = parallelFault.values.maxOf {
            it.totalPage
        }
        binding.pageNavigationView.maxPageNumber = totalPage

        // Here the placeholder depends on the page count, not on whether the list is empty.
        showPlaceHolderView(totalPage == 0)

        if (faultList.size > 1) {
            faultList.sortByDescending { it.faultTimeFormat }
        }
        faultAdapter.setList(faultList)
        faultAdapter.notifyDataSetChanged()
        binding.rvContent.smoothScrollToPosition(0)
    }

    private fun showPlaceHolderView(isShow: Boolean) {

        // When isShow is true, every direct child of the root is hidden and layout2 is shown; when
        // it is false, the reverse happens.
        for (i in 0 until binding.root.childCount) {
            binding.root.getChildAt(i).visibility =
                if (isShow) View.GONE else View.VISIBLE
            binding.placeHolderView.layout2.visibility =
                if (isShow) View.VISIBLE else View.GONE
        }
    }

}
