/*
 * Shows one section of three-phase readings (grid, load or inverter), chosen by the PhaseDataType
 * passed in the fragment arguments. The type is read in onCreate. initView reveals the matching
 * layout block, and both dataUpdate and the ADDITIONAL_DATA observer fill only the fields picked
 * by that type. While the fragment is resumed it also queues three read tasks on the shared
 * ConnectManager, one second apart, and each value is shown with its unit appended.
 */
package net.talritor.bluetticloud.ui.connect.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DevicePhaseDataFragmentBinding
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.PhaseDataType
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.bean.DeviceAdditionalData
import net.talritor.bluetticloud.ui.connect.bean.ThreePhaseData

class PhaseInfoFragment : BaseDataFragment() {

    private lateinit var binding: DevicePhaseDataFragmentBinding
    /**
     * Resolved lazily from the application context on first use, which must come after the
     * fragment is attached, since requireContext throws otherwise.
     */
    private val connectManager: ConnectManager by lazy {
        ConnectManager.getInstance(
            requireContext().applicationContext
        )
    }

    //initView dataUpdate 根据dataType展示或不同的数据 [GRID LOAD INVERTER]

    private lateinit var dataType: PhaseDataType
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Precondition: the arguments must hold a PhaseDataType under "data_type"; missing
        // arguments or another type make this cast throw.
        dataType = arguments?.getSerializable("data_type") as PhaseDataType
    }

    override fun getLayoutResId(): Int {
        return R.layout.device_phase_data_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super.onViewCreated so the binding is already set for any override the
        // base class triggers during that call.
        binding = DevicePhaseDataFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView() {
        // Only the block for the current type is made visible; the others keep the visibility
        // given in the layout.
        when (dataType) {
            PhaseDataType.GRID -> {
                binding.llGrid.visibility = View.VISIBLE
            }
            PhaseDataType.LOAD -> {
                binding.llLoad.visibility = View.VISIBLE
            }
            PhaseDataType.INVERTER -> {
                binding.llInverter.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    override fun initData() {
        // The block runs only while the fragment is resumed and suspends otherwise, so the three
        // tasks go out about one, two and three seconds after it resumes.
        lifecycleScope.launchWhenResumed {
            repeat(3) {
                delay(1000)
                connectManager.addTaskItem(ProtocolParse.getReadTask(70))
            }
        }

        // The observer is tied to the fragment's lifecycle; for INVERTER the additional data is
        // ignored.
        LiveEventBus.get("ADDITIONAL_DATA", DeviceAdditionalData::class.java).observe(this) {
            if (dataType == PhaseDataType.GRID) {
                binding.gridFreq.setEndText(String.format("%sHz", it.gridFreq))
            } else if (PhaseDataType.LOAD == dataType) {
                binding.invFreq.setEndText(String.format("%sHz", it.outputFreq))
            }
        }
    }

    override fun dataUpdate(newData: Any?) {
        // Ignored unless the payload is ThreePhaseData and the fragment is resumed; for example, a
        // value of 230 in gridVoltage is shown as "230V".
        if (newData is ThreePhaseData && isResumed) {
            when (dataType) {
                PhaseDataType.GRID -> {
                    binding.gridVoltage.setEndText(String.format("%sV", newData.gridVoltage))
                    binding.gridCurrent.setEndText(String.format("%sA", newData.gridCurrent))
                    binding.gridPower.setEndText(String.format("%sW", newData.gridPower))
                }
                // LOAD shows no voltage, only current and power.
                PhaseDataType.LOAD -> {
                    binding.loadCurrent.setEndText(String.format("%sA", newData.loadCurrent))
                    binding.loadPower.setEndText(String.format("%sW", newData.loadPower))
                }
                PhaseDataType.INVERTER -> {
                    binding.inverterVoltage.setEndText(String.format("%sV", newData.inverterOutputVoltage))
                    binding.inverterCurrent.setEndText(String.format("%sA", newData.inverterOutputCurrent))
                    binding.inverterPower.setEndText(String.format("%sW", newData.inverterOutputPower))
                }
                else -> {}
            }
        }
    }

}
