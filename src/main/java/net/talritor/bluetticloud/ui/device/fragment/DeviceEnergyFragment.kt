/*
 * Shows energy statistics for one device, or for a device's accessories, as a column chart with a
 * list of toggleable energy-type rows, for a day, month, year or six-year period. statisticsInfo
 * fetches data for the current period, and on success rebuilds reDeal, draws the chart through
 * dealChartData, fills the adapter and updates the date label through trend. reDeal is the shared
 * state: its check flags survive reloads, decide which series carry points and supply series
 * colours. The date arrows, the picker and the marker popup change day, month or year and call
 * statisticsInfo again. Orientation changes, pinch gestures and the slider resize the chart width.
 */
package net.talritor.bluetticloud.ui.device.fragment

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.view.TimePickerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.FragmentEnergyStatisticsLayoutBinding
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AAChartEvents
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AAChartModel
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AAChartView
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AAMoveOverEventMessageModel
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AASeriesElement
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAOptionsModel.AACrosshair
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAOptionsModel.AAScrollablePlotArea
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAOptionsModel.AATooltip
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceCategory.*
import net.talritor.bluetticloud.ui.connect.DeviceConnScene
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.DeviceSysScene
import net.talritor.bluetticloud.ui.connect.EnergyType
import net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout2
import net.talritor.bluetticloud.ui.device.activity.DeviceStatisticsEnergyPowerActivity
import net.talritor.bluetticloud.ui.device.activity.DeviceStatisticsEnergySubActivity
import net.talritor.bluetticloud.ui.device.adapter.DeviceEnergyMulTypeAdapter
import net.talritor.bluetticloud.ui.device.data.bean.ChartY
import net.talritor.bluetticloud.ui.device.data.bean.DeviceSavingsData
import net.talritor.bluetticloud.ui.device.data.bean.EnergyStatisticsBean
import net.talritor.bluetticloud.ui.device.data.bean.EnergyTypeBean
import net.talritor.bluetticloud.ui.device.view.dialog.MarkerViewPopup
import com.bigkoo.pickerview.builder.TimePickerBuilder
import net.talritor.bluetticloud.ui.settings.view.UserNameEditDialog
import net.talritor.bluetticloud.utils.TimeUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult
import unnamed.AnalyticsUtils
import java.util.Calendar
import kotlin.math.ceil
import kotlin.math.max

class DeviceEnergyFragment : DeviceDataStatisticsBaseFragment(), View.OnClickListener {
    /**
     * Created once on first use and reused for every reload; each successful fetch replaces its
     * rows with setList.
     */
    private val energyTypesAdapter by lazy {
        DeviceEnergyMulTypeAdapter()
    }

    //具体首页类型
    private val deviceCategory by lazy {
        // Evaluated once on first access, so later changes to connMgr are not seen: a PLP025
        // device model is treated as RV5, an AT1 IoT model as AT1, and anything else uses the
        // category reported by connMgr.
        return@lazy if (connMgr.deviceModel == DeviceModel.PLP025.realName) {
            RV5
        } else if (connMgr.iotModel == DeviceModel.AT1.realName) {
            AT1
        } else {
            connMgr.deviceCategory
        }
    }

    private var scaleGestureDetector: ScaleGestureDetector? = null
    /**
     * Read from the arguments and passed only to the accessory statistics request.
     */
    private var typeFlag = ""
    var deviceSn = ""
    /**
     * Period label taken by trend from the first x-axis label; it becomes the header of the marker
     * popup except in the six-year view.
     */
    private var currentDate: String? = null
    /**
     * Last successful response. dealChartData returns early while it is null, and selectEnergyType
     * falls back to an empty series list.
     */
    private var dataBean: EnergyStatisticsBean? = null
    /**
     * Energy-type rows that the chart reads for series titles, order, colours and check flags. An
     * empty list means nothing has loaded yet, so first-load defaults apply; after that each
     * rebuild copies check states from the rows it replaces.
     */
    private val reDeal = mutableListOf<EnergyTypeBean>()


    override fun getLayoutResId(): Int = R.layout.fragment_energy_statistics_layout

    lateinit var binding: FragmentEnergyStatisticsLayoutBinding

    /**
     * Horizontal scroll position reported by the chart's scroll messages. It is reset to 0 on
     * every full draw and used to restore the scroll position when the slider widens the chart.
     */
    var xScrollRatio: Double = 0.0

    private var sceneType: Int? = null

