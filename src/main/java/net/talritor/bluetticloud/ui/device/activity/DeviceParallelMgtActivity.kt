/*
 * Lets the user pick a device model, then exactly two devices of that model, and create a parallel
 * group from them. initData loads the models: none shows the empty view, one skips straight to
 * that model's devices, and several fill the model list. Choosing a model calls
 * findParallelDevice, and switchView swaps which list and the confirm button are visible. Confirm
 * opens a popup, and a successful create opens the pending screen after a short pause. The size of
 * modelList decides whether back returns to the model list or closes the screen.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.DeviceParallelMgtActivityBinding
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceModelBean
import net.talritor.bluetticloud.ui.device.data.model.DeviceGroupModel
import net.talritor.bluetticloud.ui.device.view.dialog.DeviceCreateParallelPopup
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceParallelMgtActivity : BaseFullActivity() {

    private lateinit var binding: DeviceParallelMgtActivityBinding
    private val deviceGroupModel: DeviceGroupModel by viewModel()
    private val loadingDialog: BluettiLoadingDialog by lazy {
        BluettiLoadingDialog(this, false)
    }
    /**
     * Filled only when more than one model comes back, so a size above 1 means the device list was
     * reached from a model list the user can return to.
     */
    private val modelList = mutableListOf<DeviceModelBean>()
    private lateinit var modelAdapter: DeviceParallelModelAdapter

    /**
     * Shared by reference with deviceAdapter. Selection toggles and reloads change it in place and
     * then notify the adapter.
     */
    private val deviceList = mutableListOf<SelectTextBean>()
    private lateinit var deviceAdapter: DeviceParallelDeviceAdapter

    override fun initView() {
        super.initView()
        binding = DeviceParallelMgtActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.viewTitle.leftView.setOnClickListener {
            // Same rule as the hardware back key in onKeyDown, so both back paths behave alike.
            if (binding.rvDevice.visibility == View.VISIBLE && modelList.size > 1) {
                switchView(true)
            } else {
                finish()
            }
        }
        binding.btnConfirm.setOnClickListener {
            val selectDevices = deviceList.filter { it.isSelected }
            // Any count other than two, such as one or three, only shows the tip and sends
            // nothing.
            if (selectDevices.size != 2) {
                XToastUtils.show(
                    this,
                    getString(R.string.device_select_device_tips)
                )
            } else {
                // The selected devices' showName strings are the identifiers passed on to the
                // popup and the create request.
                showCreateParallelDialog(selectDevices.map { it.showName }.toMutableList())
            }

        }

        modelAdapter = DeviceParallelModelAdapter()
        // The device list is shown before the request returns, so it shows whatever deviceList
        // already held until the result replaces it.
        modelAdapter.setOnItemClickListener { adapter, view, position ->
            switchView(false)
            findParallelDevice(modelList[position].name)
        }
        // Passes the same modelList object, so a later addAll followed by notifyDataSetChanged is
        // enough to refresh the list.
        modelAdapter.setNewInstance(modelList)
        binding.rvDeviceModel.adapter = modelAdapter

        deviceAdapter = DeviceParallelDeviceAdapter(deviceList)
        // Only taps on the device_sn child view toggle selection, not taps elsewhere on the row.
        deviceAdapter.addChildClickViewIds(R.id.device_sn)
        deviceAdapter.setOnItemChildClickListener { adapter, view, position ->
            deviceList[position].isSelected = !deviceList[position].isSelected
            deviceAdapter.notifyItemChanged(position)
        }
        binding.rvDevice.adapter = deviceAdapter

    }

    override fun initData() {
        super.initData()
        deviceGroupModel.findParallelModel().observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    result.data?.let { parallelModelList ->
                        if (parallelModelList.isEmpty()) {
                            showEmptyView()
                        } else if (parallelModelList.size == 1) {
                            findParallelDevice(parallelModelList[0].name)
                        } else {
                            modelList.addAll(parallelModelList)
                            modelAdapter.notifyDataSetChanged()
                        }
                    }
                }

                is ApiResult.Error -> {
                    val errorMsg = result.exception.msg.toString()
                    XToastUtils.showError(this, errorMsg)
                    // After an error, neither list nor the confirm button stays visible.
                    showEmptyView()
                }

                else -> {}
            }

        }
    }

    private fun findParallelDevice(deviceModel: String) {
        deviceGroupModel.findParallelDevice(deviceModel).observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    val parallelDeviceList = result.data
                    // A null or empty result shows the empty view rather than an empty selectable
                    // list.
                    if (!parallelDeviceList.isNullOrEmpty()) {
                        switchView(false)
                        // Replaces the list wholesale, so selections made under a previous model
                        // are dropped.
                        deviceList.clear()
                        deviceList.addAll(parallelDeviceList.map {
                            SelectTextBean(showName = it)
                        }.toMutableList())
                        deviceAdapter.notifyDataSetChanged()
                    } else {
                        showEmptyView()
                    }
                }

                is ApiResult.Error -> {
                    val errorMsg = result.exception.msg.toString()
                    XToastUtils.showError(this, errorMsg)
                    showEmptyView()
                }

                else -> {}
            }

        }
    }

    private fun switchView(showModel: Boolean) {
        // Clears any earlier empty or error state whenever a list is shown.
        binding.emptyView.visibility = View.GONE
        binding.rvDeviceModel.visibility = if (showModel) View.VISIBLE else View.GONE
        binding.rvDevice.visibility = if (showModel) View.GONE else View.VISIBLE
        binding.btnConfirm.visibility = if (showModel) View.GONE else View.VISIBLE
    }

    private fun showEmptyView() {
        binding.emptyView.visibility = View.VISIBLE
        binding.rvDeviceModel.visibility = View.GONE
        binding.rvDevice.visibility = View.GONE
        // Hiding confirm here means no selection can be submitted while nothing is listed.
        binding.btnConfirm.visibility = View.GONE
    }

    private fun showCreateParallelDialog(selectedNames: List<String>) {
        // selectedNames are the shown names of the selected devices. The popup supplies masterSn
        // and the group name.
        DeviceCreateParallelPopup(this, selectedNames) { masterSn, name ->
            deviceGroupModel.parallelCreate(selectedNames, masterSn, name)
                .observe(this) { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            val data = result.data
                            XToastUtils.showSuccess(this, getString(R.string.device_create_virtual_success))
                            // The 1500 ms pause keeps the success toast visible before leaving.
                            // The work runs in lifecycleScope, so it is cancelled if the activity
                            // is destroyed first.
                            lifecycleScope.launch {
                                delay(1500)
                                runOnUiThread {
                                    finish()
                                    // The pending screen receives the selected names as a string
                                    // ArrayList under the "devices" key.
                                    startActivity(
                                        Intent(
                                            this@DeviceParallelMgtActivity,
                                            DeviceParallelPendingActivity::class.java
                                        ).putStringArrayListExtra("devices", ArrayList<String>().also {
                                            it.addAll(selectedNames)
                                        })
                                    )
                                }
                            }
                        }

                        is ApiResult.Error -> {
                            val errorMsg = result.exception.msg.toString()
                            XToastUtils.showError(this, errorMsg)
                        }

                        else -> {}
                    }
                }
        }.showAtBottom()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the first down event of a press is handled, so a held back key cannot skip past the
        // model list.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.repeatCount == 0) {
            if (binding.rvDevice.visibility == View.VISIBLE && modelList.size > 1) {
                switchView(true)
                return true
            }
        }
        // Any other key, or back with no model list to return to, falls through to the default
        // handling.
        return super.onKeyDown(keyCode, event)
    }
}
