/*
 * Shows recommended articles from the shop view model in a RecyclerView and opens the tapped
 * article in a web view. The adapter holds the same list instance that loadData clears and
 * refills. That is why a refresh needs only notifyDataSetChanged. Data loads on resume while the
 * list is still empty, and again whenever the event bus posts the matching code.
 */
package net.talritor.bluetticloud.ui.shop.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ShopLayoutListBinding
import net.talritor.bluetticloud.ui.common.ShowWebViewActivity
import net.talritor.bluetticloud.ui.shop.data.bean.ShopArticleBean
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopViewModel
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_base.listener.OnItemClickListener
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class ArticleRecommendFragment : BaseFragment() {

    companion object

    private val viewModel: ShopViewModel by viewModel()

    /**
     * This one instance is handed to the adapter in initView. It must be changed in place and
     * never reassigned, or the adapter would keep showing the old list.
     */
    private val articleList: MutableList<ShopArticleBean> by lazy { ArrayList<ShopArticleBean>() }
    private lateinit var articlesAdapter: ArticleRecommendAdapter2
    private lateinit var binding: ShopLayoutListBinding

    override fun getLayoutResId() = R.layout.shop_layout_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = ShopLayoutListBinding.bind(view)
        // The binding is assigned before super, so it is already set when anything that super
        // triggers uses it.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView() {
        binding.rvContent.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        articlesAdapter = ArticleRecommendAdapter2(articleList)
        articlesAdapter.onItemClickListener = object : OnItemClickListener{
            override fun onItemClick(v: View, position: Int) {
               // The adapter's position indexes articleList directly, because both read the same
               // list.
               ShowWebViewActivity.start(requireContext(),viewModel.getShopArticleUrl(articleList[position].blogId,articleList[position].articleId),"");
            }

        }
        binding.rvContent.adapter = articlesAdapter
    }

    override fun onResume() {
        super.onResume()
        // Returning to the fragment with articles already loaded does not fetch them again.
        if (articleList.isEmpty()) {
            loadData()
        }
    }

    override fun initData() {
        // Reload when the shop update event carries code 546
        LiveEventBus.get("shop_data_update", Int::class.java)
            .observe(viewLifecycleOwner,
                Observer {
                    // Codes other than 546 are ignored.
                    if (it == 546) {
                        loadData()
                    }
                })
    }

    private fun loadData() {
        // The observer is tied to viewLifecycleOwner, so it stops receiving updates once the view
        // is destroyed.
        viewModel.getHomeArticleList().observe(viewLifecycleOwner,
            Observer {
                if (it is ApiResult.Success) {
                    // Results that are not Success, or that carry null data, leave the current
                    // list unchanged.
                    it.data?.let { it1 ->
                        articleList.clear()
                        articleList.addAll(it1)
                        articlesAdapter.notifyDataSetChanged()
                    }
                }
            })
    }
}
