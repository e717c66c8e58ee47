/*
 * Builds the small pieces of the device-settings screens: a looping fade for views, a styled
 * value-plus-unit string, a numeric input dialog with range checks, many bottom-sheet pickers, an
 * RSSI icon chooser and a minute formatter. Most pickers build a list of SelectTextBean rows and
 * mark the row whose value equals the current value. They show the list with BottomSelectPopup
 * and, on a tap, look the tapped position up in that same list, so the caller receives the row's
 * protocol value rather than its index. Several lists change their values by protocol version,
 * voltage type or device model, so one index can stand for different values.
 */
package net.talritor.bluetticloud.ui.connect.utils

import android.view.View
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.InputType
import android.text.SpannableString
import android.view.Gravity
import android.widget.ImageView
import android.widget.Toast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.DeviceSpec
import net.talritor.bluetticloud.ui.connect.EnergyType
import net.talritor.bluetticloud.ui.connect.PackModel
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeMeshItem
import net.talritor.bluetticloud.ui.connectv2.view.DeviceGuideBatteryHeatEnableEntryPopup
import net.talritor.bluetticloud.ui.device.view.DeviceDataSetDialog
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.bluetticloud.widget.CommonAlertDialog
import net.talritor.bluetticloud.widget.TextSelectPopup
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup
import net.talritor.lib_base.utils.getThemeAttr

/**
 * Starts an endless fade on this view between alpha 0.3 and fully opaque. Each step starts from
 * the previous step's end action, so nothing here stops the loop. It ends only when the view's
 * animation is cancelled, because withEndAction does not run on cancel.
 */
fun View.startBreathingEffect(delay: Long = 400L, fadeOutDuration: Long = 100L) {
    animateCycle(this, delay, fadeOutDuration)
}

/**
 * Each call fades out after delay ms over fadeOutDuration ms, and its end action starts the fade
 * back in. That fade's own end action calls this function again, so the recursion runs through
 * animation callbacks and the call stack does not grow.
 */
private fun animateCycle(view: View, delay: Long, fadeOutDuration: Long) {
    view.animate()
        .alpha(0.3f)  // 渐隐
        .setStartDelay(delay)
        .setDuration(fadeOutDuration)
        .withEndAction {
            // The fade back in reuses fadeOutDuration, so fading out and fading in take the same
            // time.
            view.animate()
                .alpha(1.0f)  // 渐显到不透明
                .setDuration(fadeOutDuration)
                .withEndAction {
                    // 循环呼吸
                    animateCycle(view, delay, fadeOutDuration)
                }
                .start()
        }
        .start()
}

object DeviceViewUtils {

    /**
     * Joins value and unit with one space, so "12.5" and "kWh" give "12.5 kWh". It passes that
     * text, the value part, the theme's app_color_primary attribute, the sp16 dimension truncated
     * to whole pixels and the typeface (bold by default) to TextViewUtils.colorSpan.
     */
    fun valueUnitColorSpan(
        cxt: Context,
        value: String,
        unit: String,
        typeface: Typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    ): SpannableString {
        return TextViewUtils.colorSpan(
            "$value $unit",
            value,
            cxt.getThemeAttr(R.attr.app_color_primary).data,
            cxt.resources.getDimension(R.dimen.sp16).toInt(),
            typeface
        )
    }

