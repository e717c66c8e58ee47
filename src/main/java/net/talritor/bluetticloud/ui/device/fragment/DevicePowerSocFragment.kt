/*
 * Shows one day of a device's power statistics as a scrollable, pinch-zoomable chart with a list
 * of energy series the user can switch on and off, plus an hourly SOC line chart. initData reads
 * the arguments and calls statisticsInfo. statisticsInfo fetches the day's data and rebuilds
 * powerTypeList through filterDataType or accessoriesFilterDataType, then draws through
 * dealChartData. The check flags in powerTypeList are the shared state: filterStatisticsData only
 * fills the series whose entry is checked, and selectPowerType flips a flag and refreshes just the
 * series. The date arrows, the picker and the marker popup all move currentDate and fetch again.
 * The zoom buttons rotate the activity, and the host must forward the change to
 * onFragmentConfigurationChanged so the layout is rearranged and redrawn.
 */
package net.talritor.bluetticloud.ui.device.fragment

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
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
import java.util.Calendar
import java.util.Date
import kotlin.math.max
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.FragmentEnergyStatisticsLayoutBinding
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AAChartEvents
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AAChartModel
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AAChartView
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AAMoveOverEventMessageModel
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AASeriesElement
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAOptionsModel.AACrosshair
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAOptionsModel.AALabels
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAOptionsModel.AAScrollablePlotArea
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAOptionsModel.AAStyle
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAOptionsModel.AATitle
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAOptionsModel.AATooltip
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAOptionsModel.AAYAxis
import net.talritor.bluetticloud.ui.connect.DeviceCategory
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
import net.talritor.bluetticloud.ui.device.data.bean.DeviceSocStatsBean
import net.talritor.bluetticloud.ui.device.data.bean.EnergyStatisticsBean
import net.talritor.bluetticloud.ui.device.data.bean.EnergyTypeBean
import net.talritor.bluetticloud.ui.device.view.dialog.MarkerViewPopup
import com.bigkoo.pickerview.builder.TimePickerBuilder
import net.talritor.bluetticloud.utils.TimeUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.lib_base.utils.DateUtil
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult
import unnamed.AnalyticsUtils

/**
 * The lint suppressions cover the notifyItemChanged calls and the touch listener on the SOC chart,
 * which returns false and never calls performClick.
 */
@SuppressLint("NotifyDataSetChanged", "ClickableViewAccessibility")
class DevicePowerSocFragment : DeviceDataStatisticsBaseFragment(), View.OnClickListener {

    /**
     * Set in onViewCreated before the super call. Any read before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentEnergyStatisticsLayoutBinding
    /**
     * Marker popup currently on screen. showEnergyMarkerView treats it as a toggle: calling it
     * while this popup is showing dismisses the popup and clears the field instead of opening a
     * new one.
     */
    var popup: BasePopupView? = null
    /**
     * Content view of popup. When it is open, the fetch callbacks push freshly loaded data into it
     * through setDate.
     */
    var popupView: MarkerViewPopup? = null//图表marker
    /**
     * Latest move-over message from the power chart. The delayed single-touch runnable reads its
     * category and index to decide whether to open the marker and where.
     */
    var powerAAMoveOverEventMessageModel: AAMoveOverEventMessageModel? = null
    /**
     * The fetch callbacks compare this value with 1 and 2 to decide which chart's data to push
     * into an open popup.
     */
    var popUpViewType = 0 //1充放电柱状图2soc折线图

    //滑动比例
    internal var xScrollRatio = 0.0
    /**
     * Passed unchanged as a request parameter to both power statistics endpoints.
     */
    private lateinit var typeFlag: String
    private lateinit var deviceSn: String
    /**
     * Only compared against 2 in filterDataType, where it adds the AC load series for micro
     * inverters.
     */
    private var sceneType: Int? = null
    private var showPowerView = false
    private var showSocView = false
    /**
     * Passed as firstLoadChart to the first statisticsInfo call. When true, that first load fills
     * the type list, but dealChartData returns before drawing.
     */
    private var showEnergyModel = false
    /**
     * The day on display. changeDate shifts it by whole days, the picker replaces it, and each
     * request formats it as yyyy-MM-dd.
     */
    private var currentDate = Date()
    /**
     * Falls back to an empty array when the argument is absent; newInstance only stores the list
     * when it is non-empty.
     */
    private var deviceSnList: Array<String> = arrayOf()
    /**
     * Rebuilt on every showPicker call. The button handlers inside its custom layout read this
     * field, and they can only fire after build() has assigned it.
     */
    private lateinit var pvTime: TimePickerView
    /**
     * Recreated on every dealChartData call, the same call that installs the touch callback
     * reading it. The detector therefore exists whenever doubleTouchMove can run.
     */
    private lateinit var scaleGestureDetector: ScaleGestureDetector//缩放监听

    /**
     * Computed once, on first use. The PLP025 device model wins over the AT1 IoT model check, and
     * any other device takes the category from deviceFunc.
     */
    private val deviceCategory: DeviceCategory by lazy {
        when {
            connMgr.deviceModel == DeviceModel.PLP025.realName -> DeviceCategory.RV5
            connMgr.iotModel == DeviceModel.AT1.realName -> DeviceCategory.AT1
            else -> connMgr.deviceFunc.deviceCategory
        }
    }

    /**
     * SOC samples for the selected day, replaced in place by getSocStatisticData and looked up by
     * hour in dealSocChartData.
     */
    var socStatsData = mutableListOf<DeviceSocStatsBean>()

    //Soc图表数据
    var socX: Int? = 0
    /**
     * Hour labels for the SOC chart. dealSocChartData rebuilds this list with exactly 24 entries.
     */
    var xSocList = mutableListOf<String>()
    /**
     * One SOC value per hour label. An entry is null when no sample falls in that hour, so the
     * line shows a gap there.
     */
    var ySocList = mutableListOf<Double?>()

    /**
     * Backs rvEnergyType. It always receives powerTypeList itself, so toggling check flags on that
     * list is visible to the adapter.
     */
    private val powerTypesAdapter: DeviceEnergyMulTypeAdapter by lazy { DeviceEnergyMulTypeAdapter() }

