/*
 * Shows a popup with four wheels (start hour, start minute, end hour, end minute) for choosing one
 * time period, pre-set from item and optionally bounded by the end of prepareItem and the start of
 * nextItem. Setup fills the wheels, turns the neighbouring periods into selectable index bounds
 * and applies them after a delay. It then wires listeners that keep the end after the start as
 * wheels move. On confirm, positiveClick checks the choice in whole minutes and hands the filled
 * copy to callback before deferring to the base popup.
 */
package net.talritor.bluetticloud.ui.connect.view

import android.app.Activity
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import com.zyyoona7.wheel.WheelView
import com.zyyoona7.wheel.adapter.ArrayWheelAdapter
import com.zyyoona7.wheel.listener.OnItemSelectedListener
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceTimeSelectDialogBinding
import net.talritor.bluetticloud.ui.connect.ConnectConstants
import net.talritor.bluetticloud.ui.connect.bean.DeviceCtrlTime
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup
import net.talritor.lib_base.base.ktxRunOnUiDelay
import kotlin.math.min

class DeviceTimeSelectDialog(
    val activity: Activity,
    val item: DeviceCtrlTime,
    val prepareItem: DeviceCtrlTime? = null,
    val nextItem: DeviceCtrlTime? = null,
    val showColon: Boolean = false,
    val linkage: Boolean = true,
    val title: String = activity.getString(R.string.device_time_period_select_msg),
    val minuteList: List<String> = ConnectConstants.minuteFormatList,
    val callback: (DeviceCtrlTime) -> Unit,
) : BluettiBasePopup(activity, title, showNegativeButton = true) {

    /**
     * initTimeWheelView in init reads this, so dialogContentView must already have assigned it by
     * then, or the lateinit access throws.
     */
    private lateinit var binding: DeviceTimeSelectDialogBinding

    private val hourList: List<String> = ConnectConstants.hourFormatList

    /**
     * The four bounds are indices into hourList and minuteList, where -1 means no neighbour
     * applied; initTimeWheelView replaces any -1 with the matching list end.
     */
    private var hourSelectableMin: Int = -1
    private var hourSelectableMax: Int = -1

    private var minuteSelectableMin: Int = -1
    private var minuteSelectableMax: Int = -1

    /**
     * positiveClick writes the wheel values into this value rather than into item, and passes it
     * to callback.
     */
    private val newTime: DeviceCtrlTime = item.copy()

    init {
        initTimeWheelView()
    }

    /**
     * Each getter parses the selected wheel text as an Int, falling back to 0 when the wheel has
     * no selected item.
     */
    private val startHourSelected: Int
        get() = binding.wvStartHour.selectedItem?.toInt()?:0

    private val startMinSelected: Int
        get() = binding.wvStartMin.selectedItem?.toInt()?:0

    private val endHourSelected: Int
        get() = binding.wvEndHour.selectedItem?.toInt()?:0

    private val endMinSelected: Int
        get() = binding.wvEndMin.selectedItem?.toInt()?:0

    override fun dialogContentView(): View {
        // Inflated from the base popup's contentView context; the returned root becomes the popup
        // body.
        binding = DeviceTimeSelectDialogBinding.inflate(LayoutInflater.from(contentView.context))
        return binding.root
    }

    private fun initTimeWheelView() {
        binding.apply {
            wvStartHour.setTypeface(Typeface.DEFAULT, true)
            wvStartMin.setTypeface(Typeface.DEFAULT, true)
            wvEndHour.setTypeface(Typeface.DEFAULT, true)
            wvEndMin.setTypeface(Typeface.DEFAULT, true)

            wvStartHour.setData(hourList)
            wvStartMin.setData(minuteList)
            wvEndHour.setData(hourList)
            wvEndMin.setData(minuteList)
            // The stored hour and minute numbers are used directly as wheel positions.
            wvStartHour.setSelectedPosition(item.startHour)
            wvStartMin.setSelectedPosition(item.startMin)
            wvEndHour.setSelectedPosition(item.endHour)
            wvEndMin.setSelectedPosition(item.endMin)
            if (showColon) {
                llColonStart.visibility = View.VISIBLE
                llColonEnd.visibility = View.VISIBLE
            }
        }

        // The earliest selectable time is the end of the preceding period
        if (prepareItem != null && (prepareItem.startHour != 0 || prepareItem.startMin != 0
                    || prepareItem.endHour != 0 || prepareItem.endMin != 0)
        ) {
            // An all-zero prepareItem counts as unset and adds no bound. Example: a prior period
            // ending 08:30 gives 510 minutes, so the lower bounds are the indices of "08" and
            // "30"; if "30" is not in minuteList, indexOf gives -1 and the minute floor falls back
            // to 0.
            val minute = prepareItem.endHour * 60 + prepareItem.endMin
            hourSelectableMin = hourList.indexOf("%02d".format(minute / 60))
            minuteSelectableMin = minuteList.indexOf("%02d".format(minute % 60))
        }

        // The latest selectable time is the start of the following period
        if (nextItem != null && (nextItem.startHour != 0 || nextItem.startMin != 0
                    || nextItem.endHour != 0 || nextItem.endMin != 0)
        ) {
            // Mirrors the lower bound using nextItem's start, again skipping an all-zero period,
            // so a following period starting 17:15 caps the end at "17" and "15".
            val minute = nextItem.startHour * 60 + nextItem.startMin
            hourSelectableMax = hourList.indexOf("%02d".format(minute / 60))
            minuteSelectableMax = minuteList.indexOf("%02d".format(minute % 60))
        }

        if (hourSelectableMin == -1) {
            hourSelectableMin = 0
        }
        if (hourSelectableMax == -1) {
            hourSelectableMax = hourList.size - 1
        }
        if (minuteSelectableMin == -1) {
            minuteSelectableMin = 0
        }
        if (minuteSelectableMax == -1) {
            minuteSelectableMax = minuteList.size - 1
        }
        // The ranges are applied 500 ms later through ktxRunOnUiDelay. The start-minute floor only
        // applies when the start hour sits at or before the earliest hour, and the end-minute
        // ceiling only when the end hour sits at or after the latest hour.
        ktxRunOnUiDelay(500) {
            binding.wvStartHour.setSelectableRange(hourSelectableMin, hourSelectableMax)
            binding.wvStartMin.setSelectableRange(if (item.startHour <= hourSelectableMin) minuteSelectableMin else 0, minuteList.size - 1)
            binding.wvEndHour.setSelectableRange(hourSelectableMin, hourSelectableMax)
            binding.wvEndMin.setSelectableRange(0, if (item.endHour >= hourSelectableMax) minuteSelectableMax else minuteList.size - 1)
        }

        binding.wvStartHour.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(
                wheelView: WheelView,
                adapter: ArrayWheelAdapter<*>,
                position: Int
            ) {
                // Only the earliest allowed hour keeps the minute floor; any other hour opens all
                // minutes. The minute is reset to the first allowed one before the end is
                // relinked.
                binding.wvStartMin.setSelectableRange(if (position == hourSelectableMin) minuteSelectableMin else 0, minuteList.size - 1)
                binding.wvStartMin.setSelectedPosition(if (position == hourSelectableMin) minuteSelectableMin else 0)
                startTimeSelectedUpdate()
            }
        }

        binding.wvStartMin.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(
                wheelView: WheelView,
                adapter: ArrayWheelAdapter<*>,
                position: Int
            ) {
                startTimeSelectedUpdate()
            }
        }

        binding.wvEndHour.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(
                wheelView: WheelView,
                adapter: ArrayWheelAdapter<*>,
                position: Int
            ) {
                // If the end hour moves before the start hour, startTimeSelectedUpdate pushes the
                // end back past the start when linkage is on.
                if (position < binding.wvStartHour.selectedPosition) {
                    startTimeSelectedUpdate()
                } else {
                    if (position == binding.wvStartHour.selectedPosition) {
                        // Same hour as the start: the end minute is moved one position past the
                        // start minute, capped at the last minute. This check runs whether or not
                        // linkage is set.
                        if (binding.wvEndMin.selectedPosition <= binding.wvStartMin.selectedPosition)
                            binding.wvEndMin.setSelectedPosition(
                                min(
                                    binding.wvStartMin.selectedPosition + 1,
                                    minuteList.size - 1
                                )
                            )

                        // After the bump above, the end minute is normally past the start, so the
                        // range usually opens from 0; it only starts at the start minute when the
                        // bump was capped below it.
                        binding.wvEndMin.setSelectableRange(if (binding.wvEndMin.selectedPosition < binding.wvStartMin.selectedPosition) binding.wvStartMin.selectedPosition else 0, minuteList.size - 1)
                    } else {
                        // At the latest allowed hour, the end minute is capped by the next
                        // period's start; any other hour opens all minutes and resets to 0.
                        if (position == hourSelectableMax) {
                            binding.wvEndMin.setSelectableRange(0, minuteSelectableMax)
                        } else {
                            binding.wvEndMin.setSelectableRange(0, minuteList.size - 1)
                            binding.wvEndMin.setSelectedPosition(0)
                        }
                    }
                }
            }
        }

        binding.wvEndMin.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(
                wheelView: WheelView,
                adapter: ArrayWheelAdapter<*>,
                position: Int
            ) {
                // Keeps the end minute past the start minute whenever both wheels show the same
                // hour, snapping it forward by one position from the start.
                val endHourIndex = binding.wvEndHour.selectedPosition
                if (endHourIndex == binding.wvStartHour.selectedPosition) {
                    if (binding.wvEndMin.selectedPosition <= binding.wvStartMin.selectedPosition)
                        binding.wvEndMin.setSelectedPosition(
                            min(
                                binding.wvStartMin.selectedPosition + 1,
                                minuteList.size - 1
                            )
                        )
                }
            }
        }
    }

    /**
     * Does nothing unless linkage is set. Example: a start of 09:59 gives 600 minutes, so the
     * end-hour range begins at the index of "10". If that formatted hour is not in hourList, the
     * range is left unchanged.
     */
    private fun startTimeSelectedUpdate() {
        if (linkage) {
            // Keep the end time at least one minute after the start time
            val time = startHourSelected * 60 + startMinSelected + 1
            val index = hourList.indexOf("%02d".format(time / 60))
            if (index != -1) {
                binding.wvEndHour.setSelectableRange(index, hourSelectableMax)
                // The end hour is only pulled forward, never back. It lands on the new floor with
                // the end minute one past the start minute if that floor is the latest hour,
                // otherwise minute 0.
                if (index > binding.wvEndHour.selectedPosition) {
                    binding.wvEndHour.setSelectedPosition(index)
                    if (endHourSelected == hourSelectableMax) {
                        binding.wvEndMin.setSelectedPosition(
                            min(
                                binding.wvStartMin.selectedPosition + 1,
                                minuteList.size - 1
                            )
                        )
                    } else {
                        binding.wvEndMin.setSelectedPosition(0)
                    }
                }
            }
            // Covers the case where the end hour already equals the start hour, so the minute must
            // still move past the start.
            if (binding.wvEndHour.selectedPosition == binding.wvStartHour.selectedPosition) {
                if (binding.wvEndMin.selectedPosition <= binding.wvStartMin.selectedPosition)
                    binding.wvEndMin.setSelectedPosition(
                        min(
                            binding.wvStartMin.selectedPosition + 1,
                            minuteList.size - 1
                        )
                    )
            }
        }
    }

    /**
     * Every failed check shows a toast and returns before callback and super.positiveClick,
     * leaving the chosen values only in newTime.
     */
    override fun positiveClick() {
        newTime.startHour = startHourSelected
        newTime.startMin = startMinSelected
        newTime.endHour = endHourSelected
        newTime.endMin = endMinSelected
        if (linkage) {
            // With linkage, the end must be strictly later than the start. Without it, only an
            // equal start and end is rejected, so a period such as 22:00–06:00 passes.
            if (startHourSelected * 60 + startMinSelected >= endHourSelected * 60 + endMinSelected) {
                XToastUtils.show(
                    activity, activity.getString(R.string.device_invalid_time_selection)
                )
                return
            }
        } else {
            if (startHourSelected * 60 + startMinSelected == endHourSelected * 60 + endMinSelected) {
                XToastUtils.show(
                    activity, activity.getString(R.string.device_invalid_time_selection)
                )
                return
            }
        }
        if (prepareItem != null) {
            // Unlike the other checks, this one has no all-zero guard, but an all-zero prepareItem
            // yields 0 minutes, which any start satisfies.
            if (startHourSelected * 60 + startMinSelected < prepareItem.endHour * 60 + prepareItem.endMin) {
                XToastUtils.show(
                    activity, activity.getString(R.string.device_invalid_time_selection)
                )
                return
            }
        }
        if (nextItem != null && (nextItem.startHour != 0 || nextItem.startMin != 0
                    || nextItem.endHour != 0 || nextItem.endMin != 0)
        ) {
            // The end may equal the next period's start but not pass it, matching the ceiling
            // applied to the wheels.
            if (endHourSelected * 60 + endMinSelected > nextItem.startHour * 60 + nextItem.startMin) {
                XToastUtils.show(
                    activity, activity.getString(R.string.device_invalid_time_selection)
                )
                return
            }
        }

        callback(newTime)
        super.positiveClick()
    }
}
