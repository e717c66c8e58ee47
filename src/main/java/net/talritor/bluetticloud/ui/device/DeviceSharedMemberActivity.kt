/*
 * Shows the members a device is shared with and lets the user remove them. The device comes from
 * the launching intent, and its serial number keys both the list request and the delete request on
 * the view model. Each result is observed on this activity. The initial load, a swipe refresh and
 * every successful delete all reload the list through getDeviceShareMembersData. After a delete,
 * the activity also sets a result carrying the new member count for the caller.
 */
package net.talritor.bluetticloud.ui.device

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.common.bluettiLoadAvatar
import net.talritor.bluetticloud.common.bluettiLoadRound
import net.talritor.bluetticloud.databinding.DeviceSharedMemberActivityBinding
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceShareMember
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.utils.toast
import net.talritor.lib_network.ApiResult

import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceSharedMemberActivity : BaseFullActivity() {

    companion object {
        /**
         * Intent extra key for the member count returned with the delete result.
         */
        const val SHARE_MEMBER_NUMBER = "SHARE_MEMBER_NUMBER"

        //删除分享成员成功code
        const val SHARE_MEMBER_DELETE_SUCCESS = 0x100
    }

    private val viewModel: DeviceBaseModel by viewModel()

    lateinit var binding: DeviceSharedMemberActivityBinding
    private lateinit var deviceMemberAdapter: DeviceMemberAdapter


    /**
     * Read once on first access and null when the extra is missing; a null bean or serial number
     * makes the loading and deleting code do nothing.
     */
    private val deviceBean: DeviceBean? by lazy {
        intent.getParcelableExtra<DeviceBean>("device_bean")
    }

    override fun initView() {
        binding = DeviceSharedMemberActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        deviceBean?.apply {
            binding.ivDevice.bluettiLoadRound(imgUrl)
            binding.tvDeviceName.text = name
        }
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        binding.swipeRefreshLayout.setOnRefreshListener {
            getDeviceShareMembersData()
        }
        // Only taps on the remove icon are reported, because it is the one child view registered
        // for clicks.
        deviceMemberAdapter = DeviceMemberAdapter().apply {
            addChildClickViewIds(R.id.iv_remove)
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.iv_remove) {

                    // The removal runs only after the user confirms the common dialog.
                    ShowDialogUtils.showCommonDialog(
                        this@DeviceSharedMemberActivity,
                        getString(R.string.device_shared_remove_tips)
                    ) {
                        deviceBean?.sn?.apply {
                            viewModel.deleteShareMember(
                                this,
                                (adapter.data[position] as DeviceShareMember).userId
                            ).observe(this@DeviceSharedMemberActivity) { result ->
                                when (result) {
                                    is ApiResult.Success -> {
                                        result.data
                                        toast(R.string.device_shared_remove_success_tips)
                                        getDeviceShareMembersData()
                                        // The count is the adapter size at this point minus the
                                        // removed row, so three shown members report two.
                                        setResult(
                                            SHARE_MEMBER_DELETE_SUCCESS, Intent().putExtra(
                                                SHARE_MEMBER_NUMBER,
                                                deviceMemberAdapter.data.size - 1
                                            )
                                        )
                                    }

                                    is ApiResult.Error -> {
                                        // Any failed delete shows the error message and leaves the
                                        // list and the result unchanged.
                                        toast(result.exception.msg.toString())
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        binding.rvMember.adapter = deviceMemberAdapter
    }

    override fun initData() {
        getDeviceShareMembersData()
    }

    /**
     * Loads the member list for the device's serial number and fills the adapter and the
     * member-count row from it.
     */
    fun getDeviceShareMembersData() {
        deviceBean?.sn?.apply {
            viewModel.deviceShareMemberList(this).observe(this@DeviceSharedMemberActivity) { result ->
                if (binding.swipeRefreshLayout.isRefreshing) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
                when (result) {
                    is ApiResult.Success -> {
                        // A success with null data changes nothing on screen.
                        result.data?.apply {
                            deviceMemberAdapter.setList(this)
                            // The count row shows the list size, and its bottom line appears only
                            // when at least one member exists.
                            binding.itemMemberNumber.setEndText("$size")
                            binding.itemMemberNumber.showBottomLine(isNotEmpty())
                        }
                    }

                    is ApiResult.Error -> {
                        toast(result.exception.msg.toString())
                    }
                }
            }
        }
    }

    /**
     * 分享成员
     */
    class DeviceMemberAdapter :
        BaseQuickAdapter<DeviceShareMember, BaseViewHolder>(R.layout.device_item_shared_member) {
        override fun convert(holder: BaseViewHolder, item: DeviceShareMember) {
            // The divider is hidden on the first row, so dividers appear only between members.
            holder.getView<View>(R.id.divider_line).isVisible = holder.layoutPosition != 0
            holder.getView<TextView>(R.id.tv_name).text = item.userName
            holder.getView<ImageView>(R.id.iv_avatar)
                .bluettiLoadAvatar(item.avatar, placeHolder = R.mipmap.avatar_default_list_item)
        }

    }
}
