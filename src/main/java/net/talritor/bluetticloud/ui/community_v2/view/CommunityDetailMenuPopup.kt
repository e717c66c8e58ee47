/*
 * Drop-down menu popup over a list of MenuOptions. show dims the activity to 0.6 alpha and places
 * the window, and the dismiss listener restores full alpha whenever the popup closes. Tapping a
 * menu row reports that row's position through onItemSelect and then dismisses. A tap on the root
 * layout dismisses without any callback.
 */
package net.talritor.bluetticloud.ui.community_v2.view

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.LayoutMenuDropReportBinding
import net.talritor.bluetticloud.widget.dialog.MenuAdapter
import net.talritor.bluetticloud.widget.dialog.MenuOptions
import net.talritor.lib_base.utils.backgroundAlpha

class CommunityDetailMenuPopup(
    private val activity: Activity,
    menuList: List<MenuOptions>,
    val onItemSelect: (Int) -> Unit
) : PopupWindow(activity) {

    lateinit var binding: LayoutMenuDropReportBinding

    init {
        val contentView = View.inflate(activity, R.layout.layout_menu_drop_report, null)
        setContentView(contentView)

        binding = LayoutMenuDropReportBinding.bind(contentView)

        //设置弹框大小自适应
        width = WindowManager.LayoutParams.WRAP_CONTENT // 设置弹出窗口宽度为wrap_content
        // Both sizes wrap the inflated layout, so the window is only as big as its menu.
        height = WindowManager.LayoutParams.WRAP_CONTENT // 设置弹出窗口height高度为wrap_content
        this.isFocusable = true //获取焦点
        // Being focusable and outside-touchable lets a tap outside the window close it.
        this.isOutsideTouchable = true // 设置popWindow外触摸有效

        // 透明背景
        this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        // 弹窗消失时恢复透明度
        setOnDismissListener {
            activity.backgroundAlpha(1f)
        }
        binding.root.setOnClickListener {
            dismiss()
        }
        binding.rvItemList.adapter =
            MenuAdapter(menuList.toMutableList()).apply {
                setOnItemClickListener { adapter, view, position ->
                    onItemSelect.invoke(position)
                    dismiss()
                }
            }
    }

    /**
     * x and y are passed straight to showAtLocation as offsets for the given gravity. The dimming
     * is applied before the window appears.
     */
    fun show(view: View, x: Int = 0, y: Int = 0, gravity: Int = Gravity.NO_GRAVITY) {
        activity.backgroundAlpha(0.6f)
        showAtLocation(view, gravity, x, y)
    }


}
