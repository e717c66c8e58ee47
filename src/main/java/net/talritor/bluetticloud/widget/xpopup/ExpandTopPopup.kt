/*
 * A popup that shows a two-level category list, with groups from expandList and their children,
 * through ExpandListAdapter in an ExpandableRecyclerView. onCreate sets the title, wires the
 * adapter so only one group can be open, and restores the earlier choice by expanding
 * groupPosition and marking childPosition. Group and child taps are reported through
 * OnItemClickListener and then dismiss; the close icon only dismisses. groupPosition must be a
 * valid index into expandList, because it is read during onCreate before any tap.
 */
package net.talritor.bluetticloud.widget.xpopup

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.lxj.xpopup.core.PositionPopupView

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.data.model.ClassificationChildrenBean
import net.talritor.bluetticloud.data.model.LearnVideoClassificationsBean
import net.talritor.bluetticloud.widget.xpopup.adapter.ExpandListAdapter
import net.talritor.lib_common_ui.expandablerecyclerview.ExpandableRecyclerView

/**
 * 下拉可扩展列表
 */
class ExpandTopPopup(
    context: Context,
    //标题
    var title: String? = null,
    //父节点默认选中位置
    val groupPosition:Int,
    //子节点默认选中位置
    val childPosition:Int,
    //项目列表数据
    val expandList:List<LearnVideoClassificationsBean>,
    //点击回调
    var listener: OnItemClickListener,
) : PositionPopupView(context) {

    private var tvTitle:TextView? = null
    private var ivClose:ImageView? = null
    private var expandListAdapter: ExpandListAdapter? = null
    private var expandView: ExpandableRecyclerView? = null

    override fun onCreate() {
        super.onCreate()
        tvTitle = findViewById(R.id.tv_title)
        ivClose = findViewById(R.id.iv_close_popup)
        expandView = findViewById(R.id.expand_view)

        // A null or empty title falls back to the all_category string; any other title is shown as
        // given.
        if (title.isNullOrEmpty()){
            //默认全部
            tvTitle?.text = context.getString(R.string.all_category)
        }else{
            tvTitle?.text = title ?: ""
        }

        expandView?.let {
            expandListAdapter = ExpandListAdapter(it.context,expandList)
            it.adapter = expandListAdapter
            it.layoutManager = LinearLayoutManager(it.context)
        }

        expandListAdapter?.setOnlyOneGroupExpand(true)

        expandListAdapter?.onGroupItemClickListener = { position ->
            listener.onGroupClick(position)
            dismiss()
        }
        // The adapter reports positions only, and the beans are looked up again in expandList. The
        // adapter was built from this same list, so the indexes line up.
        expandListAdapter?.onChildItemClickListener = { groupPosition, childPosition ->
            listener.onItemClick(expandList[groupPosition],
                expandList[groupPosition].children[childPosition],groupPosition,childPosition)
            dismiss()
        }

        //子节点
        val children = expandList[groupPosition].children

        // The group is expanded only when it is not already open, has children, and childPosition
        // is not -1. For example, group 2 with childPosition -1 stays collapsed. The !! needs
        // expand_view to exist in the layout, since otherwise the adapter is never created.
        if (!expandListAdapter?.isExpand(groupPosition)!!) {
            if (!children.isNullOrEmpty() && (childPosition != -1)) {
                expandListAdapter?.expandGroup(groupPosition, true)
            }
        }

        // The selection is passed on even when childPosition is -1.
        expandListAdapter?.setChildSelectPosition(groupPosition,childPosition)

        //点击关闭
        ivClose?.setOnClickListener {
            dismiss()
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_expand_top_popup
    }

    /**
     * onItemClick gets both the beans and their indexes, so the caller can store the indexes and
     * pass them back as groupPosition and childPosition next time.
     */
    interface OnItemClickListener{
        /**
         * @param groupData 父节点数据
         * @param childData 子节点数据
         * @param groupPosition 父节点位置
         * @param childPosition 子节点位置
         */
        fun onItemClick(
            groupData:LearnVideoClassificationsBean,
            childData:ClassificationChildrenBean,
            groupPosition:Int,
            childPosition:Int
        )

        /**
         * 父节点点击
         */
        fun onGroupClick(groupPosition:Int)
    }
}
