/*
 * Shows live grid or load readings for one phase of a connected device, with the section chosen by
 * a PhaseDataType passed in the fragment arguments. onCreate reads that type, and onViewCreated
 * binds the layout before handing off to the base class. initView reveals the matching section and
 * trims its rows by device capability flags. initData queues read requests through connMgr, and
 * dataUpdate writes each reply into the rows. The protocol version reported by connMgr decides
 * both which read task is queued and which data class a reply is expected to be.
 */
package net.talritor.bluetticloud.ui.connectv2.fragment

import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DevicePhaseDataFragmentBinding
import net.talritor.bluetticloud.ui.connect.PhaseDataType
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.connect.bean.DeviceAdditionalData
import net.talritor.bluetticloud.ui.connect.fragment.BaseDataFragment
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.connectv2.bean.InvACPhaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvGridPhaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvPhaseInfo
import net.talritor.bluetticloud.ui.connectv2.tools.ProtocolParserV2

class PhaseInfoFragment : BaseDataFragment() {

    private lateinit var binding: DevicePhaseDataFragmentBinding

    private lateinit var dataType: PhaseDataType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments are missing or lack data_type, this non-null cast throws and the
        // fragment fails at creation; every later method relies on dataType being set here.
        dataType = arguments?.getSerializable("data_type") as PhaseDataType
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is assigned before super.onViewCreated, so it already exists if the base
        // class reaches initView or dataUpdate during that call.
        binding = DevicePhaseDataFragmentBinding.bind(view)

        super.onViewCreated(view, savedInstanceState)
    }

    override fun getLayoutResId(): Int {
        return R.layout.device_phase_data_fragment
    }

    override fun initView() {
        // Only the section for GRID or LOAD is made visible; any other PhaseDataType leaves the
        // layout as inflated.
        when(dataType) {
            PhaseDataType.GRID -> {
                binding.llGrid.visibility = View.VISIBLE
                // When gridPhaseParams is null, all rows keep their layout visibility; otherwise
                // each flag shows its row (VISIBLE) or removes it (GONE).
                connMgr.deviceFunc.gridPhaseParams?.let {
                    binding.gridPower.visibility = if(it.gridPower) View.VISIBLE else View.GONE
                    binding.gridVoltage.visibility = if(it.gridVoltage) View.VISIBLE else View.GONE
                    binding.gridCurrent.visibility = if(it.gridCurrent) View.VISIBLE else View.GONE
                    binding.gridFreq.visibility = if(it.gridFreq) View.VISIBLE else View.GONE
                }
            }
            PhaseDataType.LOAD -> {
                binding.llLoad.visibility = View.VISIBLE
                connMgr.deviceFunc.acPhaseParams?.let {
                    binding.loadPower.visibility = if(it.acPower) View.VISIBLE else View.GONE
                    binding.loadVolt.visibility = if(it.acVoltage) View.VISIBLE else View.GONE
                    binding.loadCurrent.visibility = if(it.acCurrent) View.VISIBLE else View.GONE
                    binding.invFreq.visibility = if(it.acFreq) View.VISIBLE else View.GONE
                }
            }
            else -> {}
        }
    }

    override fun initData() {
        // Request the phase data three times, one second apart
        lifecycleScope.launchWhenResumed {
            // The delay comes before each request, so the three reads go out about 1, 2 and 3
            // seconds after the fragment resumes. launchWhenResumed suspends the loop while the
            // fragment is not resumed.
            repeat(3) {
                delay(1000)
                // Version VER_2000 and later use ProtocolParserV2 with 1300 for GRID or 1400 for
                // LOAD. Older versions queue ProtocolParse read 70 for either type.
                if(connMgr.protocolVer >= ProtocolVer.VER_2000.value) {
                    when(dataType) {
                        PhaseDataType.GRID ->
                            connMgr.addTaskItem(ProtocolParserV2.getReadTask(1300))
                        PhaseDataType.LOAD ->
                            connMgr.addTaskItem(ProtocolParserV2.getReadTask(1400))
                        else -> {}
                    }
                } else {
                    connMgr.addTaskItem(ProtocolParse.getReadTask(70))
                }
            }
        }

    }

    override fun dataUpdate(newData: Any?, index: Int) {
        // Replies that arrive while the fragment is not resumed are dropped rather than written to
        // the views.
        if(!isResumed) return

        when (dataType) {
            PhaseDataType.GRID -> {
                // GRID accepts either reply shape whatever the protocol version. For
                // DeviceAdditionalData, index selects the phase and must lie within phaseData,
                // while frequency comes from a device-wide field.
                when(newData) {
                    is DeviceAdditionalData -> {
                        binding.gridVoltage.endTextView.text =
                            getColorSpan(newData.phaseData[index].gridVoltage.toString(), "V")
                        binding.gridCurrent.endTextView.text =
                            getColorSpan(newData.phaseData[index].gridCurrent.toString(), "A")
                        binding.gridPower.endTextView.text =
                            getColorSpan(newData.phaseData[index].gridPower.toString(), "W")
                        binding.gridFreq.endTextView.text =
                            getColorSpan(newData.gridFreq.toString(), "Hz")
                    }
                    is InvGridPhaseInfo -> {
                        binding.gridVoltage.endTextView.text =
                            getColorSpan(newData.gridVoltage.toString(), "V")
                        binding.gridCurrent.endTextView.text =
                            getColorSpan(newData.gridCurrent.toString(), "A")
                        binding.gridPower.endTextView.text =
                            getColorSpan(newData.gridPower.toString(), "W")
                        binding.gridFreq.endTextView.text =
                            getColorSpan(newData.gridFreq.toString(), "Hz")
                    }
                    else -> {}
                }
            }
            PhaseDataType.LOAD -> {
                when {
                    // Below VER_2000 only DeviceAdditionalData is handled. Voltage and frequency
                    // come from device-wide fields, and current and power come from
                    // phaseData[index].
                    connMgr.protocolVer < ProtocolVer.VER_2000.value -> {
                        when (newData) {
                            is DeviceAdditionalData -> {
                                binding.loadVolt.endTextView.text =
                                    getColorSpan(newData.invOutputVolt.toString(), "V")
                                binding.loadCurrent.endTextView.text =
                                    getColorSpan(
                                        newData.phaseData[index].loadCurrent.toString(),
                                        "A"
                                    )
                                binding.loadPower.endTextView.text =
                                    getColorSpan(newData.phaseData[index].loadPower.toString(), "W")
                                binding.invFreq.endTextView.text =
                                    getColorSpan(newData.outputFreq.toString(), "Hz")
                            }
                        }
                    }
                    else -> {
                        (newData as? InvACPhaseInfo)?.let {
                            binding.loadVolt.endTextView.text =
                                getColorSpan(it.loadVoltage.toString(), "V")
                            binding.loadCurrent.endTextView.text =
                                getColorSpan(it.loadCurrent.toString(), "A")
                            binding.loadPower.endTextView.text =
                                getColorSpan(it.loadPower.toString(), "W")
                        }
                        (newData as? InvPhaseInfo)?.let {
                            binding.invFreq.endTextView.text =
                                getColorSpan(it.invFreq.toString(), "Hz")
                        }
                    }
                }
            }
            else -> {}
        }
    }

    private fun getColorSpan(value: String, unit: String): SpannableString {
        // requireContext throws if the fragment is detached. Every caller here runs only after the
        // isResumed check in dataUpdate.
        return DeviceViewUtils.valueUnitColorSpan(requireContext(), value, unit)
    }

}
