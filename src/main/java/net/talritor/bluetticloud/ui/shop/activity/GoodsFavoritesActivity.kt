/*
 * Lists the user's favorite goods with swipe-to-refresh and lets them open or remove entries.
 * queryListPage loads the list from ShopViewModel and updates the adapter and the empty or list
 * view. A tap opens GoodsDetailsActivity for a result, and a long press asks for confirmation in a
 * dialog, removes the favorite and reloads. Result code 546 ties these together: this screen
 * reloads when it gets 546 back, and it sets 546 itself after a removal reply.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.CommonListActivityBinding
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopViewModel
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.listener.OnItemClickListener
import net.talritor.lib_base.listener.OnItemLongClickListener
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class GoodsFavoritesActivity : BaseFullActivity() {

    lateinit var binding: CommonListActivityBinding
    private lateinit var favoritesAdapter: FavoritesAdapter

    private val viewModel: ShopViewModel by viewModel()


    /**
     * Reloads only when the details screen finishes with code 546; any other result code leaves
     * the list as it is.
     */
    private val actResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        if (it.resultCode == 546){
            queryListPage()
        }
    }


    override fun initView() {
        super.initView()
        binding = CommonListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setTitle(getString(R.string.favorites))

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        // Starts the spinner so the first load from initData shows progress; queryListPage turns
        // it off when data arrives.
        binding.swipeRefreshLayout.isRefreshing = true
        binding.swipeRefreshLayout.setOnRefreshListener {
            queryListPage()
        }

        favoritesAdapter = FavoritesAdapter()
        favoritesAdapter.onItemClickListener = (object : OnItemClickListener{
            override fun onItemClick(v: View, position: Int) {
                // If currentList is null the launch is skipped; the product id and the cover image
                // travel to the details screen as extras.
                val listItem = favoritesAdapter.currentList?.get(position)
                if (listItem != null){
                    actResultLauncher.launch(Intent(this@GoodsFavoritesActivity, GoodsDetailsActivity::class.java)
                        .putExtra("goods_id", listItem.productId).putExtra("goods_cover", listItem.imgUrl))
                }
            }

        })
        favoritesAdapter.onItemLongClickListener = (object : OnItemLongClickListener{
            override fun onItemLongClick(holder: RecyclerView.ViewHolder, position: Int, v: View) {
                val tips = getString(R.string.shop_favorites_cancel_tips)
                ShowDialogUtils.showCommonDialog(this@GoodsFavoritesActivity, tips) {
                    val listItem = favoritesAdapter.currentList?.get(position)
                    if (listItem != null) {
                        val id = listItem.productId
                        if (id != null) {
                            viewModel.favoritesRemove(id).observe(this@GoodsFavoritesActivity){ result ->
                                if (result is ApiResult.Success){
                                    queryListPage()
                                }
                                // Runs for every reply from the removal call, whatever result it
                                // carries, so the caller gets code 546 once a reply arrives.
                                setResult(546)
                            }

                        }
                    }
                }
            }
        })

        binding.rvContent.adapter = favoritesAdapter

    }

    override fun initData() {
        super.initData()
        queryListPage()
    }

    /**
     * Needs initView to have run first, because binding and favoritesAdapter are lateinit.
     */
    fun queryListPage(){
        viewModel.favoritesList().observe(this){
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }

            favoritesAdapter.submitList(it)
            // An empty list shows viewEmpty and hides the RecyclerView; any item reverses that.
            binding.viewEmpty.visibility = if (it.isNotEmpty()) View.GONE else View.VISIBLE
            binding.rvContent.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }
}
