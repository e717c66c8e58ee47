/*
 * Shows upgrade progress in a bottom-anchored, full-width popup that neither takes focus nor
 * closes on outside touch. It holds a Lottie animation chosen by isCloud, a status line, a
 * percentage and a progress bar. showAtBottom lowers the activity's background alpha to 0.6 before
 * showing, and the dismiss listener restores it to 1. Each show hides the second tip line, so
 * setUpgradeTips2 must be called after showAtBottom for that line to appear.
 */
package net.talritor.bluetticloud.ui.connect.view

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceDialogUpgradingBinding
import net.talritor.lib_base.utils.backgroundAlpha

/**
 * 更新的进度条的自定义popup
 */
class DeviceUpgradePopup(val activity: Activity, isCloud: Boolean) : PopupWindow(activity) {

    var binding: net.talritor.bluetticloud.databinding.DeviceDialogUpgradingBinding

    init {
        val contentView = View.inflate(activity, R.layout.device_dialog_upgrading, null)
        //将视图添加到当前popupWindow的内容视图
        setContentView(contentView)

        binding = net.talritor.bluetticloud.databinding.DeviceDialogUpgradingBinding.bind(contentView)
        //设置宽高
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        //设置不可获取焦点
        isFocusable = false
        //设置不可触摸弹出框以外的区域
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.AnimationFromBottom
        //当pop消失时进行的操作
        setOnDismissListener { backgroundAlpha(activity, 1f) }
        binding.lottieUpgrade.setAnimation(if(isCloud) R.raw.device_upgrade_cloud else R.raw.device_upgrade_bluetooth)
        binding.lottieUpgrade.playAnimation()
    }

    private fun updateStatusTips(statusTips: String) {
        binding.tvUpgradeStatus.text = statusTips
        // update() refreshes the popup that is already showing after the text changes.
        update()
    }

    fun setUpgradeTips2(message: String) {
        binding.tvUpgradeTips2.visibility = View.VISIBLE
        binding.tvUpgradeTips2.text = message
        // A height of 0 means the line has not been laid out yet. The listener waits for layout,
        // fixes the measured height in the layout params, removes itself so it runs only once, and
        // calls update() so the popup takes in the new line.
        if(binding.tvUpgradeTips2.height == 0){
            binding.tvUpgradeTips2.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val layoutParams = binding.tvUpgradeTips2.layoutParams
                    layoutParams.height = binding.tvUpgradeTips2.height
                    binding.tvUpgradeTips2.layoutParams = layoutParams
                    Log.e("TAG", "onGlobalLayout: binding.tvUpgradeTips2.height == ${binding.tvUpgradeTips2.height}")
                    binding.tvUpgradeTips2.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    update()
                }
            })
        }
    }

    /**
     * 设置进度条
     *
     * @param progress : 传入的进度条
     */
    fun updateProgress(progress: Int) {
        // There is no clamping: 45 shows "45%" and sets the bar to 45.
        binding.tvProgress.text = "${progress}%"
        binding.pbUpgrade.progress = progress
    }

    /**
     * 显示进度条的popup
     *
     * @param statusTips 状态提示
     * @param progress 进度
     */
    fun showAtBottom(statusTips:String, progress: Int = 0) {
        backgroundAlpha(activity, 0.6f)
        showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
        // The line is hidden on every show, so a tip from a previous run does not carry over.
        binding.tvUpgradeTips2.visibility = View.GONE
        //刷新状态
        updateStatusTips(statusTips)
        //更新进度
        updateProgress(progress)
    }

}
