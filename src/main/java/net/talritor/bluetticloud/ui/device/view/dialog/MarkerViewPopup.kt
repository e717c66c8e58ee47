/*
 * A bottom popup that shows the values of one selected point of a device chart and lets the user
 * step to neighbouring points. onCreate picks the x-axis labels (xList) by scene type, fills the
 * header, and hands the rows built by filterData to the list adapter. The arrow buttons go to
 * updateByHourTime in the power scene and to updateByX in the others; the power-scene slider
 * drives updateByMinutesTime. xList, currentXIndex and the data lists are shared state. When
 * stepping runs past either end and overCurrentDate allows it, preDate is invoked, and setDate
 * swaps in new lists and picks a fresh index.
 */
package net.talritor.bluetticloud.ui.device.view.dialog

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DialogMarkerViewBinding
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout2
import net.talritor.bluetticloud.ui.device.adapter.DeviceEnergyTypeInfoAdapter
import net.talritor.bluetticloud.ui.device.data.bean.DeviceSavingsData
import net.talritor.bluetticloud.ui.device.data.bean.DeviceSavingsDataDetails
import net.talritor.bluetticloud.ui.device.data.bean.EnergyTypeBean
import net.talritor.bluetticloud.ui.device.data.bean.EnergyTypeSimpleBean

/**
 * preDate receives true when stepping went before the first point and false when it went past the
 * last, plus sceneType. reDeal needs at least one element in the energy and power scenes, because
 * onCreate reads reDeal[0] there.
 */
