/*
 * Shows parent topics and their child topics in one list, using Parent and Child entities of
 * CommunityTopicItemBean. Each overridden list setter sends its input through
 * ExpandableRecyclerViewHelper.getVMDatas before passing it to the base adapter. The multi-type
 * delegate then picks the layout by checking whether a row is a Parent. A tap on a parent's
 * btn_more flips its isExpand flag, rebuilds data through the same helper, and announces the
 * parent's change and the inserted or removed child rows. A tap on any row opens
 * CommunityTopicDetailsActivity with that topic's extras.
 */
package net.talritor.bluetticloud.ui.community_v2.adapter

import android.content.Intent
import android.view.View

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CommunityTopicChildItemBinding
import net.talritor.bluetticloud.databinding.CommunityTopicParentItemBinding
import net.talritor.bluetticloud.ui.community_v2.activity.CommunityTopicDetailsActivity
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityTopicItemBean

class CommunityTopicAdapter(isLogin: () -> Boolean = { false }) :
    BaseDelegateMultiAdapter<ExpandableEntity<CommunityTopicItemBean>, BaseViewHolder>() {


    // Shared by the setters, isParent(position) and the expand toggle, so they all read the same
    // rows.
    private var helper: ExpandableRecyclerViewHelper<CommunityTopicItemBean> =
        ExpandableRecyclerViewHelper()

    companion object {
        const val TOPIC_VIEW_TYPE_PARENT = 1
        const val TOPIC_VIEW_TYPE_CHILD = 2
    }

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<ExpandableEntity<CommunityTopicItemBean>>() {
            override fun getItemType(data: List<ExpandableEntity<CommunityTopicItemBean>>, position: Int): Int {
                // Any entity that is not a Parent, Child included, gets the child view type.
                return if (data[position] is Parent<*>) TOPIC_VIEW_TYPE_PARENT else TOPIC_VIEW_TYPE_CHILD
            }
        })

        getMultiTypeDelegate()
            ?.addItemType(TOPIC_VIEW_TYPE_PARENT, R.layout.community_topic_parent_item)
            ?.addItemType(TOPIC_VIEW_TYPE_CHILD, R.layout.community_topic_child_item)
    }

    // A null list is treated as empty, and the cast only widens the element type to the helper's
    // parameter.
    override fun setDiffNewData(list: MutableList<ExpandableEntity<CommunityTopicItemBean>>?, commitCallback: Runnable?) {
        super.setDiffNewData(
            helper.getVMDatas(
                (list ?: ArrayList()) as MutableList<out ExpandableEntity<CommunityTopicItemBean>>
            ), commitCallback
        )
    }

    override fun setNewInstance(list: MutableList<ExpandableEntity<CommunityTopicItemBean>>?) {
        super.setNewInstance(
            helper.getVMDatas(
                (list ?: ArrayList()) as MutableList<out ExpandableEntity<CommunityTopicItemBean>>
            )
        )
    }

    // Like the other setters, this hands the base adapter the helper's output and not the caller's
    // collection.
    override fun setList(list: Collection<ExpandableEntity<CommunityTopicItemBean>>?) {
        super.setList(
            helper.getVMDatas(list ?: ArrayList())
        )
    }


    // Asks the helper about the row at this position in the current data.
    fun isParent(position: Int): Boolean {
        return helper.isParentItem(
            data,
            position
        )
    }

    // Returns true if some Child with this id sits directly after a row the helper reports as a
    // parent. For example, with rows [P, C(id "5"), C(id "6")], "5" gives true and "6" gives
    // false. Duplicate ids return true if any match qualifies.
    fun prevIsParent(id: String): Boolean {
        for (i in data.indices) {
            val item = data[i]
            if (item is Child<*>) {
                if ((item.data as CommunityTopicItemBean).id == id) {
                    if (i > 0 && isParent(i - 1)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    // Looks only at Parent rows in the current data, comparing their ids.
    fun isParent(id: String): Boolean {
        for (i in data.indices) {
            val item = data[i]
            if (item is Parent<*>) {
                if ((item.data as CommunityTopicItemBean).id == id) {
                    return true
                }
            }
        }
        return false
    }

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The base binding, and with it convert, runs first. Rows with any other view type are
        // then left unchanged.
        super.onBindViewHolder(holder, position)
        if (holder.itemViewType != TOPIC_VIEW_TYPE_PARENT && holder.itemViewType != TOPIC_VIEW_TYPE_CHILD) {
            return
        }
        // The entity is captured at bind time. Its position is looked up again inside the click,
        // because expanding or collapsing shifts positions.
        val item = getItem(position)
        holder.getViewOrNull<View>(R.id.btn_more)?.setOnClickListener {
            if (item is Parent<*>) {
                //判空
                if (item.children?.isNotEmpty() == true) {
                    // The flag must be flipped before getVMDatas runs so the rebuilt data includes
                    // or drops this parent's children.
                    item.isExpand = !item.isExpand
                    data = helper.getVMDatas(data)
                    // The parent row is rebound so its selected state follows isExpand. Then
                    // children.size rows are inserted or removed right below it. For example, a
                    // parent at 3 with 4 children that expands gets rows 4 to 7 inserted.
                    notifyItemChanged(getItemPosition(item))
                    if (item.isExpand) {
                        notifyItemRangeInserted(
                            getItemPosition(item) + 1, item.children?.size ?: 0
                        )
                    } else {
                        notifyItemRangeRemoved(
                            getItemPosition(item) + 1, item.children?.size ?: 0
                        )
                    }
                }
            }
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ExpandableEntity<CommunityTopicItemBean>
    ) {
        // A parent without children hides its count and expand button and is shown unselected.
        if (item is Parent<*>) {
            val bind = CommunityTopicParentItemBinding.bind(holder.itemView)
            bind.tvTopic.text = (item as Parent<CommunityTopicItemBean>).data.title
            if (item.children.isNullOrEmpty()) {
                bind.tvNum.visibility = View.GONE
                bind.btnMore.visibility = View.GONE
                bind.tvTopic.isSelected = false
            } else {
                // The button, count and title all share one selected state that follows isExpand.
                if (item.isExpand) {
                    bind.btnMore.isSelected = true
                    bind.tvNum.isSelected = true
                    bind.tvTopic.isSelected = true
                } else {
                    bind.btnMore.isSelected = false
                    bind.tvNum.isSelected = false
                    bind.tvTopic.isSelected = false
                }
                bind.btnMore.visibility = View.VISIBLE
                bind.tvNum.visibility = View.VISIBLE
                bind.tvNum.text =
                    context.getString(R.string.community_topic_num_tips, item.children?.size ?: 0)
            }
            // A parent passes only its own id, title and slug. A child's click also passes its
            // parent's id, title and slug.
            bind.root.setOnClickListener {
                val intent = Intent(context, CommunityTopicDetailsActivity::class.java)
                intent.putExtra("topicId", item.data.id)
                intent.putExtra("topicTitle", item.data.title)
                intent.putExtra("slug", item.data.slug)
                context.startActivity(intent)
            }
        } else if (item is Child<*>) {
            val bind = CommunityTopicChildItemBinding.bind(holder.itemView)
            // Child titles are shown with a "#" prefix.
            bind.tvTopic.text = "#" + (item as Child<CommunityTopicItemBean>).data.title
            bind.root.setOnClickListener {
                val intent = Intent(context, CommunityTopicDetailsActivity::class.java)
                intent.putExtra("topicId", item.data.id)
                intent.putExtra("topicTitle", item.data.title)
                intent.putExtra("parentId", item.data.parentId)
                intent.putExtra("parentTitle", item.data.parentTitle)
                intent.putExtra("slug", item.data.slug)
                intent.putExtra("parentSlug", item.data.parentSlug)
                context.startActivity(intent)
            }
        }
    }
}
