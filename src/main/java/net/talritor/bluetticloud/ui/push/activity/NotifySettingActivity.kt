/*
 * Shows push-notification permission switches in an expandable list. On data load it requests
 * permissions from UserViewModel, builds a PushSettingAdapter from a successful result, attaches
 * it with a linear layout manager and expands every group. Each switch toggle sends its state with
 * group and child positions to setPermission, and a success toast appears only when that call
 * succeeds.
 */
package net.talritor.bluetticloud.ui.push.activity

import androidx.recyclerview.widget.LinearLayoutManager
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.databinding.ActivityNotifySettingBinding
import net.talritor.bluetticloud.ui.push.adapter.PushSettingAdapter
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_network.ApiResult

class NotifySettingActivity : BaseCommonActivity<UserViewModel, ActivityNotifySettingBinding>() {
    /**
     * Stays null until a successful permission result with non-null data arrives.
     */
    private var pushAdapter: PushSettingAdapter? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_notify_setting
    }

    override fun initPageView() {
        mViewBinding.apply {
        }
    }

    override fun initPageData() {
        mViewModel.getPermission().observe(this) {
            if (it is ApiResult.Success) {
                // When data is null the adapter becomes null, so the view gets a null adapter and
                // no switch listener is set.
                pushAdapter = it.data?.let { data ->
                    PushSettingAdapter(mViewBinding.expandView.context, data)
                }
                mViewBinding.expandView.setAdapter(pushAdapter)
                mViewBinding.expandView.setLayoutManager(
                    LinearLayoutManager(
                        mViewBinding.expandView.context
                    )
                )
                pushAdapter?.expandAllGroup()
                // Each toggle observes a new LiveData tied to this activity; non-success results
                // show nothing.
                pushAdapter?.onSwitchClickListener = { isChecked, groupPosition, childPosition ->
                    mViewModel.setPermission(isChecked, groupPosition, childPosition)
                        .observe(this) { result ->
                            if (result is ApiResult.Success) {
                                XToastUtils.showSuccess(
                                    this@NotifySettingActivity,
                                    getString(R.string.push_setting_operation_tip_text)
                                )
                            }
                        }
                }
            }
        }
    }
}
