/*
 * A bottom sheet for choosing a date and time. onCreate binds the title, close icon, picker and
 * confirm button, seeds the picker from timeStamp, and sets which columns it shows. Both buttons
 * post a Long on a LiveEventBus key chosen by isStart, either "VoteTimeStart" or "VoteTimeEnd",
 * and then dismiss. So observers of that key always get a value: the picked time on confirm, or
 * the time stored in SPUtils on close.
 */
package net.talritor.bluetticloud.widget.xpopup

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BottomPopupView

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.widget.xpopup.diyDateTimePicker.DateTimePicker

/**
 * 自定义日期时间选择组件
 */
class DateTimePickerPopup(
    context: Context,
    val title:String,
    val timeStamp:Long,
    val isStart:Boolean
) : BottomPopupView(context) {

    private var mTitle:TextView? = null
    private var ivClose:ImageView? = null
    private var mPicker: DateTimePicker? = null
    private var btnConfirm:TextView?  = null

    override fun onCreate() {
        mTitle = findViewById(R.id.tv_title)
        ivClose = findViewById(R.id.iv_close)
        mPicker = findViewById(R.id.picker)
        btnConfirm = findViewById(R.id.btn_confirm)
        mTitle?.text = title

        //如果默认时间不为0，显示已选择的时间
        timeStamp.let {
            // A timeStamp of 0 means nothing was chosen yet, so the picker keeps its own starting
            // time. Any other value, such as a saved start time, is shown as preselected.
            if (it != 0L) {
                mPicker?.setDefaultMillisecond(it)
            }
        }

        mPicker?.setDisplayType(
            intArrayOf(0, 1, 2, 3, 4)
        )

        /**
         * 关闭
         */
        ivClose?.setOnClickListener {
            // Closing still posts a value. It re-sends the stored "VOTE_START_TIME" or
            // "VOTE_END_TIME", so observers fall back to the previously saved time and ignore
            // whatever was scrolled in the picker.
            if(isStart){
                LiveEventBus.get("VoteTimeStart", Long::class.java).post(SPUtils.getInstance().getLong("VOTE_START_TIME"))

            }else{
                LiveEventBus.get("VoteTimeEnd", Long::class.java).post(SPUtils.getInstance().getLong("VOTE_END_TIME"))
            }
            dismiss()
        }

        /**
         * 确定
         */
        btnConfirm?.setOnClickListener {
            //时间戳
            LogUtils.d("时间戳："+mPicker?.millisecond)
            // If mPicker was never found, mPicker?.millisecond is null and that null is what gets
            // posted.
            if(isStart){
                LiveEventBus.get("VoteTimeStart", Long::class.java).post(mPicker?.millisecond)
            }else{
                LiveEventBus.get("VoteTimeEnd", Long::class.java).post(mPicker?.millisecond)
            }
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_date_time
    }
}
