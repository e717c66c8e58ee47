/*
 * A list-card view shows one device's image, name, battery SOC, AC/DC output icons, connection
 * status and last-connection age, all drawn by updateView from a DeviceBean that it also keeps for
 * its click handlers. A card click, a long press, the more icon and the status text each turn the
 * stored bean into a DeviceListItemAction or an unbind request for actionCallBack, or open a
 * dialog that does so. Smart-plug AC toggling is sent directly over MQTT through the shared
 * ConnectManager. The card click and long press do nothing until updateView has stored a bean, and
 * updateSubDevice only reaches a balcony PV dialog that the more icon has opened.
 */
package net.talritor.bluetticloud.ui.device.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.data.model.UserRole
import net.talritor.bluetticloud.databinding.DeviceListItemViewBinding
import net.talritor.bluetticloud.ui.connect.ConnMode
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceConnUtil
import net.talritor.bluetticloud.ui.connect.DeviceListItemAction
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.connect.helper.DeviceDataCacheHelper
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceState
import net.talritor.bluetticloud.ui.device.view.dialog.DeviceConnModeDialog
import net.talritor.bluetticloud.ui.device.view.dialog.DeviceConnParallelDialog
import net.talritor.bluetticloud.ui.device.view.dialog.DeviceItemLongClickDialog
import net.talritor.bluetticloud.ui.device.view.dialog.DeviceListBalconyPVActionDialog
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.base.ktxRunOnUiDelay
import net.talritor.lib_base.utils.AppManager
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.DateUtil
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.setCompoundDrawablesLeft
import net.talritor.lib_base.utils.setCompoundDrawablesRight
import unnamed.AnalyticsUtils

/**
 * Suppressed because texts such as the SOC label are built by string templates, e.g. "$batSoc%".
 */
@SuppressLint("SetTextI18n")
class DeviceListItemViewV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {


    /**
     * Receives item actions and unbind requests; every call goes through a safe call, so with no
     * callback set these requests are dropped.
     */
    var actionCallBack: DeviceItemActionCallBack? = null
    /**
     * Inflated without a parent; init adds the root as this FrameLayout's only child.
     */
    private val binding: DeviceListItemViewBinding =
        DeviceListItemViewBinding.inflate(LayoutInflater.from(context))
    /**
     * The bean from the latest updateView, after any cache merge; all click handlers read it, so
     * they act on the most recently bound device. Null before the first bind.
     */
    private var deviceBean: DeviceBean? = null
    private val connMgr: ConnectManager by lazy { ConnectManager.getInstance(context.applicationContext) }
    private val loadingDialog: BluettiLoadingDialog by lazy { BluettiLoadingDialog(context, false) }
    /**
     * Kept so updateSubDevice can refresh the dialog while it is showing; replaced each time the
     * more icon is tapped for a scene type 2 bean.
     */
    private var smartPlugListDialog: DeviceListBalconyPVActionDialog? = null

    /**
     * Returns the inflated ConstraintLayout instead of the top of the window hierarchy that
     * View.getRootView normally gives.
     */
    override fun getRootView(): ConstraintLayout {
        return binding.root
    }

    /**
     * Only swaps the card background, so it can be set before or after updateView.
     */
    var isInCardLayout: Boolean = false
        set(value) {
            field = value
            binding.root.setBackgroundResource(if (value) R.drawable.bg_layout_card_round_sub else R.drawable.bg_layout_card_round)
        }

    private val childActionCallBack by lazy {
        // Bridges the adapter package's DeviceItemActionCallBack, a different interface with the
        // same name, to this view's actionCallBack so the parallel dialog's choices reach the list
        // owner.
        object : net.talritor.bluetticloud.ui.device.adapter.DeviceItemActionCallBack {
            override fun onActionCall(device: DeviceBean, itemAction: DeviceListItemAction) {
                this@DeviceListItemViewV2.actionCallBack?.onActionCall(device, itemAction)
            }

        }

    }

