/*
 * Shows community topics as a two-column grid, where each parent group fills a whole row and its
 * child topics take one cell each. On view creation the fragment binds the layout and sets up the
 * adapter and pull-to-refresh. It then starts watching the shared disUserLiveData and asks the
 * view model for topics. Each successful response is turned into Parent rows holding Child items
 * that copy the parent's name, id and slug. An error result shows a toast instead.
 */
package net.talritor.bluetticloud.ui.community_v2.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.CommunityTopicFragmentBinding
import net.talritor.bluetticloud.ui.community_v2.activity.CommunityPostCreateActivity
import net.talritor.bluetticloud.ui.community_v2.adapter.Child
import net.talritor.bluetticloud.ui.community_v2.adapter.CommunityTopicAdapter
import net.talritor.bluetticloud.ui.community_v2.adapter.Parent
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityDisUserBean
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityTopicItemBean
import net.talritor.bluetticloud.ui.community_v2.viewmodel.CommunityHomeViewModel
import net.talritor.bluetticloud.ui.community_v2.viewmodel.disUserLiveData
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommunityTopicFragment : Fragment(R.layout.community_topic_fragment) {
    private lateinit var binding : CommunityTopicFragmentBinding
    private val viewModel: CommunityHomeViewModel by viewModel()
    private var disUser: CommunityDisUserBean? = null
    private lateinit var topicAdapter: CommunityTopicAdapter
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding must be assigned before initView and initData run, because both read it and
        // the lateinit field would throw if unset.
        binding = CommunityTopicFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }
    private fun initView(){
        // The lambda handed to the adapter returns false on every call.
        topicAdapter = CommunityTopicAdapter { false }
        binding.recyclerView.adapter = topicAdapter
        // Parent rows take the full width of the two-column grid
        (binding.recyclerView.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
                // The cast requires the layout to declare a GridLayoutManager. For example, a
                // parent at position 0 returns 2 and fills its row, and its children at positions
                // 1 and 2 return 1 each, so they share the next row.
                return if(topicAdapter.isParent(position)) 2 else 1
            }
        }
        binding.swipeRefreshLy.setOnRefreshListener {
            // Each pull calls getTopics() again and observes what it returns with
            // viewLifecycleOwner.
            topics()
        }
        // The spinner shows until the first result arrives in topics(), which clears it for both
        // success and error.
        binding.swipeRefreshLy.isRefreshing = true
    }
    private fun initData(){
        disUserLiveData.observe(viewLifecycleOwner) { bean ->
            this.disUser = bean
        }
        topics()
    }
    private fun canUseDis() : Boolean{
        // This is false when disUser is null or its disId is null or empty.
        return !TextUtils.isEmpty(disUser?.disId) && !BluettiUtils.isChinese()
    }
    override fun onResume() {
        super.onResume()
        binding.addPost.visibility = if(canUseDis()) {
            binding.addPost.setOnClickListener {
                // When CommonUtils.isFastClicked(500) reports true, the click is dropped, so a
                // quick double tap does not open two create screens.
                if (CommonUtils.isFastClicked(500)){
                    return@setOnClickListener
                }
                startActivity(Intent(activity,CommunityPostCreateActivity::class.java))
            }
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun topics() {
        viewModel.getTopics().observe(viewLifecycleOwner){ result ->
            binding.swipeRefreshLy.isRefreshing = false
            // The placeholder layout is set only on the first result, and later results reuse it.
            if (!topicAdapter.hasEmptyView()) {
                topicAdapter.setEmptyView(R.layout.layout_place_holder_view)
            }
            when(result){
                is ApiResult.Success -> {
                    val list = arrayListOf<Parent<CommunityTopicItemBean>>()
                    result.data?.forEach { parentBean ->
                        val parent =  Parent(CommunityTopicItemBean(parentBean.id, parentBean.name, parentBean.topic_count, slug = parentBean.slug))
                        parentBean.topics?.let { childBeanList ->
                            if (childBeanList.isNotEmpty()) {
                                val children = arrayListOf<Child<CommunityTopicItemBean>>()
                                childBeanList.forEach { child ->
                                    children.add(
                                        Child(
                                            CommunityTopicItemBean(
                                                child.id,
                                                child.name,
                                                child.topic_count,
                                                parentTitle = parentBean.name,
                                                parentId = parentBean.id,
                                                slug = child.slug,
                                                parentSlug = parentBean.slug
                                            )
                                        )
                                    )
                                }
                                parent.children = children
                            }
                        }
                        list.add(parent)
                    }
                    // setList replaces all rows, and a null data field produces an empty list.
                    topicAdapter.setList(list)
                }
                is ApiResult.Error -> {
                    // Without an attached activity, the error is not shown at all.
                    activity?.let {
                        XToastUtils.showError(it, result.exception.msg.toString())
                    }
                }
            }
        }
    }
}
