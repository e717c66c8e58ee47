/*
 * Shows an installer's power stations, or their ongoing installment orders, in one paged list; the
 * "action" argument picks the mode. Load-more, pull-to-refresh, search typing, the type popup and
 * activity results all share the pageNum and deviceStatus fields and go through requestDate to
 * InstallerViewModel. The LiveData observers set up in initPageView then fill whichever adapter is
 * attached. Tapping a station looks the device up through DeviceBaseModel, then subscribes at once
 * or asks for an MQTT reconnect over LiveEventBus; a later CONNECTION_STATUS event completes the
 * subscribe. Row menus offer contacting the customer, an information screen and deletion.
 */
package net.talritor.bluetticloud.ui.installer.ui

import android.app.Activity.RESULT_OK
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonFragment
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.FragmentPowerStationsLayoutBinding
import net.talritor.bluetticloud.ui.connect.ConnStatus
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.DeviceConnScene
import net.talritor.bluetticloud.ui.connect.DeviceConnUtil
import net.talritor.bluetticloud.ui.connect.DeviceSysScene
import net.talritor.bluetticloud.ui.connect.activity.DeviceConnectionActivityN
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceConnHomeActivityV2
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceState
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.ui.installer.adapter.InstallmentOrderAdapter
import net.talritor.bluetticloud.ui.installer.adapter.PowerStationAdapter
import net.talritor.bluetticloud.ui.installer.bean.InstallmentDetail
import net.talritor.bluetticloud.ui.installer.bean.PowerStationBean
import net.talritor.bluetticloud.ui.installer.vm.InstallerViewModel
import net.talritor.bluetticloud.utils.XPopupUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup
import net.talritor.lib_base.base.ktxRunOnUiDelay
import net.talritor.lib_base.utils.AppManager
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.afterTextChanged
import net.talritor.lib_base.utils.getClipboardManager
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.hideKeyboard
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The generic arguments make mViewModel an InstallerViewModel and mViewBinding the power-stations
 * layout binding, and both are used throughout.
 */