    /**
     * Toggles a smart plug's AC output: the topic is "model/subSn", field 14701 gets 1 shl 3 = 8
     * when acswitch is currently true and 1 shl 2 = 4 when false. The payload version on the
     * shared ConnectManager is raised to 1.2 for this publish and set back to 1.0 a second later,
     * so other publishes in that second also use 1.2.
     */
    private fun smartPlugSwitchCtrl(deviceItem: DeviceBean) {
        loadingDialog.show()
        connMgr.setIotPayloadVer(1.2f)
        connMgr.mqttPublishTopic(
            "${deviceItem.model}/${deviceItem.subSn}",
            connMgr.getSetTask(
                14701,
                1 shl if (deviceItem.acswitch) 3 else 2
            )
        )
        // No reply is awaited; the loading dialog simply closes after 1000 ms.
        ktxRunOnUiDelay(1000) {
            loadingDialog.close()
            connMgr.setIotPayloadVer(1.0f)
        }
    }

    init {
        addView(binding.root)
        // Only smart plugs react to a status-text tap; for them it toggles AC like the balcony
        // dialog does.
        binding.tvConnStatus.setOnClickListener {
            val deviceConnFunc = DeviceConnUtil.getDeviceFunc(deviceBean?.model.toString())
            if (deviceConnFunc.deviceCategory == DeviceCategory.SMART_PLUG) {
                val bean = deviceBean ?: return@setOnClickListener
                smartPlugSwitchCtrl(bean)
            }

        }
        binding.ivAction.setOnClickListener {
            val bean = deviceBean
            val curDevice = bean?.model ?: ""
            val deviceFunc = DeviceConnUtil.getDeviceFunc(curDevice)
            // Category label used only as the analytics "type" value.
            val deviceType =
                when (deviceFunc.deviceCategory) {
                    DeviceCategory.PORTABLE_POWER -> "portable"
                    DeviceCategory.HOME_POWER -> "home_backup"
                    DeviceCategory.MICRO_INV -> "balcony_photovoltaic"
                    else -> "other"
                }

            AnalyticsUtils.logEvent("my_devices_more") {
                putString("type", deviceType)
                putString("device",bean?.model)
            }
            // Picks the dialog: scene type 2 opens the balcony PV dialog, a parallel member
            // (non-empty masterId with scene type 0) opens the parallel dialog, anything else,
            // including a null bean, opens the connection-mode dialog.
            if (bean != null && bean.sceneType == 2) {
                // In the balcony dialog a true acStatus toggles the chosen plug directly; false
                // forwards a cloud connection request for it.
                smartPlugListDialog =  DeviceListBalconyPVActionDialog(AppManager.getInstance().currentActivity,bean){ deviceBean, acStatus ->
                    if (acStatus) {
                        smartPlugSwitchCtrl(deviceBean)
                    } else {
                        this@DeviceListItemViewV2.actionCallBack?.onActionCall(deviceBean,DeviceListItemAction.CLOUD_CONN)
                    }
                }
                smartPlugListDialog?.show()
            }else if (!bean?.masterId.isNullOrEmpty() && bean != null && bean.sceneType == 0) {
                DeviceConnParallelDialog(activity = AppManager.getInstance().currentActivity, device = bean, deviceItemActionCallBack = childActionCallBack).show()
            } else {
                // Indexes 1 to 4 map to an analytics event plus an action; any other index yields
                // null for both, so nothing is logged or forwarded.
                DeviceConnModeDialog(activity = AppManager.getInstance().currentActivity, device = bean
                ) { index ->
                    val (event, action) = when (index) {
                        1 -> "cloud" to DeviceListItemAction.CLOUD_CONN
                        2 -> "bluetooth" to DeviceListItemAction.BLUETOOTH_CONN
                        3 -> "reconfigure_wifi" to DeviceListItemAction.NETWORK_CHANGE
                        4 -> "firmware_upgrade" to DeviceListItemAction.UPGRADE
                        else -> null to null
                    }
                    event?.let {
                        AnalyticsUtils.logEvent(event) {
                            putString("type", deviceType)
                            putString("device", bean?.model)
                            // The mode label combines ownership with ConnectManager's current
                            // connMode, e.g. a shared device while in Bluetooth mode logs
                            // "shared_device_bluetooth".
                            putString(
                                "mode",
                                if (bean?.isOwner == true)
                                    if (connMgr.connMode == ConnMode.BLUETOOTH) "my_device_bluetooth" else "my_device_cloud"
                                else
                                    if (connMgr.connMode == ConnMode.BLUETOOTH) "shared_device_bluetooth" else "shared_device_cloud"
                            )
                        }
                    }
                    // Forwarded only when both the bean and the mapped action are non-null.
                    action?.let { bean?.let { it1 -> actionCallBack?.onActionCall(it1, it) } }
                }.show()
            }
        }
        binding.root.setOnClickListener {
            // Taps within 500 ms of the previous one are ignored.
            if (CommonUtils.isFastClicked(500)) return@setOnClickListener
            deviceBean?.also {
                // Parallel members always request a cloud connection. Others go Bluetooth when
                // networking comm is 0 or the bean's connMode equals the Bluetooth value, else
                // cloud; e.g. supportNetworkingComm 1 with a cloud connMode gives CLOUD_CONN.
                val action = if (it.masterId.isNullOrEmpty() || it.sceneType != 0) {
                    if (it.supportNetworkingComm == 0 || it.connMode == ConnMode.BLUETOOTH.value) {
                        DeviceListItemAction.BLUETOOTH_CONN
                    } else {
                        DeviceListItemAction.CLOUD_CONN
                    }
                } else {
                    DeviceListItemAction.CLOUD_CONN
                }
                actionCallBack?.onActionCall(it, action)
            }
        }
        // Returns true so the long press is consumed even without a bean, and no click follows it.
        binding.root.setOnLongClickListener {
            val bean = deviceBean
            if (bean != null) {
                // Only the delete entry is handled; other ids from the dialog are ignored.
                DeviceItemLongClickDialog(AppManager.getInstance().currentActivity, bean) { viewId ->
                    if (viewId == R.id.delete) {
                        deleteDeviceConfirm(bean)
                    }
                }.show()
            }
            true
        }
    }

