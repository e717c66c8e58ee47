/*
 * Shows a vote's options as radio rows when voteType is 0 and as checkbox rows for any other
 * value, and becomes a results view after showPercent(true, ...). In choice mode a row tap flips
 * the bean's selected flag, updates the tracked positions, calls the matching listener and rebinds
 * the row. Taps do nothing in results mode or in Chinese locale. Rows with otherFlag 1 are "other"
 * answers: choosing one opens a text field whose input is cut to 100 characters and sent through
 * onOtherInputChangedListener.
 */
package net.talritor.bluetticloud.ui.community_v3.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.ItemCommunityVoteOptionBinding
import net.talritor.bluetticloud.ui.community_v3.data.bean.DetailVoteOption

class CommunityVoteOptionAdapter(private val voteType: Int) :
    BaseQuickAdapter<DetailVoteOption, BaseDataBindingHolder<ItemCommunityVoteOptionBinding>>(R.layout.item_community_vote_option) {
    /**
     * Adapter position of the current single choice, -1 before any tap. It is used to clear the
     * old row when another row is picked.
     */
    private var selectedPosition = -1
    /**
     * Positions ticked in multi-choice mode, added or removed on each tap.
     */
    private val selectedPositions = mutableSetOf<Int>()


    var onItemSingleSelectedListener: ((DetailVoteOption, Int, Boolean) -> Unit)? = null
    var onItemMultiSelectedListener: ((DetailVoteOption, Int, Boolean) -> Unit)? = null

    /**
     * Called with the option id and proportion when rlOther is tapped. The next callback gets the
     * shortened text of the other-answer field.
     */
    var onOtherClickListener: ((voteOptionId: String, proportion: Int?) -> Unit)? = null
    var onOtherInputChangedListener: ((String) -> Unit)? = null

    private var isShowPercent: Boolean = false
    private var isAuthor: Boolean = false
    private var isShowVoteEnd: Boolean = false


    override fun convert(
        holder: BaseDataBindingHolder<ItemCommunityVoteOptionBinding>,
        item: DetailVoteOption
    ) {
        // The position is captured at bind time and reused by the click handler below.
        val itemPosition = getItemPosition(item)

        val binding = holder.dataBinding

        binding?.apply {
            if (voteType == 0) {
                val drawable =
                    AppCompatResources.getDrawable(context, R.drawable.selector_radio_button)
                itemOption.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                itemOption.isSelected = item.selected
            } else {
                val drawable =
                    AppCompatResources.getDrawable(context, R.drawable.dark_selector_checkbox)
                itemOption.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                itemOption.isSelected = item.selected
            }

            // In Chinese locale the progress bar is always shown, and the click handler ignores
            // taps.
            if (BluettiUtils.isChinese) llProgress.visibility = View.VISIBLE

            // In results mode the bar is hidden once the vote has ended. The input field gives way
            // to the read-only other text on otherFlag 1 rows, and unselected rows lose their
            // radio or check icon.
            if (isShowPercent) {
                llProgress.visibility =
                    if (isShowVoteEnd)
                        View.GONE
                    else
                        View.VISIBLE
                edtOtherContent.visibility = View.GONE
                tvOtherContent.visibility =
                    if (item.otherContent.isNullOrEmpty()
                            .not() && item.otherFlag == 1
                    )
                        View.VISIBLE
                    else
                        View.GONE
                // For the author, rlOther shows only on otherFlag 1 rows. For other users its
                // visibility is left as it was.
                if (isAuthor) {
                    rlOther.visibility = if (item.otherFlag == 1) View.VISIBLE else View.GONE
                }
                tvOtherContent.text = item.otherContent
                if (!item.selected) {
                    itemOption.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    llRoot.background =
                        context.resources.getDrawable(R.drawable.bg_vote_option_unselect, null)
                } else {
                    llRoot.background =
                        context.resources.getDrawable(R.drawable.bg_vote_option_selected, null)
                }
            } else {
                llRoot.background =
                    context.resources.getDrawable(R.drawable.bg_vote_option_unselect, null)
            }
            // content and proportion must be non-null here, or the !! throws.
            itemOption.text = item.content!!.trim()
            itemProgress.progress = item.proportion!!
            tvPercent.text = "${item.proportion}%"
            edtOtherContent.visibility = if (item.isOtherSelected) View.VISIBLE else View.GONE

            (edtOtherContent.tag as? TextWatcher)?.let { edtOtherContent.removeTextChangedListener(it) }
            val otherWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // The watcher detaches itself before setText so the rewrite does not re-enter this
                // method. It cuts the text to 100 characters, puts the cursor at the end and
                // reattaches. Pasting 120 characters keeps the first 100.
                override fun afterTextChanged(s: Editable?) {
                    edtOtherContent.removeTextChangedListener(this)
                    val str = s?.toString()?.take(100)
                    edtOtherContent.setText(str)
                    edtOtherContent.setSelection(str?.length ?: 0)
                    onOtherInputChangedListener?.invoke(str ?: "")
                    edtOtherContent.addTextChangedListener(this)
                }
            }
            edtOtherContent.addTextChangedListener(otherWatcher)
            edtOtherContent.tag = otherWatcher

            // The option id must be non-null when this is tapped.
            rlOther.setOnClickListener {
                onOtherClickListener?.invoke(item.id!!, item.proportion)
            }
        }

        holder.itemView.setOnClickListener {
            if (BluettiUtils.isChinese)
                return@setOnClickListener
            if (isShowPercent)
                return@setOnClickListener
            // Single choice: picking a new row clears the old row and refreshes it, and tapping
            // the current row toggles it while selectedPosition keeps its index. With row 1
            // chosen, tapping row 3 deselects 1 and selects 3, and tapping 3 again deselects it.
            if (voteType == 0) {
                if (selectedPosition != itemPosition) {
                    if (selectedPosition >= 0) {
                        getItem(selectedPosition).selected = false
                        getItem(selectedPosition).isOtherSelected = false
                        notifyItemChanged(selectedPosition)
                    }
                    selectedPosition = itemPosition
                    item.selected = true
                } else {
                    item.selected = !item.selected
                }
                item.isOtherSelected = item.selected && item.otherFlag == 1
                onItemSingleSelectedListener?.invoke(item, itemPosition, item.isOtherSelected)
            } else {
                // Multi choice: each tap toggles the row, and on an other-answer row the text
                // field follows the selection.
                item.selected = !item.selected
                if (item.selected) {
                    selectedPositions.add(itemPosition)
                } else {
                    selectedPositions.remove(itemPosition)
                }
                if (item.otherFlag == 1) {
                    item.isOtherSelected = item.selected
                }
                onItemMultiSelectedListener?.invoke(item, itemPosition, item.isOtherSelected)
            }
            notifyItemChanged(itemPosition)
        }
    }

    /**
     * Every row's layout depends on these flags, so the whole list is rebound.
     */
    fun showPercent(show: Boolean, isOwn: Boolean, showVoteEnd:Boolean = false){
        isShowPercent = show
        isAuthor = isOwn
        isShowVoteEnd = showVoteEnd
        notifyDataSetChanged()
    }

    /**
     * Sets the bean's flag and rebinds that row, but leaves selectedPosition and selectedPositions
     * unchanged.
     */
    fun updateOptionState(position: Int, selected: Boolean) {
        getItem(position).selected = selected
        notifyItemChanged(position)
    }
}
