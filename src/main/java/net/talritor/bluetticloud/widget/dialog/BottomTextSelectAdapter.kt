/*
 * Binds SelectTextBean rows with a name and, when showSelectIcon is set, a radio-style selector
 * drawable, optionally sizing each row's text from the item's desc. A payload bind refreshes only
 * the selected state and the drawable, while a full bind also sets the text and the size.
 */
package net.talritor.bluetticloud.widget.dialog

import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_base.utils.setCompoundDrawablesLeft

class BottomTextSelectAdapter(
    val showSelectIcon: Boolean = true,
    private val differentFontSize: Boolean = false
) : BaseQuickAdapter<SelectTextBean, BaseViewHolder>(R.layout.popup_bottom_text_select_item) {

    /** The row text's pixel size as inflated, before differentFontSize rescales it. */
    private var layoutTextSize = 0f

    override fun convert(
        holder: BaseViewHolder,
        entity: SelectTextBean,
        payloads: List<Any>
    ) {
        // Empty payloads defer to the base class for a full bind; otherwise payloads[0] is the
        // item given to notifyItemChanged.
        if (payloads.isEmpty()) {
            super.convert(holder, entity, payloads)
        } else {
            val newEntity = payloads[0] as SelectTextBean
            holder.getViewOrNull<AppCompatTextView>(R.id.tv_option_name)?.apply {
                isSelected = newEntity.isSelected
                setCompoundDrawablesLeft(
                    if (showSelectIcon) R.drawable.selector_radio_button else 0
                )
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: SelectTextBean) {
        holder.getViewOrNull<AppCompatTextView>(R.id.tv_option_name)?.apply {
            isSelected = item.isSelected
            text = item.showName

            setCompoundDrawablesLeft(
                if (showSelectIcon) R.drawable.selector_radio_button else 0
            )
            if (differentFontSize) {
                // Rescale the layout's pixel size, kept from the first bind before any rescale,
                // from the current app font scale to the option's scale
                item.desc?.toFloat()?.let {
                    val fontScale =
                        context.getSpValue("app_font_scale", 1.1f).toFloat()
                    // Zero marks the size as not yet captured; one value serves every row.
                    if (layoutTextSize == 0f) layoutTextSize = textSize
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, layoutTextSize / fontScale * it)
                }
            }
        }
    }
}
