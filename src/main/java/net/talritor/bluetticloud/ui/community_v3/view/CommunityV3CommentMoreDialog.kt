/*
 * Shows a small popup menu of actions for a comment. The owner sees copy and delete, and anyone
 * else sees copy and report. The init block inflates the layout, sizes the window to its content
 * and wires each entry to its callback. Each entry runs its callback before closing the popup.
 * Callers build the popup and then call showAtView to place it below an anchor view.
 */
package net.talritor.bluetticloud.ui.community_v3.view

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import net.talritor.bluetticloud.R

class CommunityV3CommentMoreDialog(
    val activity: Activity,
    val isOwner: Boolean,
    val copy: () -> Unit,
    val delete: () -> Unit,
    val report: () -> Unit
) : PopupWindow(activity) {


    init {
        val layout = View.inflate(activity, R.layout.community_v3_comment_more, null)
        contentView = layout
        val tvComCopy = layout.findViewById<TextView>(R.id.tv_comment_copy)
        val tvDeleteCopy = layout.findViewById<TextView>(R.id.tv_comment_delete)
        val tvComEdit = layout.findViewById<TextView>(R.id.tv_comment_report)

        width = WindowManager.LayoutParams.WRAP_CONTENT  //窗口宽度等于View的宽度
        height = WindowManager.LayoutParams.WRAP_CONTENT //窗口高度等于View的高度
        // Being focusable and outside-touchable with a background drawable lets a tap outside the
        // popup close it. The transparent background keeps the layout's own look.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Delete and report never show together: isOwner true shows only delete, false shows only
        // report. Copy keeps whatever visibility the layout gives it.
        tvDeleteCopy.visibility = if (isOwner) VISIBLE else GONE
        tvComEdit.visibility = if (isOwner) GONE else VISIBLE


        // Each handler calls its callback first and then dismisses, so the callback runs while the
        // popup is still showing.
        tvComCopy.setOnClickListener {
            copy()
            dismiss()
        }
        tvDeleteCopy.setOnClickListener {
            delete()
            dismiss()
        }
        tvComEdit.setOnClickListener {
            report()
            dismiss()
        }

    }

    /**
     * 使用 showAsDropDown 方式显示
     * @param anchor 该 PopupWindow 相对定位的 view
     * @param xOff 设置该 PopupWindow 的水平位置
     * @param yOff 设置该 PopupWindow 的垂直位置
     * */
    fun showAtView(anchor: View, xOff: Int = 0, yOff: Int = 0) {
        // With the default offsets of 0, the popup's top-left corner sits at the anchor's
        // bottom-left corner.
        showAsDropDown(anchor, xOff, yOff)
    }
}
