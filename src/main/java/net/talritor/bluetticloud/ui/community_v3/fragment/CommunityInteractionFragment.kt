/*
 * Shows a community message list in which each row is an interaction (comment, like, reply,
 * follow, announcement or co-create activity) and opens the screen that row refers to when tapped.
 * The fragment plugs into the refresh/load-more base list by supplying CommunityMsgViewModel as
 * the data source, a local adapter that binds CommunityMsgBean rows, and a loadData hook that
 * forwards to the view model. The message type is read from the fragment arguments and given to
 * the view model before the base view setup runs. Inside the adapter, one numeric item.type
 * chooses both the row text and the tap target.
 */
package net.talritor.bluetticloud.ui.community_v3.fragment

import android.os.Bundle

import androidx.navigation.findNavController

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.V3CommunityInteractionListItemBinding
import net.talritor.bluetticloud.ui.community_v2.tools.getTimeSpanV3
import net.talritor.bluetticloud.ui.community_v3.activity.CommunityPostDetailActivity
import net.talritor.bluetticloud.ui.community_v3.activity.NavContainerActivity
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityMsgBean
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.BaseCommunityViewModel
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.CommunityMsgViewModel
import net.talritor.bluetticloud.utils.SpanUtilsJava
import net.talritor.bluetticloud.widget.PlaceHolderView

import org.koin.androidx.viewmodel.ext.android.viewModel

class CommunityInteractionFragment : BaseRefreshLoadMoreListFragment<CommunityMsgBean>() {

    /**
     * Created through Koin's viewModel delegate; the same instance is returned by getViewModel,
     * configured in initView and asked for pages in loadData.
     */
    private val msgViewModel: CommunityMsgViewModel by viewModel()

    /**
     * An empty title is returned for this list.
     */
    override fun getTitle(): String = ""

    override fun getViewModel(): BaseCommunityViewModel<CommunityMsgBean> {
        return msgViewModel
    }

