/*
 * Shows one grid-certification settings page and sends the user's changes to the device. The
 * "pageType" extra picks which one of five sections initView makes visible and wires up. Each mode
 * toggle queues task 2408 with a single bit value. Value rows open a picker, and the choice is
 * queued with its own task code through addSetTask or createSelectPicker. When new
 * DeviceCertSettings arrive, dataHandle stores them in certInfo and redraws every section from
 * certInfo and the certParams limits.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceSettingsCertSubActivityBinding
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceCertSettings

/**
 * Clicks on value rows all come through onClick, matched by view id. Each toggle icon has its own
 * lambda set in initView.
 */
class DeviceCertSettingsSubActivity : DeviceCertSettingsBaseActivity(), View.OnClickListener {

    /**
     * Read once from the launching intent on first access. The default of 0 matches no TYPE_
     * constant, so initView then leaves every section hidden and the title unset.
     */
    private val pageType: Int by lazy {
        intent.getIntExtra("pageType", 0)
    }

    /**
     * Valid values for the "pageType" extra. Each selects exactly one section branch in initView.
     */
    companion object {
        //1.Fixed Pf
        const val TYPE_FIXED_PF: Int = 1

        //2.Power Limit
        const val TYPE_POWER_LIMIT: Int = 2

        //3.Reactive Power Mode
        const val TYPE_REACTIVE_POWER: Int = 3

        //4.VVAR and Volt Watt
        const val TYPE_VVAR_VWATT: Int = 4

        //5.Volt Watt
        const val TYPE_VWATT: Int = 5

    }

    /**
     * Assigned in initView. It must be set before updateView or onClick run, since reading an
     * unset lateinit property throws.
     */
    lateinit var binding: DeviceSettingsCertSubActivityBinding

    override fun initView() {
        super.initView()
        // The layout is inflated before the when, because every branch reaches into binding.
        binding = DeviceSettingsCertSubActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only the matching section gets click listeners. Rows in hidden sections are still filled
        // by updateView but can never be clicked.
        when (pageType) {
            TYPE_FIXED_PF -> {
                binding.titleBar.setTitle(getString(R.string.device_fixed_pf_mode))
                binding.llFixedPowerFactor.visibility = View.VISIBLE

                binding.kvvPowerFactor.setOnClickListener(this)
                // The icon's current selected state picks one bit of a pair for task 2408.
                // Selected sends 1 shl 5 = 32 and unselected sends 1 shl 4 = 16. The icon is not
                // toggled here; its state changes only when updateView runs on new data.
                binding.itemFixedPfMode.endImageView.setOnClickListener {
                    if (isAppReadOnly()) return@setOnClickListener
                    addSetTask(
                        2408,
                        if (it.isSelected) 1 shl 5 else 1 shl 4
                    )
                }
            }

            TYPE_POWER_LIMIT -> {
                binding.titleBar.setTitle(getString(R.string.device_power_limit_mode))
                binding.llPowerRateLimit.visibility = View.VISIBLE

                binding.kvvPowerRateLimit.setOnClickListener(this)
                // Same pattern on bits 8 and 9: selected sends 512, otherwise 256.
                binding.itemPowerLimitMode.endImageView.setOnClickListener {
                    if (isAppReadOnly()) return@setOnClickListener
                    addSetTask(
                        2408,
                        if (it.isSelected) 1 shl 9 else 1 shl 8
                    )
                }
            }

            TYPE_REACTIVE_POWER -> {
                binding.titleBar.setTitle(getString(R.string.device_reactive_power_mode))
                binding.llReactivePowerMode.visibility = View.VISIBLE

                binding.kvvRatioReactivePower.setOnClickListener(this)

                // Bits 6 and 7: selected sends 128, otherwise 64.
                binding.itemReactivePowerMode.endImageView.setOnClickListener {
                    if (isAppReadOnly()) return@setOnClickListener
                    addSetTask(
                        2408,
                        if (it.isSelected) 1 shl 7 else 1 shl 6
                    )
                }
            }

            TYPE_VVAR_VWATT -> {
                binding.titleBar.setTitle(getString(R.string.device_vvar_vwatt_response_mode))
                binding.llVVarAndVolfWatt.visibility = View.VISIBLE

                binding.kvvVvarVwatt1.setOnClickListener(this)
                binding.kvvVvarVwatt2.setOnClickListener(this)
                binding.kvvVvarVwatt3.setOnClickListener(this)
                binding.kvvVvarVwatt4.setOnClickListener(this)

                // Bits 0 and 1: selected sends 2, otherwise 1.
                binding.itemVvarVwattResponse.endImageView.setOnClickListener {
                    if (isAppReadOnly()) return@setOnClickListener
                    addSetTask(
                        2408,
                        if (it.isSelected) 1 shl 1 else 1 shl 0
                    )
                }
            }


            TYPE_VWATT -> {
                binding.titleBar.setTitle(getString(R.string.device_vwatt_response_mode))
                binding.llVolfWaff.visibility = View.VISIBLE

                binding.kvvVw1.setOnClickListener(this)
                binding.kvvVw2.setOnClickListener(this)

                //volt watt response
                binding.itemVwattResponseMode.endImageView.setOnClickListener {
                    // The read-only check comes before queuing the task, as in the other toggles.
                    // Bits 2 and 3: selected sends 8, otherwise 4.
                    if (isAppReadOnly()) return@setOnClickListener
                    addSetTask(
                        2408,
                        if (it.isSelected) 1 shl 3 else 1 shl 2
                    )
                }
            }
        }
    }