    /**
     * Factory test users get a two-way choice: the positive button unbinds with clearFlag true,
     * the negative one unbinds without clearing. Other users get one confirmation whose text is
     * chosen parallel first, then owner, then shared device.
     */
    private fun deleteDeviceConfirm(device: DeviceBean) {
        if (BluettiUtils.userRoles.contains(UserRole.FACTORY_TESTER_USER.value)) {//出厂测试用户 删除设备二次确认
            ShowDialogUtils.showCommonDialog(
                context = context,
                message = context.getString(R.string.device_clear_test_data),
                positiveText = context.getString(R.string.device_clear_and_delete),
                negativeText = context.getString(R.string.device_just_delete),
                negativeMethod = {
                    actionCallBack?.unbind(device, false)
                },
            ) {
                actionCallBack?.unbind(device, true)
            }
        } else {
            ShowDialogUtils.showCommonDialog(
                context = context,
                message = context.getString(if (!device.masterId.isNullOrEmpty()) R.string.device_parallel_cancel_tips else if (device.isOwner) R.string.device_device_unbind_tips else R.string.device_shared_cancel_tips),
                positiveMethod = { actionCallBack?.unbind(device) }
            )
        }
    }

    interface DeviceItemActionCallBack {
        fun onActionCall(device: DeviceBean, action: DeviceListItemAction)
        /**
         * clearFlag defaults to false, so a plain unbind does not ask for data clearing.
         */
        fun unbind(device: DeviceBean, clearFlag: Boolean = false)
    }

