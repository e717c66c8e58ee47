/*
 * Draws one energy line chart whose time scale comes from the "date" argument: 1 plots
 * dayEnergyList, 2 plots monthEnergyList and 3 plots the yearly entries of InvEnergyStatistics.
 * initLineChart applies the fixed styling once. dataUpdate then picks the list for the current
 * mode and turns each element into an Entry at its list position. updateDayOrMonthChart or
 * updateYearChart set the x-axis labels, and both hand their entries to updateChart, which
 * replaces the chart data. A null payload or an empty list falls back to chartClear and its
 * no-data text.
 */
package net.talritor.bluetticloud.ui.connectv2.fragment

import android.graphics.Color
import android.graphics.Matrix
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IFillFormatter
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceEnergySubFragmentBinding
import net.talritor.bluetticloud.ui.connect.fragment.BaseDataFragment
import net.talritor.bluetticloud.ui.connectv2.bean.InvCurrentYearEnergy
import net.talritor.bluetticloud.ui.connectv2.bean.InvEnergyStatistics
import net.talritor.bluetticloud.ui.connectv2.bean.InvYearEnergy
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.DateUtil
import java.util.Date
import kotlin.properties.Delegates

class DeviceEnergySubFragment : BaseDataFragment() {

    /**
     * Holds the chart mode. By the code's own comments 1 is daily, 2 is monthly and 3 is yearly;
     * with any other value dataUpdate draws nothing and the date label stays hidden.
     */
    private var dataType by Delegates.notNull<Int>()
    override fun getLayoutResId(): Int = R.layout.device_energy_sub_fragment
    private lateinit var binding: DeviceEnergySubFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 1 (daily) both when there are no arguments and when the "date" key is
        // missing.
        dataType = arguments?.getInt("date",1) ?: 1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is set before super.onViewCreated, so it is ready for any code the base
        // class runs from there.
        binding = DeviceEnergySubFragmentBinding.bind(view)

