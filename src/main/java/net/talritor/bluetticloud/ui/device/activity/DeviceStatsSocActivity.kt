/*
 * Shows one day of hourly battery SOC as an area chart, with arrows to step a day back or forward,
 * a date picker, and a button that switches between portrait and landscape. initData calls
 * getSocStatisticData, which requests records for currentDate. On success it replaces socStatsData
 * and calls dealChartData, which fills 24 hourly slots and draws the chart. The arrows and the
 * picker both change currentDate and then fetch again. Rotation only redraws socStatsData, and
 * initView must run first because every other method uses binding.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Button
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.delay
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceSocStatisticsActivityBinding
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AAChartEvents
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AAChartModel
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AAChartView
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AAMoveOverEventMessageModel
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AASeriesElement
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAOptionsModel.AACrosshair
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAOptionsModel.AALabels
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.DeviceSysScene
import net.talritor.bluetticloud.ui.device.data.bean.DeviceSocStatsBean
import com.bigkoo.pickerview.builder.TimePickerBuilder
import net.talritor.bluetticloud.utils.TimeUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.DateUtil
import net.talritor.lib_network.ApiResult

class DeviceStatsSocActivity : DeviceDataStatisticsBaseActivity(), View.OnClickListener {
    lateinit var binding: DeviceSocStatisticsActivityBinding
    private lateinit var pvTime: TimePickerView
    private var currentDate: java.util.Date? = java.util.Date()//当前选中日期，默认今天
    /**
     * Cleared and refilled in place rather than replaced, so a redraw after rotation shows the
     * last day that loaded successfully.
     */
    var socStatsData: MutableList<DeviceSocStatsBean> = arrayListOf()

    override fun initView() {
        super.initView()
        binding = DeviceSocStatisticsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivDateLeft.setOnClickListener(this@DeviceStatsSocActivity)
        binding.ivDateRight.setOnClickListener(this@DeviceStatsSocActivity)
        binding.tvDate.setOnClickListener {
            showPicker()
        }
        binding.ivZoom.setOnClickListener {
            // Any orientation other than landscape, including the unset default, switches to
            // landscape, so the first tap always goes wide; title bar and status bar changes
            // happen in onConfigurationChanged.
            requestedOrientation =
                if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
        }
    }

    override fun initData() {
        super.initData()
        ConnectManager.getInstance(applicationContext).cancelTimer()
        getSocStatisticData()
    }


    /**
     * Builds a new picker on each call and stores it in pvTime; the button listeners below read
     * pvTime when clicked, by which time the build has assigned it.
     */
    private fun showPicker() {
        val activity = this@DeviceStatsSocActivity
        val builder: TimePickerBuilder =
            TimePickerBuilder(activity) { date: java.util.Date, view: View? ->
                currentDate = date
                // Runs when pvTime.returnData() is called, so confirming a date immediately
                // reloads that day.
                getSocStatisticData()
            }
        val builder1 = builder
            .setDecorView(binding.root as ViewGroup)
            .setType(booleanArrayOf(true, true, true, false, false, false))//只显示年月日
            ?.setDate(Calendar.getInstance().apply { time = currentDate ?: java.util.Date() })
        // Calendar months are zero-based, so the range runs from 1970-01-01 (month 0) to
        // 2099-12-31 (month 11).
        builder1?.setRangDate(Calendar.getInstance().apply { set(1970, 0, 1) }, Calendar.getInstance().apply {
                set(2099, 11, 31)
        })
            ?.setLabel("", "", "", "", "", "")
            ?.setBgColor(getThemeAttr(activity, R.attr.app_color_background_card).data)
            ?.setTextColorCenter(getThemeAttr(activity, R.attr.app_textColor_primary).data)
            ?.setLayoutRes(
                com.bigkoo.pickerview.R.layout.pickerview_time
            ) { v: View ->
                val toolBar: View = v.findViewById(com.bigkoo.pickerview.R.id.rv_topbar)
                toolBar.setBackgroundColor(
                    getThemeAttr(activity, R.attr.app_color_background_card).data
                )
                val submit: Button = v.findViewById(com.bigkoo.pickerview.R.id.btnSubmit)
                submit.text = getString(R.string.confirm)
                submit.setTextColor(
                    getThemeAttr(activity, R.attr.app_textColor_primary).data
                )
                // Replaces the layout's default handler: returnData delivers the wheel selection
                // to the builder callback, then the dialog closes.
                submit.setOnClickListener {
                    pvTime.returnData()
                    pvTime.dismiss()
                }
                val cancelBtn: Button = v.findViewById(com.bigkoo.pickerview.R.id.btnCancel)
                // The cancel button is relabelled as "today": it resets the wheels to now and
                // returns that date, so currentDate becomes today and data reloads.
                cancelBtn.text = getString(R.string.device_today)
                cancelBtn.setTextColor(
                    getThemeAttr(activity, R.attr.btnPrimary_bgColor_press).data
                )
                cancelBtn.setOnClickListener {
                    pvTime.setDate(Calendar.getInstance())
                    pvTime.returnData()
                    pvTime.dismiss()
                }
            }
            ?.build()?.also {
                pvTime = it
            }
        pvTime.show()
    }

    /**
     * Landscape hides the title bar and status bar and shows the shrink icon; any other
     * orientation restores both and shows the enlarge icon.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 检测屏幕的方向：纵向或横向
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.titleBar.visibility = View.GONE
            binding.ivZoom.setImageResource(R.mipmap.ic_device_energy_small)
            // API 30+ hides the status bar through WindowInsetsController; older versions use
            // FLAG_FULLSCREEN, cleared again on return to portrait.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val controller = this@DeviceStatsSocActivity.window.insetsController
                controller?.hide(WindowInsets.Type.statusBars())
            } else {
                this@DeviceStatsSocActivity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        } else {
            binding.titleBar.visibility = View.VISIBLE
            binding.ivZoom.setImageResource(R.mipmap.ic_device_energy_big)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val controller = window.insetsController
                controller?.show(WindowInsets.Type.statusBars())
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
        // Redraws from the cached socStatsData without a new request, with reDraw set to true.
        dealChartData(true)

    }

    private fun getSocStatisticData() {
        // Mode 2 is sent only for the PARALLEL_GRID scene; every other scene sends 1.
        val localMode =
            if (getConnMgr().getSysScene() == DeviceSysScene.PARALLEL_GRID)
                2 else 1
        val date = DateUtil.date2Str(currentDate, "yyyy-MM-dd")
        loadingDialog.show()
        // A missing deviceSn extra is sent as an empty string.
        deviceBaseModel.getSoCStatistics(
            intent.getStringExtra("deviceSn") ?: "",
            date,
            localMode,
            isRemoteMgt
        ).observe(this@DeviceStatsSocActivity) { result ->
            loadingDialog.close()
            // tvDate is updated only here. After an error, or a success with null data, the label
            // and chart keep the previous day even though currentDate has already moved.
            if (result is ApiResult.Success) {
                result.data?.let {
                    binding.tvDate.text = date
                    socStatsData.clear()
                    socStatsData.addAll(it)
                    dealChartData(false)
                }
            } else if (result is ApiResult.Error) {
                XToastUtils.show(this@DeviceStatsSocActivity, result.exception.msg.toString())
            }
        }
    }

    private fun dealChartData(reDraw: Boolean) {
        val x = mutableListOf<String>() //时间
        val socValues = mutableListOf<Double?>()
        // Each of the 24 slots takes the first record whose timestamp hour matches. For example,
        // records at 00:00, 00:30 and 02:15 give slot 0 the 00:00 value, slot 1 null and slot 2
        // the 02:15 value. Null slots stay as gaps in the line.
        for (h in 0 until 24) {
            x.add(String.format("%02d:00", h))
            if (socStatsData.isNotEmpty()) {
                val hourElement = socStatsData.firstOrNull {
                    DateUtil.str2Calendar(it.timestamp, "yyyy-MM-dd HH:mm:ss")
                        .get(Calendar.HOUR_OF_DAY) == h
                }
                if (hourElement != null) {
                    val socVal = hourElement.batSoc
                    socValues.add(socVal)
                } else {
                    socValues.add(null)
                }
            } else {
                socValues.add(null)
            }
        }
        // The alpha byte is masked off the theme colour before hex formatting, e.g. 0xFF1C1C1E
        // becomes "#1c1c1e".
        val aaChartModel: AAChartModel = AAChartModel()
            .gradientColorEnable(true)
            .borderRadius(5)
            .backgroundColor(
                String.format(
                    "#%06x",
                    getThemeAttr(
                        this@DeviceStatsSocActivity,
                        R.attr.app_color_background_card
                    ).data and 0xffffff
                )
            )
            .markerRadius(0f)
            .legendEnabled(false)
            .xAxisTickInterval(1)
            .yAxisLabelsEnabled(true)
            .yAxisGridLineWidth(0.1f)
            .dataLabelsEnabled(false)
            .colorsTheme(arrayOf("#FF9F0A"))
            .categories(x.toTypedArray())//x轴分类
            .series(
                arrayOf<AASeriesElement>(
                    AASeriesElement()
                        .name("SOC")
                        .color("#32D74B")
                        .fillColor("#32D74B4D")
                        .threshold(0)
                        .data(socValues.toTypedArray())
                )
            )
        val options = aaChartModel.aa_toAAOptions()
        // The Y axis is fixed at 0–100 with ticks every 25, and the formatter appends '%' to each
        // label.
        options.yAxis?.min(0)?.max(100)
            ?.tickPositions(arrayOf(0, 25, 50, 75, 100))
            ?.labels(
                AALabels().enabled(true)
                    .formatter("\n                function () {\n                    return this.value + '%';\n                }\n               ")
            )
        // The positioner pins the tooltip at x 25, y 0 instead of following the point, and
        // followTouchMove is off. Two hex digits are appended to tooltipColor for the background
        // and border.
        options.tooltip.useHTML(true)
            .followTouchMove(false)
            .backgroundColor(tooltipColor + "B3")
            .borderColor(tooltipColor + "1A")
            .borderRadius(12)
            .formatter(format)
            .shadow(false)
            .shape("rect")
            .positioner("\n                function (labelWidth, labelHeight, point) {\n                    return { x:25, y: 0 };\n                }\n            ")

        // On chart load, a refresh hook tells the tooltip to hide 5000 ms after each time it
        // appears.
        options.chart.events(
            AAChartEvents()
                .load(
                    "function() {\n                        const chart = this;\n                        Highcharts.addEvent(chart.tooltip, 'refresh', function () {\n                            chart.tooltip.hide(5000);\n                        });\n                }"
                )
        )
        options.xAxis.apply {
            crosshair(
                AACrosshair()
                    .color(String.format("#%06x",getThemeAttr(this@DeviceStatsSocActivity,R.attr.app_textColor_card_secondary).data and 0xffffff) + "88")
                    .width(0.9)
                    .dashStyle("Dash")
            )
            // The axis font scales with the system font scale, e.g. 12 × 1.3 = 15.6.
            labels.style.fontSize((12 * resources.configuration.fontScale))
        }
        // The callback is reassigned on every draw. When loading finishes, it waits until the
        // activity is resumed, pauses 300 ms, then makes the chart visible.
        binding.aachartView.callBack = object : AAChartView.AAChartViewCallBack {
            override fun chartViewDidFinishLoad(aaChartView: AAChartView?) {
                this@DeviceStatsSocActivity.lifecycleScope.launchWhenResumed {
                    delay(300L)
                    binding.aachartView.visibility = View.VISIBLE
                }
            }

            override fun chartViewMoveOverEventMessage(
                aaChartView: AAChartView?,
                messageModel: AAMoveOverEventMessageModel?
            ) {
            }
        }
        // reDraw is false for freshly loaded data and true for the re-render after rotation.
        binding.aachartView.aa_drawChartWithChartOptions(options, reDraw)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Left steps back one day and right steps forward one day; other ids are ignored.
            binding.ivDateLeft.id -> {
                changeDate(-1)
            }

            binding.ivDateRight.id -> {
                changeDate(1)
            }
        }
    }

    private fun changeDate(day: Int) {
        // Passes the day offset with the length of a day in milliseconds (86,400,000), starting
        // from now if currentDate is null, then reloads.
        currentDate = TimeUtils.getDate(currentDate ?: java.util.Date(), day, 1000 * 60 * 60 * 24)
        getSocStatisticData()
    }
}
