/*
 * Shows a full-width focusable popup that collects filter criteria and hands them to the search
 * callback as a key/value map. The constructor's type decides the layout: DEPOSIT and WITHDRAWN
 * show min/max amount fields, while MULTI shows a list of option groups rendered by FilterAdapter,
 * with each group's options rendered by FilterChildAdapter. Option taps flip isSelect flags on the
 * FilterBean conditions. The search button reads the date views, amount fields and those flags,
 * validates the ranges, builds the map with type-specific keys, invokes search and dismisses.
 * Reset restores the placeholders and clears inputs and flags.
 */
package net.talritor.bluetticloud.ui.partner.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.partner.data.bean.FilterBean
import net.talritor.bluetticloud.ui.partner.data.bean.KeyValueBean
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.LogUtils

class FilterDialog(
    val activity: Activity,
    val type: TYPE,
    private var filterBeanList: MutableList<FilterBean> = mutableListOf(),
    val search: (MutableMap<String, Any>) -> Unit
) : PopupWindow() {

    /**
     * Accumulates the query passed to search. It is cleared at the start of each MULTI search and
     * on reset; otherwise entries stay between searches and are overwritten under the same keys.
     */
    private val map: MutableMap<String, Any> = mutableMapOf()
    /**
     * Map key names for the date range. Every branch of the search handler assigns them before
     * they are used, so these lateinit fields are never read uninitialised there.
     */
    private lateinit var startTime: String
    private lateinit var endTime: String
    /**
     * Map key names for the amount range. They stay empty for MULTI, which makes the amount step
     * in the search handler skip adding them.
     */
    private var minAmount = ""
    private var maxAmount = ""

    init {
        contentView =
            activity.layoutInflater?.inflate(R.layout.partner_dialog_transaction, null)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable so the amount EditTexts can take keyboard input inside the popup.
        isFocusable = true
        initView()
    }

    private fun initView() {
        val clAmount = contentView.findViewById<ConstraintLayout>(R.id.cl_amount)
        val clStart = contentView.findViewById<ConstraintLayout>(R.id.cl_start)
        val clEnd = contentView.findViewById<ConstraintLayout>(R.id.cl_end)
        val rvFilter = contentView.findViewById<RecyclerView>(R.id.rv_filter)
        val etMin = contentView.findViewById<EditText>(R.id.et_min)
        val etMax = contentView.findViewById<EditText>(R.id.et_max)
        val tvStart = contentView.findViewById<TextView>(R.id.tv_start)
        val tvEnd = contentView.findViewById<TextView>(R.id.tv_end)
        val tvSearch = contentView.findViewById<TextView>(R.id.tv_search)
        val tvReset = contentView.findViewById<TextView>(R.id.tv_reset)
        tvSearch.setOnClickListener {
            when (type) {
                TYPE.WITHDRAWN -> {
                    minAmount = "amountStart"
                    maxAmount = "amountEnd"
                    startTime =
                        "withdrawalRecordMin"
                    endTime =
                        "withdrawalRecordMax"

                    // The amounts are compared only when both fields have text. For example, min
                    // 500 and max 100 gives 100 < 500, so a toast is shown and the handler returns
                    // with the popup still open and search not called.
                    if (etMin.text.toString().isNotBlank() && etMax.text.toString()
                            .isNotBlank()
                    ) {
                        if (etMax.text.toString().toInt() < etMin.text.toString().toInt()) {
                            XToastUtils.show(
                                activity,
                                activity.getString(R.string.partner_pls_input_legal_amount)
                            )
                            return@setOnClickListener
                        }
                    }
                }

                // Same check as WITHDRAWN, differing only in the key names.
                TYPE.DEPOSIT -> {
                    minAmount = "minAmount"
                    maxAmount = "maxAmount"
                    startTime =
                        "receiptTimeMin"
                    endTime =
                        "receiptTimeMax"

                    if (etMin.text.toString().isNotBlank() && etMax.text.toString()
                            .isNotBlank()
                    ) {
                        if (etMax.text.toString().toInt() < etMin.text.toString().toInt()) {
                            XToastUtils.show(
                                activity,
                                activity.getString(R.string.partner_pls_input_legal_amount)
                            )
                            return@setOnClickListener
                        }
                    }
                }

                TYPE.MULTI -> {
                    startTime =
                        "minTime"
                    endTime =
                        "maxTime"
                    //收集各类型选中的值
                    map.clear()
                    // If several conditions in one group are selected, the later one overwrites
                    // the group's key; groups with nothing selected add no key.
                    for (i in filterBeanList.indices) {
                        for (j in filterBeanList[i].condition.indices) {
                            if (filterBeanList[i].condition[j].isSelect) {
                                map[filterBeanList[i].type.value] =
                                    filterBeanList[i].condition[j].value
                            }
                        }
                    }
                }
            }
            // Adds the amounts as raw strings, including an empty string when a field is blank.
            etMin.text?.let {
                if (minAmount.isNotEmpty()) map[minAmount] = etMin.text.toString()
            }
            etMax.text?.let {
                if (maxAmount.isNotEmpty()) map[maxAmount] = etMax.text.toString()
            }
            // A date still showing the placeholder maps to an empty string. A picked date gets
            // 00:00:00 appended for the start and 23:59:59 for the end, so the range covers both
            // whole days.
            map[startTime] =
                if (activity.getString(R.string.partner_start_time) == tvStart.text.toString()) "" else "${tvStart.text} 00:00:00"
            map[endTime] =
                if (activity.getString(R.string.partner_end_time) == tvEnd.text.toString()) "" else "${tvEnd.text} 23:59:59"
            // Order is checked only when both dates were picked. The map already holds the date
            // entries, but a failed check returns before search and dismiss.
            if (activity.getString(R.string.partner_start_time) != tvStart.text.toString() && activity.getString(
                    R.string.partner_end_time
                ) != tvEnd.text.toString()
            ) {
                if (TimeDialogUtils.dateToStamp(tvEnd.text.toString()) < TimeDialogUtils.dateToStamp(
                        tvStart.text.toString()
                    )
                ) {
                    XToastUtils.show(
                        activity,
                        activity.getString(R.string.partner_pls_select_legal_date)
                    )
                    return@setOnClickListener
                }
            }
            // The callback runs before dismiss and receives the same map instance this popup keeps
            // reusing.
            search(map)
            dismiss()
        }
        clStart.setOnClickListener {
            // The search handler later reads the date back from the text of the view handed to the
            // picker here; the empty lambda adds no extra action.
            TimeDialogUtils.initTimePicker(activity, tvStart, true) {}
        }
        clEnd.setOnClickListener {
            TimeDialogUtils.initTimePicker(activity, tvEnd, true) {}
        }
        when (type) {
            TYPE.WITHDRAWN, TYPE.DEPOSIT -> {
                rvFilter.visibility = View.GONE
                clAmount.visibility = View.VISIBLE
                // Reset only restores the views and the map and does not call search, so the
                // caller's results stay until the next search.
                tvReset.setOnClickListener {
                    map.clear()
                    tvStart.text =
                        activity.getString(R.string.partner_start_time)
                    tvEnd.text = activity.getString(R.string.partner_end_time)
                    tvStart.setTextColor(activity.getColor(R.color.B3B9C7))
                    tvEnd.setTextColor(activity.getColor(R.color.B3B9C7))
                    etMin.setText("")
                    etMax.setText("")
                }
            }

            TYPE.MULTI -> {
                // With no filter groups the list is hidden and only the dates remain.
                rvFilter.visibility =
                    if (filterBeanList.size > 0) View.VISIBLE else View.GONE
                clAmount.visibility = View.GONE
                val filterAdapter = FilterAdapter(
                    R.layout.partner_rv_item_filter,
                    filterBeanList
                )

                // Change animations are turned off on the following line, so notifyItemChanged
                // from a group click rebinds the row without a change cross-fade.
                rvFilter.adapter = filterAdapter
                (rvFilter.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

                tvReset.setOnClickListener {
                    //清空所有选中状态
                    map.clear()
                    tvStart.text =
                        activity.getString(R.string.partner_start_time)
                    tvEnd.text = activity.getString(R.string.partner_end_time)
                    tvStart.setTextColor(
                        activity.getThemeAttr(
                            R.attr.app_textColor_secondary
                        ).data
                    )
                    tvEnd.setTextColor(
                        activity.getThemeAttr(
                            R.attr.app_textColor_secondary
                        ).data
                    )
                    etMin.setText("")
                    etMax.setText("")
                    // Clearing every flag in filterBeanList and then calling notifyDataSetChanged
                    // redraws all groups unselected, and the next search finds no selected
                    // condition.
                    for (i in filterBeanList.indices) {
                        for (j in filterBeanList[i].condition.indices) {
                            filterBeanList[i].condition[j].isSelect = false
                        }
                    }
                    filterAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Binds one filter group: its label and a two-column grid of its conditions.
     */
    class FilterAdapter(
        layoutResId: Int,
        data: MutableList<FilterBean>,
    ) : BaseQuickAdapter<FilterBean, BaseViewHolder>(layoutResId, data) {

        override fun convert(holder: BaseViewHolder, item: FilterBean) {
            item.type.label?.let { holder.getView<TextView>(R.id.tv_sub_type).text = it }
            val rvItem = holder.getView<RecyclerView>(R.id.rv)
            // A new child adapter is built on each bind. Its click handler works on
            // data[holder.layoutPosition], read at tap time rather than from item. For example,
            // with A selected, tapping A clears all flags and sets A to false, leaving none
            // selected; tapping B clears A and sets B to true, so at most one condition per group
            // stays selected.
            val childAdapter = FilterChildAdapter(
                R.layout.partner_rv_item_filter_child,
                item.condition as MutableList<KeyValueBean>
            ) { subPosition ->
                currentIsSelect = data[holder.layoutPosition].condition[subPosition].isSelect
                //先清除所有选中状态
                for (i in data[holder.layoutPosition].condition.indices) {
                    data[holder.layoutPosition].condition[i].isSelect = false
                }
                //再切换当前项的选中状态
                data[holder.layoutPosition].condition[subPosition].isSelect = !currentIsSelect
                LogUtils.show(data[holder.layoutPosition].condition[subPosition].value)
                // lastPosition receives the child index and lastSubPosition the group index; both
                // are used only by the log line below.
                lastPosition = subPosition
                lastSubPosition = holder.layoutPosition
                LogUtils.show("lastPosition $lastPosition lastSubPosition $lastSubPosition")
                // Rebinding the whole group refreshes every child's selected look after the flags
                // change.
                notifyItemChanged(holder.layoutPosition)
                LogUtils.show(data.toString())
            }
            rvItem.layoutManager = GridLayoutManager(context, 2)
            // Recycled holders keep their decorations, so the spacing is added once instead of
            // stacking up on each bind.
            if (rvItem.itemDecorationCount == 0) {
                val space = context.dp2px(3f)
                rvItem.addItemDecoration(GridSpacingItemDecoration(2, space, true))
            }
            rvItem.adapter = childAdapter
        }

        private var lastPosition = -1
        private var lastSubPosition = -1
        /**
         * Holds the tapped condition's flag from before all flags are cleared, so the toggle can
         * invert it.
         */
        private var currentIsSelect = false
    }

    /**
     * Renders one condition and forwards each tap, as the child's current position, to the click
     * callback supplied by FilterAdapter.
     */
    class FilterChildAdapter(
        layoutResId: Int, data: MutableList<KeyValueBean>, private var click: (Int) -> Unit
    ) : BaseQuickAdapter<KeyValueBean, BaseViewHolder>(layoutResId, data) {

        override fun convert(holder: BaseViewHolder, item: KeyValueBean) {
            holder.getView<TextView>(R.id.tv_item).apply {
                text = item.label
                // Mirrors the condition flag into the view's selected state, which any
                // selected-state styling of the item layout follows.
                isSelected = item.isSelect
                setOnClickListener {
                    click.invoke(holder.layoutPosition)
                }
            }
        }

    }

    /**
     * MULTI selects the option-group layout; DEPOSIT and WITHDRAWN select the amount layout and
     * decide which map keys the search uses.
     */
    enum class TYPE {
        MULTI, DEPOSIT, WITHDRAWN
    }
}
