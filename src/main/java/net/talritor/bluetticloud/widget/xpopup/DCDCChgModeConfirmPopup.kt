/*
 * Center dialog that asks the user to confirm a charging mode, showing an image and a tip chosen
 * by the mode code. Codes 1, 2 and 3 map to battery, PV and lead-acid charging. Any other code
 * leaves the image and text as the layout defines them. Confirm runs the callback and dismisses,
 * cancel only dismisses, and "no more" stores a preference flag and dismisses without running the
 * callback.
 */
package net.talritor.bluetticloud.widget.xpopup

import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lxj.xpopup.core.CenterPopupView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.LayoutChargingModeSelectionBinding
import net.talritor.lib_base.utils.putSpValue

class DCDCChgModeConfirmPopup(
    context: Context,
    private val chgMode: Int,
    val confirm: () -> Unit
) : CenterPopupView(context) {
    private lateinit var binding: LayoutChargingModeSelectionBinding

    override fun getImplLayoutId(): Int {
        return R.layout.layout_charging_mode_selection
    }

    override fun onCreate() {
        super.onCreate()
        // Binds the already inflated popupImplView instead of inflating again, so the binding
        // refers to the views the popup actually shows.
        binding =
            DataBindingUtil.bind<ViewDataBinding>(popupImplView)!! as LayoutChargingModeSelectionBinding

        val mapOf = mapOf(
            1 to Pair(
                context.getString(R.string.device_battery_charging),
                R.mipmap.img_battery_charging
            ),
            2 to Pair(
                context.getString(R.string.device_pv_charging),
                R.mipmap.img_pv_charging
            ),
            3 to Pair(
                context.getString(R.string.device_lead_acid_charging),
                R.mipmap.img_vrla_charging
            )
        )

        // For example, chgMode 2 shows img_pv_charging and puts the PV charging string into the
        // tip's format argument.
        mapOf[chgMode]?.let {
            binding.ivType.setImageResource(it.second)
            binding.tvContent.text =
                context.getString(R.string.device_charging_mode_selection_tip, it.first)
        }

        binding.btnPositive.setOnClickListener {
            confirm.invoke()
            dismiss()
        }

        binding.btnNoMore.setOnClickListener {
            // Stores true under charging_mode_no_more_reminder; this class never reads the key
            // back.
            context.putSpValue(
                "charging_mode_no_more_reminder",
                true
            )
            dismiss()
        }
        binding.btnNegative.setOnClickListener { dismiss() }
    }
}
