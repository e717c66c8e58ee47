/*
 * Shows one device's energy statistics for a single day as a chart. The screen has a day picker,
 * previous-day and next-day arrows, and a list of energy types whose check flags decide which
 * series carry data. Each date change goes through statisticsInfo, which requests that day's data,
 * stores the answer in dataBean, rebuilds powerTypeList with filterDataType and draws the chart
 * with dealChartData. powerTypeList is the shared state: the adapter shows it,
 * filterStatisticsData reads its check flags and titles to build the series, and the chart takes
 * its color theme from it. Rotating redraws the chart from the stored answer without a new
 * request.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.view.Gravity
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
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DevicePowerStatisticsActivityBinding
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AAChartEvents
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AAChartModel
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AAChartView
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AAMoveOverEventMessageModel
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AASeriesElement
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAOptionsModel.AACrosshair
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceSysScene
import net.talritor.bluetticloud.ui.connect.EnergyType
import net.talritor.bluetticloud.ui.device.data.bean.ChartY
import net.talritor.bluetticloud.ui.device.data.bean.EnergyStatisticsBean
import net.talritor.bluetticloud.ui.device.data.bean.EnergyTypeBean
import com.bigkoo.pickerview.builder.TimePickerBuilder
import net.talritor.bluetticloud.utils.TimeUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.DateUtil
import net.talritor.lib_network.ApiResult

/**
 * 统计数据详情
 */
