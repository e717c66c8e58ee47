/*
 * Bottom sheet that lists the tags from list, marks those whose id appears in selectedTagList, and
 * returns a choice on confirm. onCreate wires the views and adapter and calls initSelectedTags to
 * fill it. The adapter's select and cancel callbacks then rewrite selectList, and the confirm
 * button hands selectList to the listener.
 */
package net.talritor.bluetticloud.widget.xpopup

import android.annotation.SuppressLint
import android.content.Context

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.core.BottomPopupView

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityLabelBean
import net.talritor.bluetticloud.widget.HeadTopView
import net.talritor.bluetticloud.widget.xpopup.adapter.TagsSelectAdapter

@SuppressLint("ViewConstructor")
class TagSelectPopup(context: Context, var selectedTagList: List<CommunityLabelBean>, val list: List<CommunityLabelBean>, val listener:OnTagSelectListener) :
    BottomPopupView(context) {
    private var headView: HeadTopView? = null
    private var rvContent: RecyclerView? = null
    private var tvConfirm: AppCompatTextView? = null
    /**
     * Starts with every entry of selectedTagList. After the adapter reports a select it holds only
     * that tag, and a cancel empties it.
     */
    private val selectList: MutableList<CommunityLabelBean> = mutableListOf()
    private var tagAdapter:TagsSelectAdapter? = null
    private val dateList:MutableList<CommunityLabelBean> = mutableListOf()


    override fun getImplLayoutId(): Int {
        return R.layout.popup_tag_select
    }

    override fun onCreate() {
        super.onCreate()
        headView = findViewById(R.id.title_bar)
        rvContent = findViewById(R.id.rv_content)
        tvConfirm = findViewById(R.id.tv_confirm)
        tagAdapter = TagsSelectAdapter()
        rvContent?.adapter = tagAdapter

        // Must run after the adapter is created, because setNewInstance goes through tagAdapter?.
        // and would be skipped while it is null.
        initSelectedTags()
        selectList.addAll(selectedTagList)

        // The header's close dismisses without calling the listener.
        headView?.leftView?.setOnClickListener { dismiss() }

        tagAdapter?.onTagSelectListener = {
            selectList.clear()
            selectList.add(it)
        }

        tagAdapter?.onTagCancelSelectListener = {
            selectList.clear()
        }

        tvConfirm?.setOnClickListener {
            listener.onTagSelect(selectList)
            dismiss()
        }
    }

    private fun initSelectedTags(){
        dateList.addAll(list)
        // Matching is by id, so a bean counts as selected even if it is a different object from
        // the one in selectedTagList.
        val seletedSet = selectedTagList.map { it.id }.toSet()

        dateList.forEach {
            val seletied = seletedSet.contains(it.id)
            it.isSel = seletied

            val pos = dateList.indexOf(it)
            dateList[pos] = it
        }

        tagAdapter?.setNewInstance(dateList)
    }
}
