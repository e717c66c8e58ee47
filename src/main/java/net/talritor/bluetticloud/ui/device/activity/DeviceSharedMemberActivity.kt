/*
 * Shows the members a device is shared with and lets the user remove them. The device arrives as
 * the "device_bean" intent extra, and its serial (sn, falling back to masterDeviceSn) keys both
 * the list fetch and the delete call on DeviceBaseModel, whose results are observed against this
 * activity. The list loads from initData and again on each pull-to-refresh. A successful removal
 * reloads the list and sets an activity result carrying the new member count for the caller.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.bluettiLoadAvatar
import net.talritor.bluetticloud.common.bluettiLoadRound
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceSharedMemberActivityBinding
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceShareMember
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceSharedMemberActivity : BaseFullActivity() {
    lateinit var binding: DeviceSharedMemberActivityBinding
    val viewModel by viewModel<DeviceBaseModel>()
    private lateinit var deviceMemberAdapter: DeviceMemberAdapter
    /**
     * Read lazily from the intent; if the extra is absent this is null, the header stays blank,
     * and neither loading nor removal runs.
     */
    private val deviceBean: DeviceBean? by lazy {
        intent.getParcelableExtra("device_bean")
    }

    override fun initView() {
        binding = DeviceSharedMemberActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        deviceBean?.let {
            binding.ivDevice.bluettiLoadRound(it.imgUrl)
            binding.tvDeviceName.text = it.name
        }
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        binding.swipeRefreshLayout.setOnRefreshListener {
            getDeviceShareMembersData()
        }
        deviceMemberAdapter = DeviceMemberAdapter().apply {
            // Child clicks are only delivered for registered view ids, so the remove icon must be
            // registered here for the listener below to see it.
            addChildClickViewIds(R.id.iv_remove)
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.iv_remove) {
                    // Removal happens only after the user confirms the dialog; if the device has
                    // neither serial, the positive action returns without calling the server.
                    ShowDialogUtils.showCommonDialog(this@DeviceSharedMemberActivity,
                        message = getString(R.string.device_shared_remove_tips),
                        positiveMethod = {
                            val deviceSn =
                                deviceBean?.sn ?: deviceBean?.masterDeviceSn ?: return@showCommonDialog
                            val deviceSharedMember = adapter.data[position] as DeviceShareMember
                            viewModel.deleteShareMember(deviceSn, deviceSharedMember.userId)
                                .observe(this@DeviceSharedMemberActivity) { result ->
                                    when (result) {
                                        is ApiResult.Success -> {
                                            XToastUtils.show(
                                                this@DeviceSharedMemberActivity,
                                                getString(R.string.device_shared_remove_success_tips)
                                            )
                                            getDeviceShareMembersData()
                                            // The count comes from the adapter's list as currently
                                            // shown, minus the removed member, so three members
                                            // shown before removal returns 2 under
                                            // SHARE_MEMBER_NUMBER.
                                            setResult(SHARE_MEMBER_UPDATE, Intent().putExtra(SHARE_MEMBER_NUMBER, data.size - 1))
                                        }

                                        is ApiResult.Error -> {
                                            XToastUtils.showError(
                                                this@DeviceSharedMemberActivity,
                                                result.exception.msg.toString()
                                            )
                                        }
                                    }

                                }
                        })
                }
            }
        }
        binding.rvMember.adapter = deviceMemberAdapter
    }

    override fun initData() {
        getDeviceShareMembersData()
    }

    private fun getDeviceShareMembersData() {
        // Without a serial this returns early and no request is made.
        viewModel.deviceShareMemberList(deviceBean?.sn ?: deviceBean?.masterDeviceSn ?: return)
            .observe(this) { result ->
                if (binding.swipeRefreshLayout.isRefreshing) {
                    // The spinner is stopped on every result, success or error, so a
                    // pull-to-refresh always ends once a response arrives.
                    binding.swipeRefreshLayout.isRefreshing = false
                }
                when (result) {
                    is ApiResult.Success -> {
                        // A successful response with null data leaves both the list and the count
                        // label unchanged.
                        result.data?.let {
                            deviceMemberAdapter.setList(it)
                            // The label shows the size of the fetched list, not a separate server
                            // total.
                            binding.tvMemberNumber.text = it.size.toString()
                        }
                    }

                    is ApiResult.Error -> {
                        XToastUtils.showError(this@DeviceSharedMemberActivity, result.exception.msg.toString())
                    }
                }
            }
    }

    class DeviceMemberAdapter :
        BaseQuickAdapter<DeviceShareMember, BaseViewHolder>(R.layout.device_item_shared_member) {
        override fun convert(holder: BaseViewHolder, item: DeviceShareMember) {
            // The divider is hidden on every row.
            holder.getView<View>(R.id.divider_line).visibility = View.GONE
            holder.getView<TextView>(R.id.tv_name).text = item.userName
            holder.getView<TextView>(R.id.tv_create_time).text = item.shareTime
            // The share time is hidden when it is null or empty, so rows without a time leave no
            // blank line.
            holder.getView<View>(R.id.tv_create_time).visibility =
                if (item.shareTime.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            holder.getView<ImageView>(R.id.iv_avatar).bluettiLoadAvatar(item.avatar)
        }
    }

    companion object {
        const val SHARE_MEMBER_NUMBER="SHARE_MEMBER_NUMBER"
        /**
         * The result code the caller receives alongside SHARE_MEMBER_NUMBER after a successful
         * removal.
         */
        const val SHARE_MEMBER_UPDATE=0x100
    }
}