    /**
     * Adds nothing to the base behaviour; data reaches this screen through dataHandle.
     */
    override fun initData() {
        super.initData()
    }

    /**
     * A null update keeps the previous certInfo but still redraws, so the views always reflect the
     * latest non-null data.
     */
    override fun dataHandle(newInfo: DeviceCertSettings?) {
        newInfo?.let { certInfo = it }

        updateView()
    }

    /**
     * Redraws all sections, not only the visible one. A toggle icon counts as selected only when
     * its field equals exactly 1, so any other value, including 0, shows it unselected.
     */
    private fun updateView() {

        binding.apply {
            //fixed Power factor mode
            itemFixedPfMode.endImageView.isSelected =
                certInfo.fixedPowerFactorMode == 1
            //Fixed Power factor
            certParams?.powerFactorAhead?.let {
                // Runs only when the matching certParams entry exists, because it supplies the
                // decimals and unit. Otherwise the row keeps whatever text it had before.
                kvvPowerFactor.setValue(
                    certInfo.powerFactor.valueFormat(
                        it.numOfDecimals,
                        it.unit
                    )
                )
            }
            //Active Power Ratio On/Off
            itemPowerLimitMode.endImageView.isSelected =
                certInfo.powerRateLimitMode == 1
            //Active Power Ratio
            kvvPowerRateLimit.setValue(certInfo.powerRateLimit.valueFormat(0, "%"))
            //Reactive Power Ratio On/Off
            itemReactivePowerMode.endImageView.isSelected =
                certInfo.reactivePowerMode == 1
            //Reactive Power Ratio
            kvvRatioReactivePower.setValue(certInfo.reactivePowerRatio.valueFormat(0, "%"))
            //volt var response mode
            itemVvarVwattResponse.endImageView.isSelected =
                certInfo.vvarAndVoltWattRespMode == 1
            //volt var & volt watt1
            certParams?.vvarVwatt1?.let {
                // The four points use their own parameter entries for formatting, so a missing
                // entry blanks only that one row's update.
                kvvVvarVwatt1.setValue(certInfo.vvarAndVoltWatt1.valueFormat(
                    it.numOfDecimals,it.unit))
            }
            //volt var & volt watt2
            certParams?.vvarVwatt2?.let {
                kvvVvarVwatt2.setValue(certInfo.vvarAndVoltWatt2.valueFormat(
                    it.numOfDecimals,it.unit))
            }
            //volt var & volt watt3
            certParams?.vvarVwatt3?.let {
                kvvVvarVwatt3.setValue(certInfo.vvarAndVoltWatt3.valueFormat(
                    it.numOfDecimals,it.unit))
            }
            //volt var & volt watt4
            certParams?.vvarVwatt4?.let {
                kvvVvarVwatt4.setValue(certInfo.vvarAndVoltWatt4.valueFormat(
                    it.numOfDecimals,it.unit))
            }
            //volt watt response mode
            itemVwattResponseMode.endImageView.isSelected =
                certInfo.voltWattRespMode == 1
            //volt watt1
            certParams?.vwatt1?.let {
                kvvVw1.setValue(certInfo.voltWatt1.valueFormat(
                    it.numOfDecimals,it.unit))
            }
            //volt watt2
            certParams?.vwatt2?.let {
                kvvVw2.setValue(certInfo.voltWatt2.valueFormat(
                    it.numOfDecimals,it.unit))
            }
        }
    }