    //电流名称选择列表
    private val powerTypeList: MutableList<EnergyTypeBean> by lazy { mutableListOf<EnergyTypeBean>() }

    /**
     * Latest successful statistics response. It is null until the first success, and dealChartData
     * returns early while it is null.
     */
    internal var dataBean: EnergyStatisticsBean? = null
    /**
     * Series last built by filterStatisticsData and handed to the chart, either in the model or
     * through the data-only refresh.
     */
    internal var seriesDateList = arrayOf<AASeriesElement>()

    /**
     * Layout inflated for this fragment; onViewCreated binds it to binding.
     */
    override fun getLayoutResId(): Int {
        return R.layout.fragment_energy_statistics_layout
    }

    /**
     * binding must exist before the base class's own onViewCreated runs, hence the order of these
     * two lines.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentEnergyStatisticsLayoutBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Does nothing at all when arguments are null. showSocView is set to false here whatever
     * newInstance stored, so the SOC block starts hidden. The connection timer is cancelled before
     * the first fetch.
     */
    override fun initData() {
        arguments?.run {
            sceneType = getInt("sceneType", 0)
            deviceSn = getString("deviceSn", "")
            deviceSnList = getStringArray("deviceSnList") ?: arrayOf()
            typeFlag = getString("typeFlag", "")
            showPowerView = getBoolean("showPowerView")
            showSocView = false
            showEnergyModel = getBoolean("showEnergyModel")
            binding.clSoc.isVisible = showSocView
            binding.clPower.isVisible = showPowerView
            binding.rvEnergyType.isVisible = showPowerView
            connMgr.cancelTimer()
            statisticsInfo(showEnergyModel)
        }
    }

