/*
 * Builds date pickers with the pickerview library's TimePickerBuilder and turns date strings back
 * into millisecond stamps. initTimePicker shows a themed year-month-day dialog at the bottom of
 * the screen. It writes the picked date as yyyy-MM-dd into an optional TextView and passes the
 * same string to a callback. createTimerPickerBuilderCustom builds a picker from a caller-supplied
 * layout inside a given decor view, shows it at once and returns it. dateToStamp reads the
 * yyyy-MM-dd format back into epoch milliseconds.
 */
package net.talritor.bluetticloud.ui.partner.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import net.talritor.bluetticloud.R
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_base.utils.getThemeAttr

/**
 * <p>
 * Description: 时间
 * </>
 */
object TimeDialogUtils {


    /**
     * Parses with the default locale and time zone, so a year-month-day string yields midnight
     * local time in milliseconds. Input that does not match the pattern makes parse throw a
     * ParseException, so no null value reaches the !!.
     */
    fun dateToStamp(s: String): Long {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date: Date = simpleDateFormat.parse(s)!!
        LogUtils.show("dateToStamp" + date.time)
        return date.time
    }

    fun initTimePicker(
        context: Context,
        textView: TextView?,
        limitEnd: Boolean = true,
        selectedDate: Calendar = Calendar.getInstance(),
        callBack: (String) -> Unit,
    ) { // 选中事件回调
        // Only year, month and day are set, so both bounds keep the current time of day. With
        // limitEnd true the end stays at now, so future days cannot be picked; with false the end
        // is moved out to the year 2999.
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        if (!limitEnd) {
            endDate.set(2999, 0, 1)
        }
        startDate.set(2000, 0, 1)

        // The submit callback formats the chosen Date as yyyy-MM-dd and switches the TextView to
        // the primary text colour. setType below enables only the first three wheels, so the hour,
        // minute and second labels are passed but never shown.
        val pvTime: TimePickerView = TimePickerBuilder(context, { date1, v ->
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date1)
            textView?.let {
                textView.setTextColor(context.getThemeAttr(R.attr.app_textColor_primary).data)
                textView.text = format
            }
            // Runs even when textView is null, so callers without a target view still receive the
            // formatted string.
            callBack(format)
        }).setTimeSelectChangeListener { date ->
        }.setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel(
                context.getString(R.string.year),
                context.getString(R.string.month),
                context.getString(R.string.day),
                "时",
                "分",
                "秒"
            )
            .setBgColor(context.getThemeAttr(R.attr.app_color_background_card).data)
            .setTitleBgColor(context.getThemeAttr(R.attr.app_color_background_card).data)
            .setTextColorCenter(context.getThemeAttr(R.attr.app_textColor_primary).data) // 当前选中颜色色值
            .setTextColorOut(context.getThemeAttr(R.attr.app_textColor_secondary).data) // 区域外的文字色值
            .setSubmitColor(context.getThemeAttr(R.attr.app_textColor_primary).data) // 确定按钮文字颜色
            .setCancelColor(context.getThemeAttr(R.attr.app_textColor_primary).data) // 取消按钮文字颜色
            .setDate(selectedDate)
            .setRangDate(startDate, endDate).isDialog(true)
            .build()

        // The dialog exists because isDialog(true) is set. If it is null, nothing below runs and
        // the picker is never shown.
        pvTime.dialog?.let { dialog ->
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            // These params stretch the picker container to full width and anchor it to the bottom
            // with no side margins.
            pvTime.dialogContainerLayout.layoutParams = params
            val dialogWindow = dialog.window
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim)
                dialogWindow.setGravity(Gravity.BOTTOM)
            }
            dialog?.show()
        }
    }


    /**
     * The background and dividers are transparent, so the custom layout supplies the look. Five
     * rows are visible with 2.3 line spacing. The labels are empty, and the x offsets shift the
     * first wheel by +30 and the third by -30. Tapping outside cancels only when cancelOnOutside
     * is true.
     */
    fun createTimerPickerBuilderCustom(
        context: Context,
        view: View,
        decorView: ViewGroup,
        layoutRes: Int,
        selectedDate: Calendar = Calendar.getInstance(),
        cancelOnOutside: Boolean = true,
        onTimeSelectListener: (date: Date, view: View) -> Unit,
        customView: (v: View) -> Unit
    ): TimePickerView {
        val pickerView = TimePickerBuilder(context) { date, v ->
            onTimeSelectListener.invoke(date, v)
        }
            .setBgColor(ContextCompat.getColor(context, R.color.transparent))
            .setDividerColor(ContextCompat.getColor(context, R.color.transparent))
            .setTextColorCenter(context.getColor(R.color.black)) //设置选中项文字颜色
            .setTextColorOut(context.getThemeAttr(R.attr.app_textColor_secondary).data) // 区域外的文字色值
            .setOutSideCancelable(cancelOnOutside)
            .setItemVisibleCount(5)
            .setDecorView(decorView)
            .setLabel("", "", "", "", "", "")
            .setLineSpacingMultiplier(2.3f)
            .setTextXOffset(30, 0, -30, 0, 0, 0)
        // The range runs from the first day of 2000 to the last day of 2099, keeping the current
        // time of day.
        val startDate = Calendar.getInstance().apply {
            set(Calendar.YEAR, 2000)
            set(Calendar.MONTH, 0)
            set(Calendar.DATE, 1)
        }
        val endDate = Calendar.getInstance().apply {
            set(Calendar.YEAR, 2099)
            set(Calendar.MONTH, 11)
            set(Calendar.DATE, 31)
        }

        // setLayoutRes hands the inflated custom view to customView so the caller can wire it. The
        // picker is shown before it is returned.
        return pickerView.setRangDate(startDate, endDate)
            .setDate(selectedDate)
            .setLayoutRes(layoutRes) { v ->
                customView.invoke(v)
            }.build().apply {
                show(view)
            }
    }

}