class PowerStationListFragment :
    BaseCommonFragment<InstallerViewModel, FragmentPowerStationsLayoutBinding>() {
    /**
     * Used only for the remote device lookup when a station row is tapped.
     */
    private val deviceVM by viewModel<DeviceBaseModel>()
    /**
     * Last device returned by the remote search, null until the first successful lookup. The
     * CONNECTION_STATUS observer in initData reads it after a requested reconnect succeeds.
     */
    private var remoteDevice : DeviceBean? = null
    /**
     * Options for the type popup, filled only by updateItemTypeTextAndList; until then the popup
     * has nothing to offer.
     */
    private var typeList: MutableList<SelectTextBean> = mutableListOf()
    /**
     * Mode code from the companion constants; it stays 1 (STATION) when no arguments are set.
     */
    private var action: Int = 1
    private val stationAdapter by lazy { PowerStationAdapter() }
    private val installmentOrderAdapter by lazy { InstallmentOrderAdapter() }
    /**
     * Built on first use from the application context, so the fragment must be attached when it is
     * first touched.
     */
    private val connMgr by lazy { ConnectManager.getInstance(requireContext().applicationContext) }
    /**
     * One page counter shared by both adapters: set to 1 on refresh, search, type change and a
     * RESULT_OK, raised by load-more, and lowered again when a page fails.
     */
    var pageNum = 1
    /**
     * The value -10 sets allFlag in every requestDate call made here, and it is also the fallback
     * when a type option has no value.
     */
    var deviceStatus = -10
    private val loadingDialog by lazy { BluettiLoadingDialog(requireContext(), false) }


    /**
     * Mode codes (CONTINUE_INSTALL 0, STATION 1, SEARCH 2) and argument keys read by initPageData.
     */
    companion object {
        val CONTINUE_INSTALL = 0
        val ACTION = "action"
        val TYPE = "type"
        val STATUS = "device_Status"
        val STATION = 1
        val SEARCH = 2
    }

    /**
     * Without arguments nothing is read, so the mode stays STATION and deviceStatus stays -10, but
     * the type selector is not made visible.
     */
    override fun initPageData() {
        arguments?.let {
            action = it.getInt(ACTION, STATION)
            deviceStatus = it.getInt(STATUS, -10)
            if (action == CONTINUE_INSTALL) {
                mViewBinding.headTopView.visibility = View.VISIBLE
                mViewBinding.headTopView.setTitle(getString(R.string.continue_install))
                mViewBinding.headTopView.showRightIcon(false)
            } else if (action == STATION) {
                mViewBinding.itemType.visibility = View.VISIBLE
            } else if (action == SEARCH) {
                mViewBinding.headTopView.showRightIcon(false)
                mViewBinding.headTopView.visibility = View.VISIBLE
                mViewBinding.headTopView.setTitle(getString(R.string.search_power_station))
                mViewBinding.etSearch.visibility = View.VISIBLE
            }
        }
        // pageNum is raised before the request, and an Error result lowers it again, so the next
        // load-more asks for the same page once more.
        stationAdapter.loadMoreModule.setOnLoadMoreListener {
            pageNum++
            requestDate(
                deviceStatus,
                mViewBinding.etSearch.text.toString().trim(),
                pageNum,
                allFlag = deviceStatus == -10
            )
        }

        // Same paging as the station list; which adapter the RecyclerView shows is fixed later
        // from action.
        installmentOrderAdapter.loadMoreModule.setOnLoadMoreListener {
            pageNum++
            requestDate(
                deviceStatus,
                mViewBinding.etSearch.text.toString().trim(),
                pageNum,
                allFlag = deviceStatus == -10
            )
        }
        // Only the ib_more child view is handled; it opens the contact, information and delete
        // menu for that station.
        stationAdapter.setOnItemChildClickListener { adapter, view, position ->
            activity?.hideKeyboard()
            val bean = adapter.getItem(position) as PowerStationBean
            when (view.id) {
                R.id.ib_more -> {
                    showMoreBottomView(bean)
                }
            }
        }
        // A row tap starts the remote lookup and possible connection for the station's serial
        // number.
        stationAdapter.setOnItemClickListener { adapter, view, position ->
            activity?.hideKeyboard()
            val bean = adapter.data[position] as PowerStationBean
            installerDeviceRemoteSearch(bean.sn)
        }

        // Launched through startAdd, so a RESULT_OK from NewInstallActivity reloads the list from
        // page 1.
        installmentOrderAdapter.setOnItemClickListener { adapter, view, position ->
            activity?.hideKeyboard()
            val bean = adapter.getItem(position) as InstallmentDetail
            startAdd.launch(
                Intent(
                    requireActivity(),
                    NewInstallActivity::class.java
                ).apply {
                    putExtra("id", bean.id)
                    putExtra("scene", "ongoing")
                }
            )
        }
        installmentOrderAdapter.setOnItemChildClickListener { adapter, view, position ->
            activity?.hideKeyboard()
            val bean = adapter.getItem(position) as InstallmentDetail
            when (view.id) {
                R.id.ib_more -> {
                    // Both options carry value 2. showContactDialog tells them apart only by
                    // leftIcon: the email icon means mailto, anything else means dial.
                    val array = arrayListOf<SelectTextBean>()
                    array.add(
                        SelectTextBean(
                            value = 2,
                            showName = bean.phoneCallCode + bean.phone,
                            leftIcon = R.mipmap.ic_call,
                            rightIcon = requireContext().getThemeAttr(R.attr.common_ic_copy).resourceId,
                        )
                    )
                    // A missing email becomes an empty entry rather than being left out.
                    array.add(
                        SelectTextBean(
                            value = 2,
                            showName = bean.email ?: "",
                            leftIcon = R.mipmap.dark_icon_email_dark,
                            rightIcon = requireContext().getThemeAttr(R.attr.common_ic_copy).resourceId,
                        )
                    )
                    showContactDialog(array)
                }
            }
        }
        // Search mode loads nothing until the user types; every other mode loads page 1
        // immediately.
        if (action == SEARCH) {
            mViewBinding.etSearch.requestFocus()
            KeyboardUtils.showSoftInput()
        } else {
            requestDate(
                deviceStatus,
                mViewBinding.etSearch.text.toString().trim(),
                pageNum,
                allFlag = deviceStatus == -10
            )
        }

    }

    /**
     * Continue-install mode ignores deviceStatus and allFlag and requests the order list; every
     * other mode requests the station list with the status filter.
     */
    fun requestDate(
        deviceStatus: Int?,
        keywords: String,
        pageNo: Int,
        pageSize: Int = 10,
        allFlag: Boolean = false
    ) {
        if (action == CONTINUE_INSTALL) {
            mViewModel.getContinueInstallList(keywords, pageNo, pageSize)
        } else {
            mViewModel.getPowerStationList(deviceStatus, keywords, pageNum, pageSize, allFlag)
        }
    }

    override fun initPageView() {
        // Page 1 replaces the rows and stops the refresh spinner; later pages are appended, and
        // load-more is marked complete.
        mViewModel.stationListResult.observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    it.data?.run {
                        if (pageNum == 1) {
                            mViewBinding.swipeRefreshLayout.isRefreshing = false
                            stationAdapter.setList(content)
                            // An empty first page swaps in the placeholder layout.
                            if (content.isEmpty()) {
                                stationAdapter.setEmptyView(R.layout.layout_place_holder_view)
                            }
                        } else {
                            stationAdapter.addData(content)
                            stationAdapter.loadMoreModule.loadMoreComplete()
                        }
                        // Example: with totalPages 3, loading page 3 gives 3 >= 3, so load-more is
                        // ended; with totalPages 0, page 1 ends it at once.
                        if (pageNum >= totalPages) {
                            stationAdapter.loadMoreModule.loadMoreEnd(true)
                        }
                    }
                }

                is ApiResult.Error -> {
                    // Example: a failed page 3 sets pageNum back to 2; a failed page 1 stays at 1.
                    val message = it.exception.msg.toString()
                    if (pageNum > 1) {
                        pageNum -= 1
                    }
                    if (mViewBinding.swipeRefreshLayout.isRefreshing) {
                        mViewBinding.swipeRefreshLayout.isRefreshing = false
                    }
                    stationAdapter.loadMoreModule.loadMoreComplete()
                    XToastUtils.show(requireActivity(), message)
                }
            }
        }

        // data and totalPages are asserted non-null, so a success without them throws here.
        mViewModel.installmentDetailResult.observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    val data = it.data
                    // A page number beyond totalPages, other than page 1, adds no rows and only
                    // ends load-more.
                    if (pageNum <= data!!.totalPages!! || pageNum == 1) {
                        // Unlike the station list, the last page is detected here only on page 1;
                        // a later last page is ended by the next, empty request.
                        if (pageNum == 1) {
                            mViewBinding.swipeRefreshLayout.isRefreshing = false
                            installmentOrderAdapter.setList(data.content)
                            if (data.content.isEmpty()) {
                                installmentOrderAdapter.setEmptyView(R.layout.layout_place_holder_view)
                            }
                            // Example: totalPages 1 ends load-more right after the first page.
                            if (pageNum >= data.totalPages!!) {
                                installmentOrderAdapter.loadMoreModule.loadMoreEnd(true)
                            }
                        } else {
                            installmentOrderAdapter.addData(data.content)
                            installmentOrderAdapter.loadMoreModule.loadMoreComplete()
                        }
                    } else {
                        // Example: with totalPages 2, page 2 is appended normally; the request for
                        // page 3 then lands here and ends load-more.
                        installmentOrderAdapter.loadMoreModule.loadMoreEnd(true)
                    }
                }

                is ApiResult.Error -> {
                    // Same rollback as the station error branch: only pages above 1 are
                    // decremented.
                    val message = it.exception.msg.toString()
                    if (pageNum > 1) {
                        pageNum -= 1
                    }
                    if (mViewBinding.swipeRefreshLayout.isRefreshing) {
                        mViewBinding.swipeRefreshLayout.isRefreshing = false
                    }
                    installmentOrderAdapter.loadMoreModule.loadMoreComplete()
                    XToastUtils.show(requireActivity(), message)
                }
            }
        }
        // The value is compared to station ids. If it matches, that row is removed and
        // "bluetti.update" is posted on the bus. A value that matches no row is shown as error
        // text.
        mViewModel.deleteResult.observe(this) {
            val index = stationAdapter.data.indexOfFirst { station -> station.id == it }
            if (index != -1) {
                stationAdapter.removeAt(index)
                LiveEventBus.get<String>("bluetti.update")
                    .post("bluetti.update")
                XToastUtils.showSuccess(
                    requireActivity(),
                    getString(R.string.community_delete_success_tips)
                )
            } else {
                XToastUtils.showError(requireActivity(), it)
            }

        }
        mViewBinding.itemType.setOnClickListener {
            showTypeSelectionView()
        }
        // The adapter is chosen once from action, so action must already hold the mode from
        // initPageData when this runs.
        mViewBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = if (action == CONTINUE_INSTALL) installmentOrderAdapter else {
                stationAdapter
            }
        }

        installmentOrderAdapter.setEmptyView(R.layout.layout_place_holder_view)
        stationAdapter.setEmptyView(R.layout.layout_place_holder_view)
        // Each text change schedules its own request 500 ms later with the text captured at that
        // moment. Clearing the box schedules nothing, so the last results stay.
        mViewBinding.etSearch.afterTextChanged { text ->
            ktxRunOnUiDelay(500) {
                if (text.isNotEmpty()) {
                    pageNum = 1
                    requestDate(
                        deviceStatus,
                        text.toString(),
                        pageNum,
                        allFlag = deviceStatus == -10
                    )
                }
            }
        }
        // The spinner color comes from the theme's primary color attribute. A refresh reloads page
        // 1 with the current trimmed search text and filter.
        mViewBinding.swipeRefreshLayout.run {
            setColorSchemeColors(requireActivity().getThemeAttr(R.attr.app_color_primary).data)
            setOnRefreshListener {
                isRefreshing = true
                pageNum = 1
                requestDate(
                    deviceStatus,
                    mViewBinding.etSearch.text.toString().trim(),
                    pageNum,
                    allFlag = deviceStatus == -10
                )
            }
        }

    }


    override fun getLayoutResId(): Int = R.layout.fragment_power_stations_layout

    /**
     * Status events are ignored while this fragment's activity is the current one; a success
     * otherwise subscribes to the device kept from the last lookup.
     */
    override fun initData() {
        LiveEventBus.get<ConnStatus>("CONNECTION_STATUS").observe(this) {
            if (AppManager.getInstance().currentActivity == requireActivity()) return@observe
            if (it == ConnStatus.CONNECTED_SUCCESS) remoteSubscribe(remoteDevice)
        }
    }

    override fun initView() {

    }

    /**
     * The 500 ms fast-click guard drops repeated taps. An index past the end of typeList is
     * ignored, and choosing a type clears the keyword for that request.
     */
    fun showTypeSelectionView() {
        if (CommonUtils.isFastClicked(500)) return
        BottomSelectPopup(
            activity = requireActivity(),
            titleText = "",
            options = typeList,
        ) { index ->
            if (index <= typeList.size - 1) {
                mViewBinding.itemType.setStartText(typeList[index].showName)
                deviceStatus = typeList[index].value ?: -10
                pageNum = 1
                requestDate(deviceStatus, "", pageNum, allFlag = deviceStatus == -10)
            }

        }.show()
    }

    /**
     * The chosen option is matched by its label text in the callback below, so the three labels
     * must stay distinct strings.
     */
    fun showMoreBottomView(stationBean: PowerStationBean) {
        val list = mutableListOf(
            SelectTextBean(
                id = stationBean.id,
                showName = getString(R.string.contact_user),
            ),
            SelectTextBean(
                id = stationBean.id,
                showName = getString(R.string.power_station_information),
            ),
            SelectTextBean(
                id = stationBean.id,
                showName = getString(R.string.delete_power_station),
                showNameColor = requireContext().getThemeAttr(R.attr.shop_color_special_offers).data,
            )
        )
        if (CommonUtils.isFastClicked(500)) return
        XPopupUtils.showCommonListBottomPopup(
            requireContext(),
            getString(R.string.common_more),
            false,
            false,
            options = list,
            optionSelected = { view, bean ->
                when (bean.showName) {
                    getString(R.string.contact_user) -> {
                        val array = arrayListOf<SelectTextBean>()
                        array.add(
                            SelectTextBean(
                                value = 2,
                                showName = stationBean.phoneCallCode + (stationBean.phone ?: ""),
                                leftIcon = R.mipmap.ic_call,
                                rightIcon = requireContext().getThemeAttr(R.attr.common_ic_copy).resourceId,
                            )
                        )
                        array.add(
                            SelectTextBean(
                                value = 2,
                                showName = stationBean.customerEmail ?: "",
                                leftIcon = R.mipmap.dark_icon_email_dark,
                                rightIcon = requireContext().getThemeAttr(R.attr.common_ic_copy).resourceId,

                            )
                        )
                        showContactDialog(array)
                    }

                    // The information screen receives the station's orderId, not its id, under the
                    // "id" key.
                    getString(R.string.power_station_information) ->
                        startAdd.launch(
                            Intent(
                                requireActivity(),
                                PowerStationInfoActivity::class.java
                            ).apply {
                                putExtra(ACTION, PowerStationInfoActivity.INFORMATION)
                                putExtra("id", stationBean.orderId)
                            })

                    // Deletion runs only after confirmation; its result arrives through the
                    // deleteResult observer, which uses the SelectTextBean id copied from
                    // stationBean.id.
                    getString(R.string.delete_power_station) -> {

                        ShowDialogUtils.showCommonDialog(
                            requireContext(),
                            message = getString(R.string.sure_to_delete_power_station),
                            title = getString(R.string.common_reminder),
                            showNegativeButton = true,
                            positiveMethod = {
                                mViewModel.deletePowerStation(BluettiUtils.userId, bean.id)
                            }
                        )

                    }
                }
            }
        )

    }

    /**
     * A tap on the right icon copies the entry text to the clipboard; any other tap shows the text
     * and opens a mail or dial screen.
     */
    fun showContactDialog(options: List<SelectTextBean>) {
        if (CommonUtils.isFastClicked(500)) return
        XPopupUtils.showCommonListBottomPopup(
            requireContext(),
            getString(R.string.contact_user),
            false,
            false,
            options = options,
            optionSelected = { view, it ->
                if (view.id == R.id.iv_right_icon) {
                    val clipboardManager =
                        requireActivity().getClipboardManager()
                    clipboardManager?.setPrimaryClip(
                        ClipData.newPlainText(
                            "tel",
                            it.showName
                        )
                    )
                    XToastUtils.show(
                        requireActivity(),
                        requireActivity().getString(R.string.partner_copy_success)
                    )
                } else {
                    // The mailto or tel URI is built from showName as it is, so an empty entry
                    // still launches with an empty address.
                    XToastUtils.show(requireActivity(), it.showName)
                    val telCall = if (it.leftIcon == R.mipmap.dark_icon_email_dark) {
                        Intent(Intent.ACTION_SENDTO).setData(Uri.parse("mailto:" + it.showName))
                    } else {
                        Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + it.showName))
                    }
                    try {
                        requireActivity().startActivity(telCall)
                    } catch (e: ActivityNotFoundException) {
                        // no dialer available
                    }
                }

            }
        )
    }

    /**
     * The label is updated and options are flagged as selected only when showText is non-empty;
     * the list is stored either way.
     */
    fun updateItemTypeTextAndList(showText: String, typeList: MutableList<SelectTextBean>) {
        if (!TextUtils.isEmpty(showText)) {
            mViewBinding.itemType.startTextView.text = showText
            typeList.forEach {
                it.isSelected = it.showName == showText
            }
        }
        this.typeList = typeList
    }

    /**
     * Resets to page 1 and reloads with no keyword under the new status filter.
     */
    fun refreshDateByType(deviceStatus: Int) {
        pageNum = 1
        this.deviceStatus = deviceStatus
        requestDate(deviceStatus, "", pageNum, allFlag = deviceStatus == -10)
    }

    /**
     * Each call observes a new LiveData from the lookup, and the loading dialog closes on any
     * result before it is handled.
     */
    private fun installerDeviceRemoteSearch(deviceSn: String) {
        loadingDialog.show()
        deviceVM.installerDeviceRemoteSearch(deviceSn).observe(this) {
            loadingDialog.close()
            when (it) {
                is ApiResult.Success -> {
                    it.data?.run {
                        remoteDevice = this
                        // remoteDevice is already stored when this check stops the flow.
                        if (sessionState != DeviceState.Online && iotSrvIp.isNullOrEmpty()) {
                            // 设备不在线并且没有mqtt服务地址
                            XToastUtils.show(
                                requireActivity(),
                                getString(R.string.device_offline_tips)
                            )
                            return@observe
                        }
                        // An offline device that does have iotSrvIp gets past the check above and
                        // is then dropped silently by deviceConnect.
                        deviceConnect(this)
                    }
                }

                is ApiResult.Error -> {
                    val errMsg = it.exception.msg.toString()
                    XToastUtils.show(requireActivity(), errMsg)
                }
            }

        }
    }


    /**
     * Online without a server address: subscribe now if MQTT is connected, or else post an empty
     * reconnect request. With an address: post the ssl URL and the "rmt:" secret. Reconnect paths
     * finish through the CONNECTION_STATUS observer.
     */
    private fun deviceConnect(device: DeviceBean?) {
        if (device?.sessionState != DeviceState.Online) return
        if (device.iotSrvIp.isNullOrEmpty()) {
            if (!connMgr.isMqttConnected()) {
                LiveEventBus.get<Array<String>>("RECONN_MQTT").post(arrayOf<String>())
            } else remoteSubscribe(device)
        } else {
            LiveEventBus.get<Array<String>>("RECONN_MQTT")
                .post(arrayOf("ssl://${device.iotSrvIp}", "rmt:${device.iotConnSecret}"))
        }
    }

    private fun remoteSubscribe(device: DeviceBean?) {
        if (device != null) {
            // A device is treated as grid-parallel when it has a non-empty masterId and sceneType
            // 0; that selects the PARALLEL_GRID scene for the subscription.
            val isGridParallel = !device.masterId.isNullOrEmpty() && device.sceneType == 0
            connMgr.mqttDeviceSubscribe(
                device,
                if (isGridParallel) DeviceSysScene.PARALLEL_GRID else null
            )
            // The subscription above has already happened when a null model returns here without
            // opening a screen.
            val minProtocolVer =
                DeviceConnUtil.getDeviceFunc(device.model ?: return).minProtocolVer
            // Example: minProtocolVer 1500 opens DeviceConnectionActivityN; 2000 or more opens
            // DeviceConnHomeActivityV2.
            Intent(
                requireActivity(),
                if (minProtocolVer >= 2000) DeviceConnHomeActivityV2::class.java else DeviceConnectionActivityN::class.java
            )
                .putExtra("device_bean", device)
                .putExtra("isGridParallel", isGridParallel)
                .also {
                    // The connection scene is set before the screen starts, so the opened activity
                    // sees INSTALLER_MNG.
                    connMgr.setConnScene(DeviceConnScene.INSTALLER_MNG)
                    startActivity(it)
                }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this fragment, including coming back from a device screen opened
        // by remoteSubscribe.
        connMgr.mqttClientReset()
    }

    override fun onDestroy() {
        super.onDestroy()
        connMgr.mqttClientReset()
    }

    /**
     * On RESULT_OK, page 1 is requested with pageSize equal to the rows currently shown. Example:
     * 30 loaded rows come back in a single request of size 30.
     */
    private val startAdd =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                pageNum = 1
                requestDate(
                    deviceStatus,
                    mViewBinding.etSearch.text.toString(),
                    pageNum,
                    pageSize = if (action == CONTINUE_INSTALL) installmentOrderAdapter.data.size else stationAdapter.data.size,
                    allFlag = deviceStatus == -10
                )
            }
        }
}
