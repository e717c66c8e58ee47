/*
 * Shows a pull-to-refresh list of community topics fetched through ModelCommunity, and shows a
 * placeholder when the list is empty or the request fails. The first load (initData) and each
 * swipe both go through loadData into topsListInfo, which observes the request result with the
 * view lifecycle. The binding is assigned before super.onViewCreated runs, and initView and the
 * observer both read it.
 */
package net.talritor.bluetticloud.ui.community.fragment

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import org.koin.androidx.viewmodel.ext.android.viewModel

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.bus.LocalBroadcastReceiver
import net.talritor.bluetticloud.common.BaseFrag
import net.talritor.bluetticloud.databinding.CommunityTopicFragmentBinding
import net.talritor.bluetticloud.databinding.LayoutPlaceHolderViewBinding
import net.talritor.bluetticloud.ui.community.adapter.AdpterCmTopicStorage
import net.talritor.bluetticloud.ui.community.bean.BeanQstFollowers
import net.talritor.bluetticloud.ui.community.bean.BeanTopListInfo
import net.talritor.bluetticloud.ui.community.data.viewmodel.ModelCommunity
import net.talritor.lib_network.ApiResult

class TopicFragment : BaseFrag(R.layout.community_topic_fragment), View.OnClickListener,
    LocalBroadcastReceiver {
    private lateinit var binding: CommunityTopicFragmentBinding
    /**
     * A getter, so every access binds the placeholder again and looks it up in the root view.
     */
    private val layoutEmpty get() = LayoutPlaceHolderViewBinding.bind(binding.root.findViewById(R.id.layoutEmpty))
    val viewModel: ModelCommunity by viewModel()

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        binding = CommunityTopicFragmentBinding.bind(v)
        super.onViewCreated(v, savedInstanceState)
    }

    /**
     * Each call observes the result of a new request made with a default BeanQstFollowers query.
     */
    fun topsListInfo() {
        viewModel.topsListInfo(BeanQstFollowers())
            .observe(viewLifecycleOwner, Observer<ApiResult<BeanTopListInfo>> {
                // Every result, whether success or error, ends the refresh spinner.
                binding.swipeRefreshLy.isRefreshing = false
                when (it) {
                    is ApiResult.Success -> {
                        // A success with null data or null content leaves the adapter and the
                        // placeholder as they were.
                        it.data?.content?.let { list ->
                            binding.recyclerView.adapter = AdpterCmTopicStorage(list)
                            // For example, three topics hide the placeholder, while zero topics
                            // show it over the empty list.
                            if (list.size > 0) {
                                layoutEmpty.layout2.visibility = View.GONE
                            } else {
                                layoutEmpty.layout2.visibility = View.VISIBLE
                            }
                        }

                    }
                    is ApiResult.Error -> {
                        layoutEmpty.layout2.visibility = View.VISIBLE
                    }
                }

            })
    }


    override fun onReceive(broadcastName: String?, obj: Any?) {

    }

    override fun onClick(v: View?) {

    }

    override fun initView(v: View) {
        binding.swipeRefreshLy.setColorSchemeResources(R.color.colorPrimary)
        // A pull gesture reloads through the same path as the first load.
        binding.swipeRefreshLy.setOnRefreshListener {
            loadData()
        }
    }

    private fun loadData() {
        topsListInfo()
    }

    override fun initData() {
        loadData()
    }
}
