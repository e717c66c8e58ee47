/*
 * Shows the sub-device nodes of one model group passed in through the intent. From this page the
 * user can open a node's fault page, start an upgrade or open the group's settings. The list
 * starts from the group's own node list and is replaced whenever a version-1 node-info event
 * arrives, keeping only nodes of the group's model. Before a node's fault or upgrade page opens,
 * the connection's Modbus slave address is pointed at that node. onResume sets it back to 0 each
 * time the page returns to the foreground.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
import android.os.Parcelable
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceSubDevicesListActivityBinding
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.activity.DeviceCurrentFaultActivity
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeInfo
import net.talritor.bluetticloud.widget.PlaceHolderView
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup
import net.talritor.lib_base.utils.getThemeAttr

/**
 * 子设备节点列表页
 */
class DeviceSubDeviceNodeListActivity : BaseConnActivity(false), View.OnClickListener {

    /**
     * Null when the starting intent lacks the extra; then the title, the right button and the
     * initial list are left unset, and the event observer can only produce an empty list.
     */
    private val groupItem: DeviceSubDeviceGroupItem? by lazy {
        intent.getParcelableExtra("subDeviceGroup")
    }
    private lateinit var binding: DeviceSubDevicesListActivityBinding
    private lateinit var subDeviceAdapter: DeviceSubDeviceNodeAdapter

    override fun initView() {
        super.initView()
        binding = DeviceSubDevicesListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        groupItem?.let {
            binding.titleBar.setTitle(DeviceModel.getFromNumber(it.modelNumber)?.realName)
            // S1 groups get an add-unit button in place of the menu; for other models the menu
            // icon is shown only when the group already has nodes.
            if (it.modelNumber == DeviceModel.S1.number) {
                binding.titleBar.rightView.setOnClickListener {
                    startActivity(Intent(this, DeviceSysAddDeviceGuideActivity::class.java))
                    addClickFuncEvent("add_unit")
                }
            } else {
                binding.titleBar.apply {
                    setRightIcon(getThemeAttr(this@DeviceSubDeviceNodeListActivity, R.attr.tool_bar_ic_more).resourceId)
                    showRightIcon(it.nodeList.isNotEmpty())
                    rightView.setOnClickListener { showActionDialog() }
                }

            }
        }
        subDeviceAdapter = DeviceSubDeviceNodeAdapter().apply {
            setEmptyView(PlaceHolderView(this@DeviceSubDeviceNodeListActivity))
            setOnItemClickListener { adapter, view, position ->

            }
            addChildClickViewIds(R.id.iv_action)
            setOnItemChildClickListener { adapter, view, position ->
                if (isIntercepted() || isAppReadOnly()) {
                    return@setOnItemChildClickListener
                }
                val item = getItem(position)
                if (view.id == R.id.iv_action) {
                    // A fault (warning or error, as the row shows it) takes precedence: a node with
                    // a fault and upgrade set to 1 opens the fault page, not the upgrade.
                    if (item.warning == 1 || item.error == 1) {
                        // The slave address is set before the next page starts so that page talks
                        // to this node; onResume resets it to 0 when the user comes back.
                        connMgr.setModbusSlaveAddr(item.slaveAddress)
                        DeviceCurrentFaultActivity.start(
                            this@DeviceSubDeviceNodeListActivity,
                            8,
                            nodeItem = item
                        )
                    } else if (item.upgrade == 1) {
                        connMgr.setModbusSlaveAddr(item.slaveAddress)
                        // Reached only when the node has neither a warning nor an error.
                        toUpgradeActivity()
                    }
                }
            }
        }
        groupItem?.let {
            subDeviceAdapter.setList(it.nodeList)
        }
        binding.rvSubDevice.adapter = subDeviceAdapter
        // Checked once, against the initial list: rows delivered later by node-info events do not
        // change the bottom bar's visibility.
        if (subDeviceAdapter.data.isNotEmpty()) {
            binding.clBottom.visibility = View.VISIBLE
            binding.groupDel.visibility = View.GONE
        }
    }

    override fun initData() {
        super.initData()
        // The observer is bound to this activity's lifecycle, and events whose version is not 1
        // are ignored.
        LiveEventBus.get("DEVICE_NODE_INFO", DeviceNodeInfo::class.java).observe(this) {
            if (it.version != 1) {
                return@observe
            }
            // With a null group the filter drops every node, so the list becomes empty; otherwise
            // a node is kept only when its model number equals the group's.
            val deviceList = it.nodeList.filter {
                groupItem != null && it.modelNumber == groupItem?.modelNumber
            }
            subDeviceAdapter.setList(deviceList)
        }
    }

    override fun onResume() {
        super.onResume()
        // 设置总slave地址
        connMgr.setModbusSlaveAddr(0)
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            binding.btnAction.id -> {

            }
        }
    }

    private fun showActionDialog() {
        // Row order matters: the callback below maps index 0 to settings and index 1 to upgrade.
        val data = mutableListOf(
            SelectTextBean(showName = getString(R.string.settings)),
            SelectTextBean(
                showName = getString(R.string.device_upgrade),
                rightIcon = if (groupItem?.nodeList?.any { it.upgrade == 1 } == true) {
                    R.mipmap.device_ic_item_upgrade_sm_gray
                } else {
                    0
                }
            )
        )
        val dialog = BottomSelectPopup(this, options = data) {
            when (it) {
                0 -> {
                    startActivity(
                        Intent(
                            this,
                            DCDCSettingsAdvActivity::class.java
                        ).putExtra(
                            "subDeviceGroup",
                            groupItem
                        )
                    )
                }

                1 -> {
                    toUpgradeActivity()
                }

                else -> {}
            }
        }
        dialog.show()
    }

    private fun toUpgradeActivity() {
        // Forwards the extra this page received from the group page unchanged; it may be null.
        val deviceBean = intent.getParcelableExtra<Parcelable>("device_bean")
        // The node passed is always the first row, or null when the list is empty, whichever row
        // was tapped. The tapped node reaches the upgrade only through the slave address set
        // beforehand.
        startActivity(
            Intent(
                this,
                DeviceUpgradeBatchParallelActivity::class.java
            ).putExtra(
                "subDeviceNode",
                subDeviceAdapter.data.getOrNull(0)
            )
                .putExtra("device_bean", deviceBean)
                .putExtra("isAllowUpgrade", true)
        )
    }
}