    /**
     * Latest hover message from the chart. The single-touch handler reads it 100 ms after a tap to
     * choose the point shown in the marker popup.
     */
    var mAAMoveOverEventMessageModel: AAMoveOverEventMessageModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding is assigned before the superclass call, so it is already set if that call leads
        // to initView, which reads binding directly.
        binding = FragmentEnergyStatisticsLayoutBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The popup is dismissed and released only when it is showing; a popup that is already
        // hidden keeps its reference.
        popup?.let {
            if (it.isShown) {
                it.dismiss()
                popup = null
            }
        }
    }

    /**
     * Does nothing when there are no arguments. Otherwise it restores the period, serial numbers,
     * type and scene, stops the connection manager's timer, and starts the first load for the
     * stored period.
     */
    override fun initData() {
        arguments?.let {
            // A missing currentFlag falls back to 0, as does a missing sceneType below.
            currentFlag = it.getInt("currentFlag", 0)
            deviceSn = it.getString("deviceSn") ?: ""
            typeFlag = it.getString("typeFlag") ?: ""
            deviceSnList = it.getStringArray("deviceSnList") ?: arrayOf()
            sceneType = it.getInt("sceneType", 0)
            connMgr.cancelTimer()
            statisticsInfo(currentFlag)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports a screen view named after the runtime class, so a subclass would be reported
        // under its own name.
        AnalyticsUtils.fragmentScreenView(this::class.java.simpleName)
    }

    override fun initView() {
        binding.apply {
            tvTip.text = getString(R.string.device_panel_energy_tip)
            // The explanatory tip is shown only for panel devices.
            tvTip.visibility = if (deviceCategory == PANEL) View.VISIBLE else View.GONE
            ivDateLeft1.setOnClickListener(this@DeviceEnergyFragment)
            ivDateLeft.setOnClickListener(this@DeviceEnergyFragment)
            ivDateRight.setOnClickListener(this@DeviceEnergyFragment)
            ivDateRight1.setOnClickListener(this@DeviceEnergyFragment)
            tvDate.setOnClickListener(this@DeviceEnergyFragment)
            tvDate1.setOnClickListener(this@DeviceEnergyFragment)
            rvEnergyType.addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    requireActivity().dp2px(12f),
                    false
                )
            )
            // A tap on a panel's DC or AC row, or on a total-load row, opens the sub-statistics
            // screen instead of toggling the series. The panel rows pass their own type value and
            // total load passes an empty value. The cast requires the host activity to be
            // DeviceStatisticsEnergyPowerActivity.
            energyTypesAdapter.setOnItemClickListener { adapter, _, position ->
                val entity = adapter.data[position] as EnergyTypeBean
                var isAttachStatistic = false
                if (deviceCategory == PANEL &&
                    (entity.value == Type.DC.value || entity.value == Type.AC.value)
                ) {
                    isAttachStatistic = true
                }
                //附属设备统计到累折页
                if (isAttachStatistic || entity.value == Type.TOTAL_LOAD.value) {
                    (requireActivity() as DeviceStatisticsEnergyPowerActivity).startToDeviceStatisticsEnergySubActivity(
                        if (isAttachStatistic) entity.value else ""
                    )
                } else {
                    // Toggles the series and redraws its data, then refreshes only this row,
                    // passing the entity as the change payload.
                    selectEnergyType(entity)
                    adapter.notifyItemChanged(position, entity)
                }

            }
            // A tap on the tag icon toggles the row directly, without the panel and total-load
            // redirect above, and is ignored for smart plugs.
            energyTypesAdapter.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.iv_type_tag) {
                    if (deviceCategory != SMART_PLUG) {
                        val entity = adapter.data[position] as EnergyTypeBean
                        selectEnergyType(entity)
                        adapter.notifyItemChanged(position, entity)
                    }
                }
            }
            rvEnergyType.adapter = energyTypesAdapter
            rvEnergyType.layoutManager = LinearLayoutManager(requireActivity())
            // Only flips the requested orientation between portrait and landscape; the layout and
            // chart width are adjusted in onFragmentConfigurationChanged.
            ivZoom.setOnClickListener {
                requireActivity().apply {
                    requestedOrientation =
                        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        } else {
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        }
                }
            }
            ivDownload.visibility = View.VISIBLE
            // Opens an email dialog prefilled with the signed-in user's email.
            ivDownload.setOnClickListener {
                UserNameEditDialog(
                    requireActivity(),
                    BluettiUtils.userInfo.email,
                    60,
                    hintRes = R.string.common_email_hint,
                    titleText = getString(R.string.email),
                    onConfirm = { },
                ).show()
            }
        }
    }


    /**
     * The portrait and landscape copies of the date controls share this handler: the arrows step
     * the period by one unit and the date text opens the picker.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.ivDateLeft.id, binding.ivDateLeft1.id -> {
                changeDate(-1)
            }

            binding.ivDateRight.id, binding.ivDateRight1.id -> {
                changeDate(1)
            }

            binding.tvDate.id, binding.tvDate1.id -> {
                showPicker()
            }
        }
    }

    fun onFragmentConfigurationChanged(newConfig: Configuration) {
        // zoom 0 first, so that the chart's unzoomed width is doubled or halved
        binding.srvLayout.progress = 0
        // In landscape, the type list, the tip and the portrait date row are hidden and the chart
        // width is doubled; back in portrait they return and the width is halved. For example, 360
        // px becomes 720 px and then 360 px again.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                binding.apply {
                    rvEnergyType.isVisible = false
                    tvTip.isVisible = false
                    ivZoom.setImageResource(R.mipmap.ic_device_energy_small)
                    groupDate.isVisible = false
                    aachartView.setContentWidth(aachartView.contentWidth.toFloat() * 2)
                }
            }

            else -> {
                binding.apply {
                    ivZoom.setImageResource(R.mipmap.ic_device_energy_big)
                    rvEnergyType.isVisible = true
                    tvTip.isVisible = true
                    groupDate.isVisible = true
                    // The landscape date row is hidden here; dateStatus then shows only the row
                    // that fits the new orientation.
                    llHorizontalDate.isVisible = false
                    aachartView.setContentWidth(aachartView.contentWidth.toFloat() / 2)
                }
            }
        }
        dateStatus()
        // The chart is redrawn at the new width, which also recomputes the zoom range and slider
        // maximum from that width.
        dealChartData(currentFlag, true)
    }

    private var pvTime: TimePickerView? = null
    /**
     * A new picker is built on every call. The chosen date is stored in day, month or year
     * according to currentFlag and the data reloads. With any other flag the selection is not
     * stored, but statisticsInfo still runs.
     */
    private fun showPicker() {
        pvTime = TimePickerBuilder(requireActivity()) { date, _ ->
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
            // Reloads for the period just picked; this also runs when the Today or Confirm button
            // calls returnData.
            statisticsInfo(currentFlag)
        }.setType(
            booleanArrayOf(
                true,
                currentFlag != Date.YEAR.value,
                currentFlag == Date.DAY.value,
                false,
                false,
                false
            )
        )
            .setDate(Calendar.getInstance().also {
                // The wheels open on the stored date of the active period, or on the current time
                // for any other flag.
                it.time = when (currentFlag) {
                    Date.DAY.value -> {
                        day
                    }

                    Date.MONTH.value -> {
                        month
                    }

                    Date.YEAR.value -> {
                        year
                    }

                    else -> java.util.Date()
                }
            })
            .setRangDate(Calendar.getInstance().also { it.set(1970, 0, 1) },
                Calendar.getInstance().also { it.set(2099, 11, 31) })
            .setLabel("", "", "", "", "", "")
            .setBgColor(
                requireActivity().getThemeAttr(
                    R.attr.app_color_background_card
                ).data
            )
            .setTextColorCenter(
                requireActivity().getThemeAttr(
                    R.attr.app_textColor_primary
                ).data
            )
            .setItemVisibleCount(4)
            .setLineSpacingMultiplier(2f)
            .setTextXOffset(
                if (currentFlag == Date.YEAR.value) {
                    // Column offsets apply only to the wheels that setType shows: year, then month
                    // for the month and day views, then day for the day view.
                    0
                } else {
                    30
                },
                if (currentFlag == Date.MONTH.value) {
                    -30
                } else {
                    0
                },
                if (currentFlag == Date.DAY.value) {
                    -30
                } else {
                    0
                }, 0, 0, 0
            )
            .setLayoutRes(R.layout.layout_custom_time_picker) {
                // Today moves the wheels to the current time and calls returnData, so the same
                // callback stores today's date and reloads before the picker closes.
                it.findViewById<AppCompatTextView>(R.id.tv_today).also { view ->
                    view.text = String.format("", getString(R.string.device_today))
                    view.setOnClickListener {
                        pvTime?.setDate(Calendar.getInstance())
                        pvTime?.returnData()
                        pvTime?.dismiss()
                    }
                }
                // The title names the active period unit, with a separate text for any other flag.
                it.findViewById<TextView>(R.id.tv_title).also { text ->
                    text.text = when (currentFlag) {
                        Date.DAY.value -> getString(R.string.day)
                        Date.MONTH.value -> getString(R.string.month)
                        Date.YEAR.value -> getString(R.string.year)
                        else -> getString(R.string.now)
                    }
                }

                // Confirm hands the wheel selection to the builder callback before closing.
                it.findViewById<Button>(R.id.btn_confirm).setOnClickListener {
                    pvTime?.returnData()
                    pvTime?.dismiss()
                }
                // Cancel closes the picker without calling the callback, so the stored dates stay
                // unchanged.
                it.findViewById<AppCompatImageButton>(R.id.btnCancel).setOnClickListener {
                    pvTime?.dismiss()
                }
            }.build()

        pvTime?.show()
    }

    /**
     * Date navigation is hidden in the six-year view. Landscape uses llHorizontalDate and portrait
     * uses groupDate; the row for the other orientation is left as it is.
     */
    private fun dateStatus() {
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                binding.llHorizontalDate.isVisible = currentFlag != Date.NEAR_SIX_YEAR.value
            }

            else -> {
                binding.groupDate.isVisible = currentFlag != Date.NEAR_SIX_YEAR.value
            }
        }
    }

    /**
     * d is -1 or 1. Any period other than day, month or year changes nothing and does not reload.
     */
    internal fun changeDate(d: Int) {
        when (currentFlag) {
            Date.DAY.value -> {
                // Passes one day in milliseconds (86,400,000) together with the step direction.
                day = TimeUtils.getDate(day, d, 24 * 60 * 60 * 1000)
                statisticsInfo(currentFlag)
            }

            Date.MONTH.value -> {
                // The deprecated java.util.Date constructor normalises month overflow and always
                // sets the day to the 1st. For example, stepping forward from month index 11 gives
                // month 0 of the next year.
                month = java.util.Date(month.year, month.month + d, 1)
                statisticsInfo(currentFlag)
            }

            Date.YEAR.value -> {
                // Keeps the month and day and changes only the year. The lenient constructor rolls
                // an invalid day forward, so the 29th of February plus one year becomes the 1st of
                // March.
                year = java.util.Date(year.year + d, year.month, year.date)
                statisticsInfo(currentFlag)
            }
        }
    }

    /**
     * Builds the rows for the device's own data. A null response leaves reDeal untouched.
     */
    private fun reDeal(entity: EnergyStatisticsBean?) {
        entity ?: return
        val resultData = mutableListOf<EnergyTypeBean>()
        //不同储能设备展示不同的类型
        val energyTypes: MutableList<EnergyType> = when (deviceCategory) {
            SMART_PLUG -> {
                mutableListOf(EnergyType.LOAD, EnergyType.GRID_FEED)
            }

            DCDC -> {
                mutableListOf(EnergyType.PV)
            }

            RV5 -> {
                mutableListOf(
                    EnergyType.PV,
                    EnergyType.DRIVING_IN_TOTAL,
                    EnergyType.LOAD_DC,
                    EnergyType.GRID_INPUT,
                    EnergyType.LOAD_AC,
                    EnergyType.POWER_INV_TOTAL,
                    EnergyType.PACK_IN_TOTAL
                )
            }

            MICRO_INV -> {
                mutableListOf(EnergyType.PV).also {
                    if (connMgr.deviceModel in arrayOf("", "")) {
                        it.add(EnergyType.GRID_FEED)
                        if (sceneType == 2) {
                            it.add(EnergyType.LOAD_AC)
                        }
                    }
                }
            }

            PANEL -> {
                mutableListOf(
                    EnergyType.LOAD_DC,
                    EnergyType.LOAD_AC,
                )
            }

            PORTABLE_POWER -> {
                mutableListOf(
                    EnergyType.PV,
                    EnergyType.GRID_INPUT,
                    EnergyType.LOAD_DC,
                    EnergyType.LOAD_AC,
                )
            }

            AT1 -> {
                mutableListOf(
                    EnergyType.PV,
                    EnergyType.GRID_INPUT,
                    EnergyType.GRID_FEED,
                    EnergyType.INV_IN,
                    EnergyType.INV_OUT,
                    EnergyType.OIL,
                    EnergyType.CHARGING_PILE,
                    EnergyType.CHARGING_PILE_OUT,
                    EnergyType.TOTAL_LOAD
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
        }
        // Each EnergyType is mapped through getType to a chart type that gives the row's colour
        // and value. On the first load, rows whose type is in the default list start checked and
        // all others start unchecked. On later loads a row is checked only if the old row with the
        // same value was checked, so a default type the user unchecked stays unchecked.
        energyTypes.map { energyType ->
            val type = getType(energyType.value)
            //首次加载时默认选中的类型，之后沿用上次的选中状态
            val check = if (reDeal.isNotEmpty() || type.value !in arrayOf(
                    Type.PV.value, Type.AC.value, Type.POWER_INV_TOTAL.value,
                    Type.PACK_IN_TOTAL.value, Type.TOTAL_LOAD.value
                )
            ) {
                reDeal.any { it.check && it.value == type.value }
            } else {
                true
            }
            // Every row carries the same x labels and the full chart_y list of the response.
            val bean = EnergyTypeBean(
                type.color,
                type.value,
                getString(energyType.nameRes),
                check = check,
                chart_x_smart = entity.chart_x_smart,
                chart_y = entity.chart_y ?: arrayListOf()
            )
            // index sets both the list order and the series order. power is the row's total, and
            // title replaces the generic name according to the category.
            when (energyType.value) {
                // Production is always first at index 0. Portable power stations label it as PV.
                Type.PV.type.value -> {
                    bean.index = 0
                    bean.power = entity.powerPvIn
                    bean.title = if (deviceCategory == PORTABLE_POWER) {
                        getString(R.string.device_pv)
                    } else {
                        getString(R.string.device_production)
                    }
                }

                // AC output sits at index 4. Its title and, for some categories, its colour depend
                // on the device category.
                Type.AC.type.value -> {
                    bean.index = 4
                    when (deviceCategory) {
                        SMART_PLUG -> {
                            bean.color = ""
                        }

                        PORTABLE_POWER, PANEL -> {
                            bean.title = getString(R.string.AC)
                        }

                        MICRO_INV, HOME_POWER -> {
                            bean.title = getString(R.string.device_consumption)
                        }

                        RV5 -> {
                            bean.title = getString(R.string.AC_output)
                            bean.color = ""
                        }

                        else -> bean.title = getString(R.string.device_energy_consumption)
                    }
                    bean.power = entity.powerAcOut
                }

                // DC output sits at index 3, except on RV5, where it moves to 2 so that it comes
                // before AC input.
                Type.DC.type.value -> {
                    bean.index = 3
                    bean.title = when (deviceCategory) {
                        PORTABLE_POWER, PANEL -> getString(R.string.DC)
                        RV5 -> {
                            bean.index = 2
                            getString(R.string.DC)
                        }

                        else -> getString(energyType.nameRes)
                    }
                    bean.power = entity.powerDcOut
                }

                // Grid input sits at index 1. On RV5 it becomes AC input at index 3 and takes the
                // AC colour.
                Type.Grids.type.value -> {
                    bean.index = 1
                    bean.power = entity.powerGridIn
                    bean.title = when (deviceCategory) {
                        RV5 -> {
                            bean.index = 3
                            bean.color = Type.AC.color
                            getString(R.string.AC_input)
                        }

                        HOME_POWER, AT1 -> {
                            getString(R.string.device_energy_grid_input)
                        }

                        else -> getString(R.string.device_grid)
                    }
                }

                // Grid export or feed-back sits at index 2. AT1 draws it in the grid colour
                // followed by the suffix 99, so it appears next to grid input in the same stack.
                Type.Electrical.type.value -> {
                    bean.index = 2
                    bean.power = entity.powerFeedBack
                    bean.title = when (deviceCategory) {
                        SMART_PLUG -> {
                            bean.color = ""
                            getString(R.string.device_energy_generation)
                        }

                        MICRO_INV -> {
                            getString(R.string.device_output)
                        }

                        AT1 -> {
                            bean.color = "${Type.Grids.color}99"
                            getString(R.string.device_energy_grid_output)
                        }

                        HOME_POWER -> {
                            bean.color = ""
                            getString(R.string.device_energy_grid_output)
                        }

                        else -> getString(R.string.device_energy_export)
                    }
                }

                // Driving charge is an RV5 row at index 1.
                Type.DRIVING_IN_TOTAL.type.value -> {
                    bean.index = 1
                    bean.title = getString(R.string.device_driving_fast_charging)
                    bean.power = entity.drivingInTotal
                }

                // Indexes 5 to 12 put the charging, inverter, generator, charging-pile and
                // total-load rows after the main flows, in this order.
                Type.POWER_INV_TOTAL.type.value -> {
                    bean.index = 5
                    bean.title = getString(R.string.device_charging_out_amount)
                    bean.power = entity.powerInvTotal
                }

                Type.PACK_IN_TOTAL.type.value -> {
                    bean.index = 6
                    bean.title = getString(R.string.device_charging_in_amount)
                    bean.power = entity.packInTotal
                }

                Type.INV_IN.type.value -> {
                    bean.index = 7
                    bean.title = getString(R.string.device_charge)
                    bean.power = entity.invInEnergy
                }

                Type.INV_OUT.type.value -> {
                    bean.index = 8
                    bean.title = getString(R.string.device_discharge)
                    bean.power = entity.invOutEnergy
                }

                Type.OIL.type.value -> {
                    bean.index = 9
                    bean.title = getString(R.string.device_generator_enable)
                    bean.power = entity.oilGenEnergy
                }

                Type.CHARGING_PILE.type.value -> {
                    bean.index = 10
                    bean.title = getString(R.string.device_charge)
                    bean.power = entity.chargingPileInEnergy
                }

                Type.CHARGING_PILE_OUT.type.value -> {
                    bean.index = 11
                    bean.title = getString(R.string.device_discharge)
                    bean.power = entity.chargingPileOutEnergy
                }

                Type.TOTAL_LOAD.type.value -> {
                    bean.index = 12
                    bean.title = getString(R.string.device_consumption)
                    bean.power = entity.totalLoadEnergy
                }
            }
            return@map bean
        }.run {
            val isPlugDevice = deviceCategory == SMART_PLUG
            if (size == 1) {
                first().check = true
            }
            if (isPlugDevice) {
                map { it.check = true }
                sortedByDescending { it.index }
            } else {
                sortedBy { it.index }
            }
        }.also { all ->
            resultData.addAll(all)
        }
        // reDeal is replaced only after the new rows are built, because the check lookup above
        // reads the previous rows.
        reDeal.clear()
        reDeal.addAll(resultData)
    }

    /**
     * Builds one row per accessory series, with the series title as its value, the name as its
     * label when present, and the total. Colours cycle through accessoriesColors by position, so
     * with 3 colours, series 0 to 4 get colours 0, 1, 2, 0, 1; the list must not be empty because
     * the position is taken modulo its size. Masking with 0x00FFFFFF drops the alpha byte of the
     * ARGB colour. All rows start checked on the first load; after that each keeps the earlier
     * state of the row with the same title.
     */
    private fun accessoriesReDeal(entity: EnergyStatisticsBean?) {
        entity ?: return
        val resultData =
            (entity.chart_y ?: arrayListOf()).mapIndexed { index, it ->
                EnergyTypeBean(
                    String.format(
                        "", ContextCompat.getColor(
                            requireContext(),
                            deviceBaseModel.accessoriesColors[index % deviceBaseModel.accessoriesColors.size]
                        ) and 0x00FFFFFF
                    ),
                    it.title, if (!TextUtils.isEmpty(it.name)) it.name else it.title, it.total,
                    check = if (reDeal.isEmpty()) true else reDeal.any { newIt -> newIt.check && newIt.value == it.title },
                    chart_x_smart = entity.chart_x_smart,
                    chart_y = entity.chart_y
                )
            }
        reDeal.clear()
        reDeal.addAll(resultData)
    }

    //处理图表数据
    private fun dealStatisticsData(list: List<ChartY>): Array<AASeriesElement> {
        // Series without a row in reDeal with a matching value are dropped.
        val result = mutableListOf<AASeriesElement>()
        val isPlugDevice = deviceCategory == SMART_PLUG
        val isHomePowerData = deviceCategory == HOME_POWER
        val isPLP025 = connMgr.deviceModel == DeviceModel.PLP025.realName
        val isAT1DEVICE = connMgr.deviceModel == DeviceModel.AT1.realName
        list.map {
            reDeal.find { item -> item.value == it.title }?.let { realItem ->
                //这些类型的数据取反显示在横轴下方
                val data =
                    if ((isPlugDevice || isHomePowerData) && it.title == Type.Electrical.value ||
                        isPLP025 && it.title == Type.POWER_INV_TOTAL.value
                    ) {
                        // Values that do not parse count as 0. For example, "3.5" becomes "-3.5".
                        it.data.map { item -> (0 - (item.toFloatOrNull() ?: 0f)).toString() }
                    } else {
                        it.data
                    }
                // Smart plugs choose the colour by series title; all other categories use the
                // row's colour.
                val color = if (isPlugDevice) {
                    when (it.title) {
                        Type.Electrical.value -> {
                            ""
                        }

                        else -> {
                            ""
                        }
                    }
                } else {
                    realItem.color
                }
                // An unchecked row still adds a series, but with no points, so the series stays in
                // the chart while hidden from view.
                result.add(
                    if (realItem.check) {
                        element(
                            realItem.title.toString(), it.title, data, color = color, stack = when {
                                isHomePowerData && (it.title == Type.Grids.value || it.title == Type.Electrical.value) -> {
                                    Type.Grids.value
                                }

                                isPlugDevice -> {
                                    Type.Electrical.value
                                }

                                isPLP025 && (it.title == Type.POWER_INV_TOTAL.value || it.title == Type.PACK_IN_TOTAL.value) -> {
                                    Type.POWER_INV_TOTAL.value
                                }

                                isAT1DEVICE -> {
                                    when (it.title) {
                                        Type.Grids.value, Type.Electrical.value -> {
                                            Type.Grids.value
                                        }

                                        Type.INV_IN.value, Type.INV_OUT.value -> {
                                            Type.INV_IN.value
                                        }

                                        Type.CHARGING_PILE.value, Type.CHARGING_PILE_OUT.value -> {
                                            Type.CHARGING_PILE.value
                                        }

                                        else -> {
                                            it.title
                                        }
                                    }
                                }

                                else -> {
                                    it.title
                                }
                            }, index = realItem.index
                        )
                    } else {
                        element(
                            realItem.title.toString(), it.title, listOf(),
                            color = color, index = realItem.index
                        )
                    }
                )
            }
        }
        // Orders the series by the row index so they follow the list order.
        if (result.size > 1) {
            result.sortBy {
                it.index
            }
        }
        return result.toTypedArray()
    }

    private fun dealChartData(flag: Int, reDraw: Boolean = false) {
        dataBean ?: return
        // the slider back to zoom 0 first: its listener gives the chart its unzoomed width back, so a
        // zoomed width is not taken as the new chart's width
        binding.srvLayout.progress = 0
        //滚动到第一个选中且有数据的位置
        var findCheckIndexLast = -1f
        // For each series, finds the first point that is neither empty nor "0" while that series'
        // row is checked. The last series with such a point wins, not the earliest point. For
        // example, series A with data from index 5 followed by series B with data from index 2
        // gives 2. A value such as "0.0" still counts as data.
        dataBean?.chart_y?.map {
            val findCheckIndex = it.data.indexOfFirst { s ->
                s.isNotEmpty() && s != "0" &&
                        reDeal.any { item -> item.value == it.title && item.check }
            }
            if (findCheckIndex != -1) {
                findCheckIndexLast = findCheckIndex.toFloat()
            }
        }

        // Estimates the natural chart width as the label count times the width of the first label,
        // measured with a default Paint. For example, 24 labels of 30 px give 720 px. Without
        // labels it uses the current content width.
        val chartWidth = (dataBean?.chart_x_smart?.let {
            Paint().let { paint -> it.size * paint.measureText(dataBean!!.chart_x_smart.firstOrNull() ?: "") }
        } ?: binding.aachartView.contentWidth.toFloat())
        // Asks for 1.5 times the wider of the estimate and the view, so there is room to zoom.
        val needWidth = max(chartWidth, binding.aachartView.contentWidth.toFloat()) * 1.5
        val contentWidth = binding.aachartView.contentWidth.toFloat()
        //设置显示频率
        val ratioDisparity = ceil(needWidth / contentWidth).toInt()
        // The start position is the found index as a fraction of the label count. For example,
        // index 6 of 24 gives 0.25.
        val aaScrollablePlotArea = AAScrollablePlotArea()
            .opacity(1f)
            .scrollPositionX(findCheckIndexLast / dataBean!!.chart_x_smart.size)
        seriesDateList = dealStatisticsData(dataBean!!.chart_y ?: arrayListOf())
        // Normal stacking is used only for home power, RV5 and AT1; for other categories the stack
        // keys have no effect.
        val aaChartModel = AAChartModel()
            .chartType("column")
            .stacking(if (deviceCategory == HOME_POWER || deviceCategory == RV5 || deviceCategory == AT1) "normal" else "")
            .gradientColorEnable(true)
            .scrollablePlotArea(aaScrollablePlotArea)
            .backgroundColor(
                "".format(
                    requireActivity().getThemeAttr(
                        R.attr.app_color_background_card
                    ).data and 0x00FFFFFF
                )
            )
            .markerRadius(0f)
            .legendEnabled(false)
            .xAxisTickInterval(1)
            .yAxisLabelsEnabled(true)
            .yAxisGridLineWidth(0.1f)
            .dataLabelsEnabled(false)
            .touchEventEnabled(true)
            .colorsTheme(reDeal.map { it.color }
                .toTypedArray())
        // The options object built here is kept and redrawn by the slider listener below.
        val options = aaChartModel.categories(dataBean!!.chart_x_smart.toTypedArray())
            .series(seriesDateList)
            .aa_toAAOptions()
        //插座设备柱状图不分组
        options.plotOptions.column.grouping = deviceCategory != SMART_PLUG
        // Fixes the column width at 4 so that widening the chart spreads the columns apart instead
        // of thickening them.
        options.plotOptions.series.pointWidth(4)
        // The built-in tooltip is transparent and its formatter returns an empty string; point
        // details are shown in the marker popup instead.
        options.tooltip = AATooltip()
            .backgroundColor(Color.TRANSPARENT)
            .borderWidth(0)
            .formatter("function () {return '';}")
        // The Highcharts load script hides the tooltip 500 ms after every refresh.
        options.chart.events(
            AAChartEvents().load(
                "function() {\n                        const chart = this;\n                        Highcharts.addEvent(chart.tooltip, 'refresh', function () {\n                            chart.tooltip.hide(500);\n                        });\n                }"
            )
        )
        // In the six-year view the crosshair is a wide solid band; in other views it is a 1 px
        // dashed line. A two-digit suffix is appended to the RGB text colour in each case.
        options.xAxis.crosshair(
            AACrosshair().color(
                String.format(
                    "",
                    requireActivity().getThemeAttr(
                        R.attr.app_textColor_card_secondary
                    ).data and 0x00FFFFFF
                ) + if (flag == Date.NEAR_SIX_YEAR.value) "33" else "88"
            )
                .width(if (flag == Date.NEAR_SIX_YEAR.value) 36 else 1)
                .dashStyle(if (flag == Date.NEAR_SIX_YEAR.value) "Solid" else "Dash")
        )
        // Axis label size follows the system font scale, so 12 becomes 15.6 at a scale of 1.3.
        options.xAxis.labels.style.fontSize(12 * resources.configuration.fontScale)
        options.yAxis.tickAmount(7).allowDecimals(true)
        // Labels show absolute values, so negated series below the axis still read as positive
        // numbers.
        options.yAxis.labels.formatter(
            "\n            function () {\n                return Math.abs(this.value);\n            }\n        "
        )
        // A new detector is created on every draw so that it captures the current ratioDisparity.
        scaleGestureDetector =
            ScaleGestureDetector(requireActivity(), object :
                ScaleGestureDetector.SimpleOnScaleGestureListener() {
                private var lastScaleFactor = 0f
                override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                    return true
                }

                // Each scale event moves the slider by 2 × ratioDisparity, up when spreading the
                // fingers and down when pinching; with a ratio of 3 that is ±6 on a 0 to 300
                // slider. A factor equal to the previous one is ignored. The slider listener below
                // turns the new progress into chart width.
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    val scaleFactor = detector.scaleFactor
                    val progress =
                        binding.srvLayout.progress + if (scaleFactor > 1) {
                            ratioDisparity * 2
                        } else {
                            ratioDisparity * -2
                        }
                    if (scaleFactor != lastScaleFactor) {
                        binding.srvLayout.progress = progress
                        lastScaleFactor = scaleFactor
                    }
                    return true
                }

                override fun onScaleEnd(detector: ScaleGestureDetector) {
                }
            })
        binding.aachartView.onTouchCallBack = object : AAChartView.AAChartViewOnTouchCallBack {
            // Taps are debounced: a pending runnable is cancelled and a new one runs 100 ms later,
            // after the chart has had time to send the hover message for the tapped point.
            override fun singleTouch(ev: MotionEvent) {

                updateRunnable?.let {
                    mHandler.removeCallbacks(it)
                }
                updateRunnable = Runnable {
                    // Nothing is shown when no hover message or point index has arrived. The
                    // six-year view uses the point's category as the header and turns off the
                    // sub-date and current-date options; the popup's previous and next buttons
                    // step the period.
                    mAAMoveOverEventMessageModel?.run {
                        index?.run {
                            showEnergyMarkerView(
                                processEnergyData(energyTypesAdapter.data),
                                currentDate = if (currentFlag == Date.NEAR_SIX_YEAR.value) {
                                    mAAMoveOverEventMessageModel!!.category
                                } else {
                                    currentDate ?: ""
                                },
                                currentXIndex = this.toInt(),
                                showSubDate = currentFlag != Date.NEAR_SIX_YEAR.value,
                                overCurrentDate = currentFlag != Date.NEAR_SIX_YEAR.value
                            ) { isPre, _ ->
                                changeDate(if (isPre) -1 else 1)
                            }
                        }
                    }
                }
                mHandler.postDelayed(updateRunnable!!, 100)
            }

            override fun doubleTouchMove(event: MotionEvent) {
                // Two-finger moves go to the detector, which is created above before this callback
                // is installed.
                scaleGestureDetector!!.onTouchEvent(event)
            }
        }
        // Reset because the new chart starts from the scroll position set in aaScrollablePlotArea.
        xScrollRatio = 0.0
        binding.aachartView.callBack = object : AAChartView.AAChartViewCallBack {
            override fun chartViewDidFinishLoad(aaChartView: AAChartView) {
                lifecycleScope.launch {

                }
            }

            override fun chartViewMoveOverEventMessage(
                aaChartView: AAChartView,
                messageModel: AAMoveOverEventMessageModel?
            ) {
                // Scroll messages carry plotX in their offset map, which must hold a Double. Every
                // other message is kept as the latest hover.
                if (messageModel?.name == "scroll") {
                    xScrollRatio = messageModel.offset["plotX"] as Double
                } else {
                    mAAMoveOverEventMessageModel = messageModel
                }
            }
        }
        // reDraw is true after an orientation change so the chart is rebuilt at the new width.
        binding.aachartView.aa_drawChartWithChartOptions(options, reDraw)
        // Later redraws with these options, as from the slider, use getXScrollRatioJS as the load
        // handler in place of the tooltip script.
        options.chart.events(AAChartEvents().load(getXScrollRatioJS))
        // The slider spans ratioDisparity × 100, so with a ratio of 3 it runs from 0 to 300 and
        // allows up to four times the base width.
        binding.srvLayout.apply {
            maxValue = ratioDisparity * 100
            progress = 0
            callBack = (object : DeviceSettingRangeValueLayout2.OnCallBackListener {
                override fun valueUpdateFinish(value: Int) {}
                override fun valueUpdating(value: Int) {
                    //按进度放大图表宽度并保持当前滚动位置
                    val chartView = this@DeviceEnergyFragment.binding.aachartView
                    // contentWidth is the width captured before this draw, not the current one, so
                    // zoom always starts from the unzoomed width. For example, 360 px at progress
                    // 150 gives 360 + 540 = 900 px.
                    chartView.setContentWidth(contentWidth + contentWidth * value / 100)
                    // Restores the last reported scroll position before the full redraw, so
                    // zooming keeps the same part of the chart in view.
                    aaScrollablePlotArea.scrollPositionX(xScrollRatio)
                    chartView.aa_drawChartWithChartOptions(options, true)
                }
            })
        }

    }

    /**
     * The latest series array, rebuilt by dealChartData and selectEnergyType.
     */
    internal var seriesDateList: Array<AASeriesElement> = arrayOf()
    internal var deviceSnList: Array<String> = arrayOf()
    /**
     * dateStatus runs first so the date controls match the period even before the data arrives.
     * getStartDate turns the stored day, month or year into the request date.
     */
    fun statisticsInfo(flag: Int) {
        dateStatus()
        val date = getStartDate(flag)
        //累计页面设备遍历
        if (requireActivity() is DeviceStatisticsEnergySubActivity) {
            // The scene is 2 for a parallel-grid system and 1 otherwise. The remote flag is set
            // only for remote management outside installer mode.
            val sysScene = if (connMgr.sysScene == DeviceSysScene.PARALLEL_GRID) 2 else 1
            //加装设备
            deviceBaseModel.getDeviceAccessoryEnergyStatistics(
                flag, typeFlag, sysScene, date, deviceSn, deviceSnList.toList(),
                isRemoteMgt && connMgr.connScene != DeviceConnScene.INSTALLER_MNG,
                connMgr.connScene == DeviceConnScene.INSTALLER_MNG
            ).observe(this) {
                // Order matters: the rows are rebuilt before the chart is drawn because the chart
                // reads their checks and colours, and trend then updates currentDate before an
                // open popup is refreshed with the new rows. Accessory rows go to the adapter as
                // they are.
                if (it is ApiResult.Success) {
                    dataBean = it.data
                    accessoriesReDeal(dataBean)
                    dealChartData(flag)
                    energyTypesAdapter.setDeviceType(deviceCategory)
                    energyTypesAdapter.setList(reDeal)
                    trend()
                    popup?.let {
                        if (it.isShown) {
                            popupView?.setDate(
                                currentDate ?: "",
                                reDeal,
                                arrayListOf(),
                                arrayListOf(),
                                arrayListOf()
                            )
                        }
                    }
                } else if (it is ApiResult.Error) {
                    // A failed request shows its message in a toast and leaves the previous chart
                    // and rows unchanged.
                    XToastUtils.show(requireActivity(), "${it.exception.msg}")
                }
            }
        } else {//自主设备
            deviceBaseModel.getBatteryTotalBySn(
                flag, date, deviceSn, deviceSnList.toList(),
                isRemoteMgt && connMgr.connScene != DeviceConnScene.INSTALLER_MNG,
                connMgr.connScene == DeviceConnScene.INSTALLER_MNG
            ).observe(this) {
                if (it is ApiResult.Success) {
                    dataBean = it.data
                    // The device's own rows go to the adapter through combineEnergy, while reDeal
                    // itself keeps the separate rows the chart reads.
                    reDeal(dataBean)
                    dealChartData(flag)
                    energyTypesAdapter.setDeviceType(deviceCategory)
                    energyTypesAdapter.setList(combineEnergy(reDeal))
                    trend()
                    popup?.let {
                        if (it.isShown) {
                            popupView?.setDate(
                                currentDate ?: "",
                                reDeal,
                                arrayListOf(),
                                arrayListOf(),
                                arrayListOf()
                            )
                        }
                    }
                } else if (it is ApiResult.Error) {
                    XToastUtils.show(requireActivity(), "${it.exception.msg}")
                }
            }
        }

    }

    //设置日期显示
    private fun trend() {
        // Does nothing without data or when there are no x labels.
        val entity = dataBean ?: return
        if (entity.chart_x.size > 0) {
            val data = entity.chart_x
            when (currentFlag) {
                Date.DAY.value -> {
                    // The day view keeps the text before the first space of the first label.
                    currentDate = data[0].split(" ").let {
                        it[0]
                    }
                    binding.tvDate.text = currentDate
                    binding.tvDate1.text = currentDate
                }

                Date.MONTH.value -> {
                    // The month view joins the first two dash-separated parts of the first label,
                    // so that label must contain at least one dash.
                    currentDate = "${data[0].split("-")[0]}-${data[0].split("-")[1]}"
                    binding.tvDate.text = currentDate
                    binding.tvDate1.text = currentDate
                }

                Date.YEAR.value -> {
                    // The year view keeps the part before the first dash.
                    currentDate = data[0].split("-")[0]
                    binding.tvDate.text = currentDate
                    binding.tvDate1.text = currentDate
                }

                // The six-year view leaves currentDate and the date text unchanged, since its date
                // controls are hidden.
                Date.NEAR_SIX_YEAR.value -> {

                }

            }
        }
    }

    /**
     * popup and popupView refer to the marker popup currently shown, if any.
     */
    var popup: BasePopupView? = null
    var popupView: MarkerViewPopup? = null
    fun showEnergyMarkerView(
        list: List<EnergyTypeBean>,
        socXList: List<String> = arrayListOf(),
        socYList: List<Double> = arrayListOf(),
        saveDataList: List<DeviceSavingsData> = arrayListOf(),
        currentDate: String,
        currentXIndex: Int,
        showSubDate: Boolean = true,
        overCurrentDate: Boolean = true,
        socName: String = "",
        uiType: Int = MarkerViewPopup.ENERGY_TYPE,
        preDate: (Boolean, Int) -> Unit
    ) {
        // Acts as a toggle: while a popup is showing, another call only dismisses it. Otherwise a
        // new MarkerViewPopup is built with the given data and point index and shown centred
        // horizontally.
        if (popup == null || popup?.isShow == false) {
            popupView = MarkerViewPopup(
                requireActivity(),
                currentDate,
                list,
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
            // autoDismiss is false so the popup stays open until it is toggled again or closed
            // with Back, and isTouchThrough is false so touches behind it do not reach the chart.
            popup = XPopup.Builder(requireActivity())
                .dismissOnBackPressed(true)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .isCenterHorizontal(true)
                .autoDismiss(false)
                .isTouchThrough(false)
                .asCustom(popupView).show()
        } else {
            popup?.dismiss()
            popup = null
        }
    }

    companion object {
        /**
         *
         * @param deviceSn 设备sn
         * @param typeFlag 设备类型
         * @param deviceSnList 选中设备sn
         * @param sceneType 場景
         * @param currentFlag 默认显示日月年。
         * @param isInstaller 安装商界面
         */
        fun newInstance(
            deviceSn: String, typeFlag: String,
            deviceSnList: Array<String>? = null,
            sceneType: Int = 0,
            currentFlag: Int = Date.DAY.value,
            isInstaller: Boolean = false
        ) = DeviceEnergyFragment().apply {
            // The serial-number list is stored only when given; initData reads a missing list as
            // an empty array.
            arguments = Bundle().apply {
                putInt("sceneType", sceneType)
                putInt("currentFlag", currentFlag)
                putString("deviceSn", deviceSn)
                putString("typeFlag", typeFlag)
                putBoolean("isInstaller", isInstaller)
                deviceSnList?.let {
                    putStringArray("deviceSnList", deviceSnList)
                }
            }
        }

    }

    /**
     * The chart reads check flags from reDeal, so a toggle is copied by value onto every reDeal
     * row with that value, whatever row object the adapter shows.
     */
    private fun updateReDealChildCheck(childValue: String, newCheck: Boolean) {
        reDeal.forEach {
            if (it.value == childValue) {
                it.check = newCheck
            }
        }
    }

    /**
     * A parent row passes its new state to each child and to the matching reDeal rows; a row
     * without children updates only its own value. The series are then rebuilt, and only the
     * series array is refreshed instead of redrawing the whole options.
     */
    private fun selectEnergyType(entity: EnergyTypeBean) {
        entity.check = !entity.check
        if (entity.childEnergyTypeBean.isNotEmpty()) {
            entity.childEnergyTypeBean.map {
                it.check = entity.check
                updateReDealChildCheck(it.value, entity.check)
            }
        } else {
            updateReDealChildCheck(entity.value, entity.check)
        }
        seriesDateList = dealStatisticsData(
            dataBean?.chart_y ?: arrayListOf()
        )
        binding.aachartView.aa_onlyRefreshTheChartDataWithChartOptionsSeriesArray(
            seriesDateList, true
        )
    }

}
