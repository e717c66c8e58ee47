/*
 * Shows a device's electricity cost savings for a chosen day, month, year or multi-year span as a
 * column chart, with totals and the user's electricity price. statisticsInfo sets currentFlag,
 * requests the period's data and, on success, stores it in statisticsDataBean, fills the totals
 * and calls updateChartData. updateChartData builds the chart options, sets up tap, pinch and
 * slider zoom, and draws the chart. The tabs, date arrows and date picker change the period or the
 * date and call statisticsInfo again. The zoom button flips the orientation, and
 * onConfigurationChanged resizes and redraws the chart from the stored data. A tap on a bar opens
 * a MarkerViewPopup after a short delay, using the last hover message the chart reported.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.util.Log
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import java.util.Calendar
import kotlin.math.ceil
import kotlin.math.max
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.model.ElectricPriceType
import net.talritor.bluetticloud.data.model.UserExtraInfo
import net.talritor.bluetticloud.databinding.DeviceStatisticsSavingsActivityBinding
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AAChartEvents
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AAChartModel
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AAChartView
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AAMoveOverEventMessageModel
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AASeriesElement
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAOptionsModel.AACrosshair
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAOptionsModel.AAScrollablePlotArea
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAOptionsModel.AATooltip
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceConnScene
import net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout2
import net.talritor.bluetticloud.ui.device.data.bean.DeviceSavingsData
import net.talritor.bluetticloud.ui.device.data.bean.DeviceStatisticsSavingsBean
import net.talritor.bluetticloud.ui.device.data.bean.EnergyTypeBean
import net.talritor.bluetticloud.ui.device.view.dialog.MarkerViewPopup
import net.talritor.bluetticloud.ui.settings.activity.CommElectricityPriceActivityV2
import net.talritor.bluetticloud.utils.TimeUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.CommonTextDescBtmPopup
import net.talritor.lib_base.utils.getDp
import net.talritor.lib_base.utils.getScreenHeight
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult
import unnamed.AnalyticsUtils

/**
 * 统计-省钱
 */
