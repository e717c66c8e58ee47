/*
 * Binds DeviceComponentBean rows in one of two scenes, chosen through setProgressScene. ADD shows
 * a checkbox and a colored status bar. SYNC shows a sync-type icon and a per-row sync result.
 * updateSyncStatus finds a row by sn, stores the new status and refreshes that row with the bean
 * as a payload; the payload path then redraws only the result icon. A rotating "in progress" icon
 * is driven by an ObjectAnimator kept per adapter position, so a later success or failure at that
 * position cancels it.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.animation.ObjectAnimator
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ItemDeviceManagerListBinding
import net.talritor.bluetticloud.ui.device.data.bean.DeviceComponentBean
import net.talritor.lib_base.utils.getThemeAttr

/**
 * 组件list，用于模式创建过程中展示组件
 */
class ComponentListAdapter :
    BaseQuickAdapter<DeviceComponentBean, BaseDataBindingHolder<ItemDeviceManagerListBinding>>(
        R.layout.item_device_manager_list
    ) {

    companion object {
        /**
         * Scene values read by both convert overloads and by setProgressScene.
         */
        const val ADD = 0
        const val SYNC = 1
    }

    private var progressScene = ADD
    /**
     * Holds at most one running rotation per position; entries are replaced on start and removed
     * on stop.
     */
    private val animators = mutableMapOf<Int, ObjectAnimator>()

    fun setProgressScene(progressScene: Int) {
        this.progressScene = progressScene
        if (progressScene == SYNC) {
            // Entering SYNC rewrites syncType for every row whose syncType is not 0: selected rows
            // become 1 and unselected rows become 2. Rows with syncType 0 keep it. For example, a
            // selected row with syncType 2 becomes 1.
            data.filter { it.syncType != 0 }.forEach {
                it.syncType = if (it.selected) 1 else 2
            }
        }
        // A full refresh is needed because every row's layout switches between the two scenes.
        notifyDataSetChanged()
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemDeviceManagerListBinding>,
        item: DeviceComponentBean,
        payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            super.convert(holder, item, payloads)
        } else {
            // Only the first payload is used, and it must be a DeviceComponentBean, as passed by
            // updateSyncStatus.
            payloads[0].let {
                it as DeviceComponentBean
                holder.dataBinding?.run {
                    if (progressScene == ADD) {
                        imgCheck.isSelected = it.selected
                        imgCheck.setImageResource(
                            getThemeAttr(
                                context,
                                R.attr.selector_common_checkbox
                            ).resourceId
                        )
                    } else {
                        // The position only serves as the key for this row's animator.
                        val position = getItemPosition(item)

                        // Only statuses 0, 1 and 2 change the icon; any other value leaves the
                        // previous icon and any running rotation as they are.
                        when (item.syncStatus) {
                            // 成功
                            0 -> {
                                stopRotationAnimation(position)
                                imgCheck.setImageResource(R.mipmap.device_ic_upgrade_success)
                            }
                            // 失败
                            1 -> {
                                stopRotationAnimation(position)
                                imgCheck.setImageResource(R.mipmap.device_ic_upgrade_failure)
                            }
                            // 正在更新
                            2 -> {
                                // 启动旋转
                                imgCheck.setImageResource(R.mipmap.dark_ic_refresh_gray)
                                startRotationAnimation(imgCheck, position)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemDeviceManagerListBinding>,
        item: DeviceComponentBean
    ) {
        holder.dataBinding?.run {
            if (progressScene == ADD) {
                // ADD shows the status color bar and hides the sync-type icon; SYNC does the
                // reverse.
                ivStatus.visibility = View.VISIBLE
                ivSyncType.visibility = View.GONE

                imgCheck.setImageResource(
                    getThemeAttr(
                        context,
                        R.attr.selector_common_checkbox
                    ).resourceId
                )
                // 绘制左侧状态颜色
                when (item.status) {
                    // Status 0 and status 1 each get a fixed color; every other status uses the
                    // theme's secondary text color.
                    0 -> {
                        ivStatus.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.community_v3_event_end
                            )
                        )
                    }
                    1 -> {
                        ivStatus.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.shop_color_bucks_main
                            )
                        )
                    }
                    else -> {
                        ivStatus.setBackgroundColor(
                            getThemeAttr(
                                context,
                                R.attr.app_textColor_secondary
                            ).data
                        )
                    }
                }
            } else {
                ivStatus.visibility = View.GONE
                ivSyncType.visibility = View.VISIBLE
                // syncType 0 shows add, 1 shows the location icon, and any other value shows
                // minus. After entering SYNC, selected rows therefore show the location icon.
                when (item.syncType) {
                    0 -> {
                        ivSyncType.setImageResource(R.mipmap.ic_add)
                    }
                    1 -> {
                        ivSyncType.setImageResource(R.mipmap.device_ic_settings_item_location)
                    }
                    else -> {
                        ivSyncType.setImageResource(R.mipmap.ic_minus)
                    }
                }

                val position = getItemPosition(item)
                when (item.syncStatus) {
                    // 成功
                    0 -> {
                        stopRotationAnimation(position)
                        imgCheck.setImageResource(R.mipmap.device_ic_upgrade_success)
                    }
                    // 失败
                    1 -> {
                        stopRotationAnimation(position)
                        imgCheck.setImageResource(R.mipmap.device_ic_upgrade_failure)
                    }
                    // 正在更新
                    2 -> {
                        // 启动旋转
                        imgCheck.setImageResource(R.mipmap.dark_ic_refresh_gray)
                        startRotationAnimation(imgCheck, position)
                    }
                }
            }

            // The title and checkbox selection are set in both scenes.
            tvTitle.text = item.sn
            imgCheck.isSelected = item.selected
        }
    }

    /**
     * 按条件统计列表中的item数量
     */
    inline fun getCountByCondition(condition: (DeviceComponentBean) -> Boolean): Int {
        // The condition is applied to the whole data list; for example, passing { it.selected }
        // counts the checked rows.
        return data.count(condition)
    }

    /**
     * 更新SyncView状态
     */
    fun updateSyncStatus(sn: String, syncStatus: Int) {
        // Only the first row whose sn matches is updated. If no row matches, nothing changes and
        // no refresh is issued.
        data.forEachIndexed { index, bean ->
            if (bean.sn == sn) {
                bean.syncStatus = syncStatus
                // Passing the bean as the payload sends the refresh through the payload path of
                // convert, which updates only the check icon.
                notifyItemChanged(index, bean)
                return
            }
        }
    }

    /**
     * 启动旋转动画
     */
    private fun startRotationAnimation(imageView: AppCompatImageView, position: Int) {
        // Any earlier rotation at this position is cancelled first, so two animators never spin
        // the same row. The new one turns a full circle each second and repeats without end.
        animators[position]?.cancel()
        val animator =
            ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360f)
        animator.duration = 1000
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.start()
        animators[position] = animator
    }

    /**
     * 停止旋转动画
     */
    private fun stopRotationAnimation(position: Int) {
        animators[position]?.cancel()
        // The entry is removed so that a later start at this position finds no stale animator.
        animators.remove(position)
    }
}