    fun showSetupValueDialog(
        activity: Activity, title: String, unit: String="", oldValue: String,
        defaultValue: String? = null, minValue: Int = 0, maxValue: Int = Integer.MAX_VALUE,
        factor: Float = 1f, numOfDecimals:Int=0, inputType:Int=InputType.TYPE_CLASS_NUMBER,
        showResetBtn: Boolean = false, setBtnText: String? = null, resetBtnText: String? = null,
        hintMsg: String = activity.getString(R.string.hint_input_value), funcDesc: String? = null,
        helpTips:String?=null,autoDismiss:Boolean=true,
        onCallback: (DeviceDataSetDialog, String) -> Unit
    ) {
        DeviceDataSetDialog.Builder(
            activity,
            object : DeviceDataSetDialog.DialogCallBack {
                // Runs when the user confirms. Text that is not a number, or whose scaled value
                // lies outside minValue..maxValue, shows hintMsg as a toast and returns, leaving
                // the dialog open for another try.
                override fun onCallBack(dialog: DeviceDataSetDialog, value: String) {
                    // the entered value is scaled by factor before checking the raw range
                    val inputValue = value.toFloatOrNull()
                    if (inputValue == null || inputValue * factor < minValue || inputValue * factor > maxValue) {
                        Toast.makeText(activity, hintMsg, Toast.LENGTH_SHORT).show()
                        return
                    }
                    // The caller receives the text exactly as typed, not multiplied by factor, so
                    // any scaling for the device is up to the caller.
                    onCallback(dialog, value)
                    // With autoDismiss false the dialog stays open after a valid value, and the
                    // caller must dismiss it through the dialog it was handed.
                    if (autoDismiss) {
                        dialog.dismiss()
                    }
                }
            }
        )
            .setTitle(title)
            .setUnit(unit)
            .setInputHint(hintMsg)
            .setOldValue(oldValue)
            .setMinValue(if (factor != 1f) (minValue / factor).toString().toDouble() else minValue.toDouble())
            .setMaxValue(if (factor != 1f) (maxValue / factor).toString().toDouble() else maxValue.toDouble())
            .setNumOfDecimals(numOfDecimals)
            .setInputType(inputType)
            .setDefaultValue(defaultValue)
            .showResetBtn(showResetBtn, resetBtnText)
            .setBtnText(setBtnText)
            .setFuncDesc(funcDesc)
            .setHelpTips(helpTips)
            .create().show()
    }

    /**
     * Shows an agree/disagree dialog titled with the Bluetooth permission text. Agree runs
     * positiveFunc; disagree runs negativeFunc only when one was passed.
     */
    fun showBluetoothPermissionsTips(
        activity: Activity,
        negativeFunc: (() -> Unit)? = null,
        positiveFunc: () -> Unit
    ) {
        ShowDialogUtils.showCommonDialog(
            activity, title = activity.getString(R.string.permission_bluetooth_tips1),
            positiveText = activity.getString(R.string.common_agree),
            negativeText = activity.getString(R.string.common_disagree),
            negativeMethod = {
                negativeFunc?.invoke()
            }, positiveMethod = {
                positiveFunc.invoke()
            })
    }

    /**
     * Offers three AC eco choices that send 0, 1 and 2 through fixed lambdas rather than by row
     * lookup. currValue marks the matching row, and any other currValue leaves none marked.
     */
    fun showACEcoOptions(activity: Activity, currValue: Int, onItemSelect: (Int) -> Unit) {
        val textSelectPopup = TextSelectPopup(activity, activity.getString(R.string.device_eco_auto_off))
        textSelectPopup.addOption(
            activity.getString(R.string.device_ac_eco_off),
            currValue == 0
        ) {
            onItemSelect.invoke(0)
        }
        textSelectPopup.addOption(
            activity.getString(R.string.device_ac_eco_normal),
            currValue == 1
        ) {
            onItemSelect.invoke(1)
        }
        textSelectPopup.addOption(
            activity.getString(R.string.device_ac_eco_depth),
            currValue == 2
        ) {
            onItemSelect.invoke(2)
        }
        textSelectPopup.showAtBottom()
    }

    fun showEcoAutoOffDialog(activity: Activity, currValue: Int, onItemSelect: (Int) -> Unit) {
        val optionList = ArrayList<SelectTextBean>()
        // Builds rows for 1 to 4 hours, so the row at position p holds p + 1 hours and is marked
        // when currValue equals that hour count. A currValue of 0 or above 4 marks nothing, and
        // tapping the third row sends 3.
        for (i in 1..4) {
            optionList.add(
                SelectTextBean(
                    showName = activity.getString(R.string.device_hour_value, i),
                    isSelected = (currValue == i)
                )
            )
        }
        BottomSelectPopup(
            activity,
            activity.getString(R.string.device_eco_auto_off),
            options = optionList,
            optionSelected = { position ->
                // options start at 1 hour
                onItemSelect(position + 1)
            }
        ).show()
    }

