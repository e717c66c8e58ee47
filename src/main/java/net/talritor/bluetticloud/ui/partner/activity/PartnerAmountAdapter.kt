/*
 * Lists selectable amounts, where the last row turns into an editable custom amount once selected;
 * taps report the row position to the callback.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.partner.helper.CashierInputFilter
import net.talritor.lib_base.utils.afterTextChanged

class PartnerAmountAdapter(val click: (pos: Int) -> Unit) :
    BaseQuickAdapter<AmountBean, BaseViewHolder>(R.layout.partner_rv_item_deposit) {

    override fun convert(holder: BaseViewHolder, item: AmountBean) {
        val layout = holder.getView<RelativeLayout>(R.id.rl_item)
        val editText = holder.getView<EditText>(R.id.edt_amount)
        val amount = holder.getView<TextView>(R.id.tv_amount)
        layout.isSelected = item.isSelected

        // Only a selected last row swaps its label for the input field, showing the stored amount
        // as hint.
        if (getItemPosition(item) == data.size - 1 && item.isSelected) {
            amount.visibility = View.GONE
            editText.visibility = View.VISIBLE
            editText.hint = item.amount
        } else {
            amount.visibility = View.VISIBLE
            editText.visibility = View.GONE
            amount.text = item.amount
        }

        layout.setOnClickListener {
            // The position is looked up when tapped, not when bound.
            click(getItemPosition(item))
        }

        if (getItemPosition(item) == data.size - 1) {
            editText.filters = arrayOf<InputFilter>(CashierInputFilter())
            // The plain tag holds the bean now bound, so typed text goes into whichever item the
            // recycled field shows.
            editText.tag = item
            // The keyed tag marks that a watcher was already added, so rebinding never stacks
            // duplicates.
            if (editText.getTag(R.id.edt_amount) == null) {
                editText.setTag(R.id.edt_amount, true)
                editText.afterTextChanged {
                    val bound = editText.tag as? AmountBean ?: return@afterTextChanged
                    bound.amount = it
                    bound.realAmount = it
                }
            }
        } else {
            // Clearing the tag makes an attached watcher ignore typing in other rows.
            editText.tag = null
        }
    }
}
