/*
 * Builds and optionally shows the app's common prompts: a confirm/cancel alert through
 * CommonAlertDialog.Builder, a bottom-animated PopupWindow that dims the activity, and two list
 * pickers from the pickerview library. One picker takes its colors from theme attributes; the
 * other inflates a caller layout. The object keeps no state, and each call builds a new window.
 * The alert's buttons dismiss the dialog before running the caller's callback. The popup helper
 * returns the window unshown, but it dims the activity as soon as it is created.
 */
package net.talritor.bluetticloud.common

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.widget.CommonAlertDialog
import net.talritor.bluetticloud.widget.DialogContentOptions
import net.talritor.lib_base.utils.backgroundAlpha
import net.talritor.lib_base.utils.getThemeAttr

/**
 * Des：
 * 弹窗相关
 **/
object ShowDialogUtils {

    /**
     * Each optional part goes to the builder only when given, so a zero iconRes or a null or empty
     * title, message or content list is skipped. With show set to false, the created dialog is
     * returned unshown for the caller to display.
     */
    fun showCommonDialog(
        context: Context,
        message: String? = null,
        messageSpannableString: SpannableString? = null,
        messageGravity: Int = Gravity.CENTER,
        title: String? = null,
        titleGravity: Int = Gravity.CENTER,
        @DrawableRes iconRes: Int = 0,
        content: List<DialogContentOptions> = mutableListOf(),
        positiveText: String? = null,
        negativeText: String? = null,
        positiveBtnBg: Drawable? = null,
        isButtonReverse: Boolean = false,
        showNegativeButton: Boolean = true,
        cancelOnOutside: Boolean = true,
        cancelable: Boolean = true,
        show: Boolean = true,
        negativeMethod: () -> Unit = {},
        positiveMethod: () -> Unit
    ): CommonAlertDialog {
        return CommonAlertDialog.Builder(context).apply {
            if (iconRes != 0) {
                setIcon(iconRes)
            }
            if (title?.isNotEmpty() == true) {
                setTitle(title, titleGravity)
            }
            // A non-empty spannable message wins over the plain message, and messageGravity is not
            // passed along with it.
            if (messageSpannableString?.isNotEmpty() == true) {
                setMessageSpannableString(messageSpannableString)
            } else if (message?.isNotEmpty() == true) {
                setMessage(message, messageGravity)
            }
            if (content.isNotEmpty()) {
                setContent(content)
            }
            isButtonReverse(isButtonReverse)
            // A null or empty positiveText falls back to the confirm string; a click dismisses the
            // dialog first and then calls positiveMethod.
            setPositiveButton(
                if (!positiveText.isNullOrEmpty()) {
                    positiveText
                } else {
                    context.getString(R.string.confirm)
                }
            ) { dialog, _ ->
                dialog.dismiss()
                positiveMethod()
            }

            positiveBtnBg?.let {
                setPositiveButtonBackground(it)
            }

            // When showNegativeButton is false, no negative button is added, so negativeMethod is
            // never called from this dialog.
            if (showNegativeButton) {
                setNegativeButton(
                    if (!negativeText.isNullOrEmpty()) {
                        negativeText
                    } else {
                        context.getString(R.string.cancel)
                    }
                )
                { dialog, _ ->
                    dialog.dismiss()
                    negativeMethod()
                }
            }
            // Both flags are set on the builder, so they only take effect through create().
            setCanceledOnTouchOutside(cancelOnOutside).setCancelable(cancelable)
        }.create().apply {
            if (show) {
                show()
            }
        }
    }

