/*
 * Shows a device's energy statistics as a scrolling column chart, with a grid of energy types that
 * can be switched on and off, for a day, month, year or multi-year period. Every period change,
 * whether from the tabs, the arrows or the date picker, goes through statisticsInfo. It fetches an
 * EnergyStatisticsBean, then runs reDeal to rebuild the type list, dealChartData to draw the chart
 * and trend to set the date label. The fetched bean and the reDeal list are shared by the chart,
 * the type grid and the toggle handler, together with the period flag and dates kept by the base
 * activity.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Button
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar
import kotlinx.coroutines.delay
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceEnergyStatisticsActivityBinding
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AAChartEvents
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AAChartModel
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AAChartView
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AAMoveOverEventMessageModel
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AASeriesElement
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAOptionsModel.AACrosshair
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAOptionsModel.AAScrollablePlotArea
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceConnScene
import net.talritor.bluetticloud.ui.connect.DeviceConnUtil
import net.talritor.bluetticloud.ui.connect.EnergyType
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.device.data.bean.ChartY
import net.talritor.bluetticloud.ui.device.data.bean.EnergyStatisticsBean
import net.talritor.bluetticloud.ui.device.data.bean.EnergyTypeBean
import com.bigkoo.pickerview.builder.TimePickerBuilder
import net.talritor.bluetticloud.ui.settings.view.UserNameEditDialog
import net.talritor.bluetticloud.utils.RegexUtils
import net.talritor.bluetticloud.utils.TimeUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult
import unnamed.AnalyticsUtils

/**
 * Screen for one device's energy chart, which also handles clicks on the period tabs and the date
 * arrows.
 */
