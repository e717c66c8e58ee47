/*
 * Looks up a device in the cloud by serial number, shows what it finds, and then opens a remote
 * MQTT session to it. A search, typed in or picked from history, fills `deviceBean` and the result
 * views through `deviceSearch`. The confirm button checks the health of a grid parallel group
 * first, then hands off to `deviceConnect`. That method either subscribes on the current broker or
 * reconnects to the device's own broker; the `CONNECTION_STATUS` observer then calls
 * `remoteSubscribe` for `selectedDevice`, which opens the connection screen. Searched serial
 * numbers are saved, listed and deleted through `DeviceBaseModel`, and any session to a broker
 * other than `EnvManager.LOT_URL` is closed on restart and destroy.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.DeviceRemoteMgtActivityBinding
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.connect.ConnStatus
import net.talritor.bluetticloud.ui.connect.DeviceConnScene
import net.talritor.bluetticloud.ui.connect.DeviceConnUtil
import net.talritor.bluetticloud.ui.connect.DeviceSysScene
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.activity.DeviceConnectionActivityN
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceConnHomeActivityV2
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceState
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.ui.device.data.model.DeviceGroupModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.hideKeyboard
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceRemoteMgtActivity : BaseConnActivity(false) {
    lateinit var binding: DeviceRemoteMgtActivityBinding
    private val deviceVM: DeviceBaseModel by viewModel()
    /**
     * Holds the last successful search result and stays null until a search succeeds; the confirm
     * button reads it, and so do the group checks.
     */
    private var deviceBean: DeviceBean? = null
    /**
     * The device to subscribe once the connection reports success. The confirm button sets it to
     * the whole search result, and a click in the parallel list sets it to one member, so it must
     * be set before any connection attempt.
     */
    private var selectedDevice: DeviceBean? = null

    /**
     * Lists the members of a grid parallel group. Clicking a member connects to it directly,
     * skipping the group health checks done by the confirm button.
     */
    private val parallelDevicesAdapter by lazy {
        object :
            BaseQuickAdapter<DeviceBean, BaseViewHolder>(R.layout.device_remote_mgt_parallel_item) {
            override fun convert(holder: BaseViewHolder, item: DeviceBean) {
                holder.getViewOrNull<TextView>(R.id.tv_name)?.text = item.name
                // A `machineType` other than 2 is labelled stand-alone. Type 2 at address 0x11 is
                // the master, and type 2 at any other address is a slave.
                holder.getViewOrNull<TextView>(R.id.tv_type)?.text =
                    if (item.machineType != 2) { //单机
                        context.getString(R.string.device_machine_address_stand_alone)
                    } else if (item.machineAddressSetting == 0x11) {//主机
                        context.getString(R.string.device_machine_address_master)
                    } else {
                        context.getString(R.string.device_machine_address_slave)
                    }
                // The status icon is resolved from a theme attribute, so it follows the current
                // theme.
                holder.getViewOrNull<ImageView>(R.id.iv_parallel_status)?.setImageResource( //状态控制
                    context.getThemeAttr(if (item.sessionState == DeviceState.Online) R.attr.device_ic_item_cloud_online else R.attr.device_ic_item_cloud_offline).resourceId
                )
            }
        }.apply {
            setOnItemClickListener { _, _, position ->
                selectedDevice = data[position]
                deviceConnect(selectedDevice)
            }
        }
    }

    /**
     * Shows the saved serial numbers as plain strings; the delete icon is registered as a child
     * click so it doesn't trigger the row's search.
     */
    private val connHistoryAdapter by lazy {
        object :
            BaseQuickAdapter<String, BaseViewHolder>(R.layout.device_remote_mgt_history_item) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.getViewOrNull<TextView>(R.id.tv_device_sn)?.text = item
            }
        }.apply {
            addChildClickViewIds(R.id.iv_delete)
            setOnItemChildClickListener { adapter, _, position ->
                val item = data[position]
                // Removes the stored entry first, then the in-memory row; when the last row goes,
                // the whole history group is hidden.
                deviceVM.deleteRemoteMngHistory(item)
                data.removeAt(position)
                notifyDataSetChanged()
                if (data.isEmpty()) binding.groupHistory.visibility = View.GONE
            }
            setOnItemClickListener { _, _, position ->
                loadingDialog.show()
                binding.edtSn.setText(data[position])
                deviceSearch(data[position])
            }
        }
    }

    override fun initView() {
        super.initView()
        // The binding must be inflated here before anything touches `binding`; both adapters are
        // lazy and are built on first access.
        binding = DeviceRemoteMgtActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.edtSn.requestFocus()
        binding.rvParallelDevices.adapter = parallelDevicesAdapter
        binding.ivQuery.setOnClickListener {
            // Whitespace-only input counts as empty and only shows a hint toast.
            if (binding.edtSn.text?.trim().isNullOrEmpty()) {
                XToastUtils.show(this, getString(R.string.device_device_sn_input_tips))
            } else {
                loadingDialog.show()
                deviceSearch(binding.edtSn.text?.trim().toString())
            }
        }
        // Returns from a result to the history view, clearing the field and hiding the result and
        // confirm button.
        binding.ivClose.setOnClickListener {
            hideKeyboard()
            binding.edtSn.text?.clear()
            binding.scrollView.visibility = View.GONE
            binding.llBottomBtn.visibility = View.GONE
            binding.ivClose.visibility = View.GONE
            binding.groupHistory.visibility = View.VISIBLE
        }
        binding.btnConfirm.setOnClickListener {
            selectedDevice = deviceBean
            // The serial is saved to history before any check, so it is recorded even when no
            // connection follows.
            deviceVM.saveRemoteMngHistoryBySn(deviceBean?.sn)
            // A non-empty `masterId` with `sceneType` 0 marks a grid parallel group, which goes
            // through the checks below; every other device connects straight away.
            if (!deviceBean?.masterId.isNullOrEmpty() && deviceBean?.sceneType == 0) {
                // Master is the first type-2 member at address 0x11; slave is the first type-2
                // member above 0x11.
                val masterDevice =
                    deviceBean?.devices?.firstOrNull { it.machineAddressSetting == 0x11 && it.machineType == 2 }
                val slaveDevice =
                    deviceBean?.devices?.firstOrNull { it.machineAddressSetting > 0x11 && it.machineType == 2 }
                val groupVM: DeviceGroupModel by viewModel()
                when {
                    // With the master online, any online member that is not type 2 prompts a
                    // choice: reset the group through `masterId`, or skip and connect anyway. If
                    // there is no such member, it connects directly.
                    masterDevice?.sessionState == DeviceState.Online && masterDevice.machineType == 2 -> {
                        if (deviceBean?.devices?.any { it.machineType != 2 && it.sessionState == DeviceState.Online } == true) {
                            ShowDialogUtils.showCommonDialog(
                                this,
                                message = getString(R.string.device_parallel_abnormal_tips),
                                positiveText = getString(R.string.reset),
                                negativeText = getString(R.string.common_skip),
                                negativeMethod = {
                                    deviceConnect(deviceBean)
                                },
                                positiveMethod = {
                                    groupVM.parallelSendParallelCmd(
                                        this@DeviceRemoteMgtActivity, deviceBean?.masterId
                                    )
                                },
                            )
                        } else {
                            deviceConnect(deviceBean)
                        }
                    }

                    (slaveDevice?.sessionState == DeviceState.Online && ((masterDevice != null && masterDevice.sessionState != DeviceState.Online) ||
                            (masterDevice == null && deviceBean?.devices?.any { it.machineType != 2 && it.sessionState != DeviceState.Online } == true)))
                            || (deviceBean?.devices?.none { it.sessionState == DeviceState.Online } == true) -> {
                        // Reached when a slave is online and the master is present but offline,
                        // when a slave is online and no master exists but some non-type-2 member
                        // is offline, or when no member is online at all. For example, a master
                        // offline with a slave online only gets the offline notice.
                        ShowDialogUtils.showCommonDialog(
                            this,
                            message = getString(R.string.device_offline_tips),
                            showNegativeButton = false,
                            positiveMethod = {}
                        )
                    }

                    else -> {
                        // Every other mix ends here, offering only a reset. For example, a master
                        // and slave both offline with a non-type-2 member online.
                        ShowDialogUtils.showCommonDialog(
                            this,
                            message = getString(R.string.device_parallel_abnormal_tips),
                            positiveText = getString(R.string.reset),
                            positiveMethod = {
                                groupVM.parallelSendParallelCmd(
                                    this@DeviceRemoteMgtActivity, deviceBean?.masterId
                                )
                            },
                        )
                    }
                }
            } else {
                deviceConnect(deviceBean)
            }
        }
    }

    override fun initData() {
        super.initData()
        // Events are ignored while another screen is current, so only this activity's own
        // connection attempts trigger a subscribe.
        LiveEventBus.get("CONNECTION_STATUS", ConnStatus::class.java)
            .observe(this) {
                if (!currActivityIsThis) return@observe
                if (it == ConnStatus.CONNECTED_SUCCESS) {
                    remoteSubscribe(selectedDevice)
                }
            }
        // An empty list leaves the views as they are; only a non-empty list shows the history
        // group and wires the delete-all button.
        deviceVM.getRemoteMngHistoryFromDb().observe(this) {
            if (it.isNotEmpty()) {
                binding.scrollView.visibility = View.GONE
                binding.groupHistory.visibility = View.VISIBLE
                // This listener is set again on every emission, replacing the previous one.
                binding.tvDelAll.setOnClickListener { _ ->
                    ShowDialogUtils.showCommonDialog(
                        this,
                        message = getString(R.string.common_reminder),
                        title = getString(R.string.common_delete_tips),
                        positiveMethod = {
                            deviceVM.deleteRemoteMngHistory()
                            connHistoryAdapter.data.clear()
                            connHistoryAdapter.notifyDataSetChanged()
                            binding.groupHistory.visibility = View.GONE
                        })
                }
                binding.rvHistory.adapter = connHistoryAdapter
                // The adapter shows only each entry's `deviceSn`.
                connHistoryAdapter.setList(it.map { b -> b.deviceSn })
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // A session left open to a broker other than `EnvManager.LOT_URL`, such as a device's own
        // broker, is closed on return.
        if (connMgr.isMqttConnected() && !connMgr.mqttMgr.mqttAndroidClient?.serverURI.equals(EnvManager.LOT_URL)) {//连接的不是默认服务器时断开连接
            connMgr.mqttMgr.closeMQTT()
        }
    }

    private fun deviceConnect(deviceBean: DeviceBean?) {
        // Null beans, and offline beans without their own broker, stop here. Past this line
        // `deviceBean` is smart-cast to non-null.
        if (deviceBean == null || (deviceBean.sessionState != DeviceState.Online && deviceBean.iotSrvIp.isNullOrEmpty())) return
        // Without its own broker the device uses the current connection. If that is down,
        // `mqttReConnect()` runs and the subscribe waits for the `CONNECTION_STATUS` observer; if
        // it is up, the subscribe happens at once.
        when {
            deviceBean.iotSrvIp.isNullOrEmpty() -> {
                if (!connMgr.isMqttConnected()) {
                    mqttReConnect()
                } else remoteSubscribe(deviceBean)
            }

            else -> {
                val url =
                    "ssl://${deviceBean.iotSrvIp}"
                val pwd =
                    "rmt:${deviceBean.iotConnSecret}" //设置云云连接的密码
                mqttReConnect(
                    serverUrl = url,
                    rmtPsw = pwd,
                )
            }
        }
    }

    private fun deviceSearch(deviceSn: String) {
        // Each search fetches new data and registers a new observer on it, tied to this activity's
        // lifecycle.
        val data = deviceVM.deviceRemoteSearch(deviceSn)
        data.observe(this) { result ->
            loadingDialog.close()
            when (result) {
                is ApiResult.Success -> {
                    // A success with null data only closes the dialog; the previous result and
                    // views stay as they were.
                    result.data?.let { data ->
                        deviceBean = data
                        binding.groupHistory.visibility = View.GONE
                        binding.ivClose.visibility = View.VISIBLE
                        binding.scrollView.visibility = View.VISIBLE
                        binding.clResult.visibility = View.VISIBLE
                        binding.ivDevice.bluettiLoadUrl(
                            when (data.sceneType) {
                                1, 2 -> {
                                    data.parallelImgUrl
                                }

                                else -> {
                                    data.imgUrl
                                }
                            },
                            R.mipmap.device_ic_binding_placeholder,
                            skipCache = true
                        )
                        binding.tvDeviceSn.text = when (data.sceneType) {
                            1, 2 -> {
                                data.name
                            }

                            else -> {
                                data.sn
                            }
                        }
                        binding.ivRemoteStatus.setImageResource(
                            getThemeAttr(
                                if (data.sessionState == DeviceState.Online) {
                                    R.attr.device_ic_item_cloud_online
                                } else {
                                    R.attr.device_ic_item_cloud_offline
                                }
                            ).resourceId
                        )
                        // These cases match the early return in `deviceConnect`. An offline device
                        // without its own broker gets no confirm button, because connecting would
                        // do nothing, while a grid group always gets one so its checks can run.
                        val isShowBottomBtn = when {
                            !data.masterId.isNullOrEmpty() && data.sceneType == 0 -> true//组并机场景 显示底部确定按钮
                            data.sessionState == DeviceState.Online -> true//在线显示底部确定按钮
                            else -> data.iotSrvIp.isNullOrEmpty().not() //单机，服务IP不为空 则显示
                        }
                        binding.llBottomBtn.visibility =
                            if (isShowBottomBtn) View.VISIBLE else View.GONE
                        // The member list appears only for a grid parallel group, the same test
                        // the confirm button uses.
                        val isDisPlayList = data.masterId.isNullOrEmpty().not() && data.sceneType == 0
                        binding.rvParallelDevices.visibility = if (isDisPlayList) View.VISIBLE else View.GONE
                        if (binding.rvParallelDevices.visibility == View.VISIBLE) {
                            parallelDevicesAdapter.setList(data.devices)
                        }
                    }
                }

                is ApiResult.Error -> {
                    // On failure the message is shown as an error toast and the previous result
                    // stays on screen.
                    XToastUtils.showError(this, result.exception.msg.toString())
                }
            }
        }
    }

    /**
     * The loading dialog opened here is closed in `onStop`, once the next screen covers this one.
     * A null device only shows the dialog.
     */
    private fun remoteSubscribe(deviceBean: DeviceBean?) {
        loadingDialog.show()
        deviceBean?.let {
            // Uses the same grid-group test as the confirm button, which also selects the grid
            // scene for the subscription.
            val isGridParallel = !it.masterId.isNullOrEmpty() && it.sceneType == 0
            connMgr.mqttDeviceSubscribe(it, if (isGridParallel) DeviceSysScene.PARALLEL_GRID else null)
            // Devices whose model needs protocol `VER_2000` or newer, and every grid group, open
            // `DeviceConnHomeActivityV2`; the rest open `DeviceConnectionActivityN`. A null model
            // returns here, after the subscribe, and no screen opens.
            val connectionActivity =
                if (DeviceConnUtil.getDeviceFunc(
                        it.model ?: return
                    ).minProtocolVer >= ProtocolVer.VER_2000.value || isGridParallel
                ) {
                    DeviceConnHomeActivityV2::class.java
                } else {
                    DeviceConnectionActivityN::class.java
                }
            val i = Intent(this, connectionActivity)
                .putExtra("device_bean", it)
                .putExtra("isRemoteMgt", true)
                .putExtra("isGridParallel", isGridParallel)
            // The remote-management scene is set before the launch, so the next screen starts with
            // it already in place.
            connMgr.setConnScene(DeviceConnScene.REMOTE_MNG)
            startActivity(i)
        }
    }

    override fun onStop() {
        super.onStop()
        // Closes any loading dialog still showing, including the one from `remoteSubscribe`, once
        // this screen is hidden.
        loadingDialog.close()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Performs the same non-default broker cleanup as `onRestart` when the activity is
        // destroyed.
        if (connMgr.isMqttConnected() && !connMgr.mqttMgr.mqttAndroidClient?.serverURI.equals(EnvManager.LOT_URL)) {//连接的不是默认服务器时断开连接
            connMgr.mqttMgr.closeMQTT()
        }
    }
}
