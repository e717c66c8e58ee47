/*
 * Shows a bottom sheet for choosing how long a vote runs: three days, seven days, no limit
 * (validDays 0) or a custom start and end time. onCreate binds the views, fills the time fields,
 * highlights the option that matches the constructor values and wires the click handlers. The
 * option handlers change voteTimeType and validDays in place. The confirm button passes those
 * values to the listener. The time fields close this sheet and open a date-time picker instead.
 */
package net.talritor.bluetticloud.widget.xpopup

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.core.BottomPopupView

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.utils.CommonUtils
import net.talritor.bluetticloud.utils.XPopupUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.KeyValueVerticalView

// voteTimeType: 1 = fixed duration of validDays (0 = no limit), 0 = custom start/end time
class VoteTimePopup(
    context: Context,
    var voteTimeType: Int = 0,
    var validDays: Int = 7,
    var startTime: String = "",
    var endTime: String = "",
    val listener: OnVoteTimeSelectListener
) : BottomPopupView(context) {

    /**
     * View references are looked up in onCreate and used with ?. so a missing id is skipped rather
     * than crashing.
     */
    private var ivClose: ImageView? = null
    private var itemThreeOption: AppCompatTextView? = null
    private var itemSevenOption: AppCompatTextView? = null
    private var itemAlwaysOption: AppCompatTextView? = null
    private var itemCustomOption: AppCompatTextView? = null
    private var llSettingTime: LinearLayout? = null
    private var kvvStartTime: KeyValueVerticalView? = null
    private var kvvEndTime: KeyValueVerticalView? = null
    private var btnConfirm: TextView? = null

    private var isCustom: Boolean = false

    override fun onCreate() {
        super.onCreate()
        ivClose = findViewById(R.id.iv_close)
        itemThreeOption = findViewById(R.id.item_three_option)
        itemSevenOption = findViewById(R.id.item_seven_option)
        itemAlwaysOption = findViewById(R.id.item_always_option)
        itemCustomOption = findViewById(R.id.item_custom_option)
        llSettingTime = findViewById(R.id.ll_setting_time)
        kvvStartTime = findViewById(R.id.kvv_start_time)
        kvvEndTime = findViewById(R.id.kvv_end_time)
        btnConfirm = findViewById(R.id.btn_confirm)
        // An empty start or end string shows the "not set" text instead of a blank value.
        if (startTime.isNotEmpty()) {
            kvvStartTime?.setValue(startTime)
        } else {
            kvvStartTime?.setValue(context.getString(R.string.v3_community_not_set_text))
        }
        if (endTime.isNotEmpty()) {
            kvvEndTime?.setValue(endTime)
        } else {
            kvvEndTime?.setValue(context.getString(R.string.v3_community_not_set_text))
        }
        // Example: type 1 with validDays 7 highlights the seven-day option. Type 1 with 5
        // highlights nothing. Any type other than 1 selects custom and shows the time panel.
        if (voteTimeType == 1) {
            when (validDays) {
                3 -> itemThreeOption?.isSelected = true
                7 -> itemSevenOption?.isSelected = true
                0 -> itemAlwaysOption?.isSelected = true
            }
        } else {
            itemCustomOption?.isSelected = true
            llSettingTime?.visibility = View.VISIBLE
        }
        // Close reports the values stored under VOTE_SHOW_DAYS and VOTE_TIME_TYPE, not the current
        // selection, so choices made in this sheet are dropped.
        ivClose?.setOnClickListener {
            listener.onVoteTimeSelect(SPUtils.getInstance().getInt("VOTE_SHOW_DAYS"), SPUtils.getInstance().getInt("VOTE_TIME_TYPE"))
            dismiss()
        }
        // Each fixed-duration option sets type 1 and its day count, hides the custom panel and
        // deselects the other three options, so only one option stays highlighted.
        itemThreeOption?.setOnClickListener {
            isCustom = false
            voteTimeType = 1
            itemThreeOption?.isSelected = true
            validDays = 3
            llSettingTime?.visibility = View.GONE
            itemSevenOption?.isSelected = false
            itemAlwaysOption?.isSelected = false
            itemCustomOption?.isSelected = false
        }
        itemSevenOption?.setOnClickListener {
            isCustom = false
            voteTimeType = 1
            itemSevenOption?.isSelected = true
            validDays = 7
            llSettingTime?.visibility = View.GONE
            itemThreeOption?.isSelected = false
            itemAlwaysOption?.isSelected = false
            itemCustomOption?.isSelected = false
        }
        itemAlwaysOption?.setOnClickListener {
            isCustom = false
            voteTimeType = 1
            itemAlwaysOption?.isSelected = true
            validDays = 0
            llSettingTime?.visibility = View.GONE
            itemThreeOption?.isSelected = false
            itemSevenOption?.isSelected = false
            itemCustomOption?.isSelected = false
        }
        // Custom resets validDays to 7, so a confirmed custom choice reports (7, 0).
        itemCustomOption?.setOnClickListener {
            isCustom = true
            voteTimeType = 0
            validDays = 7
            itemCustomOption?.isSelected = true
            llSettingTime?.visibility = View.VISIBLE
            itemThreeOption?.isSelected = false
            itemSevenOption?.isSelected = false
            itemAlwaysOption?.isSelected = false
        }
        // The sheet is dismissed before the picker opens, so its fields are not updated here. The
        // current start time is parsed as "yyyy-MM-dd HH:mm" and stored as a timestamp under
        // VOTE_START_TIME, or 0 when unset. The same value seeds the picker, and true marks it as
        // the start picker.
        kvvStartTime?.setOnClickListener {
            dismiss()
            SPUtils.getInstance().put(
                "VOTE_START_TIME", if (startTime.isNotEmpty()) CommonUtils.convertToTimestamp(startTime, "yyyy-MM-dd HH:mm") else 0L
            )
            XPopupUtils.showDateTimeBP(
                context,
                context.getString(R.string.v3_community_vote_start_time_text),
                if (startTime.isNotEmpty()) CommonUtils.convertToTimestamp(startTime, "yyyy-MM-dd HH:mm") else 0L,true
            )
        }
        // Mirrors the start field for the end time: it stores VOTE_END_TIME and opens the picker
        // with false.
        kvvEndTime?.setOnClickListener {
            dismiss()
            SPUtils.getInstance().put(
                "VOTE_END_TIME", if (endTime.isNotEmpty()) CommonUtils.convertToTimestamp(endTime, "yyyy-MM-dd HH:mm") else 0L
            )
            XPopupUtils.showDateTimeBP(
                context,
                context.getString(R.string.v3_community_vote_end_time_text),
                if (endTime.isNotEmpty()) CommonUtils.convertToTimestamp(endTime, "yyyy-MM-dd HH:mm") else 0L,false
            )
        }
        // For custom timing, both times must be set. For example, if startTime is set and endTime
        // is empty, a warning appears, the sheet stays open and the listener is not called. The
        // context must be an Activity for the toast cast.
        btnConfirm?.setOnClickListener {
            if (voteTimeType == 0) {
                if (startTime.isEmpty()) {
                    XToastUtils.showWarn(context as Activity, context.getString(R.string.v3_community_select_an_start_time_text))
                    return@setOnClickListener
                }
                if (endTime.isEmpty()) {
                    XToastUtils.showWarn(context as Activity, context.getString(R.string.v3_community_select_an_end_time_text))
                    return@setOnClickListener
                }
            }
            // Fixed-duration types skip the time checks and report validDays and voteTimeType as
            // they stand.
            listener.onVoteTimeSelect(validDays, voteTimeType)
            dismiss()
        }
    }

    /**
     * BottomPopupView inflates this layout as the sheet's content.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.popup_vote_time
    }

    /**
     * A fun interface, so callers can pass a lambda. It receives days first, then type.
     */
    fun interface OnVoteTimeSelectListener {
        fun onVoteTimeSelect(validDays: Int, voteTimeType: Int)
    }
}