    fun showChargingModelSelectDialog(
        activity: Activity,
        currValue: Int,
        deviceModel: String,
        voltageType: Int = 0,
        onItemSelect: (Int) -> Unit
    ) {
        // For ELITE200_V2 and PR200V2 with voltageType 0, the standard and turbo modes use values
        // 2 and 3 instead of 0 and 2; silent is 1 in both layouts. So currValue 2 marks standard
        // on those models but turbo on the others.
        val isSpecial = (deviceModel in arrayOf(
            DeviceModel.ELITE200_V2.realName,
            DeviceModel.PR200V2.realName
        ) && voltageType == 0)

        val modelList =
            mutableListOf(
                SelectTextBean(
                    showName = activity.getString(R.string.device_charging_mode_standard),
                    value = if (isSpecial) 2 else 0
                ),
                SelectTextBean(
                    showName = activity.getString(R.string.device_charging_mode_silent),
                    value = 1
                ),
                SelectTextBean(
                    showName = activity.getString(R.string.device_charging_mode_turbo),
                    value = if (isSpecial) 3 else 2
                )
            )
        // Marks at most the first row with a matching value. The values are distinct in both
        // layouts, so a currValue outside them leaves every row unmarked.
        modelList.firstOrNull {
            it.value != null && it.value == currValue
        }?.isSelected = true
        BottomSelectPopup(
            activity,
            activity.getString(R.string.device_charging_mode),
            options = modelList,
            optionSelected = { position ->
                modelList[position].value?.let { value ->
                    onItemSelect(value)
                }
            }
        ).show()
    }

    fun showLedDialog(
        activity: Activity,
        currValue: Int,
        protVer: Int,
        ledColorFlag: Boolean = false,
        onItemSelect: (Int) -> Unit
    ) {
        // The first two rows send 1 and 2 whatever their labels; ledColorFlag only swaps the
        // brightness labels for colour labels. The off row is marked for either 0 or 4 but sends 0
        // when protVer is at least VER_2000 and 4 below it. Both spellings of off are recognised,
        // but only the one for this protocol is sent back.
        val modelList =
            mutableListOf(
                SelectTextBean(
                    showName = activity.getString(if (ledColorFlag) R.string.device_led_color_cool else R.string.device_led_half_a_bright),
                    isSelected = (currValue == 1),
                    value = 1
                ),
                SelectTextBean(
                    showName = activity.getString(if (ledColorFlag) R.string.device_led_color_warm else R.string.device_led_fully_bright),
                    isSelected = (currValue == 2),
                    value = 2
                ),
                SelectTextBean(
                    showName = activity.getString(R.string.device_led_sso),
                    isSelected = (currValue == 3),
                    value = 3
                ),
                SelectTextBean(
                    showName = activity.getString(R.string.device_led_off),
                    isSelected = (currValue == 4 || currValue == 0),
                    value = if (protVer >= ProtocolVer.VER_2000.value) 0 else 4
                ),
            )

        BottomSelectPopup(
            activity,
            activity.getString(R.string.led_switch),
            options = modelList,
            optionSelected = { position ->
                modelList[position].value?.let { value ->
                    onItemSelect.invoke(value)
                }
            }
        ).show()
    }

    /**
     * A two-row colour picker: warm sends 1 and cool sends 2, and oldValue marks the matching row.
     */
    fun showLedColorSelDialog(activity: Activity, oldValue: Int, onItemSelect: (Int) -> Unit) {
        val optionList =
            mutableListOf(
                SelectTextBean(
                    showName = activity.getString(R.string.device_led_color_warm),
                    isSelected = (oldValue == 1),
                    value = 1
                ),
                SelectTextBean(
                    showName = activity.getString(R.string.device_led_color_cool),
                    isSelected = (oldValue == 2),
                    value = 2
                ),
            )

        BottomSelectPopup(
            activity,
            activity.getString(R.string.device_led_color),
            options = optionList,
            optionSelected = { position ->
                optionList[position].value?.let { value ->
                    onItemSelect(value)
                }
            }
        ).show()
    }