        super.onViewCreated(view, savedInstanceState)

    }

    override fun initData() {

    }

    override fun initView() {
        // The yearly chart spans several years, so it has no single period to show and the label
        // is hidden.
        binding.tvDate.visibility = if (dataType == 1 || dataType == 2) View.VISIBLE else View.GONE
        val currentDate = Date()
        // The label reflects the device's current date, not the data: "yyyy-MM" for mode 1 and
        // "yyyy" otherwise.
        binding.tvDate.text = when(dataType) {
            1 -> DateUtil.date2Str(currentDate, "yyyy-MM")
            else -> DateUtil.date2Str(currentDate, "yyyy")
        }
        initLineChart()
    }

    /*
* 初始化图表配置
* */
    private fun initLineChart() {
        binding.lineChart.apply {
            setDragEnabled(true)// 是否可以拖拽
            setScaleEnabled(false) //是否可以缩放
            setDoubleTapToZoomEnabled(false)
            description.isEnabled = false   //不显示描述
            setMaxVisibleValueCount(60)  //最大显示数量
            setPinchZoom(false) //设置xy轴同时放大
            setDrawGridBackground(false)    // 是否显示表格颜色
            setExtraLeftOffset(8f)
            legend.isEnabled = false    //隐藏曲线描述
            setDrawBorders(false)  //是否显示边界
            setNoDataText(getString(R.string.prompt_no_data)) //没有数据时显示的文字
            setNoDataTextColor(
                getThemeAttr(
                    requireContext(),
                    R.attr.app_textColor_secondary
                ).data
            )  //没有数据时显示文字的颜色
        }

        //初始化 x轴的显示
        with(binding.lineChart.viewPortHandler) {
            val matrix = Matrix()
            // This starts the viewport stretched 1.5 times horizontally. With dragging on and
            // scaling off, the user can pan across the points but cannot zoom back out.
            matrix.postScale(1.5f, 1f)
            refresh(matrix, binding.lineChart, false)
        }

        binding.lineChart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false) //垂直绘制的表格线
            setGranularityEnabled(false)     // 不强制设置最小间隔 false
            granularity = 1f    //设置最小间隔
            textSize = 10f  //字体
            setTextColor(
                getThemeAttr(
                    requireContext(),
                    R.attr.app_textColor_primary
                ).data
            )// 设置颜色
            setDrawLabels(true) //是否显示标签

            setDrawAxisLine(false) //是否显示坐标轴
        }

        binding.lineChart.axisLeft.apply {
            position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            // 轴最小值始终为0
            axisMinimum = 0.0f
            setDrawGridLines(true)
            axisLineColor = Color.TRANSPARENT
            setDrawAxisLine(true)
            spaceTop = 4.0f   //间距
            textSize = 12f
            setTextColor(
                getThemeAttr(
                    requireContext(),
                    R.attr.app_textColor_primary
                ).data
            )// 设置颜色
        }
        binding.lineChart.axisRight.isEnabled = false   //右边Y轴
        binding.lineChart.animateY(1000)
    }


    /**
     * The index parameter is not used. The payload must match the mode: InvCurrentYearEnergy for 1
     * and 2, InvEnergyStatistics for 3. A non-null payload of another type leaves the chart as it
     * was, while null clears it.
     */
    override fun dataUpdate(newData: Any?, index: Int) {
        if (isAdded.not()) return
        when(dataType) {
            1 -> {
                //天能源
                newData?.let {
                    if (newData is InvCurrentYearEnergy) {
                        binding.lineChart.data?.clearValues()
                        updateDayOrMonthChart(newData.dayEnergyList)
                    }
                } ?: let {
                    chartClear()
                }
            }
            2 -> {
                //月能源
                newData?.let {
                    if (newData is InvCurrentYearEnergy) {
                        binding.lineChart.data?.clearValues()
                        updateDayOrMonthChart(newData.monthEnergyList)
                    }
                } ?: let {
                    chartClear()
                }
            }
            3 -> {
                //年能源
                newData?.let {
                    if (newData is InvEnergyStatistics) {
                        binding.lineChart.data?.clearValues()
                        updateYearChart(newData.yearEnergyList)
                    }
                } ?: let {
                    chartClear()
                }
            }
        }
    }

    /*
    * 更新当日或月能源图表
    * */
    private fun updateDayOrMonthChart(energyList: List<Float>) {
        //更新X轴显示的条目
        binding.lineChart.xAxis.apply {
            val dataSize = energyList.size
            // There is one label per point; for example, 30 daily values request 30 labels.
            labelCount = dataSize
            val monthStrList = listOf(
                R.string.month_jan,
                R.string.month_feb,
                R.string.month_mar,
                R.string.month_apr,
                R.string.month_may,
                R.string.month_june,
                R.string.month_july,
                R.string.month_aug,
                R.string.month_sept,
                R.string.month_oct,
                R.string.month_nov,
                R.string.month_dec
            )
            //1-12月
            valueFormatter = IAxisValueFormatter { value, _ ->
                if (value.toInt() >= energyList.size) "" else {
                    if (dataType == 2) getString(monthStrList[value.toInt()]) else {
                        (value.toInt() + 1).toString()
                    }
                }
            }
        }
        // A sorted copy is used so the plotted order stays untouched. Its first element is the
        // maximum. For example, [3.2, 7.5, 1.0] gives an axis maximum of 8.5, which leaves
        // headroom above the peak.
        val dataList = energyList.toMutableList()
        if (dataList.size > 1) {
            dataList.sortByDescending { it }
        }
        // For an empty list the previous axisMaximum stays, and updateChart then shows the no-data
        // state.
        if (dataList.isNotEmpty()) {
            binding.lineChart.axisLeft.axisMaximum = dataList[0] + 1
        }

        val yVals = mutableListOf<Entry>()
        // Each point's x is its position in the list and its y is the energy value, which the
        // label formatter above relies on.
        for (i in energyList.indices) {
            yVals.add(Entry(i.toFloat(),energyList[i]))
        }
        updateChart(yVals)
    }

    /*
  * 更新年能源图表
  * */
    private fun updateYearChart(yearEnergyList: List<InvYearEnergy>) {
        //更新X轴显示的条目
        binding.lineChart.xAxis.apply {
            // Yearly mode asks for a fixed 15 labels whatever the data size. Unlike the daily and
            // monthly path, it leaves the left axis maximum as it was.
            labelCount = 15
            valueFormatter = IAxisValueFormatter { value, _ ->
                if (value.toInt() >= yearEnergyList.size) "" else {
                    // The label is the year field of the entry at that index, not the index
                    // itself.
                    yearEnergyList[value.toInt()].year.toString()
                }
            }
        }
        val yVals = mutableListOf<Entry>()
        for (i in yearEnergyList.indices) {
            yVals.add(Entry(i.toFloat(),yearEnergyList[i].energyValue))
        }
        updateChart(yVals)
    }

    /**
     * Builds a single data set from the entries, installs a new marker view bound to this chart on
     * every call, and then recomputes and redraws.
     */
    private fun updateChart(yVals: List<Entry>) {
        // No entries means nothing to plot, so the no-data text is shown instead of an empty line.
        if (yVals.isEmpty()) {
            chartClear()
            return
        }

        val set1: LineDataSet

        LineDataSet(yVals, "").apply {
            setDrawIcons(false)
            setDrawValues(false)
            mode = LineDataSet.Mode.CUBIC_BEZIER //设置曲线展示为圆滑曲线(如果不设置则默认折线)
            cubicIntensity = 0.2f    //设置曲线弧度
            lineWidth = 2f  //设置线宽
            circleRadius = 6f // 显示的圆形大小
            setDrawCircles(false) // 是否显示圆点
            setCircleColor(
                getThemeAttr(
                    requireContext(),
                    R.attr.app_color_primary
                ).data
            )  // 圆形的颜色
            highLightColor = getThemeAttr(
                requireContext(),
                R.attr.app_color_primary
            ).data  // 高亮的线的颜色
            color = getThemeAttr(
                requireContext(),
                R.attr.app_color_primary
            ).data // 曲线的颜色
            setDrawFilled(true)   // 是否填充颜色
            fillAlpha = 80 // 填充颜色的透明度
            fillDrawable = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.device_energy_chart_bg
            )
            setDrawHorizontalHighlightIndicator(false)
            enableDashedHighlightLine(10f,10f,0f)
            highlightLineWidth = 1f
            setDrawCircleHole(true)
            // The area fill reaches down to the left axis minimum, which initLineChart fixes at 0,
            // so the shaded region starts at the baseline.
            fillFormatter = IFillFormatter { _, _ ->
                binding.lineChart.axisLeft.axisMinimum
            }

            set1 = this
        }

        // Setting the data replaces whatever data set the previous update left behind.
        with(LineData(set1)) {
            setValueTextSize(10.0f)
            val markerView = EnergyChartMarkerView(requireContext()).apply {
                chartView = binding.lineChart
            }
            binding.lineChart.marker = markerView
            binding.lineChart.data = this
        }
        (binding.lineChart.data as LineData).notifyDataChanged()

        //刷新数据
        binding.lineChart.invalidate()
    }

    /**
     * The chart is cleared and redrawn only when it holds data. The no-data text and its themed
     * colour are reapplied on every call.
     */
    private fun chartClear() {
        binding.lineChart.data?.let {
            binding.lineChart.clear()
            //刷新数据
            binding.lineChart.invalidate()
        }
        binding.lineChart.setNoDataText(getString(R.string.prompt_no_data)) //没有数据时显示的文字
        binding.lineChart.setNoDataTextColor(
            getThemeAttr(
                requireContext(),
                R.attr.app_textColor_secondary
            ).data
        )
    }
}