    /**
     * Reports a screen view named after this class each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsUtils.fragmentScreenView(javaClass.simpleName)
    }

    /**
     * Only a popup that is still showing is dismissed and dropped. A popup that is already hidden
     * keeps its reference.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        popup?.run {
            if (isShown) {
                popup?.dismiss()
                popup = null
            }
        }
    }

    /**
     * Wires every date arrow, date label and zoom button to onClick. It also sets up the
     * two-column spacing and the type list's item handlers. The panel tip is shown only for the
     * PANEL category.
     */
    override fun initView() {
        binding.tvUnitChart1.text = getString(R.string.device_power_unit_text)
        binding.tvTip.text = getString(R.string.device_panel_energy_view_btm_tips)
        binding.tvTip.isVisible = deviceCategory == DeviceCategory.PANEL
        binding.ivDateLeft.setOnClickListener(this)
        binding.ivDateLeft1.setOnClickListener(this)
        binding.ivDateLeft2.setOnClickListener(this)
        binding.ivDateRight.setOnClickListener(this)
        binding.ivDateRight1.setOnClickListener(this)
        binding.ivDateRight2.setOnClickListener(this)
        binding.tvDate.setOnClickListener(this)
        binding.tvDate1.setOnClickListener(this)
        binding.tvDate2.setOnClickListener(this)
        binding.ivZoom.setOnClickListener(this)
        binding.ivSocZoom.setOnClickListener(this)
        binding.rvEnergyType.addItemDecoration(GridSpacingItemDecoration(2, requireActivity().dp2px(12f), false))
        // Smart plugs ignore taps. TOTAL_LOAD, and DC or AC on a panel, open a sub-statistics
        // screen instead of toggling. This requires the host to be
        // DeviceStatisticsEnergyPowerActivity, or the cast throws ClassCastException.
        powerTypesAdapter.setOnItemClickListener { adapter, _, position ->
            if (deviceCategory == DeviceCategory.SMART_PLUG) return@setOnItemClickListener
            val energyTypeBean = adapter.data[position] as EnergyTypeBean
            //面板：动力单独处理
            val isPanelPower = deviceCategory == DeviceCategory.PANEL && (energyTypeBean.value == Type.DC.value || energyTypeBean.value == Type.AC.value)
            if (energyTypeBean.value == Type.TOTAL_LOAD.value || isPanelPower) {
                (requireActivity() as DeviceStatisticsEnergyPowerActivity).run {
                    // A panel DC or AC entry passes its own type value. TOTAL_LOAD passes an empty
                    // string.
                    startToDeviceStatisticsEnergySubActivity(if (isPanelPower) energyTypeBean.value else "")
                }
                return@setOnItemClickListener
            } else {
                // Flips the entry and redraws the chart series; notifyItemChanged with a payload
                // then refreshes only that row.
                selectPowerType(energyTypeBean)
                adapter.notifyItemChanged(position, energyTypeBean)
            }
        }
        // Tapping the tag icon always toggles, even for types whose row tap would open the
        // sub-screen. Smart plugs are still excluded.
        powerTypesAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_type_tag && deviceCategory != DeviceCategory.SMART_PLUG) {
                val entity = adapter.data[position] as EnergyTypeBean
                selectPowerType(entity)
                adapter.notifyItemChanged(position, entity)
            }
        }
        // The vertical LinearLayoutManager is set after the item decoration and the handlers; the
        // adapter is attached last.
        binding.rvEnergyType.layoutManager = LinearLayoutManager(activity)
        binding.rvEnergyType.adapter = powerTypesAdapter
    }

    /**
     * The three left arrows, the three right arrows and the three date labels each share one
     * action, so the portrait and both landscape headers behave alike.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.ivDateLeft.id, binding.ivDateLeft1.id, binding.ivDateLeft2.id -> {
                changeDate(-1)
            }
            binding.ivDateRight.id, binding.ivDateRight1.id, binding.ivDateRight2.id -> {
                changeDate(1)
            }
            binding.tvDate.id, binding.tvDate1.id, binding.tvDate2.id -> {
                showPicker()
            }
            // The tags record which chart asked for zoom; onFragmentConfigurationChanged reads
            // ivZoom.tag to pick the layout. The orientation toggles between landscape and
            // portrait. Any requested value other than landscape, including the unspecified
            // default, goes to landscape.
            binding.ivZoom.id -> {
                binding.ivSocZoom.tag = View.GONE
                binding.ivZoom.tag = View.VISIBLE
                requireActivity().requestedOrientation = if (requireActivity().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }
            // Same toggle as the power zoom, but with the tags swapped so the landscape layout
            // keeps the SOC chart.
            binding.ivSocZoom.id -> {
                binding.ivSocZoom.tag = View.VISIBLE
                binding.ivZoom.tag = View.GONE
                requireActivity().requestedOrientation = if (requireActivity().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }
        }
    }

    //横竖屏切换
    fun onFragmentConfigurationChanged(newConfig: Configuration) {
        // In landscape, ivZoom.tag equal to View.VISIBLE keeps the power chart; any other value
        // keeps SOC, including null when neither zoom button was pressed. In portrait, the show
        // flags restore visibility. The power chart is redrawn at the new width in portrait and in
        // the power landscape case.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                binding.groupDate.visibility = View.GONE
                binding.tvTip.visibility = View.GONE
                if (binding.ivZoom.tag == View.VISIBLE) {//充放电
                    binding.ivZoom.setImageResource(R.mipmap.ic_device_energy_small)
                    binding.clSoc.visibility = View.GONE
                    binding.llHorizontalDate.visibility = View.VISIBLE
                    // reDraw true and firstLoadChart false force a full redraw, so the chart fits
                    // the landscape width.
                    dealChartData(true, false)
                } else {//SOC
                    binding.ivSocZoom.setImageResource(R.mipmap.ic_device_energy_small)
                    binding.clPower.visibility = View.GONE
                    binding.tvSocTitle.visibility = View.GONE
                    binding.tvPowerSocDate.visibility = View.GONE
                    binding.llHorizontalSocDate.visibility = View.VISIBLE
                }
                binding.rvEnergyType.visibility = View.GONE
            }
            else -> {
                // Portrait visibility comes from the stored flags rather than from what was
                // visible before rotating.
                binding.rvEnergyType.visibility = if (showPowerView) View.VISIBLE else View.GONE
                binding.clSoc.visibility = if (showSocView) View.VISIBLE else View.GONE
                binding.clPower.visibility = if (showPowerView) View.VISIBLE else View.GONE
                binding.tvSocTitle.visibility = if (showSocView) View.VISIBLE else View.GONE
                binding.tvPowerSocDate.visibility = if (showSocView) View.VISIBLE else View.GONE
                binding.ivZoom.setImageResource(R.mipmap.ic_device_energy_big)
                binding.ivSocZoom.setImageResource(R.mipmap.ic_device_energy_big)
                binding.llHorizontalDate.visibility = View.GONE
                binding.llHorizontalSocDate.visibility = View.GONE
                binding.groupDate.visibility = View.VISIBLE
                binding.tvTip.visibility = View.VISIBLE
                // The chart is redrawn for the portrait width, even when the SOC layout was the
                // one shown in landscape.
                dealChartData(true, false)
            }
        }
    }

    //年-月-日 加减处理
    fun changeDate(value: Int) {
        // 86400000 is the number of milliseconds in a day, so value -1 or 1 moves one day back or
        // forward. The refetch passes false, so the chart is drawn.
        currentDate = TimeUtils.getDate(currentDate, value, 86400000)
        statisticsInfo(false)
    }

    //年月日选择
    private fun showPicker() {
        // Builds a new year-month-day picker around currentDate. The allowed range runs from the
        // first day of 1970 to the last day of 2099; Calendar months are zero-based, so 0 and 11
        // are the first and last months. Its select callback stores the chosen date and refetches.
        pvTime = TimePickerBuilder(requireActivity()) { date, _ ->
            currentDate = date
            statisticsInfo(false)
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setDate(Calendar.getInstance().apply { time = currentDate })
            .setRangDate(Calendar.getInstance().apply {
                set(1970, 0, 1)
            }, Calendar.getInstance().apply {
                set(2099, 11, 31)
            })
            .setLabel("", "", "", "", "", "")
            .setBgColor(requireActivity().getThemeAttr(R.attr.app_color_background_card).data)
            .setTextColorCenter(requireActivity().getThemeAttr(R.attr.app_textColor_primary).data)
            .setItemVisibleCount(4)
            .setLineSpacingMultiplier(2.0f)
            .setTextXOffset(30, 0, -30, 0, 0, 0)
            .setLayoutRes(R.layout.layout_custom_time_picker) { v ->
                v.findViewById<AppCompatTextView>(R.id.tv_today).run {
                    text = String.format("", getString(R.string.device_today))
                    // Sets the picker to now and then calls returnData. This fires the select
                    // callback just as confirming today would.
                    setOnClickListener {
                        pvTime.setDate(Calendar.getInstance())
                        pvTime.returnData()
                        pvTime.dismiss()
                    }
                }
                v.findViewById<TextView>(R.id.tv_title).text = getString(R.string.day)
                // returnData delivers the wheel's current date to the select callback before the
                // picker closes.
                v.findViewById<Button>(R.id.btn_confirm).setOnClickListener {
                    pvTime.returnData()
                    pvTime.dismiss()
                }
                // Cancel closes the picker without calling the select callback, so currentDate is
                // unchanged.
                v.findViewById<AppCompatImageButton>(R.id.btnCancel).setOnClickListener {
                    pvTime.dismiss()
                }
            }
            .build()
        // show() displays the picker; nothing is fetched until the user confirms a date or taps
        // today.
        pvTime.show()
    }

    //数据处理
    private fun statisticsInfo(firstLoadChart: Boolean = false) {
        // Dates go to the server as yyyy-MM-dd strings.
        val selectDate = DateUtil.date2Str(currentDate, "yyyy-MM-dd")
        // Requests interval 2 for the parallel-grid scene and 1 for every other scene.
        val interval = if (connMgr.sysScene == DeviceSysScene.PARALLEL_GRID) 2 else 1
        // Each result emission closes the dialog before it is handled, so errors and empty data
        // also dismiss it.
        loadingDialog.show()
        // The host activity picks the endpoint: accessory statistics inside
        // DeviceStatisticsEnergySubActivity, device statistics elsewhere.
        if (requireActivity() is DeviceStatisticsEnergySubActivity) {
            // The remote flag is sent only outside installer management. The last flag is true
            // only under installer management, so both flags are never true together.
            deviceBaseModel.getDeviceAccessoryPowerStatistics(deviceSn, selectDate, typeFlag, interval, isRemoteMgt && connMgr.connScene != DeviceConnScene.INSTALLER_MNG, connMgr.connScene == DeviceConnScene.INSTALLER_MNG).observe(this) {
                loadingDialog.close()
                when (it) {
                    is ApiResult.Success -> {
                        // A success with null data leaves the list, the chart and the date labels
                        // untouched.
                        it.data?.let { result ->
                            dataBean = result
                            // For accessories, the type list is built from the series in the
                            // response rather than from a fixed list per category.
                            accessoriesFilterDataType(result)
                            dealChartData(false, firstLoadChart)
                            // The label shows the first part of the first x category, or
                            // selectDate when there are no categories.
                            val date = result.chart_x.firstOrNull()?.split(*charArrayOf())?.get(0) ?: selectDate
                            binding.tvDate.text = date
                            binding.tvDate1.text = date
                            binding.tvDate2.text = date
                            // When the power marker popup is open, it receives the rebuilt type
                            // list for the new day.
                            if (popup?.isShown == true && popUpViewType == 1) {
                                popupView?.setDate(selectDate, powerTypeList, arrayListOf(), arrayListOf(), arrayListOf())
                            }
                        }
                    }
                    is ApiResult.Error -> {
                        // The toast uses the exception's msg; a null msg shows as the text null.
                        val message = "${it.exception.msg}"
                        XToastUtils.show(requireActivity(), message)
                    }
                    else -> {}
                }
            }
        } else {
            // Same flow as the accessory branch, but the type list comes from filterDataType.
            deviceBaseModel.getDevicePowerStatistics(deviceSn, selectDate, typeFlag, interval, isRemoteMgt && connMgr.connScene != DeviceConnScene.INSTALLER_MNG, connMgr.connScene == DeviceConnScene.INSTALLER_MNG).observe(this) {
                loadingDialog.close()
                when (it) {
                    is ApiResult.Success -> {
                        it.data?.let { result ->
                            dataBean = result
                            // filterDataType reads dataBean and the old powerTypeList, so dataBean
                            // must be assigned before this call.
                            filterDataType()
                            dealChartData(false, firstLoadChart)
                            val date = result.chart_x.firstOrNull()?.split(*charArrayOf())?.get(0) ?: selectDate
                            binding.tvDate.text = date
                            binding.tvDate1.text = date
                            binding.tvDate2.text = date
                            if (popup?.isShown == true && popUpViewType == 1) {
                                popupView?.setDate(selectDate, powerTypeList, arrayListOf(), arrayListOf(), arrayListOf())
                            }
                        }
                    }
                    is ApiResult.Error -> {
                        val message = "${it.exception.msg}"
                        XToastUtils.show(requireActivity(), message)
                    }
                    else -> {}
                }
            }
        }
    }

    //处理基本的type数据
    private fun filterDataType() {
        // Rebuilds powerTypeList from a fixed series list per device category, which is empty for
        // unlisted categories. The chart arrays from dataBean are attached to every entry. Each
        // entry gets a sort index, a title and, in some cases, a color override, and the list is
        // then ordered by index.
        val resultList: MutableList<EnergyTypeBean> = arrayListOf()
        val currentTypes: MutableList<EnergyType> = when (deviceCategory) {
            DeviceCategory.HOME_POWER -> {
                mutableListOf(EnergyType.PV, EnergyType.GRID_INPUT, EnergyType.LOAD_AC, EnergyType.SOC)
            }
            DeviceCategory.AT1 -> {
                mutableListOf(EnergyType.PV, EnergyType.GRID_INPUT, EnergyType.INV_IN, EnergyType.OIL, EnergyType.CHARGING_PILE, EnergyType.TOTAL_LOAD, EnergyType.SOC)
            }
            DeviceCategory.PANEL -> {
                mutableListOf(EnergyType.LOAD_DC, EnergyType.LOAD_AC)
            }
            DeviceCategory.PORTABLE_POWER -> {
                mutableListOf(EnergyType.PV, EnergyType.GRID_INPUT, EnergyType.LOAD_AC, EnergyType.LOAD_DC, EnergyType.SOC)
            }
            DeviceCategory.MICRO_INV -> {
                mutableListOf<EnergyType>().apply {
                    add(EnergyType.PV)
                    // Balcony scenes add grid input, AC load only when sceneType is 2, and SOC.
                    // The other model branch adds the same series but without SOC.
                    if (connMgr.sysScene in arrayOf(DeviceSysScene.BALCONY_PV, DeviceSysScene.BALCONY_PV_2)) {
                        add(EnergyType.GRID_INPUT)
                        if (sceneType == 2) {
                            add(EnergyType.LOAD_AC)
                        }
                        add(EnergyType.SOC)
                    } else if (connMgr.deviceModel in arrayOf("", "")) {
                        add(EnergyType.GRID_INPUT)
                        if (sceneType == 2) {
                            add(EnergyType.LOAD_AC)
                        }
                    }
                }
            }
            DeviceCategory.SMART_PLUG -> {
                mutableListOf(EnergyType.LOAD)
            }
            DeviceCategory.DCDC -> {
                mutableListOf(EnergyType.PV, EnergyType.SOC)
            }
            DeviceCategory.RV5 -> {
                mutableListOf(EnergyType.PV, EnergyType.DRIVING_IN_TOTAL, EnergyType.LOAD_DC, EnergyType.GRID_INPUT, EnergyType.LOAD_AC, EnergyType.SOC)
            }
            else -> arrayListOf()
        }
        // A series stays checked if it was checked in the previous list. On the very first build,
        // with an empty list, PV, AC, SOC and TOTAL_LOAD start checked. After a user unchecks PV,
        // the next day's rebuild keeps PV unchecked, because the old list is not empty and has no
        // checked PV.
        resultList.addAll(currentTypes.map {
            val type = getType(it.value)
            val check = powerTypeList.any { energyTypeBean ->
                energyTypeBean.check && energyTypeBean.value == type.value
            } || (powerTypeList.isEmpty() && type.value in arrayOf(Type.PV.value, Type.AC.value, Type.SOC.value, Type.TOTAL_LOAD.value))
            EnergyTypeBean(
                color = type.color, value = type.value, check = check,
                chart_x_smart = dataBean?.chart_x_smart ?: arrayListOf(),
                chart_y = dataBean?.chart_y ?: arrayListOf()
            ).apply {
                // index fixes the display order. For RV5 the result is PV 0, driving charge 1, DC
                // 2, AC input 3, AC output 4 and SOC 9, because the RV5 cases override the
                // defaults for DC and grid.
                when (it.value) {
                    Type.PV.type.value -> {
                        index = 0
                        title = when (deviceCategory) {
                            DeviceCategory.PORTABLE_POWER -> getString(R.string.device_pv)
                            else -> getString(R.string.device_production)
                        }
                    }
                    Type.DRIVING_IN_TOTAL.type.value -> {
                        index = 1
                        title = getString(R.string.device_driving_fast_charging)
                    }
                    Type.Electrical.type.value -> {
                        index = 2
                        when (deviceCategory) {
                            DeviceCategory.HOME_POWER -> {
                                title = getString(R.string.device_energy_grid_output)
                                color = ""
                            }
                            DeviceCategory.MICRO_INV -> {
                                title = getString(R.string.device_output)
                            }
                            DeviceCategory.AT1 -> {
                                title = getString(R.string.device_energy_grid_output)
                                color = DeviceDataStatisticsBaseFragment.Type.Grids.color + "99"
                            }
                            else -> {
                                title = getString(R.string.device_energy_export)
                            }
                        }
                    }
                    // Grid defaults to index 1. RV5 moves it to 3 and relabels it as AC input.
                    Type.Grids.type.value -> {
                        index = 1
                        when (deviceCategory) {
                            DeviceCategory.HOME_POWER, DeviceCategory.AT1 -> {
                                title = getString(R.string.device_grid)
                            }
                            DeviceCategory.MICRO_INV -> {
                                color = DeviceDataStatisticsBaseFragment.Type.DC.color
                                title = getString(R.string.device_output)
                            }
                            DeviceCategory.RV5 -> {
                                title = getString(R.string.AC_input)
                                color = DeviceDataStatisticsBaseFragment.Type.AC.color
                                index = 3
                            }
                            else -> {
                                title = getString(R.string.device_grid)
                            }
                        }
                    }
                    Type.AC.type.value -> {
                        index = 4
                        when (deviceCategory) {
                            DeviceCategory.HOME_POWER, DeviceCategory.MICRO_INV -> {
                                title = getString(R.string.device_consumption)
                            }
                            DeviceCategory.RV5 -> {
                                title = getString(R.string.AC_output)
                                color = ""
                            }
                            DeviceCategory.SMART_PLUG -> {
                                title = getString(R.string.device_smart_plug)
                                color = ""
                            }
                            else -> {
                                title = getString(R.string.AC)
                            }
                        }
                    }
                    Type.DC.type.value -> {
                        index = 3
                        when (deviceCategory) {
                            DeviceCategory.PORTABLE_POWER -> {
                                title = getString(R.string.DC)
                            }
                            DeviceCategory.RV5 -> {
                                title = getString(R.string.DC)
                                index = 2
                            }
                            else -> {
                                title = getString(R.string.DC)
                            }
                        }
                    }
                    Type.INV_IN.type.value -> {
                        index = 5
                        title = getString(R.string.device_energy_storage_system)
                    }
                    Type.OIL.type.value -> {
                        index = 6
                        title = getString(R.string.device_generator_enable)
                    }
                    Type.CHARGING_PILE.type.value -> {
                        index = 7
                        title = ""
                    }
                    Type.TOTAL_LOAD.type.value -> {
                        index = 8
                        title = getString(R.string.device_consumption)
                    }
                    Type.SOC.type.value -> {
                        index = 9
                        title = getString(R.string.device_battery_soc)
                    }
                }
            }
        }.sortedBy { it.index })
        // A list with a single entry, such as a smart plug's LOAD, is always checked so the chart
        // never ends up empty.
        if (resultList.size == 1) {
            resultList[0].check = true
        }
        // The contents are replaced in place, so the adapter and the lambdas keep referring to the
        // same list object.
        powerTypeList.run {
            clear()
            addAll(resultList)
        }
        powerTypesAdapter.setDeviceType(deviceCategory)
        powerTypesAdapter.setList(powerTypeList)
    }

    //处理Accessories type 数据
    private fun accessoriesFilterDataType(dataBean: EnergyStatisticsBean?) {
        // Builds one entry per response series, keyed by its title and labelled by its name, or by
        // its title when the name is empty. Colors cycle through the accessory palette by index:
        // with three colors, the fourth series reuses the first. The alpha is masked off. If
        // chart_y is null, the list is kept and only re-sent to the adapter.
        dataBean?.chart_y?.let {
            val resultList = arrayListOf<EnergyTypeBean>()
            resultList.addAll(it.mapIndexed { index, chartY ->
                val color: String = String.format("", ContextCompat.getColor(requireContext(), deviceBaseModel.accessoriesColors[index % deviceBaseModel.accessoriesColors.size]) and 0x00ffffff)
                // A series is checked if it was checked before, or if the list was empty. The
                // first load therefore shows every series, but a series that first appears on a
                // later day starts unchecked.
                EnergyTypeBean(
                    color = color, value = chartY.title,
                    title = if (!TextUtils.isEmpty(chartY.name)) chartY.name else chartY.title,
                    check = powerTypeList.any { energyTypeBean ->
                        energyTypeBean.check && energyTypeBean.value == chartY.title
                    } || powerTypeList.isEmpty(), chart_x_smart = dataBean.chart_x_smart, chart_y = dataBean.chart_y
                )
            })
            powerTypeList.run {
                clear()
                addAll(resultList)
            }
        }
        powerTypesAdapter.setDeviceType(deviceCategory)
        powerTypesAdapter.setList(powerTypeList)
    }

    //rv/adapter --- chart 过滤Y数据
    private fun filterStatisticsData(xSize: Int, chartY: MutableList<ChartY>): Array<AASeriesElement> {
        // Each response series with a matching list entry becomes one chart element, named,
        // colored and ordered by that entry. An unchecked entry still gives an element, but with
        // empty data. Series with no matching entry are dropped.
        val filterList = arrayListOf<AASeriesElement>()
        chartY.forEach { newChartY ->
            val first = powerTypeList.find { energyTypeBean -> energyTypeBean.value == newChartY.title }
            if (first != null) {
                val data = arrayListOf<String?>().apply {
                    if (first.check) {
                        addAll(newChartY.data)
                    }
                }
                filterList.add(
                    element(
                    name = first.title.toString(),
                    key = newChartY.title,
                    list = data,
                    color = first.color,
                    index = first.index
                )
                )
            }
        }
        // Elements are sorted by each entry's index, which puts them in the same order as the type
        // list.
        if (filterList.size > 1) {//根据排序传入
            filterList.sortBy { it.index }
        }
        return filterList.toTypedArray()
    }


    //封装构建图表Data
    fun dealChartData(reDraw: Boolean = false, firstLoadChart: Boolean = false) {
        //初始化第一次加载不刷新图表
        if (firstLoadChart) return
        //滑动到有数据的位置
        val data = dataBean ?: return
        // Finds where to scroll initially. For each checked series, it takes the first index whose
        // value is neither empty nor "0", and a later series overwrites an earlier one. Example:
        // series A first has data at 5, and a later series B at 2, so xPosition becomes 2.
        var xPosition = 0
        data.chart_y?.forEach { chart ->
            val find = chart.data.indexOfFirst { value ->
                value.isNotEmpty() && value != "0" && powerTypeList.any { it.value == chart.title && it.check }
            }
            if (find != -1) xPosition = find
        }
        val xSize = data.chart_x_smart.size
        // Estimated full chart width is the category count times the width of the first label
        // under a default Paint. The view's width is used only when chart_x_smart is null.
        val assignChartXWidth: Float = data.chart_x_smart?.let { cxs -> cxs.size * Paint().measureText(cxs.firstOrNull() ?: "") } ?: binding.aachartView.contentWidth.toFloat()
        //滑动时最大比例
        val maxChartXWidthScale = (max(assignChartXWidth, binding.aachartView.contentWidth.toFloat()) * 1.5 / binding.aachartView.contentWidth.toFloat()).toInt()
        val chartContentWidth = binding.aachartView.contentWidth.toFloat()
        seriesDateList = filterStatisticsData(xSize, data.chart_y ?: arrayListOf())
        // The start position is the fraction of the x range before xPosition. Example: index 6 of
        // 24 categories gives 0.25.
        val plotArea = AAScrollablePlotArea().opacity(1f).scrollPositionX(xPosition.toFloat() / data.chart_x_smart.size)
        // The theme colors follow the type list's order, while each series also carries its own
        // color from filterStatisticsData.
        val aaChartModel: AAChartModel = AAChartModel()
            .gradientColorEnable(true)
            .scrollablePlotArea(plotArea)
            .borderRadius(5)//矩形柱状图长条形顶部的圆角半径
            .backgroundColor(String.format("", requireActivity().getThemeAttr(R.attr.app_color_background_card).data and 0x00ffffff))//图表背景颜色
            .markerRadius(0f)//折线连接点半径长度为0,即不显示连接点
            .legendEnabled(false)//设置是否显示图表底部说明
            .xAxisTickInterval(1)
            .yAxisLabelsEnabled(true)
            .yAxisGridLineWidth(.1f)
            .dataLabelsEnabled(false)//点蹦出数字是否显示
            .touchEventEnabled(true)
            .colorsTheme(powerTypeList.map { it.color }.toTypedArray())//主题颜色
            .categories(data.chart_x_smart?.toTypedArray())
            .series(seriesDateList)
        // The built-in tooltip is turned off; touches open MarkerViewPopup instead.
        val options = aaChartModel.aa_toAAOptions().apply {
            tooltip.enabled(false)
            chart.scrollablePlotArea(plotArea) //是否支持滑动
            xAxis.crosshair(
                AACrosshair().color(String.format("", requireActivity().getThemeAttr(R.attr.app_textColor_card_secondary).data and 0x00ffffff) + "88").width(.9).dashStyle("Dash")
            )
            xAxis.labels.style.fontSize(12 * resources.configuration.fontScale)
            // The left-axis labels show absolute values, with M at one million and above and K at
            // one thousand and above. Example: -2500 is shown as 2.5K.
            val yAxis = AAYAxis()
                .lineWidth(0)
                .title(AATitle().text(""))
                .tickAmount(6)
                .allowDecimals(true)
            val yAxisLabels = AALabels()
                .style(AAStyle().fontSize(12 * resources.configuration.fontScale).color(String.format("", (context?.getThemeAttr(R.attr.app_textColor_secondary)?.data ?: 0) and 0x00ffffff)))
                .formatter(
                    """
            function () {
                const xValue = Math.abs(this.value);
                if(xValue>=1000000){
                 return xValue/1000000+`M`; 
                } else if(xValue>=1000){
                    return xValue/1000+`K`; 
                }else{
                    return xValue;
                }
            }
        """
                )
            yAxis.labels(yAxisLabels)
            // Accessory screens use this single axis. Otherwise a second axis on the right is
            // fixed at 0 to 100, with a tick every 20 labelled in percent, and both axes are set
            // together.
            if (requireActivity() is DeviceStatisticsEnergySubActivity) {
                yAxis(yAxis)
            } else {
                // 右侧
                val yAxisArray = AAYAxis()
                    .visible(true)
                    .lineWidth(0)
                    .gridLineWidth(0)
                    .opposite(true)
                    .min(0)
                    .max(100)
                    .allowDecimals(true)
                    .tickPositions(arrayOf(0, 20, 40, 60, 80, 100))
                    .title(AATitle().text(""))
                val yAxisArrayLabels = AALabels()
                    .style(AAStyle().fontSize(12 * resources.configuration.fontScale).color(String.format("", (context?.getThemeAttr(R.attr.app_textColor_secondary)?.data ?: 0) and 0x00ffffff)))
                    .formatter(
                        """function () {
                                return this.value + '%';
                           }"""
                    )
                yAxisArray.labels(yAxisArrayLabels)
                yAxisArray(arrayOf(yAxis, yAxisArray))
            }

        }
        //手势缩放监听
        scaleGestureDetector = ScaleGestureDetector(requireActivity(), object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            // Starts at 0, so the first onScale event always moves the slider.
            private var lastScaleFactor: Float = 0f
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean = true
            // Each event with a new scale factor moves srvLayout by twice the maximum zoom factor:
            // up when spreading, down when pinching. Example: a factor of 3 moves it by 6 within a
            // range of 0 to 300. A repeated identical factor is ignored.
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val scaleFactor = detector.scaleFactor
                val progress = binding.srvLayout.progress + if (scaleFactor > 1) maxChartXWidthScale * 2 else maxChartXWidthScale * -2
                if (scaleFactor != lastScaleFactor) {
                    binding.srvLayout.progress = progress
                    lastScaleFactor = scaleFactor
                }
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) = Unit
        })
        // Single taps are debounced. A pending runnable is removed and a new one is posted after
        // 100 ms. It opens the power marker at the last move-over index, but only when the message
        // has a category; index must then be non-null.
        binding.aachartView.onTouchCallBack = object : AAChartView.AAChartViewOnTouchCallBack {
            override fun singleTouch(event: MotionEvent?) {
                updateRunnable?.let { mHandler.removeCallbacks(it) }
                updateRunnable = Runnable {
                    powerAAMoveOverEventMessageModel?.run {
                        if (category.isNotEmpty()) {
                            // The popup's day arrows call changeDate, which refetches and redraws
                            // the main chart.
                            showEnergyMarkerView(powerTypeList, arrayListOf(), arrayListOf(), arrayListOf(), binding.tvDate.text.toString(), index!!, true, uiType = MarkerViewPopup.POWER_TYPE, preDate = { pre, _ ->
                                changeDate(if (pre) -1 else 1)
                            })
                        }
                    }
                }
                mHandler.postDelayed(updateRunnable!!, 100)
            }

            override fun doubleTouchMove(event: MotionEvent) {
                scaleGestureDetector.onTouchEvent(event)
            }
        }
        // Reset before the new chart loads. Scroll messages then update it.
        xScrollRatio = 0.0
        // Messages named scroll carry the plot's x offset in plotX and update xScrollRatio. Every
        // other message, including null, replaces the stored move-over model.
        binding.aachartView.callBack = object : AAChartView.AAChartViewCallBack {
            override fun chartViewDidFinishLoad(aaChartView: AAChartView) {
                // The chart view becomes visible once its page reports that it has finished
                // loading.
                lifecycleScope.launch { aaChartView.isVisible = true }
            }

            override fun chartViewMoveOverEventMessage(aaChartView: AAChartView, messageModel: AAMoveOverEventMessageModel?) {
                if (messageModel != null && messageModel.name == "scroll") {
                    xScrollRatio = messageModel.offset["plotX"] as Double
                } else {
                    powerAAMoveOverEventMessageModel = messageModel
                }
            }
        }
        binding.aachartView.aa_drawChartWithChartOptions(options, reDraw)
        options.chart.events(AAChartEvents().load(getXScrollRatioJS))
        // The slider range is the maximum zoom factor times 100, and it restarts at 0 for every
        // draw. ChartScrollListener receives the width, plot area and options for this draw.
        binding.srvLayout.run {
            maxValue = maxChartXWidthScale * 100
            progress = 0
            callBack = ChartScrollListener(this@DevicePowerSocFragment, chartContentWidth, plotArea, options)
        }
    }

    //处理Soc图表数据
    private fun dealSocChartData(reDraw: Boolean = false) {
        // Builds 24 hourly points. Each hour takes the first sample in socStatsData whose
        // timestamp, parsed as yyyy-MM-dd HH:mm:ss, falls in that hour, and null when none does.
        // Example: samples at 08:15 and then 08:45 give hour 8 the 08:15 value.
        xSocList = mutableListOf()
        ySocList = mutableListOf()
        var socStatsBean: DeviceSocStatsBean? = null
        for (i in 0 until 24) {
            xSocList.add(String.format("", i))
            if (socStatsData.isNotEmpty()) {
                socStatsBean = socStatsData.find {
                    DateUtil.str2Calendar(it.timestamp, "yyyy-MM-dd HH:mm:ss").get(Calendar.HOUR_OF_DAY) == i
                }
                if (socStatsBean != null) {
                    ySocList.add(socStatsBean.batSoc)
                } else {
                    ySocList.add(null)
                }
            } else {
                ySocList.add(null)
            }
        }
        // The SOC chart has a single series and no scrolling. Its categories and data come from
        // the two lists built above.
        val aaChartModel: AAChartModel = AAChartModel()
            .gradientColorEnable(true)
            .borderRadius(5)//矩形柱状图长条形顶部的圆角半径
            .backgroundColor(String.format("", requireActivity().getThemeAttr(R.attr.app_color_background_card).data and 0x00ffffff))//图表背景颜色
            .markerRadius(0f)//折线连接点半径长度为0,即不显示连接点
            .legendEnabled(false)//设置是否显示图表底部说明
            .xAxisTickInterval(1)
            .yAxisLabelsEnabled(true)
            .yAxisGridLineWidth(.1f)
            .dataLabelsEnabled(false)//点蹦出数字是否显示
            .touchEventEnabled(true)
            .colorsTheme(arrayOf(""))//主题颜色
            .categories(xSocList.toTypedArray())
            .series(arrayOf(AASeriesElement().name("").color("").fillColor("").threshold(0).data(ySocList.toTypedArray())))
        // The y axis is fixed at 0 to 100 with percent labels, and the tooltip formatter returns
        // an empty string.
        val options = aaChartModel.aa_toAAOptions().apply {
            yAxis.min(0).max(100).tickPositions(arrayOf<Int>()).labels(
                AALabels().enabled(true).formatter(
                    """
                function () {
                    return this.value + '%';
                }
               """
                )
            )
            tooltip = AATooltip().backgroundColor(0).borderWidth(0).formatter("function () {return '';}")
            xAxis.crosshair(
                AACrosshair().color(String.format("", requireActivity().getThemeAttr(R.attr.app_textColor_card_secondary).data and 0x00ffffff) + "88").width(.9).dashStyle("Dash")
            )
            xAxis.labels.style.fontSize(12 * resources.configuration.fontScale)
        }
        // On finger up, the SOC marker opens at the last reported index. Returning false lets the
        // chart view still handle the touch. The popup's day arrows shift currentDate by one day
        // and call getSocStatisticData.
        binding.aachartViewSoc.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                socX?.run {
                    showEnergyMarkerView(arrayListOf(), xSocList, ySocList, arrayListOf(), binding.tvDate.text.toString(), this, true, uiType = MarkerViewPopup.SOC_TYPE, preDate = { pre, _ ->
                        currentDate = TimeUtils.getDate(currentDate, if (pre) -1 else 1, 86400000)
                        getSocStatisticData()
                    })
                }
            }
            false
        }
        // A null move-over message sets socX to null, and the next finger up then opens nothing.
        binding.aachartViewSoc.callBack = object : AAChartView.AAChartViewCallBack {
            override fun chartViewDidFinishLoad(aaChartView: AAChartView) {
                // The SOC chart's load-finished event also closes the loading dialog, once the
                // fragment is resumed.
                lifecycleScope.launchWhenResumed { loadingDialog.close() }
            }

            override fun chartViewMoveOverEventMessage(aaChartView: AAChartView?, messageModel: AAMoveOverEventMessageModel?) {
                socX = messageModel?.index
            }
        }
        binding.aachartViewSoc.aa_drawChartWithChartOptions(options, reDraw)
    }

    //获取SOC数据
    private fun getSocStatisticData() {
        // Uses the same rule as interval in statisticsInfo: 2 for the parallel-grid scene, else 1.
        val stationId = if (connMgr.sysScene == DeviceSysScene.PARALLEL_GRID) 2 else 1
        val selectDate = DateUtil.date2Str(currentDate, "yyyy-MM-dd")
        loadingDialog.show()
        // Unlike the power requests, this one sends only the remote flag, with no
        // installer-management check.
        deviceBaseModel.getSoCStatistics(deviceSn, selectDate, stationId, isRemoteMgt).observe(this) {
            loadingDialog.close()
            when (it) {
                is ApiResult.Success -> {
                    it.data?.let { socStatsBeans ->
                        binding.tvPowerSocDate.text = DateUtil.date2Str(currentDate, "yyyy/MM/dd")
                        // Replaced in place, so dealSocChartData reads the new day's samples.
                        socStatsData.clear()
                        socStatsData.addAll(socStatsBeans)
                        // The open SOC popup receives xSocList and ySocList as they are; only
                        // dealSocChartData rebuilds those lists.
                        if (popup?.isShown == true && popUpViewType == 2) {
                            popupView?.setDate(selectDate, arrayListOf(), xSocList, ySocList, arrayListOf())
                        }
                    }
                }
                is ApiResult.Error -> {
                    val message = "${it.exception.msg}"
                    XToastUtils.show(requireActivity(), message)
                }
                else -> {}
            }
        }
    }

    //显示数据详情view
    fun showEnergyMarkerView(
        reDeal: MutableList<EnergyTypeBean>, socXList: MutableList<String> = arrayListOf(),
        socYList: MutableList<Double?> = arrayListOf(), saveDataList: MutableList<DeviceSavingsData> = arrayListOf(),
        currentDate: String, currentXIndex: Int, showSubDate: Boolean = true,
        overCurrentDate: Boolean = true, socName: String = "", uiType: Int = MarkerViewPopup.ENERGY_TYPE,
        preDate: (Boolean, Int) -> Unit
    ) {
        // Acts as a toggle: a showing popup is dismissed and nothing new opens. The next call then
        // builds a fresh popup.
        popup?.run {
            if (isShow) {
                dismiss()
                popup = null
                return
            }
        }
        // A new popup view is built on every open, from the lists, index and date label passed in.
        popupView = MarkerViewPopup(
            requireActivity(),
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
        // The back button closes the popup, and touches do not pass through it to the chart
        // underneath.
        popup = XPopup.Builder(requireActivity())
            .dismissOnBackPressed(true)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .isCenterHorizontal(true).autoDismiss(false)
            .isTouchThrough(false)
            .asCustom(popupView)
            .show()
    }


    //更新ReDealGrid的选中状态
    private fun updateReDealGridCheck(check: Boolean) {
        // Gives the grid and export entries the same check state, used when the toggled entry has
        // child types.
        powerTypeList.forEach {
            if (it.value == Type.Grids.value || it.value == Type.Electrical.value) {
                it.check = check
            }
        }
    }

    /**
     * 设置选择图表器的类型
     */
    private fun selectPowerType(entity: EnergyTypeBean) {
        // The tapped entry is flipped first. An entry with children syncs the grid and export
        // entries to it. Otherwise every entry with the same value copies its state. Only the
        // series data is then refreshed, not the whole chart.
        entity.check = !entity.check
        if (entity.childEnergyTypeBean.isNotEmpty()) {
            updateReDealGridCheck(entity.check)
        } else {
            powerTypeList.forEach {
                if (it.value == entity.value) {
                    it.check = entity.check
                }
            }
        }
        // dataBean must be non-null here. The list the user taps is only filled after a successful
        // load has set it.
        val xSize = dataBean!!.chart_x_smart.size
        seriesDateList = filterStatisticsData(xSize, dataBean?.chart_y ?: arrayListOf())
        binding.aachartView.aa_onlyRefreshTheChartDataWithChartOptionsSeriesArray(seriesDateList, true)
    }

    companion object {
        /**
         * A null deviceSn is stored as null, and initData's getString then returns the
         * empty-string default. deviceSnList is stored only when non-empty.
         */
        fun newInstance(deviceSn: String?, deviceSnList: Array<String>? = null, typeFlag: String = "", sceneType: Int = 0, showPowerView: Boolean = false, showSocView: Boolean = false, showEnergyModel: Boolean = true): DevicePowerSocFragment {
            val fragment = DevicePowerSocFragment()
            val bundle = Bundle()
            bundle.apply {
                putInt("sceneType", sceneType)
                putString("deviceSn", deviceSn)
                putString("typeFlag", typeFlag)
                putBoolean("showPowerView", showPowerView)
                putBoolean("showSocView", showSocView)
                putBoolean("showEnergyModel", showEnergyModel)
                if (deviceSnList != null && deviceSnList.isNotEmpty()) putStringArray("deviceSnList", deviceSnList)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
