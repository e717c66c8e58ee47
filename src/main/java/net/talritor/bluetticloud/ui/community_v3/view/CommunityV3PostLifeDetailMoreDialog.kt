/*
 * Shows a popup menu of post actions: copy, report, edit and delete. Which entries appear depends
 * on whether the viewer is the author and whether the post is under approval. The init block
 * inflates the layout, binds it, sizes the window to its content and wires each entry to a
 * callback that runs before the popup closes. Callers create it and then call showAtView to drop
 * it below an anchor view.
 */
package net.talritor.bluetticloud.ui.community_v3.view

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.WindowManager
import android.widget.PopupWindow

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CommunityV3PostMoreDialogBinding

class CommunityV3PostLifeDetailMoreDialog(
    val activity: Activity,
    val isAuthor: Boolean,
    val isApproval: Boolean,
    val copy: () -> Unit,
    val report: () -> Unit,
    val edit: () -> Unit,
    val delete: () -> Unit
) : PopupWindow(activity) {

    /**
     * This starts as a binding of a separately inflated layout. The init block replaces it with a
     * binding of the layout actually set as content, so visibility and listeners act on the shown
     * views.
     */
    var binding = CommunityV3PostMoreDialogBinding.inflate(LayoutInflater.from(activity))

    init {
        val layout = View.inflate(activity, R.layout.community_v3_post_more_dialog, null)
        contentView = layout
        binding = CommunityV3PostMoreDialogBinding.bind(layout)

        width = WindowManager.LayoutParams.WRAP_CONTENT  //窗口宽度等于View的宽度
        height = WindowManager.LayoutParams.WRAP_CONTENT //窗口高度等于View的高度
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.tvEdit.visibility = if (isAuthor) VISIBLE else GONE
        // This assignment overrides the one above, so edit shows only when isAuthor is true and
        // isApproval is false. For example, an author with isApproval true gets delete but no
        // edit.
        binding.tvEdit.visibility = if (!isApproval && isAuthor) VISIBLE else GONE
        binding.tvDelete.visibility = if (isAuthor) VISIBLE else GONE
        // Report is the complement of delete: non-authors get report, and authors never do.
        binding.tvReport.visibility = if (isAuthor) GONE else VISIBLE

        binding.tvCopy.setOnClickListener {
            copy()
            dismiss()
        }
        binding.tvReport.setOnClickListener {
            report()
            dismiss()
        }

        binding.tvEdit.setOnClickListener {
            edit()
            dismiss()
        }
        binding.tvDelete.setOnClickListener {
            delete()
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
        showAsDropDown(anchor, xOff, yOff)
    }
}