    fun showRestScreenTimeDialog(activity: Activity, currValue: Int, onItemSelect: (Int) -> Unit) {
        // Screen-time rows send 2, 3, 4 and 5 in display order. No row uses 0 or 1, so a currValue
        // outside 2..5 leaves nothing marked.
        val modelList =
            mutableListOf(
                SelectTextBean(
                    showName = activity.getString(R.string.screen_time_30s),
                    isSelected = (currValue == 2),
                    value = 2
                ),
                SelectTextBean(
                    showName = activity.getString(R.string.screen_time_1min),
                    isSelected = (currValue == 3),
                    value = 3
                ),
                SelectTextBean(
                    showName = activity.getString(R.string.screen_time_5min),
                    isSelected = (currValue == 4),
                    value = 4
                ),
                SelectTextBean(
                    showName = activity.getString(R.string.screen_time_light),
                    isSelected = (currValue == 5),
                    value = 5
                )
            )
        BottomSelectPopup(
            activity,
            activity.getString(R.string.lcd_screen_time),
            options = modelList,
            optionSelected = { position ->
                modelList[position].value?.let { value -> onItemSelect(value) }
            }
        ).show()
    }

    fun showDCInputSourceSelectDialog(
        activity: Activity,
        currValue: Int,
        protVer: Int,
        onItemSelect: (Int) -> Unit
    ) {
        // Below protocol 2000 there are three rows valued 0, 1 and 2 in display order. From 2000
        // on, the first row is dropped and the other two labels swap values, so option 02 sends 2
        // and option 03 sends 1.
        val modelList = ArrayList<SelectTextBean>()
        if (protVer < 2000) {
            modelList.add(
                SelectTextBean(
                    showName = activity.getString(R.string.device_dc_input_source_options_01),
                    value = 0
                )
            )
        }
        modelList.add(
            SelectTextBean(
                showName = activity.getString(R.string.device_dc_input_source_options_02),
                value = if (protVer < 2000) 1 else 2
            )
        )
        modelList.add(
            SelectTextBean(
                showName = activity.getString(R.string.device_dc_input_source_options_03),
                value = if (protVer < 2000) 2 else 1
            )
        )
        // Selection is marked only after every value is final, since each row's value depends on
        // protVer.
        modelList.forEach { option ->
            option.value?.let { value ->
                option.isSelected = (currValue == value)
            }
        }
        BottomSelectPopup(
            activity,
            activity.getString(R.string.device_dc_input_source),
            options = modelList.toMutableList(),
            optionSelected = { position ->
                modelList[position].value?.let { value -> onItemSelect(value) }
            }
        ).show()
    }

    /**
     * @param oldValue 旧值
     * @param voltType 位置区域的类型  0:US JP  1:UK EU...
     * @param title 标题，为null时使用默认的输出电压标题
     * @param onItemSelect 选择对应项的回调
     */
    fun showInvOutputVoltage(
        activity: Activity,
        oldValue: Int,
        voltType: Int = 0,
        title:String?=null,
        onItemSelect: (Int) -> Unit
    ) {
        // voltType 0 lists 100V and 120V as 0 and 1; any other voltType lists 220V, 230V and 240V
        // as 0, 1 and 2. The same value names a different voltage in each group, so oldValue 1
        // marks 120V in one and 230V in the other.
        val modelList = ArrayList<SelectTextBean>()
        if (voltType == 0) {
            modelList.add(SelectTextBean(showName = "100V", isSelected = oldValue == 0, value = 0))
            modelList.add(SelectTextBean(showName = "120V", isSelected = oldValue == 1, value = 1))
        } else {
            modelList.add(SelectTextBean(showName = "220V", isSelected = oldValue == 0, value = 0))
            modelList.add(SelectTextBean(showName = "230V", isSelected = oldValue == 1, value = 1))
            modelList.add(SelectTextBean(showName = "240V", isSelected = oldValue == 2, value = 2))
        }
        // A null title falls back to the inverter output voltage string.
        BottomSelectPopup(
            activity,
            title?:activity.getString(R.string.inverter_output_voltage),
            options = modelList,
            optionSelected = { position ->
                modelList[position].value?.let { value -> onItemSelect(value) }
            }
        ).show()
    }

    fun showFrequencySettingPopup(
        activity: Activity,
        currValue: Int,
        onItemSelect: (Int) -> Unit
    ) {
        // Frequency rows are 0 for 50Hz and 1 for 60Hz, and currValue marks the matching row.
        val ls = listOf(
            Pair(0, "50Hz"),
            Pair(1, "60Hz")
        ).map {
            SelectTextBean(
                value = it.first,
                showName = it.second,
                isSelected = currValue == it.first
            )
        }
        BottomSelectPopup(
            activity,
            activity.getString(R.string.inverter_output_frequency),
            options = ls.toMutableList(),
            optionSelected = { position ->
                ls[position].value?.let { value -> onItemSelect(value) }
            }
        ).show()
    }

