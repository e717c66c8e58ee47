/*
 * Lets the user choose which device components to sync, then runs a simulated sync over them.
 * initData fills the list from the "list" intent extra with every item preselected. Tapping a row
 * toggles its selection and refreshes the selected/total count on the action button. With at least
 * one item selected, the button opens a confirmation dialog whose positive button calls sync,
 * which locks the screen, drops unselected items of syncType 0, waits five seconds and shows a
 * random result for each item. After that the same button closes the activity.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.getParcelableArrayListExtraCompat
import net.talritor.bluetticloud.databinding.DeviceSubManagerListActivityBinding
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.device.data.bean.DeviceComponentBean
import net.talritor.bluetticloud.widget.CommonAlertDialog
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.getThemeAttr

class DeviceSubManagerActivity : BaseConnActivity(false) {
    private lateinit var binding: DeviceSubManagerListActivityBinding
    private val componentListAdapter by lazy {
        ComponentListAdapter()
    }
    private var originalList: List<DeviceComponentBean> = ArrayList()

    override fun initView() {
        super.initView()
        binding = DeviceSubManagerListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.rightView.setOnClickListener {
            componentListAdapter.addData(
                DeviceComponentBean(
                    "sn${componentListAdapter.data.size}1", 0, 0, 2, true
                )
            )
        }
        componentListAdapter.setOnItemClickListener { _, _, position ->
            val data = componentListAdapter.getItem(position)
            // The flag is flipped on the adapter's own item and only that row is redrawn; the
            // button count is then rebuilt from the whole list.
            data.selected = !data.selected
            componentListAdapter.notifyItemChanged(position, data)
            updateBtnText()
        }
        binding.rvSubDevice.layoutManager = LinearLayoutManager(this)
        binding.rvSubDevice.adapter = componentListAdapter

        binding.btnAction.setOnClickListener {
            // Only showSyncResultView makes groupStatus visible, so after a sync this button
            // finishes the activity instead of syncing again.
            if (binding.groupStatus.isVisible) {
                finish()
            } else {
                // With nothing selected, the tap does nothing and no dialog opens.
                if (componentListAdapter.data.count { it.selected } <= 0) {
                    return@setOnClickListener
                }
                showSyncDialog()
            }
        }
    }

    override fun initData() {
        super.initData()
        intent?.let {
            originalList =
                it.getParcelableArrayListExtraCompat("list", DeviceComponentBean::class.java)
            // Every received item starts selected, so with five items the button first ends in "
            // (5/5)".
            for (bean in originalList) {
                bean.selected = true
            }

            componentListAdapter.setList(originalList)
            updateBtnText()
        }
    }

    private fun showSyncDialog() {
        val str = getString(R.string.device_component_sync_tip)
        val spanString = SpannableString(str).apply {
            setSpan(
                ForegroundColorSpan(getThemeAttr(context, R.attr.app_textColor_sub_title).data),
                0,
                str.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                AbsoluteSizeSpan(14, true), 0, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        val dialog =
            CommonAlertDialog.Builder(
                this
            ).setTitle(R.string.common_reminder).setMessage(
                getString(R.string.device_component_sync_tip), Gravity.START
            ).setMessageSpannableString(
                spanString
            ).setPositiveButton { dialog, which ->
                if (CommonUtils.isFastClicked()) {
                    return@setPositiveButton
                }
                dialog.dismiss()
                sync()
            }.setNegativeButton { dialog, which ->
                dialog.dismiss()
            }.create()
        dialog.show()
    }

    private fun sync() {
        // The bottom bar and both title bar views are hidden during the sync, so no item can be
        // added and the action button cannot be pressed.
        binding.groupSyncTip.isVisible = true
        binding.clBottom.isVisible = false
        binding.titleBar.leftView.isVisible = false
        binding.titleBar.rightView.isVisible = false
        // lifecycleScope cancels this coroutine when the activity is destroyed, so the delay and
        // the result view never run after it is gone.
        lifecycleScope.launch {
            componentListAdapter.setProgressScene(ComponentListAdapter.SYNC)
            //暂时模拟下发配置的耗时
            if (componentListAdapter.data.removeIf { it.syncType == 0 && !it.selected }) {
                componentListAdapter.notifyDataSetChanged()
            }
            componentListAdapter.data.forEach {
                // Each remaining item is marked with status 2 by its sn for the waiting phase, and
                // showSyncResultView later overwrites that status.
                componentListAdapter.updateSyncStatus(it.sn, 2)
            }
            delay(5000)
            showSyncResultView()
        }
    }

    private fun showSyncResultView() {
        binding.clBottom.isVisible = true
        binding.btnAction.text = getString(R.string.done)
        binding.groupSyncTip.isVisible = false
        componentListAdapter.data.removeIf {
            it.syncType == 0 && !it.selected
        }
        componentListAdapter.data.forEach {
            // nextInt(0, 2) excludes its upper bound, so each item gets 0 or 1.
            componentListAdapter.updateSyncStatus(it.sn, Random.nextInt(0, 2))
        }
        binding.groupStatus.isVisible = true
        // Status 0 counts as success and 1 as fail, so the two counts add up to the list size.
        // Four items with three zeros show (3) and (1).
        binding.tvSuccess.text =
            getString(R.string.common_success) + "  (" + componentListAdapter.data.count { it.syncStatus == 0 } + ")"
        binding.tvFail.text =
            getString(R.string.common_fail) + "  (" + componentListAdapter.data.count { it.syncStatus == 1 } + ")"
    }

    /**
     * With five items and three selected, the suffix reads " (3/5)".
     */
    private fun updateBtnText() {
        binding.btnAction.text =
            getString(R.string.done) + " (" + componentListAdapter.data.count { it.selected } + "/" + componentListAdapter.data.size + ")"
    }

    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.getStringExtra("data")
            }
        }
}