class DeviceEnergyStatisticsActivity :
    DeviceDataStatisticsBaseActivity(), View.OnClickListener {
    /**
     * Assigned in initView before any listener can fire, so every later use relies on initView
     * having run first.
     */
    lateinit var binding: DeviceEnergyStatisticsActivityBinding
    /**
     * Stays null until the first successful response, so dealChartData and trend return early and
     * the type toggle draws from an empty series list.
     */
    private var dataBean: EnergyStatisticsBean? = null
    /**
     * Rebuilt on every showPicker call, so its current date and mode always follow the active
     * period.
     */
    private lateinit var pvTime: TimePickerView
    /**
     * Lazy, so the adapter is created on its first use in initView, where it gets its click
     * listener before being attached to the grid.
     */
    private val energyTypesAdapter by lazy { DeviceEnergyTypesAdapter() }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        // The binding must be set as content before any view below is touched, because all
        // listeners reach views through it.
        binding = DeviceEnergyStatisticsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The clear icon only appears in the remote management scene, where the clear command is
        // sent through the connection manager.
        if (getConnMgr().getConnScene() == DeviceConnScene.REMOTE_MNG) {
            binding.titleBar.setRightIcon(getThemeAttr(this, R.attr.tool_bar_ic_clear).resourceId)
            binding.titleBar.rightView.setOnClickListener { showClearEnergyDialog() }
        }

        binding.tvDay.setOnClickListener(this)
        binding.tvMonth.setOnClickListener(this)
        binding.tvNow.setOnClickListener(this)
        binding.tvYear.setOnClickListener(this)
        binding.ivDateLeft.setOnClickListener(this)
        binding.ivDateRight.setOnClickListener(this)
        binding.tvDate.setOnClickListener {
            showPicker()
        }
        // Two columns with 12 dp spacing, matching the default span count of 2 that statisticsInfo
        // sets when more than one type is shown.
        binding.rvEnergyType.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                dp2px(this, 12f),
                false
            )
        )

        // Flips the tapped type in reDeal itself, so the next rebuild in reDeal keeps this choice,
        // and then only refreshes the series data instead of rebuilding the whole chart.
        energyTypesAdapter.setOnItemClickListener { adapter, view, position ->
            reDeal[position].check = !reDeal[position].check
            adapter.notifyItemChanged(position)
            binding.aachartView.aa_onlyRefreshTheChartDataWithChartOptionsSeriesArray(
                dealStatisticsData(dataBean?.chart_y ?: mutableListOf()), true
            )
        }
        binding.rvEnergyType.adapter = energyTypesAdapter

        binding.ivZoom.setOnClickListener {
            // Only toggles the requested orientation between landscape and portrait; the UI
            // changes happen in onConfigurationChanged once the new configuration arrives.
            requestedOrientation =
                if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        val deviceFunction = DeviceConnUtil.getDeviceFunc(deviceModel)
        // The export button is shown only for HOME_POWER devices.
        binding.ivDownload.isVisible = deviceFunction.deviceCategory == DeviceCategory.HOME_POWER
        // For PORTABLE_POWER devices the right icon becomes a help dialog; if the remote
        // management branch above also ran, this later listener replaces the clear listener on the
        // same view.
        if (deviceFunction.deviceCategory == DeviceCategory.PORTABLE_POWER) {
            binding.titleBar.setRightIcon(getThemeAttr(this, R.attr.tool_bar_ic_help).resourceId)
            binding.titleBar.rightView.setOnClickListener {
                ShowDialogUtils.showCommonDialog(
                    activity = this,
                    title = getString(R.string.device_data_auth_caption),
                    gravity = Gravity.START,
                    tips = getString(R.string.common_reminder),
                    okText = getString(R.string.common_got_it)
                ) {}
            }

        }

        binding.ivDownload.setOnClickListener {
            // Asks for a target address, prefilled with the signed-in user's email and limited to
            // 60 characters, before any export request is made.
            UserNameEditDialog(
                activity = this,
                defaultVal = BluettiUtils.getUserInfo().email,
                maxLength = 60,
                hint = R.string.common_email_hint,
                title = getString(R.string.email)
            ) { email ->
                if (RegexUtils.validate("", email)) {
                    AnalyticsUtils.logEvent("download") {
                        // Any flag other than day, month or year, such as the multi-year view, is
                        // logged as lifetime.
                        putString("period", currentFlag.let {
                            when (it) {
                                Date.DAY.value -> "day"
                                Date.MONTH.value -> "month"
                                Date.YEAR.value -> "year"
                                else -> "lifetime"
                            }
                        })
                    }
                    // Exports the same period that is on screen, using the same start date and
                    // device list as statisticsInfo, so the file matches the chart.
                    deviceBaseModel.exportDeviceEnergyStatistics(
                        currentFlag,
                        getStartDate(currentFlag),
                        email,
                        deviceSn,
                        deviceSnList.toList(),
                        isRemoteMgt
                    ).observe(this) {
                        // Results other than Success or Error are ignored, so no toast appears for
                        // them.
                        if (it is ApiResult.Success) {
                            XToastUtils.show(
                                this,
                                getString(R.string.device_energy_download_success)
                            )
                        } else if (it is ApiResult.Error) {
                            XToastUtils.show(this, "${it.exception.msg}")
                        }
                    }
                } else {
                    // An address that fails the regex check never reaches the export call and only
                    // shows an error toast.
                    XToastUtils.show(
                        this,
                        getString(R.string.user_email_input_error_tips)
                    )
                }
            }.show()
        }
    }

    private fun showPicker() {
        // The chosen date is written back into the field of the active period and then reloaded;
        // in the multi-year view no field changes but the data is still fetched again.
        pvTime = TimePickerBuilder(this) { date, _ ->
            when (currentFlag) {
                Date.DAY.value -> day = date
                Date.MONTH.value -> month = date
                Date.YEAR.value -> year = date
            }
            statisticsInfo(currentFlag)
        }.setDecorView(binding.root as ViewGroup?)
            .setType(
                booleanArrayOf(
                    true,
                    currentFlag != Date.YEAR.value,
                    currentFlag == Date.DAY.value,
                    false,
                    false,
                    false
                )
            )
            .setDate(Calendar.getInstance().apply {
                // The picker opens on the stored date of the active period, for example the stored
                // month while the month tab is active, and on the current time otherwise.
                time = if (currentFlag == Date.DAY.value) {
                    day
                } else if (currentFlag == Date.MONTH.value) {
                    month
                } else if (currentFlag == Date.YEAR.value) {
                    year
                } else {
                    java.util.Date()
                }
            })
            .setRangDate(Calendar.getInstance().apply {
                set(1970, Calendar.JANUARY, 1)
            }, Calendar.getInstance().apply {
                set(2099, Calendar.DECEMBER, 31)
            })//起始终
            .setLabel("", "", "", "", "", "")
            .setBgColor(getThemeAttr(this, R.attr.app_color_background_card).data)
            .setTextColorCenter(getThemeAttr(this, R.attr.app_textColor_primary).data)
            .setLayoutRes(com.bigkoo.pickerview.R.layout.pickerview_time) { v: View ->
                val rvTopBar = v.findViewById<View>(com.bigkoo.pickerview.R.id.rv_topbar)
                // Restyles the library's top bar with theme colors, because the stock layout does
                // not follow the app theme.
                rvTopBar.setBackgroundColor(getThemeAttr(this, R.attr.app_color_background_card).data)
                val tvSubmit = v.findViewById<Button>(com.bigkoo.pickerview.R.id.btnSubmit)
                tvSubmit.text = getString(R.string.confirm)
                tvSubmit.setTextColor(getThemeAttr(this, R.attr.app_textColor_primary).data)
                tvSubmit.setOnClickListener {
                    // The submit button sends the wheel position to the selection callback above,
                    // which stores the date and reloads.
                    pvTime.returnData()
                    pvTime.dismiss()

                }
                val btnCancel = v.findViewById<Button>(com.bigkoo.pickerview.R.id.btnCancel)
                // The cancel button is relabelled to jump to today: it resets the wheels to now
                // before returning data, so it also triggers a reload.
                btnCancel.text = getString(R.string.device_today)
                btnCancel.setTextColor(getThemeAttr(this, R.attr.btnPrimary_bgColor_press).data)
                btnCancel.setOnClickListener {
                    pvTime.setDate(Calendar.getInstance())
                    pvTime.returnData()
                    pvTime.dismiss()
                }
            }.build()
        // Shown inside binding.root, which was set as the decor view above.
        pvTime.show()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape hides the tabs group, title bar and status bar so the chart can use the whole
        // screen; portrait restores them.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            dateStatus()
            binding.groupZoom.isVisible = false
            binding.titleBar.isVisible = false
            binding.ivZoom.setImageResource(R.mipmap.ic_device_energy_small)

            // From API 30 the status bar is hidden through the insets controller; older versions
            // use the fullscreen window flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.hide(WindowInsets.Type.statusBars())
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        } else {
            binding.groupZoom.isVisible = true
            binding.titleBar.isVisible = true
            binding.ivZoom.setImageResource(R.mipmap.ic_device_energy_big)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.show(WindowInsets.Type.statusBars())
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            dateStatus()
        }
        // Redraws with reDraw true, so the chart is laid out again for the new width.
        dealChartData(currentFlag, true)
    }

    /**
     * Maps an EnergyType value onto the chart Type; any value that matches none of AC, DC, Grids
     * or Electrical falls back to PV.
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
     * Same mapping keyed by the string value used as the series title and bean value, also falling
     * back to PV for unknown strings.
     */
    private fun getType(value: String): Type {
        return when (value) {
            Type.AC.getValue() -> {
                Type.AC
            }

            Type.DC.getValue() -> {
                Type.DC
            }

            Type.Grids.getValue() -> {
                Type.Grids
            }

            Type.Electrical.getValue() -> {
                Type.Electrical
            }

            else -> {
                Type.PV
            }
        }
    }

    /**
     * The type list shared by the grid adapter, the chart colors and the series filter; its check
     * flags decide which series show data.
     */
    private val reDeal: MutableList<EnergyTypeBean> = mutableListOf()

    @SuppressLint("StringFormatInvalid")
    private fun reDeal(dataBean: EnergyStatisticsBean?) {
        // A null bean leaves the previous list in place.
        if (dataBean == null) return
        // The device category picks which energy types are offered, for example PV, grid input, AC
        // load and DC load for PORTABLE_POWER.
        val energyTypes = when (getConnMgr().getDeviceFunc().deviceCategory) {
            DeviceCategory.SMART_PLUG -> {
                mutableListOf<EnergyType>(
                    EnergyType.LOAD,
                )
            }
            DeviceCategory.MICRO_INV -> {
                mutableListOf<EnergyType>(EnergyType.PV).apply {
                    if (getConnMgr().getDeviceModel() in arrayOf("", "")) {
                        add(EnergyType.GRID_FEED)
                        if (sceneType == 2) {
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
                mutableListOf(
                    EnergyType.PV,
                    EnergyType.GRID_INPUT,
                    EnergyType.GRID_FEED,
                    EnergyType.LOAD
                )
            }
        }.map { energyType ->
            val type = getType(energyType.value)
            EnergyTypeBean(
                color = type.color,
                value = type.getValue(),
                title = getString(energyType.nameRes),
                check = if (reDeal.isEmpty() && type.getValue() in arrayOf(
                        Type.PV.getValue(),
                        Type.AC.getValue()
                    )
                ) {
                    true
                } else {
                    reDeal.any { it.check && it.value == type.getValue() }
                }
            ).apply {
                // Each type gets a fixed sort index (PV 0, Electrical 1, Grids 2, AC 3, DC 4), its
                // total from the bean, and a title that depends on the device category.
                when (energyType.value) {
                    Type.PV.type.value -> {
                        index = 0
                        power = dataBean.powerPvIn
                        if (getConnMgr().getDeviceFunc().deviceCategory == DeviceCategory.PORTABLE_POWER
                        ) {
                            title = getString(R.string.device_production)
                        }
                    }
                    Type.AC.type.value -> {
                        index = 3
                        title = when (getConnMgr().getDeviceFunc().deviceCategory) {
                            DeviceCategory.MICRO_INV -> {
                                getString(R.string.device_consumption)
                            }
                            DeviceCategory.PORTABLE_POWER -> {
                                getString(R.string.AC)
                            }
                            else -> {
                                getString(R.string.device_energy_consumption)
                            }
                        }
                        power = dataBean.powerAcOut
                    }
                    Type.DC.type.value -> {
                        index = 4
                        title = if (getConnMgr().getDeviceFunc().deviceCategory == DeviceCategory.PORTABLE_POWER
                        ) {
                            getString(R.string.DC)
                        } else {
                            getString(energyType.nameRes)
                        }
                        power = dataBean.powerDcOut
                    }
                    Type.Grids.type.value -> {
                        index = 2
                        power = dataBean.powerGridIn
                        title = when (getConnMgr().getDeviceFunc().deviceCategory) {
                            DeviceCategory.HOME_POWER -> {
                                getString(R.string.device_energy_grid_input)
                            }
                            else -> {
                                getString(R.string.device_grid)
                            }
                        }
                    }
                    Type.Electrical.type.value -> {
                        index = 1
                        power = dataBean.powerFeedBack
                        title = when (getConnMgr().getDeviceFunc().deviceCategory) {
                            DeviceCategory.MICRO_INV -> {
                                getString(R.string.device_output)
                            }
                            else -> {
                                getString(R.string.device_energy_grid_output)
                            }
                        }
                    }
                }
            }
        }
        // A lone type is always checked, so a single-type device such as SMART_PLUG never shows an
        // empty chart.
        if (energyTypes.size == 1) {
            energyTypes[0].check = true
        }
        reDeal.clear()
        // Sorting by index gives a stable order: for a default device the grid reads PV, grid
        // feed, grid input, load.
        reDeal.addAll(energyTypes.sortedBy { it.index })
    }

    /**
     * Turns the response series into chart series, keeping only series whose title matches a
     * reDeal value.
     */
    private fun dealStatisticsData(chartY: List<ChartY>): Array<AASeriesElement> {
        val data = mutableListOf<AASeriesElement>()
        chartY.forEach { chartY ->
            val check = reDeal.find { it.value == chartY.title }
            // Series with no matching type are dropped; unchecked types still add a series, but
            // with no data, so the remaining series keep their places and colors.
            if (check != null) {
                data.add(
                    if (check.check) {
                        element("${check.title}", chartY.title, chartY.data)
                    } else {
                        element("${check.title}", chartY.title, emptyList())
                    }
                )
            }
        }
        // Sorting by the index set in element keeps the chart order the same as the grid order.
        if (data.size > 1) {
            data.sortBy { it.index }
        }
        return data.toTypedArray()
    }

    /**
     * Values that are not numbers become 0.0, so for example the strings 1.5, empty and x give
     * 1.5, 0.0 and 0.0.
     */
    private fun element(name: String, type: String, dataList: List<String>) =
        dataList.map { it.toDoubleOrNull() ?: 0.0 }.let {
            // Color comes from getType, so an unknown title is drawn in the PV color.
            val _type = getType(type)
            AASeriesElement()
                .name(name)
                .color(_type.color)
                .fillColor("${_type.color}")
                .data(it.toTypedArray()).apply {
                    // Sets the same indexes as reDeal; a title matching no type leaves the index
                    // unset.
                    when (type) {
                        Type.PV.getValue() -> {
                            index(0)
                        }
                        Type.AC.getValue() -> {
                            index(3)
                        }
                        Type.DC.getValue() -> {
                            index(4)
                        }
                        Type.Grids.getValue() -> {
                            index(2)
                        }
                        Type.Electrical.getValue() -> {
                            index(1)
                        }
                    }
                }
        }

    private fun dealChartData(currentFlag: Int, reDraw: Boolean = false) {
        // Nothing is drawn until a response has been stored.
        val dataBean = dataBean ?: return
        val model1 = AAChartModel()
            .chartType("column")
            .gradientColorEnable(true)
            .scrollablePlotArea(
                AAScrollablePlotArea().apply {
                    // The plot is 40 units per category in the year view and 32 otherwise, so for
                    // example 12 months give a minimum width of 480 and 24 categories give 768.
                    minWidth(dataBean.chart_x_smart.size * if (currentFlag == Date.YEAR.value) 40 else 32)
                    opacity(1f)
                    // Scroll to the earliest position that has data in any series
                    val firstEnableIndex = dataBean.chart_y?.run {
                        // Stays -1 when no series has a non-zero value, and the same -1 is used
                        // when chart_y is null.
                        var index = -1f
                        // Returns true only when every entry is empty or "0", so the negated check
                        // below runs just for series that hold real values.
                        fun MutableList<String>.hasEnableData(): Boolean {
                            for ((i, data) in withIndex()) {
                                if (data.isEmpty() || data == "0") continue
                                return false
                            }
                            return true
                        }
                        forEach { chartY ->
                            if (!chartY.data.hasEnableData()) {
                                val first = chartY.data.indexOfFirst { it.isNotEmpty() && it != "0" }
                                    .toFloat()
                                // Keeps the smallest first non-zero position across all series,
                                // for example 6 from one series and 9 from another gives 6.
                                index = if (index == -1f) first else minOf(index, first)
                            }
                        }
                        index
                    } ?: -1f
                    // The scroll position is a fraction of the category count, for example index 6
                    // of 24 categories gives 0.25.
                    scrollPositionX(firstEnableIndex / dataBean.chart_x_smart.size)
                }
            )
            .backgroundColor(
                "".format(
                    getThemeAttr(
                        this@DeviceEnergyStatisticsActivity,
                        R.attr.app_color_background_card
                    ).data and 0x00ffffff
                )
            )
            .markerRadius(0f)
            .legendEnabled(false)
            .xAxisTickInterval(1)
            .yAxisLabelsEnabled(true)
            .yAxisGridLineWidth(0.1f)
            .dataLabelsEnabled(false)
            .colorsTheme(reDeal.map { it.color }.toTypedArray())
            .categories(
                dataBean.chart_x_smart.toTypedArray()
            ).series(
                dealStatisticsData(dataBean.chart_y ?: mutableListOf())
            )
        // The model is converted to options so the tooltip, load event, axes and crosshair can be
        // set, which the model does not expose.
        val option = model1.aa_toAAOptions()

        // The tooltip follows the finger but is always pinned at x 25, y 0 inside the chart, so it
        // never covers the touched column.
        option.tooltip
            .useHTML(true)
            .followTouchMove(true)
            .backgroundColor("${tooltipColor}")
            .borderColor("${tooltipColor}")
            .borderRadius(12)
            .formatter(format)
            .shadow(false)
            .shape("rect")
            .positioner("""
                function (labelWidth, labelHeight, point) {
                    return { x:25, y: 0 };
                }
            """)

        // A script on chart load hides the tooltip 5000 ms after each refresh, so it does not stay
        // on screen after the finger lifts.
        option.chart.events(AAChartEvents().load(
            """function() {
                        const chart = this;
                        Highcharts.addEvent(chart.tooltip, 'refresh', function () {
                            chart.tooltip.hide(5000);
                        });
                }"""
        ))

        option.xAxis.apply {
            // The theme color is masked to its RGB bits, and a 33 or 88 suffix sets the crosshair
            // alpha. The multi-year view gets a 36 px solid band; other views get a 1 px dashed
            // line.
            crosshair(
                AACrosshair().color(
                    String.format(
                        "",
                        getThemeAttr(this@DeviceEnergyStatisticsActivity, R.attr.app_textColor_card_secondary).data and 0x00ffffff
                    ) + if (currentFlag == Date.NEAR_SIX_YEAR.value) "33" else "88"
                ).width(if (currentFlag == Date.NEAR_SIX_YEAR.value) 36 else 1)
                    .dashStyle(if (currentFlag == Date.NEAR_SIX_YEAR.value) "Solid" else "Dash")
            )
            // Labels follow the system font scale, for example 12 times 1.3 gives 15.6.
            labels.style.fontSize(12f * resources.configuration.fontScale)
        }
        // The y axis targets 7 ticks and allows decimal tick values for small totals.
        option.yAxis.tickAmount(7).allowDecimals = true
        binding.aachartView.callBack = object : AAChartView.AAChartViewCallBack {
            override fun chartViewDidFinishLoad(aaChartView: AAChartView) {
                // The view is shown 300 ms after loading finishes, and launchWhenResumed holds
                // this back while the activity is not resumed.
                lifecycleScope.launchWhenResumed {
                    delay(300)
                    binding.aachartView.isVisible = true
                }
            }

            override fun chartViewMoveOverEventMessage(
                aaChartView: AAChartView,
                messageModel: AAMoveOverEventMessageModel
            ) {

            }
        }
        // reDraw is false after a data load and true after a rotation.
        binding.aachartView.aa_drawChartWithChartOptions(
            option, reDraw
        )
    }

    private fun statisticsInfo(currentFlag: Int) {
        // The flag is stored before the request, so the callback, trend and the export read the
        // newly chosen period.
        this.currentFlag = currentFlag
        deviceBaseModel.getBatteryTotalBySn(
            currentFlag,
            getStartDate(currentFlag),
            deviceSn,
            deviceSnList.toList(),
            isRemoteMgt
        ).observe(this) {
            if (it is ApiResult.Success) {
                // Order matters: reDeal must rebuild the type list before dealChartData uses its
                // colors and checks, and before the grid's span and list are set from it.
                dataBean = it.data as EnergyStatisticsBean
                reDeal(dataBean)
                dealChartData(currentFlag, false)
                (binding.rvEnergyType.layoutManager as GridLayoutManager).apply {
                    // One column when only one type exists, otherwise two.
                    spanCount = if (reDeal.size == 1) 1 else 2
                }
                energyTypesAdapter.setList(reDeal)
                trend()
            } else if (it is ApiResult.Error) {
                // On error the old bean and chart stay on screen and only the message is shown as
                // a toast.
                XToastUtils.show(this, "${it.exception.msg}")
            }
        }
    }

    override fun initData() {
        super.initData()
        // The connection manager's timer is cancelled before the first load.
        getConnMgr().cancelTimer()
        statisticsInfo(currentFlag)
        // The day tab is marked selected without the bold typeface that onClick applies.
        binding.tvDay.isSelected = true
    }

    /**
     * Clears the selection and bold style from all four tabs, so onClick can then mark just the
     * tapped one.
     */
    private fun dealBar() {
        binding.tvDay.isSelected = false
        binding.tvDay.typeface = Typeface.DEFAULT
        binding.tvMonth.isSelected = false
        binding.tvMonth.typeface = Typeface.DEFAULT
        binding.tvNow.isSelected = false
        binding.tvNow.typeface = Typeface.DEFAULT
        binding.tvYear.isSelected = false
        binding.tvYear.typeface = Typeface.DEFAULT
    }

    @SuppressLint("SetTextI18n")
    private fun trend() {
        val dataBean = dataBean ?: return
        // The label comes from the first x value, so an empty response keeps the previous label.
        if (dataBean.chart_x.size > 0) {
            val date = dataBean.chart_x
            when (currentFlag) {
                Date.DAY.value -> {
                    // The day view keeps the text before the first space, so YYYY-MM-DD hh:mm
                    // shows as YYYY-MM-DD.
                    binding.tvDate.text = date[0].split(" ")[0]
                }
                Date.MONTH.value -> {
                    // The month view joins the first two dash-separated parts, giving YYYY-MM; a
                    // value without a dash would throw here.
                    binding.tvDate.text =
                        "${date[0].split("-")[0]}-${
                            date[0].split("-")[1]
                        }"
                }
                Date.YEAR.value -> {
                    binding.tvDate.text = date[0].split("-")[0]
                }
                Date.NEAR_SIX_YEAR.value -> {

                }
            }
        }
    }

    /**
     * Each tab resets the others, reloads for its period, marks itself bold and logs the period
     * name; the arrows step the current period instead.
     */
    override fun onClick(v: View) {
        when (v.id) {
            binding.tvDay.id -> {
                dealBar()
                statisticsInfo(Date.DAY.value)
                binding.tvDay.isSelected = true
                binding.tvDay.typeface = Typeface.DEFAULT_BOLD
                AnalyticsUtils.logEvent("select_time") {
                    putString("period", "day")
                }
            }
            binding.tvMonth.id -> {
                dealBar()
                statisticsInfo(Date.MONTH.value)
                binding.tvMonth.isSelected = true
                binding.tvMonth.typeface = Typeface.DEFAULT_BOLD
                AnalyticsUtils.logEvent("select_time") {
                    putString("period", "month")
                }
            }
            binding.tvNow.id -> {
                dealBar()
                statisticsInfo(Date.NEAR_SIX_YEAR.value)
                binding.tvNow.isSelected = true
                binding.tvNow.typeface = Typeface.DEFAULT_BOLD
                AnalyticsUtils.logEvent("select_time") {
                    putString("period", "lifetime")
                }
            }
            binding.tvYear.id -> {
                dealBar()
                statisticsInfo(Date.YEAR.value)
                binding.tvYear.isSelected = true
                binding.tvYear.typeface = Typeface.DEFAULT_BOLD
                AnalyticsUtils.logEvent("select_time") {
                    putString("period", "year")
                }
            }
            binding.ivDateLeft.id -> {
                changeDate(-1)
            }
            binding.ivDateRight.id -> {
                changeDate(1)
            }
        }
        // Runs after every click, so switching to or away from the multi-year tab hides or shows
        // the date row at once.
        dateStatus()
    }

    private fun dateStatus() {
        // The multi-year view has no single date to step through or pick, so its date row is
        // hidden.
        binding.groupDate.isVisible = currentFlag != Date.NEAR_SIX_YEAR.value
    }

    /**
     * c is -1 or 1; the step is applied to the field of the active period and then reloaded, and
     * nothing happens in the multi-year view.
     */
    private fun changeDate(c: Int) {
        when (currentFlag) {
            Date.DAY.value -> {
                // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day, and is passed to TimeUtils
                // together with the step.
                day = TimeUtils.getDate(day, c, 24 * 60 * 60 * 1000)
                statisticsInfo(currentFlag)
            }
            Date.MONTH.value -> {
                // First day of the month, so that a long day-of-month cannot roll over into the following month
                month = java.util.Date(month.year, month.month + c, 1)
                statisticsInfo(currentFlag)
            }
            Date.YEAR.value -> {
                // The old date is kept, so a leap day stepped by one year is normalized by
                // java.util.Date into the first day of March.
                year = java.util.Date(year.year + c, year.month, year.date)
                statisticsInfo(currentFlag)
            }
        }
    }

    private fun btnStatus() {
        when (currentFlag) {
            Date.DAY.value -> {
                binding.ivDateRight.isEnabled = !TimeUtils.isToday(day)
            }
            Date.MONTH.value -> {
                val nowDate = java.util.Date()
                binding.ivDateRight.isEnabled =
                    !(nowDate.year == month.year && nowDate.month == month.month)
            }
            Date.YEAR.value -> {
                val nowDate = java.util.Date()
                binding.ivDateRight.isEnabled = !(nowDate.year == year.year)
            }
        }
    }

    /**
     * Each option's value picks one bit of the argument, for example value 3 becomes 1 shl 3 = 8,
     * and this is queued with 2006 as a set task.
     */
    private fun showClearEnergyDialog() {
        val types = mutableListOf(
            SelectTextBean(title = getString(R.string.device_power_load_consumption), value = 2),
            SelectTextBean(title = getString(R.string.device_power_pv), value = 3),
            SelectTextBean(title = getString(R.string.device_power_grid_consumption), value = 4),
            SelectTextBean(title = getString(R.string.device_power_feed_to_grid), value = 5),
        )
        BottomSelectPopup(
            context = this,
            title = getString(R.string.clear),
            data = types,
            onSelectChangeListener = {
                val connMgr = getConnMgr()
                types[it].value?.let { value ->
                    connMgr.addTaskItem(
                        connMgr.getSetTask(
                            2006, (1 shl value)
                        )
                    )
                }
            }
        ).show()
    }

    companion object {
        fun start(
            context: Context,
            deviceSn: String?,
            deviceSnList: Array<out String>? = null,
            sceneType: Int = 0
        ) {
            // Puts sceneType, deviceSn and deviceSnList under these keys; deviceSnList can be
            // null, which is its default.
            context.startActivity(Intent(context, DeviceEnergyStatisticsActivity::class.java)
                .putExtra("sceneType", sceneType)
                .putExtra("deviceSn", deviceSn)
                .putExtra("deviceSnList", deviceSnList)
            )
        }

    }
}
