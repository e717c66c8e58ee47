/*
 * Shows a bottom sheet of SelectTextBean options, capped at 85% of screen height, and reports the
 * chosen option through optionSelected. Without a confirm button, a row tap reports the option and
 * dismisses at once. With one, a tap only marks the row, and the confirm button reports the last
 * touched option. Selection changes redraw rows through notifyItemChanged with the item as
 * payload, and the nested adapter's payload convert then updates only the selected state.
 */
package net.talritor.bluetticloud.widget.dialog

import android.content.Context
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.PopupBottomTextSelect2Binding
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.lib_base.utils.setCompoundDrawablesLeft

class BottomSelectPopupV2(context: Context,
                          private val titleText: String? = null,
                          private val showPositiveButton: Boolean = false,
                          private val showSelectIcon: Boolean = false,
                          private val options: List<SelectTextBean>,
                          private val optionSelected: (View, SelectTextBean) -> Unit) :
    BottomPopupView(context) {

    private lateinit var binding: PopupBottomTextSelect2Binding
    /**
     * Last option touched by any row or child click; it stays null until the first click, so the
     * confirm button then only dismisses.
     */
    private var entity: SelectTextBean? = null
    private val bottomAdapter by lazy { BottomSelectAdapter(showSelectIcon) }
    private var list = mutableListOf<SelectTextBean>()

    override fun getImplLayoutId() = R.layout.popup_bottom_text_select2

    /**
     * Example: a 2000 px tall screen caps the sheet at 1700 px.
     */
    override fun getMaxHeight() = (XPopupUtils.getScreenHeight(context) * 0.85f).toInt()

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)!!
        binding.ibClose.setOnClickListener {
            dismiss()
        }
        if (!titleText.isNullOrEmpty())
            binding.tvTitle.text = titleText
        else {
            binding.tvTitle.visibility = View.GONE
        }
        binding.rvOptions.run {
            layoutManager = LinearLayoutManager(context)
            adapter = bottomAdapter
        }
        list.addAll(options)
        bottomAdapter.setList(options)
        // Child clicks come only from the ids registered in the adapter's init: the check box
        // marks this row as the single selection, while the right icon reports the option without
        // dismissing.
        bottomAdapter.setOnItemChildClickListener { adapter, view, position ->
            entity = adapter.getItem(position) as SelectTextBean
            if (view.id == R.id.cb_select) {
                reset()
                entity?.isSelected = true
                bottomAdapter.notifyItemChanged(position, entity)
            } else {
                entity?.let { it1 -> optionSelected(view, it1) }
            }
        }
        // A whole-row tap only moves the selection when a confirm button is shown; otherwise it
        // reports the option and dismisses.
        bottomAdapter.setOnItemClickListener { adapter, view, position ->
            entity = adapter.getItem(position) as SelectTextBean
            if (showPositiveButton) {
                reset()
                entity?.isSelected = true
                bottomAdapter.notifyItemChanged(position, entity)
            } else {
                entity?.let { it1 -> optionSelected(view, it1) }
                dismiss()
            }
        }
        binding.btnConfirm.visibility = if (showPositiveButton) View.VISIBLE else View.GONE
        binding.btnConfirm.setOnClickListener {
            entity?.let { it1 -> optionSelected(binding.btnConfirm, it1) }
            dismiss()
        }
    }

    /**
     * Clears isSelected on every adapter item and refreshes each row with a payload, so the caller
     * can then mark one item and keep the selection single.
     */
    private fun reset() {
        bottomAdapter.data.forEachIndexed { index, selectTextBean ->
            selectTextBean.isSelected = false
            bottomAdapter.notifyItemChanged(index, selectTextBean)
        }
    }

    class BottomSelectAdapter(val showSelectIcon: Boolean = true) :
        BaseQuickAdapter<SelectTextBean, BaseViewHolder>(R.layout.popup_bottom_text_select_item2) {
        init {
            // Registering these ids is what makes setOnItemChildClickListener fire for the check
            // box and the right icon.
            addChildClickViewIds(R.id.cb_select, R.id.iv_right_icon)
        }

        override fun convert(
            holder: BaseViewHolder,
            item: SelectTextBean,
            payloads: List<Any>
        ) {
            // Empty payloads mean a full rebind and go to the base class; otherwise payloads[0] is
            // the SelectTextBean passed to notifyItemChanged, and only the name's selected state
            // and the check box change.
            if (payloads.isEmpty()) {
                super.convert(holder, item, payloads)
            } else {
                val newEntity = payloads[0] as SelectTextBean
                holder.getViewOrNull<AppCompatTextView>(R.id.tv_option_name)?.apply {
                    isSelected = newEntity.isSelected
                }
                holder.getViewOrNull<CheckBox>(R.id.cb_select)?.apply {
                    isChecked = newEntity.isSelected
                }
            }
        }

        override fun convert(holder: BaseViewHolder, item: SelectTextBean) {
            // Zero in rightIcon, leftIcon or showNameColor means unset: the icon is hidden, or the
            // layout's drawable and color are kept.
            holder.setGone(R.id.iv_right_icon, item.rightIcon == 0)
            holder.getViewOrNull<AppCompatTextView>(R.id.tv_option_name)?.apply {
                isSelected = item.isSelected
                text = item.showName
                if (item.leftIcon != 0) {
                    setCompoundDrawablesLeft(item.leftIcon)
                }
                if (item.showNameColor != 0) setTextColor(item.showNameColor)
            }
            if (item.showSecondaryName.isNotEmpty()) {
                holder.setText(R.id.tv_second, item.showSecondaryName)
                holder.setGone(R.id.tv_second, false)
            } else {
                holder.setGone(R.id.tv_second, true)
            }
            // Check box visibility follows showSelectIcon, which the popup passes as false unless
            // asked.
            holder.setGone(R.id.cb_select, !showSelectIcon)
            holder.getViewOrNull<CheckBox>(R.id.cb_select)?.apply {
                isChecked = item.isSelected
            }
        }
    }

}
