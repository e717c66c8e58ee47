/*
 * Shows the user's device groups in a list and lets the user open a group's details, pick a group,
 * or create a new one. The group list is fetched through DeviceGroupModel for BluettiUtils.userId
 * and copied into dataList. The adapter holds that same list, so updates are shown by mutating it
 * and calling notifyDataSetChanged. Picking a row writes its id into the shared
 * DeviceControlValue.groupId. A details screen returning 546 triggers a reload, and one returning
 * 804 closes this screen with 546.
 */
package net.talritor.bluetticloud.ui.device

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.DeviceManagerGroupActivityBinding
import net.talritor.bluetticloud.ui.device.adapter.AdpManagerGroup
import net.talritor.bluetticloud.ui.device.data.bean.ContentData
import net.talritor.bluetticloud.ui.device.data.model.DeviceGroupModel
import net.talritor.bluetticloud.ui.device.itf.ClickBack
import net.talritor.bluetticloud.ui.device.tools.DeviceControlValue
import net.talritor.bluetticloud.widget.CommonEditDialog
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_base.utils.toast
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceManagerGroupActivity : BaseFullActivity() {

    internal val viewmodel: DeviceGroupModel by viewModel()

    override fun initData() {
        loadData()
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * the Activity Result API requires.
     */
    private val actResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                // Reloads the list so changes made on the details screen appear here.
                546 -> {
                    loadData()
                }
                // Closes this screen as well and passes 546 on to this screen's own caller.
                804 -> {
                    setResult(546)
                    finish()
                }
            }
        }

    lateinit var binding: DeviceManagerGroupActivityBinding
    /**
     * This instance is handed to AdpManagerGroup, so it must be changed in place, never
     * reassigned, or the adapter keeps showing the old list.
     */
    lateinit var dataList: ArrayList<ContentData>
    override fun initView() {
        binding = DeviceManagerGroupActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        dataList = arrayListOf()
        binding.recyclerview.adapter = AdpManagerGroup(this, dataList, object :
            ClickBack<ContentData> {
            override fun callback(t: ContentData) {
                val intent = Intent(
                    this@DeviceManagerGroupActivity,
                    DeviceGroupDetailsActivity::class.java
                )
                // The details screen receives the group id under the key "STRINGVALUE".
                intent.putExtra("STRINGVALUE", t.id)
                actResult.launch(intent)
            }
        }, { value, pos ->
            //点击分组回调
            DeviceControlValue.groupId = value
            // Clearing every flag before setting one leaves exactly one row selected. For example,
            // tapping pos 2 after pos 0 leaves only index 2 true.
            dataList.forEach { it.isSelected = false }
            dataList[pos].isSelected = true
            binding.recyclerview.adapter?.notifyDataSetChanged()
        })

        binding.headTopView.leftView.setOnClickListener {
            // Leaving through the back button reports the same code 546 as the 804 path.
            setResult(546)
            finish()
        }

        binding.headTopView.rightView.setOnClickListener {
            addHttpGroup()
        }
    }

    /**
     * 创建分组
     */
    private fun addHttpGroup() {
        CommonEditDialog.Builder(
            this,
            object : CommonEditDialog.DialogCallBack {
                override fun onCallBack(dialog: CommonEditDialog, value: String) {
                    // On success the whole list is fetched again from the server instead of
                    // inserting the new group locally.
                    viewmodel.deviceGroupAdd(value, BluettiUtils.userId).observe(this@DeviceManagerGroupActivity) { result ->
                        when (result) {
                            is ApiResult.Success -> {
                                loadData()
                                toast(R.string.addSuccess)
                            }
                            is ApiResult.Error -> {
                                // Falls back to the generic failure text when the exception
                                // carries no message.
                                toast(result.exception.msg ?: resources.getString(R.string.addfail))
                            }
                            else -> {}
                        }
                    }
                }
            }).setInputHint(getString(R.string.prompt_content))
            .setTitle(getString(R.string.new_group))
            .create()
            .show()
    }

    /**
     * 加载分组列表
     */
    fun loadData() {
        // A Success result with null data leaves the current list untouched, and every other
        // result only logs.
        viewmodel.deviceGroupList(BluettiUtils.userId).observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    LogUtils.show(this, result.data)
                    result.data?.apply {
                        // Clear followed by addAll replaces the contents while keeping the
                        // reference the adapter holds.
                        dataList.clear()
                        dataList.addAll(content)
                        binding.recyclerview.adapter?.notifyDataSetChanged()
                    }
                }
                else -> {
                    LogUtils.show(this, "fail")
                }
            }
        }
    }
}