    /**
     * 电表选择对话框
     * @param currValue:  当前的值
     * @param type: 类型，为2时使用另一组取值
     * @param meterTypeList: 电表型号列表，为空时使用默认型号
     */
    fun showMeterTypeSelectDialog(
        activity: Activity, type: Int = 1, currValue: Int, meterTypeList: List<String>? = null,
        onItemSelect: (Int) -> Unit
    ) {
        // A null or empty meterTypeList falls back to four built-in model names, in that order.
        val list = if (!meterTypeList.isNullOrEmpty()) {
            meterTypeList
        } else {
            mutableListOf("ADL400", "AGF-AE-D/200", "ADL200N-CT", "ADL400N-CT")
        }
        // Each name maps to a fixed value that is one higher when type is 2. With type 2, ADL400
        // sends 1 and ADL400N-CT sends 4; otherwise they send 0 and 3. Names not in the table send
        // 0, which they share with ADL400 when type is not 2.
        val optionList = list.map {
            SelectTextBean(
                showName = it,
                value = when (it) {
                    "ADL400" -> if (type == 2) 1 else 0
                    "AGF-AE-D/200" -> if (type == 2) 2 else 1
                    "ADL200N-CT" -> if (type == 2) 3 else 2
                    "ADL400N-CT" -> if (type == 2) 4 else 3
                    else -> 0
                }
            )
        }
        // Only the first row holding the current value is marked, so when several rows share 0 the
        // earliest of them shows as selected.
        optionList.firstOrNull {
            it.value != null && it.value == currValue
        }?.isSelected = true
        BottomSelectPopup(
            activity,
            activity.getString(R.string.device_adv_meter_type),
            options = optionList.toMutableList(),
            optionSelected = { position ->
                optionList[position].value?.let { value ->
                    onItemSelect(value)
                }
            }
        ).show()
    }

    /**
     * 电流互感器参数选择对话框，主要点选电流值或者None值，一般只涉及到电网端口和AC-pv端口
     */
    fun radioOfCTSelectDialog(
        activity: Activity,
        deviceModel: String,
        currValue: Int,
        type: Int,
        onItemSelect: (Int) -> Unit
    ) {
        // The standby row with value 0 always comes first. The grid-port list (type 1) adds 50A to
        // 200A as 1 to 4 and None as 5, except on EP900, where only None follows. Any other type
        // adds 50A, 80A and 150A as 1 to 3, so value 2 means 100A on the grid port but 80A on the
        // AC-PV port.
        val modelList = mutableListOf(
            SelectTextBean(showName = activity.getString(R.string.time_ctrl_standby), value = 0),
        ).apply {
            addAll(
                if (type == 1 && deviceModel == DeviceModel.EP900.realName) {
                    listOf(
                        SelectTextBean(
                            showName = activity.getString(R.string.device_none),
                            value = 5
                        )
                    )
                } else if (type == 1) {
                    listOf(
                        SelectTextBean(showName = "50A", value = 1),
                        SelectTextBean(showName = "100A", value = 2),
                        SelectTextBean(showName = "150A", value = 3),
                        SelectTextBean(showName = "200A", value = 4),
                        SelectTextBean(
                            showName = activity.getString(R.string.device_none),
                            value = 5
                        )
                    )
                } else {
                    listOf(
                        SelectTextBean(showName = "50A", value = 1),
                        SelectTextBean(showName = "80A", value = 2),
                        SelectTextBean(showName = "150A", value = 3),
                    )
                }
            )
        }
        modelList.firstOrNull {
            it.value != null && it.value == currValue
        }?.isSelected = true
        BottomSelectPopup(
            activity,
            if (type == 1) {
                activity.getString(R.string.device_ct_ratio_of_grid_port)
            } else {
                activity.getString(R.string.device_ct_ratio_of_ac_pv)
            },
            options = modelList,
            optionSelected = { position ->
                modelList[position].value?.let { value ->
                    onItemSelect(value)
                }
            }
        ).show()
    }

