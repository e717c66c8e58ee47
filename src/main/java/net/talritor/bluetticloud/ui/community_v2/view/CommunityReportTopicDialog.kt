/*
 * Bottom popup for choosing a report reason. Tapping a row records its position in index, rebuilds
 * the adapter list with only that row marked, and shows the free-text field when the last row is
 * tapped. Confirm validates index and the text, then dismisses and passes both to confirm. show
 * dims the activity and dismiss restores it.
 */
package net.talritor.bluetticloud.ui.community_v2.view

import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.annotation.GravityInt
import androidx.annotation.StringRes
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CommunityReportTopicDialogBinding
import net.talritor.bluetticloud.ui.partner.data.bean.KeyValueBean
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.backgroundAlpha

/**
 * 社区-举报原因选项选择弹框
 */
class CommunityReportTopicDialog(
    private val activity: Activity,
    titleText: String,
    list: List<KeyValueBean>,
    private var confirm: (Int, String) -> Unit
) : PopupWindow() {
    private lateinit var binding: CommunityReportTopicDialogBinding
    /**
     * Stays -1 until a row is tapped, and while it does, confirm refuses to close.
     */
    private var index = -1

    init {
        binding = CommunityReportTopicDialogBinding.inflate(LayoutInflater.from(activity))
        //将布局layout/view设置到PopupWindow中
        contentView = binding.root
        //====各种设置：宽高/动画....
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        isFocusable = true
        isOutsideTouchable = true
        animationStyle = R.style.AnimationFromBottom //设置PopupWindow的动画由下向上展示
        inputMethodMode = INPUT_METHOD_NEEDED //先设置属性
        // Lets the free-text field open the keyboard inside the popup, with the window resized
        // above it.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE//后设置属性

        binding.apply {
            //标题
            title.apply {
                tvTitle.text = titleText
                ivTipsIcon.visibility = View.GONE
                ivClose.setOnClickListener {
                    this@CommunityReportTopicDialog.dismiss()
                }
            }
            //底部确认按钮
            btnPositive.apply {
                visibility = View.VISIBLE
                text = getString(R.string.confirm)
                setOnClickListener {
                    positiveClick()
                }
            }
            //举报选项列表
            rvItem.adapter = CommunityReportTopicAdapter().apply {
                //初始化数据
                addData(list)
                //条目点击事件
                setOnItemClickListener { adapter, view, position ->
                    index = position
                    // The last row is the free-text option, and requestFocus puts the cursor in
                    // the field at once.
                    if (position == list.size - 1) {
                        etElse.visibility = View.VISIBLE
                        etElse.requestFocus()
                    } else {
                        etElse.visibility = View.GONE
                    }
                    // Copies are made from the constructor list each time, so that list is never
                    // changed. Only the tapped position gets isSelect true: tapping row 1 of 4
                    // gives false, true, false, false.
                    val newList = list.mapIndexed { index, keyValueBean ->
                        keyValueBean.copy(isSelect = index == position)
                    }
                    this.setList(newList)
                    this.notifyDataSetChanged()
                }
            }

        }
    }

    /**
     * 获取字符串资源
     */
    fun getString(@StringRes resId: Int): String {
        return activity.getString(resId)
    }

    /**
     * 点击了Confirm
     */
    fun positiveClick() {

        // Checks run in order. No choice, or index 2 with empty text, shows the hint. Index 2 with
        // fewer than 3 characters, such as "ab", shows the minimum-length toast. Otherwise the
        // popup closes.
        if (index == -1 || (index == 2 && TextUtils.isEmpty(binding.etElse.text.toString()))) {
            XToastUtils.show(activity, getString(R.string.community_post_detail_report_hint))
            return
        } else if (index == 2 && binding.etElse.text.toString().length < 3) {
            XToastUtils.show(activity, getString(R.string.community_post_detail_report_least_toast))
            return
        }

        dismiss()
        confirm.invoke(index, binding.etElse.text.toString())
    }

    /**
     * 弹框隐藏时恢复透明度
     */
    override fun dismiss() {
        // Overriding dismiss puts the alpha reset on every close that goes through it: the close
        // icon, confirm, and a tap outside.
        super.dismiss()
        activity.backgroundAlpha(1.0f)
    }

    /**
     * show PopupWindow
     */
    fun show(@GravityInt gravity: Int = Gravity.BOTTOM) {
        activity.backgroundAlpha(0.6f)
        showAtLocation(binding.root, gravity, 0, 0)
    }

}
