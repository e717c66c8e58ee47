/*
 * Shows short custom toasts over an activity with the hjq XToast library. Every method inflates
 * toast_custom_layout, binds it with view binding, sets the message and an icon, paints the root
 * with a theme colour attribute and shows it for the given duration in milliseconds, 1500 by
 * default. The variants differ only in which icon and background attributes they resolve. show
 * takes duration before iconRes, while the other three take iconRes first, so callers passing
 * arguments by position must follow each order.
 */
package net.talritor.bluetticloud.utils

import android.app.Activity
import android.view.View
import com.hjq.xtoast.XToast
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ToastCustomLayoutBinding
import net.talritor.lib_base.utils.getThemeAttr

/*
 * 封装xtoast
 */
object XToastUtils {


    /**
     * 三色Toast
     *@param duration setDuration
     */
    fun show(activity: Activity, message: String, duration: Int = 1500, iconRes: Int = 0) {
        XToast<XToast<*>>(activity)
            .apply {
                // The layout must be set before binding, because bind wraps the view that
                // getContentView returns.
                setContentView(R.layout.toast_custom_layout)
                setDuration(duration)
                ToastCustomLayoutBinding.bind(getContentView()).apply {
                    // 0 is never a valid resource id, so here it means no icon. In that case the
                    // icon view keeps whatever visibility the layout gives it.
                    if (iconRes != 0) {
                        ivTipsIcon.visibility = View.VISIBLE
                        ivTipsIcon.setImageResource(iconRes)
                    }
                    tvMessage.text = message
                    // The .data of the resolved attribute serves as the colour value, here the
                    // neutral toast colour.
                    root.setBackgroundColor(getThemeAttr(activity, R.attr.app_color_normal_toast).data)
                }
            }
            .show()
    }


    /**
     * 三色Toast
     *
     * @param iconRes 替换样式图标，默认成功图标
     * @param duration setDuration
     */
    fun showSuccess(activity: Activity,message: String,iconRes:Int=0,duration: Int = 1500){
        XToast<XToast<*>>(activity)
            .apply {
                setContentView(R.layout.toast_custom_layout)
                setDuration(duration)
                ToastCustomLayoutBinding.bind(getContentView()).apply {
                    ivTipsIcon.visibility = View.VISIBLE
                    // When iconRes is 0, the theme's success icon is resolved and its resourceId
                    // is used. Any other value, such as a caller's own drawable id, replaces that
                    // icon.
                    ivTipsIcon.setImageResource(if (iconRes == 0) getThemeAttr(activity,R.attr.common_ic_success_sm).resourceId else iconRes)
                    tvMessage.text = message
                    root.setBackgroundColor(getThemeAttr(activity, R.attr.app_color_success_toast).data)
                }
            }
            .show()
    }


    /**
     * 三色Toast
     * @param iconRes 替换样式图标，默认警告图标
     * @param duration setDuration
     */
    fun showWarn(activity: Activity,message: String,iconRes:Int=0,duration: Int = 1500){
        XToast<XToast<*>>(activity)
            .apply {
                setContentView(R.layout.toast_custom_layout)
                setDuration(duration)
                ToastCustomLayoutBinding.bind(getContentView()).apply {
                    ivTipsIcon.visibility = View.VISIBLE
                    ivTipsIcon.setImageResource(if (iconRes == 0) getThemeAttr(activity,R.attr.common_ic_warn_sm).resourceId else iconRes)
                    tvMessage.text = message
                    root.setBackgroundColor(getThemeAttr(activity, R.attr.app_color_warn_toast).data)
                }
            }
            .show()
    }

    /**
     * 三色Toast
     * @param iconRes 替换样式图标，默认错误图标
     * @param duration setDuration
     */
    fun showError(activity: Activity,message: String,iconRes:Int=0,duration: Int = 1500){
        XToast<XToast<*>>(activity)
            .apply {
                setContentView(R.layout.toast_custom_layout)
                setDuration(duration)
                ToastCustomLayoutBinding.bind(getContentView()).apply {
                    ivTipsIcon.visibility = View.VISIBLE
                    // The icon is always shown. The error icon and colour come from the theme,
                    // unless iconRes overrides the icon.
                    ivTipsIcon.setImageResource(if (iconRes == 0) getThemeAttr(activity,R.attr.common_ic_error_sm).resourceId else iconRes)
                    tvMessage.text = message
                    root.setBackgroundColor(getThemeAttr(activity, R.attr.app_color_error_toast).data)
                }
            }
            .show()
    }

}
