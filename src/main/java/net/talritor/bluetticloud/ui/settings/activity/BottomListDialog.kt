/*
 * Bottom popup that lists strings for single selection. Tapping a row only marks it, and the
 * marked value reaches onClick when the positive action fires. Since only dialogContentView
 * assigns recyclerView and the init block already uses it, the base constructor must have called
 * dialogContentView by then. setList replaces the items and the preset selection.
 */
package net.talritor.bluetticloud.ui.settings.activity

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.youth.banner.util.BannerUtils
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup

/**
 * 底部列表菜单 单选popup
 */
class BottomListDialog(
    activity: Activity,
    title: String,
    private val hideBackground: Boolean = true,
    private val onClick: (String) -> Unit
) : BluettiBasePopup(activity, title, null, false, true) {

    private lateinit var recyclerView: RecyclerView
    /**
     * Selection shared by the row binder and positiveClick; null means nothing is chosen.
     */
    private var selItem: String? = null
    private val adapter =
        object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.popup_bottom_text_select_item) {
            override fun convert(holder: BaseViewHolder, item: String) {
                (holder.itemView as TextView).run {
                    // The match is by string equality, so duplicate entries are all highlighted
                    // together.
                    setBackgroundResource(if (item == selItem) R.drawable.shape_corner_stroke_primary else R.drawable.selector_bg_card_round_item_in_card)
                    setCompoundDrawables(null, null, null, null)
                    text = item
                    setOnClickListener {
                        selItem = item
                        // A full refresh repaints both the old and the new selection.
                        notifyDataSetChanged()
                    }
                }
            }
        }

    init {
        recyclerView.layoutManager = LinearLayoutManager(contentView.context)
        // The cast assumes the parent container gives LinearLayout params and throws otherwise.
        val lp = recyclerView.layoutParams as LinearLayout.LayoutParams
        lp.setMargins(
            BannerUtils.dp2px(16f),
            0,
            BannerUtils.dp2px(16f),
            0
        )
        recyclerView.adapter = adapter
    }

    override fun positiveClick() {
        // With nothing selected, onClick is skipped but the popup still closes.
        selItem?.let { onClick(it) }
       if (hideBackground){
            dismiss()
        }else{
            close()
        }
    }

    override fun dialogContentView(): View {
        recyclerView = RecyclerView(contentView.context)
        return recyclerView
    }

    fun setList(list: List<String>?, current: String? = null) {
        // current need not be in the list; if it is missing, no row is highlighted, yet
        // positiveClick still reports it.
        selItem = current
        adapter.setList(list)
    }
}
