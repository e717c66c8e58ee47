/*
 * Builds a picker dialog over a two-level category list. The init block flattens the categories
 * and their subtopics into one list of CommunityTopicItemBean, keeping only entries whose
 * permission is "1", and hands it to CommunityCategorySelectorAdapter. Each row tap copies the
 * chosen entry into the dialog's header views. The positive button passes the adapter's current
 * selection, or null if nothing was tapped, to onSel.
 */
package net.talritor.bluetticloud.ui.community_v2.view

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import net.talritor.bluetticloud.databinding.CommunityCreateCategoryDialogContentBinding
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityTopicBean
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityTopicItemBean
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup

/**
 * 社区-分类（subjects）选择对话框
 */
class CommunityCreateCategoryDialog(
    activity: Activity,
    title: String,
    list: List<CommunityTopicBean>,
    private val onSel: ((CommunityTopicItemBean?) -> Unit)?
) : BluettiBasePopup(activity, title) {
    private lateinit var adapter: CommunityCategorySelectorAdapter
    /**
     * Set only in dialogContentView, so the ?. calls in init do nothing while it is still null.
     */
    private var binding: CommunityCreateCategoryDialogContentBinding? = null

    init {
        adapter = CommunityCategorySelectorAdapter {
            // Mirrors the row format in the header: a top-level category shows its title alone,
            // and a subtopic shows its parent name and "#title" with no space.
            binding?.apply {
                ivCategory.visibility = View.VISIBLE
                tvSubjectName.visibility = View.VISIBLE
                if (TextUtils.isEmpty(it.parentTitle)) {
                    tvSubjectName.text = it.title
                    tvCategoryName.visibility = View.GONE
                } else {
                    tvCategoryName.visibility = View.VISIBLE
                    tvCategoryName.text = it.parentTitle
                    tvSubjectName.text = "#${it.title}"
                }
            }
        }
        val flattenList = mutableListOf<CommunityTopicItemBean>()
        // Parents and subtopics are checked separately, so a permitted subtopic is listed even
        // when its parent is left out. Each subtopic carries parentTitle and parentId, which is
        // how rows and the header tell the two kinds apart.
        for (topicBean in list) {
            if (topicBean.permission == "1") {// 有权限
                flattenList.add(
                    CommunityTopicItemBean(
                        topicBean.id,
                        topicBean.name,
                        topicBean.topic_count,
                        isSel = false
                    )
                )
            }
            topicBean.topics?.let { topics ->
                for (subTopic in topics) {
                    if (subTopic.permission == "1") {// 有权限
                        flattenList.add(
                            CommunityTopicItemBean(
                                id = subTopic.id,
                                title = subTopic.name,
                                topic_count = subTopic.topic_count,
                                parentTitle = topicBean.name,
                                parentId = topicBean.id,
                                isSel = false
                            )
                        )
                    }
                }
            }
        }
        binding?.run {
            recyclerView.adapter = adapter
            adapter.setList(flattenList)
        }
    }

    override fun dialogContentView(): View {
        binding = CommunityCreateCategoryDialogContentBinding.inflate(LayoutInflater.from(contentView.context))
        return binding!!.root
    }

    /**
     * adapter is assigned at the start of init, so it is always ready here.
     */
    override fun positiveClick() {
        super.positiveClick()
        onSel?.invoke(adapter.getSel())
    }


}