    fun showRegionSelectDialog(
        activity: Activity, isHes: Boolean, hasVoltType: Boolean = true, voltType: Int = 0,
        func: String, onItemSelect: (Int) -> Unit
    ) {
        // func is compared with two fixed strings. Any other string lists the regions the same way
        // but leaves both title and message null.
        val useForFactoryReset = (func == "factory_reset")
        val useForUserRegionSet = (func == "user_region_set")
        val list = mutableListOf<DeviceSpec>()
        // Without a voltage type all nine regions are listed, using the HES variant of UK when
        // isHes is set.
        if (!hasVoltType) {
            list.addAll(
                listOf(
                    DeviceSpec.US,
                    DeviceSpec.JP,
                    DeviceSpec.EU,
                    if (isHes) DeviceSpec.UK_HES else DeviceSpec.UK,
                    DeviceSpec.AU,
                    DeviceSpec.CN,
                    DeviceSpec.AF,
                    DeviceSpec.DE,
                    DeviceSpec.TW
                )
            )
        } else {
            // voltType 0 gives US and JP, plus TW when used for the user region setting.
            if (voltType == 0) {
                list.add(DeviceSpec.US)
                list.add(DeviceSpec.JP)
                if (useForUserRegionSet) {
                    list.add(DeviceSpec.TW)
                }
            } else {
                list.addAll(listOf(DeviceSpec.EU, DeviceSpec.AU, DeviceSpec.CN))
                // Inserting at index 1 puts UK right after EU, so the base order is EU, UK, AU,
                // CN. With user_region_set and isHes false, the final list is EU, UK, AU, CN, AF,
                // DE.
                list.add(1, if (isHes) DeviceSpec.UK_HES else DeviceSpec.UK)
                if (isHes || useForUserRegionSet) {
                    list.add(DeviceSpec.AF)
                }
                if (useForUserRegionSet) {
                    list.add(DeviceSpec.DE)
                }
            }
        }

        // Each row sends its DeviceSpec value. No current value is taken, so no row is marked.
        val modelList = list.map {
            SelectTextBean(
                showName = activity.getString(it.nameRes),
                value = it.value
            )
        }
        var title: String? = null
        var message: String? = null
        // Factory reset gets a title and a warning message that differs for HES; the user region
        // setting gets only a country title.
        if (useForFactoryReset) {
            title = activity.getString(R.string.device_factory_reset)
            message = activity.getString(
                if (isHes) R.string.device_factory_reset_tips else R.string.device_factory_setting_tips1
            )
        } else if (useForUserRegionSet) {
            title = activity.getString(R.string.common_title_country)
        }
        BottomSelectPopup(
            activity,
            title,
            message,
            options = modelList.toMutableList(),
            optionSelected = { position ->
                modelList[position].value?.let { value -> onItemSelect(value) }
            }
        ).show()
    }

    fun microInvACPowerSettingDialog(
        activity: Activity,
        currValue: Int,
        onItemSelect: (Int) -> Unit
    ) {
        // The rows send the wattage itself, 600, 800 or 1000, not an index.
        val modelList = mutableListOf(
            SelectTextBean(showName = "600W", value = 600, isSelected = (currValue == 600)),
            SelectTextBean(showName = "800W", value = 800, isSelected = (currValue == 800)),
            SelectTextBean(showName = "1000W", value = 1000, isSelected = (currValue == 1000)),
        )
        BottomSelectPopup(
            activity,
            activity.getString(R.string.device_micro_inv_ac_power),
            options = modelList,
            optionSelected = { position ->
                modelList[position].value?.let { value ->
                    onItemSelect(value)
                }
            }
        ).show()

    }


    /**
     * Adds one row per entry in the order given and hands the chosen EnergyType itself back.
     * Nothing is marked, and an empty list opens a popup with no rows.
     */
    fun showEnergyClearSelectDialog(activity: Activity,energyTypeList: List<EnergyType>, onItemSelect: (EnergyType) -> Unit) {
        val textSelectPopup = TextSelectPopup(activity, activity.getString(R.string.clear))
        for (energyType in energyTypeList) {
            textSelectPopup.addOption(
                activity.getString(energyType.nameRes)
            ) {
                onItemSelect.invoke(energyType)
            }
        }
        textSelectPopup.showAtBottom()
    }