    /**
     * Only S1 beans are forwarded, and only while the balcony dialog is showing; otherwise the
     * update is dropped.
     */
    fun updateSubDevice(device: DeviceBean) {
        if (device.model == "S1") {
            smartPlugListDialog?.also {
                if (it.isShowing) {
                    it.updateView(device)
                }
            }
        }
    }



    /**
     * Merges cached local data into non-cloud devices that have both model and subSn, then stores
     * the bean and redraws every child view.
     */
    fun updateView(device: DeviceBean, showActionIcon: Boolean = true) {
        if (!device.model.isNullOrEmpty() && !device.subSn.isNullOrEmpty()) {
            val bean = device.model!!
            val deviceFunc = DeviceConnUtil.getDeviceFunc(bean)
            if (!deviceFunc.cloudMode) {
                val deviceFunc = DeviceConnUtil.getDeviceFunc(bean)
                // Below VER_2000 the home V1 cache is looked up and chargers use the charger
                // cache; neither result is assigned here. Only the V2 lookup copies SOC, AC/DC
                // enable flags (1 means on) and lastUpdateTime into the bean.
                if (DeviceConnUtil.getDeviceFunc(bean).minProtocolVer < ProtocolVer.VER_2000.value) {
                    //家储旧版
                    DeviceDataCacheHelper.findHomeDataV1Item(context, device)
                } else if (deviceFunc.deviceCategory == DeviceCategory.CHARGER) {
                    DeviceDataCacheHelper.findChargerDataItem(context, device)
                } else {
                    DeviceDataCacheHelper.findHomeDataV2Item(context, device)?.also {
                        device.batSOC = it.packTotalSoc
                        device.dcswitch =
                            it.ctrlStatus.dcEnable == 1
                        device.acswitch =
                            it.ctrlStatus.acEnable == 1
                        device.lastUpdateTime = it.lastUpdateTime
                    }
                }

            }
        }
        // Stored after the cache merge so the click handlers see the merged values.
        deviceBean = device
        binding.ivDevice.bluettiLoadUrl(device.imgUrl)
        val connModel = ""
        // A parallel group shows its member count, e.g. "Home(3)"; other devices fall back to sn
        // when name is null.
        val displayName =
            if (!device.masterId.isNullOrEmpty() && device.sceneType == 0) {
                "${device.name}(${device.devices?.size})"
            } else {
                device.name ?: device.sn
            }
        binding.tvDeviceName.text = displayName
        val deviceConn = DeviceConnUtil.getDeviceFunc(device.model ?: "")
        val lastAlive = device.lastAlive
        //Scene type 1 and offline cloud devices show the last reported SOC when there is one
        val batSoc =
            if ((device.sceneType == 1 || (deviceConn.cloudMode && device.sessionState == DeviceState.Offline)) && lastAlive != null) {
                lastAlive.batterySoc
            } else {
                device.batSOC
            }
        // Offline cloud devices take switch states from lastAlive; a missing lastAlive reads as
        // off because null == 1 is false.
        val dc_on = if (deviceConn.cloudMode && device.sessionState == DeviceState.Offline)
            lastAlive?.dcSwitch == 1 else device.dcswitch
        val ac_on = if (deviceConn.cloudMode && device.sessionState == DeviceState.Offline)
            lastAlive?.acSwitch == 1 else device.acswitch

        binding.tvSoc.text = "$batSoc%"

        // SOC bands: 0..20 is level 1, 21..79 level 2, everything else, including negatives and 80
        // or more, level 3; e.g. 50 gives level 2 and -1 gives level 3. The colour below uses the
        // same bands.
        binding.tvSoc.setCompoundDrawablesRight(
            getThemeAttr(
                context,
                when {
                    batSoc >= 0 && batSoc < 21 -> R.attr.device_ic_item_soc_level1
                    batSoc in 21..79 -> R.attr.device_ic_item_soc_level2
                    else -> R.attr.device_ic_item_soc_level3
                }
            ).resourceId
        )

        binding.tvSoc.setTextColor(
            getThemeAttr(
                context, when {
                    batSoc >= 0 && batSoc < 21 -> R.attr.app_textColor_error
                    batSoc in 21..79 -> R.attr.app_textColor_warn
                    else -> R.attr.app_textColor_success
                }
            ).data
        )

        // A first pass at SOC visibility; the networking and local branches below set it again.
        binding.tvSoc.visibility =
            if (device.sessionState != DeviceState.Online || arrayOf(
                    "A80",
                    "A80P",
                    "A100S"
                ).contains(device.model) || deviceConn.deviceCategory == DeviceCategory.SMART_PLUG
            ) View.GONE else View.VISIBLE


        binding.ivAcStatus.setImageResource(
            getThemeAttr(
                context,
                if (ac_on) R.attr.device_ic_item_ac_online else R.attr.device_ic_item_ac_offline
            ).resourceId
        )
        // Chargers and DCDC devices use fixed charging-control mipmaps instead of the themed DC
        // icons.
        if (listOf(
                DeviceCategory.CHARGER,
                DeviceCategory.DCDC
            ).contains(deviceConn.deviceCategory)
        ) {
            binding.ivDcStatus.setImageResource(if (dc_on) R.mipmap.device_ic_item_charging_ctrl_on else R.mipmap.device_ic_item_charging_ctrl_off)
        } else binding.ivDcStatus.setImageResource(
            getThemeAttr(
                context,
                if (dc_on) R.attr.device_ic_item_dc_online else R.attr.device_ic_item_dc_offline
            ).resourceId
        )

        val isParallel = !device.masterId.isNullOrEmpty() && device.sceneType == 0
        // The master member's state, found by matching sn to masterDeviceSn; Offline when devices
        // is null or has no such member.
        val parentDeviceState =
            device.devices?.find { it.sn == device.masterDeviceSn }?.sessionState
                ?: DeviceState.Offline
        // Parallel members and scene type 0 networking devices follow showActionIcon. Any other
        // device shows the icon only in a scene type 2 group that holds an S1 member, and only if
        // showActionIcon is true; e.g. scene type 1 always hides it.
        val actionVisible = if ((device.supportNetworkingComm != 1 || device.sceneType != 0)
            && !isParallel
        ) (device.sceneType == 2 && device.devices?.any { it.model == "S1" }
            ?: false) && showActionIcon else showActionIcon
        binding.ivAction.visibility = if (actionVisible) View.VISIBLE else View.GONE
        binding.ivAction.setImageResource(if (isParallel && parentDeviceState == DeviceState.Offline) R.mipmap.device_ic_item_more_error else R.mipmap.device_ic_item_more)
        binding.tvConnStatus.visibility = if (device.sceneType == 1
            || device.sceneType == 2
            || deviceConn.deviceCategory == DeviceCategory.SMART_PLUG
            || isParallel || (device.supportNetworkingComm == 1
                    && device.sessionState == DeviceState.Offline)
        ) {
            View.VISIBLE
        } else View.GONE

        // Clears any power icon left from an earlier bind; only the smart-plug branch sets it
        // again.
        binding.tvConnStatus.setCompoundDrawablesLeft(0)

        // Three render paths: parallel member, networking-capable device, local-only device.
        if (isParallel) {
            viewAlphaSet(1f)
            binding.ivAcStatus.visibility = View.INVISIBLE
            binding.ivDcStatus.visibility = View.INVISIBLE
            binding.tvLastConnTime.visibility = View.GONE
            // Status follows the master member; lastConnTimeHandle then overrides the alpha and
            // last-time visibility set just above, using that member's timestamp.
            binding.tvConnStatus.text =
                if (parentDeviceState == DeviceState.Online) context.getString(R.string.device_online) else context.getString(
                    R.string.device_offline
                )
            device.devices?.find { it.sn == device.masterDeviceSn }?.also { item ->
                lastConnTimeHandle(item)
            }
        } else if (device.supportNetworkingComm == 1) {
            // Seconds since the lastAlive timestamp. A missing or unparsable timestamp counts as
            // 0, so diff becomes the current epoch seconds.
            val diff =
                System.currentTimeMillis() / 1000 - (DateUtil.str2Long(
                    device.lastAlive?.timestamp,
                    "yyyy-MM-dd HH:mm:ss"
                ) ?: 0L) / 1000
            // True when the timestamp is not positive or not in the past; this branch then shows
            // "offline" only when the device is not online and the timestamp is unusable.
            val lastAliveInValid = (DateUtil.str2Long(
                device.lastAlive?.timestamp,
                "yyyy-MM-dd HH:mm:ss"
            ) ?: 0L) / 1000 <= 0 || diff <= 0
            val isOffline =
                (device.sessionState != DeviceState.Online) && lastAliveInValid
            binding.tvConnStatus.text =
                if (isOffline) context.getString(R.string.device_offline) else connModel
            // Replaces the earlier SOC visibility using the offline flag and a longer model list
            // that adds EPANEL and S1.
            binding.tvSoc.visibility =
                if (isOffline || arrayOf(
                        "A80",
                        "A80P",
                        "A100S",
                        DeviceModel.EPANEL.realName,
                        DeviceModel.S1.realName
                    ).contains(device.model)
                ) View.GONE else View.VISIBLE
            // Smart plugs hide the AC/DC icons and show a power icon that is on only when the plug
            // is online with AC on.
            if (deviceConn.deviceCategory == DeviceCategory.SMART_PLUG) {
                binding.ivAcStatus.visibility = View.INVISIBLE
                binding.ivDcStatus.visibility = View.INVISIBLE
                binding.tvConnStatus.setCompoundDrawablesLeft(
                    if (isOffline) 0 else
                        if (device.sessionState == DeviceState.Online && ac_on) R.mipmap.smart_plug_ic_power_on_sm_22 else R.mipmap.smart_plug_ic_power_off_sm_2
                )
            } else {
                // AC stays INVISIBLE to keep its space while DC becomes GONE when hidden.
                binding.ivAcStatus.visibility =
                    if (deviceConn.acOutput && !isOffline) View.VISIBLE else View.INVISIBLE
                binding.ivDcStatus.visibility =
                    if (deviceConn.dcOutput && !isOffline) View.VISIBLE else View.GONE
            }
            lastConnTimeHandle(device)
        } else {
            viewAlphaSet(1f)
            binding.ivDevice.alpha = 1f
            binding.tvDeviceName.alpha = 1f
            // lastUpdateTime is treated as epoch seconds; 0 means never updated and yields diff 0.
            val diff = if (device.lastUpdateTime == 0L
            ) 0L else System.currentTimeMillis() / 1000 - device.lastUpdateTime
            // Hidden when there is no update time or it is more than 31536000 seconds (365 days)
            // old.
            binding.tvLastConnTime.visibility =
                if (device.supportNetworkingComm != 1 && (diff == 0L || diff > 31536000L)) View.GONE else View.VISIBLE

            if (device.supportNetworkingComm == 1) return
            binding.tvLastConnTime.text = lastConnTimeFormat(diff)

            // AC, DC and SOC are shown only alongside a visible last-update time; chargers never
            // show SOC here.
            binding.ivAcStatus.visibility =
                if (binding.tvLastConnTime.visibility == View.VISIBLE && deviceConn.acOutput) View.VISIBLE else View.INVISIBLE
            binding.ivDcStatus.visibility =
                if (binding.tvLastConnTime.visibility == View.VISIBLE && deviceConn.dcOutput) View.VISIBLE else View.INVISIBLE
            binding.tvSoc.visibility =
                if (binding.tvLastConnTime.visibility == View.VISIBLE && deviceConn.deviceCategory != DeviceCategory.CHARGER) View.VISIBLE else View.GONE
        }
    }

