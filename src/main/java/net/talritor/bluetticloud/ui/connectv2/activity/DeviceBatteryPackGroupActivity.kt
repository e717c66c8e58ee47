/*
 * Lists the child nodes of one pack group. Children are taken from mNodeList as the nodes whose
 * parentNo equals the "packNodeNo" extra. The list is drawn once in initData and redrawn on every
 * "DEVICE_NODE_INFO" event. Tapping a pack model (4000–4999) opens its item screen by slave
 * address. Any other model opens another instance of this activity with that node as parent, so
 * groups can nest.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.databinding.DeviceBatteryPackGroupActivityBinding
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeMeshItem
import net.talritor.lib_base.utils.CommonUtils

class DeviceBatteryPackGroupActivity : BaseConnActivity(false) {

    /**
     * Defaults to 0, and the filter drops parentNo 0, so a missing extra yields an empty list.
     */
    private val packNodeNo by lazy { intent.getIntExtra("packNodeNo", 0) }

    private val packGroupsAdapter: DeviceBatteryPackGroupsAdapter by lazy {
        DeviceBatteryPackGroupsAdapter()
    }

    private lateinit var binding: DeviceBatteryPackGroupActivityBinding

    override fun initView() {
        super.initView()
        binding = DeviceBatteryPackGroupActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvGroupName.text = intent.getStringExtra("packGroupName")

        packGroupsAdapter.setOnItemClickListener { adapter, view, position ->
            if (CommonUtils.isFastClicked(500)) return@setOnItemClickListener
            //断联拦截
            if (isDisconnectionIntercepted()) return@setOnItemClickListener
            val packNodeInfo = adapter.data[position] as DeviceNodeMeshItem
            // The range excludes 5000: 4999 opens pack info, while 5000 opens a nested group.
            if (packNodeInfo.modelNumber in 4000..<5000) {
                startActivity(
                    Intent(
                        this@DeviceBatteryPackGroupActivity, DeviceBatteryPackItemInfoActivity::class.java
                    ).putExtra("packModbusAddr", packNodeInfo.slaveAddress)
                )
            } else {
                val deviceModel = DeviceModel.getFromNumber(packNodeInfo.modelNumber)
                startActivity(
                    Intent(
                        this@DeviceBatteryPackGroupActivity, DeviceBatteryPackGroupActivity::class.java
                    ).putExtra("packGroupName", (deviceModel?.realName ?: "") + packNodeInfo.sn)
                        .putExtra("packNodeNo", packNodeInfo.slaveAddress)
                )
            }
        }
        binding.rvPack.adapter = packGroupsAdapter
    }

    override fun initData() {
        super.initData()
        updateView()
        LiveEventBus.get("DEVICE_NODE_INFO", DeviceNodeInfo::class.java)
            .observe(this@DeviceBatteryPackGroupActivity) {
                updateView()
            }
    }

    private fun updateView() {
        // If mNodeList is null, nothing is redrawn and the loading dialog stays open.
        mNodeList?.run {
            val list = this.filter {
                // Nodes with parentNo 0 never count as children.
                it.parentNo != 0 && it.parentNo == packNodeNo
            }
            // A non-empty result equal to the list shown is skipped, so any change in the
            // children redraws the list.
            if (list.isNotEmpty() && packGroupsAdapter.data == list) {
                return@run
            }
            loadingDialog.close()
            packGroupsAdapter.setList(list)
            packGroupsAdapter.notifyDataSetChanged()
            // The count is read after setList, so it always matches the rows shown.
            binding.tvPackNumber.text = packGroupsAdapter.data.size.toString()
        }
    }

}
