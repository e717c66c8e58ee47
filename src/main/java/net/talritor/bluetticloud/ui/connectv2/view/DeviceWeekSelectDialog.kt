/*
 * A popup for choosing weekdays. Seven toggleable items, Sunday first, are filled from a list of
 * flags, and tapping an item flips its selection. On confirm, the callback receives the adapter's
 * items with their current flags. The binding is created in dialogContentView and used in init, so
 * dialogContentView must have run before init does.
 */
package net.talritor.bluetticloud.ui.connectv2.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.MicroInvWeekSelectDialogBinding
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup
import android.widget.TextView

class DeviceWeekSelectDialog(
    activity: Activity,
    title: String,
    weekList: List<Int>,
    private val onConfirm: (list: List<SelectTextBean>) -> Unit
) : BluettiBasePopup(activity, title) {

    // 周数据适配器
    private val weekAdapter by lazy {
        // Each row shows the item's name and copies isSelected onto the TextView's selected state.
        object : BaseQuickAdapter<SelectTextBean, BaseViewHolder>(R.layout.micro_inv_week_select_item) {
            override fun convert(holder: BaseViewHolder, item: SelectTextBean) {
                holder.getViewOrNull<TextView>(R.id.tv_week_item)?.apply {
                    text = item.showName
                    isSelected = item.isSelected
                }
            }
        }.apply {
            // A click flips the flag in the bean itself and refreshes only that row, so the
            // adapter data always holds the latest choice.
            setOnItemClickListener { adapter, view, position ->
                data[position].isSelected = !data[position].isSelected
                adapter.notifyItemChanged(position)
            }
        }
    }
    /**
     * Assigned only in dialogContentView.
     */
    private lateinit var binding: MicroInvWeekSelectDialogBinding

    init {
        // 设置RecyclerView适配器
        binding.rvWeek.adapter = weekAdapter
        // weekList needs at least seven entries, indexed Sunday through Saturday, or indexing
        // throws IndexOutOfBoundsException. Only a value of 1 marks a day as selected; any other
        // value leaves it unselected.
        weekAdapter.setList(mutableListOf<SelectTextBean>().apply {
            add(
                SelectTextBean(showName = getString(R.string.week_sunday), isSelected = weekList[0] == 1)
            )
            add(
                SelectTextBean(showName = getString(R.string.week_monday), isSelected = weekList[1] == 1)
            )
            add(
                SelectTextBean(showName = getString(R.string.week_tuesday), isSelected = weekList[2] == 1)
            )
            add(
                SelectTextBean(showName = getString(R.string.week_wednesday), isSelected = weekList[3] == 1)
            )
            add(
                SelectTextBean(showName = getString(R.string.week_thursday), isSelected = weekList[4] == 1)
            )
            add(
                SelectTextBean(showName = getString(R.string.week_friday), isSelected = weekList[5] == 1)
            )
            add(
                SelectTextBean(showName = getString(R.string.week_saturday), isSelected = weekList[6] == 1)
            )

        })
    }

    override fun dialogContentView(): View {
        binding = MicroInvWeekSelectDialogBinding.inflate(LayoutInflater.from(contentView.context))
        return binding.root
    }

    /**
     * The base click handling runs first. The callback then receives the adapter's own list rather
     * than a copy, so later taps would change it too.
     */
    override fun positiveClick() {
        super.positiveClick()
        onConfirm.invoke(weekAdapter.data)
    }

}