    /**
     * Applies the same alpha to all seven child views so the card dims as one.
     */
    private fun viewAlphaSet(value: Float) {
        binding.ivDevice.alpha = value
        binding.ivDcStatus.alpha = value
        binding.ivAcStatus.alpha = value
        binding.tvDeviceName.alpha = value
        binding.tvSoc.alpha = value
        binding.tvLastConnTime.alpha = value
        binding.tvConnStatus.alpha = value
    }

    /**
     * Offline here means not online but with a valid past timestamp; a device that is neither
     * online nor has a valid timestamp counts as never connected. Either case dims the card to
     * 0.5. Example: Offline with a timestamp 7200 seconds old shows the last-time text with value
     * 2 hours, dimmed.
     */
    private fun lastConnTimeHandle(device: DeviceBean) {
        val diff =
            System.currentTimeMillis() / 1000 - (DateUtil.str2Long(
                device.lastAlive?.timestamp,
                "yyyy-MM-dd HH:mm:ss"
            ) ?: 0L) / 1000
        val lastAliveInValid = (DateUtil.str2Long(
            device.lastAlive?.timestamp,
            "yyyy-MM-dd HH:mm:ss"
        ) ?: 0L) / 1000 <= 0 || diff <= 0
        val isOffline =
            (device.sessionState != DeviceState.Online) && !lastAliveInValid
        val hasConn =
            device.sessionState == DeviceState.Online || !((DateUtil.str2Long(
                device.lastAlive?.timestamp,
                "yyyy-MM-dd HH:mm:ss"
            ) ?: 0L) / 1000 <= 0 || diff <= 0)
        binding.tvLastConnTime.visibility =
            if (isOffline) View.VISIBLE else View.GONE
        binding.tvLastConnTime.text = lastConnTimeFormat(diff)
        viewAlphaSet(if (isOffline || !hasConn) 0.5f else 1f)
    }

