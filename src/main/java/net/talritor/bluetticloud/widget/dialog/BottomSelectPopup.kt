/*
 * Shows a bottom popup that lets the user pick one SelectTextBean from a list. When an item is
 * tapped, any earlier selection is cleared and the tapped item is marked. Without a positive
 * button, the tap also confirms the choice at once. positiveClick reports the index of the
 * selected option through optionSelected. init reads binding, so it depends on dialogContentView
 * having already run.
 */
package net.talritor.bluetticloud.widget.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import net.talritor.bluetticloud.databinding.PopupBottomTextSelectBinding
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean

class BottomSelectPopup(
    private val activity: Activity,
    private val titleText: String? = null,
    private val descText: String? = null,
    private val showTipsIcon: Boolean = false,
    private val showPositiveButton: Boolean = false,
    private val showSelectIcon: Boolean = false,
    private val differentFontSize: Boolean = false,
    private val options: List<SelectTextBean>,
    private val optionSelected: (Int) -> Unit
) : BluettiBasePopup(activity, titleText, descText, showTipsIcon, showPositiveButton) {

    private lateinit var binding: PopupBottomTextSelectBinding

    init {
        binding.rvOptions.adapter = BottomTextSelectAdapter(showSelectIcon, differentFontSize).apply {
            setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as SelectTextBean
                // Tapping the item that is already selected changes nothing, but without a
                // positive button it still confirms the choice.
                if (item.isSelected) {
                    if (!showPositiveButton) {
                        positiveClick()
                    }
                    return@setOnItemClickListener
                }

                // Only rows that were selected are cleared and refreshed, so at most one item
                // stays selected.
                this.data.forEachIndexed { index, i ->
                    val bean = i
                    if (bean.isSelected) {
                        bean.isSelected = false
                        notifyItemChanged(index, i)
                    }
                }

                item.isSelected = true
                notifyItemChanged(position, item)
                if (!showPositiveButton) {
                    positiveClick()
                }
            }

            setList(options)
        }
    }

    override fun dialogContentView(): View {
        binding = PopupBottomTextSelectBinding.inflate(LayoutInflater.from(contentView.context))
        return binding.root
    }

    override fun positiveClick() {
        super.positiveClick()
        // If the third option is selected, optionSelected receives 2. With no selection, the
        // result is -1 and the callback is skipped.
        val selectedIndex = options.indexOfFirst { it.isSelected }
        if(selectedIndex == -1){
            return
        }
        optionSelected(selectedIndex)
    }

    override fun showTips() {
        super.showTips()
    }

    override fun show(gravity: Int) {
        super.show(gravity)
        val selected = options.indexOfFirst { it.isSelected }

        // The list scrolls to the selected row, or to the top when nothing is selected.
        binding.rvOptions.smoothScrollToPosition(if(selected == -1) 0 else selected)
    }
}
