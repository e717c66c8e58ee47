/*
 * Base for fragments that chart a device's energy statistics by day, month or year. It reaches the
 * connected device through ConnectManager and turns per-key string series into AAChart series with
 * a colour, y axis and draw order. It also reshapes the energy-category list by device:
 * combineEnergy folds related categories under one parent entry, and processEnergyData flattens
 * them back. The JavaScript strings drive the chart tooltip and report horizontal scrolling back
 * to Android. The lazy members call requireContext(), so they must first be read while the
 * fragment is attached.
 */
package net.talritor.bluetticloud.ui.device.fragment

import android.os.Handler
import android.os.Looper

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.model.UserRole
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AASeriesElement
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceConnScene
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.EnergyType
import net.talritor.bluetticloud.ui.device.data.bean.EnergyTypeBean
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_base.utils.DateUtil
import net.talritor.lib_base.utils.LogUtils

import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class DeviceDataStatisticsBaseFragment : BaseFragment(){

    internal val deviceBaseModel by viewModel<DeviceBaseModel>()

    /**
     * Optional periodic task slot; anything posted on mHandler is dropped in onDestroyView.
     */
    internal var updateRunnable: Runnable? = null


    // data
    protected  val tooltipColor = "#F3F4F8"
    /**
     * Highcharts tooltip formatter. The header shows the first point's x, or '--' when there are
     * no points. Each point then gets a row with a bullet in its series colour, the series name
     * and Math.abs(y), so negative plotted values are shown as positive magnitudes.
     */
    protected  val format =
        "function () {\n        let length = this.points.length;\n        let wholeContentStr ='<div style=\\\"color:#5F5F5F;font-size:14px;margin:4px 0 4px 0;font-weight: bold;\\\">'+(length>0?this.points[0].x:'--')+'</div>';\n        for (let i = 0; i < length; i++) {\n            let thisPoint = this.points[i];\n            let yValue = thisPoint.y;\n                let spanStyleStartStr = '<div style=\\\"display: flex;justify-content: flex-start;min-width:140px;margin-bottom: 4px;line-height:20px;\\\"><div style=\\\"color:'+ thisPoint.color + '; font-size:14px;white-space:pre;\\\">● </div>';\n                let spanStyleEndStr = '<div style=\\\"flex:1;display: flex;justify-content: space-between;\\\"><div style=\\\"color:#48484A;font-size:12px;white-space:pre;\\\">'+ thisPoint.series.name + '</div><div style=\\\"color:#48484A;font-size:14px;font-weight: bold;\\\">' + Math.abs(thisPoint.y) + '</div></div></div>';\n                wholeContentStr += (spanStyleStartStr +  spanStyleEndStr);\n        }\n        return wholeContentStr;\n    }"
    /**
     * Chart load hook that waits 200 ms and then listens to the chart's scroll container. On each
     * scroll it sends a JSON message named "scroll" through window.androidObject.androidMethod.
     * Its offset.plotX holds scrollLeft divided by the scrollable width, a ratio from 0 at the
     * left edge to 1 at the right.
     */
    protected val getXScrollRatioJS = "function () {\n            const chart = this;\n            setTimeout(() => {\n                    if (chart.scrollingContainer) {\n                        chart.scrollingContainer.addEventListener('scroll', function () {\n                            const scrollPositionX = this.scrollLeft / chart.scrollablePixelsX;\n                           var message = {\n                            \"name\": \"scroll\",\n                            \"y\": 0,\n                            \"x\": 0,\n                            \"category\": \"\",\n                            \"offset\": {\n                                \"plotX\": scrollPositionX,\n                                \"plotY\": 0\n                            },\n                            \"index\": 0\n                        };\n                             var messageStr = JSON.stringify(message);\n                            window.androidObject.androidMethod(messageStr);\n                        });\n                    } else {\n                        console.error('滚动容器未初始化');\n                    }\n                }, 200);\n        }"



    internal val connMgr by lazy {
        ConnectManager.getInstance(requireContext())
    }

    protected  val loadingDialog by lazy {
        BluettiLoadingDialog(requireContext(), false)
    }

    /**
     * Evaluated once on first access, so a later change of connScene or user roles does not change
     * it for this fragment.
     */
    internal val isRemoteMgt by lazy {
        connMgr.connScene == DeviceConnScene.REMOTE_MNG ||
                BluettiUtils.getUserRoles().contains(UserRole.INTERNAL_TESTER_USER.value)
    }

    /**
     * Captured once from connMgr; combineEnergy reads connMgr.deviceModel directly instead.
     */
    protected val deviceModel:String by lazy {
        connMgr.deviceModel
    }

    internal val mHandler = Handler(Looper.getMainLooper())


    /**
     * Each period keeps its own selected date, all starting at the current moment.
     */
    protected var day = java.util.Date()
    protected  var month = java.util.Date()
    protected var year = java.util.Date()


    /**
     * Selected period; holds a Date.value and starts on the day view.
     */
    internal var currentFlag = Date.DAY.value

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops every pending runnable and message on mHandler so none touches the view after it
        // is gone.
        mHandler.removeCallbacksAndMessages(null)
    }


    /**
     * The patterns fix the day, and for years also the month, as 01, so month and year flags yield
     * the first day of the period. NEAR_SIX_YEAR or any other flag returns null.
     */
    fun getStartDate(flag: Int): String? {
        return when (flag) {
            Date.DAY.value -> DateUtil.date2Str(day, "yyyy-MM-dd")
            Date.MONTH.value -> DateUtil.date2Str(month, "yyyy-MM-01")
            Date.YEAR.value -> DateUtil.date2Str(year, "yyyy-01-01")
            else -> null
        }
    }


    /**
     * Maps an EnergyType value to its Type. Any unmatched value, including LOAD's, falls back to
     * PV, so LOAD is never returned.
     */
    protected fun getType(value: Int): Type {
        return when (value) {
            Type.AC.type.value -> Type.AC
            Type.DC.type.value -> Type.DC
            Type.Grids.type.value -> Type.Grids
            Type.Electrical.type.value -> Type.Electrical
            Type.SOC.type.value -> Type.SOC
            Type.DRIVING_IN_TOTAL.type.value -> Type.DRIVING_IN_TOTAL
            Type.POWER_INV_TOTAL.type.value -> Type.POWER_INV_TOTAL
            Type.PACK_IN_TOTAL.type.value -> Type.PACK_IN_TOTAL
            Type.INV_IN.type.value -> Type.INV_IN
            Type.INV_OUT.type.value -> Type.INV_OUT
            Type.OIL.type.value -> Type.OIL
            Type.CHARGING_PILE.type.value -> Type.CHARGING_PILE
            Type.CHARGING_PILE_OUT.type.value -> Type.CHARGING_PILE_OUT
            Type.TOTAL_LOAD.type.value -> Type.TOTAL_LOAD
            else -> {
                Type.PV
            }
        }
    }


    /**
     * String-key variant of the lookup. Because AC is tested before anything else, "ac" resolves
     * to AC even though LOAD shares that key. Unknown keys become PV.
     */
    protected fun getType(value: String): Type {
        return when (value) {
            Type.AC.value -> Type.AC
            Type.DC.value -> Type.DC
            Type.Grids.value -> Type.Grids
            Type.Electrical.value -> Type.Electrical
            Type.SOC.value -> Type.SOC
            Type.DRIVING_IN_TOTAL.value -> Type.DRIVING_IN_TOTAL
            Type.POWER_INV_TOTAL.value -> Type.POWER_INV_TOTAL
            Type.PACK_IN_TOTAL.value -> Type.PACK_IN_TOTAL
            Type.INV_IN.value -> Type.INV_IN
            Type.INV_OUT.value -> Type.INV_OUT
            Type.OIL.value -> Type.OIL
            Type.CHARGING_PILE.value -> Type.CHARGING_PILE
            Type.CHARGING_PILE_OUT.value -> Type.CHARGING_PILE_OUT
            Type.TOTAL_LOAD.value -> Type.TOTAL_LOAD
            else -> {
                Type.PV
            }
        }
    }

    protected fun element(
        name: String,
        key: String,
        list: List<String?>,
        color: String? = null,
        stack: String = "",
        index: Int = -1
    ): AASeriesElement {
        // Entries that are null or not numeric become null, which leaves a gap in the series
        // rather than failing.
        val list1: List<Double?> = list.map { it?.toDoubleOrNull() }
        val type = getType(key)

        // 防御性编程：确保颜色不为 null 或空
        val seriesColor = if (color.isNullOrEmpty()) {
            // The default colour comes from the key's Type, so an unknown key gets PV's green.
            type.color
        } else {
            color
        }

        // The fill keeps only the first seven characters (#RRGGBB) and appends a fixed alpha. For
        // example, "#46DB5D" gives "#46DB5D4D", and "#20AA3599" also drops its own alpha first.
        val element = AASeriesElement()
            .name(name)
            .color(seriesColor)
            .fillColor("${seriesColor.take(7)}4D")
            .data(list1.toTypedArray())
            .stack(stack)


        // SOC is drawn as a spline on the second y axis; every other key shares the first axis.
        if (key == "soc") {
            element.yAxis(1)
            element.type("spline")
        } else {
            element.yAxis(0)
        }

        // A caller's index always wins. Otherwise pv, grid, powerFeedBack, dc, ac and soc get
        // fixed orders 0 to 5, and any other key gets no index.
        if (index == -1) {
            if (key == Type.PV.value) {
                element.index(0)
            } else if (key == Type.Grids.value) {
                element.index(1)
            } else if (key == Type.Electrical.value) {
                element.index(2)
            } else if (key == Type.DC.value) {
                element.index(3)
            } else if (key == Type.AC.value) {
                element.index(4)
            } else if (key == Type.SOC.value) {
                element.index(5)
            }
        } else {
            element.index(index)
        }

        return element
    }

    /**
     * The checks run in order and the first match returns: AT1 by iotModel, then PLP025 by
     * deviceModel, then the HOME_POWER and SMART_PLUG categories. Other devices keep the list
     * unchanged.
     */
    fun combineEnergy(list: List<EnergyTypeBean>): List<EnergyTypeBean> {
        if (list.isEmpty()) {
            return list // 提前返回，避免后续操作
        }
        LogUtils.show("型号"+connMgr.deviceFunc.deviceCategory)
        if (connMgr.iotModel ==DeviceModel.AT1.realName){
           // Three nested passes, each folding one pair under a parent: grid with feed-back,
           // inverter in with out, and charging pile in with out (titled "V2H").
           return groupData(groupData(groupData(list,Type.Grids, Type.Electrical,getString(R.string.device_grid)), Type.INV_IN, Type.INV_OUT,getString(R.string.device_energy_storage_system)), Type.CHARGING_PILE, Type.CHARGING_PILE_OUT,"V2H")
        }

        if (connMgr.deviceModel == DeviceModel.PLP025.realName) {
            return groupData(list,Type.POWER_INV_TOTAL,Type.PACK_IN_TOTAL,getString(R.string.title_battery))
        }


        if (connMgr.deviceFunc.deviceCategory == DeviceCategory.HOME_POWER){
            return groupData(list,Type.Grids,Type.Electrical,getString(R.string.device_grid))
        }

        if (connMgr.deviceFunc.deviceCategory == DeviceCategory.SMART_PLUG){
            // Every category collapses into one LOAD entry. Its chart data comes from the first
            // checked item, and its colour falls back to a default when nothing is checked. All
            // original items become its children, with their colours passed through
            // changeColorOrder.
            var smartPlug = list.find { it.check == true }
            val color = smartPlug?.color ?:"#00E8AE"
            return arrayListOf(EnergyTypeBean(color,Type.LOAD.value,
                getString(R.string.device_smart_plug),
                icon = R.mipmap.icon_device_type_cz, check = smartPlug!=null, chart_x_smart = smartPlug?.chart_x_smart ?: arrayListOf(),
                chart_y = smartPlug?.chart_y ?: arrayListOf(),
                childEnergyTypeBean = list.map { it.copy(changeColorOrder(it.color)) }.toMutableList()))
        }

        return list
    }


    /**
     * Children are copies of the items with either type, with colours reordered. The parent takes
     * energyType1's colour and key, is checked if any child is checked, and copies the first
     * checked child's chart data. The parent goes where the first matching item stood; earlier
     * items never match, so the position is the same after removal. For example, [pv, grid, ac,
     * powerFeedBack] becomes [pv, grid parent(grid, powerFeedBack), ac].
     */
    private fun groupData(list:List<EnergyTypeBean>,energyType1: Type,energyType2: Type,showName:String):List<EnergyTypeBean>{
        val filter = list.filter { it.value == energyType1.value || it.value == energyType2.value }
            .map { it.copy(changeColorOrder(it.color)) }
        val checkBean = filter.firstOrNull { it.check }
        val removeList = list.filter { it.value != energyType1.value && it.value != energyType2.value }
            .toMutableList()
        val index = list.indexOfFirst { it.value == energyType1.value || it.value == energyType2.value }

        removeList.add(index,EnergyTypeBean(energyType1.color,energyType1.value,showName, check = checkBean!=null,
            chart_x_smart = checkBean?.chart_x_smart ?: arrayListOf(),
            chart_y = checkBean?.chart_y ?: arrayListOf(),
            childEnergyTypeBean = filter.toMutableList() ))


        return removeList
    }


    /**
     * 将包含多个 EnergyTypeBean 子项的列表展平为单个 EnergyTypeBean 列表。
     *
     * 对于每个输入 EnergyTypeBean：
     * - 如果它自身不包含子项，则它将作为自己的条目包含在内。
     * - 如果它包含子项，则每个子项将被复制为一个新的 EnergyTypeBean，
     *   其标题是父项和子项标题的组合，
     *   且子项的其他属性保持不变。
     *
     * @param list 一个 EnergyTypeBean 对象列表，其中一些可能包含嵌套子项。
     * @return 一个扁平化的 EnergyTypeBean 对象列表。
     */
    fun processEnergyData(list:List<EnergyTypeBean>):List<EnergyTypeBean>{
        // Reverses the grouping done by combineEnergy. The children keep the colours rewritten by
        // changeColorOrder during grouping.
        return list.flatMap { energyTypeBean ->
            if ( energyTypeBean.childEnergyTypeBean.isEmpty()) {
                listOf(energyTypeBean)
            } else {
                energyTypeBean.childEnergyTypeBean.map { child ->
                    child.copy(title = energyTypeBean.title + "·" + child.title)
                }
            }
        }
    }
    /**
     * Only nine-character "#RRGGBBAA" strings are reordered; "#RRGGBB" and anything else come back
     * unchanged. For example, "#20AA3599" becomes "#9920AA35".
     */
    private fun changeColorOrder(hexColor: String): String {

        // 校验颜色格式有效性
        if (!hexColor.startsWith("#") || hexColor.length != 9) {
            // 返回原值
            return hexColor
        }

        val red = hexColor.substring(1, 3)
        val green = hexColor.substring(3, 5)
        val blue = hexColor.substring(5, 7)
        val alpha = hexColor.substring(7, 9)


        // #RRGGBBAA -> #AARRGGBB
        return "#".plus(alpha).plus(red).plus(green).plus(blue)
    }

    /**
     * The values are not contiguous: NEAR_SIX_YEAR is 5, and getStartDate has no branch for it.
     */
    enum class Date(val value: Int) {
        DAY(0),
        MONTH(1),
        YEAR(2),
        //近6年（包括当前）
        NEAR_SIX_YEAR(5)
    }

    /**
     * value is the data key matched by getType(String) and element, and color is the default
     * series colour. PACK_IN_TOTAL, INV_OUT and CHARGING_PILE_OUT carry an alpha byte in #RRGGBBAA
     * form.
     */
    enum class Type(val value: String, val color: String, val type: EnergyType) {
        PV("pv", "#46DB5D", EnergyType.PV),
        LOAD("ac", "#FFD60A", EnergyType.LOAD),

        AC("ac", "#FFD60A", EnergyType.LOAD_AC),
        DC("dc", "#FF9F0A", EnergyType.LOAD_DC),
        Grids("grid", "#2F81FF", EnergyType.GRID_INPUT),
        Electrical("powerFeedBack", "#FF9F0A", EnergyType.GRID_FEED),
        SOC("soc", "#20AA35", EnergyType.SOC),
        DRIVING_IN_TOTAL("drivingInTotal", "#2F81FF", EnergyType.DRIVING_IN_TOTAL),
        POWER_INV_TOTAL("powerInvTotal", "#20AA35", EnergyType.POWER_INV_TOTAL),
        PACK_IN_TOTAL("packInTotal", "#20AA3599", EnergyType.PACK_IN_TOTAL),
        //AT1
        INV_IN("invIn", "#5856D6", EnergyType.INV_IN),
        INV_OUT("invOut", "#5856D699", EnergyType.INV_OUT),
        OIL("oil", "#FF453A", EnergyType.OIL),
        CHARGING_PILE("chargingPile", "#0DC7F0", EnergyType.CHARGING_PILE),
        CHARGING_PILE_OUT("chargingPileOut", "#0DC7F099", EnergyType.CHARGING_PILE_OUT),

        TOTAL_LOAD("totalLoad", "#FFD60A", EnergyType.TOTAL_LOAD),

    }


}
