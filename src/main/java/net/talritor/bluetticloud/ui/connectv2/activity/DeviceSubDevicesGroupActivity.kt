/*
 * Lists one group for each sub-device model that the connected device supports, and opens the node
 * list for a tapped group. Groups are built once in initView from the supported-model list and the
 * base class's mNodeList. After that, only each group's node list is refilled in place, whenever a
 * version-1 node-info event arrives. onResume asks the connection to read node info only while no
 * nodes are known.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
import android.os.Parcelable
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.databinding.DeviceSubDevicesGroupActivityBinding
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeInfo

/**
 * 子设备分组界面
 */
class DeviceSubDevicesGroupActivity : BaseConnActivity(false) {

    private lateinit var binding: DeviceSubDevicesGroupActivityBinding
    private lateinit var listAdapter: DeviceSubDeviceGroupAdapter

    /**
     * Compares the connected device's model name with realName strings and returns model numbers.
     * AC380 and AC_HUB both yield only D400S, and any other model yields an empty list, which
     * leaves the page with no groups.
     */
    private fun getSupportDevices(): List<Int> {
        return when (connMgr.deviceModel) {
            DeviceModel.AC380.realName -> {
                listOf(
                    DeviceModel.D400S.number
                )
            }

            DeviceModel.AC_HUB.realName -> {
                listOf(
                    DeviceModel.D400S.number
                )
            }

            else -> {
                listOf()
            }
        }
    }

    override fun initView() {
        super.initView()
        binding = DeviceSubDevicesGroupActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        listAdapter = DeviceSubDeviceGroupAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val item = getItem(position)
                // The group goes out as a parcelable extra, and this page's "device_bean" extra is
                // passed along so the node list page can hand it to its upgrade page.
                startActivity(
                    Intent(
                        this@DeviceSubDevicesGroupActivity,
                        DeviceSubDeviceNodeListActivity::class.java
                    ).putExtra("subDeviceGroup", item)
                        .putExtra(
                            "device_bean", intent.getParcelableExtra<Parcelable>(
                                "device_bean"
                            )
                        )
                )
            }
        }.apply {
            // Each group's nodes are the mNodeList entries with a matching model number. A null
            // mNodeList gives every group an empty mutable list, which updateList later clears and
            // refills.
            setList(getSupportDevices().map { id ->
                DeviceSubDeviceGroupItem(
                    id, mNodeList?.filter {
                        it.modelNumber == id
                    }?.toMutableList() ?: mutableListOf()
                )
            })
        }
        binding.rvSubDevice.adapter = listAdapter
    }

    override fun initData() {
        super.initData()
        LiveEventBus.get("DEVICE_NODE_INFO", DeviceNodeInfo::class.java).observe(this) {
            if (it.version != 1) {
                return@observe
            }
            // The event's own payload is not used here; the groups are refilled from mNodeList.
            updateList()
        }
    }

    /**
     * Group items stay the same objects in the same order, and only their node lists change, so
     * notifyDataSetChanged redraws them without new groups being created. A node list page that is
     * already open holds its own parcelled copy, which this does not update.
     */
    private fun updateList() {
        // 更新组网列表
        listAdapter.data.forEach { item ->
            item.nodeList.clear()
            val deviceList = mNodeList ?: listOf()
            item.nodeList.addAll(deviceList.filter {
                it.modelNumber == item.modelNumber
            })
        }
        listAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // 节点列表为空时读取节点信息
        if (mNodeList.isNullOrEmpty()) {
            // Once nodes are known, coming back to this page does not start another read.
            connMgr.readNodeInfo()
        }
    }
}