class DeviceStatisticsPowerActivity :
    DeviceDataStatisticsBaseActivity(), View.OnClickListener {

    companion object {
        /**
         * Starts the screen with the extras that statisticsInfo and the base class read back. With
         * no typeFlag given, "pv" is sent, and with no sceneType given, 0 is sent.
         */
        fun start(context: Context, deviceSn: String?, typeFlag: String = "pv", sceneType: Int = 0) {
            context.startActivity(
                Intent(context, DeviceStatisticsPowerActivity::class.java)
                    .putExtra("sceneType", sceneType)
                    .putExtra("deviceSn", deviceSn)
                    .putExtra("typeFlag", typeFlag)
            )
        }
    }

    lateinit var binding: DevicePowerStatisticsActivityBinding
    /**
     * Holds the last successful answer and stays null until one arrives. dealChartData returns
     * early while it is null, and checkbox taps then refresh the chart with an empty series list.
     */
    private var dataBean: EnergyStatisticsBean? = null
    private lateinit var pvTime: TimePickerView
    /**
     * The day being shown starts as the current moment. Only the picker and the arrow buttons
     * change it, and each change is followed by a new request.
     */
    private var currentDate = Date()
    private val powerTypesAdapter: DeviceEnergyTypesAdapter by lazy { DeviceEnergyTypesAdapter() }
    /**
     * Holds the energy types for the current device and their check state. It is cleared and
     * refilled on each successful load, so the check flags survive only through the carry-over
     * logic in filterDataType.
     */
    private val powerTypeList: MutableList<EnergyTypeBean> by lazy { mutableListOf() }

    override fun initView() {
        binding = DevicePowerStatisticsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivDateLeft.setOnClickListener(this)
        binding.ivDateRight.setOnClickListener(this)
        binding.tvDate.setOnClickListener {
            showPicker()
        }

        // Only requests a new orientation here. The layout changes for the new orientation are
        // made in onConfigurationChanged.
        binding.ivZoom.setOnClickListener {
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        binding.rvPowerType.addItemDecoration(
            GridSpacingItemDecoration(
                2, dp2px(12f), false
            )
        )
        // Flips one type's check flag and refreshes only the series data. Because unchecked types
        // are kept as series with empty data, the series count and order stay the same between
        // taps.
        powerTypesAdapter.setOnItemClickListener { adapter,view, position ->
            val item = adapter.data[position] as EnergyTypeBean
            item.check = !item.check
            adapter.notifyItemChanged(position)
            binding.aachartView.aa_onlyRefreshTheChartDataWithChartOptionsSeriesArray(
                filterStatisticsData(dataBean?.chart_y ?: mutableListOf()), true)
        }
        binding.rvPowerType.adapter = powerTypesAdapter

        // Only portable power stations get a help icon in the title bar; it opens a reminder
        // dialog whose confirm action does nothing.
        if (connMgr.deviceFunc.deviceCategory == DeviceCategory.PORTABLE_POWER) {
            binding.titleBar.setRightIcon(getThemeAttr(R.attr.tool_bar_ic_help).resourceId)

            binding.titleBar.rightView.setOnClickListener {
                val title = getString(R.string.common_reminder)
                val msg = getString(R.string.device_data_auth_caption)
                val cfm = getString(R.string.common_got_it)
                ShowDialogUtils.showCommonDialog(
                    this, msg,
                    messageGravity = Gravity.START,
                    title = title,
                    positiveText = cfm,
                ) {

                }
            }
        }
    }

    private fun showPicker() {
        // The selection callback runs when returnData is called from either custom button below.
        // It stores the picked day and reloads the statistics.
        val builder = TimePickerBuilder(this@DeviceStatisticsPowerActivity) { it, _ ->
            currentDate = it
            statisticsInfo()

        }.setDecorView(binding.root as ViewGroup?)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setDate(
                Calendar.getInstance().apply {
                    time = currentDate
                }
            ).setRangDate(
                Calendar.getInstance().apply { set(1970, 0, 1) },
                Calendar.getInstance().apply { set(2099, 11, 31) }
            ).setLabel("", "", "", "", "", "")
            .setBgColor(getThemeAttr(R.attr.app_color_background_card).data)
            .setTextColorCenter(getThemeAttr(R.attr.app_textColor_primary).data)
            .setLayoutRes(com.bigkoo.pickerview.R.layout.pickerview_time) {
                val rvPicker = it.findViewById<View>(com.bigkoo.pickerview.R.id.rv_topbar)
                rvPicker.setBackgroundColor(getThemeAttr(R.attr.app_color_background_card).data)

                val btnConfirm = it.findViewById<Button>(com.bigkoo.pickerview.R.id.btnSubmit)
                btnConfirm.text = getString(R.string.confirm)
                btnConfirm.setTextColor(getThemeAttr(R.attr.app_textColor_primary).data)
                btnConfirm.setOnClickListener { tn ->
                    pvTime.returnData()
                    pvTime.dismiss()
                }
                val btnReset = it.findViewById<Button>(com.bigkoo.pickerview.R.id.btnCancel)
                btnReset.text = getString(R.string.device_today)
                btnReset.setTextColor(getThemeAttr(R.attr.btnPrimary_bgColor_press).data)
                btnReset.setOnClickListener { tn ->
                    pvTime.setDate(Calendar.getInstance())
                    pvTime.returnData()
                    pvTime.dismiss()
                }
            }.build()

        pvTime = builder
        pvTime.show()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape gives the chart the whole screen by hiding the type list, the title bar and
        // the status bar, and it shows the chart's own title instead.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.rvPowerType.visibility = View.GONE
            binding.titleBar.visibility = View.GONE
            binding.tvAachartTitle.visibility = View.VISIBLE
            binding.ivZoom.setImageResource(R.mipmap.ic_device_energy_small)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.hide(WindowInsets.Type.statusBars())
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } else {
            // Back in portrait, the type list shows only when there is more than one type to
            // choose from, matching the rule in filterDataType.
            binding.rvPowerType.visibility =
                if (powerTypeList.size > 1) View.VISIBLE else View.GONE
            binding.titleBar.visibility = View.VISIBLE
            binding.tvAachartTitle.visibility = View.GONE
            binding.ivZoom.setImageResource(R.mipmap.ic_device_energy_big)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.show(WindowInsets.Type.statusBars())
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        // Redraws from the stored dataBean with reDraw set, so the chart fits the new size without
        // a new request.
        dealChartData(true)
    }

    override fun initData() {
        // Stops the connection manager's timer before the first request is made.
        connMgr.cancelTimer()
        statisticsInfo()
    }

    private fun statisticsInfo() {
        // The day is sent as a yyyy-MM-dd string. The scene argument is 2 for a parallel grid
        // system and 1 for every other system.
        val date = DateUtil.date2Str(currentDate, "yyyy-MM-dd")
        loadingDialog.show()
        deviceBaseModel.getDevicePowerStatistics(
            intent.getStringExtra("deviceSn")?.toString() ?: "null",
            date,
            intent.getStringExtra("typeFlag")?.toString() ?: "null",
            if (connMgr.sysScene == DeviceSysScene.PARALLEL_GRID) 2 else 1,
            isRemoteMgt
        ).observe(this) {
            loadingDialog.close()
            // On success, the type list must be rebuilt before the chart is drawn, because
            // dealChartData and filterStatisticsData read its titles, colors and check flags.
            if (it is ApiResult.Success) it.data?.run {
                dataBean = this
                filterDataType()
                dealChartData()
                // The date label comes from the first x category, not from currentDate, and keeps
                // the text before the first space. An answer with no x categories shows the date
                // asked for.
                binding.tvDate.text = chart_x.firstOrNull()?.split(" ")?.get(0) ?: date
            } else if (it is ApiResult.Error) {
                // An error leaves dataBean and the chart as they were and only shows the error
                // message.
                XToastUtils.show(this, it.exception.msg.toString())
            }
        }
    }

    private fun filterDataType() {
        val filterDatas = mutableListOf<EnergyTypeBean>()
        // Picks which energy types this device category offers. A micro inverter adds grid input
        // only for the two listed models, and adds AC load only when the scene type is also 2.
        // Unlisted categories get no types, so the list is hidden and every series is dropped.
        val list = when (connMgr.deviceFunc.deviceCategory) {

            DeviceCategory.SMART_PLUG -> {
                mutableListOf(EnergyType.LOAD_AC)
            }

            DeviceCategory.MICRO_INV -> {
                mutableListOf<EnergyType>().apply {
                    add(EnergyType.PV)
                    if (arrayOf("D100P", "A80P").contains(connMgr.deviceModel)) {
                        add(EnergyType.GRID_INPUT)
                        if (sceneType == 2){
                            add(EnergyType.LOAD_AC)
                        }
                    }
                }
            }

            DeviceCategory.PORTABLE_POWER -> {
                mutableListOf(
                    EnergyType.PV,
                    EnergyType.GRID_INPUT,
                    EnergyType.LOAD_AC,
                    EnergyType.LOAD_DC
                )
            }

            else -> {
                mutableListOf<EnergyType>()
            }
        }.map {
            // Maps the device energy type through the Int overload of getType. Any value it does
            // not recognise becomes PV.
            val energyType = getType(it.value)
            EnergyTypeBean(
                color = energyType.color,
                value = energyType.value,
                // 首次加载默认选中 PV 和 AC，之后保留已有的选中状态
                check = if (powerTypeList.isEmpty() && arrayOf(
                        Type.PV.value,
                        Type.AC.value
                    ).contains(energyType.value)
                ) true else powerTypeList.any { bean -> bean.check && bean.value == energyType.value }
            ).apply {
                // The index given here matches the index that element gives each series, so the
                // list order and the chart series order agree.
                when (it.value) {
                    Type.PV.type.value -> {
                        index = 0
                        title = getString(R.string.device_production)
                    }

                    Type.Electrical.type.value -> {
                        index = 1
                        title = getString(R.string.device_energy_export)
                    }

                    Type.Grids.type.value -> {
                        index = 2
                        title =
                            getString(if (connMgr.deviceFunc.deviceCategory == DeviceCategory.MICRO_INV) R.string.device_output else R.string.device_grid)
                    }

                    Type.AC.type.value -> {
                        index = 3
                        title =
                            getString(if (connMgr.deviceFunc.deviceCategory == DeviceCategory.MICRO_INV) R.string.device_consumption else R.string.AC)
                    }

                    Type.DC.type.value -> {
                        index = 4
                        title = getString(R.string.DC)
                    }
                }
            }
        }
        // A lone type is always checked; otherwise the user could hide the only series and have no
        // way to show it, since the list is hidden.
        if (list.size == 1) {
            list[0].check = true
        }
        filterDatas.addAll(list.sortedBy { it.index })
        binding.rvPowerType.visibility = if (filterDatas.size <= 1) View.GONE else View.VISIBLE
        // Refilled in place rather than replaced, because the adapter is given this same list
        // object.
        powerTypeList.clear()
        powerTypeList.addAll(filterDatas)
        powerTypesAdapter.setList(powerTypeList)
    }

    /**
     * Builds one series per chart_y entry whose title matches a known type value and drops any
     * entry with no match. Unchecked types get an empty series instead of being left out.
     */
    private fun filterStatisticsData(list: MutableList<ChartY>): Array<AASeriesElement> {
        val elements = mutableListOf<AASeriesElement>()
        list.forEachIndexed { index, chYModel ->
            val it = powerTypeList.find { it.value == chYModel.title }
            if (it != null) {
                if (it.check) {
                    elements.add(element(it.title.toString(), chYModel.title, chYModel.data))
                } else {
                    elements.add(element(it.title.toString(), chYModel.title, emptyList()))
                }
            }
        }
        // When there is more than one series, they are sorted in place by their index field, which
        // puts them in the same order as the type list.
        if (elements.size <= 1) {
            elements
        } else {
            elements.sortBy { it.index }
        }
        return elements.toTypedArray()
    }

    /**
     * Turns the string data into numbers, where any string that does not parse becomes 0.0; for
     * example, "1.5", "" and "x" give 1.5, 0.0 and 0.0. The fill color adds two hex digits to the
     * line color, which makes it an eight-digit color string.
     */
    private fun element(name: String, key: String, list: List<String>): AASeriesElement {
        val data = list.map { it.toDoubleOrNull() ?: 0.0 }
        val energyType = getType(key)
        val result = AASeriesElement().name(name)
            .color(energyType.color)
            .fillColor(energyType.color + "4D")
            .data(data.toTypedArray())
        when (key) {
            Type.PV.value -> result.index(0)
            Type.AC.value -> result.index(3)
            Type.DC.value -> result.index(4)
            Type.Grids.value -> result.index(2)
            Type.Electrical.value -> result.index(1)
        }
        return result
    }

    private fun dealChartData(reDraw: Boolean = false) {
        // The shadowed local keeps one snapshot of the answer for the whole drawing.
        val dataBean = dataBean ?: return
        var position = -1f
        dataBean.chart_y?.forEach { chYModel ->
            var i = 0f
            for (mutableList in chYModel.data) {
                if (!(mutableList.isEmpty() || mutableList == "0")) {
                    if (position == -1f){
                        position = i
                        break
                    }else{
                        position = minOf(position, i)
                        break
                    }
                }
                i++
            }
        }

        // The card background theme color is turned into #rrggbb form by masking off the alpha
        // byte; for example, 0xFF1E1E1E becomes "#1e1e1e". The chart's color theme follows
        // powerTypeList order.
        val aaChartModel = AAChartModel()
            .gradientColorEnable(true)
            .borderRadius(5)
            .backgroundColor(String.format("#%06x", getThemeAttr(R.attr.app_color_background_card).data and 0xffffff))
            .markerRadius(0f)
            .legendEnabled(false)
            .xAxisTickInterval(1)
            .yAxisLabelsEnabled(true)
            .yAxisGridLineWidth(0.1f)
            .dataLabelsEnabled(false)
            .colorsTheme(powerTypeList.map { it.color }.toTypedArray())
            .categories(
                dataBean.chart_x_smart?.toTypedArray()
            )
            .series(filterStatisticsData(dataBean.chart_y ?: mutableListOf()))
        val aaOptions = aaChartModel.aa_toAAOptions()
        // tooltipColor and format come from the base class. The positioner pins the tooltip to x
        // 25, y 0 instead of letting it follow the touched point.
        aaOptions.tooltip
            .useHTML(true)
            .followTouchMove(false)
            .backgroundColor(tooltipColor + "B3")  // 背景颜色
            .borderColor(tooltipColor + "1A")
            .borderRadius(12)
            .formatter(
                format
            )
            .shadow(false)
            .shape("rect")
            /**
             * positioner的参数
             * labelWidth 和 labelHeight: 指的是 Tooltip 的宽度和高度
             * point: 包含了 Tooltip 的位置和其他信息，可以通过point.x, point.y等属性访问
             */
            .positioner(
                """
                function (labelWidth, labelHeight, point) {
                    return { x:25, y: 0 };
                }
            """
            )
        /**
         * 每当 Tooltip 刷新时（refresh 事件），Tooltip 会在 5 秒后自动隐藏
         */
        aaOptions.chart.events(
            AAChartEvents()
                .load(
                    """function() {
                        const chart = this;
                        Highcharts.addEvent(chart.tooltip, 'refresh', function () {
                            chart.tooltip.hide(5000);
                        });
                }"""
                )
        )

        aaOptions.xAxis.crosshair(
            AACrosshair()
                .color(String.format("#%06x", getThemeAttr(R.attr.app_textColor_card_secondary).data and 0xffffff) + "88")
                .width(0.9)
                .dashStyle("Dash")  //准星线的样式属性Dash(虚弧线),DashDot(虚点线),Dot(方点线),LongDash(长虚线),LongDashDot(长点线),LongDashDotDot(长双点线),ShortDash(短虚线),ShortDashDot(短点线),ShortDashDotDot(短双点线),ShortDot(短方点线),Solid(实线)
        )
        aaOptions.xAxis.labels
            .style.fontSize(12 * resources.configuration.fontScale)
        // Asks for four ticks on the y axis and allows decimal tick values.
        aaOptions.yAxis.tickAmount(4).allowDecimals = true

        binding.aachartView.callBack = object : AAChartView.AAChartViewCallBack {
            override fun chartViewDidFinishLoad(aaChartView: AAChartView) {
                // launchWhenResumed suspends the block while the screen is not resumed, so the
                // chart is made visible only while the screen is in the foreground.
                lifecycleScope.launchWhenResumed {
                    // 图表加载完成后延迟300毫秒再显示
                    delay(300)
                    binding.aachartView.visibility = View.VISIBLE
                }
            }

            override fun chartViewMoveOverEventMessage(
                aaChartView: AAChartView,
                messageModel: AAMoveOverEventMessageModel
            ) {
            }

        }
        // reDraw is false after a data load and true after a rotation; it is passed straight to
        // the chart view.
        binding.aachartView.aa_drawChartWithChartOptions(aaOptions, reDraw)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.ivDateLeft.id -> {
                changeDate(-1)
            }

            binding.ivDateRight.id -> {
                changeDate(1)
            }
        }
    }

    private fun changeDate(dateOffset: Int) {
        // Moves the day by the offset, using 86,400,000 ms, one day, as the step, and then
        // reloads.
        currentDate = TimeUtils.getDate(currentDate, dateOffset, 86400000)
        statisticsInfo()
    }

    /**
     * Resolves a device energy type value against each Type's type.value. Anything unmatched,
     * including the real PV value, returns PV.
     */
    private fun getType(value: Int): Type {
        return when (value) {
            Type.AC.type.value -> {
                Type.AC
            }

            Type.DC.type.value -> {
                Type.DC
            }

            Type.Grids.type.value -> {
                Type.Grids
            }

            Type.Electrical.type.value -> {
                Type.Electrical
            }

            else -> {
                Type.PV
            }
        }
    }

    /**
     * Resolves a series key or a type-list value against each Type's value. Unknown keys fall back
     * to PV, so an unknown key gets PV's color and index in element.
     */
    private fun getType(value: String): Type {
        return when (value) {
            Type.AC.value -> {
                Type.AC
            }

            Type.DC.value -> {
                Type.DC
            }

            Type.Grids.value -> {
                Type.Grids
            }

            Type.Electrical.value -> {
                Type.Electrical
            }

            else -> {
                Type.PV
            }
        }
    }
}