    fun showWorkingModeDialog(activity: Activity, currValue: Int, onItemSelect: (Int) -> Unit) {
    }

    fun showPhaseVoltageSelectDialog(
        activity: Activity,
        currValue: Int,
        phaseMode: Int,
        onItemSelect: (Int) -> Unit
    ) {
        // The two rows send 2 for 120V/208V and 3 for 120V/240V, and currValue marks the match.
        val listOf = listOf(
            Pair("120V/208V", 2),
            Pair("120V/240V", 3)
        ).map {
            SelectTextBean(
                showName = it.first,
                value = it.second,
                isSelected = currValue == it.second
            )
        }.toMutableList()
        BottomSelectPopup(
            activity,
            activity.getString(R.string.device_ac_ov_level),
            options = listOf,
            optionSelected = { position ->
                listOf[position].value?.let { voltageLevel ->
                    onItemSelect(voltageLevel)
                }
            }
        ).show()
    }

    fun showVoltLevelSelectDialog(activity: Activity, oldValue: Int, onItemSelect: (Int) -> Unit) {
        // DC voltage level rows send 1 for 12V and 2 for 24V.
        val modeList =
            mutableListOf(
                SelectTextBean(
                    showName = "12V",
                    isSelected = (oldValue == 1),
                    value = 1
                ),
                SelectTextBean(
                    showName = "24V",
                    isSelected = (oldValue == 2),
                    value = 2
                )
            )
        BottomSelectPopup(
            activity,
            activity.getString(R.string.device_dc_ov_level),
            options = modeList,
            optionSelected = { position ->
                modeList[position].value?.let { voltageLevel ->
                    onItemSelect(voltageLevel)
                }
            }
        ).show()
    }

    /**
     * Shows a single-button notice whose button only closes it.
     */
    fun commonSettingsWarningDialog(ctx: Context, warningMsg: String) {
        ShowDialogUtils.showCommonDialog(
            ctx,
            message = warningMsg,
            title = ctx.getString(R.string.common_reminder),
            positiveText = ctx.getString(R.string.common_got_it),
            showNegativeButton = false,
            positiveMethod = {}
        )
    }

    /**
     * 电池包数量变更提示
     */
    fun showPackNumChangedDialog(
        ctx: Context, packNumSet: Int, packNumShow: Int, nodeList: List<DeviceNodeMeshItem>? = null,
        updatePackNum: () -> Unit
    ): CommonAlertDialog? {
        // There are three outcomes. With packNumShow 0, or with a B1210 or B1232 node while
        // packNumShow is not a multiple of 4, the dialog only informs. Otherwise it asks, and its
        // positive button runs updatePackNum. Both messages receive packNumSet then packNumShow. A
        // null nodeList makes the any() check null, which is not true, so it takes the asking
        // branch. Example: a B1232 node with packNumShow 6 only informs, while 8 asks.
        if (packNumShow == 0) {
            return ShowDialogUtils.showCommonDialog(
                ctx,
                message = ctx.getString(R.string.device_battery_num_change_msg2, packNumSet, packNumShow),
                title = ctx.getString(R.string.common_reminder),
                titleGravity = Gravity.START,
                positiveText = ctx.getString(R.string.common_got_it),
                showNegativeButton = false,
                positiveMethod = {}
            )
        } else if (!(nodeList?.any {
                setOf(
                    PackModel.B1210,
                    PackModel.B1232
                ).map { m -> m.number }.contains(it.modelNumber)
            } == true && packNumShow % 4 != 0)
        ) {
            return ShowDialogUtils.showCommonDialog(
                ctx,
                message = ctx.getString(R.string.device_battery_num_change_msg1, packNumSet, packNumShow),
                title = ctx.getString(R.string.common_reminder),
                titleGravity = Gravity.START,
                positiveMethod = { updatePackNum() }
            )
        }
        return ShowDialogUtils.showCommonDialog(
            ctx,
            message = ctx.getString(R.string.device_battery_num_change_msg2, packNumSet, packNumShow),
            title = ctx.getString(R.string.common_reminder),
            titleGravity = Gravity.START,
            positiveText = ctx.getString(R.string.common_got_it),
            showNegativeButton = false,
            positiveMethod = {}
        )
    }

