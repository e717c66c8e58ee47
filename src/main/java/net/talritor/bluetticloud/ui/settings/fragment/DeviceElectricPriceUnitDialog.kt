/*
 * A popup for entering an electricity price and its unit, titled for import or export by type. The
 * caller's listener handles taps on the unit text, and the caller fills it through
 * setElectrovalencyUnit. On confirm, a non-zero price goes to onConfirm with the unit and type,
 * and then the base popup handles the click. Otherwise a toast asks for a price.
 */
package net.talritor.bluetticloud.ui.settings.fragment

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CommElectricPriceCurrencyDialogBinding
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup
import net.talritor.bluetticloud.widget.edittext.MaxNumberFilter

class DeviceElectricPriceUnitDialog(
    val activity: Activity, private val onConfirm: (
        electrovalency: String,
        electrovalencyUnit: String,
        type: Int
    ) -> Unit,
    onClickListener: View.OnClickListener
) :
    BluettiBasePopup(
        activity = activity,
        titleText = activity.getString(R.string.comm_set_electricity_price_import),
        descText = activity.getString(R.string.reference_electrovalency_kwh)
    ) {

    private lateinit var dialogBinding: CommElectricPriceCurrencyDialogBinding

    /**
     * 1 selects the import title and any other value selects export; the initial 1 skips the
     * setter and matches the import title given to the superclass.
     */
    var type: Int = 1
        set(value) {
            field = value
            setTitle(if (value == 1) {
                getString(R.string.comm_set_electricity_price_import)
            } else {
                getString(R.string.comm_set_electricity_price_export)
            })
        }

    /**
     * This block reads dialogBinding, so dialogContentView must already have run during superclass
     * construction.
     */
    init {
        dialogBinding.etElectrovalency.filters = arrayOf(
            MaxNumberFilter(0.0, Int.MAX_VALUE.toDouble(), 2)
        )
        dialogBinding.tvElectrovalencyUnit.setOnClickListener(onClickListener)
    }

    override fun dialogContentView(): View {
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

    override fun positiveClick() {
        val value = dialogBinding.etElectrovalency.text.toString()
        // Text that does not parse as a float counts as 0, so "0", "0.00" and "abc" are all
        // rejected.
        if (value.isNotEmpty() && (value.toFloatOrNull() ?: 0F) != 0F) {
            onConfirm(
                dialogBinding.etElectrovalency.text.toString(),
                dialogBinding.tvElectrovalencyUnit.text.toString(),
                type
            )
            // Runs only after onConfirm, so the caller gets the value before the base popup
            // handles the click.
            super.positiveClick()
        } else {
            XToastUtils.show(activity, getString(R.string.comm_enter_electricity_price))
        }
    }
}
