/*
 * Edits an electricity price and its unit in a popup whose title switches between import and
 * export pricing. The caller supplies a click listener for the unit text and fills the fields
 * through the two setters. Once positiveClick accepts a nonzero number, the caller gets back the
 * entered price text, the unit text and the current type through onConfirm.
 */
package net.talritor.bluetticloud.ui.settings.activity

import android.app.Activity
import android.view.LayoutInflater
import android.view.View

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CommElectricPriceCurrencyDialogBinding
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup
import net.talritor.bluetticloud.widget.edittext.MaxNumberFilter

class DeviceElectricPriceUnitDialog(
    val activity: Activity,
    private val onConfirm: (electrovalency: String, electrovalencyUnit: String, type: Int) -> Unit,
    onClickListener: View.OnClickListener
) :
    BluettiBasePopup(
        activity,
        activity.getString(R.string.comm_set_electricity_price_import),
        activity.getString(R.string.reference_electrovalency_kwh),
        hasInput = true
    ) {

    private lateinit var dialogBinding: CommElectricPriceCurrencyDialogBinding


    /**
     * Any value other than 1 selects the export title. The setter reads type after assigning
     * field, so setting 2 shows the export title at once.
     */
    var type: Int = 1 // 1:充电电价 2：放电电价
        set(value) {
            field = value
            setTitle(if (type == 1) {
                getString(R.string.comm_set_electricity_price_import)
            } else {
                getString(R.string.comm_set_electricity_price_export)
            })
        }

    /**
     * This block reads dialogBinding, so dialogContentView must already have assigned it during
     * superclass construction, or the lateinit access throws.
     */
    init {
        dialogBinding.etElectrovalency.filters =
            arrayOf(MaxNumberFilter(0.00, 2147483647.00, 2))
        dialogBinding.tvElectrovalencyUnit.setOnClickListener(onClickListener)
    }

    override  fun  dialogContentView(): View {
        dialogBinding =
            CommElectricPriceCurrencyDialogBinding.inflate(LayoutInflater.from(contentView.context))
        return dialogBinding.root
    }


    fun setElectrovalency(electrovalency: String) {
        dialogBinding.etElectrovalency.setText(electrovalency)
    }

    fun setElectrovalencyUnit(unit: String) {
        dialogBinding.tvElectrovalencyUnit.text = unit
    }

    override  fun positiveClick() {
        val ele = dialogBinding.etElectrovalency.text.toString()
        // Elvis binds tighter than ==, so text that does not parse, such as ".", counts as 0 and
        // is rejected like "0" or "0.00", while "1.5" passes.
        if (ele.isEmpty() || ele.toFloatOrNull() ?: 0f == 0f) {
            XToastUtils.show(
                activity,
                getString(R.string.reference_electrovalency_input_msg)
            )
            return
        }
        onConfirm(
            dialogBinding.etElectrovalency.text.toString(),
            dialogBinding.tvElectrovalencyUnit.text.toString(), type
        )
        // This runs only after onConfirm, so rejected input never reaches the base positive
        // handling.
        super.positiveClick()
    }
}