class DeviceStatisticsSavingsActivity : DeviceDataStatisticsBaseActivity(),
    View.OnClickListener {

    companion object {
        /**
         * Puts the scene type, the serial and the optional serial list into the intent as extras
         * under these keys, then starts this screen from the given context.
         */
        fun start(
            context: Context,
            deviceSn: String?,
            deviceSnList: Array<String>? = null,
            sceneType: Int = 0
        ) {
            context.startActivity(
                Intent(context, DeviceStatisticsSavingsActivity::class.java)
                    .putExtra("sceneType", sceneType)
                    .putExtra("deviceSn", deviceSn)
                    .putExtra("deviceSnList", deviceSnList)
            )
        }
    }

    /**
     * Set in initView, so any use before initView throws because the property is lateinit.
     */
    internal lateinit var binding: DeviceStatisticsSavingsActivityBinding

    /**
     * Set only by updateElectricPrice. It is appended to every displayed amount and used as the
     * series name, and onRestart compares it with the stored currency to detect a change.
     */
    private var currency: String? = null

    /**
     * The latest hover message from the chart callback, not counting "scroll" messages. The
     * delayed tap runnable reads its index to find the touched bar.
     */
    var mAAMoveOverEventMessageModel: AAMoveOverEventMessageModel? = null

    /**
     * The shown marker popup. showEnergyMarkerView uses it to decide between opening and
     * dismissing, and statisticsInfo refreshes its content while it is shown.
     */
    var popup: BasePopupView? = null

    /**
     * Content view of the marker popup. It is kept after a dismiss, so statisticsInfo also checks
     * popup before using it.
     */
    var popupView: MarkerViewPopup? = null

    /**
     * Rebuilt on each updateChartData call, so its listener uses that chart's zoom step.
     */
    private lateinit var scaleGestureDetector: ScaleGestureDetector

    internal var statisticsDataBean: DeviceStatisticsSavingsBean? = null

    private lateinit var timePickerView: TimePickerView

    /**
     * Savings of the first chart series for each x point, with 0 where a value is missing or
     * unparsable. Rebuilt by updateChartData and passed to the marker popup.
     */
    private var yValueList: List<Double> = mutableListOf()

    /**
     * Holds the two bar series: non-negative values and negative values.
     */
    internal var seriesDateList = arrayOf<AASeriesElement>()
    private val deviceCategory by lazy { connMgr.deviceFunc.deviceCategory }

    /**
     * Horizontal scroll position last reported by the chart through a "scroll" message. Reset to 0
     * for each new chart and reapplied on every slider redraw.
     */
    internal var xScrollRatio = 1.0

    override fun initView() {
        super.initView()
        binding = DeviceStatisticsSavingsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvDay.setOnClickListener(this)
        binding.tvMonth.setOnClickListener(this)
        binding.tvNow.setOnClickListener(this)
        binding.tvYear.setOnClickListener(this)
        binding.ivDateLeft.setOnClickListener(this)
        binding.ivDateRight.setOnClickListener(this)
        binding.tvDate.setOnClickListener(this)
        binding.kvvElectricPriceType.setOnClickListener(this)
        binding.ivZoom.setOnClickListener(this)
        // Micro inverters get a different help text and do not show the two cost rows.
        val isMicroInv = connMgr.deviceFunc.deviceCategory == DeviceCategory.MICRO_INV
        binding.titleBar.setRightIcon(getThemeAttr(R.attr.tool_bar_ic_help).resourceId)
        binding.titleBar.rightView.setOnClickListener {
            CommonTextDescBtmPopup(
                this,
                getString(R.string.common_reminder),
                getString(if (isMicroInv) R.string.device_saved_amount_calc_desc4 else R.string.device_saved_amount_calc_desc)
            ).show()
        }

        binding.kvvCostHistory.isVisible = !isMicroInv
        binding.kvvCostCurrent.isVisible = !isMicroInv
        // Prices are filled from the cached user info when it exists. Otherwise the price rows
        // keep their layout defaults.
        BluettiUtils.userInfo.additions?.let {
            updateElectricPrice(it)
        }
    }

    override fun initData() {
        super.initData()
        connMgr.cancelTimer()
        // Loads whatever period currentFlag already holds. The day tab is marked selected below.
        statisticsInfo(currentFlag)
        binding.tvDay.isSelected = true
    }

    /**
     * Does nothing when the user info extras or their first price entry is missing.
     */
    override fun onRestart() {
        super.onRestart()
        // reload the statistics when the currency or the price changed in the settings
        BluettiUtils.userInfo.additions?.let { userEx ->
            userEx.electricPrice?.priceCompositionVOList?.getOrNull(0)?.let {
                // With the same currency, the data is reloaded only if the first entry's buy or
                // sell price differs from the fixed-price titles on screen. This comparison runs
                // before updateElectricPrice rewrites those titles.
                if (currency == userEx.currency) {
                    if (binding.kvvElectricPriceBuy.title != it.buyPrice.toString() ||
                        binding.kvvElectricPriceSell.title != it.sellPrice.toString()
                    ) statisticsInfo(currentFlag)
                } else {
                    statisticsInfo(currentFlag)
                }
                // Refreshes the price rows after the check above, so the next restart compares
                // against the new values.
                updateElectricPrice(userEx)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses a marker popup that is still shown when the screen is destroyed.
        if (popup != null && popup!!.isShown) {
            popup!!.dismiss()
            popup = null
        }
    }

    /**
     * Peak-valley pricing shows entry 0 as peak and entry 1 as valley. Any other price type shows
     * entry 0 as the fixed price. A missing entry leaves its rows unchanged, but the group
     * visibility and type label switch anyway.
     */
    private fun updateElectricPrice(userInfo: UserExtraInfo) {
        if (userInfo.electricPrice?.priceType == ElectricPriceType.PEAK_VALLEY.value) {
            binding.groupElectricityPriceValley.visibility = View.VISIBLE
            binding.groupElectricityPriceFixed.visibility = View.GONE
            binding.kvvElectricPriceType.setValue(getString(R.string.comm_electricity_price_peak_valley))
            userInfo.electricPrice?.priceCompositionVOList?.getOrNull(0)?.let {
                binding.kvvPeakBuy.setTitle("${it.buyPrice}")
                binding.kvvPeakBuy.setValue("${userInfo.currency}")
                binding.kvvPeakSell.setTitle("${it.sellPrice}")
                binding.kvvPeakSell.setValue("${userInfo.currency}")
                binding.tvPeakTime.text = "${it.beginTime} - ${it.endTime}"
            }
            userInfo.electricPrice?.priceCompositionVOList?.getOrNull(1)?.let {
                binding.kvvValleyBuy.setTitle("${it.buyPrice}")
                binding.kvvValleyBuy.setValue("${userInfo.currency}")
                binding.kvvValleySell.setTitle("${it.sellPrice}")
                binding.kvvValleySell.setValue("${userInfo.currency}")
                binding.tvValleyTime.text = "${it.beginTime} - ${it.endTime}"
            }
        } else {
            binding.groupElectricityPriceValley.visibility = View.GONE
            binding.groupElectricityPriceFixed.visibility = View.VISIBLE
            binding.kvvElectricPriceType.setValue(getString(R.string.comm_electricity_price_fix))
            userInfo.electricPrice?.priceCompositionVOList?.getOrNull(0)?.let {
                binding.kvvElectricPriceBuy.setTitle("${it.buyPrice}")
                binding.kvvElectricPriceBuy.setValue("${userInfo.currency}")
                binding.kvvElectricPriceSell.setTitle("${it.sellPrice}")
                binding.kvvElectricPriceSell.setValue("${userInfo.currency}")
            }
        }
        // Stored last, so the amounts loaded afterwards and the unit label use this currency.
        currency = userInfo.currency
        binding.tvUnit.text = currency
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape hides the title bar, tabs, totals and fixed price rows so the chart can fill
        // the screen.
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        binding.titleBar.isVisible = !isLandscape
        binding.groupTabBar.isVisible = !isLandscape
        binding.llStatisticsTotal.isVisible = !isLandscape
        binding.llElectricityPriceFixed.isVisible = !isLandscape
        binding.ivZoom.setImageResource(if (isLandscape) R.mipmap.ic_device_energy_small else R.mipmap.ic_device_energy_big)
        adjustChartHeight(isLandscape)
        // zoom 0 first, so that the chart's unzoomed width is doubled or halved
        binding.srvLayout.progress = 0

        // full screen in landscape, and the chart gets twice as wide
        if (isLandscape) {
            // API 30 and later hide the status bar through the insets controller; older versions
            // use the fullscreen window flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.hide(WindowInsets.Type.statusBars())
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            // The chart's content width doubles in landscape and halves back in portrait. For
            // example, 1000 becomes 2000 and then 1000 again. This is why the zoom slider is set
            // to 0 first.
            binding.aachartView.setContentWidth(binding.aachartView.contentWidth.toFloat() * 2)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.show(WindowInsets.Type.statusBars())
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            binding.aachartView.setContentWidth(binding.aachartView.contentWidth.toFloat() / 2)
        }
        // Redraws from the stored data with reDraw set, without a new request. It returns early if
        // no data has loaded yet.
        updateChartData(currentFlag, true)
    }

    /**
     * The container is 400dp and the chart 260dp in portrait, or 360dp for the multi-year view. In
     * landscape the container is the screen height minus a margin, and the chart keeps the
     * portrait ratio. With 1040 px left, the chart gets 1040 × 260 / 420 ≈ 643 px, or 1040 × 260 /
     * 360 ≈ 751 px in the multi-year view.
     */
    private fun adjustChartHeight(isLandscape: Boolean = false) {
        val chartHeight = if (currentFlag == Date.NEAR_SIX_YEAR.value) 360 else 400
        val oldHeight = if (currentFlag == Date.NEAR_SIX_YEAR.value) 360f else 420f
        val lp = (binding.bgAachart.layoutParams as ConstraintLayout.LayoutParams)
        lp.height =
            if (isLandscape) (getScreenHeight() - resources.getDimension(R.dimen.common_vertical_margin)).toInt() else getDp(
                chartHeight
            ).toInt()
        val chartViewLp = (binding.aachartView.layoutParams as ConstraintLayout.LayoutParams)
        chartViewLp.height = if (isLandscape) ((getScreenHeight() - resources.getDimension(R.dimen.common_vertical_margin)) * (260f / oldHeight)).toInt() else getDp(
            260
        ).toInt()
    }

    /**
     * Loads the savings statistics of the given period.
     */
    private fun statisticsInfo(choiceType: Int) {
        // Set first, because getStartDate and the later updateChartData and marker code all read
        // currentFlag.
        currentFlag = choiceType
        val startDate = getStartDate(choiceType)
        loadingDialog.show()
        // The remote flag is true only for remote management outside the installer scene. The last
        // argument is true only in the installer scene.
        val dataLv = deviceBaseModel.getElectricCostSaveStatistics(
            choiceType,
            startDate,
            deviceSn,
            deviceSnList.toList(),
            isRemoteMgt && connMgr.connScene != DeviceConnScene.INSTALLER_MNG,
            connMgr.connScene == DeviceConnScene.INSTALLER_MNG
        )
        // Each call adds an observer to the LiveData it gets back. The loading dialog closes on
        // both success and error.
        dataLv.observe(this) {
            loadingDialog.close()
            when (it) {
                is ApiResult.Success -> {
                    // A success without data returns early and keeps the previous bean, totals and
                    // chart.
                    val data = it.data ?: return@observe
                    statisticsDataBean = data
                    // Totals that are missing or fail to parse are shown as 0, followed by a space
                    // and the currency.
                    binding.kvvSavingsAmount.setValue(
                        String.format(
                            "",
                            data.savingsAmountTotal?.toFloatOrNull() ?: 0f
                        ) + " " + currency
                    )
                    binding.kvvCostHistory.setValue(
                        String.format(
                            "",
                            data.historyCostTotal?.toFloatOrNull() ?: 0f
                        ) + " " + currency
                    )
                    // Two lines: the buy cost, then the selling profit.
                    binding.kvvCostCurrent.setValue(StringBuilder().apply {
                        append(getString(R.string.device_cost_buy)).append(":  ")
                            .append(
                                String.format(
                                    "",
                                    data.buyCostTotal?.toFloatOrNull() ?: 0f
                                ) + " " + currency
                            ).append("\n")
                        append(getString(R.string.device_selling_profit)).append(": ")
                            .append(
                                String.format(
                                    "",
                                    data.saleProfitTotal?.toFloatOrNull() ?: 0f
                                ) + " " + currency
                            )
                    }.toString())
                    // Draws the chart first, then sets the date label from the first x value.
                    updateChartData(currentFlag)
                    // Day mode uses the text before the first space. Month mode joins the first
                    // two dash-separated parts. Year and multi-year use the first part. If chart_x
                    // is empty, the label keeps its old text.
                    if (data.chart_x.isNotEmpty()) binding.tvDate.text = when (currentFlag) {
                        Date.DAY.value -> data.chart_x[0].split(" ")[0]
                        Date.MONTH.value -> data.chart_x[0].split("-")[0] + "-" + data.chart_x[0].split("-")[1]
                        else -> data.chart_x[0].split("-")[0]
                    }

                    // refresh the marker view while it is showing
                    if (popup != null && popup!!.isShown && popupView != null) {
                        // An open marker gets the new labels, savings values and series, so it
                        // matches the newly loaded period.
                        popupView!!.setDate(
                            binding.tvDate.text.toString(),
                            ArrayList(),
                            statisticsDataBean!!.chart_x_smart,
                            yValueList,
                            data.chart_y
                        )
                    }

                    Log.e("TAG", "statisticsInfo: 33333333333333")

                }

                is ApiResult.Error -> {
                    // Shows the error message as a toast. The totals and chart keep their previous
                    // content.
                    XToastUtils.show(this@DeviceStatisticsSavingsActivity, it.exception.msg.toString())
                }
            }
        }
    }

    /**
     * Returns without drawing when no data has been loaded.
     */
    private fun updateChartData(choiceType: Int, reDraw: Boolean = false) {
        val data = statisticsDataBean ?: return

        // savings of the first series; missing values count as 0
        yValueList = data.chart_y?.getOrNull(0)?.data?.map {
            it.savingsAmount?.toDoubleOrNull() ?: 0.0
        }?.toMutableList() ?: mutableListOf()
        // Index of the first non-zero value, or -1 when every value is 0. It sets the starting
        // scroll position.
        val yIndex = yValueList.indexOfFirst { it != 0.0 }
        // the slider back to zoom 0 first: its listener gives the chart its unzoomed width back, so a
        // zoomed width is not taken as the new chart's width
        binding.srvLayout.progress = 0
        // Estimated label width: the number of labels times the width of the first label, measured
        // with a default Paint. Without a label list, the chart's content width is used.
        val labelWidth = (data.chart_x_smart?.let { xList ->
            xList.size.toFloat() * Paint().measureText(xList.firstOrNull() ?: "")
        } ?: binding.aachartView.contentWidth.toFloat())
        val width = binding.aachartView.contentWidth.toFloat()
        // Takes at least the content width, so the zoom step below is never less than 2.
        val ratio = max(labelWidth, binding.aachartView.contentWidth.toFloat())
        // how many chart widths the labels need, used as the zoom step
        val ratioDisparity =
            ceil(ratio * 1.5 / width).toInt()
        // Starts the scroll at the first non-zero bar as a fraction of all labels. For example,
        // index 6 of 24 gives 0.25.
        val xScrollablePlotArea =
            AAScrollablePlotArea()
                .opacity(1f)
                .scrollPositionX(yIndex.toFloat() / data.chart_x_smart.size)

        // Each series holds the values of one sign and null elsewhere, so positive and negative
        // bars are styled separately at the same x positions. Zero goes into this first series.
        val lineSeries = AASeriesElement()
            .name(currency)
            .color("")
            .fillColor("")
            .threshold(0)
            .data(yValueList.map { if (it >= 0) it else null }.toTypedArray())

        val lineSeries2 = AASeriesElement()
            .name(currency)
            .color("")
            .fillColor("")
            .threshold(0)
            .data(yValueList.map { if (it < 0) it else null }.toTypedArray())
        seriesDateList = arrayOf(lineSeries, lineSeries2)

        // Removes the alpha byte of the theme card color with the 0x00ffffff mask, leaving only
        // the RGB part for formatting.
        val triangleBackgroundColor =
            String.format("", getThemeAttr(R.attr.app_color_background_card).data and 0x00_ffffff)
        val aaChartModel = AAChartModel()
            .chartType("column")
            .gradientColorEnable(true) // Enable the gradient color
            .scrollablePlotArea(xScrollablePlotArea)
            .backgroundColor(triangleBackgroundColor)
            .markerRadius(0f)
            .legendEnabled(false) // Hide the icon above the chart that represents different series.
            .xAxisTickInterval(1)
            .yAxisLabelsEnabled(true)
            .yAxisGridLineWidth(.1f)
            .dataLabelsEnabled(false)
            .touchEventEnabled(true)
            .colorsTheme(
                arrayOf("")
            ) // Theme colors, overriding the default pre-set colors.
        // Bar width set on every series through plotOptions below.
        val pointWidth = 8
        val aaOptions = aaChartModel
            .categories(data.chart_x_smart.toTypedArray())
            .series(seriesDateList)
            .aa_toAAOptions()

        aaOptions.plotOptions.series.pointWidth(pointWidth)
        // invisible tooltip
        aaOptions.tooltip = AATooltip()
            .backgroundColor(Color.TRANSPARENT)
            .borderWidth(0)
            .formatter("function () {return '';}")

        // hide the tooltip again shortly after it is refreshed
        aaOptions.chart.events(
            AAChartEvents()
                .load(
                    """function() {
                        const chart = this;
                        Highcharts.addEvent(chart.tooltip, 'refresh', function () {
                            chart.tooltip.hide(500);
                        })
                }"""
                )
        )

        // The multi-year view gets a 36-pixel solid band; the other views get a 1-pixel dashed
        // line. The color is the secondary text color's RGB with a different two-character suffix
        // for each case.
        val crosshair = AACrosshair()
            .color(
                "${String.format("", getThemeAttr(R.attr.app_textColor_card_secondary).data and 0x00_ffffff)}${
                    if (choiceType == Date.NEAR_SIX_YEAR.value) "33" else "88"
                }"
            )
            .width(if (choiceType == Date.NEAR_SIX_YEAR.value) 36 else 1)
            .dashStyle(if (choiceType == Date.NEAR_SIX_YEAR.value) "Solid" else "Dash")

        aaOptions.xAxis.crosshair(crosshair)
        // Follows the system font scale, so axis labels grow with the user's font setting.
        aaOptions.xAxis.labels.style.fontSize(12 * resources.configuration.fontScale)

        // y axis labels show absolute values
        aaOptions.yAxis.tickAmount(7).allowDecimals(true)
        // Negative bars sit below zero, but their axis labels are shown without the minus sign.
        aaOptions.yAxis.labels.formatter(
            """
            function () {
                return Math.abs(this.value);
            }
        """
        )
        // Each pinch event moves the zoom slider by twice the zoom step: up when fingers spread,
        // down when they close. With a step of 2, the progress changes by 4 each time on a maximum
        // of 200.
        scaleGestureDetector = ScaleGestureDetector(
            this,
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                // Starts at 0, so the first scale event always moves the slider.
                private var lastScaleFactor: Float = 0f
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    val scaleFactor = detector.scaleFactor
                    val progress =
                        binding.srvLayout.progress + if (scaleFactor > 1f) ratioDisparity * 2 else ratioDisparity * -2

                    // only react when the scale factor changed
                    if (scaleFactor != lastScaleFactor) {
                        binding.srvLayout.progress = progress
                        lastScaleFactor = scaleFactor
                    }
                    return true
                }

                override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                    return true
                }

                override fun onScaleEnd(detector: ScaleGestureDetector) {
                }
            })
        // Single taps are debounced. A new tap removes the pending runnable, and only a tap with
        // no other tap within 100 ms opens the marker. By then the hover callback has updated
        // mAAMoveOverEventMessageModel to the touched bar.
        binding.aachartView.onTouchCallBack = object : AAChartView.AAChartViewOnTouchCallBack {
            override fun singleTouch(ev: MotionEvent) {
                updateRunnable?.let { mHandler.removeCallbacks(it) }
                updateRunnable = Runnable {
                    mAAMoveOverEventMessageModel?.apply {
                        if (index != null) {
                            val xIndex = index.toInt()
                            showEnergyMarkerView(
                                reDeal = arrayListOf(),
                                socXList = statisticsDataBean!!.chart_x_smart,
                                socYList = yValueList,
                                saveDataList = statisticsDataBean!!.chart_y,
                                currentDate = if (currentFlag == Date.NEAR_SIX_YEAR.value) mAAMoveOverEventMessageModel!!.category else binding.tvDate.text.toString(),
                                currentXIndex = xIndex,
                                showSubDate = currentFlag != Date.NEAR_SIX_YEAR.value,
                                overCurrentDate = currentFlag != Date.NEAR_SIX_YEAR.value,
                                socName = currency,
                                uiType = MarkerViewPopup.SAVING_AMOUNT,
                                preDate = { isPre, _ -> changeDate(if (isPre) -1 else 1) }
                            )
                        }
                    }
                }
                mHandler.postDelayed(updateRunnable!!, 100)
            }

            // Two-finger moves go to the scale detector, which drives the zoom slider.
            override fun doubleTouchMove(event: MotionEvent) {
                scaleGestureDetector.onTouchEvent(event)
            }
        }
        // A new chart starts unscrolled until the chart reports a "scroll" message.
        xScrollRatio = 0.0
        binding.aachartView.callBack = object : AAChartView.AAChartViewCallBack {
            /**
             * Chart view load completed
             */
            override fun chartViewDidFinishLoad(aaChartView: AAChartView) {
                lifecycleScope.launchWhenResumed {
                }
            }

            /**
             * Mouse over event messages
             */
            override fun chartViewMoveOverEventMessage(
                aaChartView: AAChartView,
                messageModel: AAMoveOverEventMessageModel?
            ) {
                Log.e(
                    "TAG",
                    "chartViewMoveOverEventMessage: ${messageModel?.index.toString()}"
                )
                Log.e(
                    "TAG",
                    "chartViewMoveOverEventMessage: ${messageModel?.category}"
                )
                // "scroll" messages only update the scroll ratio. All other messages replace the
                // hover model that taps read.
                if (messageModel?.name == "scroll") {
                    xScrollRatio = messageModel.offset["plotX"] as Double
                    Log.d("", xScrollRatio.toString())
                } else {
                    mAAMoveOverEventMessageModel = messageModel
                }
            }
        }
        // Draws with the options built above. reDraw is true only when called from
        // onConfigurationChanged.
        binding.aachartView.aa_drawChartWithChartOptions(aaOptions, reDraw)
        // Sets the chart load event to getXScrollRatioJS on the same options object. The slider's
        // redraws reuse this object, and the first draw above used the tooltip-hiding handler.
        aaOptions.chart.events(AAChartEvents().load(getXScrollRatioJS))
        // The slider range is the zoom step × 100, so the widest chart is (1 + step) times the
        // unzoomed width. A step of 2 gives a maximum of 200 and a width of 3×.
        binding.srvLayout.maxValue = ratioDisparity * 100
        binding.srvLayout.progress = 0
        binding.srvLayout.callBack =
            object : DeviceSettingRangeValueLayout2.OnCallBackListener {
                override fun valueUpdateFinish(value: Int) {}
                // Width is the unzoomed width captured when this chart was built, times 1 +
                // progress / 100. Progress 50 gives 1.5×. The saved scroll ratio is reapplied
                // before each redraw so the view does not jump back to the start.
                override fun valueUpdating(progress: Int) {
                    // widen the chart with the zoom progress and keep the scroll position
                    binding.aachartView.setContentWidth(width * (1 + progress / 100f))
                    xScrollablePlotArea.scrollPositionX(xScrollRatio)
                    binding.aachartView.aa_drawChartWithChartOptions(aaOptions, true)
                }
            }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Each period tab clears the tab styles, loads its period, restores the portrait chart
            // height and selects itself.
            binding.tvDay.id -> {
                tabBarReset()
                statisticsInfo(Date.DAY.value)
                adjustChartHeight()
                binding.tvDay.isSelected = true
                binding.tvDay.typeface = Typeface.DEFAULT_BOLD
                binding.groupDate.isVisible = true
                AnalyticsUtils.logEvent(
                    "select_time"
                ) {}
            }

            binding.tvMonth.id -> {
                tabBarReset()
                statisticsInfo(Date.MONTH.value)
                adjustChartHeight()
                binding.tvMonth.isSelected = true
                binding.tvMonth.typeface = Typeface.DEFAULT_BOLD
                binding.groupDate.isVisible = true
                AnalyticsUtils.logEvent(
                    "select_time"
                ) {}
            }

            binding.tvNow.id -> {
                tabBarReset()
                statisticsInfo(Date.NEAR_SIX_YEAR.value)
                adjustChartHeight()
                binding.tvNow.isSelected = true
                binding.tvNow.typeface = Typeface.DEFAULT_BOLD
                // The multi-year view hides the date row, since there is no date to page through.
                binding.groupDate.isVisible = false
                AnalyticsUtils.logEvent(
                    "select_time"
                ) {}
            }

            binding.tvYear.id -> {
                tabBarReset()
                statisticsInfo(Date.YEAR.value)
                adjustChartHeight()
                binding.tvYear.isSelected = true
                binding.tvYear.typeface = Typeface.DEFAULT_BOLD
                binding.groupDate.isVisible = true
                AnalyticsUtils.logEvent(
                    "select_time"
                ) {}
            }

            binding.ivDateLeft.id -> changeDate(-1)
            binding.ivDateRight.id -> changeDate(+1)
            binding.tvDate.id -> showPicker()
            binding.kvvElectricPriceType.id -> startActivity(Intent(this, CommElectricityPriceActivityV2::class.java))
            binding.ivZoom.id -> {
                // Flips between forced landscape and portrait. Any requested orientation other
                // than landscape counts as portrait, so the first tap goes to landscape.
                requestedOrientation = if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }
        }
    }

    /**
     * date is the step: -1 for back, +1 for forward. In the multi-year view nothing changes and
     * nothing reloads.
     */
    internal fun changeDate(date: Int) {
        if (currentFlag == Date.DAY.value) {
            // Moves the day by the step, using a one-day length in milliseconds.
            day = TimeUtils.getDate(day, date, 24 * 60 * 60 * 1000)
            statisticsInfo(currentFlag)
        } else if (currentFlag == Date.MONTH.value) {
            // The java.util.Date constructor rolls an out-of-range month into the next or previous
            // year. Month index 11 plus 1 becomes January of the following year. The day is reset
            // to 1.
            month = java.util.Date(
                month.year,
                month.month + date, 1
            )
            statisticsInfo(
                currentFlag
            )
        } else if (currentFlag == Date.YEAR.value) {
            // Moves the year by the step and keeps the month and day.
            year = java.util.Date(
                year.year + date,
                year.month, year.date
            )
            statisticsInfo(currentFlag)
        }
    }

    /**
     * Builds a new picker on each open. Choosing a date stores it for the current period and
     * reloads.
     */
    private fun showPicker() {
        val context = this@DeviceStatisticsSavingsActivity
        timePickerView =
            TimePickerBuilder(context) { date, _ ->
                when (currentFlag) {
                    Date.DAY.value -> {
                        day = date
                    }

                    Date.MONTH.value -> {
                        month = date
                    }

                    Date.YEAR.value -> {
                        year = date
                    }
                }
                // Reached through returnData from both the today button and the confirm button.
                statisticsInfo(currentFlag)
            }.setDecorView(binding.root)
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
                .setDate(
                    Calendar.getInstance().apply {
                        // The picker opens on the date of the current period, or on the current
                        // date in the multi-year view.
                        time = when (currentFlag) {
                            Date.DAY.value -> day
                            Date.MONTH.value -> month
                            Date.YEAR.value -> year
                            else -> java.util.Date()
                        }
                    })
                .setRangDate(Calendar.getInstance().apply {
                    set(1970, 0, 1)
                }, Calendar.getInstance().apply {
                    set(2099, 11, 31)
                })
                .setLabel(
                    "", "", "", "", "", ""
                )
                .setBgColor(getThemeAttr(R.attr.app_color_background_card).data)
                .setTextColorCenter(getThemeAttr(R.attr.app_textColor_primary).data)
                .setItemVisibleCount(4)
                .setLineSpacingMultiplier(2f)
                .setTextXOffset(
                    if (currentFlag == Date.YEAR.value) 0 else 30,
                    if (currentFlag == Date.MONTH.value) -30 else 0,
                    if (currentFlag == Date.DAY.value) -30 else 0, 0, 0, 0
                )
                .setLayoutRes(R.layout.layout_custom_time_picker) { view ->
                    view.findViewById<AppCompatTextView>(R.id.tv_today).apply {
                        // Sets the today button's label from the device_today string.
                        text =
                            String.format("", getString(R.string.device_today))
                        setOnClickListener {
                            // Moves the wheels to the current date and returns it, which runs the
                            // selection callback above and reloads the data.
                            timePickerView.setDate(Calendar.getInstance())
                            timePickerView.returnData()
                            timePickerView.dismiss()
                        }
                    }
                    // The title names the current period.
                    view.findViewById<TextView>(R.id.tv_title)
                        .setText(
                            when (currentFlag) {
                                Date.DAY.value -> {
                                    R.string.day
                                }

                                Date.MONTH.value -> {
                                    R.string.month
                                }

                                Date.YEAR.value -> {
                                    R.string.year
                                }

                                else -> {
                                    R.string.now
                                }
                            }
                        )
                    view.findViewById<Button>(R.id.btn_confirm)
                        .setOnClickListener {
                            // Returns the selected date, which triggers the reload, and closes the
                            // picker.
                            timePickerView.returnData()
                            timePickerView.dismiss()
                        }
                    view.findViewById<AppCompatImageButton>(R.id.btnCancel)
                        .setOnClickListener {
                            // Cancel only closes the picker and does not reload.
                            timePickerView.dismiss()
                        }
                }
                .build()
                .apply { show() }
    }

    /**
     * Clears the selection and bold text of all four period tabs before one is selected again.
     */
    private fun tabBarReset() {
        binding.tvDay.isSelected = false
        binding.tvDay.typeface = Typeface.DEFAULT
        binding.tvMonth.isSelected = false
        binding.tvMonth.typeface = Typeface.DEFAULT
        binding.tvNow.isSelected = false
        binding.tvNow.typeface = Typeface.DEFAULT
        binding.tvYear.isSelected = false
        binding.tvYear.typeface = Typeface.DEFAULT
    }

    /**
     * Shows the marker view of the touched point, or dismisses it if it is showing.
     */
    fun showEnergyMarkerView(
        reDeal: List<EnergyTypeBean>,
        socXList: List<String> = mutableListOf(),
        socYList: List<Double> = mutableListOf(),
        saveDataList: List<DeviceSavingsData> = mutableListOf(),
        currentDate: String,
        currentXIndex: Int,
        showSubDate: Boolean = true,
        overCurrentDate: Boolean = true,
        socName: String? = "",
        uiType: Int = MarkerViewPopup.ENERGY_TYPE,
        preDate: (Boolean, Int) -> Unit
    ) {
        // A tap while the marker is shown only dismisses it, so the next tap opens a new one.
        if (popup != null && popup!!.isShow) {
            popup!!.dismiss()
            popup = null
        } else {
            // A new popup view is built on each open, holding the lists passed in and the device
            // category.
            popupView = MarkerViewPopup(
                this@DeviceStatisticsSavingsActivity,
                currentDate,
                reDeal,
                socXList,
                socYList,
                saveDataList,
                socName,
                currentXIndex,
                showSubDate,
                overCurrentDate,
                uiType,
                deviceCategory,
                preDate
            )
            // Outside touches neither pass through nor close the popup. It closes on back, on the
            // next tap, or in onDestroy.
            popup = XPopup.Builder(this@DeviceStatisticsSavingsActivity)
                .dismissOnBackPressed(true)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .isCenterHorizontal(true)
                .autoDismiss(false)
                .isTouchThrough(false)
                .asCustom(popupView)
                .show()
        }
    }

}
