/*
 * Shows a charger's voltage, power and current. It uses the ChargerInfo from the intent first,
 * then every ChargerInfo posted on the CHARGER_INFO bus. The type extra picks the layout: type 1
 * titles the page as input details, shows the notes, hides the power and current rows and shows
 * input voltage. Other types keep all rows and show output voltage. updateView always writes all
 * three rows, even ones that are hidden.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceOutputDetailsActivityBinding
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connectv2.bean.ChargerInfo

/**
 * Charger details page; type 1 shows the input details.
 */
class ChargerInputDetailsActivity : BaseConnActivity(false) {

    /**
     * Lazy, so the intent is read on first use. A missing extra gives 1, the input-details layout.
     */
    private val type: Int by lazy {
        intent.getIntExtra("type", 1)
    }

    private val binding: DeviceOutputDetailsActivityBinding by lazy {
        DeviceOutputDetailsActivityBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        setContentView(binding.root)

        if (type == 1) {
            binding.titleBar.setTitle(getString(R.string.device_input_details_info))
            binding.tvNotes.visibility = View.VISIBLE
            binding.itemPower.visibility = View.GONE
            binding.itemCurrent.visibility = View.GONE
            // Clears the list padding once the two rows are hidden.
            binding.llItems.setPadding(0, 0, 0, 0)
        }
    }

    override fun initData() {
        super.initData()

        val chargerInfo = intent.getParcelableExtra<ChargerInfo>("chargerInfo")
        chargerInfo?.let { updateView(it) }

        // Bus updates overwrite the intent values, and the observer is tied to this activity's
        // lifecycle.
        LiveEventBus.get("CHARGER_INFO", ChargerInfo::class.java).observe(this) {
            updateView(it)
        }
    }

    private fun updateView(chargerInfo: ChargerInfo) {
        // For example, a power of 350 gives "350W".
        binding.itemPower.setEndText("%dW".format(chargerInfo.dcOutputPower))
        // Type 1 shows dcInputVolt and every other type shows dcOutputVolt, so 48 gives "48V".
        binding.itemVoltage.setEndText(
            "%sV".format(
                if (type == 1) {
                    chargerInfo.dcInputVolt
                } else {
                    chargerInfo.dcOutputVolt
                }
            )
        )
        binding.itemCurrent.setEndText("%sA".format(chargerInfo.dcOutputCurrent))
    }
}
