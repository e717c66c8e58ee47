/*
 * Base activity for device statistics screens. It reads the device serial, type flag, serial list
 * and scene type from the launching intent, and takes the device model from the connection
 * manager. It keeps the selected granularity in currentFlag, plus one reference date per
 * granularity, which getStartDate turns into start-date strings. It also supplies two JavaScript
 * function bodies as strings for a chart: a tooltip formatter and a scroll listener that reports
 * the horizontal scroll ratio to window.androidObject.androidMethod. Runnables posted to mHandler
 * run on the main thread, and onDestroy drops any still pending.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.os.Handler
import android.os.Looper

import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.model.UserRole
import net.talritor.bluetticloud.ui.connect.DeviceConnScene
import net.talritor.bluetticloud.ui.connect.EnergyType
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.lib_base.utils.DateUtil

import org.koin.androidx.viewmodel.ext.android.viewModel

open class DeviceDataStatisticsBaseActivity : BaseConnActivity() {

    protected val deviceBaseModel: DeviceBaseModel by viewModel()
    protected val tooltipColor = "#F3F4F8"

    /**
     * Tooltip formatter that reads this.points. The header shows the first point's x, or "--" when
     * there are no points. Each point then adds one row: a bullet in the point's color, the series
     * name and its y value.
     */
    protected val format = """function () {
        let length = this.points.length;
        let wholeContentStr ='<div style=\"color:#5F5F5F;font-size:14px;margin:4px 0 4px 0;font-weight: bold;\">'+(length>0?this.points[0].x:'--')+'</div>';
        for (let i = 0; i < length; i++) {
            let thisPoint = this.points[i];
            let yValue = thisPoint.y;
                let spanStyleStartStr = '<div style=\"display: flex;justify-content: flex-start;min-width:140px;margin-bottom: 4px;line-height:20px;\"><div style=\"color:'+ thisPoint.color + '; font-size:14px;white-space:pre;\">● </div>';
                let spanStyleEndStr = '<div style=\"flex:1;display: flex;justify-content: space-between;\"><div style=\"color:#48484A;font-size:12px;white-space:pre;\">'+ thisPoint.series.name + '</div><div style=\"color:#48484A;font-size:14px;font-weight: bold;\">' + thisPoint.y + '</div></div></div>';
                wholeContentStr += (spanStyleStartStr +  spanStyleEndStr);
        }
        return wholeContentStr;
    }"""

    /**
     * After a 200 ms delay, adds a scroll listener to chart.scrollingContainer and logs an error
     * if it is absent. Each scroll sends a "scroll" JSON message whose offset.plotX is scrollLeft
     * / scrollablePixelsX, so 150 of 600 scrollable pixels gives 0.25. The other fields are fixed.
     */
    protected val getXScrollRatioJS = """function () {
            const chart = this;
            setTimeout(() => {
                    if (chart.scrollingContainer) {
                        chart.scrollingContainer.addEventListener('scroll', function () {
                            const scrollPositionX = this.scrollLeft / chart.scrollablePixelsX;
                           var message = {
                            "name": "scroll",
                            "y": 0,
                            "x": 0,
                            "category": "",
                            "offset": {
                                "plotX": scrollPositionX,
                                "plotY": 0
                            },
                            "index": 0
                        };
                             var messageStr = JSON.stringify(message);
                            window.androidObject.androidMethod(messageStr);
                        });
                    } else {
                        console.error('滚动容器未初始化');
                    }
                }, 200);
        }"""


    /**
     * 是否远程管理
     */
    protected val isRemoteMgt: Boolean by lazy {
        // Evaluated once, on first access. It is true in the remote-management scene or when the
        // user's roles include the internal tester role.
        connMgr.connScene == DeviceConnScene.REMOTE_MNG || BluettiUtils.getUserRoles().contains(
            UserRole.INTERNAL_TESTER_USER.value
        )
    }

    protected val deviceModel: String by lazy {
        connMgr.deviceModel
    }

    protected val deviceSn: String by lazy {
        // Falls back to an empty string when the extra is absent.
        intent.getStringExtra("deviceSn") ?: ""
    }

    protected val typeFlag: String by lazy {
        // Falls back to "pv" when the extra is absent.
        intent.getStringExtra("typeFlag") ?: "pv"
    }

    protected val deviceSnList: Array<String> by lazy {
        intent.getStringArrayExtra("deviceSnList") ?: emptyArray()
    }
    protected val sceneType: Int by lazy {
        intent.getIntExtra("sceneType", 0)
    }
    internal var updateRunnable: Runnable? = null
    /**
     * Bound to the main looper, so posted runnables such as updateRunnable run on the UI thread.
     */
    internal val mHandler = Handler(Looper.getMainLooper())

    /**
     * Holds a Date.value, not an ordinal, and starts at DAY.
     */
    internal var currentFlag: Int = Date.DAY.value
    /**
     * Written as java.util.Date because the nested enum Date shadows that name inside this class.
     * Each granularity keeps its own reference date, and all start at the current time.
     */
    protected var day: java.util.Date = java.util.Date()
    protected var month: java.util.Date = java.util.Date()
    protected var year: java.util.Date = java.util.Date()

    enum class Date(val value: Int) {
        // NEAR_SIX_YEAR uses value 5, and getStartDate returns null for it.
        DAY(0),
        MONTH(1),
        YEAR(2),
        NEAR_SIX_YEAR(5)
    }
    enum class Type(val value: String, val color: String,val type: EnergyType) {
        /**
         * value is not unique: LOAD and AC both map to "ac".
         */
        PV("pv", "#32D74B", EnergyType.PV),
        LOAD("ac", "#FFD60A", EnergyType.LOAD),
        AC("ac", "#FFD60A", EnergyType.LOAD_AC),
        DC("dc", "#FF9F0A", EnergyType.LOAD_DC),
        Grids("grid", "#64D2FF",EnergyType.GRID_INPUT),
        Electrical("powerFeedBack", "#2F81FF",EnergyType.GRID_FEED);
    }

    /**
     *  获取指定粒度的开始日期：日 yyyy-MM-dd，月 yyyy-MM-01，年 yyyy-01-01，其他返回 null
     */
    fun getStartDate(flag: Int): String? {
        if (flag == Date.DAY.value) {
            return DateUtil.date2Str(day, "yyyy-MM-dd")
        } else if (flag == Date.MONTH.value) {
            // The literal "01" pins the day, so any date in a month formats to that month's first
            // day.
            return DateUtil.date2Str(month, "yyyy-MM-01")
        } else if (flag == Date.YEAR.value) {
            return DateUtil.date2Str(year, "yyyy-01-01")
        }
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback and message, so no queued runnable runs
        // after destroy.
        mHandler.removeCallbacksAndMessages(null)
    }
}