    fun createCommonPopupWindow(
        activity: Activity,
        contentView: View,
        width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        changeBackground: Boolean = true,
        outsideCancel: Boolean = true,
        inputMethodNeed: Boolean = false
    ): PopupWindow {
        return PopupWindow(contentView, width, height).apply {
            // Focus and outside touch both follow outsideCancel, and together with the transparent
            // background drawable they let a touch outside the window dismiss it.
            isFocusable = outsideCancel
            isOutsideTouchable = outsideCancel
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Asking for the input method forces focus on even when outsideCancel is false,
            // because the soft keyboard only reaches a focusable window; the content then resizes
            // around the keyboard.
            if (inputMethodNeed) {
                inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
                softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                isFocusable = true
            }
            animationStyle = R.style.AnimationFromBottom
            // The activity is dimmed to 0.6 at creation, not when the popup is shown, and only
            // this dismiss listener restores it to 1.0. A later setOnDismissListener call replaces
            // this listener, so the dim would then stay.
            if (changeBackground) {
                backgroundAlpha(activity, 0.6F)
                setOnDismissListener {
                    backgroundAlpha(activity, 1.0F)
                }
            }
        }
    }

    /**
     * 列表选择器构建，使用默认尺寸布局
     */
    fun <T> createPickerBuilder(
        context: Context,
        optionsItem: List<T>,
        title: String? = null,
        selectPos: Int = 0,
        cancelOnOutside: Boolean = true,
        onOptionsSelectListener: OnOptionsSelectListener
    ) {
        // Builds and shows the picker at once and returns nothing, so the caller cannot keep or
        // dismiss it. Each color is the raw data of a resolved theme attribute, five rows stay
        // visible, and selectPos is an index into optionsItem.
        OptionsPickerBuilder(context, onOptionsSelectListener)
            .setTitleText(title)
            .setSubmitText(context.getString(R.string.confirm))
            .setCancelText(context.getString(R.string.cancel))
            // 设置颜色
            .setTitleColor(getThemeAttr(context, R.attr.app_textColor_primary).data)
            .setTitleBgColor(getThemeAttr(context, R.attr.app_color_background_card).data)
            .setBgColor(getThemeAttr(context, R.attr.app_color_background_card).data)
            .setCancelColor(getThemeAttr(context, R.attr.app_textColor_secondary).data)
            .setSubmitColor(getThemeAttr(context, R.attr.app_textColor_primary).data)
            .setDividerColor(getThemeAttr(context, R.attr.app_color_divider_line).data)
            .setTextColorCenter(getThemeAttr(context, R.attr.app_textColor_title).data)
            .setTextColorOut(getThemeAttr(context, R.attr.app_textColor_secondary).data)
            .setOutSideCancelable(cancelOnOutside) // 显示外面点击取消
            .setItemVisibleCount(5)
            .setSelectOptions(selectPos) // 初始位置
            .build<T>().apply {
                // setPicker loads a single-level list before show, so the wheel opens with items
                // and the initial selection in place.
                setPicker(optionsItem)
                show()
            }
    }

    /**
     * 列表选择器构建，使用界面定义的自定义
     */
    fun <T> createPickerBuilderCustom(
        context: Context,
        decorView: ViewGroup,
        @LayoutRes layoutRes: Int,
        optionsItem: List<T>,
        selectPos: Int = 0,
        cancelOnOutside: Boolean = true,
        onOptionsSelectListener: OnOptionsSelectListener,
        customView: (View) -> Unit
    ): OptionsPickerView<T> {
        // Unlike the default picker, this returns the view. Its background and divider are
        // transparent and its center text is fixed to black, so the caller's layout in decorView
        // provides the visible styling.
        return OptionsPickerBuilder(context, onOptionsSelectListener)
            // 设置颜色
            .setBgColor(ContextCompat.getColor(context, R.color.transparent))
            .setDividerColor(ContextCompat.getColor(context, R.color.transparent))
            .setTextColorCenter(context.getColor(R.color.black))
            .setTextColorOut(getThemeAttr(context, R.attr.app_textColor_secondary).data)
            .setOutSideCancelable(cancelOnOutside) // 显示外面点击取消
            .setItemVisibleCount(5)
            .setDecorView(decorView)//必须是xml文件的布局
            .setLayoutRes(layoutRes) { v ->
                customView(v)
            }
            .setSelectOptions(selectPos) // 初始位置
            .build<T>().apply {
                // The items load before show, the same as in the default picker.
                setPicker(optionsItem)
                show()
            }
    }

}