    /**
     * Each call builds a new adapter instance. The adapter class is local, so its convert body can
     * use the fragment's requireContext, requireActivity, getString and resources. The bare
     * `context` it uses is the adapter's own context from BaseQuickAdapter.
     */
    override fun getAdapter(): BaseQuickAdapter<CommunityMsgBean, BaseViewHolder> {
        // Implementing LoadMoreModule enables the library's load-more support on this adapter.
        class InteractionAdapter(layoutId: Int) :
            BaseQuickAdapter<CommunityMsgBean, BaseViewHolder>(layoutId), LoadMoreModule {
            /**
             * Binds one row: the avatar and its tap action first, then the time text and the row
             * tap, and last the name and description for the item's type. Types outside 1–8, 11
             * and 12 add no description text, do nothing when tapped, and leave tvName as it was.
             */
            override fun convert(holder: BaseViewHolder, item: CommunityMsgBean) {
                //初始化Binding
                with(V3CommunityInteractionListItemBinding.bind(holder.itemView)) {

                    ivAvatar.bluettiLoadUrl(item.thirdUserIdAvtarUrl)
                    // Type 8 rows open the in-graph message detail with the announcement title.
                    // Every other type opens the profile of the user in thirdUserId.
                    ivAvatar.setOnClickListener {
                        if (item.type == 8) {
                            it.findNavController()
                                .navigate(
                                    R.id.action_community_msg_detail,
                                    Bundle().apply {
                                        putString(
                                            "community_detail_page",
                                            context.getString(R.string.v3_community_announcement)
                                        )
                                        putString("community_detail_detail", item.content)
                                    })

                        } else {
                            NavContainerActivity.startCommunityFragment(
                                requireContext(), R.id.communityUserInfoFragment, Bundle().apply {
                                    putString("user_id", item.thirdUserId)
                                }
                            )
                        }
                    }
                    // The first argument is the time elapsed since createTimestamp in
                    // milliseconds, as a string. For example, a timestamp 60000 ms in the past
                    // gives "60000". When createTimestamp is null, the first argument is the
                    // string "null" and the second is an empty string.
                    tvTime.text = requireContext().getTimeSpanV3(
                        item.createTimestamp?.toLong()?.let { System.currentTimeMillis() - it }
                            .toString(),
                        item.createTimestamp ?: ""
                    )

                    // Opens the screen for the item's type. Post and lifestyle ids come from
                    // thirdSourcePostLifeId or targetSourceId, and comment ids come from
                    // firstCommentId or thirdSourceId.
                    root.setOnClickListener {
                        when (item.type) {
                            1, 2, 12 -> {
                                // When thirdCommentCancelSign is "0", navigation happens only if
                                // targetSourceId is non-null. Otherwise targetSourceId is passed
                                // through toString even when it is null.
                                if (item.thirdCommentCancelSign == "0") {
                                    item.targetSourceId?.also {
                                        CommunityPostDetailActivity.goForId(
                                            requireActivity(),
                                            it,
                                            item.thirdSourceId.toString()
                                        )
                                    }
                                } else {
                                    CommunityPostDetailActivity.goForId(
                                        requireActivity(),
                                        item.targetSourceId.toString(),
                                        item.thirdSourceId.toString()
                                    )
                                }
                            }

                            // Like rows (3, 4 and co-create like 11) open the detail by
                            // targetSourceId alone, and only when it is non-null.
                            3, 4, 11 -> {
                                item.targetSourceId?.also {
                                    CommunityPostDetailActivity.go(
                                        requireActivity(),
                                        it
                                    )
                                }
                            }
                            //回复
                            5 -> {

                                // The middle argument falls back to targetSourceId when
                                // firstCommentId is null or empty. For example, firstCommentId ""
                                // with targetSourceId "42" passes "42", while firstCommentId "7"
                                // passes "7".
                                CommunityPostDetailActivity.goForId(
                                    requireActivity(),
                                    item.thirdSourcePostLifeId.toString(),
                                    if (item.firstCommentId.isNullOrEmpty()) item.targetSourceId.toString() else item.firstCommentId!!,
                                    item.thirdSourceId.toString()
                                )
                            }
                            //评论的点赞
                            6 -> {
                                // A firstCommentId of "0" is treated the same as a missing one, so
                                // the three-argument call is used. Any other value adds
                                // firstCommentId ahead of targetSourceId in the four-argument
                                // call.
                                if (item.firstCommentId.isNullOrEmpty() || item.firstCommentId == "0") {
                                    CommunityPostDetailActivity.goForId(
                                        requireActivity(),
                                        item.thirdSourcePostLifeId.toString(),
                                        item.targetSourceId.toString()
                                    )
                                } else {
                                    CommunityPostDetailActivity.goForId(
                                        requireActivity(),
                                        item.thirdSourcePostLifeId.toString(),
                                        item.firstCommentId.toString(),
                                        item.targetSourceId.toString()
                                    )
                                }
                            }
                            //关注
                            7 -> {
                                NavContainerActivity.startCommunityFragment(
                                    requireContext(), R.id.communityUserInfoFragment, Bundle().apply {
                                        putString("user_id", item.thirdUserId)
                                    }
                                )
                            }
                            // This is the same detail navigation as the type 8 avatar tap, but it
                            // passes the post-detail title string in place of the announcement
                            // title.
                            8 -> {
                                it.findNavController()
                                    .navigate(
                                        R.id.action_community_msg_detail,
                                        Bundle().apply {
                                            putString(
                                                "community_detail_page",
                                                context.getString(R.string.community_post_detail_title)
                                            )
                                            putString(
                                                "community_detail_detail",
                                                item.content
                                            )
                                        })
                            }
                        }
                    }

                    // Every type branch below only appends pieces to this builder, and create()
                    // after the when finishes the text for tvDesc. The colour call follows the
                    // appended label in each branch.
                    val span = SpanUtilsJava.with(tvDesc)
                    when (item.type) {
                        //评论
                        1, 2 -> {
                            tvName.text = item.thirdUserName
                            // A cancel sign of "0" swaps the action label for the deleted text and
                            // drops the quoted content. Otherwise type 1 uses the post label and
                            // type 2 uses the lifestyle label.
                            val spanText =
                                if (item.thirdCommentCancelSign == "0") getString(R.string.v3_community_interaction_del)
                                else
                                    if (item.type == 1)
                                        getString(R.string.v3_community_interaction_comment_post)
                                    else
                                        getString(R.string.v3_community_interaction_comment_lifestyle)
                            span.append(spanText).setForegroundColor(
                                resources.getColor(
                                    R.color.app_color_primary
                                )
                            )
                            // The content is quoted only for comments that are not cancelled. A
                            // null content gives an empty quote.
                            if (item.thirdCommentCancelSign != "0") span.append(" \"" + (item.content ?: "") + "\"")
                        }
                        //点赞
                        3, 4 -> {
                            // For like rows, tvName shows a fixed "new like" heading, and the
                            // liker's name goes into the coloured description text.
                            tvName.text =
                                context.getString(R.string.v3_community_new_like)
                            span.append(
                                "${item.thirdUserName} ${
                                    getString(
                                        if (item.type == 3) R.string.v3_community_interaction_like_post
                                        else R.string.v3_community_interaction_like_lifestyle
                                    )
                                }"
                            )
                                .setForegroundColor(
                                    resources.getColor(
                                        R.color.app_color_primary
                                    )
                                )
                                .append(" \"" + (item.content ?: "") + "\"")
                        }
                        //回复
                        5 -> {
                            tvName.text = item.thirdUserName
                            // For replies, the quoted part becomes the deleted text when the
                            // cancel sign is "0". This differs from types 1, 2 and 12, where the
                            // deleted text replaces the label.
                            span.append(getString(R.string.v3_community_interaction_comment_replied))
                                .setForegroundColor(
                                    resources.getColor(
                                        R.color.app_color_primary
                                    )
                                )
                                .append(" \"" + (if (item.thirdCommentCancelSign == "0") getString(R.string.v3_community_interaction_del) else item.content
                                    ?: "") + "\"")
                        }
                        //评论的点赞
                        6 -> {
                            tvName.text =
                                context.getString(R.string.v3_community_new_like)
                            span.append(
                                "${item.thirdUserName} ${
                                    getString(
                                        R.string.v3_community_interaction_like_comment
                                    )
                                }"
                            )
                                .setForegroundColor(
                                    resources.getColor(
                                        R.color.app_color_primary
                                    )
                                )
                                .append(" \"" + (if (item.thirdCommentCancelSign == "0") getString(R.string.v3_community_interaction_del)
                                else item.content
                                    ?: "") + "\"")
                        }
                        //关注
                        7 -> {
                            // Follow rows append no quoted content; only the follower's name and
                            // the follow label appear.
                            tvName.text =
                                context.getString(R.string.v3_community_new_follow)
                            span.append(
                                "${item.thirdUserName} ${
                                    getString(
                                        R.string.v3_community_interaction_follow
                                    )
                                }"
                            ).setForegroundColor(
                                resources.getColor(
                                    R.color.app_color_primary
                                )
                            )
                        }
                        8 -> {
                            // The avatar is loaded again with null and then given the official
                            // icon, so an announcement row shows the fixed icon instead of the
                            // thirdUserIdAvtarUrl image set when the avatar was first bound.
                            ivAvatar.bluettiLoadUrl(null)
                            ivAvatar.setImageResource(R.mipmap.ic_community_official)
                            tvName.text =
                                context.getString(R.string.v3_community_announcement)
                            // The announcement content is shown without quotes or colour; a null
                            // content appends an empty string.
                            span.append(
                                item.content ?: ""
                            )
                        }
                        //cocreate点赞
                        11 -> {
                            tvName.text =
                                context.getString(R.string.v3_community_new_like)
                            span.append("${item.thirdUserName} ${getString(R.string.v3_community_interaction_like_cocreate)}")
                                .setForegroundColor(
                                    resources.getColor(
                                        R.color.app_color_primary
                                    )
                                )
                                .append(" \"" + (item.content ?: "") + "\"")
                        }
                        //co create 评论
                        12 -> {
                            tvName.text = item.thirdUserName
                            // This has the same cancel handling as types 1 and 2, but it uses the
                            // single co-create comment label.
                            val spanText =
                                if (item.thirdCommentCancelSign == "0") getString(R.string.v3_community_interaction_del)
                                else
                                    getString(R.string.v3_community_cocreate_comment)
                            span.append(spanText).setForegroundColor(
                                resources.getColor(
                                    R.color.app_color_primary
                                )
                            )
                            if (item.thirdCommentCancelSign != "0") span.append(" \"" + (item.content ?: "") + "\"")
                        }
                    }
                    // This call runs for every type, including types that appended nothing.
                    span.create()

                }

            }

        }

        return InteractionAdapter(R.layout.v3_community_interaction_list_item)
    }

    /**
     * setType runs before super.initView, so whatever the base setup does with the view model sees
     * the type taken from the arguments. If the arguments or the "community_msg_type" key are
     * missing, setType receives null.
     */
    override fun initView() {
        msgViewModel.run {
            setType(arguments?.getString("community_msg_type"))
        }
        super.initView()
        // The rvAdapter?. call means the empty view is set only when the base class has an adapter
        // by this point. An empty list then shows the no-data placeholder.
        rvAdapter?.setEmptyView(PlaceHolderView(requireContext()).apply {
            setMessage(R.string.v3_community_no_data)
        })
    }

    /**
     * The refresh flag is passed unchanged to the view model, which decides whether to reload from
     * the start or fetch the next page.
     */
    override fun loadData(refresh: Boolean) {
        msgViewModel.getData(refresh)
    }


}