    /**
     * Buckets diff in seconds: under 60 as seconds, under 3600 as minutes, under 86400 as hours,
     * under 2592000 (30 days) as days, under 31536000 as 30-day months. Zero, negative or larger
     * values return an empty string. The count also selects the plural form; e.g. 5400 gives 1
     * hour and 90000 gives 1 day.
     */
    private fun lastConnTimeFormat(diff: Long): String {
        var connTimeStr = ""
        if (diff > 0) {
            if (diff < 60L) {
                connTimeStr =
                    context.resources.getQuantityString(
                        R.plurals.device_last_conn_sec_ago,
                        diff.toInt(),
                        diff
                    )

            } else if (diff >= 60L && diff < 3600L) {
                val value = diff / 60
                connTimeStr =
                    context.resources.getQuantityString(
                        R.plurals.device_last_conn_min_ago,
                        value.toInt(),
                        value
                    )

            } else if (diff >= 3600L && diff < 86400L) {
                val value = diff / 3600
                connTimeStr =
                    context.resources.getQuantityString(
                        R.plurals.device_last_conn_hours_ago,
                        value.toInt(),
                        value
                    )

            } else if (diff >= 86400L && diff < 2592000L) {
                val value = diff / 86400
                connTimeStr =
                    context.resources.getQuantityString(
                        R.plurals.device_last_conn_days_ago,
                        value.toInt(),
                        value
                    )

            } else if (diff >= 2592000L && diff < 31536000L) {
                val value = diff / 2592000
                connTimeStr =
                    context.resources.getQuantityString(
                        R.plurals.device_last_conn_months_ago,
                        value.toInt(),
                        value
                    )

            }
        }
        return connTimeStr
    }
}
