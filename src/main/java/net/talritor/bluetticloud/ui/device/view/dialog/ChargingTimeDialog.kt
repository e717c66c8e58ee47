/*
 * Shows a bottom-anchored dialog with four wheel pickers for a start and an end time (hours 00–23,
 * minutes 00–59), plus a fifth wheel holding only "-". Each wheel is one fifth of the screen wide
 * and uses a text size of one twentieth of the screen width. Initial selections come from the
 * parameters. Only a tap on the confirm view reaches the callback: the dialog closes, the selected
 * strings are parsed into an int array, and the callback gets that array with an "HH:MM-HH:MM"
 * string.
 */
package net.talritor.bluetticloud.ui.device.view.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.device.itf.TimeSelectCallback
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.WheelView

class ChargingTimeDialog {
    /**
     * v1 becomes the title text in tvName. The start and end values are used as list indices, and
     * since the lists begin at "00" an index equals the value it shows: endHour 6 selects "06".
     * With the defaults the wheels open at 00:00 to 06:00.
     */
    fun showWheelView(
        context: Context,
        v1: String,
        callback: TimeSelectCallback,//点击确定按钮时返回数据
        startHour: Int = 0, startMin: Int = 0,//设置初始选中时间
        endHour: Int = 6, endMin: Int = 0,
    ) {
        Log.e("TAG", "showWheelView: startHour==$startHour, startMin==$startMin, endHour==$endHour, endMin==$endMin")
        val mView = LayoutInflater.from(context).inflate(R.layout.dialog_view_wheeltme, null)
        mView.findViewById<TextView>(R.id.tvName).text = v1
        val mBottomSheetDialog = Dialog(context, R.style.normalDialog)

        val wheelView2 = mView.findViewById<WheelView>(R.id.wheel2)
        val wheelView3 = mView.findViewById<WheelView>(R.id.wheel3)
        val wheelView5 = mView.findViewById<WheelView>(R.id.wheel5)
        val wheelView6 = mView.findViewById<WheelView>(R.id.wheel6)
        val wheelView7 = mView.findViewById<WheelView>(R.id.wheel7)
        // Shared width for all five wheels, so together they fill the row: a 1080 px wide screen
        // gives 216 px per wheel.
        val ll_container =
            (context.resources.displayMetrics.widthPixels / 5)

        wheelView2.layoutParams = LinearLayout.LayoutParams(
            ll_container, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        wheelView3.layoutParams = LinearLayout.LayoutParams(
            ll_container, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        wheelView5.layoutParams = LinearLayout.LayoutParams(
            ll_container, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        wheelView6.layoutParams = LinearLayout.LayoutParams(
            ll_container, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        wheelView7.layoutParams = LinearLayout.LayoutParams(
            ll_container, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val tvSure = mView.findViewById<View>(R.id.tvSure)
        // The dialog is dismissed before the wheels are read. seletedItem yields the displayed
        // string, such as "07", which getChooseTime parses.
        tvSure.setOnClickListener {
            mBottomSheetDialog.dismiss()
            val startHour = wheelView2.seletedItem
            val startMin = wheelView3.seletedItem
            val endHour = wheelView5.seletedItem
            val endMin = wheelView6.seletedItem
            val chooseTime = getChooseTime(startHour, startMin, endHour, endMin)
            if (chooseTime == null) {
                XToastUtils.show(context as Activity, context.getString(R.string.device_invalid_time_selection))
            } else {
                // An array of [7, 30, 22, 5] becomes "07:30-22:05".
                val times = String.format("%02d:%02d-%02d:%02d", chooseTime[0], chooseTime[1], chooseTime[2], chooseTime[3])
                callback.callBack(chooseTime, times)
            }
        }
        // The float multiply keeps the fraction: 1080 px gives 54f and 1079 px gives 53.95f.
        val text_size = (1.0f * context.resources.displayMetrics.widthPixels / 20)
        wheelView2.setTextSize(text_size)
        wheelView3.setTextSize(text_size)
        wheelView5.setTextSize(text_size)
        wheelView6.setTextSize(text_size)
        wheelView7.setTextSize(text_size)
        wheelView2.setItems(getHourList())
        wheelView3.setItems(getMinuteList())
        wheelView5.setItems(getHourList())
        wheelView6.setItems(getMinuteList())
        wheelView7.setItems(listOf("-"))
        // These selections are indices into the lists set just above, so setItems has to run
        // first.
        wheelView2.setSeletion(startHour)
        wheelView3.setSeletion(startMin)
        wheelView5.setSeletion(endHour)
        wheelView6.setSeletion(endMin)
        mBottomSheetDialog.setCancelable(true)
        mBottomSheetDialog.setContentView(mView)
        mBottomSheetDialog.show()
        // Gravity and layout are applied after show(), making the window full width and pinned to
        // the bottom.
        mBottomSheetDialog.window?.setGravity(Gravity.BOTTOM)
        mBottomSheetDialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * return：Starting Hour Starting Minute Ending Hour Ending Min
     */
    private fun getChooseTime(AMH: String, AMM: String, PMH: String, PMM: String): IntArray? {
        // Each two-digit string goes through toInt, so "08" becomes 8. A non-numeric string would
        // throw NumberFormatException.
        return IntArray(4).apply {
            set(0, AMH.toInt())
            set(1, AMM.toInt())
            set(2, PMH.toInt())
            set(3, PMM.toInt())
        }
    }

    /**
     * There are 24 zero-padded entries, "00" to "23", so an entry's index equals its hour.
     */
    private fun getHourList(): List<String> {
        val hourList: MutableList<String> = ArrayList()
        for (i in 0..23) {
            val s = String.format("%02d", i)
            hourList.add(s)
        }
        return hourList
    }

    /**
     * There are 60 zero-padded entries, "00" to "59", so an entry's index equals its minute.
     */
    private fun getMinuteList(): List<String> {
        val minuteList: MutableList<String> = ArrayList()
        for (i in 0..59) {
            val s = String.format("%02d", i)
            minuteList.add(s)
        }
        return minuteList
    }

    /**
     * 检查开始和结束时间
     */
    private fun isCheckTime(amh: Int, pmh: Int, amm: Int, pmm: Int): Boolean {
        // The parameters are ordered hours first, then minutes. The result is true only when the
        // end is strictly later: 06:00 to 06:00 gives false, and 06:00 to 06:01 gives true.
        return if (pmh > amh) {
            true
        } else pmh == amh && pmm > amm
    }
}