    override fun onClick(v: View?) {
        // One guard covers every row, so no picker opens while intercepted or in read-only mode.
        if (isIntercepted() || isAppReadOnly()) return
        when (v?.id) {
            binding.kvvPowerFactor.id -> {
                //Select Power factor
                if (certParams?.powerFactorAhead == null || certParams?.powerFactorLags == null)
                    return

                // Only the ahead entry's factor is used. It scales both the ahead and the lag
                // ranges, for display and for converting the pick back.
                val factor = certParams?.powerFactorAhead?.factor!!

                // The two Int ranges are concatenated into one list: ahead values first, then lag
                // values. If the ranges overlap, the same raw value appears twice.
                val list =
                    (certParams?.powerFactorAhead?.min!!..certParams?.powerFactorAhead?.max!!) +
                            (certParams?.powerFactorLags?.min!!..certParams?.powerFactorLags?.max!!)
                // Stays 0 when certInfo.powerFactor is in neither range. If a value appears twice,
                // the later index wins, because the loop keeps overwriting.
                var currPosition = 0
                val dataList = list.mapIndexed { index, i ->
                    if (i == certInfo.powerFactor) currPosition = index
                    (i / factor).toString()
                }

                // The chosen label is parsed back to Float, multiplied by factor and truncated
                // with toInt before being queued as task 2406.
                ShowDialogUtils.createPickerBuilder(this, dataList, selectPos = currPosition) { index, _, _, _ ->
                    addSetTask(
                        2406,
                        (dataList[index].toFloat() * factor).toInt()
                    )
                }
            }

            binding.kvvPowerRateLimit.id -> {
                //Select power rate limit
                val dataList = (1..100).toMutableList()
                // indexOf returns -1 for a value outside 1..100, and Math.max clamps it to 0. For
                // example, a stored 0 opens the picker on 1.
                val initPosition = Math.max(
                    0, dataList.indexOf(
                        certInfo.powerRateLimit
                    )
                )
                ShowDialogUtils.createPickerBuilder(this, dataList, selectPos = initPosition) { index, _, _, _ ->
                    addSetTask(2409, dataList[index])
                }
            }

            binding.kvvRatioReactivePower.id -> {
                //Select Reactive Power Ratio
                val dataList = (0..60).toMutableList()
                // Same clamping over 0..60. A stored 75 gives -1, and the picker starts at 0.
                val initPosition = Math.max(
                    0, dataList.indexOf(
                        certInfo.reactivePowerRatio
                    )
                )
                ShowDialogUtils.createPickerBuilder(this, dataList, selectPos = initPosition) { index, _, _, _ ->
                    addSetTask(2415, dataList[index])
                }
            }

            binding.kvvVvarVwatt1.id -> {
                //Select volt var & volt watt1
                certParams?.vvarVwatt1?.let { vvarVwatt1 ->
                    var min = certParams?.vvarVwatt2?.min ?: 0
                    var max = certParams?.vvarVwatt2?.max ?: 0

                    // Point 2 limits point 1 only when point 2's current value lies inside point
                    // 2's own range. A missing vvarVwatt2 entry gives 0..0, so any nonzero value
                    // is ignored.
                    if (certInfo.vvarAndVoltWatt2 in min..max) {
                        // Keeps point 1 strictly below point 2 by writing into the vvarVwatt1
                        // parameter object. For example, with max 110 and point 2 at 105, max
                        // becomes 104.
                        vvarVwatt1.max = Math.min(
                            vvarVwatt1.max,
                            certInfo.vvarAndVoltWatt2 - 1
                        )
                    }
                    // No picker opens when the neighbour leaves an empty range, such as min 100
                    // with a narrowed max of 99.
                    if (vvarVwatt1.max < vvarVwatt1.min) return
                    // The current value and task code 2423 go with the narrowed limits to
                    // createSelectPicker.
                    createSelectPicker(
                        vvarVwatt1,
                        certInfo.vvarAndVoltWatt1,
                        2423
                    )
                }
            }
            binding.kvvVvarVwatt2.id -> {
                //Select volt var & volt watt2
                certParams?.vvarVwatt2?.let { vvarVwatt2 ->
                    var min = certParams?.vvarVwatt1?.min ?: 0
                    var max = certParams?.vvarVwatt1?.max ?: 0

                    // A middle point is squeezed from both sides: min rises to point 1 + 1, then
                    // max falls to point 3 - 1. Each step applies only if that neighbour's value
                    // is within its own range.
                    if (certInfo.vvarAndVoltWatt1 in min..max) {
                        vvarVwatt2.min = Math.max(
                            vvarVwatt2.min,
                            certInfo.vvarAndVoltWatt1 + 1
                        )
                    }

                    min = certParams?.vvarVwatt3?.min ?: 0
                    max = certParams?.vvarVwatt3?.max ?: 0

                    if (certInfo.vvarAndVoltWatt3 in min..max) {
                        vvarVwatt2.max = Math.min(
                            vvarVwatt2.max,
                            certInfo.vvarAndVoltWatt3 - 1
                        )
                    }

                    if (vvarVwatt2.max < vvarVwatt2.min) return
                    createSelectPicker(
                        vvarVwatt2,
                        certInfo.vvarAndVoltWatt2,
                        2424
                    )
                }
            }
            binding.kvvVvarVwatt3.id -> {
                //Select volt var & volt watt3
                certParams?.vvarVwatt3?.let { vvarVwatt3 ->
                    var min = certParams?.vvarVwatt2?.min ?: 0
                    var max = certParams?.vvarVwatt2?.max ?: 0

                    // Same two-sided narrowing for point 3, between points 2 and 4, before queuing
                    // with task 2425.
                    if (certInfo.vvarAndVoltWatt2 in min..max) {
                        vvarVwatt3.min = Math.max(
                            vvarVwatt3.min,
                            certInfo.vvarAndVoltWatt2 + 1
                        )
                    }

                    min = certParams?.vvarVwatt4?.min ?: 0
                    max = certParams?.vvarVwatt4?.max ?: 0

                    if (certInfo.vvarAndVoltWatt4 in min..max) {
                        vvarVwatt3.max = Math.min(
                            vvarVwatt3.max,
                            certInfo.vvarAndVoltWatt4 - 1
                        )
                    }

                    if (vvarVwatt3.max < vvarVwatt3.min) return
                    createSelectPicker(
                        vvarVwatt3,
                        certInfo.vvarAndVoltWatt3,
                        2425
                    )
                }
            }
            binding.kvvVvarVwatt4.id -> {
                //Select volt var & volt watt4
                certParams?.vvarVwatt4?.let { vvarVwatt4 ->
                    var min = certParams?.vvarVwatt3?.min ?: 0
                    var max = certParams?.vvarVwatt3?.max ?: 0

                    // The last point has only a lower neighbour, so only its min is raised, to
                    // point 3 + 1.
                    if (certInfo.vvarAndVoltWatt3 in min..max) {
                        vvarVwatt4.min = Math.max(
                            vvarVwatt4.min,
                            certInfo.vvarAndVoltWatt3 + 1
                        )
                    }

                    if (vvarVwatt4.max < vvarVwatt4.min) return
                    createSelectPicker(
                        vvarVwatt4,
                        certInfo.vvarAndVoltWatt4,
                        2426
                    )
                }
            }

            binding.kvvVw1.id -> {
                //Select volt watt1
                certParams?.vwatt1?.let { vwatt1 ->
                    var min = certParams?.vwatt2?.min ?: 0
                    var max = certParams?.vwatt2?.max ?: 0

                    // Volt watt point 1 is capped at point 2 - 1 when point 2 lies within its own
                    // range, keeping the pair strictly increasing.
                    if (certInfo.voltWatt2 in min..max) {
                        vwatt1.max = Math.min(
                            vwatt1.max,
                            certInfo.voltWatt2 - 1
                        )
                    }

                    if (vwatt1.max < vwatt1.min) return
                    createSelectPicker(
                        vwatt1,
                        certInfo.voltWatt1,
                        2416
                    )
                }
            }
            binding.kvvVw2.id -> {
                //Select volt watt2
                certParams?.vwatt2?.let { vwatt2 ->
                    var min = certParams?.vwatt1?.min ?: 0
                    var max = certParams?.vwatt1?.max ?: 0

                    // Point 2's min is raised to point 1 + 1 under the same in-range condition.
                    // The result is queued with task 2417.
                    if (certInfo.voltWatt1 in min..max) {
                        vwatt2.min = Math.max(
                            vwatt2.min,
                            certInfo.voltWatt1 + 1
                        )
                    }

                    if (vwatt2.max < vwatt2.min) return
                    createSelectPicker(
                        vwatt2,
                        certInfo.voltWatt2,
                        2417
                    )
                }
            }
        }
    }

    /**
     * Required by the base class; this screen does no extra work at that point.
     */
    override fun dataInitialized() {}
}