    /**
     * 显示引导用户打开电池组加热开关的弹窗
     */
    fun showGuideBatteryHeatEnableEntryPopup(context: Context) {
        // Centres a custom popup over a semi-transparent dark shadow without blur. Back closes it
        // but a touch outside does not, and autoDismiss(false) keeps clicks inside from closing it
        // on their own. isDestroyOnDismiss releases it once closed, so each call builds a fresh
        // popup.
        XPopup.Builder(context)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .shadowBgColor(Color.parseColor("#99000000"))
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .isCenterHorizontal(true)
            .autoDismiss(false)
            .isTouchThrough(false)
            .asCustom(DeviceGuideBatteryHeatEnableEntryPopup(context)).show()
    }

    /**
     * 更新rssi的图标显示
     * @param rssiView rssi ImageView
     * @param rssiType rssi 类型 1：WIFI 2:BLE
     * @param rssiValue rssi值(-128~0 dbm)
     */
    fun updateRssiView(rssiView: ImageView, rssiType: Int, rssiValue: Int) {
        // The when takes the first range that matches, so overlapping ends go to the earlier icon.
        // For BLE, below -70 is level 1, -70 to -60 is level 2, -59 to 0 is level 3, and anything
        // above 0 is level 0; for example, -60 shows level 2.
        if (rssiType == 2) {
            rssiView.setImageResource(
                when (rssiValue) {
                    in Int.MIN_VALUE..<-70 -> R.mipmap.device_ic_rssi_ble_1
                    in -70..<-59 -> R.mipmap.device_ic_rssi_ble_2
                    in -60..0 -> R.mipmap.device_ic_rssi_ble_3
                    else -> R.mipmap.device_ic_rssi_ble_0
                }
            )
        } else {
            // For any type other than 2 the effective Wi-Fi bands are: below -100 level 1, -100 to
            // -88 level 2, -87 to -66 level 3, -65 to -55 level 4, -54 to -2 level 5, and -1 or
            // higher level 0.
            rssiView.setImageResource(
                when (rssiValue) {
                    in Int.MIN_VALUE..<-100 -> R.mipmap.device_ic_rssi_wifi_1
                    in -100..<-87 -> R.mipmap.device_ic_rssi_wifi_2
                    in -88..<-65 -> R.mipmap.device_ic_rssi_wifi_3
                    in -66..<-54 -> R.mipmap.device_ic_rssi_wifi_4
                    in -55..<-1 -> R.mipmap.device_ic_rssi_wifi_5
                    else -> R.mipmap.device_ic_rssi_wifi_0
                }
            )
        }
    }

    /**
     * 通过总的分钟数显示 “分钟|小时-分钟”
     */
    fun formatMin(ctx: Context, min: Long, format2Day: Boolean = false): String {
        // Under an hour, including negative counts, only the minute text is returned.
        return if (min < 60) {
            ctx.getString(R.string.common_min_value, min)
        } else {
            val builder = StringBuilder()
            val day = min / (24 * 60)
            // `minutesOfDay` holds the minutes left over within the current day. The hour count
            // is `minutesOfDay / 60` and the minute count is `minutesOfDay % 60`. For 1505:
            // day = 1, minutesOfDay = 65, so 1 hour 5 minutes.
            val minutesOfDay = (min % (24 * 60))
            val minute = (minutesOfDay % 60)
            // The day form is used only when requested and the count reaches a full day. Its hour
            // part is left out when zero, so 1445 gives 1 day and 5 minutes.
            if (format2Day && day > 0) {
                builder.append(ctx.getString(R.string.common_day_value, day)).append(" ")
                if (minutesOfDay / 60 > 0) {
                    builder.append(ctx.getString(R.string.common_hour_value, minutesOfDay / 60)).append(" ")
                }
                builder.append(ctx.getString(R.string.common_min_value, minute)).toString()
            } else {
                // Without the day form, hours are not capped at 24: 1505 gives 25 hours and 5
                // minutes. minute still equals min % 60, because a day is a whole number of hours.
                val hourText = ctx.getString(R.string.common_hour_value, min / 60)
                val minuteText = ctx.getString(R.string.common_min_value, minute)
                "$hourText $minuteText"
            }
        }
    }
}