class MarkerViewPopup(
    context: Context,
    private var currentDate: String,
    private var reDeal: List<EnergyTypeBean>,
    private var socXDate: List<String>,
    private var socYDate: List<Double?>,
    private var saveDate: List<DeviceSavingsData>,
    private var unit: String?,
    private var currentXIndex: Int = 0,
    private val showSubDate: Boolean = true,
    private val overCurrentDate: Boolean = true,
    private val sceneType: Int = 0,
    private var deviceCategory: DeviceCategory = DeviceCategory.PORTABLE_POWER,
    private val preDate: (Boolean, Int) -> Unit   // showPre, sceneType
) : BottomPopupView(context), View.OnClickListener {

    /**
     * Scene codes compared against sceneType. They decide where the x labels come from, which rows
     * filterData builds, and whether the minute slider is shown.
     */
    companion object {
        const val ENERGY_TYPE = 0
        const val POWER_TYPE = 1
        const val SOC_TYPE = 2
        const val SAVING_AMOUNT = 3
    }

    private lateinit var binding: DialogMarkerViewBinding
    /**
     * Labels of the x axis being stepped through; currentXIndex indexes into this list.
     */
    private var xList: List<String> = mutableListOf()
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_marker_view
    }

    private val energyTypesAdapter by lazy { DeviceEnergyTypeInfoAdapter() }


    override fun onCreate() {
        super.onCreate()
        // Binding is set here, so onCreate must run before onClick or setDate touch the views.
        binding = DataBindingUtil.bind(popupImplView)!!
        // In landscape the popup is inset 50dp on the left and right.
        if (XPopupUtils.isLandscape(context)) {
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                XPopupUtils.dp2px(context, 50f),
                0,
                XPopupUtils.dp2px(context, 50f),
                0)
        }
        // The SOC and saving scenes take a copy of socXDate; every other scene uses the first
        // bean's chart_x_smart.
        xList = if (sceneType == SOC_TYPE || sceneType == SAVING_AMOUNT) {
            socXDate.toMutableList()
        } else {
            reDeal[0].chart_x_smart
        }
        binding.rvEnergyType.layoutManager = LinearLayoutManager(context)
        energyTypesAdapter.setSceneType(sceneType)
        binding.rvEnergyType.adapter = energyTypesAdapter
        binding.tvDate.text = currentDate
        // currentXIndex must lie inside xList, or this throws.
        binding.tvSubDate.text = xList[currentXIndex]
        binding.tvSubDate.isVisible = showSubDate // 不需要时间，比如年
        binding.srvLayout.isVisible = sceneType == POWER_TYPE
        binding.ivDateLeft.setOnClickListener(this)
        binding.ivDateRight.setOnClickListener(this)
        binding.ivDateRight.setOnClickListener(this)
        binding.ivType.setOnClickListener(this)
        if (sceneType == SAVING_AMOUNT) {
            binding.tvUnit.isVisible = true
            binding.tvUnit.text = context.getString(R.string.device_unit_text_soc).removeSuffix("%") + " " + unit
        }
        if (sceneType == POWER_TYPE) {
            var subDateNumber = 0
            // With 24 points each label is a whole hour, so the slider stays at 0. Otherwise the
            // minutes are read from the label after its first three characters: "14:35" gives
            // "35", which gives 35. A label that is not in HH:mm form would make toInt throw.
            if (reDeal[0].chart_x_smart.size == 24) {
                // 24个整点数据时，隐藏滑块
                binding.srvLayout.isVisible = false
            } else {
                subDateNumber = binding.tvSubDate.text.toString().substring(3).toInt()
            }
            // The slider runs from 0 to 60 in steps of 5. The value 60 means a carry into the next
            // hour.
            binding.srvLayout.maxValue = 60
            binding.srvLayout.stepProgress = 5f
            binding.srvLayout.progress = subDateNumber
            binding.srvLayout.fromUserLimited = true
            // While dragging, only the label text changes. On release the index and the rows are
            // recomputed.
            binding.srvLayout.callBack = (object :
                DeviceSettingRangeValueLayout2.OnCallBackListener {
                override fun valueUpdating(value: Int) {
                    updateByMinutesTime(value, false)
                }

                override fun valueUpdateFinish(value: Int) {
                    updateByMinutesTime(value, true)
                }

            })
        }
        energyTypesAdapter.setList(
            filterData(
                reDeal,
                socYDate,
                saveDate,
                currentXIndex
            )
        )
    }

    /**
     * In landscape the height is capped at 76% of the screen height; for example, 1080 px gives
     * 820.
     */
    override fun getMaxHeight(): Int {
        return if (XPopupUtils.isLandscape(context)) {
            (XPopupUtils.getScreenHeight(context) * 0.76f).toInt()
        } else {
            super.getMaxHeight()
        }
    }

    /**
     * In the power scene the arrows move a whole hour by rewriting the label; in the other scenes
     * they move the index by one.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.ivDateLeft.id -> {
                if (sceneType == POWER_TYPE) {
                    updateByHourTime(-1)
                } else {
                    updateByX(false)
                }
            }

            binding.ivDateRight.id -> {
                if (sceneType == POWER_TYPE) {
                    updateByHourTime(1)
                } else {
                    updateByX(true)
                }
            }

            binding.ivType.id -> {
                dismiss()
            }

            else -> {}
        }
    }

    /**
     * reDeal:原始数据
     * currentXIndex:当前选中的时间索引
     */
    private fun filterData(
        reDeal: List<EnergyTypeBean>,
        socYDate: List<Double?>,
        saveDate: List<DeviceSavingsData>,
        currentXIndex: Int
    ): MutableList<EnergyTypeSimpleBean> {
        // SOC gives a single row. For example, with socYDate [55.0, null], index 0 shows "55.0"
        // and index 1 shows "0". Any index out of range also shows "0".
        if (sceneType == SOC_TYPE) {
            return mutableListOf(
                EnergyTypeSimpleBean(
                    title = "SOC",
                    value = "${socYDate.getOrNull(currentXIndex) ?: "0"}",
                    color = "#32D74B",
                )
            )
        }
        // Saving rows are read from saveDate[0].data at currentXIndex with no bounds check, so
        // that element and index must exist. Null amounts show as "0".
        if (sceneType == SAVING_AMOUNT) {
            // Micro-inverter devices get only the saved-electricity row; other categories also get
            // history cost, buy cost and selling profit.
            if (deviceCategory == DeviceCategory.MICRO_INV) {
                return mutableListOf(
                    EnergyTypeSimpleBean(
                        title = context.getString(R.string.device_saved_electricity),
                        value = saveDate[0].data[currentXIndex].savingsAmount
                            ?: "0",
                        color = ""
                    )
                )
            }
            saveDate[0].data[currentXIndex].apply {
                return mutableListOf(
                    EnergyTypeSimpleBean(
                        title = context.getString(R.string.device_saved_electricity),
                        value = savingsAmount ?: "0",
                        color = ""
                    ),
                    EnergyTypeSimpleBean(
                        title = context.getString(R.string.device_cost_history),
                        value = historyCost ?: "0",
                        color = ""
                    ),
                    EnergyTypeSimpleBean(
                        title = context.getString(R.string.device_cost_buy),
                        value = buyCost ?: "0",
                        color = ""
                    ),
                    EnergyTypeSimpleBean(
                        title = context.getString(R.string.device_selling_profit),
                        value = saleProfit ?: "0",
                        color = ""
                    )
                )
            }
        } else {
            // One row per checked bean. Its value comes from the chart_y series whose title equals
            // bean.value, taken at currentXIndex. It is empty when there is no such series or the
            // index is out of range.
            return reDeal.filter { it.check }.map { bean ->
                EnergyTypeSimpleBean(
                    title = bean.title,
                    color = bean.color,
                    value = bean.chart_y.find { it.title == bean.value }?.data?.getOrNull(
                        currentXIndex
                    ) ?: "",
                    index = bean.index
                )
            }.toMutableList()
        }
    }

    /**
     * Example: xList has 12 labels and the index is 11. Stepping forward gives 12, which wraps to
     * 0 and calls preDate(false, sceneType). Without overCurrentDate the index is restored and
     * nothing changes. After a wrap the label and rows are left untouched.
     */
    private fun updateByX(add: Boolean) {
        val currentIndex = this.currentXIndex
        if (add) {
            this.currentXIndex = currentIndex + 1
            if (this.currentXIndex >= xList.size) {
                if (!overCurrentDate) {
                    this.currentXIndex = currentIndex
                    return
                }
                this.currentXIndex = 0
                preDate.invoke(false, sceneType)
                return
            }
        } else {
            this.currentXIndex = currentIndex - 1
            if (this.currentXIndex < 0) {
                if (!overCurrentDate) {
                    this.currentXIndex = currentIndex
                    return
                }
                this.currentXIndex = xList.size - 1
                preDate.invoke(true, sceneType)
                return
            }
        }
        // When the sub-date is hidden, the stepped label replaces the main date text instead.
        if (currentXIndex >= 0 && currentXIndex < xList.size) {
            val date = xList[currentXIndex]
            if (showSubDate) {
                binding.tvSubDate.text = date
            } else {
                binding.tvDate.text = date
            }
            energyTypesAdapter.setList(
                filterData(
                    reDeal,
                    socYDate,
                    saveDate,
                    currentXIndex
                )
            )
        }
    }

    /*
 时和分单元
  */
    private fun updateByHourTime(hourToAdd: Int) {
        // 获取当前时间字符串
        val currentTime = binding.tvSubDate.text.toString()

        // 正则匹配两种格式：
        // 1. 24小时制：xx:xx
        // 2. 小时后缀：xxh
        val is24HourFormat = currentTime.matches(Regex("""\d{2}:\d{2}"""))
        // Only "HH:mm" labels or labels ending in "h" are accepted; anything else is logged and
        // ignored.
        val hasHourSuffix = currentTime.endsWith("h")

        // 格式验证
        if (!is24HourFormat && !hasHourSuffix) {
            Log.e("TimeUpdate", "Invalid time format: $currentTime")
            return
        }

        // 提取基础小时（自动处理两种格式）
        val baseHour = when {
            is24HourFormat -> currentTime.substring(0, 2)  // 从前两位获取
            hasHourSuffix -> currentTime.removeSuffix("h") // 去除h
            else -> ""
        }.ifEmpty { return }  // 空值保护

        // 计算新小时（跨日时切换日期）
        var newHour = baseHour.toInt() + hourToAdd
        // This flag suppresses the row refresh below once preDate has been invoked for a new day.
        var dateChanged = false
        Log.d("滑块时间", "最新小时: $newHour")
        // 新小时 < 0
        if (newHour < 0) {
            if (!overCurrentDate) {
                return
            }
            newHour += 24   // -1 + 24 = 23
            preDate.invoke(true, sceneType)
            dateChanged = true
        } else if (newHour > 23) {
            if (!overCurrentDate) {
                return
            }
            // Example: 23 + 1 = 24, and 24 % 24 = 0, which becomes the label "00:xx" on the next
            // date.
            newHour %= 24
            preDate.invoke(false, sceneType)
            dateChanged = true
        }

        // 重建时间字符串（保持原始格式）
        val updatedTime = StringBuilder(currentTime).apply {
            // Only the hour digits are replaced, so minutes are kept: "14:35" stepped forward
            // becomes "15:35".
            replace(0, 2, String.format("%02d", newHour)) // 统一替换前两位
        }.toString()

        // 恢复后缀格式
        val finalTime = when {
            is24HourFormat -> updatedTime
            // The suffix form is rebuilt without zero padding, so "05h" stepped forward becomes
            // "6h".
            hasHourSuffix -> "${newHour}h"
            else -> ""
        }
        binding.tvSubDate.text = finalTime
        // indexOf gives -1 when the rebuilt label is not in xList; filterData's getOrNull lookups
        // then yield empty values.
        currentXIndex = xList.indexOf(finalTime)
        if (!dateChanged) {
            energyTypesAdapter.setList(
                filterData(
                    reDeal,
                    socYDate,
                    saveDate,
                    currentXIndex
                )
            )
        }
    }

    /**
     * While dragging, the label is only rewritten: "14:00" with 35 becomes "14:35", and with 60
     * becomes "15:00"; "23:xx" with 60 wraps to "00:00". On release, the index is looked up from
     * that label.
     */
    private fun updateByMinutesTime(value: Int, updateDate: Boolean) {
        Log.d("滑块时间", "updateByMinutesValue: $value$updateDate")
        if (updateDate) {
            val date = binding.tvSubDate.text.toString()
            currentXIndex = xList.indexOf(date)
            // Reaching 60 resets the slider to 0, since the label has already moved to the next
            // hour at minute 00.
            if (value == 60) {
                binding.srvLayout.progress = 0
                binding.srvLayout.showValue = 0
                // An hour of "00" here means the carry crossed midnight, so the next date is
                // requested and the rows are not refreshed.
                if (date.startsWith("00")) {
                    preDate.invoke(false, sceneType)
                    return
                }
            }
            energyTypesAdapter.setList(
                filterData(
                    reDeal,
                    socYDate,
                    saveDate,
                    currentXIndex
                )
            )

        } else {
            val times = binding.tvSubDate.text.toString().split(":")
            Log.d("滑块时间", "updateByMinutesTime: $times")
            val date = if (value == 60) { // 60分钟进位到下一小时
                val hour = times[0].toInt()
                val t = (hour + 1) % 24
                "${String.format("%02d", t)}:00"
            } else {
                "${times[0]}:${String.format("%02d", value)}"
            }
            binding.tvSubDate.text = date
        }
    }

    /**
     * Installs the data for a newly selected date. Each scene chooses xList and currentXIndex
     * before the fields and views are overwritten.
     */
    fun setDate(
        currentDate: String,
        reDeal: List<EnergyTypeBean>,
        socXDate: List<String>,
        socYDate: List<Double?>,
        saveDate: List<DeviceSavingsData>,
    ) {
        // SOC keeps the current index and only swaps the labels.
        if (sceneType == SOC_TYPE) {
            xList = socXDate.toMutableList()
        } else if (sceneType == POWER_TYPE) {
            // The point counts are compared against the old xList, so this must run before xList
            // is replaced. More points resets to index 0 and shows the slider at 0. Fewer points
            // jumps to the last index and hides the slider. An equal count keeps both.
            if (reDeal[0].chart_x_smart.size > xList.size) {
                currentXIndex = 0
                binding.srvLayout.progress = 0
                binding.srvLayout.showValue = 0
                binding.srvLayout.isVisible = true
            } else if (reDeal[0].chart_x_smart.size < xList.size) {
                currentXIndex = reDeal[0].chart_x_smart.size - 1
                binding.srvLayout.isVisible = false
            }
            xList = reDeal[0].chart_x_smart
        } else if (sceneType == SAVING_AMOUNT) {
            xList = socXDate.toMutableList()
            /**
             * 切换到更早日期时，currentXIndex = xList.size - 1
             * 否则，currentXIndex = 0
             */
            if (currentDate < binding.tvDate.text.toString()) {
                currentXIndex = xList.size - 1
            } else {
                currentXIndex = 0
            }
        } else {
            xList = reDeal[0].chart_x_smart
            // An earlier date lands on the last point, so stepping backwards continues from the
            // end of the new day; a later or equal date starts at 0.
            if (currentDate < binding.tvDate.text.toString()) {
                currentXIndex = xList.size - 1
            } else {
                currentXIndex = 0
            }
        }

        // Fields are assigned after the index choice. filterData then reads its arguments, which
        // hold the same new lists.
        this.reDeal = reDeal
        this.socXDate = socXDate
        this.socYDate = socYDate
        this.saveDate = saveDate
        binding.tvDate.text = currentDate
        // The chosen index must be valid for the new xList, or this throws.
        binding.tvSubDate.text = xList[currentXIndex]
        energyTypesAdapter.setList(
            filterData(
                reDeal,
                socYDate,
                saveDate,
                currentXIndex
            )
        )
    }
}
